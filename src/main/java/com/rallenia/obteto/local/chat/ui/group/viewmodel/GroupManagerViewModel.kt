/*
 * Backs the group-management screens: each public method sends one group or event-space request
 * through NetworkManager and reports back through a BaseObserver, by setting one of the LiveData
 * fields, by calling the caller's success or error lambdas, or both. Event-space groups use their
 * own endpoints, keyed by a buzId read from the conversation or group caches rather than by the
 * group id. isEventSpaceGroup picks the path: a cached detail bean with groupType 7 wins,
 * otherwise IMUtils decides. Successful member removals also prune WhatsUpCaCheHelper, and group
 * creation registers the new ids with IMManagerNew.
 */
package com.rallenia.obteto.local.chat.ui.group.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.md.imlib.model.Conversation
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.common.utils.notEmptyWithDefault
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.im.service.ConversationService
import com.rallenia.obteto.im.service.GroupManagerService
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.event.actionevent.GroupManagerEvent
import com.rallenia.obteto.local.chat.imhelpernew.IMManagerNew
import com.rallenia.obteto.local.chat.ui.group.GroupCommonInformation
import com.rallenia.obteto.local.helper.WhatsUpCaCheHelper
import com.rallenia.obteto.local.model.CreatGroupChatBean
import com.rallenia.obteto.local.model.CreateGroupChatBaseData
import com.rallenia.obteto.local.model.GroupConversationBean
import com.rallenia.obteto.local.model.GroupInviteDetailBean
import com.rallenia.obteto.local.model.GroupInviteFriendListResult
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel
import com.rallenia.obteto.local.utils.IMUtils
import com.rallenia.obteto.track.LocalTrack
import org.greenrobot.eventbus.EventBus
import service.friend.getFriendRelationManager

class GroupManagerViewModel constructor(application: Application) : AndroidViewModel(application) {

    /**
     * Only the spaceId getter reads this field; every method below takes its group id as a
     * parameter, so setting this does not change which group they act on.
     */
    var groupId: String? = null

    /**
     * Set by both groupManagerCreate overloads on success, before IM registration or the success
     * lambda runs, so active observers see the result first.
     */
    val groupManagerCreateResult = MutableLiveData<CreatGroupChatBean>()
    /**
     * Read here only by isEventSpaceGroup, where a groupType of 7 marks an event space; no method
     * in this class assigns it.
     */
    val groupManagerDetailInfoBeanResult = MutableLiveData<GroupConversationBean>()
    /**
     * Set to true after a removal on either the plain-group or event-space path; failures go only
     * to the error lambda, so this never becomes false here.
     */
    val groupManagerRemoveMemberResult = MutableLiveData<Boolean>()
    /**
     * True after quitting on either path; never set to false, since failures only reach the error
     * lambda.
     */
    val groupManagerQuitResult = MutableLiveData<Boolean>()
    /**
     * Written by both groupManagerUpdateName and updateGroupName, true on success and false on
     * failure.
     */
    val groupNameUpdateResult = MutableLiveData<Boolean>()
    /**
     * Shared by groupManagerDisband and groupEventSpaceManagerDisband, so its value does not tell
     * which kind of group was disbanded.
     */
    val groupManagerDisbandResult = MutableLiveData<Boolean>()
    /**
     * Becomes true after a successful mute call whether checked was true or false, so the value
     * does not show the new mute state.
     */
    val groupManagerMessageDisturbResult = MutableLiveData<Boolean>()
    val groupManagerOnlyOwnerInviteMemberResult = MutableLiveData<Boolean>()
    /**
     * True on a successful transfer, false on failure before the error lambda runs.
     */
    val groupManagerTransferOwnerResult = MutableLiveData<Boolean>()
    /**
     * Posted as received; onSuccess accepts null, so observers may get a null bean.
     */
    val groupManagerGroupInviteDetailResult = MutableLiveData<GroupInviteDetailBean>()
    val groupManagerInviteFriendListResult = MutableLiveData<GroupInviteFriendListResult>()

