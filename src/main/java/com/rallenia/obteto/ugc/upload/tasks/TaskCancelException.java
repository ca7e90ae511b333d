/*
 * TaskException subtype for cancellation, carrying a message, an error code or both.
 */
package com.rallenia.obteto.ugc.upload.tasks;

public class TaskCancelException extends TaskException {
    private static final long serialVersionUID = -6583248408809285959L;

    public TaskCancelException(String message, int errorCode) {
        super(message, errorCode);
    }

    public TaskCancelException(int errorCode) {
        super(errorCode);
    }

    public TaskCancelException(String message) {
        super(message);
    }

    /**
     * Defaults to code 1, the "task cancelled" entry in TaskConstants.messages.
     */
    public TaskCancelException() {
        this(1);
    }
}
