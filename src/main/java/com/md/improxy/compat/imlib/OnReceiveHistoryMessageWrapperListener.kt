/*
 * Base listener for history messages: calls for single messages are ignored here, and subclasses
 * override onReceivedMessageList to get a batch with its profile.
 */
package com.md.improxy.compat.imlib

import com.md.imlib.listener.OnReceiveMessageWrapperListener
import com.md.imlib.model.Message
import com.md.imlib.model.ReceivedProfile

open class OnReceiveHistoryMessageWrapperListener : OnReceiveMessageWrapperListener() {

    override fun onReceivedMessage(message: Message?, profile: ReceivedProfile?) {
        //非必须实现
    }
    open fun onReceivedMessageList(message: List<Message>, profile: ReceivedProfile?) {

    }
}
