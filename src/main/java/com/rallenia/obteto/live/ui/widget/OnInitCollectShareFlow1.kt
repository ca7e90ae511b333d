/*
 * Runs the action on each emitted value, cancelling an unfinished run when a newer value arrives;
 * returns only when cancelled.
 */
package com.rallenia.obteto.live.ui.widget

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * 收集 SharedFlow
 */
suspend fun onInitCollectShareFlow1(flow: SharedFlow<Any?>, action: suspend (value: Any?) -> Unit) {
    flow.collectLatest(action)
}
