/*
 * Builds the common query parameters and request ids shared by network calls, using values from
 * RetrofitHandler's netInfoWrapper and context. The lazy values are read on first access and kept
 * after that, so RetrofitHandler must already hold its context and wrapper by then. Every request
 * id takes a number from one shared atomic counter. httpParams builds a new map on each access,
 * and sGeneralParams names the same common keys.
 */
package com.rallenia.obteto.common.net

import android.os.Build

import com.rallenia.obteto.common.utils.PackageInfoUtils
import com.rallenia.obteto.common.utils.PrivacyCheckUtil
import com.rallenia.obteto.common.utils.SystemUtils

import java.util.Date
import java.util.concurrent.atomic.AtomicInteger

/**
 * @description Open operation entry class: add common parameters, url...
 */
object HttpConfig {

    /**
     * The flag of the BaseUrlModule annotation
     */
    const val BASE_HEADER_MODULE = "BaseUrlModule"

    /**
     * Default BaseUrl
     */
    val defaultUri: String = "https://api.example/"

    /**
     * YD business basic information
     */
    const val APP_ID = "demoapp"
    private const val PLATFORM = "1"

    const val HEADER_FORCE_CACHE = "forceCache"

    val API_VERSION: String by lazy {
        RetrofitHandler.getInstance().netInfoWrapper.apiVersion
    }

    val APP_VERSION: String by lazy {
        val mContext = RetrofitHandler.getInstance().mContext
        PackageInfoUtils.getVersionName(mContext)
    }

    val BRAND: String = Build.BRAND

    val MODEL: String = SystemUtils.getModel()
    val YD_DEVICE_ID: String by lazy {
        RetrofitHandler.getInstance().netInfoWrapper.deviceFinger
    }
    private val requestCount = AtomicInteger()

    const val HTTP_COUNNECT_OUT_TIME = 5

    const val HTTP_NORMAL_OUT_TIME = 30

    /**
     * Resolves to 1 when runtimeFlavor is "prod" or "pt" and to 0 otherwise, so "dev" gives 0.
     */
    val pkgConfig: Int by lazy { if (arrayOf("prod", "pt").contains(RetrofitHandler.getInstance().netInfoWrapper.runtimeFlavor)) 1 else 0 }

    const val ENCRYPTION_SWITCH = true
    /**
     * 请求id组成：前缀_设备id（隐私协议未同意时为当前时间）_时间戳_请求序号
     */
    val requestId: String
        get() = getRequestId(Date().time)

    /**
     * 通过timeMs生成requestID
     * 请求id组成：前缀_设备id（隐私协议未同意时为当前时间）_时间戳_请求序号
     */
    fun getRequestId(timeMs: Long): String {
        // getAndIncrement returns the value before the increment, so the first id gets 0. Once the
        // returned number reaches Int.MAX_VALUE - 1, the counter is set back to 0.
        val requestNumber = requestCount.getAndIncrement()
        if (requestNumber >= Int.MAX_VALUE - 1) {
            requestCount.set(0)
        }
        // With timeMs 1000, request number 5 and isPrivacyDown false, the id is "demoapp_<current
        // millis>_1000_5". The device id is used only when isPrivacyDown returns true.
        return "demoapp_${if (PrivacyCheckUtil.isPrivacyDown()) YD_DEVICE_ID else (System.currentTimeMillis())}_$timeMs" + "_$requestNumber"
    }

    val httpParams: HashMap<String, String>
        get() {
            // Each read of httpParams creates a new request id and advances the shared counter.
            val requestId = requestId
            val params = hashMapOf(
                "api_version" to API_VERSION,
                "appid" to APP_ID,
                "platform" to PLATFORM,
                "cv" to APP_VERSION,
                "request_id" to requestId,
                "distribution" to RetrofitHandler.getInstance().netInfoWrapper.apkMetaChannelName,
                "net_type" to RetrofitHandler.getInstance().netInfoWrapper.networkTypeString,
                "brand" to BRAND,
                "uq_id" to getNetInfoWrapper().uqId,
                "mobile_model" to HttpConfig.MODEL,
                "pkg" to pkgConfig.toString(),
                "uv" to RetrofitHandler.getInstance().netInfoWrapper.moduleDynamicVersion,
                "uev" to RetrofitHandler.getInstance().netInfoWrapper.moduleVersion
            )
            val mContext = RetrofitHandler.getInstance().mContext
            // "debug" is added only for debuggable builds, and it is not in sGeneralParams.
            if (PackageInfoUtils.isAppDebug(mContext)) {
                params["debug"] =  "test"
            }
            return params
        }


    /**
     * These are the httpParams keys without "debug", plus the region header name from
     * HttpOverseasConfig.
     */
    val sGeneralParams: HashSet<String> by lazy {
        hashSetOf(
            "api_version",
            "appid",
            "platform",
            "cv",
            "request_id",
            "distribution",
            "net_type",
            "brand",
            "uq_id",
            "mobile_model",
            "uv",
            "uev",
            "pkg",
            HttpOverseasConfig.REGION //海外相关
        )
    }

    val sGeneralParamsNoTok: HashSet<String> by lazy {
        hashSetOf(
            "suq_id",
            "anti_token"
        )
    }
}
