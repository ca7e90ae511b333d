/*
 * Checked exception, so callers must catch or declare it. Each of the four constructors passes its
 * message and cause straight to Exception.
 */
package com.rallenia.obteto.camera.preview.arch.input.image.exception;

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
