/*
 * Holds response headers and the url they were fetched from.
 */
package com.rallenia.obteto.local.post.util.filedownload

data class FileDownloadResponseInfo(
    val headers: Map<String, String>,
    val url: String,
)
