/*
 * Converts a failure given as code and msg, names carried by @ParameterName in the function type,
 * into an IMError for onError.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError

//failed
internal class RealIMClientImplRemoveTagsFromConversation1Error(
    val onError: ((IMError) -> Unit)?
) : (
    @ParameterName("code") Int,
    @ParameterName("msg") String
) -> Unit {
    override fun invoke(code: Int, msg: String) {
        onError?.invoke(ErrorCode.fromCode(code, msg))
    }
}
