/*
 * Runs a block on the worker thread or the main thread, calling it inline when already there and
 * otherwise launching it on that thread's dispatcher.
 */
package com.elvaren.momarsd.clientlike.client.proxy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun imWorker(block: suspend () -> Unit) {
    if (IMClientDispatcherManager.isWorkThread) {
        suspendSafeRun(block)
    } else {
        // Each call makes a new scope with no parent job, and the launch returns without waiting.
        CoroutineScope(IMClientDispatcherManager.workDispatcher).launch {
            suspendSafeRun(block)
        }
    }
}

internal fun runOnMainThread(block: () -> Unit) {
    if (IMClientDispatcherManager.isMainThread) {
        safeRun { block() }
    } else {
        CoroutineScope(Dispatchers.Main).launch {
            safeRun { block() }
        }
    }
}
