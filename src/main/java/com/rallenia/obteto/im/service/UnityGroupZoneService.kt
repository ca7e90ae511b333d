/*
 * Forwards group-zone requests to the Unity side through UnityBridgeHelper.invokeUnityService,
 * each under the same service name plus a fixed method name, and turns the bridge reply into an
 * optional UnityCallBack call. A reply code of "0" leads to success and any other code to failed
 * with the reply's tips text. The two snapshot methods also need the reply data to be a
 * JSONObject, which Gson maps into GroupSnapShootBean. The private constructor means one shared
 * instance, created lazily through the companion object.
 */
package com.rallenia.obteto.im.service

import com.rallenia.obteto.local.zap.UnityBridgeHelper
import com.rallenia.obteto.unity.bean.GroupSnapShootBean
import com.rallenia.obteto.utils.GsonUtils
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONObject
import zap.ZapService

class UnityGroupZoneService private constructor() : ZapService() {
    /**
     * Service name sent with every bridge call; each method adds its own method name.
     */
    val GROUP_ZONE_SERVICE = "GroupZoneService"

    companion object {
        /**
         * Built on first access; Kotlin's default lazy is synchronized, so only one instance is
         * made.
         */
        val instance: UnityGroupZoneService by lazy { UnityGroupZoneService() }
    }

    /**
     * Success gets the tips string, not the reply data. With a null callback the request is still
     * sent and the reply is dropped.
     */
    fun captureInitSprites(spriteJson: JSONObject, callback: UnityCallBack<Any>? = null) {
        UnityBridgeHelper.invokeUnityService(GROUP_ZONE_SERVICE, "CaptureInitSprites", spriteJson) { code, _, tips, _ ->
            when (code) {
                "0" -> {
                    callback?.success(tips)
                }

                else -> {
                    callback?.failed(tips)
                }
            }
        }
    }


    fun captureSnapShoot(spriteJson: JSONObject, callback: UnityCallBack<GroupSnapShootBean>? = null) {
        UnityBridgeHelper.invokeUnityService(GROUP_ZONE_SERVICE, "CaptureSnapShoot", spriteJson) { code, _, tips, data ->
            when (code) {
                "0" -> {
                    (data as? JSONObject)?.let {
                        // The JSONObject is turned back into text so Gson can parse it into the
                        // bean.
                        callback?.success(GsonUtils.gson.fromJson(it.toString(), GroupSnapShootBean::class.java))
                        // Returning here skips the failed call below.
                        return@invokeUnityService
                    }
                }
            }
            // Reached for any code other than "0", and also for "0" when data is null or not a
            // JSONObject.
            callback?.failed(tips)
        }
    }

    fun closeMultipleAvatarCapture(callback: UnityCallBack<Any>? = null) {
        // This method takes no arguments, so an empty string is sent as the payload.
        UnityBridgeHelper.invokeUnityService(GROUP_ZONE_SERVICE, "CloseMultipleAvatarCapture", "") { code, _, tips, _ ->
            when (code) {
                "0" -> {
                    callback?.success(tips)
                }

                else -> {
                    callback?.failed(tips)
                }
            }
        }
    }

    fun enterMultipleAvatarCapture(callback: UnityCallBack<Any>? = null) {
        UnityBridgeHelper.invokeUnityService(GROUP_ZONE_SERVICE, "EnterMultipleAvatarCapture", "") { code, _, tips, _ ->
            when (code) {
                "0" -> {
                    callback?.success(tips)
                }

                else -> {
                    callback?.failed(tips)
                }
            }
        }
    }

    fun initSprite(spriteJson: JSONObject, callback: UnityCallBack<Any>? = null) {
        UnityBridgeHelper.invokeUnityService(GROUP_ZONE_SERVICE, "initSprites", spriteJson) { code, _, tips, _ ->
            when (code) {
                "0" -> {
                    callback?.success(tips)
                }

                else -> {
                    callback?.failed(tips)
                }
            }
        }
    }

    /**
     * Parses the reply like captureSnapShoot, but under the "snapShoot" method name.
     */
    fun snapShoot(spriteJson: JSONObject, callback: UnityCallBack<GroupSnapShootBean>? = null) {
        UnityBridgeHelper.invokeUnityService(GROUP_ZONE_SERVICE, "snapShoot", spriteJson) { code, _, tips, data ->
            when (code) {
                "0" -> {
                    (data as? JSONObject)?.let {
                        callback?.success(GsonUtils.gson.fromJson(it.toString(), GroupSnapShootBean::class.java))
                        return@invokeUnityService
                    }
                }
            }
            callback?.failed(tips)
        }
    }

    override fun onAction(path: String, action: String, params: Any, options: Any, resolver: ResultResolver) {

    }

}
