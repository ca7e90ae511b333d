/*
 * Adapts ImageUploadTask events into the caller's lambdas, keyed by the local Uri given at
 * construction. Unlike the audio and video callbacks, onCompleted removes the Uri from the
 * delegate's uploadTasks map whether or not a URL is found. A later upload of the same Uri
 * therefore starts a fresh task.
 */
package com.ralvifen.local.chat.imhepler

import android.net.Uri
import unnamed.ImageUploadTask
import unnamed.UploadTask

class ImageUploadCallback(
    private val onFail: (Uri, Int, String) -> Unit,
    private val localPath: Uri,
    private val impl: IMFileUploadDelegateImpl,
    private val onSuccess: (Uri, Uri) -> Unit,
    private val onProgress: (Uri, cur: Int, max: Int) -> Unit
) : UploadTask.Callback() {
    override fun onProgressChanged(task: UploadTask<*, *>, cur: Int, max: Int) {
        onProgress(localPath, cur, max)
    }

    override fun onFailed(task: UploadTask<*, *>) {
        onFail(localPath, -1, "task is null")
        impl.uploadTasks.remove(localPath)
    }

    override fun onCompleted(task: UploadTask<*, *>) {
        if (task !is ImageUploadTask) {
            onFail(localPath, -1, "task is null")
            impl.uploadTasks.remove(localPath)
            return
        }
        val bean = task.bean
        // A null bean and a missing urlForAccess both end in the "remote url is empty" failure.
        val remoteUrl = bean?.urlForAccess
        if (remoteUrl != null) {
            val uri = Uri.parse(impl.getCompleteUrl(remoteUrl))
            onSuccess(localPath, uri)
        } else {
            onFail(localPath, -1, "remote url is empty")
        }
        impl.uploadTasks.remove(localPath)
    }
}
