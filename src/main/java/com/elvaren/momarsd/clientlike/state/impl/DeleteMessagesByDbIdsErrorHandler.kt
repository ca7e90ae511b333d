/*
 * Adapts a raw error code and message into an IMError through ErrorCode.fromCode for an optional
 * callback.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError

/**
 * 删除消息失败（handler） - [RealIMClientImpl.deleteMessagesByDbIds] 的内部回调.
 */
class DeleteMessagesByDbIdsErrorHandler(private val onError: ((IMError) -> Unit)?) : (Int, String) -> Unit {
    /**
     * Nothing is logged here, so a null onError drops the failure silently.
     */
    override fun invoke(errorCode: Int, errorMsg: String) {
        onError?.invoke(ErrorCode.fromCode(errorCode, errorMsg))
    }
}
