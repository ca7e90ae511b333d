package com.ralvifen.local.spaceprop.service

import com.rallenia.obteto.local.zap.UnityBridgeHelper
import org.json.JSONObject

/**
 * Forwards note UI calls to GroupZoneService without waiting for any result.
 */
class NoteService {

    fun switchUi(params: JSONObject) {
        UnityBridgeHelper.invokeUnityService("GroupZoneService", "SwitchUI", params)
    }

    fun createPropNode(params: JSONObject) {
        UnityBridgeHelper.invokeUnityService("GroupZoneService", "CreatePropNode", params)
    }

    companion object {
        /**
         * One shared instance, created on first getInstance call.
         */
        // The lazy is held as is: a delegated property named instance gave a getter with getInstance's JVM signature.
        private val instance = lazy { NoteService() }
        fun getInstance() = instance.value
    }
}
