/*
 * Singleton that keeps one live voice or game room session running after entry, in full screen or
 * shrunk to a floating window, and tears it down on close, kick, room dismissal or logout. init
 * stores the RoomIntoInfo, then registers app lifecycle, IM, network and activity callbacks,
 * starts the IM group conversation and token renewal. IM room messages flow through
 * messageReceiveListener2 into handleBonShowMessage and handleVoiceMessage, which update intoInfo,
 * the gaming flag and cacheMessages, or show dialogs. Closing goes through closeLive, closeForJump
 * or logout into closeLiveReal, and teardown runs sendGroupOutAndClose, then closePage, then
 * destroy. Between sessions intoInfo is null, and most methods then do nothing or return empty
 * defaults.
 */
package com.rallenia.obteto.live.ui.floating

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.obteto.bonshow.proto.base.Common
import com.obteto.bonshow.proto.im.IMGameRoomInfo
import com.obteto.liveroom.proto.common.RoomIntoInfoOuterClass.RoomIntoInfo
import com.obteto.liveroom.proto.common.RoomStreamInfoOuterClass.RoomStreamInfo
import com.obteto.liveroom.proto.enums.StreamRoleOuterClass.StreamRole
import com.obteto.liveroom.proto.im.IMRoomPopWindowNotifyOuterClass.IMRoomPopWindowNotify
import com.obteto.liveroom.proto.im.party.IMKickUserOuterClass.IMKickUser
import com.obteto.liveroom.proto.im.party.IMRoomAgreeJoinOuterClass.IMRoomAgreeJoin
import com.obteto.liveroom.proto.im.party.IMRoomCloseOuterClass.IMRoomClose
import com.obteto.liveroom.proto.im.party.IMRoomMicInfoUpdateOuterClass.IMRoomMicInfoUpdate
import com.obteto.liveroom.proto.im.party.IMRoomMutedOuterClass.IMRoomMuted
import com.obteto.liveroom.proto.im.party.IMRoomUserIntoOuterClass.IMRoomUserInto
import com.obteto.liveroom.proto.im.party.IMRoomUserQuitOuterClass.IMRoomUserQuit
import com.obteto.liveroom.proto.im.party.IMSysMsgOuterClass.IMSysMsg
import com.md.im.MDLog
import com.md.im.eh.proto.ObtetoImBody
import com.md.im.logic.message.model.BaseChatModel
import com.md.im.logic.message.model.wrapper.IMMessageWrapper
import com.md.imlib.IMClient
import com.md.imlib.model.Message
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.common.chat.IMMessageReceiveListener
import com.rallenia.obteto.common.chat.OnReceiveListener
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogCancelListener
import com.rallenia.obteto.common.utils.runOnUiThreadV2
import com.rallenia.obteto.event.LiveIntoErrorEvent
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.live.R
import com.rallenia.obteto.live.ui.viewmodel.CountDownTask
import com.rallenia.obteto.live.ui.viewmodel.LiveCommon
import com.rallenia.obteto.live.ui.viewmodel.LiveStreamManager
import com.rallenia.obteto.live.util.LiveTrackHelper
import com.rallenia.obteto.local.chat.bean.UserStatusUpdate
import com.rallenia.obteto.local.live.floating.FloatingStatusListener
import com.rallenia.obteto.local.live.floating.LiveFloatingStatus
import com.rallenia.obteto.local.service.AppLifecycleService
import com.rallenia.obteto.local.utils.NetworkChangeHelper
import com.rallenia.obteto.local.utils.NetworkChangeListener
import com.rallenia.obteto.local.utils.NetworkState
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.yac.core.zap.zap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import service.live.LiveConfig
import utils.AppStateObservable
import utils.TimeUtil
import utils.UserInfoServiceManager

/**
 * The object holds dialogs, a floating manager and activity-bound registrations across activities;
 * closePage and destroy release them.
 */
@SuppressLint("StaticFieldLeak")
object LiveManager : LiveCommon, Application.ActivityLifecycleCallbacks, FloatingStatusListener {

    internal const val TAG = "LiveManager"

