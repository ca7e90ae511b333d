/*
 * Calls an optional no-argument callback when invoked; the Ret argument is unused.
 */
package com.elvaren.mobusd.client

import com.elvaren.mobusd.service.Ret

/**
 * 同步本地消息数据成功回调
 */
class SyncLocalMessageDataOnSuccess(private val onSuccess: (() -> Unit)?) : (Ret) -> Unit {
    override fun invoke(ret: Ret) {
        this.onSuccess?.invoke()
    }
}
