/*
 * Checks the chat screen with a shop's or the platform's customer service: the history, sending, a
 * refused send and an incoming reply. CustomerMessageTest.openShopConversation seeds a shop
 * conversation and returns the chat intent, and openPlatformChat goes through the Mine tab's
 * service popup. shown reads the message adapter's list, and send compares that list's size to
 * tell whether a message was added. The tests drive RongIMManager.INSTANCE and
 * ChatService.INSTANCE directly to drop the connection or to send as the agent.
 */
package com.alronor.emotionvalue.message;

import static com.alronor.emotionvalue.AppTestSupport.texts;
import static com.alronor.emotionvalue.AppTestSupport.waitUntil;
import static com.alronor.emotionvalue.message.MessageTestSupport.row;
import static com.alronor.emotionvalue.message.MessageTestSupport.startApp;
import static com.alronor.emotionvalue.message.MessageTestSupport.servicePopup;
import static com.alronor.emotionvalue.message.MessageTestSupport.user;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.alronor.emotionvalue.AppTestSupport;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.activity.ChatActivity;
import com.alronor.emotionvalue.activity.MainActivity;
import com.alronor.emotionvalue.adapter.chat.ChatMessageAdapter;
import com.alronor.emotionvalue.adapter.chat.ChatMessageItem;
import com.alronor.emotionvalue.manager.ChatService;
import com.alronor.emotionvalue.manager.RongIMManager;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Chat with a shop's (or the platform's) customer service. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /** Mine → the service icon → "在线客服". */
    static ChatActivity openPlatformChat(MainActivity main) throws Exception {
        // Row 0 of the service popup is the online-service entry; AppTestSupport.next gives the
        // chat it started.
        row(servicePopup(main), 0).performClick();
        return AppTestSupport.next(main);
    }

    static List<ChatMessageItem> shown(ChatActivity chat) {
        // Reads the adapter's data rather than the screen, so items are counted even when no row
        // is laid out.
        return ((ChatMessageAdapter) ((RecyclerView) chat.findViewById(R.id.rvMessages)).getAdapter()).getData();
    }

    /** Types the text and taps "发送"; waits until the message is sent when one was added. */
    static void send(ChatActivity chat, String text) {
        // The size before the tap tells the cases apart: a refused blank text adds nothing and
        // nothing is waited on. Otherwise the new item sits at index before, for example 1 after a
        // one-message history, and its status must turn "sent".
        int before = shown(chat).size();
        ((EditText) chat.findViewById(R.id.etMessage)).setText(text);
        chat.findViewById(R.id.tvSend).performClick();
        if (shown(chat).size() > before) {
            waitUntil("the message sent", () -> "sent".equals(shown(chat).get(before).getMessage().getStatus()));
        }
    }

    @Test
    public void shopChatShowsTheHistoryAndKeepsWhatIsSentButNoBlankText() throws Exception {
        ChatActivity chat = AppTestSupport.start(CustomerMessageTest.openShopConversation(startApp("13917000002")));
        waitUntil("the history", () -> shown(chat).size() == 1);
        assertEquals("您的订单已发出，请注意查收", shown(chat).get(0).getMessage().getContent());
        // Three spaces count as blank, so the list keeps its one history item.
        send(chat, "   ");
        assertEquals(1, shown(chat).size());
        send(chat, "好的，谢谢");

        // Starting the same intent again builds a new chat that reads the history back: the seeded
        // message plus the one sent, 2 items.
        ChatActivity again = AppTestSupport.start(chat.getIntent());
        waitUntil("the history read back", () -> texts(again.getWindow().getDecorView()).contains("好的，谢谢"));
        assertEquals(2, shown(again).size());
    }

    @Test
    public void aTextTheImRefusesIsMarkedFailedAndNotStored() throws Exception {
        ChatActivity chat = AppTestSupport.start(CustomerMessageTest.openShopConversation(startApp("13917000007")));
        waitUntil("the history", () -> shown(chat).size() == 1);
        // With the connection dropped, the send below is refused.
        RongIMManager.INSTANCE.disconnect(); // the connection is lost
        ((EditText) chat.findViewById(R.id.etMessage)).setText("在吗");
        chat.findViewById(R.id.tvSend).performClick();
        // The refused text is still added, at index 1, marked "failed", and a toast asks to retry.
        waitUntil("the failed mark", () -> "failed".equals(shown(chat).get(1).getMessage().getStatus()));
        waitUntil("the toast", () -> "发送失败，请重试".equals(ShadowToast.getTextOfLatestToast()));

        ChatActivity again = AppTestSupport.start(chat.getIntent());
        // The reopened chat has only the seeded message, so the failed text was not stored.
        waitUntil("the history", () -> shown(again).size() == 1);
        assertEquals("您的订单已发出，请注意查收", shown(again).get(0).getMessage().getContent());
    }

    @Test
    public void theAgentsReplyShowsInTheOpenPlatformChat() throws Exception {
        ChatActivity chat = openPlatformChat(startApp("13917000003"));
        assertEquals("A-PLATFORM", chat.getIntent().getStringExtra("agentId"));
        // The connection must be up before it is swapped for the agent's.
        waitUntil("the IM connection", RongIMManager.INSTANCE::isConnected);
        // The agent (its IM id is the tenant) answers while the user is offline.
        RongIMManager.INSTANCE.disconnect();
        // Connects as the agent's IM id; idling the main looper after the connect and after the
        // send lets their queued work finish before the connection is switched back.
        RongIMManager.INSTANCE.connect("T-PLATFORM@agent", null);
        shadowOf(Looper.getMainLooper()).idle();
        ChatService.INSTANCE.sendTextMessage(user.getUid(), "{\"messageType\":\"text\",\"content\":\"您好，已为您加急发货\"}", (ChatService.SendMessageCallback) null);
        shadowOf(Looper.getMainLooper()).idle();
        RongIMManager.INSTANCE.disconnect();
        // Reconnecting with the user's token brings the reply into the open chat as its first
        // item, with direction "received".
        RongIMManager.INSTANCE.connect(user.getRongYunToken(), null);
        waitUntil("the reply", () -> texts(chat.getWindow().getDecorView()).contains("您好，已为您加急发货"));
        assertEquals("received", shown(chat).get(0).getMessage().getDirection());
    }
}
