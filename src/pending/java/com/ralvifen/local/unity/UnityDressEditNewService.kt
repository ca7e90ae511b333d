/*
 * Sends dress-up editor commands to the Unity-side "UnityDressEditService" and turns its replies
 * into callback results. Each method builds a JSON or string payload and calls it by method name
 * through UnityBridgeHelper.invokeUnityService. The reply's code, tips and data then become
 * ResponseCallback, ErrorCallback or EventBus results. A reply code of "0" means success, while
 * the camera, scale and delete methods ignore the reply entirely. Most methods that take a
 * callback post it to the UI thread via ThreadUtils.runOnUiThread, and several of them show
 * Unity's tips text in debug builds but a fixed localized toast otherwise.
 */
package com.ralvifen.local.unity

import com.ralvifen.common.thread.ThreadUtils
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.toJson
import com.ralvifen.http.HostManager
import com.ralvifen.local.purse.model.DressUpAssetItemBean
import com.ralvifen.local.unity.create.bean.SkuIds
import com.ralvifen.local.unity.create.bean.UnityUpdateBean
import com.ralvifen.local.zap.UnityBridgeHelper
import com.ralvifen.unity.bean.SnapShootBean
import com.ralvifen.utils.GsonUtils
import com.ralvifen.utils.YTrace
import com.rallenia.obteto.R
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.ActionResolver
import unnamed.ActionService
import unnamed.Analytics
import unnamed.ErrorCallback
import unnamed.ResourceUtil
import unnamed.ResponseCallback

/**
 * The constructor is private, so the one shared object is reached through the companion's lazy
 * instance.
 */
class UnityDressEditNewService private constructor() : ActionService() {

    companion object {
        /**
         * Created on first access, and the lazy delegate's default synchronized mode gives every
         * caller the same object.
         */
        val instance by lazy { UnityDressEditNewService() }

        var cachedKey = ""

        var startTime = 0L
    }

    //换装
    fun setDressupItemAction(
        isRemove: Int,
        dressUpAssetItem: DressUpAssetItemBean,
        menuId: Int,
        x: ResponseCallback<UnityUpdateBean>? = null
    ) {
        // The payload carries isRemove and menuId as given, plus the asset item serialized with
        // toJson and re-parsed into a nested JSONObject, so Unity receives an object rather than a
        // quoted string.
        UnityBridgeHelper.invokeUnityService("UnityDressEditService", "SetDressupItemAction", JSONObject().apply {
            put("isRemove", isRemove)
            put("menuId", menuId)
            put("assetItem", JSONObject(dressUpAssetItem.toJson()))
        }) { code, _, tips, data ->
            ThreadUtils.runOnUiThread {
                // Success needs both code "0" and an object payload, so a "0" reply whose data is
                // missing or not a JSONObject takes the failure branch. The object goes through
                // its string form so Gson can map it onto UnityUpdateBean.
                if (code == "0" && data is JSONObject) {
                    x?.success(GsonUtils.getGson().fromJson(data.toString(),
                        UnityUpdateBean::class.java))
                } else {
                    // Debug builds pass Unity's tips text through for diagnosis, while other
                    // builds show the localized failure toast.
                    x?.failure(if (HostManager.isDebugMode()) tips
                    else ResourceUtil.getString(R.string.mine_ootd_cloth_toast_failed))
                }
            }
        }
    }

    //一键清空所有服饰
    fun removeAllClothesAction(x: ResponseCallback<UnityUpdateBean>?) {
        // Sends an empty JSON object and handles the reply exactly as setDressupItemAction does.
        UnityBridgeHelper.invokeUnityService("UnityDressEditService", "RemoveAllClothesAction", JSONObject()) { code, _, tips, data ->
            ThreadUtils.runOnUiThread {
                if (code == "0" && data is JSONObject) {
                    x?.success(GsonUtils.getGson().fromJson(data.toString(),
                        UnityUpdateBean::class.java))
                } else {
                    x?.failure(if (HostManager.isDebugMode()) tips
                    else ResourceUtil.getString(R.string.mine_ootd_cloth_toast_failed))
                }
            }
        }
    }

