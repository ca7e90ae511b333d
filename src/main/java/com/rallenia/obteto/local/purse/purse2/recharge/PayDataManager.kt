/*
 * Builds the request maps for the recharge flow's server calls and forwards each result to
 * caller-supplied callbacks. getOrderId goes through NetworkManager.addCharge, while the
 * payment-id, subscription-cancel, update and purchase-upload calls go through
 * PayDataApi.instance. getOrderId and getPaymentId both attach a risk JSON object built from
 * RiskUtils.getApiRiskNodes(). On failure each method passes the message to its error callback and
 * also shows it with ToastUtils.show, except that getOrderId shows it only when it is non-null and
 * non-empty.
 */
package com.rallenia.obteto.local.purse.purse2.recharge

import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.purse.bean.PayOrderBean
import com.rallenia.obteto.local.purse.bean.PayOrderRequestBean
import com.rallenia.obteto.local.purse.model.UploadTokenResultBean
import com.rallenia.obteto.local.purse.purse2.recharge.paydata.PayDataApi
import com.rallenia.obteto.local.utils.RiskUtils
import com.rallenia.obteto.news.util.ToastUtils

import java.util.HashMap

import org.json.JSONObject

class PayDataManager {


    companion object {
        /**
         * Creates the server order for one purchase and reports its order id, which PayerMaxClient
         * then sends as order_no to getPaymentId.
         */
        fun getOrderId(
            orderRequestBean: PayOrderRequestBean,
            success: ((String) -> Unit),
            error: (String?, Int) -> Unit
        ) {
            val map: MutableMap<String, Any?> = HashMap()
            map["coin_id"] = orderRequestBean.mealId
            // The quantity is fixed at 1, whatever the request bean holds.
            map["purchased_num"] = 1
            map["order_price"] = orderRequestBean.orderPrice
            map["product_id"] = orderRequestBean.productId
            map["pay_type"] = orderRequestBean.payChannel.type
            map["risk"] = JSONObject(RiskUtils.getApiRiskNodes())
            NetworkManager.addCharge(
                map,

                object :
                        BaseObserver<JSONObject>() {
                    override fun onSuccess(result: JSONObject) {
                        // A response without order_id yields "" and still goes to success, so
                        // callers receive an empty id rather than an error.
                        val orderId = result.optString("order_id", "")
                        success(orderId)
                    }

                    override fun onFailure(code: Int, reason: String?, msg: String?) {
                        super.onFailure(code, reason, msg)
                        // The error callback gets msg and code before any toast, so a null or
                        // empty msg skips the toast but still reaches error.
                        error(msg, code)
                        msg?.takeIf { it.isNotEmpty() }?.let {
                            ToastUtils.show(msg)
                        }
                    }
                })
        }


        /**
         * Asks PayDataApi for the payment details of an existing order; success may receive a null
         * bean, which callers must handle.
         */
        fun getPaymentId(
            orderNo: String,
            orderRequestBean: PayOrderRequestBean,
            success: (PayOrderBean?) -> Unit,
            error: (String?) -> Unit
        ) {
            val map = HashMap<String, Any>()
            map["order_no"] = orderNo
            map["pay_type"] = orderRequestBean.payChannel.type
            map["payment_method_type"] = orderRequestBean.paymentMethodType
            map["target_org"] = orderRequestBean.targetOrg
            map["risk"] = JSONObject(RiskUtils.getApiRiskNodes())
            PayDataApi.instance.getPaymentId(map, {
                success.invoke(it)
            }, {
                error.invoke(it)
                ToastUtils.show(it)
            })
        }

        fun subscriptionCancel(
            success: (String) -> Unit,
            error: (String) -> Unit
        ) {
            PayDataApi.instance.subscriptionCancel({
                success.invoke(it)
            }, {
                error.invoke(it)
                ToastUtils.show(it)
            })
        }


        fun update(
            payChannel: PayChannel,
            paymentId: String,
            orderId: String,
            targetProductId: String,
            oldProductId: String,
            success: () -> Unit,
            error: (String) -> Unit
        ) {
            val map = HashMap<String, Any>()
            map["pay_type"] = payChannel.type
            // The orderId parameter is sent to the server under the google_order_id key.
            map["google_order_id"] = orderId
            map["payment_id"] = paymentId
            map["target_product_id"] = targetProductId
            map["old_product_id"] = oldProductId
            PayDataApi.instance.update(map, {
                success.invoke()
            }, {
                error.invoke(it)
                ToastUtils.show(it)
            })
        }

        /**
         * 上传支付信息数组
         */
        fun uploadPurchasesInfo(
            purchaseInfoList: List<PurchaseInfo>,
            success: (List<UploadTokenResultBean>) -> Unit,
            error: (String) -> Unit
        ) {
            val map = HashMap<String, Any>()
            // The whole list goes under one key, so every purchase is uploaded in a single
            // request.
            map["receiveReceiptVoList"] = purchaseInfoList

            PayDataApi.instance.uploadPurchasesInfo(map, {
                // A null result list is turned into an empty list, so success never sees null.
                success.invoke(it ?: emptyList())
            }, {
                error.invoke(it)
                ToastUtils.show(it)
            })
        }
    }


}
