/*
 * Thunk-shaped function that launches a coroutine in the given scope, which prints a fixed text,
 * and returns its Job.
 */
package com.ralvifen.local.appcenter.core.thunks

import unnamed.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun httpGetThunk(scope: CoroutineScope, dispatch: ( action: Any?) -> Any, getState: () -> AppState, action: Any?) = scope.launch {
  print( "hellwo" )
}
