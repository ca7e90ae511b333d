/*
 * Maps a raw error code and message into an IMError and hands it to a required callback.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError

/**
 * 获取会话信息失败（handler） - [RealIMClientImpl.getConversation] 的内部回调.
 */
class GetConversationErrorHandler(private val onError: (IMError) -> Unit) : (Int, String) -> Unit {
    /**
     * onError is non-nullable, so every failure reaches the caller.
     */
    override fun invoke(errorCode: Int, errorMsg: String) {
        onError.invoke(ErrorCode.fromCode(errorCode, errorMsg))
    }
}
