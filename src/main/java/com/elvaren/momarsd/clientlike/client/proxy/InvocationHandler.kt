/*
 * Runs work so that, unless ENABLE_CAUTIOUS_MODE is true, a Throwable is logged and reported
 * instead of propagating. safeRun runs a block on the calling thread and returns null on failure;
 * suspendSafeRun launches the block on IMClientDispatcherManager.workScope and returns its Job.
 */
package com.elvaren.momarsd.clientlike.client.proxy

import com.elvaren.momarsd.clientlike.utils.LogUtils
import com.elvaren.momarsd.clientlike.utils.getSimpleExceptionInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal const val TAG = "InvocationHandler"
/**
 * 是否启用谨慎模式，true 代表不拦截任何异常，在客户端主动捕获，false 则拦截并上报日志
 *
 */
internal val ENABLE_CAUTIOUS_MODE = false

fun Any?.isLambda() = this is Function<*>

internal inline fun <R> safeRun(block: () -> R): R? {
    if (ENABLE_CAUTIOUS_MODE) {
        return block()
    } else {
        return try {
            block()
        } catch (e: Throwable) {
            // Failures are printed at level 7 under "SelfIMCrash:" and reported, then null is
            // returned, which callers cannot tell apart from a block that itself returned null.
            val exceptionInfo = e.getSimpleExceptionInfo()
            LogUtils.printLogInfoToList(7, "SelfIMCrash:", exceptionInfo)
            LogUtils.reportLog("SelfImWTFEvent:", exceptionInfo)
            null
        }
    }
}

internal inline fun suspendSafeRun(crossinline block: suspend () -> Unit): Job? {
    if (ENABLE_CAUTIOUS_MODE) {
        return IMClientDispatcherManager.workScope.launch { block() }
    } else {
        // Only a throw from the launch call itself reaches this catch; the Job comes back without
        // waiting for the block.
        return try {
            IMClientDispatcherManager.workScope.launch { block() }
        } catch (e: Throwable) {
            val exceptionInfo = e.getSimpleExceptionInfo()
            LogUtils.printLogInfoToList(7, "SelfIMCrash:", exceptionInfo)
            LogUtils.reportLog("SelfImWTFEvent:", exceptionInfo)
            null
        }
    }
}
