/*
 * Passes the received message list straight to the wrapped onSuccess callback, unchanged, so an
 * empty list arrives empty.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.model.message.Message

/**
 * Extracted from [RealIMClientImpl.getLatestMessages]
 */
class RealIMClientImplGetLatestMessagesSuccess1(private val onSuccess: (List<Message>) -> Unit) :
    (List<Message>) -> Unit {
    override fun invoke(list: List<Message>) {
        onSuccess(list)
    }
}
