/*
 * Builds the subscription-fail-popup tracking event: fixed card and fail reason, plus the given
 * order number.
 */
package com.rallenia.obteto.local.purse.purse2.recharge

import com.rallenia.obteto.track.LocalTrack

fun subscriptionFailPopupTrack(orderNo: String) = LocalTrack.Builder()
    .setCard("subscription_fail_popup_card")
    .addParams("fail_reason", "payment_transaction_failed_popup")
    .addParams("order_id", orderNo)
    .build()
