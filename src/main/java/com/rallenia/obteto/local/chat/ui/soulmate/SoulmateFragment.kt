/*
 * Runs a chat screen for one fixed AI companion conversation, with a message list under a 3D scene
 * area whose height is animated when the keyboard opens or closes. When the view is created it
 * binds the conversation, registers with ChatServiceManager, EventBus, the message interceptor
 * list and the scene processor manager, and starts collecting several SoulmateViewModel flows;
 * onDestroyView removes each of those registrations. Outgoing messages to the fixed target are
 * tagged by interceptOnSendMessage and given a JSON report of the user's profile, built by the
 * same buildReportJson that feeds the startup and DNA-result notifications. The character's mood
 * in the scene follows the last message and loading events, and a DNA button in the top bar plays
 * a Lottie clip driven by a status flow.
 */
package com.rallenia.obteto.local.chat.ui.soulmate

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.OnKeyboardListener
import com.md.im.MDLog
import com.md.im.eh.proto.ObtetoImExt
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.md.message.TextMessage
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.common.chat.MessageInterceptor
import com.rallenia.obteto.common.chat.MessageInterceptorObjWrapper
import com.rallenia.obteto.common.chat.event.MessageEventListener
import com.rallenia.obteto.common.utils.AppLanguageUtil
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.SpUtil
import com.rallenia.obteto.common.utils.hideKeyboard
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.widget.CustomSizeImageSpan
import com.rallenia.obteto.extend.dpToPx
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.extend.toBitmap
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.bean.UserStatusUpdate
import com.rallenia.obteto.local.chat.databinding.FragmentSoulmateBinding
import com.rallenia.obteto.local.chat.databinding.SoulmateTopDnaAniBinding
import com.rallenia.obteto.local.chat.entity.ConsentMessage
import com.rallenia.obteto.local.chat.entity.EchoMessage
import com.rallenia.obteto.local.chat.entity.QuickMessage
import com.rallenia.obteto.local.chat.entity.SafeHelpMessage
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.event.LoadingMessageEvent
import com.rallenia.obteto.local.chat.imhelpernew.receive.SoulmateInterceptor
import com.rallenia.obteto.local.chat.imhepler.MessageInterceptorWrapper
import com.rallenia.obteto.local.chat.ui.fragment.BaseSimpleMessageFragment
import com.rallenia.obteto.local.chat.ui.soulmate.viewmodel.SoulmateViewModel
import com.rallenia.obteto.local.service.scene.ISceneUpdateProcessor
import com.rallenia.obteto.local.service.scene.sceneProcessorManager
import com.rallenia.obteto.local.u3d.scene.SceneManagerV2
import com.rallenia.obteto.local.utils.SoundVibratorUtils
import com.rallenia.obteto.local.widget.recyclerview.SmartRefreshLayout

import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import utils.SoulmateTrack
import utils.UserInfoServiceManager
import utils.myInfo

import zap.ZapTicket
import zap.unity.UnityRequest

class SoulmateFragment : BaseSimpleMessageFragment(), OnKeyboardListener, MessageInterceptor {
    companion object {
        const val TAG = "SoulmateFragment"
        /**
         * These rates split the available height between the scene spacer and the list: 20/80
         * without the keyboard and 30/70 with it. Only the scene share is applied, through vSpace;
         * the list share is only logged.
         */
        const val MESSAGE_LIST_RATE = 0.8f
        const val UNITY_RATE = 0.2f
        const val MESSAGE_WITH_KEYBOARD_LIST_RATE = 0.7f
        const val UNITY_WITH_KEYBOARD_RATE = 0.3f
        /**
         * Key under which uiProcessor is registered in initUnity and unregistered in
         * onDestroyView, so both calls must use this same name.
         */
        const val UNITY_SCENE_NAME = "SoulmateScene"

        /**
         * 切换灵魂伴侣的心情
         * param：question  standby thinking matching welcome
         */
        const val MOOD_QUESTION = "question"
        const val MOOD_STANDBY = "standby"
        const val MOOD_THINKING = "thinking"
        const val MOOD_MATCHING = "matching"
        const val MOOD_WELCOME = "welcome"
        /**
         * Sends the mood and loop flag as JSON to the scene API with no callback; in this file
         * standby and thinking loop, while question plays once.
         */
        fun changeSoulmateMood(mood: String, isLoop: Boolean) {
            val request = JSONObject().put("mood", mood).put("isLoop", isLoop)
            UnityRequest.api().changeSoulmateMood(request, null)
        }
    }

