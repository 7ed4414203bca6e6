/*
 * Drives the app's short-drama tab with Robolectric as a user does. A main screen is started,
 * signed in by phone or signed out, and the drama tab is opened. Its category pages, search,
 * result list, player and watch history are then reached by taps, each new screen taken from the
 * intent the previous one started. Static helpers hold the shared steps: dramaTab waits for the
 * categories, and search goes from sign-in to a result screen. listed lays a list out at a fixed
 * size so its rows can be read, and tap waits out the app's guard against double taps. Search and
 * history are opened only after the drama service reports a signed-in user through
 * CsjUtils.isLogin.
 */
package com.alronor.emotionvalue.shortplay;

import static com.alronor.emotionvalue.AppTestSupport.startApp;
import static com.alronor.emotionvalue.AppTestSupport.texts;
import static com.alronor.emotionvalue.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.alronor.emotionvalue.AppTestSupport;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.activity.MainActivity;
import com.alronor.emotionvalue.manager.UserDataManager;
import com.alronor.emotionvalue.short_play.activity.ShortPlayDetailsActivity;
import com.alronor.emotionvalue.short_play.activity.ShortPlayHistoryActivity;
import com.alronor.emotionvalue.short_play.activity.ShortPlayRecommendationActivity;
import com.alronor.emotionvalue.short_play.activity.ShortPlaySearchActivity;
import com.alronor.emotionvalue.short_play.activity.ShortPlaySearchResultActivity;
import com.alronor.emotionvalue.short_play.fragment.ShortPlayHomeFragment;
import com.alronor.emotionvalue.short_play.utils.CsjUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The short-drama jobs as a user does them: start the app, open the drama tab, browse, search,
 * watch and look back. The dramas come from the drama service's setting file, the search records
 * and the free-episode count from the mall-api stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortPlayTest {
    /**
     * Index of the drama tab among the children of the bottom navigation view.
     */
    private static final int DRAMA_TAB = 5;

    /** Taps the drama tab and waits for its category tabs. */
    static ShortPlayHomeFragment dramaTab(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.lottieBottomNav)).getChildAt(DRAMA_TAB).performClick();
        // The fragment is found by type among those the main screen holds; get() throws if the tap
        // did not add one.
        ShortPlayHomeFragment home = (ShortPlayHomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShortPlayHomeFragment).findFirst().get();
        // Polls until there are more than two category tabs, taken as the categories having
        // loaded.
        waitUntil("the drama categories", () -> home.getTabList().size() > 2);
        return home;
    }

    /** Signs in, opens the drama tab and its search, and searches the word as the user types it. */
    static ShortPlaySearchResultActivity search(String phone, String word) throws Exception {
        MainActivity main = startApp(phone);
        ShortPlayHomeFragment home = dramaTab(main);
        // The search is opened only once the drama service reports a signed-in user.
        // theDramaServiceAccountFollowsTheAppSignIn shows that a tap while signed out starts
        // nothing.
        waitUntil("the drama service sign-in", CsjUtils.INSTANCE::isLogin);
        home.requireView().findViewById(R.id.flSearch).performClick();
        ShortPlaySearchActivity search = AppTestSupport.next(main);
        ((EditText) search.findViewById(R.id.etSearch)).setText(word);
        // tap instead of performClick, so the search click is not dropped by the double-tap guard.
        tap(search.findViewById(R.id.tvSearch));
        return AppTestSupport.next(search);
    }

    /** The texts of a list, laid out as on a tall phone screen. */
    static String listed(RecyclerView list) {
        // Measures and lays the list out at 1080 by 8000 pixels, so its rows are bound and texts
        // can read them even when no window has laid the list out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return texts(list);
    }

    /** Taps as a user does, after the app's guard against double taps (0.5 s of wall time) has passed. */
    static void tap(View view) throws InterruptedException {
        // 600 ms is 100 ms beyond the 500 ms guard. Idling the main looper afterwards runs
        // anything posted meanwhile, before the click is made.
        Thread.sleep(600);
        ShadowLooper.idleMainLooper();
        view.performClick();
    }

    static void tapRow(RecyclerView list, int position) throws InterruptedException {
        // The list is laid out first, because findViewHolderForAdapterPosition returns null for a
        // row that has not been bound.
        listed(list);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    static RecyclerView page(ShortPlayHomeFragment home, int position) {
        ViewPager pages = home.requireView().findViewById(R.id.vpContent);
        // The page is selected before its list is read. The fragment that getItem returns must
        // already have a view, or requireView throws.
        pages.setCurrentItem(position);
        return ((FragmentPagerAdapter) pages.getAdapter()).getItem(position).requireView().findViewById(R.id.rvContent);
    }

    @Test
    public void dramaHomeShowsTheServiceCategoriesWithTheirDramas() throws Exception {
        // Starts signed out: user data is cleared, and the main screen is started from a plain
        // intent instead of through startApp.
        UserDataManager.INSTANCE.clearUserData();
        ShortPlayHomeFragment home = dramaTab(AppTestSupport.start(
                new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class)));
        String tabs = texts(home.requireView());
        assertTrue(tabs, tabs.contains("推荐") && tabs.contains("剧场") && tabs.contains("逆袭") && tabs.contains("都市"));

        // Page 6 lists only the city drama, while the theater page (1) lists both dramas.
        RecyclerView city = page(home, 6);
        waitUntil("the city dramas", () -> listed(city).contains("都市夜归人"));
        assertFalse(listed(city).contains("午夜来电"));
        RecyclerView theater = page(home, 1);
        waitUntil("the theater", () -> listed(theater).contains("都市夜归人") && listed(theater).contains("午夜来电"));
    }

    @Test
    public void theaterLeadsToTheRecommendationListWhichNeedsASignedInUser() throws Exception {
        ShortPlayHomeFragment home = dramaTab(startApp("13912120002"));
        RecyclerView theater = page(home, 1);
        waitUntil("the theater", () -> listed(theater).contains("长安烟雨"));
        // ivMore is looked up inside the theater list, so the first one found there is tapped.
        theater.findViewById(R.id.ivMore).performClick();
        // The recommendation screen is built from the intent the fragment's activity started.
        ShortPlayRecommendationActivity ranking = AppTestSupport.start(AppTestSupport.started(home.requireActivity()));
        RecyclerView list = ranking.findViewById(R.id.rvContent);
        waitUntil("the recommended dramas", () -> listed(list).contains("山村医生的逆袭") && listed(list).contains("逆风医生"));

        UserDataManager.INSTANCE.clearUserData();
        // Once signed out, a recommendation screen started anew finishes at once instead of
        // showing the list.
        ShortPlayRecommendationActivity signedOut = AppTestSupport.start(new Intent(ranking, ShortPlayRecommendationActivity.class));
        assertTrue(signedOut.isFinishing());
    }

    @Test
    public void searchSuggestsTellsOfNoMatchAndKeepsAndClearsTheHistory() throws Exception {
        MainActivity main = startApp("13912120003");
        ShortPlayHomeFragment home = dramaTab(main);
        waitUntil("the drama service sign-in", CsjUtils.INSTANCE::isLogin);
        home.requireView().findViewById(R.id.flSearch).performClick();
        ShortPlaySearchActivity search = AppTestSupport.next(main);

        EditText box = search.findViewById(R.id.etSearch);
        // Typing alone looks the word up, with no search tap; a word with no match shows the empty
        // view.
        box.setText("没有这部剧");
        waitUntil("the empty result", () -> search.findViewById(R.id.llEmpty).getVisibility() == View.VISIBLE);
        box.setText("午夜");
        RecyclerView suggestions = search.findViewById(R.id.rvSearchContent);
        waitUntil("the suggestions", () -> suggestions.getVisibility() == View.VISIBLE && listed(suggestions).contains("午夜来电"));

        tap(search.findViewById(R.id.tvSearch));
        // The search button starts the result screen with the typed word as its KEY_WORD extra.
        assertEquals("午夜", AppTestSupport.started(search).getStringExtra(ShortPlaySearchResultActivity.KEY_WORD));
        // The search screen is resumed by hand, as when the user comes back to it, so it reloads
        // its history, which now holds 午夜.
        new android.app.Instrumentation().callActivityOnResume(search);
        View history = search.findViewById(R.id.llHistoryParent);
        waitUntil("the search history", () -> history.getVisibility() == View.VISIBLE
                && listed(search.findViewById(R.id.rvHistory)).contains("午夜"));

        tap(search.findViewById(R.id.ivDelete));
        // Deleting asks for confirmation, and the dialog's right button confirms it.
        AppTestSupport.dialogWith(R.id.tvRightButton).findViewById(R.id.tvRightButton).performClick();
        waitUntil("the history cleared", () -> history.getVisibility() == View.GONE);
        new android.app.Instrumentation().callActivityOnResume(search);
        AppTestSupport.waitUntil("the history reloaded", () -> true);
        // After a further resume and one pass of waitUntil the history is still hidden, so the
        // clearing reached the stored records and not just the view.
        assertEquals(View.GONE, history.getVisibility());
    }

    @Test
    public void searchResultsListTheMatchingDramas() throws Exception {
        ShortPlaySearchResultActivity results = search("13912120004", "医生");
        // The result screen repeats the searched word in its hint.
        assertEquals("医生", ((android.widget.TextView) results.findViewById(R.id.tvSearchHint)).getText().toString());
        RecyclerView list = results.findViewById(R.id.rvContent);
        waitUntil("the results", () -> listed(list).contains("山村医生的逆袭") && listed(list).contains("逆风医生"));
        assertFalse(listed(list).contains("午夜来电"));
    }

    @Test
    public void aDramaOpensInThePlayerWithTheFreeEpisodesTheBackendSets() throws Exception {
        ShortPlaySearchResultActivity results = search("13912120005", "咖啡店");
        RecyclerView list = results.findViewById(R.id.rvContent);
        waitUntil("the result", () -> listed(list).contains("咖啡店的约定"));
        // The first tap opens the player, and the player counts as open once a fragment sits in
        // flParent.
        tapRow(list, 0);
        ShortPlayDetailsActivity player = AppTestSupport.next(results);
        waitUntil("the player", () -> player.getSupportFragmentManager().findFragmentById(R.id.flParent) != null);

        // opened again, the drama comes with the episodes unlocked so far: the backend's 6 free ones
        tapRow(list, 0);
        // The second opening's intent is only read, not started.
        Intent again = AppTestSupport.started(results);
        assertEquals(6, again.getIntExtra(ShortPlayDetailsActivity.UNLOCK_INDEX, 0));
        // getIntExtra defaults to 0, so a missing extra fails both checks.
        assertEquals(1, again.getIntExtra(ShortPlayDetailsActivity.INDEX, 0));
    }

    @Test
    public void watchHistoryShowsTheWatchedDramasAndFavouritesTheirEmptyState() throws Exception {
        ShortPlaySearchResultActivity results = search("13912120006", "长安");
        RecyclerView list = results.findViewById(R.id.rvContent);
        waitUntil("the result", () -> listed(list).contains("长安烟雨"));
        tapRow(list, 0);
        // Opening the player is what puts this drama in the user's watch history.
        AppTestSupport.next(results);

        // A new main screen for the same phone reaches the history from the drama tab.
        MainActivity main = startApp("13912120006");
        ShortPlayHomeFragment home = dramaTab(main);
        waitUntil("the drama service sign-in", CsjUtils.INSTANCE::isLogin);
        home.requireView().findViewById(R.id.flHistory).performClick();
        ShortPlayHistoryActivity history = AppTestSupport.next(main);
        waitUntil("the watch history", () -> texts(history.getWindow().getDecorView()).contains("长安烟雨"));
        // The row shows the episode reached and the total, 1 and 70 for this drama.
        assertTrue(texts(history.getWindow().getDecorView()).contains("看到第1集·更新到70集"));

        ((ViewPager) history.findViewById(R.id.vpContent)).setCurrentItem(1);
        // The second page holds the favourites, which are empty for this user.
        waitUntil("the empty favourites", () -> texts(history.getWindow().getDecorView()).contains("暂无内容"));
    }

    @Test
    public void theDramaServiceAccountFollowsTheAppSignIn() throws Exception {
        startApp("13912120007");
        waitUntil("the drama service sign-in", CsjUtils.INSTANCE::isLogin);

        // Clearing user data signs the app out, and the drama service must then sign out as well.
        UserDataManager.INSTANCE.clearUserData();
        ShortPlayHomeFragment home = dramaTab(AppTestSupport.start(
                new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class)));
        waitUntil("the drama service sign-out", () -> !CsjUtils.INSTANCE.isLogin());
        home.requireView().findViewById(R.id.flSearch).performClick();
        // One pass of waitUntil lets the tap be handled before the check that no screen was
        // started.
        AppTestSupport.waitUntil("the tap handled", () -> true);
        // peek leaves the intent queued. null means the search tap made while signed out opened
        // nothing.
        assertNull(shadowOf(home.requireActivity()).peekNextStartedActivity());
    }
}
