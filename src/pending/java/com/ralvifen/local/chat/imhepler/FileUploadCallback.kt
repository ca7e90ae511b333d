/*
 * Adapts audio upload task events into the caller's lambdas, always reporting them under the local
 * Uri given at construction. uploadAudio in IMFileUploadDelegateImpl attaches one per request to a
 * FileUploaderTask. Failure paths drop that Uri from the delegate's shared uploadTasks map.
 */
package com.ralvifen.local.chat.imhepler

import android.net.Uri
import com.ralvifen.ugc.upload.FileUploaderTask
import unnamed.UploadTask

class FileUploadCallback(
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
        if (task !is FileUploaderTask) {
            onFail(localPath, -1, "task is null")
            impl.uploadTasks.remove(localPath)
            return
        }
        // Reads the access URL from the task's result map under the key "urlForAccess".
        // getCompleteUrl prefixes a scheme when the URL has none.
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
