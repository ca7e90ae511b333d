/*
 * Forwards a no-argument success signal to an optional callback, doing nothing when it is null.
 */
package com.elvaren.momarsd.clientlike.state.impl

internal class SetMessageSendStatusSuccess(
    private val onSuccess: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        onSuccess?.invoke()
    }
}
