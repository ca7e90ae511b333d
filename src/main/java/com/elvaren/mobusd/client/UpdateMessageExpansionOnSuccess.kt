/*
 * Calls an optional no-argument callback when given a Ret, ignoring the Ret's contents.
 */
package com.elvaren.mobusd.client

import com.elvaren.mobusd.service.Ret

/**
 * 更新消息扩展信息成功回调
 */
class UpdateMessageExpansionOnSuccess(private val onSuccess: (() -> Unit)?) : (Ret) -> Unit {
    override fun invoke(ret: Ret) {
        this.onSuccess?.invoke()
    }
}