    /**
     * Lazy, so the first access inflates the layout; onCreateView returns this root, and every
     * later access reuses the same views.
     */
    private val viewBind: FragmentSoulmateBinding by lazy {
        FragmentSoulmateBinding.inflate(layoutInflater)
    }


    /**
     * Assigned in onViewCreated; later calls that use !! on it, such as those in initDNAView, must
     * run after that assignment.
     */
    private var soulmateViewModel: SoulmateViewModel? = null

    /**
     * Null only when the fragment has no arguments, otherwise defaults to 2; values 1 and 3 change
     * the report JSON and notify code, and any other value is reported as 2.
     */
    private var bussinessType: Int? = null

    private var bussinessData: String? = null

    /** 数字人的container id */
    private var containerId: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        bussinessData = arguments?.getString("businessData")
        bussinessType = arguments?.getInt("businessType", 2)
        // An empty Bundle stands in when there are no arguments, so tracking always gets a
        // non-null bundle.
        SoulmateTrack.initSoulmateAIChat(arguments ?: Bundle())

        // Guard against registering twice when the view is recreated, since greenrobot EventBus
        // throws on a duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return viewBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        soulmateViewModel = ViewModelProvider(this)[SoulmateViewModel::class.java]
        ChatServiceManager.getInstance().addMessageEventListener(messageEventListener)
        // 监听新消息接收事件
        ChatServiceManager.getInstance().addOnReceiveMessageListener(onReceiveListener)
        // Binds the base fragment to the fixed private conversation; the same id is used below as
        // target and sender for the local hint messages and mood checks.
        bindConversation("8krolRjjgqOHW5c", Conversation.ConversationType.PRIVATE, arguments)
        // The input view is only set up while the fragment is attached to an activity.
        activity?.also { context ->
            viewBind.inputSoulmate.init(
                context,
                soulmateViewModel!!,
                "8krolRjjgqOHW5c",
                Conversation.ConversationType.PRIVATE,
                this
            )
        }
        viewBind.inputSoulmate.onKeyboardListener = this
        viewBind.stSoulmateBar.init(this, soulmateViewModel!!)
        viewBind.stSoulmateBar.setLeftClick {
            activity?.finish()
        }
        viewBind.stSoulmateBar.setCenterText(getStrRes("global_world_cupid_name"))
        // Must come after the view model is assigned above, because initDNAView dereferences it
        // with !!.
        initDNAView()

        // Offsets the content below the top bar by changing the existing params object in place.
        val layoutParams = viewBind.rlContent.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin =
            resources.getDimensionPixelSize(com.rallenia.obteto.local.chat.R.dimen.top_bar_margin_top)

        // Posted so it runs after the first layout, when the bar and input view have measured
        // heights for calculateAvailableHeight; it also jumps the list to the newest message.
        viewBind.rcRefresh.post {
            mListView.scrollToPosition(mAdapter.getItemCount() - 1)
            calculateViewHeightOnInputChange(false, 0)
        }

        viewBind.chatGesture.setOnDragStatusChangListener {
            MDLog.d(TAG, "onDragStatusChang: isDown = $it")
        }
        // Only hides the keyboard when onKeyboardChange last reported it as shown.
        viewBind.chatGesture.setOnCloseKeyboardListener {
            MDLog.d(TAG, "onCloseKeyboard $isShowKeyBoard")
            if (isShowKeyBoard) hideKeyboard()
        }

        viewBind.rcMessageList.isVerticalFadingEdgeEnabled = true
        // Fades the list edges over 24dp, with the same 24dp as the bottom offset.
        viewBind.rcMessageList.setFadingEdgeLength(24.dpToPx)
        viewBind.rcMessageList.bottomOffset = 24.dpToPx
        // The same listener instance is removed in onDestroyView.
        viewBind.rcMessageList.addOnScrollListener(mScrollListener)

