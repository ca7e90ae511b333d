/*
 * Passes an IMError through unchanged to the optional handler, so a null handler drops it.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.model.IMError

class RealIMClientImplSetMessageExtraError(
    private val onError: ((IMError) -> Unit)?
) : (IMError) -> Unit {
    override fun invoke(it: IMError) {
        onError?.invoke(it)
    }
}
