/*
 * Plain checked exception with no fields of its own; its four constructors pass any message and
 * cause straight to Exception, so callers can tell it apart only by its type.
 */
package com.ralvifen.ugc.task;

public class UploadCoverImageTask$UgcUploadTooManyException extends Exception {

    public static final long serialVersionUID = 5731430856079600640L;

    public UploadCoverImageTask$UgcUploadTooManyException() {
    }

    public UploadCoverImageTask$UgcUploadTooManyException(String arg0) {
        super(arg0);
    }

    public UploadCoverImageTask$UgcUploadTooManyException(String arg0, Throwable arg1) {
        super(arg0, arg1);
    }

    public UploadCoverImageTask$UgcUploadTooManyException(Throwable arg0) {
        super(arg0);
    }
}
