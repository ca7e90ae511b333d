/*
 * Fieldless page event; its type alone carries the request.
 */
package com.rallenia.obteto.local.chat.event.uievent;

/**
 * desc : 滚到底部
 */
public class ScrollToEndEvent implements PageEvent {
    public ScrollToEndEvent() {
    }
}
