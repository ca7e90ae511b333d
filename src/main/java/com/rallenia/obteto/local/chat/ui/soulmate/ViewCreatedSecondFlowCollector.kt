/*
 * Suspends until its coroutine is cancelled, restarting action for each new value and cancelling
 * the unfinished previous run.
 */
package com.rallenia.obteto.local.chat.ui.soulmate

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun <T> collectViewCreatedSecondFlow(flow: SharedFlow<T>,
                                                      action: suspend (T) -> Unit) {
    flow.collectLatest {
        action.invoke(it)
    }
}
