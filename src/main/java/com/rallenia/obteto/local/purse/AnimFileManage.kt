/*
 * Downloads animation files into a shared cache folder and reports their status. Each URL maps to
 * one file name made from an MD5 of the URL without its query. Because of that, download,
 * getFilePath and deleteErrorFile all agree on where a URL's file lives. A concurrent map of
 * active downloads, keyed by URL, stops a URL from being fetched twice and lets stopDownload pause
 * it, while registered listeners hear each start and finish. One lazily built instance is shared
 * through the companion object.
 */
package com.rallenia.obteto.local.purse

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import com.rallenia.obteto.common.utils.MD5Utils
import com.rallenia.obteto.local.MainApp
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class AnimFileManage private constructor() {
    private val downloader: FileDownloader by lazy {
        FileDownloader.getImpl()
    }

    private val tempFileDir: String by lazy {
        MainApp.getInstance().externalCacheDir?.absolutePath + "/animTemp"
    }

    /**
     * Maps each URL to the downloader's task id for downloads in flight; an entry exists from
     * start until completion, error, pause or stopDownload.
     */
    private val downloadMap by lazy {
        ConcurrentHashMap<String, Int>()
    }

    private val statusChangeListenerList: CopyOnWriteArrayList<DownloadStatusListener> by lazy {
        CopyOnWriteArrayList()
    }

    /**
     * Holds the last cache path requested for each targetId, written on every download call even
     * when nothing new is fetched.
     */
    val userLastPathMap: ConcurrentHashMap<String, String> by lazy {
        ConcurrentHashMap()
    }

    init {
        // Caps how many downloads the shared FileDownloader runs in parallel; this runs once
        // because the class is a singleton.
        downloader.setMaxNetworkThreadCount(5)
    }

    private fun checkFileExists(path: String) = File(path).exists()

    /**
     * Strips the query first, so URLs that differ only in their query share one file; e.g. a URL
     * ending in anim.svga?v=2 maps to tempFileDir/<MD5 of the part before ?>.svga.
     */
    private fun createFilePath(url: String): String {
        val removeSide = if (url.contains("?")) {
            url.substring(0, url.indexOf("?"))
        } else {
            url
        }
        val fileName = MD5Utils.encode(removeSide)
        val suffix = removeSide.substring(removeSide.lastIndexOf(".") + 1)
        return createFileDir(tempFileDir, "$fileName.$suffix")
    }

    private fun createFileDir(type: String, fileName: String): String {
        val file1 = File(type)
        if (!file1.exists()) {
            file1.mkdirs()
        }
        return "$type/$fileName"
    }

    private fun deleteFile(path: String) {
        val errorFile = File(path)
        if (errorFile.exists()) {
            errorFile.delete()
        }
    }

    private fun postStatusChange(url: String, isLoading: Boolean) {
        // The copy-on-write list lets listeners be added or cleared while a notification is in
        // progress.
        statusChangeListenerList.forEach {
            it.statusChange(url, isLoading)
        }
    }

    /**
     * clear all status listener
     */
    fun clearDownloadStatusChangeListener() {
        statusChangeListenerList.clear()
    }

    fun deleteErrorFile(url: String) {
        deleteFile(createFilePath(url))
    }

    fun download(
        targetId: String,
        url: String,
        completed: ((url: String, path: String) -> Unit)? = null,
        error: ((url: String) -> Unit)? = null
    ) {
        val path = createFilePath(url)
        userLastPathMap[targetId] = path
        // Starts nothing if the URL is already downloading or its file exists; an existing file
        // fires the completed callback, and an active download fires the error callback.
        if (!downloadMap.containsKey(url) && !checkFileExists(path)) {
            val downloadId = downloader.create(url)
                .setPath(path)
                .setListener(object : FileDownloadSampleListener() {
                    override fun completed(task: BaseDownloadTask) {
                        if (downloadMap.containsKey(url)) {
                            downloadMap.remove(url)
                        }
                        postStatusChange(url, false)
                        completed?.invoke(url, path)
                    }

                    override fun error(task: BaseDownloadTask?, e: Throwable?) {
                        if (downloadMap.containsKey(url)) {
                            downloadMap.remove(url)
                        }
                        postStatusChange(url, false)
                        // Removes the partial file so that a later download call does not find it
                        // and report completed for an unfinished download.
                        deleteFile(path)
                        error?.invoke(url)
                    }

                    override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                        if (downloadMap.containsKey(url)) {
                            downloadMap.remove(url)
                        }
                        postStatusChange(url, false)
                        deleteFile(path)
                        error?.invoke(url)
                    }

                    override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}
                }).start()
            // Recorded so that repeat calls for this URL skip starting again and stopDownload can
            // pause it by id.
            downloadMap[url] = downloadId
            postStatusChange(url, true)
        } else if (checkFileExists(path)) {
            completed?.invoke(url, path)
        } else {
            error?.invoke(url)
        }
    }

    /**
     * Builds the same path that download would use and returns it only once the file exists,
     * otherwise an empty string.
     */
    fun getFilePath(url: String): String {
        val path = createFilePath(url)
        return if (checkFileExists(path)) {
            path
        } else {
            ""
        }
    }

    /**
     * Adds rather than replaces; null is ignored, and the same listener can be added twice and
     * then gets each event twice.
     */
    fun setDownloadStatusChangeListener(statusChangeListener: DownloadStatusListener?) {
        statusChangeListener?.let {
            statusChangeListenerList.add(it)
        }
    }

    fun stopDownload(url: String) {
        if (downloadMap.containsKey(url)) {
            val id = downloadMap[url]
            id?.let {
                downloader.pause(id)
                downloadMap.remove(url)
                postStatusChange(url, false)
            }
        }
    }

    companion object {
        val instance: AnimFileManage by lazy {
            AnimFileManage()
        }
    }

}
