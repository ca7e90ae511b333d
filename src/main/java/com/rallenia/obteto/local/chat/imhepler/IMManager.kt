/*
 * Sets up the instant-messaging client once per process and turns every incoming message into
 * local side effects: cache updates, group refreshes, UI events, friend and gift bookkeeping, and
 * deletion of messages that should not stay stored. `init` stores the application context, then
 * `initImServer` initialises the client and installs the interceptor chain and a single receive
 * listener. It connects only for a logged-in user and registers this object on EventBus so later
 * `ReconnectEvent`s can reconnect. The listener runs a fixed sequence of stages on each message,
 * ending with `consumeMessage`, so deletion always comes after the message has been handled. Group
 * state changes share `GroupManagerService.needForceUpdateIds` to force fresh group data on the
 * next fetch.
 */
package com.rallenia.obteto.local.chat.imhepler

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.util.Log

import com.md.imlib.IMClient
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.md.message.ImageMessage
import com.md.message.SightMessage
import com.rallenia.obteto.common.GroupMemberChangeEvent
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.common.chat.event.ReconnectEvent
import com.rallenia.obteto.common.chat.processor.MessageProcessorUtils
import com.rallenia.obteto.common.net.RetrofitHandler
import com.rallenia.obteto.common.utils.GroupMemChangeType
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.common.utils.PackageInfoUtils
import com.rallenia.obteto.event.ChatBackgroundChangeEvent
import com.rallenia.obteto.event.FetchUserProfileEvent
import com.rallenia.obteto.im.service.ConversationService
import com.rallenia.obteto.im.service.GroupManagerService
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.cache.GroupBuildUpListCache
import com.rallenia.obteto.local.chat.bean.FreezeStatusChangeMessage
import com.rallenia.obteto.local.chat.bean.GiftPresentMessage
import com.rallenia.obteto.local.chat.bean.GroupBuildUpBean
import com.rallenia.obteto.local.chat.bean.GroupDissolution
import com.rallenia.obteto.local.chat.bean.GroupExactlyCreateMessage
import com.rallenia.obteto.local.chat.bean.GroupNameMessage
import com.rallenia.obteto.local.chat.bean.GroupNoticeMessage
import com.rallenia.obteto.local.chat.bean.GroupSilenceMessage
import com.rallenia.obteto.local.chat.bean.InteractiveNotificationMessage
import com.rallenia.obteto.local.chat.bean.LinkTipsCenterMessage
import com.rallenia.obteto.local.chat.bean.MoraMessage
import com.rallenia.obteto.local.chat.bean.RemoveMemberMessage
import com.rallenia.obteto.local.chat.bean.RemoveMemberStatusMessage
import com.rallenia.obteto.local.chat.bean.UserStatusUpdate
import com.rallenia.obteto.local.chat.bean.VipChatBackgroundSetMessage
import com.rallenia.obteto.local.chat.config.RongConfigCenter
import com.rallenia.obteto.local.chat.entity.ConsentMessage
import com.rallenia.obteto.local.chat.entity.GroupBuildUpMessage
import com.rallenia.obteto.local.chat.entity.GroupCoverChangeMessage
import com.rallenia.obteto.local.chat.entity.GroupInvitationMessage
import com.rallenia.obteto.local.chat.entity.GroupTransferMessage
import com.rallenia.obteto.local.chat.entity.MoraResultMessage
import com.rallenia.obteto.local.chat.entity.ProfileTaskRewardMessage
import com.rallenia.obteto.local.chat.entity.UserStatusMessage
import com.rallenia.obteto.local.chat.entity.VIPMaturityMessage
import com.rallenia.obteto.local.chat.entity.VIPRightsGraceEndMessage
import com.rallenia.obteto.local.chat.entity.VoiceCallMessage
import com.rallenia.obteto.local.chat.entity.WhatsUpMessage
import com.rallenia.obteto.local.chat.imhelpernew.IMManagerNew
import com.rallenia.obteto.local.chat.manager.ImCallManager
import com.rallenia.obteto.local.chat.storage.UserCache
import com.rallenia.obteto.local.helper.WhatsUpCaCheHelper
import com.rallenia.obteto.local.helper.conversationlist.ConversationListHandlerUtils
import com.rallenia.obteto.local.imMessage.stranger.StrangerMessageInterceptor
import com.rallenia.obteto.local.model.Effect
import com.rallenia.obteto.local.model.ModuleStatusBean
import com.rallenia.obteto.local.model.UserInfo
import com.rallenia.obteto.local.purse.animManager
import com.rallenia.obteto.local.utils.IMUtils
import com.rallenia.obteto.network.HostManager
import com.rallenia.obteto.utils.GsonUtils
import com.rallenia.obteto.utils.Preferences
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.xEventManager
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.yac.aninterface.chat.IChatService
import com.rallenia.obteto.yac.core.zap.zap

