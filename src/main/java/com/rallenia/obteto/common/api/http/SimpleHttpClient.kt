/*
 * Wraps OkHttp for GET and POST requests whose JSON body carries a code and a result field, and
 * delivers parsed results or error codes to callbacks on the main thread. One instance is reached
 * through the companion, and localKitListener must be set before use, since it supplies the
 * client, common query parameters, the session and relogin. Each request gets the common
 * parameters and possibly a session cookie, then is enqueued through Firebase Performance.
 * OKHttpCallback reads the body and runs handleBusinessError to screen out empty, non-JSON or
 * non-zero-code replies, then turns result into one object or a list. netWorkRequest skips this
 * path and hands everything to the pluggable netWorkEngine.
 */
package com.rallenia.obteto.common.api.http

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.rallenia.obteto.common.LocalKitListener
import com.rallenia.obteto.common.api.bean.BaseBean
import com.rallenia.obteto.common.api.bean.ResultBean
import com.rallenia.obteto.common.api.http.exe.ObtetoNetWorkEngine
import com.rallenia.obteto.common.api.http.exe.INetWorKEngine
import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.common.utils.AppUtils
import com.rallenia.obteto.common.utils.Logger
import com.rallenia.obteto.common.utils.NetworkUtils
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
 * The private constructor leaves the companion's lazy obj as the only instance.
 */
class SimpleHttpClient private constructor() {

    /**
     * Only netWorkRequest uses this; get and post call OkHttp directly. Replace it with
     * setNetWorkCustomEngine or this setter.
     */
    var netWorkEngine: INetWorKEngine = ObtetoNetWorkEngine()

    /**
     * If this is null, get and post report error with an empty code and message. It also supplies
     * the client, common params, session id and relogin hook.
     */
    var localKitListener: LocalKitListener? = null

