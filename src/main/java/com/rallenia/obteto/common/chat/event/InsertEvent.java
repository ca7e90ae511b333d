/*
 * Immutable wrapper around the one message handed to onInsertMessage.
 */
package com.rallenia.obteto.common.chat.event;

import com.md.imlib.model.Message;

public class InsertEvent {
    private final Message message;

    public InsertEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return this.message;
    }
}