        viewBind.chatGesture.bindChatConversation(
            Conversation.ConversationType.PRIVATE, viewBind.inputSoulmate, viewBind.rlContent
        )
        // Sends the startup notification with the report JSON, then registers the scene processor.
        initData()
        //  消息拦截
        MessageInterceptorWrapper.addInterceptor(this)
        soulmateViewModel?.soulmateMatchLoading?.run {
            lifecycleScope.launch {
                asSharedFlow().collect { }
            }
        }
        // Hint code 0 adds the searching text; code 1 adds the daily-limit text formatted with
        // matchLimit, or 3 when no time model exists. Other codes are ignored.
        soulmateViewModel?.soulmateFindFriendHint?.run {
            lifecycleScope.launch {
                asSharedFlow().collect {
                    when (it) {
                        0 -> addSingleTextMessage(getStrRes("cupid_chat_page_message_server_searching"))

                        1 -> {
                            var s = getStrRes("cupid_chat_page_oneday_max_chance")
                            s = String.format(
                                s, soulmateViewModel?.timeModel?.matchLimit ?: 3
                            )
                            addSingleTextMessage(s)
                        }
                    }
                }
            }
        }
        soulmateViewModel?.getSoulmateTimes()

        // Each matching-enter value is passed to the input view; the request on the last line of
        // this method starts that flow.
        soulmateViewModel?.soulmateMatchingEnterFlow?.run {
            lifecycleScope.launch {
                asSharedFlow().collect {
                    viewBind.inputSoulmate.setSoulmateMatchingEnterBeanValue(it)
                }
            }
        }

