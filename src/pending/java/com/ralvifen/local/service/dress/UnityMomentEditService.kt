/*
 * Sends moment-editing commands to the Unity side through UnityBridgeHelper, with every call
 * addressed to DRESS_SERVICE_NAME and its parameters passed as a string. Most senders pass a
 * lambda that forwards the bridge's (code, msg, tips, data) reply to a companion handler. That
 * handler treats code "0" as success and anything else as fail(tips). Two replies also feed
 * EventBus: PlayNextAnimation posts an AssetIndexEvent, and SnapShoot posts a parsed
 * SnapShootBean. snapShoot opens a YTrace span and records an analytics event before its call, and
 * its result handler closes them only on success.
 */
package com.ralvifen.local.service.dress

import com.ralvifen.common.base.BaseContext
import com.ralvifen.local.zap.UnityBridgeHelper
import com.ralvifen.unity.bean.SnapShootBean
import com.ralvifen.utils.GsonUtils
import com.ralvifen.utils.YTrace
import com.rallenia.obteto.R
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.ActionResolver
import unnamed.ActionService
import unnamed.AnalyticsTracker
import unnamed.AssetIndexEvent
import unnamed.ErrorCallback
import unnamed.RequestCallback

class UnityMomentEditService : ActionService() {

    override fun onAction(path: String, action: String, params: Any, options: Any, resolver: ActionResolver) {

    }

    /**
     * Sends offset and duration as JSON: offset 12.5 with duration 300 becomes
     * {"offset":12.5,"duration":300}. A null callback still routes the reply, but nobody is
     * notified.
     */
    fun spriteLocation(offset: Float, duration: Int, onrequestCallback: ErrorCallback? = null) {
        val jsonObject = JSONObject().apply {
            put("offset", offset)
            put("duration", duration)
        }
        UnityBridgeHelper.invokeUnityService(
            DRESS_SERVICE_NAME,
            "spriteLocation",
            jsonObject.toString()
        ) { code, msg, tips, data ->
            onSpriteLocationResult(
                onrequestCallback,
                code,
                msg,
                tips,
                data
            )
        }

    }

    fun initLocation(top: Float, statePreview: Boolean, onrequestCallback: ErrorCallback? = null) {
        val jsonObject = JSONObject().apply {
            put("topOffset", top)
            // Picks the page key: true sends "statePreviewPage" and false sends "stateInitPage",
            // next to topOffset.
            put("page", if (statePreview) "statePreviewPage" else "stateInitPage")
        }
        UnityBridgeHelper.invokeUnityService(
            DRESS_SERVICE_NAME,
            "initLocation",
            jsonObject.toString()
        ) { code, msg, tips, data -> onInitLocationResult(onrequestCallback, code, msg, tips, data) }

    }

    /**
     * Passes the caller's JSON and RequestCallback straight to the bridge, so no "0" check happens
     * here, unlike the ErrorCallback senders.
     */
    fun selectState(stateItemJson: String, onrequestCallback: RequestCallback) {
        UnityBridgeHelper.invokeUnityService(
            DRESS_SERVICE_NAME,
            "SelectState",
            stateItemJson,
            onrequestCallback
        )

    }

    /**
     * Sends the fixed string "NA" as its parameter, and the reply goes to
     * onPlayNextAnimationResult.
     */
    fun playNextAnimation() {
        UnityBridgeHelper.invokeUnityService(
            DRESS_SERVICE_NAME,
            "PlayNextAnimation",
            "NA",
            ::onPlayNextAnimationResult
        )
    }

    /**
     * modelJson may be null and is handed to the bridge unchanged.
     */
    fun updateModel(modelJson: String?, onrequestCallback: ErrorCallback? = null) {
        UnityBridgeHelper.invokeUnityService(
            DRESS_SERVICE_NAME,
            "UpdateModel",
            modelJson
        ) { code, msg, tips, data ->
            onUpdateModelResult(onrequestCallback, code, msg, tips, data)
        }


    }

    /**
     * No reply handler is passed, so the caller learns nothing about success or failure.
     */
    fun poke(params: String) {
        UnityBridgeHelper.invokeUnityService(DRESS_SERVICE_NAME, "Poke", params)
    }

