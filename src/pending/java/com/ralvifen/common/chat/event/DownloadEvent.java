/*
 * Immutable record of one download state change for a message: an event code, the message, a
 * progress value and an error code. The shorter constructors all delegate to the four-argument
 * one. Where an argument is not given, they fill progress with 0 and code with null.
 */
package com.ralvifen.common.chat.event;

import androidx.annotation.IntDef;

import com.elvaren.improxy.compat.imlib.RongIMClient;

import io.rong.imlib.model.Message;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DownloadEvent {
    public static final int SUCCESS = 0;
    public static final int PROGRESS = 1;
    public static final int ERROR = 2;
    public static final int CANCEL = 3;
    public static final int PAUSE = 4;
    public static final int START = 5;

    @IntDef({SUCCESS, PROGRESS, ERROR, CANCEL, PAUSE, START})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {}

    public final int event;
    public final Message message;
    public final int progress;
    /**
     * Null unless a constructor that takes an ErrorCode was used.
     */
    public final RongIMClient.ErrorCode code;

    public DownloadEvent(@Event int event, Message message) {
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
     * Leaves code null. Progress is stored exactly as given, with no range check, so any int
     * passes through.
     */
    public DownloadEvent(int event, Message message, int progress) {
        this(event, message, progress, null);
    }

    public DownloadEvent(
            @Event int event,
            Message message,
            RongIMClient.ErrorCode code
    ) {
        this(event, message, 0, code);
    }

    public DownloadEvent(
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
