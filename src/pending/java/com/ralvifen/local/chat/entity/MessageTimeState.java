package com.ralvifen.local.chat.entity;

/**
 * @ClassName MessageTimeState
 * @Description 消息时间状态show
 */
public enum MessageTimeState {
    /**
     * Display states for a message's time label.
     */
    ORIGINAL, TEMP_SHOW, SHOW, HIDE
}
