/*
 * Forwards a Ret's error code and tips to an optional (Int?, String) callback.
 */
package com.elvaren.mobusd.client

import com.elvaren.mobusd.service.Ret

/**
 * 更新消息扩展信息失败回调
 */
class UpdateMessageExpansionOnError(private val onError: ((Int?, String) -> Unit)?) : (Ret) -> Unit {
    override fun invoke(ret: Ret) {
        val tag = MoMarsService.TAG
        val message = "- updateMessageExpansion: onRejected code:${ret.errorCode}, tips:${ret.errorTips}"
        // The error code is passed unchanged and may be null; null tips become an empty string; a
        // missing onError means no call.
        this.onError?.invoke(ret.errorCode, ret.errorTips ?: "")
    }
}
