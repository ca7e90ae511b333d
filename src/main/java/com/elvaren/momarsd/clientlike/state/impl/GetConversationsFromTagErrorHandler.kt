/*
 * Builds an IMError from a raw code and message for an optional callback; when that callback is
 * null, the error is discarded without logging.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError

class GetConversationsFromTagErrorHandler(private val onError: ((IMError) -> Unit)?) : (Int, String) -> Unit {
    override fun invoke(errorCode: Int, errorMsg: String) {
        onError?.invoke(ErrorCode.fromCode(errorCode, errorMsg))
    }
}
