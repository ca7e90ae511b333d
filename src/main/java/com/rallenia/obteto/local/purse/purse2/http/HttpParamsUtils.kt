/*
 * Builds request parameters and unpacks encrypted responses for the purse HTTP calls.
 * getPublicParamsMap supplies the app id, the device fingerprint and a request id derived from a
 * timestamp. getPrivateParamsMap signs a request id with that timestamp and RSA-encrypts the
 * business parameters into one field. rsaDecryptResult decrypts a response, checks its signature
 * and converts the payload to the caller's type. Both directions share one lazily built Gson and
 * the IS_ENCRYPT switch, which is fixed to true.
 */
package com.rallenia.obteto.local.purse.purse2.http

import com.ralvifen.framework.mobile.xdiamond.SecretUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.common.net.HttpConfig
import utils.FtDeviceFingerSafe
import java.lang.reflect.Type

class HttpParamsUtils {

    companion object {

        private const val APP_ID = "zhe_li"

        /*
        * 是否加密
        * */
        private const val IS_ENCRYPT = true

        private val gson: Gson by lazy {
            Gson()
        }

        /**
         * Read through FtDeviceFingerSafe on every access rather than cached.
         */
        private val deviceFinger: String
            get() {
                return FtDeviceFingerSafe.getDeviceFingerSafe()
            }

        private fun getRequestId(timeStamp: Long): String = HttpConfig.getRequestId(timeStamp)

        /**
         * Signs reqId followed by the decimal timestamp, so reqId "a" with ts 12 signs "a12".
         */
        private fun getSignString(reqId: String, timeStamp: Long): String {
            return SecretUtil.sign(reqId + timeStamp).toString()
        }

        fun getPrivateParamsMap(
            paramsMap: HashMap<String, Any>,
            timeStamp: Long,
            reqId: String
        ): HashMap<String, Any> {
            // Writes secret and ts into the caller's own map, then returns a new map holding only
            // the encrypted JSON under paymentTok.
            if (IS_ENCRYPT) {
                paramsMap["secret"] = getSignString(reqId, timeStamp)
                paramsMap["ts"] = timeStamp.toString()
                val paramsStr = gson.toJson(paramsMap)
                val paymentTok: String = SecretUtil.rsaEncrypt(paramsStr).toString()
                return hashMapOf("paymentTok" to paymentTok)
            } else {
                return paramsMap
            }
        }

        fun getPublicParamsMap(timeStamp: Long): HashMap<String, String> {
            return hashMapOf(
                "appId" to APP_ID,
                "deviceId" to deviceFinger,
                "reqId" to getRequestId(timeStamp)
            )
        }

        fun <T> rsaDecryptResult(httpResult: HttpResult<Any>, type : Type): HttpResult<T> {
            val resStr: Any? = httpResult.result
            val httpResultDecrypt = HttpResult<T>()
            httpResultDecrypt.code = httpResult.code
            httpResultDecrypt.reason = httpResult.reason
            httpResultDecrypt.status = httpResult.status

            // The decrypted text is first parsed with data as Any, then data is turned back into
            // JSON and parsed again with type, because Gson can only build T once the real type is
            // given. If the signature check fails or any step throws, result stays null, while
            // code, reason and status are still copied.
            if (IS_ENCRYPT) {
                try {
                    if (resStr != null) {
                        val decryptString: String = SecretUtil.rsaDecrypt(resStr as String) ?: ""
                        val httpResultFromJson: HttpDecryptResult<Any> = gson.fromJson(
                            decryptString, object : TypeToken<HttpDecryptResult<Any>>() {}.type
                        )
                        val isVerify = SecretUtil.verifySign(
                            httpResultFromJson.reqid + httpResultFromJson.ts,
                            httpResultFromJson.secret
                        )

                        if (isVerify) {
                            val data = httpResultFromJson.data
                            val dataStr = gson.toJson(data)
                            httpResultDecrypt.result = gson.fromJson<T>(dataStr,type)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                httpResultDecrypt.result = resStr as T?
            }
            return httpResultDecrypt
        }
    }
}
