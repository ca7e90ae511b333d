/*
 * Starts a Google Play purchase for the requested product through processPurchases, using a
 * payment id that the caller supplies directly.
 */
package com.rallenia.obteto.local.purse.purse2.recharge

import android.app.Activity

import com.rallenia.obteto.local.purse.bean.PayOrderRequestBean

import kotlin.jvm.internal.Ref

suspend fun GooglePayClient.rechargeWithPaymentId(
    activity: Activity,
    isSubscription: Boolean,
    oldPurchaseToken: Ref.ObjectRef<String>,
    orderRequestBean: PayOrderRequestBean,
    paymentId: String
) {
    // The old purchase token is read from the shared reference once, here.
    processPurchases(
        activity,
        isSubscription,
        oldPurchaseToken.element,
        orderRequestBean.productId,
        paymentId
    )
}
