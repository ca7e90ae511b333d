/*
 * Immutable result of sending a message, holding the event code, the message and an error code.
 * The two-argument constructor leaves code null, so only the three-argument form carries an error.
 */
package com.rallenia.obteto.common.chat.event;

import androidx.annotation.IntDef;

import com.md.imlib.IMClient;
import com.md.imlib.model.Message;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SendEvent {

    @IntDef({ATTACH, SUCCESS, ERROR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
    }

    /**
     * Values overlap with other event classes: 2 is ERROR here but PROGRESS in SendMediaEvent, so
     * compare only against this class's constants.
     */
    public static final int ATTACH = 0;
    public static final int SUCCESS = 1;
    public static final int ERROR = 2;

    private final int event;
    private final Message message;
    private final IMClient.ErrorCode code;

    public SendEvent(@Event int event, Message message) {
        this(event, message, null);
    }

    public SendEvent(@Event int event, Message message, IMClient.ErrorCode code) {
        this.event = event;
        this.message = message;
        this.code = code;
    }

    public IMClient.ErrorCode getCode() {
        return this.code;
    }

    public int getEvent() {
        return this.event;
    }

    public Message getMessage() {
        return this.message;
    }
}
