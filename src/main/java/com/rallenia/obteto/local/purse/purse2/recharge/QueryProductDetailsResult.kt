package com.rallenia.obteto.local.purse.purse2.recharge

import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

/**
 *  返回一个商品详细信息的 ProductDetailsResult 实例
 */
suspend fun GooglePayClient.queryProductDetailsResult(params: QueryProductDetailsParams): ProductDetailsResult =
    billingClient.queryProductDetails(params)
