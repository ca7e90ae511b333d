/*
 * Converts a numeric failure code and message into an IMError for an optional onError callback.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError

/**
 * Extracted from [RealIMClientImpl.getMessageByLocalMsgId]
 */
class RealIMClientImplGetMessageByLocalMsgIdFail2(private val onError: ((IMError) -> Unit)?) :
    (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        // With a null onError the safe call skips both the conversion and the call, so the failure
        // is dropped.
        onError?.invoke(ErrorCode.fromCode(code, msg))
    }
}
