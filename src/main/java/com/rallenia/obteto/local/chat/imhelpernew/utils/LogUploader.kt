/*
 * Gathers log files, zips them, uploads the archive, reports the uploaded URL and then cleans up.
 * findLogAndZip copies app logs whose names match a requested date, and the whole TRTC log
 * directory for logType 2 models, into a cache directory keyed by an id taken from msgId. It then
 * zips that directory to a file under the external files directory. uploadLog runs this on the IM
 * thread pool, uploads through ChatServiceManager's delegate, posts the remote URL to the endpoint
 * chosen by userEn, and deletes both the cache directory and the zip. prepareLogFileForShare only
 * builds the zip, on the calling thread, and leaves it in place.
 */
package com.rallenia.obteto.local.chat.imhelpernew.utils

import android.net.Uri
import com.obteto.applog.proto.api.ReportAppLog
import com.obteto.im.proto.api.IMRecordLog
import com.md.im.MDLog
import com.md.im.logic.login.IMAuth
import com.md.im.transport.protocol.MdImBody
import com.md.thread.utils.scheduler.WorkTaskExecutor
import com.rallenia.obteto.R
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.common.utils.FileUtil
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.imhelpernew.IMConstants
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.yac.aninterface.ILiveService
import utils.UserInfoServiceManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

object LogUploader {
    const val TAG = "MDIM.LogUploader"

    /**
     * Read when the URL is reported. It picks both the endpoint and the request message type,
     * ReportAppLog or IMRecordLog.
     */
    var userEn = true//log上报是否使用En接口
    fun uploadLog(logMsg: MdImBody.PullLog, msgId: String) {
        // Zipping and file I/O run off the caller's thread. Any exception during preparation is
        // caught and logged below, and no upload starts.
        WorkTaskExecutor.get("im_thread_pool_name").executeOnBackgroundThread {
            try {
                val appZipPath = findLogAndZip(msgId, logMsg)
                val uploadFile = File(appZipPath)
                // If no log files were found, findLogAndZip returns a path that was never written.
                // In that case nothing is uploaded and none of the callbacks run.
                if (uploadFile.exists()) {
                    ChatServiceManager.getInstance().uploadFileDelegate.uploadFile(
                        Uri.fromFile(uploadFile),
                        { localPathStr, remotePathUri ->
                            MDLog.d(TAG, "upload log success: $remotePathUri")
                            // Cleanup happens only after the report call returns, because the
                            // report takes the local path from the same upload result.
                            logUrlReport(localPathStr.path, remotePathUri.toString(), msgId, logMsg)
                            deleteCacheFiles(msgId)
                            if (msgId == "report_self" && "prod" in listOf("dev", "qa")) {
                                ToastUtils.show(R.string.settings_report_messages_submitted_head)
                            }
                        },
                        { localPathStr, reason, desc ->
                            MDLog.d(TAG, "upload log failed: $desc")
                            deleteCacheFiles(msgId)
                        },
                        { localPathStr, totalLength, totalOffset ->

                        },
                        { localPathStr ->
                            MDLog.d(TAG, "upload log canceled")
                            deleteCacheFiles(msgId)
                        }
                    )
                }
            } catch (e: Exception) {
                MDLog.d(TAG, "upload log failed: ${e.message}")
            }
        }
    }

    fun prepareLogFileForShare(): File? {
        // The timestamp suffix gives each share request a different id, and so its own cache
        // directory and zip. uploadTodayLog always passes the fixed "report_self", so repeated
        // uploads reuse the same paths.
        val msgId = "report_self" + System.currentTimeMillis()
        val appZipPath = findLogAndZip(msgId, buildToadyPullModel())
        // findLogAndZip returns the zip path whether or not a zip was written, so the returned
        // File may not exist on disk.
        return if (appZipPath.isNotEmpty()) {
            File(appZipPath)
        } else {
            null
        }
    }

    fun uploadTodayLog() {
        val toady = getTodayDate()
        MDLog.d(TAG, "uploadTodayLog toady: $toady")
        uploadLog(logMsg = buildToadyPullModel(), msgId = "report_self")
    }

    /**
     * Requests today's logs twice: the first model leaves logType unset and the second sets it to
     * 2. findLogAndZip handles these as app logs and TRTC logs.
     */
    private fun buildToadyPullModel(): MdImBody.PullLog {
        val pullLog = MdImBody.PullLog.newBuilder()
            .addPullModel( MdImBody.PullModel.newBuilder().setPullDate(getTodayDate()).build())
            .addPullModel( MdImBody.PullModel.newBuilder().setPullDate(getTodayDate()).setLogType(2).build())
            .build()
        return pullLog
    }

    /**
     * Each model is dispatched by logType, and types other than 0, 1 and 2 are ignored.
     * prepareLogFiles matches against all models' dates on every call, so several type 0 or 1
     * models copy the same files again.
     */
    private fun findLogAndZip(msgId: String, logMsg: MdImBody.PullLog): String {
        val id  = IMConstants.getLastSixChars(msgId)
        val appZipPath = getAppZipPath(id)
        val file = File(getAppLogCachePath(id))

        logMsg.pullModelList.forEach {
            when(it.logType){
                0,1->{prepareLogFiles(logMsg,id)}
                2->{prepareTrtcLogFile(logMsg,id)}
            }
        }

        // TRTC logs go into a subfolder of this same directory, so a source that yields any files
        // makes it non-empty and allows zipping.
        if (file.exists() == false || file.listFiles().isNullOrEmpty()) {
            MDLog.d(TAG, "prepareLogFiles failed: no log files")
            return appZipPath
        }

        // The zip is written under the external files directory, outside the cache folder being
        // zipped, so the archive never contains itself.
        FileUtil.zip(file.path, appZipPath)

        return appZipPath
    }


