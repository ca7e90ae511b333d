/*
 * Runs a group chat screen on top of the shared conversation base class. It watches the view
 * model's group info and page model. The first page-model callback mounts either a report page or
 * the conversation fragment, and a later callback sets up the extension panel if that has not
 * happened yet. After a scene change, and once group info exists, onPageReady sends the group chat
 * info, one enter action and the unread message list through ChatMessageSender. The EventBus
 * registration, the scene listener and the exit action are tied to onCreate and onDestroy, and
 * boolean flags stop one-time steps from repeating.
 */
package com.ralvifen.local.chat.ui.adapter

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import androidx.core.view.children
import com.ralvifen.common.GroupMemberChangeEvent
import com.ralvifen.common.WhatUpType
import com.ralvifen.common.chat.ThemeMode
import com.ralvifen.common.chat.TypingStatusManager
import com.ralvifen.common.chat.TypingType
import com.ralvifen.common.utils.GroupMemChangeType
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.isNotNullOrEmpty
import com.ralvifen.common.utils.runOnUiThreadDelay
import com.ralvifen.common.utils.toJson
import com.ralvifen.im.service.GroupManagerService
import com.ralvifen.local.chat.R
import com.ralvifen.local.chat.imhepler.IMCenter
import com.ralvifen.local.chat.ui.bean.SpacePageModel
import com.ralvifen.local.chat.ui.fragment.ConversationFragment
import com.ralvifen.local.chat.ui.fragment.ConversationReportFragment
import com.ralvifen.local.chat.ui.fragment.SpaceConversationFragment
import com.ralvifen.local.chat.ui.group.GroupDetailActivity
import com.ralvifen.local.model.GroupConversationBean
import com.ralvifen.local.model.GroupMembers
import com.ralvifen.local.utils.GroupConversationCacheManage
import com.ralvifen.track.LocalTrack
import com.google.gson.JsonObject
import io.rong.imlib.model.Conversation
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import unnamed.ChatAreaHelper
import unnamed.CameraFovHelper
import unnamed.ChatMessageSender
import unnamed.ChatTypeCheck
import unnamed.ConversationCache
import unnamed.CountKeyBuilder
import unnamed.DataObserver
import unnamed.DensityUtil3
import unnamed.EmptyCallback
import unnamed.EventBusManager
import unnamed.GroupManagerEvent
import unnamed.JsEvent
import androidx.lifecycle.LifecycleOwner
import unnamed.MediaAbilityService
import unnamed.MessageTimeStore
import unnamed.ResourceUtils
import unnamed.SceneChangeListener
import unnamed.ScrollListener
import unnamed.ServiceLocator
import unnamed.TrackHelper
import unnamed.TrackInfo
import unnamed.TrackPageInfo
import unnamed.ToastUtils

class ConversationGroupImpl(): ACommonConversation() {

    /**
     * Set after the first page-model callback, so the report page or conversation fragment is
     * added only once and later callbacks take the extension-setup branch.
     */
    private var pageInitialized = false
    /**
     * Set by initExtensionIfSpace or by the later branch of onSpaceModelChanged, so the later
     * branch does not call setupExtension a second time.
     */
    private var extensionInitialized = false
    /**
     * Lets observeGroupInfo call onPageReady when group info arrives after a scene change that
     * found no group bean.
     */
    private var sceneChanged = false
    /**
     * Makes sure the open action goes out only once per instance, even though onPageReady can run
     * on every scene change.
     */
    private var initialActionSent = false
    /**
     * Set only after sendGroupChatInfo passes its null-bean and status checks, so an early return
     * leaves room for a retry from observeGroupInfo.
     */
    private var chatInfoSent = false
    /**
     * Holds the same instance as conversationFragment, typed so applyGroupInfo and scrollCallback
     * can be reached without a cast.
     */
    private var chatFragment : ConversationFragment ?= null
    /**
     * The system long-press timeout in milliseconds, used in onOperate as the delay before the
     * JsEvent is posted.
     */
    private val longPressTimeout = ViewConfiguration.getLongPressTimeout().toLong()


    // 扩展面板高度变化时调整聊天区域
    private val resizeListener: (Float) -> Unit = { height ->
       adjustHeightForKeyboard(height)
    }

