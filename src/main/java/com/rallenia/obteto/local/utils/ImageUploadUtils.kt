/*
 * Uploads local images and multi-media beans through the app's upload task classes and reports the
 * results through callbacks. Every image upload goes through upload(config, listener). That
 * overload hands an UploadConfig to BaseUploadImageTaskManager and turns the task's result map
 * into OnImageUploadListener calls. The path-list overloads seed a local linked map with one null
 * entry per distinct path and count down an AtomicInteger on each callback. Whichever callback
 * brings the counter to zero reports the overall success or failure. The single-path overload
 * keeps its state in the object-level maps downloadMap and imageData instead.
 */
package com.rallenia.obteto.local.utils

import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.ugc.bean.UploadConfig
import com.rallenia.obteto.ugc.task.AbsTask
import com.rallenia.obteto.ugc.task.BaseUploadImageTaskManager
import com.rallenia.obteto.ugc.task.MediaTaskBean
import com.rallenia.obteto.ugc.task.UploadMultiMediaTask
import com.rallenia.obteto.ugc.upload.tasks.MediaTaskBeanFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

object ImageUploadUtils {

    private const val TAG = "ImageUploadUtils"

    /**
     * Shared across calls of the single-path upload and keyed by local path. A value stays null
     * until that path's URL arrives, so entries from uploads still in flight can be present at the
     * same time.
     */
    var downloadMap: MutableMap<String, String?> = linkedMapOf()
    /**
     * Holds the copy of downloadMap that is handed to the single-path success callback. It keeps
     * that copy until the next success or failure clears it.
     */
    var imageData: MutableMap<String, String?> = linkedMapOf()

    /**
     * True only when every value is non-null and non-empty, which is also the case for an empty
     * map.
     */
    val isAllDownloadSuccess: () -> Boolean = {
        downloadMap.values.all { it?.isNotEmpty() == true }
    }


    /**
     * Uploads one image with the fixed bizType "user-avatar" and records it in the shared maps.
     */
    fun upload(path: String, success: (Map<String, String?>) -> Unit, fail: (Map<String, String?>, String) -> Unit) {
        downloadMap[path] = null
        upload(path, "user-avatar", object : OnImageUploadListener {

            override fun onFail(error: String?) {
                imageData.clear()
                downloadMap.clear()
                // Both maps are cleared before this call, so fail always receives an empty map and
                // only the message carries the path.
                fail.invoke(downloadMap, "path=${path},error=$error")
            }

            override fun onSuccess(localPath: String, url: String, remoteUrl: String?) {
                downloadMap[localPath] = url
                // downloadMap is copied into imageData before being cleared, so success receives
                // the new URL plus any other paths still pending in the shared map.
                imageData.clear()
                imageData.putAll(downloadMap)
                downloadMap.clear()
                success.invoke(imageData)
            }
        })
    }

    fun uploadMultiMedia(
        sourceBeans: List<MediaTaskBean>,
        listener: OnMultiMediaUploadListener,
    ) {
        val mediaTask = UploadMultiMediaTask(sourceBeans)
        mediaTask.addCallback(object : AbsTask.CallbackAdapter() {
            override fun onSucceed(task: AbsTask<*, *>?) {
                // Both success and failure are reported as completion.
                // Completion is delivered on the UI thread.
                runOnUiThread {
                    // A null result becomes an empty list, so the listener always gets a list,
                    // whether the task succeeded or failed.
                    listener.onUploadComplete(mediaTask.result ?: emptyList())
                }
            }

            override fun onFail(task: AbsTask<*, *>?) {
                runOnUiThread {
                    listener.onUploadComplete(mediaTask.result ?: emptyList())
                }
            }
        })
        mediaTask.start()
    }


