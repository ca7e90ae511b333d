/*
 * Unchecked EGL failure that also carries an integer EGL error code. Every constructor sets the
 * code, and getEglErrorCode reads it back so callers can branch on it.
 */
package com.ralvifen.camera.preview.gles.exception;

/**
 * 检查到EGL错误的异常
 */
public class EglCheckRuntimeException extends EglRuntimeException {

    /**
     * Error codes that callers can compare with getEglErrorCode(); this class never reads them
     * itself.
     */
    public static final int EGL_BAD_CONFIG = 0x3005;
    public static final int EGL_BAD_MATCH = 0x3009;
    public int errorCode;

    public EglCheckRuntimeException(int errorCode) {
        super();
        this.errorCode = errorCode;
    }

    public EglCheckRuntimeException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public EglCheckRuntimeException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public EglCheckRuntimeException(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }

    /**
     * 获取EGL错误码
     */
    public int getEglErrorCode() {
        return errorCode;
    }

}
