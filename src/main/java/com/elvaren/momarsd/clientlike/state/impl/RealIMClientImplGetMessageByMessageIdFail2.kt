/*
 * Turns a failure code and message from the getMessageByMessageId lookup into an IMError through
 * ErrorCode.fromCode, then hands it to onError.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError

/**
 * Extracted from [RealIMClientImpl.getMessageByMessageId]
 */
class RealIMClientImplGetMessageByMessageIdFail2(private val onError: (IMError) -> Unit) :
    (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        onError(ErrorCode.fromCode(code, msg))
    }
}
