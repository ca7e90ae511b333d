/*
 * Relays success to the optional no-argument handler; a null handler means nothing runs.
 */
package com.elvaren.momarsd.clientlike.state.impl

class RealIMClientImplSetConversationTopSuccess(
    private val onSuccess: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        onSuccess?.invoke()
    }
}
