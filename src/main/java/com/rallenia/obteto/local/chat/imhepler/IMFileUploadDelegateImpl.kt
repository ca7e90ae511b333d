/*
 * Uploads local files for chat messages and reports the remote URL, progress or failure through
 * lambdas supplied by the caller. uploadFile and uploadVideoWithThumbnail find the file's MIME
 * type on an IO coroutine, then call one of four synchronized upload methods. Each of these either
 * attaches a listener to the task already stored in uploadMap for that Uri, or creates, stores and
 * starts a new task. Listeners turn the task result into a full http(s) Uri and remove the map
 * entry on success or failure, and cancelUpload gives the task up and removes its entry. The map
 * is the only shared state, so requests for a Uri still in the map share its task.
 */
package com.rallenia.obteto.local.chat.imhepler

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.rallenia.obteto.common.utils.IIMFileUploadDelegate
import com.rallenia.obteto.ugc.task.AbsTask
import com.rallenia.obteto.ugc.task.UploadImageTask
import com.rallenia.obteto.ugc.task.UploadVideoTaskV3
import com.rallenia.obteto.ugc.upload.FileUploaderTask
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URLConnection
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.internal.and

/**
 * Keeps one upload task per local Uri so that repeated requests for the same file share one
 * upload. Entries are removed when a task succeeds or fails, is given up, or is rejected by type.
 */
class IMFileUploadDelegateImpl(val context: Context): IIMFileUploadDelegate {

    private val uploadMap = Collections.synchronizedMap(mutableMapOf<Uri, AbsTask<*, *>>())


    private fun getCompleteUrl(path: String): String {
        return if (!path.startsWith("https://") && !path.startsWith("http://")) {
            "https://$path"
        } else {
            path
        }
    }

    /**
     * 上传本地文件（未知）
     */
    @Synchronized
    private fun uploadLocalFile(
        localPath: Uri,
        onSuccess: (localPath: Uri, remoteUrl: Uri) -> Unit,
        onFail: (localPath: Uri, code: Int, message: String) -> Unit,
        onProgress: (localPath: Uri, progress: Int, maxProgress: Int) -> Unit,
        onCanceled: (localPath: Uri) -> Unit
    ) {
        // If a task is already stored for this Uri, it is reused: the new listener is added to it,
        // both callers get the same outcome, and no second upload starts.
        val task = uploadMap[localPath]
        val listener = object : AbsTask.CallbackAdapter() {
            override fun onSucceed(task: AbsTask<*, *>) {
                // The stored task may be of another class if the same Uri was first uploaded
                // through a different method. In that case success is reported to this caller as a
                // failure and the entry is dropped.
                if (task !is FileUploaderTask) {
                    onFail(localPath, -1, "task is null")
                    uploadMap.remove(localPath)
                    return
                }
                // The result is read as a map and its "urlForAccess" entry is turned into a
                // string. A missing entry becomes the "remote url is empty" failure.
                val url = (task.result as Map<Any, Any>)["urlForAccess"]?.toString()
                if (url != null) {
                    onSuccess(localPath, Uri.parse(getCompleteUrl(url)))
                } else {
                    onFail(localPath, -1, "remote url is empty")
                }
                // Removal happens after the callback, so the entry still exists while onSuccess
                // runs. With several listeners on one task, the first removal clears the entry and
                // the later ones do nothing.
                uploadMap.remove(localPath)
            }

            // Every task failure is reported with code -1 and a fixed message, and the task's own
            // error detail is not passed on.
            override fun onFail(task: AbsTask<*, *>) {
                onFail(localPath, -1, "task is null")
                uploadMap.remove(localPath)
            }

            override fun onProgressChange(task: AbsTask<*, *>, progress: Int, maxProgress: Int) {
                onProgress(localPath, progress, maxProgress)
            }
        }
        if (task != null) {
            task.addCallback(listener)
        } else {
            // The task is put into the map before it is started, so a concurrent request for the
            // same Uri, waiting on the method lock, finds it. The Uri's path component is passed,
            // not the whole Uri string, and 1209600 equals EXPIRE (86400 × 14).
            val uploaderTask =
                FileUploaderTask(
                    localPath.path.toString(),
                    "im-file",
                    1209600
                )
            uploadMap[localPath] = uploaderTask
            uploaderTask.addCallback(listener)
            uploaderTask.start()
        }
    }