    /**
     * Uploads each path concurrently and calls exactly one of success or fail, once the last
     * callback has arrived.
     */
    fun upload(
        pathList: ArrayList<String>,
        bizType: String = "story-uimage",
        success: (Map<String, String?>) -> Unit,
        fail: (Map<String, String?>, String) -> Unit
    ) {
        // Keys keep pathList order, and duplicate paths collapse into one key, so each distinct
        // path is uploaded once.
        val map = linkedMapOf<String, String?>().apply {
            pathList.forEach {
                this[it] = null
            }
        }
        // Starts at the number of distinct paths, and each callback decrements it once. With 3
        // paths where 1 fails, the last callback to arrive sees 0 and calls fail with the failed
        // path still null. If pathList is empty, nothing is uploaded and neither callback ever
        // fires.
        val countDownLatch = AtomicInteger(map.size)
        val isAllUpload = { countDownLatch.get() == 0 }
        val isAllSuccess = { map.values.all { it?.isNotEmpty() == true } }
        var errorMsg = ""
        for (path in map.keys) {
            upload(
                path, bizType,
                object : OnImageUploadListener {

                    override fun onFail(error: String?) {
                        countDownLatch.getAndDecrement()
                        LogUtils.d(TAG, "onFail: path=$path,error=$error")
                        // Messages are appended with no separator between them.
                        errorMsg += "path=${path},error=$error"
                        if (isAllUpload.invoke()) {
                            fail.invoke(map, errorMsg)
                        }
                    }

                    override fun onSuccess(localPath: String, url: String, remoteUrl: String?) {
                        countDownLatch.getAndDecrement()
                        map[localPath] = url
                        LogUtils.d(TAG, "onSuccess: path=$path,url=$url")
                        if (isAllUpload.invoke()) {
                            // A path that came back with an empty URL also counts as unsuccessful
                            // here.
                            if (isAllSuccess.invoke()) {
                                LogUtils.d(TAG, "onSuccess: all")
                                success.invoke(map)
                            } else {
                                fail.invoke(map, errorMsg)
                            }
                        }
                    }
                })
        }
    }

    /**
     * Same as the list overload, except the beans are built by running sourceCreator on a new
     * MediaTaskBeanFactory.
     */
    fun uploadMultiMedia(
        sourceCreator: MediaTaskBeanFactory.() -> List<MediaTaskBean>,
        listener: OnMultiMediaUploadListener,
    ) {
        val factory = MediaTaskBeanFactory()
        val list = sourceCreator.invoke(factory)
        val mediaTask = UploadMultiMediaTask(list)
        mediaTask.addCallback(object : AbsTask.CallbackAdapter() {
            override fun onSucceed(task: AbsTask<*, *>?) {
                runOnUiThread {
                    listener.onUploadComplete(mediaTask.result ?: emptyList())
                }
            }

            override fun onFail(task: AbsTask<*, *>?) {
                runOnUiThread {
                    listener.onUploadComplete(mediaTask.result ?: emptyList())
                }
            }
        })
        mediaTask.start()
    }


