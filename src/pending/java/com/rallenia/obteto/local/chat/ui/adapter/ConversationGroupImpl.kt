/*
 * Runs the group-chat screen and ties its chat list, input bar and Unity scene to the group's IM
 * conversation. Two observers drive setup. Group-info updates refresh the title, flags and caches.
 * The first space-page emission builds the conversation or report fragment, and later emissions
 * bind the input bar. The group scene in Unity starts only once both the scene is active and group
 * info is loaded, in either order, tracked through shared boolean flags. Unity callbacks turn into
 * IM actions, EventBus posts or native activities. onCreate and onDestroy register and unregister
 * the event listener, and onDestroy also sends the quit action.
 */
package com.rallenia.obteto.local.chat.ui.adapter

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.google.gson.JsonObject
import com.md.imlib.model.Conversation
import com.rallenia.obteto.common.GroupMemberChangeEvent
import com.rallenia.obteto.common.WhatUpType
import com.rallenia.obteto.common.chat.ThemeMode
import com.rallenia.obteto.common.chat.TypingStatusManager
import com.rallenia.obteto.common.chat.TypingType
import com.rallenia.obteto.common.utils.GroupMemChangeType
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.common.utils.makeInVisible
import com.rallenia.obteto.common.utils.runOnUiThreadDelay
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.im.service.ConversationService
import com.rallenia.obteto.im.service.GroupManagerService
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.callback.MessageListScrollTopBottomCallback
import com.rallenia.obteto.local.chat.callback.RongExtensionLocalTrackCallBack
import com.rallenia.obteto.local.chat.conversation.extension.component.interactivePanel.ActionCountUtil
import com.rallenia.obteto.local.chat.event.actionevent.GroupManagerEvent
import com.rallenia.obteto.local.chat.imhepler.IMCenter
import com.rallenia.obteto.local.chat.ui.bean.ActiveActionMessageBean
import com.rallenia.obteto.local.chat.ui.fragment.ConversationFragment
import com.rallenia.obteto.local.chat.ui.fragment.ConversationReportFragment
import com.rallenia.obteto.local.chat.ui.fragment.SpaceConversationFragment
import com.rallenia.obteto.local.chat.ui.group.GroupDetailActivity
import com.rallenia.obteto.local.chat.utils.prevCameraType
import com.rallenia.obteto.local.helper.WhatsUpCaCheHelper
import com.rallenia.obteto.local.model.GroupConversationBean
import com.rallenia.obteto.local.model.GroupMembers
import com.rallenia.obteto.local.u3d.listener.ISceneLifecycleListener
import com.rallenia.obteto.local.utils.GroupConversationCacheManage
import com.rallenia.obteto.local.utils.IMUtils
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.news.util.Util
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.page.PageTrackHelper
import com.rallenia.obteto.utils.ChatListRectUtil
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.xEventManager
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.zap

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import utils.UserInfoServiceManager

import zap.unity.UnityRequest

/**
 * Group-conversation variant of ACommonConversation. Most layout fields (viewBind, minHeight,
 * maxHeight, initChatHeight, chatList) and the helper send methods come from the base class.
 */
class ConversationGroupImpl : ACommonConversation() {

    /**
     * Platform long-press timeout in milliseconds. sendActiveActionMessage waits this long before
     * posting the click-effect event.
     */
    private val longClicktime = ViewConfiguration.getLongPressTimeout().toLong()

    /**
     * Set by initSpaceExtension or by the later branch of the space-page observer. Because of it,
     * bindToConversation runs at most once across the two paths.
     */
    private var hasRongExtensionBind = false
    /**
     * Guards sendEnterImMessage so the enter action goes out once per instance, even if
     * onGroupSceneActive runs again.
     */
    private var hasUnityInit = false
    /**
     * Set by startGroup only after its early returns pass. The group-info observer checks it so
     * later info refreshes do not start the scene again.
     */
    private var hasGroupSceneInit = false
    /**
     * Set in onSceneActived and never cleared here. The group-info observer reads it to start the
     * scene when info arrives after activation.
     */
    private var unitySceneActive = false         // 场景状态
    private var isInit = false             // 是否已经初始化Fragment
    private var conversationFragment: ConversationFragment? = null

