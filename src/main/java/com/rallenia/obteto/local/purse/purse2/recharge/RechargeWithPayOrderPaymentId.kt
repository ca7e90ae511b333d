/*
 * Starts a Google Play purchase for the requested product through processPurchases. It passes the
 * subscription flag, the old purchase token and the payment id taken from the server order.
 */
package com.rallenia.obteto.local.purse.purse2.recharge

import android.app.Activity

import com.rallenia.obteto.local.purse.bean.PayOrderBean
import com.rallenia.obteto.local.purse.bean.PayOrderRequestBean

import kotlin.jvm.internal.Ref

suspend fun GooglePayClient.rechargeWithPayOrderPaymentId(
    activity: Activity,
    isSubscription: Boolean,
    oldPurchaseToken: Ref.ObjectRef<String>,
    orderRequestBean: PayOrderRequestBean,
    orderDetailsBean: PayOrderBean
) {
    // The token is read from the shared reference once, at call time. A null paymentId is sent as
    // an empty string.
    processPurchases(
        activity,
        isSubscription,
        oldPurchaseToken.element,
        orderRequestBean.productId,
        orderDetailsBean.paymentId ?: ""
    )
}
