package com.rallenia.obteto.common.chat.event;

/**
 * imlib重连事件
 */
public class ReconnectEvent {
}
