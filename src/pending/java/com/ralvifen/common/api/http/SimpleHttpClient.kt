/*
 * Sends GET and POST requests with OkHttp and turns each JSON reply into a ResultBean that is
 * handed to success or error callbacks on the main thread. get and post share the same path. Each
 * one checks for a listener and a network connection, then builds the URL, appends the listener's
 * common query parameters, may add a session cookie, and enqueues the call through
 * FirebasePerfOkHttpClient with an OKHttpCallback. The callback reads the body and lets
 * handleBusinessError filter out failed replies; otherwise it decodes the "result" field as one
 * object or a list of cls. netWorkRequest takes a separate route through the replaceable
 * netWorkEngine. localKitListener should be set before the first request, because okHttpClient
 * reads the listener's httpClient only once, when it is first built.
 */
package com.ralvifen.common.api.http

import android.os.Handler
import android.os.Looper
import com.ralvifen.common.LocalKitListener
import com.ralvifen.common.api.bean.BaseBean
import com.ralvifen.common.api.bean.ResultBean
import com.ralvifen.common.api.http.exe.INetWorKEngine
import com.ralvifen.common.api.http.exe.TrueLyNetWorkEngine
import com.ralvifen.common.base.BaseContext
import com.ralvifen.common.utils.AppUtils
import com.ralvifen.common.utils.Logger
import com.ralvifen.common.utils.NetworkUtils
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * Callers reach the single shared object through instance, because the constructor is private.
 */
class SimpleHttpClient private constructor() {

    companion object {

        const val RELEASE_HOST = "http://service.example/"

        const val HTTP_CONNECT_TIMEOUT = 10L
        const val HTTP_IO_TIMEOUT = 20L

        const val LOG_TAG = "SimpleHttpClient"


        private val obj: SimpleHttpClient by lazy { SimpleHttpClient() }

        val instance: SimpleHttpClient
            get() = obj

        val gson: Gson by lazy { Gson() }

        /**
         * This host is shared by the whole process; changing it changes what host returns for
         * every caller.
         */
        var currentHost = RELEASE_HOST

        /**
         * Checks only the first and last characters, so a JSON object or array wrapped in quotes
         * also passes. For example, "\"{}\"" returns true; null or empty text returns false. Text
         * that passes can still fail in JSONObject, so the caller catches JSONException.
         */
        private fun isJsonString(str: String?): Boolean {
            if (str.isNullOrEmpty()) {
                return false
            }

            return (str.startsWith("[") || str.startsWith("\"[")) && (str.endsWith("]") || str.endsWith("]\"")) ||
                (str.startsWith("{") || str.startsWith("\"{")) && (str.endsWith("}") || str.endsWith("}\""))
        }

        /**
         * The callback runs on an OkHttp thread, and every outcome is posted through mainHandler.
         * handleBusinessError is passed in as a function because this class sits in the companion
         * and has no reference to the outer instance.
         */
        class OKHttpCallback<T>(
            private val cls: Class<T>,
            private val url: String,
            private val logEnable: Boolean,
            private val mainHandler: Handler,
            private val handleBusinessError: (String?, (String, String) -> Unit) -> Boolean,
            private val success: (ResultBean<T>) -> Unit,
            private val error: (String, String) -> Unit
        ) : Callback {

            /**
             * A transport failure, such as a timeout or no connection, is reported with code "-1"
             * and the local error text.
             */
            override fun onFailure(call: Call, e: IOException) {
                logEnable.let { if (it) { } }
                mainHandler.post { error("-1",HttpError.localError()) }
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read into a string before close, and it can be read only once.
                val responseString =  response.body()?.string()
                response.close()

                logEnable.let { if (it) Logger.e(LOG_TAG, "$url Response:\n $responseString")}

                // A true result means an error has already been posted, so parsing stops here.
                if (handleBusinessError(responseString, error)) {
                    return
                }

                // Reaching this line means handleBusinessError found non-empty text, so the !!
                // cannot fail on null.
                val responseJsonObject = JSONObject(responseString!!)

                // baseBean is used only at the end, to choose between success and error.
                val baseBean = gson.fromJson(responseString, BaseBean::class.java)

                val resultBean = ResultBean<T>()
                // optJSONObject returns null when "result" is missing or is not an object, and the
                // array branch is tried next. If "result" is neither an object nor an array,
                // success still receives an empty ResultBean.
                val jsonObject = responseJsonObject.optJSONObject("result")?.toString()
                if (jsonObject != null) {
                    // When cls is String, the raw JSON text of "result" is kept and not parsed.
                    resultBean.one = if (cls == String::class.java) jsonObject as T else
                        gson.fromJson(jsonObject, cls)
                    logEnable.let { if (it)  { Logger.d(LOG_TAG, "jsonObject !! value:" + resultBean.one) } }
                } else {
                    val jsonArray = responseJsonObject.optJSONArray("result")
                    if (jsonArray != null) {
                        val resultList = ArrayList<T>()
                        for (i in 0 until jsonArray.length()) {
                            // An object element becomes its JSON text and a primitive becomes its
                            // plain string, before Gson parses it into cls.
                            val jsonStr = jsonArray.get(i).toString()
                            resultList.add(if (cls == String::class.java) jsonStr as T else
                                gson.fromJson(jsonStr, cls))
                        }
                        resultBean.list = resultList
                        logEnable.let { if (it)  { Logger.d(LOG_TAG, "jsonArray !! value:" + resultBean.list) } }
                    }
                }
                mainHandler.post { if (baseBean == null) { error("-1", HttpError.localError()) } else success(resultBean) }
            }

        }
    }

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * The listener's own httpClient is used when it has one. Otherwise a client is built with a 10
     * s connect timeout and 20 s read and write timeouts. The value is fixed after first access.
     */
    val okHttpClient: OkHttpClient by lazy { localKitListener?.let { it.httpClient ?: let { OkHttpClient.Builder()
        .connectTimeout(HTTP_CONNECT_TIMEOUT, TimeUnit.SECONDS)
        .readTimeout(HTTP_IO_TIMEOUT, TimeUnit.SECONDS)
        .writeTimeout(HTTP_IO_TIMEOUT, TimeUnit.SECONDS).build() }
    } ?: let { OkHttpClient.Builder()
        .connectTimeout(HTTP_CONNECT_TIMEOUT, TimeUnit.SECONDS)
        .readTimeout(HTTP_IO_TIMEOUT, TimeUnit.SECONDS)
        .writeTimeout(HTTP_IO_TIMEOUT, TimeUnit.SECONDS).build() }
    }