    /**
     * Marks that a scene changed and returns early if no group bean is loaded yet; in that case
     * the group-info observer calls onPageReady later. It is registered only for non-event groups.
     */
    private var sceneChangeListener: SceneChangeListener =  object : SceneChangeListener {
        override fun onSceneChanged(sceneName: String, sceneId: String) {
            sceneChanged = true
            viewModel().getGroupBean()?:return
            onPageReady()
        }
    }

    /**
     * At the start of a gesture, every child of chatGesture except the unity container is dimmed
     * to 0.3 alpha; at the end, all children go back to full opacity and a widget press is
     * tracked.
     */
    override fun onChatGesture(params: JSONObject) {
        val isStart = params.optBoolean("isStart")
        if (isStart){
            viewBind().chatGesture.children.forEach {
                if (it.id != R.id.view_unity_container){
                    it.alpha = 0.3F
                }
            }
        }else{
            viewBind().chatGesture.children.forEach { it.alpha = 1F }
            trackVirtualImageCard()
        }
    }

    /**
     * Order matters: chat info first, then the one-time enter action, then the unread list, which
     * is re-sent on each call.
     */
    private fun onPageReady() {
        sendGroupChatInfo()
        if (!initialActionSent) {
            initialActionSent = true
            sendEnterAction()
        }
        sendUnreadActiveAction()
    }

    /**
     * Records a double-click on the friend card with the group id and the poked member's id; only
     * the poke branch of onOperate calls it.
     */
    private fun trackVirtualImageFriendCard(id : String) {
        LocalTrack.instance.doubleClick(
            com.ralvifen.track.LocalTrack.PageParams().apply {
                withPage("PageGroupChat")
                withCard("virtual_image_friend_card")
                withParam("group_id",groupId)
                withParam("friend_id", id)
            }.toJson()
        )

    }

    private fun trackVirtualImageCard(){
        LocalTrack.instance.pressWidget(
            com.ralvifen.track.LocalTrack.PageParams().apply {
                withPage("PageGroupChat")
                withCard("virtual_image_card")
                withParam("group_id",groupId)
            }.toJson()
        )
    }
    /**
     * Sends the open passive action using the conversationType property; it is paired with
     * sendExitAction in onDestroy.
     */
    private fun sendEnterAction() {
        IMCenter.getInstance().sendPassiveAction(
            viewModel().getTargetId(),
            conversationType,
            COMPANION.openActionId,
            EmptyCallback()
        )
    }

    private fun sendExitAction() {
        IMCenter.getInstance().sendPassiveAction(
            viewModel().getTargetId(),
            conversationType,
            COMPANION.closeActionId,
            EmptyCallback()
        )
    }

    /**
     * Does nothing when no conversation fragment is attached. A null or empty message list sends
     * the literal "[]"; otherwise the list is serialised, so two messages become a two-element
     * JSON array.
     */
    private fun sendUnreadActiveAction() {
        conversationFragment?: return
        val list = (conversationFragment as ConversationFragment).messageContents
        var unReadActiveActionMessage ="[]"
        if ((list?.size ?: 0) > 0){
            unReadActiveActionMessage = toJson(list)
            LogUtils.d("MessageViewModel", "UnReadActiveActionMessage:$unReadActiveActionMessage")
        }
        ChatMessageSender.getInstance().sendUnreadMessages(unReadActiveActionMessage)
    }



