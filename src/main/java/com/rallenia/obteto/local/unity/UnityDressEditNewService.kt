/*
 * Sends dress-editing commands from the app to a Unity-side service and turns its replies into app
 * callbacks. Each method builds a JSON or string payload and calls
 * UnityBridgeHelper.invokeUnityService with one fixed service name and a per-command method name.
 * The reply lambda receives a code, a message, tips text and a data payload, and code "0" means
 * success. saveDress and saveCollocation also accept "-102" with a SkuIds JSON string, which they
 * deliver through success. Most replies are moved onto the UI thread before a UnityCallBack runs,
 * and failure text is a localized string unless HostManager reports debug mode, when the raw tips
 * text is passed through.
 */
package com.rallenia.obteto.local.unity

import com.rallenia.obteto.R
import com.rallenia.obteto.common.thread.ThreadUtils
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.im.service.UnityCallBack
import com.rallenia.obteto.local.purse.model.DressUpAssetItemBean
import com.rallenia.obteto.local.unity.create.bean.SkuIds
import com.rallenia.obteto.local.unity.create.bean.UnityUpdateBean
import com.rallenia.obteto.local.utils.apm.ApmDataManager
import com.rallenia.obteto.local.zap.UnityBridgeHelper
import com.rallenia.obteto.network.HostManager
import com.rallenia.obteto.unity.bean.SnapShootBean
import com.rallenia.obteto.utils.GsonUtils
import com.rallenia.obteto.utils.YTrace
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import service.dress.OnUnityCallback
import zap.ZapService

/**
 * Top-level shortcut that resolves to the same object as UnityDressEditNewService.instance.
 */
val unityDressEditNewService: UnityDressEditNewService by lazy {
    UnityDressEditNewService.instance
}

class UnityDressEditNewService private constructor() : ZapService() {
    companion object {

        /**
         * Kotlin's default lazy is synchronized, so only one service object is created even if
         * first access is concurrent; the private constructor leaves this as the only way to get
         * one.
         */
        val instance: UnityDressEditNewService by lazy {
            UnityDressEditNewService()
        }

        /**
         * Every command targets this Unity service name; only the method name differs per call.
         */
        private const val UNITY_DRESS_EDIT_SERVICE_NAME = "UnityDressEditService"

        var logStartTime = 0L
        var sessionId = ""
    }

    /**
     * Fire-and-forget: the reply lambda ignores every argument, so the caller learns nothing about
     * the outcome.
     */
    fun postAssetData(dataJson: JSONObject) {
        UnityBridgeHelper.invokeUnityService(
            UNITY_DRESS_EDIT_SERVICE_NAME,
            "PostAssetData",
            dataJson
        ) { _, _, _, data ->
        }
    }

