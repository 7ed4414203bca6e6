/*
 * Checks the customer-service conversations in the message tab. openShopConversation, which
 * ChatTest uses too, writes a conversation for the signed-in user into the backend data and opens
 * the "客服消息" sub-page. It then taps the first row and returns the intent that tap started. The
 * test checks that intent's extras and that opening the conversation clears its unread count,
 * first in the list and then in the tab label after a refresh.
 */
package com.alronor.emotionvalue.message;

import static com.alronor.emotionvalue.AppTestSupport.texts;
import static com.alronor.emotionvalue.AppTestSupport.waitUntil;
import static com.alronor.emotionvalue.message.MessageTestSupport.conversation;
import static com.alronor.emotionvalue.message.MessageTestSupport.messages;
import static com.alronor.emotionvalue.message.MessageTestSupport.page;
import static com.alronor.emotionvalue.message.MessageTestSupport.row;
import static com.alronor.emotionvalue.message.MessageTestSupport.startApp;
import static com.alronor.emotionvalue.message.MessageTestSupport.tab;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.alronor.emotionvalue.AppTestSupport;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.activity.ChatActivity;
import com.alronor.emotionvalue.activity.MainActivity;
import com.alronor.emotionvalue.bean.chat.CustomerMessage;
import com.alronor.emotionvalue.fragment.CustomerMessageFragment;
import com.alronor.emotionvalue.fragment.MessageFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The customer-service conversations in the message tab. */
@RunWith(RobolectricTestRunner.class)
public class CustomerMessageTest {

    /** A shop's customer service has written to the user, who opens the message tab's "客服消息" and taps the conversation. */
    static Intent openShopConversation(MainActivity main) throws Exception {
        // Seeded before tab 3 is tapped, so the first load already counts it: one received message
        // gives the label "客服消息(1)".
        conversation("{\"shopId\":\"S01\",\"agentId\":\"A-S01\",\"targetId\":\"T-S01\",\"tenantUuid\":\"T-S01\",\"messages\":["
                + "{\"id\":\"C17-1\",\"type\":1,\"content\":\"您的订单已发出，请注意查收\",\"direction\":\"receive\","
                + "\"sentTime\":1751508000000,\"createTime\":\"2025-07-03 10:00:00\"}]}");
        tab(main, 3);
        View root = main.getWindow().getDecorView();
        waitUntil("the service count", () -> texts(root).contains("客服消息(1)"));
        // Sub-tab 3 shows the customer-service page, which page then finds among the message tab's
        // child fragments.
        messages(main).selectSubTab(3);
        CustomerMessageFragment conversations = page(main, CustomerMessageFragment.class);
        waitUntil("the conversation", () -> texts(conversations.requireView()).contains("您的订单已发出，请注意查收"));
        // row lays the list out at a phone size before taking the view holder, so row 0 has a view
        // to click.
        row(conversations.requireView().findViewById(R.id.rvMessages), 0).performClick();
        return AppTestSupport.started(main);
    }

    @Test
    public void shopConversationOpensItsChatAndIsThenRead() throws Exception {
        MainActivity main = startApp("13917000004");
        Intent chat = openShopConversation(main);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The seeded JSON carries no shop name, so this value comes from data other than the
        // conversation itself.
        assertEquals("优选自营旗舰店", chat.getStringExtra("shopName"));
        assertEquals("A-S01", chat.getStringExtra("agentId"));
        assertEquals("T-S01", chat.getStringExtra("targetUserId"));
        RecyclerView list = page(main, CustomerMessageFragment.class).requireView().findViewById(R.id.rvMessages);
        // The first item's unread count drops to 0 only after the open has been answered.
        waitUntil("the read mark", () -> ((CustomerMessage) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).getUnreadCount() == 0);

        // A refresh reloads the counts; with none unread the label loses its "(n)" part.
        MessageFragment.onSwipeRefresh(messages(main));
        waitUntil("the conversation read", () -> !texts(main.getWindow().getDecorView()).contains("客服消息("));
    }
}
