/*
 * Downloads Unity material files into a folder per id under the image save directory, and skips
 * any id whose folder already holds a matching ".hash" marker and no ".temp" file.
 * getUnityMaterial builds and starts one DownloadTask, checks the finished file's md5, writes the
 * hash marker and reports through a DownloadListener. When the download library calls warn for a
 * task, that task's listener is added to the shared warnMap under its url and then receives that
 * url's progress, completion or error. downloadMultitask calls getUnityMaterial for every map
 * entry, updates each MultitaskData as callbacks arrive, averages progress, and calls success once
 * every entry is SUCCESS.
 */
package com.ralvifen.local.unity.material

import com.ralvifen.common.utils.LogUtils
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import unnamed.ApplicationHolder
import unnamed.DownloadCallback
import unnamed.DownloadManager
import unnamed.DownloadTask
import unnamed.FileHelper
import unnamed.ImageSaver
import unnamed.Md5Helper

class MultitaskDownload {

    /**
     * Mutable state for one entry: the md5 default "0" turns the md5 check off, status starts at
     * LOADING, progress runs 0 to 100, locale gets the downloaded path, and task holds the started
     * task or null when nothing was started.
     */
    data class MultitaskData (val id:String?, val url: String?,
                              val md5: String? = "0",
                              val extra:Any? = null,
                              var status: DownLoadStatus = DownLoadStatus.LOADING,
                              var progress: Int = 0,
                              var locale: String? = null,
                              var task: DownloadTask? = null,
                              var isUpdate: Boolean = true)


    interface DownloadListener {
        fun onSuccess(id: String, path: String, isUpdate: Boolean)
        fun onProgress(id: String, progress: Int)
        fun onFailed(id: String?)
    }

