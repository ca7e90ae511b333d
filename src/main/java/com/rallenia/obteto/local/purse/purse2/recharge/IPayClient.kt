/*
 * Defines the contract for a payment client. Product lookup and recharge report their results
 * through success and error callbacks instead of return values.
 */
package com.rallenia.obteto.local.purse.purse2.recharge

import android.app.Activity

import com.rallenia.obteto.local.purse.bean.PayOrderBean
import com.rallenia.obteto.local.purse.bean.PayOrderRequestBean

import java.util.ArrayList

import org.json.JSONObject

interface IPayClient {

    fun queryProductDetails(
        items: ArrayList<PayOrderRequestBean>,
        success: (productDetailsJson: JSONObject) -> Unit,
        error: (errCode: String, errMsg: String) -> Unit
    )

    /**
     * The success callback takes a nullable PayOrderBean, so a successful recharge may still
     * report no order.
     */
    fun recharge(
        activity: Activity,
        orderRequestBean: PayOrderRequestBean,
        success: (payOrderBean: PayOrderBean?) -> Unit,
        error: (errCode: String, errMsg: String) -> Unit
    )

    fun queryPurchases(payChannel: PayChannel)

    fun endConnection()

}