    /**
     * Runs on first access to the object, so the EventBus subscribers baseEvent and
     * userStatusUpdate are registered once for the process; destroy does not unregister them.
     */
    init {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    // 当前直播间信息
    internal var intoInfo: RoomIntoInfo? = null

    /**
     * Starts at FULL_SCREEN; the setter only assigns and logs when the value actually changes, so
     * repeated writes of the same status are silent.
     */
    var liveUIStatus: LiveUIStatus = LiveUIStatus.FULL_SCREEN
        set(value) {
            if (field != value) {
                field = value
                MDLog.d(TAG, "liveUIStatus changed to $value")
            }
        }

    // 音频是否静音
    var mute = false

    /**
     * Set to 1 when a room message with data code 10 arrives, which the code logs as the group-in
     * ack.
     */
    private var groupInStatus: Int = 0 // 1 入群成功

    /**
     * Room id recorded at the moment of switching to floating; isJumpFromFloating compares it with
     * the current room id.
     */
    private var cacheRoomId = ""
    /**
     * Bundle passed with the switch to floating and forwarded to the floating manager; cleared in
     * destroy.
     */
    private var extra: Bundle? = null

    /**
     * Lazily built IO scope for all background tasks; the attached handler logs the message of any
     * exception escaping a launched task instead of letting it reach the thread's default handler.
     */
    private val scope by lazy {
        CoroutineScope(Dispatchers.IO + object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                MDLog.d(TAG, "CoroutineExceptionHandler: ${exception.message}")
            }
        })
    }

    /**
     * Running token-renewal coroutine; reNewToken cancels it before launching a new one, so this
     * field only ever tracks the latest job.
     */
    private var reNewJob: Job? = null

    /**
     * Callback stored by closeForJump; destroy invokes it once, at the very end of teardown, then
     * clears it.
     */
    private var closeCallBack: (() -> Unit)? = null

    /**
     * Single countdown shared by the kick-out and room-close dialogs; each of them cancels the
     * previous task before starting its own, and closePage cancels it too.
     */
    internal var closeTask: CountDownTask? = null

    /**
     * Each time the app returns to the foreground the start-group request is sent again for the
     * current room.
     */
    private val appLifecycleListener = object : AppLifecycleService.AppLifecycleListener {
        override fun onAppBackground() = Unit
        override fun onAppForeground() {
            requestGroupInAck()
        }
    }

    /**
     * Registered with ChatServiceManager only when switching to floating. While floating, every
     * message whose target is the room's IM group is marked offline and kept in cacheMessages; all
     * messages return false.
     */
    private val messageReceiveListener = object : IMClient.OnReceiveMessageWrapperListener() {
        override fun onReceived(msg: Message?, index: Int, isFirst: Boolean, isLast: Boolean): Boolean {
            if (LiveUIStatus.FLOATING == liveUIStatus && msg?.targetId == LiveManager.intoInfo?.roomInfo?.imGroupId && msg != null) {
                msg.isOffline = true
                LiveManager.cacheMessages.add(msg)
            }
            return false
        }
    }

    /**
     * Constructing the stream manager here forces the lazy scope at object creation, so stream
     * work shares the same IO scope and exception handler.
     */
    private val streamManager = LiveStreamManager(scope)

    /**
     * Room-dismissed dialog kept in a field so closePage can dismiss it.
     */
    private var closeSystemDialog: SystemDialog? = null

    /**
     * Owner's quit confirmation dialog; while non-null, closeAsAnthor refuses to open another.
     * destroy resets it to null.
     */
    internal var closeHintdialog: SystemDialog? = null

    /**
     * Whether a game round is running, driven only by handleBonShowMessage.
     */
    private var isInGaming: Boolean = false

    /**
     * Receives closePage on teardown; showFloatingView points it at the floating manager and
     * destroy clears it.
     */
    var callBack: LiveCallBack? = null

    /**
     * Mirrors intoInfo.streamInfo.role (updateRole keeps both in step); it picks the expiry field,
     * the join path in joinLiveStream and whether muting reaches the stream.
     */
    internal var role: StreamRole = StreamRole.ROLE_UNKNOWN

    private var liveFloatingManager: LiveFloatingManager? = null

    // 保存直播 token 过期时间
    internal var expireTime = System.currentTimeMillis()

    /**
     * Replay of 1 with no extra buffer, so a new collector immediately receives the latest emitted
     * mute value.
     */
    var muteFlow = MutableSharedFlow<Boolean>(1, 0)

    /**
     * While greater than zero, muteAudio returns at once and leaves the mute state untouched.
     */
    private var mutedStatusRoom: Int = 0
    private val netWorkHelper by lazy {
        NetworkChangeHelper()
    }

    /**
     * Last network state seen; starting at Available means the first Available report does not
     * trigger a live-state check.
     */
    private var netState: NetworkState = NetworkState.Available

    /**
     * Acts only on a change of state, and checks the room only on a transition into Available.
     * Example: Available, then Lost, then Available runs checkLiveState once; a repeated Available
     * does nothing.
     */
    private val netWorkStateListener = object : NetworkChangeListener {
        override fun onNetworkChange(state: NetworkState) {
            MDLog.d(TAG, "onNetworkChange state = $state")
            if (netState != state) {
                if (state == NetworkState.Available) {
                    //恢复可用
                    checkLiveState()
                }
                netState = state
            }
        }
    }

    /**
     * Fire-and-forget on the IO scope; called after network recovery and after an IM reconnect.
     */
    private fun checkLiveState() {
        scope.launch {
            checkLiveStateTask()
        }
    }

    /**
     * Registered in init and removed in destroy. Keeps only models of type 19 that carry
     * LiveroomData and are not offline, then dispatches by business type. Example: a VOICE_ROOM
     * message with data code 1019 goes to handleVoiceMessage and ends in the room-closed dialog
     * for non-owners.
     */
    private val messageReceiveListener2: OnReceiveListener = object : OnReceiveListener {
        override fun onReceiveMessage(message: IMMessageWrapper, model: BaseChatModel?) {
            MDLog.d(TAG, "Received message in floating mode: ${message.msgid}")
            if (model != null && model.mType == 19 && model.message is ObtetoImBody.LiveroomData && !model.isOffline) {
                val message = model.message as ObtetoImBody.LiveroomData
                if (10 == message.getDataCode()) {
                    groupInStatus = 1
                    MDLog.d("LiveViewModel", "onReceiveMessage: group in ack")
                }
                if (message.getBizType() == ObtetoImBody.LiveroomBizType.LIVEROOM_BIZ_MEDIAN_GAME) {
                    handleBonShowMessage(message)
                } else if (message.getBizType() == ObtetoImBody.LiveroomBizType.LIVEROOM_BIZ_VOICE_ROOM) {
                    handleVoiceMessage(message)
                }
            }
        }
    }


    /**
     * Holds mixed types: Message objects from the floating listener plus parsed user-into,
     * user-quit and system messages. Copy-on-write lets readers iterate a snapshot while IM
     * callbacks append, and destroy clears it.
     */
    var cacheMessages: CopyOnWriteArrayList<Any> = CopyOnWriteArrayList()


    /**
     * Re-entering the room that is already active only re-sends the start-group request and
     * returns, so listeners and callbacks are not registered twice. For a new room the order
     * matters: role is set before updateExpireTime, which reads it, and updateExpireTime runs
     * before reNewToken, which returns early while expireTime is 0.
     */
    fun init(intoInfo: RoomIntoInfo) {
        if (this.intoInfo?.roomInfo?.roomId == intoInfo.roomInfo.roomId) {
            requestGroupInAck()
            return
        }
        this.intoInfo = intoInfo
        role = intoInfo.streamInfo.role
        AppLifecycleService.getInstance().addOnAppLifecycleChangeListener(appLifecycleListener)
        IMMessageReceiveListener.addListener(messageReceiveListener2)
        // Initial network registration uses the top activity; the activity callbacks registered
        // below then move it to whichever activity resumes.
        netWorkHelper.register(AppStateObservable.getTopActivity(), netWorkStateListener)
        requestGroupInAck()
        switchUIStatus(LiveUIStatus.FULL_SCREEN)
        updateExpireTime()
        reNewToken()
        AppStateObservable.getTopActivity().application.registerActivityLifecycleCallbacks(this)
        // Marks the floating status and registers this object as the listener; destroy reverses
        // both.
        LiveFloatingStatus.updateFloatingStatus(2)
        LiveFloatingStatus.setFloatingStatusListener(this)
    }

    override fun attachFloating(activity: Activity?) {

    }

    /**
     * The network listener follows the foreground activity: it is removed when an activity pauses.
     */
    override fun onActivityPaused(activity: Activity) {
        netWorkHelper.unregister(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        // Unregistering first means a resume of the same activity never leaves two registrations
        // behind.
        netWorkHelper.unregister(activity)
        netWorkHelper.register(activity, netWorkStateListener)
    }

    /**
     * 处理玩法消息
     */
    fun handleBonShowMessage(message: ObtetoImBody.LiveroomData) {
        // Round-result messages clear the gaming flag and new-round messages set it; a full
        // room-info message recomputes it from the round state, true only when that state equals
        // 1. Other codes leave the flag unchanged.
        if (message.getDataCode() == Common.GameIMMessageId.GAME_ROUND_RESULT.number) {
            isInGaming = false
        } else if (message.getDataCode() == Common.GameIMMessageId.NEW_ROUND.number) {
            isInGaming = true
        } else if (message.getDataCode() == Common.GameIMMessageId.GAME_ROOM_INFO.number) {
            val msg = IMGameRoomInfo.Message.parseFrom(message.getDataContent())
            isInGaming = msg.panoramicInfo.gameRoundState == 1
        }
    }

    /**
     * 处理语聊消息
     */
    fun handleVoiceMessage(message: ObtetoImBody.LiveroomData) {
        // Each handled code parses the payload as its own protobuf type, and unhandled codes are
        // ignored. Protobuf parseFrom throws on malformed bytes, and that exception propagates to
        // the caller.
        when (message.getDataCode()) {
            1030 -> {
                val joinRoomInfo = IMRoomAgreeJoin.parseFrom(message.getDataContent())
                //上麦成功
                joinRoomSuccess(joinRoomInfo)
            }

            1032 -> {
                // Protobuf messages are immutable, so the muted flag is applied to a rebuilt copy,
                // and updateIntoInfo hands the same copy to the floating manager.
                val muted = IMRoomMuted.parseFrom(message.getDataContent())
                intoInfo?.run {
                    val info = this.toBuilder().setMuted(muted.muted).build()
                    this@LiveManager.intoInfo = info
                    updateIntoInfo(info)
                }
            }

            1018 -> {
                val imRoomMicInfoUpdate = IMRoomMicInfoUpdate.parseFrom(message.getDataContent())
                intoInfo?.run {
                    // Replaces the whole mic map: existing entries are cleared before the update's
                    // entries are added, so seats missing from the update disappear.
                    this@LiveManager.intoInfo = this.toBuilder().clearMicInfoMap().putAllMicInfoMap(imRoomMicInfoUpdate.micInfoMapMap).build()
                }
            }

            1019 -> {
                //关闭房间
                if (!isRoomOwner()) {
                    runOnUiThreadV2 {
                        val imRoomClose = IMRoomClose.parseFrom(message.getDataContent())
                        onRoomClose(imRoomClose)
                    }
                }
            }

            1020 -> {
                //踢人
                val imKickUser = IMKickUser.parseFrom(message.getDataContent())
                MDLog.d("LiveViewModel", "handelVoiceMessage: kick user: $imKickUser")
                // The room quit is reported before branching. Types 4 and 5 tear the session down
                // at once, with a toast added for type 4; any other type goes through the kick-out
                // dialog and its countdown.
                LiveConfig.onQuitRoom()
                if (imKickUser.type == 4 || imKickUser.type == 5) {
                    if (imKickUser.type == 4) {
                        ToastUtils.show(getStrRes("global_security_toast_mineaccout_muted"))
                    }
                    sendGroupOutAndClose(destroy = true)
                } else {
                    runOnUiThreadV2 {
                        onKickedOut()
                    }
                }
            }

            1014 -> {
                //进入房间
                val joinRoomInfo = IMRoomUserInto.parseFrom(message.getDataContent())
                MDLog.i("LiveViewModel", "handelVoiceMessage: user into room: $joinRoomInfo")
                // User-into, user-quit and system messages are kept only while floating; in full
                // screen this handler drops them after parsing.
                if (LiveUIStatus.FLOATING == liveUIStatus) {
                    cacheMessages.add(joinRoomInfo)
                }
            }

            1016 -> {
                //离开房间
                val joinRoomInfo = IMRoomUserQuit.parseFrom(message.getDataContent())
                MDLog.i("LiveViewModel", "handelVoiceMessage: user quit room: $joinRoomInfo")
                //悬浮窗模式下缓存消息
                if (LiveUIStatus.FLOATING == liveUIStatus) {
                    cacheMessages.add(joinRoomInfo)
                }
            }

            1038 -> {
                //系统消息
                val imSysMsg = IMSysMsg.parseFrom(message.getDataContent())

                //悬浮窗模式下缓存消息
                if (LiveUIStatus.FLOATING == liveUIStatus) {
                    cacheMessages.add(imSysMsg)
                }
            }

            1034 -> {
                //弹窗通知
                val imRoomPopWindowNotify = IMRoomPopWindowNotify.parseFrom(message.getDataContent())
                MDLog.d("LiveViewModel", "handleVoiceMessage: room pop window notify: $imRoomPopWindowNotify")
                // The popup comes from server-supplied string keys and is shown on the UI thread
                // with no callback.
                runOnUiThreadV2 {
                    displayNotifyDialog(imRoomPopWindowNotify)
                }
            }
        }
    }

    /**
     * Closes the floating page first, then posts LiveIntoErrorEvent while roomId still holds the
     * current room, before teardown clears it. The dialog shows a 5 second countdown, and both
     * cancelling it and the countdown ending lead to sendGroupOutAndClose.
     */
    private fun onKickedOut() {
        if (LiveUIStatus.FLOATING == liveUIStatus) {
            liveFloatingManager?.closePage()
        }
        EventBus.getDefault().post(LiveIntoErrorEvent(roomId))
        // Requires the top activity to be a FragmentActivity; the cast throws otherwise.
        val systemDialog = SystemDialog.create((AppStateObservable.getTopActivity() as FragmentActivity).supportFragmentManager)
            .setTitle(getString(R.string.bonshow_roompage_toast_user_kickout))
            .setPositive(String.format(getString(R.string.global_popupbutton_general_center_known_countdown), 5))
            .setRequestCode(-1)
            .showCancelView(false)
            .setListener(object : OnDialogCancelListener {
                override fun onCanceled(requestCode: Int) {
                    sendGroupOutAndClose(destroy = true)
                }
            })
            .setListener(OnKickedOutPositiveListener())
        systemDialog.show(AppStateObservable.getTopActivity())
        // Any earlier countdown is cancelled so only one timer can drive teardown.
        closeTask?.cancel()
        // Runs for 5 * 1000 = 5000 ms; each tick relabels the button with the tick value divided
        // by 1000, so a value of 3000 shows 3.
        closeTask = CountDownTask(
            5 * 1000L,
            onTick = {
                systemDialog.setPositive(
                    String.format(getString(R.string.global_popupbutton_general_center_known_countdown), it / 1000),
                )
            },
            onFinish = {
                safeDismiss(systemDialog)
                sendGroupOutAndClose(destroy = true)
            },
        )
        closeTask?.start()
    }


    /**
     * Teardown order: leave the IM group conversation, destroy the stream, stop renewal, run
     * closePage to notify the callback and drop room state, then destroy to unregister everything
     * and run closeCallBack.
     */
    fun sendGroupOutAndClose(message: String? = null, destroy: Boolean = false) {
        MDLog.d(TAG, "sendGroupOutAndClose")
        requestGroupOut()
        streamManager.destroy()
        LiveManager.stopReNewToken()
        closePage()
        destroy()
    }

    /**
     * Dismisses only a dialog that is added, has a fragment manager, shows as a dialog and has a
     * live Dialog; a null dialog is a no-op. dismissAllowingStateLoss also works after state is
     * saved, and any exception is logged rather than thrown.
     */
    private fun safeDismiss(dialog: DialogFragment?) {
        try {
            if (dialog?.isAdded == true && dialog?.fragmentManager != null && dialog?.showsDialog == true && dialog?.dialog != null) {
                dialog?.dismissAllowingStateLoss()
            }
        } catch (e: Exception) {
            MDLog.e(TAG, "Failed to safely dismiss dialog: ${e.message}")
        }
    }

    /**
     * Same flow as onKickedOut without the error event; the dialog is kept in closeSystemDialog so
     * closePage can dismiss it later.
     */
    internal fun onRoomClose(message: IMRoomClose?) {
        if (LiveUIStatus.FLOATING == liveUIStatus) {
            liveFloatingManager?.closePage()
        }
        closeSystemDialog = SystemDialog.create((AppStateObservable.getTopActivity() as FragmentActivity).supportFragmentManager)
            .setTitle(getString(R.string.bonshow_roomowner_popup_title_user_dismissroom))
            .setPositive(String.format(getString(R.string.global_popupbutton_general_center_known_countdown), 5))
            .setRequestCode(-1)
            .showCancelView(false)
            .setListener(object : OnDialogCancelListener {
                override fun onCanceled(requestCode: Int) {
                    sendGroupOutAndClose(destroy = true)
                }
            })
            .setListener(OnRoomClosePositiveListener())
        closeSystemDialog?.show(AppStateObservable.getTopActivity())
        closeTask?.cancel()
        closeTask = CountDownTask(
            5 * 1000L,
            onTick = {
                closeSystemDialog?.setPositive(
                    String.format(getString(R.string.global_popupbutton_general_center_known_countdown), it / 1000),
                )
            },
            onFinish = {
                safeDismiss(closeSystemDialog)
                sendGroupOutAndClose(destroy = true)
            },
        )
        closeTask?.start()
    }

    /**
     * True when the active room is the one recorded when the session last switched to floating.
     */
    fun isJumpFromFloating(): Boolean = cacheRoomId == roomId

    /**
     * With an active room, the callback is stored and a non-floating close starts; it runs only at
     * the end of destroy, so it waits behind any confirmation dialog. Without a room the page is
     * closed and the callback runs at once.
     */
    override fun closeForJump(callback: () -> Unit) {
        intoInfo?.run {
            closeCallBack = callback
            closeLive(false)
        } ?: run {
            closePage()
            callback()
        }
    }


    /**
     * Notifies callBack, stops renewal, drops the floating manager and intoInfo, cancels the
     * countdown and dismisses both close dialogs. Listener registrations stay until destroy.
     */
    private fun closePage() {
        MDLog.d(TAG, "closePage: LiveManager closed call back = $callBack")
        callBack?.closePage()
        stopReNewToken()
        liveFloatingManager = null
        intoInfo = null
        closeTask?.cancel()
        safeDismiss(closeSystemDialog)
        safeDismiss(closeHintdialog)
    }

    override fun onActivityStopped(activity: Activity) {

    }

    /**
     * Undoes what init and switchUIStatus registered and resets session fields. closeCallBack runs
     * after cleanup and is cleared afterwards, so it sees a cleared session and fires at most once
     * per storage.
     */
    private fun destroy() {
        intoInfo = null
        closeHintdialog = null
        stopReNewToken()
        AppLifecycleService.getInstance().removeAppLifecycleChangeListener(appLifecycleListener)
        IMMessageReceiveListener.removeListener(messageReceiveListener2)
        netWorkHelper.unregister(AppStateObservable.getTopActivity())
        callBack = null
        role = StreamRole.ROLE_UNKNOWN
        AppStateObservable.getTopActivity().application.unregisterActivityLifecycleCallbacks(this)
        closeCallBack?.invoke()
        closeCallBack = null
        extra = null

        cacheMessages.clear()
        ChatServiceManager.getInstance().removeOnReceiveMessageListener(messageReceiveListener)

        LiveFloatingStatus.updateFloatingStatus(3)
        LiveFloatingStatus.setFloatingStatusListener(null)
        MDLog.d(TAG, "LiveManager destroyed")
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    private fun isFloatingStatus() = LiveUIStatus.FLOATING == liveUIStatus

    /**
     * Reads the role inside intoInfo rather than the role field; with no room it returns false.
     */
    internal fun isRoomOwner(): Boolean = intoInfo?.streamInfo?.role == StreamRole.ANCHOR

    /**
     * 关闭直播间
     * @param switchToFloating 是否切换到悬浮窗
     * @param data 切换到悬浮窗时的额外信息，例如跳转参数
     */
    override fun closeLive(switchToFloating: Boolean, data: Bundle?) {
        // With switchToFloating true the session only shrinks to floating; otherwise it starts the
        // owner or viewer closing path.
        closeLiveReal(switchToFloating, data)
    }

    override fun closeFloating(callback: () -> Unit) {
        closeForJump(callback)
    }

    override fun logout() {
        // Forced close: confirmation dialogs are skipped and a floating page is closed directly.
        closeLiveReal(false, null, true)
    }

    /**
     * Does nothing without an active room. Example: logout as anchor while floating closes the
     * floating page, then closeAsAnthor with force calls closeAuthorLive, unless a confirmation
     * dialog is already held.
     */
    private fun closeLiveReal(switchToFloating: Boolean, data: Bundle?, force: Boolean = false) {
        intoInfo?.let {
            if (switchToFloating) {
                switchUIStatus(LiveUIStatus.FLOATING, data)
            } else {
                if (isFloatingStatus() && force) {
                    liveFloatingManager?.closePage()
                }
                if (this.isRoomOwner()) {
                    closeAsAnthor(switchToFloating, force)
                } else {
                    closeAsViewerOrMulti(switchToFloating, force)
                }
            }
        }
    }


    /**
     * After the mic permission check passes, the user becomes a multi-role participant; the new
     * stream info also recomputes expiry and restarts renewal before joining. In floating mode
     * audio starts muted.
     */
    private fun joinRoomSuccess(message: IMRoomAgreeJoin) {
        checkPermission {
            updateRole(StreamRole.MUILT)
            updateStreamInto(message.streamInfo)
            joinLiveStream(message.streamInfo)
            if (isFloatingStatus()) {
                muteAudio(true)
                MDLog.d(TAG, "joinRoomSuccess: mute audio as viewer because in floating mode")
            }
        }
    }

    /**
     * Viewers read the RTC authExpireMs value and other roles read authSeconds; both are
     * multiplied by 1000. Example: authSeconds 3600 gives now + 3,600,000 ms. A missing, zero or
     * negative value gives 0, which turns renewal off.
     */
    private fun updateExpireTime() {
        val expireSeconds: Int = if (role == StreamRole.VIEWER) {
            intoInfo?.streamInfo?.viewerInfo?.rtc?.authExpireMs ?: 0
        } else {
            intoInfo?.streamInfo?.pusherInfo?.authSeconds ?: 0
        }
        val expireTimeMill = 1000L * expireSeconds
        expireTime = if (expireTimeMill <= 0L) {
            0
        } else {
            System.currentTimeMillis() + (1000L * expireSeconds)
        }
        MDLog.d(
            TAG,
            "updateExpireTime: reNewToken expireTime = $expireTime , authSeconds = $expireTimeMill time = ${TimeUtil.simpleFormatDateByTime(expireTime)}",
        )
    }

    //下麦的 dialog 提示
    private fun closeAsViewerOrMulti(switchToFloating: Boolean = true, force: Boolean = false) {
        //当前有游戏开启时提示
        if (isInGaming() && StreamRole.VIEWER != role && !force) {
            MDLog.i("LiveViewModel", "closeAsViewerOrMulti: isInGaming = $isInGaming")
            SystemDialog.create((AppStateObservable.getTopActivity() as FragmentActivity).supportFragmentManager)
                .setTitle(getString(R.string.bonshow_excase_window_title_quit))
                .setContent(
                    if (isInGaming() && StreamRole.VIEWER != role) {
                        String.format(getStrRes("bonshow_excase_window_content_quit"), currentGame())
                    } else {
                        ""
                    },
                )
                .setPositive(getString(R.string.bonshow_excase_window_button_quit))
                .setRequestCode(-1)
                .setNegative(getString(R.string.global_popupbutton_general_center_think))
                .showCancelView(false)
                .setListener(CloseAsViewerOrMultiNegativeListener())
                .setListener(CloseAsViewerOrMultiPositiveListener())
                .show(AppStateObservable.getTopActivity())
        } else {
            quitLive()
        }
    }

    /**
     * The room's bizName is used as a string-resource key; with no room the result is empty.
     */
    private fun currentGame() = intoInfo?.bizName?.let {
        getStrRes(it)
    } ?: ""

    //下麦的 dialog 提示
    private fun closeAsAnthor(switchToFloating: Boolean = true, force: Boolean = false) {
        MDLog.i("LiveViewModel", "closeAsAnthor: closing room as owner")
        if (null != closeHintdialog) {
            MDLog.i("LiveViewModel", "closeAsAnthor: already closing or querying game status")
            return
        }
        MDLog.i("LiveViewModel", "closeAsAnthor: isInGaming = $isInGaming")
        if (force) {
            closeAuthorLive()
        } else {
            closeHintdialog = SystemDialog.create((AppStateObservable.getTopActivity() as FragmentActivity).supportFragmentManager)
                .setTitle(getStrRes("bonshow_excase_window_title_quit"))
                .setContent(
                    if (isInGaming()) {
                        String.format(getStrRes("bonshow_excase_window_describe_owner_dissolve"), currentGame())
                    } else {
                        getStrRes("bonshow_roomowner_popup_content_dismissroom")
                    },
                )
                .setPositive(getStrRes("global_popupbutton_general_center_think"))
                .setRequestCode(-1)
                .setNegative(getStrRes("bonshow_excase_window_button_quit"))
                .showCancelView(false)
                .setListener(CloseAsAnthorPositiveListener())
                .setListener(CloseAsAnthorNegativeListener())
            closeHintdialog?.setOnDismissListener(CloseAsAnthorDismissListener())
            closeHintdialog?.show(AppStateObservable.getTopActivity())
        }
    }

    /**
     * 主播下麦
     */
    internal fun closeAuthorLive() {
        scope.launch {
            closeAuthorLiveTask()
        }
    }

    /**
     * quitType defaults to 1; userStatusUpdate passes 4 or 5.
     */
    fun quitLive(quitType: Int = 1, message: String? = null) {
        scope.launch {
            quitLiveTask(quitType, message)
        }
    }

    private fun updateMute() {
        scope.launch {
            updateMuteTask()
        }
    }

    /**
     * A null switch toggles the current state, for example false becomes true; a value sets it
     * directly. Local state and updateMute always run, but stream muting and status reporting
     * apply only to multi or anchor roles, which publish audio. A click is tracked as "unmic" when
     * the result is muted.
     */
    fun muteAudio(muteSwitch: Boolean? = null, isClick: Boolean = false) {
        if (mutedStatusRoom > 0) return

        mute = muteSwitch ?: !mute

        if (isClick) {
            LiveTrackHelper.clickWidgetVoiceRoomCard(if (mute) "unmic" else "mic")
        }

        updateMute()

        if (StreamRole.MUILT == role || StreamRole.ANCHOR == role) {
            streamManager.muteAudio(mute)
            reportMuteStatus()
        }
    }

    private fun reportMuteStatus() {
        scope.launch {
            reportMuteStatusTask()
        }
    }


    /**
     * With a positive countDownSeconds the button label is formatted with it. The countdown object
     * is always built but started only when the seconds are positive; on finish it dismisses the
     * dialog and runs the callback, so without a countdown the callback never fires from here.
     */
    fun displayNotifyDialog(notify: IMRoomPopWindowNotify, callback: (() -> Unit)? = null) {
        val dialog = SystemDialog.create((AppStateObservable.getTopActivity() as FragmentActivity).supportFragmentManager)
            .setTitle(getStrRes(notify.titleKey))
            .setContent(getStrRes(notify.contentKey))
            .setPositive(
                if (notify.countDownSeconds > 0) {
                    String.format(getStrRes(notify.buttonKey), notify.countDownSeconds)
                } else {
                    getStrRes(notify.buttonKey)
                },
            )
            .setRequestCode(-1)
            .showCancelView(false)
            .setListener(DisplayNotifyDialogPositiveListener(callback))
            .setListener(DisplayNotifyDialogNegativeListener())
        dialog.show(AppStateObservable.getTopActivity())

        CountDownTask(
            notify.countDownSeconds * 1000L,
            onTick = {
                dialog.setPositive(
                    String.format(getStrRes(notify.buttonKey), it / 1000),
                )
            },
            onFinish = {
                safeDismiss(dialog)
                callback?.invoke()
            },
        ).also {
            if (notify.countDownSeconds > 0) it.start()
        }
    }

    /**
     * Keeps the role field and the role inside intoInfo in step, so isRoomOwner and role-based
     * branches agree.
     */
    fun updateRole(role: StreamRole) {
        LiveManager.role = role
        intoInfo?.run {
            LiveManager.intoInfo = this.toBuilder()
                .setStreamInfo(this.streamInfo.toBuilder().setRole(role).build())
                .build()
        }
    }


    override fun detachFloating(activity: Activity?) {
    }

    override fun currentIntoInfo(): RoomIntoInfo? {
        return this.intoInfo
    }

    /**
     * Delivered on the main thread; after an IM reconnect the group conversation is requested
     * again and the live state is re-checked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun baseEvent(event: XBaseEvent) {
        if (event.name == "kIMReconnectSuccessStr") {
            requestGroupInAck()
            checkLiveState()
        }
    }

    private fun checkPermission(success: () -> Unit) {
        LiveConfig.checkMicPermission(CheckPermissionResolver(success))
    }

    /**
     * Pushes the same copy to the floating manager so both hold the same room state.
     */
    fun updateIntoInfo(intoInfo: RoomIntoInfo) {
        LiveManager.intoInfo = intoInfo
        liveFloatingManager?.intoInfo = intoInfo
    }

    /**
     * Swaps in the new stream info, then recomputes expiry and restarts renewal. With no room,
     * expiry becomes 0 and reNewToken returns without a job.
     */
    fun updateStreamInto(streamInfo: RoomStreamInfo) {
        intoInfo?.run {
            val newInfo = this.toBuilder().setStreamInfo(streamInfo).build()
            intoInfo = newInfo
        }
        updateExpireTime()
        reNewToken()
    }

    /**
     * Ends the group conversation with empty parameters; the result is only logged.
     */
    fun requestGroupOut() {
        MDLog.d(TAG, "requestGroupOut roomId $roomId")
        zap.ticket("IMConversationService")
            .withAction("endGroupConversation")
            .withServiceParams(JSONObject())
            .onResult {
                MDLog.d(TAG, "convertIntoResponse: end group conversation result: $it")
            }
            .ship()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userStatusUpdate(event: UserStatusUpdate) {
        // Acts only in floating mode. Status 300 shows a toast and quits with type 4 unless a game
        // round is running, in which case it is ignored here; status 400 quits with type 5
        // regardless.
        if (liveUIStatus == LiveUIStatus.FLOATING) {
            if (UserInfoServiceManager.getUserStatus() == 300) {
                if (!isInGaming()) {
                    ToastUtils.show(getStrRes("global_security_toast_mineaccout_muted"))
                    quitLive(4)
                }
            } else if (UserInfoServiceManager.getUserStatus() == 400) {
                quitLive(5)
            }
        }
    }

    /**
     * No-op when the status is unchanged, and only FLOATING does work. It saves the bundle, stops
     * network listening on the top activity, records the room id, shows the floating view, stamps
     * its show time and starts caching group messages. init's FULL_SCREEN call therefore only
     * updates the field.
     */
    private fun switchUIStatus(status: LiveUIStatus, bundle: Bundle? = null) {
        if (liveUIStatus != status) {
            liveUIStatus = status
            MDLog.d(TAG, "switchUIStatus: $status")

            when (status) {
                LiveUIStatus.FLOATING -> {
                    extra = bundle
                    netWorkHelper.unregister(AppStateObservable.getTopActivity())
                    cacheRoomId = roomId
                    showFloatingView()
                    liveFloatingManager?.showFloatingTime = System.currentTimeMillis()
                    ChatServiceManager.getInstance().addOnReceiveMessageListener(messageReceiveListener)
                }

                else -> {}
            }
        }
    }

    /**
     * These getters return "" or 0 when no room is active.
     */
    override val currentRoomId: String
        get() = intoInfo?.roomInfo?.roomId ?: ""

    override val currentRoomUid: String
        get() = intoInfo?.roomInfo?.roomOwner ?: ""

    override val currentRole: StreamRole
        get() = role

    override fun jumpByFloating() {
        liveFloatingManager?.jumpByFloating()
    }

    internal val roomId: String
        get() = intoInfo?.roomInfo?.roomId ?: ""

    internal val showId: String
        get() = intoInfo?.roomInfo?.showId ?: ""

    private val gameId: Int
        get() = intoInfo?.roomInfo?.gameId ?: 0

    internal val roomBizType: Int
        get() = intoInfo?.roomInfo?.roomBizType ?: 0

    internal val roomType: Int
        get() = intoInfo?.roomInfo?.roomType ?: 0

    fun isInGaming(): Boolean = isInGaming

    // 有 IM 群 id 和房间 id 时开启群会话
    private fun requestGroupInAck() {
        MDLog.d(TAG, "requestGroupInAck: info: ${intoInfo?.roomInfo.toString()}")
        intoInfo?.roomInfo?.takeIf {
            !TextUtils.isEmpty(intoInfo?.roomInfo?.imGroupId)
        }?.takeIf {
            !TextUtils.isEmpty(intoInfo?.roomInfo?.roomId)
        }?.let {
            zap.ticket("IMConversationService")
                .withAction("startGroupConversation")
                .withServiceParams(JSONObject().apply {
                    put("targetId", intoInfo?.roomInfo?.imGroupId)
                    put("extendGid", intoInfo?.roomInfo?.roomId)
                    put("extendGroupType", 3)
                    put("heartBeat", true)
                    put("startGroupInTimer", true)
                    put("displayNoteName", true)
                    put("scene", "VoiceRoom")
                })
                .onResult { }
                .ship()
        }
    }

    internal fun requestStreamAuth() {
        scope.launch {
            requestStreamAuthTask()
        }
    }

    /**
     * An explicit time bypasses the expiry check; otherwise an unset expiry skips renewal. The
     * previous job is cancelled before the new one launches.
     */
    internal fun reNewToken(time: Long? = null) {
        if (time == null && expireTime <= 0) {
            MDLog.d(TAG, "reNewToken: no need to renew token, expireTime is not set")
            return
        }
        stopReNewToken()
        reNewJob = scope.launch(Dispatchers.IO) {
            reNewTokenTask(time)
        }
        MDLog.d(TAG, "reNewToken start renewToken job = $reNewJob")
    }

    /**
     * Cancels but keeps the job reference; cancelling a finished or null job has no effect.
     */
    private fun stopReNewToken() {
        reNewJob?.cancel()
    }

    /**
     * Reuses an existing floating manager or creates one, using the default RoomIntoInfo when no
     * room is set. It becomes callBack, so closePage reaches it, and a reused manager gets the
     * current extra and intoInfo refreshed.
     */
    private fun showFloatingView() {
        if (null == liveFloatingManager) {
            liveFloatingManager = LiveFloatingManager(intoInfo ?: RoomIntoInfo.getDefaultInstance(), this, extra)
        }
        callBack = liveFloatingManager
        liveFloatingManager?.extra = extra
        liveFloatingManager?.intoInfo = intoInfo
        liveFloatingManager?.showFloatingView()
        MDLog.d(TAG, "Showing live floating view")
    }

    /**
     * Hides the view and drops the manager and room info without touching listeners or
     * registrations.
     */
    private fun hideFloatingView() {
        MDLog.d(TAG, "Hiding live floating view")
        liveFloatingManager?.hideFloatingView()
        liveFloatingManager = null
        intoInfo = null
    }


    /**
     * Viewers stop publishing and play; multi-role users join, then publish after the mic
     * permission check; anchors only join. Unknown roles return before any mute change.
     */
    fun joinLiveStream(streamInfo: RoomStreamInfo) {
        when (role) {
            StreamRole.ROLE_UNKNOWN -> {
                MDLog.d(TAG, "joinLiveStream: role is unknown, cannot join stream")
                return
            }

            StreamRole.VIEWER -> {
                MDLog.d(TAG, "joinLiveStream: viewer role, starting play stream")
                streamManager.stopPublish()
                streamManager.startPlayStream(streamInfo, role, "startPlayStream")
            }

            StreamRole.MUILT -> {
                MDLog.d(TAG, "joinLiveStream: multi or anchor role, starting publish stream")
                streamManager.joinLiveStream(streamInfo, role, "joinLiveStream")
                checkPermission {
                    streamManager.startPublish(streamInfo, role, "joinLiveStream")
                }
            }

            StreamRole.ANCHOR -> {
                streamManager.joinLiveStream(streamInfo, role, "createLiveStream")
            }

            else -> {
                MDLog.d(TAG, "joinLiveStream: unknown role, cannot join stream")
                return
            }
        }
        // Derives mute from the user's own mic seat: any micType other than 1 means muted, so
        // micType 2 gives true. Without a matching seat the previous value stays.
        intoInfo?.run {
            micInfoMapMap?.forEach { (idx, micInfo) ->
                if (micInfo.uid == UserInfoServiceManager.getUserId()) {
                    mute = micInfo.micType != 1
                }
            }
        }
        // Applies the derived state; for viewers only local state and updateMute change, since
        // stream muting is limited to multi and anchor roles.
        muteAudio(mute)
    }
}