    /**
     * Kept as a single stored lambda so that the same instance is installed as onResizeListener on
     * both binding paths.
     */
    private var resizeList: (Float) -> Unit = { resizeChatListSize(it) }

    /**
     * Registered only when the Unity container is shown (see initListener) and removed in
     * onDestroy. If activation comes before group info is loaded, nothing happens here, and the
     * group-info observer starts the scene later.
     */
    private var sceneListener = object : ISceneLifecycleListener {
        override fun onSceneActived(sceneName: String, sceneId: String) {
            unitySceneActive = true
            // 只有获取到群信息后才开始群场景
            if (viewModel.groupConversactionModel == null) return
            onGroupSceneActive()
        }

        override fun onSceneLoadingProgress(sceneId: String, progress: Float) {
        }
    }


    /**
     * When the Unity container is hidden, the chat list is pinned to one height (min = max =
     * initial), and the content area fills the parent with a 66dp bottom margin.
     */
    override fun initView() {
        super.initView()
        extraBundle = fragment.arguments
        // Stays null until initGroupConversationFragment creates the fragment.
        // sendUnReadActiveActionMessageToUnity relies on this to skip work.
        chatList = null
        if (IMUtils.isHideUnityContainer(viewModel.targetId,viewModel.conversationType)){
            minHeight = ChatListRectUtil.getNormalMaxHeight()
            maxHeight = minHeight
            initChatHeight = minHeight
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            params.bottomMargin = 66.getDpToPx()
            viewBind.rongContent.layoutParams = params
            viewBind.root.setBackgroundResource(R.color.color_f3f3f3)

            // Reuses the same params object and reassigns it so the new margin is applied. For
            // example, with a 300px keyboard at density 3, the margin becomes 300 + 198 = 498px.
            viewBind.rcExtensionSpace.addKeyboardListener { _: Boolean, height: Int ->
                params.bottomMargin = height + 66.getDpToPx()
                viewBind.rongContent.layoutParams = params
            }
            viewBind.viewUnityContainer.makeInVisible()
        }
    }


    override fun initListener() {
        super.initListener()
        // Observers are set up before the scene listener, so group info can already be present
        // when onSceneActived fires.
        initObserve()
        if (!IMUtils.isHideUnityContainer(viewModel.targetId,viewModel.conversationType)){
            viewBind.viewUnityContainer.addSceneLifecycleListener(sceneListener)
        }
    }

    private fun checkCanPoke(): Boolean {
        if (UserInfoServiceManager.getUserStatus() >= 200) {
            return false
        }
        val groupConversactionModel = viewModel.groupConversactionModel ?: return false
        if (groupConversactionModel.quited != 0 || groupConversactionModel.groupStatus == 21) {
            return false
        }
        return true
    }

    private fun exposeBackgroundPage(conversationBean: GroupConversationBean?) {
        LocalTrack.exposePage(
            LocalTrack.Builder().setPage("PageChatBackgroundDetail")
                .setPreviousPage("PageGroupChat")
                .addParams(
                    "asset_id", conversationBean?.spaceInfo?.backgroundAsset
                        ?.get("asset_id") ?: ""
                ).build()
        )
    }

    /**
     * Linear scan that returns the nickname of the first member whose userid matches. It returns
     * an empty string when there is no match or the list is empty.
     */
    private fun findGroupMemberName(operateId: String, members: List<GroupMembers>):String{
        members.forEach {
            if (it.userid == operateId) {
                return it.nickname
            }
        }
        return ""
    }


