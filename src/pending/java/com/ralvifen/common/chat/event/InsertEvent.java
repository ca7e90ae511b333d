/*
 * Immutable wrapper that hands one Message to a listener's onInsertMessage callback. The message
 * is stored as passed, null included.
 */
package com.ralvifen.common.chat.event;

import io.rong.imlib.model.Message;

public class InsertEvent {
    public final Message message;
    public InsertEvent(Message message) {
        this.message = message;
    }
    public Message getMessage() {
        return message;
    }
}
