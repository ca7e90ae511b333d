/*
 * Unchecked EGL exception that carries the numeric EGL error code alongside the usual message and
 * cause; the code is read back through getEglErrorCode.
 */
package com.rallenia.obteto.camera.preview.gles.exception;

public class EglCheckRuntimeException extends EglRuntimeException{
    private int eglErrorCode;
    /**
     * Named EGL error codes for comparison with getEglErrorCode; EglCore10Impl.checkEglError
     * throws this exception only for EGL_BAD_CONFIG.
     */
    public static final int EGL_BAD_CONFIG = 0x3005;
    public static final int EGL_BAD_MATCH = 0x3009;

    public EglCheckRuntimeException(int eglErrorCode) {
        this.eglErrorCode = eglErrorCode;
    }

    public EglCheckRuntimeException(int eglErrorCode, String message) {
        super(message);
        this.eglErrorCode = eglErrorCode;
    }

    public EglCheckRuntimeException(int eglErrorCode, String message, Throwable cause) {
        super(message, cause);
        this.eglErrorCode = eglErrorCode;
    }

    public EglCheckRuntimeException(int eglErrorCode, Throwable throwable) {
        super(throwable);
        this.eglErrorCode = eglErrorCode;
    }

    public int getEglErrorCode() {
        return eglErrorCode;
    }
}