    /**
     * 上传图片
     */
    @Synchronized
    private fun uploadImage(
        localPath: Uri,
        onSuccess: (localPath: Uri, remoteUrl: Uri) -> Unit,
        onFail: (localPath: Uri, code: Int, message: String) -> Unit,
        onProgress: (localPath: Uri, progress: Int, maxProgress: Int) -> Unit,
        onCanceled: (localPath: Uri) -> Unit
    ) {
        val task = uploadMap[localPath]
        val listener = object : AbsTask.CallbackAdapter() {
            override fun onSucceed(task: AbsTask<*, *>) {
                if (task !is UploadImageTask) {
                    onFail(localPath, -1, "task is null")
                    uploadMap.remove(localPath)
                    return
                }
                // imageUploadBean may be null, and both it and its urlForAccess must be non-null
                // for success.
                val url = task.imageUploadBean
                val uri = url?.urlForAccess
                if (uri != null) {
                    onSuccess(localPath, Uri.parse(getCompleteUrl(uri)))
                } else {
                    onFail(localPath, -1, "remote url is empty")
                }
                uploadMap.remove(localPath)
            }

            override fun onFail(task: AbsTask<*, *>) {
                onFail(localPath, -1, "task is null")
                uploadMap.remove(localPath)
            }

            override fun onProgressChange(task: AbsTask<*, *>, progress: Int, maxProgress: Int) {
                onProgress(localPath, progress, maxProgress)
            }
        }
        if (task != null) {
            task.addCallback(listener)
        } else {
            val uploaderTask =
                UploadImageTask(
                    localPath.path.toString(),
                    "im-image",
                    1209600
                )
            uploadMap[localPath] = uploaderTask
            uploaderTask.addCallback(listener)
            uploaderTask.start()
        }
    }

    /**
     * 上传视频
     */
    @Synchronized
    private fun uploadVideo(
        localPath: Uri,
        onSuccess: (localPath: Uri, remoteUrl: Uri) -> Unit,
        onFail: (localPath: Uri, code: Int, message: String) -> Unit,
        onProgress: (localPath: Uri, progress: Int, maxProgress: Int) -> Unit,
        onCanceled: (localPath: Uri) -> Unit
    ) {
        // Follows the same reuse-or-create flow as uploadLocalFile, with UploadVideoTaskV3 and the
        // result read as a string-to-string map.
        val task = uploadMap[localPath]
        val listener = object : AbsTask.CallbackAdapter() {
            override fun onSucceed(task: AbsTask<*, *>) {
                if (task !is UploadVideoTaskV3) {
                    onFail(localPath, -1, "task is null")
                    uploadMap.remove(localPath)
                    return
                }
                val url = task.result as HashMap<String, String>
                val uri = url["urlForAccess"]
                if (uri != null) {
                    onSuccess(localPath, Uri.parse(getCompleteUrl(uri)))
                } else {
                    onFail(localPath, -1, "remote url is empty")
                }
                uploadMap.remove(localPath)
            }

            override fun onFail(task: AbsTask<*, *>) {
                onFail(localPath, -1, "task is null")
                uploadMap.remove(localPath)
            }

            override fun onProgressChange(task: AbsTask<*, *>, progress: Int, maxProgress: Int) {
                onProgress(localPath, progress, maxProgress)
            }
        }
        if (task != null) {
            task.addCallback(listener)
        } else {
            val uploaderTask =
                UploadVideoTaskV3(
                    localPath.path.toString(),
                    "im-video",
                    1209600
                )
            uploadMap[localPath] = uploaderTask
            uploaderTask.addCallback(listener)
            uploaderTask.start()
        }
    }


    /**
     * 上传音频
     */
    @Synchronized
    private fun uploadAudio(
        localPath: Uri,
        onSuccess: (localPath: Uri, remoteUrl: Uri) -> Unit,
        onFail: (localPath: Uri, code: Int, message: String) -> Unit,
        onProgress: (localPath: Uri, progress: Int, maxProgress: Int) -> Unit,
        onCanceled: (localPath: Uri) -> Unit
    ) {
        // Audio uses FileUploaderTask like uploadLocalFile but passes "im-audio". A Uri already
        // holding a FileUploaderTask therefore passes the class check in either method.
        val task = uploadMap[localPath]
        val listener = object : AbsTask.CallbackAdapter() {
            override fun onSucceed(task: AbsTask<*, *>) {
                if (task !is FileUploaderTask) {
                    onFail(localPath, -1, "task is null")
                    uploadMap.remove(localPath)
                    return
                }
                val url = (task.result as HashMap<String, String>)["urlForAccess"]
                if (url != null) {
                    onSuccess(localPath, Uri.parse(getCompleteUrl(url)))
                } else {
                    onFail(localPath, -1, "remote url is empty")
                }
                uploadMap.remove(localPath)
            }

            override fun onFail(task: AbsTask<*, *>) {
                onFail(localPath, -1, "task is null")
                uploadMap.remove(localPath)
            }

            override fun onProgressChange(task: AbsTask<*, *>, progress: Int, maxProgress: Int) {
                onProgress(localPath, progress, maxProgress)
            }
        }
        if (task != null) {
            task.addCallback(listener)
        } else {
            val uploaderTask =
                FileUploaderTask(
                    localPath.path.toString(),
                    "im-audio",
                    1209600
                )
            uploadMap[localPath] = uploaderTask
            uploaderTask.addCallback(listener)
            uploaderTask.start()
        }
    }

