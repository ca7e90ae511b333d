package com.rallenia.obteto.live.ui.viewmodel

import android.app.Application
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.obteto.liveroom.proto.common.RoomIntoInfoOuterClass
import com.obteto.liveroom.proto.enums.StreamRoleOuterClass
import com.rallenia.obteto.common.services.IPbService
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.to64String
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.live.R
import com.rallenia.obteto.live.entity.SimpleRoomInfo
import com.rallenia.obteto.live.ui.floating.LiveCallBack
import com.rallenia.obteto.live.ui.floating.LiveManager
import com.rallenia.obteto.live.ui.fragment.LiveMoreDialog
import com.rallenia.obteto.live.ui.fragment.LiveOnlineUserFragment
import com.rallenia.obteto.live.util.LiveTrackHelper
import com.rallenia.obteto.local.chat.bean.UserStatusUpdate
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.unity.bean.UserBackGround
import com.rallenia.obteto.yac.aninterface.ILiveRoom
import com.rallenia.obteto.yac.aninterface.chat.MessageToUnityInterceptor
import com.rallenia.obteto.yac.core.zap.getZap
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import utils.AppStateObservable
import utils.UserInfoServiceManager

class LiveViewModel(application: Application) : AndroidViewModel(application),
    IPbService, ILiveRoom, MessageToUnityInterceptor, LiveCallBack {
    
    var intoResponse: RoomIntoInfoOuterClass.RoomIntoInfo? = null
    /**
     * Must be assigned before any dialog method runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var roomInfo: SimpleRoomInfo
    private var role: StreamRoleOuterClass.StreamRole = StreamRoleOuterClass.StreamRole.ROLE_UNKNOWN
    /**
     * With replay = 1 each flow keeps its latest value, so late collectors get it and replayCache
     * can be read as the current state.
     */
    private val onlineNum = MutableSharedFlow<Int>(replay = 1)
    private val mutedStatus = MutableSharedFlow<Int>(replay = 1)
    private val giftLayerHeightFlow = MutableSharedFlow<Long>(replay = 1)
    private val giftLayerHeights: MutableMap<Int, Int> = LinkedHashMap()
    private val economicSwitchFlow = MutableSharedFlow<Boolean>(replay = 1)
    
    data class RoomStatus(val status: Int, val message: String? = null)
    
    
    fun showConversationDialog(mute: Boolean, draft: String, displayEmoji: Boolean) {
        val nicknameBgs = ArrayList<UserBackGround>()
        val owner = UserBackGround().apply {
            // The owner uid is empty before the into-response arrives.
            uid = intoResponse?.roomInfo?.roomOwner ?: ""
            specifiedName =
                if (this@LiveViewModel.isRoomOwner()) getString(R.string.bonshow_avatar_name_me) else getString(R.string.bonshow_roompage_top_roomowner)
            color = "#BDFFDD"
        }
        nicknameBgs.add(owner)
        val current = UserBackGround().apply {
            uid = UserInfoServiceManager.getUserId()
            specifiedName = getString(R.string.bonshow_avatar_name_me)
            color = "#BDFFDD"
        }
        nicknameBgs.add(current)
        val builder =
            getZap().ticket("IMConversationService").withAction("showGroupConversation")
        val params = JSONObject().apply {
            put("scene", "VoiceRoom")
            put("style", "viewGroup")
            put("defaultBgColor", "#1A0B0B0B")
            // Elvis binds tighter than ==, so this is (last ?: 0) == UNMUTED. If no mute status
            // has arrived yet, interaction counts as enabled.
            put("interactionEnable", mutedStatus.replayCache.lastOrNull() ?: 0 == UNMUTED)
            put("interactionEnableHint", interactionHint() ?: "")
            put("nicknameBg", GsonUtil.gson.toJson(nicknameBgs))
            // Only VIEWER hides the mic icon, so ROLE_UNKNOWN still shows it.
            put("displayMicIcon", role != StreamRoleOuterClass.StreamRole.VIEWER)
            put("mute", mute)
            put("draft", draft)
            put("displayNoteName", true)
            put("displayProfilePopOnItemClick", false)
            // The gift icon shows by default until the economic switch flow has emitted a value.
            put("displayGiftIcon", economicSwitchFlow.replayCache.lastOrNull() ?: true)
            put("displayEmojiIcon", displayEmoji)
            put("isOwner", this@LiveViewModel.isRoomOwner())
            put("roomId", roomInfo.roomId)
            put("analysis", LiveTrackHelper.buildHistoryParams())
            put("profileTrackParams", LiveTrackHelper.buildProfileTrackParams(""))
        }
        builder.withServiceParams(params).ship()
    }
    
    
    fun showGiftMsgLayer(visible: Boolean) {
        // Key 0 is the gift message layer's slot. The flow carries only a timestamp to signal a
        // change, and collectors read the heights from this map.
        giftLayerHeights[0] = if (visible) HEIGHT_SHOW else HEIGHT_HIDE
        viewModelScope.launch {
            getGiftLayerHeightFlow().emit(System.currentTimeMillis())
        }
    }

    
    fun showMoreDialog() {
        val isRoomOwner = isRoomOwner()
        val token = roomInfo.roomId
        val roomType = roomInfo.roomType
        val roomBizType = roomInfo.roomBizType
        val imGroupId = roomInfo.imGroupId ?: ""
        // The into-response goes to the dialog as a to64String string. It is empty if no
        // into-response has been received.
        val roomIntoInfo = intoResponse?.let { to64String(it) } ?: ""
        val dialog = LiveMoreDialog.newInstance(
            isRoomOwner, token, roomType, roomBizType, imGroupId, roomIntoInfo
        )
        // Throws ClassCastException if the top activity is not a FragmentActivity.
        dialog.show(
            (AppStateObservable.getTopActivity() as FragmentActivity).supportFragmentManager,
            "LiveUserManageDialog"
        )
    }
    
    fun showOnlineUserDialog() {
        val bundle = bundleOf()
        bundle.putString("roomId", roomInfo.roomId)
        bundle.putInt("roomType", roomInfo.roomType)
        bundle.putBoolean("isOwner", isRoomOwner())
        bundle.putInt("roomBizType", roomInfo.roomBizType)
        bundle.putString("groupId", roomInfo.imGroupId)
        LiveOnlineUserFragment.showDialog(bundle)
    }
    
    fun updateOnlineNum(num: Int) {
        viewModelScope.launch {
            getOnlineNum().emit(num)
        }
    }
    
    /**
     * EventBus delivers on the main thread because this path shows toasts and leaves the room.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userStatusUpdate(event: UserStatusUpdate) {
        // Mute state is refreshed before the status checks, so it is updated even when the room is
        // then quit.
        updateMuteStatus()

        if (UserInfoServiceManager.getUserStatus() == 300){ //被禁言
            // A muted user who is in a game is not toasted or removed.
            if (!LiveManager.isInGaming()){
                ToastUtils.show(getStrRes("global_security_toast_mineaccout_muted"))
                quitLive(4)
            }
        } else if (UserInfoServiceManager.getUserStatus() == 400){
            // Status 400 quits with reason 5 at once, with no game check or toast.
            quitLive(5)
        }
    }
    
    data class RoomInfo(val info: RoomIntoInfoOuterClass.RoomIntoInfo) {
        val roomId: String get() = info.roomInfo.roomId
        val roomType: Int get() = info.roomInfo.roomType
        val roomBizType: Int get() = info.roomInfo.roomBizType
    }
    
    companion object {
        private const val HEIGHT_SHOW: Int = 1
        private const val HEIGHT_HIDE: Int = 0
        private const val UNMUTED = 0
    }
}
