/*
 * Drives a chat panel's "WhatsUp" nudge: a press-and-hold gesture counts taps, sends one WhatsUp
 * message through the chat service, and then tracks a two-hour window in which the user has sent,
 * received or neither. The view's state (NormalState, ISendState, IReceive) is chosen by
 * dealCountDown from send and receive times, read from a local cache or fetched from the server.
 * Entering ISendState starts a CountDownTimer that falls back to another state when the window
 * ends. Incoming IM messages, the user's own outgoing camera-shot replies and EventBus events move
 * the state, clear caches and update the Unity-side display. initData must run before any touch,
 * since the handlers dereference the target ID with !!.
 */
package com.rallenia.obteto.local.view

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
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.JsonObject
import com.md.im.MDLog
import com.md.imlib.ICallback
import com.md.imlib.IMClient
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.md.message.ImageMessage
import com.md.message.SightMessage
import com.rallenia.obteto.R
import com.rallenia.obteto.common.WhatUpType
import com.rallenia.obteto.common.chat.TypingStatusManager
import com.rallenia.obteto.common.chat.TypingType
import com.rallenia.obteto.common.chat.WhatsUpGroupStatusManager
import com.rallenia.obteto.common.chat.WhatsUpStatusManager
import com.rallenia.obteto.common.chat.listener.IWhatsUpInvalidListener
import com.rallenia.obteto.common.chat.processor.MessageProcessorUtils
import com.rallenia.obteto.common.chat.processor.OnMessageSendListener
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.theme.Mode
import com.rallenia.obteto.common.theme.Themeable
import com.rallenia.obteto.common.thread.ThreadUtils
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.common.utils.runOnUiThreadV2
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.event.SendWhatsUpImageEvent
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.im.service.GroupManagerService
import com.rallenia.obteto.local.dialog.ConfirmCallback
import com.rallenia.obteto.local.dialog.ImWhatsUpState
import com.rallenia.obteto.local.dialog.WhatsUpCountDownDialog
import com.rallenia.obteto.local.dialog.WhatsUpReplyOtherDialog
import com.rallenia.obteto.local.dialog.WhatsUpSendAnimation
import com.rallenia.obteto.local.helper.WhatsUpCaCheHelper
import com.rallenia.obteto.local.model.IMCountDownModel
import com.rallenia.obteto.local.model.WhatsUpSendEvent
import com.rallenia.obteto.local.service.GlobalSettingService
import com.rallenia.obteto.local.unity.utils.WhatsUpRequestNetRestraint
import com.rallenia.obteto.local.utils.GroupConversationCacheManage
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.WhatsUpLocalTrackCallBack
import com.rallenia.obteto.xarc.xevent.xEventManager
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.aninterface.chat.IChatService
import com.rallenia.obteto.yac.core.zap.zap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import utils.UserInfoServiceManager
import zap.unity.UnityRequest
import java.util.Timer
import java.util.TimerTask

/**
 * Holds the WhatsUp state for one conversation (mTargetId). Send and receive times are all
 * measured against GlobalSettingService.getServiceTimeWhatsUp(), so every window check goes
 * through withinTwoHours rather than the device clock.
 */
class ChatSendWhatsUpView : FrameLayout, Themeable {
    val TAG = "ChatSendWhatsUpView"

    lateinit var mRootView: View

    /**
     * Animation shown before a countdown starts; initData and applyTheme swap its Lottie file.
     */
    var avBeforeCountdown: LottieAnimationView? = null

    /**
     * Animation shown while the countdown runs; applyTheme restarts it.
     */
    private var avStartCountdown: LottieAnimationView? = null

    private var ideaDetailAvBefore: LottieAnimationView? = null

    private var ideaDetailAfter: LottieAnimationView? = null

    /**
     * Label used instead of mShutDownTextView when the view sits on the idea or space-detail page.
     */
    private var tvWhatGoingOn: AppCompatTextView? = null
    var mWhatUpSendView: LinearLayout? = null

    /**
     * Set on ACTION_DOWN and ACTION_UP by both touch listeners; sendWhatsUpEventWithNormal uses
     * their difference to report a press or a click.
     */
    private var actionDownTime: Long = 0
    private var actionUpTime: Long = 0

    /**
     * Set by setModeType; a value of 4 selects the light-on-dark text colors in
     * changeWhatsUpNormalView and changeWhatsUpCountDownView.
     */
    private var modeType: Int = 0

    lateinit var mShutDownTextView: TextView

    /**
     * Drives the 150 ms repeat while a finger is held; created once in initView.
     */
    private var whatsUpCountHelper: WhatsUpCountHelper? = null

    /**
     * Server-clock time of this user's latest WhatsUp in the window, or 0 when none is active;
     * changeImWhatsUpState derives the remaining countdown from it.
     */
    var sendWhatsUpTime: Long = 0L
    /**
     * Server-clock time of the latest WhatsUp received from the other side, or 0 when none is in
     * the window.
     */
    var receiveWhatsUpLastTime = 0L
    /**
     * Null until dealCountDown or another handler first sets a state; sendWhatsUpEvent and the
     * count task do nothing while it is null.
     */
    var currentWhatsUpState: ImWhatsUpState? = null
    /**
     * The full window length: 2 × 60 × 60 × 1000 = 7,200,000 ms.
     */
    private val sendCountDownTime = 2 * 60 * 60 * 1000L
    /**
     * Remaining milliseconds handed to the next CountDownTimer; recomputed on each switch to
     * ISendState.
     */
    private var countDownTime = 2 * 60 * 60 * 1000L
    private var startCountDownTimer: CountDownTimer? = null

    /**
     * Last remaining time seen by onTick while in ISendState.
     */
    private var countDownTimeInDialog: Long? = null

    private var mCountDownDialog: WhatsUpCountDownDialog? = null

    private lateinit var mContext: Context

    var mPage: String = "PagePrivateLetterChat"
    /**
     * Conversation ID set by initData; the cache lookups, send path and message filtering all key
     * on it.
     */
    private var mTargetId: String? = null

    private var conversationType: Conversation.ConversationType = Conversation.ConversationType.PRIVATE
    private var whatUpType: WhatUpType = WhatUpType.PERPETUAL

    private var sendWhatsUpAnimation: WhatsUpSendAnimation? = null

    private var whatsUpIdeaContent: ConstraintLayout? = null
    /**
     * Set by initData only when the page is "PageStatusDetailFriend".
     */
    private var isFromIdeaPage = false //是否是来自想法页

    private var mReplyOtherDialog: WhatsUpReplyOtherDialog? = null

    /**
     * Sender name passed to the reply camera screen; initData sets it only for private chats, so
     * groups pass an empty string.
     */
    private var mReplyName: String? = null

