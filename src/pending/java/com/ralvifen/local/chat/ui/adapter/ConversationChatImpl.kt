/*
 * Runs a one-to-one chat screen that pairs a scene view with a space-themed input extension, and
 * relays state between the IM layer, the scene and the title bar. initData loads both users' info
 * and hands the pair to the view model once both have arrived. The space page observer builds the
 * screen on its first emission and attaches the extension at most once. Each scene entry sends
 * chat setup data and unread messages to ChatMessageSender, and the first entry also opens the
 * input panel and reports the scene enter. onCreate registers with the event bus, and onDestroy
 * reports the scene exit and removes the listeners.
 */
package com.ralvifen.local.chat.ui.adapter

import android.os.Bundle
import com.ralvifen.common.WhatUpType
import com.ralvifen.common.chat.ThemeMode
import com.ralvifen.common.chat.TypingStatusManager
import com.ralvifen.common.chat.TypingType
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.runOnUiThread
import com.ralvifen.common.utils.toJson
import com.ralvifen.local.chat.R
import com.ralvifen.local.chat.conversation.extension.InputMode
import com.ralvifen.local.chat.imhepler.IMCenter
import com.ralvifen.local.chat.imhepler.IMUserManager
import com.ralvifen.local.chat.ui.PrivateChatInfoActivity
import com.ralvifen.local.chat.ui.bean.SpacePageModel
import com.ralvifen.local.chat.ui.fragment.ConversationFragment
import com.ralvifen.local.model.ImUserInfosModel
import com.ralvifen.local.photostudio.model.FriendsInfoListModel
import com.ralvifen.track.LocalTrack
import com.google.gson.JsonObject
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MessageContent
import io.rong.imlib.typingmessage.TypingStatus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import service.friend.friendRelationManager
import unnamed.ChatAreaHelper
import unnamed.CameraFovHelper
import unnamed.ChatMessageSender
import unnamed.ConversationCache
import unnamed.ConversationContext
import unnamed.ConversationTrack
import unnamed.DataObserver
import unnamed.EmptyCallback
import unnamed.EventBusManager
import androidx.lifecycle.LifecycleOwner
import unnamed.MediaAbilityService
import unnamed.MessageTimeStore
import unnamed.PrivateStateEvent
import unnamed.RequestCallback
import unnamed.ResourceUtil
import unnamed.SceneChangeListener
import unnamed.ServiceLocator
import unnamed.StrangerDisturbEvent
import unnamed.TrackInfo
import unnamed.TypingTextResolver
import utils.InputStatusTimeDelayUtil
import utils.UserInfoServiceManager

class ConversationChatImpl : ACommonConversation() {
    /**
     * Set after the first space page emission, so that the fragment choice and setupSpaceExtension
     * run only once.
     */
    private var initialized = false

    /**
     * Guards the extension attach so that it happens at most once, whether from
     * setupSpaceExtension or from a later observer emission.
     */
    private var spaceExtensionAttached = false


    /**
     * Flips on the first scene entry, so the input panel setup and the scene enter report are not
     * repeated when the scene is re-entered.
     */
    private var conversationReady = false

    /**
     * One lambda instance is passed to setResizeListener from both attach paths and cleared again
     * in onDestroy.
     */
    private val resizeList = { newHeight: Float ->
        adjustHeightForKeyboard(newHeight)
    }

    private val sceneListener: SceneChangeListener = object : SceneChangeListener {
        // Chat setup data and unread messages are sent on every entry, while the one-time setup
        // runs only on the first entry.
        override fun onSceneEnter(sceneName: String, sceneId: String) {
            //传递聊天数据
            sendChatInitData()

            // 确保只初始化一次
            if (!conversationReady) {
                initSoftInput()
                conversationReady = true
                sendSceneEnter()
            }

            //发送未读消息
            sendUnreadMessages()

        }
    }