    /**
     * Reports only through groupManagerCreateResult and the error lambda; unlike the overload
     * below it links the new group to its conversation in IMManagerNew.
     */
    fun groupManagerCreate(
        uids: String,
        groupName: String,
        error: ((errorMessage: String) -> Unit)
    ) {
        NetworkManager.createGroup(
            uids,
            groupName,
            object : BaseObserver<CreatGroupChatBean>() {
                override fun onSuccess(result: CreatGroupChatBean) {
                    groupManagerCreateResult.value = result
                    // A result missing either id is still published but not registered; the check
                    // also guards the two non-null assertions below, while a missing gid becomes
                    // an empty string.
                    if (!result.groupId.isNullOrEmpty() && !result.conversationId.isNullOrEmpty()) {
                        IMManagerNew.getInstance(MainApp.getInstance())
                            .addGroupIdInfo(
                                result.groupId!!,
                                result.conversationId!!,
                                result.gid ?: ""
                            )
                    }
                }

                override fun onFailure(errorMessage: String) {
                    error(errorMessage)
                }
            })
    }

    /**
     * Forwards type, avatar and colour unchanged and calls success after publishing, but does not
     * register the group with IMManagerNew.
     */
    fun groupManagerCreate(
        uids: String,
        groupName: String,
        groupType: String?,
        groupAvatar: String?,
        avatarColor: String?,
        success: ((result: CreatGroupChatBean) -> Unit),
        error: ((errorMessage: String) -> Unit)
    ) {
        NetworkManager.createGroupWithType(
            uids,
            groupName,
            groupType,
            groupAvatar,
            avatarColor,
            object : BaseObserver<CreatGroupChatBean>() {
                override fun onSuccess(result: CreatGroupChatBean) {
                    groupManagerCreateResult.value = result
                    success(result)
                }

                override fun onFailure(errorMessage: String) {
                    error(errorMessage)
                }
            })
    }

    /**
     * groupId must be non-null, since it is asserted before getBuzId resolves the event-space id.
     * A response with a non-empty oldVersionUidList is turned into an error with code 0 instead of
     * success.
     */
    private fun agreeInviteEventSpace(
        groupId: String?,
        inviteId: String?,
        success: (() -> Unit),
        error: (errorMessage: String?, code: Int) -> Unit
    ) {
        NetworkManager.inviteToEventSpace(getBuzId(groupId!!), inviteId, object : BaseObserver<CreatGroupChatBean>() {
            override fun onSuccess(result: CreatGroupChatBean?) {
                // Joins the friends' nicknames with commas, none after the last; for uids [a, b]
                // with nicknames Ann and Bob the text is "Ann,Bob". A uid with no friend record
                // appends a null nickname, which StringBuilder writes as "null".
                if (result != null && result.oldVersionUidList != null && result.oldVersionUidList!!.isNotEmpty()) {
                    val stringBuilder = StringBuilder()
                    for ((i, s) in result.oldVersionUidList!!.withIndex()) {
                        val friend: FriendsInfoListModel.FriendInfo? = getFriendRelationManager().getFriend(s)
                        stringBuilder
                            .append(friend?.nickname)
                        if (i != result.oldVersionUidList!!.size - 1) {
                            stringBuilder.append(",")
                        }
                    }
                    // The joined names are the single format argument to the string getString
                    // returns for oldVersionToast; code 0 keeps this case apart from server
                    // failures, which carry their own code.
                    error(
                        String.format(
                            getString(MainApp.getInstance(), result.oldVersionToast ?: ""),
                            stringBuilder.toString()
                        ), 0
                    )
                    return
                }
                success()
            }

            // Only the three-argument overload below passes failures on to error; this one does
            // nothing.
            override fun onFailure(errorMessage: String) {

            }

            // The base handling runs first; the caller then gets reason, not msg, along with the
            // server code.
            override fun onFailure(code: Int, reason: String?, msg: String?) {
                super.onFailure(code, reason, msg)
                error(reason, code)
            }
        })
    }

    /**
     * An empty string returns early; "a,b" becomes the list [a, b] and "a" becomes [a] before the
     * members are removed from the group's cache.
     */
    private fun clearGroupWhatUpCache(groupId: String, userIds: String) {
        if (userIds.isEmpty()) {
            return
        }
        if (userIds.contains(",")) {
            WhatsUpCaCheHelper.handlerRemoveGroupMembers(groupId, userIds.split(",").toMutableList())
        } else {
            WhatsUpCaCheHelper.handlerRemoveGroupMembers(groupId, mutableListOf(userIds))
        }
    }

