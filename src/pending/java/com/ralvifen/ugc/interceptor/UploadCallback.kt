package com.ralvifen.ugc.interceptor

import com.ralvifen.ugc.upload.UploadFile
import unnamed.UploadListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The continuation must be resumed once only, so the uploader has to call exactly one of these
 * callbacks per upload.
 */
class UploadCallback(val continuation: Continuation<Map<String, String>>): UploadListener {
    override fun onSuccess(
        file: UploadFile,
        index: Int,
        remoteUrl: String
    ) {
        continuation.resume(mapOf(file.file.absolutePath to remoteUrl))
    }

    override fun onFailure(
        file: UploadFile,
        index: Int,
        callbackId: String?,
        paramThrowable: Throwable
    ) {
        // The original throwable is not kept, and the caller only sees this type.
        continuation.resumeWithException(UploadImageErrorException())
    }

    override fun onProgress(file: UploadFile, progress: Double) {
    }

}
