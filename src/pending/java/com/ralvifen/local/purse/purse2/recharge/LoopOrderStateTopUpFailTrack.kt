/*
 * Same shape as the subscription version, but for the top-up failure popup card, keyed by the
 * order number.
 */
package com.ralvifen.local.purse.purse2.recharge

import com.ralvifen.track.LocalTrack
import org.json.JSONObject

fun topUpFailTrack(orderNo: String): JSONObject {
    val builder = LocalTrack.Builder()
    builder.withCard("top_up_fail_popup_card")
    builder.withParam("fail_reason", "payment_transaction_failed_popup")
    builder.withParam("order_id", orderNo)
    return builder.toJSONObject()
}
