/*
 * Gathers integer message-state codes, NORMAL 0 through PAUSE 4, in a class that cannot be
 * instantiated.
 */
package com.rallenia.obteto.local.floating.bean

class MessageState private constructor() {
    companion object {
        const val NORMAL = 0
        const val ERROR = 1
        const val PROGRESS = 2
        const val CANCEL = 3
        const val PAUSE = 4
    }
}