    // Prefers the cached conversation's buzId, falling back to the cached group info.
    private fun getBuzId(groupId: String): String {
        return ConversationService.getIMConversationByCache(groupId)?.buzId.notEmptyWithDefault {
            GroupManagerService.getGroupConversationInfoByCache(groupId)?.buzId ?: ""
        }
    }

    /**
     * Starts from the cached group's buzId, and takes the fetched one if getGroupConversationInfo
     * calls its success lambda before returning. A null groupId leaves it null.
     */
    val spaceId: String?
        get() {
            var spaceId: String? = GroupManagerService.getGroupConversationInfoByCache(groupId)?.buzId
            // Each read of spaceId, including every trackClick, issues this lookup; the failure
            // lambda ignores its arguments, so on failure the cached buzId is returned.
            if (groupId != null) GroupManagerService.getGroupConversationInfo(
                groupId!!,
                false,
                {
                    spaceId = it.buzId
                }, { i: Int, s: String?, j: String? ->

                }
            )
            return spaceId
        }

    private fun isEventSpaceGroup(groupId: String?): Boolean {
        // The detail bean is checked first and short-circuits; without a loaded bean, or with
        // another type, IMUtils decides from the id and the GROUP conversation type.
        return groupManagerDetailInfoBeanResult.value?.groupType == 7 || IMUtils.isEventSpaceGroup(
            groupId,
            Conversation.ConversationType.GROUP
        )
    }

    /**
     * The caller's block fills the builder before event_space_id is added, so the id is attached
     * after the caller's params and reading it runs the spaceId getter.
     */
    private fun trackClick(block: ((builder: LocalTrack.Builder) -> Unit)) {
        LocalTrack.clickWidget {
            LocalTrack.Builder().apply {
                block(this)
                addParams("event_space_id", spaceId)
            }.build()
        }
    }

    /**
     * Routes to the event-space endpoint or the plain-group invite endpoint based on
     * isEventSpaceGroup; coverUrl and coverUserIds are used only on the plain-group path.
     */
    fun agreeInvite(
        groupId: String?, inviteId: String?,
        coverUrl: String, coverUserIds: String,
        success: (() -> Unit),
        error: (errorMessage: String?, code: Int) -> Unit
    ) {
        if (isEventSpaceGroup(groupId)) {
            agreeInviteEventSpace(groupId, inviteId, success, error)
        } else {
            // Empty strings fill the third and sixth arguments; the cover values go through in the
            // order coverUrl then coverUserIds.
            NetworkManager.inviteToGroup(
                groupId,
                inviteId,
                "",
                coverUrl,
                coverUserIds,
                "",
                object : BaseObserver<CreatGroupChatBean>() {
                    override fun onSuccess(result: CreatGroupChatBean?) {
                        // Same outdated-client handling as the event-space path: listed uids turn
                        // the call into an error with code 0 and a formatted nickname list.
                        if (result != null && result.oldVersionUidList != null && result.oldVersionUidList!!.isNotEmpty()) {
                            val stringBuilder = StringBuilder()
                            for ((i, s) in result.oldVersionUidList!!.withIndex()) {
                                val friend: FriendsInfoListModel.FriendInfo? = getFriendRelationManager().getFriend(s)
                                stringBuilder
                                    .append(friend?.nickname)
                                if (i != result.oldVersionUidList!!.size - 1) {
                                    stringBuilder.append(",")
                                }
                            }
                            error(
                                String.format(
                                    getString(
                                        MainApp.getInstance(),
                                        result.oldVersionToast ?: ""
                                    ), stringBuilder.toString()
                                ), 0
                            )
                            return
                        }
                        success()
                    }

                    override fun onFailure(errorMessage: String) {

                    }

                    // Forwards reason and the server code to the caller after the base handling.
                    override fun onFailure(code: Int, reason: String?, msg: String?) {
                        super.onFailure(code, reason, msg)
                        error(reason, code)
                    }
                })
        }
    }

    /**
     * Stores the data in GroupCommonInformation before calling success, so code run from success
     * already sees the new value there.
     */
    fun getCreateGroupBaseData(
        success: (result: CreateGroupChatBaseData) -> Unit,
        error: (errorMessage: String) -> Unit
    ) {
        NetworkManager.getCreateGroupBaseData(
            object : BaseObserver<CreateGroupChatBaseData>() {
                override fun onSuccess(result: CreateGroupChatBaseData) {
                    GroupCommonInformation.createGroupChatBaseData = result
                    success(result)
                }

                override fun onFailure(errorMessage: String) {
                    error(errorMessage)
                }
            })
    }

