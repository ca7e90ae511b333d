/*
 * Immutable record of a media message send state change: event code, message, progress and an
 * optional error code. Shorter constructors delegate to the four-argument one, filling progress
 * with 0 and code with null.
 */
package com.ralvifen.common.chat.event;

import androidx.annotation.IntDef;

import com.elvaren.improxy.compat.imlib.RongIMClient;

import io.rong.imlib.model.Message;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SendMediaEvent {
    /**
     * Codes run from 0 to 4 in declaration order. They differ from the other event classes: for
     * example, ERROR is 3 here but 2 in SendEvent and DownloadEvent.
     */
    public static final int ATTACH = 0;
    public static final int SUCCESS = 1;
    public static final int PROGRESS = 2;
    public static final int ERROR = 3;
    public static final int CANCEL = 4;

    @IntDef({ATTACH, SUCCESS, PROGRESS, ERROR, CANCEL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {}

    public final int event;
    public final Message message;
    public final int progress;
    public final RongIMClient.ErrorCode code;

    public SendMediaEvent(@Event int event, Message message) {
        this(event, message, 0, null);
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

    public int getProgress() {
        return progress;
    }

    /**
     * Sets progress and leaves code null. The progress value is stored unchecked.
     */
    public SendMediaEvent(int event, Message message, int progress) {
        this(event, message, progress, null);
    }

    public SendMediaEvent(
            @Event int event,
            Message message,
            RongIMClient.ErrorCode code
    ) {
        this(event, message, 0, code);
    }

    public SendMediaEvent(
            int event,
            Message message,
            int progress,
            RongIMClient.ErrorCode code
    ) {
        this.event = event;
        this.message = message;
        this.progress = progress;
        this.code = code;
    }
}
