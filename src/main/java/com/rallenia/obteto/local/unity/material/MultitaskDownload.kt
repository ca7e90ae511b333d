/*
 * Downloads a map of files into one cache folder per id and reports their combined progress,
 * reusing a folder when it holds a marker named after the expected md5 and no ".temp" file.
 * downloadMultitask passes each entry to download with a callback that writes the status, path,
 * progress and isUpdate back into that entry's MultitaskData, recomputes the averaged progress and
 * calls success once every entry is SUCCESS. download either reports a cached hit at once or
 * starts a FileDownloader task whose listener checks the md5, writes the marker and notifies.
 * Callbacks for a url that reach the listener's warn event are parked in the shared warnMap and
 * get the same progress, success or failure until that url's entry is removed.
 */
package com.rallenia.obteto.local.unity.material

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.util.FileDownloadHelper
import com.rallenia.obteto.common.utils.LogUtils
import utils.EncryptUtils
import utils.FileUtils
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps no per-instance state; every instance shares warnMap through the companion.
 */
class MultitaskDownload {


    companion object {
        private const val TAG = "MultitaskDownload"
        /**
         * Keyed by task url; each list gathers the callbacks passed to download calls whose tasks
         * reached warn, and the entry is removed once that url's task completes or errors.
         */
        internal val warnMap = ConcurrentHashMap<String, ArrayList<FileDownLoaderCallback>>()
    }

    /**
     * isUpdate is true when the file was just downloaded and false when a cached copy was reused.
     */
    interface FileDownLoaderCallback {
        fun singleSuccess(id: String, path: String, isUpdate: Boolean)
        fun singleProgress(id: String, progress: Int)
        fun singleFailed(id: String?)
    }