    /**
     * Returns without setting chatInfoSent when there is no group bean or the status is 1. The
     * camera and background objects are filled after being put into msg, which works because
     * org.json stores the object reference.
     */
    private fun sendGroupChatInfo() {
        val bean = viewModel().getGroupBean() ?: return
        if (viewModel().getStatus() == 1) return
        chatInfoSent = true
        val msg = JSONObject()
        val cameraParam = JSONObject()
        val chatBg = JSONObject()
        msg.put("groupChatId", groupId)
        msg.put("chatMembers", toJson(bean))
        msg.put("cameraParam", cameraParam)
        cameraParam.put("chatAreaHeightMax", ChatAreaHelper.getMaxHeightDp())
        cameraParam.put("chatAreaHeightMin", ChatAreaHelper.getMinHeightDp())
        cameraParam.put("cameraFovType", CameraFovHelper.getFovType())

        chatBg.put("bgId", bean.spaceInfo?.backgroundId)
        chatBg.put("bgPath", bean.spaceInfo?.backgroundAsset.toString())
        chatBg.put("bgOwnerId", bean.spaceInfo?.backgroundUserId)
        msg.put("chatBackGround", chatBg)

        // The reply is only used when it is a Number. It is converted to pixels, ignored if below
        // minHeight, and clamped to maxHeight. For example, with min 300 and max 800, a value
        // converting to 900 becomes 800 and is animated from 300.
        ChatMessageSender.getInstance().requestState(msg) { _, _, _, result ->

            if (result !is Number) return@requestState
            var height = ChatAreaHelper.toPixelHeight(result.toFloat())
            if (height<minHeight) return@requestState
            if (height > maxHeight) height = maxHeight
            currentHeight = height
            viewBind().chatGesture.updateHeight(currentHeight)
            animationToTargetHeightWithDefaults(minHeight , height )
        }
        // Runs right after the request is issued, not inside its callback, so the panel refresh
        // does not wait for the reply.
        viewBind().rcExtensionSpace.mWhatUpPanel?.refreshState()
    }

    /**
     * A group the user has quit (quited == 1) only shows a toast. Otherwise the detail screen
     * opens with the group id as an extra.
     */
    private fun openGroupDetail(group: GroupConversationBean) {
        if (group.quited == 1) {
            ToastUtils.show(ResourceUtils.getString(R.string.message_grouping_setting_toast_notmembers))
            return
        }
        val intent = Intent(hostActivity, GroupDetailActivity::class.java)
        intent.putExtra(
            "intent_key_group_id",
            group.groupId
        )
        hostActivity.startActivity(intent)

    }

    /**
     * The scene listener is added under the same event-group check that onDestroy uses to remove
     * it, so registration and removal stay balanced.
     */
    override fun initListeners() {
        super.initListeners()
        observeGroupInfo()
        if(!ChatTypeCheck.isEventGroup(viewModel().getTargetId(), viewModel().getConversationType())){
            viewBind().sceneManager.addListener(sceneChangeListener)
        }
    }


    /**
     * Event groups get a fixed chat area with min, max and current heights all equal, and a
     * full-size container with a 66dp bottom margin. The keyboard listener adds the keyboard
     * height on top, so an 800px keyboard gives 800px plus 66dp.
     */
    override fun initInputBarSize() {
        super.initInputBarSize()
        fragmentArguments = hostFragment.arguments
        // Cleared here; showConversationFragment sets it again when the page model first arrives.
        conversationFragment = null
        if(ChatTypeCheck.isEventGroup(viewModel().getTargetId(), viewModel().getConversationType())){
            minHeight= ChatAreaHelper.getDefaultHeight()
            maxHeight= minHeight
            currentHeight= minHeight
            // 配置聊天主容器布局参数并设置背景
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            params.bottomMargin = DensityUtil3.dp2px(66)
            viewBind().chatContainer.layoutParams = params
            viewBind().root.setBackgroundResource(R.color.color_EDDFD6_95)
            viewBind().rcExtensionSpace.addKeyboardListener { keepHeight, keyboardHeight ->
                params.bottomMargin = keyboardHeight + DensityUtil3.dp2px(66)
                viewBind().chatContainer.layoutParams = params

            }

        }
    }

    /**
     * Ignores the request when assetId is missing or empty; otherwise forwards it as a synchronise
     * action to the current target.
     */
    override fun onAssetSync(params: JSONObject) {
        val operateGid = params.optString("assetId")
        if (operateGid.isEmpty()) return
        IMCenter.getInstance().sendActiveActionSynchronize(viewModel().getTargetId(), viewModel().getConversationType(), operateGid, EmptyCallback())
    }


