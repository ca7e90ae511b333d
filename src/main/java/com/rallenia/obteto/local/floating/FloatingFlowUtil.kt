/*
 * Helpers that start a coroutine collecting a shared flow with collectLatest, so each new value
 * cancels the still-running action for the previous one. One set runs in a LifecycleOwner's
 * lifecycleScope; the other is called on the flow itself and takes any scope. postData emits from
 * a launched coroutine.
 */
package com.rallenia.obteto.local.floating

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * asSharedFlow hands collectLatest a read-only view; no Job is returned, so collection ends only
 * with the lifecycle scope.
 */
fun <D, T : MutableSharedFlow<D>> LifecycleOwner.collectMutableFlow(t: T, action: suspend (D) -> Unit) {
    lifecycleScope.launch {
        t.asSharedFlow().collectLatest(action)
    }
}

/**
 * Returning the Job lets a caller stop collecting before the lifecycle ends.
 */
fun <D, T : SharedFlow<D>> LifecycleOwner.collectShareFlow(t: T, action: suspend (D) -> Unit): Job = lifecycleScope.launch {
    t.collectLatest(action)
}

/**
 * Accepts any SharedFlow, not only a StateFlow.
 */
fun <D, T : SharedFlow<D>> LifecycleOwner.collectStateFlow(t: T, action: suspend (D) -> Unit) {
    lifecycleScope.launch {
        t.collectLatest(action)
    }
}

/**
 * Launching lets a caller that is not suspending emit; if emit suspends, only this coroutine
 * waits.
 */
fun <L : CoroutineScope, D> MutableSharedFlow<D>.postData(scope: L, data: D) {
    scope.launch {
        emit(data)
    }
}

/**
 * The same collectors called on the flow, with the scope to collect in (e.g. a lifecycleScope).
 */
fun <D> MutableSharedFlow<D>.collectMutableFlow(scope: CoroutineScope, action: suspend (D) -> Unit) {
    scope.launch {
        asSharedFlow().collectLatest(action)
    }
}

/**
 * Same behaviour as the LifecycleOwner version, with the scope passed in.
 */
fun <D> SharedFlow<D>.collectShareFlow(scope: CoroutineScope, action: suspend (D) -> Unit): Job = scope.launch {
    collectLatest(action)
}

fun <D> SharedFlow<D>.collectStateFlow(scope: CoroutineScope, action: suspend (D) -> Unit) {
    scope.launch {
        collectLatest(action)
    }
}
