/*
 * Drives the sign-in flows end to end under Robolectric, tapping real views and asserting on
 * toasts, dialogs and the user stored in UserDataManager.INSTANCE. Most tests reach the login page
 * the way a user does: consent launches the splash and accepts the privacy dialog, and startMain
 * or openLogin go on from the guide it returns. formOf then waits for the SMS form to replace the
 * one-click page, and sendCode and enterCode fill the code in. Robolectric does not start
 * activities by itself, so each step takes the intent a tap recorded and starts it with
 * AppTestSupport.start.
 */
package com.alronor.emotionvalue.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import com.alronor.emotionvalue.AppTestSupport;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.activity.MainActivity;
import com.alronor.emotionvalue.activity.login.AccountLoginActivity;
import com.alronor.emotionvalue.activity.login.BindPhoneDialogActivity;
import com.alronor.emotionvalue.bean.login.LoginResponse;
import com.alronor.emotionvalue.databinding.ActivityAccountLoginBinding;
import com.alronor.emotionvalue.manager.UserDataManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** One-click, SMS code, WeChat, Alipay, bind phone, agreements, log out. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Runs before each test, so every test starts from AppTestSupport.useBackend's setup.
     */
    @Before
    public void backend() {
        AppTestSupport.useBackend();
    }

    /** From the start: Mine tab, the user box, an empty phone refused, then a code login that lands on the main page. */
    @Test
    public void smsCodeLoginFromTheMinePage() throws Exception {
        MainActivity main = startMain();
        mineTab(main);
        // For a signed-out user the user box opens the login page; its recorded intent is started
        // by hand.
        main.findViewById(R.id.llUserInfo).performClick();
        AccountLoginActivity login = AppTestSupport.start(shadowOf(main).getNextStartedActivity());
        ActivityAccountLoginBinding b = formOf(login);
        // The box is ticked first, so the get-code tap below goes to the phone check and not to
        // the agreement dialog that agreementBeforeTheCode shows.
        b.llBottomContainer.cbAgree.setChecked(true);

        // With the phone field still empty, the tap is refused with a toast before any code is
        // asked for.
        b.btnGetCode.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        b.etPhone.setText("13903000001");
        // sendCode returns the code the backend issued for this number, and enterCode types it
        // once the code input shows.
        enterCode(login, sendCode("13903000001", b.btnGetCode));
        AppTestSupport.waitUntil("the login", UserDataManager.INSTANCE::isLoggedIn);
        assertEquals("13903000001", UserDataManager.INSTANCE.getPhone());
        // Waits for either a next started activity or the page finishing; the assertion after it
        // then requires that the page finished.
        AppTestSupport.waitUntil("the main page", () -> shadowOf(login).getNextStartedActivity() != null || login.isFinishing());
        assertTrue(login.isFinishing());
    }

    /** The one-click page shows while the attempt runs; no carrier token can be had, so the SMS form takes its place. */
    @Test
    public void oneClickFallsBackToTheSmsForm() throws Exception {
        consent();
        // The page is only created, not resumed, so its first state can be read before the
        // one-click attempt gives way.
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).create().get();
        assertTrue(AppTestSupport.texts(login.getWindow().getDecorView()).contains("本机号码一键登录中"));
        // Once formOf sees the SMS form visible, the one-click text must be gone from the window.
        formOf(login);
        assertFalse(AppTestSupport.texts(login.getWindow().getDecorView()).contains("本机号码一键登录中"));
    }

    /** Without the box ticked the agreement pops up; agreeing ticks it and sends the code. */
    @Test
    public void agreementBeforeTheCode() throws Exception {
        AccountLoginActivity login = openLogin();
        ActivityAccountLoginBinding b = formOf(login);
        b.etPhone.setText("13903000002");
        // With the box unticked, the tap shows the agreement dialog instead of sending;
        // getLatestDialog picks that dialog.
        b.btnGetCode.performClick();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertNotNull(agreement);
        assertTrue(AppTestSupport.texts(agreement.getWindow().getDecorView()).contains("用户协议"));
        assertFalse(b.llBottomContainer.cbAgree.isChecked());

        // The dialog's button both ticks the box and goes on to send the code, so the code input
        // appears without a second tap.
        AppTestSupport.withText(agreement.getWindow().getDecorView(), "同意协议并继续").performClick();
        assertTrue(b.llBottomContainer.cbAgree.isChecked());
        AppTestSupport.waitUntil("the code input", () -> b.llVerificationCode.getVisibility() == View.VISIBLE);
        // The hint masks the number: 13903000002 keeps its first three and last four digits,
        // giving 139****0002.
        assertTrue(b.tvCodeHint.getText().toString().contains("139****0002"));
    }

    /** The WeChat OpenSDK finds no WeChat app here, so nothing signs in. */
    @Test
    public void wechatLoginWithoutTheWechatApp() throws Exception {
        AccountLoginActivity login = openLogin();
        ActivityAccountLoginBinding b = formOf(login);
        b.llBottomContainer.cbAgree.setChecked(true);
        b.llBottomContainer.llLoginWechat.performClick();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(UserDataManager.INSTANCE.isLoggedIn());
    }

    /** The backend gives no Alipay authorisation data, so the error is shown and nothing signs in. */
    @Test
    public void alipayLoginRefused() throws Exception {
        AccountLoginActivity login = openLogin();
        ActivityAccountLoginBinding b = formOf(login);
        b.llBottomContainer.cbAgree.setChecked(true);
        b.llBottomContainer.llLoginAlipay.performClick();
        // The toast follows a backend round trip, so it is waited for rather than read at once.
        AppTestSupport.waitUntil("the error", () -> "暂不支持该登录方式，请使用手机号验证码登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserDataManager.INSTANCE.isLoggedIn());
    }

    /** A third-party account without a phone binds one (an empty code refused first) and goes on to the main page. */
    @Test
    public void bindPhoneAfterThirdPartyLogin() throws Exception {
        AccountLoginActivity login = openLogin();
        // Signs in a user with this phone and stores a WeChat open id, as a third-party sign-in
        // would leave them; the returned uid is what the bind page must keep.
        LoginResponse user = AppTestSupport.login("13903000003");
        UserDataManager.INSTANCE.saveOpenId("wx-open-id-3");
        // The static entry does not bind anything itself; it starts BindPhoneDialogActivity,
        // checked on the next started intent.
        AccountLoginActivity.openBindPhoneWechat(login, user.getUid(), "0.0", "0.0");
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(BindPhoneDialogActivity.class.getName(), next.getComponent().getClassName());
        BindPhoneDialogActivity bind = AppTestSupport.start(next);

        EditText phone = bind.findViewById(R.id.et_phone);
        phone.setText("13903000004");
        // Confirming with the phone but no code is refused.
        bind.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());

        String code = sendCode("13903000004", bind.findViewById(R.id.btn_get_code));
        ((EditText) bind.findViewById(R.id.et_code)).setText(code);
        bind.findViewById(R.id.btn_confirm).performClick();
        // After binding, the stored phone is the new number while the uid stays the signed-in
        // user's, and the bind page finishes.
        AppTestSupport.waitUntil("the bound phone", () -> "13903000004".equals(UserDataManager.INSTANCE.getPhone()));
        assertEquals(user.getUid(), UserDataManager.INSTANCE.getUserDetail().getUid());
        assertTrue(bind.isFinishing());
    }

    /** A wrong code is refused by the backend: the error shows and nobody is signed in. */
    @Test
    public void wrongCodeRefused() throws Exception {
        AccountLoginActivity login = openLogin();
        ActivityAccountLoginBinding b = formOf(login);
        b.llBottomContainer.cbAgree.setChecked(true);
        b.etPhone.setText("13903000005");
        String code = sendCode("13903000005", b.btnGetCode);
        // Enters a code sure to differ from the one issued: if the issued code is 000000 it enters
        // 111111, otherwise 000000.
        enterCode(login, code.equals("000000") ? "111111" : "000000");
        AppTestSupport.waitUntil("the error", () -> "验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserDataManager.INSTANCE.isLoggedIn());
        assertFalse(b.tvResendCode.isEnabled());
    }

    /** The sidebar's log-out, confirmed, clears the stored user. */
    @Test
    public void logOutFromTheSidebar() throws Exception {
        // Signing in before the launch makes the Mine tab show the signed-in sidebar with its
        // log-out entry.
        AppTestSupport.login("13903000006");
        MainActivity main = startMain();
        mineTab(main);
        main.findViewById(R.id.llLogout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The assertion right after the confirm click needs no wait, so the stored user is already
        // cleared when the click returns.
        AppTestSupport.withText(confirm.getWindow().getDecorView(), "狠心退出").performClick();
        assertFalse(UserDataManager.INSTANCE.isLoggedIn());
    }

    /** The launcher, the privacy consent (which starts the sign-in SDKs), the guide, the main page. */
    private static MainActivity startMain() throws Exception {
        // The guide's three buttons are tapped in order; the last one starts the main page.
        Activity guide = consent();
        guide.findViewById(R.id.btn_guide_one_next).performClick();
        guide.findViewById(R.id.btn_guide_two_next).performClick();
        guide.findViewById(R.id.tv_immediate_experience).performClick();
        return AppTestSupport.start(shadowOf(guide).getNextStartedActivity());
    }

    /**
     * The tab is found by its "我的" label, and the click goes to the label's parent view, the tab
     * item.
     */
    private static void mineTab(MainActivity main) {
        ((View) AppTestSupport.withText(main.getBinding().lottieBottomNav, "我的").getParent()).performClick();
    }

    private static Activity consent() throws Exception {
        Activity splash = AppTestSupport.launch();
        // The privacy dialog shows some time after launch, so it is waited for before its agree
        // button is tapped.
        AppTestSupport.waitUntil("the privacy dialog", () -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        return AppTestSupport.start(shadowOf(splash).getNextStartedActivity());
    }

    private static AccountLoginActivity openLogin() throws Exception {
        Activity guide = consent();
        // The login page is opened from the guide, and the intent recorded on the guide's shadow
        // is started.
        AccountLoginActivity.open(guide);
        return AppTestSupport.start(shadowOf(guide).getNextStartedActivity());
    }

    /** The SMS-code form, once the one-click attempt has given way to it. */
    private static ActivityAccountLoginBinding formOf(AccountLoginActivity login) {
        ActivityAccountLoginBinding b = login.getBinding();
        // The form is visible only after the one-click attempt has given up, so every test that
        // fills the form waits here first.
        AppTestSupport.waitUntil("the SMS-code form", () -> b.llLayout.getVisibility() == View.VISIBLE);
        return b;
    }

    /** Clicks the get-code button and reads the code the stand-in prints, as a user reads the SMS. */
    private static String sendCode(String phone, View button) throws Exception {
        // Passes the click as an action, so smsCode can trigger the send and then return the code
        // issued for that phone.
        return AppTestSupport.smsCode(phone, button::performClick);
    }

    private static void enterCode(AccountLoginActivity login, String code) {
        ActivityAccountLoginBinding b = login.getBinding();
        // The code input shows only after a successful send; vcivCode is a composite view, so
        // findType digs out its first EditText to type into.
        AppTestSupport.waitUntil("the code input", () -> b.llVerificationCode.getVisibility() == View.VISIBLE);
        ((EditText) findType(b.vcivCode, EditText.class)).setText(code);
    }

    /**
     * Depth-first search in child order that counts the view itself and returns the first match,
     * or null when no view under it is of that type.
     */
    private static View findType(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findType(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
