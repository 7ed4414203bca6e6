package com.alronor.emotionvalue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import com.alronor.emotionvalue.activity.MainActivity;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command: boots the app under Robolectric from its manifest (the Application, then the
 * launcher activity) against the mall-api stand-in, goes the way a new user goes (agree to the
 * privacy policy, the guide, "立即体验") and shows each screen it reaches: its text and a PNG in
 * target/screenshots/. Its name keeps Surefire from running it as a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(AppHost.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.out.println(r.wasSuccessful() ? "app ran" : "app failed");
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        System.out.println("mall-api stand-in: " + AppTestSupport.useBackend());
        Activity splash = AppTestSupport.launch();
        AppTestSupport.waitUntil("the privacy dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog privacy = ShadowDialog.getLatestDialog();
        show(splash, privacy, "1-splash-privacy");

        privacy.findViewById(R.id.tv_agree).performClick();
        Activity guide = AppTestSupport.start(shadowOf(splash).getNextStartedActivity());
        show(guide, null, "2-guide");

        guide.findViewById(R.id.btn_guide_one_next).performClick();
        guide.findViewById(R.id.btn_guide_two_next).performClick();
        guide.findViewById(R.id.tv_immediate_experience).performClick();
        MainActivity main = AppTestSupport.start(shadowOf(guide).getNextStartedActivity());
        try {
            AppTestSupport.waitUntil("the home page's data", () -> AppTestSupport.texts(main.getWindow().getDecorView()).contains("手机数码"));
        } finally {
            show(main, null, "3-main-home");
        }
    }

    private static void show(Activity activity, Dialog dialog, String name) throws Exception {
        System.out.println("== " + activity.getClass().getSimpleName() + " -> " + AppTestSupport.screenshot(activity, dialog, name));
        System.out.print(AppTestSupport.texts(activity.getWindow().getDecorView()));
        if (dialog != null) {
            System.out.println("-- dialog:");
            System.out.print(AppTestSupport.texts(dialog.getWindow().getDecorView()));
        }
    }
}