    fun initSprite(spriteJson: JSONObject, x: ResponseCallback<UnityUpdateBean>?) {
        // The caller's spriteJson is forwarded unchanged as the payload.
        UnityBridgeHelper.invokeUnityService("UnityDressEditService", "InitSprite", spriteJson) { code, _, tips, data ->
            ThreadUtils.runOnUiThread {
                if (code == "0" && data is JSONObject) {
                    x?.success(GsonUtils.getGson().fromJson(data.toString(),
                        UnityUpdateBean::class.java))
                } else {
                    x?.failure(if (HostManager.isDebugMode()) tips
                    else ResourceUtil.getString(R.string.mine_ootd_cloth_toast_failed))
                }
            }
        }
    }

    fun enableSpriteScale(params: String) {
        // The empty lambda discards the reply, so callers get no signal of success or failure, and
        // the same holds for the view and delete calls below.
        UnityBridgeHelper.invokeUnityService("UnityDressEditService", "enableSpriteScale", params) { _, _, _, _ -> }
    }

    fun resetSpriteScale(params: String) {
        UnityBridgeHelper.invokeUnityService("UnityDressEditService", "resetSpriteScale", params) { _, _, _, _ -> }
    }

    fun fullScreenToBefore(params: String) {
        UnityBridgeHelper.invokeUnityService("UnityDressEditService", "FullScreenToBefore", params) { _, _, _, _ -> }
    }

    fun lookAtBody(params: String) {
        UnityBridgeHelper.invokeUnityService("UnityDressEditService", "LookAtBody", params) { _, _, _, _ -> }
    }

    fun lookAtHead(params: String) {
        UnityBridgeHelper.invokeUnityService("UnityDressEditService", "LookAtHead", params) { _, _, _, _ -> }
    }

    fun deleteCollocation(dataJson: JSONObject) {
        UnityBridgeHelper.invokeUnityService("UnityDressEditService", "DeleteCollocation", dataJson) { _, _, _, _ -> }
    }

    fun fullScreen(params: String, x: ResponseCallback<Boolean>?) {
        UnityBridgeHelper.invokeUnityService("UnityDressEditService", "FullScreen", params) { code, _, tips, data ->
            ThreadUtils.runOnUiThread {
                // Unlike the methods above, success here needs only code "0", whatever the data.
                if (code == "0") {
                    val json = data as? JSONObject
                    // Data that is not a JSONObject gives true, and an object without is_own gives
                    // false because optBoolean defaults to false. Otherwise the field's own value
                    // is returned.
                    x?.success(json?.optBoolean("is_own") ?: true)
                } else {
                    x?.failure(if (HostManager.isDebugMode()) tips
                    else ResourceUtil.getString(R.string.mine_ootd_cloth_toast_failed))
                }
            }
        }
    }

    fun updateCollocation(spriteJson: JSONObject, x: ResponseCallback<String>?) {
        UnityBridgeHelper.invokeUnityService("UnityDressEditService", "UpdateCollocation", spriteJson) { code, _, tips, _ ->
            ThreadUtils.runOnUiThread {
                if (code == "0") {
                    // On success the tips string is handed back as the result, and data is
                    // ignored.
                    x?.success(tips)
                } else {
                    x?.failure(if (HostManager.isDebugMode()) tips
                    else ResourceUtil.getString(R.string.mine_ootd_cloth_toast_failed))
                }
            }
        }
    }

