/*
 * Sends local files to cloud storage as upload tasks and reports each outcome through
 * caller-supplied callbacks keyed by the local Uri. Each upload path first looks in uploadMap for
 * a task already running on the same Uri: if there is one, the new callback is attached to it; if
 * not, a new task is built, registered in the map and started. The entry is dropped on failure, on
 * cancellation and, in the image, file and video paths, on success. uploadFile resolves the MIME
 * type on an IO coroutine and routes videos to uploadVideo, while uploadVideoWithThumbnail chains
 * a video upload into a cover-image upload and fills the wait with simulated progress posted to a
 * main-thread Handler.
 */
package com.rallenia.obteto.local.publish.utils

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.google.firebase.perf.network.FirebasePerfUrlConnection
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.internal.and

/**
 * 解决文件云上传相关
 */
class FileUploadDelegateImpl(val context: Context) {

    /**
     * 保存当前上传任务的队列，用于O(1)时间复杂度取消任务
     */
    private val uploadMap = mutableMapOf<Uri, AbsTask<*, *>>()

    /**
     * 用于优雅模拟图片真实进度的Handler
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * 计算文件的MD5哈希值
     */
    private fun calculateMD5(uri: Uri): String? {
        // The stream is read in 4096-byte chunks and fed to the digest, so memory use stays flat
        // however large the file is; the hex string is built only after the whole stream has been
        // consumed.
        try {
            val md = MessageDigest.getInstance("MD5")
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                val buffer = ByteArray(4096)
                var bytesRead: Int
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    md.update(buffer, 0, bytesRead)
                }
                val digest = md.digest()
                val sb = StringBuilder()
                for (b in digest) {
                    // Masking with 0xff turns the signed byte into 0..255 before formatting, so a
                    // byte of -1 becomes 255 and prints as "ff" rather than a negative value. The
                    // 16 MD5 bytes give a 32-character string.
                    sb.append(String.format("%02x", b and 0xff))
                }
                return sb.toString()
            }
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Null is returned when MD5 is unavailable, when reading fails, or when openInputStream
        // returns null, because use is then skipped and control falls through to here.
        return null
    }

    private fun getCompleteUrl(path: String): String{
        return path
    }

    /**
     * 获取文件的MIME类型
     */
    private fun getMimeType(uri: Uri): String? {
        return when (uri.scheme) {
            ContentResolver.SCHEME_CONTENT -> context.contentResolver.getType(uri)

            ContentResolver.SCHEME_FILE -> try {
                // For file Uris the type comes from the contentType of a URLConnection opened on
                // the local file, with the connection wrapped by Firebase Performance. Any
                // exception and a null path both end in null, which uploadFile treats as a
                // failure.
                uri.path?.let { (FirebasePerfUrlConnection.instrument(File(it).toURI().toURL().openConnection()) as URLConnection).contentType }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            else -> null
        }
    }

    /**
     * 将Bitmap保存到临时文件
     */
    private fun saveBitmapToFile(bitmap: Bitmap, file: File) {
        // The file is only scheduled for deletion when the JVM exits, so it stays on disk for the
        // rest of the process.
        file.deleteOnExit()
        file.createNewFile()
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, out)
            out.flush()
        }
        // The bitmap is recycled after it is written, so the caller must not draw or reuse it once
        // this returns.
        bitmap.recycle()
    }

    @SuppressLint("CheckResult")
    private fun uploadAudio(
        localPath: Uri,
        onSuccess: (Uri, Uri) -> Unit,
        onFail: (Uri, Int, String) -> Unit,
        onProgress: (Uri, Int, Int) -> Unit,
        onCanceled: (Uri) -> Unit
    ) {
        //1.从队列中获取对应音频的上传任务
        var task = uploadMap[localPath]

        //2.整合回调方法
        val callback = object : AbsTask.CallbackAdapter() {
            override fun onFail(task: AbsTask<*, *>) {
                onFail(localPath, -1, "task is null")
                uploadMap.remove(localPath)
            }

            override fun onProgressChange(task: AbsTask<*, *>, progress: Int, maxProgress: Int) {
                onProgress(localPath, progress, maxProgress)
            }

            override fun onSucceed(task: AbsTask<*, *>) {
                if (task !is FileUploaderTask) {
                    onFail(localPath, -1, "task is null")
                    uploadMap.remove(localPath)
                    return
                }
                // The remote address is read from the "urlForAccess" key of the task's map result.
                // A missing key goes to onFail instead of onSuccess.
                val remoteUrl = (task.result as HashMap<*, *>)["urlForAccess"] as String?
                remoteUrl?.let { onSuccess(localPath, Uri.parse(getCompleteUrl(it))) }
                    ?: onFail(localPath, -1, "remote url is empty")
            }
        }

        //3.任务已存在，添加回调到任务上，不再执行
        if (task != null) {
            // A second request for the same Uri shares the running task and receives the same
            // progress and result, without a second start.
            task.addCallback(callback)
            return
        }

        //4.任务不存在，构建任务并添加到队列，开始任务
        task = FileUploaderTask(localPath.path.toString(), "im-audio", 14 * 24 * 60 * 60)
        // The task is registered before start so that an onFail arriving during start can remove
        // it and a parallel request finds it.
        uploadMap[localPath] = task
        task.addCallback(callback)
        task.start()

    }

    private fun uploadImage(
        localPath: Uri,
        onSuccess: (Uri, Uri,String?) -> Unit, onFail: (Uri, Int, String) -> Unit,
        onProgress: (Uri, Int, Int) -> Unit, onCanceled: (Uri) -> Unit
    ) {
        //1.从队列中获取对应文件的上传任务
        var task = uploadMap[localPath]

        //2.整合回调方法
        val callback = object : AbsTask.CallbackAdapter() {
            override fun onFail(task: AbsTask<*, *>) {
                onFail(localPath, -1, "task is null")
                uploadMap.remove(localPath)
            }

            override fun onProgressChange(task: AbsTask<*, *>, progress: Int, maxProgress: Int) {
                onProgress(localPath, progress, maxProgress)
            }

            override fun onSucceed(task: AbsTask<*, *>) {
                if (task !is UploadImageTask) {
                    onFail(localPath, -1, "task is null")
                    uploadMap.remove(localPath)
                    return
                }
                val result = task.imageUploadBean
                val remoteUrl = result?.urlForAccess
                // The third value passed on success is the uri field of the task's
                // imageUploadBean, which uploadVideoWithThumbnail forwards as ossKey.
                remoteUrl?.let { onSuccess(localPath, Uri.parse(getCompleteUrl(it)),task.imageUploadBean?.uri) }
                    ?: onFail(localPath, -1, "remote url is empty")
                uploadMap.remove(localPath)
            }
        }

        //3.任务已存在，添加回调到任务上，不再执行
        if (task != null) {
            task.addCallback(callback)
            return
        }

        //4.任务不存在，构建任务并添加到队列，开始任务
        task = UploadImageTask(localPath.path.toString(), "post-image", 14 * 24 * 60 * 60)
        uploadMap[localPath] = task
        task.addCallback(callback)
        task.start()
    }

    private fun uploadLocalFile(
        localPath: Uri, onSuccess: (Uri, Uri) -> Unit,
        onFail: (Uri, Int, String) -> Unit,
        onProgress: (Uri, Int, Int) -> Unit, onCanceled: (Uri) -> Unit
    ) {
        //1.从队列中获取对应文件的上传任务
        var task = uploadMap[localPath]

        //2.整合回调方法
        val callback = object : AbsTask.CallbackAdapter() {
            override fun onFail(task: AbsTask<*, *>) {
                onFail(localPath, -1, "task is null")
                uploadMap.remove(localPath)
            }

            override fun onProgressChange(task: AbsTask<*, *>, progress: Int, maxProgress: Int) {
                onProgress(localPath, progress, maxProgress)
            }

            override fun onSucceed(task: AbsTask<*, *>) {
                if (task !is FileUploaderTask) {
                    onFail(localPath, -1, "task is null")
                    uploadMap.remove(localPath)
                    return
                }
                val result = task.result as Map<*, *>
                // toString accepts any value type under "urlForAccess", and only a missing or null
                // entry leads to onFail.
                val remoteUrl = result["urlForAccess"]?.toString()
                remoteUrl?.let { onSuccess(localPath, Uri.parse(getCompleteUrl(it))) }
                    ?: onFail(localPath, -1, "remote url is empty")
                uploadMap.remove(localPath)
            }
        }

        //3.任务已存在，添加回调到任务上，不再执行
        if (task != null) {
            task.addCallback(callback)
            return
        }

        //4.任务不存在，构建任务并添加到队列，开始任务
        task = FileUploaderTask(localPath.path.toString(), "im-file", 14 * 24 * 60 * 60)
        uploadMap[localPath] = task
        task.addCallback(callback)
        task.start()
    }

    private fun uploadVideo(
        localPath: Uri, onSuccess: (Uri, Uri, Uri) -> Unit,
        onFail: (Uri, Int, String) -> Unit,
        onProgress: (Uri, Int, Int) -> Unit, onCanceled: (Uri) -> Unit
    ) {
        //1.从队列中获取对应文件的上传任务
        var task = uploadMap[localPath]

        //2.整合回调方法
        val callback = object : AbsTask.CallbackAdapter() {
            override fun onFail(task: AbsTask<*, *>) {
                onFail(localPath, -1, "task is null")
                uploadMap.remove(localPath)
            }

            override fun onProgressChange(task: AbsTask<*, *>, progress: Int, maxProgress: Int) {
                onProgress(localPath, progress, maxProgress)
            }

            override fun onSucceed(task: AbsTask<*, *>) {
                if (task !is UploadVideoTaskV3) {
                    onFail(localPath, -1, "task is null")
                    uploadMap.remove(localPath)
                    return
                }
                val result = task.result as HashMap<*, *>
                // A missing "urlForAccess" or "video_url" key does not fail here; it yields a Uri
                // parsed from an empty string and onSuccess is still called.
                val remoteUrl = Uri.parse(getCompleteUrl(result["urlForAccess"] as String? ?: ""))
                val remoteThumbnail = Uri.parse(getCompleteUrl(result["video_url"] as String? ?: ""))
                onSuccess(localPath, remoteUrl, remoteThumbnail)
                uploadMap.remove(localPath)
            }
        }

        //3.任务已存在，添加回调到任务上，不再执行
        if (task != null) {
            task.addCallback(callback)
            return
        }

        //4.任务不存在，构建任务并添加到队列，开始任务
        task = UploadVideoTaskV3(localPath.path.toString(), "post-video", 14 * 24 * 60 * 60)
        uploadMap[localPath] = task
        task.addCallback(callback)
        task.start()
    }

    fun cancelUpload(
        localPath: Uri,
        onSuccess: (Uri) -> Unit,
        onFail: (Uri, Int, String) -> Unit
    ) {
        //1.从队列中获取对应文件的上传任务
        var task = uploadMap[localPath]
        //2.根据任务是否存在来判断是否取消成功
        if (task != null) {
            // giveUp is called before the entry is removed, and onSuccess reports only that a task
            // was found and told to stop. A Uri with no registered task, including one that has
            // already finished, goes to onFail.
            task.giveUp()
            uploadMap.remove(localPath)
            onSuccess(localPath)
        } else {
            onFail(localPath, -1, "task is null")
        }
    }

    // 模拟真实上传过程，真实进度没那么快，需要一个时间进度配合
    fun simulateProgressWithHandler(
        onImageProgress: (complete:Int,total:Int) -> Unit,
        maxProgress: Int = 90
    ) {
        // Clearing every pending message first stops any earlier simulation, so only one counter
        // advances at a time on this Handler.
        handler.removeCallbacksAndMessages(null)
        var progress = 0
        val runnable = object : Runnable {
            override fun run() {
                if (progress < maxProgress) {
                    progress += 1
                    onImageProgress.invoke(progress,maxProgress)
                    // Each tick adds 1 and reschedules itself 10 ms later until maxProgress is
                    // reached: with the default 90 that is 90 callbacks over about 900 ms. All of
                    // them run on the main thread.
                    handler.postDelayed(this, 10)
                }
            }
        }
        handler.post(runnable)
    }

    /**
     * 上传文件到服务器
     */
    @SuppressLint("CheckResult")
    fun uploadFile(
        localPath: Uri,
        onSuccess: (Uri, Uri, Uri) -> Unit,
        onFail: (Uri, Int, String) -> Unit,
        onProgress: (Uri, Int, Int) -> Unit,
        onCanceled: (Uri) -> Unit
    ) {
        // MIME lookup may touch the content resolver or the file system, so it runs on
        // Dispatchers.IO, and the callbacks for the type checks below are invoked from that
        // background thread.
        CoroutineScope(Dispatchers.IO).launch {
            val type = getMimeType(localPath)
            if (type == null) {
                uploadMap.remove(localPath)
                onFail(localPath, -1, "type is null")
            } else if (type.contains("image")) {
                // 图片不在此处上传，不做处理
            } else if (type.contains("video")) {
                // Only the video branch starts an upload. For images, audio and ".zip" paths this
                // method returns without invoking any callback, so a caller waiting on those types
                // receives no result from here.
                uploadVideo(localPath, onSuccess, onFail, onProgress) {
                    onCanceled(it)
                }
            } else if (type.contains("audio") || localPath.toString().endsWith(".zip")) {
                // 音频和zip文件不在此处上传，不做处理
            } else {
                // Any type that is neither image, video nor audio, and is not a .zip path, is
                // reported with the same message as a null type.
                uploadMap.remove(localPath)
                onFail(localPath, -1, "type is null")
            }
        }
    }

    /**
     * 先上传视频，再根据封面上传图片。统一在封面上传成功后返回
     */
    fun uploadVideoWithThumbnail(
        localPath: Uri,thumbnailPath:Uri?,
        onSuccess: (video: Uri,thumbnailError:Uri?,cover: Uri?,
        coverError:Uri?,ossKey:String?)-> Unit,
        onFail: (Uri, Int, String) -> Unit,
        onProgress: (Uri, Int, Int) -> Unit,
        onImageProgress: (complete:Int,total:Int) -> Unit,
        onCanceled: (Uri)->Unit
    ){
        // The cover is required: with no thumbnailPath, onFail fires at once and the video is
        // never uploaded.
        if (thumbnailPath==null){
            onFail(localPath, -1, "thumbnailPath is null")
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            // The cover upload starts only from inside the video's success callback, so the caller
            // hears once, after both finish. A video failure never reaches the image step.
            uploadVideo(localPath,{ video, remoteUrl, remoteThumbnail ->
                uploadImage(thumbnailPath,{ _, cover, ossKey ->
                        handler.removeCallbacksAndMessages(null)
                        // Removing the Handler's messages stops the simulated image progress
                        // before success is reported. The values go to the caller's onSuccess in
                        // order: the local video Uri, the two Uris from the video result, the
                        // cover Uri and the image result's uri string.
                        onSuccess(video, remoteUrl, remoteThumbnail, cover, ossKey)
                },{uri, code, msg ->
                    onFail(uri, code, msg)
                },{ _, _, _ ->
                },{
                    handler.removeCallbacksAndMessages(null)
                    onCanceled(it)
                })
            },{uri, i, msg ->
                onFail(uri, i, msg)
            },{uri, i, i2 ->
                onProgress(uri, i, i2)
                // Once the video reports a progress of exactly 100, the image stage shows
                // simulated progress that climbs to 95 over about 950 ms. Real image progress is
                // ignored by the empty callback above.
                if (i == 100){
                    simulateProgressWithHandler(onImageProgress, 95)
                }
            },{
                onCanceled(it)
            })
        }
    }
}
