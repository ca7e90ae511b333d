/*
 * Wraps four payment endpoints of a Retrofit service behind callback methods on a lazily created
 * singleton. Constructing the singleton configures the shared ServiceFactory with a base URL from
 * HostManager and a header interceptor, and the service proxy is built only later, on first use.
 * Each call builds public query params from the current time. Calls with a body also derive a
 * private map from the same timestamp and the public map's reqId. Results are mapped onto the
 * success or error lambdas, and errors fall back to a localized network message when the server
 * sends no msg.
 */
package com.rallenia.obteto.local.purse.purse2.recharge.paydata

import com.rallenia.obteto.common.net.interceptor.HeaderInterceptor
import com.rallenia.obteto.local.purse.R
import com.rallenia.obteto.local.purse.bean.PayOrderBean
import com.rallenia.obteto.local.purse.model.UploadTokenResultBean
import com.rallenia.obteto.local.purse.purse2.http.HttpParamsUtils
import com.rallenia.obteto.local.purse.purse2.http.HttpResult
import com.rallenia.obteto.local.purse.purse2.http.HttpResultSubscriber
import com.rallenia.obteto.local.purse.purse2.http.ServiceFactory
import com.rallenia.obteto.local.purse.purse2.http.TransformUtil
import com.rallenia.obteto.network.HostManager
import com.rallenia.obteto.news.util.Util
import org.json.JSONObject
import kotlin.LazyThreadSafetyMode

class PayDataApi private constructor() {

    /**
     * Lazy so that createService runs only after init has configured the factory; an eager
     * initializer declared here would run before the init block.
     */
    private val api by lazy {
        ServiceFactory.getInstance().createService(PayDataService::class.java)
    }

    companion object {
        /**
         * SYNCHRONIZED ensures concurrent first accesses create one instance, so configure and
         * addInterceptor run only once through this path.
         */
        val instance: PayDataApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PayDataApi()
        }
    }

    init {
        initHttp()
    }

    private fun initHttp() {
        val baseUrl =
            HostManager.sUrlScheme + "://" + HostManager.findBaseHost("", null, false).first + "/"
        ServiceFactory.getInstance().configure(true, baseUrl, 10, 10)
        ServiceFactory.getInstance().addInterceptor(HeaderInterceptor())
    }

    /**
     * 获取支付订单信息
     */
    fun getPaymentId(
        requestParams: HashMap<String, Any>,
        success: (result: PayOrderBean?) -> Unit,
        error: (error: String) -> Unit
    ) {
        val timeStamp = System.currentTimeMillis()
        val commonParams = HttpParamsUtils.getPublicParamsMap(timeStamp)
        // The cast throws if the public map has no reqId or holds a non-String there, before any
        // request is sent.
        val reqId = commonParams["reqId"] as String
        // Passing the same timeStamp and reqId ties the body map to the query params of this one
        // request.
        val params = HttpParamsUtils.getPrivateParamsMap(requestParams, timeStamp, reqId)
        api.getPaymentId(commonParams, params)
            .compose(TransformUtil.defaultSchedulers())
            .subscribe(object : HttpResultSubscriber<PayOrderBean>() {

                override fun onFailure(result: HttpResult<PayOrderBean>?) {
                    // A null result or null msg falls back to the localized string; the `!!`
                    // throws only if that lookup itself yields null.
                    error.invoke((result?.msg ?: Util.getString(R.string.global_toast_network_popup_error))!!)
                }

                override fun onSuccess(result: HttpResult<PayOrderBean>?) {
                    // The success lambda may receive null when the envelope or its result field is
                    // null.
                    success.invoke(result?.result)
                }
            })
    }

    /**
     * 取消订阅
     */
    fun subscriptionCancel(success: (result: String) -> Unit, error: (error: String) -> Unit) {
        val timeStamp = System.currentTimeMillis()
        val commonParams = HttpParamsUtils.getPublicParamsMap(timeStamp)

        // Cancellation sends only the public params as a GET query, with no body.
        api.subscriptionCancel(commonParams)
            .compose(TransformUtil.defaultSchedulers())
            .subscribe(object : HttpResultSubscriber<JSONObject>() {
                override fun onFailure(result: HttpResult<JSONObject>?) {
                    error.invoke((result?.msg ?: Util.getString(R.string.global_toast_network_popup_error))!!)
                }

                override fun onSuccess(result: HttpResult<JSONObject>?) {
                    // Both a missing "cancel_result" key and a null result give "", so callers
                    // cannot tell them apart.
                    val msg = result?.result?.optString("cancel_result") ?: ""
                    success.invoke(msg)
                }
            })
    }

    /**
     * 更新订阅
     */
    fun update(
        requestParams: HashMap<String, Any>,
        success: () -> Unit,
        error: (error: String) -> Unit
    ) {
        val timeStamp = System.currentTimeMillis()
        val commonParams = HttpParamsUtils.getPublicParamsMap(timeStamp)
        val reqId = commonParams["reqId"] as String
        val params = HttpParamsUtils.getPrivateParamsMap(requestParams, timeStamp, reqId)

        api.update(commonParams, params)
            .compose(TransformUtil.defaultSchedulers())
            .subscribe(object : HttpResultSubscriber<JSONObject>() {
                override fun onFailure(result: HttpResult<JSONObject>?) {
                    error.invoke((result?.msg ?: Util.getString(R.string.global_toast_network_popup_error))!!)
                }

                override fun onSuccess(result: HttpResult<JSONObject>?) {
                    // The returned payload is discarded; callers learn only that the call
                    // succeeded.
                    success.invoke()
                }
            })
    }

    /**
     * 上传购买记录
     */
    fun uploadPurchasesInfo(
        requestParams: HashMap<String, Any>,
        success: (result: List<UploadTokenResultBean>?) -> Unit,
        error: (error: String) -> Unit
    ) {
        val timeStamp = System.currentTimeMillis()
        val commonParams = HttpParamsUtils.getPublicParamsMap(timeStamp)
        val reqId = commonParams["reqId"] as String
        val params = HttpParamsUtils.getPrivateParamsMap(requestParams, timeStamp, reqId)

        api.uploadPurchasesInfo(commonParams, params)
            .compose(TransformUtil.defaultSchedulers())
            // Mended: typed as the list of UploadTokenResultBean, so the decrypted result is parsed into them (typed as
            // Any it came back as Gson maps, and reading an element's user id threw ClassCastException).
            .subscribe(object : HttpResultSubscriber<List<UploadTokenResultBean>>() {

                override fun onFailure(result: HttpResult<List<UploadTokenResultBean>>?) {
                    error.invoke((result?.msg ?: Util.getString(R.string.global_toast_network_popup_error))!!)
                }

                override fun onSuccess(result: HttpResult<List<UploadTokenResultBean>>?) {
                    // A null list is passed on unchanged; callers must handle it before reading
                    // any element.
                    success.invoke(result?.result)
                }
            })
    }

}
