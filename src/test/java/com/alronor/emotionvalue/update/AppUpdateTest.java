/*
 * Tests the update check reached from About us, faking the installed version name in Robolectric's
 * package manager and comparing the outcome with the backend's latest version, 1.0.10. An older
 * version leads to the upgrade dialog and, on accepting, a single request to the system
 * DownloadManager; an equal version leads to an up-to-date toast. installedVersion must run before
 * checkForUpdate, since the app reads the version when the check is tapped.
 */
package com.alronor.emotionvalue.update;

import static com.alronor.emotionvalue.AppTestSupport.texts;
import static com.alronor.emotionvalue.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.view.View;

import com.alronor.emotionvalue.AppTestSupport;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** The version check against the stand-in's latest version (1.0.10), the dialog and the APK download. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppTestSupport.useBackend();
    }

    private void installedVersion(String versionName) {
        // Writes the versionName into the package info the shadow package manager hands back, so
        // the app's own version lookup sees it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = versionName;
    }

    /** About us, from the Mine tab's sidebar, as a user reaches it; then its "检查更新". */
    private void checkForUpdate() throws Exception {
        MainActivity main = AppTestSupport.mineTab(null);
        AppTestSupport.tapSidebar(main, "关于我们");
        Activity about = AppTestSupport.next(main);
        // tap reports whether a view with the text was found and clicked; asserting it fails the
        // test early if the button's text changes.
        assertTrue(AppTestSupport.tap(about.getWindow().getDecorView(), "检查更新"));
    }

    @Test
    public void olderAppIsOfferedTheUpdateAndDownloadsTheApk() throws Exception {
        // Compared character by character, "1.0.9" sorts after "1.0.10"; the update must still be
        // offered, so the versions have to be compared part by part as numbers.
        installedVersion("1.0.9");
        checkForUpdate();
        waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View window = dialog.getWindow().getDecorView();
        String shown = texts(window);
        assertTrue(shown, shown.contains("V1.0.10") && shown.contains("修复已知问题，提升稳定性") && shown.contains("暂不升级"));

        // Accepting keeps the same dialog and swaps its buttons for the download area.
        window.findViewById(R.id.dialog_upgrade_tv_now_upgrade).performClick();
        assertEquals(View.VISIBLE, window.findViewById(R.id.dialog_upgrade_ll_download).getVisibility());
        assertEquals(View.GONE, window.findViewById(R.id.dialog_upgrade_ll_buttons).getVisibility());
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // Exactly one request: accepting once must not queue the APK twice.
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request apk = null;
        // The request's id is not known ahead, so ids 0 to 9 are tried and the first one that
        // holds a request is kept.
        for (long id = 0; apk == null && id < 10; id++) {
            apk = downloads.getRequest(id);
        }
        assertEquals("https://download.mall.example/app/latest.apk", shadowOf(apk).getUri().toString());
    }

    @Test
    public void appAtTheLatestVersionIsToldSo() throws Exception {
        // An equal version is not newer, so no dialog, only the toast.
        installedVersion("1.0.10");
        checkForUpdate();
        waitUntil("the up-to-date toast", () -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }
}