import kotlin.LazyThreadSafetyMode

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import service.friend.FriendRelationManager
import service.routePath.openPage

import utils.UserInfoServiceManager
import utils.track.ImTrackUtils

import zap.XEventService

/**
 * Reached through `instance`; every piece of state it keeps is the `context` field, and all other
 * data lives in the caches and services it calls.
 */
class IMManager {

    /**
     * Assigned only in `init`; until then `connectSelfIM` does nothing, because it reads this
     * through `let`.
     */
    private var context: Context? = null

    companion object{

        private const val TAG = "IMManager"

       /**
        * Created on first access under a lock, so concurrent callers all receive the same object.
        */
       val instance: IMManager by lazy( LazyThreadSafetyMode.SYNCHRONIZED) {
           IMManager()
        }
    }

    /**
     * The context is stored before `initImServer` runs because that step may call `connectSelfIM`,
     * which needs it.
     */
    fun init(application: Application, imAppKey: String){
        context = application.applicationContext
        ChatServiceManager.setImTrackImpl(ImTrackUtils)
        initImServer(application, imAppKey)
        initIdsMapping()
        initLogReport()
    }

    private fun initImServer(application: Application, imAppKey: String){
        // When the stored flag is false or absent (default false), all IM setup is skipped,
        // including the EventBus registration. In that case no receive listener exists and
        // `handleReconnectEvent` is never delivered.
        if(Preferences.getSP("FlutterSharedPreferences").getValue("IS_PRIVACY_DOEN",false).not()){
            return
        }
        initRongIM(application, imAppKey)
        initOnReceiveMessage(application)
        IMMessageToUnityHelper.startSend()
        // A connection is opened only for a logged-in user; otherwise it waits for an explicit
        // `connectSelfIM` call or a `ReconnectEvent`.
        if(UserInfoServiceManager.isLogin()){
            cacheConnectRongIM();
            connectSelfIM()
        }
        initTypingStatusListener()
        ConversationListHandlerUtils.init()
        // EventBus throws if the same subscriber is registered twice, so the check lets this path
        // run again without failing.
        if(EventBus.getDefault().isRegistered(this).not()) {
            EventBus.getDefault().register(this)
        }
    }

    private fun initRongIM(application: Application, imAppKey: String){
        try {
            PackageInfoUtils.getVersionName(MainApp.instance)
        }catch (e:Exception){
        }
        try {
            PackageInfoUtils.getMajorVersion(MainApp.instance)
        }catch (e:Exception){
        }
        // The client is initialised first, before the interceptor and upload delegate are attached
        // to `ChatServiceManager`.
        IMCenter.init3(application, imAppKey, true, HostManager.getHostFlavor())
        // The wrapper is the one interceptor the service sees; the individual interceptors below
        // are added to it through its static `addInterceptor`, in this sequence.
        ChatServiceManager.getInstance().setMessageInterceptor(MessageInterceptorWrapper())
        ChatServiceManager.getInstance().setUploadFileDelegate(IMFileUploadDelegateImpl(application))
        MessageInterceptorWrapper.addInterceptor(RiskImInterceptor())
        MessageInterceptorWrapper.addInterceptor(PokeMessageInterceptor())
        MessageInterceptorWrapper.addInterceptor(GroupMessageInterceptor())
        MessageInterceptorWrapper.addInterceptor(VerifyMessageInterceptor())
        MessageInterceptorWrapper.addInterceptor(StrangerMessageInterceptor())
        RongConfigCenter.featureConfig().setVoiceMessageType(IMCenter.VoiceMessageType.HighQuality)
    }

    private fun initLogReport(){

    }

