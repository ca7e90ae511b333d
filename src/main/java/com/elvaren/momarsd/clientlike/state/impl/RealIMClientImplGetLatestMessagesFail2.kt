/*
 * Forwards a received IMError unchanged to the wrapped onError callback, with no conversion,
 * wrapping or extra reporting.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.model.IMError

/**
 * Extracted from [RealIMClientImpl.getLatestMessages]
 */
class RealIMClientImplGetLatestMessagesFail2(private val onError: (IMError) -> Unit) :
    (IMError) -> Unit {
    override fun invoke(error: IMError) {
        onError(error)
    }
}
