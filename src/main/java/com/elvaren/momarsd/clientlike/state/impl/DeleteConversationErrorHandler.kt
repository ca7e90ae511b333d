/*
 * Turns a failed conversation deletion, given as a raw code and message, into a debug log line and
 * then an IMError for an optional caller callback.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError
import com.elvaren.momarsd.clientlike.utils.LogUtils

class DeleteConversationErrorHandler(
    private val onError: ((IMError) -> Unit)?
) : (Int, String) -> Unit {
    override fun invoke(errorCode: Int, errorMsg: String) {
        LogUtils.d("IMClient", "deleteConversation,delete conversation failed,code:$errorCode,msg:$errorMsg")
        // With a null onError the failure is only logged and goes no further.
        onError?.invoke(ErrorCode.fromCode(errorCode, errorMsg))
    }
}
