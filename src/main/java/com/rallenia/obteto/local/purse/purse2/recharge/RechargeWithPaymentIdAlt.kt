/*
 * Passes the product id, the subscription flag, the old purchase token and the caller's payment id
 * to processPurchases.
 */
package com.rallenia.obteto.local.purse.purse2.recharge

import android.app.Activity

import com.rallenia.obteto.local.purse.bean.PayOrderRequestBean

import kotlin.jvm.internal.Ref

suspend fun GooglePayClient.rechargeWithPaymentIdAlt(
    activity: Activity,
    isSubscription: Boolean,
    oldPurchaseToken: Ref.ObjectRef<String>,
    orderRequestBean: PayOrderRequestBean,
    paymentId: String
) {
    // oldPurchaseToken.element is read only at this point, so later changes are ignored.
    processPurchases(
        activity,
        isSubscription,
        oldPurchaseToken.element,
        orderRequestBean.productId,
        paymentId
    )
}
