/*
 * Forwards a success signal to an optional callback and does nothing when that callback is null.
 */
package com.elvaren.momarsd.clientlike.state.impl

/**
 * 删除消息成功回调（handler） - [RealIMClientImpl.deleteMessagesByDbIds] 的内部回调.
 */
class DeleteMessagesByDbIdsSuccessHandler(private val onSuccess: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        onSuccess?.invoke()
    }
}
