/*
 * Defines a callback a live page uses to ask its host to close.
 */
package com.rallenia.obteto.live.ui.floating

interface LiveCallBack {
    fun closePage(message: String? = null)
}
