/*
 * Abstract base that stamps each event with its creation time in epoch milliseconds and an id
 * string built from the concrete class's simple name, that time and the instance hash code, and
 * reports the simple name as the event type.
 */
package com.alronor.emotionvalue.event;

/**
 * 所有事件的基类
 * 提供统一的事件ID、时间戳等基础信息
 */
public abstract class BaseEvent {
    
    private final long timestamp;
    private final String eventId;
    
    public BaseEvent() {
        // The timestamp is assigned before the id is generated because generateEventId reads it,
        // and swapping these two lines would put 0 in every id.
        this.timestamp = System.currentTimeMillis();
        this.eventId = generateEventId();
    }
    
    /**
     * 生成事件ID：类名_时间戳_哈希码
     */
    private String generateEventId() {
        return this.getClass().getSimpleName() + "_" + timestamp + "_" + hashCode();
    }
    
    /**
     * 获取事件ID
     */
    public String getEventId() {
        return eventId;
    }
    
    /**
     * 获取事件类型
     */
    public String getEventType() {
        return this.getClass().getSimpleName();
    }
    
    /**
     * 获取事件时间戳
     */
    public long getTimestamp() {
        return timestamp;
    }
    
    @Override
    public String toString() {
        return getEventType() + "{" +
                "eventId='" + eventId + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }
}
