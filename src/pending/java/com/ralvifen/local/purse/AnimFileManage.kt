/*
 * Downloads files by URL into a cache subfolder and tells registered observers when a URL starts
 * or stops downloading. Each file is named by an MD5 of its URL without the query string. The
 * single instance records in-flight URLs in downloadMap, so a request for a URL that is in flight
 * or already on disk is rejected through onError instead of starting again. Every task end
 * (completion, error or pause) removes the URL from the map and notifies observers with false;
 * error and pause also delete the partial file.
 */
package com.ralvifen.local.purse

import com.ralvifen.common.utils.MD5Utils
import com.ralvifen.local.MainApp
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.DownloadListener
import unnamed.DownloadTask
import unnamed.Downloader
import unnamed.StatusChangeListener

/**
 * 下载管道
 */
class AnimFileManage private constructor() {

    private val downloader by lazy { Downloader.getInstance() }

    // 文件临时目录
    private val tempFileDir by lazy {
        "${MainApp.getApp().externalCacheDir?.absolutePath}/animTemp"
    }

    // 下载中的 url 与任务 id
    private val downloadMap by lazy {
        ConcurrentHashMap<String, Int>()
    }

    // 下载状态观察者
    private val statusChangeListenerList by lazy {
        CopyOnWriteArrayList<StatusChangeListener>()
    }

    private val userLastPathMap by lazy { ConcurrentHashMap<String, String>() }

    init {
        // Caps the shared downloader at five concurrent threads; this runs once, when the
        // singleton is created.
        downloader.setMaxThreadCount(5)
    }

    private fun fileExists(path: String): Boolean {
        return File(path).exists()
    }

    private fun deleteFile(path: String) {
        val file = File(path)
        if (file.exists()) {
            file.delete()
        }
    }

    private fun notifyStatusListeners(url: String, isDownloading: Boolean) {
        // CopyOnWriteArrayList lets listeners be added or cleared while this loop runs without a
        // ConcurrentModificationException.
        statusChangeListenerList.forEach {
            it.onStatusChanged(url, isDownloading)
        }
    }

    private fun buildLocalPath(url: String): String {
        var tempUrl = url
        if (tempUrl.contains("?")) {
            val index = tempUrl.indexOf("?")
            tempUrl = tempUrl.substring(0, index)
        }
        val fileName = "${MD5Utils.encode(tempUrl)}.${tempUrl.substring(tempUrl.lastIndexOf(".") + 1)}"
        val fileDir = File(tempFileDir)
        if (!fileDir.exists()) {
            fileDir.mkdirs()
        }
        return "$tempFileDir/$fileName"
    }

    companion object {
        /**
         * Lazily built shared instance; the private constructor makes every caller use the same
         * maps and listener list.
         */
        val instance by lazy { AnimFileManage() }
    }

    fun clearStatusListeners() {
        statusChangeListenerList.clear()
    }

    fun addStatusChangeListener(listener: StatusChangeListener?) {
        if (null != listener) {
            statusChangeListenerList.add(listener)
        }
    }

    fun getCachedPath(url: String): String {
        val localPath = buildLocalPath(url)
        // Returns an empty string rather than null when the file is not on disk, so callers must
        // test for emptiness.
        val result = if (!fileExists(localPath)) "" else localPath
        return result
    }

    fun download(targetId: String, url: String, onSuccess: ((String, String) -> Unit)?, onError: ((String) -> Unit)?) {
        val localPath = buildLocalPath(url)
        userLastPathMap[targetId] = localPath
        // A task starts only when the URL is not in flight and its file is not cached. Otherwise
        // onError fires at once, even when the file already exists, so callers that want a cached
        // file should check getCachedPath first.
        if (!downloadMap.containsKey(url) && !fileExists(localPath)) {
            val task = downloader.create(url)
            task.setPath(localPath)
            task.setListener(object : DownloadListener {
                override fun completed(task: DownloadTask) {
                    if (downloadMap.containsKey(url)) {
                        downloadMap.remove(url)
                    }
                    notifyStatusListeners(url, false)
                    onSuccess?.invoke(url, localPath)
                }

                override fun error(task: DownloadTask?, error: Throwable?) {
                    if (downloadMap.containsKey(url)) {
                        downloadMap.remove(url)
                    }
                    notifyStatusListeners(url, false)
                    deleteFile(localPath)
                    onError?.invoke(url)
                }

                // A pause is handled like an error: the partial file is deleted and onError fires,
                // so the task does not resume from the bytes already fetched.
                override fun paused(task: DownloadTask?, soFarBytes: Int, totalBytes: Int) {
                    if (downloadMap.containsKey(url)) {
                        downloadMap.remove(url)
                    }
                    notifyStatusListeners(url, false)
                    deleteFile(localPath)
                    onError?.invoke(url)
                }

                override fun progress(task: DownloadTask?, soFarBytes: Int, totalBytes: Int) {
                }
            })
            val downloadId = task.start()
            // This entry marks the URL as in flight until one of the listener callbacks removes
            // it.
            downloadMap[url] = downloadId
            notifyStatusListeners(url, true)
        } else {
            onError?.invoke(url)
        }
    }
}
