/*
 * Callback contract for per-URL cache progress or a failure notice.
 */
package com.rallenia.obteto.ftvideopreloader

interface VideoCacheListener {
    fun onProgressChange(url: String, progress: Int, size: Long)

    fun onCacheFailed()
}
