/*
 * Sends HTTP requests described by HttpRequest through Retrofit GET and POST endpoints, then turns
 * each JSON envelope (code, msg, reason, result) into a single ResultResolver success or fail
 * call. initHttp must run before any request, because both API fields are lateinit and are only
 * assigned there. One shared instance is reached through the lazily read Holder object.
 * Protobuf-style requests skip Retrofit entirely and are handed to SimpleTCPRequestManager.
 */
package service.naserver

import android.content.Context

import com.ralvifen.framework.mobile.xdiamond.SecretUtil
import com.rallenia.obteto.common.net.HttpConfig
import com.rallenia.obteto.common.net.INetInfoWrapper
import com.rallenia.obteto.common.net.RetrofitHandler
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.xarc.xrouter.ResultResolver

import common.device.AdDeviceInfoHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject

import utils.UserInfoServiceManager

class HttpService {

    private val TAG = HttpService::class.java.simpleName
    /**
     * Reading this before initHttp throws UninitializedPropertyAccessException.
     */
    lateinit var service: GeneralApi
    lateinit var protoService: GeneralHttpProtocolApi

    // The request-info provider lives on RetrofitHandler, which the interceptors read.
    var netInfoRequest: INetInfoWrapper?
        get() = RetrofitHandler.getInstance().netInfoWrapper
        set(value) = RetrofitHandler.getInstance().setNetInfoRequest(value)

    object Holder {
        val INSTANCE = HttpService()
    }

    companion object {
        /**
         * Read once when the companion initializes; request paths are appended by plain string
         * concatenation, with no separator added.
         */
        val BASE_URL: String = HttpConfig.defaultUri
        val instance by lazy { Holder.INSTANCE }
    }

    /**
     * Non-JSON text is taken as encrypted: it is AES-decrypted and the "data" value of the
     * decrypted object is returned, or the raw text if that fails. JSON text is returned as a
     * JSONObject, else as a JSONArray, else as the raw string. For example, "[1,2]" fails as an
     * object and comes back as a JSONArray.
     */
    private fun decryptResultToJson(result: String?): Any {
        if (!GsonUtil.isJsonString(result)) {//走加密的新逻辑
            // A null result skips decryption, so JSONObject("") throws and the fallback returns
            // "".
            val decryInfo = result?.let { SecretUtil.aesDecrypt(it) } ?: ""
            try {
                val resultObject = JSONObject(decryInfo)
                return resultObject.get("data")
            } catch (e: Exception) {
                return result?:""
            }
        } else {//老逻辑不需要解密
            try {
                return JSONObject(result.toString())
            } catch (e: Exception) {
            }
            try {
                return JSONArray(result.toString())
            } catch (e: Exception) {
            }
            return result?:""
        }
    }

    /**
     * Called at the end of both success handlers with the raw envelope, after the resolver has
     * been notified.
     */
    private fun onResponse(
        action: HttpAction,
        url: String,
        request: HttpRequest,
        response: JSONObject
    ) {
    }

    /**
     * Retrofit must be initialized before the APIs are created from it.
     */
    fun initHttp(context: Context) {
        RetrofitHandler.getInstance().initRetrofit(context)
        service = RetrofitHandler.getInstance().createApiWithRetrofit(GeneralApi::class.java)
        protoService =
            RetrofitHandler.getInstance().createApiWithRetrofit(GeneralHttpProtocolApi::class.java)
    }

    fun onAction(request: HttpRequest, resolver: ResultResolver) {
        when (request.action) {

            HttpAction.GET -> {
                service.getRequest(BASE_URL+request.path, request.header, request.queryMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : HttpObserver<JSONObject>() {

                        override fun success(t: JSONObject) {
                            // optInt yields 0 when "code" is missing or not numeric, so such an
                            // envelope is treated as success.
                            val code = t.optInt("code")
                            val msg = getString(MainApp.instance, t.optString("msg"))
                            val reason = getString(MainApp.instance, t.optString("reason"))
                            //兼容data字段不加解密和新版的加解密
                            val data = decryptResultToJson(t.optString("result"))

                            // Only code 0 succeeds; every other code, 690 included, reaches the
                            // account-event dispatch below.
                            if (code == 0) {
                                resolver.success(data)
                            } else {
                                // 690 不回调失败，只分发账号事件
                                if (code != 690){
                                    resolver.fail(code, msg, reason, data)
                                }
                                UserInfoServiceManager.dispatchAccountEvent(code)
                            }
                            onResponse(HttpAction.GET, request.path, request, t)
                        }

                        // Transport-level failures pass no data and dispatch no account event.
                        override fun failure(statusCode: Int, msg: String, reason: String) {
                            resolver.fail(statusCode, msg, reason)
                        }
                    })

            }

            HttpAction.POST -> {

                // The flag defaults to false and is not removed, so it is sent in the body along
                // with the three added objects.
                if (request.formData.optBoolean("need_ad_device_info", false)) {
                    request.formData.put("device", AdDeviceInfoHelper.getAdDeviceInfo())
                    request.formData.put("app", AdDeviceInfoHelper.getAdAppInfo())
                    request.formData.put("user", AdDeviceInfoHelper.getAdUserInfo())
                }
                // The whole formData object is serialized as the JSON body, including any device,
                // app and user entries added above.
                val body =
                    request.formData.toString().toRequestBody("application/json".toMediaTypeOrNull())
                service.postRequest(BASE_URL+request.path, request.header, body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : HttpObserver<JSONObject>() {
                        override fun success(t: JSONObject) {
                            val code = t.optInt("code")
                            val msg = getString(MainApp.instance, t.optString("msg"))
                            val reason = getString(MainApp.instance, t.optString("reason"))
                            //兼容data字段不加解密和新版的加解密
                            val data = decryptResultToJson(t.optString("result"))

                            // Handles the envelope exactly as the GET branch does.
                            if (code == 0) {
                                resolver.success(data)
                            } else {
                                // 690 不回调失败，只分发账号事件
                                if (code != 690){
                                    resolver.fail(code, msg, reason, data)
                                }

                                UserInfoServiceManager.dispatchAccountEvent(code)
                            }
                            onResponse(HttpAction.POST, request.path, request, t)
                        }

                        override fun failure(statusCode: Int, msg: String, reason: String) {
                            resolver.fail(statusCode, msg, reason)
                        }
                    })

            }
        }
    }

    fun onActionPbRequest(
        jsonObject: JSONObject,
        option: JSONObject,
        resolver: ResultResolver
    ) {
        // The resolver is passed along, so the TCP manager is responsible for answering it.
        SimpleTCPRequestManager.request(
            jsonObject,
            option,
            resolver
        )
    }
}
