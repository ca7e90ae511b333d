/*
 * Page event carrying a target list position; the type tells it apart from ScrollEvent.
 */
package com.rallenia.obteto.local.chat.event.uievent;

public class SmoothScrollEvent implements PageEvent {
    public final int position;

    public SmoothScrollEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
