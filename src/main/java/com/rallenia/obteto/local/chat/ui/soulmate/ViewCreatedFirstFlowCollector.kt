/*
 * Collects with collectLatest, so a newer value cancels the unfinished action for the previous
 * one.
 */
package com.rallenia.obteto.local.chat.ui.soulmate

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun <T> collectViewCreatedFirstFlow(flow: SharedFlow<T>, action: suspend (T) -> Unit) {
    flow.collectLatest {
        action.invoke(it)
    }
}
