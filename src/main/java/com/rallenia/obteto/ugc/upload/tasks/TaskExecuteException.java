/*
 * TaskException subtype for execution errors. Each constructor passes its message, its code or
 * both straight to the parent, so a code that is left out stays 2.
 */
package com.rallenia.obteto.ugc.upload.tasks;

/**
 * 执行异常
 */
public class TaskExecuteException extends TaskException {

    private static final long serialVersionUID = -6497835533947043221L;


    /**
     * 构造函数，
     *
     * @param detailMessage 信息
     */
    public TaskExecuteException(String detailMessage) {
        super(detailMessage);
    }


    public TaskExecuteException(String detailMessage, int errorCode) {
        super(detailMessage, errorCode);
    }

    public TaskExecuteException(int errorCode) {
        super(errorCode);
    }

}
