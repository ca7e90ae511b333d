/*
 * Tracks one voice call at a time from chat messages whose content is VoiceCallMessage.
 * onReceiveMessage filters by the stored call id and refuses new invites while a phone or RTC call
 * is active. It then sends the message through handleCallState and handleCallMessageType. Each
 * message type shows banners or the full call page, plays ring audio through the AudioService
 * ticket, starts or stops the conference through the LiveService ticket, and drives
 * GlobalCallTimer and the floating window. The shared state is the singleton's currentVoiceCallId
 * plus a main-looper heartbeat loop, and both end paths clear the id so the next call can claim
 * it.
 */
package com.rallenia.obteto.local.chat.manager

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager

import com.obteto.im.proto.msg.IMVoicecallAcceptMsg
import com.obteto.im.proto.msg.IMVoicecallInviteMsg
import com.md.im.MDLog
import com.md.im.eh.proto.ObtetoImBody
import com.md.im.eh.proto.ObtetoImConstant
import com.md.imlib.model.Message
import com.rallenia.obteto.common.utils.VibratorCompat
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.entity.VoiceCallMessage
import com.rallenia.obteto.local.chat.imhelpernew.IMManagerNew
import com.rallenia.obteto.local.chat.ui.VoiceCallActivity
import com.rallenia.obteto.local.floatcall.CallMessageType
import com.rallenia.obteto.local.floatcall.FloatingWindowManager
import com.rallenia.obteto.local.floatcall.FloatingWindowState
import com.rallenia.obteto.local.floatcall.GlobalCallTimer
import com.rallenia.obteto.local.floatcall.TelephonyCallbackManager
import com.rallenia.obteto.local.floatcall.VoiceCallAction
import com.rallenia.obteto.repository.ImCallEvent
import com.rallenia.obteto.repository.VoiceCallRepository

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import service.banner.bannerManager
import service.friend.friendRelationManager
import service.live.LiveService
import service.routePath.openPage

import utils.AppStateObservable
import utils.UserInfoServiceManager

import zap.ZapTicket

/**
 * im通话状态管理
 */
class ImCallManager {
    companion object {

        @Volatile
        private var instance: ImCallManager? = null

        fun getInstance(): ImCallManager {
            // Double-checked locking: the volatile field lets the unlocked first read see a fully
            // built instance, and the second check inside the lock stops two threads from each
            // creating one.
            return instance ?: synchronized(this) {
                instance ?: ImCallManager().also { instance = it }
            }
        }
    }

    /**
     * Used both to report refused invites and to check call status for offline messages.
     */
    private val repository = VoiceCallRepository()

