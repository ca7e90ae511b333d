/*
 * Runs an optional no-argument callback when invoked with a Ret, ignoring the Ret's fields.
 */
package com.elvaren.mobusd.client

import com.elvaren.mobusd.service.Ret

/**
 * 设置消息状态成功
 */
class SetMessageStatusOnSuccess(private val onSuccess: (() -> Unit)?) : (Ret) -> Unit {
    override fun invoke(ret: Ret) {
        this.onSuccess?.invoke()
    }
}
