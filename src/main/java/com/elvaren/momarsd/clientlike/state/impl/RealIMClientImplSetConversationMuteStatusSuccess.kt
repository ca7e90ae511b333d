/*
 * Forwards a success signal to the optional handler, or does nothing when it is null.
 */
package com.elvaren.momarsd.clientlike.state.impl

class RealIMClientImplSetConversationMuteStatusSuccess(
    private val onSuccess: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        onSuccess?.invoke()
    }
}
