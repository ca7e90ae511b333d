/*
 * Forwards dress-editing commands to a Unity-side service through
 * UnityBridgeHelper.invokeUnityService. Each call passes the fixed service name, a command name
 * and a string or JSON argument. Each public method handles the reply the same way: a code of "0"
 * calls callback.success(), and any other code calls callback.failed with the tips text. The class
 * is a lazily created singleton reached through instance, and its onAction override is empty, so
 * it only sends calls and never handles routed actions. snapShoot is the only method that reads
 * reply data, which it parses and posts on the default EventBus. With a null callback, results are
 * dropped.
 */
package com.rallenia.obteto.local.service.dress

import com.rallenia.obteto.local.zap.UnityBridgeHelper
import com.rallenia.obteto.unity.bean.SnapShootBean
import com.rallenia.obteto.utils.GsonUtils
import com.rallenia.obteto.utils.YTrace
import com.rallenia.obteto.xarc.xrouter.ResultResolver

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import service.dress.OnUnityCallback

import zap.ZapService

/**
 * The private constructor keeps creation inside the companion's lazy instance, so every caller
 * shares one object.
 */
class UnityDressEditService private constructor() : ZapService() {

    companion object {
        /**
         * The default lazy mode is synchronized, so the singleton is built once, on first access,
         * even across threads.
         */
        val instance: UnityDressEditService by lazy { UnityDressEditService() }

        /**
         * This name is sent with every bridge call. Each method adds its own command name, whose
         * spelling and case must match the Unity side exactly, for example "ChangeFace" versus
         * "editPaster".
         */
        private const val UNITY_DRESS_EDIT_SERVICE_NAME = "UnityDressEditService"
    }

    /**
     * 眉笔修改
     */
    fun changeEyebrowColor(str: String, callback: OnUnityCallback? = null) {
        // The reply lambda receives code, an ignored second value, tips and data. Only code and
        // tips are used here.
        UnityBridgeHelper.invokeUnityService(UNITY_DRESS_EDIT_SERVICE_NAME, "ChangeEyebrowColor", str) { code, _, tips, _ ->
            if (code == "0") callback?.success()
            else callback?.failed(tips)
        }
    }

    /**
     * 眼影修改
     */
    fun changeEyesColor(str: String, callback: OnUnityCallback? = null) {
        UnityBridgeHelper.invokeUnityService(UNITY_DRESS_EDIT_SERVICE_NAME, "ChangeEyesColor", str) { code, _, tips, _ ->
            if (code == "0") callback?.success()
            else callback?.failed(tips)
        }
    }

    /**
     * 更改脸形
     */
    fun changeFace(spriteJson: String, callback: OnUnityCallback? = null) {
        UnityBridgeHelper.invokeUnityService(UNITY_DRESS_EDIT_SERVICE_NAME, "ChangeFace", spriteJson) { code, _, tips, _ ->
            if (code == "0") callback?.success()
            else callback?.failed(tips)
        }
    }

    /**
     * 设置发色
     */
    fun changeHairColor(str: String, callback: OnUnityCallback? = null) {
        UnityBridgeHelper.invokeUnityService(UNITY_DRESS_EDIT_SERVICE_NAME, "ChangeHairColor", str) { code, _, tips, _ ->
            if (code == "0") callback?.success()
            else callback?.failed(tips)
        }
    }

    /**
     * 胡子修改
     */
    fun changeMustacheColor(str: String, callback: OnUnityCallback? = null) {
        UnityBridgeHelper.invokeUnityService(UNITY_DRESS_EDIT_SERVICE_NAME, "ChangeMustacheColor", str) { code, _, tips, _ ->
            if (code == "0") callback?.success()
            else callback?.failed(tips)
        }
    }

    /**
     * 更改肤色
     */
    fun changeSkinColorData(str: String, callback: OnUnityCallback? = null) {
        UnityBridgeHelper.invokeUnityService(UNITY_DRESS_EDIT_SERVICE_NAME, "ChangeSkinColorData", str) { code, _, tips, _ ->
            if (code == "0") callback?.success()
            else callback?.failed(tips)
        }
    }

    /**
     * 设置单一贴纸
     */
    fun editPaster(spriteJson: JSONObject, callback: OnUnityCallback? = null) {
        // Unlike most methods, this passes a JSONObject rather than a String, the same type
        // PasterInfoBean.toJsonObj() returns.
        UnityBridgeHelper.invokeUnityService(UNITY_DRESS_EDIT_SERVICE_NAME, "editPaster", spriteJson) { code, _, tips, _ ->
            if (code == "0") callback?.success()
            else callback?.failed(tips)
        }
    }

