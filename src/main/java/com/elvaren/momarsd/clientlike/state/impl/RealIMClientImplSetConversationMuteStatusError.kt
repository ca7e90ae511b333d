/*
 * Turns a numeric code and message into an IMError with ErrorCode.fromCode and passes it to the
 * optional handler.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError

class RealIMClientImplSetConversationMuteStatusError(
    private val onError: ((IMError) -> Unit)?
) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        onError?.invoke(ErrorCode.fromCode(code, msg))
    }
}
