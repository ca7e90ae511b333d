/*
 * Forwards a Ret's error code and tips to an optional (Int?, String) callback.
 */
package com.elvaren.mobusd.client

import com.elvaren.mobusd.service.Ret

/**
 * 同步本地消息数据失败回调
 */
class SyncLocalMessageDataOnError(private val onError: ((Int?, String) -> Unit)?) : (Ret) -> Unit {
    override fun invoke(ret: Ret) {
        val tag = MoMarsService.TAG
        val message = "- syncLocalMessageData: onRejected code:${ret.errorCode}, tips:${ret.errorTips}"
        // A null errorTips is sent as an empty string, so the callback's message parameter is
        // never null; null onError skips the call.
        this.onError?.invoke(ret.errorCode, ret.errorTips ?: "")
    }
}
