/*
 * Starts a purchase for the requested product through processPurchases, using the subscription
 * flag, the old purchase token and the order bean's payment id.
 */
package com.rallenia.obteto.local.purse.purse2.recharge

import android.app.Activity

import com.rallenia.obteto.local.purse.bean.PayOrderBean
import com.rallenia.obteto.local.purse.bean.PayOrderRequestBean

import kotlin.jvm.internal.Ref

suspend fun GooglePayClient.rechargeWithPayOrderPaymentIdAlt(
    activity: Activity,
    isSubscription: Boolean,
    oldPurchaseToken: Ref.ObjectRef<String>,
    orderRequestBean: PayOrderRequestBean,
    orderDetailsBean: PayOrderBean
) {
    // Later changes to oldPurchaseToken do not affect this call. A missing paymentId becomes an
    // empty string.
    processPurchases(
        activity,
        isSubscription,
        oldPurchaseToken.element,
        orderRequestBean.productId,
        orderDetailsBean.paymentId ?: ""
    )
}