    /**
     * Starts two user-info requests in parallel and falls back to local data when a request fails.
     */
    override fun initData() {
        val bundle = fragment.arguments ?: Bundle()

        var userInfo: ImUserInfosModel? = null
        var targetInfo: ImUserInfosModel? = null

        // Runs after each request completes and only acts once both infos are non-null, so it
        // takes effect on whichever response arrives second. For example, if self info succeeds
        // first and the friend fetch then fails, the bundle fallback triggers setUserInfos.
        val callback = {

            if (userInfo != null && targetInfo != null) {
                // The captured vars are mutable, so Kotlin will not smart-cast them; copying them
                // into vals allows the non-null call.
                val selfInfo = userInfo
                val otherInfo = targetInfo
                if (selfInfo != null && otherInfo != null) {
                    viewModel.setUserInfos(selfInfo, otherInfo)
                }
            }

        }

        IMUserManager.instanceLazy.fetchSelfUserInfo(object : RequestCallback<ImUserInfosModel> {
            override fun onSuccess(data: ImUserInfosModel?) {
                userInfo = data!!
                callback()
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                // If the request fails, self info is rebuilt from the cached selfUserInfo fields.
                userInfo = ImUserInfosModel().apply {
                    userid = IMUserManager.instanceLazy.selfUserInfo?.userId
                    nickname = IMUserManager.instanceLazy.selfUserInfo?.name
                    profile = IMUserManager.instanceLazy.selfUserInfo?.portraitUri.toString()
                }
                callback()
            }
        })

        IMUserManager.instanceLazy.fetchFriendUserInfo(targetId, object : RequestCallback<ImUserInfosModel> {
            override fun onSuccess(data: ImUserInfosModel?) {
                targetInfo = data
                callback()
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                // 当 provider 抓取失败时，退回到进入本页面时的 Bundle 信息
                targetInfo = ImUserInfosModel().apply {
                    // These come from the arguments the fragment was opened with, under the same
                    // keys.
                    userid = bundle.getString("targetId")
                    nickname = bundle.getString("nickname")
                    profile = bundle.getString("profile")
                }
                callback()
            }
        })


        val localImConversationsBean = ConversationCache.getConversation(targetId)
        // Stranger info is fetched only when the target is neither a friend nor present in the
        // conversation cache.
        if (!friendRelationManager().isFriend(targetId) && localImConversationsBean == null) {
            viewModel.fetchStrangerInfo()
        }

        // The observer is bound to the fragment's lifecycle, and privacy is rechecked only when
        // the changed friend is this chat's target.
        friendRelationManager().friendInfoChanged.observe(fragment) { info: FriendsInfoListModel.FriendInfo? ->
            if (info?.friendsUserid == this.targetId) {
                checkNoFriendChatPrivacy(false)
            }
        }
    }

    override fun initListeners() {
        super.initListeners()

        viewModel.observeSpacePage(fragment, object : DataObserver<SpacePageModel> {
            override fun onChanged(value: SpacePageModel?) {

                // First emission: attach the extension when the theme is Space, then choose the
                // report fragment or the conversation fragment.
                if (!initialized) {

                    setupSpaceExtension()

                    if (value?.isReportMode == true) {
                        showReportFragment()
                    } else {
                        showConversationFragment()
                    }

                    initialized = true
                } else {

                    // Later emissions attach the extension only if the first pass skipped it
                    // because the theme was not Space. This path passes PRIVATE explicitly, while
                    // setupSpaceExtension passes conversationType.
                    if (!spaceExtensionAttached) {
                        spaceExtensionAttached = true
                        viewBind.rcExtensionSpace.attach(
                            viewBind.extensionContainer,
                            fragment,
                            Conversation.ConversationType.PRIVATE,
                            targetId,
                            WhatUpType.PERPETUAL,
                            ThemeMode.Space
                        )


                        viewBind.rcExtensionSpace.mExtensionViewModel?.setResizeListener(resizeList)

                        onExtensionReady()
                    }

                    // On every later emission that carries a target user state, the state is
                    // pushed into the panel.
                    value?.targetUserState?.let { state ->
                        viewBind.rcExtensionSpace.mWhatUpPanel?.updateUserState(state)
                    }
                }
            }
        })

        // Registered here and removed in onDestroy, so scene callbacks stop once the screen is
        // gone.
        viewBind.sceneView.addSceneListener(sceneListener)
    }

    override fun initInputBarSize() {
        super.initInputBarSize()
        // Stored for initSoftInput, which reads the open_panel_input_mode argument from it.
        fragmentArguments = fragment.arguments
        conversationFragment = null
        val fromSpacePage = fragmentArguments?.getString("page_source") == "PageSpace"
        // The target is treated as a stranger when the friend manager has no info for it.
        viewModel.strangerState.update(friendRelationManager().getFriendInfo(targetId) == null)
    }

