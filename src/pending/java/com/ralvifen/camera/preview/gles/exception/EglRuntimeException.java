/*
 * Base unchecked exception for EGL failures; each constructor forwards to RuntimeException, and
 * EglCheckRuntimeException extends it with an error code.
 */
package com.ralvifen.camera.preview.gles.exception;

public class EglRuntimeException extends RuntimeException {

    public EglRuntimeException() {
    }

    public EglRuntimeException(String message) {
        super(message);
    }

    public EglRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    public EglRuntimeException(Throwable cause) {
        super(cause);
    }
}
