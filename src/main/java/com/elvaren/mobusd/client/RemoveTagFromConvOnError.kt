/*
 * Wraps an optional (Int?, String) callback as a Ret handler, forwarding the error code and tips.
 */
package com.elvaren.mobusd.client

import com.elvaren.mobusd.service.Ret

/**
 * 从会话中移除标签失败
 */
class RemoveTagFromConvOnError(private val onError: ((Int?, String) -> Unit)?) : (Ret) -> Unit {
    override fun invoke(ret: Ret) {
        // A null errorTips is sent as an empty string; a null onError makes this a no-op.
        this.onError?.invoke(ret.errorCode, ret.errorTips ?: "")
    }
}
