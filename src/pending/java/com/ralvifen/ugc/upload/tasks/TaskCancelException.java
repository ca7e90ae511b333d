/*
 * A TaskException subtype for cancellation; every constructor passes its arguments straight to the
 * parent.
 */
package com.ralvifen.ugc.upload.tasks;

public class TaskCancelException extends TaskException {
    public static final long serialVersionUID = -6583248408809285959L;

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
     * This constructor delegates to the code-only one, so getMessage falls back to the text for
     * code 1.
     */
    public TaskCancelException() {
        this(1);
    }
}
