/*
 * Forwards a no-argument success call to the wrapped OperationCallback's onSuccess; nothing
 * happens when that callback is null.
 */
package com.elvaren.improxy.compat.imlib

import io.rong.imlib.IRongCoreCallback

class RemoveTagSuccessCallback(private val operationCallback: IRongCoreCallback.OperationCallback?) : () -> Unit {
    override fun invoke() {
        operationCallback?.onSuccess()
    }
}