    /**
     * Passing no callback still sends the command; the reply is then parsed and dropped.
     */
    fun initSprite(spriteJson : JSONObject, callback : UnityCallBack<UnityUpdateBean>? = null){
        UnityBridgeHelper.invokeUnityService(
            UNITY_DRESS_EDIT_SERVICE_NAME,
            "InitSprite",
            spriteJson
        ) { code, _, tips, data ->
            ThreadUtils.runOnUiThread {
                // Success needs both code "0" and a JSONObject payload. For example, code "0" with
                // String data still ends in failed.
                if (code == "0") {
                    // The safe cast turns a String or null payload into null, so the method falls
                    // through to failed instead of throwing.
                    val resultObject = data as? JSONObject
                    if (resultObject != null) {
                        callback?.success(
                            GsonUtils.gson.fromJson(
                                resultObject?.toString(),
                                UnityUpdateBean::class.java
                            )
                        )
                    } else
                        callback?.failed(if (!HostManager.isDebugMode) getString(R.string.mine_ootd_cloth_toast_failed) else tips)
                } else
                    callback?.failed(if (!HostManager.isDebugMode) getString(R.string.mine_ootd_cloth_toast_failed) else tips)
            }
        }
    }
    /**
     * 替换衣物
     */
    fun changeClothes(
        isRemove: Int,
        dressUpAssetItem : DressUpAssetItemBean,
        menuId: Int,
        callback: UnityCallBack<UnityUpdateBean>? = null
    ) {
        // Builds a payload such as {"isRemove":1,"menuId":3,"assetItem":{...}}. isRemove is sent
        // as the Int the caller passes, not converted to a Boolean.
        val obj = JSONObject()
        obj.put("isRemove", isRemove)
        obj.put("menuId", menuId)
        // The bean is serialized with toJson and re-parsed into a JSONObject, so assetItem nests
        // as an object rather than as a quoted string.
        obj.put("assetItem",JSONObject(dressUpAssetItem.toJson()))
        UnityBridgeHelper.invokeUnityService(
            UNITY_DRESS_EDIT_SERVICE_NAME,
            "SetDressupItemAction",
            obj
        ) { code, _, tips, data ->
            ThreadUtils.runOnUiThread {
                if (code == "0") {
                    val resultObject = data as? JSONObject
                    if (resultObject != null) {
                        callback?.success(
                            GsonUtils.gson.fromJson(
                                resultObject?.toString(),
                                UnityUpdateBean::class.java
                            )
                        )
                    } else
                        callback?.failed(if (!HostManager.isDebugMode) getString(R.string.mine_ootd_cloth_toast_failed) else tips)
                } else
                    callback?.failed(if (!HostManager.isDebugMode) getString(R.string.mine_ootd_cloth_toast_failed) else tips)
            }
        }
    }

    /**
     * 脱下所有衣物
     */
    fun removeAllClothes(callback: UnityCallBack<UnityUpdateBean>? = null) {

        // Sends an empty JSON object as params. The reply is handled the same way as in
        // changeClothes: code "0" with object data is parsed into UnityUpdateBean.
        UnityBridgeHelper.invokeUnityService(
            UNITY_DRESS_EDIT_SERVICE_NAME,
            "RemoveAllClothesAction",
            JSONObject()
        ) { code, _, tips, data ->
            ThreadUtils.runOnUiThread {
                if (code == "0") {
                    val resultObject = data as? JSONObject
                    if (resultObject != null) {
                        callback?.success(
                            GsonUtils.gson.fromJson(
                                resultObject?.toString(),
                                UnityUpdateBean::class.java
                            )
                        )
                    } else
                        callback?.failed(if (!HostManager.isDebugMode) getString(R.string.mine_ootd_cloth_toast_failed) else tips)
                } else
                    callback?.failed(if (!HostManager.isDebugMode) getString(R.string.mine_ootd_cloth_toast_failed) else tips)
            }
        }
    }

    /**
     * ootd保存搭配
     */
    fun saveDress(spriteJson: JSONObject, callback: UnityCallBack<Any>? = null) {
        // The trace opened here is closed only in the "-102" branch below, so a "0" reply or a
        // failure leaves it open.
        YTrace.start("Step: UnityDressEditNewService.snapShoot")

        UnityBridgeHelper.invokeUnityService(
            UNITY_DRESS_EDIT_SERVICE_NAME,
            "SaveDress",
            spriteJson
        ) { code, _, _, data ->
            ThreadUtils.runOnUiThread {
                // Branch order matters: "0" wins first, then "-102" with String data. Any other
                // reply, including "-102" with non-String data, reaches the generic network error.
                when {
                    code == "0" -> {
                        // Echoes back the caller's own spriteJson and ignores Unity's data.
                        callback?.success(spriteJson)
                    }

                    // -102 返回 SkuIds 的 JSON 字符串
                    code == "-102" && data is String -> {
                        // If the parse throws, failed receives the exception message, or "" if
                        // there is none. If the parse returns null, neither callback is called.
                        try {
                            val ids = GsonUtils.gson.fromJson(data, SkuIds::class.java)
                            if (ids != null) {
                                YTrace.end("Step: UnityDressEditService.snapShoot")
                                callback?.success(ids)
                            }
                        } catch (e: Exception) {
                            callback?.failed(e.message ?: "")
                        }
                    }

                    else -> {
                        // Unlike the other commands, this failure text does not switch to tips in
                        // debug mode.
                        callback?.failed(getString(R.string.global_toast_network_popup_error))
                    }
                }
            }
        }
    }

