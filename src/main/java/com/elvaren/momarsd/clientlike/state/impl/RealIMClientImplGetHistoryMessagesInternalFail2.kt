/*
 * Adapts a failure callback that takes a numeric code and a message into the caller's IMError
 * callback, converting the pair through ErrorCode.fromCode.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError

/**
 * Extracted from [RealIMClientImpl.getHistoryMessagesInternal]
 */
class RealIMClientImplGetHistoryMessagesInternalFail2(private val onError: (IMError) -> Unit) :
    (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        onError(ErrorCode.fromCode(code, msg))
    }
}
