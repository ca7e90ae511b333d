/*
 * Adapts UploadVideoTaskV3 events into the caller's lambdas, always reporting them under the local
 * Uri given at construction. uploadVideo in IMFileUploadDelegateImpl attaches one per request, and
 * uploadVideoWithThumbnail chains a thumbnail upload from its onSuccess. Failures remove the Uri
 * from the shared uploadTasks map.
 */
package com.ralvifen.local.chat.imhepler

import android.net.Uri
import com.ralvifen.ugc.task.UploadVideoTaskV3
import unnamed.UploadTask

class VideoUploadCallback(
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
        if (task !is UploadVideoTaskV3) {
            onFail(localPath, -1, "task is null")
            impl.uploadTasks.remove(localPath)
            return
        }
        // Expects the result to be a string map that carries the access URL under the key
        // "urlForAccess".
        val bean = task.result as HashMap<String, String>
        val remoteUrl = bean["urlForAccess"]
        if (remoteUrl != null) {
            val uri = Uri.parse(impl.getCompleteUrl(remoteUrl))
            onSuccess(localPath, uri)
        } else {
            onFail(localPath, -1, "remote url is empty")
        }
    }
}