    fun snapShoot(spriteJson: String, nn: ErrorCallback?) {
        YTrace.start("Step: UnityDressEditNewService.snapShoot")
        // This reply is not routed through runOnUiThread, so the error callback and the EventBus
        // post happen on whatever thread the bridge reply arrives on.
        UnityBridgeHelper.invokeUnityService("UnityDressEditService", "SnapShoot", spriteJson) { code, _, _, data ->
            Analytics.instance.track("dress", "dress_unity_crop_success")
            if (code == "0") {
                val json = data as? JSONObject
                // If data is not a JSONObject, json is null and its toString gives "null", which
                // Gson maps to a null bean, so the flow falls through to the error callback.
                val bean = GsonUtils.getGson().fromJson(json.toString(), SnapShootBean::class.java)
                if (bean != null) {
                    YTrace.end("Step: UnityDressEditService.snapShoot")
                    // The snapshot result goes out through EventBus rather than nn, and the early
                    // return skips the error callback.
                    EventBus.getDefault().post(bean)
                    return@invokeUnityService
                } else {
                    LogUtils.e("snapShoot", "snapShoot error:" + json)
                }
            }
            // Reached for any non-"0" code and for a "0" reply that could not be parsed into a
            // bean.
            nn?.onError(ResourceUtil.getString(R.string.mine_ootd_cloth_toast_failed))
        }
    }

    fun setZlModelSwitch(zlModel: Boolean, x: ResponseCallback<Any>?) {
        // Unity receives the switch as 1 or 0 rather than a boolean.
        val jo = JSONObject().apply { put("zl_model", if (zlModel) 1 else 0) }
        // The callback runs directly inside the reply handler, without runOnUiThread.
        UnityBridgeHelper.invokeUnityService("UnityDressEditService", "SetZlModelSwitch", jo) { code, _, tips, _ ->
            if (code == "0")
                x?.success(tips)
            else
                x?.failure(if (HostManager.isDebugMode()) tips else ResourceUtil.getString(R.string.mine_ootd_cloth_toast_failed))
        }
    }

    fun saveDress(spriteJson: JSONObject, x: ResponseCallback<Any>?) {
        YTrace.start("Step: UnityDressEditNewService.snapShoot")
        UnityBridgeHelper.invokeUnityService("UnityDressEditService", "SaveDress", spriteJson) { code, _, _, data ->
            ThreadUtils.runOnUiThread {
                if (code == "0") {
                    // Success echoes back the JSON that was sent, not anything from the reply.
                    x?.success(spriteJson)
                } else if (code == "-102" && data is String) {
                    try {
                        val skuIds = GsonUtils.getGson().fromJson(data, SkuIds::class.java)
                        if (skuIds != null) {
                            YTrace.end("Step: UnityDressEditService.snapShoot")
                            x?.success(skuIds)
                        }
                    } catch (e: Exception) {
                        // A Gson parse error is reported with its message, or with an empty string
                        // if it has none.
                        x?.failure(e.message ?: "")
                    }
                } else {
                    // Any other code reports the network-error string instead of Unity's tips.
                    x?.failure(ResourceUtil.getString(R.string.mine_ootd_cloth_toast_networkerror))
                }
            }
        }
    }

    fun saveCollocation(spriteJson: JSONObject, x: ResponseCallback<Any>?) {
        UnityBridgeHelper.invokeUnityService("UnityDressEditService", "SaveCollocation", spriteJson) { code, msg, _, data ->
            ThreadUtils.runOnUiThread {
                if (code == "0") {
                    val json = data as? JSONObject
                    // The result is the collocation_id string, and a missing field or non-object
                    // data gives an empty string.
                    x?.success(json?.optString("collocation_id") ?: "")
                } else if (code == "-102" && data is String) {
                    try {
                        val skuIds = GsonUtils.getGson().fromJson(data, SkuIds::class.java)
                        if (skuIds != null) {
                            x?.success(skuIds)
                        }
                    } catch (e: Exception) {
                        x?.failure(e.message ?: "")
                    }
                } else {
                    // Other failures pass the reply's msg value rather than tips.
                    x?.failure(msg)
                }
            }
        }
    }

    override fun onAction(path: String, action: String, params: Any, options: Any, resolver: ActionResolver) {

    }
}
