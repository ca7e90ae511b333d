/*
 * Wraps the group-management server calls for screens that create, join, edit, quit and dismiss
 * group chats. Each public method sends one HttpClient request with an ApiCallback. On success it
 * either sets one of the LiveState fields for observers or calls a success lambda, and it passes
 * failures to the caller's error lambda. Several calls first turn a group id into a buzId through
 * the conversation and group caches. Event-space groups, found through groupConversation and
 * ConversationRules, use separate endpoints when quitting and adding members, and quitting one
 * also sends a tracking click tagged with the space id from currentGroupId.
 */
package com.ralvifen.local.chat.ui.group.viewmodel

import android.app.Application
import com.ralvifen.common.utils.getString
import com.ralvifen.common.utils.notEmptyWithDefault
import com.ralvifen.im.service.GroupManagerService
import com.ralvifen.local.MainApp
import com.ralvifen.local.model.CreatGroupChatBean
import com.ralvifen.local.model.CreateGroupChatBaseData
import com.ralvifen.local.model.GroupConversationBean
import com.ralvifen.local.model.GroupInviteDetailBean
import com.ralvifen.local.model.GroupInviteFriendListResult
import com.ralvifen.local.model.InviteGroupMemberResult
import com.ralvifen.track.LocalTrack
import com.elvaren.improxy.compat.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import org.greenrobot.eventbus.EventBus
import service.friend.friendRelationManager
import unnamed.ApiCallback
import unnamed.BaseViewModel
import unnamed.ConversationCache
import unnamed.ConversationRules
import unnamed.CreateGroupDataStore
import unnamed.GroupManagerEvent
import unnamed.HttpClient
import unnamed.LiveState
import unnamed.MessageTimeStore

/**
 * Some LiveState fields are shared by more than one operation, so an observer cannot tell which
 * request produced a value. Exit and dismiss both write quitResult, and renaming and full info
 * updates both write updateNameResult.
 */
class GroupManagerViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Read only when building tracking data. When it is null, no group lookup is made and the
     * space id reported is null.
     */
    var currentGroupId: String? = null

    val createGroupChatResult = LiveState<CreatGroupChatBean>()

    /**
     * Only its groupType is read, by isEventSpaceGroup, so whatever conversation is loaded here
     * affects how quit and cover updates are routed.
     */
    val groupConversation = LiveState<GroupConversationBean>()

    val memberAddResult = LiveState<Boolean>()

    /**
     * Set to true when a quit succeeds, on either the event-space path or the cover path.
     */
    val coverUpdateResult = LiveState<Boolean>()

    val inviteMemberResult = LiveState<InviteGroupMemberResult>()

    val updateNameResult = LiveState<Boolean>()

    /**
     * True after a successful exit or dismiss, false after either one fails.
     */
    val quitResult = LiveState<Boolean>()

    val toggleResult = LiveState<Boolean>()

    val settingResult = LiveState<Boolean>()

    val noticeResult = LiveState<Boolean>()

    val inviteDetail = LiveState<GroupInviteDetailBean>()

    val inviteFriendList = LiveState<GroupInviteFriendListResult>()

    /**
     * The data is stored in CreateGroupDataStore before success runs, so the store already holds
     * it when the caller reacts.
     */
    fun fetchCreateGroupData(success: (CreateGroupChatBaseData) -> Unit, error: (String?) -> Unit) {
        HttpClient.fetchCreateGroupData(object : ApiCallback<CreateGroupChatBaseData>() {
            override fun onSuccess(result: CreateGroupChatBaseData) {
                CreateGroupDataStore.save(result)
                success(result)
            }

            override fun onFailure(msg: String?) {
                error(msg)
            }
        })
    }

    fun createGroup(
        uids: String,
        groupName: String,
        obtainContractId: String?,
        matchedPid: String?,
        contractEventId: String?,
        success: (CreatGroupChatBean) -> Unit,
        error: (String?) -> Unit,
    ) {
        HttpClient.createGroup(
            uids,
            groupName,
            obtainContractId,
            matchedPid,
            contractEventId,
            object : ApiCallback<CreatGroupChatBean>() {
                override fun onSuccess(result: CreatGroupChatBean) {
                    // Observers of createGroupChatResult are updated before the caller's own
                    // success lambda runs.
                    createGroupChatResult.value = result
                    success(result)
                }

                override fun onFailure(msg: String?) {
                    error(msg)
                }
            })
    }

    /**
     * Starts from the cached group's buzId, then asks GroupManagerService for group info, whose
     * callback overwrites the local variable. The value returned is whatever that variable holds
     * when return runs: the cached one unless the fetch callback has already fired.
     */
    private fun getSpaceId(): String? {
        var spaceIdRemotely: String? = currentGroupId?.let { GroupManagerService.getCachedGroup(it)?.buzId }
        currentGroupId?.let {
            GroupManagerService.fetchGroupInfoDefault(it, false, { group ->
                spaceIdRemotely = group.buzId
            }, { _, _, _ ->
            })
        }
        return spaceIdRemotely
    }

    /**
     * There is no success lambda. Callers watch createGroupChatResult, which is set before the
     * group-to-conversation mapping is registered.
     */
    fun createGroupWithConversation(uids: String, groupName: String, error: (String?) -> Unit) {
        HttpClient.createGroupWithConversation(uids, groupName,
            object : ApiCallback<CreatGroupChatBean>() {
                override fun onSuccess(result: CreatGroupChatBean) {
                    createGroupChatResult.value = result
                    val cn = result.groupId
                    // The mapping is registered with RongIMClient only when both ids are
                    // non-empty. For example, groupId "g1" with an empty conversationId registers
                    // nothing.
                    if (!cn.isNullOrEmpty()) {
                        val conversationId = result.conversationId
                        if (!conversationId.isNullOrEmpty()) {
                            RongIMClient.addGroupIdConversation(cn, conversationId)
                        }
                    }
                }

                override fun onFailure(msg: String?) {
                    error(msg)
                }
            })
    }

    /**
     * Event-space groups quit through quitGroup using the resolved buzId and ignore the cover
     * arguments. Other groups call quitGroupWithCover with the raw groupId and the cover values.
     */
    fun groupManagerQuitGroup(
        groupId: String,
        coverUrl: String,
        coverUserIds: String,
        error: (String?) -> Unit,
    ) {
        if (isEventSpaceGroup(groupId)) {
            // The click is reported before the request is sent, so it is tracked whether or not
            // the quit succeeds.
            trackClick {
                withCard("quit_event_space")
            }
            HttpClient.quitGroup(getBuzId(groupId), object : ApiCallback<Any>() {
                override fun onSuccess(result: Any) {
                    coverUpdateResult.value = true
                }

                override fun onFailure(msg: String?) {
                    error(msg)
                }
            })
        } else {
            HttpClient.quitGroupWithCover(groupId, coverUrl, coverUserIds, object : ApiCallback<Any>() {
                override fun onSuccess(result: Any) {
                    coverUpdateResult.value = true
                }

                override fun onFailure(msg: String?) {
                    error(msg)
                }
            })
        }
    }

    fun fetchInviteDetail(groupId: String, key: String?, error: (String) -> Unit) {
        HttpClient.fetchInviteDetail(groupId, key, object : ApiCallback<GroupInviteDetailBean>() {
            override fun onSuccess(result: GroupInviteDetailBean?) {
                // The result may be null, and it is passed to observers as it is.
                inviteDetail.value = result
            }

            override fun onFailure(msg: String) {
                error(msg)
            }
        })
    }

    fun fetchInviteFriendList(groupId: String, error: (String?) -> Unit) {
        HttpClient.fetchInviteFriendList(groupId,
            object : ApiCallback<GroupInviteFriendListResult>() {
                override fun onSuccess(result: GroupInviteFriendListResult?) {
                    inviteFriendList.value = result
                }

                override fun onFailure(msg: String) {
                    error(msg)
                }
            })
    }

    fun updateGroupMembersCover(
        groupId: String,
        userIds: String,
        coverUrl: String,
        coverUserIds: String,
        error: (String?) -> Unit,
    ) {
        HttpClient.updateGroupMembersCover(groupId, userIds, coverUrl, coverUserIds,
            object : ApiCallback<Any>() {
                override fun onSuccess(result: Any) {
                    // The new members are added to MessageTimeStore before memberAddResult fires,
                    // so observers see the local member list already updated.
                    addMembersLocally(groupId, userIds)
                    memberAddResult.value = true
                }

                override fun onFailure(msg: String?) {
                    error(msg)
                }
            })
    }

    fun addGroupMembers(
        groupId: String,
        userIds: String,
        verifyMode: Int,
        error: (String?) -> Unit,
    ) {
        // The server gets the resolved buzId, but the local member store is keyed by the raw
        // groupId.
        HttpClient.addGroupMembers(
            getBuzId(groupId), userIds, verifyMode, object : ApiCallback<Any>() {
                override fun onSuccess(result: Any) {
                    addMembersLocally(groupId, userIds)
                    memberAddResult.value = true
                }

                override fun onFailure(msg: String?) {
                    error(msg)
                }
            })
    }

    fun updateGroupName(
        groupId: String,
        groupName: String,
        success: () -> Unit,
        error: (String?) -> Unit,
    ) {
        HttpClient.updateGroupName(groupId, groupName, object : ApiCallback<Any>() {
            override fun onSuccess(result: Any) {
                updateNameResult.value = true
                success()
            }

            override fun onFailure(msg: String?) {
                // Failure sets false, so observers get a value on both outcomes, not just on
                // success.
                updateNameResult.value = false
                error(msg)
            }
        })
    }

    fun updateGroupNotice(
        groupId: String,
        content: String?,
        link: String?,
        error: (String?) -> Unit,
    ) {
        HttpClient.updateGroupNotice(groupId, content, link, object : ApiCallback<Any>() {
            override fun onSuccess(result: Any) {
                noticeResult.value = true
            }

            override fun onFailure(msg: String?) {
                noticeResult.value = false
                error(msg)
            }
        })
    }

    /**
     * Event-space conversations add members through inviteMembers. Other conversations join via
     * joinGroupWithCover with two empty string arguments. Both paths report success the same way
     * and send old-version users through error.
     */
    fun updateGroupCover(
        conversationId: String?,
        userIds: String?,
        coverUrl: String,
        coverUserIds: String,
        success: () -> Unit,
        error: (String?, Int) -> Unit,
    ) {
        if (isEventSpaceGroup(conversationId)) {
            addGroupMembersWithNotice(conversationId, userIds, success, error)
        } else {
            HttpClient.joinGroupWithCover(
                conversationId,
                userIds,
                "",
                coverUrl,
                coverUserIds,
                "",
                object : ApiCallback<CreatGroupChatBean>() {
                    override fun onFailure(msg: String?) {
                    }

                    override fun onSuccess(bean: CreatGroupChatBean?) {
                        // A null bean or an empty oldVersionUidList counts as full success.
                        if (bean == null || bean.oldVersionUidList.isNullOrEmpty()) {
                            success()
                        } else {
                            // Listed users are reported through error with code 0, while request
                            // failures pass the server's code through the three-argument
                            // onFailure.
                            val uidList = bean.oldVersionUidList
                            val showStr = StringBuilder()
                            // Builds a comma-joined list of friend nicknames. For example, uids
                            // [a, b] with nicknames Ann and Bo give "Ann,Bo", which fills the
                            // format string loaded from oldVersionToast.
                            uidList?.forEachIndexed { index, uid ->
                                showStr.append(friendRelationManager().getFriendInfo(uid)?.nickname)
                                // A comma goes after every entry except the last.
                                if (index != uidList.size - 1) {
                                    showStr.append(",")
                                }
                            }
                            error(
                                String.format(
                                    getString(
                                        MainApp.getApp(),
                                        bean.oldVersionToast ?: ""
                                    ), showStr.toString()
                                ), 0
                            )
                        }
                    }

                    // Request errors reach the caller through this overload, which keeps the
                    // server code. The single-argument onFailure leaves them alone.
                    override fun onFailure(code: Int, msg: String?, result: String?) {
                        super.onFailure(code, msg, result)
                        error(msg, code)
                    }
                })
        }
    }

    /**
     * conversationId must not be null, because the !! throws before any request is sent. The
     * result is handled the same way as the join-with-cover path in updateGroupCover.
     */
    private fun addGroupMembersWithNotice(
        conversationId: String?,
        userIds: String?,
        success: () -> Unit,
        error: (String?, Int) -> Unit,
    ) {
        HttpClient.inviteMembers(getBuzId(conversationId!!), userIds,
            object : ApiCallback<CreatGroupChatBean>() {
                override fun onFailure(msg: String?) {
                }

                override fun onSuccess(bean: CreatGroupChatBean?) {
                    if (bean == null || bean.oldVersionUidList.isNullOrEmpty()) {
                        success()
                    } else {
                        val uidList = bean.oldVersionUidList
                        val showStr = StringBuilder()
                        uidList?.forEachIndexed { index, uid ->
                            showStr.append(friendRelationManager().getFriendInfo(uid)?.nickname)
                            if (index != uidList.size - 1) {
                                showStr.append(",")
                            }
                        }
                        error(
                            String.format(
                                getString(
                                    MainApp.getApp(),
                                    bean.oldVersionToast ?: ""
                                ), showStr.toString()
                            ), 0
                        )
                    }
                }

                override fun onFailure(code: Int, msg: String?, result: String?) {
                    super.onFailure(code, msg, result)
                    error(msg, code)
                }
            })
    }

    fun clearGroupConversation(
        conversationId: String?,
        success: () -> Unit,
        error: (String?) -> Unit,
    ) {
        // Nothing here touches LiveState. The outcome reaches the caller only through the lambdas.
        HttpClient.clearGroupConversation(conversationId, object : ApiCallback<Any>() {
            override fun onSuccess(result: Any?) {
                success()
            }

            override fun onFailure(msg: String?) {
                error(msg)
            }
        })
    }

    fun setGroupFlag(groupId: String, shouldSave: Boolean, error: (String?) -> Unit) {
        // The Boolean is sent as 1 for true and 0 for false.
        HttpClient.setGroupFlag(groupId, if (shouldSave) 1 else 0,
            object : ApiCallback<Any>() {
                override fun onSuccess(result: Any) {
                    toggleResult.value = true
                }

                override fun onFailure(msg: String?) {
                    error(msg)
                }
            })
    }

    fun exitGroup(groupId: String, error: (String?) -> Unit) {
        HttpClient.exitGroup(groupId, object : ApiCallback<Any>() {
            override fun onSuccess(result: Any) {
                quitResult.value = true
            }

            override fun onFailure(msg: String?) {
                quitResult.value = false
                error(msg)
            }
        })
    }

    fun dismissGroup(groupId: String, error: (String?) -> Unit) {
        // Unlike exitGroup, which sends the raw groupId, dismissal sends the resolved buzId.
        HttpClient.dismissGroup(getBuzId(groupId), object : ApiCallback<Any>() {
            override fun onSuccess(result: Any) {
                quitResult.value = true
            }

            override fun onFailure(msg: String?) {
                quitResult.value = false
                error(msg)
            }
        })
    }

    fun updateGroupInfo(
        groupId: String,
        groupName: String,
        avatar: String,
        resInfo: String?,
        success: () -> Unit,
        error: (String?) -> Unit,
    ) {
        HttpClient.updateGroupInfo(groupId, groupName, avatar, resInfo,
            object : ApiCallback<Any>() {
                override fun onSuccess(result: Any) {
                    // The GroupManagerEvent is posted before the LiveState and success lambda run,
                    // so EventBus subscribers elsewhere learn of the change first.
                    EventBus.getDefault()
                        .post(GroupManagerEvent("group_manager_event_type_update_name"))
                    updateNameResult.value = true
                    success()
                }

                override fun onFailure(msg: String?) {
                    updateNameResult.value = false
                    error(msg)
                }
            })
    }

    /**
     * True when the loaded conversation's groupType is 7, even if conversationId points at another
     * conversation, or when ConversationRules classifies the id as an event-space group of GROUP
     * type.
     */
    private fun isEventSpaceGroup(conversationId: String?): Boolean {
        return groupConversation.value?.groupType == 7 ||
            ConversationRules.ChatTypeCheck.isEventSpaceGroup(conversationId, Conversation.ConversationType.GROUP)
    }

    // Reports a click on the event space page, tagged with the current space id.
    private fun trackClick(block: LocalTrack.Builder.() -> Unit) {
        LocalTrack.report {
            val params = LocalTrack.Builder()
            params.page(getPageName())
            params.block()
            // getSpaceId is called inside the report block, so it reads currentGroupId when that
            // block runs, after the page and the caller's fields have been set.
            params.put("event_space_id", getSpaceId())
            params.build()
        }
    }

    private fun addMembersLocally(conversationId: String, userIds: String) {
        // An empty id string is skipped, so the store is never given an empty member list.
        if (userIds.isEmpty()) return
        // "u1,u2" becomes [u1, u2], and "u1" becomes [u1].
        val uids = if (userIds.contains(",")) {
            userIds.split(",")
        } else {
            listOf(userIds)
        }
        MessageTimeStore.addMembers(conversationId, uids)
    }

    /**
     * Prefers the buzId from ConversationCache. When that is empty, notEmptyWithDefault falls back
     * to the cached group's buzId, and to an empty string if neither cache knows the group.
     */
    private fun getBuzId(groupId: String): String = notEmptyWithDefault(
        ConversationCache.getConversation(groupId)?.buzId
    ) {
        GroupManagerService.getCachedGroup(groupId)?.buzId ?: ""
    }

    /**
     * Every click reported through trackClick is tagged with this one page name.
     */
    private fun getPageName(): String = "PageEventSpace"
}
