/*
 * Holds a download's progress number and a status code that starts idle, with one check per status
 * constant.
 */
package com.ralvifen.common.filter

data class DownloadStatus(
    var progress: Int,
    // 0:空闲 1下载中 2下载完成
    var status: Int = STATUS_IDLE
) {
    companion object {
        const val STATUS_IDLE = 0
        const val STATUS_DOWNLOADING = 1
        const val STATUS_SUCCESS = 2
    }

    fun isIdle() = status == STATUS_IDLE

    fun isDownloading() = status == STATUS_DOWNLOADING

    fun isSuccess() = status == STATUS_SUCCESS
}
