/* Stand-in for Rong Cloud push (io.rong.push), which no registry serves: only the members this project calls. */
package io.rong.push.notification;

import io.rong.imlib.model.Conversation;

/** What a push notification carries. */
public class PushNotificationMessage {
    private String pushTitle;
    private String pushContent;
    private String pushData;
    private String targetId;
    private String objectName;
    private Conversation.ConversationType conversationType;

    public PushNotificationMessage() {
    }

    /** A push the stand-in receives: every push of its own channel is from a private conversation. */
    public PushNotificationMessage(String pushTitle, String pushContent, String pushData, String targetId, String objectName) {
        this.pushTitle = pushTitle;
        this.pushContent = pushContent;
        this.pushData = pushData;
        this.targetId = targetId;
        this.objectName = objectName;
        this.conversationType = targetId == null ? null : Conversation.ConversationType.PRIVATE;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public String getPushContent() {
        return pushContent;
    }

    public String getPushData() {
        return pushData;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getObjectName() {
        return objectName;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }
}
