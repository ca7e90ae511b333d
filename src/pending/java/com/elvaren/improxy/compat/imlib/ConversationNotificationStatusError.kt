/*
 * Adapts an IMError from the client-like SDK into a RongIMClient error code and reports it to an
 * optional do-not-disturb result callback.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

/**
 *
 * @description 免打扰设置失败
 */
class ConversationNotificationStatusError(private val callback: RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>?) :
    (IMError) -> Unit {
    override fun invoke(error: IMError) {
        // A null callback makes this a no-op; any code other than BLOCK_RELATION is passed to
        // RongIMClient.ErrorCode.valueOf.
        callback?.onError(
            when (error.code) {
                ErrorCode.BLOCK_RELATION.code -> RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
                ErrorCode.BLOCK_RELATION.code -> RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST
                else -> RongIMClient.ErrorCode.valueOf(error.code)
            }
        )
    }
}
