package com.rallenia.obteto.live.ui.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.obteto.liveroom.proto.api.party.ApiRoomMultiMicInfo
import com.obteto.liveroom.proto.api.party.ApiRoomMultiSeatUpdate
import com.obteto.liveroom.proto.api.party.ApiRoomUserActionForbitList
import com.obteto.liveroom.proto.common.RoomIntoInfoOuterClass.RoomIntoInfo
import com.obteto.liveroom.proto.enums.StreamRoleOuterClass.StreamRole
import com.obteto.naunity.proto.voiceroom.VoiceRoomCommonService.SeatUpdateData
import com.md.im.MDLog
import com.rallenia.obteto.common.services.IPbService
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.live.LiveNetRequestManager
import com.rallenia.obteto.live.entity.SimpleRoomInfo
import com.rallenia.obteto.live.ui.floating.LiveCallBack
import com.rallenia.obteto.live.ui.floating.LiveManager
import com.rallenia.obteto.live.util.LiveTrackHelper
import com.rallenia.obteto.xarc.xrouter.RouteXResult
import com.rallenia.obteto.yac.aninterface.ILiveRoom
import com.rallenia.obteto.yac.aninterface.chat.MessageToUnityInterceptor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import utils.TimeUtil
import utils.UserInfoServiceManager

