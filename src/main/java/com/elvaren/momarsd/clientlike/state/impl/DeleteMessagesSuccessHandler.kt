/*
 * Relays a deletion success to an optional caller callback; a null callback makes this a no-op.
 */
package com.elvaren.momarsd.clientlike.state.impl

/**
 * 删除消息成功回调（handler） - [RealIMClientImpl.deleteMessages] 的内部回调.
 */
class DeleteMessagesSuccessHandler(private val onSuccess: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        onSuccess?.invoke()
    }
}
