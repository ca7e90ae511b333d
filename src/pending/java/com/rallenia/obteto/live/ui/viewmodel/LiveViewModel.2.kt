package com.rallenia.obteto.live.ui.viewmodel

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.obteto.liveroom.proto.api.ApiRoomInfoInviteUrl
import com.obteto.liveroom.proto.common.RoomIntoInfoOuterClass
import com.obteto.liveroom.proto.common.RoomStreamInfoOuterClass
import com.obteto.liveroom.proto.im.IMRoomPopWindowNotifyOuterClass
import com.md.im.MDLog
import com.rallenia.obteto.common.services.IPbService
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.event.ImageDialogDismissEvent
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.live.LiveNetRequestManager
import com.rallenia.obteto.live.R
import com.rallenia.obteto.live.entity.SimpleRoomInfo
import com.rallenia.obteto.live.ui.floating.LiveCallBack
import com.rallenia.obteto.live.ui.floating.LiveManager
import com.rallenia.obteto.live.ui.fragment.LiveCreateFragment
import com.rallenia.obteto.live.ui.widget.GiftMessagePriorityQueue
import com.rallenia.obteto.live.unity.VoiceRoomUnityService
import com.rallenia.obteto.yac.aninterface.ILiveRoom
import com.rallenia.obteto.yac.aninterface.chat.MessageToUnityInterceptor
import com.rallenia.obteto.yac.core.zap.zap
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import service.live.LiveConfig
import utils.AppStateObservable
import utils.UserInfoServiceManager
import zap.ZapTicket

