/*
 * Maps a native (code, msg) failure to an IMError with ErrorCode.fromCode and passes it to
 * onError, if one was given.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError

//failed
internal class RealIMClientImplRemoveConversationsFromTag1Error(
    val onError: ((IMError) -> Unit)?
) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        onError?.invoke(ErrorCode.fromCode(code, msg))
    }
}
