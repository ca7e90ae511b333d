/*
 * Forwards the nullable message to onError, turning null into an empty string.
 */
package com.ralvifen.local.purse.purse2.recharge

class GetPaymentIdErrorHandler(
    private val onError: (String) -> Unit
) : (String?) -> Unit {

    override fun invoke(message: String?) {
        onError(message.orEmpty())
    }
}