    override fun onTypingStatusChanged(
        conversationType: Conversation.ConversationType?,
        targetId: String,
        typingStatusSet: Collection<TypingStatus>
    ) {
        // Only the first status in the set is used, and an empty set or a null content type ends
        // the call here.
        val status = typingStatusSet.firstOrNull()?.typingContentType ?: return
        val actionData = JSONObject()
        actionData.put("actionType", status)

        when (status) {
            TypingType.END.type -> {
                // The tag is this instance's hash code, so input-status updates from different
                // chat screens stay apart.
                InputStatusTimeDelayUtil.updateInputStatus(targetId, true, null, hashCode().toString(), null)
            }

            else -> {
                // For a non-end status, the onEnd callback later sends an END action using this
                // same actionData object.
                InputStatusTimeDelayUtil.updateInputStatus(
                    targetId = targetId,
                    isEnd = false,
                    status = status,
                    tag = hashCode().toString(),
                    onEnd = { json -> dispatchTypingEnd(actionData, json) },
                )
            }
        }

        // An empty resolved text makes updateTitleForStatus fall back to the nickname.
        val showStatusText = TypingTextResolver.resolve(status)
        runOnUiThread {
            updateTitleForStatus(showStatusText)
        }

        // Sends the received status at once; dispatchTypingEnd later overwrites actionType on this
        // same object.
        ChatMessageSender.getInstance().sendTypingAction(actionData)
    }

    override fun sendAsset(jsonData: JSONObject) {
        // optString returns an empty string when the key is missing, so a request without an
        // assetId does nothing.
        val assetId = jsonData.optString("assetId")
        if (assetId.isEmpty()) return
        IMCenter.getInstance().sendActiveActionSynchronize(
            viewModel.targetUserId,
            viewModel.chatType,
            assetId,
            EmptyCallback()
        )
    }

    override fun sendPhotoRequest(jsonData: JSONObject) {
        val body = JsonObject()
        val valueWhatsUp = viewModel.spacePageModel
        body.addProperty("isWhatsUp", true)
        val singleShotService = ServiceLocator.getInstance()
            .getService("MediaAbilityService") as MediaAbilityService?
        if (singleShotService != null) {
            val bundle = Bundle()
            // The request id is the theme name followed by the target id, for example Space plus
            // target 42 gives Space42.
            val requestId = ThemeMode.Space.name + valueWhatsUp.targetId
            bundle.putString("requestId", requestId)
            val whatsUpTime = MessageTimeStore.getTime(viewModel.targetUserId)
            bundle.putLong("time", whatsUpTime)
            bundle.putString("from", valueWhatsUp.nickname)
            // Under this key the service receives the JSON body string, which holds only isWhatsUp
            // set to true.
            bundle.putSerializable(
                "message_id",
                body.toString()
            )
            singleShotService.execute("single_shot", bundle)
        }
        // The PHOTO typing status is sent even when the media service cannot be found.
        TypingStatusManager.getInstance().sendTypingStatus(
            Conversation.ConversationType.PRIVATE,
            viewModel.targetUserId,
            TypingType.PHOTO
        )
    }

