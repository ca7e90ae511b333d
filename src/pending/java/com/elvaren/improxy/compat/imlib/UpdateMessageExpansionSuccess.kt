/*
 * Adapts a no-argument success handler so that it calls the callback's onSuccess when a callback
 * exists.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.improxy.compat.imlib.RongIMClient

private class UpdateMessageExpansionSuccess(
    private val callback: RongIMClient.OperationCallback?
) : () -> Unit {
    override fun invoke() {
        callback?.onSuccess()
    }
}