    var localKitListener: LocalKitListener? = null

    var netWorkEngine : INetWorKEngine = TrueLyNetWorkEngine()

    val host get() = currentHost

    /**
     * Pairs are appended as given. For example, "a?x=1" with {p=1, q=2} becomes "a?x=1&p=1&q=2",
     * and a URL with no "?" gets one first.
     */
    private fun addCommonParams(url: String): String {
        return localKitListener?.run {
            val commonParams = this.commonParams
            if (commonParams.isNotEmpty()) {
                val urlBuilder = StringBuilder(url)
                if (!url.contains("?")) {
                    urlBuilder.append("?")
                } else if (urlBuilder.toString().last() != '&') {
                    urlBuilder.append("&")
                }

                for ((key, value) in commonParams) {
                    urlBuilder.append(key)
                    urlBuilder.append("=")
                    urlBuilder.append(value)
                    urlBuilder.append("&")
                }
                // Removes the "&" left after the last pair.
                urlBuilder.deleteCharAt(urlBuilder.length - 1)
                urlBuilder.toString()
            } else {
                url
            }
        } ?: url
    }

    private fun addRequestHeaders(session: String?, requestUrl: Request.Builder): Request {
        // The cookie is added only when the session is non-empty and AppUtils.isDemoApplication
        // returns true. A bare id "abc" is sent as "JSESSIONID=abc".
        if (!session.isNullOrEmpty() && AppUtils.isDemoApplication(BaseContext.getContext())) {
            requestUrl.addHeader(
                "Cookie",
                if (session.startsWith("JSESSIONID=")) session else "JSESSIONID=$session"
            )
        }

        return requestUrl.build()
    }

