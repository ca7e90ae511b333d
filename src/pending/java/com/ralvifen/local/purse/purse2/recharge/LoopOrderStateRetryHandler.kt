/*
 * Runs loopOrderStateOf again for a still-pending orderId, passing the next query number fixed
 * when this handler was built.
 */
package com.ralvifen.local.purse.purse2.recharge

class LoopOrderStateRetryHandler(
    private val client: GooglePayClient,
    private val chargeUserId: String,
    private val payChannel: PayChannel,
    private val nextQueryNo: Int
) : (String) -> Unit {

    override fun invoke(orderId: String) {
        loopOrderStateOf(client, chargeUserId, payChannel, orderId, nextQueryNo)
    }
}
