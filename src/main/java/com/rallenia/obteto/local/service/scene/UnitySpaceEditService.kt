/*
 * Forwards space-editing commands from Android to one Unity-side service. Each companion function
 * passes the fixed service name, a fixed method name and a caller-supplied parameter string to
 * UnityBridgeHelper.invokeUnityService. The private constructor leaves the companion as the only
 * way in, and no state is kept between calls. Only isPublishEnabled hands over an
 * OnRequestCallBack; the other functions send without one.
 */
package com.rallenia.obteto.local.service.scene

import com.rallenia.obteto.local.zap.OnRequestCallBack
import com.rallenia.obteto.local.zap.UnityBridgeHelper

class UnitySpaceEditService private constructor() {
    companion object {
        /**
         * Service name sent with every call, so all commands here reach the same Unity service.
         */
        private const val UNITY_SPACE_EDIT_SERVICE = "UnitySpaceEditService"
        /**
         * params defaults to an empty string, so a command can be sent with no payload; every
         * function below uses the same default.
         */
        fun location(params: String = "") {
            UnityBridgeHelper.invokeUnityService(
                UNITY_SPACE_EDIT_SERVICE,
                "Location", params
            )
        }

        fun jumpToMiddleZoomGear(params: String = "") {
            UnityBridgeHelper.invokeUnityService(
                UNITY_SPACE_EDIT_SERVICE,
                "JumpToMiddleZoomGear", params
            )
        }

        fun changeCameraAngle(params: String = "") {
            UnityBridgeHelper.invokeUnityService(
                UNITY_SPACE_EDIT_SERVICE,
                "ChangeCameraAngle", params
            )
        }

        fun getPopupCount(params: String = "") {
            UnityBridgeHelper.invokeUnityService(
                UNITY_SPACE_EDIT_SERVICE,
                "GetPopupCount", params
            )
        }

        fun jumpToMomentDetail(params: String = "") {
            UnityBridgeHelper.invokeUnityService(
                UNITY_SPACE_EDIT_SERVICE,
                "JumpToMomentDetail", params
            )
        }

        fun leaveToMomentDetail(params: String = "") {
            UnityBridgeHelper.invokeUnityService(
                UNITY_SPACE_EDIT_SERVICE,
                "LeaveToMomentDetail", params
            )
        }

        /**
         * The Unity method called here is ChangeWeatherType, not a name matching this function, so
         * searching either side needs the other name.
         */
        fun changeWeather(params: String = "") {
            UnityBridgeHelper.invokeUnityService(
                UNITY_SPACE_EDIT_SERVICE,
                "ChangeWeatherType", params
            )
        }

        /**
         * callBack has no default even though params does, so callers must always pass it, null
         * included.
         */
        fun isPublishEnabled(params: String = "", callBack: OnRequestCallBack?) {
            UnityBridgeHelper.invokeUnityService(
                UNITY_SPACE_EDIT_SERVICE,
                "IsPublishEnabled",
                params,
                callBack
            )
        }

        /**
         * The method name is sent exactly as written, starting lowercase unlike the others, and
         * the Unity side has to match that spelling.
         */
        fun keycodeBack(params: String = "") {
            UnityBridgeHelper.invokeUnityService(
                UNITY_SPACE_EDIT_SERVICE,
                "keycodeBack", params
            )
        }

        fun gelReset(params: String = "") {
            UnityBridgeHelper.invokeUnityService(
                UNITY_SPACE_EDIT_SERVICE,
                "GelReset", params
            )
        }

        fun poke(params: String = "") {
            UnityBridgeHelper.invokeUnityService(
                UNITY_SPACE_EDIT_SERVICE,
                "Poke", params
            )
        }
    }
}