    /**
     * Returns when there is no group bean or the operateId is empty. The sender's nickname is
     * empty when they are not a member. The media event is sent only if the service is found, but
     * the photo typing status is sent either way.
     */
    override fun onPhotoRequest(params: JSONObject) {
        val operateGid = params.optString("operateId")
        val penuserId = viewModel().getGroupBean() ?: return
        if (operateGid.isEmpty()) return
        val nickName = findNickname(operateGid, penuserId.groupMembers)
        val messageId  = JsonObject().apply { addProperty("isWhatsUp",true) }
        val timeMap = MessageTimeStore.getTimeMap(viewModel().getTargetId())
        val  mMediaAbilityService = ServiceLocator.getInstance().get<MediaAbilityService>("MediaAbilityService")
        if (mMediaAbilityService != null) {
            val bundle = Bundle().apply {
                putString("requestId", "Space${viewModel().getTargetId()}")
                // Falls back to 0 when there is no time map, no entry, or the stored value is not
                // a Long.
                putLong("time", timeMap?.get(operateGid) as? Long ?: 0)
                putString("from", nickName)
                putSerializable("message_id",messageId.toString())
            }
            mMediaAbilityService.sendEvent("single_shot", bundle)
        }
        TypingStatusManager.getInstance().sendTypingStatus(viewModel().getConversationType(), viewModel().getTargetId(), TypingType.PHOTO)
    }

    override fun createTrackInfo(trackKey :String): TrackInfo {
        return TrackPageInfo(
            groupId,trackKey
        )
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        EventBusManager.getInstance().register(this)
    }

    /**
     * The fragment reference is dropped before the exit action is sent. The listeners and the
     * EventBus registration are removed after the base class teardown.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        conversationFragment = null
        sendExitAction()
        if(!ChatTypeCheck.isEventGroup(viewModel().getTargetId(), viewModel().getConversationType())){
            viewBind().sceneManager.removeListener(sceneChangeListener)
        }
        viewBind().rcExtensionSpace.mExtensionViewModel?.clearResizeListener()
        EventBusManager.getInstance().unregister(this)
    }

    /**
     * Events for other groups are ignored. Exit, add, create and dissolve events mark the group
     * state as changed, and every matching event then refreshes the conversation type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupChangeEvent(event: GroupMemberChangeEvent) {
        if (event.targerId != groupId) return

        when (event.type) {

            GroupMemChangeType.EXITGROUP, GroupMemChangeType.ADDGROUP,
            GroupMemChangeType.CREATGROUP, GroupMemChangeType.DISSOLVEGROUP ->{
                updateGroupState(false)
            }
        }
        refreshConversationType()

    }

    /**
     * Most group manager events need no action here. "Disturb" refreshes the conversation type,
     * and exit or disband closes the host activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupManagerEvent(groupManagerEvent: GroupManagerEvent) {
        val eventType = groupManagerEvent.eventType
        when (eventType) {
            "group_manager_event_type_only_owner_invite_member",
            "group_manager_event_type_update_name",
            "group_manager_event_type_add_member",
            "group_manager_event_type_clean_history",
            "group_manager_event_type_transfer_group",
            "group_manager_event_type_report_success",
            "group_manager_event_type_reduce_member" -> {
            }

            "group_manager_event_type_disturb" -> {
                refreshConversationType()
            }
            "group_manager_event_type_exit_group" -> {
                hostActivity.finish()
            }

            "group_manager_event_type_disband_group" -> {
                hostActivity.finish()
            }
        }

    }


    /**
     * Uses the cached group bean when one exists. Otherwise it fetches the group info and opens
     * the detail screen on success; the failure callback does nothing.
     */
    override fun onMoreClick() {
        viewModel().getGroupBean()?.let {
            openGroupDetail(it)
            return
        }

        GroupManagerService.instance.fetchGroupConversationInfo(
            groupId,
            conversationType,
            null,
            null,
            false,
            ::openGroupDetail
        ) { _, _, _ ->

        }
    }

    /**
     * operateType 1 posts a JsEvent tagged 2, operateType 2 closes the keyboard, and any other
     * value is ignored.
     */
    override fun onOperateType(params: JSONObject) {
        if (params.optInt("operateType") == 1) {
            val event = JsEvent(
                viewModel().getTargetId(),
                viewModel().getConversationType(),
                params,
                2
            )
            EventBus.getDefault().post(event)
        } else if (params.optInt("operateType") == 2) {
            checkNeedsCloseKeyboard()
        }
    }
    /**
     * Always sets GROUP, whatever the event that triggered it.
     */
    override fun refreshConversationType() {
        viewModel().updateConversationType(Conversation.ConversationType.GROUP)
    }

