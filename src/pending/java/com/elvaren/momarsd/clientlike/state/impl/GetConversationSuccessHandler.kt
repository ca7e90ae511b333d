/*
 * Converts a single raw conversation, which may be absent, into a Conversation and hands it to the
 * caller.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.model.Conversation
import com.elvaren.momarsd.clientlike.model.toConversation
import com.elvaren.momarsd.momars_local_message.MomarsLocal

/**
 * 获取会话信息成功回调（handler） - [RealIMClientImpl.getConversation] 的内部回调.
 */
class GetConversationSuccessHandler(private val onSuccess: (Conversation?) -> Unit) : (MomarsLocal.LpcConversation?) -> Unit {
    override fun invoke(message: MomarsLocal.LpcConversation?) {
        // A null input skips toConversation and delivers null, so callers must handle a null
        // result.
        onSuccess.invoke(message?.toConversation())
    }
}
