/*
 * Reports a fixed notification status to an optional Rong result callback when invoked.
 */
package com.elvaren.improxy.compat.imlib

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

/**
 *
 * @description 免打扰设置成功
 */
class ConversationNotificationStatusSuccess(
    private val callback: RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>?,
    private val status: Conversation.ConversationNotificationStatus
) : () -> Unit {

    /**
     * Delivers the status captured at construction; a null callback skips it.
     */
    override fun invoke() {
        callback?.onSuccess(status)
    }

}