    /**
     * Responses and errors are posted here so the callbacks run on the main thread, not on
     * OkHttp's threads.
     */
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Resolved once, on first access. If the listener is null then, or returns no client, a
     * default client with 10 s connect and 20 s read/write timeouts is built and kept, even if a
     * listener is set later.
     */
    val okHttpClient: OkHttpClient by lazy {

        localKitListener?.getHttpClient() ?: OkHttpClient.Builder()
            .connectTimeout(HTTP_CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(HTTP_IO_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(HTTP_IO_TIMEOUT, TimeUnit.SECONDS)
            .build()
    }

    companion object {

        private const val RELEASE_HOST = "https://api.example"

        private val obj by lazy { SimpleHttpClient() }

        const val LOG_TAG = "SimpleHttpClient"

        const val HTTP_CONNECT_TIMEOUT: Long = 10

        const val HTTP_IO_TIMEOUT: Long = 20

        /**
         * Mutable and shared by all callers; it starts at RELEASE_HOST and getHost returns it.
         */
        var currentHost = RELEASE_HOST

        // Mended: the API classes call SimpleHttpClient.instance; the companion only had getInstance().
        val instance: SimpleHttpClient
            get() = obj

        /**
         * One Gson shared by every OKHttpCallback.
         */
        val gson by lazy { Gson() }

        /**
         * Checks only the first and last characters and allows a quoted wrapper. For example,
         * {...} and "[...]" pass and abc fails. The content in between is not validated.
         */
        private fun isJsonString(str: String?): Boolean {
            str ?: run {
                return false
            }
            if (str.isEmpty()) {
                return false
            }


            return (str.startsWith("[") || str.startsWith("\"[")) && (str.endsWith("]") || str.endsWith("]\"")) ||
                    (str.startsWith("{") || str.startsWith("\"{")) && (str.endsWith("}") || str.endsWith("}\""))
        }

        /**
         * Turns one OkHttp response into a ResultBean of T. cls decides whether result entries
         * stay as raw JSON text (when T is String) or are parsed by Gson. handleBusinessError is
         * injected so error replies are screened out before parsing.
         */
        class OKHttpCallback<T>(
            private val cls: Class<T>,
            private val url: String,
            private val logEnable: Boolean,
            private val mainHandler: Handler,
            private val handleBusinessError: (String?, (code: String, msg: String?) -> Unit) -> Boolean,
            private val success: (ResultBean<T>) -> Unit,
            private val error: (code: String, msg: String?) -> Unit
        ) : Callback {

            /**
             * Any transport failure maps to LOCAL_ERROR with the localized network message.
             */
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { error(HttpError.LOCAL_ERROR, HttpError.localError()) }
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read into a string and the response closed before any parsing, since
                // a body can be read only once.
                val res = (response.body?.string())
                response.close()
                if (logEnable) {
                    "$url Response:\n $res"
                }
                // A true result means error has already been posted, so nothing more is done here.
                if (handleBusinessError(res, error)) {
                    return
                }
                // This is reached only for text that parsed as a JSONObject with code "0".
                val resObj = JSONObject(res!!)
                // Used only as a null check before success is posted.
                var baseBean = SimpleHttpClient.gson.fromJson(res, BaseBean::class.java)
                val resultBean = ResultBean<T>()
                // JSONObject
                val value = resObj.optJSONObject("result")?.toString()
                if (value != null) {
                    if (cls == String::class.java) {
                        // Unchecked cast: when T is String, the JSON text is handed over unparsed.
                        resultBean.one = value as T
                    } else {
                        val t = SimpleHttpClient.gson.fromJson(value, cls)
                        resultBean.one = t
                    }
                    if (logEnable) {
                        "jsonObject !! value:${resultBean.one}"
                    }
                } else {
                    // JSONArray
                    val jsonArray = resObj.optJSONArray("result")
                    // If result is neither an object nor an array, neither one nor list is filled,
                    // yet success still fires.
                    jsonArray?.apply {
                        val list = arrayListOf<T>()
                        val length = length()
                        for (i in 0 until length) {
                            // Each element becomes its toString text. For String T that text is
                            // stored as is, so ["a",{"k":1}] gives a and {"k":1}.
                            val json = get(i).toString()
                            if (cls == String::class.java) {
                                list.add(json as T)
                            } else {
                                val t = SimpleHttpClient.gson.fromJson(json, cls)
                                list.add(t)
                            }
                        }
                        resultBean.list = list
                        if (logEnable) {
                            "jsonArray !! value:${resultBean.list}"
                        }
                    }
                }

                // Success runs only if BaseBean parsed to non-null; otherwise a local error is
                // reported.
                mainHandler.post {
                    baseBean?.let {
                        success(resultBean)
                    } ?: error(HttpError.LOCAL_ERROR, HttpError.localError())
                }
            }

        }
    }

    fun getHost(): String {
        return currentHost
    }

    fun setNetWorkCustomEngine(engine: INetWorKEngine) {
        netWorkEngine = engine
    }

    /**
     * Adds a JSESSIONID cookie only for a non-empty session, and only when AppUtils reports a demo
     * application. A bare id abc becomes JSESSIONID=abc; an already-prefixed value is sent as is.
     */
    private fun addRequestHeaders(session: String?, requestUrl: Request.Builder): Request {
        if (!TextUtils.isEmpty(session) && AppUtils.isDemoApplication(BaseContext.getContext())) {
            requestUrl.addHeader("Cookie", if (!session!!.startsWith("JSESSIONID=")) "JSESSIONID=$session" else session)
        }
        return requestUrl.build()
    }

    /**
     * Reports an empty, malformed or unsuccessful response to [error] on the main thread.
     *
     * @return true if the response is an error
     */
    private fun handleBusinessError(json: String?, error: (code: String, msg: String?) -> Unit): Boolean {
        // A null or empty body counts as an error at once.
        var isError = json.isNullOrEmpty()
        if (isError) {
            mainHandler.post {
                error(HttpError.LOCAL_ERROR, HttpError.localError())
            }
        }
        json?.apply {
            // Text whose ends don't look like JSON is an error, without parsing.
            if (!isJsonString(this)) {
                isError = true
                mainHandler.post {
                    error(HttpError.LOCAL_ERROR, HttpError.localError())
                }
            } else {
                //需要解析错误信息
                val jsonObj = try {
                    // An array body or invalid text throws here and becomes a local error.
                    JSONObject(this)
                } catch (e: JSONException) {
                    null
                }
                if (jsonObj == null) {
                    isError = true
                    mainHandler.post {
                        error(HttpError.LOCAL_ERROR, HttpError.localError())
                    }
                }
                jsonObj?.apply {
                    // A missing code defaults to LOCAL_ERROR, so only an explicit "0" passes.
                    val resCode = optString("code", HttpError.LOCAL_ERROR)
                    resCode.takeIf { HttpError.SUCCESS != it }?.also {
                        isError = true
                        // The message comes from the body's reason field, falling back to the
                        // known local text or an empty string. For example, ERROR_NEED_LOGIN with
                        // no reason gives "".
                        val reason = HttpError.optHttpError(it) ?: ""
                        mainHandler.post {
                            error(resCode, optString("reason", reason))
                            // 当需要登录 重新登录
                            if (resCode == HttpError.ERROR_NEED_LOGIN) {
                                reLogin()
                            }
                        }
                    }
                }
            }
        }
        return isError
    }

    private fun reLogin() {
        localKitListener?.needReLogin()
    }

    /**
     * Get.
     *
     * @param T        T
     * @param cls      cls
     * @param url      url
     * @param params   params
     * @param success  success
     * @param error    error
     */
    fun <T> get(
        cls: Class<T>, url: String, params: Map<String, String>? = null,
        success: (ResultBean<T>) -> Unit,
        error: (code: String, msg: String?) -> Unit
    ) {

        // Without a listener, error is called synchronously with an empty code and message.
        localKitListener ?: run {
            error("", "")
            return
        }
        // This error runs on the caller's thread and is not posted, unlike response errors.
        if (!NetworkUtils.isNetworkAvailable(BaseContext.getContext())) {
            error(HttpError.LOCAL_ERROR, HttpError.localError())
            return
        }
        localKitListener?.apply {
            val rUrl = StringBuilder(url)
            // Params are appended without URL encoding, and the separator depends on the existing
            // URL. For example, a/b with {x=1} gives a/b?x=1, and a/b?y=2 gives a/b?y=2&x=1.
            if (!params.isNullOrEmpty()) {
                if (!url.contains("?")) {
                    rUrl.append("?")
                } else if (url.last() != '&') {
                    rUrl.append("&")
                }
                for ((k, v) in params) {
                    rUrl.append(k).append("=").append(v).append("&")
                }
                // Drops the trailing & added after the last pair.
                rUrl.deleteCharAt(rUrl.length - 1)
            }

            var rrUrl = rUrl.toString()
            // Common params go after the caller's params, in the same query string.
            rrUrl = addCommonParams(rrUrl)
            val request = addRequestHeaders(
                getCurrentLoginData()?.sessionId,
                Request.Builder().get().url(rrUrl)
            )
            val call = okHttpClient.newCall(request)
            // Enqueued asynchronously; OKHttpCallback handles the reply on an OkHttp thread.
            FirebasePerfOkHttpClient.enqueue(
                call, OKHttpCallback(
                    cls, url, Logger.enabled(), mainHandler,
                    { res, err -> handleBusinessError(res, err) },
                    success, error
                )
            )
        }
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
        error: (code: String, msg: String?) -> Unit
    ) {
        // Adds no parameters, headers or error screening of its own; everything is left to
        // netWorkEngine.
        netWorkEngine.netWorkExecute(serviceName, action, method, url, module, params, cls, success, error)
    }

    /**
     * Post.
     */
    fun <T> post(
        cls: Class<T>, url: String, params: RequestBody,
        success: (ResultBean<T>) -> Unit,
        error: (code: String, msg: String?) -> Unit
    ) {
        // The network check sits inside the listener block, so a missing listener is reported
        // first, with error("", ""), the reverse of get's order.
        localKitListener?.apply {
            if (!NetworkUtils.isNetworkAvailable(BaseContext.getContext())) {
                error(HttpError.LOCAL_ERROR, HttpError.localError())
                return
            }
            // Common params go on the URL; the request body is sent unchanged.
            val rUrl = addCommonParams(url)
            val request = addRequestHeaders(
                getCurrentLoginData()?.sessionId,
                Request.Builder().post(params).url(rUrl)
            )
            if (Logger.enabled()) {
                "http post params:$request "
            }
            val call = okHttpClient.newCall(request)
            FirebasePerfOkHttpClient.enqueue(
                call, OKHttpCallback(
                    cls, url, Logger.enabled(), mainHandler,
                    { res, err -> handleBusinessError(res, err) },
                    success, error
                )
            )
        } ?: run { error("", "") }


    }

    /**
     * Returns url unchanged when there is no listener or no common params. Otherwise it uses the
     * same separator rule as get, so p?a=1 with {v=2} gives p?a=1&v=2.
     */
    private fun addCommonParams(url: String): String {
        var url1 = url
        localKitListener?.let { it ->
            val commonParams = it.getCommonParams()
            if (commonParams.isNotEmpty()) {
                var rUrl = StringBuilder(url1)
                if (!url1.contains("?")) {
                    rUrl.append("?")
                } else if (rUrl.toString().last() != '&') {
                    rUrl.append("&")
                }
                for ((k, v) in commonParams) {
                    rUrl.append(k)
                        .append("=")
                        .append(v)
                        .append("&")
                }
                // Removes the trailing & left after the last pair.
                rUrl.deleteCharAt(rUrl.length - 1)
                url1 = rUrl.toString()
            }
        }
        return url1
    }
}
