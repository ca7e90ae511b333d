/*
 * Builds the same failure tracking fields as purchaseFailParams: the card id, fail_reason from
 * billingResult.a() and order_id from the client's current payment id. It also records PageTopUp
 * as the previous page name.
 */
package com.ralvifen.local.purse.purse2.recharge

import com.ralvifen.track.LocalTrack
import org.json.JSONObject
import unnamed.n30

fun topUpFailParams(
    card: String,
    billingResult: n30,
    client: GooglePayClient,
): JSONObject {
    val builder = LocalTrack.PageParams()
    builder.setPrevPageName("PageTopUp")
    builder.setCardId(card)
    builder.setParam("fail_reason", billingResult.a().toString())
    builder.setParam("order_id", client.currentPaymentIdOf)

    return builder.toJson()
}
