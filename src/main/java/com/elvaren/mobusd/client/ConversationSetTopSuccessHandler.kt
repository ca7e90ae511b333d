/*
 * Runs the required success callback each time it is invoked and ignores the Ret.
 */
package com.elvaren.mobusd.client

import com.elvaren.mobusd.service.Ret

class ConversationSetTopSuccessHandler(private val onSuccess: (()->Unit)) : (Ret) -> Unit {
    override fun invoke(p1: Ret) {
        onSuccess()
    }
}
