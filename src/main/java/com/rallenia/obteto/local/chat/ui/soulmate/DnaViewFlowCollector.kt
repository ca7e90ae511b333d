/*
 * Runs action for each flow value; a newer value cancels an unfinished earlier run.
 */
package com.rallenia.obteto.local.chat.ui.soulmate

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun <T> collectDnaViewFlow(flow: SharedFlow<T>, action: suspend (T) -> Unit) {
    flow.collectLatest { action.invoke(it) }
}