    /**
     * Results go only to groupManagerGroupInviteDetailResult; failures only to the error lambda.
     */
    fun getGroupInviteDetail(
        groupId: String, inviteId: String?, error: (errorMessage: String) -> Unit
    ) {
        NetworkManager.getInviteInfo(
            groupId, inviteId,
            object : BaseObserver<GroupInviteDetailBean>() {
                override fun onSuccess(result: GroupInviteDetailBean?) {
                    groupManagerGroupInviteDetailResult.value = result
                }

                override fun onFailure(errorMessage: String) {
                    error(errorMessage)
                }
            })
    }

    /**
     * The mutual-friends list for the group is published as received, null included.
     */
    fun getGroupInviteFriendList(
        groupId: String, error: (errorMessage: String) -> Unit
    ) {
        NetworkManager.getMutualFriendsList(
            groupId, object : BaseObserver<GroupInviteFriendListResult>() {
                override fun onSuccess(result: GroupInviteFriendListResult?) {
                    groupManagerInviteFriendListResult.value = result
                }

                override fun onFailure(errorMessage: String) {
                    error(errorMessage)
                }
            })
    }

    /**
     * Addressed by the buzId from getBuzId, not the group id; success and failure both update
     * groupManagerDisbandResult, failure before calling error.
     */
    fun groupEventSpaceManagerDisband(groupId: String, error: ((errorMessage: String) -> Unit)) {
        NetworkManager.destroyEventSpace(
            getBuzId(groupId),
            object : BaseObserver<Any>() {
                override fun onSuccess(result: Any) {
                    groupManagerDisbandResult.value = true
                }

                override fun onFailure(errorMessage: String) {
                    groupManagerDisbandResult.value = false
                    error(errorMessage)
                }
            })
    }

    /**
     * black is passed through unchanged; on success the removed members are pruned from the cache
     * before observers are notified.
     */
    fun groupEventSpaceManagerRemoveMember(
        groupId: String,
        userIds: String,
        black: Int,
        error: ((errorMessage: String) -> Unit)
    ) {
        NetworkManager.kickOutEventMember(
            getBuzId(groupId),
            userIds,
            black,
            object : BaseObserver<Any>() {
                override fun onSuccess(result: Any) {
                    clearGroupWhatUpCache(groupId, userIds)
                    groupManagerRemoveMemberResult.value = true
                }

                override fun onFailure(errorMessage: String) {
                    error(errorMessage)
                }
            })
    }

    fun groupManagerDisband(groupId: String, error: ((errorMessage: String) -> Unit)) {
        NetworkManager.destroyGroup(
            groupId,
            object : BaseObserver<Any>() {
                override fun onSuccess(result: Any) {
                    groupManagerDisbandResult.value = true
                }

                override fun onFailure(errorMessage: String) {
                    groupManagerDisbandResult.value = false
                    error(errorMessage)
                }
            })
    }

    /**
     * checked maps to 1 and unchecked to 0 for the mute request.
     */
    fun groupManagerMessageDisturb(
        groupId: String, checked: Boolean,
        error: ((errorMessage: String) -> Unit)
    ) {
        NetworkManager.muteGroup(
            groupId,
            if (checked) 1 else 0,
            object : BaseObserver<Any>() {
                override fun onSuccess(result: Any) {
                    groupManagerMessageDisturbResult.value = true
                }

                override fun onFailure(errorMessage: String) {
                    error(errorMessage)
                }
            })
    }

    /**
     * Event-space groups record a quit_event_space click before the request, whatever its outcome,
     * and leave the cover arguments unused; plain groups pass coverUserIds before coverUrl, the
     * reverse of this method's parameter order.
     */
    fun groupManagerQuitGroup(groupId: String, coverUrl: String, coverUserIds: String, error: ((errorMessage: String) -> Unit)) {
        if (isEventSpaceGroup(groupId)) {
            trackClick {
                it.setCard("quit_event_space")
            }
            NetworkManager.exitEventSpace(
                getBuzId(groupId),
                object : BaseObserver<Any>() {
                    override fun onSuccess(result: Any) {
                        groupManagerQuitResult.value = true
                    }

                    override fun onFailure(errorMessage: String) {
                        error(errorMessage)
                    }
                })
        } else {
            NetworkManager.quitGroup(
                groupId,coverUserIds,coverUrl,
                object : BaseObserver<Any>() {
                    override fun onSuccess(result: Any) {
                        groupManagerQuitResult.value = true
                    }

                    override fun onFailure(errorMessage: String) {
                        error(errorMessage)
                    }
                })
        }
    }

