/*
 * A TaskException subtype that adds no behaviour, letting callers catch this failure kind
 * separately; an omitted error code stays at 2.
 */
package com.ralvifen.ugc.upload.tasks;

public class TaskExecuteException extends TaskException {
    public static final long serialVersionUID = -6497835533947043221L;

    public TaskExecuteException(String message) {
        super(message);
    }

    public TaskExecuteException(String message, int errorCode) {
        super(message, errorCode);
    }

    public TaskExecuteException(int errorCode) {
        super(errorCode);
    }
}