    /**
     * 初始化会话fragment
     */
    private fun initGroupConversationFragment() {
        // Creates the chat fragment from the space page model. It copies all fragment arguments
        // into an Intent, and passes groupStatus 0 when group info has not loaded yet.
        val spacePageModel = viewModel.spacePageModel
        val intent = Intent().putExtras(fragment.arguments ?: Bundle())
        conversationFragment = ConversationFragment.newInstance(
            targetId,
            spacePageModel.nickname,
            spacePageModel.profile,
            spacePageModel.isOfficial,
            spacePageModel.pageSource,
            spacePageModel.openPanelInputMode,
            spacePageModel.conversactionType.value,
            intent,
            viewModel.groupConversactionModel?.groupStatus ?: 0
        )
        // The input bar's extension view model is handed to the fragment only when it already
        // exists.
        viewBind.rcExtensionSpace.mExtensionViewModel?.let {
            conversationFragment?.rongExtensionViewModel = it
        }
        // Publishing the fragment as chatList lets the gesture layer and the unread-message replay
        // reach it.
        chatList = conversationFragment
        viewBind.chatGesture.bindChatList(chatList)
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        transaction.add(R.id.rong_content, conversationFragment!!, CHAT_TAG)
        // commitAllowingStateLoss does not throw if the host state is already saved, but the
        // transaction may then be lost on restore.
        transaction.commitAllowingStateLoss()
        // Scrolling to the bottom reports "up" to Unity, and scrolling to the top reports "down".
        conversationFragment?.messageListScrollTopBottomCallback = object :
            MessageListScrollTopBottomCallback {
            override fun onScrolledBottom() {
                UnityRequest.api().noMoreMessageChatEvent(
                    JSONObject().put("action", "up")
                )
            }

            override fun onScrolledTop() {
                UnityRequest.api().noMoreMessageChatEvent(
                    JSONObject().put("action", "down")
                )
            }

        }
    }

    /**
     * Handles input requests from Unity. Type 1 posts an ActiveActionMessageBean tagged 2, while
     * sendActiveActionMessage tags its events 1. Type 2 closes the keyboard. Any other value does
     * nothing.
     */
    override fun operateInputView(params: JSONObject) {
        when(params.optInt("operateType")){
            1->{
                val event = ActiveActionMessageBean(
                    viewModel.targetId,
                    viewModel.conversationType,
                    params,
                    2
                )
                EventBus.getDefault().post(event)
            }
            2->{ //收起键盘
                checkNeedsCloseKeyboard()
            }
        }
    }

    /**
     * 初始化空间举报页面
     */
    private fun initGroupReportFragment() {
        // Report mode shows ConversationReportFragment in its own container. It hides the toolbar,
        // message list and input area, so the conversation fragment is never created.
        val spacePageModel = viewModel.spacePageModel
        val reportFragment = ConversationReportFragment.newInstance(
            viewModel.targetId,
            spacePageModel.nickname,
            spacePageModel.profile,
            spacePageModel.isOfficial,
            spacePageModel.pageSource,
            spacePageModel.conversactionType.value,
            spacePageModel.reportTemplate
        )
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        transaction.add(R.id.fly_reportPage, reportFragment, REPORT_TAG)
        transaction.commitAllowingStateLoss()
        viewBind.spaceToolBar.visibility = View.GONE
        viewBind.llyMessageList.visibility = View.GONE
        viewBind.llyInputView.visibility = View.GONE
        viewBind.flyReportPage.visibility = View.VISIBLE
    }

