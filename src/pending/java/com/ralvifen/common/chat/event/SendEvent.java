/*
 * Immutable record of a send state change for a message: an event code, the message, and an error
 * code that stays null unless passed.
 */
package com.ralvifen.common.chat.event;

import androidx.annotation.IntDef;

import com.elvaren.improxy.compat.imlib.RongIMClient;

import io.rong.imlib.model.Message;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SendEvent {
    /**
     * Here ATTACH is 0, SUCCESS is 1 and ERROR is 2. In DownloadEvent, 0 means SUCCESS, so compare
     * only against this class's own constants, never raw ints.
     */
    public static final int SUCCESS = 1;
    public static final int ERROR = 2;
    public static final int ATTACH = 0;

    @IntDef({SUCCESS, ERROR, ATTACH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {}

    public final int event;
    public final Message message;
    public final RongIMClient.ErrorCode code;

    public SendEvent(@Event int event, Message message) {
        this(event, message, null);
    }

    public RongIMClient.ErrorCode getCode() {
        return code;
    }

    public int getEvent() {
        return event;
    }

    public Message getMessage() {
        return message;
    }

    public SendEvent(@Event int event, Message message, RongIMClient.ErrorCode code) {
        this.event = event;
        this.message = message;
        this.code = code;
    }
}
