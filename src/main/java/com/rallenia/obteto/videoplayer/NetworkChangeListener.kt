/*
 * Callback that receives the current WiFi state each time connectivity changes.
 */
package com.rallenia.obteto.videoplayer

interface NetworkChangeListener {
    fun onNetworkChange(isWifi: Boolean)
}
