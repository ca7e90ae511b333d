/*
 * Once an order number arrives, requests its payment id through getPaymentIdOf and routes success
 * and error to handlers that both carry that same orderNo.
 */
package com.ralvifen.local.purse.purse2.recharge

class GetOrderIdOrderNoHandler(
    private val client: GooglePayClient,
    private val payChannel: PayChannel,
    private val paymentIdResult: (String, String) -> Unit,
    private val onError: (String, String) -> Unit
) : (String) -> Unit {

    override fun invoke(orderNo: String) {
        getPaymentIdOf(
            client,
            orderNo,
            payChannel,
            GetOrderIdPaymentIdHandler(client, orderNo, paymentIdResult),
            GetOrderIdErrorHandler(onError, orderNo)
        )
    }
}