        soulmateViewModel?.soulmateMatchingEnter()
    }

    /**
     * Shows a local message as if it were received from the fixed target, with both timestamps set
     * to now, and inserts it without sending it. Does nothing when the message view model is null.
     */
    private fun addSingleTextMessage(content: String) {
        //插入一条假消息
        mMessageViewModel?.run {
            val textMessage = Message.obtain(
                "8krolRjjgqOHW5c", Conversation.ConversationType.PRIVATE, TextMessage.obtain(content)
            )
            textMessage.messageDirection = Message.MessageDirection.RECEIVE
            textMessage.senderUserId = "8krolRjjgqOHW5c"
            textMessage.receivedTime = System.currentTimeMillis()
            textMessage.sentTime = System.currentTimeMillis()
            insertMessage(mapUIMessage(textMessage))
        }
    }

    override val refreshLayout: SmartRefreshLayout
        get() = viewBind.rcRefresh

    override val mListView: RecyclerView
        get() = viewBind.rcMessageList

    /**
     * Forwards each scroll offset to the message view model.
     */
    private val mScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mMessageViewModel?.onScrolled(recyclerView, dx, dy)
            }
        }

    /**
     * Kept as fields so the exact instances added in onViewCreated can be removed in
     * onDestroyView.
     */
    private val messageEventListener: MessageEventListener = SoulmateMessageEventListener()

    private val onReceiveListener = SoulmateOnReceiveListener()

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        mListView.removeOnScrollListener(mScrollListener)
        soulmateViewModel?.onDestroy()
        ChatServiceManager.getInstance().removeMessageEventListener(messageEventListener)
        // Teardown sends notify code 4, with no report JSON.
        SoulmateInterceptor.sendSoulmateNotify(4)
        ChatServiceManager.getInstance().removeOnReceiveMessageListener(onReceiveListener)
        MessageInterceptorWrapper.removeInterceptor(this)

        viewBind.inputSoulmate.unRegister()
        sceneProcessorManager.unregisterProcessor(UNITY_SCENE_NAME, uiProcessor)
    }

    private fun initData() {
        reportDNANotify()
        initUnity()
    }

    private fun initUnity() {
        sceneProcessorManager.registerProcessor(UNITY_SCENE_NAME, uiProcessor)
    }

    /**
     * Type 1 or 3 is sent as its own code; null or any other value is sent as 2, so for example
     * businessType 5 reports code 2.
     */
    private fun reportDNANotify() {
        val reportJsonString = buildReportJson(null)
        if (bussinessType != null && bussinessType == 1) {
            SoulmateInterceptor.sendSoulmateNotify(bussinessType!!, reportJsonString)
        } else if (bussinessType != null && bussinessType == 3) {
            SoulmateInterceptor.sendSoulmateNotify(bussinessType!!, reportJsonString)
        } else {
            SoulmateInterceptor.sendSoulmateNotify(2, reportJsonString)
        }
    }

    /**
     * Answers every scene event with an empty JSON success and ignores the event name, type and
     * arguments.
     */
    private val uiProcessor = ISceneUpdateProcessor { eventName, eventType, args, resolver ->
        resolver.success(JSONObject())
    }

    /**
     * Starts from the given object or a new one. Type 1 adds the business data under "question".
     * Type 3 uses the business data parsed as JSON as the base and keeps only notSendToAi from the
     * given object. The profile fields are then added. For example, type 3 with data {"a":1} and
     * input {"notSendToAi":true,"x":2} yields {"a":1,"notSendToAi":true,...profile}, and x is
     * dropped.
     */
    private fun buildReportJson(jsonObject: JSONObject?): String {
        var reportJson: JSONObject? = jsonObject ?: JSONObject()
        if (bussinessType != null) {
            when (bussinessType) {
                1 -> reportJson?.put("question", bussinessData)
                3 -> {
                    reportJson = if (bussinessData != null) {
                        // JSONObject throws JSONException if the business data is not valid JSON.
                        // With no incoming object the value is null, and putting null leaves the
                        // key out.
                        JSONObject(bussinessData!!).put(
                            "notSendToAi", jsonObject?.optBoolean("notSendToAi", false)
                        )
                    } else {
                        null
                    }
                }
            }
        }
        reportJson?.put("selfUid", UserInfoServiceManager.getUserId())
        reportJson?.put("selfUsername", UserInfoServiceManager.getNickName())
        reportJson?.put(
            "appLanguage", AppLanguageUtil.getCurLangTagByServer(MainApp.instance)
        )
        reportJson?.put("selfAge", UserInfoServiceManager.getAge())
        reportJson?.put("selfGender", UserInfoServiceManager.getGender())
        reportJson?.put("selfCountry", UserInfoServiceManager.getArea())
        reportJson?.put("appTimeZone", UserInfoServiceManager.getTimeZone())

        return reportJson.toString()
    }

    /**
     * Shared between calls so a new height animation can cancel the one in progress.
     */
    var animator: ValueAnimator? = null
    private var isAnimationRunning = false
    private var isShowKeyBoard = false
    private fun animationToTargetHeight(
        startHeight: Int, targetHeight: Int, duration: Long = 500L
    ) {
        // Equal heights start no animation, so repeated layout calls with the same keyboard state
        // cost nothing.
        if (startHeight == targetHeight) return
        if (isAnimationRunning) {
            animator?.cancel()
            animator?.removeAllUpdateListeners()
        }

        animator = ValueAnimator.ofInt(startHeight, targetHeight)
        // Each animated value is applied to vSpace 50ms later through postDelayed, so the height
        // lags the animator by that delay.
        animator?.addUpdateListener { valueAnimator ->
            val params = viewBind.vSpace.layoutParams
                ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            viewBind.vSpace.postDelayed({
                params.height = valueAnimator.animatedValue as Int
                viewBind.vSpace.layoutParams = params
            }, 50L)
        }
        animator?.duration = duration
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                isAnimationRunning = true
            }

            override fun onAnimationEnd(animation: Animator) {
                isAnimationRunning = false
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator?.start()
    }

    /**
     * Takes the longer screen side, so the same height is used whatever the orientation.
     */
    private fun getScreenHeight(): Int {
        val screenHeight = ScreenUtils.getScreenHeight(MainApp.instance)
        val screenWidth = ScreenUtils.getScreenWidth(MainApp.instance)
        return screenHeight.coerceAtLeast(screenWidth)
    }

    /**
     * For example, with 1000px available and no keyboard the spacer target is 200px (list 800px);
     * with the keyboard up it is 300px (list 700px). The animation starts from the spacer's
     * current measured height.
     */
    private fun calculateViewHeightOnInputChange(isPopup: Boolean, keyboardHeight: Int) {
        val availableHeight = calculateAvailableHeight(keyboardHeight)
        val unityHeight =
            availableHeight * (if (isPopup) UNITY_WITH_KEYBOARD_RATE else UNITY_RATE)
        val messageListHeight =
            availableHeight * (if (isPopup) MESSAGE_WITH_KEYBOARD_LIST_RATE else MESSAGE_LIST_RATE)
        val currentUnityHeight = viewBind.vSpace.height
        animationToTargetHeight(currentUnityHeight, unityHeight.toInt())

        MDLog.d(
            TAG,
            "calculateInputHeight: unityHeight = $unityHeight ,messageListHeight = $messageListHeight ," + "availableHeight = $availableHeight" + "，inputViewHeight = ${viewBind.inputSoulmate.inputViewHeight()}"
        )
    }

    /**
     * For example, with a screen of 2400, status bar 80, top bar 150, input 200, keyboard 900 and
     * 70dp = 210px: 2400 - 430 - 900 + 210 = 1280.
     */
    private fun calculateAvailableHeight(keyboardHeight: Int): Int {
        val inputHeight: Int = 70.dpToPx
        return getScreenHeight() - (ImmersionBar.getStatusBarHeight(this) + viewBind.stSoulmateBar.height + viewBind.inputSoulmate.inputViewHeight()) - keyboardHeight + inputHeight
    }

    /**
     * After the base class updates the list, the mood follows the newest message.
     */
    override fun refreshList(it: List<UiMessage>) {
        super.refreshList(it)
        updateMoodByLastMsg(it.lastOrNull()?.message)
    }

    /**
     * 更新角色情绪
     */
    private fun updateMoodByLastMsg(message: Message?) {
        // An empty list sets a looping standby mood.
        if (message == null) {
            changeSoulmateMood(MOOD_STANDBY, true)
            return
        }
        // Only text messages from the fixed target change the mood; any other last message leaves
        // the current mood as it is.
        if (message.content !is TextMessage || !TextUtils.equals(
                message.senderUserId, "8krolRjjgqOHW5c"
            )
        ) return
        val responseText = (message.content as TextMessage).content!!
        val isLastChineseCharQuestion = isLastNonEmojiCharQuestionMark(responseText)
        MDLog.d(
            TAG,
            "updateMoodByLastMsg: responseText = $responseText isLastQuestion = ${isLastChineseCharQuestion}"
        )
        if (isLastChineseCharQuestion) {
            changeSoulmateMood(MOOD_QUESTION, false)
        } else {
            changeSoulmateMood(MOOD_STANDBY, true)
        }
    }

    /**
     * Removes characters in the Unicode So (other symbol) and Cn (unassigned) categories, then
     * checks for an ASCII or full-width question mark at the end. For example, "How are you?😊"
     * gives true, but "ok? " gives false because the trailing space is kept.
     */
    private fun isLastNonEmojiCharQuestionMark(text: String): Boolean {
        val barrier =
            text.replace("[\\p{So}\\p{Cn}]".toRegex(), "") // filter out emoji
        val last = barrier.lastOrNull()
        if (listOf('?', '？').contains(last)) return true
        return false
    }

    /**
     * 添加或移除loading消息时切换情绪
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addOrRemoveLoadingMessage(loadingMessageEvent: LoadingMessageEvent?) {
        if (loadingMessageEvent == null) return
        if (loadingMessageEvent.isAddOrRemove) changeSoulmateMood(MOOD_THINKING, true)
        else {
            updateMoodByLastMsg(mAdapter.data.lastOrNull()?.message)
        }
    }

    /**
     * 长按弹窗: 隐藏回复按钮, 可复制的soulmate消息显示复制按钮
     */
    override fun setPopText(
        message: Message?, popView: View
    ) {
        // Error state is read from the fragment root view's tag. The reply button is always
        // hidden; the menu count is 2, or 3 when the copy entry is shown.
        val isError = view?.tag == -1
        itemCount = 2
        popView.findViewById<View>(com.rallenia.obteto.local.chat.R.id.reply_button).makeGone()
        if (showFirstAsCopy(message) && !isError) {
            itemCount = 3
            popView.findViewById<RelativeLayout>(com.rallenia.obteto.local.chat.R.id.first_button).visibility =
                View.VISIBLE
            popView.findViewById<ImageView>(com.rallenia.obteto.local.chat.R.id.first_image)
                .setBackgroundResource(com.rallenia.obteto.local.chat.R.drawable.white_pop_copy)
            popView.findViewById<TextView>(com.rallenia.obteto.local.chat.R.id.first_text)
                .setText(getString(com.rallenia.obteto.local.chat.R.string.global_content_gerenal_copy))
        } else {
            popView.findViewById<RelativeLayout>(com.rallenia.obteto.local.chat.R.id.first_button).visibility =
                View.GONE
        }
    }

    var itemCount: Int = 0


    /**
     * Because && binds tighter than ||, the type == 0 check applies only to QuickMessage. Echo
     * messages are copyable only when their inner type is 0, and consent, text and safe-help
     * messages are always copyable.
     */
    private fun showFirstAsCopy(message: Message?): Boolean {
        return if (message?.content is EchoMessage) {
            ((message.content as EchoMessage).message?.type == 0)
        } else {
            message?.content is ConsentMessage || message?.content is TextMessage || message?.content is SafeHelpMessage || message?.content is QuickMessage && (message.content as QuickMessage).type == 0
        }
    }

    /**
     * Stores the keyboard state, lays out the spacer again and scrolls to the newest item when the
     * keyboard opens. It then sends camera FOV type 1 (keyboard shown) or 0 to the scene and saves
     * the same parameter in shared storage under containerId.
     */
    override fun onKeyboardChange(isPopup: Boolean, keyboardHeight: Int) {
        MDLog.d(TAG, "onKeyboardChange: isPopup = $isPopup ,keyboardHeight = $keyboardHeight")
        SoulmateTrack.clickWidgetSoulmateAIChat("enter")
        this.isShowKeyBoard = isPopup
        calculateViewHeightOnInputChange(isPopup, keyboardHeight)
        if (isPopup) {
            mListView.scrollToPosition(mAdapter.itemCount - 1)
        }
        val cameraParam = JSONObject().put("cameraFovType", if (isShowKeyBoard) 1 else 0)
        UnityRequest.api().changeSoulmateCamera(
            JSONObject().put("cameraParam", cameraParam), null
        )
        ZapTicket("SceneShareStorage").withAction(
            "setValueForKey"
        ).withServiceParams(
            JSONObject().put("containerId", containerId)
                .put("key", "SoulmateService#ChangeSoulmateCameraFov").put("value", cameraParam)
        ).ship()
    }

    /**
     * Takes the container id from the top scene node's selected node; this is null if there is no
     * node.
     */
    override fun onResume() {
        super.onResume()
        val sceneNode = SceneManagerV2.findTopSceneNode()
        containerId = sceneNode?.selectNode?.containerId
    }

    /**
     * Clears all shared storage for the last container id seen in onResume.
     */
    override fun onDestroy() {
        super.onDestroy()
        ZapTicket("SceneShareStorage").withAction(
            "clearAll"
        ).withServiceParams(
            JSONObject().put(
                "containerId", containerId
            )
        ).ship()
    }

    /**
     * Only messages to the fixed target are changed: bizType becomes 3, and the ext data is
     * replaced with a report built on any existing SoulmateReportData JSON, so an earlier
     * notSendToAi flag carries through for type 3. It returns false in every case.
     */
    override fun interceptOnSendMessage(message: MessageInterceptorObjWrapper?): Boolean {
        if (TextUtils.equals(
                message?.message?.targetId, "8krolRjjgqOHW5c"
            )
        ) {
            message?.message?.bizType = 3
            val oldReportJsonObject =
                message?.message?.extMessageLite as? ObtetoImExt.SoulmateReportData
            var reportJsonObject: JSONObject? = null
            if (oldReportJsonObject != null) {
                // JSONObject throws JSONException if the existing report data is not valid JSON.
                reportJsonObject = JSONObject(oldReportJsonObject.data)
            }
            message?.message?.extMessageLite = ObtetoImExt.SoulmateReportData.newBuilder()
                .setData(buildReportJson(reportJsonObject)).build()
        }
        return false
    }

    /**
     * A user status event hides the keyboard and updates the input view for the new status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userStatusUpdate(event: UserStatusUpdate?) {
        if (event == null) return
        hideKeyboard()
        viewBind.inputSoulmate.updateViewByUserStatus()
    }

    /**
     * Set by the DNA status flow before playDNAAni and read when the composition loads, so it
     * decides between a full play and showing only the final frame.
     */
    private var playFullAni: Boolean = false
    internal lateinit var dnaAniBinding: SoulmateTopDnaAniBinding
    /**
     * Adds the DNA button at the end of the top bar (-2 wraps the width, -1 matches the height).
     * The nested posts wait until tvDNA is measured, then size the animation to the text width
     * plus 40dp and set up its listeners.
     */
    private fun initDNAView() {
        dnaAniBinding = SoulmateTopDnaAniBinding.inflate(layoutInflater)
        viewBind.stSoulmateBar.addEndView(
            dnaAniBinding.root, ViewGroup.MarginLayoutParams(-2, -1)
        )
        dnaAniBinding.tvDNA.text = getStrRes("cupid_chat_page_button_dna")

        dnaAniBinding.root.post {
            dnaAniBinding.tvDNA.post {
                val params = dnaAniBinding.rlaDNAAni.layoutParams as RelativeLayout.LayoutParams
                dnaAniBinding.rlaDNAAni.postDelayed({
                    params.width = dnaAniBinding.tvDNA.width + 40.dpToPx
                    dnaAniBinding.rlaDNAAni.layoutParams = params
                }, 50)
                dnaAniBinding.rlaDNAAni.post {
                    initDNAAnimation()
                }
            }
        }

        // Each emission updates the input view. Unless the emission is a match result, it also
        // makes the subtitle open the recommendation list and sets the subtitle text, built from
        // the formatted count, at 12dp in the content_4_p40 color.
        soulmateViewModel!!.soulmateMatchCountFlow.asSharedFlow().run {
            lifecycleScope.launch {
                collect {
                     viewBind.inputSoulmate.setSoulmateMatchTimeInfo(it)
                    if (!it.isMatchResult) viewBind.stSoulmateBar.setSubTitleClick { _ ->
                        SoulmateTrack.clickWidgetSoulmateAIChat("recent_rec_" + it.matchLatestCount)
                        startActivity(
                            Intent(
                                requireContext(), SoulmateRecommandListActivity::class.java
                            )
                        )
                    }
                    if (!it.isMatchResult) viewBind.stSoulmateBar.setSubTitleText(SpannableStringBuilder().apply {
                        append(SpannedString(SpannableStringBuilder().apply {
                            //"最近为您推荐了${it.matchLatestCount}位人格相合的朋友"
                            append(
                                String.format(
                                    getStrRes(com.rallenia.obteto.R.string.cupid_chatpage_recently_recommended_button),
                                    it.matchLatestCount
                                )
                            )
                            setSpan(
                                ForegroundColorSpan(getColorRes(com.rallenia.obteto.R.color.content_4_p40)),
                                0,
                                length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            setSpan(
                                AbsoluteSizeSpan(12, true),
                                0,
                                length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }))
                        // After a space, adds the right-arrow icon tinted the same color as a
                        // 12x12 image span.
                        append(SpannedString(SpannableStringBuilder().apply {
                            append(" ")
                            val icon =
                                com.rallenia.obteto.R.drawable.icon_arrow_right_white.toBitmap(requireContext())
                            // 将箭头图标着色
                            val iconBitmap: Bitmap =
                                Bitmap.createBitmap(icon.width, icon.height, icon.config)
                            val canvas = Canvas(iconBitmap)
                            val paint = Paint()
                            // SRC_IN keeps the icon's alpha shape and replaces its color with the
                            // tint.
                            paint.colorFilter = PorterDuffColorFilter(
                                getColorRes(com.rallenia.obteto.R.color.content_4_p40),
                                PorterDuff.Mode.SRC_IN
                            )
                            canvas.drawBitmap(icon, 0f, 0f, paint)

                            // Picks the alignment value passed to CustomSizeImageSpan by whether
                            // the SDK is at least Android Q.
                            val alignType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                2
                            } else {
                                1
                            }
                            setSpan(
                                CustomSizeImageSpan(iconBitmap, 12, 12, alignType),
                                0,
                                length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            setSpan(
                                ForegroundColorSpan(getColorRes(com.rallenia.obteto.R.color.content_4_p40)),
                                0,
                                length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }))

                    })

                }
            }
        }

        // Tracks the click, sends DNA status 0, clears the view model's DNA status and opens the
        // DNA screen for a result.
        dnaAniBinding.flDNA.setOnSafeClickListener {
            SoulmateTrack.clickWidgetSoulmateAIChat("dna")
            SoulmateInterceptor.updateDNAStatus(0)
            val intent = Intent(requireContext(), SoulmateDNAActivity::class.java)
            soulmateViewModel?.clearDNAStatus()
            dnaActivityLauncher.launch(intent)
        }
    }

    /**
     * Runs on every return from the DNA screen, whatever the result code. The per-user preference
     * flag means notify code 5 is sent only on the first return for each user id.
     */
    private val dnaActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (!SpUtil.with().getBoolean("dna" + myInfo.userid, false)) {
                SpUtil.with().put("dna" + myInfo.userid, true)
                val reportJsonString = buildReportJson(null)
                SoulmateInterceptor.sendSoulmateNotify(5, reportJsonString)
            }
        }

    private fun initDNAAnimation() {
        dnaAniBinding.rlaDNAAni.addLottieOnCompositionLoadedListener {
            // When playFullAni is set, the clip plays from the composition's start frame to its
            // end frame. Otherwise start and end are both the end frame, so only that one frame
            // is shown.
            val newDnaMaxFrame = it.startFrame.toInt()
            val dnaMaxFrame = it.endFrame.toInt()
            val startFrame = if (playFullAni) newDnaMaxFrame else dnaMaxFrame
            val endFrame = dnaMaxFrame
            dnaAniBinding.rlaDNAAni.setMinAndMaxFrame(startFrame, endFrame)
            dnaAniBinding.rlaDNAAni.playAnimation()
            // Only a full play reports DNA status 1.
            if (playFullAni) SoulmateInterceptor.updateDNAStatus(1)
            dnaAniBinding.rlaDNAAni.makeVisible()
        }
        // A repeat count of 0 plays the clip once and stops on its last frame.
        dnaAniBinding.rlaDNAAni.setRepeatCount(0)
        dnaAniBinding.rlaDNAAni.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        // Status 0 hides the animation and restores the bordered text background; 1 shows only the
        // final frame; 2 vibrates and plays the whole clip. Other values are ignored.
        soulmateViewModel!!.soulmateDNAUpdateStatus.asSharedFlow().run {
            lifecycleScope.launch {
                collect {
                    when (it) {
                        0 -> {
                            dnaAniBinding.rlaDNAAni.makeGone()
                            dnaAniBinding.tvDNA.setBackgroundResource(com.rallenia.obteto.R.drawable.bg_0b0b0b_5_round_45_stroke_1)
                        }

                        1 -> {
                            playFullAni = false
                            playDNAAni()
                        }

                        2 -> {
                            playFullAni = true
                            SoundVibratorUtils.vibrate(MainApp.instance)
                            playDNAAni()
                        }
                    }
                }
            }
        }
        soulmateViewModel?.initLoadingStatus()
    }

    /**
     * Loading the clip starts the composition listener set in initDNAAnimation, which chooses the
     * frames and plays; the text background is cleared so the animation shows behind it.
     */
    private fun playDNAAni() {
        dnaAniBinding.rlaDNAAni.setAnimation(
            LottiePathUtil.getAnimationPath("soulmate_dna.json")
        )
        dnaAniBinding.tvDNA.setBackgroundResource(com.rallenia.obteto.R.color.transparent)
    }
}
