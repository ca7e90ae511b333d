/*
 * Uploads local image, video and audio files, choosing the upload by MIME type, and returns the
 * remote access URL through caller-supplied lambdas. uploadFile and uploadVideoWithThumbnail
 * resolve the type in a coroutine, then hand off to one upload method per media kind. That method
 * starts a task and attaches a type-specific callback. In-flight tasks live in uploadTasks keyed
 * by local Uri: the callbacks clear entries, and cancelUpload uses the map to stop a task. A
 * request for a Uri that already has a task joins that task rather than starting another.
 */
package com.ralvifen.local.chat.imhepler

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import com.ralvifen.common.utils.IIMFileUploadDelegate
import com.ralvifen.ugc.task.UploadVideoTaskV3
import com.ralvifen.ugc.upload.FileUploaderTask
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.File
import java.net.URLConnection
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ImageUploadTask
import unnamed.UploadTask

//简单的上传
class IMFileUploadDelegateImpl(private val context: Context):IIMFileUploadDelegate {

    /**
     * Holds one task per local Uri. It is read and written from the uploadFile coroutine, from
     * cancelUpload and from the task callbacks. An entry is removed on cancel, on failure and on
     * an unsupported type, and for images also on completion.
     */
    internal val uploadTasks: MutableMap<Uri, UploadTask<*, *>> = ConcurrentHashMap()

    /**
     * Succeeds only while a task for the Uri is still registered. A Uri that never uploaded,
     * already failed or was already cancelled gets onFail with code -1.
     */
    override fun cancelUpload(
        localPath: Uri,
        onSuccess: (Uri) -> Unit,
        onFail: (Uri, Int, String) -> Unit
    ) {
        val uploadTask = uploadTasks[localPath]
        if (uploadTask == null) {
            onFail(localPath, -1, "task is null")
        } else {
            uploadTask.cancel()
            uploadTasks.remove(localPath)
            onSuccess(localPath)
        }
    }

    internal fun getCompleteUrl(url: String) = if (!url.startsWith("https://") && !url.startsWith("http://")) {
        //补全URL地址
        "https://${url}"
    } else {
        url
    }

