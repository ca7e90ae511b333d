/*
 * Creates a new empty LinkedHashSet for (Message, Message) listeners on each call, so each call
 * yields its own set.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.model.message.Message

internal object RealIMClientImplRecallMessageListeners2 : () -> MutableSet<(Message, Message) -> Unit>{

    override fun invoke(): MutableSet<(Message, Message) -> Unit> = LinkedHashSet()
}
