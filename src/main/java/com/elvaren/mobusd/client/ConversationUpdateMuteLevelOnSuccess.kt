/*
 * Calls the required onSuccess with no arguments and ignores everything in the Ret.
 */
package com.elvaren.mobusd.client

import com.elvaren.mobusd.service.Ret

internal class ConversationUpdateMuteLevelOnSuccess(private val onSuccess: () -> Unit) : (Ret) -> Unit{
    override fun invoke(it: Ret) {
        onSuccess.invoke()
    }
}
