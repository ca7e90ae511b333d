/*
 * Forwards a (code, msg) failure, converted by ErrorCode.fromCode into an IMError, to onError;
 * nothing happens when onError is null.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError

//1.2)content error
internal class RealIMClientImplInsertOutgoingMessage2(
    val onError: ((IMError) -> Unit)?
) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        onError?.invoke(ErrorCode.fromCode(code, msg))
    }
}
