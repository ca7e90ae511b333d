/*
 * Sends decoration, paint and prop-shop commands to the Unity GroupZoneService through
 * UnityBridgeHelper, one Unity method per public function. Each call passes a JSONObject of
 * parameters, either from the caller or built here. Most calls attach an OnRequestCallBack
 * wrapping a private handler. placeDecorationProperty and recycleProperty instead use the caller's
 * callback. Objects are obtained only through the companion's lazily created instance, so all
 * callers share one object.
 */
package com.ralvifen.local.spaceprop.service

import com.rallenia.obteto.local.zap.OnRequestCallBack
import com.rallenia.obteto.local.zap.UnityBridgeHelper
import org.json.JSONObject

class PropsDecorationService private constructor() {
    private val showDebugCode = JSONObject().put("debugCode", -1)

    /**
     * Parameters and callback go through unchanged, so the caller receives Unity's result
     * directly.
     */
    fun placeDecorationProperty(param: JSONObject, callBack: OnRequestCallBack) {
        UnityBridgeHelper.invokeUnityService("GroupZoneService", "PlaceDecorationProperty", param, callBack)
    }

    /**
     * The command is sent with an empty JSONObject, and its result reaches the caller's callback.
     */
    fun recycleProperty(callBack: OnRequestCallBack) {
        UnityBridgeHelper.invokeUnityService("GroupZoneService", "RecycleProperty", JSONObject(), callBack)
    }

    /**
     * The default is evaluated per call, so every call that omits params sends a fresh empty
     * JSONObject.
     */
    fun enterPropShop(params: JSONObject = JSONObject()) {
        UnityBridgeHelper.invokeUnityService(
            "GroupZoneService", "EnterPropShop",
            params, OnRequestCallBack(::onEnterPropShop)
        )
    }

    fun changePaintMode(on: Boolean) {
        val paintData = JSONObject()
        // The flag becomes an int, e.g. changePaintMode(true) sends mode 1 and false sends mode 0.
        paintData.put("mode", if (on) 1 else 0)
        // animTime is fixed at 300 for every call, whichever mode is chosen.
        paintData.put("animTime", 300)
        UnityBridgeHelper.invokeUnityService("GroupZoneService", "ChangePaintMode", paintData, OnRequestCallBack(::onChangePaintMode))
    }

    fun updatePaintColor(params: JSONObject) {
        UnityBridgeHelper.invokeUnityService("GroupZoneService", "UpdatePaintColor", params, OnRequestCallBack(::onUpdatePaintColor))
    }

    fun exitDecorationMode(needArchive: Boolean) {
        UnityBridgeHelper.invokeUnityService("GroupZoneService",
            "ExitDecorationMode",
            JSONObject().also {
                // needArchive is sent under the key requiredToSave, e.g. exitDecorationMode(true)
                // sends {"requiredToSave": true}.
                it.put("requiredToSave", needArchive)
            },
            OnRequestCallBack(::onExitDecorationMode)
        )
    }

    fun rotateProperty(params: JSONObject = JSONObject()) {
        UnityBridgeHelper.invokeUnityService("GroupZoneService",
            "RotateProperty",
            params,
            OnRequestCallBack(::onRotateProperty)
        )
    }

    fun switchGroupZoom() {
        UnityBridgeHelper.invokeUnityService("GroupZoneService",
            "SwitchGroupZoom",
            JSONObject().also {
                // zoom is always 1, because the method takes no argument to choose another value.
                it.put("zoom", 1)
            },
            OnRequestCallBack(::onSwitchGroupZoom)
        )
    }

    fun closePropShop(params: JSONObject = JSONObject()) {
        UnityBridgeHelper.invokeUnityService("GroupZoneService",
            "ClosePropShop",
            params,
            OnRequestCallBack(::onClosePropShop)
        )
    }

    fun showProp(params: JSONObject) {
        UnityBridgeHelper.invokeUnityService("GroupZoneService", "ShowProp", params, OnRequestCallBack(::onShowProp))
    }

    fun setPropData(params: JSONObject) {
        UnityBridgeHelper.invokeUnityService("GroupZoneService", "SetPropData", params, OnRequestCallBack(::onSetPropData))
    }

    // The results of the calls below are not handled.
    private fun onEnterPropShop(code: String, msg: String, tips: String, data: Any?) {
    }

    private fun onRotateProperty(code: String, msg: String, tips: String, data: Any?) {
    }

    private fun onClosePropShop(code: String, msg: String, tips: String, data: Any?) {
    }

    private fun onShowProp(code: String, msg: String, tips: String, data: Any?) {
    }

    private fun onSetPropData(code: String, msg: String, tips: String, data: Any?) {
    }

    private fun onSwitchGroupZoom(code: String, msg: String, tips: String, data: Any?) {
    }

    private fun onChangePaintMode(code: String, msg: String, tips: String, data: Any?) {
    }

    private fun onUpdatePaintColor(code: String, msg: String, tips: String, data: Any?) {
    }

    private fun onExitDecorationMode(code: String, msg: String, tips: String, data: Any?) {
    }

    companion object {
        /**
         * lazy defaults to synchronized initialization, so concurrent first calls to getInstance
         * still create a single instance.
         */
        private val instance = lazy { PropsDecorationService() }
        fun getInstance(): PropsDecorationService = instance.value
    }
}
