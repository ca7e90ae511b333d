/*
 * Hands an IMError to an optional callback; DeleteByLocalIdsCallback passes it to
 * deleteMessagesByDbIds as its error handler.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.model.IMError

class DeleteByLocalIdsInnerErrorHandler(private val onError: ((IMError) -> Unit)?) :
    (IMError) -> Unit {
    override fun invoke(errorCode: IMError) {
        onError?.invoke(errorCode)
    }
}