class LiveViewModel(application: Application) : AndroidViewModel(application),
    IPbService, ILiveRoom, MessageToUnityInterceptor, LiveCallBack {
    private val TAG = "LiveViewModel"

    private var role: StreamRole = StreamRole.ROLE_UNKNOWN
    private var bgmSwitch = false
    private var expireTime = 0L

    /** 黑名单 */
    val blockUidsFlow = MutableSharedFlow<List<String>>(replay = 1)
    private val blockUids = ArrayList<String>()
    private fun requestBlockList() {
        viewModelScope.launch {
            // roomInfo is lateinit, so this must run only after it has been set.
            val request = ApiRoomUserActionForbitList.Request.newBuilder().setRoomId(roomInfo.roomId).build()
            val result = LiveNetRequestManager.requestBlockList(request)
            // A result code of 1 means success. Any other code is logged and changes nothing.
            if (result.first != 1) {
                MDLog.d(TAG, "requestBlockList: failed with code ${result.first}")
                return@launch
            }
            // The list is cleared only after a success code, so a failed request leaves the
            // previous block list in place.
            blockUids.clear()
            val responseData = result.second
            blockUids.addAll(responseData?.uidsList ?: emptyList())
            // The same ArrayList instance is emitted every time, and with replay of 1 a late
            // collector gets the latest list.
            blockUidsFlow.emit(blockUids)
            notifyBlockUidToConversation()
            MDLog.d(TAG, "requestBlockList: success, blockUids: ${blockUids.toString()}")
        }
    }

    /** 表情白名单 */
    private fun requestEmojiData() {
        // The vip check and the entrance check run one after the other, and the emoji request is
        // sent only once both results are known.
        UserInfoServiceManager.checkVipWhiteList { vipCheckResult ->
            UserInfoServiceManager.checkEntranceWhiteList { entranceCheckResult ->
                val map = HashMap<String, String>()
                map["economic_entrance_switch"] = if (entranceCheckResult) "on" else "off"
                map["vip_entrance_switch"] = if (vipCheckResult) "on" else "off"
                NetworkManager.requestEmojiData(map, object : NetworkManager.BaseCallbackV2 {
                    override fun onResponse(p0: NetworkManager.BaseCallbackV2.CallbackResponse?) {
                        // A null response or a missing JSON body is dropped without a log.
                        val json = p0?.jsonObj ?: return
                        // A missing code reads as -1, which takes the failure branch.
                        if (json.optInt("code", -1) == 1) {
                            val emojiData = json.optString("data")
                            MDLog.json(TAG, "requestEmojiData: emoji data $emojiData")
                            val emojiDataBean = safeFromJson<EmojiDataBean>(emojiData)
                            // If the data cannot be parsed, nothing is passed on. Missing fields
                            // fall back to empty lists and a status of 0.
                            if (emojiDataBean != null) {
                                liveUnity.onInitializeEmotion(
                                    emojiDataBean.emojiDataConfig ?: emptyList(),
                                    emojiDataBean.status ?: 0,
                                    emojiDataBean.benefitEmojiDataConfig ?: emptyList(),
                                    emojiDataBean.benefitStatus ?: 0
                                )
                            }
                        } else {
                            val msg = json.optString("msg") ?: "未知错误"
                            MDLog.d(TAG, "emojiDataCallback: request emoji data failed: $msg")
                        }
                    }
                })
            }
        }
    }
    private fun logGroupOutResult(it: RouteXResult) {
        MDLog.d(TAG, "convertIntoResponse: end group conversation result: $it")
    }

    private fun requestInto(bundle: Bundle) {
        // A missing roomId becomes an empty string. A missing roomType or roomBizType becomes 0.
        val roomId = bundle.getString("roomId") ?: ""
        val gameId = bundle.getString("gameId")
        val roomType = bundle.getInt("roomType", 0)
        val roomBizType = bundle.getInt("roomBizType", 0)
        viewModelScope.launch {
            loadIntoInfo(roomId, roomType, roomBizType, this@LiveViewModel)
        }
    }

    private fun requestSeatUpdate(seatUpdate: SeatUpdateData) {
        viewModelScope.launch {
            val request = ApiRoomMultiSeatUpdate.Request.newBuilder()
                .setRoomId(roomInfo.roomId)
                .setRoomType(roomInfo.roomType)
                .setRoomBizType(roomInfo.roomBizType)
                .setShowId(intoResponse?.roomInfo?.showId ?: "")
                .setSeat(seatUpdate.seat)
                .build()
            val result = LiveNetRequestManager.requestMultiSeatUpdate(request)
            if (result.first == 1) {
                MDLog.d(TAG, "requestSeatUpdate: requestSeatUpdate success")
                return@launch
            }
            MDLog.d(TAG, "requestSeatUpdate: requestSeatUpdate failed with code ${result.first}")
        }
    }
    private fun saveDataOnFloating(): Bundle {
        return Bundle().apply {
            putBoolean("bgmSwitch", bgmSwitch)
        }
    }

    private fun sendGroupOutAndClose(message: String? = null, destroy: Boolean = false) {
        MDLog.d(TAG, "sendGroupOutAndClose")
        // 退群操作
        LiveManager.sendGroupOutAndClose(message, destroy)
    }

    private fun updateCommonInfo(intoInfo: RoomIntoInfo) {
        MDLog.d(TAG, "updateCommonInfo: intoInfo = " + intoInfo.muted)
        // 初始化追踪帮助类
        LiveTrackHelper.init(intoInfo)
        // 更新在线用户列表
        updateOnlineUsers(intoInfo.onlineUsersList)
        // 禁言状态
        updateRoomMutedStatus(intoInfo.muted)
        // 在线人数
        updateOnlineNum(intoInfo.onlineNum)
        // Steps run in this order, so LiveManager is initialised only after the local into info
        // and mic info have been updated.
        updateIntoInfo(intoInfo)
        convertIntoResponse(intoInfo)
        updateMicInto(intoInfo)
        LiveManager.init(intoInfo)
    }

    private fun updateExpireTime() {
        val authExpireTimeMs =
            if (role == StreamRole.VIEWER) {
                intoResponse?.streamInfo?.getViewerInfo()?.rtc?.authExpireMs
            } else {
                intoResponse?.streamInfo?.pusherInfo?.authSeconds
            } ?: 0
        // Both branches are multiplied by 1000 here, so a stream whose token lasts 3600 gives
        // authMillis 3,600,000 and expires one hour after now.
        val authMillis = authExpireTimeMs * 1000L
        expireTime =
            if (authMillis <= 0L) {
                0L
            } else {
                System.currentTimeMillis() + authMillis
            }

        MDLog.d(TAG, "updateExpireTime: reNewToken expireTime = $expireTime , authSeconds = ${authMillis} time = ${TimeUtil.simpleFormatDateByTime(expireTime)}")
    }

    private lateinit var apiMicInfoResponse: ApiRoomMultiMicInfo.Response
    private fun updateMicInto(into: RoomIntoInfo) {
        // 判断是否需要更新
        if (into.lastMs > apiMicInfoResponse.lastMs) {
            // The whole map is cleared before the new entries are put, so seats missing from the
            // into info do not survive from the older snapshot.
            apiMicInfoResponse = apiMicInfoResponse.toBuilder()
                .clearMicInfoMap()
                .putAllMicInfoMap(into.micInfoMapMap)
                .build()
            MDLog.d(TAG, "updateMicInto: updated mic info: $apiMicInfoResponse")
        } else {
            MDLog.d(TAG, "updateMicInto: no new mic info, lastMs: ${into.lastMs}, current: ${apiMicInfoResponse.lastMs}")
        }
    }

    lateinit var roomInfo: SimpleRoomInfo
        private set
    internal var intoResponse: RoomIntoInfo? = null

    val muteFlow = MutableSharedFlow<Boolean>(replay = 1)
    /**
     * The current mute value is emitted on the view model scope, so collectors get it
     * asynchronously. With replay of 1, they also receive the last value sent.
     */
    internal fun updateMute() {
        viewModelScope.launch {
            muteFlow.emit(mute)
        }
    }
}
