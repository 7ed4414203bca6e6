/*
 * Adapts a Kotlin one-argument function so that a Boolean it receives goes to one of two
 * ChatPanelManager handlers, chosen by the type given at construction. The handler's return value
 * is passed back as the function result.
 */
package com.alronor.emotionvalue.utils.chat;

import kotlin.jvm.functions.Function1;

/**
 * 聊天面板的布尔值回调
 * 
 * <p>根据回调类型，把收到的布尔值转发给 ChatPanelManager 的对应处理方法</p>
 */
public final class ChatPanelToggleFunction implements Function1 {
    
    /**
     * 回调类型，0 与其它值分别转发到不同的处理方法
     */
    public final int type;
    
    public final ChatPanelManager panelManager;
    
    /**
     * 构造函数
     * 
     * @param panelManager 聊天面板管理器
     * @param type 回调类型
     */
    public ChatPanelToggleFunction(ChatPanelManager panelManager, int type) {
        this.type = type;
        this.panelManager = panelManager;
    }
    
    @Override
    public final Object invoke(Object o) {
        // Any argument that is not a Boolean throws ClassCastException here.
        Boolean value = (Boolean) o;
        switch (type) {
            case 0:
                return ChatPanelManager.handleVoiceInputModeToggle(panelManager, value);
            // Every type other than 0 takes this branch.
            default:
                return ChatPanelManager.handleRecordingStateChange(panelManager, value);
        }
    }
    
}
