/*
 * Checks the system announcements in the message tab: the unread count in the sub-tab label,
 * marking one read by opening it, and "全部已读". The count is read from the label text, such as
 * "系统公告(2)", so each wait follows that text as it changes after a refresh or a read-all.
 */
package com.alronor.emotionvalue.message;

import static com.alronor.emotionvalue.AppTestSupport.texts;
import static com.alronor.emotionvalue.AppTestSupport.waitUntil;
import static com.alronor.emotionvalue.message.MessageTestSupport.markedRead;
import static com.alronor.emotionvalue.message.MessageTestSupport.messages;
import static com.alronor.emotionvalue.message.MessageTestSupport.page;
import static com.alronor.emotionvalue.message.MessageTestSupport.row;
import static com.alronor.emotionvalue.message.MessageTestSupport.startApp;
import static com.alronor.emotionvalue.message.MessageTestSupport.tab;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.activity.MainActivity;
import com.alronor.emotionvalue.fragment.MessageFragment;
import com.alronor.emotionvalue.fragment.SystemAnnouncementFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The message tab with its unread counts, system announcements, "全部已读". */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

    @Test
    public void announcementsAreCountedReadOneByOneAndAllAtOnce() throws Exception {
        MainActivity main = startApp("13917000001");
        tab(main, 3);
        View root = main.getWindow().getDecorView();
        // The signed-in user starts with two unread announcements.
        waitUntil("the unread counts", () -> texts(root).contains("系统公告(2)"));
        SystemAnnouncementFragment announcements = page(main, SystemAnnouncementFragment.class);
        waitUntil("the announcements", () -> texts(announcements.requireView()).contains("防诈骗提醒"));

        row(announcements.requireView().findViewById(R.id.rvMessages), 0).performClick();
        // Tapping a row opens a dialog with the announcement's full text.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("冒充平台客服"));
        markedRead(announcements.requireView().findViewById(R.id.rvMessages));
        // The refresh comes after the read mark is answered, so the label goes from 2 to 1.
        MessageFragment.onSwipeRefresh(messages(main)); // pulled down to refresh
        waitUntil("one announcement left unread", () -> texts(root).contains("系统公告(1)"));

        // Read-all clears the rest, and the label loses its "(n)" part.
        main.findViewById(R.id.tvReadAll).performClick();
        waitUntil("no announcement left unread", () -> !texts(root).contains("系统公告("));
    }
}
