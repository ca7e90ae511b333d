/*
 * Extension helpers that start a coroutine on a FlowScope to collect a flow source with an action.
 * The mutable variant converts through FlowUtil.toFlowSource first, while the other two have
 * identical bodies.
 */
package com.ralvifen.local.floating

import unnamed.FlowScope
import unnamed.FlowSource
import unnamed.FlowUtil
import unnamed.MutableFlowSource

// Each collector runs in its own coroutine started on the receiver scope.
fun <T : Any> FlowScope.collectMutableFlow(t: MutableFlowSource<T>, action: suspend (T) -> Unit)
{
    launch {
        FlowUtil.collect(FlowUtil.toFlowSource(t), action)
    }
}

fun <T : Any> FlowScope.collectStateFlow(t: FlowSource<T>, action: suspend (T) -> Unit)
{
    launch {
        FlowUtil.collect(t, action)
    }
}

fun <T : Any> FlowScope.collectShareFlow(t: FlowSource<T>, action: suspend (T) -> Unit)
{
    launch {
        FlowUtil.collect(t, action)
    }
}
