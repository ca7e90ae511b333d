/*
 * Adds timezone, language, region, local-region and timestamp headers to an OkHttp Request.Builder
 * for overseas use. addCommonHeader is the entry point. It reads the language through
 * RetrofitHandler's context and the region from the net info wrapper, so both must be set up
 * first. userLocalRegion is shared mutable state that callers set before requests are sent.
 */
package com.rallenia.obteto.common.net

import com.rallenia.obteto.common.utils.AppLanguageUtil
import com.rallenia.obteto.common.utils.LogUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import okhttp3.Request

class HttpOverseasConfig {

    companion object {
        /**
         * 海外项目用的， 头部追加region信息
         */
        var userLocalRegion: String = ""

        const val REGION = "X-Spatio-Region"
        const val LOCALREGION = "X-Spatio-Local-Region"
        private const val TIMEZONE = "X-Spatio-Timezone"
        private const val TIMESTAMP = "X-Spatio-Timestamp"
        const val LANGUAGE = "X-Spatio-Language"

        /**
         * The check is made against the original request, not the builder. A header is added only
         * when the request's value for it is missing or empty. If OkHttp rejects the name or
         * value, the exception is logged and the request goes on without that header.
         */
        private fun addHeader(headerName: String, headerValue: String, request: Request, oldBuilder: Request.Builder) {
            if (request.header(headerName).isNullOrEmpty()) {
                try {
                    oldBuilder.addHeader(headerName, headerValue)
                } catch (e: Exception) {
                    LogUtils.e("dev", "HttpOverseasConfig addHeader ${e.message}")
                }
            }
        }

        private fun getTimezone(): String {
            // The formatter uses the default time zone, and the GMT calendar only supplies the
            // current instant. On a UTC+8 device the result is "+0800".
            val formatter = SimpleDateFormat("Z", Locale.getDefault())
            return formatter.format(
                Calendar.getInstance(
                    TimeZone.getTimeZone("GMT"),
                    Locale.getDefault()
                ).time
            )
        }

        /**
         * @param originalRequest 本次请求对象，已有的头部不会重复追加
         * @param builder 本次请求的构建器
         */
        fun addCommonHeader(originalRequest: Request, builder: Request.Builder) {
            addHeader(TIMEZONE, getTimezone(), originalRequest, builder)

            addHeader(
                LANGUAGE,
                AppLanguageUtil.getCurLangTagByServer(RetrofitHandler.getInstance().mContext),
                originalRequest, builder
            )
            addHeader(REGION, getNetInfoWrapper().userRegion, originalRequest, builder)
            addHeader(LOCALREGION, userLocalRegion, originalRequest, builder)
            addHeader(TIMESTAMP, "${System.currentTimeMillis()}", originalRequest, builder)
        }
    }

}
