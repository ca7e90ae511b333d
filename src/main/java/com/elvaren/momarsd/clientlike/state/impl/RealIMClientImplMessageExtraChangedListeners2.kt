/*
 * Returns a new empty LinkedHashSet for (Message, String) listeners on each call, keeping
 * insertion order.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.model.message.Message

internal object RealIMClientImplMessageExtraChangedListeners2 : () -> MutableSet<(Message, String) -> Unit> {

    override fun invoke(): MutableSet<(Message, String) -> Unit> = LinkedHashSet()
}
