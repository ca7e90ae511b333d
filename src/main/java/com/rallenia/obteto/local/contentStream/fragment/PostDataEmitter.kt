/*
 * Suspends until the shared flow accepts the value, following MutableSharedFlow.emit buffering
 * rules.
 */
package com.rallenia.obteto.local.contentStream.fragment

import kotlinx.coroutines.flow.MutableSharedFlow

private suspend fun emitPostData(flow: MutableSharedFlow<Any?>, value: Any?) {
    flow.emit(value)
}
