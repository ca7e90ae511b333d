/*
 * Gathers three nullable flags, set in any order, and reports ThemeMode.IM through the callback
 * once the known flags decide it. Every setter reruns check, and the callback is cleared after
 * firing, so it fires at most once.
 */
package com.rallenia.obteto.local.chat.ui.tools

import com.rallenia.obteto.common.chat.ThemeMode

class OpenConversationTheme {

    var callback: ((ThemeMode)->Unit)? = null

    var isUnread: Boolean? = null
        set(value) {
            field = value
            check()
        }

    var isFirstSayHi: Boolean? = null
        set(value) {
            field = value
            check()
        }

    var isInvalid: Boolean? = null
        set(value) {
            field = value
            check()
        }

    private fun check() {
        if (isInvalid == true) {
            callback?.invoke(ThemeMode.IM)
            callback = null
            return
        }

        // For example, if isUnread = true is set first, nothing fires; a later isInvalid = false
        // then triggers IM.
        if (isInvalid != null && isUnread == true) {
            callback?.invoke(ThemeMode.IM)
            callback = null
            return
        }

        if (isInvalid != null && isUnread != null && isFirstSayHi == true) {
            callback?.invoke(ThemeMode.IM)
            callback = null
            return
        }
    }
}