class LiveViewModel(application: Application) : AndroidViewModel(application), IPbService, ILiveRoom,
    MessageToUnityInterceptor,
    LiveCallBack {

    companion object {
        private const val TAG = "LiveViewModel"
    }

    private val voiceRoomUnityService by lazy { VoiceRoomUnityService() }
    private lateinit var roomInfo: SimpleRoomInfo
    private var intoResponse: RoomIntoInfoOuterClass.RoomIntoInfo? = null

    private var cachedShareUrl: String? = null
    private val giftMessagePriorityQueue by lazy { GiftMessagePriorityQueue() }
    private var blockUids = arrayListOf<String>()
    private var mutedStatusRoom: Int = 0

    private fun displayGameDescPop(gameId: Int) {
        // The description pop is shown at most once per game id: the flag is checked here and set
        // before the widget is shipped.
        if (MMKVHelper.getValue(
                LiveCreateFragment.DESC_POP_SHOW_KEY + gameId,
                false
            )
        ) return

        // With no config emitted yet nothing happens; with no matching game the image dialog is
        // told to dismiss instead.
        val liveConfig = LiveConfig.configFlow.replayCache.lastOrNull() ?: return
        val liveObj = liveConfig.partRoomAuthListList.firstOrNull {
            it.gameId == gameId
        } ?: run {
            EventBus.getDefault().post(ImageDialogDismissEvent())
            return
        }

        MMKVHelper.putValue(LiveCreateFragment.DESC_POP_SHOW_KEY + gameId, true)

        val params = JSONObject().also { obj ->
            obj.put("titleKey", getStrRes(liveObj.tipsName))
            val listLiveTips = JSONArray()
            liveObj.bizTipsList.forEachIndexed { index, liveTips ->
                listLiveTips.put(index, JSONObject().also { tit ->
                    tit.put("url", liveTips.img)
                    tit.put("contentKey", liveTips.tipKey)
                    tit.put("titleKey", liveTips.nameKey)
                })
            }
            obj.put("datas", listLiveTips)
        }
        zap.ticket("WidgetService")
            .withAction("image_dialog_widget")
            .withServiceParams(params)
            .ship()
    }


    private fun displayNotifyDialog(
        notify: IMRoomPopWindowNotifyOuterClass.IMRoomPopWindowNotify,
        callback: (() -> Unit)? = null
    ) {
        // The top activity is cast to FragmentActivity without a check, so this throws if the
        // foreground activity is not one.
        val topActivity = AppStateObservable.getTopActivity() as FragmentActivity
        val systemDialog = SystemDialog.create(topActivity.supportFragmentManager)
            .setTitle(getStrRes(notify.titleKey))
            .setContent(getStrRes(notify.contentKey))
            .setPositive(
                if (notify.countDownSeconds > 0)
                    String.format(getStrRes(notify.buttonKey), notify.countDownSeconds)
                else getStrRes(notify.buttonKey),
            )
            .setRequestCode(-1)
            .showCancelView(false)
            .setListener(NotifyDialogListener(callback))
            .setListener(NotifyDialogDismissListener())
        systemDialog.show(AppStateObservable.getTopActivity())
        // The countdown runs independently of the dialog; on finish it dismisses with state loss
        // allowed, since the activity may already be stopped, and then runs the callback.
        val countdownTask = CountDownTask(
            notify.countDownSeconds * 1000L,
            onTick = { millisUntilFinished: Long ->
                systemDialog.setPositive(
                    String.format(
                        getStrRes(notify.buttonKey),
                        millisUntilFinished / 1000
                    )
                )
            },
            onFinish = {
                systemDialog.dismissAllowingStateLoss()
                callback?.invoke()
            }
        )
        countdownTask.start()
    }

    /**
     * Get shareUrl
     */
    private fun fetchAndCacheShareUrl() {
        viewModelScope.launch {
            try {
                // Get showId from RoomIntoInfo response
                val showId = intoResponse?.roomInfo?.showId ?: ""

                // Call the invite URL API with both roomId and showId
                val request = ApiRoomInfoInviteUrl.Request.newBuilder()
                    .setRoomId(getRoomInfo().roomId)
                    .setShowId(showId)
                    .build()
                val result = LiveNetRequestManager.requestInviteUrl(request)

                // A first value of 1 marks success; only a non-null url from that response is
                // cached. Every other path opens the share page with the share url from the latest
                // into response, or an empty string if none was replayed.
                if (result.first == 1) {
                    val webUrl = result.second?.url
                    if (webUrl != null) {
                        cachedShareUrl = webUrl
                        openSharePage(webUrl)
                        MDLog.d(TAG, "fetchAndCacheShareUrl: URL fetched and cached successfully")
                        return@launch
                    }
                    openSharePage(getIntoResponseFlow().replayCache.lastOrNull()?.shareUrl ?: "")
                    MDLog.w(TAG, "fetchAndCacheShareUrl: API returned empty URL, using fallback")
                    return@launch
                }

                openSharePage(getIntoResponseFlow().replayCache.lastOrNull()?.shareUrl ?: "")
                MDLog.w(TAG, "fetchAndCacheShareUrl: API call failed with code ${result.first}, using fallback")
            } catch (e: Exception) {
                openSharePage(getIntoResponseFlow().replayCache.lastOrNull()?.shareUrl ?: "")
                MDLog.e(TAG, "fetchAndCacheShareUrl: Exception occurred: ${e.message}, using fallback")
            }
        }
    }

    /**
     * Interaction hints
     */
    private fun interactionHint(): String? {
        // Account status takes priority over the room mute: 200 banned, 300 frozen, 400 disabled,
        // other values of 200 or above give no hint. Below 200, a positive room mute state shows
        // the banned text.
        return if (UserInfoServiceManager.getUserStatus() >= 200) {
            when {
                UserInfoServiceManager.getUserStatus() == 200 -> {
                    getString(R.string.backend_content_shoting_square_toast_banned)
                }

                UserInfoServiceManager.getUserStatus() == 300 -> {
                    getString(R.string.content_shoting_square_toast_frozen)
                }

                UserInfoServiceManager.getUserStatus() == 400 -> {
                    getString(R.string.mine_profile_otherprofile_center_disableaccount)
                }

                else -> null
            }
        } else {
            if (mutedStatusRoom > 0)
                getString(R.string.backend_content_shoting_square_toast_banned)
            else
                null
        }
    }

    /**
     * Determine whether user is in shield list
     */
    private fun isBlockUser(uid: String): Boolean {
        return blockUids.contains(uid)
    }

    private fun joinLiveStream(roomStreamInfo: RoomStreamInfoOuterClass.RoomStreamInfo) {
        LiveManager.joinLiveStream(roomStreamInfo)
        val myMicInfo =
            intoResponse?.micInfoMapMap?.values?.firstOrNull { it.uid == UserInfoServiceManager.getUserId() }
        if (myMicInfo != null) {
            // Audio stays on only for mic type 1
            val isRequestedPullMic = when (myMicInfo.micType) {
                1 -> true
                else -> false
            }
            // Mic type 1 keeps audio on; every other type mutes it.
            muteAudio(!isRequestedPullMic)
        }
    }

    /**
     * Mute or unmute a remote user's audio
     */
    private fun muteLiveUser(uid: String, mute: Boolean) {
        ZapTicket("LiveService")
            .withAction("muteRemoteAudio")
            .withServiceParams(JSONObject().also { params ->
                params.put("uid", uid)
                params.put("mute", mute)
            })
            .onResult {}
            .ship()

    }

    /**
     * Notify the IM-Conversation service to set the blocked uid
     */
    private fun notifyBlockUidToConversation() {
        com.rallenia.obteto.yac.core.zap.ZapTicket("IMConversationService")
            .withAction("blockUser")
            .withServiceParams(JSONObject().also { params ->
                params.put("uids", blockUids.toJson())
            })
            .ship()
    }
}