    /**
     * Returns the nickname of the first member whose id matches, or an empty string when there is
     * no match or the nickname is null.
     */
    fun findNickname(userId: String, members: List<GroupMembers>): String {
        return members.firstOrNull { it.userid == userId }?.nickname?:""
    }

    /**
     * The host fragment's arguments are copied into an Intent for the new fragment, and
     * groupStatus defaults to 0 without a bean. The extension view model and gesture view are
     * bound before the add transaction is committed.
     */
    private fun showConversationFragment() {
        val pageModel = viewModel().getPageModel()
        val enterArguments = Intent()
        // 将原始参数添加进去
        enterArguments.putExtras(hostFragment.arguments ?: Bundle())
        chatFragment= ConversationFragment.create(
            groupId,
            pageModel.nickname,
            pageModel.profile,
            pageModel.isOfficial,
            pageModel.pageSource,
            pageModel.openPanelInputMode,
            pageModel.conversactionType.value,
            enterArguments,
            viewModel().getGroupBean()?.groupStatus?:0,
        )
        viewBind().rcExtensionSpace.mExtensionViewModel?.apply {
            chatFragment?.setExtensionViewModel(this)
        }
        conversationFragment = chatFragment
        viewBind().chatGesture.bind(conversationFragment)
        fragmentManager
                    .beginTransaction()
                    .add(R.id.rong_content, chatFragment!!, COMPANION.conversationTag)
                    .commit()

        // Set after commit; commit is asynchronous, so this runs before the fragment is attached.
        chatFragment?.scrollCallback = ScrollActionListener()
    }

    /**
     * A poke sends a directional and a not-stored poke, then tracks the card. Other items get a
     * count key built from groupId and itemId plus operateGid (itemId "wave" and id "u1" give
     * "waveu1"). The key is written into params before both sends, so the messages and the delayed
     * JsEvent all carry it.
     */
    override fun onOperate(params: JSONObject) {
        val operateGid = params.optString("operateId")
        if ("pokeMessage" == params.optString("itemId")) {
            sendPokeMessageActive(operateGid)
            sendPokeMessageNotStored(operateGid)
            trackVirtualImageFriendCard(operateGid)
        } else {
            params.put("count", CountKeyBuilder.instance.build(groupId,params.optString("itemId","") +operateGid))
            sendActiveActionMessageDirectional(operateGid, params)
            sendNotStoredActiveActionMessage(operateGid, params)
            runOnUiThreadDelay(
                {
                    val event = JsEvent(
                        viewModel().getTargetId(),
                        viewModel().getConversationType(),
                        params,
                        1
                    )
                    EventBus.getDefault().post(event)

                },
                longPressTimeout
            )
        }
    }




    /**
     * Adds the report fragment, then hides the normal, toolbar and more views and shows the report
     * container.
     */
    private fun showReportPage() {
        val pageModel = viewModel().getPageModel()
        val reportFragment= ConversationReportFragment.create(
            viewModel().getTargetId(),
            pageModel.nickname,
            pageModel.profile,
            pageModel.isOfficial,
            pageModel.pageSource,
            pageModel.conversactionType.value,
            pageModel.reportTemplate
        )
        fragmentManager
            .beginTransaction()
            .add(R.id.fly_reportPage, reportFragment, COMPANION.reportTag)
            .commit()
        viewBind().normalView.visibility = View.GONE
        viewBind().toolbarView.visibility = View.GONE
        viewBind().moreView.visibility = View.GONE
        viewBind().reportPageView.visibility = View.VISIBLE
    }

