/*
 * On success, calls the optional callback without arguments and reads nothing from the Ret.
 */
package com.elvaren.mobusd.client

import com.elvaren.mobusd.service.Ret

class ClearMessagesUnreadStatusSuccessHandler(private val onSuccess: (() -> Unit)?) : (Ret) -> Unit {
    override fun invoke(p1: Ret) {
        onSuccess?.invoke()
    }
}