    /**
     * Returns null when the id is skipped as up to date or when there is no file name, and
     * otherwise returns the task it started; the listener may already have been called before the
     * method returns.
     */
    fun getUnityMaterial(
        id: String?,
        url: String?,
        md5: String?,
        listener: DownloadListener
    ): DownloadTask? {
        LogUtils.v("MultitaskDownload", "id=${id},url=${url},md5=${md5}")
        if (id.isNullOrEmpty()) {
            LogUtils.w("MultitaskDownload","getUnityMaterial: id is empty")
            listener.onFailed(id)
        }

        if (url.isNullOrEmpty()) {
            LogUtils.w("MultitaskDownload","getUnityMaterial: url is empty")
            listener.onFailed(id)
        }

        val context = ApplicationHolder.get().applicationContext
        val path =
            "${ImageSaver.getSaveDir(context)}${File.separator}unityMaterial"
        val dirFile = File(path)
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
        val idDir = File(dirFile, id.toString())
        // Takes the text after the last slash, so "a/b/c.bundle" gives "c.bundle"; a url without a
        // slash gives the whole url, because lastIndexOf returns -1 and the substring starts at 0.
        val fileName = url?.substring(url.lastIndexOf("/") + 1)
        if (idDir.exists()) {
            // skip only when the hash file exists and no temp file is left
            val filterHashNames = idDir.list { _, name ->
                name.endsWith(".hash")
            }
            // The marker name is compared in lower case, so the id counts as done only if its
            // folder holds "<md5 in lower case>.hash" and, checked next, no ".temp" file.
            var upgrade = filterHashNames?.contains("$md5.hash".toLowerCase(Locale.getDefault())) ?: false
            if (upgrade) {
                val tmpList = idDir.list { _, name ->
                    name.endsWith(".temp")
                }
                upgrade = tmpList.isNullOrEmpty()
            }
            if (upgrade) {
                LogUtils.i("MultitaskDownload","----- hash code is same, skip  ---- ")
                id?.let { listener.onSuccess(it, File(idDir, fileName).absolutePath, false) }
                return null
            } else {
                LogUtils.w("MultitaskDownload","----- hash code is different, upgrade  $idDir ---- MD5=$md5")
                if (idDir.exists()) {
                    // When any marker is present, the whole id folder is removed so the new file
                    // does not sit beside old content.
                    if (!filterHashNames.isNullOrEmpty()) {
                        try {
                            FileHelper.deleteDir(idDir)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    } else {
                        idDir.listFiles()?.forEach {
                            if (it.name.endsWith(".hash")) {
                                LogUtils.d("MultitaskDownload","delete list: ${it.path}")
                                it.delete()
                            }
                        }
                    }
                }
            }
        }

        if (fileName == null) return null
        val targetFile = File(idDir, fileName)
        val downLoadPath = targetFile.absolutePath

        // Three automatic retries happen inside the task before error is reported.
        val task = DownloadManager.getInstance().create(url)
        task.setPath(downLoadPath)
        task.setAutoRetryTimes(3)
        task.setListener(object : DownloadCallback() {
                override fun pending(ee: DownloadTask?, soFar: Int, total: Int) {}
                override fun paused(ee: DownloadTask?, soFar: Int, total: Int) {}
                override fun completed(ee: DownloadTask?) {
                    // The md5 is taken from the file on disk, after the task reports that it
                    // finished.
                    val actualMd5 = Md5Helper.generateMD5(targetFile).toLowerCase(Locale.getDefault())
                    // The check runs only when an md5 was given and is not "0", and case is
                    // ignored; on a mismatch the file is deleted and error() runs, so the caller
                    // and any parked listeners get onFailed.
                    if (md5 != null && md5 != "0" && !actualMd5.equals(md5, ignoreCase = true)) {
                        LogUtils.w("MultitaskDownload","FileDownloader md5 mismatch: url=${ee?.url} expected=$md5 actual=$actualMd5")
                        targetFile.delete()
                        error(ee, IOException("md5 mismatch: expected=$md5 actual=$actualMd5"))
                        return
                    }
                    // The marker is named after the expected md5, or after the computed md5 when
                    // none was given, which lets the next call skip this id.
                    val md5fix = md5 ?: actualMd5
                    // create hash marker when download success
                    val file = File(idDir, "$md5fix.hash")
                    if (!file.exists()) {
                        try {
                            file.mkdirs()
                            file.createNewFile()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // The caller is told first; each parked listener then gets onSuccess with this
                    // call's id and path, not with an id of its own.
                    id?.let { listener.onSuccess(it, downLoadPath,true) }
                    // notify listeners of duplicate tasks for the same url
                    warnMap[ee?.url]?.let { listeners ->
                        listeners.forEach { l ->
                            id?.let { l.onSuccess(it, downLoadPath,true) }
                        }
                        // The entry is removed so a later download of the same url starts with no
                        // parked listeners.
                        warnMap.remove(ee?.url)
                        LogUtils.d("MultitaskDownload","FileDownloader warnMap completed: ${ee?.url} size:${warnMap.size}")
                    }
                }

                override fun error(ee: DownloadTask?, e: Throwable?) {
                    LogUtils.e("MultitaskDownload","FileDownloader error: url=${ee?.url}", e)
                    // Runs both for download errors and for md5 mismatches sent here from
                    // completed().
                    listener.onFailed(id)
                    warnMap[ee?.url]?.let { listeners ->
                        listeners.forEach { l ->
                            l.onFailed(id)
                        }
                        warnMap.remove(ee?.url)
                        LogUtils.d("MultitaskDownload","FileDownloader warnMap error: ${ee?.url} size:${warnMap.size}")
                    }
                }

                // Parks this call's listener under the url, so it shares the progress and result
                // of the task that owns that url.
                override fun warn(ee: DownloadTask?) {
                    ee?.url?.let {
                        if(warnMap[it] == null){
                            warnMap[it] = arrayListOf(listener)
                        }else{
                            warnMap[it]?.add(listener)
                        }
                        LogUtils.w("MultitaskDownload","FileDownloader warn: ${ee.url} size:${warnMap.size}")
                    }
                }

                override fun progress(ee: DownloadTask?, soFar: Int, total: Int) {
                    // Percent of bytes received, so 512 of 2048 gives 25.
                    val progress = (soFar.toFloat() / total * 100).toInt()
                    id?.let { listener.onProgress(it, progress)  }
                    warnMap[ee?.url]?.forEach {l->
                        id?.let { l.onProgress(it, progress)  }
                    }
                }
            })
        task.start()
        return task
    }

    /**
     * An empty map calls failed(null) at once, and a null map starts nothing and reports nothing.
     */
    fun downloadMultitask(
        data: Map<String, MultitaskData>?,
        success: ((Map<String, MultitaskData>) -> Unit),
        failed: ((MultitaskData?) -> Unit),
        downloadProgress: ((progress:Int) -> Unit) = {}) {
        if (data != null && data.isEmpty()) {
            LogUtils.e("MultitaskDownload","downloadMultitask map is null")
            failed(null)
            return
        }
        LogUtils.d("MultitaskDownload","downloadMultitask: begin download -> size=${data?.size}")

        // Gives each entry the same weight, so with three entries at 100, 50 and 0 the total is
        // 33.3 + 16.7 + 0 = 50.
        val calculateProgress = {
            var totalDownProgress = 0f
            data?.forEach {
                totalDownProgress += (1f / data.size) * it.value.progress
            }
            LogUtils.d("MultitaskDownload","calculateProgress: percent=${totalDownProgress}")
            downloadProgress(totalDownProgress.toInt())
        }

        data?.forEach { map ->
            LogUtils.d("MultitaskDownload","download task id:${map.key} url:${map.value.url}")
            // Entries already on disk call onSuccess before this call returns, so they are marked
            // SUCCESS while later entries are still LOADING.
            map.value.task = getUnityMaterial(map.key, map.value.url, map.value.md5, object :DownloadListener{
                override fun onSuccess(id: String, path: String, isUpdate:Boolean) {
                    LogUtils.d("MultitaskDownload","download singleSuccess id:$id path:$path")
                    map.value.status = DownLoadStatus.SUCCESS
                    map.value.locale = path
                    map.value.progress = 100
                    map.value.isUpdate = isUpdate

                    // The progress figure is refreshed before the completion check, so the total
                    // can reach 100 before success is called.
                    calculateProgress()
                    //check status
                    var isSucess = true
                    var downloadSuccess = 0
                    data.forEach {
                        if (it.value.status != DownLoadStatus.SUCCESS) {
                            isSucess = false
                        } else {
                            downloadSuccess++
                        }
                    }
                    LogUtils.d("MultitaskDownload","singleSuccess: download success size=$downloadSuccess,result=$isSucess")
                    if (isSucess){
                        success(data)
                    }
                }

                override fun onProgress(id: String, progress: Int) {
                    LogUtils.d("MultitaskDownload","download singleProgress id:$id progress:$progress")
                    // Progress that arrives after success is ignored, so an entry's 100 is never
                    // lowered again.
                    if (map.value.status != DownLoadStatus.SUCCESS){
                        map.value.progress = progress
                        calculateProgress()
                    }
                }

                override fun onFailed(id: String?) {
                    LogUtils.d("MultitaskDownload","download singleFailed id:$id")
                    // Passes the entry stored under this id, or null if the id is null or not in
                    // the map; every failing entry calls failed separately.
                    failed(data[id])
                }
            })
        }
    }

    /**
     * warnMap lives in the companion object, so all instances share it; entries are added in warn
     * and removed in completed or error.
     */
    companion object{
        // listeners of tasks that were reported as duplicates, keyed by url
        val warnMap = ConcurrentHashMap<String,ArrayList<DownloadListener>>()
    }

}