    override fun createTrack(pageName: String): TrackInfo {
        return ConversationTrack(targetId, pageName)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Registration lets the @Subscribe methods below receive events, and it is undone in
        // onDestroy.
        EventBusManager.getInstance().register(this)
    }


    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        conversationFragment = null
        // Reports the scene exit with conversationType, while sendSceneEnter uses
        // viewModel.chatType.
        sendSceneExit()
        viewBind.sceneView.removeSceneListener(sceneListener)
        viewBind.rcExtensionSpace.mExtensionViewModel?.clearResizeListener()
        EventBusManager.getInstance().unregister(this)
    }


    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // The friend record's mute flag takes priority. Otherwise the cached conversation is used,
        // and if neither exists the current state is left unchanged.
        val relation = friendRelationManager().getFriendInfo(targetId)
        if (relation != null) {
            viewModel.spacePageModel.notDisturb = relation.muted == 1
            viewBind.titleBar.setNotDisturbVisible(relation.muted == 1)
            return
        }
        val localImConversationsBean = ConversationCache.getConversation(targetId) ?: return

        viewModel.spacePageModel.notDisturb = localImConversationsBean.muted == 1
        viewBind.titleBar.setNotDisturbVisible(localImConversationsBean.muted == 1)
    }

    @Subscribe
    fun onUpdatePrivateStateEvent(privateStateEvent: PrivateStateEvent) {
        // Reacts only to events for this chat's target that carry state 1.
        if (viewModel.targetUserId == privateStateEvent.userId &&
            privateStateEvent.state == 1
        ) {
            checkNoFriendChatPrivacy(false)
        }
    }

    override fun openChatInfo() {
        val value = viewModel.spacePageModel
        PrivateChatInfoActivity.start(
            context,
            targetId,
            value.profile,
            value.nickname,
            if (value.notDisturb) 1 else 0
        )
    }

    override fun onOperateEvent(jsonData: JSONObject) {
        // Any other operateType is ignored.
        when (jsonData.optInt("operateType")) {
            //键盘
            2 -> {
                checkNeedsCloseKeyboard()
            }
        }
    }

    override fun markConversationRead() {
        viewModel.clearUnread(Conversation.ConversationType.PRIVATE)
    }

    @Subscribe
    fun updateStrangerDisturb(strangerDisturbEvent: StrangerDisturbEvent) {
        // Status 1 turns stranger disturb on, and any other value turns it off.
        viewModel.setStrangerDisturb(strangerDisturbEvent.status == 1)
    }

    /**
     * Restores the nickname title and sends the END action on the UI thread. It changes the shared
     * actionData in place.
     */
    private fun dispatchTypingEnd(actionData: JSONObject, json: String) {
        runOnUiThread {
            viewBind.titleBar.setTitle(viewModel.spacePageModel.nickname)
            actionData.put("actionType", TypingType.END.type)
            ChatMessageSender.getInstance().sendTypingAction(actionData)
        }
    }

    private fun updateTitleForStatus(showStatusText: String) {
        if (showStatusText.isEmpty()) {
            viewBind.titleBar.setTitle(viewModel.spacePageModel.nickname)
        } else {
            viewBind.titleBar.setTitle(showStatusText)
        }
    }

    override fun sendPoke(jsonData: JSONObject) {
        // optString never returns null, so the check below in practice only catches an empty or
        // missing operateId.
        val strTargetId = jsonData.optString("operateId")

        if (strTargetId.isNullOrEmpty()) {
            LogUtils.e("ConversationChatImpl", "poke   operateId is empty")
            return
        }

        //判断目标是否为当前用户
        if (strTargetId == UserInfoServiceManager.userId) {
            sendPokeMessage()
            return
        }

        //戳一戳对方
        IMCenter.getInstance().sendFingerPoke(
            strTargetId,
            viewModel.chatType,
            UserInfoServiceManager.nickname,
            viewModel.userInfos.second?.nickname ?: "",
            UserInfoServiceManager.userId,
            viewModel.targetUserId,
            null,
            ResourceUtil.getString(R.string.finger_poke_stamp_you),
            EmptyCallback()
        )

        // The click is logged only for pokes aimed at the other user.
        LocalTrack.clickWidgetLogged(
            LocalTrack.PageParams().apply {
                withPage("PagePrivateLetterChat")
                withCard("virtual_image_friend_card")
                withParam("friend_id", viewModel.targetUserId)
            }.toJson()
        )
    }


    /**
     * Handles height values pushed back through the callback registered in sendChatInitData.
     */
    private fun onChatAreaHeightChanged(
        key: String,
        type: String,
        eventType: String,
        value: Any?
    ) {
        // Non-numeric values are ignored.
        if (value !is Number) return

        var targetHeight = ChatAreaHelper.toPx(value.toFloat())

        // Heights below the minimum are dropped, and heights above the maximum are clamped. For
        // example, if the maximum is 800 px, a converted 1000 px becomes 800 px.
        if (targetHeight < minChatAreaHeight) {
            return
        } else if (targetHeight > maxChatAreaHeight) {
            targetHeight = maxChatAreaHeight
        }
        // currentHeight is stored and applied before the animation, which runs from the minimum
        // height up to the target.
        currentHeight = targetHeight
        viewBind.chatArea.updateHeight(currentHeight)
        animationToTargetHeightWithDefaults(minChatAreaHeight, targetHeight, focusOnInput = false)

    }

    private fun setupSpaceExtension() {
        // The extension is attached here only for the Space theme; otherwise the observer's
        // later-emission branch attaches it.
        if (viewModel.spacePageModel.imThemeMode == ThemeMode.Space) {
            spaceExtensionAttached = true
            viewBind.rcExtensionSpace.attach(
                viewBind.extensionContainer,
                fragment,
                conversationType,
                targetId,
                WhatUpType.PERPETUAL,
                ThemeMode.Space
            )
            viewBind.rcExtensionSpace.mExtensionViewModel?.setResizeListener(resizeList)
            onExtensionReady()
        }
    }

    private fun sendSceneEnter() {
        IMCenter.getInstance().sendSceneStatus(
            viewModel.targetUserId,
            viewModel.chatType,
            ACommonConversation.SCENE_ENTER,
            EmptyCallback()
        )
    }

    private fun sendSceneExit() {
        IMCenter.getInstance().sendSceneStatus(
            viewModel.targetUserId,
            conversationType,
            ACommonConversation.SCENE_EXIT,
            EmptyCallback()
        )
    }

    /**
     * Without a conversation fragment nothing is sent. A null or empty list is sent as an empty
     * JSON array.
     */
    private fun sendUnreadMessages() {
        if (conversationFragment == null) {
            return
        }
        val list: List<MessageContent>? =
            (conversationFragment as ConversationFragment).getUnreadActiveActionMessages()
        val messagesJson: String
        if ((list?.size ?: 0) > 0) {
            messagesJson = list.toJson()
            LogUtils.d("MessageViewModel", "UnReadActiveActionMessage:$messagesJson")
        } else {
            messagesJson = "[]"
        }
        ChatMessageSender.getInstance().syncUnreadMessages(messagesJson)
    }

    private fun sendChatInitData() {
        // Needs the target's info from initData, and does nothing for entryType 1.
        val friendInfo = viewModel.userInfos.second ?: return
        if (viewModel.entryType == 1) {
            return
        }
        // Account status below 400 maps to 0, and 400 or above maps to 1, so 350 gives 0.
        val accountState = if (UserInfoServiceManager.accountStatus < 400) 0 else 1
        val params = JSONObject()
        val chatFriend = JSONObject()
        val cameraParam = JSONObject()
        val chatBackground = JSONObject()
        params.put("privateChatId", targetId)
        params.put("chatFriend", chatFriend)
        params.put("cameraParam", cameraParam)
        chatFriend.put("userId", friendInfo.userid)
        chatFriend.put("accountState", accountState)
        cameraParam.put("chatAreaHeightMax", ChatAreaHelper.maxHeight)
        cameraParam.put("chatAreaHeightMin", ChatAreaHelper.minHeight)
        cameraParam.put("cameraFovType", CameraFovHelper.getCameraFovType())
        val groupConversation = viewModel.groupConversation
        // org.json removes a key when it is put with a null value, so bgId and bgOwnerId are
        // omitted when there is no space info.
        chatBackground.put("bgId", groupConversation?.spaceInfo?.backgroundId)
        chatBackground.put("bgPath", groupConversation?.spaceInfo?.backgroundAsset.toString())
        chatBackground.put("bgOwnerId", groupConversation?.spaceInfo?.backgroundUserId)
        params.put("chatBackGround", chatBackground)
        // Registers onChatAreaHeightChanged as the receiver of chat-area height updates from the
        // scene.
        ChatMessageSender.getInstance().initPrivateChat(params) { key, type, eventType, value ->
            onChatAreaHeightChanged(key, type, eventType, value)
        }
        viewBind.rcExtensionSpace.mWhatUpPanel?.refresh()
    }

    /**
     * 初始化输入面板状态
     */
    private fun initSoftInput() {
        // Needs the arguments stored in initInputBarSize, and runs only when an input mode
        // argument is present.
        val arguments = fragmentArguments ?: return
        val indexMode = arguments.getString("open_panel_input_mode")
        if (indexMode != null) {
            try {
                // Accounts with status 200 or higher do not get the panel opened.
                if (UserInfoServiceManager.accountStatus >= 200) {
                    return
                }
                // valueOf throws for an unknown mode name, and the catch below logs it instead.
                val currentInputMode = InputMode.valueOf(indexMode)
                viewBind.rcExtensionSpace.mExtensionViewModel?.inputModeLive?.m(currentInputMode)
                CameraFovHelper.showInputPanel(
                    1,
                    targetId,
                    conversationType,
                    ConversationContext.current(),
                    onHeightChanged = { newHeight -> adjustHeightForKeyboard(newHeight) }
                )
            } catch (e: Exception) {
                LogUtils.e("ldw", "ConversationChat1v1Impl initSoftInput ${e.message}")
            }
        }
    }
}
