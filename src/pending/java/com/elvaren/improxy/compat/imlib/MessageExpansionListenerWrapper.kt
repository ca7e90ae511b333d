/*
 * Adapts the SDK's message expansion listener to a listener of this package's RongIMClient type.
 * Each removal or update event is passed straight through with its arguments unchanged, so a null
 * key list or map reaches the wrapped listener as null.
 */
package com.elvaren.improxy.compat.imlib

import io.rong.imlib.model.Message

/**
 * Forwards the SDK's message expansion events to the compat listener.
 */
class MessageExpansionListenerWrapper(
    private val listener: RongIMClient.MessageExpansionListener
) : io.rong.imlib.RongIMClient.MessageExpansionListener {
    override fun onMessageExpansionRemove(keyList: MutableList<String>?, message: Message) {
        listener.onMessageExpansionRemove(
            keyList,
            message
        )
    }

    override fun onMessageExpansionUpdate(map: MutableMap<String, String>?, message: Message) {
        listener.onMessageExpansionUpdate(
            map, message
        )
    }
}
