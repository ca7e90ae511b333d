/*
 * Adapts a code-and-message failure callback into the caller's optional IMError handler,
 * converting through ErrorCode.fromCode; a null handler silently drops the failure.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError

internal class SetMessageReadStatusError(
    private val onError: ((error: IMError) -> Unit)?
) : ((Int, String) -> Unit) {
    override fun invoke(code: Int, msg: String) {
        onError?.invoke(ErrorCode.fromCode(code, msg))
    }
}