    private fun getMimeType(uri: Uri): String? {
        var mimeType: String? = null
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            val cr: ContentResolver = context.contentResolver
            mimeType = cr.getType(uri)
        } else {
            if(ContentResolver.SCHEME_FILE == uri.scheme) {
                val path = uri.path
                if (path != null) {
                    try {
                        val file = File(path)
                        // The connection passes through Firebase Performance's instrumentation
                        // wrapper before its contentType is read.
                        mimeType = (FirebasePerfUrlConnection.instrument(
                            file.toURI().toURL().openConnection()
                        ) as URLConnection).contentType
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return null
                    }
                }
            }
        }
        return mimeType
    }


    private fun uploadAudio(
        uri: Uri,
        onSuccess: (Uri, Uri) -> Unit,
        onFail: (Uri, Int, String) -> Unit,
        onProgress: (Uri, cur: Int, max: Int) -> Unit,
        onCanceled: (Uri) -> Unit
    ) {
        // If a task for this Uri is already in flight, the new callback is attached to it. Both
        // callers are then notified, and no second upload starts.
        val uploadTask = uploadTasks[uri]
        val callback = FileUploadCallback(
            onSuccess = onSuccess,
            onFail = onFail,
            onProgress = onProgress,
            localPath = uri,
            impl = this
        )
        if (uploadTask == null) {
            // The task is stored in the map before it starts, so a repeat request that arrives
            // during the upload finds it and joins it.
            val task = FileUploaderTask(uri.path.toString(), "im-audio", 2 * 7 * 24 * 60 * 60)
            uploadTasks[uri] = task
            task.addCallback(callback)
            //启动上传
            task.start()
        } else {
            //添加回调
            uploadTask.addCallback(callback)
        }
    }

    private fun uploadImage(
        uri: Uri,
        onSuccess: (Uri, Uri) -> Unit,
        onFail: (Uri, Int, String) -> Unit,
        onProgress: (Uri, cur: Int, max: Int) -> Unit,
        onCanceled: (Uri) -> Unit
    ) {
        // Same join-or-start logic as uploadAudio, using ImageUploadTask and ImageUploadCallback.
        // That callback also clears the map entry once the upload completes.
        val uploadTask = uploadTasks[uri]
        val callback = ImageUploadCallback(
            onSuccess = onSuccess,
            onFail = onFail,
            onProgress = onProgress,
            localPath = uri,
            impl = this
        )
        if (uploadTask == null) {
            val task = ImageUploadTask(uri.path.toString(), "im-image", 2 * 7 * 24 * 60 * 60)
            uploadTasks[uri] = task
            task.addCallback(callback)
            //启动上传
            task.start()
        } else {
            //添加回调
            uploadTask.addCallback(callback)
        }
    }





    private fun uploadVideo(
        uri: Uri,
        onSuccess: (Uri, Uri) -> Unit,
        onFail: (Uri, Int, String) -> Unit,
        onProgress: (Uri, cur: Int, max: Int) -> Unit,
        onCanceled: (Uri) -> Unit
    ) {
        val uploadTask = uploadTasks[uri]
        // Same join-or-start logic, using UploadVideoTaskV3. VideoUploadCallback reports the
        // access URL taken from the task's result map.
        val callback = VideoUploadCallback(
            onSuccess = onSuccess,
            onFail = onFail,
            onProgress = onProgress,
            localPath = uri,
            impl = this
        )
        if (uploadTask == null) {
            val task = UploadVideoTaskV3(uri.path.toString(), "im-video", 2 * 7 * 24 * 60 * 60)
            uploadTasks[uri] = task
            task.addCallback(callback)
            //启动上传
            task.start()
        } else {
            //添加回调
            uploadTask.addCallback(callback)
        }
    }


    override fun uploadFile(
        localPath: Uri, onSuccess: (Uri, Uri) -> Unit,
        onFail: (Uri, Int, String) -> Unit,
        onProgress: (Uri, cur: Int, max: Int) -> Unit,
        onCanceled: (Uri) -> Unit
    ) {
        // Returns at once. The MIME lookup and the task start happen later on Dispatchers.Default,
        // in a fresh scope that is not tied to any lifecycle.
        CoroutineScope(Dispatchers.Default)
            .launch {
                val type = getMimeType(localPath)
                when {
                    type != null -> when {
                        // Matching is by substring and runs in this order. So "image/png" goes to
                        // uploadImage, "video/mp4" to uploadVideo and "audio/aac" to uploadAudio.
                        type.contains("image") -> {
                            uploadImage(
                                uri = localPath,
                                onSuccess = onSuccess,
                                onFail = onFail,
                                onProgress = onProgress,
                                onCanceled = onCanceled
                            )
                        }
                        type.contains("video") -> {
                            uploadVideo(
                                uri = localPath,
                                onSuccess = onSuccess,
                                onFail = onFail,
                                onProgress = onProgress,
                                onCanceled = onCanceled
                            )
                        }
                        type.contains("audio") -> {
                            uploadAudio(
                                uri = localPath,
                                onSuccess = onSuccess,
                                onFail = onFail,
                                onProgress = onProgress,
                                onCanceled = onCanceled
                            )
                        }
                        else -> {
                            // Any other type, such as "application/pdf", fails with code -1 and
                            // the message "type is null", and so does a null type.
                            uploadTasks.remove(localPath)
                            onFail(localPath, -1, "type is null")
                        }
                    }
                    else -> {
                        uploadTasks.remove(localPath)
                        onFail(localPath, -1, "type is null")
                    }
                }
            }
    }

    override fun uploadVideoWithThumbnail(
        localPath: Uri,
        thumbnailPath: Uri?,
        onSuccess: (Uri, Uri, Uri) -> Unit,
        onFail: (Uri, Int, String) -> Unit,
        onProgress: (Uri, cur: Int, max: Int) -> Unit,
        onCanceled: (Uri) -> Unit
    ) {
        // A missing thumbnail fails synchronously on the caller's thread, before any MIME lookup
        // or upload.
        if (thumbnailPath == null) {
            onFail(localPath, -1, "thumbnailPath is null")
            return
        }
        CoroutineScope(Dispatchers.Default)
            .launch {
                val type = getMimeType(localPath)
                when {
                    type != null -> when {
                        type.contains("video") -> {
                            // The thumbnail is uploaded as an image only after the video succeeds.
                            // The combined onSuccess receives the video's local Uri, its remote
                            // Uri and the thumbnail's remote Uri. A thumbnail failure is reported
                            // under the video's local Uri, and thumbnail progress is discarded.
                            uploadVideo(
                                uri = localPath,
                                onSuccess = { localPath, remote ->
                                    uploadImage(
                                        uri = thumbnailPath,
                                        onSuccess = { thumbnailPath, thumbnailRemote ->
                                            onSuccess(localPath, remote, thumbnailRemote)
                                        },
                                        onFail = { thumbnailPath, code, msg ->
                                            onFail(localPath, code, msg)
                                        },
                                        onProgress = {
                                                thumbnailPath, cur, max ->
                                        },
                                        onCanceled = {
                                                thumbnailPath ->
                                            onCanceled(thumbnailPath)
                                        }
                                    )
                                },
                                onFail = { localPath, code, msg ->
                                    onFail(localPath, code, msg)
                                },
                                onProgress = { localPath, cur, max ->
                                    onProgress(localPath, cur, max)
                                },
                                onCanceled =  {
                                        localPath ->
                                    onCanceled(localPath)
                                }
                            )
                        }
                        else -> {
                            // Non-video types, including images and audio, fail here the same way
                            // as in uploadFile.
                            uploadTasks.remove(localPath)
                            onFail(localPath, -1, "type is null")
                        }
                    }
                    else -> {
                        uploadTasks.remove(localPath)
                        onFail(localPath, -1, "type is null")
                    }
                }
            }
    }
}