    /**
     * 初始化监听
     */
    private fun initObserve() {
        // Runs on every group-info update. It first caches the bean by groupId. It then starts the
        // Unity group scene if the scene already became active before this info arrived.
        viewModel.observeGroupBean(fragment) { conversationBean ->
            GroupConversationCacheManage.INSTANCE.putGroupConversationInfo(conversationBean.groupId, conversationBean)
            //只有成功获取了群信息才开始群场景生命周期
            if (unitySceneActive && !hasGroupSceneInit) {
                onGroupSceneActive()
            }
            initTrackData(conversationBean)
            if (conversationBean.groupName.isNotNullOrEmpty()) {
                // Once the user has quit (quited == 1), the title keeps the page model's nickname
                // instead of the group name.
                if (conversationBean.quited == 1) {
                    viewModel.updateNickName(viewModel.spacePageModel.nickname)
                } else {
                    viewModel.updateNickName(conversationBean.groupName)
                }
                viewBind.spaceToolBar.setGroupCount(conversationBean.joinNum.toString())
                viewModel.updateNameCount()
            }

            if (conversationBean.coverUrl.isNotNullOrEmpty()) {
                viewModel.updateTargetProfile(conversationBean.coverUrl)
            }
            // mute == 1 maps to do-not-disturb on. Any other value turns it off.
            viewModel.updateNotDisturb(conversationBean.mute == 1)
            // The same bean is pushed to the chat fragment and to the IM conversation cache, so
            // both see the refreshed group data.
            conversationFragment?.onGroupDataRefreshed(conversationBean)
            ConversationService.updateIMConversationCache(conversationBean)
            if (conversationBean.groupStatus == 21) {
                (fragment as SpaceConversationFragment).showGroupDisbandedView()
            }
            // The silence banner needs both a non-empty forbiddenTime and isForbidden, and it
            // receives forbiddenTime as a Long.
            if (conversationBean.forbiddenTime.isNotNullOrEmpty() && conversationBean.isForbidden) {
                (fragment as SpaceConversationFragment).showGroupSilenceView(
                    conversationBean.forbiddenTime.toLong()
                )
            }
            conversationBean.avatar?.let { viewBind.spaceToolBar.setProfile(it) }
            if (conversationBean.isRisky) {
                showRiskTopTips()
            }
        }
        // The first emission sets up the extension and then either the report page or the chat
        // fragment, depending on isReportMode. Later emissions only bind the input bar if it is
        // still unbound.
        viewModel.observeSpacePage(fragment) { bind ->
            // 初始化空间
            if (!isInit) {
                initSpaceExtension()
                if (bind.isReportMode) {
                    initGroupReportFragment()
                } else {
                    initGroupConversationFragment()
                }
                isInit = true
            } else {
                if (!hasRongExtensionBind) {
                    hasRongExtensionBind = true
                    // Unlike initSpaceExtension, this binding passes showActiveButton, computed
                    // from IMUtils.isActivityGroup.
                    val showActiveButton = IMUtils.isActivityGroup(viewModel.targetId,
                        viewModel.conversationType)
                    viewBind.rcExtensionSpace.bindToConversation(
                        viewBind.layoutPlaceholder, // keyboard high view
                        fragment,
                        conversationType, // target type
                        targetId, // target id
                        WhatUpType.PERPETUAL,
                        ThemeMode.Space,
                        showActiveButton
                    )
                    viewBind.rcExtensionSpace.mExtensionViewModel?.onResizeListener = resizeList
                    bindExtensionLocalTrackCallBack()
                }
            }
        }
    }

    /**
     * 初始化空间输入扩展栏
     */
    private fun initSpaceExtension() {
        // Binds the input bar only for the Space theme. For other themes the binding is left to
        // the later space-page emission.
        val spacePageModel = viewModel.spacePageModel
        if (spacePageModel.imThemeMode == ThemeMode.Space) {
            hasRongExtensionBind = true
            viewBind.rcExtensionSpace.bindToConversation(
                viewBind.layoutPlaceholder, // keyboard high view
                fragment,
                conversationType, // target type
                targetId, // target id
                WhatUpType.PERPETUAL,
                ThemeMode.Space
            )
            viewBind.rcExtensionSpace.mExtensionViewModel?.onResizeListener = resizeList
            bindExtensionLocalTrackCallBack()
        }
    }

    /**
     * 初始化群埋点信息
     */
    private fun initTrackData(conversationBean: GroupConversationBean) {
        (fragment as? SpaceConversationFragment)?.run {
            // The safe cast skips tracking when the host is not a SpaceConversationFragment. The
            // member count is added only when the list has entries.
            if (!conversationBean.groupMembers.isNullOrEmpty()) {
                PageTrackHelper.findTrackNode(d2TrackKey)?.addParam(
                    "friend_num", conversationBean.groupMembers.size
                )
            }
        }
    }

    /**
     * Unity 场景拉起
     */
    private fun onGroupSceneActive() {
        // startGroup may return early (no group info, or sceneType 1), but the enter action and
        // the unread replay below still run.
        startGroup()
        if (!hasUnityInit) {
            hasUnityInit = true
            // 聊天页面的进入指令
            sendEnterImMessage()
        }
        sendUnReadActiveActionMessageToUnity()
    }

    /**
     * 拍一拍埋点
     */
    private fun pokeTrack(operateId: String) {
        LocalTrack.doubleClick(
            LocalTrack.Builder().setPage("PageGroupChat")
                .setCard("virtual_image_friend_card")
                .addParams("group_id", targetId)
                .addParams("friend_id", operateId).build()
        )
    }

    /**
     * 点击widget埋点
     */
    private fun pressWidgetTrack() {
        LocalTrack.pressWidget(
            LocalTrack.Builder().setPage("PageGroupChat")
                .setCard("virtual_image_card")
                .addParams("group_id", targetId).build()
        )
    }

