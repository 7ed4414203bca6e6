/*
 * Tests open the in-app test menu the way a user does, from the Mine tab's sidebar, then press its
 * buttons by the start of their label and check where each leads: an intent with extras, a forced
 * update dialog, a face page whose steps must come in order, and a repayment page filled from the
 * backend. setUp stores the opened menu in a field that the tap helper searches, so every test
 * relies on it having run first.
 */
package com.alronor.emotionvalue.testpage;

import static com.alronor.emotionvalue.AppTestSupport.texts;
import static com.alronor.emotionvalue.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.alronor.emotionvalue.AppTestSupport;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.activity.MainActivity;
import com.alronor.emotionvalue.activity.mine.CreditBillActivity;
import com.alronor.emotionvalue.activity.test.TestActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The test menu from the Mine sidebar, its push test, the face test page and the repayment page. */
@RunWith(RobolectricTestRunner.class)
public class TestPagesTest {
    /**
     * Set anew before each test; JUnit makes a fresh instance per test.
     */
    private TestActivity menu;

    @Before
    public void openTheTestMenu() throws Exception {
        AppTestSupport.useBackend();
        MainActivity main = AppTestSupport.mineTab(null);
        AppTestSupport.tapSidebar(main, "测试页面");
        menu = AppTestSupport.next(main);
    }

    /** Taps the menu button with this word and returns the screen it opened. */
    private Intent tap(String word) {
        // The buttons are expected two levels below the content view, in the first child of its
        // first child; each child is then cast to Button, so another layout would fail the cast or
        // miss buttons.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        buttons = (ViewGroup) buttons.getChildAt(0);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            Button b = (Button) buttons.getChildAt(i);
            // A prefix match, so with two matching labels the earlier button in the layout wins.
            if (b.getText().toString().startsWith(word)) {
                b.performClick();
                // Null when the button opened no screen, which callers that ignore the result
                // accept.
                return shadowOf(menu).getNextStartedActivity();
            }
        }
        // Ends the test at once when no label starts with the word.
        throw new AssertionError("no button " + word);
    }

    @Test
    public void pushTestOpensTheCreditBill() {
        Intent opened = tap("【推送测试】flag=4, state=12");
        assertEquals(CreditBillActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("test_shop_id_001", opened.getStringExtra("shop_id"));
    }

    @Test
    public void forcedUpdateDialogOffersNoWayOut() {
        // This button opens a dialog, not a screen, so the returned intent is ignored.
        tap("版本更新 - 强制更新");
        waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        View window = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // With the decline button gone, the forced dialog can only be answered by updating.
        assertEquals(View.GONE, window.findViewById(R.id.dialog_upgrade_tv_not_upgrade).getVisibility());
        assertTrue(texts(window).contains("V2.0.0"));
    }

    @Test
    public void faceTestNeedsInitFirstAndTheFaceServiceAnswers() throws Exception {
        // Verifying before init is refused, and init before login is refused next, so both checks
        // run in that order.
        Activity face = AppTestSupport.start(tap("测试人脸"));
        face.findViewById(R.id.vertify).performClick();
        assertEquals("请先初始化", ShadowToast.getTextOfLatestToast());
        face.findViewById(R.id.init).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        AppTestSupport.login("13914000001");
        // Init again after login, now that a user exists to ask the face service for.
        face.findViewById(R.id.init).performClick();
        // The face service hands out a code; the face SDK's licence check then refuses to start.
        waitUntil("the face service's code", () -> ((android.widget.TextView) face.findViewById(R.id.face)).getText().length() > 0);
        waitUntil("the licence refusal", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("初始化失败"));
    }

    @Test
    public void repaymentPageShowsAmountDueDateAndRecords() throws Exception {
        Activity page = AppTestSupport.start(tap("还款页面"));
        String shown = texts(page.getWindow().getDecorView());
        // The whole shown text is the failure message, so a mismatch prints what the page showed.
        assertTrue(shown, shown.contains("¥ 298.09") && shown.contains("最后还款日 2025-10-13"));
        RecyclerView records = page.findViewById(R.id.rvRepaymentRecords);
        // The record count comes from the backend's data for the page.
        assertEquals(6, records.getAdapter().getItemCount());
    }
}
