/*
 * Builds the tracking JSON for the subscription failure popup card, tagged with the
 * payment-failure reason and the order number.
 */
package com.ralvifen.local.purse.purse2.recharge

import com.ralvifen.track.LocalTrack
import org.json.JSONObject

fun subscriptionFailTrack(orderNo: String): JSONObject {
    val builder = LocalTrack.Builder()
    builder.withCard("subscription_fail_popup_card")
    builder.withParam("fail_reason", "payment_transaction_failed_popup")
    builder.withParam("order_id", orderNo)
    return builder.toJSONObject()
}
