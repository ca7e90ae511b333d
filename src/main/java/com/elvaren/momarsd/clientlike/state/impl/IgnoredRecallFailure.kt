/*
 * Recall-failure callback that ignores both the error code and the message.
 */
package com.elvaren.momarsd.clientlike.state.impl

internal object IgnoredRecallFailure : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {}
}
