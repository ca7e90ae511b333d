/*
 * Adapts a two-argument function into an asynchronous PendingResult by sending the action and
 * payload to the shared Caller.mgr under this caller's key.
 */
package com.ralvifen.local.zap.pods.caller

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.functions.Function2
import unnamed.CallerOutcome
import unnamed.CoroutineBuilders
import unnamed.CoroutineCaller
import unnamed.PendingResult

class DefineCallerLambda(private val caller: CoroutineCaller) :
    Function2<Any, Any?, PendingResult<CallerOutcome.Result>> {
    override fun invoke(_act: Any, payload: Any?): PendingResult<CallerOutcome.Result> {
        return CoroutineBuilders.runAsync(caller.scope) {
            // Suspends until Mgr runs the callback, which must resume exactly once, because a
            // second resume of a suspendCoroutine continuation throws IllegalStateException.
            suspendCoroutine { resolver ->
                Caller.mgr.call(caller.key, _act, payload) {
                    resolver.resume(it)
                }
            }
        }
    }
}