    /**
     * 文件上传
     * 输入：localPath，返回：localPath、remoteUrl（http/https）
     *
     * @param localPath 本地文件路径
     * @param onSuccess 成功回调 localPath
     * @param onFail 失败回调 code: -1：异常 message
     * @param onProgress 上传进度回调
     * @param onCanceled 上传取消回调
     */
    override fun uploadFile(
        localPath: Uri,
        onSuccess: (localPath: Uri, remoteUrl: Uri) -> Unit,
        onFail: (localPath: Uri, code: Int, message: String) -> Unit,
        onProgress: (localPath: Uri, progress: Int, maxProgress: Int) -> Unit,
        onCanceled: (localPath: Uri) -> Unit
    ) {
        // A new IO-dispatcher scope is created on each call, so the content resolver or URL
        // connection work in getMimeType stays off the caller's thread. The type failures below
        // are delivered on that IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            val mimeType = getMimeType(localPath)
            if (mimeType != null) {
                // Matching uses contains and the branches are checked in order, so "image/png"
                // picks uploadImage and "video/mp4" picks uploadVideo.
                when {
                    mimeType.contains("image") -> {
                        uploadImage(localPath, onSuccess, onFail, onProgress, onCanceled)
                    }

                    mimeType.contains("video") -> {
                        uploadVideo(localPath, onSuccess, onFail, onProgress, onCanceled)
                    }

                    mimeType.contains("audio") -> {
                        uploadAudio(localPath, onSuccess, onFail, onProgress, onCanceled)
                    }

                    else -> {
                        // Types other than image, video and audio are accepted only when the Uri
                        // string ends in ".zip". For example, a name ending in "archive.zip"
                        // qualifies whatever its MIME type.
                        val fileName = localPath.toString()
                        // 判断是否是 zip 文件
                        if (fileName.endsWith(".zip")) {
                            uploadLocalFile(localPath, onSuccess, onFail, onProgress, onCanceled)
                        } else {
                            // 其他文件
                            uploadMap.remove(localPath)
                            onFail(localPath, -1, "type is null")
                        }
                    }
                }
            } else {
                // A null type ends here. It comes from a scheme other than content or file, a null
                // file path, or a resolver that has no type for the Uri.
                uploadMap.remove(localPath)
                onFail(localPath, -1, "type is null")
            }
        }
    }

    /**
     * 文件上传
     * 输入：localPath，返回：localPath、remoteUrl（http/https）
     *
     * @param localPath 本地视频路径
     * @param thumbnailPath 视频缩略图路径
     * @param onSuccess 成功回调 localPath、videoRemoteUrl、thumbnailRemoteUrl
     * @param onFail 失败回调 code: -1：异常 message
     * @param onProgress 上传进度回调
     * @param onCanceled 上传取消回调
     */
    override fun uploadVideoWithThumbnail(
        localPath: Uri,
        thumbnailPath: Uri?,
        onSuccess: (localPath: Uri, videoRemoteUrl: Uri, thumbnailRemoteUrl: Uri) -> Unit,
        onFail: (localPath: Uri, code: Int, message: String) -> Unit,
        onProgress: (localPath: Uri, progress: Int, maxProgress: Int) -> Unit,
        onCanceled: (localPath: Uri) -> Unit
    ) {
        // This check runs before launching, so this failure is delivered synchronously on the
        // caller's thread.
        if (thumbnailPath == null) {
            onFail(localPath, -1, "thumbnailPath is null")
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            val mimeType = getMimeType(localPath)
            if (mimeType != null) {
                when {
                    mimeType.contains("video") -> {
                        // The thumbnail upload starts only after the video succeeds, as an image
                        // task keyed by thumbnailPath in the same map. Its success reports the
                        // video's local Uri with both remote URLs, and its failure and cancel are
                        // reported under the video's Uri. Its progress is dropped, so onProgress
                        // reflects only the video.
                        uploadVideo(localPath, { l, rUrl ->
                            uploadImage(
                                thumbnailPath,
                                { _, thumbUrl ->
                                    onSuccess(l, rUrl, thumbUrl)
                                },
                                { l1, code1, msg ->
                                    onFail(l, code1, msg)
                                },
                                { _, _, _ ->

                                },
                                { l2 ->
                                    onCanceled(l)
                                })
                        }, onFail, onProgress, onCanceled)
                    }

                    else -> {
                        // Only video types are accepted here. An image or audio Uri is rejected
                        // with the same message as an unknown type.
                        uploadMap.remove(localPath)
                        onFail(localPath, -1, "type is null")
                    }
                }
            } else {
                uploadMap.remove(localPath)
                onFail(localPath, -1, "type is null")
            }
        }
    }

    /**
     * 取消上传
     * @param localPath 本地文件路径
     * @param onSuccess 成功回调
     * @param onFail 失败回调 code: -1：任务不存在 message
     */
    override fun cancelUpload(
        localPath: Uri,
        onSuccess: (localPath: Uri) -> Unit,
        onFail: (localPath: Uri, code: Int, message: String) -> Unit
    ) {
        // The entry is removed right after giveUp, so a new uploadFile for this Uri starts a fresh
        // task instead of joining the abandoned one.
        val task = uploadMap[localPath]
        if (task != null) {
            task.giveUp()
            uploadMap.remove(localPath)
            onSuccess(localPath)
        } else {
            // This also fails for a Uri whose upload has already finished, because entries are
            // removed on completion.
            onFail(localPath, -1, "task is null")
        }
    }

    /**
     * 获取文件的 MimeType
     */
    private fun getMimeType(fileUri: Uri): String? {
        // Only content and file schemes are resolved. Any other scheme, such as http, yields null,
        // which the callers treat as an unsupported type.
        return if ("content" == fileUri.scheme) {
            val cr: ContentResolver = context.contentResolver
            cr.getType(fileUri)
        } else if ("file" == fileUri.scheme) {
            val path = fileUri.path
            if (path != null) {
                try {
                    val file = File(path)
                    // Any exception while building the URL or reading contentType is printed and
                    // turned into null.
                    val url = file.toURI().toURL()
                    val connection = url.openConnection() as URLConnection
                    connection.contentType
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null // 文件路径无效
            }
        } else {
            null // 不支持的文件URI方案
        }
    }

    /**
     * 计算文件的 MD5 值
     * @param fileUri 文件的Uri
     * @return 文件的 MD5 值
     */
    private fun calculateMD5(fileUri: Uri): String? {
        return try {
            // Only NoSuchAlgorithmException and IOException become null, and a null stream from
            // the resolver returns null early. Other exceptions from opening or reading the stream
            // propagate.
            val digest = MessageDigest.getInstance("MD5")
            val inputStream = context.contentResolver.openInputStream(fileUri) ?: return null
            inputStream.use { stream ->
                val buffer = ByteArray(4096)
                var bytesRead: Int
                // The file is read in 4096-byte chunks, and only bytesRead bytes are fed to the
                // digest each time, so a short final read does not hash leftover buffer bytes.
                while (stream.read(buffer).also { bytesRead = it } != -1) {
                    digest.update(buffer, 0, bytesRead)
                }
                val md5Bytes = digest.digest()
                val hexString = StringBuilder()
                for (b in md5Bytes) {
                    // Masking with 0xFF turns a signed byte into 0..255 before formatting. For
                    // example, byte -1 becomes 255 and prints "ff", and the 16 digest bytes give a
                    // 32-character lowercase string.
                    hexString.append(String.format("%02x", b and 0xFF))
                }
                hexString.toString()
            }
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            null
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 将 Bitmap 转换为文件
     * @param bitmap Bitmap 对象
     * @param file 文件
     */
    @Throws(IOException::class)
    private fun saveBitmapToFile(bitmap: Bitmap, file: File) {
        // deleteOnExit only registers the file for deletion when the VM exits. createNewFile
        // returns false for an existing file, which FileOutputStream then truncates and
        // overwrites.
        file.deleteOnExit()
        file.createNewFile()
        FileOutputStream(file).use { os ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, os)
            os.flush()
        }
        // The bitmap is recycled after writing, so the caller must not draw or reuse it
        // afterwards. If writing throws, recycle is skipped and the IOException reaches the
        // caller.
        bitmap.recycle()
    }
}

/**
 * 14天（秒）
 */
private const val EXPIRE = (86400 * 14).toInt()
private const val TAG = "IMFileUploadDelegateImpl"
/**
 * Runs block and then closes every element, even when block throws. Exceptions from close are
 * swallowed so one failing close does not stop the rest, while an exception from block still
 * propagates.
 */
inline fun <T, R> autoClose(closeable: Array<T>, block: () -> R): R? where T : AutoCloseable =
    try {
        block();
    } finally {
        closeable.forEach {
            try {
                it?.close();
            } catch (e: Exception) {

            }
        }
    }