    /**
     * 进入群聊指令
     */
    private fun sendEnterImMessage() {
        // Passive action of type ACTION_TYPE_IN for this conversation. onGroupSceneActive sends it
        // once, and onDestroy pairs it with sendQuitMessage.
        IMCenter.getInstance().sendPassiveAction(
            viewModel.targetId,
            conversationType,
            ACommonConversation.ACTION_TYPE_IN,
            SimpleMessageSendCallback()
        )
    }

    /**
     * 离开群聊指令
     */
    private fun sendQuitMessage() {
        IMCenter.getInstance().sendPassiveAction(
            viewModel.targetId,
            conversationType,
            ACommonConversation.ACTION_TYPE_OUT,
            SimpleMessageSendCallback()
        )
    }

    /**
     * 初次进入会话页面将未读消息当中包含的主动互动消息传递给Unity
     */
    private fun sendUnReadActiveActionMessageToUnity() {
        // chatList is null before the chat fragment exists, in report mode, and after onDestroy.
        if (chatList == null) return
        val sendList = (chatList as ConversationFragment).getUnReadActiveActionMessageList()
        // Unity always receives a JSON array. A null or empty list becomes "[]".
        val updateAction = if ((sendList?.size ?: 0) > 0) {
            val json = sendList.toJson()
            LogUtils.d("MessageViewModel", "UnReadActiveActionMessage:${json}")
            json
        } else {
            "[]"
        }
        UnityRequest.api().playPrivateChatEvent(updateAction)
    }

    /**
     * 开启群聊
     */
    private fun startGroup() {
        // Builds the Unity start request. It holds the group id, the whole group bean as JSON for
        // chatMembers, camera parameters and background info.
        val groupConversactionModel = viewModel.groupConversactionModel ?: return

        if (viewModel.sceneType == 1) return
        hasGroupSceneInit = true
        val param = JSONObject()
        val params2 = JSONObject()
        val chatBackGround = JSONObject()

        param.put("groupChatId", targetId)
        param.put("chatMembers", groupConversactionModel.toJson())
        // params2 is attached before it is filled. org.json stores the object itself, so the keys
        // added next still appear in param.
        param.put("cameraParam",params2)
        val chatAreaHeightMax = ChatListRectUtil.getMaxHeightPercent()
        val chatAreaHeightMin = ChatListRectUtil.getMinHeightPercent()
        val cameraFovType = prevCameraType
        params2.put("chatAreaHeightMax", chatAreaHeightMax)
        params2.put("chatAreaHeightMin", chatAreaHeightMin)
        params2.put("cameraFovType", cameraFovType)

        chatBackGround.put("bgId", groupConversactionModel.spaceInfo?.backgroundId)
        chatBackGround.put("bgPath", groupConversactionModel.spaceInfo?.backgroundAsset.toString())
        chatBackGround.put("bgOwnerId", groupConversactionModel.spaceInfo?.backgroundUserId)

        param.put("chatBackGround", chatBackGround)
        // Unity replies with a screen percentage. A value below minHeight is ignored, and anything
        // above maxHeight is clamped. For example, with min 600 and max 800, a converted 900
        // becomes 800, while 500 leaves the height unchanged.
        UnityRequest.api().startGroupChat(param) { _: String, _: String, _: String, resp: Any? ->
            if (resp !is Number) return@startGroupChat
            val chatHeightPercent = ChatListRectUtil.getHeightByScreenPercent(resp.toFloat())
            if (chatHeightPercent < minHeight) return@startGroupChat
            val lastHeight =
                if (chatHeightPercent > maxHeight) maxHeight else chatHeightPercent
            initChatHeight = lastHeight
            viewBind.chatGesture.updateMinHeight(initChatHeight)
            // Animates from minHeight up to the new initial height with no delay.
            animationToTargetHeight(minHeight, initChatHeight, 0L, false)
        }
        viewBind.rcExtensionSpace.mWhatUpPanel?.initWhatUpData()
    }

    private fun startGroupDetailActivity(groupConversactionModel: GroupConversationBean) {
        // Members who have quited only get a toast. The detail page opens only for current
        // members.
        if (groupConversactionModel.quited == 1) {
            ToastUtils.show(Util.getString(R.string.message_grouping_setting_toast_notmembers))
            return // 退出后无法查看群资料
        }
        val intent = Intent(activity, GroupDetailActivity::class.java)
        intent.putExtra("intent_key_group_id", groupConversactionModel.groupId)
        activity.startActivity(intent)
    }

