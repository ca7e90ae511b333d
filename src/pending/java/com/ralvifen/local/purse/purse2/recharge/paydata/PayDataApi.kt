/*
 * Wraps three PayApi calls (create a pay order, confirm a payment, fetch upload tokens) behind one
 * shared instance. Building the object points the process-wide HttpManager at the current host
 * before the PayApi proxy is ever created. Every request takes the same path: a timestamp feeds
 * the header builder, the header's reqId and that timestamp feed parameter encryption, and a small
 * callback class turns the Rx HttpResult into plain success and error lambdas.
 */
package com.ralvifen.local.purse.purse2.recharge.paydata

import com.ralvifen.http.HostManager
import com.ralvifen.local.purse.R
import com.ralvifen.local.purse.bean.PayOrderBean
import com.ralvifen.local.purse.model.UploadTokenResultBean
import com.ralvifen.local.purse.purse2.http.HttpParamsUtils
import com.ralvifen.local.purse.purse2.http.HttpResult
import org.json.JSONObject
import unnamed.DefaultHttpConfig
import unnamed.HttpCallback
import unnamed.HttpManager
import unnamed.PayApi
import unnamed.ResourceUtils
import unnamed.RxTransformers

class PayDataApi {

    /**
     * Lazy so the proxy is created from HttpManager only on first use, after init has already run
     * initHttp and set the base URL.
     */
    private val api: Lazy<PayApi> = lazy {
        HttpManager.getInstance().create(PayApi::class.java)
    }

    fun getApi(): PayApi = api.value

    init {
        initHttp()
    }

    fun initHttp() {
        val url = HostManager.getUrlScheme() + "://" + HostManager.getHostForPath("") + "/"
        HttpManager.getInstance().init(true, url, 10, 10)
        HttpManager.getInstance().config(DefaultHttpConfig())
    }


    /**
     * On failure the server message is passed on, or the localized network-error text when the
     * result or its msg is null. On success only the payload, possibly null, reaches the caller.
     */
    class PayOrderCallback(private val success: (PayOrderBean?) -> Unit, private val error: (String) -> Unit) : HttpCallback<PayOrderBean>(false, false) {
        override fun onFailure(result: HttpResult<PayOrderBean>?) {
            error(result?.msg ?: ResourceUtils.getString(R.string.settings_setting_default_toast_networkerror))
        }

        override fun onSuccess(result: HttpResult<PayOrderBean>?) {
            success(result?.result)
        }

    }

    fun createPayOrder(requestParams: HashMap<String, Any>,  success: (PayOrderBean?) -> Unit,  error: (String) -> Unit) {
        // One timestamp serves both headers and encryption. buildHeaders must store a String under
        // reqId or the cast throws, and the id is passed on so the encrypted body matches these
        // headers.
        val reqStamp = System.currentTimeMillis()
        val headers = HttpParamsUtils.buildHeaders(reqStamp)
        val reqId = headers["reqId"] as String
        val params = HttpParamsUtils.encryptParams(requestParams, reqStamp, reqId)
        getApi().createPayOrder(headers, params).compose(RxTransformers.Transformers.transformer()).subscribe(PayOrderCallback(success, error))
    }

    /**
     * The response body is discarded and only completion is signalled.
     */
    class SimpleCallback(private val success: () -> Unit, private val error: (String) -> Unit) : HttpCallback<JSONObject>(false, false) {
        override fun onFailure(result: HttpResult<JSONObject>?) {
            error(result?.msg ?: ResourceUtils.getString(R.string.settings_setting_default_toast_networkerror))
        }

        override fun onSuccess(result: HttpResult<JSONObject>?) {
            success()
        }

    }

    fun confirmPay(requestParams: HashMap<String, Any>, success: () -> Unit,  error: (String) -> Unit) {
        val reqStamp = System.currentTimeMillis()
        val headers = HttpParamsUtils.buildHeaders(reqStamp)
        val reqId = headers["reqId"] as String
        val params = HttpParamsUtils.encryptParams(requestParams, reqStamp, reqId)
        getApi().confirmPay(headers, params).compose(RxTransformers.Transformers.transformer()).subscribe(SimpleCallback(success, error))
    }

    class UploadTokenCallback(private val success: (List<UploadTokenResultBean>?) -> Unit, private val error: (String) -> Unit) : HttpCallback<List<UploadTokenResultBean>>(false, false) {
        override fun onFailure(result: HttpResult<List<UploadTokenResultBean>>?) {
            error(result?.msg ?: ResourceUtils.getString(R.string.settings_setting_default_toast_networkerror))
        }

        override fun onSuccess(result: HttpResult<List<UploadTokenResultBean>>?) {
            success(result?.result)
        }

    }

    fun fetchUploadTokens(requestParams: HashMap<String, Any>, success: (List<UploadTokenResultBean>?) -> Unit,  error: (String) -> Unit) {
        val reqStamp = System.currentTimeMillis()
        val headers = HttpParamsUtils.buildHeaders(reqStamp)
        val reqId = headers["reqId"] as String
        val params = HttpParamsUtils.encryptParams(requestParams, reqStamp, reqId)
        getApi().fetchUploadTokens(headers, params).compose(RxTransformers.Transformers.transformer()).subscribe(UploadTokenCallback(success, error))
    }

    companion object {
        /**
         * SYNCHRONIZED lazy: the first access from any thread builds the single instance and so
         * runs initHttp once.
         */
        val instance: PayDataApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            PayDataApi()
        }
    }
}
