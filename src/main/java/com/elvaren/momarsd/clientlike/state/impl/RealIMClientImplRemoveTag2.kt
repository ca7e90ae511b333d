/*
 * Turns a (code, msg) failure into an IMError using ErrorCode.fromCode and reports it through the
 * optional onError callback.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError

//failed
internal class RealIMClientImplRemoveTag2(
    val onError: ((IMError) -> Unit)?
) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        onError?.invoke(ErrorCode.fromCode(code, msg))
    }
}
