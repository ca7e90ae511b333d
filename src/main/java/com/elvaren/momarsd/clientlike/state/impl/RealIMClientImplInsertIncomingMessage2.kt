/*
 * Turns a numeric code and message failure into an IMError through ErrorCode.fromCode and hands it
 * to onError.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError

internal class RealIMClientImplInsertIncomingMessage2(
    val onError: ((IMError) -> Unit)?
) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        onError?.invoke(ErrorCode.fromCode(code, msg))
    }
}
