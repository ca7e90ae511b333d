/*
 * Immutable report of one step in sending a media message, holding the event code, message,
 * progress and error code. Each shorter constructor delegates to the four-argument one, defaulting
 * progress to 0 and code to null. So only the progress form sets progress, and only the error form
 * sets code.
 */
package com.rallenia.obteto.common.chat.event;

import androidx.annotation.IntDef;

import com.md.imlib.IMClient;
import com.md.imlib.model.Message;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SendMediaEvent {

    /**
     * Source-retention IntDef: lint flags other ints at compile time, but nothing checks the value
     * at runtime.
     */
    @IntDef({ATTACH, SUCCESS, PROGRESS, ERROR, CANCEL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
    }

    public static final int ATTACH = 0;
    public static final int SUCCESS = 1;
    public static final int PROGRESS = 2;
    /**
     * ERROR is 3 here but 2 in SendEvent, so codes must be matched against this class's constants.
     */
    public static final int ERROR = 3;
    public static final int CANCEL = 4;

    private final int event;
    private final Message message;
    private final int progress;
    private final IMClient.ErrorCode code;

    public SendMediaEvent(@Event int event, Message message) {
        this(event, message, 0, (IMClient.ErrorCode) null);
    }

    public SendMediaEvent(@Event int event, Message message, int progress) {
        this(event, message, progress, (IMClient.ErrorCode) null);
    }

    public SendMediaEvent(@Event int event, Message message, IMClient.ErrorCode code) {
        this(event, message, 0, code);
    }

    public SendMediaEvent(@Event int event, Message message, int progress, IMClient.ErrorCode code) {
        this.event = event;
        this.message = message;
        this.progress = progress;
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

    public int getProgress() {
        return this.progress;
    }
}
