/*
 * Emits a value into a state flow that holds any nullable type, from a suspending caller.
 */
package com.rallenia.obteto.local.googleMap.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow

suspend fun emitValue(flow: MutableStateFlow<Any?>, value: Any) = flow.emit(value)
