/*
 * Receives a URL and whether loading for it started (true) or stopped (false).
 */
package com.rallenia.obteto.local.purse

interface DownloadStatusListener {
    fun statusChange(url: String, isLoading: Boolean)
}
