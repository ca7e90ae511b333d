/*
 * Rewrites outgoing GET and POST requests into an encrypted form and turns the matching responses
 * back into plain JSON before later code reads them. For GET, the URL is rebuilt with only common
 * parameters left in clear; the rest, plus the sk, tp and once header values, go into one
 * encrypted tok parameter. For POST, those header values are added to the JSON body, which is then
 * encrypted as a whole. Responses are decoded according to which marker headers they carry.
 * RequestLogStore gathers per-request entries keyed by the once header, and isApiSixSwitchOn
 * decides whether encryption is applied.
 */
package com.rallenia.obteto.common.net.interceptor

import com.rallenia.obteto.common.utils.SpUtil
import com.ralvifen.framework.mobile.xdiamond.SecretUtil
import com.rallenia.obteto.common.net.HttpConfig
import com.rallenia.obteto.common.net.protocol.isProtoRequest
import com.rallenia.obteto.utils.resettableLazy
import java.net.ProtocolException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http.promisesBody
import okio.Buffer
import org.json.JSONObject
import com.ralvifen.framework.mobile.logservice.utils.ZipUtils
import com.rallenia.obteto.common.utils.LogUtils

class ApiSixInterceptor : Interceptor {

    companion object {
        private const val DEBUG_API_SIX_SWITCH_KEY = "apisix_switch_key"
        fun resetSwitch() {
            switchLazy.reset()
        }

        // use debug en key
        var debugKeyEnabled = true

        /**
         * Backs isApiSixSwitchOn; resetSwitch calls reset on it.
         */
        val switchLazy = resettableLazy {
            // the stored key is read, but the switch always stays on
            SpUtil.with().hasKey(DEBUG_API_SIX_SWITCH_KEY)
            true
        }

        val isApiSixSwitchOn: Boolean by switchLazy
    }

    object RequestLogStore {

        /**
         * Keyed by the once header value, so all requests without that header share the
         * empty-string entry.
         */
        private val requestLogs = hashMapOf<String, LinkedHashMap<String, String>>()

        @Synchronized
        fun logFor(once: String): HashMap<String, String> {
            // The map is created on first use, so later calls with the same key return it and
            // overwrite same-named entries; LinkedHashMap keeps insertion order.
            if (requestLogs.containsKey(once).not()) {
                requestLogs[once] = linkedMapOf()
            }
            return requestLogs[once]!!
        }

