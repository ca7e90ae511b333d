/*
 * Captures the arguments so that loopMealChangeNotificationOf can run again later with the next
 * attempt count, nextCount.
 */
package com.ralvifen.local.purse.purse2.recharge

class LoopMealChangeNotificationRetry(
    private val client: GooglePayClient,
    private val isBuy: Boolean,
    private val paymentId: String,
    private val orderId: String,
    private val nextCount: Int
) : () -> Unit {

    override fun invoke() {
        loopMealChangeNotificationOf(client, isBuy, paymentId, orderId, nextCount)
    }
}
