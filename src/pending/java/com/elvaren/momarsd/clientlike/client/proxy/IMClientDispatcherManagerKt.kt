package com.elvaren.momarsd.clientlike.client.proxy

import unnamed.CoroutineScope
import unnamed.Dispatchers
import unnamed.launch

internal fun imWorker(block: suspend () -> Unit) {
    if (IMClientDispatcherManager.isWorkThread) {
        // Already on the work thread, so the block runs inline instead of being queued behind
        // other work.
        suspendSafeRun(block)
    } else {
        // A fresh scope per call, so a failing block cancels nothing else.
        launch(CoroutineScope(IMClientDispatcherManager.workDispatcher)) {
            suspendSafeRun(block)
        }
    }
}

internal fun runOnMainThread(block: () -> Unit) {
    if (IMClientDispatcherManager.isMainThread) {
        safeRun { block() }
    } else {
        // Posted to the main looper; runs after the caller returns.
        launch(CoroutineScope(Dispatchers.Main)) {
            safeRun { block() }
        }
    }
}
