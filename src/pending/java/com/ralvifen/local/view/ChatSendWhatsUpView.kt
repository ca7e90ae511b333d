/*
 * Drives a press-and-hold WhatsUp button for one private or group conversation, and tracks a
 * two-hour window that starts from the last WhatsUp sent or received. configure stores the target
 * and page and asks for the current status, from MessageTimeStore or from the server;
 * applyWhatsUpTimes turns that status into a state, and updateWhatsUpState starts the countdown.
 * While a finger is down, SendCounter ticks every 150 ms and stores a press count. On release,
 * handleSendRelease either shows the reply dialog or sends through ChatService. Incoming messages
 * and EventBus events move the shared sendWhatsUpTime, receiveWhatsUpLastTime and
 * currentWhatsUpState fields between NormalState, ISendState and IReceive. init registers
 * listeners, and release is the call that removes them.
 */
package com.ralvifen.local.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.ralvifen.common.WhatUpType
import com.ralvifen.common.chat.TypingStatusManager
import com.ralvifen.common.chat.TypingType
import com.ralvifen.common.chat.WhatsUpGroupStatusManager
import com.ralvifen.common.chat.WhatsUpStatusManager
import com.ralvifen.common.chat.listener.IWhatsUpInvalidListener
import com.ralvifen.common.thread.ThreadUtils
import com.ralvifen.common.utils.LottiePathUtil
import com.ralvifen.common.utils.toJson
import com.ralvifen.im.service.GroupManagerService
import com.ralvifen.local.dialog.ImWhatsUpState
import com.ralvifen.local.model.IMCountDownModel
import com.ralvifen.local.model.WhatsUpSendEvent
import com.ralvifen.local.service.GlobalSettingService
import com.ralvifen.local.utils.GroupConversationCacheManage
import com.ralvifen.track.LocalTrack
import com.elvaren.improxy.compat.imlib.IRongCallback
import com.elvaren.improxy.compat.imlib.RongIMClient
import com.google.gson.JsonObject
import com.rallenia.obteto.R

import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.ImageMessage
import io.rong.message.SightMessage

import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

import unnamed.ApiCallback
import unnamed.ChatMessageSender
import unnamed.ChatService
import unnamed.EventBusManager
import unnamed.HttpClient
import unnamed.LocalTrackCallback
import unnamed.MediaAbilityService
import unnamed.MessageTimeStore
import unnamed.PictureSelectedEvent
import unnamed.ServiceLocator
import unnamed.ToastUtils
import unnamed.WhatsUpAnimator
import unnamed.WhatsUpDialog
import unnamed.WhatsUpDialogCallback
import unnamed.WhatsUpPreloader
import unnamed.WhatsUpRequestGuard

import utils.UserInfoServiceManager

class ChatSendWhatsUpView : FrameLayout {
    /**
     * Set through setLocalTrackCallBack; sendWhatsUpAfterCheck calls onPressed or onClicked on it,
     * depending on how long the press lasted.
     */
    private var trackCallBack: LocalTrackCallback? = null

    /**
     * Wall-clock milliseconds recorded on ACTION_DOWN; paired with pressUpTime to measure how long
     * the button was held.
     */
    private var pressDownTime: Long = 0

    private var pressUpTime: Long = 0
    /**
     * Created in init; it counts 150 ms ticks while the button is held and is reset on ACTION_UP
     * or ACTION_CANCEL.
     */
    private var sendCounter: SendCounter? = null

    private var remainingTime: Long? = null // 存储剩余的倒计时时间（以毫秒为单位）

    /**
     * Shown on release instead of sending while a received WhatsUp is still inside its window. It
     * is created in init, which the dialog!!.show() calls rely on.
     */
    private var dialog: WhatsUpDialog? = null

    lateinit var mRootView: View

    /**
     * Lottie view whose animation init sets; configure replaces it with a white variant on
     * "PageNow".
     */
    var avBeforeCountdown: LottieAnimationView? = null
    private var avStartCountdown: LottieAnimationView? = null
    private var whatUpAnimator: WhatsUpAnimator? = null

    /**
     * Label for the regular chat layout; updateShutDownText writes it on every page except the
     * friend detail pages.
     */
    lateinit var mShutDownTextView: TextView
    var mWhatUpSendView: LinearLayout? = null
    private lateinit var mContext: Context
    /**
     * Stays null until configure runs. Several send paths use targetId!!, so configure must come
     * before any press is handled.
     */
    private var targetId: String? = null
    /**
     * Kept only for private conversations; onPhotoClick passes it as "from" to the media service,
     * falling back to an empty string.
     */
    private var replyName: String? = null
    /**
     * Touch target on the status and space detail pages; configure shows it there in place of
     * mWhatUpSendView.
     */
    private var whatUpIdeaContent: ConstraintLayout? = null
    /**
     * True only when configure received "PageStatusDetailFriend". It selects the detail layout
     * styling and the canSendMsg shortcut in sendWhatsUpAfterCheck.
     */
    private var isStatusDetailFriend: Boolean = false
    private var ideaDetailAvBefore: LottieAnimationView? = null
    private var ideaDetailAvAfter: LottieAnimationView? = null

    private var tvWhatGoingOn: AppCompatTextView? = null

    /**
     * Holds at most one live countdown, because startCountDown cancels the previous timer before
     * replacing it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Stays null until the first updateWhatsUpState call. A null state falls into the empty else
     * branch of handleSendRelease, so a release does nothing until the status is known.
     */
    var currentWhatsUpState: ImWhatsUpState? = null
    /**
     * Server time in milliseconds of this user's active WhatsUp, with 0 meaning none. It is
     * checked through isWithinWindow and is the base from which the ISendState countdown is
     * computed.
     */
    var sendWhatsUpTime: Long = 0L
    /**
     * sentTime of the latest accepted WhatsUp received in this conversation, with 0 meaning none.
     */
    var receiveWhatsUpLastTime: Long = 0L

