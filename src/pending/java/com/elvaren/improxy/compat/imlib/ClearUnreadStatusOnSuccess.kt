/*
 * Handles a successful group read message send while unread status is being cleared. It logs a
 * debug line and then reports true to an optional ResultCallback<Boolean>. The sent Message is not
 * used.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.model.message.Message
import com.elvaren.momarsd.clientlike.utils.LogUtils

class ClearUnreadStatusOnSuccess(private val callback: RongIMClient.ResultCallback<Boolean>?) :
    (Message) -> Unit {
    override fun invoke(message: Message) {
        LogUtils.d(
            "SelfIMClientProxyImpl",
            "clearMessagesUnreadStatus: send group read message success"
        )
        callback?.onSuccess(true)
    }
}
