package com.rallenia.obteto.local.chat.entity;

/**
 * 消息时间展示状态
 */
public enum MessageTimeState {

    // 初始状态
    ORIGINAL,

    // 临时显示状态
    TEMP_SHOW,

    // 显示出来
    SHOW,

    // 隐藏起来
    HIDE
}
