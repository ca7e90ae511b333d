package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError

/**
 * Maps a raw code and message to an IMError with ErrorCode.fromCode and hands it to the optional
 * handler; UpdateMessageExpansionSent gives it to MoMarsService.updateMessageExpansion.
 */
internal class UpdateMessageExpansionFailure(
    private val onError: ((error: IMError) -> Unit)?
) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        onError?.invoke(ErrorCode.fromCode(code, msg))
    }
}
