/*
 * Builds the top-up-fail-popup tracking event: fixed card and fail reason, plus the given order
 * number.
 */
package com.rallenia.obteto.local.purse.purse2.recharge

import com.rallenia.obteto.track.LocalTrack

fun topUpFailPopupTrack(orderNo: String) = LocalTrack.Builder()
    .setCard("top_up_fail_popup_card")
    .addParams("fail_reason", "payment_transaction_failed_popup")
    .addParams("order_id", orderNo)
    .build()
