/*
 * Wraps an optional no-argument callback as a Ret handler; the Ret passed in is not read.
 */
package com.elvaren.mobusd.client

import com.elvaren.mobusd.service.Ret

/**
 * 从会话中移除标签成功
 */
class RemoveTagFromConvOnSuccess(private val onSuccess: (() -> Unit)?) : (Ret) -> Unit {
    override fun invoke(ret: Ret) {
        this.onSuccess?.invoke()
    }
}
