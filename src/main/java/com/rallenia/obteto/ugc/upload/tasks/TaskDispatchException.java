/*
 * TaskException subtype for dispatch failures; each constructor passes its message, its error code
 * or both straight to TaskException.
 */
package com.rallenia.obteto.ugc.upload.tasks;

public class TaskDispatchException extends TaskException {
    private static final long serialVersionUID = -217781995007794358L;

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
