/*
 * Builds a purchase-failure tracking event holding the card, the billing response code as fail
 * reason and the client's order number.
 */
package com.rallenia.obteto.local.purse.purse2.recharge

import com.android.billingclient.api.BillingResult
import com.rallenia.obteto.track.LocalTrack

fun GooglePayClient.purchaseFailureTrack(card: String, billingResult: BillingResult) = LocalTrack.Builder()
    .setCard(card)
    .addParams("fail_reason", billingResult.responseCode.toString())
    .addParams("order_id", mOrderNo)
    .build()
