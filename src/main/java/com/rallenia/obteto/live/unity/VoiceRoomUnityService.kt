/*
 * Forwards voice-room events and queries to the Unity side as named actions with protobuf
 * ByteString payloads, through sendDataToUnity inherited from BaseUnityPbService. Notification
 * methods send their payload and ignore the reply. Query methods read the reply's "data" string
 * from its JSON, convert it with parseToBytes, parse the matching response message and pass one
 * field to the caller's callback. Parse failures are logged, and both these and a missing reply
 * fall back to a fixed default.
 */
package com.rallenia.obteto.live.unity

import com.obteto.naunity.proto.voiceroom.VoiceRoomCommonService
import com.google.protobuf.ByteString
import com.md.im.MDLog
import com.rallenia.obteto.common.utils.parseToBytes
import com.rallenia.obteto.extend.getJSONObject
import org.json.JSONObject
import zap.unity.BaseUnityPbService

class VoiceRoomUnityService: BaseUnityPbService() {

    companion object {
        /**
         * Returned by getServiceName and also used as the log tag for parse errors.
         */
        const val SERVICE_NAME = "UnityVoiceRoomCommonService"

        /**
         * Action names sent as the first argument of sendDataToUnity, and each public method uses
         * exactly one of them.
         */
        const val ACTION_GROUPIN_SUCCESS = "groupInSuccess"
        const val ACTION_END_GAME = "exitGame"
        const val ACTION_UPDATE_MIC_INFO = "micInfoUpdate"
        const val ACTION_BGM_SWITCH = "bgmSwitch"
        const val ACTION_QUERY_GAME_VERSION = "queryGameVersion"
        const val ACTION_QUERY_CAN_MAKE_ACTION = "queryWhetherCanMakeAction"
        const val ACTION_IS_IN_GAMING = "isInGaming"
        const val ACTION_UPDATE_SELECTED_AVATARS = "updateSelectedAvatars"

        /**
         * Created on first access by lazy, but the constructor stays public, so other instances
         * can still be made.
         */
        val instance by lazy { VoiceRoomUnityService() }
    }

    override fun getServiceName(): String {
        return SERVICE_NAME
    }

    /**
     * 游戏入组成功
     */
    fun startGame(byteString: ByteString) {
        // The reply lambda is empty, so any response to this action is dropped.
        sendDataToUnity(ACTION_GROUPIN_SUCCESS, byteString) { eventType, command, reqId, data -> }
    }

    fun endGame(byteString: ByteString) {
        sendDataToUnity(ACTION_END_GAME, byteString) { eventType, command, requestId, data -> }
    }

    /**
     * 麦位信息更新
     */
    fun updateMicInfo(byteString: ByteString){
        sendDataToUnity(ACTION_UPDATE_MIC_INFO, byteString) { eventType, command, requestId, data -> }
    }

    /**
     * 背景音switch信息
     */
    fun bgmSwitch(byteString: ByteString) {
        sendDataToUnity(ACTION_BGM_SWITCH, byteString) { eventType, command, requestId, data -> }
    }

    /**
     * 向游戏端查询版本
     */
    fun queryGameVersion(byteString: ByteString, callback: (version: Long) -> Unit) {
        sendDataToUnity(ACTION_QUERY_GAME_VERSION, byteString) { eventType, command, requestId, data ->
            val json: JSONObject? = data?.getJSONObject()
            if (json != null) {
                try {
                    val response = json.optString("data")
                    val respProto = VoiceRoomCommonService.UnityGameVersionResponse.parseFrom(response.parseToBytes())
                    callback.invoke(respProto.appGameResourcesVersion)
                } catch (e: Exception) {
                    MDLog.e(SERVICE_NAME, "queryGameVersion parse error: ${e.message}")
                    // Any exception while parsing is logged and reported as version 0.
                    callback.invoke(0)
                }
            } else {
                callback.invoke(0)
            }
        }
    }

    fun queryWhetherCanMakeAction(callback: (canAction: Boolean) -> Unit) {
        // Sends no payload, so the action name alone carries the query.
        sendDataToUnity(ACTION_QUERY_CAN_MAKE_ACTION, ByteString.EMPTY) { eventType, command, requestId, data ->
            val json: JSONObject? = data?.getJSONObject()
            if (json != null) {
                try {
                    val response = json.optString("data")
                    val respProto = VoiceRoomCommonService.UnityWhetherCanMakeActionResponse.parseFrom(response.parseToBytes())
                    callback.invoke(respProto.canMakeAction)
                } catch (e: Exception) {
                    MDLog.e(SERVICE_NAME, "queryWhetherCanMakeAction parse error: ${e.message}")
                    // A missing or unreadable reply counts as permission, so the caller is told it
                    // may act.
                    callback.invoke(true)
                }
            } else {
                callback.invoke(true)
            }
        }
    }

    fun isInGaming(byteString: ByteString, callback: (isInGaming: Boolean) -> Unit) {
        sendDataToUnity(ACTION_IS_IN_GAMING, byteString) { eventType, command, requestId, data ->
            val json: JSONObject? = data?.getJSONObject()
            if (json != null) {
                try {
                    val response = json.optString("data")
                    val respProto = VoiceRoomCommonService.IsInGamingResponse.parseFrom(response.parseToBytes())
                    callback.invoke(respProto.isInGaming)
                } catch (e: Exception) {
                    MDLog.e(SERVICE_NAME, "isInGaming parse error: ${e.message}")
                    // On failure the game is reported as not running.
                    callback.invoke(false)
                }
            } else {
                callback.invoke(false)
            }
        }
    }

    fun updateSelectedAvatars(byteString: ByteString) {
        // Like the other notifications, any reply to this action is ignored.
        sendDataToUnity(ACTION_UPDATE_SELECTED_AVATARS, byteString) { eventType, command, requestId, data -> }
    }
}
