package com.rallenia.obteto.live.ui.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.obteto.liveroom.proto.api.party.ApiRoomBaseCreate
import com.obteto.liveroom.proto.api.party.ApiRoomBasePrepare
import com.obteto.liveroom.proto.api.party.ApiRoomMultiMicSwitch
import com.obteto.liveroom.proto.api.party.ApiRoomUserInto
import com.obteto.liveroom.proto.common.RoomIntoInfoOuterClass
import com.obteto.liveroom.proto.enums.StreamRoleOuterClass
import com.md.im.MDLog
import com.rallenia.obteto.common.services.IPbService
import com.rallenia.obteto.live.LiveNetRequestManager
import com.rallenia.obteto.live.entity.SimpleRoomInfo
import com.rallenia.obteto.live.ui.floating.LiveCallBack
import com.rallenia.obteto.live.ui.floating.LiveManager
import com.rallenia.obteto.yac.aninterface.ILiveRoom
import com.rallenia.obteto.yac.aninterface.chat.MessageToUnityInterceptor
import kotlinx.coroutines.launch
import org.json.JSONObject
import service.routePath.openPage
import utils.UserInfoServiceManager

class LiveViewModel(application: Application) : AndroidViewModel(application), IPbService, ILiveRoom,
    MessageToUnityInterceptor, LiveCallBack {

    private lateinit var streamManager: LiveStreamManager

    var mute = false
        private set
    private var scenType = 0
    private var role = StreamRoleOuterClass.StreamRole.ROLE_UNKNOWN
    var roomInfo = SimpleRoomInfo()
        private set
    private var bgmSwitch = false

    private var intoResponse: RoomIntoInfoOuterClass.RoomIntoInfo? = null

    private fun onIntoResponse(response: ApiRoomUserInto.Response) {

        updateRole(response.intoInfo.streamInfo.role)

        updateCommonInfo(response.intoInfo)

        joinLiveStream(response.intoInfo.streamInfo)
    }

    private fun onLeaveLive() {

        // Role is switched to viewer before publishing stops, so the stream state never reports an
        // anchor role with no outgoing stream.
        updateRole(StreamRoleOuterClass.StreamRole.VIEWER) // 切换身份为观众
        streamManager.stopPublish() // 切换推流状态为停止

        // Leaving the mic always clears the local mute flag, so the next join starts unmuted.
        mute = false
        updateMute()

        // 更新用户信息
        intoResponse?.let {
            // Copies the mic-seat map, drops the entry whose uid is the current user, then
            // rebuilds intoResponse so later updateIntoInfo calls no longer show this user on a
            // mic. If the user holds no seat, the map is rebuilt unchanged.
            val originMap = it.micInfoMapMap
            val map = originMap.toMutableMap()
            // Only the first matching entry is removed; a second seat with the same uid would stay
            // in the map.
            map.entries.find { e -> e.value.uid == UserInfoServiceManager.userId }?.let {
                map.remove(it.key)
            }
            intoResponse = it.toBuilder().clearMicInfoMap().putAllMicInfoMap(map).build()
            updateIntoInfo()
        }
    }

    private fun parseIntoResponse(bundle: Bundle) {
        // A cached into response in the bundle is used directly; only when it is absent is a fresh
        // into request sent.
        LiveNetRequestManager.getMessageLiteExtra(bundle, "intoResponse")?.let {
            // parseFrom here is not wrapped in try, unlike the prepare and create paths, so a
            // malformed payload throws out of this method.
            val response = ApiRoomUserInto.Response.parseFrom(it)
            MDLog.d(TAG, "parseIntoResponse: $response")
            viewModelScope.launch {
                onIntoResponse(response)
            }
        } ?: kotlin.run {
            requestInto(bundle)
            MDLog.d(TAG, "parseIntoResponse: no response found in bundle")
        }
    }

    private fun parseFromPrepare(bundle: Bundle) {
        LiveNetRequestManager.getMessageLiteExtra(bundle, "prepareResponse")?.let {
            try {
                val response = ApiRoomBasePrepare.Response.parseFrom(it)
                // roomInfo is filled synchronously, before the launched coroutine runs, so code
                // reading roomInfo right after this call already sees the room id.
                roomInfo.parse(response.intoInfo)
                viewModelScope.launch {
                    updateRole(response.intoInfo.streamInfo.role)
                    updateCommonInfo(response.intoInfo)
                    joinLiveStream(response.intoInfo.streamInfo)
                    MDLog.d(TAG, "parseFromPrepare roomInfo = $roomInfo")
                }
            } catch (e: Exception) {
                MDLog.d(TAG, "parseFromPrepare: error parsing response ${e.message}")
            }
        }
    }

    private fun parseFromLiveCreate(bundle: Bundle) {
        LiveNetRequestManager.getMessageLiteExtra(bundle, "createResponse")?.let {
            try {
                val response = ApiRoomBaseCreate.Response.parseFrom(it)
                roomInfo.parse(response.intoInfo)
                viewModelScope.launch {
                    // On create the role is forced to anchor rather than taken from the response,
                    // since the creator always publishes.
                    updateRole(StreamRoleOuterClass.StreamRole.ANCHOR)
                    updateCommonInfo(response.intoInfo)
                    joinLiveStream(response.intoInfo.streamInfo)
                    MDLog.d(TAG, "parseFromLiveCreate roomInfo = $roomInfo")
                }
            } catch (e: Exception) {
                MDLog.d(TAG, "parseFromLiveCreate: error parsing response ${e.message}")
            }

        }
    }

    private fun parseFromFloating(bundle: Bundle) {
        parseIntoResponse(bundle)
        MDLog.d(TAG, "parseFromFloating: parsed from floating response isJumpFromFloating = ${LiveManager.isJumpFromFloating}")
        // The bgm flag defaults to true when the bundle lacks the key.
        bgmSwitch = bundle.getBoolean("bgmSwitch", true)
    }

    private fun recoverDataOnSceneActived() {
        // Scene type 3 is the floating-window return path; only it replays the bgm switch saved in
        // parseFromFloating.
        if (3 == scenType) {
            MDLog.d(TAG, "recoverDataOnSceneActived: recover data from floating scene")

            setBgmSwitchToUnity()
        }
    }

    private fun refreshEconomicSwitch() {//检查是否开通经济账户，如果没有新开，则不需要读取xp等级
        // The xp level is read only when the white-list check succeeds; if the check fails,
        // nothing is changed.
        UserInfoServiceManager.checkEntranceWhiteList { success ->
            viewModelScope.launch {
                if (success) {
                    try {
                        val response = LiveNetRequestManager.queryExpByUserId(UserInfoServiceManager.userId)
                        UserInfoServiceManager.updateEntranceLevel(response.first, response.second)
                        MDLog.d(TAG, "refreshEconomicSwitch: update entrance level ${response.second}")
                    } catch (e: java.lang.Exception) {
                        // A failed xp query hides the economic entrance instead of leaving a stale
                        // level shown.
                        UserInfoServiceManager.isEntranceOpen = false//请求xp等级失败，则经济账户也不显示
                    }
                }
            }
        }
    }

    private fun reportMuteStatus() {
        viewModelScope.launch {
            val request = ApiRoomMultiMicSwitch.Request.newBuilder()
                .setRoomId(roomInfo.roomId)
                .setRoomType(roomInfo.roomType)
                .setRoomBizType(roomInfo.roomBizType)
                .setOpen(!mute).build()
            val response = LiveNetRequestManager.requestMicSwitch(request)
            MDLog.d(TAG, "requestMicSwitch: response code ${response.first}")
        }
    }

    private fun openSharePage(linkUrl: String) {
        val param = JSONObject().apply {
            put("previousPage", "PageBonShowInRoom")
            put("panelType", "normal")
            put("contentType", "link")
            put("sharedPurposeType", "CommonChatShare")
            put("content", JSONObject().apply {
                put("webUrl", linkUrl)
            })
            put("analyticsContent", JSONObject().apply {
                // roomId is read when the panel opens, so it reflects the room at that moment.
                put("room_id", roomInfo.roomId)
                put("page", "PageBonShowInRoom")
                put("card", "share_panel_card")
            })
        }
        openPage("share", param)
    }

    companion object {
        private const val TAG = "LiveViewModel"

    }

}
