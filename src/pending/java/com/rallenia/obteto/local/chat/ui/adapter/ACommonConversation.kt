/*
 * Hosts a private or group chat screen on top of an abstract conversation base. It adds the chat
 * fragment or a report fragment into the host layout and animates the chat list container's
 * height. It also gates sending for non-friends and sends directional and non-stored action and
 * poke messages through IMCenter. init runs initView, initData and initListener in that order. The
 * listeners, typing listener and interceptor registered in initListener are removed again in
 * onDestroy. currentHeight, offset and maxHeight are shared state: the resize helpers write them
 * and every height animation reads them.
 */
package com.rallenia.obteto.local.chat.ui.adapter

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.md.imlib.IMClient
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.md.imlib.typingmessage.TypingStatus
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.common.chat.MessageInterceptor
import com.rallenia.obteto.common.chat.MessageInterceptorObjWrapper
import com.rallenia.obteto.common.chat.ThemeMode
import com.rallenia.obteto.common.chat.TypingStatusManager
import com.rallenia.obteto.common.chat.ZLTypingStatusListener
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.conversation.extension.InputMode
import com.rallenia.obteto.local.chat.conversation.extension.component.whatup.MoraInfo
import com.rallenia.obteto.local.chat.conversation.extension.component.whatup.MoraState
import com.rallenia.obteto.local.chat.imhelpernew.isNotProdEnv
import com.rallenia.obteto.local.chat.imhelpernew.isShowMessage
import com.rallenia.obteto.local.chat.imhelpernew.setSimpleClick
import com.rallenia.obteto.local.chat.imhepler.IMCenter
import com.rallenia.obteto.local.chat.imhepler.MessageInterceptorWrapper
import com.rallenia.obteto.local.chat.imhepler.SpaceMessageHelper
import com.rallenia.obteto.local.chat.ui.bean.ActiveActionMessageBean
import com.rallenia.obteto.local.chat.ui.fragment.ConversationFragment
import com.rallenia.obteto.local.chat.ui.fragment.ConversationReportFragment
import com.rallenia.obteto.local.chat.ui.viewmodel.SpaceConversationViewModel
import com.rallenia.obteto.local.chat.utils.changePrivateChatCameraFov
import com.rallenia.obteto.local.chat.widget.IChatList
import com.rallenia.obteto.local.chat.callback.MessageListScrollTopBottomCallback
import com.rallenia.obteto.local.setting.PrivacySwitchUtils
import com.rallenia.obteto.local.utils.IMUtils
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.news.util.Util
import com.rallenia.obteto.utils.ChatListRectUtil
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.xEventManager
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import service.banner.InteractiveType
import service.friend.FriendRelationManager
import utils.InputStatusTimeDelayUtil
import zap.unity.UnityRequest

abstract class ACommonConversation : IConversation() {

  companion object {
    @JvmStatic
    val ACTION_TYPE_IN = "1"
    @JvmStatic
    val ACTION_TYPE_OUT = "2"

    /**
     * Fragment tags used when the report fragment and the chat fragment are added to the fragment
     * manager.
     */
    @JvmStatic
    val REPORT_TAG = "conversationReportFragment"
    @JvmStatic
    val CHAT_TAG = "ConversationFragment"
  }

  /**
   * Set in onAnimationStart and cleared in onAnimationEnd; a new animation cancels the running one
   * only while this is true.
   */
  private var isAnimationRunning = false
  /**
   * Pixel shift added to every animation target. For example, currentHeight 800 with offset -110
   * animates to 690.
   */
  private var offset = 0

  var chatList: IChatList? = null
  var minHeight = ChatListRectUtil.minContentHeight
  var maxHeight = ChatListRectUtil.maxContentHeight
  /**
   * Last height saved by an animation call with save = true. Offset-based resizes start from it,
   * and 0 means no height has been saved yet, so they do nothing.
   */
  private var currentHeight = 0

  fun setCurrentHeight(height: Int) {
    currentHeight = height
  }

  /**
   * Height the list returns to when a drag ends downward; taken from the initial minHeight.
   */
  var initChatHeight = minHeight
  var extraBundle: Bundle? = null
  /**
   * Cleared only by the network privacy check in checkNoFriendChatPrivacy; interceptOnSendMessage
   * reads it.
   */
  private var isMessageSendEnable = true

  var animator: ValueAnimator? = null

