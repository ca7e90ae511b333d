/*
 * Runs update work on ThreadPool. checkUpdate sends a GET with the caller's parameters. download
 * fetches a file, checks its MD5, and then either unzips it into tempDir or copies it to tempDir
 * or targetPath. It reports every outcome through ManagerDownloadCallback. The downloaded file is
 * removed after a successful unzip or after the copy branch, and it stays on disk when the MD5
 * check or the unzip fails.
 */
package com.rallenia.obteto.xarc.xbase.update

import android.content.Context
import androidx.annotation.RequiresApi
import com.rallenia.obteto.xarc.xbase.ILogger
import com.rallenia.obteto.xarc.xbase.net.HttpCallback
import com.rallenia.obteto.xarc.xbase.net.HttpHelper
import com.rallenia.obteto.xarc.xbase.utils.ThreadPool
import com.rallenia.obteto.xarc.xbase.utils.Zip
import com.rallenia.obteto.xarc.xbase.utils.fs.DirCopy
import com.rallenia.obteto.xarc.xbase.utils.fs.DirDelete
import com.rallenia.obteto.xarc.xbase.utils.Sign
import java.io.File

class Manager(
    internal val context: Context,
    private val logger: ILogger,
    private val online: Boolean // 是否为线上
) {

    private fun getHost(): String {
        return ""
    }

    /** 检查更新 */
    fun checkUpdate(map: Map<String, Any?>, httpCallback: HttpCallback) {
        // The query map is passed through unchanged, and results reach the caller only through
        // httpCallback.
        ThreadPool.execute {
            HttpHelper.doGet(logger, getHost(), map, httpCallback)
        }
    }

    fun init(versionListener: IVersionListener): String {
        return ""
    }

    internal fun download(
        url: String,
        src: String,
        fileName: String,
        tempDir: String,
        unzip: Boolean,
        md5: String?,
        targetPath: String?,
        downloadCallback: ManagerDownloadCallback
    ) {
        ThreadPool.execute {
            // XFile creates any missing parent directories and an empty file at src/fileName
            // before the file is handed to doDownload.
            val file = XFile("$src/$fileName").create()!!
            HttpHelper.doDownload(logger, url, file, object : HttpCallback() {
                @RequiresApi(24)
                override fun onSucess(result: String) {
                    // This fires before verification, so listeners learn of the raw file even when
                    // the MD5 check later fails.
                    downloadCallback.onDownloadFileSuccess(file)
                    // 文件下载完成后，先校验md5
                    if (Sign.verifyMd5File(file, md5)) {
                        if (unzip) {
                            var unzipFile: File? = null
                            // Any exception from unzipping is swallowed and leaves unzipFile null.
                            // That null is reported as onUnZipFail, and the archive is kept.
                            try {
                                unzipFile = Zip(context).UnZip(file).to(tempDir)
                            } catch (e: Exception) {
                            }
                            if (unzipFile == null) {
                                downloadCallback.onUnZipFail()
                            } else {
                                downloadCallback.onTempFileSuccess(unzipFile)
                                DirDelete(context).remove(file)
                            }
                        } else {
                            // A null or empty targetPath copies into tempDir and reports
                            // onTempFileSuccess; a non-empty one copies there and reports
                            // onExternalFileSuccess.
                            if (targetPath.isNullOrEmpty()) {
                                XFile(tempDir).create()?.let {
                                    DirCopy(context).copyfile(file, it)
                                    downloadCallback.onTempFileSuccess(it)
                                }
                            } else {
                                XFile(targetPath).create()?.let {
                                    DirCopy(context).copyfile(file, it)
                                    downloadCallback.onExternalFileSuccess(it)
                                }
                            }
                            DirDelete(context).remove(file)
                        }
                    } else {
                        downloadCallback.verifyMd5Fail()
                    }

                }

                /**
                 * 下载失败
                 */
                override fun onFail(msg: String) {
                    // Both failure paths collapse into onFail, which drops the message and the
                    // exception.
                    downloadCallback.onFail()
                }

                override fun onError(exception: Exception) {
                    downloadCallback.onFail()
                }

                /**
                 * 更新进度
                 */
                override fun onProgress(proess: Int, total: Int) {
                    downloadCallback.onProgress(proess, total)
                }
            })
        }
    }


}
