/*
 * Page event holding the toast text exactly as given, null included, for the consumer to show.
 */
package com.rallenia.obteto.local.chat.event.uievent;

/**
 * 弹Toast
 */
public class ToastEvent implements PageEvent {
    public final String message;

    public ToastEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
