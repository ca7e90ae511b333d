/*
 * Exposes one lazily created, synchronized shared instance holding a private loading flag.
 */
package com.rallenia.obteto.local.chat.imhepler

class HistoryMessagesManager {
    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HistoryMessagesManager()
        }
    }

    private var isLoading = false
}
