/*
 * Checked exception for rejected image arguments; each of its four constructors forwards the
 * message, the cause or both unchanged to Exception, so callers must declare or catch it.
 */
package com.ralvifen.camera.preview.arch.input.image.exception;

/**
 * 图片IllegalArgument异常
 */
public class ImageIllegalArgumentException extends Exception {
    public ImageIllegalArgumentException() {
        super();
    }

    public ImageIllegalArgumentException(String message) {
        super(message);
    }

    public ImageIllegalArgumentException(String message, Throwable cause) {
        super(message, cause);
    }

    public ImageIllegalArgumentException(Throwable cause) {
        super(cause);
    }
}
