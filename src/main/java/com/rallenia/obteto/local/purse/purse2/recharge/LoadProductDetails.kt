/*
 * Queries Google Play Billing for the requested products and turns each result into a flat JSON
 * record of id, type and price. All records are handed to the caller in one object. The billing
 * client comes from GooglePayClient's connect(), and the query itself runs on the IO dispatcher.
 */
package com.rallenia.obteto.local.purse.purse2.recharge

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.rallenia.obteto.local.purse.bean.PayOrderRequestBean

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

suspend fun GooglePayClient.loadProductDetails(
    orderRequestBeans: ArrayList<PayOrderRequestBean>,
    success: (JSONObject) -> Unit
) {
    // Only GOOGLE_IN_PAY maps to INAPP. Every other channel, including both PayerMax ones, is
    // queried as SUBS.
    val productList = orderRequestBeans.map {
        QueryProductDetailsParams.Product.newBuilder()
            .setProductId(it.productId)
            .setProductType(if (it.payChannel == PayChannel.GOOGLE_IN_PAY) BillingClient.ProductType.INAPP else BillingClient.ProductType.SUBS)
            .build()
    }
    val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
        .setProductList(productList)
        .build()
    // The suspending billing call runs on IO, and its result comes back to the caller's context.
    val productDetailsResult = withContext(Dispatchers.IO) {
        connect().queryProductDetails(queryProductDetailsParams)
    }
    val productDetailsJsonArr = JSONArray()
    // A null list produces an empty productDetailsList. One-time offer details take priority.
    // Otherwise the first pricing phase of the first subscription offer is used. Products with
    // neither are left out.
    productDetailsResult.productDetailsList?.forEach { productDetails ->
        productDetails.oneTimePurchaseOfferDetails?.also { oneTimePurchaseOfferDetails ->
            val productDetailsJson = JSONObject().apply {
                put("productId", productDetails.productId)
                put("productType", productDetails.productType)
                // Micros are millionths of the currency unit, so 1990000 means 1.99.
                put("priceAmountMicros", oneTimePurchaseOfferDetails.priceAmountMicros)
                put("priceCurrencyCode", oneTimePurchaseOfferDetails.priceCurrencyCode)
                put("formattedPrice", oneTimePurchaseOfferDetails.formattedPrice)
            }
            productDetailsJsonArr.put(productDetailsJson)
        } ?: productDetails.subscriptionOfferDetails?.also { subscriptionOfferDetails ->
            subscriptionOfferDetails.first()?.pricingPhases?.pricingPhaseList?.first()
                ?.also { pricingPhase ->
                    val productDetailsJson = JSONObject().apply {
                        put("productId", productDetails.productId)
                        put("productType", productDetails.productType)
                        put("priceAmountMicros", pricingPhase.priceAmountMicros)
                        put("priceCurrencyCode", pricingPhase.priceCurrencyCode)
                        put("formattedPrice", pricingPhase.formattedPrice)
                    }
                    productDetailsJsonArr.put(productDetailsJson)
                }
        }
    }
    val productDetailsResultJson = JSONObject().apply {
        put("productDetailsList", productDetailsJsonArr)
    }
    // The result has the shape {"productDetailsList":[...]}. There is no error callback, so
    // exceptions from the query reach the caller.
    success.invoke(productDetailsResultJson)
}
