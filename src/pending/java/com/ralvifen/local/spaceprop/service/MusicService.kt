/*
 * Forwards guitar, record and music-info commands to the Unity GroupZoneService. The two refresh
 * calls are sent without any callback. The two info setters pass a lambda that turns Unity's
 * string result code into a UnityCallback success or failure.
 */
package com.ralvifen.local.spaceprop.service

import com.ralvifen.local.zap.UnityBridgeHelper
import org.json.JSONObject
import unnamed.UnityCallback

class MusicService {
    fun refreshGuitar(params: JSONObject) {
        UnityBridgeHelper.invokeUnityService("GroupZoneService", "RefreshGuitar", params)
    }

    fun refreshRecord(params: JSONObject) {
        UnityBridgeHelper.invokeUnityService("GroupZoneService", "RefreshRecord", params)
    }

    fun setGuitarMusicInfo(
        params: JSONObject,
        callback: UnityCallback
    ) {
        UnityBridgeHelper.invokeUnityService(
            "GroupZoneService",
            "SetGuitarMusicInfo",
            params
        ) { code, msg, tips, data ->
            if (code == "0")
                // Only the exact code "0" counts as success. Every other code goes to onFailure
                // with the same msg, tips and data.
                callback.onSuccess(msg, tips, data)
            else
                callback.onFailure(msg, tips, data)
        }
    }

    fun setMusicInfo(
        params: JSONObject,
        callback: UnityCallback
    ) {
        UnityBridgeHelper.invokeUnityService(
            "GroupZoneService",
            "SetMusicInfo",
            params
        ) { code, msg, tips, data ->
            if (code == "0")
                callback.onSuccess(msg, tips, data)
            else
                callback.onFailure(msg, tips, data)
        }
    }

    companion object {
        /**
         * A delegated lazy property, created on the first getInstance call and returned to every
         * later caller.
         */
        private val instances by lazy { MusicService() }
        fun getInstance() = instances
    }
}
