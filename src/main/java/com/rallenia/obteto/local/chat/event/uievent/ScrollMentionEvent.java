/*
 * Page event with no fields; consumers act on its type alone.
 */
package com.rallenia.obteto.local.chat.event.uievent;

public class ScrollMentionEvent implements PageEvent {
    public ScrollMentionEvent() {
    }
}
