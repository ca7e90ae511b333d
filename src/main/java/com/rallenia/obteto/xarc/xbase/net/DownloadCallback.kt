/*
 * Defines download event hooks, each with an empty default body, so an implementer overrides only
 * the events it needs.
 */
package com.rallenia.obteto.xarc.xbase.net

import java.io.File

/**
 * 下载回调
 */
interface DownloadCallback {
    fun startDownload(version: String) {}

    fun onProgress(proess: Int, total: Int, version: String) {}

    fun onSuccess(file: File, version: String) {}

    fun onFail(version: String) {}

    fun verifyMd5Fail() {}

    fun onUnZipFail() {}
}
