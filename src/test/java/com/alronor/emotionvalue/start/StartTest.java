/*
 * Robolectric tests drive the app's start path: a launch that loads the remote config and shows
 * the privacy dialog, the dialog's agree, refuse and agreement-link choices, the guide pages, and
 * a saved token the backend rejects. Every test points the app at the backend in setUp, then waits
 * on dialogs, started intents or stored values, because the screens update asynchronously. Consent
 * lives in SPUtils under "isProtocol": tests that must skip the dialog write it first, and others
 * read it back to see whether consent was stored. Small helpers fetch the showing dialog, count
 * visible privacy dialogs and search a view tree for a WebView.
 */
package com.alronor.emotionvalue.start;

import static com.alronor.emotionvalue.AppTestSupport.launch;
import static com.alronor.emotionvalue.AppTestSupport.start;
import static com.alronor.emotionvalue.AppTestSupport.useBackend;
import static com.alronor.emotionvalue.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import com.alronor.emotionvalue.AppTestSupport;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.activity.GuideActivity;
import com.alronor.emotionvalue.activity.MainActivity;
import com.alronor.emotionvalue.activity.SplashActivity;
import com.alronor.emotionvalue.activity.webview.HtmltextWebActivity;
import com.alronor.emotionvalue.manager.AppConfigManager;
import com.alronor.emotionvalue.manager.UserDataManager;
import com.blankj.utilcode.util.SPUtils;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Start, remote config, privacy consent, agreement texts, guide, expired session. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Unlike the Mine-page tests, no consent or first-open value is stored here, so a plain launch
     * shows the privacy dialog unless a test writes "isProtocol" itself.
     */
    @Before
    public void setUp() {
        useBackend();
    }

    /**
     * Waits until any dialog is showing and returns the newest one, so it only finds the privacy
     * dialog when called right after a launch, before another dialog can appear; the activity
     * argument is not read.
     */
    private static Dialog privacyDialogOf(Activity splash) {
        waitUntil("the privacy dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The launcher loads the remote config from the backend, then asks a new user for consent. */
    @Test
    public void startLoadsTheRemoteConfigThenAsksForConsent() throws Exception {
        Activity splash = launch();
        privacyDialogOf(splash);
        // The config is checked only after the dialog appeared, so the test holds the app to
        // loading the config before asking for consent.
        assertTrue(AppConfigManager.isConfigLoaded());
        assertFalse("the stand-in's config shows the credit features", AppConfigManager.isHide());
    }

    /** Agreeing stores the consent and opens the guide. */
    @Test
    public void agreeingStoresConsentAndOpensTheGuide() throws Exception {
        Activity splash = launch();
        privacyDialogOf(splash).findViewById(R.id.tv_agree).performClick();
        // An empty string here means the key was never written, so agreeing must store a non-empty
        // value.
        assertFalse(SPUtils.getInstance().getString("isProtocol").isEmpty());
        assertEquals(GuideActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /** Refusing twice closes the app without consent. */
    @Test
    public void refusingTwiceClosesTheApp() throws Exception {
        Activity splash = launch();
        privacyDialogOf(splash).findViewById(R.id.tv_dis_agree).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // The second dialog is told apart by its continue-reading button, because the first dialog
        // would also pass a plain "a dialog is showing" wait.
        waitUntil("the second refusal dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue_reading) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dis_agree).performClick();
        waitUntil("the app to close", splash::isFinishing);
        // The splash finishes while the consent key is still empty, so a later launch asks again.
        assertTrue(SPUtils.getInstance().getString("isProtocol").isEmpty());
    }

    /** The user agreement's text comes from the backend. */
    @Test
    public void userAgreementShowsTheBackendText() throws Exception {
        Activity splash = launch();
        privacyDialogOf(splash).findViewById(R.id.tv_user_protocol).performClick();
        // The link only records an intent under Robolectric; the test starts it by hand to inspect
        // the page's WebView.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HtmltextWebActivity.class.getName(), next.getComponent().getClassName());
        Activity page = start(next);
        WebView web = findWebView(page.getWindow().getDecorView());
        assertNotNull(web);
        // The agreement text is fetched asynchronously, so the test waits for a
        // loadDataWithBaseURL call before reading its data.
        waitUntil("the agreement", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("用户服务协议"));
    }

    /** Back from an agreement text, consent is asked again, in one dialog however often the page resumes. */
    @Test
    public void consentIsAskedAgainOnceAfterReadingTheAgreement() throws Exception {
        // A controller keeps one splash instance across pause and resume, which is how returning
        // from the agreement page is reproduced here.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        privacyDialogOf(splash.get()).findViewById(R.id.tv_user_protocol).performClick();
        splash.pause().resume();
        waitUntil("the dialog again", () -> privacyDialogsShowing() == 1);
        // A second pause and resume, with the looper idled, must not stack another dialog on the
        // one already showing.
        splash.pause().resume();
        shadowMainLooper().idle();
        assertEquals(1, privacyDialogsShowing());
    }

    /**
     * Looks through every dialog Robolectric has seen, keeping only those still showing and
     * holding the user-protocol link; dismissed ones drop out, so the count is the number of
     * privacy dialogs visible at once.
     */
    private static long privacyDialogsShowing() {
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.tv_user_protocol) != null).count();
    }

    /**
     * Depth-first search in child order; returns the first WebView met, the view itself if it is
     * one, and null when the tree holds none.
     */
    private static WebView findWebView(android.view.View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = findWebView(g.getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /** The guide's last page opens the home screen and is not shown again. */
    @Test
    public void guideEndsOnMainActivityAndIsNotShownAgain() throws Exception {
        // Consent is stored first, so the later launch skips the privacy dialog and its target
        // depends only on whether the guide was recorded as seen.
        SPUtils.getInstance().put("isProtocol", "isProtocol");
        GuideActivity guide = start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GuideActivity.class));
        guide.findViewById(R.id.btn_guide_one_next).performClick();
        guide.findViewById(R.id.btn_guide_two_next).performClick();
        guide.findViewById(R.id.tv_immediate_experience).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        // A second launch that goes straight to MainActivity shows the guide's end was remembered.
        Activity splash = launch();
        assertEquals(MainActivity.class.getName(), AppTestSupport.started(splash).getComponent().getClassName());
    }

    /** An answer "token unknown" clears the user and asks to log in again. */
    @Test
    public void expiredSessionClearsTheUserAndPrompts() throws Exception {
        // Both values are stored so the launch lands on the home screen directly instead of on
        // consent or the guide.
        SPUtils.getInstance().put("isProtocol", "isProtocol");
        SPUtils.getInstance().put("isFirstOpen", "firstOpen");
        AppTestSupport.login("13900020015");
        // Logging in and then overwriting the token with one the backend never issued makes the
        // next signed request come back as an unknown token.
        UserDataManager.INSTANCE.saveToken("a-token-the-backend-never-issued");
        MainActivity main = start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class));
        waitUntil("the user to be cleared", () -> !UserDataManager.INSTANCE.isLoggedIn());
        // The re-login prompt is accepted either in the activity's own window or in a dialog.
        waitUntil("the prompt", () -> AppTestSupport.texts(main.getWindow().getDecorView()).contains("重新登录")
                || (ShadowDialog.getLatestDialog() != null && AppTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("重新登录")));
    }
}
