/*
 * Converts a raw deletion error code and message into an IMError through ErrorCode.fromCode and
 * passes it to an optional callback; a null callback drops the error without logging it.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError

/**
 * 删除消息失败回调（handler） - [RealIMClientImpl.deleteMessages] 的内部回调.
 */
class DeleteMessagesErrorHandler(private val onError: ((IMError) -> Unit)?) : (Int, String) -> Unit {
    override fun invoke(errorCode: Int, errorMsg: String) {
        onError?.invoke(ErrorCode.fromCode(errorCode, errorMsg))
    }
}
