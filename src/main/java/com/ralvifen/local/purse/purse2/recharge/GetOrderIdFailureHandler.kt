/*
 * Forwards the message to onError with null turned into an empty string, drops the code, and
 * passes an empty second argument.
 */
package com.ralvifen.local.purse.purse2.recharge

class GetOrderIdFailureHandler(
    private val onError: (String, String) -> Unit
) : (String?, Int) -> Unit {

    override fun invoke(message: String?, code: Int) {
        onError(message.orEmpty(), "")
    }
}