    /**
     * Registers so that userStatusUpdate receives ImCallEvent posts; the isRegistered check keeps
     * a repeated register call from failing in EventBus.
     */
    init {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Listeners are called in insertion order. A listener added twice is called twice, and
     * removeStateChangeListener drops only its first copy.
     */
    private val listeners = mutableListOf<(CallMessageType) -> Unit>()

    /**
     * 当前通话id
     */
    var currentVoiceCallId: String = ""

    /**
     * 当前麦克风状态
     */
    var isMicEnabled: Boolean = false

    fun addStateChangeListener(listener: (CallMessageType) -> Unit) {
        listeners.add(listener)
    }

    // 检查悬浮窗权限
    fun hasOverlayPermission(context: Context): Boolean {
        // Decides, for received invites, between showing a banner and opening the full
        // voice_call_page.
        return Settings.canDrawOverlays(context)
    }

    fun onReceiveMessage(message: Message) {

        // Entry point for every incoming chat message; content that is not a voice call is
        // ignored.
        if (message.content !is VoiceCallMessage) {
            return
        }

        // While an id is held, messages for any other call are dropped, and an empty id means
        // idle. Example: holding "a", a message for "b" returns here, while one for "a" proceeds.
        if (currentVoiceCallId != (message.content as VoiceCallMessage).voiceCallId && currentVoiceCallId.isNotEmpty()) {
            return
        }

        // A null id in the message is stored as empty, which leaves the manager idle for the next
        // message.
        currentVoiceCallId = (message.content as VoiceCallMessage).voiceCallId ?: ""

        FloatingWindowManager.getInstance(MainApp.getInstance()).setCurrentVoiceCallIdValue(currentVoiceCallId)

        // 打开悬浮窗前先检查电话是否在进行中
        when {
            // A received invite during a cellular call is only reported to the repository. Both
            // checks match CALL_INITIATED only, and the RTC check covers sent and received invites
            // alike.
            !isSender(message) && isCallOngoing(message.content as VoiceCallMessage) -> {
                repository.requestVoiceCallReport(null, 1)
                return
            }
            isRtcCallOngoing(message.content as VoiceCallMessage) -> {
                repository.requestVoiceCallReport(null, 2)
                return
            }
            else -> {
                // Runs the heartbeat switch and the per-type handling for every message type, not
                // only invites.
                showIncomingCallBanner(message, message.content as VoiceCallMessage)
            }
        }

        // A received invite also puts the floating window into its waiting state, after the banner
        // or page was shown.
        if (!isSender(message) && (message.content as VoiceCallMessage).callMessageType == CallMessageType.CALL_INITIATED) {
            // 来电
            FloatingWindowManager.getInstance(MainApp.getInstance()).switchToWaitingState()
        }

        // Every type except CALL_INITIATED is pushed to listeners and to the floating window; a
        // null type is passed on as CALL_ENDED.
        if ((message.content as VoiceCallMessage).callMessageType != CallMessageType.CALL_INITIATED) {
            notifyStateChange((message.content as VoiceCallMessage).callMessageType ?: CallMessageType.CALL_ENDED)
            FloatingWindowManager.getInstance(MainApp.getInstance()).messageStateChange((message.content as VoiceCallMessage).callMessageType ?: CallMessageType.CALL_ENDED)
        }
    }

    fun playRawSound(rawResId: Int) {
        // MediaPlayer.create returns null when the resource cannot be prepared, and then nothing
        // plays. Otherwise the player releases itself on completion, and no reference is kept.
        val player = MediaPlayer.create(MainApp.getInstance(), rawResId)
        player?.apply {
            setOnCompletionListener {
                it.release()
            }
            start()
        }
    }

    fun removeStateChangeListener(listener: (CallMessageType) -> Unit) {
        listeners.remove(listener)
    }

    /**
     * 结束当前通话
     */
    private fun endCurrentCall() {
        // 停止震动
        VibratorCompat.stopVibration(MainApp.getInstance())
        // 停止播放电话铃声
        stopPlay(currentVoiceCallId)
        // Removing the callbacks is what stops the self-reposting heartbeatRunnable; the timer
        // stops at the same time.
        GlobalCallTimer.stop()
        handler.removeCallbacks(heartbeatRunnable)

        // The window is told CALL_ENDED directly and listeners are not notified. Clearing the id
        // afterwards lets the next call's message pass the filter in onReceiveMessage.
        FloatingWindowManager.getInstance(MainApp.getInstance()).messageStateChange(CallMessageType.CALL_ENDED)

        currentVoiceCallId = ""
    }

    /**
     * 结束通话
     */
    private fun endTheCall(message: Message) {
        val callType = (message.content as VoiceCallMessage)
        val currentState = FloatingWindowManager.getInstance(MainApp.getInstance()).currentStateValue
        // Feedback runs only if the window is not already ENDED, so a second end message for the
        // same call makes no banner, sound or vibration.
        if (currentState != FloatingWindowState.ENDED) {
            // The !! holds here because this method is reached only from when branches that
            // matched a concrete type.
            bannerManager.showBanner { factory ->
                factory.createImCallingBanner(
                    message.targetId,
                    callType.callMessageType!!.code
                )
            }
            // 停止震动
            VibratorCompat.stopVibration(MainApp.getInstance())
            // 停止播放电话铃声
            stopPlay(callType.voiceCallId ?: "")

            GlobalCallTimer.stop()

            // For BUSY_LINE no stopConference action is sent. Every other ending type sends it
            // with empty parameters and ignores the result.
            if ((message.content as VoiceCallMessage).callMessageType != CallMessageType.BUSY_LINE) {
                ZapTicket("LiveService")
                    .withAction("stopConference")
                    .withServiceParams(JSONObject())
                    .onResult {

                    }
                    .ship()
            }

            playRawSound(R.raw.call_ended)
            VibratorCompat.vibrate(MainApp.getInstance(), 200L)
        }

        val javaClass = AppStateObservable.topActivity?.javaClass?.simpleName
        "Ending call with message type topActivity?.javaClass?.simpleName: ${javaClass}"

        // Unless isOffline is false, a task runs 200 ms later. It stops ringing and vibration
        // again and closes VoiceCallActivity if that activity is on top.
        if ((message?.isOffline) != false) {
            Handler(Looper.getMainLooper()).postDelayed({
                var javaClass2 = AppStateObservable.topActivity?.javaClass?.simpleName
                var isOffline = message?.isOffline

                "Ending call with message type topActivity?.javaClass?.simpleName: ${javaClass2}  isOffline: $isOffline"

                // 停止播放电话铃声
                stopPlay((message.content as VoiceCallMessage).voiceCallId ?: "")
                // 停止震动
                VibratorCompat.stopVibration(MainApp.getInstance())
                // Only the topmost activity is checked, so a call page lying under another
                // activity stays open.
                if (AppStateObservable.topActivity is VoiceCallActivity) {
                    AppStateObservable.topActivity?.finish()
                }
            }, 200L)
        }

        // Cleared right away, before the delayed task runs; that task reads its id from the
        // message, not from this field.
        currentVoiceCallId = ""
    }

    /**
     * 处理通话接受
     */
    private fun handleCallAccepted(message: Message) {
        // parsedData must be IMVoicecallAcceptMsg.Data, or the casts below throw
        // ClassCastException.
        val content = message.content as VoiceCallMessage
        bannerManager.showBanner { factory ->
            factory.createImCallingBanner(
                message.targetId,
                content.callMessageType!!.code
            )
        }
        // The timer limit comes from the accept data's maxDuration, narrowed to Int.
        GlobalCallTimer.start((content.parsedData as IMVoicecallAcceptMsg.Data).maxDuration.toInt())
        FloatingWindowManager.getInstance(MainApp.getInstance()).setCurrentVoiceCallIdValue((content.parsedData as IMVoicecallAcceptMsg.Data).voicecallId)
        startConference(content.parsedData as IMVoicecallAcceptMsg.Data)
        // Sends one heartbeat now. The repeating loop was already posted by handleCallState, which
        // runs before this method.
        sendHeartbeat((content.parsedData as IMVoicecallAcceptMsg.Data).voicecallId)
        // 停止震动
        VibratorCompat.stopVibration(MainApp.getInstance())
        // 停止播放电话铃声
        stopPlay((content.parsedData as IMVoicecallAcceptMsg.Data).voicecallId)

        VibratorCompat.vibrate(MainApp.getInstance(), 200L)
        playRawSound(R.raw.call_accepted)

        // Offline accepts ask the server for the call's status; a failed check ends the call
        // through endCurrentCall.
        if (message.isOffline) {
            requestVoiceCallStatusCheck((content.parsedData as IMVoicecallAcceptMsg.Data).voicecallId) {

            }
        }
    }

    private fun handleCallMessageType(message: Message, voiceCallMessage: VoiceCallMessage) {
        when (voiceCallMessage.callMessageType) {
            CallMessageType.CALL_INITIATED -> {
                if (!isSender(message)) {

                    // A received invite is dropped if the full page or floating window is already
                    // showing. The return also skips ring audio and the status check below.
                    if (FloatingWindowManager.getInstance(MainApp.getInstance()).isShowingFullCallPage || FloatingWindowManager.getInstance(
                            MainApp.getInstance()
                        ).isShowingFloatingWindow
                    ) {
                        return
                    }

                    /**
                     * 检查是否有权限
                     */
                    if (hasOverlayPermission(MainApp.getInstance())) {
                        // 来电
                        bannerManager.showBanner { factory ->
                            factory.createImCallingBanner(
                                message.targetId,
                                voiceCallMessage.callMessageType!!.code
                            )
                        }
                    } else {

                        var name = ""
                        var profile = ""
                        // A friend not found leaves name and profile empty, and the page still
                        // opens.
                        friendRelationManager.getFriend(message.targetId).let {
                            name = it?.nickname ?: ""
                            profile = it?.profile ?: ""
                        }
                        openPage("voice_call_page") {
                            put("peer_uid", message.targetId ?: "")
                            put("profile", profile)
                            put("name", name)
                            put("display_model", "full")
                            put("state", VoiceCallAction.WAITING.actionCode)
                        }
                    }
                    // Received invites vibrate whether the banner or the full page was used.
                    VibratorCompat.vibrateWeChatCallStyle(MainApp.getInstance())
                }
                // The sender hears callWaitAccUrl and the receiver hears incomingCallAccUrl. Both
                // use the call id as the session, so stopPlay with that id halts either one.
                if (voiceCallMessage.parsedData is IMVoicecallInviteMsg.Data) {
                    if (isSender(message)) {
                        playIncomingSoundAudio(
                            voiceCallMessage.voiceCallId ?: "",
                            (voiceCallMessage.parsedData as IMVoicecallInviteMsg.Data).callWaitAccUrl
                        )
                    } else {
                        if (message.isOffline) {
                            requestVoiceCallStatusCheck(voiceCallMessage.voiceCallId ?: "") {

                            }
                        }
                        playIncomingSoundAudio(
                            voiceCallMessage.voiceCallId ?: "",
                            (voiceCallMessage.parsedData as IMVoicecallInviteMsg.Data).incomingCallAccUrl
                        )
                    }
                }
                // Offline invites ask the server for the call's status; failure ends the call
                // through endCurrentCall.
                if (message.isOffline) {
                    requestVoiceCallStatusCheck(voiceCallMessage.voiceCallId ?: "") {

                    }
                }

            }

            CallMessageType.CALL_ACCEPTED -> {
                handleCallAccepted(message)
            }

            // Every terminal type shares one teardown; other types, including null, are ignored
            // here.
            CallMessageType.CALL_REJECTED,
            CallMessageType.CALL_INTERRUPTED,
            CallMessageType.NO_RESPONSE,
            CallMessageType.CALL_ENDED,
            CallMessageType.CALL_CANCEL,
            CallMessageType.BUSY_LINE,
            CallMessageType.CALL_FAILED -> {
                endTheCall(message)
            }

            else -> {}
        }
    }

    private fun handleCallState(callMessageType: CallMessageType?) {
        // Any type other than CALL_ACCEPTED, including null, cancels pending heartbeat posts.
        if (callMessageType == CallMessageType.CALL_ACCEPTED) {
            handler.post(heartbeatRunnable)
        } else {
            handler.removeCallbacks(heartbeatRunnable)
        }
    }

    private fun isCallOngoing(voiceCallMessage: VoiceCallMessage): Boolean {
        // A received invite counts as blocked by the phone when the telephony state is anything
        // other than idle, such as ringing or off-hook.
        return voiceCallMessage.callMessageType == CallMessageType.CALL_INITIATED && TelephonyCallbackManager.getCurrentCallState() != TelephonyManager.CALL_STATE_IDLE
    }

    private fun isRtcCallOngoing(voiceCallMessage: VoiceCallMessage): Boolean {
        return voiceCallMessage.callMessageType == CallMessageType.CALL_INITIATED && LiveService.instance.isRtcInUse()
    }

    private fun isSender(message: Message): Boolean {
        // A message counts as outgoing when its sender id equals the logged-in user's id.
        return message.senderUserId == UserInfoServiceManager.getUserId()
    }

    private fun notifyStateChange(state: CallMessageType) {
        listeners.forEach { it(state) }
    }

    private fun playIncomingSoundAudio(voiceCallId: String, incomingSound: String) {
        // Builds, for id "c1",
        // {"session":"c1","zIndex":9,"extra":{"sourceList":[{"music_id":"c1","music_url":url}],"startTime":0}}.
        // stopPlay must reuse the same session and zIndex.
        val params = JSONObject()
        params.put("session", voiceCallId)
        params.put("zIndex", 9)
        val extra = JSONObject()
        val sourceList = JSONArray()
        val sourceItem = JSONObject()
        sourceItem.put("music_id", voiceCallId)
        sourceItem.put("music_url", incomingSound)
        sourceList.put(sourceItem)
        extra.put("sourceList", sourceList)
        extra.put("startTime", 0L)
        params.put("extra", extra)

        "playAudio, $params"

        ZapTicket("AudioService")
            .withAction("play")
            .withServiceParams(params)
            .onResult {
                val data = it.result as JSONObject?
            }.ship()
    }

    private fun requestVoiceCallStatusCheck(voiceCallId: String, onSuccess: ((cancelCode: Int?) -> Unit)? = null) {
        // The caller's onSuccess is not invoked. Success only logs, and failure logs and then runs
        // endCurrentCall, which clears the id and stops the timer, heartbeat and ringing.
        repository.requestVoiceCallStatusCheck(voiceCallId, onSuccess = { cancelCode ->
            MDLog.d("VoiceCallViewModel", "requestVoiceCallStatusCheck: success")
        }, onFailure = { errorMessage ->
            MDLog.e("VoiceCallViewModel", "requestVoiceCallStatusCheck: failure $errorMessage")
            endCurrentCall()
        })
    }

    private fun sendHeartbeat(callId: String) {
        // Wraps the call id in a VoicecallHeartbeat protobuf and sends its bytes as a
        // VOICECALL_HEARTBEAT single-chat message.
        IMManagerNew.getInstance().sendSingleChatHeartBeat(
            ObtetoImConstant.MsgType.VOICECALL_HEARTBEAT.number,
            ObtetoImBody.VoicecallHeartbeat.newBuilder().setCallId(callId).build().toByteString(),
            null
        )
    }

    // 创建 Handler 并定义定时任务
    private val handler = Handler(Looper.getMainLooper())

    // 定义心跳任务
    private val heartbeatRunnable = object : Runnable {
        override fun run() {
            // Reads currentVoiceCallId at each tick, so it follows the current call. It reposts
            // itself every 10 seconds until handleCallState or endCurrentCall removes it.
            sendHeartbeat(currentVoiceCallId)
            // 10秒后再次执行
            handler.postDelayed(this, 10000)
        }
    }

    private fun showIncomingCallBanner(message: Message, voiceCallMessage: VoiceCallMessage) {
        // The heartbeat switch runs first, so for CALL_ACCEPTED the loop is queued before the
        // conference starts.
        handleCallState(voiceCallMessage.callMessageType)
        handleCallMessageType(message, voiceCallMessage)
    }

    private fun startConference(voiceCallData: IMVoicecallAcceptMsg.Data) {
        val parameters = JSONObject()
        // Copies every rtcInfo field unchanged into the nested "parameters" object.
        parameters.put("sdkAppId", voiceCallData.rtcInfo.sdkAppId)
        parameters.put("sdkRoomId", voiceCallData.rtcInfo.sdkRoomId)
        parameters.put("userSig", voiceCallData.rtcInfo.userSig)
        parameters.put("expireTime", voiceCallData.rtcInfo.expireTime)
        parameters.put("roomScene", voiceCallData.rtcInfo.roomScene)
        parameters.put("streamId", voiceCallData.rtcInfo.streamId)

        // Asks LiveService to enter the room with these settings; the result is ignored.
        ZapTicket("LiveService")
            .withAction("startConference")
            .withServiceParams(JSONObject().apply {
                put("type", 0)
                put("parameters", parameters)
                put("enterRoom", true)
                put("audioRouteFlag", 1)
                put("mute", isMicEnabled)
            })
            .onResult {

            }
            .ship()
    }

    /**
     * 停止播放声音
     */
    private fun stopPlay(voiceCallId: String) {
        // JSONObject.put can throw JSONException, which is only printed, so a failed stop leaves
        // the audio playing.
        try {
            ZapTicket("AudioService")
                .withAction("stop")
                .withServiceParams(JSONObject().apply {
                    put("session", voiceCallId)
                    put("zIndex", 9)
                })
                .onResult {

                }
                .ship()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    /**
     * EventBus delivers on the main thread, matching the handler and UI calls in endCurrentCall.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userStatusUpdate(event: ImCallEvent?) {
        // 通知监听器（如果有）
        event?.let {
            // A null event is ignored. Any event type goes to listeners, and CALL_ENDED also tears
            // down the call state.
            notifyStateChange(it.callMessageType)
        }

        if (event?.callMessageType == CallMessageType.CALL_ENDED) {
            endCurrentCall()
        }
    }
}
