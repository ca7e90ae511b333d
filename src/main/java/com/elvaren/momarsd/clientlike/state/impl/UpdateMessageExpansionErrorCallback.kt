package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.model.IMError

/**
 * Passes an already-built IMError straight to an optional handler without conversion, ignoring it
 * when the handler is null.
 */
internal class UpdateMessageExpansionErrorCallback(
    private val onError: ((error: IMError) -> Unit)?
) : ((IMError) -> Unit) {
    override fun invoke(error: IMError) {
        onError?.invoke(error)
    }
}
