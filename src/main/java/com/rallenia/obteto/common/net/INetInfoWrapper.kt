package com.rallenia.obteto.common.net

import com.rallenia.obteto.common.net.adapter.BaseResponseEntity

import okhttp3.Call
import okhttp3.EventListener

import org.json.JSONObject

/**
 * @description Dependency listener
 */
interface INetInfoWrapper {


    /**
     * SPATIO_DEVICE_ID
     */
    val deviceFinger: String

    /**
     * Get the channel from the package
     */
    val apkMetaChannelName: String

    /**
     * Sent as the "uq_id" common parameter. It is read again for every request.
     */
    val uqId: String
    val squId: String

    /**
     * Flavor version of the request packet
     */
    val runtimeFlavor: String

    /**
     * Whether to enable the interface encryption switch
     */
    fun apiSixSwitch(): Boolean

    /**
     * Request encryption algorithm
     */
    val apiVersion: String

    /**
     * Sent as the "uv" common parameter.
     */
    val moduleDynamicVersion: String

    /**
     * Sent as the "uev" common parameter.
     */
    val moduleVersion: String

    /**
     * Get the anti_token of the device
     */
    fun getAntiToken(requestId: String): String

    /**
     * The key to get the current host
     */
    val hostSecretKey: String

    /**
     * Get the current host
     */
    fun findBaseHost(path: String,ruleSign: String?,isProtoColRequest : Boolean): Pair<String, String>


    /**
     * Get UserCookie
     */
    val userCookie: String

    /**
     * Network type
     */
    val networkTypeString: String

    /**
     * Theft prevention logic
     *
     */
    fun <T> onRiskIntercept(entity: BaseResponseEntity<T>): Boolean

    /**
     * Intercept illegal tools to collect logs
     *
     */
    fun <T> onRiskInterceptCollectDeviceInfo(entity: BaseResponseEntity<T>)


    /**
     * Acquire dynamic interface parameter domain names
     */
    fun findLogBaseHost(): String

    /**
     * url scheme
     */
    val urlScheme: String

    /**
     * Network Monitoring
     */
    fun createNetEventListener(call: Call): EventListener

    /**
     * Log reporting, server status monitoring
     */
    fun onServerStateMonitorTrack(requestId: String, code: Int, msg: String, reason: String)

    /**
     * Log reporting, Server status monitoring, time consuming
     */
    fun onServerStateMonitorRequest(requestId: String, url: String)

    /**
     * Tracking Analysis
     */
    fun onTrack(event: String, params: JSONObject)

    /**
     * account dispatchAccountEvent
     */
    fun dispatchAccountEvent(httpRequestCode: Int)

    /**
     * 获取用户所在地区
     */
    val userRegion: String

    /**
     * 更新当前VIP的状态
     */
    fun updateVipCurrentUserStatus(vipCurrentUserStatus: Int)
}
