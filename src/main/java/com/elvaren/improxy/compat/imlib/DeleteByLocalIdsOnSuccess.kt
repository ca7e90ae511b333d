/*
 * Runs an optional success callback and does nothing when it is null.
 */
package com.elvaren.improxy.compat.imlib

class DeleteByLocalIdsOnSuccess(private val onSuccess: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        onSuccess?.invoke()
    }
}
