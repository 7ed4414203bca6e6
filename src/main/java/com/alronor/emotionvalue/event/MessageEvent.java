/*
 * Event that carries one EventType tag and an optional untyped payload. Readers take the tag from
 * getUnifiedEventType and then read the payload either raw or through typed getters that check its
 * runtime class. The id and timestamp are set by BaseEvent's constructor, which runs before these
 * fields are assigned.
 */
package com.alronor.emotionvalue.event;

import com.alronor.emotionvalue.bean.common.SignFileBean;
import com.alronor.emotionvalue.push.MessageBean;

public class MessageEvent extends BaseEvent{

    /**
     * 统一的事件类型枚举
     */
    public enum EventType {
        
        /**
         * 跳转到首页主Tab
         */
        SWITCH_HOME_MAIN_TAB("跳转首页主tab"),
        /**
         * 推送消息接收
         */
        PUSH_MESSAGE_RECEIVED("推送消息接收"),
        /**
         * 通知栏被点击
         */
        NOTIFICATION_CLICKED("通知栏被点击"),
        /**
         * 内部消息
         */
        INTERNAL_MESSAGE("内部消息"),

        /**
         * 极光推送产生RegistrationID
         */
        REGISTRATION_ID_GENERATED("极光推送产生RegistrationID"),
        /**
         * 发现新版本
         */
        VERSION_UPDATE("发现新版本");

        private final String description;

        EventType(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }
    }

    /**
     * Neither field is final, but this class has no setters, so both keep their construction
     * values; the one-argument constructor leaves data null.
     */
    private EventType eventType;
    private Object data;

    public MessageEvent(EventType eventType) {
        this.eventType = eventType;
    }

    public MessageEvent(EventType eventType, Object data) {
        this.eventType = eventType;
        this.data = data;
    }

    /**
     * 获取数据对象
     */
    public Object getData() {
        return data;
    }

    /**
     * 获取消息数据
     * @return MessageBean对象，如果数据类型不匹配则返回null
     */
    public MessageBean getMessageData() {
        // instanceof is false for null, so a missing payload also returns null instead of
        // throwing; for example, an event built with a SignFileBean returns null here but returns
        // the bean from getSignFileData.
        if (data instanceof MessageBean) {
            return (MessageBean) data;
        }
        return null;
    }
    
    /**
     * 获取SignFileBean数据
     * @return SignFileBean对象，如果数据类型不匹配则返回null
     */
    public SignFileBean getSignFileData() {
        if (this.data instanceof SignFileBean) {
            return (SignFileBean) this.data;
        }
        return null;
    }

    /**
     * 获取统一事件类型
     */
    public EventType getUnifiedEventType() {
        return eventType;
    }
}