    /**
     * 调用原生拍摄能力
     */
    override fun callNativeSystemAbility(params: JSONObject) {
        // Needs both loaded group info and a non-empty operateId. The operator's nickname falls
        // back to an empty string when they are not found among the members.
        val operateId = params.optString("operateId")
        val groupConversactionModel = viewModel.groupConversactionModel ?: return
        if (operateId.isNullOrEmpty()) return

        //获取操作者在群中的昵称
        val operateName = findGroupMemberName(operateId,groupConversactionModel.groupMembers)
        val messageIdJson = JsonObject()
        messageIdJson.addProperty("isWhatsUp", true)

        val receiveTimeForGroup = WhatsUpCaCheHelper.getReceiveTimeForGroup(viewModel.targetId)

            (zap.of("MediaAbilityService") as IMediaAbilityService?)?.apply {
                val bundle =  Bundle()
                bundle.putString("requestId", "Space${viewModel.targetId}")
                // The time comes from the WhatsUp cache for this group, keyed by operateId. It is
                // 0 when the entry is missing or not a Long.
                bundle.putLong("time", (receiveTimeForGroup?.get(operateId) as? Long?) ?: 0L)
                bundle.putString("from", operateName)
                bundle.putSerializable("message_id", messageIdJson.toString())
                this.startActivity("single_shot", bundle)
            }
        // The PHOTO typing status is sent even when the media service lookup returns null.
        TypingStatusManager.getInstance().sendTypingStatus(
            viewModel.conversationType,
            viewModel.targetId,
            TypingType.PHOTO)
    }

    /**
     * 触发主动正常交互
     */
    override fun activeActionSynchronize(params: JSONObject) {
        // The assetId value is forwarded as the operate id. An empty value sends nothing.
        val operateId = params.optString("assetId")
        if (operateId.isEmpty()) return
        IMCenter.getInstance().sendActiveActionSync(
            viewModel.targetId, viewModel.conversationType, operateId, SimpleMessageSendCallback()
        )
    }

    /**
     * Unity 聊天互动元素点击
     */
    override fun operaInteractivePanel(menuType: Int) {

    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Forwards the pause to the input bar after the base class has handled it.
        viewBind.rcExtensionSpace.onPause()
    }

    /**
     * 发送主动互动消息
     *
     * @param params Unity 主动互动消息
     */
    override fun sendActiveActionMessage(params: JSONObject) {
        // A poke sends a directional message and a non-stored copy, then records a double-click
        // track. Any other item also gets an incrementing tap count before sending.
        val userId = params.optString("operateId")
        if ("pokeMessage" == params.optString("itemId")) {
            // 拍一拍
            sendPokeMessageActiveDirectional(userId)
            // 拍一拍 不存储
            sendPokeMessageNotStoredMessageDirectional(userId)
            pokeTrack(userId)
        } else {
            // Example: itemId "hug" and userId "u1" give the key "hugu1". Repeated taps on the
            // same item and user then get counts 1, 2, 3 and so on from ActionCountUtil.
            val key = params.optString("itemId")+userId  //缓存key值为图标itemId+userId
            params.put("count", ActionCountUtil.addAndGetActionCount(targetId,key)) // 递增连点count
            // 发送定向主动互动消息
            sendActiveActionMessageDirectional(userId, params)
            // 发送不被IM存储的消息
            sendNotStoredActiveActionMessageDirectional(userId, params)
            // 延迟长按时长后发送点击特效事件
            runOnUiThreadDelay({
                val event = ActiveActionMessageBean(
                    viewModel.targetId, viewModel.conversationType, params, 1
                )
                EventBus.getDefault().post(event)
            }, longClicktime)
        }
    }