    /**
     * 分享裁剪
     */
    fun snapShoot(spriteJson: String, callback: OnUnityCallback? = null) {
        // The reply is handled on whatever thread the bridge uses; there is no UI-thread hop here.
        YTrace.start("Step: UnityDressEditNewService.snapShoot")
        UnityBridgeHelper.invokeUnityService(
            UNITY_DRESS_EDIT_SERVICE_NAME,
            "SnapShoot",
            spriteJson
        ) { code, _, _, data ->
            ApmDataManager.get().addDuration("dress", "dress_unity_crop_success")

            // The APM duration just above is recorded for every reply, whether it succeeded or
            // failed.
            if (code == "0") {
                val resultObject = data as? JSONObject
                // success is called before the payload is parsed, so the callback fires even when
                // parsing later yields nothing.
                callback?.success()
                // When data is not a JSONObject, resultObject is null and toString() gives "null".
                // Gson parses that as null, so the error branch logs instead of posting.
                GsonUtils.gson.fromJson(
                    resultObject.toString(),
                    SnapShootBean::class.java
                )
                    ?.run {
                        YTrace.end("Step: UnityDressEditService.snapShoot")
                        // The parsed SnapShootBean reaches listeners through the default EventBus,
                        // not through the callback.
                        EventBus.getDefault().post(this)
                    } ?: run {
                    LogUtils.e("snapShoot", "snapShoot error:$resultObject")
                }
            } else {
                callback?.failed(getString(R.string.mine_ootd_cloth_toast_failed))
            }
        }
    }

    /**
     * 更新搭配
     */
    fun updateCollocation(spriteJson : JSONObject, callback : UnityCallBack<String>? = null){
        // On success, the callback receives the tips text, not the data payload.
        UnityBridgeHelper.invokeUnityService(
            UNITY_DRESS_EDIT_SERVICE_NAME,
            "UpdateCollocation",
            spriteJson
        ) { code, _, tips, data ->
            ThreadUtils.runOnUiThread {
                if (code == "0") {
                    callback?.success(tips)
                } else
                    callback?.failed(if (!HostManager.isDebugMode) getString(R.string.mine_ootd_cloth_toast_failed) else tips)
            }
        }
    }

    /**
     * 新建搭配
     */
    fun saveCollocation(spriteJson : JSONObject, callback : UnityCallBack<Any>? = null){
        UnityBridgeHelper.invokeUnityService(
            UNITY_DRESS_EDIT_SERVICE_NAME,
            "SaveCollocation",
            spriteJson
        ) { code, msg, _, data ->
            ThreadUtils.runOnUiThread {
                when {
                    // Delivers collocation_id from the data object. optString gives "" for a
                    // missing key, and the elvis operator gives "" when data is not a JSONObject.
                    code == "0" -> callback?.success((data as? JSONObject)?.optString("collocation_id")?:"")
                    // -102 返回 SkuIds 的 JSON 字符串
                    code == "-102" && data is String -> {
                        // As in saveDress, a parse failure is reported as a failure; a null result
                        // leaves the callback uncalled.
                        try {
                            val ids = GsonUtils.gson.fromJson(data, SkuIds::class.java)
                            if (ids != null) {
                                callback?.success(ids)
                            }
                        } catch (e: Exception) {
                            callback?.failed(e.message ?: "")
                        }
                    }
                    else -> callback?.failed(msg)
                }
            }
        }
    }

