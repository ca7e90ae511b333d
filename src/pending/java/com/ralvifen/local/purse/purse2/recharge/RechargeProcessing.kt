/*
 * A suspending entry point that passes every argument unchanged to client.processPurchasesOf.
 * oldPurchaseToken goes in as oldToken and may be null.
 */
package com.ralvifen.local.purse.purse2.recharge

import android.app.Activity

suspend fun rechargeProcessing(
    client: GooglePayClient,
    activity: Activity,
    isSubs: Boolean,
    oldPurchaseToken: String?,
    productId: String,
    paymentId: String,
) {
    client.processPurchasesOf(
        activity = activity,
        isSubs = isSubs,
        oldToken = oldPurchaseToken,
        productId = productId,
        paymentId = paymentId,
    )
}
