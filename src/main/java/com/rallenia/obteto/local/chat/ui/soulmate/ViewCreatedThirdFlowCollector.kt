/*
 * Forwards each flow value to action; collectLatest cancels an action still running when another
 * value arrives.
 */
package com.rallenia.obteto.local.chat.ui.soulmate

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun <T> collectViewCreatedThirdFlow(flow: SharedFlow<T>, action: suspend (T) -> Unit) {
    flow.collectLatest {
        action.invoke(it)
    }
}
