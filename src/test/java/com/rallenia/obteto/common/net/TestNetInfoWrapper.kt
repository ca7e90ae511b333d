package com.rallenia.obteto.common.net

import com.rallenia.obteto.common.net.adapter.BaseResponseEntity
import com.rallenia.obteto.network.HostManager
import okhttp3.Call
import okhttp3.EventListener
import org.json.JSONObject

/** The app's wrapper reduced to what the HTTP layer asks in tests: hosts from HostManager, a cookie. */
class TestNetInfoWrapper(private val cookie: String = "") : INetInfoWrapper {
    override val deviceFinger = "device"
    override val apkMetaChannelName = "test"
    override val uqId = "uq"
    override val squId = "squ"
    override val runtimeFlavor = "prod"
    override fun apiSixSwitch() = false
    override val apiVersion = "102430"
    override val moduleDynamicVersion = "1"
    override val moduleVersion = "1"
    override fun getAntiToken(requestId: String) = ""
    override val hostSecretKey: String get() = HostManager.getHostSecretKey()
    override fun findBaseHost(path: String, ruleSign: String?, isProtoColRequest: Boolean) =
        HostManager.findBaseHost(path, ruleSign, isProtoColRequest)
    override val userCookie: String get() = cookie
    override val networkTypeString = "wifi"
    override fun <T> onRiskIntercept(entity: BaseResponseEntity<T>) = false
    override fun <T> onRiskInterceptCollectDeviceInfo(entity: BaseResponseEntity<T>) {}
    override fun findLogBaseHost(): String = HostManager.getLogBaseHost()
    override val urlScheme: String get() = HostManager.getSUrlScheme()
    override fun createNetEventListener(call: Call): EventListener = EventListener.NONE
    override fun onServerStateMonitorTrack(requestId: String, code: Int, msg: String, reason: String) {}
    override fun onServerStateMonitorRequest(requestId: String, url: String) {}
    override fun onTrack(event: String, params: JSONObject) {}
    override fun dispatchAccountEvent(httpRequestCode: Int) {}
    override val userRegion = ""
    override fun updateVipCurrentUserStatus(vipCurrentUserStatus: Int) {}
}