    private fun logUrlReport(localPath: String?, remotePathUri: String?, appLogId: String, logMsg: MdImBody.PullLog) {
        // A null remote URL skips the report entirely. The response is only logged, and a failed
        // report does not affect cleanup.
        if (remotePathUri != null) {
            val urlReportResult = IMAuth.simpleRequest(
                if (userEn) IMConstants.logReportEnUrl else IMConstants.logReportUrl,
                logUrlReportRequest(localPath, remotePathUri, appLogId, logMsg),
                userEn
            )
            MDLog.d(TAG, "upload log result: $urlReportResult")
        }
    }

    /**
     * Called with the full msgId; paths are built from its last six characters, as in
     * findLogAndZip.
     */
    private fun deleteCacheFiles(msgId: String) {
        val id = IMConstants.getLastSixChars(msgId)
        File(getAppZipPath(id)).delete()
        FileUtil.deleteFile2(getAppLogCachePath(id))
    }

    /**
     * Only the first model's pullDate is sent, or an empty string if there are none. The En
     * request also carries the log id and puts the URL in logUrl, while the other request puts it
     * in path.
     */
    private fun logUrlReportRequest(localPath: String?, remotePathUri: String?, appLogId: String,  logMsg: MdImBody.PullLog): ByteArray {
        return if (userEn) {
            ReportAppLog.Request
                .newBuilder()
                .setUid(UserInfoServiceManager.userId)
                .setPullDate(logMsg.pullModelList.firstOrNull()?.pullDate?:"") //拉取的是哪天的Log
                .setLogId(appLogId)
                .setLogUrl(remotePathUri)
                .setDeviceName("Android")
                .build()
                .toByteArray()
        } else {
            IMRecordLog.Request
                .newBuilder()
                .setUid(UserInfoServiceManager.userId)
                .setPullDate(logMsg.pullModelList.firstOrNull()?.pullDate?:"") //拉取的是哪天的Log
                .setPath(remotePathUri)
                .setDeviceName("Android")
                .build()
                .toByteArray()
        }
    }

    private fun getTodayDate(): String {
        // Uses the default time zone, yielding an eight-digit year-month-day string that is also
        // matched against log file names.
        val today = SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().time)
        return today
    }

    private fun getAppZipPath(appLogId: String): String {
        // getExternalFilesDir returns null when shared storage is unavailable, so the zip then
        // falls back to the IM file path.
        val dir = MainApp.getInstance().getExternalFilesDir(null)?.path ?: IMConstants.getFilePath()
        return dir + File.separator + getAppZipFileName(appLogId)
    }

    private fun getAppZipFileName(appLogId: String): String {
        //userId_log_date_yyyyMMdd_appLogId_log.zip
        val userId = UserInfoServiceManager.userId
        // The name embeds the date at call time. For example, userId 42 and id "abc123" give
        // "42_log_date_<today>_abc123_log.zip".
        val yyyyMMdd = getTodayDate()

        return "${userId}_log_date_${yyyyMMdd}_${appLogId}_log.zip"
    }

    private fun getAppLogCachePath(appLogId: String): String {
        // The trailing separator lets callers append a file name or subfolder directly, as
        // prepareLogFiles and getTrtcCachePath do.
        return IMConstants.getFilePath() + File.separator + "appLogCache_" + appLogId + File.separator
    }

    private fun getTrtcCachePath(appLogId: String): String {
        return getAppLogCachePath(appLogId) + "trtc" + File.separator
    }


    private fun prepareLogFiles(logMsg: MdImBody.PullLog, id: String) {
        // 1. 将日志刷盘当天日志，写日志是一个异步过程，在最后打包前需要停止写日志
        MDLog.appenderFlush()

        // 2. 将日志copy到专门目录，方便进行打包
        val logDir = File(IMConstants.getLogPath())
        val appCacheLogDir = File(getAppLogCachePath(id))
        // mkdir creates only the last directory level, so it relies on the IMConstants file path
        // already existing.
        if (!appCacheLogDir.exists()) {
            appCacheLogDir.mkdir()
        }

        logDir.listFiles()?.forEach {
            // Underscores are stripped only for matching, so a name that splits the date with
            // underscores still contains the pullDate. The copy keeps the original name.
            val name = it.name.replace("_","")
            if(logMsg.pullModelList.any { model ->
                    name.contains(model.pullDate)
                }){
                FileUtil.copyFile2(it, File(getAppLogCachePath(id) + it.name))
            }
        }



    }

    /**
     * The whole TRTC directory is copied whatever dates were requested.
     */
    private fun prepareTrtcLogFile(logMsg: MdImBody.PullLog, id: String) {
        val trtcLogPath = ILiveService.getTRTCLogPath(MainApp.getInstance())

        val trtcLogDir = File(trtcLogPath)

        if (trtcLogDir.exists()) {
            FileUtil.copyDirectory(File(trtcLogPath), File(getTrtcCachePath(id)))
        } else {
            MDLog.d(TAG, "prepareTrtcLogFile failed: no trtc log files")
        }
    }
}