  open fun animationToTargetHeight(
    from: Int,
    to: Int,
    duration: Long = 500L,
    byUser: Boolean = true
  ) {
    // Delegates with save = true, so the requested height becomes currentHeight.
    animationToTargetHeight(from, to, duration, byUser, true)
  }

  /**
   * 修改大小
   */
  open fun animationToTargetHeight(
    from: Int,
    to: Int,
    duration: Long = 500L,
    byUser: Boolean = true,
    save: Boolean
  ) {
    // currentHeight stores the raw target, without offset, so a later offset change can be
    // reapplied to it.
    if (save) {
      currentHeight = to
    }
    val targetHeight = to + offset
    // When the view is already at the target, the method returns without starting an animator, so
    // no drag callbacks fire; currentHeight has still been saved.
    if (from == targetHeight) return

    // ValueAnimator.cancel also triggers onAnimationEnd, so the old animation reports
    // onDragComplete with its own direction before the new one starts.
    if (isAnimationRunning) {
      animator?.cancel()
      animator?.removeAllUpdateListeners()
    }

    animator = ValueAnimator.ofInt(from, targetHeight)
    animator?.apply {
      addUpdateListener {
        viewBind.rongContent.apply {
          val layoutParams = this.layoutParams
            ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
          // Each animation frame is applied 50 ms later on the content view. The direction passed
          // to chatList is true when growing: for from 400 and target 900, every update reports
          // true.
          postDelayed({
            (it.animatedValue as? Int)?.let { newHeight ->
              layoutParams.height = newHeight
              chatList?.update(newHeight, from < targetHeight)
            }
            this.layoutParams = layoutParams
          }, 50)
        }
      }

      this.duration = duration
      addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
          isAnimationRunning = true
          chatList?.onStartDrag(from < targetHeight, byUser)
        }

        override fun onAnimationEnd(animation: Animator) {
          isAnimationRunning = false
          chatList?.onDragComplete(from < targetHeight, byUser)
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
      })

