/*
 * Collects a SharedFlow until cancelled, and cancels an unfinished action whenever a newer value
 * arrives.
 */
package com.rallenia.obteto.local.chat.ui.soulmate

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun <T> collectDnaAnimationFlow(flow: SharedFlow<T>, action: suspend (T) -> Unit) {
    flow.collectLatest {
        action.invoke(it)
    }
}
