/*
 * On success, stores the order number on the client through setCurrentPaymentId, then forwards
 * paymentId and orderNo to paymentIdResult.
 */
package com.ralvifen.local.purse.purse2.recharge

class GetOrderIdPaymentIdHandler(
    private val client: GooglePayClient,
    private val orderNo: String,
    private val paymentIdResult: (String, String) -> Unit
) : (String) -> Unit {

    override fun invoke(paymentId: String) {
        setCurrentPaymentId(client, orderNo)
        paymentIdResult(paymentId, orderNo)
    }
}
