/*
 * Builds a failed top-up tracking event with previous page PageTopUp, the card, the billing
 * response code and the client's order number.
 */
package com.rallenia.obteto.local.purse.purse2.recharge

import com.android.billingclient.api.BillingResult
import com.rallenia.obteto.track.LocalTrack

fun GooglePayClient.purchaseFailureTopUpTrack(card: String, billingResult: BillingResult) = LocalTrack.Builder()
    .setPreviousPage("PageTopUp")
    .setCard(card)
    .addParams("fail_reason", billingResult.responseCode.toString())
    .addParams("order_id", mOrderNo)
    .build()
