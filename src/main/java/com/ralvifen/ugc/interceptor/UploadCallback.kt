/*
 * Bridges one image upload to a suspended caller. On success it resumes with a single-entry map
 * from the local file's absolute path to its remote url, and on failure it throws
 * UploadImageErrorException.
 */
package com.ralvifen.ugc.interceptor

import com.rallenia.obteto.ugc.upload.UploadFile
import com.rallenia.obteto.ugc.upload.upload.listener.SingleUploadListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class UploadCallback(val continuation: Continuation<Map<String, String>>): SingleUploadListener {
    // A's uploader answers the url (with its size, when asked) before the remote url.
    override fun onSingleUploadSuccess(
        file: UploadFile,
        index: Int,
        remoteUrl: String,
        remote: String
    ) {
        // A continuation resumes only once, so the uploader must report success or failure once
        // per upload.
        continuation.resume(mapOf(file.file.absolutePath to remoteUrl))
    }

    override fun onSingleUploadFailure(
        file: UploadFile?,
        index: Int,
        callbackId: String?,
        paramThrowable: Throwable?
    ) {
        continuation.resumeWithException(UploadImageErrorException())
    }

    override fun onSingleUploadProgress(file: UploadFile, progress: Double) {
    }

}
