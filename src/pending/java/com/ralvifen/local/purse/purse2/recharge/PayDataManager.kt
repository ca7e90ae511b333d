/*
 * Wraps the recharge backend calls as stateless companion functions. Each one builds a request
 * map, sends it, and reports back through the caller's success and error lambdas. Every map
 * carries pay_type from the given PayChannel, and createOrder and getPaymentId also attach risk
 * info collected at call time. createOrder goes through HttpClient and the other three go through
 * the PayDataApi instance. On failure each function calls the error lambda first and then shows
 * the message as a toast.
 */
package com.ralvifen.local.purse.purse2.recharge

import com.ralvifen.local.purse.bean.PayOrderBean
import com.ralvifen.local.purse.model.UploadTokenResultBean
import com.ralvifen.local.purse.purse2.recharge.paydata.PayDataApi
import com.ralvifen.local.utils.RiskUtils
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.HttpClient
import unnamed.ToastUtils

class PayDataManager {

    companion object {
        fun createOrder(
            coinId: String,
            price: Long,
            productId: String,
            payChannel: PayChannel,
            success: (orderId: String) -> Unit,
            error: (errorMessage: String?, errorCode: Int) -> Unit
        ) {
            // purchased_num is fixed at 1, so one call always orders a single unit at the given
            // price.
            HttpClient.createOrder(hashMapOf(
                "coin_id" to coinId,
                "purchased_num" to 1,
                "order_price" to price,
                "product_id" to productId,
                "pay_type" to payChannel.type,
                "risk" to JSONObject(RiskUtils.instance.collectRiskInfo())
            ), object : ApiCallback<JSONObject>() {
                override fun onFailure(code: Int, status: String?, message: String?) {
                    super.onFailure(code, status, message)
                    error(message, code)
                    // Unlike the other functions, this one skips the toast when the server gives
                    // no message, but error still receives the null or empty value along with the
                    // code.
                    if (!message.isNullOrEmpty()) ToastUtils.show(message)
                }

                override fun onSuccess(result: JSONObject) {
                    // A reply without order_id yields an empty string, and success is still called
                    // with it, so callers must handle an empty id.
                    val orderId = result.optString("order_id", "")
                    success(orderId)
                }
            })
        }

        fun getPaymentId(
            orderNo: String,
            payChannel: PayChannel,
            success: (payOrderBean: PayOrderBean) -> Unit,
            error: (errorMessage: String) -> Unit
        ) {
            PayDataApi.lazyInstance().createPayOrder(hashMapOf(
                "order_no" to orderNo,
                "pay_type" to payChannel.type,
                "risk" to JSONObject(RiskUtils.instance.collectRiskInfo())
            ), {
                success(it)
            }, {
                error(it)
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
            error: (errorMessage: String) -> Unit
        ) {
            // The orderId parameter is sent under google_order_id, while paymentId and both
            // product ids go under their own keys.
            PayDataApi.lazyInstance().confirmPay(
                hashMapOf(
                    "pay_type" to payChannel.type,
                    "google_order_id" to orderId,
                    "payment_id" to paymentId,
                    "target_product_id" to targetProductId,
                    "old_product_id" to oldProductId
                ), {
                    success()
                }, {
                    error(it)
                    ToastUtils.show(it)
                }
            )
        }

        fun uploadPurchasesInfo(
            purchaseInfoList: List<PurchaseInfo>,
            success: (purchaseInfoResults: List<UploadTokenResultBean>) -> Unit,
            error: (errorMessage: String) -> Unit,
        ) {
            // The whole PurchaseInfo list goes under the single key receiveReceiptVoList, and
            // success receives one result list for the batch.
            PayDataApi.lazyInstance().fetchUploadTokens(hashMapOf(
                "receiveReceiptVoList" to purchaseInfoList
            ), {
                success(it)
            }, {
                error(it)
                ToastUtils.show(it)
            })
        }

    }
}
