/*
 * Adapts a one-string error callback to the two-string onError by appending the fixed orderNo.
 */
package com.ralvifen.local.purse.purse2.recharge

class GetOrderIdErrorHandler(
    private val onError: (String, String) -> Unit,
    private val orderNo: String
) : (String) -> Unit {

    override fun invoke(message: String) {
        onError(message, orderNo)
    }
}
