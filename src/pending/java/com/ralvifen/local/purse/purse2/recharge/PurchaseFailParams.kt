/*
 * Builds JSON tracking parameters for a failed purchase. The card id is set, fail_reason takes the
 * text of billingResult.a(), and order_id takes the client's current payment id.
 */
package com.ralvifen.local.purse.purse2.recharge

import com.ralvifen.track.LocalTrack
import org.json.JSONObject
import unnamed.n30

fun purchaseFailParams(
    card: String,
    billingResult: n30,
    client: GooglePayClient,
): JSONObject {
    val builder = LocalTrack.PageParams()
    builder.setCardId(card)
    builder.setParam("fail_reason", billingResult.a().toString())
    builder.setParam("order_id", client.currentPaymentIdOf)

    return builder.toJson()
}
