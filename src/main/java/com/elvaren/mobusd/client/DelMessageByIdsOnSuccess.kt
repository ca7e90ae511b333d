/*
 * Runs the optional onSuccess, if present, without reading anything from the Ret.
 */
package com.elvaren.mobusd.client

import com.elvaren.mobusd.service.Ret

internal class DelMessageByIdsOnSuccess(private val onSuccess: (() -> Unit)?) : (Ret) -> Unit {
    override fun invoke(it: Ret) {
        onSuccess?.invoke()
    }
}
