package com.ralvifen.common.chat.event;

/**
 * 重连事件
 */
public class ReconnectEvent {
}