    /**
     * On success, maps each local path to a pair of image_url and image_remote_url, and it also
     * reports combined progress across all images.
     */
    fun upload(
        pathList: ArrayList<String>,
        bizType: String = "story-uimage",
        success: (Map<String, Pair<String, String?>>) -> Unit,
        fail: (Map<String, String?>, String) -> Unit,
        overallProgress: (Long) -> Unit
    ) {
        val map = linkedMapOf<String, String?>().apply {
            pathList.forEach {
                this[it] = null
            }
        }
        val countDownLatch = AtomicInteger(map.size)
        val isAllUpload = { countDownLatch.get() == 0 }
        val isAllSuccess = { map.values.all { it?.isNotEmpty() == true } }
        var errorMsg = ""
        // Keeps the latest progress value reported for each local path.
        val totalProgressMap = ConcurrentHashMap<String, Int>()
        // Counts duplicate paths, while only distinct paths report progress.
        val totalCount = pathList.size
        val downloadMapPair = linkedMapOf<String, Pair<String, String?>>()
        for (path in map.keys) {
            upload(
                path, bizType,
                object : OnImageUploadListener {
                    override fun onFail(error: String?) {
                        countDownLatch.getAndDecrement()
                        LogUtils.d(TAG, "onFail: path=$path,error=$error")
                        errorMsg += "path=${path},error=$error"
                        if (isAllUpload.invoke()) {
                            fail.invoke(map, errorMsg)
                        }
                    }

                    override fun onProgress(localPath: String, progress: Int) {
                        totalProgressMap[localPath] = progress
                        // Percentage over all images, each contributing up to 100
                        val totalProgress = (totalProgressMap.values.sum().toDouble() / (totalCount * 100) * 100).toInt()
                        overallProgress.invoke(totalProgress.toLong())
                        LogUtils.d(TAG, "progress: $progress  totalProgress: $totalProgress")
                    }

                    override fun onSuccess(localPath: String, url: String, remoteUrl: String?) {
                        countDownLatch.getAndDecrement()
                        map[localPath] = url
                        // The second element is null when the result carried no image_remote_url.
                        downloadMapPair[localPath] = Pair(url, remoteUrl)
                        LogUtils.d(TAG, "onSuccess: path=$localPath,url=$url")
                        if (isAllUpload.invoke()) {
                            if (isAllSuccess.invoke()) {
                                LogUtils.d(TAG, "onSuccess: all")
                                success.invoke(downloadMapPair)
                            } else {
                                fail.invoke(map, errorMsg)
                            }
                        }
                    }
                })
        }
    }

    /**
     * Every other image upload overload ends here. The listener is optional, so a null listener
     * simply receives no events.
     */
    fun upload(config: UploadConfig, onImageUploadListener: OnImageUploadListener? = null) {
        BaseUploadImageTaskManager.getInstance().uploadUgcImage(config, object : AbsTask.CallbackAdapter() {
            override fun onFail(task: AbsTask<*, *>?) {
                super.onFail(task)
                // The error text is the task exception's message, or null when there is no task or
                // exception.
                onImageUploadListener?.onFail(task?.exception?.message)
            }

            override fun onProgressChange(task: AbsTask<*, *>?, progress: Int, maxProgress: Int) {
                super.onProgressChange(task, progress, maxProgress)
                // Forwards the raw progress keyed by the config's file path. maxProgress is not
                // passed on, so the receiver sees values on the task's own scale.
                onImageUploadListener?.onProgress(config.filePath, progress)
                LogUtils.e("upload", "onProgressChange:$progress,$maxProgress")
            }


            override fun onSucceed(task: AbsTask<*, *>?) {
                super.onSucceed(task)
                // The task result is cast to a HashMap, and its image_url value is then cast to
                // String before it is passed on.
                val result = task?.result as HashMap<*, *>
                val url = result["image_url"]
                val remoteUrl = result["image_remote_url"]
                // A result without image_url is reported as a failure.
                if (url != null) {
                    onImageUploadListener?.onSuccess(config.filePath, url as String, remoteUrl as String?)
                } else {
                    onImageUploadListener?.onFail("no image_url in the result")
                }
            }
        })
    }


    fun upload(
        path: String,
        type: String,
        onImageUploadListener: OnImageUploadListener? = null
    ) {
        // Builds an UploadConfig from the path and the business type string.
        upload(UploadConfig(path, type), onImageUploadListener)
    }


    /**
     * Only onSuccess and onFail must be implemented. The other two methods default to doing
     * nothing.
     */
    interface OnImageUploadListener {
        fun onUrlPrepared(url: String) {}
        fun onProgress(localPath: String, progress: Int) {}
        fun onSuccess(localPath: String, url: String, remoteUrl: String?)
        fun onFail(error: String?)
    }
    /**
     * Called once per multi-media task, with the same signature for success and failure.
     */
    interface OnMultiMediaUploadListener {
        fun onUploadComplete(mediaBeans: List<MediaTaskBean>)
    }

}
