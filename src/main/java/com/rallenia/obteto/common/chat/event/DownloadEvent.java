/*
 * Immutable report of one download step for a message, holding an event code, the message, a
 * progress value and an error code. The shorter constructors all delegate to the four-argument one
 * and fill progress with 0 and code with null. So progress is set only through the progress form,
 * and code only through the error form.
 */
package com.rallenia.obteto.common.chat.event;

import androidx.annotation.IntDef;

import com.md.imlib.IMClient;
import com.md.imlib.model.Message;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DownloadEvent {

    /**
     * Source-retention IntDef: lint checks that arguments are these constants, but at runtime any
     * int is accepted.
     */
    @IntDef({SUCCESS, PROGRESS, ERROR, CANCEL, PAUSE, START})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
    }

    public static final int SUCCESS = 0;
    /**
     * Codes are per class: PROGRESS is 1 here, while 1 means SUCCESS in SendEvent.
     */
    public static final int PROGRESS = 1;
    public static final int ERROR = 2;
    public static final int CANCEL = 3;
    public static final int PAUSE = 4;
    public static final int START = 5;

    private final int event;
    private final Message message;
    private final int progress;
    private final IMClient.ErrorCode code;

    public DownloadEvent(@Event int event, Message message) {
        this(event, message, 0, (IMClient.ErrorCode) null);
    }

    public DownloadEvent(@Event int event, Message message, int progress) {
        this(event, message, progress, (IMClient.ErrorCode) null);
    }

    public DownloadEvent(@Event int event, Message message, IMClient.ErrorCode code) {
        this(event, message, 0, code);
    }

    public DownloadEvent(@Event int event, Message message, int progress, IMClient.ErrorCode code) {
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
