/*
 * Unchecked base exception for EGL failures; each of its four constructors passes straight to the
 * matching RuntimeException constructor.
 */
package com.rallenia.obteto.camera.preview.gles.exception;

public class EglRuntimeException extends RuntimeException {
    public EglRuntimeException() {
    }

    public EglRuntimeException(String message) {
        super(message);
    }

    public EglRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    public EglRuntimeException(Throwable throwable) {
        super(throwable);
    }
}
