package com.rallenia.obteto.http

import io.sentry.ISpan
import io.sentry.ITransaction
import io.sentry.Sentry
import io.sentry.SpanStatus

/**
 * One Sentry transaction for a tracked piece of work (one network call for NetEventListener), with
 * its child spans kept by operation name. Nothing is recorded before start().
 */
class SpanTracker(private val name: String, private val operation: String) {

    private var transaction: ITransaction? = null
    private val children = HashMap<String, ISpan>()

    fun start() {
        transaction = Sentry.startTransaction(name, operation)
    }

    fun startChild(operation: String, description: String?) {
        val span = transaction?.startChild(operation, description) ?: return
        synchronized(children) { children[operation] = span }
    }

    fun finishChild(operation: String) {
        synchronized(children) { children.remove(operation) }?.finish()
    }

    fun finishChildWithStatus(operation: String, status: SpanStatus) {
        synchronized(children) { children.remove(operation) }?.finish(status)
    }

    fun setData(key: String, value: Any) {
        transaction?.setData(key, value)
    }

    fun setTag(key: String, value: String) {
        transaction?.setTag(key, value)
    }

    fun setDescription(description: String) {
        transaction?.description = description
    }

    fun setStatus(status: SpanStatus) {
        transaction?.status = status
    }

    fun finish() {
        transaction?.finish()
    }
}