    /**
     * Attaches one listener that handles every received message in fixed stages. The stages are: a
     * per-type `when`, gift handling, the group refresh for membership-type content, image/WhatsUp
     * tracking for non-group ids, deletion and group counting, receive logging, and
     * consent/interaction handling. The stages are independent, so one message can trigger several
     * of them.
     */
    private fun initOnReceiveMessage(context: Context) {
        ChatServiceManager.getInstance().addOnReceiveMessageListener(object :
            IMClient.OnReceiveMessageWrapperListener() {
            // Returns true on every path; the stages below never stop early.
            override fun onReceived(message: Message, count: Int, hasPackage: Boolean, isOffline: Boolean): Boolean {
                val messageContent = message.content
                val targetId = message.targetId
                // This `when` has no `else`, so content types without a branch do nothing in this
                // stage but still go through the later stages.
                when (messageContent) {
                    is GroupNameMessage -> {
                        sendRemarkNameNotify(targetId, messageContent)
                    }
                    is GroupBuildUpMessage -> {
                        sendAddGroupBuildUpNotify(messageContent)
                    }
                    is GroupExactlyCreateMessage -> {
                        // Only group type 1 removes the build-up entry; type 2 instead makes
                        // `filterMessage` delete the message.
                        if (messageContent.getGroupType() == 1){
                            sendRemoveGroupBuildUpNotify(message.targetId)
                        }
                    }
                    is RemoveMemberMessage -> {
                        // Collects the executee id of each removal entry, so the helper receives
                        // the whole removed list in one call.
                        val ids = mutableListOf<String>()
                        for (run in messageContent.removeMembers) {
                            ids.add(run.executeeId)
                        }
                        WhatsUpCaCheHelper.handlerRemoveGroupMembers(message.targetId,ids)
                        // The local conversation is removed only when the current user is both
                        // among the removed members and the operator of the removal.
                        if (messageContent.removeMemberContainsId(UserInfoServiceManager.getUserId()) && messageContent.operatorId == UserInfoServiceManager.getUserId()) {
                            removeGroupConversation(message)
                        }
                    }
                    is GroupCoverChangeMessage -> {
                        changeGroupCover(messageContent)
                    }
                    is UserStatusMessage -> {
                        UserInfoServiceManager.updateUserStatus(messageContent.userStatus)
                        UserInfoServiceManager.updateJyEndTime(messageContent.jyEndTime)
                        // The module status is serialised only when present; a null value leaves
                        // the previously stored status unchanged.
                        if (messageContent.moduleStatus != null){
                            UserInfoServiceManager.updateModuleStatus(GsonUtils.gson.toJson(messageContent.moduleStatus as ModuleStatusBean))
                        }
                        // Posted after the three stored values are written, so subscribers reading
                        // `UserInfoServiceManager` see the new state.
                        val event = UserStatusUpdate(messageContent.userStatus)
                        EventBus.getDefault().post(event)
                    }
                    is ProfileTaskRewardMessage -> {
                        // The page receives the reward icon and both task counts, and the refresh
                        // event is posted right after the page is requested.
                        val param = JSONObject()
                        param.put("rewardUrl",messageContent.rewardBackgroundIcon)
                        param.put("taskFinishCount",messageContent.taskFinishCount)
                        param.put("taskTotal",messageContent.taskTotal)
                        openPage("profile_task_reward_page",param)

                        EventBus.getDefault().post(XBaseEvent("kRefreshProfileTaskMessage",null))
                    }
                    is VIPMaturityMessage -> {
                        // This branch only marks the id for a forced refresh; unlike the silence
                        // branch, it starts no fetch.
                        GroupManagerService.needForceUpdateIds.add(message.targetId)
                    }
                    is VipChatBackgroundSetMessage -> {
                        changeChatBackground(message)
                    }
                    is VIPRightsGraceEndMessage -> {
                        // The stored VIP status is reset to 0 before the account event is
                        // dispatched, so handlers of that event see the reset value.
                        UserInfoServiceManager.updateVipCurrentUserStatus(0)
                        RetrofitHandler.getInstance().netInfoWrapper.dispatchAccountEvent(-109)
                    }
                    is GroupSilenceMessage -> {
                        // Private silence messages are ignored. For groups, the id is marked first
                        // so the fetch that follows is forced, and `GROUPSTATUECHANGE` is posted
                        // only from the success callback; no error callback is given.
                        if (message.conversationType == Conversation.ConversationType.GROUP) {
                            GroupManagerService.needForceUpdateIds.add(message.targetId)
                            GroupManagerService.getGroupConversationInfo(message.targetId, true, {
                                EventBus.getDefault().post(
                                    GroupMemberChangeEvent(
                                        message.targetId,
                                        GroupMemChangeType.GROUPSTATUECHANGE,
                                        message
                                    )
                                )
                            }, null)
                        }
                    }
                    is GroupNoticeMessage -> {
                        changeGroupNotice(message)
                    }
                    is MoraResultMessage -> {
                        handleMoraMessage(targetId, messageContent)
                    }
                    is VoiceCallMessage -> {
                        ImCallManager.getInstance().onReceiveMessage(message)
                    }
                    is FreezeStatusChangeMessage -> {
                        // A null target id becomes an empty key for the lookup. If nothing is
                        // cached for the conversation, the message changes nothing.
                        val conversation = ConversationService.getIMConversationByCache(targetId ?: "")
                        if(conversation != null){
                            val cacheStack = conversation.effectStack
                            // With no stack, at most one "frozen" effect is created. Example: the
                            // current user is "A", the message user is "B", and `optType` is 1,
                            // which gives `[Effect("frozen", 1)]`. With a stack present, the state
                            // of every existing effect is overwritten instead.
                            if(cacheStack == null || cacheStack.isEmpty()){
                                if(shouldUpdateEffectState(messageContent)){
                                    conversation.effectStack = arrayListOf(Effect("frozen",messageContent.optType))
                                }
                            } else {
                                conversation.effectStack?.forEach { item ->
                                    if(shouldUpdateEffectState(messageContent)){
                                        item.state = messageContent.optType
                                    }
                                }
                            }
                            // The conversation is written back even when `shouldUpdateEffectState`
                            // was false and nothing changed.
                            ConversationService.updateIMConversationCache(targetId, conversation)
                        }
                    }
                }
                // Checked outside the `when` above, so gift handling runs in addition to any
                // branch that matched.
                if (messageContent is GiftPresentMessage) {
                    val giftAnimUrl = messageContent.giftAnimUrl
                    val filePath = animManager.getFilePath(giftAnimUrl)
                    val myUserId = UserInfoServiceManager.getUserId()
                    // Picks the other party. Example: the current user is "A", the sender is "A"
                    // and the receiver is "B", so `targetUserId` is "B"; if "B" had sent it, the
                    // result would still be "B".
                    val targetUserId =
                        if (messageContent.sendUserId == myUserId) messageContent.receiveUserId else messageContent.sendUserId
                    // A non-empty path means the animation is already local, so the play event is
                    // posted at once with the other party's id.
                    if (filePath.isNotEmpty()) {
                        val info = JSONObject()
                        info.put("targetId", targetUserId)
                        info.put("path", filePath)
                        xEventManager.post(XBaseEvent("eventPlayAnimPath", info))
                    } else {
                        // The download is keyed by the conversation target id. The success
                        // callback does not use `targetUserId`; it plays for each user recorded in
                        // `animManager.userLastPathMap` whose stored path equals the downloaded
                        // path.
                        animManager.download(targetId, giftAnimUrl, { localUrl, localPath ->
                            // notify every user whose last animation path is the downloaded file
                            animManager.userLastPathMap.forEach {
                                val destId = it.key
                                val path = it.value
                                if (localPath == path) {
                                    val info = JSONObject()
                                    info.put("targetId", destId)
                                    info.put("path", localPath)
                                    xEventManager.post(XBaseEvent("eventPlayAnimPath", info))
                                }
                            }
                        }, {

                        })
                    }
                    val charmNum = messageContent.charmNum
                    // Charm is saved under a per-user key, such as `key_charm_num` followed by the
                    // user id, only when the current user is the receiver and the value is
                    // positive. Zero or negative values are neither stored nor broadcast.
                    if (messageContent.receiveUserId == myUserId && charmNum > 0) {
                        MMKVHelper.putValue("key_charm_num$myUserId", charmNum)
                        val info = JSONObject()
                        info.put("charmNum", charmNum)
                        xEventManager.post(XBaseEvent("eventCharmNumChange", info))
                    }
                }
                // Only these six content types map to a membership change type; every other type
                // yields null and skips the group refresh.
                val type = when (message.content) {
                    is RemoveMemberStatusMessage -> {
                        GroupMemChangeType.EXITGROUP
                    }
                    is GroupInvitationMessage -> {
                        GroupMemChangeType.ADDGROUP
                    }
                    is GroupExactlyCreateMessage -> {
                        GroupMemChangeType.CREATGROUP
                    }
                    is GroupDissolution -> {
                        GroupMemChangeType.DISSOLVEGROUP
                    }
                    is GroupNameMessage -> {
                        GroupMemChangeType.MODIFYNAMEGROUP
                    }
                    is GroupTransferMessage -> {
                        GroupMemChangeType.TRANSFERGROUPNAME
                    }
                    else -> {
                        null
                    }
                }
                // For group conversations with a mapped type, the id is marked so the fetch is
                // forced. The change event carries the mapped type and is posted only after the
                // fetch succeeds.
                if (message.conversationType == Conversation.ConversationType.GROUP) {
                    if(type != null){
                        GroupManagerService.needForceUpdateIds.add(message.targetId)
                        GroupManagerService.getGroupConversationInfo(
                            message.targetId,
                            true,
                            {
                                EventBus.getDefault().post(
                                    GroupMemberChangeEvent(
                                        message.targetId,
                                        type,
                                        message
                                    )
                                )
                            },
                            null)
                    }
                }
                // Target ids containing an underscore skip both reply tracking and WhatsUp
                // counting.
                if (!message.targetId.contains("_")) {
                    if (message.content is ImageMessage || message.content is SightMessage) {
                        if (message.expansion != null) {
                            // Both expansion values must parse as integers before
                            // `Integer.parseInt` is called, so malformed values cannot throw here.
                            // Example: photoSource "1" and sendType "4" record a reply;
                            // photoSource "1" and sendType "x" are skipped.
                            if (checkStringIsInt(message.expansion["photoSource"]) && checkStringIsInt(message.expansion["sendType"])) {
                                if (Integer.parseInt(message.expansion["photoSource"] as String) == 1 && Integer.parseInt(
                                        message.expansion["sendType"] as String
                                    ) == 4
                                ) {
                                    WhatsUpCaCheHelper.receiveReply(targetId, message.senderUserId)
                                }
                            }
                        }
                    } else if (message.objectName.endsWith("WhatsUp") && messageContent is WhatsUpMessage) {
                        handleReceiveWhatUpMessage(message, messageContent)
                    }
                }
                // Runs after every handler above, so a message that `filterMessage` deletes has
                // already produced its side effects.
                consumeMessage(message)
                ImTrackUtils.uploadReceiveMsgLog(message)
                // The new friend is always the other side of the consent, chosen the same way as
                // the gift's target user.
                if (message.content is ConsentMessage){
                    //处理同意后的talk消息
                    val consent = message.content as ConsentMessage
                    val userid = if (consent.senderUid == UserInfoServiceManager.getUserId()){
                        consent.receiverUid
                    }else{
                        consent.senderUid
                    }
                    FriendRelationManager.instance.addFriend(userid)
                }else if(message.content is InteractiveNotificationMessage){
                    ConversationListHandlerUtils.refreshMessageCenterTopData((message.content as InteractiveNotificationMessage).messageCenterTopNewBean)
                    // Logs both unread totals from the bean that was just passed to the refresh.
                    LogUtils.d(TAG,"onReceived: InteractiveNotificationMessage refreshMessageCenterTopData  ${(message.content as InteractiveNotificationMessage).messageCenterTopNewBean.interactions.totalUnreadCnt}   ${(message.content as InteractiveNotificationMessage).messageCenterTopNewBean.newFriends.totalUnreadCnt}")
                }
                return true
            }
        })
    }

