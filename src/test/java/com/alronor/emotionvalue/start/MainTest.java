package com.alronor.emotionvalue.start;

import static com.alronor.emotionvalue.AppTestSupport.start;
import static com.alronor.emotionvalue.AppTestSupport.texts;
import static com.alronor.emotionvalue.AppTestSupport.useBackend;
import static com.alronor.emotionvalue.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.alronor.emotionvalue.AppTestSupport;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.activity.MainActivity;
import com.alronor.emotionvalue.activity.certificate.CertificateActivity;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The main shell's tabs, unread dot, certification reminder, browse-for-points countdown, the Mine page and its avatar. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Before
    public void setUp() {
        useBackend();
        SPUtils.getInstance().put("isProtocol", "isProtocol");
        SPUtils.getInstance().put("isFirstOpen", "firstOpen");
    }

    private static MainActivity main(Intent intent) throws Exception {
        return start(intent);
    }

    private static Intent mainIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    /** Tapping a bottom tab shows its page; the "tab" extra opens a page directly. */
    @Test
    public void bottomTabsSwitchThePages() throws Exception {
        MainActivity main = main(mainIntent());
        ViewGroup nav = main.findViewById(R.id.lottieBottomNav);
        ViewPager pager = main.findViewById(R.id.vp_container);
        nav.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        nav.getChildAt(4).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(4, pager.getCurrentItem());

        MainActivity messages = main(mainIntent().putExtra("tab", 3));
        assertEquals(3, ((ViewPager) messages.findViewById(R.id.vp_container)).getCurrentItem());
    }

    /** A logged-in user with an unread message sees the dot; signed out there is none. */
    @Test
    public void unreadMessagesShowTheDot() throws Exception {
        MainActivity signedOut = main(mainIntent());
        assertTrue(signedOut.findViewById(R.id.tvBadge).getVisibility() != View.VISIBLE);

        AppTestSupport.login("13900020022");
        MainActivity main = main(mainIntent());
        TextView badge = main.findViewById(R.id.tvBadge);
        waitUntil("the unread dot", () -> badge.getVisibility() == View.VISIBLE);
    }

    /** The browse task's countdown runs down, then offers to go back for the points. */
    @Test
    public void browseCountdownEndsWithTheBackButton() throws Exception {
        // the home sign-in icon shakes without end: paused, its frames come only as the clock runs,
        // so opening the screen does not run the clock past the countdown
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        MainActivity main = main(mainIntent().putExtra("signIn", 3));
        TextView countdown = main.findViewById(R.id.tvSignInCountdown);
        assertEquals(View.VISIBLE, main.findViewById(R.id.llSignIn).getVisibility());
        assertTrue(countdown.getText().toString().matches("浏览[1-3]秒可领积分"));
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("浏览完成，返回领取积分", countdown.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivSignInBack).getVisibility());
    }

    /** A logged-in user without certification is reminded, and the reminder opens certification. */
    @Test
    public void uncertifiedUserIsRemindedToCertify() throws Exception {
        AppTestSupport.login("13900020023");
        MainActivity main = main(mainIntent());
        waitUntil("the certification reminder", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("完成实名认证"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvClaim).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(CertificateActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The Mine tab shows the logged-in user's account instead of the login entry. */
    @Test
    public void minePageShowsTheUser() throws Exception {
        MainActivity signedOut = main(mainIntent().putExtra("tab", 4));
        assertTrue(texts(signedOut.getWindow().getDecorView()).contains("登录/注册"));

        AppTestSupport.login("13900020025");
        MainActivity main = main(mainIntent().putExtra("tab", 4));
        waitUntil("the user's account", () -> texts(main.getWindow().getDecorView()).contains("0025"));
    }

    /** The Mine page's avatar plays the logo as a GIF. */
    @Test
    public void mineAvatarPlaysTheLogoGif() throws Exception {
        MainActivity main = main(mainIntent().putExtra("tab", 4));
        ImageView avatar = main.findViewById(R.id.ivAvatar);
        waitUntil("the avatar GIF", () -> avatar.getDrawable() instanceof GifDrawable);
    }
}
