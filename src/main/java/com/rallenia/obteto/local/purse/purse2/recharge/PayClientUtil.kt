package com.rallenia.obteto.local.purse.purse2.recharge

import android.app.Activity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.rallenia.obteto.local.purse.bean.PayOrderBean
import com.rallenia.obteto.local.purse.bean.PayOrderRequestBean

import java.util.ArrayList

import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

import org.json.JSONObject

/**
 * Written from GooglePayClient's calls (the tree holds no PayClientUtil): each member hands on to the
 * GooglePayClient extension that does the work (tracks, product details, the purchase flow).
 */
internal object PayClientUtil {

    fun trackSubFail(card: String, billingResult: BillingResult, client: GooglePayClient): JSONObject =
        client.purchaseFailureTrack(card, billingResult)

    fun trackTopUpFail(card: String, billingResult: BillingResult, client: GooglePayClient): JSONObject =
        client.purchaseFailureTopUpTrack(card, billingResult)

    fun trackSubOrderFail(orderNo: String): JSONObject = subscriptionFailPopupTrack(orderNo)

    fun trackTopUpOrderFail(orderNo: String): JSONObject = topUpFailPopupTrack(orderNo)

    suspend fun queryProductDetailsTask(
        items: ArrayList<PayOrderRequestBean>, success: (JSONObject) -> Unit, client: GooglePayClient
    ) = client.loadProductDetails(items, success)

    /** An existing purchase: the flow replaces it, with the payment id it was bought under. */
    suspend fun finishRechargeWithProfile(
        client: GooglePayClient, activity: Activity, isSubs: Boolean, purchaseToken: String,
        orderRequestBean: PayOrderRequestBean, paymentId: String
    ) = client.rechargeWithPaymentId(activity, isSubs, tokenRef(purchaseToken), orderRequestBean, paymentId)

    /** A new server order: the flow runs with the order's payment id. */
    suspend fun finishRechargeWithOrder(
        client: GooglePayClient, activity: Activity, isSubs: Boolean, purchaseToken: String,
        orderRequestBean: PayOrderRequestBean, order: PayOrderBean
    ) = client.rechargeWithPayOrderPaymentId(activity, isSubs, tokenRef(purchaseToken), orderRequestBean, order)

    private fun tokenRef(token: String) = Ref.ObjectRef<String>().apply { element = token }
}

/** An in-app purchase the server has taken is consumed, so it can be bought again. */
internal suspend fun postInPayToken(client: GooglePayClient, info: PurchaseInfo) = client.consumePurchaseForToken(info)

/** A subscription the server has taken is acknowledged. */
internal suspend fun postSubPayToken(client: GooglePayClient, info: PurchaseInfo, success: () -> Unit) =
    client.acknowledgePurchaseForToken(info, success)

/** The billing client once its connection is set up. */
internal suspend fun GooglePayClient.connect(): BillingClient {
    if (billingClient.isReady) return billingClient
    return suspendCancellableCoroutine { cont ->
        billingClient.startConnection(ConnectionListener({ if (cont.isActive) cont.resume(billingClient) }, this))
    }
}
