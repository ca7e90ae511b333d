package com.rallenia.obteto.local.chat.conversation.extension.theme

import com.rallenia.obteto.common.chat.RongExtensionUIMode

/**
 * A part of the input extension that restyles itself when the extension's theme switches.
 */
interface RongExtensionUIChangeListener {
    fun onUIChanged(mode: RongExtensionUIMode)
}