    /**
     * Page key. configure uses it to pick the visible layout, and tracking and label colours also
     * depend on it.
     */
    var mPage = "PagePrivateLetterChat"

    /**
     * Each assignment refreshes the label. On the friend detail pages, a value of 4 gives white
     * text and any other value gives black.
     */
    var modeType: Int = 0
        set(value) {
            field = value
            updateShutDownText()
        }

    /**
     * PRIVATE until configure sets the real type; most branches in the class split on this value.
     */
    private var conversationType: Conversation.ConversationType = Conversation.ConversationType.PRIVATE

    /**
     * Sent as the perpetual flag of the status request, and used to choose the toast shown when a
     * group has too few members.
     */
    private var whatUpType: WhatUpType = WhatUpType.PERPETUAL// 默认是永久性

    /**
     * Every constructor calls init, so the panel, touch listeners and receive listener are set up
     * whichever constructor layout inflation uses.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init(context)
    }

    /**
     * Works out to 2 × 60 × 60 × 1000 = 7,200,000 ms, the same limit isWithinWindow applies.
     */
    private val whatsUpDuration: Long = 2 * 60 * 60 * 1000 // 2小时，以毫秒为单位

    /**
     * Recomputed by updateWhatsUpState each time the state becomes ISendState, so a resumed
     * WhatsUp counts down only what remains of its window.
     */
    private var countDownDuration = whatsUpDuration // 默认值为完整的 2 小时

