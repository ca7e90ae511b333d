/*
 * A checked exception that carries an integer error code and an optional message. When no message
 * was given, getMessage falls back to the text looked up for the code in ErrorCodeMessages.
 */
package com.ralvifen.ugc.upload.tasks;

import unnamed.ErrorCodeMessages;

public class TaskException extends Exception {

    public static final long serialVersionUID = -5032804654429942615L;

    /**
     * This default of 2 is kept when only a message is passed; the other constructors overwrite
     * it.
     */
    public int mErrorCode = 2;

    public TaskException(String message, int errorCode) {
        super(message);
        this.mErrorCode = errorCode;
    }

    public TaskException(String message) {
        super(message);
    }

    public TaskException(int errorCode) {
        this.mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    @Override
    public String getMessage() {
        // A message passed to the constructor always takes precedence over the code's translated
        // text.
        String message = super.getMessage();
        if (message != null) {
            return message;
        }

        return translateErrorCode(mErrorCode);
    }

    public static String translateErrorCode(int errorCode) {
        return ErrorCodeMessages.messages.get(errorCode);
    }
}