    private fun initTypingStatusListener() {
    }

    /**
     * Does nothing if `init` has not stored a context yet.
     */
    fun connectSelfIM() {
        context?.let {
            IMManagerNew.getInstance(it.applicationContext).init()
        }
    }

    /**
     * Logs out before clearing the user cache.
     */
    fun disConnect() {
        IMManagerNew.getInstance().logout()
        UserCache.instance.clearAll()
    }

    fun cacheConnectRongIM() {

    }

    /**
     * The group's messages and cached group info are removed only after the conversation removal
     * succeeds. On error both are left in place.
     */
    private fun removeGroupConversation(message: Message) {
        val callback = object : IMClient.ResultCallback<Boolean>() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(result: Boolean) {
                ChatServiceManager.getInstance().deleteMessages(
                    Conversation.ConversationType.GROUP,
                    message.targetId,
                    null
                )
                GroupManagerService.removeGroupInfoSPCache(message.targetId)
            }

            override fun onError(e: IMClient.ErrorCode) {

            }
        }
        MessageProcessorUtils.removeConversation(Conversation.ConversationType.GROUP, message.targetId, callback)
    }

    private fun changeGroupNotice(message: Message) {
        // Works only on cached group info. If the group is not cached, nothing is written. If it
        // has no notice object, the three field writes are skipped but the unchanged info is still
        // saved.
        val groupInfo = GroupManagerService.getGroupConversationInfoByCache(message.targetId)
        val messageContent = message.content as GroupNoticeMessage
        groupInfo?.notice?.content = messageContent.content
        groupInfo?.notice?.noticeDisplay = messageContent.notice_display
        groupInfo?.notice?.noticeTime = messageContent.notice_time
        if (groupInfo != null) {
            GroupManagerService.updateGroupConversationInfo(groupInfo.groupId, groupInfo)
        }
    }

    /**
     * The group-info cache and the conversation cache are updated independently; whichever is
     * missing is skipped.
     */
    private fun changeGroupCover(message: GroupCoverChangeMessage) {
        val groupInfo = GroupManagerService.getGroupConversationInfoByCache(message.groupId)
        if (groupInfo != null) {
            groupInfo.coverUserids = message.coverUserIds
            groupInfo.coverUrl = message.cover
            GroupManagerService.updateGroupConversationInfo(groupInfo.groupId, groupInfo)
        }
        val conversation = ConversationService.getIMConversationByCache(message.groupId)
        conversation?.let {
            it.cover = message.cover
            it.coverUserIds = message.coverUserIds
            ConversationService.updateIMConversationCache(it.conversationId, it)
            // The group is sent as a profile event, using the conversation id as the user id and
            // the new cover as the profile image, so profile listeners pick up the new avatar.
            val user = UserInfo()
            user.userid = it.conversationId
            user.profile = it.cover
            user.nickname = it.conversationName
            EventBus.getDefault().post(FetchUserProfileEvent(user))
        }
    }

    /**
     * Removes the build-up entry from the list cache and passes null for this group's conversation
     * cache entry before notifying. The event name is the same one used for additions; only the
     * body differs, a plain id string here versus an object holding the bean under "message".
     */
    fun sendRemoveGroupBuildUpNotify(groupId: String?) {
        GroupBuildUpListCache.removeGroupBuildUpBean(groupId)
        ConversationService.updateIMConversationCache(groupId,null)
        val param = JSONObject()
        param.put("name","groupBuildUpNotification")
        param.put("body",groupId)
        XEventService().onAction(
            "",
            "postEvent",
            param,
            JSONObject(),
            object : ResultResolver {
                override fun success(result: Any?) {
                }

                override fun fail(code: Int, msg: String?, tips: String?) {
                }
            }
        )
    }

    private fun sendAddGroupBuildUpNotify(messageContent: GroupBuildUpMessage) {
        // The bean copies id, name, member count and creation time from the message, and the whole
        // bean becomes the event body.
        val bean = GroupBuildUpBean(messageContent.groupId,messageContent.groupName,messageContent.memberNum,messageContent.createTime)
        val info = JSONObject()
        info.put("message",bean)
        val param = JSONObject()
        param.put("name","groupBuildUpNotification")
        param.put("body",info)
        XEventService().onAction(
            "",
            "postEvent",
            param,
            JSONObject(),
            object : ResultResolver {
                override fun success(result: Any?) {
                }

                override fun fail(code: Int, msg: String?, tips: String?) {
                }
            }
        )
    }

    /**
     * Posts the rename as a nickname-change event whose "userid" is the group id, with
     * `isGroupNameChange` set to true to mark it as a group rename.
     */
    private fun sendRemarkNameNotify(targetId: String,messageContent: GroupNameMessage){
        val info = JSONObject()
        info.put("userid", targetId)
        info.put("nickname", messageContent.groupName)
        info.put("group_avatar", messageContent.group_avatar)
        info.put("avatar_color", messageContent.avatar_color)
        info.put("group_type", messageContent.group_type)
        info.put("isGroupNameChange", true)
        val param = JSONObject()
        param.put("name","RemarkNicknameNotification")
        param.put("body",info)
        XEventService().onAction(
            "",
            "postEvent",
            param,
            JSONObject(),
            object : ResultResolver {
                override fun success(result: Any?) {
                }

                override fun fail(code: Int, msg: String?, tips: String?) {
                }
            }
        )
    }

    /**
     * Marks the group for a forced refresh, then patches the cached space background in place and
     * pushes it through `groupInfoCallbackSuccess`. Any exception in the patch is swallowed, so
     * the change event, the sync-id removal and the forced fetch still run.
     */
    private fun changeChatBackground(message: Message){
        GroupManagerService.needForceUpdateIds.add(message.targetId)
        val messageContent = message.content as VipChatBackgroundSetMessage
        val targetId = message.targetId
        val groupInfo = GroupManagerService.getConversationInfoById(targetId)
        try {
            groupInfo?.spaceInfo?.backgroundAsset?.set("color_value",messageContent.backgroundColor)
            groupInfo?.spaceInfo?.backgroundId = messageContent.assetId
            groupInfo?.spaceInfo?.color = messageContent.backgroundColor
            groupInfo?.spaceInfo?.effectiveScope = messageContent.backgroundType
            groupInfo?.let {
                GroupManagerService.groupInfoCallbackSuccess(message.targetId,it,null)
            }
        }catch (e: Exception){

        }

        EventBus.getDefault().post(ChatBackgroundChangeEvent(messageContent,message.targetId))
        // The sync id is dropped before the forced fetch on the next line.
        GroupManagerService.removeSyncId(message.targetId)
        GroupManagerService.getGroupConversationInfo(message.targetId,message.conversationType,"","",true,{

        },{ code,errorMsg,tips->

        })
    }

    /**
     * Deletes only this one message, by its id, and only when `filterMessage` accepts it.
     */
    private fun checkNeedDelete(message: Message) {
        if(filterMessage(message)){
            ChatServiceManager.getInstance().deleteMessages(
                message.conversationType,
                message.targetId,
                intArrayOf(message.messageId),
                null
            )
        }
    }

    /**
     * Decides which received messages are deleted after handling. The result is true for all
     * private messages from one fixed target id, and for every `GroupBuildUpMessage`. It is also
     * true for `GroupNameMessage` with type 2, `GroupTransferMessage` whose ids exclude the
     * current user, and `GroupExactlyCreateMessage` with group type 2. All other cases return
     * false.
     */
    fun filterMessage(message: Message): Boolean{
        // Checked before the content type, so a private message with this target id is deleted
        // whatever its content.
        if (TextUtils.equals(
                message.targetId,
                "8krIBxoYa9zR3e"
            ) && message.conversationType == Conversation.ConversationType.PRIVATE
        ) {
            return true
        }
        when(val messageContent = message.content){
            is GroupBuildUpMessage -> {
                return true
            }
            is GroupNameMessage -> {
                // Example: a rename with type 1 is kept, and the same rename with type 2 is
                // deleted.
                return messageContent.type == 2
            }
            is GroupTransferMessage -> {
                return messageContent.containsId(UserInfoServiceManager.getUserId()).not()
            }
            is GroupExactlyCreateMessage -> {
                return messageContent.groupType == 2
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Adjusts the user's group count only for groups that `IMUtils.isNormalGroup` accepts.
     * Creation, being invited, and dissolution always count. A removal counts only when the
     * current user is among the removed members.
     */
    private fun checkMyGroupCount(message: Message){
        if(!IMUtils.isNormalGroup(message)){
            return
        }
        val messageContent = message.content
        when (messageContent) {
            is GroupExactlyCreateMessage -> {
                //创建者
                GroupManagerService.groupCountChange(true)
            }
            is GroupInvitationMessage -> {
                //邀请人
                if(messageContent.isInvitee(UserInfoServiceManager.getUserId())){
                    GroupManagerService.groupCountChange(true)
                }
            }
            is RemoveMemberStatusMessage -> {
                //退群、把人移除 被移除人
                if(messageContent.removeMemberContainsId(UserInfoServiceManager.getUserId())){
                    GroupManagerService.groupCountChange(false)
                }
            }
            is GroupDissolution -> {
                //解散
                GroupManagerService.groupCountChange(false)
            }
        }
    }

    /**
     * Deletion runs before counting, and counting does not depend on it. A created-group message
     * with group type 2 can be deleted and still raise the count if the group is normal.
     */
    private fun consumeMessage(message: Message) {
        checkNeedDelete(message)
        checkMyGroupCount(message)
    }

    /**
     * Returns true only for a non-null, non-empty string that Kotlin's `toInt` accepts. Example:
     * "12" is true, "1.5" is false, and " 4" is false because no trimming is done.
     */
    private fun checkStringIsInt(value: String?): Boolean {
        try {
            if (value == null || value.isEmpty()) return false
            value.toInt()
        } catch (e: Exception) {
            return false
        }
        return true
    }

    /**
     * Inserts up to three local messages in strict sequence, each only after the previous insert
     * succeeds. First comes the user's own play as outgoing from the current user, then the peer's
     * play as incoming from the target. Last comes a tip message, only when `myResult` is 3. Any
     * failure stops the chain and is logged only when debug logging is enabled for the tag.
     */
    private fun handleMoraMessage(targetId: String, messageContent: MoraResultMessage){
        ChatServiceManager.getInstance().insertOutgoingMessage(
            Conversation.ConversationType.PRIVATE,
            targetId,
            UserInfoServiceManager.getUserId(),
            Message.ReceivedStatus(1),
            MoraMessage.obtain(messageContent.message.myPlay),
            System.currentTimeMillis(),
            object : IMClient.ResultCallback<Message>(){
                // The peer's play is inserted only here, so it never appears without the user's
                // own play.
                override fun onSuccess(message: Message?) {
                    ChatServiceManager.getInstance().insertIncomingMessage(
                        Conversation.ConversationType.PRIVATE,
                        targetId,
                        targetId,
                        Message.ReceivedStatus(1),
                        MoraMessage.obtain(messageContent.message.peerPlay),
                        System.currentTimeMillis(),
                        object : IMClient.ResultCallback<Message>(){
                            override fun onSuccess(message: Message?) {
                                // Other result values add no tip message.
                                if(messageContent.message.myResult == 3){
                                    val err = LinkTipsCenterMessage()
                                    err.contentKey = "message_privatechat_losetell_notice5"
                                    ChatServiceManager.getInstance().insertIncomingMessage(
                                        Conversation.ConversationType.PRIVATE,
                                        targetId,
                                        targetId,
                                        Message.ReceivedStatus(1),
                                        err,
                                        System.currentTimeMillis(),
                                        object : IMClient.ResultCallback<Message>(){
                                            override fun onSuccess(message: Message?) {
                                            }

                                            override fun onError(errorCode: IMClient.ErrorCode) {
                                                if (Log.isLoggable(TAG, Log.DEBUG)) {
                                                    Log.e(TAG, "onError: Failed to insertIncomingMessage MoraMessage notice5, errorCode: $errorCode")
                                                }
                                            }
                                        })
                                }
                            }

                            override fun onError(errorCode: IMClient.ErrorCode) {
                                if (Log.isLoggable(TAG, Log.DEBUG)) {
                                    Log.e(TAG, "onError: Failed to insertIncomingMessage MoraMessage other, errorCode: $errorCode")
                                }
                            }
                        })
                }

                override fun onError(errorCode: IMClient.ErrorCode) {
                    if (Log.isLoggable(TAG, Log.DEBUG)) {
                        Log.e(TAG, "onError: Failed to insertOutgoingMessage MoraMessage me, errorCode: $errorCode")
                    }
                }
            })
    }

    private fun initIdsMapping(){
    }

    /**
     * `&&` binds tighter than `||`. The result is true when another user's message has `optType`
     * 1, or when the current user's own message has `optType` 2 or 3. Example: another user with 2
     * gives false, and the current user with 1 gives false.
     */
    private fun shouldUpdateEffectState(messageContent: FreezeStatusChangeMessage): Boolean {
        val userId = UserInfoServiceManager.getUserId()
        return messageContent.userid != userId && messageContent.optType == 1 || messageContent.userid == userId && (messageContent.optType == 2 || messageContent.optType == 3)
    }

    private fun handleReceiveWhatUpMessage(message: Message,messageContent: WhatsUpMessage){
        // Falls back to false when the chat service lookup yields null, so the receive time is
        // then left unchanged.
        val isResetTime = (zap.of("ChatService") as IChatService?)?.isResetWhatUpReceiveTime(message) ?: false
        // Private chats are keyed by target id alone, and group chats by target id plus sender.
        // The count is written in both cases, while the time is reset only when `isResetTime` is
        // true.
        if(message.conversationType == Conversation.ConversationType.PRIVATE){
            if(isResetTime){
                WhatsUpCaCheHelper.putReceiveTime(message.targetId,message.sentTime)
            }
            WhatsUpCaCheHelper.putReceiveCount(message.targetId,messageContent.count)
        }else{
            if(isResetTime){
                WhatsUpCaCheHelper.putReceiveTimeForGroup(message.targetId,message.senderUserId,message.sentTime)
            }
            WhatsUpCaCheHelper.putReceiveCountForGroup(message.targetId,message.senderUserId,messageContent.count)
        }
    }

    /**
     * Delivered on the main thread, and only after `initImServer` has registered this object. It
     * reconnects only for a logged-in user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleReconnectEvent(event: ReconnectEvent) {
       if(UserInfoServiceManager.isLogin()){
           connectSelfIM()
       }
    }

}
