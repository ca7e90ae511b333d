/*
 * Calls onSuccess when invoked, and does nothing if onSuccess is null.
 */
package com.elvaren.momarsd.clientlike.state.impl

//success
internal class RealIMClientImplRemoveTag1(
    val onSuccess: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        onSuccess?.invoke()
    }
}
