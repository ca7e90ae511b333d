/*
 * Suspends until the shared flow accepts the value, following its buffer and subscriber rules.
 */
package com.rallenia.obteto.local.googleMap.viewmodel

import kotlinx.coroutines.flow.MutableSharedFlow

private suspend fun <T> emitData(flow: MutableSharedFlow<T>, data: T) = flow.emit(data)