    /**
     * 启用/禁用贴纸缩放
     */
    fun enableSpriteScale(canScale: Boolean, callback: OnUnityCallback? = null) {
        // The Boolean is encoded as "1" for true and "0" for false, because the bridge argument is
        // sent as text.
        UnityBridgeHelper.invokeUnityService(
            UNITY_DRESS_EDIT_SERVICE_NAME,
            "enableSpriteScale",
            if (canScale) "1" else "0"
        ) { code, _, tips, _ ->
            if (code == "0") callback?.success()
            else callback?.failed(tips)
        }
    }

    /**
     * 全屏显示
     */
    fun fullScreen(callback: OnUnityCallback? = null) {
        // Commands that need no argument send an empty string.
        UnityBridgeHelper.invokeUnityService(UNITY_DRESS_EDIT_SERVICE_NAME, "FullScreen", "") { code, _, tips, _ ->
            if (code == "0") callback?.success()
            else callback?.failed(tips)
        }
    }

    /**
     * 回到初始缩小
     */
    fun fullScreenToBefore(callback: OnUnityCallback? = null) {
        UnityBridgeHelper.invokeUnityService(UNITY_DRESS_EDIT_SERVICE_NAME, "FullScreenToBefore", "") { code, _, tips, _ ->
            if (code == "0") callback?.success()
            else callback?.failed(tips)
        }
    }

    /**
     * 初始化贴纸
     */
    fun initSprite(spriteJson: String, callback: OnUnityCallback? = null) {
        UnityBridgeHelper.invokeUnityService(UNITY_DRESS_EDIT_SERVICE_NAME, "initSprite", spriteJson) { code, _, tips, _ ->
            if (code == "0") callback?.success()
            else callback?.failed(tips)
        }
    }

    /**
     * ZapService requires this override. Because it is empty, the resolver is never called for
     * routed actions sent to this service.
     */
    override fun onAction(path: String, action: String, params: Any, options: Any, resolver: ResultResolver) {
        // NOTHING TO DO
    }

    /**
     * 查看身体
     */
    fun lookAtBody(callback: OnUnityCallback? = null) {
        UnityBridgeHelper.invokeUnityService(UNITY_DRESS_EDIT_SERVICE_NAME, "LookAtBody", "") { code, _, tips, _ ->
            if (code == "0") callback?.success()
            else callback?.failed(tips)
        }
    }

    /**
     * 查看头部
     */
    fun lookAtHead(callback: OnUnityCallback? = null) {
        UnityBridgeHelper.invokeUnityService(UNITY_DRESS_EDIT_SERVICE_NAME, "LookAtHead", "") { code, _, tips, _ ->
            if (code == "0") callback?.success()
            else callback?.failed(tips)
        }
    }

    /**
     * 重置贴纸缩放
     */
    fun resetSpriteScale(callback: OnUnityCallback? = null) {
        UnityBridgeHelper.invokeUnityService(UNITY_DRESS_EDIT_SERVICE_NAME, "resetSpriteScale", "") { code, _, tips, _ ->
            if (code == "0") callback?.success()
            else callback?.failed(tips)
        }
    }

    /**
     * 获取角色截图
     */
    fun snapShoot(spriteJson: String, callback: OnUnityCallback? = null) {
        // Opens a trace span for the snapshot step. It is ended only in the success branch, once a
        // parsed snapshot exists.
        YTrace.start("Step: UnityDressEditService.snapShoot")
        UnityBridgeHelper.invokeUnityService(UNITY_DRESS_EDIT_SERVICE_NAME, "snapShoot", spriteJson) { code, _, tips, data ->
            // Only a successful call carries the snapshot data
            val snapBean = if (code == "0") {
                // If data is not a JSONObject, the safe cast yields null, and toString() gives
                // "null". Gson parses that to a null bean, which then takes the failure path.
                GsonUtils.gson.fromJson((data as? JSONObject).toString(), SnapShootBean::class.java)
            } else null
            // A non-"0" code or a null bean both lead to failed(tips).
            if (snapBean != null) {
                YTrace.end("Step: UnityDressEditService.snapShoot")
                // The snapshot itself reaches only EventBus subscribers of SnapShootBean. The
                // callback learns only that the call succeeded.
                EventBus.getDefault().post(snapBean)
                callback?.success()
            } else callback?.failed(tips)
        }
    }

    /**
     * 更新模型
     */
    fun updateModel(spriteJson: String, callback: OnUnityCallback? = null) {
        UnityBridgeHelper.invokeUnityService(UNITY_DRESS_EDIT_SERVICE_NAME, "updateModel", spriteJson) { code, _, tips, _ ->
            if (code == "0") callback?.success()
            else callback?.failed(tips)
        }
    }

    /**
     * 区域缩放
     */
    fun zoom(spriteJson: String, callback: OnUnityCallback? = null) {
        // The argument is passed unchanged under the capitalized command "Zoom".
        UnityBridgeHelper.invokeUnityService(
            UNITY_DRESS_EDIT_SERVICE_NAME,
            "Zoom",
            spriteJson
        ) { code, _, tips, _ ->
            if (code == "0") callback?.success()
            else callback?.failed(tips)
        }
    }
}
