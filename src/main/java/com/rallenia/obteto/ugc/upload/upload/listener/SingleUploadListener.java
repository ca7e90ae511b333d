/*
 * Callbacks for a single-request upload of an UploadFile: URL prepared, start, progress, success
 * with key, hash and body, failure, cancel and finish. All defaults are empty, so listeners
 * implement only the events they use.
 */
package com.rallenia.obteto.ugc.upload.upload.listener;

import com.rallenia.obteto.ugc.upload.UploadFile;

public interface SingleUploadListener {
    default void onSingleUploadUrlPrepared(UploadFile file){ }
    default void onSingleUploadStart(UploadFile file){    }
    default void onSingleUploadProgress(UploadFile file, double percent){    }
    default void onSingleUploadSuccess(UploadFile file, int key, String hash, String body){    }
    default void onSingleUploadFailure(UploadFile file, int key, String exp, Throwable throwable){    }
    default void onSingleUploadCancel(UploadFile file){    }
    default void onSingleUploadFinish(UploadFile file) { }
}