    private var localTrackCallBack: WhatsUpLocalTrackCallBack? = null

    /**
     * Created in initRongReceiveListener; onPause and onResume detach and reattach it, and
     * onDestroy drops it so a later onResume does nothing.
     */
    private var mOnReceiveMessageWrapperListener: OnReceiveMessageWrapperListener? = null

    /**
     * All three constructors share initView, so the layout, dialogs, touch handling and message
     * listeners exist right after construction.
     */
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    /**
     * Runs on finger up. In ISendState a group chat that received a WhatsUp within two hours shows
     * the reply dialog instead of sending again; private chats send again. In IReceive a fresh
     * received WhatsUp also opens the reply dialog, while an expired one clears both times and
     * sends normally. A null state does nothing.
     */
    private fun sendWhatsUpEvent() {
        when (currentWhatsUpState) {
            ImWhatsUpState.ISendState -> {
                if (conversationType == Conversation.ConversationType.GROUP && withinTwoHours(receiveWhatsUpLastTime)) {
                    mReplyOtherDialog!!.show()
                } else {
                    sendWhatsUpEventWithNormal()
                }
            }

            ImWhatsUpState.NormalState -> {
                sendWhatsUpEventWithNormal()
            }

            ImWhatsUpState.IReceive -> {
                if (withinTwoHours(receiveWhatsUpLastTime)) {
                    mReplyOtherDialog!!.show()
                } else {
                    receiveWhatsUpLastTime = 0L
                    sendWhatsUpTime = 0L
                    sendWhatsUpEventWithNormal()
                }
            }

            else -> {

            }
        }
    }

    /**
     * Sends the WhatsUp with the accumulated tap count. For groups it gathers the cached
     * pending-reply user IDs and, when the group is cached, its name, the current user's nickname
     * and the group avatar serialized to JSON.
     */
    private fun sendWhatsUpMessage(count: Int) {
        var mentionUserId: Set<String>? = null
        var targetIserPicUrl:String? = null
        var targetIserName:String? = null
        var groupConversationAvatarUrl:String? = null
        if (conversationType ==  Conversation.ConversationType.GROUP) {
            mentionUserId = WhatsUpCaCheHelper.getPendingReplyUserIdSet(mTargetId!!)
            var groupInfo = GroupManagerService.getGroupConversationInfoByCache(mTargetId)
            if(groupInfo != null){
                targetIserName = groupInfo.groupName
                targetIserPicUrl = UserInfoServiceManager.nickName
                groupConversationAvatarUrl = groupInfo.avatar.toJson()
            }
        }
        val mentionUserIdArray = mentionUserId?.toTypedArray()
        // The seventh argument is true when the cached send time for this target lies outside the
        // two-hour window, that is, when this send opens a new window.
        zap.of<IChatService>("ChatService")!!.sendWhatsUpMessage(
            mTargetId!!,
            targetIserName,
            targetIserPicUrl,
            groupConversationAvatarUrl,
            conversationType,
            count,
            !withinTwoHours(WhatsUpCaCheHelper.getSendTime(mTargetId!!)),
            mentionUserIdArray,
            object : ICallback.ISendMessageCallback {
                override fun onAttached(message: Message?) {
                }

                override fun onSuccess(message: Message?) {
                    // The sent message is deleted locally by its ID right after success, and the
                    // state changes below run only while canSendMsg is true.
                    MessageProcessorUtils.deleteMessages(intArrayOf(message!!.messageId), false, message.conversationType, message.targetId, null)
                    if (canSendMsg) {
                        if (mTargetId != null) {
                            val mentionUserIds = mentionUserIdArray
                            // The server sync and the new send timestamp happen only for the first
                            // send of a window. A repeat press inside the window keeps the
                            // original time, so the countdown does not restart from two hours.
                            if (!withinTwoHours(WhatsUpCaCheHelper.getSendTime(mTargetId!!))) {
                                synServerWhatUpMsg(message)
                                sendWhatsUpTime = GlobalSettingService.getServiceTimeWhatsUp()
                                WhatsUpCaCheHelper.putSendTime(mTargetId!!, sendWhatsUpTime)
                            }
                            // Records who still owes a reply. A private chat stores just the other
                            // user. A group uses the mention set when it is non-empty, otherwise
                            // every cached member except the current user. For example, members
                            // {A, me, B} give {A, B}.
                            val mentionedMemberUserIds = HashSet<String>()
                            if (conversationType == Conversation.ConversationType.PRIVATE) {
                                mentionedMemberUserIds.add(mTargetId!!)
                            } else if (conversationType == Conversation.ConversationType.GROUP) {
                                if (mentionUserIds != null && mentionUserIds.isNotEmpty()) {
                                    mentionUserIds.forEach { userId -> mentionedMemberUserIds.add(userId) }
                                } else {
                                    val groupMembers = GroupConversationCacheManage.INSTANCE.members
                                    if (groupMembers != null) {
                                        val filteredMembers = groupMembers.filter { member -> member.userid != UserInfoServiceManager.userId }
                                        filteredMembers.forEach { member -> mentionedMemberUserIds.add(member.userid) }
                                    }
                                }
                            }
                            WhatsUpCaCheHelper.putPendingReplyUserIdSet(mTargetId!!, mentionedMemberUserIds)
                        }
                        // Entering ISendState starts the countdown from sendWhatsUpTime.
                        // onWhatsUpSend handles the posted event by re-reading the countdown when
                        // the target matches.
                        changeImWhatsUpState(ImWhatsUpState.ISendState)
                        EventBus.getDefault().post(WhatsUpSendEvent(mTargetId))
                    }
                }

                override fun onError(p0: Message?, errorCode: IMClient.ErrorCode?) {
                }
            })
    }

    /**
     * Reports a window-opening WhatsUp to the server. Groups send type 2 with user_ids as the
     * comma-joined member IDs other than the current user (members A, me, B give "A,B"; a null or
     * empty list gives an empty value); any other conversation sends type 1 with no user_ids.
     */
    fun synServerWhatUpMsg(msg: Message?) {
        val request: HashMap<String, Any> = HashMap()
        if (conversationType == Conversation.ConversationType.GROUP) {
            val people = GroupConversationCacheManage.INSTANCE.members
            var builder = ""
            if (!people.isNullOrEmpty()) {
                var isFirstMember = true
                for (member in people) {
                    if (member.userid != UserInfoServiceManager.userId) {
                        val userId = member.userid
                        builder += if (isFirstMember) {
                            isFirstMember = false
                            userId
                        } else {
                            ",$userId"
                        }
                    }
                }
                request["user_ids"] = builder
            } else {
                request["user_ids"] = builder
            }
            request["type"] = 2
        }else{
            request["type"] = 1
        }
        request["conversation_id"] = if(msg?.targetId!=null){ msg?.targetId!! }else{ "" }
        // A message without uId is reported as "UNKNOWN"; the server response is not acted on in
        // either callback.
        request["msg_id"] = msg?.uId ?: "UNKNOWN"
        MDLog.d(TAG, "ChatSendWhatsUpView synServerWhatUpMsg $request")
        NetworkManager.getRecordZgm(request, true, object : BaseObserver<String>() {
            override fun onSuccess(t: String?) {
            }

            override fun onFailure(failureMsg: String?) {
            }
        })
    }

