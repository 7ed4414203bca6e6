/*
 * Runs one of eighteen static actions that update ChatActivity for a single message, identified by
 * a String captured at construction.
 */
package com.alronor.emotionvalue.activity;

/**
 * A Runnable takes no arguments, so the activity and the String must both be stored on the
 * instance before it is run.
 */
public final class ChatActivityStringRunnable implements Runnable {
    /**
     * Valid values are 0 to 16, plus a default that covers 17 and anything else. Cases 0 to 7 call
     * ChatActivity itself, and cases 8 to 17 call classes named after ChatActivity's resend,
     * image, order, text and voice send methods.
     */
    public final int caseId;
    public final ChatActivity activity;
    /**
     * Handed unchanged to whichever handler caseId selects. A null is passed through as is.
     */
    public final String value;

    public ChatActivityStringRunnable(ChatActivity chatActivity, String value, int caseId) {
        this.caseId = caseId;
        this.activity = chatActivity;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int caseId = this.caseId;
        // Each send flow has a matched pair of cases, one marking the message as failed and one
        // marking it as sent. Swapping the two caseIds would invert the status shown for that
        // message.
        switch (caseId) {
            case 0:
                ChatActivity.onSendFailedToast(this.activity, this.value);
                return;
            case 1:
                ChatActivity.onImageSendFailedToast(this.activity, this.value);
                return;
            case 2:
                ChatActivity.markImageSent(this.activity, this.value);
                return;
            case 3:
                ChatActivity.markMessageSent(this.activity, this.value);
                return;
            case 4:
                ChatActivity.onImageSendFailedToast2(this.activity, this.value);
                return;
            case 5:
                ChatActivity.onImageUploadFailedToast(this.activity, this.value);
                return;
            case 6:
                ChatActivity.onVoiceUploadFailed(this.activity, this.value);
                return;
            case 7:
                ChatActivity.markMessageFailed(this.activity, this.value);
                return;
            // Cases 8 to 17 come in failed/sent pairs per send type. The text pair is the reverse
            // of the rest, with 14 as sent and 15 as failed.
            case 8:
                ChatActivity$resendRemoteVoiceMessage$1.markResendFailed(this.activity, this.value);
                return;
            case 9:
                ChatActivity$resendRemoteVoiceMessage$1.markResendSent(this.activity, this.value);
                return;
            case 10:
                ChatActivity$sendImageMessage$1$2.markImageFailed(this.activity, this.value);
                return;
            case 11:
                ChatActivity$sendImageMessage$1$2.markImageSent(this.activity, this.value);
                return;
            case 12:
                ChatActivity$sendOrderMessage$1.markOrderFailed(this.activity, this.value);
                return;
            case 13:
                ChatActivity$sendOrderMessage$1.markOrderSent(this.activity, this.value);
                return;
            case 14:
                ChatActivity$sendTextMessage$1.markTextSent(this.activity, this.value);
                return;
            case 15:
                ChatActivity$sendTextMessage$1.markTextFailed(this.activity, this.value);
                return;
            case 16:
                ChatActivity$sendVoiceMessage$1$3.markVoiceFailed(this.activity, this.value);
                return;
            // Any caseId above 16, or a negative one, marks a voice message as sent.
            default:
                ChatActivity$sendVoiceMessage$1$3.markVoiceSent(this.activity, this.value);
                return;
        }
    }
}