    /**
     * 切换 zl_model 开关
     */
    fun setZlModelSwitch(isOn: Boolean, callback: UnityCallBack<Any>? = null){
        // The switch is sent as {"zl_model":1} or {"zl_model":0}.
        val obj = JSONObject().apply {
            put("zl_model", if (isOn) 1 else 0)
        }
        UnityBridgeHelper.invokeUnityService(
            UNITY_DRESS_EDIT_SERVICE_NAME,
            "SetZlModelSwitch",
            obj
        ) { code, msg, tips, data ->
            if (code == "0") {
                callback?.success( tips)
            }
            else
                callback?.failed(if (!HostManager.isDebugMode) getString(R.string.mine_ootd_cloth_toast_failed) else tips)
        }
    }

    /**
     * prev to liveset
     */
    fun changeUnitySpriteFullScreen(params: String, callback: UnityCallBack<Boolean>? = null) {
        UnityBridgeHelper.invokeUnityService(
            UNITY_DRESS_EDIT_SERVICE_NAME,
            "FullScreen",
            params
        ) { code, _, tips, data ->
            ThreadUtils.runOnUiThread {
                if (code == "0") {
                    val resultObject = data as? JSONObject
                    // Yields true unless data is a JSONObject whose is_own is false or absent,
                    // since optBoolean defaults to false. For example, {"is_own":true} gives true,
                    // {} gives false, and non-object data gives true.
                    callback?.success(!(resultObject != null && !resultObject.optBoolean("is_own")))
                } else {
                    callback?.failed(if (!HostManager.isDebugMode) getString(R.string.mine_ootd_cloth_toast_failed) else tips)
                }
            }
        }
    }

    /**
     * liveset to prev
     */
    fun changeUnitySpriteFullScreenToBefore(params: String) {
        // This and the camera, zoom and scale commands below send the caller's string unchanged
        // and ignore the reply entirely.
        UnityBridgeHelper.invokeUnityService(
            UNITY_DRESS_EDIT_SERVICE_NAME,
            "FullScreenToBefore",
            params
        ) { code, _, _, data ->
        }
    }


    fun changeUnityShowBody(params: String) {
        UnityBridgeHelper.invokeUnityService(
            UNITY_DRESS_EDIT_SERVICE_NAME,
            "LookAtBody",
            params
        ) { code, _, _, data ->
        }
    }


    fun changeUnityShowHead(params: String) {
        UnityBridgeHelper.invokeUnityService(
            UNITY_DRESS_EDIT_SERVICE_NAME,
            "LookAtHead",
            params
        ) { code, _, _, data ->
        }
    }


    /**
     * zoom unity view
     */
    fun zoomUnity(params: String) {
        UnityBridgeHelper.invokeUnityService(
            UNITY_DRESS_EDIT_SERVICE_NAME,
            "Zoom",
            params
        ) { code, _, _, data ->
        }
    }


    fun enableUnitySpriteScale(params: String) {
        UnityBridgeHelper.invokeUnityService(
            UNITY_DRESS_EDIT_SERVICE_NAME,
            "enableSpriteScale",
            params
        ) { code, _, _, data ->
        }
    }

    fun resetUnitySpriteScale(params: String) {
        UnityBridgeHelper.invokeUnityService(
            UNITY_DRESS_EDIT_SERVICE_NAME,
            "resetSpriteScale",
            params
        ) { code, _, _, data ->
        }
    }

    /**
     * 下线
     */
    fun deleteCollocation(dataJson: JSONObject) {
        // No reply handling, so deletion failures are not reported to the caller.
        UnityBridgeHelper.invokeUnityService(
            UNITY_DRESS_EDIT_SERVICE_NAME,
            "DeleteCollocation",
            dataJson
        ) { code, _, _, _ ->
        }
    }

    /**
     * 预览页通知Unity到换衣页
     */
    fun notifyUnityFromPreviewBack() {
        // Sends an empty JSON object; the reply is ignored.
        UnityBridgeHelper.invokeUnityService(
            UNITY_DRESS_EDIT_SERVICE_NAME,
            "BackToEdit",
            JSONObject()
        ) { code, _, _, data ->
        }
    }

    /**
     * Incoming actions are accepted and ignored; nothing is written to the ResultResolver.
     */
    override fun onAction(path: String, action: String, params: Any, options: Any, resolver: ResultResolver) {
    }


}
