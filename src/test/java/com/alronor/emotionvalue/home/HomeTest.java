/*
 * Drives the home area under Robolectric. Most tests start at openMain, which marks consent and
 * the guide as done and follows the launcher to MainActivity. They then click views by id, and
 * waitUntil polls for text to show in the view tree. started reads the intent an activity started,
 * while next and start yield the activity itself. Tests that need per-user backend data, such as
 * the message popup and search history, log in before opening the main screen.
 */
package com.alronor.emotionvalue.home;

import static com.alronor.emotionvalue.home.HomeScreens.openMain;
import static com.alronor.emotionvalue.home.HomeScreens.shows;
import static com.alronor.emotionvalue.home.HomeScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.alronor.emotionvalue.AppTestSupport;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.activity.CategoryProductListActivity;
import com.alronor.emotionvalue.activity.MainActivity;
import com.alronor.emotionvalue.activity.ProductDetailActivity;
import com.alronor.emotionvalue.activity.SearchActivity;
import com.alronor.emotionvalue.activity.login.AccountLoginActivity;
import com.alronor.emotionvalue.activity.SearchResultActivity;
import com.alronor.emotionvalue.bean.message.MessageListRequest;
import com.alronor.emotionvalue.network.RxManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The home feed, its channels, the category pages, search and the home message popup. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void freshInstall() {
        AppTestSupport.useBackend();
    }

    @Test
    public void channelTabsSwitchTheHomePages() throws Exception {
        MainActivity main = openMain();
        // The channel tabs map to pager pages 2, 1 and 0. Clicking home last shows that the pager
        // also moves back to the first page.
        ViewPager pages = main.findViewById(R.id.viewPager);
        main.findViewById(R.id.tvLifeServices).performClick();
        assertEquals(2, pages.getCurrentItem());
        main.findViewById(R.id.tvInternationalSelection).performClick();
        assertEquals(1, pages.getCurrentItem());
        main.findViewById(R.id.tvHome).performClick();
        assertEquals(0, pages.getCurrentItem());
    }

    @Test
    public void categoryTabShowsTheTreeAndSwitchesCategories() throws Exception {
        MainActivity main = openMain();
        ((ViewGroup) main.findViewById(R.id.lottieBottomNav)).getChildAt(1).performClick();
        AppTestSupport.waitUntil("the phones", () -> shows(main, "旗舰智能手机 X1"));

        tapRow(main.findViewById(R.id.rvCategoryList), "家用电器");
        // The switch counts as done once the phone product disappears; no appliance name is
        // checked.
        AppTestSupport.waitUntil("the appliances", () -> !shows(main, "旗舰智能手机 X1"));
    }

    @Test
    public void searchResultsListTheMatchingProducts() throws Exception {
        MainActivity main = openMain();
        main.findViewById(R.id.searchBox).performClick();
        SearchActivity search = AppTestSupport.next(main);
        ((EditText) search.findViewById(R.id.etSearch)).setText("平板");
        search.findViewById(R.id.tvSearch).performClick();
        Intent intent = AppTestSupport.started(search);
        assertEquals("平板", intent.getStringExtra("keyword"));

        // The results screen is launched from the intent the search page built, and a search for
        // "平板" must not list the phone.
        SearchResultActivity results = AppTestSupport.start(intent);
        AppTestSupport.waitUntil("the results", () -> ((RecyclerView) results.findViewById(R.id.rvProducts)).getChildCount() > 0);
        assertFalse(shows(results, "旗舰智能手机 X1"));
    }

    @Test
    public void homeMessagePopupShowsOnceAndIsMarkedRead() throws Exception {
        // Logging in first gives the popup a user, and that user's uid is reused to query the
        // message list directly.
        String uid = AppTestSupport.login("13940400002").getUid();
        MainActivity main = openMain();
        Dialog popup = AppTestSupport.dialogWith(R.id.ivMessageImage);
        popup.findViewById(R.id.ivClose).performClick();
        // The backend is polled until the first record's state reads 1 after the popup is closed.
        AppTestSupport.waitUntil("the message read", () -> RxManager.getMethod()
                .getMessageList(new MessageListRequest(uid, 2, 1, 10, "001")).blockingFirst()
                .getData().getRecords().get(0).getState() == 1);
        assertFalse(popup.isShowing());
    }

    @Test
    public void homeTabShowsTheCategoryGridAndTheRecommendedFeed() throws Exception {
        MainActivity main = openMain();
        ((ViewGroup) main.findViewById(R.id.lottieBottomNav)).getChildAt(0).performClick();
        RecyclerView feed = main.findViewById(R.id.rvProducts);
        AppTestSupport.waitUntil("the feed", () -> {
            // The feed is scrolled on every poll because shows reads only attached views, and the
            // product row may sit off screen.
            feed.scrollToPosition(1);
            return shows(main, "旗舰智能手机 X1");
        });
    }

    @Test
    public void theCreditCardSendsALoggedOutUserToLogIn() throws Exception {
        MainActivity main = openMain();
        // "申请领取" marks the loaded credit card. A logged-out tap on btnGoLook must start the login
        // screen.
        AppTestSupport.waitUntil("the credit card", () -> shows(main, "申请领取"));
        main.findViewById(R.id.btnGoLook).performClick();
        assertEquals(AccountLoginActivity.class.getName(), AppTestSupport.started(main).getComponent().getClassName());
    }

    @Test
    public void theCreditAmountShowsInTheAppFont() throws Exception {
        MainActivity main = openMain();
        AppTestSupport.waitUntil("the credit card", () -> shows(main, "申请领取"));
        Typeface font = ((TextView) main.findViewById(R.id.tvEduAmount)).getTypeface();
        // Robolectric's shadow reports the family name the typeface was created from.
        assertEquals("han.TTF", Shadows.shadowOf(font).getFontDescription().getFamilyName());
    }

    @Test
    public void categoryGridOpensTheCategoryProducts() throws Exception {
        MainActivity main = openMain();
        AppTestSupport.waitUntil("the grid", () -> shows(main, "平板电脑"));
        // tapRow searches only the attached children, which is why the test first waits for the
        // text.
        tapRow(main.findViewById(R.id.rvCategoryGrid), "平板电脑");
        CategoryProductListActivity list = AppTestSupport.next(main);
        AppTestSupport.waitUntil("the tablets", () -> ((RecyclerView) list.findViewById(R.id.rvProducts)).getChildCount() > 0);
        assertFalse(shows(list, "旗舰智能手机 X1"));
    }

    @Test
    public void searchingWithNoWordSearchesTheRollingHotWord() throws Exception {
        MainActivity main = openMain();
        main.findViewById(R.id.searchBox).performClick();
        SearchActivity search = AppTestSupport.next(main);
        EditText box = search.findViewById(R.id.etSearch);
        String hint = box.getHint().toString();
        assertFalse(hint.isEmpty());
        box.setText("   ");
        search.findViewById(R.id.tvSearch).performClick();
        // With only spaces typed, the search uses the hint, which must be non-empty, as its
        // keyword.
        assertEquals(hint, AppTestSupport.started(search).getStringExtra("keyword"));
    }

    @Test
    public void aPickedSuggestionEntersTheHistoryUntilItIsDeleted() throws Exception {
        AppTestSupport.login("13940400004");
        MainActivity main = openMain();
        main.findViewById(R.id.searchBox).performClick();
        SearchActivity search = AppTestSupport.next(main);
        ((EditText) search.findViewById(R.id.etSearch)).setText("平板");
        AppTestSupport.waitUntil("the suggestion", () -> shows(search, "11英寸平板电脑 Pad"));
        assertFalse(shows(search, "旗舰智能手机 X1"));
        // Picking a suggestion opens product 1003 directly, not a search; clearing the box
        // afterwards brings up the history section.
        AppTestSupport.row(search.findViewById(R.id.rvSuggestions), "11英寸平板电脑 Pad").performClick();
        assertEquals("1003", AppTestSupport.started(search).getStringExtra("product_id"));
        ((EditText) search.findViewById(R.id.etSearch)).setText("");
        View history = search.findViewById(R.id.llHistorySection);
        AppTestSupport.waitUntil("the history", () -> history.getVisibility() == View.VISIBLE);
        assertTrue(AppTestSupport.texts(history).contains("11英寸平板电脑 Pad"));

        // Deleting hides the history. A fresh search page from main then shows the hot products
        // but no history, which shows the deletion lasted beyond the first page.
        search.findViewById(R.id.ivDeleteHistory).performClick();
        AppTestSupport.waitUntil("the history gone", () -> history.getVisibility() == View.GONE);
        main.findViewById(R.id.searchBox).performClick();
        SearchActivity again = AppTestSupport.next(main);
        AppTestSupport.waitUntil("the hot products", () -> shows(again, "大家都在搜")
                && ((ViewGroup) again.findViewById(R.id.flowWantSearch)).getChildCount() > 0);
        assertEquals(View.GONE, again.findViewById(R.id.llHistorySection).getVisibility());
    }
}
