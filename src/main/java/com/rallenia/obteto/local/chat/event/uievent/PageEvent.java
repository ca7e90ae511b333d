package com.rallenia.obteto.local.chat.event.uievent;

/**
 * 会话 UI 事件
 */
public interface PageEvent {
}