    /**
     * @return true is error
     */
    private fun handleBusinessError(responseString: String?, error: (String, String) -> Unit): Boolean {
        // Returns true whenever it has posted an error to the main thread.
        var isError = false
        if (responseString.isNullOrEmpty()) {
            isError = true
            mainHandler.post { error("-1",HttpError.localError()) }
        }

        responseString?.apply {
            val responseJsonObj = if (isJsonString(responseString)) {
                try {
                    JSONObject(this)
                } catch (e: JSONException) {
                    null
                }
            } else {
                null
            }
            if (responseJsonObj != null) {
                // A missing code defaults to "-1", so only an explicit "0" counts as success.
                val code = responseJsonObj.optString("code", "-1")
                if (code != "0") {
                    isError = true
                    val reason = HttpError.optHttpError(code)
                    // The server's "reason" field comes first, then the HttpError mapping for the
                    // code, then an empty string.
                    val message = responseJsonObj.optString("reason", reason ?: "")
                    mainHandler.post {
                        error.invoke(code, message.ifEmpty { "" } )
                        // Code "33" first reports the error, then asks the listener to log in
                        // again, both on the main thread.
                        if (code == "33") {
                            reLogin()
                        }
                    }
                }
            } else {
                isError = true
                mainHandler.post { error.invoke("-1", HttpError.localError()) }
            }
        }

        return isError
    }

    private fun reLogin() {
        localKitListener?.needReLogin()
    }

    /**
     * The early error calls run synchronously on the caller's thread; later errors are posted to
     * the main thread.
     */
    fun <T>get(cls: Class<T>, url: String, params: Map<String, String>? = null, success: (ResultBean<T>) -> Unit, error: (String, String) -> Unit) {
        if (localKitListener == null) {
            error("","")
            return
        }

        if (!NetworkUtils.isNetworkAvailable(BaseContext.getContext())) {
            error("-1",HttpError.localError())
            return
        }

        val urlBuilder = StringBuilder(url)
        if (!params.isNullOrEmpty()) {
            if (!url.contains("?")) {
                urlBuilder.append("?")
            } else if (urlBuilder.toString().last() != '&') {
                urlBuilder.append("&")
            }
            for ((key, value) in params) {
                urlBuilder.append(key)
                urlBuilder.append("=")
                urlBuilder.append(value)
                urlBuilder.append("&")
            }
            // Removes the trailing "&"; common parameters are appended after the caller's params.
            urlBuilder.deleteCharAt(urlBuilder.length - 1)
        }

        var getUrl = urlBuilder.toString()
        getUrl = addCommonParams(getUrl)

        val session = localKitListener?.getCurrentLoginData()?.sessionId
        val request = addRequestHeaders(session, Request.Builder().get().url(getUrl))

        // The callback gets the caller's url without query parameters, and uses it only in log
        // output.
        FirebasePerfOkHttpClient.enqueue(
            okHttpClient.newCall(request),
            OKHttpCallback(
                cls,
                url,
                Logger.enabled(),
                mainHandler,
                this::handleBusinessError,
                success,
                error
            )
        )
    }


    fun <T> netWorkRequest(
        serviceName: String = TNAHttpConstants.SERVICE_NAME,
        action: String = TNAHttpConstants.ACTION_NAME,
        method: String,
        url: String,
        module: String,
        params: Map<String, String>? = null,
        cls: Class<T>,
        success: (ResultBean<T>) -> Unit,
        error: (String, String) -> Unit
    ) {
        // This path skips the listener and network checks in get and post; any such checks are up
        // to the engine.
        netWorkEngine.netWorkExecute(serviceName, action, method, url, module, params, cls, success, error)
    }


    fun <T> post(cls: Class<T>, url: String, params: RequestBody, success: (ResultBean<T>) -> Unit, error: (String, String) -> Unit) {
        if (localKitListener == null) {
            error("","")
            return
        }

        if (!NetworkUtils.isNetworkAvailable(BaseContext.getContext())) {
            error("-1",HttpError.localError())
            return
        }

        // The body carries the caller's params; only the common parameters go on the URL.
        val postUrl = addCommonParams(url)

        val session = localKitListener?.getCurrentLoginData()?.sessionId
        val request = addRequestHeaders(session, Request.Builder().post(params).url(postUrl))

        if (Logger.enabled()) {
            Logger.e(LOG_TAG, "http post params:" + request + " ")
        }
        FirebasePerfOkHttpClient.enqueue(
            okHttpClient.newCall(request),
            OKHttpCallback(
                cls,
                url,
                Logger.enabled(),
                mainHandler,
                ::handleBusinessError,
                success,
                error
            )
        )
    }

    // set HttpEngin
    fun setNetWorkCustomEngine(engine : INetWorKEngine){
        // The new engine is used by every later netWorkRequest call.
        this.netWorkEngine = engine
    }

}
