/*
 * Uploads local image files through StoryImageUploader and reports the outcome per file or per
 * batch. uploadWithConfig adapts the uploader's task callbacks to UploadListener, and uploadFile
 * and uploadAvatar build on it. uploadAvatar keeps its pending and finished results in the
 * object-level maps. The batch upload keeps its own map and counter and calls success or fail
 * once, when the last file finishes.
 */
package com.ralvifen.local.utils

import com.ralvifen.common.utils.LogUtils
import java.util.concurrent.atomic.AtomicInteger
import unnamed.StoryImageUploader
import unnamed.UploadConfig
import unnamed.UploadTask

object ImageUploadUtils {

    /**
     * downloadUrls holds the avatar path with null until its url arrives. completedUrls is the
     * copy handed to the success callback.
     */
    val downloadUrls = mutableMapOf<String, String?>()
    val completedUrls = mutableMapOf<String, String?>()
    /**
     * True only when every value is non-null and non-empty. An empty map gives true.
     */
    private val isAllDownloadSuccess = {
        var allSuccess = true
        downloadUrls.values.forEach {
            if (it.isNullOrEmpty()) {
                allSuccess = false
            }
        }
        allSuccess
    }

    interface UploadListener {
        fun onProgress(progress: Int) {}
        fun onSuccess(localPath: String, url: String)
        fun onFail(error: String?)
    }

    /**
     * 通用的上传图片或者头像
     */
    fun uploadWithConfig(config: UploadConfig, listener: UploadListener?) {

        // Each override calls super first and then forwards to the listener, if one is given.
        StoryImageUploader.getInstance().upload(config, object : UploadTask.Callback() {
            override fun onProgressChange(task: UploadTask<*, *>?, progress: Int, total: Int) {
                super.onProgressChange(task, progress, total)
                listener?.onProgress(progress)
                LogUtils.e("upload", "onProgressChange:$progress,$total")
            }

            override fun onFail(task: UploadTask<*, *>?) {
                super.onFail(task)
                listener?.onFail(task?.exception?.message)
            }

            override fun onSuccess(task: UploadTask<*, *>?) {
                super.onSuccess(task)
                // The result is read as a map keyed by "image_url". If the key is missing, the
                // method returns without calling either listener method.
                val url = (task?.result as HashMap<*, *>)["image_url"] ?: return
                listener?.onSuccess(config.path, url as String)
            }
        })
    }

    /**
     * 简化版调用
     */
    fun uploadFile(path: String, type: String, uploadListener: UploadListener?) {
        uploadWithConfig(UploadConfig(path, type), uploadListener)
    }

    /**
     * upload Avatar path
     */
    fun uploadAvatar(path: String, success: (Map<String, String?>) -> Unit, fail: (Map<String, String?>, msg: String) -> Unit) {

        downloadUrls[path] = null
        ImageUploadUtils.uploadFile(path, "user-avatar", object : ImageUploadUtils.UploadListener {
            override fun onSuccess(localPath: String, url: String) {
                downloadUrls[localPath] = url
                // Copies the results into completedUrls before clearing downloadUrls, so the map
                // passed to success stays filled until the next avatar upload.
                completedUrls.clear()
                completedUrls.putAll(downloadUrls)
                downloadUrls.clear()
                success.invoke(completedUrls)
            }

            override fun onFail(error: String?) {
                completedUrls.clear()
                downloadUrls.clear()
                val msg = "path=$path,error=$error"
                // downloadUrls was just cleared, so fail receives an empty map. Only msg carries
                // the path and the error.
                fail.invoke(downloadUrls, msg)
            }
        })
    }

    /**
     * 多图批量上传，等待所有请求完成后统一回调
     * @param pathList 需要上传的本地路径列表
     * @param success 所有图片成功后的回调
     * @param fail 任意一个失败时的回调
     * @param isAvatar 是否头像类型上传
     */
    fun upload(
        pathList: ArrayList<String>,
        success: (Map<String, String?>) -> Unit,
        fail: (Map<String, String?>, msg: String) -> Unit,
        isAvatar: Boolean = false
    ) {
        // Duplicate paths collapse into one key, so only distinct paths are uploaded and counted.
        // An empty list starts no upload and never calls success or fail.
        val downloadMap = mutableMapOf<String, String?>()
        pathList.forEach { path ->
            downloadMap[path] = null
        }

        // For example, with 3 paths each callback decrements the counter, and the third makes it
        // 0, so isDone becomes true.
        val size = AtomicInteger(downloadMap.size)
        val isDone = { size.get() == 0 }
        val isAllDownloadSuccess = {
            var allSuccess = true
            downloadMap.values.forEach {
                if (it.isNullOrEmpty()) {
                    allSuccess = false
                }
            }
            allSuccess
        }

        var errorMessage = ""

        // 开始多图上传
        for (path in downloadMap.keys) {
            val uploadKey = if (isAvatar) "user-avatar" else "story-uimage"
            uploadFile(path, uploadKey, object : UploadListener {
                override fun onSuccess(localPath: String, url: String) {
                    size.getAndDecrement()
                    downloadMap[localPath] = url
                    if (isDone()) {
                        // If an earlier file failed, its value is still null. The last callback
                        // then calls fail with the partial map and the collected errors.
                        if (isAllDownloadSuccess()) {
                            success.invoke(downloadMap)
                        } else {
                            fail.invoke(downloadMap, errorMessage)
                        }
                    }
                }

                override fun onFail(error: String?) {
                    size.getAndDecrement()
                    LogUtils.d("ImageUploadUtils", "onFail: path=$path,error=$error")
                    // Each failure appends its text, so fail receives the errors from every failed
                    // path together.
                    errorMessage += "path=$path,error=$error"
                    if (isDone()) {
                        fail.invoke(downloadMap, errorMessage)
                    }
                }
            })
        }
    }


}