        @Synchronized
        fun flush(once: String) {
            // remove gives null when nothing was logged for this key, and the method then does
            // nothing.
            val log = requestLogs.remove(once) ?: return
            // the entries are formatted but not written anywhere
            for (entry in log.entries) {
                val (k, v) = entry
                val line = "$k:$v\n"
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // Mended: protobuf requests (HostType.PROTO) were read as a JSON body and their binary answers as text, so
        // every one failed here; they pass unchanged, as NormalParamsInterceptor and ParamsEncryptInterceptor pass them.
        if (originalRequest.isProtoRequest()) return chain.proceed(originalRequest)
        val requestMethod = originalRequest.method
        val originalUrl = originalRequest.url
        val tp = originalRequest.header("tp")
        val once = originalRequest.header("once").orEmpty()
        val sk = originalRequest.header("sk")
        RequestLogStore.logFor(once)["once"] = once
        RequestLogStore.logFor(once)["path"] = originalUrl.encodedPath
        RequestLogStore.logFor(once)["method"] = originalRequest.method

        var result: Response? = null

        when (requestMethod) {
            "GET" -> {
                // OkHttp encoded paths start with a slash, which substring(1) drops before
                // re-adding the segments; the query is rebuilt from nothing below.
                val urlBuilder = HttpUrl.Builder()
                    .scheme(originalUrl.scheme)
                    .host(originalUrl.host)
                    .port(originalUrl.port)
                    .addEncodedPathSegments(originalUrl.encodedPath.substring(1))
                if (isApiSixSwitchOn) {
                    val encryptedParams =
                        originalRequest.buildEncryptedParams()
                    val commonParams = HttpConfig.httpParams.keys
                    val noPassGeneralParams = HttpConfig.sGeneralParamsNoTok
                    // Parameters named in httpParams or sGeneralParamsNoTok stay in clear. For
                    // example, with ?a=1&v=2 where only v is common, the URL becomes
                    // ?v=2&tok=<encrypted data holding a=1>.
                    originalUrl.queryParameterNames.filter {
                        commonParams.contains(it) || noPassGeneralParams.contains(it)
                    }.forEach { unimportantKey ->
                        urlBuilder.addQueryParameter(
                            unimportantKey,
                            originalUrl.queryParameter(unimportantKey)
                        )
                    }
                    urlBuilder.addQueryParameter("tok", encryptedParams)
                } else {
                    originalUrl.queryParameterNames.forEach { queryName ->
                        urlBuilder.addQueryParameter(queryName, originalUrl.queryParameter(queryName))
                    }
                }
                // newBuilder keeps the caller's headers, including sk, tp and once, and removes
                // only Accept-Encoding.
                val requestBuilder = chain.request().newBuilder()
                    .get()
                    .removeHeader("Accept-Encoding")
                    .url(urlBuilder.build())

                // These headers are added only when the body or query was encrypted.
                if (isApiSixSwitchOn) {
                    requestBuilder.addHeader("req-gz", "true")
                    requestBuilder.addHeader("en-v", "v1")
                }
                result = chain.proceed(requestBuilder.build())
            }
            "POST" -> {
                val buffer = Buffer()
                originalRequest.body?.writeTo(buffer)
                val contentType = originalRequest.body?.contentType()
                val charset: Charset = contentType?.charset(StandardCharsets.UTF_8)
                    ?: StandardCharsets.UTF_8
                // Decoded with the charset from the content type, or UTF-8 when none is given.
                val oldBodyString = buffer.readString(charset)

                // JSONObject throws when the body is not a JSON object, for example an empty body,
                // and the exception leaves intercept. Putting a null header value removes that key
                // instead of storing it.
                val newBodyJson = JSONObject(oldBodyString).apply {
                    put("once", once)
                    put("tp", tp)
                    put("sk", sk)
                }
                val newBody: RequestBody = if (isApiSixSwitchOn) {
                        newBodyJson.toString().encryptBody().toString()
                            .toRequestBody("application/json".toMediaTypeOrNull())
                } else{
                    newBodyJson.toString()
                        .toRequestBody("application/json".toMediaTypeOrNull())
                }
                // The body has changed size, so Content-Length is replaced with the new body's
                // length.
                val requestBuilder = chain.request().newBuilder()
                    .post(newBody)
                    .removeHeader("Accept-Encoding")
                    .removeHeader("Content-Length")
                    .addHeader("Content-Length", newBody.contentLength().toString())
                    .removeHeader("Content-Type")
                    .addHeader("Content-Type", "application/json")

                if (isApiSixSwitchOn) {
                    requestBuilder.addHeader("req-gz", "true")
                    requestBuilder.addHeader("en-v", "v1")
                }

                result = chain.proceed(requestBuilder.build())
            }
            else -> {
            }
        }

        // Only responses whose protocol allows a body are rewritten; the original body is read
        // fully here, which consumes it.
        result?.let {
            if (it.promisesBody()) {
                val bodyString: String? = it.body?.string()
                // Only the presence of the header names is checked; their values are ignored.
                val isReqGziped = it.headers.names().contains("res-gz")
                val contentTypeEn = it.headers.names()
                var responseBody = ""
                val isEncryptVersion1 = contentTypeEn.contains("en-v")

                RequestLogStore.logFor(once)["isReqGziped"] = isReqGziped.toString()
                RequestLogStore.logFor(once)["useDebugKey"] = debugKeyEnabled.toString()

                if (bodyString != null) {
                    RequestLogStore.logFor(once)["ReqBody"] = bodyString

                    // There are three paths. With no markers, the text is kept as is. With en-v,
                    // it goes through aesDecrypt, falling back to the raw text on null. With
                    // res-gz, it is URL-safe Base64 decoded, decrypted and gunzipped, giving an
                    // empty string if decoding fails.
                    responseBody = if (!isReqGziped) {
                        RequestLogStore.logFor(once)["ReqBody"] = bodyString
                        if (!isEncryptVersion1) {
                            bodyString
                        } else {
                            SecretUtil.aesDecrypt(bodyString)
                                ?: bodyString
                        }
                    } else {
                        val decodedByte = SecretUtil.urlBase64Decode(bodyString)
                        if (decodedByte != null) {
                            ZipUtils.gzipDecompress(
                                SecretUtil.jniAesDecrypt(decodedByte, debugKeyEnabled, false)
                            )
                        } else ""
                    }
                }
                // Remains empty when the response had no body.
                RequestLogStore.logFor(once)["bodyDecode"] = responseBody

                // The new body is labelled application/json whatever the server sent.
                val newResponseBody =
                    responseBody.toResponseBody("application/json".toMediaTypeOrNull())

                // The status and headers of the original response are kept; only the body is
                // swapped.
                result = it.newBuilder()
                    .body(newResponseBody)
                    .build()

                RequestLogStore.flush(once)
            }
        }
        // Methods other than GET and POST never reach the server and end here with this exception.
        return result ?: throw ProtocolException("APISIX protocol error")
    }


    /**
     * Encrypts the UTF-8 bytes of the string, then URL-safe Base64 encodes them; returns null when
     * encryption yields null.
     */
    fun String.encryptBody(): String? {
        val srcByte = this.toByteArray()
        val encryptedData: ByteArray? =
            SecretUtil.jniAesEncrypt(srcByte, debugKeyEnabled, false)
        val formattedUrlEncodedString: String? = encryptedData?.let {
            SecretUtil.urlBase64Encode(it)
        }
        return formattedUrlEncodedString
    }

    /**
     * Builds key=value pairs joined by & from the non-general query parameters plus sk, tp and
     * once. The order follows the HashMap, values are not URL-encoded, and a missing header is
     * written as the text null. For example, ?q=x with headers sk=s, tp=t and once=o gives those
     * four pairs in some order.
     */
    fun Request.buildEncryptedParams(): String {
        val paramsMap = hashMapOf<String, String?>()
        val parameters = url.queryParameterNames
                .filter {
                    HttpConfig.sGeneralParams.contains(it)
                            .not() && HttpConfig.sGeneralParamsNoTok.contains(it)
                            .not()
                }
        parameters.forEach { queryName ->
            paramsMap[queryName] = url.queryParameter(queryName)
        }
        val onceValue = header("once").orEmpty()
        paramsMap["sk"] = header("sk")
        paramsMap["tp"] = header("tp")
        paramsMap["once"] = onceValue
        val paramsString = paramsMap.map { "${it.key}=${it.value}" }.joinToString("&")

        RequestLogStore.logFor(onceValue)["data"] = paramsString
        LogUtils.d(onceValue, "unencrypted：\n${paramsString}")
        // If aesEncrypt returns null, the unencrypted string is sent as the tok value.
        val formattedUrlEncodedString =
            SecretUtil.aesEncrypt(paramsString) ?: paramsString
        RequestLogStore.logFor(onceValue)["secretData"] = formattedUrlEncodedString
        LogUtils.d(onceValue, "encrypted data：\n$formattedUrlEncodedString")
        // Logs a decrypt of the result so the round trip can be compared with the plain data
        // logged above.
        LogUtils.d(onceValue, "decrypt：\n${SecretUtil.aesDecrypt(formattedUrlEncodedString).orEmpty()}")
        return formattedUrlEncodedString
    }
}
