/*
 * Exposes one shared service object that forwards moment-dress calls to the Unity side through
 * UnityBridgeHelper, always under the service name UnityMomentEditService. Its onAction is empty,
 * so it takes no incoming actions and only sends outgoing calls.
 */
package com.rallenia.obteto.local.service.dress

import com.rallenia.obteto.local.zap.OnRequestCallBack
import com.rallenia.obteto.local.zap.UnityBridgeHelper
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import zap.ZapService

/**
 * <p>
 * <h1>UnityMomentEditService</h1>
 *      调用Unity 动态装扮相关接口
 * <h2>Service</h2></br>
 *      Unity-UnityMomentEditService</br>
 *
 * <h2>stateInitPage:动态装扮状态初始化</h2></br>
 *      Unity-UnityMomentEditService</br>
 *      method :stateInitPage
 *      params :NA</br>
 *
 * <h2>statePreviewPage:动态装扮状态预览</h2></br>
 *      Unity-UnityMomentEditService</br>
 *      method :statePreviewPage
 *      params :NA</br>
 *
 */

class UnityMomentEditService private constructor() : ZapService() {

    companion object {
        private const val UNITY_MOMENT_EDIT_SERVICE_NAME = "UnityMomentEditService"
        private const val STATE_PAGE_INIT = "stateInitPage"
        private const val STATE_PAGE_PREIVIEW = "statePreviewPage"

        /**
         * Created on first access under a lock, so every caller gets the same instance. The
         * private constructor means no other instance can be made.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UnityMomentEditService() }
    }

    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver
    ) {
    }

    /**
     * Sends Poke with no callback. Callers with nothing to pass get an empty string as params.
     */
    fun poke(params: String = "") {
        UnityBridgeHelper.invokeUnityService(UNITY_MOMENT_EDIT_SERVICE_NAME, "Poke", params)
    }

    fun selectState(stateItemJson: String, onrequestCallback: OnRequestCallBack) {
        // Unlike poke, this hands a callback to the bridge along with SelectState. The caller's
        // stateItemJson is passed on as given.
        UnityBridgeHelper.invokeUnityService(UNITY_MOMENT_EDIT_SERVICE_NAME, "SelectState", stateItemJson, onrequestCallback)
    }
}
