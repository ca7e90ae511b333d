/*
 * Outcome of a task as an error code: 0 for success, 1 for cancel, or a TaskException's own code
 * with that exception kept.
 */
package com.rallenia.obteto.ugc.upload.tasks;

public class BaseTaskResult {

    public TaskException exception;
    public final int errorCode;

    public BaseTaskResult(TaskException exception) {
        this.errorCode = exception.getErrorCode();
        this.exception = exception;
    }

    public BaseTaskResult(int errorCode) {
        this.errorCode = errorCode;
    }

}
