/*
 * A TaskException subtype that adds no behaviour, letting callers catch this failure kind
 * separately; an omitted error code stays at 2.
 */
package com.ralvifen.ugc.upload.tasks;

public class TaskDispatchException extends TaskException {
    public static final long serialVersionUID = -217781995007794358L;

    public TaskDispatchException(String message, int errorCode) {
        super(message, errorCode);
    }

    public TaskDispatchException(int errorCode) {
        super(errorCode);
    }

    public TaskDispatchException(String message) {
        super(message);
    }
}
