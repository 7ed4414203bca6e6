/*
 * Drives the settings screens behind the Mine sidebar with Robolectric, as a user taps through
 * them, against the backend that setUp selects. Each test opens a main screen on the Mine tab
 * through AppTestSupport, and each new screen is taken as the next activity the previous one
 * started. Results that come back later, such as server data, toasts and popups, are polled with
 * AppTestSupport.waitUntil instead of being asserted at once. Popups are found as the latest
 * dialog Robolectric recorded, so the popup helpers always act on the one that opened last.
 */
package com.alronor.emotionvalue.settings;

import static com.alronor.emotionvalue.AppTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alronor.emotionvalue.AppTestSupport;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.activity.MainActivity;
import com.alronor.emotionvalue.activity.certificate.CertificateActivity;
import com.alronor.emotionvalue.activity.mine.AccountSecurityActivity;
import com.alronor.emotionvalue.activity.mine.list.ListLocationInfoActivity;
import com.alronor.emotionvalue.activity.mine.list.ListTransactionInfoActivity;
import com.alronor.emotionvalue.activity.mine.list.SDKListActivity;
import com.alronor.emotionvalue.activity.mine.list.SummaryPrivacyPolicyActivity;
import com.alronor.emotionvalue.activity.mine.list.UserInfoCollectionListActivity;
import com.alronor.emotionvalue.activity.mine.list.UserInfoSharingListActivity;
import com.alronor.emotionvalue.activity.setting.AboutUsActivity;
import com.alronor.emotionvalue.activity.setting.BuyoutSendSettingsActivity;
import com.alronor.emotionvalue.activity.setting.CompanyInfoActivity;
import com.alronor.emotionvalue.activity.setting.FeedbackActivity;
import com.alronor.emotionvalue.activity.setting.FeedbackHistoryActivity;
import com.alronor.emotionvalue.activity.setting.PaySettingsActivity;
import com.alronor.emotionvalue.activity.setting.PermissionManageActivity;
import com.alronor.emotionvalue.manager.UserDataManager;
import com.alronor.emotionvalue.utils.RecordEventUtils;
import com.alronor.emotionvalue.bean.mine.CustomerServiceItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Account and security, pay settings, feedback, about us, privacy lists, from the Mine sidebar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsJobsTest {
    /**
     * Replaced on every call to openFromMine, openPaySettings or mineTab, so it holds only the
     * main screen opened last.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // Runs before each test, ahead of any screen being opened, so the first request a screen
        // makes already goes to that backend.
        AppTestSupport.useBackend();
    }

    /** Opens the Mine tab of a new main screen (logged in as phone when given) and clicks one of its sidebar entries. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T openFromMine(String phone, int entry) throws Exception {
        // A null phone opens the Mine tab without a new login, so a session the test set up
        // beforehand carries over, as in cancelAccountDeletesTheAccountAndLogsOut.
        main = AppTestSupport.mineTab(phone);
        main.findViewById(R.id.ivSettings).performClick();
        main.findViewById(entry).performClick();
        // The cast to T is unchecked, so a wrong screen type fails only where the caller assigns
        // the result, as a ClassCastException.
        return (T) next(main);
    }

    /** Opens pay settings from the Mine sidebar once the Mine page has stored the user's certification state. */
    private PaySettingsActivity openPaySettings(String phone, boolean certified) throws Exception {
        main = AppTestSupport.mineTab(phone);
        // Polls until the stored state equals the expected value.
        // paySettingsSendUncertifiedUsersToCertification waits for false, and
        // buyNowPayLaterClosesAfterBothConfirmationsAndOpensAgain waits for true.
        AppTestSupport.waitUntil("the certification state", () -> UserDataManager.INSTANCE.getCertificationStatus() == certified);
        main.findViewById(R.id.ivSettings).performClick();
        main.findViewById(R.id.llPaySettings).performClick();
        return (PaySettingsActivity) next(main);
    }

    /** Clicks a text in the popup that shows last. */
    private static void clickInPopup(String text) {
        // Waits until the latest dialog is both showing and holding the text, so the tap is not
        // sent to an earlier popup or to one not yet open.
        AppTestSupport.waitUntil("a popup with " + text, () -> popupShows(text));
        Dialog popup = ShadowDialog.getLatestDialog();
        // A false result from tap fails the test with a message that names the missing text.
        assertTrue("no " + text + " in the popup", AppTestSupport.tap(popup.getWindow().getDecorView(), text));
        // The condition is true at once, so this call is used only for what waitUntil does before
        // it checks, letting the click be handled before the caller moves on.
        AppTestSupport.waitUntil("the click", () -> true);
    }

    /**
     * False while no dialog has been shown or while the latest one is dismissed, so a closed popup
     * that still holds the text does not count.
     */
    private static boolean popupShows(String text) {
        Dialog popup = ShadowDialog.getLatestDialog();
        return popup != null && popup.isShowing() && AppTestSupport.texts(popup.getWindow().getDecorView()).contains(text);
    }

    /** Taps the linked words of a text view (its ClickableSpan). */
    private static void clickSpan(TextView view) {
        // Collects every ClickableSpan over the whole text. The cast needs the view to hold a
        // Spanned, which a plain String text is not.
        ClickableSpan[] spans = ((Spanned) view.getText()).getSpans(0, view.getText().length(), ClickableSpan.class);
        // Exactly one link is expected, so spans[0] is unambiguous; a text with no link or with
        // two fails here instead of clicking the wrong one.
        assertEquals(1, spans.length);
        spans[0].onClick(view);
    }

    /** Taps the button again each second while it answers "加载中..." (its data still loading), until done holds. */
    private static void tapUntil(View button, String what, java.util.function.BooleanSupplier done) {
        // The time of the last tap, kept in an array so the lambda can change it. Starting at 0
        // makes the first poll tap at once, since the current time minus 0 is far above 1000.
        long[] last = {0};
        AppTestSupport.waitUntil(what, () -> {
            // done is checked before any tap, so no extra tap is sent once the awaited state has
            // appeared.
            if (done.getAsBoolean()) {
                return true;
            }
            // At most one tap per second. Polls that come sooner only wait, so a button that is
            // still loading is not flooded with clicks.
            if (System.currentTimeMillis() - last[0] > 1000) {
                last[0] = System.currentTimeMillis();
                button.performClick();
            }
            return false;
        });
    }

    private static void waitText(Activity screen, int id, String text) {
        TextView view = screen.findViewById(id);
        // contentEquals compares against whatever CharSequence the view holds, which need not be a
        // String.
        AppTestSupport.waitUntil(text, () -> text.contentEquals(view.getText()));
    }

    private static void waitToast(String text) {
        // String.valueOf turns a missing toast (null) into the text "null", so startsWith can run
        // before any toast is shown. startsWith also lets the toast carry more words after the
        // expected text.
        AppTestSupport.waitUntil("toast " + text, () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(text));
    }

    @Test
    public void accountSecurityShowsThePhoneAndTheBindingsTheServerHolds() throws Exception {
        AccountSecurityActivity account = openFromMine("13911110101", R.id.llAccountSecurity);
        // The number shows masked, keeping the first three and last four digits: 13911110101 gives
        // 139****0101.
        assertEquals("139****0101", ((TextView) account.findViewById(R.id.tvPhoneNumber)).getText().toString());
        waitText(account, R.id.tvAliBindingStatus, "未绑定");
        waitText(account, R.id.tvWeChatBindingStatus, "未绑定");
        waitText(account, R.id.tvEmergencyContactPerson, "未填写");
        assertTrue(account.findViewById(R.id.llAliBinding).isClickable());
    }

    @Test
    public void alipayBindingReportsTheRefusedAuthorisationAndCanBeTriedAgain() throws Exception {
        AccountSecurityActivity account = openFromMine("13911110102", R.id.llAccountSecurity);
        View alipay = account.findViewById(R.id.llAliBinding);
        AppTestSupport.waitUntil("the Alipay state", alipay::isClickable);
        alipay.performClick();
        // The row stops taking clicks while the authorisation link is requested. The refusal toast
        // turns it back on, which is what lets the user try again.
        assertFalse(alipay.isClickable());
        waitToast("获取授权链接失败");
        assertTrue(alipay.isClickable());
    }

    @Test
    public void cancelAccountDeletesTheAccountAndLogsOut() throws Exception {
        // Logs in before the screen opens and keeps the account's uid. openFromMine then gets
        // null, so this same session is the one cancelled.
        String uid = AppTestSupport.login("13911110103").getUid();
        AccountSecurityActivity account = openFromMine(null, R.id.llAccountSecurity);
        account.findViewById(R.id.ll_cancel_account).performClick();
        clickInPopup("狠心注销");
        // showedToast looks for this exact text among all toasts shown, not only the latest one.
        AppTestSupport.waitUntil("toast 注销成功！", () -> ShadowToast.showedToast("注销成功！"));
        assertFalse(UserDataManager.INSTANCE.isLoggedIn());
        // Logging in again with the same phone gives a different uid, so the old account was
        // removed on the server, not just signed out locally.
        assertNotEquals("a new account", uid, AppTestSupport.login("13911110103").getUid());
    }

    @Test
    public void cancelAccountWithoutALoginSendsNothing() throws Exception {
        AccountSecurityActivity account = openFromMine("13911110104", R.id.llAccountSecurity);
        // Keeps the uid, then clears local user data, so the screen stays open while nothing is
        // logged in when cancellation is confirmed.
        String uid = UserDataManager.INSTANCE.getUserId();
        UserDataManager.INSTANCE.clearUserData();
        account.findViewById(R.id.ll_cancel_account).performClick();
        clickInPopup("狠心注销");
        waitToast("您未登录，请先登录！");
        // The same phone logs back into the same uid, so the refused cancellation changed nothing
        // on the server.
        assertEquals("the account stays", uid, AppTestSupport.login("13911110104").getUid());
    }

    @Test
    public void paySettingsSendUncertifiedUsersToCertification() throws Exception {
        PaySettingsActivity pay = openPaySettings("13911110105", false);
        waitText(pay, R.id.tvBuyoutSendStatus, "未开通");
        // For an uncertified user the pay-later row leads to certification instead of the
        // pay-later settings.
        pay.findViewById(R.id.llPayLaterEnjoyNow).performClick();
        assertTrue(next(pay) instanceof CertificateActivity);
    }

    @Test
    public void buyNowPayLaterClosesAfterBothConfirmationsAndOpensAgain() throws Exception {
        // A certified user whose pay-later option starts on (已开通). The test closes it and opens it
        // again, so it ends in the state it began in.
        PaySettingsActivity pay = openPaySettings("13911110012", true);
        waitText(pay, R.id.tvBuyoutSendStatus, "已开通");
        pay.findViewById(R.id.llPayLaterEnjoyNow).performClick();
        BuyoutSendSettingsActivity settings = (BuyoutSendSettingsActivity) next(pay);
        waitText(settings, R.id.tvActionButton, "关闭先用后付");
        // The button is tapped again until the first confirmation dialog is showing, recognised by
        // its tvCloseBuyoutSend view; a single tap could land while the screen is still loading.
        tapUntil(settings.findViewById(R.id.tvActionButton), "the first confirmation", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.tvCloseBuyoutSend) != null);
        // Two confirmations with the same button text follow each other. Each clickInPopup call
        // waits for the latest dialog, so the second call taps the popup that opened after the
        // first tap.
        clickInPopup("确认关闭");
        clickInPopup("确认关闭");
        waitToast("关闭成功");
        assertEquals(View.VISIBLE, settings.findViewById(R.id.flClosedParent).getVisibility());

        // Built directly instead of through the Mine page, as a new pay settings screen whose
        // status must now read closed.
        PaySettingsActivity again = Robolectric.buildActivity(PaySettingsActivity.class).setup().get();
        waitText(again, R.id.tvBuyoutSendStatus, "已关闭");
        again.findViewById(R.id.llPayLaterEnjoyNow).performClick();
        BuyoutSendSettingsActivity reopen = (BuyoutSendSettingsActivity) next(again);
        waitText(reopen, R.id.tvActionButton, "开通先用后付");
        // Ends only when the latest toast is exactly 开启成功, so the loop stops on the success of the
        // reopen.
        tapUntil(reopen.findViewById(R.id.tvActionButton), "the switch on", () -> "开启成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void feedbackNeedsShopTypePhoneAndContentThenShowsInTheHistory() throws Exception {
        // llComplaint opens the feedback history, and a new feedback is started from there.
        FeedbackHistoryActivity history = openFromMine("13911110011", R.id.llComplaint);
        history.findViewById(R.id.tvAddFeedback).performClick();
        FeedbackActivity feedback = (FeedbackActivity) next(history);
        feedback.findViewById(R.id.btn_feedback).performClick();
        // An empty form is refused first for the missing shop.
        waitToast("请选择反馈店铺");

        // The shop list has to load first, so the row is tapped each second until its popup offers
        // the shop. The type list below works the same way.
        tapUntil(feedback.findViewById(R.id.llFeedbackShop), "the shops", () -> popupShows("数码生活专营店"));
        clickInPopup("数码生活专营店");
        tapUntil(feedback.findViewById(R.id.llFeedbackType), "the types", () -> popupShows("物流发货"));
        clickInPopup("物流发货");
        ((EditText) feedback.findViewById(R.id.etPhone)).setText("13911110011");
        ((EditText) feedback.findViewById(R.id.et_feedback_content)).setText("太慢了");
        feedback.findViewById(R.id.btn_feedback).performClick();
        // A three-character content is refused as too short even with shop, type and phone set;
        // the ten-character text below is accepted.
        waitToast("内容太短了");

        ((EditText) feedback.findViewById(R.id.et_feedback_content)).setText("下单一周了还没有发货");
        feedback.findViewById(R.id.btn_feedback).performClick();
        // A successful submission finishes the feedback screen, which is the signal waited for
        // here.
        AppTestSupport.waitUntil("the submission", feedback::isFinishing);
        // The history is opened anew from the Mine page, so the new entry has to appear in a fresh
        // load of the list.
        FeedbackHistoryActivity after = openFromMine(null, R.id.llComplaint);
        AppTestSupport.waitUntil("the history", () -> AppTestSupport.texts(after.getWindow().getDecorView()).contains("下单一周了还没有发货"));
    }

    @Test
    public void aboutUsShowsTheVersionAndTheCompanyInfoFromTheServer() throws Exception {
        AboutUsActivity about = openFromMine(null, R.id.llAboutUs);
        // Only the prefix, the app name, is checked, which leaves the version that follows it
        // free.
        assertTrue(((TextView) about.findViewById(R.id.tv_version_name)).getText().toString().startsWith("情绪价值"));
        about.findViewById(R.id.tvCompanyInfo).performClick();
        CompanyInfoActivity company = (CompanyInfoActivity) next(about);
        AppTestSupport.waitUntil("the company info", () -> {
            // The company info is HTML loaded with loadDataWithBaseURL, which Robolectric's
            // WebView shadow records. It stays null until a page has been loaded.
            ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) company.findViewById(R.id.webView)).getLastLoadDataWithBaseURL();
            return page != null && page.data.contains("示例商贸有限公司");
        });
    }

    @Test
    public void permissionSwitchesShowTheGrantsAndOpenTheSystemSettings() throws Exception {
        // Only the camera is granted, so its switch starts on while the location switch starts
        // off.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PermissionManageActivity permissions = openFromMine(null, R.id.llPermissionManage);
        assertTrue(((CompoundButton) permissions.findViewById(R.id.switchCamera)).isChecked());
        CompoundButton location = permissions.findViewById(R.id.switchLocation);
        assertFalse(location.isChecked());
        // Turning a switch on opens this app's details page in the system settings. The page is
        // identified by the action and by a package: URI for this package.
        location.setChecked(true);
        Intent settings = shadowOf(permissions).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + permissions.getPackageName(), settings.getData().toString());
    }

    @Test
    public void sharingListLinksToTheSdkList() throws Exception {
        UserInfoSharingListActivity sharing = openFromMine("13911110106", R.id.llPersonalInformationSharingList);
        clickSpan(sharing.findViewById(R.id.tvContent));
        SDKListActivity sdks = (SDKListActivity) next(sharing);
        // The SDK list is shown as two images, and both must have a drawable set.
        assertNotNull(((ImageView) sdks.findViewById(R.id.ivContent)).getDrawable());
        assertNotNull(((ImageView) sdks.findViewById(R.id.ivContent1)).getDrawable());
    }

    @Test
    public void collectionListCountsTheRecordedUsesAndTheTransactions() throws Exception {
        AppTestSupport.login("13911110011");
        // Two events are recorded for the logged-in user, one with two coordinates. The collection
        // list must count them as one location use and one image/video use.
        RecordEventUtils.Companion.getInstance().recordEvent(1, "116.39", "39.91");
        RecordEventUtils.Companion.getInstance().recordEvent(3);
        UserInfoCollectionListActivity collection = openFromMine(null, R.id.llListOfPersonalInformationCollection);
        // Only the location count is waited for; once it shows, the image/video count is read at
        // once and must already be there.
        AppTestSupport.waitUntil("the counts", () -> ((TextView) collection.findViewById(R.id.tvLocationCount)).getText().toString().contains("1次位置信息"));
        assertEquals("近7天累计使用了1次图片/视频", ((TextView) collection.findViewById(R.id.tvImgVideoCount)).getText().toString());

        collection.findViewById(R.id.tvLocationInfo).performClick();
        ListLocationInfoActivity locations = (ListLocationInfoActivity) next(collection);
        // The place is listed as the two recorded coordinates joined by a comma, in the order they
        // were passed: 116.39,39.91.
        AppTestSupport.waitUntil("the places", () -> AppTestSupport.texts(locations.getWindow().getDecorView()).contains("116.39,39.91"));
        locations.findViewById(R.id.tvSwitchDays).performClick();
        clickInPopup("近30天");
        // Choosing 近30天 in the popup changes the label of the switch itself.
        waitText(locations, R.id.tvSwitchDays, "近30天");

        // The collection screen is still alive under the location list, so its transaction entry
        // can be tapped directly.
        collection.findViewById(R.id.tvTransactionInfo).performClick();
        ListTransactionInfoActivity transactions = (ListTransactionInfoActivity) next(collection);
        waitText(transactions, R.id.tvOrdersCount, "近一年共1条");
    }

    @Test
    public void expressRulesShowInADialog() throws Exception {
        // Skips openFromMine because the rules show in a dialog, not a new activity, so there is
        // no next screen for next(main) to return.
        main = AppTestSupport.mineTab(null);
        main.findViewById(R.id.ivSettings).performClick();
        main.findViewById(R.id.llExpressRule).performClick();
        AppTestSupport.waitUntil("the rules", () -> ShadowDialog.getLatestDialog() != null
                && AppTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("快递规则"));
    }

    @Test
    public void privacySummaryOpensThePolicyTheServerHolds() throws Exception {
        SummaryPrivacyPolicyActivity summary = openFromMine("13911110108", R.id.llSummaryPrivacyPolicy);
        summary.findViewById(R.id.tvViewYinSi).performClick();
        // Taken as a plain Activity, and its title is what identifies it as the policy.
        Activity policy = next(summary);
        assertEquals("隐私协议", ((TextView) policy.findViewById(R.id.actionbar_title)).getText().toString());
        AppTestSupport.waitUntil("the policy", () -> {
            // The web view is searched for in the whole window on every poll. While none is found,
            // the page counts as not loaded.
            ShadowWebView.LoadDataWithBaseURL page = findWebView(policy.getWindow().getDecorView()) == null ? null
                    : shadowOf(findWebView(policy.getWindow().getDecorView())).getLastLoadDataWithBaseURL();
            return page != null && page.data.contains("<h3>隐私政策</h3>");
        });
    }

    /**
     * Searches the view tree depth-first for the first WebView, checking v itself and then each
     * child in order, and returns null when there is none. For a view that is not a ViewGroup the
     * loop condition fails at once, so only v itself is checked.
     */
    private static WebView findWebView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView found = findWebView(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void privacySummaryCallsUpTheServicePhone() throws Exception {
        SummaryPrivacyPolicyActivity summary = openFromMine("13911110107", R.id.llSummaryPrivacyPolicy);
        // The customer-service link opens a popup whose list shows the ways to reach the service.
        clickSpan(summary.findViewById(R.id.tvContactCustomerService));
        AppTestSupport.waitUntil("the phone popup", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rvCustomerService) != null);
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rvCustomerService);
        List<?> items = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
        // The second entry (index 1) in the adapter's data must be the phone entry, with its
        // number in the title.
        assertEquals("电话客服：4008001234", ((CustomerServiceItem) items.get(1)).getTitle());
    }
}
