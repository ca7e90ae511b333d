/*
 * Runs a recharge as two chained server calls, then opens a web checkout page. recharge asks
 * PayDataManager for an order id from inside ThreadUtils.post2Logic, then requests payment details
 * for that id, stamps the id on the returned bean and hands the bean to success. After that, the
 * bean's redirect URL, if there is one, is opened on the UI thread through the page router. Errors
 * from either stage reach the caller as a message plus an order id, and the id is empty when order
 * creation itself failed.
 */
package com.rallenia.obteto.local.purse.purse2.recharge

import android.app.Activity

import com.rallenia.obteto.common.thread.ThreadUtils
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.local.purse.bean.PayOrderBean
import com.rallenia.obteto.local.purse.bean.PayOrderRequestBean

import java.util.ArrayList

import kotlinx.coroutines.MainScope

import org.json.JSONObject

import zap.ZapTicket

class PayerMaxClient : IPayClient {

    private var loadingDialog: LoadingDialog? = null
    private val mainScope by lazy {
        MainScope()
    }
    private var targetProductId = ""



    private fun getOrderId(orderRequestBean: PayOrderRequestBean, paymentIdResult: (PayOrderBean) -> Unit,error:(String, String) -> Unit) {
        ThreadUtils.post2Logic {
            PayDataManager.getOrderId(orderRequestBean, {
                // The order id is passed as the second error argument, so a failure at the payment
                // stage can still be tied to its order.
                getPaymentId(it, orderRequestBean, paymentIdResult,error={ errorMsg ->
                    error.invoke(errorMsg,it)
                })
            }, { msg, code ->
                error.invoke(msg?:"","")
            })
        }
    }

    private fun getPaymentId(orderNo: String, orderRequestBean: PayOrderRequestBean, paymentIdResult: (PayOrderBean) -> Unit,error:(String) -> Unit) {
        PayDataManager.getPaymentId(orderNo, orderRequestBean, {
            // A null bean is reported through error with an empty message.
            it?.let {
                it.orderNo = orderNo
                paymentIdResult.invoke(it)
            } ?: error.invoke("")
        }, {
            error.invoke(it?:"")
        })
    }

    override fun recharge(activity: Activity, orderRequestBean: PayOrderRequestBean, success: (PayOrderBean?) -> Unit, error: (String, String) -> Unit) {
        getOrderId(orderRequestBean, {
            success(it)
            // success runs first, on whichever thread delivered the result; only the opening of
            // the page is moved to the UI thread.
            runOnUiThread {
                it.payerMaxExtend?.redirectUrl?.let { url ->
                    jumpToHtmlPage(url)
                }
            }
        }, { msg,orderId ->
            error(msg,orderId)
        })
    }


    private fun jumpToHtmlPage(url: String) {
        val obj = JSONObject().apply {
            put("url", url)
            put("previousPage", "")
            put("centerTitle", "Obteto 收银台")
            put("identifier", "")
        }
        val request = JSONObject().apply {
            put("routePath", "open_html_page")
            put("params", obj)
        }
        ZapTicket("PageRouterService").withAction("openPage").withServiceParams(request).ship()
    }


    override fun queryProductDetails(items: ArrayList<PayOrderRequestBean>, success: (JSONObject) -> Unit, error: (String, String) -> Unit) {

    }

    override fun queryPurchases(payChannel: PayChannel) {

    }


    override fun endConnection() {

    }
}
