/*
 * Robolectric tests for parts that several screens share: the DialogManager singleton and its
 * dialogs, TopDialog across an activity recreate, the bank-card web page's URL check, the
 * device-record storage and the ThreadManager pool. Each test builds its own activity or calls the
 * singleton directly. After each show, dismiss or recreate it idles the main looper so posted work
 * runs before the assertions. Kotlin suspend functions are called from Java through runBlocking,
 * passing the continuation the lambda receives.
 */
package com.alronor.emotionvalue.misc;

import static com.alronor.emotionvalue.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.activity.webview.BankCardWebViewActivity;
import com.alronor.emotionvalue.dialog.ConfirmDialog;
import com.alronor.emotionvalue.dialog.common.DialogConfig;
import com.alronor.emotionvalue.dialog.common.DialogManager;
import com.alronor.emotionvalue.dialog.common.TopDialog;
import com.alronor.emotionvalue.dialog.common.WaitDialog;
import com.alronor.emotionvalue.utils.DeviceInfo;
import com.alronor.emotionvalue.utils.DeviceStorageUtils;
import com.alronor.emotionvalue.utils.thread.ThreadManager;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemProperties;

/** The shared dialogs, views and helpers that the screens build on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SharedPartsTest {

    @Test
    public void dialogManagerShowsTheWaitTextAndDismissesOnlyTheTypeAsked() {
        // A bare FragmentActivity is enough to host the dialogs.
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialogManager dialogs = DialogManager.getInstance();
        WaitDialog wait = dialogs.showLoading(activity, "正在处理中...");
        // Idling runs any posted show work, so the latest dialog is the wait dialog by the time
        // its text is read.
        ShadowLooper.idleMainLooper();
        TextView info = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_wait_tv_info);
        assertEquals("正在处理中...", info.getText().toString());
        ConfirmDialog confirm = dialogs.showConfirm(activity, "确定要删除这个文件吗？", null);
        ShadowLooper.idleMainLooper();

        // Only the loading type is dismissed, so the confirm dialog shown after it must stay up.
        dialogs.dismissByType(DialogConfig.TYPE_LOADING);
        ShadowLooper.idleMainLooper();
        assertFalse(wait.isShowing());
        assertTrue(confirm.isShowing());
        // Closes the remaining confirm dialog through the singleton.
        dialogs.dismissAll();
    }

    @Test
    public void topDialogKeepsItsTextsWhenTheScreenIsRebuilt() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The title and body are passed to the constructor, and after the recreate the restored
        // fragment must still show the same title.
        new TopDialog("权限说明", "用于扫码").show(controller.get().getSupportFragmentManager(), "top");
        ShadowLooper.idleMainLooper();
        // recreate destroys and rebuilds the activity, so the dialog comes back as a fragment
        // restored under the tag "top".
        controller.recreate();
        ShadowLooper.idleMainLooper();
        TopDialog restored = (TopDialog) controller.get().getSupportFragmentManager().findFragmentByTag("top");
        assertEquals("权限说明", ((TextView) restored.requireView().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void bankCardPageClosesOnTheCallbackAddressButNotOnAQueryNamingIt() {
        BankCardWebViewActivity page = Robolectric.buildActivity(BankCardWebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BankCardWebViewActivity.class)
                        .putExtra("url", "https://bank.example/bind")).setup().get();
        WebView web = page.findViewById(R.id.webView);
        // The query names a callback address but the path is /sms, so loading continues (false)
        // and the page stays open.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://bank.example/sms?callbackUrl=https%3A%2F%2Fshop"));
        assertFalse(page.isFinishing());
        // A path under /bind/success is taken over (true), and the page finishes.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://bank.example/bind/success?cardNo=6222"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void deviceRecordKeepsTheModelCodeApartFromTheMarketName() throws Exception {
        // The model code and the market name are set to different values, so the test can tell
        // which one the record keeps.
        ShadowBuild.setModel("23127PN0CC");
        ShadowSystemProperties.override("ro.product.marketname", "小米14");
        DeviceStorageUtils storage = DeviceStorageUtils.Companion.getInstance();
        // saveBaseDeviceInfo is a suspend function, and runBlocking hands the lambda its
        // continuation as the second argument.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, next) -> storage.saveBaseDeviceInfo(RuntimeEnvironment.getApplication(), next));
        List<DeviceInfo> records = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, next) -> storage.getAllData(RuntimeEnvironment.getApplication(), next));
        // If several records carry the title, the last one wins. If none does, code stays null and
        // the assertion fails.
        String code = null;
        for (DeviceInfo record : records) {
            if (record.getTitle().equals("机型代码")) {
                code = record.getSubTitle();
            }
        }
        assertEquals("23127PN0CC", code);
    }

    @Test
    public void threadPoolRunsATaskThatOnlyItHolds() {
        ThreadManager threads = ThreadManager.getInstance();
        // Called before any task is queued.
        threads.initialize();
        CountDownLatch gate = new CountDownLatch(1);
        // The first task blocks on the latch, so the second task cannot run on the single executor
        // until the latch opens.
        threads.executeSingle(() -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        AtomicBoolean ran = new AtomicBoolean();
        // Only the pool holds the second task, so it must survive the garbage collection requested
        // next and still run.
        threads.executeSingle(() -> ran.set(true));
        // System.gc is only a request. The test checks that the task runs whether or not a
        // collection happens.
        System.gc();
        gate.countDown();
        waitUntil("the queued task", ran::get);
    }
}