    /**
     * Each non-null group update is cached, may complete a pending onPageReady, and updates the
     * title, cover, mute state, fragment and banners.
     */
    private fun observeGroupInfo(){
        viewModel().observeGroupBean(hostFragment, object : DataObserver<GroupConversationBean> {
            override fun onChanged(groupInfo: GroupConversationBean?) {
                val result = groupInfo ?: return

                GroupConversationCacheManage.instance.cacheGroup(
                    result.groupId,
                    result
                )
                if (sceneChanged && !chatInfoSent) {
                    onPageReady()
                }
                reportFriendNum(result)
                // The title is only updated when the group name is non-empty; a group the user has
                // quit uses the nickname from the page model instead.
                if (result.groupName.isNotNullOrEmpty() == true) {
                    //已退出群时使用页面传入的昵称
                    if (result.quited == 1) {
                        viewModel().setGroupName(viewModel().getPageModel().nickname)
                    } else
                        viewModel().setGroupName(result.groupName)
                    viewModel().notifyTitleChanged()
                }
                if (result.coverUrl.isNotNullOrEmpty() == true) {
                    viewModel().setCoverUrl(result.coverUrl)
                }
                viewModel().setMuteState(result.mute == 1)
                chatFragment?.applyGroupInfo(result)
                ConversationCache.instance.cacheConversation(result)
                // Group status 21 shows the "unable to send" state on the host fragment.
                if (result.groupStatus == 21) {
                    (hostFragment as SpaceConversationFragment).showGroupUnableSend()
                }
                // Shows the muted banner only when the group is forbidden and forbiddenTime is
                // present, parsing it as a Long.
                if (result.forbiddenTime.isNotNullOrEmpty() == true && result.isForbidden == true) {
                    (hostFragment as SpaceConversationFragment).showGroupMuted(result.forbiddenTime.toString().toLong())
                }
            }
        })

        viewModel().observePageModel(hostFragment) { onSpaceModelChanged(it) }
    }

    private fun onSpaceModelChanged(pageModel: SpacePageModel?) {
        if (!pageInitialized) {
            initExtensionIfSpace()
            if (pageModel?.isReportMode == true) {
                showReportPage()
            }
            else {
                showConversationFragment()
            }
            pageInitialized = true
        } else {
            if (!extensionInitialized) {
                extensionInitialized = true
                // Only this path passes the space-group flag; initExtensionIfSpace relies on
                // setupExtension's default.
                val isSpaceGroup =  ChatTypeCheck.isSpaceGroup(viewModel().getTargetId(), viewModel().getConversationType())
                viewBind().rcExtensionSpace.setupExtension(
                    viewBind().extensionContainer,
                    hostFragment,
                    conversationType,
                    groupId,
                    WhatUpType.PERPETUAL,
                    ThemeMode.Space,
                    isSpaceGroup
                )
                viewBind().rcExtensionSpace.mExtensionViewModel?.apply {
                    setResizeListener(resizeListener)
                }
                notifyReady()
            }
        }
    }

    /**
     * Sets up the extension immediately only for the Space theme. Any other theme leaves
     * extensionInitialized false, so a later page-model callback sets it up.
     */
    private fun initExtensionIfSpace() {
        if (viewModel().getPageModel().imThemeMode == ThemeMode.Space) {
            extensionInitialized = true
            viewBind().rcExtensionSpace.setupExtension(
                viewBind().extensionContainer,
                hostFragment,
                conversationType,
                groupId,
                WhatUpType.PERPETUAL,
                ThemeMode.Space
            )
            viewBind().rcExtensionSpace.mExtensionViewModel?.apply {
                setResizeListener(resizeListener)
            }
            notifyReady()
        }
    }


   /**
    * Skipped when the host is not a SpaceConversationFragment or the member list is null or empty;
    * otherwise the member count is added to the track node.
    */
   private fun reportFriendNum(result: GroupConversationBean) {
        val spaceFragment = hostFragment as? SpaceConversationFragment ?: return
        val groupMembers = result.groupMembers
        if (groupMembers.isNullOrEmpty()) return
        TrackHelper.instance.getNode(spaceFragment.trackId)?.addParam("friend_num", result.groupMembers.size)
    }

    /**
     * Forwards each scroll direction as a payload whose action is "up" or "down".
     */
    class ScrollActionListener : ScrollListener {

        override fun scrollUp() {
            ChatMessageSender
                .getInstance()
                .sendPayload(
                    JSONObject().apply {
                        put("action", "up")
                    }
                )
        }

        override fun scrollDown() {
            ChatMessageSender
                .getInstance()
                .sendPayload(
                    JSONObject().apply {
                        put("action", "down")
                    }
                )
        }
    }

}
