package com.ralvifen.local.spaceprop.service

import com.ralvifen.local.zap.UnityBridgeHelper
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
        private val instance by lazy { NoteService() }
        fun getInstance() = instance
    }
}
