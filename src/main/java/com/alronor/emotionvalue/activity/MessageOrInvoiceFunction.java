/*
 * Serves as a two-argument Kotlin callback for two unrelated receivers, sharing generic target and
 * payload fields whose meaning depends on which constructor set the mode.
 */
package com.alronor.emotionvalue.activity;

import com.alronor.emotionvalue.bean.chat.ChatMessage;
import com.alronor.emotionvalue.bean.common.PageResponse;
import com.alronor.emotionvalue.viewmodel.InvoiceApplyViewModel;

import kotlin.jvm.functions.Function2;

// Mode 0 forwards a chat message result, mode 1 forwards an invoice page result
public final class MessageOrInvoiceFunction implements Function2 {
    /**
     * Either the ChatActivity or the InvoiceApplyViewModel; invoke casts it back by mode, so the
     * constructor and the mode must agree.
     */
    public final Object target;
    public final int mode;
    /**
     * Holds the ChatMessage in mode 0 and a downstream Function2 in mode 1.
     */
    public final Object payload;
    /**
     * The message index in mode 0, and the int passed first to onPageLoaded in mode 1.
     */
    public final int position;

    public MessageOrInvoiceFunction(ChatActivity chatActivity, ChatMessage chatMessage, int i) {
        this.mode = 0;
        this.target = chatActivity;
        this.payload = chatMessage;
        this.position = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // The callback's own arguments arrive as an Integer and a String and are appended
                // after the captured message and position.
                return ChatActivity.onMessageResult((ChatActivity) this.target, (ChatMessage) this.payload,
                        this.position, (Integer) obj, (String) obj2);
            default:
                return InvoiceApplyViewModel.onPageLoaded(this.position, (InvoiceApplyViewModel) this.target,
                        (Function2) this.payload, (PageResponse) obj, (String) obj2);
        }
    }

    public MessageOrInvoiceFunction(int i, InvoiceApplyViewModel invoiceApplyViewModel, Function2 function2) {
        this.mode = 1;
        this.position = i;
        this.target = invoiceApplyViewModel;
        this.payload = function2;
    }
}
