/*
 * Page event carrying a list position to jump to, set once at construction.
 */
package com.rallenia.obteto.local.chat.event.uievent;

public class ScrollEvent implements PageEvent{
    public final int position;

    public ScrollEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
