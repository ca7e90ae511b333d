/*
 * Drives a one-to-one chat screen that pairs a native message list and input extension with a
 * Unity scene. Setup runs through the inherited lifecycle hooks: initView sizes the list and wires
 * the follow button, initData resolves both users' info and the echo arguments, and initListener
 * observes the view model, the profile flow and the scene lifecycle. Two flags, isSceneActive and
 * isGroupBeanReady, gate notifyUnity, so the chat reaches Unity once both the scene is active and
 * the conversation bean has arrived, whichever comes last. interceptOnSendMessage can tag outgoing
 * messages with echo data, while typing status, background changes and bus events update the
 * toolbar and Unity. onCreate registers with xEventManager, and onDestroy unregisters, sends the
 * leave action and drops the listeners.
 */
package com.rallenia.obteto.local.chat.ui.adapter

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import com.md.im.MDLog
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.md.imlib.typingmessage.TypingStatus
import com.rallenia.obteto.common.WhatUpType
import com.rallenia.obteto.common.chat.MessageInterceptorObjWrapper
import com.rallenia.obteto.common.chat.ThemeMode
import com.rallenia.obteto.common.chat.TypingStatusManager
import com.rallenia.obteto.common.chat.TypingType
import com.rallenia.obteto.common.theme.Mode
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.event.ChatBackgroundChangeEvent
import com.rallenia.obteto.event.UpdatePrivateStateEvent
import com.rallenia.obteto.event.UpdateStrangerDisturbEvent
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.im.service.ConversationService
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.callback.RongExtensionLocalTrackCallBack
import com.rallenia.obteto.local.chat.callback.ResultCallback
import com.rallenia.obteto.local.chat.conversation.extension.ChatBackgroundManager
import com.rallenia.obteto.local.chat.conversation.extension.InputMode
import com.rallenia.obteto.local.chat.conversation.utils.SoftKeyboardUtil
import com.rallenia.obteto.local.chat.entity.EchoMessage
import com.rallenia.obteto.local.chat.entity.WhatsUpMessage
import com.rallenia.obteto.local.chat.imhelpernew.convert.TypeConvert
import com.rallenia.obteto.local.chat.imhelpernew.receive.SoulmateInterceptor
import com.rallenia.obteto.local.chat.imhepler.ChatAssistant
import com.rallenia.obteto.local.chat.imhepler.IMCenter
import com.rallenia.obteto.local.chat.imhepler.IMUserManager
import com.rallenia.obteto.local.chat.message.provider.EchoMessageItemProvider
import com.rallenia.obteto.local.chat.ui.PrivateChatInfoActivity
import com.rallenia.obteto.local.chat.ui.fragment.ConversationFragment
import com.rallenia.obteto.local.chat.ui.tools.ColorUtils
import com.rallenia.obteto.local.chat.utils.changePrivateChatCameraFov
import com.rallenia.obteto.local.chat.utils.getPrevCameraType
import com.rallenia.obteto.local.helper.WhatsUpCaCheHelper
import com.rallenia.obteto.local.model.BlockStatus
import com.rallenia.obteto.local.model.GroupConversationBean
import com.rallenia.obteto.local.model.ImUserInfosModel
import com.rallenia.obteto.local.model.ProfileModel
import com.rallenia.obteto.local.model.SpaceInfo
import com.rallenia.obteto.local.model.isFollowed
import com.rallenia.obteto.local.model.isFollowing
import com.rallenia.obteto.local.report.ReportActivity
import com.rallenia.obteto.local.u3d.listener.ISceneLifecycleListener
import com.rallenia.obteto.local.u3d.scene.SceneManagerV2
import com.rallenia.obteto.local.unity.bean.INotShow
import com.rallenia.obteto.local.viewmodel.user.UserCenterViewModel
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.utils.ChatListRectUtil
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.xEventManager
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.zap
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import service.friend.friendRelationManager
import service.routePath.PageRouterService
import utils.InputStatusTimeDelayUtil
import utils.SoulmateTrack
import utils.TypingTypUtil
import utils.UserInfoServiceManager
import zap.ZapTicket
import zap.unity.UnityRequest
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ConversationChatImpl : ACommonConversation() {

    /**
     * Set only from the "echo_data" argument in initData. While it is non-null, every qualifying
     * message sent to targetId gets this echo card attached, since nothing in this class clears
     * it.
     */
    private var echoParams: EchoMessageItemProvider.EchoParams? = null
    private var bussinessData: String? = null
    /**
     * Read with Bundle.getInt, which yields 0 when the key is absent, so this is never null after
     * initData. Only the values 4 and 5 trigger the soulmate tagging.
     */
    private var bussinessType: Int? = null
    /**
     * True when the "page_source" argument equals "PageSpace".
     */
    private var isFromUserDetail = false
    /**
     * Stops rcExtensionSpace from being bound twice. initSpaceExtension sets it in the Space
     * theme, and later space-page emissions check it.
     */
    private var hasRongExtensionBind = false
    /**
     * Marks that the first space-page emission has already chosen the report or conversation
     * fragment; later emissions only refresh the extension.
     */
    private var isInit = false;
    /**
     * This flag and isSceneActive are set by the two independent sources that feed notifyUnity.
     * Each source checks the other's flag, so the call happens once both have fired and again on
     * every later firing of either.
     */
    private var isGroupBeanReady = false;
    private var isSceneActive = false;
    /**
     * Makes initSoftInput and the enter action run only on the first scene activation, even if the
     * scene reports active again.
     */
    private var hasUnityInit: Boolean = false;
    /**
     * Fraction of the screen height the chat list starts at; initChatListHeight converts it to
     * pixels.
     */
    private var percent = 0.443f
    /**
     * Assigned in init so that one lambda instance is handed to setOnResizeListener. It forwards
     * extension resize values to resizeChatListSize.
     */
    private var resizeList: (Float) -> Unit

    init {
        // ChatAssistant config is loaded at construction, before any lifecycle hook of this
        // instance runs.
        ChatAssistant.initConfig()
        resizeList = { size -> resizeChatListSize(size) }
    }

    /**
     * Scoped to the activity through ViewModelProvider, so other users of that activity share it.
     * It is created only on first access.
     */
    private val userCenterViewModel by lazy {
        ViewModelProvider(activity).get(UserCenterViewModel::class.java)
    }

    /**
     * MMKV key per chat partner. It is lazy so targetId is read on first use rather than during
     * construction.
     */
    private val KEY_FOLLOW_LAST_HIDE by lazy {
        "follow_bar_hide_time_${targetId}"
    }
    /**
     * Two days in milliseconds: 2 × 24 × 60 × 60 × 1000 = 172,800,000, which fits in an Int.
     */
    private val KEY_FOLLOW_LAST_HIDE_INTERVAL = 2 * 24 * 60 * 60 * 1000

    private fun addSoulmateEchoIfNeed() {
    }

    /**
     * Acts only when the chat was opened with businessType 4 or 5 and the content qualifies. It
     * then tags a message bound for this chat with bizType 4, stores the match result for targetId
     * and returns whether it tagged.
     */
    private fun addSoulmateEchoIfNeed(message: MessageInterceptorObjWrapper?): Boolean {
        if (message?.message?.targetId == targetId) {
            if (bussinessType == 4 || bussinessType == 5) {
                val it = message.message;
                if (isSupportTypeForQuickEcho(it)) {
                    it.bizType = 4;
                    SoulmateInterceptor.saveMatchResultMsgToDB(targetId);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 添加快速回声
     *
     * @param message
     * @return true 已添加回声数据 ; false 未添加
     */
    private fun addEchoDataIfNeed(message: MessageInterceptorObjWrapper?): Boolean {
        // Only messages addressed to the current partner are touched. A null wrapper or null
        // message compares as null and falls through to false.
        if (message?.message?.targetId == targetId) {
            val params = echoParams
            if (params != null) {
                val it = message.message
                if (isSupportTypeForQuickEcho(it)) {
                    // The echo payload is stored twice on the message, as extMessageLite and
                    // wrapped in EchoMessage with 0, and bizType 1 marks it before the tap is
                    // tracked.
                    val echoMessage = params.toEchoMessage();
                    it.extMessageLite = echoMessage
                    it.bizType = 1
                    it.extContent = EchoMessage(echoMessage, 0)
                    // The tracked message name prefers objectName, then the tag TypeConvert
                    // derives from the content, then the empty string.
                    clickQuickEchoCheck(
                        it.objectName ?: TypeConvert().getTagNameFromMessageContent(
                            it.content
                        )
                        ?: "", echoMessage.echoCard.showOffId, it.targetId)
                    return true
                }
            }
        }
        return false
    }

    private fun checkFriendFollowShow(): Boolean {
        // The default of 0L means a partner with no stored time always passes. For example, a bar
        // hidden at time t shows again only once now exceeds t + 172,800,000 ms.
        val lastHideTime = MMKVHelper.getValue(KEY_FOLLOW_LAST_HIDE, 0L) as Long
        return (System.currentTimeMillis() - lastHideTime) > KEY_FOLLOW_LAST_HIDE_INTERVAL
    }

    /**
     * Reports a tap on the quick show-off match card with the message name, show-off id and friend
     * id.
     */
    private fun clickQuickEchoCheck(messageName: String, showOffId: String, friendId: String?) {
        LocalTrack.clickCard(
            LocalTrack.Builder()
                .setPage("PagePrivateLetterChat")
                .setCard("fastshowoff_match_result")
                .addParams("message_name", messageName)
                .addParams("show_off_id", showOffId)
                .addParams("friend_id", friendId)
                .build()
        )
    }

    /**
     * Page exposure event. asset_id comes from the bean's background asset map and is "" when any
     * link in the chain is null.
     */
    private fun exposeBackgroundPage(convasationBean: GroupConversationBean?) {
        LocalTrack.exposePage(
            LocalTrack.Builder()
                .setPage("PageChatBackgroundDetail")
                .setPreviousPage("PagePrivateLetterChat")
                .addParams(
                    "asset_id",
                    convasationBean?.spaceInfo?.backgroundAsset?.get("asset_id") ?: ""
                )
                .build()
        )
    }

    /**
     * 限制
     */
    private fun initChatListHeight() {
        // Clamps the percent-based height. Below minHeight the method returns and keeps the
        // existing initChatHeight. With maxHeight 800, a computed 900 gives 800 and a computed 600
        // stays 600.
        val percentHeight = ChatListRectUtil.getHeightByScreenPercent(percent)
        if (percentHeight < minHeight) {
            return
        } else if (percentHeight > maxHeight) {
            initChatHeight = maxHeight
        } else {
            initChatHeight = percentHeight
        }
        // listView设置高度
        viewBind.chatGesture.updateMinHeight(initChatHeight)
        val rongContent = viewBind.rongContent
        val layoutParams = rongContent.layoutParams as ViewGroup.LayoutParams
        // The height is applied 50 ms later through postDelayed, which also sets currentHeight, so
        // the gesture layer and later resizes start from the same value.
        rongContent.postDelayed({
            layoutParams.height = initChatHeight
            currentHeight = initChatHeight
            rongContent.layoutParams = layoutParams
        }, 50)
    }

    /**
     * Listens to the Unity scene. onSceneActived marks the scene ready, pushes the chat if the
     * bean is already there and runs first-activation setup.
     */
    private var sceneListener: ISceneLifecycleListener = object : ISceneLifecycleListener {
        override fun onSceneActived(sceneName: String, sceneId: String) {
            isSceneActive = true
            if (isGroupBeanReady)
                notifyUnity()
            if (!hasUnityInit) {
                initSoftInput()
                hasUnityInit = true;
                sendEnterImMessage()
            }
        }

        override fun onSceneLoadingProgress(sceneId: String, percent: Float) {
        }
    }

    /**
     * Opens the input panel in the mode passed as "open_panel_input_mode". It is skipped when
     * there are no extras, when that key is missing, or when the user status is 200 or above.
     */
    private fun initSoftInput() {
        if (extraBundle == null) {
            return
        }
        extraBundle!!.getString("open_panel_input_mode")?.let { openInputMode ->
            try {
                if (UserInfoServiceManager.getUserStatus() >= 200) {
                    // Because let is inline, this return leaves initSoftInput itself.
                    return
                }
                // valueOf throws for a name not in InputMode. The catch below only logs it, and
                // nothing else changes.
                val mode = InputMode.valueOf(openInputMode)
                viewBind.rcExtensionSpace.mExtensionViewModel?.inputModeLiveData?.postValue(mode)
                // The keyboard height goes to changePrivateChatCameraFov along with the
                // conversation, and its callback resizes the chat list.
                val kbHeight = SoftKeyboardUtil.getSoftKeyboardHeight()
                changePrivateChatCameraFov(
                    1,
                    targetId, conversationType, kbHeight
                ) { size -> resizeChatListSize(size) }
            } catch (e: Exception) {
                LogUtils.e("xyz", "ConversationChat1v1Impl initSoftInput ${e.message}")
            }

        }
    }

    /**
     * Space 主题下初始化输入框
     */
    private fun initSpaceExtension() {
        // Binding here sets hasRongExtensionBind, so the space-page observer does not bind a
        // second time.
        if (viewModel.spacePageModel.imThemeMode == ThemeMode.Space) {
            hasRongExtensionBind = true
            viewBind.rcExtensionSpace.bindToConversation(
                viewBind.layoutPlaceholder,
                fragment,
                conversationType,
                targetId,
                WhatUpType.PERPETUAL,
                ThemeMode.Space
            )
            viewBind.rcExtensionSpace.mExtensionViewModel?.setOnResizeListener(resizeList)
            bindExtensionLocalTrackCallBack()
        }
    }

    /**
     * True for any content that does not implement INotShow, and for WhatsUpMessage content in
     * every case.
     */
    private fun isSupportTypeForQuickEcho(msg: Message): Boolean {
        val msgContent = msg.content
        return msgContent !is INotShow || msgContent is WhatsUpMessage
    }

    /**
     * Starts the Unity private chat, then replays unread active-action messages. Both readiness
     * paths call it.
     */
    private fun notifyUnity() {
        start1v1Chat()
        sendUnReadActiveActionMessageToUnity()
    }

    override fun initData() {
        // Missing arguments become an empty Bundle, so the lookups below return null or 0 instead
        // of failing.
        val params = fragment.arguments ?: Bundle();
        var userInfo: ImUserInfosModel? = null;
        var targetInfo: ImUserInfosModel? = null;
        // Both user lookups are asynchronous. This closure updates the view model only once both
        // userInfo and targetInfo are set, so whichever callback finishes second triggers the
        // update.
        val noStateCall = {
            if (userInfo != null && targetInfo != null) {
                viewModel.updateChatUserInfo(userInfo, targetInfo)
            }
        }


        if (params.getSerializable("echo_data") != null) {
            echoParams = params.getSerializable("echo_data") as EchoMessageItemProvider.EchoParams
        }

        bussinessData = params.getString("businessData")
        bussinessType = params.getInt("businessType");

        IMUserManager.getInstance().getUserInfo(object : ResultCallback<ImUserInfosModel> {

            override fun onSuccess(resultData: ImUserInfosModel?) {
                userInfo = resultData!!;
                noStateCall();
            }

            // On failure, the user's own info falls back field by field to the cached user info,
            // then to the bundle's targetId, nickname and profile.
            override fun onFail(errno: Int, msg: String?) {
                userInfo = ImUserInfosModel().apply {
                    userid = IMUserManager.getInstance().cacheUserInfo?.userId ?: params.getString("targetId")
                    nickname = IMUserManager.getInstance().cacheUserInfo?.name ?: params.getString("nickname")
                    profile = (IMUserManager.getInstance().cacheUserInfo?.portraitUri
                        ?: params.getString("profile")).toString()
                }
                noStateCall()
            }
        })

        IMUserManager.getInstance().getTargetInfo(targetId, object : ResultCallback<ImUserInfosModel> {
            override fun onSuccess(model: ImUserInfosModel?) {
                targetInfo = model;
                noStateCall()
            }

            override fun onFail(errno: Int, msg: String?) {
                // The target fallback comes only from the bundle arguments.
                targetInfo = ImUserInfosModel().apply {
                    userid = params.getString("targetId")
                    nickname = params.getString("nickname")
                    profile = params.getString("profile")
                }
                noStateCall()
            }
        })

        val conversation = ConversationService.getIMConversationByCache(targetId)
        //非好友
        if (!friendRelationManager.isFriend(targetId) && conversation == null) {
            viewModel.getStrangerDisturbStatus()
        }

        // Whenever friend information for this partner changes, the no-friend privacy check runs
        // with true.
        friendRelationManager.getFriendInformationLiveData().observe(fragment) {
            if (it?.friendsUserid == targetId) {
                checkNoFriendChatPrivacy(true)
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // Risky conversations show the top tips. Marking the bean ready then triggers notifyUnity
        // if the scene is already active.
        viewModel.observeGroupBean(fragment, Observer {
            if (it.isRisky) {
                showRiskTopTips()
            }
            isGroupBeanReady = true
            if (isSceneActive)
                notifyUnity()
        })
        // collectLatest drops handling of an older profile when a newer one arrives. The flow is
        // refreshed by fetchUserInfoAndProfileModel in onResume.
        activity.lifecycleScope.launch {
            userCenterViewModel.profileModelShared.collectLatest {
                onFriendFollowBarState(it.first)
            }
        }

        // The first emission sets up the extension, picks the report or conversation fragment by
        // isReportMode and returns. Later emissions bind the extension if it is still unbound,
        // then refresh the WhatsUp panel.
        viewModel.observeSpacePage(fragment, Observer {
            if (!isInit) {
                initSpaceExtension()
                if (it.isReportMode) {
                    initReportFragment()
                } else {
                    initConversationFragment()
                }
                isInit = true
                return@Observer
            }
            if (!hasRongExtensionBind) {
                hasRongExtensionBind = true
                // This late binding always uses PRIVATE and the Space theme, whereas
                // initSpaceExtension passes the current conversationType.
                viewBind.rcExtensionSpace.bindToConversation(
                    viewBind.layoutPlaceholder, fragment,
                    Conversation.ConversationType.PRIVATE, this.targetId,
                    WhatUpType.PERPETUAL, ThemeMode.Space
                )
                viewBind.rcExtensionSpace.mExtensionViewModel?.setOnResizeListener(resizeList)
                bindExtensionLocalTrackCallBack()
            }
            it.targetUserState?.let { userState ->
                viewBind.rcExtensionSpace.mWhatUpPanel?.setWhatsUpData(userState)
            }
            viewBind.rcExtensionSpace.mWhatUpPanel?.updateView()
        })

        // Registered here and removed again in onDestroy.
        viewBind.viewUnityContainer.addSceneLifecycleListener(sceneListener)

    }


    override fun initView() {
        super.initView()
        // extraBundle is set from the fragment arguments before a scene activation can make
        // initSoftInput read it.
        extraBundle = fragment.arguments
        this.chatList = null
        isFromUserDetail = extraBundle?.getString("page_source") == "PageSpace"

        var bff = friendRelationManager.getFriend(targetId)
        // The theme option is marked invalid when the partner is not a friend.
        viewModel.openTheme.setInvalid(bff == null)

        viewBind.spaceToolBar.setFollowCallBack {
            LocalTrack.clickFollow {
                LocalTrack.Builder()
                    .setPage("PagePrivateLetterChat")
                    .addParams("friend_id", targetId)
                    .build()
            }
            SoulmateTrack.clickCard("follow")
            // A follow result of 1 hides the follow button; any other value shows it again.
            userCenterViewModel.followUser(targetId, 9) {
                if (it == 1) {
                    //关注成功
                    viewBind.spaceToolBar.setDisplayFollowBtn(display = false)
                } else {
                    //关注失败 需要展示功能条
                    viewBind.spaceToolBar.setDisplayFollowBtn(display = true)
                }
            }
        }
        initChatListHeight()
    }

    /**
     * The base interceptor runs first. Only when it did not intercept is echo data tried, and
     * failing that, soulmate tagging. The base result is returned unchanged, so tagging never
     * blocks the send.
     */
    override fun interceptOnSendMessage(message: MessageInterceptorObjWrapper?): Boolean {
        val result = super.interceptOnSendMessage(message)
        if (!result) {
            //没有拦截
            if (!addEchoDataIfNeed(message)) {
                addSoulmateEchoIfNeed(message)
            }
        }
        return result
    }

    @Subscribe
    fun onBackgroundChanged(event: ChatBackgroundChangeEvent) {
        val msgContent = event.messageContent
        val isDark = ColorUtils.isColorDark(msgContent.backgroundColor)
        this.chatList?.let {
            (it as? ConversationFragment)?.applyTheme(if (isDark) Mode.DARK else Mode.LIGHT)
        }
        val conversation = viewModel.conversationGroupLiveData
        val taskThemeVo = viewModel.groupConversactionModel?.let {
            it.spaceInfo = it.spaceInfo ?: SpaceInfo()
            it.spaceInfo?.backgroundId = msgContent.assetId
            it.spaceInfo?.color = msgContent.backgroundColor
            it.spaceInfo?.effectiveScope = msgContent.backgroundType
            it
        }
        // When groupConversactionModel is null, taskThemeVo is null, and null is posted.
        conversation.postValue(taskThemeVo)
        viewBind.rcExtensionSpace.applyTheme(if (isDark) Mode.DARK else Mode.LIGHT)
    }

    @Subscribe
    fun onBaseEvent(event: XBaseEvent) {
        // Only "deleteFriendNotification" is handled, and the userid in its body must match
        // targetId.
        when (event.name) {
            "deleteFriendNotification" -> {
                val jsonObject = getJSONObject(event.body)
                //删除好友没有私密性
                if (jsonObject?.optString("userid") == targetId) {
                    checkNoFriendChatPrivacy(true)
                }
            }
        }
    }

    /**
     * Mute status prefers the cached conversation's muted value and falls back to notDisturb
     * expressed as 1 or 0.
     */
    override fun onBtnMoreClick() {
        val spacePageModel = viewModel.spacePageModel

        val isNotDisturb = if (spacePageModel.notDisturb) 1 else 0
        val imConversation = ConversationService.getIMConversationByCache(targetId)
        val muteStatus = imConversation?.muted ?: isNotDisturb
        PrivateChatInfoActivity.goToPrivateChatInfoActivity(
            activity,
            targetId,
            spacePageModel.profile,
            spacePageModel.nickname,
            muteStatus
        )
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Paired with xEventManager.unRegister in onDestroy.
        xEventManager.register(this)
    }

    /**
     * Clears chatList, sends the leave action to the partner, then detaches the scene, resize and
     * event listeners.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        chatList = null
        sendQuitMessage()
        viewBind.viewUnityContainer.removeSceneLifecycleListener(sceneListener)
        viewBind.rcExtensionSpace.mExtensionViewModel?.removeResizeListener()
        xEventManager.unRegister(this);
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        viewBind.rcExtensionSpace.onPause()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // The refreshed profile reaches onFriendFollowBarState through profileModelShared.
        userCenterViewModel.fetchUserInfoAndProfileModel(targetId)

        // The friend lookup falls back to following. With neither, isBff gets "" and isVip is
        // false.
        var bff = friendRelationManager.getFriend(targetId)
            ?: friendRelationManager.getFollowing(targetId)

        val isBFF = friendRelationManager.isBff(bff?.friendsUserid ?: "")
        val isVip = bff?.isVip ?: false
        // Without a cached conversation, the toolbar update is skipped.
        val imConversation = ConversationService.getIMConversationByCache(targetId) ?: return
        val isNotDisturb = imConversation.muted == 1

        // isGarbledMask follows muted == 1, and hideNewFollowBanner is true when targetId is not
        // among the followed users.
        viewBind.spaceToolBar.setConfig {
            it.copy(
                nickname = viewModel.spacePageModel.nickname,
                subtitle = imConversation.getOnlineSummary(true, true),
                targetId = targetId,
                online = imConversation.userOnlineStatus?.onlineStatus == 1,
                isBff = isBFF,
                isVip = isVip,
                isGarbledMask = isNotDisturb,
                hideNewFollowBanner = friendRelationManager.getFollowing(targetId) == null,
            )
        }

    }


    override fun onTypingStatusChange(
        conversationType: Conversation.ConversationType?,
        targetId: String,
        typingStatusSet: Collection<TypingStatus>
    ) {
        // Only the first status in the set is used. Nothing happens when its content type is null.
        typingStatusSet.firstOrNull()?.let { typingStatus ->
            val typingContentType = typingStatus.typingContentType
            if (typingContentType != null) {
                val jsonObject = JSONObject()
                jsonObject.put("actionType", typingContentType)
                // An END status goes through doDelayAction with true and no callback. Other types
                // schedule a timeout keyed by this instance's hashCode.
                if (typingContentType == TypingType.END.type) {
                    InputStatusTimeDelayUtil.doDelayAction(
                        targetId,
                        true,
                        null,
                        hashCode().toString(),
                        null
                    )
                } else {
                    InputStatusTimeDelayUtil.doDelayAction(
                        targetId,
                        false,
                        content = typingContentType,
                        key = hashCode().toString()
                    ) { _ ->
                        // 输入状态超时后恢复标题并通知 unity 结束输入
                        runOnUiThread {
                            viewBind.spaceToolBar.setTitle(viewModel.spacePageModel.nickname)
                            // The timeout reuses jsonObject, switching actionType to END before
                            // telling Unity the input stopped.
                            jsonObject.put("actionType", TypingType.END.type)
                            UnityRequest.api().chatInputStateChange(jsonObject)
                            ConversationService.getIMConversationByCache(targetId)?.let {
                                viewBind.spaceToolBar.setSubTitle(it.getOnlineSummary(true, true))
                            }
                        }
                    }
                }

                // The subtitle shows the text from TypingTypUtil, or the online summary when that
                // text is empty.
                val status = TypingTypUtil.getStatus(typingContentType)
                runOnUiThread {
                    ConversationService.getIMConversationByCache(targetId)?.let {
                        if (status.isEmpty()) {
                            viewBind.spaceToolBar.setSubTitle(it.getOnlineSummary(true, true))
                        } else {
                            viewBind.spaceToolBar.setSubTitle(status)
                        }
                    }
                }
                // Unity gets the received action type right away, before any timeout fires.
                UnityRequest.api().chatInputStateChange(jsonObject)
            }
        }
    }

    @Subscribe
    fun onUpdatePrivateStateEvent(event: UpdatePrivateStateEvent) {
        // Status 1 for this partner runs the privacy check with false.
        if (viewModel.targetId == event.userid && event.status == 1) {
            checkNoFriendChatPrivacy(false)
        }
    }

    override fun refreshConversationInfo() {
        // Always requests with type PRIVATE, whatever conversationType holds.
        viewModel.getGroupConversationInfo(Conversation.ConversationType.PRIVATE)
    }

    override fun createRongExtensionLocalTrackCallBack(trackKey: String): RongExtensionLocalTrackCallBack {
        // Extension tracking callbacks carry targetId along with the given key.
        return Chat1v1ExtensionLocalTrackCallBack(targetId, trackKey)
    }

    override fun onRiskHintClick(clickIndex: Int) {
        super.onRiskHintClick(clickIndex)
        // Index 0 opens the user report; every other index opens the feedback page.
        if (clickIndex == 0) {
            //report
            ReportActivity.open(
                fragment.requireContext(), "REPORT_USER",
                "User_Report",
                targetId
            )
        } else {
            //意见反馈
            PageRouterService.openPage("setting_feedback", JSONObject(), null)
        }
    }

    override fun getRiskHintKey(): String {
        return "message_chat_private_chat_risky_user"
    }

    /**
     * Forwarded only when the list is a ConversationFragment; otherwise the click is ignored.
     */
    override fun operaInteractivePanel(clickIndex: Int) {
        (chatList as? ConversationFragment)?.operaInteractivePanel(clickIndex)
    }

    override fun operateInputView(params: JSONObject) {
        // optInt yields 0 when operateType is missing, so only an explicit 2 closes the keyboard.
        if (params.optInt("operateType") == 2) {
            checkNeedsCloseKeyboard()
        }
    }

    override fun activeActionSynchronize(params: JSONObject) {
        // optString returns "" for a missing key, so no sync is sent without an asset id.
        val assetId = params.optString("assetId")
        if (assetId.isEmpty()) {
            return
        }
        IMCenter.getInstance().sendActiveActionSync(
            viewModel.targetId, viewModel.conversationType, assetId,
            SimpleMessageSendCallback()
        )
    }


    /**
     * An empty operateId only logs. An operateId equal to the user's own id sends an unstored
     * action instead of a poke. Otherwise a poke from the user's nickname to the partner is sent
     * and tracked.
     */
    override fun sendActiveActionMessage(params: JSONObject) {
        val operateId = params.optString("operateId")
        if (operateId.isNullOrEmpty()) {
            LogUtils.e("ConversationChatImpl", "poke   operateId is empty")
            return
        }
        if (operateId == UserInfoServiceManager.getUserId()) {
            sendNotStoredActiveActionMessage()
            return
        }
        IMCenter.getInstance().sendPokeMessage(
            operateId, viewModel.conversationType,
            UserInfoServiceManager.getNickName(),
            viewModel.chatConversactionModel.userInfo?.nickname ?: "",
            UserInfoServiceManager.getUserId(),
            viewModel.targetId, null,
            getString(R.string.finger_poke_stamp_you),
            SimpleMessageSendCallback()
        )

        LocalTrack.clickWidget(
            LocalTrack.Builder()
                .setPage("PagePrivateLetterChat")
                .setCard("virtual_image_friend_card")
                .addParams("friend_id", viewModel.targetId)
                .build()
        )
    }

    /**
     * Starts the "single_shot" media ability only when the MediaAbilityService lookup returns an
     * instance. It passes a request id built from "Space" plus the target id, the WhatsUp receive
     * time and the nickname. The PHOTO typing status is sent either way.
     */
    override fun callNativeSystemAbility(params: JSONObject) {
        val messageJson = JsonObject()
        val spacePageModel = viewModel.spacePageModel
        messageJson.addProperty("isWhatsUp", true)
        (zap.of("MediaAbilityService") as IMediaAbilityService?)?.also {
            val item = Bundle()
            item.putString(
                "requestId",
                "Space" + spacePageModel.targetId
            )
            item.putLong("time", WhatsUpCaCheHelper.getReceiveTime(viewModel.targetId))
            item.putString("from", spacePageModel.nickname)
            item.putSerializable("message_id", messageJson.toString())
            it.startActivity("single_shot", item)
        }
        TypingStatusManager.getInstance()
            .sendTypingStatus(
                Conversation.ConversationType.PRIVATE,
                viewModel.targetId, TypingType.PHOTO
            )
    }

    @Subscribe
    fun updateStrangerDisturb(disturbEvent: UpdateStrangerDisturbEvent) {
        // disturbStatus 1 turns not-disturb on; any other value turns it off.
        viewModel.updateNotDisturb(disturbEvent.disturbStatus == 1)
    }

    /**
     * Sent once, on the first scene activation; sendQuitMessage is its counterpart in onDestroy.
     */
    private fun sendEnterImMessage() {
        IMCenter.getInstance().sendPassiveAction(
            viewModel.targetId,
            viewModel.conversationType,
            ACTION_TYPE_IN,
            SimpleMessageSendCallback()
        )
    }

    private fun sendQuitMessage() {
        IMCenter.getInstance().sendPassiveAction(
            viewModel.targetId,
            conversationType,
            ACTION_TYPE_OUT,
            SimpleMessageSendCallback()
        )
    }


    /**
     * 向unity上报未读情绪消息
     */
    private fun sendUnReadActiveActionMessageToUnity() {
        // Without a chat list, Unity gets no call at all, not even an empty array.
        if (chatList == null) {
            return;
        }
        val unReadActiveActionMessageList =
            (chatList as ConversationFragment).getUnReadActiveActionMessageList()
        val unReadActiveActionMessage: String
        // A null or empty list becomes the literal "[]", so Unity always receives a JSON array.
        if ((unReadActiveActionMessageList?.size ?: 0) > 0) {
            unReadActiveActionMessage = unReadActiveActionMessageList.toJson()
            LogUtils.d("MessageViewModel", "UnReadActiveActionMessage:$unReadActiveActionMessage")
        } else {
            unReadActiveActionMessage = "[]"
        }
        val request = UnityRequest.api();
        request.playPrivateChatEvent(unReadActiveActionMessage)

        // The same payload is also stored in SceneShareStorage under the PlayPrivateChatEvent key,
        // for the top scene's selected containerId, which may be null.
        val scene = SceneManagerV2.findTopSceneNode()
        var containerId: String? = scene?.selectNode?.containerId
        val params = JSONObject()
        params.put("containerId", containerId)
        params.put("key", "InteractiveZoneService#PlayPrivateChatEvent")
        params.put("value", unReadActiveActionMessage)
        ZapTicket("SceneShareStorage").withAction("setValueForKey")
            .withServiceParams(params).ship()
    }

    private fun start1v1Chat() {
        val imUserInfo = viewModel.chatConversactionModel.targetInfo
        MDLog.d("MDIM.ConversationChatImpl", "start1v1Chat targetInfo:$imUserInfo")
        // Skipped when target info has not arrived yet or when sceneType is 1.
        if (imUserInfo == null) return;
        if (viewModel.sceneType == 1) {
            return
        }
        // accountState is 0 for a user status below 400 and 1 otherwise.
        val sensitiveProtect =
            if (UserInfoServiceManager.getUserStatus() < 400) {
                0
            } else {
                1
            };
        // The nested objects go into params before they are filled. org.json keeps the references,
        // so the later puts still appear in the sent payload.
        val params = JSONObject()
        val friend = JSONObject()
        val camera = JSONObject()
        val bg = JSONObject()
        params.put("privateChatId", targetId)
        params.put("chatFriend", friend);
        params.put("cameraParam", camera);
        friend.put("userId", imUserInfo.userid);
        friend.put("accountState", sensitiveProtect);
        camera.put("chatAreaHeightMax", ChatListRectUtil.maxHeightPercent);
        camera.put("chatAreaHeightMin", ChatListRectUtil.minHeightPercent);
        camera.put("cameraFovType", getPrevCameraType());

        val conversationBean = viewModel.groupConversactionModel
        // checkBackgroundEffective returns a pair: the effectiveness flag and the space info that
        // the rest of this method uses.
        val result =
            ChatBackgroundManager.checkBackgroundEffective(targetId, conversationBean?.spaceInfo)
        var isBgEffective = result.first

        val spaceInfo = result.second
        // A missing colour becomes "" before the dark check.
        val bgColor = spaceInfo?.color ?: ""
        val mIsDark: Boolean = ColorUtils.isColorDark(bgColor);

        bg.put("bgId", spaceInfo?.backgroundId);
        // bgPath is the toString of backgroundAsset, so a null asset is sent as the text "null".
        bg.put("bgPath", spaceInfo?.backgroundAsset.toString());
        bg.put("bgOwnerId", spaceInfo?.backgroundUserId);
        bg.put("isDark", mIsDark);

        //effective background and add message to db
        ChatBackgroundManager.effectAndInsertMessage(
            isBgEffective, spaceInfo, targetId,
            conversationType, chatList
        )
        params.put("chatBackGround", bg)

        val request = UnityRequest.api()
        // The result callback ignores all four of its arguments.
        request.startPrivateChat(params) { _, _, _, _ ->
        }

        // As in sendUnReadActiveActionMessageToUnity, the start payload is mirrored into
        // SceneShareStorage, here under the StartPrivateChat key.
        val scene = SceneManagerV2.findTopSceneNode()
        var containerId: String? = scene?.selectNode?.containerId
        val shareParams = JSONObject()
        shareParams.put("containerId", containerId)
        shareParams.put("key", "InteractiveZoneService#StartPrivateChat")
        shareParams.put("value", params)
        ZapTicket("SceneShareStorage").withAction("setValueForKey")
            .withServiceParams(shareParams).ship()

        // After Unity is told, the WhatsUp panel is initialized, and the extension and list take
        // the theme that matches the background brightness.
        viewBind.rcExtensionSpace.mWhatUpPanel?.initWhatUpData()
        viewBind.rcExtensionSpace.applyTheme(if (mIsDark) Mode.DARK else Mode.LIGHT)
        (this.chatList as? ConversationFragment)?.applyTheme(if (mIsDark) Mode.DARK else Mode.LIGHT)
    }

    /**
     * Fills the toolbar from a fetched profile and copies the nickname and avatar into the view
     * model. hideNewFollowBanner is true only when the user is not following, the block relation
     * equals BlockStatus.Normal's ordinal and the bean is not marked risky.
     */
    private fun onFriendFollowBarState(profileModel: ProfileModel) {
        val userInfo = profileModel.userInfo
        val userOnline = userInfo?.userOnlineStatus?.onlineStatus == 1
        val following = isFollowing(profileModel)
        val followed = isFollowed(profileModel)
        val isNeedShowFollowBanner = !following
                && profileModel.blockRelation == BlockStatus.Normal.ordinal && viewModel.groupConversactionModel?.isRisky != true

        viewBind.spaceToolBar.setConfig {
            it.copy(
                nickname = profileModel.userInfo?.nickname ?: "",
                avatarList = listOf(profileModel.userInfo?.profile ?: ""),
                online = userOnline,
                animateFollowBtn = false,
                hideNewFollowBanner = isNeedShowFollowBanner,
                isFollowed = followed,
            )
        }

        viewModel.updateNickName(userInfo?.nickname ?: "")
        viewModel.updateTargetProfile(userInfo?.profile ?: "")
    }

}
