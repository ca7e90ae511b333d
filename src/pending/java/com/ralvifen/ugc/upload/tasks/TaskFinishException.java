/*
 * A TaskException subtype that adds no behaviour, letting callers catch this failure kind
 * separately; an omitted error code stays at 2.
 */
package com.ralvifen.ugc.upload.tasks;

public class TaskFinishException extends TaskException {
    public static final long serialVersionUID = -446593833264633086L;

    public TaskFinishException(String message, int errorCode) {
        super(message, errorCode);
    }

    public TaskFinishException(int errorCode) {
        super(errorCode);
    }

    public TaskFinishException(String message) {
        super(message);
    }
}
