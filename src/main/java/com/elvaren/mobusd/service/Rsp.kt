package com.elvaren.mobusd.service

/**
 * The answer side of one call: a service resolves or rejects it once and may report progress (pending) before.
 * Written from its callers (the first commit has no copy). A caller that wants no result (a ticket posted with no
 * onResolved/onRejected) is asked for none, nor for progress without onPending: NativeService reads
 * ignoreResult/ignoreProcedure into the request header it sends on.
 */
class Rsp(
    private val onResolved: ((Ret) -> Unit)?,
    private val onRejected: ((Ret) -> Unit)?,
    private val onPending: ((Ret) -> Unit)?
) {
    fun resolve(ret: Ret) {
        onResolved?.invoke(ret)
    }

    fun reject(ret: Ret) {
        onRejected?.invoke(ret)
    }

    fun pending(ret: Ret) {
        onPending?.invoke(ret)
    }

    fun ignoreResult(): Boolean = onResolved == null && onRejected == null

    fun ignoreProcedure(): Boolean = onPending == null
}
