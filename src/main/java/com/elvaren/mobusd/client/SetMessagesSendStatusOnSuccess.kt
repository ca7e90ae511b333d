/*
 * Invokes an optional no-argument callback for a Ret, without looking at the Ret.
 */
package com.elvaren.mobusd.client

import com.elvaren.mobusd.service.Ret

/**
 * 设置消息发送状态成功回调
 */
class SetMessagesSendStatusOnSuccess(private val onSuccess: (() -> Unit)?) : (Ret) -> Unit {
    override fun invoke(ret: Ret) {
        this.onSuccess?.invoke()
    }
}