    /**
     * 基于Xarc的事件处理
     *
     * @param eventBean XBaseEvent
     */
    @Subscribe
    fun keyBoardHeightUpdate(eventBean: XBaseEvent) {
        // Receives events through xEventManager, which this object registers in onCreate. A
        // keyboard-height event recomputes the maximum chat height.
        if ("keyBoardHeightUpdate" == eventBean.name) {
            resizeMaxHeight()
        }
        else if ("RemarkNicknameNotification" == eventBean.name) {
            val body = eventBean.body
            val userId = body?.getJSONObject()?.optString("userid")
            // A remark-name change updates the title only when its userid equals this
            // conversation's targetId and the nickname is non-empty.
            if (userId == targetId) {
                val nickname = eventBean.body?.getJSONObject()?.optString("nickname")
                if (nickname.isNotNullOrEmpty()) {
                    viewModel.updateNickName(nickname)
                }
            }
        }
    }

    override fun onBtnMoreClick() {
        // Uses the loaded group info when present. Otherwise it fetches the info and opens the
        // detail page from the success callback.
        val bean = viewModel.groupConversactionModel ?: return GroupManagerService.getGroupConversationInfo(
            targetId,
            conversationType,
            null,
            null, false,
            { groupConversationBean ->
                startGroupDetailActivity(groupConversationBean)
            },
            { errorCode, errorMessage, errorDetail -> }
        )
        startGroupDetailActivity(bean)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Registers for XBaseEvent delivery. onDestroy unregisters it.
        xEventManager.register(this)
    }


    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Clearing chatList makes any later unread replay return early.
        chatList = null
        // Sends ACTION_TYPE_OUT, which pairs with the enter action sent when the scene started.
        sendQuitMessage()
        if (!IMUtils.isHideUnityContainer(viewModel.targetId,viewModel.conversationType)){
            viewBind.viewUnityContainer.removeSceneLifecycleListener(sceneListener)
        }
        // Detaches the resize lambda that was installed when the input bar was bound.
        viewBind.rcExtensionSpace.mExtensionViewModel?.removeResizeListener()
        xEventManager.unRegister(this)
    }

    override fun getRiskHintKey(): String {
        return "message_chat_group_chat_risky_users"
    }

    override fun refreshConversationInfo() {
        // Always requests with the GROUP type, whatever conversationType the view model holds.
        viewModel.getGroupConversationInfo(Conversation.ConversationType.GROUP)
    }

    /**
     * unity 的拖拽事件
     */
    override fun unitySessionDrag(params: JSONObject) {
        // While a drag is in progress, every child of the gesture layout except the Unity
        // container fades to 0.3 alpha. On release, all children return to full alpha and a widget
        // press is tracked.
        if (params.optBoolean("isStart")) {
            for (i in 0 until viewBind.chatGesture.childCount) {
                val child = viewBind.chatGesture.getChildAt(i)
                if (child.id != R.id.view_unity_container) {
                    child.alpha = 0.3f
                }
            }
        } else {
            for (i in 0 until viewBind.chatGesture.childCount) {
                viewBind.chatGesture.getChildAt(i).alpha = 1f
            }
            pressWidgetTrack()
        }
    }

    override fun createRongExtensionLocalTrackCallBack(trackKey: String): RongExtensionLocalTrackCallBack {
        // Group-specific tracking callback built from this conversation's target id and the given
        // key.
        return ChatGroupExtensionLocalTrackCallBack(targetId, trackKey)
    }

    /**
     * Events for other groups are ignored. Exit, add, create and dissolve events also reset
     * callOpenGroupZone. Every matching event reloads the group info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupChangeEvent(event: GroupMemberChangeEvent) {
        if (event.targerId != this.targetId) {
            return
        }
        if(event.type== GroupMemChangeType.EXITGROUP|| event.type== GroupMemChangeType.ADDGROUP
            || event.type== GroupMemChangeType.CREATGROUP || event.type== GroupMemChangeType.DISSOLVEGROUP ){
            callOpenGroupZone = false
        }
        refreshConversationInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupManagerEvent(event: GroupManagerEvent) {
        // Exit and disband events finish the activity once it reaches RESUMED, or at once if it is
        // already resumed. The coroutine belongs to the activity's lifecycleScope and ends with
        // the activity.
        when (event.type) {
            "group_manager_event_type_exit_group",
            "group_manager_event_type_disband_group" -> {
                activity.lifecycleScope.launch {
                    activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        activity.finish()
                    }
                }
            }

            "group_manager_event_type_disturb" -> {
                // A do-not-disturb change reloads the group info so the mute flag is refreshed by
                // the observer.
                refreshConversationInfo()
            }

        }

    }
}
