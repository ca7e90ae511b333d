/*
 * Callbacks for a multipart upload of an UploadFile, covering init, each part's success, failure
 * and progress, the final completion, and listing. Every method has an empty default, so
 * implementers override only the events they need. Failure callbacks carry an error code, a
 * message and a throwable.
 */
package com.rallenia.obteto.ugc.upload.upload.listener;

import com.rallenia.obteto.ugc.upload.UploadFile;

public interface MultiUploadListener {
    default void onInitSuccess(UploadFile file, int msg) {}
    default void onInitFailure(UploadFile file,int error, String exp, Throwable throwable){}


    default void onPartUploadSuccess(UploadFile file, int index) {}

    default void onPartUploadFailure(UploadFile file, int error, String exp, Throwable throwable){}

    default void onMultiUploadCompleteSuccess(UploadFile file, int msg, String hash){}
    default void onMultiUploadCompleteFailure(UploadFile file,  int error, String exp, Throwable throwable){}


    default void onPartUploadProgress(UploadFile file, double percent) {}
    default void onListSuccess(UploadFile file, int msg) { }
    default void onListFailure(UploadFile file, int error, String exp, Throwable throwable) { }
}