    /**
     * momentJson may be null and is handed to the bridge unchanged, and the reply goes through the
     * shared "0" check.
     */
    fun updateMoment(momentJson: String?, onrequestCallback: ErrorCallback? = null) {
        UnityBridgeHelper.invokeUnityService(
            DRESS_SERVICE_NAME,
            "UpdateMoment",
            momentJson
        ) { code, msg, tips, data -> onUpdateMomentResult(onrequestCallback, code, msg, tips, data) }
    }

    /**
     * The trace span and the start event are opened before the call, so they cover the Unity round
     * trip. Both use string resources that onSnapShootResult reuses to close them.
     */
    fun snapShoot(spriteJson: String, onrequestCallback: ErrorCallback? = null) {
        YTrace.start(BaseContext.getContext().getString(R.string.unity_make_status_screen))
        AnalyticsTracker.record(
            BaseContext.getContext().getString(R.string.idea_state_screenshot_start)
        )
        UnityBridgeHelper.invokeUnityService(
            DRESS_SERVICE_NAME,
            "SnapShoot",
            spriteJson
        ) { code, msg, tips, data -> onSnapShootResult(onrequestCallback, code, msg, tips, data) }
    }

    companion object {

        /**
         * 调用Unity服务时使用的服务名
         */
        private const val DRESS_SERVICE_NAME = "UnityMomentEditService"

        /**
         * 定义实例
         */
        val instance: UnityMomentEditService by lazy {
            UnityMomentEditService()
        }

        /**
         * Ignores codes other than "0" and data that is not a JSONObject. A missing assetId or
         * index falls back to the optString and optInt defaults.
         */
        private fun onPlayNextAnimationResult(
            code: String,
            msg: String,
            tips: String,
            data: Any?
        ) {
            if ("0" == code) {
                (data as? JSONObject)?.let { dataResult ->
                    EventBus.getDefault().post(
                        AssetIndexEvent(
                            dataResult.optString("assetId"),
                            dataResult.optInt("index")
                        )
                    )
                }
            }
        }

        private fun onSpriteLocationResult(
            onrequestCallback: ErrorCallback?,
            code: String,
            msg: String,
            tips: String,
            data: Any?
        ) {
            // Only "0" counts as success; msg and data are not used. The init, model and moment
            // handlers below repeat this rule.
            if ("0" == code) {
                onrequestCallback?.success()
            } else {
                onrequestCallback?.fail(tips)
            }
        }

        private fun onInitLocationResult(
            onrequestCallback: ErrorCallback?,
            code: String,
            msg: String,
            tips: String,
            data: Any?
        ) {
            // Same rule as onSpriteLocationResult: "0" means success, otherwise fail receives
            // tips.
            if ("0" == code) {
                onrequestCallback?.success()
            } else {
                onrequestCallback?.fail(tips)
            }
        }

        private fun onUpdateModelResult(
            onrequestCallback: ErrorCallback?,
            code: String,
            msg: String,
            tips: String,
            data: Any?
        ) {
            // Same rule as onSpriteLocationResult: "0" means success, otherwise fail receives
            // tips.
            if ("0" == code) {
                onrequestCallback?.success()
            } else {
                onrequestCallback?.fail(tips)
            }
        }

        /**
         * On "0" the caller is told first, then the bean is posted, then the trace and analytics
         * are closed. On failure only fail(tips) runs.
         */
        private fun onSnapShootResult(
            onrequestCallback: ErrorCallback?,
            code: String,
            msg: String,
            tips: String,
            data: Any?
        ) {
            if ("0" == code) {
                // If data is not a JSONObject, dataResult is null and toString() gives "null".
                // Gson parses that to null, so nothing is posted.
                val dataResult = data as? JSONObject
                onrequestCallback?.success()
                GsonUtils.gson.fromJson(
                    dataResult.toString(),
                    SnapShootBean::class.java
                )?.let { EventBus.getDefault().post(it) }
                YTrace.end(BaseContext.getContext().getString(R.string.unity_make_status_screen))
                AnalyticsTracker.record(
                    BaseContext.getContext().getString(R.string.idea_state_screenshot_end)
                )
            } else {
                onrequestCallback?.fail(tips)
            }
        }

        private fun onUpdateMomentResult(
            onrequestCallback: ErrorCallback?,
            code: String,
            msg: String,
            tips: String,
            data: Any?
        ) {
            // Same rule as onSpriteLocationResult: "0" means success, otherwise fail receives
            // tips.
            if ("0" == code) {
                onrequestCallback?.success()
            } else {
                onrequestCallback?.fail(tips)
            }
        }

    }

}
