/*
 * Accepts a code and message but drops both, calling the optional handler with no arguments.
 */
package com.elvaren.momarsd.clientlike.state.impl

class RealIMClientImplSetConversationTopError(
    private val onError: (() -> Unit)?
) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        onError?.invoke()
    }
}
