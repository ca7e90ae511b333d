/*
 * Wraps an optional no-argument success callback so that a null one is simply skipped.
 */
package com.elvaren.momarsd.clientlike.state.impl

internal class SetMessageReadStatusSuccess(
    private val onSuccess: (() -> Unit)?
) : (() -> Unit) {
    override fun invoke() {
        onSuccess?.invoke()
    }

}
