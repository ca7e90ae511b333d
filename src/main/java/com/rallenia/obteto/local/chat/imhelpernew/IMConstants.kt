package com.rallenia.obteto.local.chat.imhelpernew

import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.network.HostManager
import java.io.File

/**
 * Paths and report addresses of the IM log upload.
 */
object IMConstants {

    /** Where IMRecordLog reports an uploaded log; on the log host. */
    val logReportUrl: String
        get() = "${HostManager.sUrlScheme}://${HostManager.logBaseHost}/im/recordlog"

    /** Where ReportAppLog reports an uploaded log; on the log host. */
    val logReportEnUrl: String
        get() = "${HostManager.sUrlScheme}://${HostManager.logBaseHost}/app/reportapplog"

    /** Where IMAuth's presence auth asks for the IM session and the long link's address; on the API host. */
    val presenceAuthUrl: String
        get() = "${HostManager.sUrlScheme}://${HostManager.findBaseHost("presence/auth", null, false).first}/presence/auth"

    fun getLastSixChars(str: String): String = str.takeLast(6)

    /** The IM folder in the app's files. */
    fun getFilePath(): String {
        val dir = File(MainApp.getInstance().filesDir, "im")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir.absolutePath
    }

    /** The folder MDLog writes the app log to. */
    fun getLogPath(): String = LogUtils.getLogPath(MainApp.getInstance())
}
