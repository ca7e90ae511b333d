/*
 * Thrown by TaskQueue.finishTask when a task cannot be removed, and TaskDispatcher.finishOneTask
 * resets in response. The constructors only forward their arguments to TaskException.
 */
package com.rallenia.obteto.ugc.upload.tasks;

public class TaskFinishException extends TaskException {

    private static final long serialVersionUID = -446593833264633086L;

    public TaskFinishException(String detailMessage, int errorCode) {
        super(detailMessage, errorCode);
    }

    public TaskFinishException(int errorcode) {
        super(errorcode);
    }

    public TaskFinishException(String detailMessage) {
        super(detailMessage);
    }
}