    /**
     * Common send path. Pages "PageNow" and "PageSpaceDetailFriend", and the idea page, also log a
     * click through trackWhatsUpClick.
     */
    private fun sendWhatsUpEventWithNormal() {
        if (isFromIdeaPage || mPage == "PageNow" || mPage == "PageSpaceDetailFriend") {
            trackWhatsUpClick()
        }

        // On the idea page with sending disabled, the message still goes out but this returns
        // early, so the send time is not reset and no press or click is reported.
        if (isFromIdeaPage && !canSendMsg) {
            if(mTargetId!=null) {
                sendWhatsUpMessage(WhatsUpCaCheHelper.getSendCount(mTargetId!!))
            }
            return
        }
        // Drops an expired send time to 0 so a later switch to ISendState counts down the full two
        // hours instead of a negative remainder.
        if (!withinTwoHours(sendWhatsUpTime)) {
            sendWhatsUpTime = 0
        }

        if(mTargetId!= null){
            sendWhatsUpMessage(WhatsUpCaCheHelper.getSendCount(mTargetId!!))
        }

        /**
         * 按下超过 150ms 时按每 150ms 一次上报长按，否则上报点击
         */
        if((actionUpTime - actionDownTime) > 150){
            // Worked example: a 450 ms hold gives (450 / 150) = 3 press units; exactly 150 ms
            // counts as a click because the test is strictly greater.
            localTrackCallBack?.onWhatsUpPress(((actionUpTime-actionDownTime) / 150).toInt())
        }else{
            localTrackCallBack?.onWhatsUpClick()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView(context: Context) {
        mContext = context
        mRootView = inflate(context, R.layout.chat_what_up_panel, this)
        avBeforeCountdown = findViewById(R.id.av_before_countdown)
        avStartCountdown = findViewById(R.id.av_start_countdown)
        mWhatUpSendView = findViewById(R.id.what_up_right_content)
        mShutDownTextView = findViewById(R.id.txt_shut_down)
        sendWhatsUpAnimation = WhatsUpSendAnimation(mContext)

        whatsUpIdeaContent = findViewById(R.id.what_up_idea_content)
        ideaDetailAvBefore = findViewById(R.id.idea_detail_av_before)
        ideaDetailAfter = findViewById(R.id.idea_detail_av_after)
        tvWhatGoingOn = findViewById(R.id.tv_what_going_on)
        // Registers this view with xEventManager; onDestroy unregisters it.
        xEventManager.register(this)

        mCountDownDialog = WhatsUpCountDownDialog(mContext)
        mReplyOtherDialog = WhatsUpReplyOtherDialog(mContext)
        // Confirming the reply dialog opens the "single_shot" screen through the media service
        // with a request ID of "Space" plus the target, then sends a PHOTO typing status for the
        // target as a private conversation. Nothing happens when mTargetId is null.
        mReplyOtherDialog?.setConfirmCallback(object : ConfirmCallback {
            override fun confirm() {
                mTargetId?.let {
                    val jsonObject = JsonObject().also {
                        it.addProperty("messageId", "")
                        it.addProperty("isWhatsUp", true)
                    }

                    val mediaService = zap.of("MediaAbilityService") as IMediaAbilityService?

                    mediaService?.let { mService ->

                        val param = Bundle().also {
                            it.putString("requestId", "Space${mTargetId}")
                            it.putString("from", mReplyName ?: "")
                            it.putString("message_id", jsonObject.toString())
                        }
                        mService.startActivity("single_shot", param)
                    }
                    TypingStatusManager.getInstance().sendTypingStatus(
                        Conversation.ConversationType.PRIVATE,
                        mTargetId,
                        TypingType.PHOTO,
                    )
                }
            }
        })
        // Touch handling for the idea-page layout. It returns true for every event so the gesture
        // keeps delivering ACTION_UP or ACTION_CANCEL here. Down starts the repeating count, up
        // stops it and sends, and cancel stops it without sending.
        whatsUpIdeaContent?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    actionDownTime = System.currentTimeMillis()
                    sendWhatsUpAnimation?.actionDown()
                    handlerWhatUpSendAnimation()
                }

                MotionEvent.ACTION_UP -> {
                    actionUpTime = System.currentTimeMillis()
                    sendWhatsUpAnimation?.resetShowCount()
                    whatsUpCountHelper?.stopWhatsupCount()
                    sendWhatsUpEvent()
                }
                MotionEvent.ACTION_CANCEL -> {
                    sendWhatsUpAnimation?.resetShowCount()
                    whatsUpCountHelper?.stopWhatsupCount()
                }
            }
            return@setOnTouchListener true
        }
        // Loads the idea-page animations for the before-count and after-count looks; both the JSON
        // and its image folder paths come from LottiePathUtil.
        ideaDetailAfter?.setAnimation(LottiePathUtil.getAnimationPath("what_going_on/after_start_count/after_start_count.json"))
        ideaDetailAfter?.imageAssetsFolder = LottiePathUtil.getAnimationPath("what_going_on/after_start_count/images")
        ideaDetailAvBefore?.setAnimation(LottiePathUtil.getAnimationPath("what_going_on/before_no_count/before_no_count.json"))
        ideaDetailAvBefore?.imageAssetsFolder = LottiePathUtil.getAnimationPath("what_going_on/before_no_count/images")

        avStartCountdown?.setAnimation(LottiePathUtil.getAnimationPath("what_going_on/rc_countdown_progress.json"))
        avStartCountdown?.imageAssetsFolder = LottiePathUtil.getAnimationPath("what_going_on/images")
        avBeforeCountdown?.setAnimation(LottiePathUtil.getAnimationPath("rc_whatsup.json"))
        whatsUpCountHelper = WhatsUpCountHelper()

