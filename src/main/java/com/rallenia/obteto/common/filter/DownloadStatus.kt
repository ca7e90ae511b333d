/*
 * Holds a download's progress value and a mutable status code, which the three checks compare
 * against the constants.
 */
package com.rallenia.obteto.common.filter

/**
 * Status defaults to idle, and any code other than the three constants makes every check return
 * false.
 */
data class DownloadStatus(var progress: Int, var status: Int = STATUS_IDLE) {

    companion object {
        const val STATUS_IDLE = 0;
        const val STATUS_DOWNLOADING = 1;
        const val STATUS_SUCCESS = 2
    }

    fun isIdle(): Boolean = status == STATUS_IDLE
    fun isDownloading(): Boolean = status == STATUS_DOWNLOADING
    fun isSuccess(): Boolean = status == STATUS_SUCCESS
}