    /**
     * The request takes coverUserIds before coverUrl; on success the removed ids are cleared from
     * the cache, then the result is published.
     */
    fun groupManagerRemoveMember(
        groupId: String,
        userIds: String,
        coverUrl: String, coverUserIds: String,
        error: ((errorMessage: String) -> Unit)
    ) {
        NetworkManager.kickOffGroupMember(
            groupId,
            userIds,
            coverUserIds, coverUrl,
            object : BaseObserver<Any>() {
                override fun onSuccess(result: Any) {
                    clearGroupWhatUpCache(groupId, userIds)
                    groupManagerRemoveMemberResult.value = true
                }

                override fun onFailure(errorMessage: String) {
                    error(errorMessage)
                }
            })
    }

    /**
     * Both ids are passed through as given, nulls included.
     */
    fun groupManagerTransferOwner(
        groupId: String,
        ownerUserid: String?,
        targetUserId: String?,
        error: ((errorMessage: String) -> Unit)
    ) {
        NetworkManager.transferGroupOwner(
            groupId,
            ownerUserid,
            targetUserId,
            object : BaseObserver<Any>() {
                override fun onSuccess(result: Any) {
                    groupManagerTransferOwnerResult.value = true
                }

                override fun onFailure(errorMessage: String) {
                    groupManagerTransferOwnerResult.value = false
                    error(errorMessage)
                }
            })
    }

    /**
     * Posts the update-name event before setting the LiveData and calling success, so bus
     * subscribers hear of the change first; failure sets false and skips the event.
     */
    fun groupManagerUpdateName(
        groupId: String,
        groupName: String,
        avatar: String,
        avatar_color: String?,
        success: (() -> Unit),
        error: ((errorMessage: String) -> Unit)
    ) {
        NetworkManager.setGroupNameAndAvatar(
            groupId,
            groupName,
            avatar,
            avatar_color,
            object : BaseObserver<Any>() {
                override fun onSuccess(result: Any) {
                    EventBus.getDefault()
                        .post(GroupManagerEvent("group_manager_event_type_update_name"))
                    groupNameUpdateResult.value = true
                    success()
                }

                override fun onFailure(errorMessage: String) {
                    groupNameUpdateResult.value = false
                    error(errorMessage)
                }
            })
    }

    /**
     * Reports only through the lambdas; no LiveData changes.
     */
    fun ignoreInvite(inviteId: String?, success: (() -> Unit), error: ((errorMessage: String) -> Unit)) {
        NetworkManager.ignoreInvite(inviteId, object : BaseObserver<Any>() {
            override fun onSuccess(result: Any?) {
                success()
            }

            override fun onFailure(errorMessage: String) {
                error(errorMessage)
            }
        })
    }

    /**
     * Delegates to GroupManagerService, dropping the second argument its error callback receives.
     */
    fun updateGroupCover(
        groupId: String, coverUrl: String, coverUserIds: String,
        success: (() -> Unit),
        error: (errorMessage: String?) -> Unit
    ) {
        GroupManagerService.groupManagerNewCover(
            groupId, coverUrl, coverUserIds, { success() },
            { errorMessage, _ -> error(errorMessage) })
    }

    /**
     * Renames only, with no avatar and no EventBus post, but shares groupNameUpdateResult with
     * groupManagerUpdateName.
     */
    fun updateGroupName(
        groupId: String,
        groupName: String,
        success: (() -> Unit),
        error: ((errorMessage: String) -> Unit)
    ) {
        NetworkManager.setGroupName(
            groupId,
            groupName,
            object : BaseObserver<Any>() {
                override fun onSuccess(result: Any) {
                    groupNameUpdateResult.value = true
                    success()
                }

                override fun onFailure(errorMessage: String) {
                    groupNameUpdateResult.value = false
                    error(errorMessage)
                }
            })
    }
}
