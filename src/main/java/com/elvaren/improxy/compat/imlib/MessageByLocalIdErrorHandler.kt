/*
 * Wraps an optional IMError consumer as a plain function, forwarding each error only when a
 * consumer exists.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.momarsd.clientlike.model.IMError

internal class MessageByLocalIdErrorHandler(
    private val onError: ((IMError) -> Unit)?
) : (IMError) -> Unit {

    override fun invoke(errorCode: IMError) {
        onError?.let { consumer -> consumer(errorCode) }
    }
}