        // Touch handling for the standard panel. Before any action it consumes the event with a
        // toast when the cached group shows quited == 1. A private chat, or a group with no cached
        // info, passes straight through.
        mWhatUpSendView?.setOnTouchListener { v, event ->
            var groupConversationInfo = GroupManagerService.getGroupConversationInfoByCache(mTargetId)
            val groupQuited = groupConversationInfo != null && groupConversationInfo?.quited == 1
            if (groupQuited) {
                ToastUtils.show(context.getString(R.string.message_grouping_whatsup_toast_nomember))
                return@setOnTouchListener true
            }
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    actionDownTime = System.currentTimeMillis()
                    sendWhatsUpAnimation?.actionDown()
                    handlerWhatUpSendAnimation()
                }

                MotionEvent.ACTION_UP -> {
                    actionUpTime = System.currentTimeMillis()
                    sendWhatsUpAnimation?.resetShowCount()
                    ThreadUtils.runOnUiThread(Runnable {
                    })
                    whatsUpCountHelper?.stopWhatsupCount()
                    // On finger up in a group, sending needs at least two cached members; with
                    // fewer, the toast depends on whether the type is TEMPORARY. The count has
                    // already been stopped, so a blocked send leaves no timer running.
                    if (conversationType == Conversation.ConversationType.GROUP) {
                        val members = GroupConversationCacheManage.INSTANCE.members
                        if (members != null && members.size >= 2) {
                            var group = GroupManagerService.getGroupConversationInfoByCache(mTargetId)
                            if (group != null && group.quited == 1) {
                                ToastUtils.show(context.getString(R.string.message_grouping_whatsup_toast_nomember))
                                return@setOnTouchListener true
                            }
                        } else {
                            if (whatUpType == WhatUpType.TEMPORARY) {
                                ToastUtils.show(context.getString(R.string.alone_cannot_send_doing))
                            } else {
                                ToastUtils.show(context.getString(R.string.message_chat_toast_whatsup_unable))
                            }
                            return@setOnTouchListener true
                        }
                    }
                    sendWhatsUpEvent()
                }
                // Cancel resets the animation counter and stops counting but never sends, unlike
                // ACTION_UP.
                MotionEvent.ACTION_CANCEL -> {
                    sendWhatsUpAnimation?.resetShowCount()
                    if (whatsUpCountHelper != null) {
                        whatsUpCountHelper?.stopWhatsupCount()
                    }
                }
            }
            return@setOnTouchListener true
        }
        initRongReceiveListener()

    }

    /**
     * Starts the 150 ms repeating task. Each tick runs on the Timer thread, so the animation is
     * posted to the UI thread. It acts only in ISendState or NormalState, and skips group chats in
     * ISendState that received a WhatsUp within two hours, matching the dialog branch in
     * sendWhatsUpEvent.
     */
    private fun handlerWhatUpSendAnimation() {
        whatsUpCountHelper?.updateWhatsupCount {
            if (currentWhatsUpState == ImWhatsUpState.ISendState || currentWhatsUpState == ImWhatsUpState.NormalState) {
                if (currentWhatsUpState == ImWhatsUpState.ISendState && conversationType == Conversation.ConversationType.GROUP) {
                    if (withinTwoHours(receiveWhatsUpLastTime)) {
                        return@updateWhatsupCount
                    }
                }
                val runnable = fun() {
                    sendWhatsUpAnimation?.showAnimation(mWhatUpSendView!!, whatsUpIdeaContent!!, mPage)
                }
                ThreadUtils.runOnUiThread(runnable)
                // Inside an active window each tick adds one to the cached count (cached 5, three
                // ticks give 8). Outside it the cached count is overwritten by the helper's tick
                // count (three ticks give 1, 2, then 3). Either way Unity is told the new count
                // with press = true.
                if (withinTwoHours(sendWhatsUpTime)) {
                    var whatUpCount = WhatsUpCaCheHelper.getSendCount(mTargetId!!) + 1
                    WhatsUpCaCheHelper.putSendCount(mTargetId!!, whatUpCount )
                    chatShowDoWhatSendToUnity(whatUpCount, true)
                }else{
                    WhatsUpCaCheHelper.putSendCount(mTargetId!!, whatsUpCountHelper?.count?:1)
                    chatShowDoWhatSendToUnity(WhatsUpCaCheHelper.getSendCount(mTargetId!!), true)
                }
            }
        }
    }

    /**
     * When false, a successful send skips the state change and caching in onSuccess, and the idea
     * page takes the early return in sendWhatsUpEventWithNormal.
     */
    private var canSendMsg = true

    /**
     * Binds the view to one conversation and page, sets which layout is visible, then loads the
     * countdown state. It must be called before the touch listeners fire. Each call adds one more
     * invalid listener to WhatsUpGroupStatusManager.
     */
    fun initData(targetId: String, page: String , ct: Conversation.ConversationType, formType: WhatUpType, replyName: String) {
        mTargetId = targetId
        mPage = page
        conversationType = ct
        whatUpType = formType
        mReplyName = if (ct == Conversation.ConversationType.PRIVATE) {
            replyName
        } else {
            null
        }
        isFromIdeaPage = mPage == "PageStatusDetailFriend"

        //父页面来源设置
        when (page) {
            "PageNow" -> {
                whatsUpIdeaContent!!.visibility = View.GONE
                mWhatUpSendView!!.visibility = View.VISIBLE
                avBeforeCountdown?.setAnimation(LottiePathUtil.getAnimationPath("what_going_on/rc_whatsup_white.json"))

            }

            "PageStatusDetailFriend" -> {
                whatsUpIdeaContent!!.visibility = View.VISIBLE
                mWhatUpSendView!!.visibility = View.GONE
            }

            "PageSpaceDetailFriend" -> {
                whatsUpIdeaContent!!.visibility = View.VISIBLE
                mWhatUpSendView!!.visibility = View.GONE
            }

            else -> {
                whatsUpIdeaContent!!.visibility = View.GONE
                mWhatUpSendView!!.visibility = View.VISIBLE
            }
        }
        var whatsUpGroupStatusManager = WhatsUpGroupStatusManager.instance
        // When the group status manager reports expired targets, Unity is cleared for the first ID
        // in the list; an empty list is ignored.
        whatsUpGroupStatusManager.addInvalidListener(object : IWhatsUpInvalidListener {
            override fun whatsUpInvalid(targetIdList: java.util.ArrayList<String>) {
                if (targetIdList.isEmpty()) return
                val request = JSONObject().also {
                    it.put("uid", targetIdList[0])
                }
                UnityRequest.api().chatClearDoWhat(request)
            }
        })
        getChatCountDown(targetId)
    }


    /**
     * Restores the state for a target. Group chats return at once. When both cached times read -1
     * the server is asked; otherwise the cached times are aged against the two-hour window before
     * dealCountDown picks the state.
     */
    fun getChatCountDown(targetId: String) {
        if (conversationType == Conversation.ConversationType.GROUP) {
            return
        }

        val sendTime = WhatsUpCaCheHelper.getSendTime(targetId)
        MDLog.d(TAG, "ChatSendWhatsUpView getChatCountDown $sendTime targetId $targetId")
        val recvTime: Long = if (conversationType == Conversation.ConversationType.GROUP) {
            WhatsUpCaCheHelper.getLastReceiveTimeForGroup(targetId)
        } else {
            WhatsUpCaCheHelper.getReceiveTime(targetId)
        }

        if (sendTime == -1L && recvTime == -1L) {

            // Only one server request per target is in flight. A second view asking for the same
            // target is parked in WhatsUpRequestNetRestraint and returns; notifyCountDown in both
            // callbacks releases the waiters.
            val keyList = WhatsUpRequestNetRestraint.keyList
            if (keyList.contains(targetId)) {
                WhatsUpRequestNetRestraint.addView(targetId, this)
                return
            } else {
                keyList.add(targetId)
            }
            val request = HashMap<String, Any>()
            if (conversationType == Conversation.ConversationType.GROUP) {
                request["type"] = 2
            } else {
                request["type"] = 1
            }
            request["conversation_id"] = targetId
            MDLog.d(TAG, "ChatSendWhatsUpView getChatCountDown request $request whatUpType $whatUpType")
            // The second argument is true only for WhatUpType.PERPETUAL.
            NetworkManager.checkZgmTtl(request, getIsPerpetualType(whatUpType), object : BaseObserver<IMCountDownModel>() {
                override fun onSuccess(result: IMCountDownModel) {
                    dealCountDown(result.sendTime, result.recvTime)
                    MDLog.d(
                        TAG,
                        "ChatSendWhatsUpView getChatCountDown response onSuccess ${result.sendTime} result.recvTime ${result.recvTime}",
                    )
                    // The server times are cached before the pending-reply set is rebuilt. The set
                    // is rebuilt only when sendTime > 0: unReplyUserIds for groups, the target
                    // alone for private chats.
                    WhatsUpCaCheHelper.putSendTime(targetId, result.sendTime)
                    WhatsUpCaCheHelper.putReceiveTime(targetId, result.recvTime)
                    if (result.sendTime > 0) {
                        val mentionedMemberUserIds = HashSet<String>()
                        if (conversationType == Conversation.ConversationType.GROUP) {
                            result.unReplyUserIds?.forEach { member -> mentionedMemberUserIds.add(member) }
                        } else if (conversationType == Conversation.ConversationType.PRIVATE) {
                            mentionedMemberUserIds.add(targetId)
                        }
                        WhatsUpCaCheHelper.putPendingReplyUserIdSet(targetId, mentionedMemberUserIds)
                    }
                    WhatsUpRequestNetRestraint.notifyCountDown(targetId)
                }

                override fun onFailure(failureMsg: String) {
                    ToastUtils.show(failureMsg)
                    WhatsUpRequestNetRestraint.notifyCountDown(targetId)
                }
            })
        } else {
            // Cache path: a stale send time becomes 0. A fresh receive time also pushes the cached
            // receive count to Unity with press = false when it is positive, while a stale one
            // becomes 0.
            var finalSendTime = sendTime
            var finalRecvTime = recvTime
            if (!withinTwoHours(finalSendTime)) {
                finalSendTime = 0
            }

            if (withinTwoHours(finalRecvTime)) {
                if (conversationType == Conversation.ConversationType.GROUP) {
                    handlerGroupReceiveCount(targetId)
                } else {
                    val count = WhatsUpCaCheHelper.getReceiveCount(targetId)
                    if (count > 0) {
                        chatShowDoWhatSendToUnity(count, false)
                    }
                }

            } else {
                finalRecvTime = 0
            }
            dealCountDown(finalSendTime, finalRecvTime)
        }
    }

    private fun getIsPerpetualType(formType: WhatUpType): Boolean {
        return formType == WhatUpType.PERPETUAL
    }

    /**
     * Sets the state; only ISendState has side effects. Other states leave any running countdown
     * going, and its onFinish reads the state current at that moment.
     */
    private fun changeImWhatsUpState(state: ImWhatsUpState) {
        currentWhatsUpState = state
        when (state) {
            ImWhatsUpState.ISendState -> {
                if (sendWhatsUpTime > 0) {
                    // Remaining = 7,200,000 − (now − sent). Example: sent 30 minutes ago gives
                    // 7,200,000 − 1,800,000 = 5,400,000 ms, that is 90 minutes. Without a send
                    // time the full two hours is used.
                    countDownTime = sendCountDownTime - (GlobalSettingService.getServiceTimeWhatsUp() - sendWhatsUpTime)
                } else {
                    countDownTime =sendCountDownTime
                }
                startTimer()
            }
            ImWhatsUpState.NormalState -> {

            }

            ImWhatsUpState.IReceive -> {

            }
        }
    }

    /**
     * Picks the state from two server-clock times. Equal positive times, or differing positive
     * times, give ISendState (the latter also keeps the receive time). A send time alone gives
     * ISendState with the receive time cleared. A receive time alone gives IReceive with the send
     * time cleared. Neither gives NormalState. The first case leaves receiveWhatsUpLastTime
     * unchanged.
     */
    private fun dealCountDown(sendWhatsUpTimer: Long, receiveWhatsUpLastTimer: Long) {
        MDLog.d(TAG, "dealCountDown sendWhatsUpTime $sendWhatsUpTimer recvTime $receiveWhatsUpLastTimer")
        if (sendWhatsUpTimer > 0 && sendWhatsUpTimer == receiveWhatsUpLastTimer) {
            sendWhatsUpTime = sendWhatsUpTimer
            changeImWhatsUpState(ImWhatsUpState.ISendState)
        } else if (sendWhatsUpTimer > 0 && receiveWhatsUpLastTimer > 0 && sendWhatsUpTimer != receiveWhatsUpLastTimer) {
            sendWhatsUpTime = sendWhatsUpTimer
            receiveWhatsUpLastTime = receiveWhatsUpLastTimer
            changeImWhatsUpState(ImWhatsUpState.ISendState)
        } else if (sendWhatsUpTimer > 0) {
            sendWhatsUpTime = sendWhatsUpTimer
            receiveWhatsUpLastTime = 0
            changeImWhatsUpState(ImWhatsUpState.ISendState)
        } else if (receiveWhatsUpLastTimer > 0) {
            receiveWhatsUpLastTime = receiveWhatsUpLastTimer
            sendWhatsUpTime = 0
            changeImWhatsUpState(ImWhatsUpState.IReceive)
        } else {
            changeImWhatsUpState(ImWhatsUpState.NormalState)
        }
    }


    /**
     * The CountDownTimer is built through runOnUiThreadV2, so its callbacks run on the UI thread's
     * looper.
     */
    private fun startTimer() {
        runOnUiThreadV2{
            startCountDownTimer()
        }
    }

    private fun startCountDownTimer() {
        // Cancelling the previous timer keeps a single countdown per view. Android's
        // CountDownTimer finishes at once when the remaining time is zero or negative.
        startCountDownTimer?.cancel()
        MDLog.d(TAG, "startCountDownTimer countDownTime $countDownTime")
        startCountDownTimer = object : CountDownTimer(countDownTime, 1000) {
            // When a private chat finishes it returns to NormalState unless a received WhatsUp is
            // still within two hours. A group falls back to
            // IReceive while another member's WhatsUp is still within two hours.
            override fun onFinish() {
                if (conversationType == Conversation.ConversationType.PRIVATE) {
                    if (currentWhatsUpState == ImWhatsUpState.IReceive) {
                        if (receiveWhatsUpLastTime > 0 && withinTwoHours(receiveWhatsUpLastTime)) {
                            return
                        }
                        // Reached only when no received WhatsUp is still inside the window, so
                        // Unity's display is cleared before going Normal.
                        UnityRequest.api().chatClearDoWhat(JSONObject())
                    }
                    changeImWhatsUpState(ImWhatsUpState.NormalState)
                } else if (conversationType == Conversation.ConversationType.GROUP) {
                    if (receiveWhatsUpLastTime > 0 && withinTwoHours(receiveWhatsUpLastTime)) {
                        changeImWhatsUpState(ImWhatsUpState.IReceive)
                    } else {
                        changeImWhatsUpState(ImWhatsUpState.NormalState)
                    }
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Example: 5,400,000 ms left gives hours 1, minutes 30, seconds 0; the tick only
                // records the remainder and computes these parts while in ISendState.
                if (currentWhatsUpState == ImWhatsUpState.ISendState) {
                    countDownTimeInDialog = millisUntilFinished
                    val hours = millisUntilFinished / (1000 * 60 * 60)
                    val minutes = (millisUntilFinished - hours * 1000 * 60 * 60) / (1000 * 60)
                    val seconds = (millisUntilFinished - hours * 1000 * 60 * 60 - minutes * 1000 * 60) / (1000)
                }
            }
        }
        startCountDownTimer?.start()
    }

    private fun cancelTimer(){
        startCountDownTimer?.cancel()
    }

    /**
     * Tear-down: unregisters from xEventManager, resets the group timer tasks, cancels the
     * countdown and detaches both message listeners.
     */
    fun onDestroy() {
        xEventManager.unRegister(this)
        WhatsUpGroupStatusManager.instance.resetTimerTask()
        cancelTimer()
        //onMessageSendListener移除
        onMessageSendListener?.let { MessageProcessorUtils.removeOnMessageSendListener(it) }
        //OnReceiveMessageWrapperListener移除
        mOnReceiveMessageWrapperListener?.let { zap.of<IChatService>("ChatService")!!.removeOnReceiveMessageListener(it) }
        mOnReceiveMessageWrapperListener = null
    }

    fun onPause() {
        //OnReceiveMessageWrapperListener移除
        mOnReceiveMessageWrapperListener?.let { zap.of<IChatService>("ChatService")!!.removeOnReceiveMessageListener(it) }
    }

    fun onResume() {
        //OnReceiveMessageWrapperListener添加
        mOnReceiveMessageWrapperListener?.let { zap.of<IChatService>("ChatService")!!.addOnReceiveMessageListener(it) }
    }

    /**
     * Restarts a group status timer for each sender whose cached receive time is still within two
     * hours, then sends every cached per-sender count to Unity. Map values are read as Number so
     * both Int and Long entries work.
     */
    private fun handlerGroupReceiveCount(targetId: String) {
        val mapTime = WhatsUpCaCheHelper.getReceiveTimeForGroup(targetId)
        mapTime?.entries?.forEach { entry ->
            val key = entry.key
            val value = entry.value

            val recvTime: Long = (value as Number).toLong()
            if (withinTwoHours(recvTime)) {
                WhatsUpGroupStatusManager.instance.updateTimerTask(key, recvTime)
            }
        }
        val map = WhatsUpCaCheHelper.getReceiveCountForGroup(targetId)
        if (map != null && map.isNotEmpty()) {
            @Suppress("UNCHECKED_CAST")
            groupChatShowWhatsUpToUnity(map as Map<String, Int>)
        }
    }

    /**
     * Example: count 3 with press true sends {"press":true,"count":3} to Unity.
     */
    private fun chatShowDoWhatSendToUnity(count: Int, press: Boolean = false) {
        val request = JSONObject().also {
            it.put("press", press)
            it.put("count", count)
        }
        UnityRequest.api().chatShowDoWhat(request)
    }

    /**
     * Example: {"a":2,"b":1} becomes [{"uid":"a","count":2},{"uid":"b","count":1}].
     */
    private fun groupChatShowWhatsUpToUnity(map: Map<String, Int>) {
        val request= JSONArray()
        map.entries.forEach{ entry ->
            JSONObject().also {
                it.put("uid", entry.key)
                it.put("count", entry.value)
                request.put(it)
            }
        }
        UnityRequest.api().groupChatShowWhatsUp(request)
    }

    /**
     * Treats this user's own outgoing image or video in this conversation as a reply when its
     * expansion marks it as camera-shot (photoSource equal to FROM_CAMERA_SHOOTING) and a reply
     * (sendType equal to MESSAGE_TYPE_REPLY). It then runs the same handling as a
     * SendWhatsUpImageEvent.
     */
    private fun onMediaMessageSend(message: Message) {
        if (message.targetId == mTargetId &&
            message.senderUserId == UserInfoServiceManager.userId
        ) {
            if ((message.content is ImageMessage || message.content is SightMessage) && message.expansion != null) {
                val photoSource = message.expansion!![SEND_PHOTO_SOURCE]
                if (photoSource != null && photoSource.toInt() == FROM_CAMERA_SHOOTING) {
                    val sendType = message.expansion!![SEND_TYPE_KEY]
                    if (sendType != null && sendType.toInt() == MESSAGE_TYPE_REPLY) {
                        MDLog.d(
                            TAG,
                            "onMediaMessageSend currentWhatsUpState $currentWhatsUpState receiveWhatsUpLastTime $receiveWhatsUpLastTime",
                        )
                        onSelectedPictureEvent(SendWhatsUpImageEvent())
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedPictureEvent(event: SendWhatsUpImageEvent) {
        MDLog.d(TAG, "onSelectedPictureEvent currentWhatsUpState $currentWhatsUpState receiveWhatsUpLastTime $receiveWhatsUpLastTime")
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            if (currentWhatsUpState == ImWhatsUpState.IReceive) {
                sendWhatsUpTime = 0
                mTargetId?.let {
                    WhatsUpCaCheHelper.putReceiveTime(mTargetId!!, 0L)
                    WhatsUpCaCheHelper.putReceiveCount(mTargetId!!, 0)
                    WhatsUpStatusManager.instance.invalidCallback(mTargetId!!)
                    val request = JSONObject()
                    UnityRequest.api().chatClearDoWhat(request)
                }

                changeImWhatsUpState(ImWhatsUpState.NormalState)
            }
        } else if (conversationType == Conversation.ConversationType.GROUP) {
            // In a group, ISendState stays in place with only the receive time forgotten; IReceive
            // drops to NormalState.
            if (currentWhatsUpState == ImWhatsUpState.ISendState) {
                receiveWhatsUpLastTime = 0
            } else if (currentWhatsUpState == ImWhatsUpState.IReceive) {
                sendWhatsUpTime = 0
                changeImWhatsUpState(ImWhatsUpState.NormalState)
            }
            mTargetId?.let {
                WhatsUpCaCheHelper.clearReceiveTimeForGroup(mTargetId!!)
                WhatsUpCaCheHelper.clearReceiveCountForGroup(mTargetId!!)
                var request = JSONObject()
                UnityRequest.api().chatClearDoWhat(request)
                WhatsUpGroupStatusManager.instance.resetTimerTask()
                WhatsUpStatusManager.instance.invalidCallback(mTargetId!!)
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWhatsUpSend(event: WhatsUpSendEvent) {
        mTargetId?.let {
            if (event.targetId == it) {
                getChatCountDown(it)
            }
        }
    }

    /**
     * Repeats a task every 150 ms on a java.util.Timer thread; count is incremented before each
     * run, so the first run, which has no delay, sees 1.
     */
    class WhatsUpCountHelper {
        // 计数用的变量
        var count: Int = 0

        // 计数器对象
        var timer: Timer? = null

        fun updateWhatsupCount(task: () -> Unit) {
            timer = Timer()
            val timerTask = object : TimerTask() {
                override fun run() {
                    count++
                    task.invoke()
                }
            }
            timer?.schedule(timerTask, 0, 150)
        }

        /**
         * Resets the count to 0 and cancels the timer, so the next press counts from 1 again.
         */
        fun stopWhatsupCount() {
            count = 0
            timer?.cancel()
            timer = null
        }
    }

    fun setModeType(modeType: Int) {
        this.modeType = modeType
        changeWhatsUpNormalView()
    }

    /**
     * Idea and space-detail pages recolor and relabel tvWhatGoingOn; other pages only relabel
     * mShutDownTextView.
     */
    private fun changeWhatsUpNormalView() {
        if (isFromIdeaPage || mPage == "PageSpaceDetailFriend") {
            if (this.modeType == 4) {
                tvWhatGoingOn!!.setTextColor(mContext.getColor(R.color.white))
            } else {
                tvWhatGoingOn!!.setTextColor(mContext.getColor(R.color.black))
            }
            tvWhatGoingOn?.text = mContext.getText(R.string.global_message_chat_whatsup)
        } else {
            mShutDownTextView.text = mContext.getText(R.string.global_message_chat_whatsup)
        }
    }

    /**
     * Switches to the running-countdown look: on the idea page it swaps the two idea animations
     * and dims the label, elsewhere it swaps the before and start countdown animations.
     */
    private fun changeWhatsUpCountDownView() {
        if (isFromIdeaPage) {
            ideaDetailAvBefore!!.visibility = View.GONE
            ideaDetailAfter!!.visibility = View.VISIBLE
            if (this.modeType == 4) {
                tvWhatGoingOn!!.setTextColor(ContextCompat.getColor(mShutDownTextView.context, R.color.color_white_80))
            } else {
                tvWhatGoingOn!!.setTextColor(ContextCompat.getColor(mShutDownTextView.context, R.color.color_0b0b0b_40))
            }
            tvWhatGoingOn!!.setBackgroundResource(0)
        } else {
            avBeforeCountdown!!.visibility = View.GONE
            avStartCountdown!!.visibility = View.VISIBLE
        }
    }

    fun setLocalTrackCallBack(trackCallBack: WhatsUpLocalTrackCallBack){
        this.localTrackCallBack = trackCallBack
    }

    /**
     * 追踪疯狂发送类
     */
    private fun trackWhatsUpClick() {
        // The ID key is "friend_id" on the idea page and "author_id" elsewhere.
        val localTrack = LocalTrack.Builder()
            .addParams("page", mPage)
            .addParams("card", "say_hi_card")
            .addParams(if (isFromIdeaPage) "friend_id" else "author_id", mTargetId)
            .build()
        LocalTrack.clickWidget(localTrack)
    }

    /**
     * Each mode sets the panel background, the label color and a mode-specific WhatsUp animation,
     * then restarts both countdown animations. This replaces the white animation that initData
     * sets for "PageNow".
     */
    override fun applyTheme(mode: Mode) {
        when (mode) {
            Mode.DARK -> {
                mWhatUpSendView?.setBackgroundResource(R.drawable.chat_quick_replay_item_bg_night)
                mShutDownTextView.setTextColor(ContextCompat.getColor(mContext, R.color.content_1_inverse_p100))
                avBeforeCountdown?.setAnimation(LottiePathUtil.getAnimationPath("rc_whatsup_night.json"))
                avStartCountdown?.playAnimation()
                avBeforeCountdown?.playAnimation()
            }

            Mode.LIGHT -> {
                mWhatUpSendView?.setBackgroundResource(R.drawable.chat_quick_replay_item_bg)
                mShutDownTextView.setTextColor(ContextCompat.getColor(mContext, R.color.content_1_p100))
                avBeforeCountdown?.setAnimation(LottiePathUtil.getAnimationPath("rc_whatsup.json"))
                avStartCountdown?.playAnimation()
                avBeforeCountdown?.playAnimation()
            }
        }
    }

    private var onMessageSendListener: OnMessageSendListener? = null

    /**
     * Called once from initView. The send listener feeds onMediaMessageSend and stays registered
     * until onDestroy; the receive listener is attached here and then toggled by onPause and
     * onResume.
     */
    private fun initRongReceiveListener() {
        mOnReceiveMessageWrapperListener = OnReceiveMessageWrapperListener()
        onMessageSendListener =
            object : OnMessageSendListener {
                override fun onMessageSend(message: Message) {
                    onMediaMessageSend(message)
                }
            }
        onMessageSendListener?.let {
            MessageProcessorUtils.addOnMessageSendListener(it)
        }
        zap.of<IChatService>("ChatService")!!.addOnReceiveMessageListener(mOnReceiveMessageWrapperListener!!)
    }

    fun setCanSendMsg(canSendMsg: Boolean) {
        this.canSendMsg = canSendMsg
    }

    /**
     * Copies only the state and target; send and receive times, page and conversation type keep
     * this view's own values.
     */
    fun copyData(sendWhatsUpView: ChatSendWhatsUpView ) {
        this.currentWhatsUpState = sendWhatsUpView.currentWhatsUpState
        this.mTargetId = sendWhatsUpView.mTargetId
    }

    inner class OnReceiveMessageWrapperListener : IMClient.OnReceiveMessageWrapperListener() {
        /**
         * Always returns true. Target IDs containing "_" and messages for other conversations are
         * skipped. Camera-shot reply media matters only while in ISendState; messages whose
         * objectName ends in "WhatsUp" record the received nudge.
         */
        override fun onReceived(message: Message?, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
            message?.let {
                if(it.targetId.contains("_")){
                    return true
                }

                if (it.targetId == mTargetId) {
                    if (it.content is ImageMessage || it.content is SightMessage) {
                        if (message.expansion != null) {
                            // Media without a photo source or send type, or with a non-numeric one,
                            // is ignored.
                            if (message.expansion!![SEND_PHOTO_SOURCE] == null) return true
                            if (message.expansion!![SEND_PHOTO_SOURCE]!!.toIntOrNull() == FROM_CAMERA_SHOOTING) {
                                if (message.expansion!![SEND_TYPE_KEY] == null) return true
                                if (message.expansion!![SEND_TYPE_KEY]!!.toIntOrNull() == MESSAGE_TYPE_REPLY &&
                                    currentWhatsUpState == ImWhatsUpState.ISendState) {
                                    if (conversationType == Conversation.ConversationType.PRIVATE) {
                                        sendWhatsUpTime = 0
                                        mTargetId?.let { targetId ->
                                            val senderUserId = message.senderUserId
                                            // The state changes only when
                                            // WhatsUpCaCheHelper.receiveReply reports true for
                                            // this sender.
                                            if (WhatsUpCaCheHelper.receiveReply(targetId, senderUserId)) {
                                                changeImWhatsUpState(ImWhatsUpState.NormalState)
                                            }
                                        }
                                    } else if (conversationType == Conversation.ConversationType.GROUP) {
                                        mTargetId?.let { targetId ->
                                            val senderUserId = message.senderUserId
                                            if (WhatsUpCaCheHelper.receiveReply(targetId, senderUserId)) {
                                                // When a group reply settles this user's send but
                                                // another member's WhatsUp is still recorded, the
                                                // view moves to IReceive and copies the receive time
                                                // into sendWhatsUpTime; otherwise it returns to
                                                // NormalState.
                                                if (receiveWhatsUpLastTime > 0) {
                                                    sendWhatsUpTime = receiveWhatsUpLastTime
                                                    changeImWhatsUpState(ImWhatsUpState.IReceive)
                                                } else {
                                                    sendWhatsUpTime = 0
                                                    changeImWhatsUpState(ImWhatsUpState.NormalState)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else if (it.objectName.endsWith("WhatsUp")) {
                        // A private WhatsUp always moves the view to IReceive. The receive time is
                        // replaced only when the chat service approves a reset, and the count is
                        // cached only when it is positive.
                        if (conversationType == Conversation.ConversationType.PRIVATE) {
                            sendWhatsUpTime = 0
                            mTargetId?.let { targetId ->
                                val service = zap.of("ChatService") as IChatService?
                                val success = service!= null && service.isResetWhatUpReceiveTime(message)
                                if (success) {
                                    receiveWhatsUpLastTime = message.sentTime
                                    WhatsUpCaCheHelper.putReceiveTime(targetId, message.sentTime)
                                    WhatsUpGroupStatusManager.instance.updateTimerTask(message.senderUserId, message.sentTime)
                                }
                                val service1 = zap.of("ChatService") as IChatService?
                                val whatUpReceiveCount = service1?.getWhatUpReceiveCount(message)?:0
                                if (whatUpReceiveCount>0) {
                                    WhatsUpCaCheHelper.putReceiveCount(targetId, whatUpReceiveCount)
                                }
                            }
                            changeImWhatsUpState(ImWhatsUpState.IReceive)
                        } else if (conversationType == Conversation.ConversationType.GROUP) {
                            mTargetId?.let { targetId ->
                                val service = zap.of("ChatService") as IChatService?
                                val success = service!= null && service.isResetWhatUpReceiveTime(message)
                                if (success) {
                                    WhatsUpCaCheHelper.putReceiveTimeForGroup(targetId, message.senderUserId, message.sentTime)
                                    // In a group, a fresh WhatsUp while in ISendState only records
                                    // the receive time so the countdown continues. In other states
                                    // it also clears the send time and switches to IReceive. The
                                    // per-sender count is cached whenever the service is
                                    // available.
                                    if (currentWhatsUpState == ImWhatsUpState.ISendState) {
                                        receiveWhatsUpLastTime = message.sentTime
                                    } else {
                                        receiveWhatsUpLastTime = message.sentTime
                                        sendWhatsUpTime = 0

                                        changeImWhatsUpState(ImWhatsUpState.IReceive)
                                    }
                                }

                                val service1 = zap.of("ChatService") as IChatService?
                                if (service1 != null) {
                                    val whatUpReceiveCount = service1.getWhatUpReceiveCount(message)
                                    WhatsUpCaCheHelper.putReceiveCountForGroup(targetId, message.senderUserId, whatUpReceiveCount)
                                }
                            }
                        }
                    }
                }
            }
            return true
        }
    }


    companion object {
        /**
         * Expansion value marking media as camera-shot; compared with the SEND_PHOTO_SOURCE entry.
         */
        const val FROM_CAMERA_SHOOTING = 1

        const val SEND_TYPE_KEY = "sendType"

        /**
         * Expansion value marking media as a reply; compared with the SEND_TYPE_KEY entry.
         */
        const val MESSAGE_TYPE_REPLY: Int = 4
        const val SEND_PHOTO_SOURCE = "photoSource"

        /**
         * True when less than 7,200,000 ms separate the server clock from the given time. Example:
         * now 10,000,000 and sent 5,000,000 give 5,000,000, so true. A time in the future gives a
         * negative gap and is also true.
         */
        fun withinTwoHours(sendTimers: Long): Boolean {
            val sendTime = sendTimers
            val currentTime = GlobalSettingService.getServiceTimeWhatsUp()
            val twoHoursMillis: Long = 2 * 60 * 60 * 1000
            return (currentTime - sendTime) < twoHoursMillis
        }
    }
}
