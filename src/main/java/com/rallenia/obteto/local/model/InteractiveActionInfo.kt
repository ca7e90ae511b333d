package com.rallenia.obteto.local.model

import java.util.concurrent.atomic.AtomicInteger

/**
 * The last interactive action sent to one user: its id, when it started and how often it was
 * repeated since (stored as JSON by ActionCountUtil).
 */
class InteractiveActionInfo {
    var actionId: String? = null
    var time: Long = 0
    var count: AtomicInteger = AtomicInteger(0)

    /** Starts the record over for actionId, counted once from now. */
    fun newAction(actionId: String) {
        this.actionId = actionId
        time = System.currentTimeMillis()
        count = AtomicInteger(1)
    }

    fun reset() {
        actionId = null
        time = 0
        count = AtomicInteger(0)
    }
}