      start()
    }
  }

  /**
   * 检查需要关闭键盘
   */
  fun checkNeedsCloseKeyboard(): Boolean {
    // The collapse path runs only while the keyboard is shown. If the gift view can close, the
    // method returns false right away and leaves the board open.
    if (viewBind.rcExtensionSpace.isKeyboardPop) {
      if (viewBind.rcExtensionSpace.giftViewCanClose()) {
        return false
      }

      viewBind.rcExtensionSpace.mExtensionViewModel?.collapseExtensionBoard()
      // After the camera field-of-view change, the reported size is reduced by the risk tip height
      // and the list resizes. The active-action event is posted with code 3.
      changePrivateChatCameraFov(0, targetId, conversationType) {
        val resize = preCaptureChatListSize(it)
        resizeChatListSize(resize)
        EventBus.getDefault().post(
          ActiveActionMessageBean(targetId, conversationType, null, 3)
        )
      }
    }

    // Returns the flag as read after the collapse request. onBackPressed treats false as "nothing
    // was closed".
    return viewBind.rcExtensionSpace.isKeyboardPop
  }

  /**
   * 检查私信消息（陌生人发送私信检测）
   */
  fun checkNoFriendChatPrivacy(netCheck: Boolean) {
    // The input bar and the "only friends" notice are mutually exclusive; this callback shows one
    // and hides the other.
    val onResult: (Boolean) -> Unit = {
      if (it.not()) {
        viewBind.llyInputView.visibility = View.GONE
        viewBind.layoutNoSwitchMsg.visibility = View.VISIBLE
      } else {
        viewBind.llyInputView.visibility = View.VISIBLE
        viewBind.layoutNoSwitchMsg.visibility = View.GONE
      }
    }

    // Friends always get the input bar. Non-friends without a network check get the notice at
    // once, and isMessageSendEnable stays unchanged.
    if (FriendRelationManager.getInstance().isFriend(targetId).not()) {
      if (netCheck) {
        // The result arrives asynchronously. A value of 1 disables sending and shows the notice;
        // any other value enables both.
        PrivacySwitchUtils.onRequestPrivacyForChat(targetId) {
          isMessageSendEnable = it != 1
          onResult.invoke(it != 1)
        }
      } else {
        onResult.invoke(false)
      }
    } else {
      onResult.invoke(true)
    }
  }

  /**
   * 加载会话窗口
   */
  fun initConversationFragment() {
    // The new ConversationFragment gets the page model's target, profile, theme input mode and
    // conversation type. It also gets the host fragment's arguments wrapped in an Intent, or an
    // empty Bundle.
    val spaceConversationVM = viewModel.getSpacePageModel()
    val fragment = ConversationFragment.newInstance(
      targetId, spaceConversationVM.nickname,
      spaceConversationVM.profile, spaceConversationVM.isOfficial,
      spaceConversationVM.pageSource, spaceConversationVM.getOpenPanelInputMode(),
      spaceConversationVM.getConversactionType().value,
      Intent().putExtras(this.fragment.arguments ?: Bundle())
    )

    // The extension view model is shared with the chat fragment only when it already exists.
    viewBind.rcExtensionSpace.mExtensionViewModel?.run {
      fragment.setRongExtensionViewModel(this)
    }

    // In Space theme the fragment skips binding the extension board during its init.
    if (spaceConversationVM.getImThemeMode() == ThemeMode.Space) {
      fragment.banRongExtensionBindWhenInit()
    }

    // 配置回调实现
    fragment.setThemeSwitchBtnClickListener {
      viewModel.changeThemeMode(ThemeMode.Space)
    }

    // From here, height animations and drag gestures drive this fragment through the IChatList
    // interface.
    chatList = fragment

    viewBind.chatGesture.bindChatList(fragment)
    // Uses commitAllowingStateLoss, so the add still goes through if state has already been saved.
    fragmentManager.beginTransaction().add(R.id.rong_content, fragment, CHAT_TAG).commitAllowingStateLoss()

    // 加载上下滚动到底的事件
    fragment.setMessageListScrollTopBottomCallback(object : MessageListScrollTopBottomCallback {
      override fun onScrolledTop() {
        // Reaching the top of the list sends action "down" to Unity, and reaching the bottom sends
        // "up".
        UnityRequest.api().noMoreMessageChatEvent(JSONObject().put("action", "down"))
      }

      override fun onScrolledBottom() {
        UnityRequest.api().noMoreMessageChatEvent(JSONObject().put("action", "up"))
      }
    })

    // 陌生人私信判断
    checkNoFriendChatPrivacy(true)
  }

  /**
   * The order matters: initView sets maxHeight before initListener installs the drag handler that
   * reads it.
   */
  override fun init(fragment: Fragment, vm: SpaceConversationViewModel) {
    super.init(fragment, vm)
    initView()
    initData()
    initListener()
  }

  /**
   * 初始化数据
   */
  open fun initData() {}

  /**
   * 初始化监听
   */
  open fun initListener() {
    // When a drag ends, the list animates from its current height to maxHeight if it should open,
    // and otherwise back to initChatHeight.
    viewBind.chatGesture.setOnDragStatusChangListener { needUp ->
      val startHeight = viewBind.rongContent.height
      if (needUp) {
        animationToTargetHeight(startHeight, maxHeight)
      } else {
        animationToTargetHeight(startHeight, initChatHeight)
      }
    }

    viewBind.chatGesture.setOnCloseKeyboardListener {
      checkNeedsCloseKeyboard()
    }

    // Only a keyboard hide in NorMalMode triggers the camera change and resize. Hides in other
    // input modes keep the current height.
    viewBind.rcExtensionSpace.addKeyboardListener { pop, _ ->
      val inputMode = viewBind.rcExtensionSpace.mExtensionViewModel?.inputModeLiveData?.value
      if (!pop && inputMode == InputMode.NorMalMode) {
        changePrivateChatCameraFov(0, targetId, conversationType) {
          val resize = preCaptureChatListSize(it)
          resizeChatListSize(resize)
        }
      }
    }

    // 添加打字状态监听
    TypingStatusManager.getInstance().addTypingStatusListener(typingListener)

    // 消息拦截器
    MessageInterceptorWrapper.addInterceptor(this)
    // Each registration here is undone in onDestroy. Moving one without the other leaves this
    // instance registered after destroy.
    ChatServiceManager.getInstance().addOnReceiveMessageListener(messageReceive)
  }

  /**
   * Reserves room for the risk tip. For example, 600 minus a 40 px tip gives 560.
   */
  fun preCaptureChatListSize(size: Float): Float {
    return size - viewBind.flRiskTip.height
  }

  /**
   * Replaces the chat UI with the report page. Toolbar, message list and input are hidden and the
   * report container is shown.
   */
  fun initReportFragment() {
    val vm = viewModel.getSpacePageModel()
    val fragment = ConversationReportFragment.newInstance(
      viewModel.targetId, vm.nickname,
      vm.profile, vm.isOfficial,
      vm.pageSource, conversationType.value,
      vm.reportTemplate
    )

    fragmentManager.beginTransaction().add(R.id.fly_reportPage, fragment, REPORT_TAG).commitAllowingStateLoss()
    viewBind.spaceToolBar.visibility = View.GONE
    viewBind.llyMessageList.visibility = View.GONE // 会话列表
    viewBind.llyInputView.visibility = View.GONE   // 输入框
    viewBind.flyReportPage.visibility = View.VISIBLE
  }

  override fun interceptImageMessage(message: MessageInterceptorObjWrapper?): Boolean {
    return false
  }

  override fun interceptOnSendMessage(message: MessageInterceptorObjWrapper?): Boolean {
    // Blocks the send and shows a toast only when sending is disabled and the message passes
    // isShowMessage. Every other message is let through.
    if ((isMessageSendEnable.not() && message != null) && message.message?.isShowMessage() == true) {
      ToastUtils.show(R.string.message_chat_bottom_textfeild_onlyfriend)
      return true
    }

    return false
  }

  override fun interceptOnSentMessage(message: Message?) = super.interceptOnSentMessage(message)

  override fun interceptReceivedMessage(
    message: Message?,
    left: Int,
    hasPackage: Boolean,
    offline: Boolean
  ): Boolean {
    return super.interceptReceivedMessage(message, left, hasPackage, offline)
  }

  override fun onResumeGroupZone() {
  }

  override fun moraInfo(moraInfo: MoraInfo) {
    super.moraInfo(moraInfo)
    (chatList as? ConversationFragment)?.run {
      messageViewModelValue?.let {
        this@ACommonConversation.viewBind.rcExtensionSpace.mWhatUpPanel?.moraInfo(moraInfo, it)
      }

      // Showing the bubble shifts the list by -110. The three hide or complete states reset the
      // shift to 0, and any other state leaves offset unchanged.
      if (moraInfo.state == MoraState.START_DISPLAY_BUBBLE.state) {
        this@ACommonConversation.resizeChatListSizeOffsetHeight(-110)
      } else if (
        moraInfo.state == MoraState.TIMEOUT_HIDE_BUBBLE.state
        || moraInfo.state == MoraState.OPPONENT_ACCEPT_HIDE_BUBBLE.state
        || moraInfo.state == MoraState.ANIMATION_COMPLETE.state
      ) {
        this@ACommonConversation.resizeChatListSizeOffsetHeight(0)
      }
    }
  }

  override fun onBackPressed(): Boolean {
    // Back first tries to close the keyboard. The page is finished only if nothing was closed, and
    // the returned value reports that.
    val define = checkNeedsCloseKeyboard()
    if (define.not()) {
      onFinishPage()
    }

    return define
  }

  override fun onDestroy(owner: LifecycleOwner) {
    super.onDestroy(owner)
    TypingStatusManager.getInstance().removeTypingStatusListener(typingListener)
    // This listener is keyed by target id and this instance's hash code.
    InputStatusTimeDelayUtil.removeListener(viewModel.targetId, this.hashCode().toString());
    MessageInterceptorWrapper.removeInterceptor(this)
    ChatServiceManager.getInstance().removeOnReceiveMessageListener(messageReceive)
  }

  override fun onFinishPage() {
    super.onFinishPage()
    (chatList as? ConversationFragment)?.onFinishPage()
  }

  override fun onResume(owner: LifecycleOwner) {
    super.onResume(owner)
    // When the Unity container is hidden, the maximum height is recomputed on every resume.
    if (IMUtils.isHideUnityContainer(viewModel.targetId, conversationType)) {
      this.resizeMaxHeight()
    }
  }

  /**
   * 根据比例调整聊天框大小
   */
  override fun resizeChatListSize(percent: Float) {
    // Starts from the view's measured height. The animation is not user-driven and saves its
    // target as currentHeight.
    val startHeight = viewBind.rongContent.height
    val targetHeight = ChatListRectUtil.getRectHeightByPercent(percent)

    // With the Unity container hidden, percent is truncated to an Int and passed to getRectHeight,
    // so resizeMaxHeight can pass a pixel height here.
    this.animationToTargetHeight(
      startHeight, if (IMUtils.isHideUnityContainer(viewModel.targetId, conversationType))
        ChatListRectUtil.getRectHeight(percent.toInt()) else targetHeight, byUser = false
    )
  }

  open fun resizeChatListSizeOffset(percent: Float) {
    // Scales the saved height. currentHeight 1000 with percent 0.2 gives 1200, and percent -1.5
    // gives -500, which returns early. save = false keeps currentHeight at 1000.
    if (currentHeight == 0) return
    val newHeight = currentHeight * (1 + percent)
    if (newHeight < 0) return

    this.animationToTargetHeight(currentHeight, newHeight.toInt(), 500L, byUser = false, save = false)
  }

  open fun resizeChatListSizeOffsetHeight(height: Int) {
    // The offset is stored even when currentHeight is 0, so the next animation still applies it.
    this.offset = height
    if (currentHeight == 0) return
    val startHeight = viewBind.rongContent.height
    this.animationToTargetHeight(startHeight, currentHeight, 500L, byUser = false, save = false)
  }

  /**
   * 重置会话列表最大高度
   */
  open fun resizeMaxHeight() {
    // For example, a normal max of 1500 with a 60 px risk tip gives 1440. The same value goes to
    // the gesture view as its drag limit.
    maxHeight = ChatListRectUtil.maxNormalContentHeight - viewBind.flRiskTip.height
    resizeChatListSize(maxHeight.toFloat())
    viewBind.chatGesture.setMaxHeight(maxHeight)
  }

  override fun updateLoadingStatus(params: JSONObject) {
    // Forwards the params unchanged as a "chatInteractiveActionEvent".
    xEventManager.post(XBaseEvent("chatInteractiveActionEvent", params))
  }

  /**
   * 发送主动动作消息
   */
  open fun sendActiveActionMessageDirectional(operateId: String, params: JSONObject) {
    // The recipient list holds only operateId.
    ArrayList<String>().apply {
      add(operateId)

      LogUtils.d("ACommonConversation", "ActiveActionMessageDirectional ===> : ${toJson(this.toTypedArray())}")
      IMCenter.getInstance().sendActiveActionFromJson(
        viewModel.targetId, viewModel.conversationType,
        params, this.toTypedArray(), SimpleMessageSendCallback()
      )
    }
  }

  /**
   * 发送不存储主动动作消息
   */
  open fun sendNotStoredActiveActionMessage() {
    IMCenter.getInstance()
      .sendNotStoredActiveAction(
        viewModel.targetId, viewModel.conversationType,
        "pokeMessage", "pokeMessage",
        Util.getString(R.string.finger_poke_stamp_you),
        Util.getString(R.string.finger_poke_stamp_you),
        "", "", InteractiveType.URGE_ACTION.value, 0, 0,
        Util.getString(R.string.finger_poke_stamp_you),
        Util.getString(R.string.finger_poke_stamp_you), null
      )
  }

  /**
   * 发送不存储主动动作消息（定向）
   */
  open fun sendNotStoredActiveActionMessageDirectional(operateId: String, params: JSONObject) {
    ArrayList<String>().apply {
      // Recipients are all group members except operateId, of which only the first occurrence is
      // removed. Without a group model the list is empty.
      viewModel.groupConversactionModel?.getGroupMembers()?.forEach {
        add(it.userid)
      }
      remove(operateId)

      LogUtils.d("ACommonConversation", "NotStoredActiveActionMessageDirectional ===> : ${toJson(this.toTypedArray())}")
      IMCenter.getInstance().sendNotStoredActiveActionFromJson(
        viewModel.targetId, viewModel.conversationType,
        params, this.toTypedArray(), null
      )
    }
  }

  /**
   * 发送拍一拍消息（定向）
   */
  open fun sendPokeMessageActiveDirectional(operateId: String) {
    // Sends a stored poke addressed only to operateId, with operateId also passed as the operator.
    ArrayList<String>().apply {
      add(operateId)
      LogUtils.d("ACommonConversation", "sendPokeMessageActiveDirectional ===> : ${toJson(this.toTypedArray())}")
      IMCenter.getInstance().sendFingerPokeMessage(
        viewModel.targetId, viewModel.conversationType,
        this.toTypedArray(), operateId, SimpleMessageSendCallback()
      )
    }
  }

  /**
   * 发送拍一拍消息（定向）
   */
  open fun sendPokeMessageNotStoredMessageDirectional(operateId: String) {
    ArrayList<String>().apply {
      // Same recipient rule as the non-stored action: every group member minus the first match of
      // operateId.
      viewModel.groupConversactionModel?.getGroupMembers()?.forEach {
        add(it.userid)
      }
      remove(operateId)

      LogUtils.d("ACommonConversation", "NotStoredActiveActionMessageDirectional ===> : ${toJson(this.toTypedArray())}")
      IMCenter.getInstance()
        .sendDirectionalNotStoredActiveAction(
          viewModel.targetId, viewModel.conversationType,
          "pokeMessage", "pokeMessage",
          Util.getString(R.string.finger_poke_stamp_you),
          Util.getString(R.string.finger_poke_stamp_you),
          "", "", InteractiveType.URGE_ACTION.value, 0, 0,
          Util.getString(R.string.finger_poke_stamp_you),
          Util.getString(R.string.finger_poke_stamp_you),
          this.toTypedArray(), operateId, null
        )
    }
  }

  private val messageReceive = object : IMClient.OnReceiveMessageWrapperListener() {
    // Returns false for every message, so this listener never consumes one.
    override fun onReceived(msg: Message?, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
      return false;
    }

  }

  /**
   * Typing events for other conversations are dropped before onTypingStatusChange is called.
   */
  private var typingListener = ZLTypingStatusListener { type, targetId, collection ->
    if (targetId == viewModel.targetId) {
      onTypingStatusChange(type, targetId, collection)
    }
  }

  /**
   * 正在输入状态监听
   */
  @Throws(JSONException::class)
  open fun onTypingStatusChange(
    type: Conversation.ConversationType?,
    targetId: String,
    typingStatusSet: Collection<TypingStatus>
  ) {
  }

  /**
   * 创建聊天会话窗口
   */
  open fun initView() {
    viewBind.chatGesture.bindChatConversation(
      viewModel.conversationType, viewBind.rcExtensionSpace,
      viewBind.layoutPlaceholder
    )
    // When the Unity container is hidden, maxHeight becomes the full normal height without
    // subtracting the risk tip; showRiskTopTips later lowers it by calling resizeMaxHeight.
    if (IMUtils.isHideUnityContainer(viewModel.targetId, conversationType)) {
      maxHeight = ChatListRectUtil.maxNormalContentHeight
      resizeChatListSize(maxHeight.toFloat())
    }
    viewBind.chatGesture.setMaxHeight(maxHeight)
    initRiskHintTips()
  }

  /**
   * 获取功能提示key
   */
  open fun getRiskHintKey() = ""

  /**
   * 提示点击
   */
  open fun onRiskHintClick(index: Int) {
  }

  /**
   * 获取请求拦截回调
   */
  override fun getMessagePointCallBack(): SpaceMessageHelper.IMessagePointRequestCallback? {
    // Returns the host fragment when it implements the callback, and null otherwise.
    return fragment as? SpaceMessageHelper.IMessagePointRequestCallback
  }

  /**
   * 展示个人、群风险提示
   */
  open fun showRiskTopTips() {
    // The stored close time defaults to 0, so a target whose tip was never closed always exceeds
    // the limit and shows the tip.
    val closeTime = MMKVHelper.getValue("risk_hint_close_time_${targetId}", 0L) as Long
    val diffTime = System.currentTimeMillis() - closeTime
    // The limit is in milliseconds: 20 000 when isNotProdEnv("prod") is true, otherwise 86 400
    // 000, which is one day.
    val limitTime = if (isNotProdEnv("prod")) 20000 else 86400000
    if (diffTime > limitTime) {
      viewBind.flRiskTip.makeVisible()
      // Posting delays resizeMaxHeight until the tip has been laid out, so flRiskTip.height is
      // current when it is subtracted.
      viewBind.flRiskTip.post {
        resizeMaxHeight()
      }
    }
  }

  /**
   * Init risk hint tips
   */
  open fun initRiskHintTips() {
    // Closing hides the tip and recomputes max height after layout. It also stores the close time
    // per target, which showRiskTopTips compares against.
    viewBind.ivRiskTipClose.setOnSafeClickListener {
      viewBind.flRiskTip.makeGone()
      viewBind.flRiskTip.post {
        resizeMaxHeight()
      }
      MMKVHelper.putValue("risk_hint_close_time_${targetId}", System.currentTimeMillis())
    }
    // The hint text gets a click handler with the given color. The index it passes goes straight
    // to onRiskHintClick.
    viewBind.tvRiskTip.setSimpleClick(getRiskHintKey(), "#727EAE") {
      this.onRiskHintClick(it)
    }
  }
}
