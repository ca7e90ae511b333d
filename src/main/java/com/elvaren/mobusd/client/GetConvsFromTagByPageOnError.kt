/*
 * Relays a failed Ret's errorCode and errorTips to the optional onError, substituting empty text
 * when the tips are null.
 */
package com.elvaren.mobusd.client

import com.elvaren.mobusd.service.Ret

internal class GetConvsFromTagByPageOnError(private val onError:((code: Int?, err: String) -> Unit)?) : (Ret) -> Unit {
    override fun invoke(ret: Ret) {
        onError?.invoke(ret.errorCode, ret.errorTips ?: "")
    }
}