    /**
     * Returns null when the cached copy is reused or the url has no file name; otherwise returns
     * the started task. An empty id or url reports failure and returns null.
     */
    private fun download(
        id: String?,
        url: String?,
        md5: String? = "0",
        callback: FileDownLoaderCallback
    ): BaseDownloadTask? {
        LogUtils.v(TAG, "id=$id,url=$url,md5=$md5")
        // An empty id or url is reported through the callback before any task exists, so the
        // caller hears of it before download returns.
        if (id.isNullOrEmpty()) {
            LogUtils.w(TAG, "getUnityMaterial: id is empty")
            callback.singleFailed(id)
            return null
        }
        if (url.isNullOrEmpty()) {
            LogUtils.w(TAG, "getUnityMaterial: url is empty")
            callback.singleFailed(id)
            return null
        }
        val context = FileDownloadHelper.getAppContext().applicationContext
        val unityMaterial =
            FileUtils.getDiskCachePath(context!!) + File.separator + "unityMaterial"
        val dir = File(unityMaterial)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        var skipDownload = false
        val idDir = File(dir, id.toString())
        // The file name is the url text after the last slash, e.g. "a/b/model.bundle" gives
        // "model.bundle"; any query text stays in the name.
        val saveName = url?.let { it.substring(it.lastIndexOf("/") + 1) }
        if (idDir.exists()) {
            //检查hash是否存在
            val list = idDir.list { _, name ->
                name.endsWith(".hash")
            }
            // The marker is looked up in lower case, so md5 "AB12" matches "ab12.hash"; the
            // default "0" looks for "0.hash".
            var hashSame = list?.contains((md5 + ".hash").lowercase(Locale.getDefault()))
                ?: false
            if (hashSame) {
                //检查临时文件是否存在
                val tempList = idDir.list { _, name ->
                    name.endsWith(".temp")
                }
                // A leftover ".temp" file marks an unfinished download, so the cached copy is not
                // reused even when the marker matches.
                if (tempList?.isNotEmpty() == true) {
                    hashSame = false
                }
            }
            if (hashSame) {
                LogUtils.i(TAG, "----- hash code is same, skip  ---- ")
                skipDownload = true
                id?.let {
                    //定义的下载到本地的文件名称
                    val absolutePath = File(idDir, saveName).absolutePath
                    callback.singleSuccess(id, absolutePath, false)
                }
            } else {
                LogUtils.w(
                    TAG,
                    "----- hash code is different, upgrade  $idDir ---- MD5=$md5"
                )
                if (idDir.exists()) {
                    if (list != null && list.isNotEmpty()) {
                        //删除文件夹内的全部文件
                        try {
                            // With a stale marker present, every file in the folder is removed
                            // before downloading again; an IOException is only printed and the
                            // download still goes ahead.
                            org.apache.commons.io.FileUtils.cleanDirectory(idDir)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } else {
                        //只删除以 .hash 结尾的文件
                        idDir.listFiles()?.forEach { file ->
                            val name = file.name
                            if (name.endsWith(".hash")) {
                                LogUtils.d(TAG, "delete list: ${file.path}")
                                file.delete()
                            }
                        }
                    }
                }
            }
        }
        if (skipDownload) {
            return null
        }
        saveName ?: return null
        val taskFile = File(idDir, saveName)
        val absolutePath = taskFile.absolutePath
        val task = FileDownloader.getImpl().create(url).setPath(absolutePath)
        // The library retries a failed transfer up to three times before error is called.
        task.setAutoRetryTimes(3)
        task.setListener(object : FileDownloadListener() {
                override fun warn(task: BaseDownloadTask?) {
                    task?.url?.let {
                        // The first warn for a url creates its list and later ones append to it.
                        if (warnMap[it] == null) {
                            warnMap[it] = arrayListOf(callback)
                        } else {
                            warnMap[it]?.add(callback)
                        }
                        LogUtils.w(
                            TAG,
                            "FileDownloader warn: ${task.url} size:${warnMap.size}"
                        )
                    }

                }

                override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {

                }

                override fun progress(
                    task: BaseDownloadTask?,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {
                    // Progress is a whole percentage, e.g. 512 of 2048 bytes gives 25.
                    val progress = ((soFarBytes.toFloat() / totalBytes) * 100).toInt()
                    id?.let {
                        callback.singleProgress(id, progress)
                    }
                    // Parked callbacks are told this download's id, not the id they were
                    // registered with.
                    warnMap[task?.url]?.forEach { callback ->
                        id?.let {
                            callback.singleProgress(id, progress)
                        }
                    }
                }

                // The owning callback fails first, then every parked callback for the url, and the
                // url's entry is dropped.
                override fun error(task: BaseDownloadTask?, e: Throwable?) {
                    LogUtils.e(TAG, "FileDownloader error: url=${task?.url}", e)
                    callback.singleFailed(id)
                    warnMap[task?.url]?.let { callbacks ->
                        callbacks.forEach { callback ->
                            callback.singleFailed(id)
                        }
                        warnMap.remove(task?.url)
                        LogUtils.d(
                            TAG,
                            "FileDownloader warnMap error: ${task?.url} size:${warnMap.size}"
                        )
                    }
                }

                override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                }

                override fun completed(task: BaseDownloadTask?) {
                    val actualMd5 = EncryptUtils.generateMD5(taskFile)?.lowercase(Locale.getDefault())
                    // Verification is skipped when md5 is null, empty or "0"; on a mismatch the
                    // file is deleted and the failure goes through error, so parked callbacks fail
                    // too.
                    if (!md5.isNullOrEmpty() && md5 != "0" && !md5.equals(actualMd5, ignoreCase = true)) {
                        taskFile.delete()
                        error(task, IOException("MD5 mismatch: expected=$md5 actual=$actualMd5"))
                        return
                    }
                    // The marker is named after the expected md5 in lower case when one is given,
                    // so the next call finds it by that value.
                    val fileMd5 = (md5 ?: actualMd5)?.lowercase(Locale.getDefault())
                    val file = File(idDir, "$fileMd5.hash")
                    if (!file.exists()) {
                        try {
                            file.mkdirs()
                            file.createNewFile()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // isUpdate is true because the file was just fetched rather than taken from
                    // the cache.
                    id?.let {
                        callback.singleSuccess(id, absolutePath, true)
                    }
                    warnMap[task?.url]?.let { callbacks ->
                        callbacks.forEach { callback ->
                            id?.let {
                                callback.singleSuccess(id, absolutePath, true)
                            }
                        }
                        // The url's entry is removed only after all parked callbacks are told of
                        // success.
                        warnMap.remove(task?.url)
                        LogUtils.d(
                            TAG,
                            "FileDownloader warnMap completed: ${task?.url} size:${warnMap.size}"
                        )
                    }
                }
            })
        // The task is returned so the caller can keep it in MultitaskData.task.
        task.start()
        return task
    }

    /**
     * Multitask download
     *
     * @param tasks 所有需要下载的任务
     * @param success 所以任务下载成功后的回调
     * @param failed 任一任务下载失败
     * @param downloadProgress 整体任务下载的进度
     */
    fun downloadMultitask(
        tasks: Map<String, MultitaskData>?,
        success: (Map<String, MultitaskData>) -> Unit,
        failed: (MultitaskData?) -> Unit,
        downloadProgress: (Int) -> Unit = {}
    ) {
        // A null or empty map is reported as a failure.
        if (tasks.isNullOrEmpty()) {
            LogUtils.e(TAG, "downloadMultitask map is null")
            failed(null)
            return
        }

        LogUtils.d(TAG, "downloadMultitask: begin download -> size=${tasks?.size}")
        //下载进度的计算器
        val calculateProgress = {
            var totalProgress = 0f
            tasks?.entries?.forEachIndexed { _, mutableEntry ->
                totalProgress += mutableEntry.value.progress * (1f / tasks.size)
            }
            LogUtils.d(TAG, "calculateProgress: percent=${totalProgress}")
            downloadProgress(totalProgress.toInt())
        }

        //遍历下载所有的任务
        tasks?.entries?.forEachIndexed { index, mutableEntry ->
            val id = mutableEntry.key

            val value = mutableEntry.value

            LogUtils.d(TAG, "download task id:$id url:${value.url}")
            // download can call back before it returns, on a cached hit or an empty id or url, so
            // success or failure may fire before value.task is assigned.
            val task = download(id, value.url, value.md5, object : FileDownLoaderCallback {
                override fun singleSuccess(id: String, path: String, isUpdate: Boolean) {
                    LogUtils.d(TAG, "download singleSuccess id:$id path:$path")
                    value.status = DownLoadStatus.SUCCESS
                    value.locale = path
                    // Forcing 100 lets a reused cached entry count fully in the averaged progress.
                    value.progress = 100
                    value.isUpdate = isUpdate
                    // Each entry weighs 1/size, e.g. three entries at 100, 50 and 0 give 33.3 +
                    // 16.7 + 0 = 50.
                    calculateProgress()
                    var result = true
                    var size = 0
                    // Every entry is rechecked, so success fires from whichever singleSuccess
                    // finds all entries SUCCESS.
                    tasks?.entries?.forEach {
                        if (it.value.status != DownLoadStatus.SUCCESS) {
                            result = false
                        } else {
                            size++
                        }
                    }
                    LogUtils.d(TAG, "singleSuccess: download success size=${size},result=$result")
                    if (result) {
                        success(tasks)
                    }
                }

                override fun singleProgress(id: String, progress: Int) {
                    LogUtils.d(TAG, "download singleProgress id:$id progress:$progress")
                    // Progress is ignored after success so a late progress event cannot pull the
                    // entry below 100.
                    if (value.status != DownLoadStatus.SUCCESS) {
                        value.progress = progress
                        calculateProgress()
                    }
                }

                override fun singleFailed(id: String?) {
                    LogUtils.d(TAG, "download singleFailed id:$id")
                    // Each failing entry calls failed on its own; the other downloads keep
                    // running.
                    failed(tasks?.get(id))
                }

            })
            // task stays null for a cached hit, an empty id or url, or a url with no file name.
            value.task = task
        }
    }

    /**
     * The caller fills id, url, md5 and extra; status, progress, locale (the local file path),
     * task and isUpdate are written by the download callbacks, and md5 "0" turns off verification.
     */
    data class MultitaskData(
        val id: String?,
        val url: String?,
        val md5: String? = "0",
        val extra: Any? = null,
        //以下为自动
        var status: DownLoadStatus = DownLoadStatus.LOADING,
        var progress: Int = 0,
        var locale: String? = null,
        var task: BaseDownloadTask? = null,
        var isUpdate: Boolean = true
    )
}
