/*
 * Immutable bundle of one download's settings; as a data class it compares by all fields, which
 * DownloadCacheHelper's list removal relies on.
 */
package com.liulishuo.filedownloader

import com.liulishuo.filedownloader.model.FileDownloadHeader

data class DownloadCache(
    val url: String,
    val path: String,
    val pathAsDirectory: Boolean,
    val callbackProgressTimes: Int,
    val callbackProgressMinIntervalMillis: Int,
    val autoRetryTimes: Int,
    val forceReDownload: Boolean,
    val header: FileDownloadHeader,
    val isWifiRequired: Boolean,
)
