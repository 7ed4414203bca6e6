package com.alronor.emotionvalue.start;

import static com.alronor.emotionvalue.AppTestSupport.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import com.alronor.emotionvalue.AppTestSupport;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.activity.MainActivity;
import com.alronor.emotionvalue.activity.YqlNotifyActivity;
import com.alronor.emotionvalue.manager.RongIMManager;
import com.alronor.emotionvalue.manager.UserDataManager;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Signed in elsewhere. A class of its own: RongIMManager keeps the application context of
 * the first test that initialised it for the whole JVM, and starts the notice from it.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineNoticeTest {
    /** The same user signing in on another device takes the IM session; the notice logs this device out. */
    @Test
    public void signingInElsewhereShowsTheOfflineNoticeAndLogsOut() throws Exception {
        MainActivity main = AppTestSupport.startApp("13900020016");
        waitUntil("the IM connection", RongIMManager.INSTANCE::isConnected);

        RongCoreClient.connect(AppTestSupport.signIn("13900020016").getRongYunToken(), new IRongCoreCallback.ConnectCallback() {
            @Override public void onDatabaseOpened(IRongCoreEnum.DatabaseOpenStatus code) { }
            @Override public void onSuccess(String userId) { }
            @Override public void onError(IRongCoreEnum.ConnectionErrorCode errorCode) { }
        });
        YqlNotifyActivity notice = AppTestSupport.next(main);
        Dialog offline = AppTestSupport.dialogWith(R.id.dialog_confirm_tv_confirm);
        assertTrue(AppTestSupport.texts(offline.getWindow().getDecorView()).contains(notice.getString(R.string.off_line_inform)));
        offline.findViewById(R.id.dialog_confirm_tv_confirm).performClick();
        assertFalse(UserDataManager.INSTANCE.isLoggedIn());
    }
}
