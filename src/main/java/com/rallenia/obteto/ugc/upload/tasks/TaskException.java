/*
 * Base checked exception for the task package, carrying an integer error code that defaults to 2.
 * When it is built with only a code, getMessage falls back to the TaskConstants.messages entry for
 * that code.
 */
package com.rallenia.obteto.ugc.upload.tasks;

public class TaskException extends Exception {

    private static final long serialVersionUID = -5032804654429942615L;

    public int mErrorCode = 2;

    public TaskException(String detailMessage) {
        super(detailMessage);
    }

    public TaskException(String detailMessage, int errorCode) {
        super(detailMessage);
        mErrorCode = errorCode;
    }

    public TaskException(int errorCode) {
        mErrorCode = errorCode;
    }

    public static String translateErrorCode(int errorCode) {
        return TaskConstants.messages.get(errorCode);
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    @Override
    public String getMessage() {
        String message = super.getMessage();
        if (message != null) {
            return message;
        }
        return TaskConstants.messages.get(mErrorCode);
    }
}
