/*
 * Turns an integer code and message into an IMError via ErrorCode.fromCode and passes it to the
 * optional handler; with no handler the failure is ignored.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError

internal class SetMessageSendStatusError(
    private val onError: ((error: IMError) -> Unit)?
) : ((Int, String) -> Unit) {
    override fun invoke(code: Int, msg: String) {
        onError?.invoke(ErrorCode.fromCode(code, msg))
    }
}
