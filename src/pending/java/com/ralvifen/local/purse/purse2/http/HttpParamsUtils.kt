/*
 * Prepares encrypted request parameters and headers, and unwraps encrypted responses. On the way
 * out, encryptParams signs the request id plus timestamp with computeSecret, adds that signature
 * and the timestamp to the caller's map, and replaces everything with one encrypted JSON field. On
 * the way in, decryptResult decrypts the string result, verifies the signature inside it and
 * converts the inner data to the requested type. One lazily built Gson serves every step.
 */
package com.ralvifen.local.purse.purse2.http

import com.ralvifen.framework.mobile.xdiamond.SecretUtil
import com.ralvifen.http.HttpConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import unnamed.DeviceUtil

class HttpParamsUtils {
    companion object {

        fun getDeviceId(): String {
            return DeviceUtil.getDeviceId()
        }

        private val gsonLazy = lazy {
            Gson()
        }

        fun getGson(): Gson {
            return gsonLazy.value
        }

        fun encryptParams(
            paramsMap: HashMap<String, Any>,
            ts: Long,
            reqId: String
        ): HashMap<String, Any> {
            val secret = computeSecret(reqId, ts)
            // Modifies the caller's map in place before it is serialised.
            paramsMap["secret"] = secret
            paramsMap["ts"] = ts.toString()
            val encrypted = SecretUtil.encrypt(getGson().toJson(paramsMap))
            val resultParams = HashMap<String, Any>()
            resultParams["paymentTok"] = encrypted
            return resultParams
        }

        fun buildHeaders(ts: Long): HashMap<String, String> {
            return hashMapOf("appId" to "zhe_li", "deviceId" to getDeviceId(), "reqId" to HttpParamsUtils.generateReqId(ts))
        }

        fun generateReqId(ts: Long): String {
            return HttpConfig.buildRequestId(ts)
        }

        fun computeSecret(reqId: String, ts: Long): String {
            return SecretUtil.sign(reqId + ts).toString()
        }

        /**
         * Copies code, reason and status unchanged. The result stays null when the input result is
         * null, when decryption or parsing throws, or when the signature check fails, so callers
         * see a null result as no data.
         */
        fun <T> decryptResult(res: HttpResult<Any>, type: Type): HttpResult<T> {
            val data = res.result
            val newResult = HttpResult<T>()
            newResult.code = res.code
            newResult.reason = res.reason
            newResult.status = res.status
            if (data != null) {
                try {
                    val decryptData = SecretUtil.decrypt(data as String)
                    val reData = getGson().fromJson<HttpDecryptResult<Any>>(decryptData, HttpParamsUtils.HttpDecryptResultToken().type)
                    // the payload is only taken over when its signature matches
                    val checkResult = SecretUtil.verify(
                        reData.reqid + reData.ts,
                        reData.secret
                    )
                    if (checkResult) {
                        // Re-serialises the generically parsed data and parses it again with the
                        // caller's type, because the first pass only knows it as Any.
                        val dataToken = getGson().toJson(reData.data)
                        newResult.result = getGson().fromJson<T>(dataToken, type)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return newResult
        }

        /**
         * Captures the generic type HttpDecryptResult<Any> for Gson, which type erasure would
         * otherwise lose.
         */
        private class HttpDecryptResultToken: TypeToken<HttpDecryptResult<Any>>()
    }
}
