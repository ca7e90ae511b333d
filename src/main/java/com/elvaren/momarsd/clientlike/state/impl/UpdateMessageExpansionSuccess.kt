package com.elvaren.momarsd.clientlike.state.impl

/**
 * Forwards the expansion update's success to an optional callback, as UpdateMessageExpansionSent
 * registers it.
 */
internal class UpdateMessageExpansionSuccess(
    private val onSuccess: (() -> Unit)?
) : (() -> Unit) {
    override fun invoke() {
        onSuccess?.invoke()
    }
}