    /**
     * Only one CountDownTimer may run, because onFinish changes the state and a stale timer would
     * otherwise reset a newer window.
     */
    private fun startCountDown() {

        // 取消之前的倒计时（如果有的话）
        countDownTimer?.cancel()

        // Ticks once per second. If countDownDuration is already zero or negative, Android's
        // CountDownTimer.start calls onFinish straight away.
        val timerTask = object : CountDownTimer(countDownDuration, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Ticks outside ISendState do nothing, so a countdown left running after a state
                // change only matters once it reaches onFinish.
                if (currentWhatsUpState == ImWhatsUpState.ISendState) {
                    // 保存剩余的倒计时时间
                    remainingTime = millisUntilFinished

                    // Splits the remaining time. For 5,430,000 ms, hours is 1, remainder is
                    // 1,830,000, and sec is the seconds within the current minute: 1,830,000 − 30
                    // × 60,000 = 30,000, giving 30.
                    val hours = millisUntilFinished / (1000 * 60 * 60)
                    val remainder = millisUntilFinished - hours * 60 * 60 * 1000
                    val sec = (remainder - remainder / (1000 * 60) * 60 * 1000) / 1000
                }

            }

            // In private chats a finished window falls back to NormalState unless a received
            // WhatsUp is still inside its own window. In group chats it
            // falls back to IReceive if a received WhatsUp is still inside its own window.
            override fun onFinish() {
                // 倒计时结束后的操作

                if (conversationType == Conversation.ConversationType.PRIVATE) {

                    // The state can only be IReceive here if something changed it after this timer
                    // started. Returning leaves IReceive in place while the received WhatsUp is
                    // still active.
                    if (currentWhatsUpState == ImWhatsUpState.IReceive) {
                        if (receiveWhatsUpLastTime > 0 && isWithinWindow(receiveWhatsUpLastTime)) {
                            return
                        }
                        ChatMessageSender.getInstance().sendInvalid(JSONObject())
                    }

                    // 更新状态
                    updateWhatsUpState(ImWhatsUpState.NormalState)

                } else if (conversationType == Conversation.ConversationType.GROUP) {
                    //群聊

                    if (receiveWhatsUpLastTime > 0 &&
                        isWithinWindow(receiveWhatsUpLastTime)
                    ) {
                        updateWhatsUpState(ImWhatsUpState.IReceive)

                    } else {
                        updateWhatsUpState(ImWhatsUpState.NormalState)

                    }
                }


            }
        }
        // Stored before start so that cancelCountDown and the next startCountDown can reach it.
        countDownTimer = timerTask
        timerTask.start()
    }

    /**
     * Undoes what init registered: the EventBus subscription, and the listener added by
     * initReceiveListener. It also resets the group status timers and stops the countdown; without
     * this call, ChatService keeps delivering messages to this view.
     */
    fun release() {
        EventBusManager.getInstance().unregister(this)
        WhatsUpGroupStatusManager.getInstance().resetTimerTask()
        cancelCountDown()
        whatsUpListener?.let {
            (ServiceLocator.getInstance().getService("ChatService")!! as ChatService)
                .removeOnReceiveMessageListener(it)

        }
        // Clearing the field makes a second release skip the listener removal.
        whatsUpListener = null

    }

    private fun restartCountDown() {
        // 重置倒计时状态并重新启动倒计时
        startCountDown()
    }

    /**
     * Stops the ticks only; currentWhatsUpState and both time fields keep their values.
     */
    fun cancelCountDown() {
        countDownTimer?.cancel()

    }

    // 更新 WhatsUp 状态的方法
    fun updateWhatsUpState(state: ImWhatsUpState) {
        // Only ISendState touches the countdown. NormalState and IReceive just set the field, so
        // any running countdown continues and its onFinish decides what comes next.
        currentWhatsUpState = state
        if (state == ImWhatsUpState.ISendState) {

            // 计算新的倒计时持续时间
            countDownDuration = if (sendWhatsUpTime > 0) {
                // Example: a WhatsUp sent 30 minutes ago gives an elapsed time of 1,800,000 ms, so
                // the countdown runs 7,200,000 − 1,800,000 = 5,400,000 ms.
                val elapsedTime = GlobalSettingService.getCachedServerTime() - sendWhatsUpTime
                whatsUpDuration - elapsedTime
            } else {
                whatsUpDuration
            }
            // 进入新状态后重启倒计时
            restartCountDown()
        }
    }

    /**
     * Both branches show the same string. The page decides whether it goes to tvWhatGoingOn, which
     * must exist on the detail pages, or to mShutDownTextView.
     */
    private fun updateShutDownText() {

        if (isStatusDetailFriend || mPage == "PageSpaceDetailFriend") {
            if (modeType == 4) {
                tvWhatGoingOn!!.setTextColor(mContext.getColor(R.color.white))
            } else {
                tvWhatGoingOn!!.setTextColor(mContext.getColor(R.color.black))
            }
            tvWhatGoingOn?.setText(mContext.getText(R.string.message_chat_chat_bottom_whatsup))
        } else {
            mShutDownTextView.setText(mContext.getText(R.string.message_chat_chat_bottom_whatsup))
        }
    }

    /**
     * Created and registered by initReceiveListener during init, and removed by release.
     */
    private var whatsUpListener: WhatsUpReceiveListener? = null
    /**
     * When false, a send still happens, but on success the callback stops right after deleting the
     * sent message, so no send time, unreplied users, state change or event is recorded.
     */
    private var canSendMsg = true

    fun setCanSendMsg(canSendMsg: Boolean) {
        this.canSendMsg = canSendMsg
    }

    fun setLocalTrackCallBack(trackCallBack: LocalTrackCallback) {
        this.trackCallBack = trackCallBack
    }

    private fun removeReceiveListener() {
        whatsUpListener?.let {
            (ServiceLocator.getInstance().getService("ChatService")!! as ChatService)
                .removeOnReceiveMessageListener(it)
        }
    }

    private fun addReceiveListener() {
        whatsUpListener?.let {
            (ServiceLocator.getInstance().getService("ChatService")!! as ChatService)
                .addOnReceiveMessageListener(it)
        }
    }


    /**
     * Runs on ACTION_UP. IReceive inside the received window opens the reply dialog, while an
     * expired IReceive clears both times and sends. ISendState in a group opens the dialog while
     * another member's WhatsUp is still active; otherwise it sends again. NormalState always
     * sends.
     */
    private fun handleSendRelease() {
        val openAction = {
            sendWhatsUpAfterCheck()
        }

        when (currentWhatsUpState) {
            ImWhatsUpState.IReceive -> {
                if (isWithinWindow(receiveWhatsUpLastTime)) {
                    dialog!!.show()
                } else {
                    // Both times are cleared before sending so that the expired exchange no longer
                    // counts as active when later window checks run.
                    receiveWhatsUpLastTime = 0L
                    sendWhatsUpTime = 0L
                    openAction.invoke()
                }

            }
            ImWhatsUpState.ISendState -> {
                if (conversationType == Conversation.ConversationType.GROUP) {
                    if (isWithinWindow(receiveWhatsUpLastTime)) {
                        dialog!!.show()
                    } else {
                        openAction.invoke()
                    }
                } else {
                    openAction.invoke()
                }
            }
            ImWhatsUpState.NormalState -> {
                openAction.invoke()
            }
            else -> {
            }
        }
    }

    /**
     * Sends the stored press count for this target, then reports the hold length. Detail and
     * "PageNow" pages also log a say-hi card click first.
     */
    private fun sendWhatsUpAfterCheck() {
        if (isStatusDetailFriend || mPage == "PageNow" || mPage == "PageSpaceDetailFriend") {
            trackSayHiCard()
        }
        // On the status detail page with sending disabled, the message is still sent, but the
        // send-time reset and the press/click callback are skipped.
        if (isStatusDetailFriend && !canSendMsg) {
            targetId?.let { sendMessageToChat(MessageTimeStore.getCount(it)) }
            return
        }
        // An expired send time is cleared to 0, which marks that no WhatsUp of this user is
        // active.
        if (!isWithinWindow(sendWhatsUpTime)) {
            sendWhatsUpTime = 0
        }
        targetId?.let { sendMessageToChat(MessageTimeStore.getCount(it)) }
        // Example: holding for 620 ms exceeds 150, so onPressed receives 620 / 150 = 4. A 100 ms
        // tap calls onClicked instead.
        if ((pressUpTime - pressDownTime) > 150) {
            trackCallBack?.onPressed(((pressUpTime - pressDownTime) / 150).toInt())
        } else {
            trackCallBack?.onClicked()
        }

    }




    /**
     * count is the press count taken from MessageTimeStore. For groups, the recipients not yet
     * replied come from the store, and the group name and avatar come from the cached group; the
     * avatar is serialized to JSON. The flag passed after count is true when this user's last send
     * time for the target is outside the window, meaning this send opens a new window.
     */
    private fun sendMessageToChat(count: Int) {
        var unReplayList: Array<String>? = null
        var groupName: String? = null
        var senderName: String? = null
        var groupAvatar: String? = null
        if (conversationType == Conversation.ConversationType.GROUP) {
            // Captured before sending; onSuccess uses it again to build the unreplied set.
            unReplayList = MessageTimeStore.getMemberIds(targetId!!)?.toTypedArray()
            val data = GroupManagerService.getCachedGroup(targetId)
            if (data != null) {
                groupName = data.groupName
                senderName = UserInfoServiceManager.getNickname()
                groupAvatar = data.avatar.toJson()
            }
        }
        (ServiceLocator.getInstance().getService("ChatService")!! as ChatService).sendWhatsUpMessage(
            targetId!!,
            groupName,
            senderName,
            groupAvatar,
            conversationType,
            count,
            !isWithinWindow(MessageTimeStore.getSendTime(targetId!!)),
            unReplayList,
            object : IRongCallback.ISendMessageCallback {
                override fun onSuccess(message: Message?) {
                    // The sent message is deleted by its id as soon as the send succeeds.
                    // message!! assumes the callback always supplies it.
                    RongIMClient.getInstance()
                        .deleteMessages(intArrayOf(message!!.messageId), null)
                    if (!canSendMsg) {
                        return
                    }
                    targetId?.let { targetId ->
                        if (!isWithinWindow(MessageTimeStore.getSendTime(targetId))) {
                            trackSentMessage(message)
                            MessageTimeStore.setSendTime(
                                targetId,
                                GlobalSettingService.getCachedServerTime()
                            )
                        }
                        // Private chats mark the target as not replied. Groups use the list
                        // captured before sending or, when that is empty, every cached member
                        // except the current user.
                        val unReplyUserIds = HashSet<String>()
                        if (conversationType == Conversation.ConversationType.PRIVATE) {
                            unReplyUserIds.add(targetId)

                        } else if (conversationType == Conversation.ConversationType.GROUP) {
                            if (unReplayList?.isNotEmpty() == true) {
                                unReplayList.forEach {
                                    unReplyUserIds.add(it)
                                }
                            } else {
                                GroupConversationCacheManage.getInstance()
                                    .getCachedMembers()?.filter {
                                        it.userid != UserInfoServiceManager.getUserId()
                                    }?.forEach {
                                        unReplyUserIds.add(it.userid)
                                    }
                            }
                        }
                        MessageTimeStore
                            .saveUnReplyUsers(targetId, unReplyUserIds)
                    }

                    // sendWhatsUpTime is not assigned in this callback, so if it is 0 here the
                    // countdown runs the full 7,200,000 ms.
                    updateWhatsUpState(ImWhatsUpState.ISendState)

                    // Every registered view whose targetId matches re-requests its status through
                    // onWhatsUpSend, this one included.
                    EventBus.getDefault().post(WhatsUpSendEvent(targetId))

                }

                override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {


                }

                override fun onAttached(message: Message?) {

                }

            },

            )
    }

    /**
     * Choosing a picture ends the current exchange. In private chats this happens only from
     * IReceive: the receive time and count are cleared, other parties are notified, and the state
     * returns to NormalState. In groups, an active send keeps running but forgets the received
     * time, IReceive drops to NormalState, and the stored group send and receive state is cleared
     * whatever the state was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedPictureEvent(event: PictureSelectedEvent) {
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            if (currentWhatsUpState == ImWhatsUpState.IReceive) {
                sendWhatsUpTime = 0L
                targetId?.let {
                    MessageTimeStore.setRecvTime(it, 0L)
                    MessageTimeStore.setRecvCount(it, 0)
                    WhatsUpStatusManager.getInstance().invalidCallback(it)
                    ChatMessageSender.getInstance().sendInvalid(JSONObject())
                }
                updateWhatsUpState(ImWhatsUpState.NormalState)
            }
        } else if (conversationType == Conversation.ConversationType.GROUP) {
            if (currentWhatsUpState == ImWhatsUpState.ISendState) {
                receiveWhatsUpLastTime = 0L
            } else if (currentWhatsUpState == ImWhatsUpState.IReceive) {
                sendWhatsUpTime = 0L
                updateWhatsUpState(ImWhatsUpState.NormalState)
            }
            targetId?.let {
                MessageTimeStore.clearGroupSendState(it)
                MessageTimeStore.clearGroupReceiveState(it)
                ChatMessageSender.getInstance().sendInvalid(JSONObject())
                WhatsUpGroupStatusManager.getInstance().resetTimerTask()
                WhatsUpStatusManager.getInstance().invalidCallback(it)
            }
        }
    }

    /**
     * Delivered on the main thread. Events for other conversations are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWhatsUpSend(event: WhatsUpSendEvent) {
        targetId?.let {
            if (event.targetId == it) {
                requestWhatsUpStatus(it)
            }
        }
    }


    /**
     * Must run once the view is built and before any press. Each call registers a fresh
     * WhatsUpInvalidHandler and ends with a status request for the new target.
     */
    fun configure(
        mTargetId: String,
        mPage: String,
        type: Conversation.ConversationType,
        formType: WhatUpType,
        replyName: String,
    ) {
        this@ChatSendWhatsUpView.targetId = mTargetId
        this@ChatSendWhatsUpView.mPage = mPage
        this@ChatSendWhatsUpView.conversationType = type
        this@ChatSendWhatsUpView.whatUpType = formType

        if (type == Conversation.ConversationType.PRIVATE) {
            this@ChatSendWhatsUpView.replyName = replyName
        } else {
            this@ChatSendWhatsUpView.replyName = null
        }

        // Derived from the page on each call, so reconfiguring to another page clears it.
        isStatusDetailFriend = mPage == "PageStatusDetailFriend"


        when (mPage) {
            "PageNow" -> {

                whatUpIdeaContent!!.visibility = GONE
                mWhatUpSendView!!.visibility = VISIBLE
                // "PageNow" swaps in the white animation in place of the one init loaded.
                avBeforeCountdown?.setAnimation(LottiePathUtil.getAnimationPath("what_going_on/rc_whatsup_white.json"))
            }
            "PageStatusDetailFriend", "PageSpaceDetailFriend" -> {
                whatUpIdeaContent!!.visibility = VISIBLE
                mWhatUpSendView!!.visibility = GONE


            }
            else -> {
                whatUpIdeaContent!!.visibility = GONE
                mWhatUpSendView!!.visibility = VISIBLE

            }
        }

        WhatsUpGroupStatusManager.getInstance().addInvalidListener(WhatsUpInvalidHandler())
        requestWhatsUpStatus(mTargetId)
    }

    /**
     * Logs the click with the page, and with the target under "friend_id" on the status detail
     * page or under "author_id" elsewhere.
     */
    private fun trackSayHiCard() {
        LocalTrack.logClick(LocalTrack.PageParams().apply {
            withParam("page", mPage)
            withParam("card", "say_hi_card")
            withParam(if (isStatusDetailFriend) "friend_id" else "author_id", targetId)
        }.toJson())

    }

    /**
     * A nested class, so it holds no reference to the view. Only the first id in the list is
     * forwarded, and an empty list sends nothing.
     */
    class WhatsUpInvalidHandler : IWhatsUpInvalidListener {
        override fun whatsUpInvalid(targetIdList: ArrayList<String>) {
            if (targetIdList.isEmpty()) {
                return
            }
            val data = JSONObject()
            data.put("uid", targetIdList[0])
            ChatMessageSender.getInstance().sendInvalid(data)
        }

    }

    /**
     * Keeps the listener in a field so release can remove the same instance later.
     */
    private fun initReceiveListener() {

        whatsUpListener = WhatsUpReceiveListener()
        (ServiceLocator.getInstance().getService("ChatService")!! as ChatService)
            .addOnReceiveMessageListener(whatsUpListener!!)

    }

    /**
     * Groups report type 2 plus a comma-joined list of cached member ids without the current user;
     * for members A, self and C the list is "A,C". Other conversations report type 1. A missing
     * message gives an empty conversation id and "UNKNOWN" as msg_id.
     */
    private fun trackSentMessage(message: Message?) {
        val data = mutableMapOf<String, Any>()
        if (conversationType == Conversation.ConversationType.GROUP) {

            var uids = ""
            var appended = 0
            GroupConversationCacheManage.getInstance().getCachedMembers()?.let {
                it.forEachIndexed() { index, it ->
                    if (it.userid != UserInfoServiceManager.getUserId()) {
                        uids += if (appended == 0) it.userid else ",${it.userid}"
                        appended++
                    }
                }
            }
            data["user_ids"] = uids
            data["type"] = 2

        } else {
            data["type"] = 1
        }
        data["conversation_id"] = message?.targetId ?: ""
        data["msg_id"] = message?.uId ?: "UNKNOWN"
        HttpClient.postTrack(data, true, WhatsUpEmptyCallback())

    }

    /**
     * An inner class, so it reads and changes this view's state directly. Every path returns true.
     */
    inner class WhatsUpReceiveListener : RongIMClient.OnReceiveMessageWrapperListener() {
        /***
         * 接收到的消息
         *
         * @param message     接收到的消息
         * @param left        剩余未拉取消息数目
         * @param hasPackage  是否在服务器还有未拉取的消息
         * @param offline  离线消息标识
         * @return  true : 不走默认弹屏或消息提醒  false：走默认逻辑
         */
        override fun onReceived(
            message: Message?,
            left: Int,
            hasPackage: Boolean,
            offline: Boolean,
        ): Boolean {
            if (message == null) return true
            // Any message whose targetId contains an underscore is skipped before the conversation
            // match is checked.
            if (message.targetId.contains("_")) {
                return true
            }

            if (message.targetId == targetId) {

                // An image or video whose expansion has photoSource 1 and sendType 4 counts as a
                // reply to an active WhatsUp. A non-numeric value is treated as no match.
                if (message.content is ImageMessage || message.content is SightMessage) {
                    message.expansion?.let { expansion ->
                        expansion["photoSource"]?.let { photoSource ->
                            if (photoSource.toIntOrNull() == 1) {
                                expansion["sendType"]?.let { sendType ->
                                    if (sendType.toIntOrNull() == 4) {

                                        // A photo reply matters only while this user's own WhatsUp
                                        // is active. markUserReplied must return true for the
                                        // state to change.
                                        if (currentWhatsUpState == ImWhatsUpState.ISendState) {

                                            if (conversationType == Conversation.ConversationType.PRIVATE) {
                                                sendWhatsUpTime = 0
                                                targetId?.let { id ->
                                                    if (MessageTimeStore.markUserReplied(id, message.senderUserId)) {
                                                        updateWhatsUpState(ImWhatsUpState.NormalState)
                                                    }
                                                }
                                            } else if (conversationType == Conversation.ConversationType.GROUP) {
                                                //群聊
                                                targetId?.let { id ->
                                                    if (MessageTimeStore.markUserReplied(id, message.senderUserId)) {
                                                        if (receiveWhatsUpLastTime > 0L) {
                                                            // Copying the receive time makes window checks on
                                                            // sendWhatsUpTime measure from the other member's
                                                            // WhatsUp once this user's own has been answered.
                                                            sendWhatsUpTime = receiveWhatsUpLastTime
                                                            updateWhatsUpState(ImWhatsUpState.IReceive)
                                                        } else {
                                                            sendWhatsUpTime = 0L
                                                            updateWhatsUpState(ImWhatsUpState.NormalState)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }


                } else {
                    val objectName = message.objectName

                    // Matches any object name ending in "WhatsUp". Other non-media messages are
                    // ignored.
                    if (objectName.endsWith("WhatsUp")) {
                        // In private chats the state becomes IReceive and the own send time is
                        // cleared, whether or not isValidMessage accepts the message. Only
                        // accepted messages update the receive time, the stored receive time and
                        // the group timer. Counts are stored only when positive.
                        if (conversationType == Conversation.ConversationType.PRIVATE) {
                            sendWhatsUpTime = 0L
                            targetId?.let {
                                ServiceLocator.getInstance().getService("ChatService")?.let { chatService ->
                                    if ((chatService as ChatService).isValidMessage(message)) {
                                        receiveWhatsUpLastTime = message.sentTime
                                        MessageTimeStore
                                            .setRecvTime(it, message.sentTime)
                                        WhatsUpGroupStatusManager.getInstance()
                                            .updateTimerTask(message.senderUserId, message.sentTime)
                                    }

                                    ServiceLocator.getInstance().getService("ChatService")
                                        ?.let { chatService ->
                                            val count =
                                                (chatService as ChatService).getMessageCount(
                                                    message
                                                )
                                            if (count > 0) {
                                                MessageTimeStore
                                                    .setRecvCount(it, count)
                                            }
                                        }

                                }
                            }


                            updateWhatsUpState(ImWhatsUpState.IReceive)

                        } else if (conversationType == Conversation.ConversationType.GROUP) {
                            // In groups, an accepted message stores its sender's time. During an
                            // active send, only the receive time is noted, so the state stays
                            // ISendState; otherwise the state switches to IReceive. The sender's
                            // count is saved even when the message is not accepted.
                            targetId?.let {
                                ServiceLocator.getInstance().getService("ChatService")?.let { service ->
                                    if ((service as ChatService).isValidMessage(message)) {
                                        MessageTimeStore
                                            .saveSenderTime(it, message.senderUserId, message.sentTime)
                                        if (currentWhatsUpState == ImWhatsUpState.ISendState) {
                                            //进行中
                                            receiveWhatsUpLastTime = message.sentTime
                                        } else {
                                            receiveWhatsUpLastTime = message.sentTime
                                            sendWhatsUpTime = 0L
                                            updateWhatsUpState(ImWhatsUpState.IReceive)
                                        }
                                    }


                                    ServiceLocator.getInstance().getService("ChatService")?.let { service ->
                                        MessageTimeStore
                                            .saveSenderCount(
                                                it,
                                                message.senderUserId,
                                                (service as ChatService).getMessageCount(message)
                                            )
                                    }
                                }


                            }
                        }
                    }
                }
            }
            return true
        }

    }

    /**
     * Returns at once for groups, so only private conversations reach the cached and server
     * lookups below. A value of -1 for both stored times means nothing is cached, and the server
     * is asked.
     */
    private fun requestWhatsUpStatus(mTargetId: String) {
        if (conversationType == Conversation.ConversationType.GROUP) {
            return
        }
        var sendTime = MessageTimeStore.getSendTime(mTargetId)
        var recvTime =
            if (conversationType == Conversation.ConversationType.GROUP) MessageTimeStore
                .getGroupRecvTime(mTargetId) else MessageTimeStore
                .getPrivateRecvTime(mTargetId)


        if (sendTime == -1L && recvTime == -1L) {
            // While a request for the same target is pending, this view is registered with the
            // guard instead of sending a second request.
            if (WhatsUpRequestGuard.pendingIds.contains(mTargetId)) {
                WhatsUpRequestGuard.registerCallback(mTargetId, this)
            } else {
                WhatsUpRequestGuard.pendingIds.add(mTargetId)

                val requestData = mutableMapOf<String, Any>()
                if (conversationType == Conversation.ConversationType.GROUP) {
                    requestData["type"] = 2
                } else {
                    requestData["type"] = 1
                }
                requestData["conversation_id"] = mTargetId
                HttpClient.postWhatsUpStatus(
                    requestData, isPerpetual(this@ChatSendWhatsUpView.whatUpType),
                    object : ApiCallback<IMCountDownModel>() {
                        override fun onSuccess(result: IMCountDownModel) {
                            // The server times are applied first and then cached, so the next call
                            // for this target takes the cached branch.
                            applyWhatsUpTimes(result.sendTime, result.recvTime)
                            MessageTimeStore.setSendTime(mTargetId, result.sendTime)
                            MessageTimeStore.setRecvTime(mTargetId, result.recvTime)

                            // A positive send time means this user's WhatsUp is live, so the
                            // private target is recorded as not yet replied.
                            if (result.sendTime > 0L) {
                                val unReplyUserIds = HashSet<String>()
                                if (conversationType == Conversation.ConversationType.GROUP) {
                                    result.unReplyUserIds?.let {
                                        it.forEach {
                                            unReplyUserIds.add(it)
                                        }
                                    }
                                } else if (conversationType == Conversation.ConversationType.PRIVATE) {
                                    unReplyUserIds.add(mTargetId)
                                }
                                MessageTimeStore
                                    .saveUnReplyUsers(mTargetId, unReplyUserIds)
                            }
                            // The pending id is released once the request completes.
                            WhatsUpRequestGuard.finish(mTargetId)

                        }

                        override fun onFailure(errorMessage: String) {
                            // On failure the error is shown, the pending id is released, and the
                            // state is left untouched.
                            ToastUtils.show(errorMessage)
                            WhatsUpRequestGuard.finish(mTargetId)
                        }


                    })
            }

        } else {
            // Example: a send three hours ago gives an elapsed time of 10,800,000 ms, which is not
            // under 7,200,000, so the send time becomes 0.
            sendTime = if (!isWithinWindow(sendTime)) {
                0
            } else {
                sendTime
            }

            recvTime = if (isWithinWindow(recvTime)) {
                if (conversationType == Conversation.ConversationType.GROUP) {
                    restoreGroupTimers(mTargetId)
                } else {
                    // For a private chat with an active received WhatsUp, the stored receive count
                    // is reported again, with the countdown flag false.
                    val recvCount = MessageTimeStore.getRecvCount(mTargetId)
                    if (recvCount > 0) {
                        reportPressCount(recvCount)
                    }
                }
                recvTime
            } else {
                0
            }
            applyWhatsUpTimes(sendTime, recvTime)

        }

    }

    /**
     * "press" is true when the report comes from the hold loop and false when a stored count is
     * being restored.
     */
    private fun reportPressCount(count: Int, countdown: Boolean = false) {
        val data = JSONObject()
        data.put("press", countdown)
        data.put("count", count)
        ChatMessageSender.getInstance().sendPressCount(data)
    }

    /**
     * Any positive sendTime wins and gives ISendState. The receive time is replaced only when it
     * is also positive and different, and cleared when it is not positive. A receive time alone
     * gives IReceive, and neither gives NormalState. Example: send 0 with receive 5000 leads to
     * IReceive; send and receive both 1000 lead to ISendState with receiveWhatsUpLastTime
     * unchanged.
     */
    private fun applyWhatsUpTimes(sendTime: Long, recvTime: Long) {
        if ((sendTime > 0L) && (sendTime == recvTime)) {
            sendWhatsUpTime = sendTime
            updateWhatsUpState(ImWhatsUpState.ISendState)
        } else if ((sendTime > 0L) && (recvTime > 0L) && (sendTime != recvTime)) {
            sendWhatsUpTime = sendTime
            receiveWhatsUpLastTime = recvTime
            updateWhatsUpState(ImWhatsUpState.ISendState)
        } else if ((sendTime > 0L)) {
            sendWhatsUpTime = sendTime
            receiveWhatsUpLastTime = 0L
            updateWhatsUpState(ImWhatsUpState.ISendState)
        } else if (recvTime > 0L) {
            receiveWhatsUpLastTime = recvTime
            sendWhatsUpTime = 0L
            updateWhatsUpState(ImWhatsUpState.IReceive)
        } else {
            updateWhatsUpState(ImWhatsUpState.NormalState)
        }
    }

    /**
     * Builds a JSON array of {"uid", "count"} objects, one for each map entry.
     */
    private fun reportSendCounts(countMap: Map<String, Int>) {
        val data = JSONArray()
        countMap.forEach {
            data.put(JSONObject().apply {
                put("uid", it.key)
                put("count", it.value)
            })
        }
        ChatMessageSender.getInstance().sendSendCounts(data)
    }

    private fun isPerpetual(type: WhatUpType): Boolean {
        return type == WhatUpType.PERPETUAL
    }

    /**
     * Restarts the group timer for each sender whose stored time is still inside the window.
     * Stored values are read as Number before conversion. Counts are reported only when at least
     * one exists.
     */
    private fun restoreGroupTimers(targetId: String) {
        val sendTimes = MessageTimeStore.getSendTimes(targetId)
        sendTimes?.forEach { (senderId, time) ->
            val times = (time as Number).toLong()
            if (isWithinWindow(times)) {
                WhatsUpGroupStatusManager.getInstance().updateTimerTask(senderId, times)
            }

        }
        val senderCounts = MessageTimeStore.getMemberCounts(targetId)
        if (senderCounts.isNullOrEmpty()) {
            return
        }
        reportSendCounts(senderCounts as Map<String, Int>)
    }

    /**
     * Starts the press animation together with the tick loop that counts presses.
     */
    private fun sendPressDown() {

        val action = {
            whatUpAnimator?.startPress()
            startSendAnimation()

        }
        action.invoke()
    }

    /**
     * The task runs on the Timer's background thread, so the animation is posted to the UI thread.
     * Ticks in IReceive do nothing. In a group with an active send while another member's WhatsUp
     * is still in its window, ticks also do nothing.
     */
    private fun startSendAnimation() {
        sendCounter?.schedule(task = {
            if (currentWhatsUpState == ImWhatsUpState.ISendState ||
                currentWhatsUpState == ImWhatsUpState.NormalState
            ) {
                if (
                    currentWhatsUpState == ImWhatsUpState.ISendState &&
                    conversationType == Conversation.ConversationType.GROUP &&
                    isWithinWindow(receiveWhatsUpLastTime)
                ) {
                    return@schedule
                }
                ThreadUtils.runOnUiThread {
                    whatUpAnimator?.playSendAnimation(mWhatUpSendView!!, whatUpIdeaContent!!, mPage)
                }

                // Inside an active window, each tick adds one to the stored count, so presses add
                // to the count across holds.
                if (isWithinWindow(sendWhatsUpTime)) {
                    val count =
                        MessageTimeStore.getCount(targetId!!) + 1
                    MessageTimeStore.setCount(targetId!!, count)
                    reportPressCount(count, true)
                } else {
                    // Outside a window the stored count follows the tick count of this hold. Ticks
                    // fire at 0, 150 and 300 ms, so a 400 ms hold stores 3.
                    val count = sendCounter?.count ?: 1
                    MessageTimeStore.setCount(targetId!!, count)
                    reportPressCount(
                        MessageTimeStore.getCount(targetId!!),
                        true
                    )
                }


            }

        })
    }

    /**
     * Runs from every constructor. It inflates the panel, binds the views, subscribes to EventBus,
     * wires the reply dialog, installs both touch listeners, loads the Lottie assets and registers
     * the message listener. Both touch listeners return true and so consume the whole gesture.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun init(context: Context) {
        this@ChatSendWhatsUpView.mContext = context
        mRootView = inflate(context, R.layout.chat_what_up_panel, this)
        avBeforeCountdown = findViewById(R.id.av_before_countdown)
        avStartCountdown = findViewById(R.id.av_start_countdown)
        mWhatUpSendView = findViewById(R.id.what_up_right_content)
        mShutDownTextView = findViewById(R.id.txt_shut_down)
        whatUpAnimator = WhatsUpAnimator(mContext)
        whatUpIdeaContent = findViewById(R.id.what_up_idea_content)
        ideaDetailAvBefore = findViewById(R.id.idea_detail_av_before)
        ideaDetailAvAfter = findViewById(R.id.idea_detail_av_after)

        tvWhatGoingOn = findViewById(R.id.tv_what_going_on)
        EventBusManager.getInstance().register(this)
        WhatsUpPreloader(mContext)
        dialog = WhatsUpDialog(mContext)
        dialog?.setCallback(object : WhatsUpDialogCallback {
            // Starts a "single_shot" media request whose requestId is "Space" followed by the
            // target, and reports a photo typing status using the PRIVATE conversation type.
            override fun onPhotoClick() {
                targetId?.let {
                    val extraStr = JsonObject().apply {
                        addProperty("messageId", "")
                        addProperty("isWhatsUp", true)
                    }

                    val service = ServiceLocator.getInstance()
                        .getService("MediaAbilityService") as MediaAbilityService?

                    service?.send(
                        "single_shot",
                        Bundle().apply {
                            putString("requestId", "Space" + it)
                            putString("from", replyName ?: "")
                            putString("message_id", extraStr.toString())
                        }
                    )
                    TypingStatusManager.getInstance().sendTypingStatus(
                        Conversation.ConversationType.PRIVATE,
                        it,
                        TypingType.PHOTO
                    )
                }
            }

        })

        // Press handling for the detail-page layout. Unlike mWhatUpSendView, it performs no group
        // membership checks before handleSendRelease.
        whatUpIdeaContent?.setOnTouchListener { v, it ->
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    pressDownTime = System.currentTimeMillis()
                    sendPressDown()
                }

                // The counter is cancelled before handleSendRelease, so the count stored during
                // the hold is final when the send reads it.
                MotionEvent.ACTION_UP -> {
                    pressUpTime = System.currentTimeMillis()
                    whatUpAnimator?.stopPress()
                    sendCounter?.cancel()
                    handleSendRelease()
                }

                // A cancelled gesture stops the animation and the counter but sends nothing.
                MotionEvent.ACTION_CANCEL -> {
                    whatUpAnimator?.stopPress()
                    sendCounter?.cancel()
                }
            }
            true
        }

        ideaDetailAvAfter?.setAnimation(
            LottiePathUtil.getAnimationPath("what_going_on/after_start_count/after_start_count.json")
        )
        ideaDetailAvAfter?.setImageAssetsFolder(
            LottiePathUtil.getAnimationPath("what_going_on/after_start_count/images")
        )

        ideaDetailAvBefore?.setAnimation(
            LottiePathUtil.getAnimationPath("what_going_on/before_no_count/before_no_count.json")
        )
        ideaDetailAvBefore?.setImageAssetsFolder(
            LottiePathUtil.getAnimationPath("what_going_on/before_no_count/images")
        )


        avStartCountdown?.setAnimation(
            LottiePathUtil.getAnimationPath("what_going_on/rc_countdown_progress.json")
        )
        avStartCountdown?.setImageAssetsFolder(LottiePathUtil.getAnimationPath("what_going_on/images"))


        avBeforeCountdown?.setAnimation(
            LottiePathUtil.getAnimationPath("what_going_on/rc_whatsup.json")
        )
        avBeforeCountdown?.setImageAssetsFolder(LottiePathUtil.getAnimationPath("what_going_on/images"))

        sendCounter = SendCounter()
        // The quit check runs on every event, including ACTION_DOWN, so a member who has left the
        // group never starts the press loop.
        mWhatUpSendView?.setOnTouchListener { v, it ->
            val data = GroupManagerService.getCachedGroup(targetId)
            if (data != null) {
                if (data.quited == 1) {
                    ToastUtils.show(context.getString(R.string.message_grouping_whatsup_toast_nomember))
                    return@setOnTouchListener true

                }
            }


            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    pressDownTime = System.currentTimeMillis()
                    sendPressDown()
                }

                MotionEvent.ACTION_UP -> {
                    pressUpTime = System.currentTimeMillis()
                    whatUpAnimator?.stopPress()
                    ThreadUtils.runOnUiThread {
                    }
                    sendCounter?.cancel()
                    // Group sends need at least two cached members. The toast wording depends on
                    // whether the WhatsUp type is TEMPORARY.
                    if (conversationType == Conversation.ConversationType.GROUP) {
                        val cacheMembers =
                            GroupConversationCacheManage.getInstance().getCachedMembers()
                        if (cacheMembers == null || cacheMembers.size < 2) {
                            if (whatUpType == WhatUpType.TEMPORARY) {
                                ToastUtils.show(context.getString(R.string.alone_cannot_send_doing))
                            } else {
                                ToastUtils.show(context.getString(R.string.message_chat_toast_whatsup_unable))
                            }
                            return@setOnTouchListener true
                        } else {
                            val data =
                                GroupManagerService.getCachedGroup(targetId)
                            if (data != null) {
                                if (data.quited == 1) {
                                    ToastUtils.show(context.getString(R.string.message_grouping_whatsup_toast_nomember))
                                    return@setOnTouchListener true

                                }
                            }
                        }
                    }
                    handleSendRelease()
                }

                MotionEvent.ACTION_CANCEL -> {
                    whatUpAnimator?.stopPress()
                    sendCounter?.cancel()
                }
            }
            true
        }
        initReceiveListener()
    }


    /**
     * Result sink for tracking posts; both outcomes are ignored.
     */
    class WhatsUpEmptyCallback : ApiCallback<String>() {
        override fun onSuccess(data: String) {
        }

        override fun onFailure(message: String) {
        }

    }


    companion object {
        /**
         * Compares against the cached server time. For example, a base of now − 7,199,000 is
         * inside the window, a future base gives a negative elapsed time and is inside, and the -1
         * marker is outside whenever server time exceeds two hours.
         */
        fun isWithinWindow(baseDateTime: Long): Boolean {
            val elapsed =
                GlobalSettingService.getCachedServerTime() - baseDateTime
            return elapsed < 2 * 60 * 60 * 1000
        }
    }

    /**
     * count resets to 0 on cancel. It is incremented on the Timer thread, which is also where the
     * scheduled task reads it.
     */
    class SendCounter() {
        var timer: Timer? = null
        var count: Int = 0
        fun cancel() {
            count = 0
            timer?.cancel()
            timer = null
        }

        /**
         * Each call creates a new Timer whose first run is immediate and later runs come every 150
         * ms. count is incremented before the task runs, so the task always sees at least 1.
         */
        fun schedule(task: () -> Unit) {
            timer = Timer()
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    count += 1
                    task.invoke()

                }
            }, 0, 150)
        }
    }
}
