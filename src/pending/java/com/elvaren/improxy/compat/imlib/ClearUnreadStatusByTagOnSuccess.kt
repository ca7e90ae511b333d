/*
 * Reports success to an optional ResultCallback<Boolean> with the value true, and ignores a null
 * callback.
 */
package com.elvaren.improxy.compat.imlib

import io.rong.imlib.IRongCoreCallback

class ClearUnreadStatusByTagOnSuccess(
    private val resultCallback: IRongCoreCallback.ResultCallback<Boolean>?
) : Function0<Unit> {
    override fun invoke() {
        resultCallback?.onSuccess(true)
    }
}
