/*
 * Routes a click on a chat message row to one of five static handlers on ChatMessageAdapter,
 * picked by the int fixed at construction. Each instance passes the adapter, message and view
 * holder it was built with, plus the clicked view, to that handler.
 */
package app.chat.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.alronor.emotionvalue.adapter.chat.ChatMessageAdapter;
import com.alronor.emotionvalue.bean.chat.ChatMessage;

public final class ChatMessageClickListener implements View.OnClickListener {
    /**
     * Used only as a handler selector in onClick: 0 product, 1 sent image, 2 sent voice, 3
     * received image.
     */
    public final int position;
    public final ChatMessageAdapter adapter;
    public final ChatMessage chatMessage;
    public final BaseViewHolder helper;

    public ChatMessageClickListener(ChatMessageAdapter adapter, ChatMessage chatMessage, BaseViewHolder helper, int position) {
        this.position = position;
        this.adapter = adapter;
        this.chatMessage = chatMessage;
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        switch (position) {
            case 0:
                ChatMessageAdapter.dispatchProductClick(adapter, chatMessage, helper, v);
                break;
            case 1:
                ChatMessageAdapter.dispatchSentImageClick(adapter, chatMessage, helper, v);
                break;
            case 2:
                ChatMessageAdapter.dispatchSentVoiceClick(adapter, chatMessage, helper, v);
                break;
            case 3:
                ChatMessageAdapter.dispatchReceivedImageClick(adapter, chatMessage, helper, v);
                break;
            // Any other value, including negatives, goes to the received-voice handler.
            default:
                ChatMessageAdapter.dispatchReceivedVoiceClick(adapter, chatMessage, helper, v);
                break;
        }
    }
}
