/*
 * Turns account, friend and group-member data from local services into Rong UserInfo and
 * ImUserInfosModel objects. fetchFriendUserInfo stores the friend it builds in targetUserModel.
 * getTargetUserInfo reads that first, then falls back to the login-time cachedUserInfo set by
 * cacheCurrentUserInfo, and clearCachedUsers resets both. The fetch methods report through
 * RequestCallback with code -1 and a localized message on failure. The friend and self fetches
 * call back before returning.
 */
package com.ralvifen.local.chat.imhepler

import android.net.Uri
import android.text.TextUtils
import com.ralvifen.common.utils.orDefault
import com.ralvifen.im.service.GroupManagerService
import com.ralvifen.local.chat.R
import com.ralvifen.local.chat.storage.UserCache
import com.ralvifen.local.model.GroupMembers
import com.ralvifen.local.model.ImUserInfosModel
import com.ralvifen.local.model.UserInfo as LocalUserInfo
import io.rong.imlib.model.UserInfo
import service.friend.friendRelationManager
import unnamed.RequestCallback
import unnamed.ResourceUtils
import utils.UserInfoServiceManager

class IMUserManager {

    /**
     * 缓存用户信息
     */
    var userModelCache = HashMap<String, ImUserInfosModel>()

    private val needToRefreshUserIdList = HashSet<String>()

    private var currentUserId: String? = null

    /**
     * 选择的目标用户ImUserInfosModel
     */
    var targetUserModel: ImUserInfosModel? = null

    var selfUserModel: ImUserInfosModel? = null


    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { IMUserManager() }
    }

    /**
     * 缓存登录时的UserInfo
     */
    private var cachedUserInfo: UserInfo? = null


    fun clearCachedUsers() {
        targetUserModel = null
        cachedUserInfo = null
    }

    /**
     * A null model yields null; otherwise the inner return hands back a UserInfo built from
     * userid, nickname and the parsed profile string.
     */
    fun ImUserInfosModel?.toRongUserInfo(): UserInfo? {
        return this?.let {
            return UserInfo(it.userid, it.nickname, Uri.parse(it.profile))
        }
    }

    fun getCachedUserInfo(): UserInfo? {
        return cachedUserInfo
    }


    /**
     * Returns null when the cached account has no userid; otherwise pairs that userid with the
     * nickname and profile read from UserInfoServiceManager.
     */
    fun getSelfUserInfo(): UserInfo? {
        val userInfo: LocalUserInfo = UserInfoServiceManager.getUserInfo()
        val acc = UserCache.getInstance().accountInfo
        if (acc?.userid == null) {
            return null
        }
        return UserInfo(
            UserCache.getInstance().accountInfo?.userid,
            userInfo.nickname,
            Uri.parse(userInfo.profile)
        )
    }

    fun getCurrentUserId(): String? {
        return currentUserId
    }

    /**
     * 获取目标用户
     */
    fun getTargetUserInfo(): UserInfo? {
        // Built from targetUserModel only when its userid is set, so a cleared or id-less target
        // falls through to cachedUserInfo.
        var res: UserInfo? = null
        if (targetUserModel?.userid != null) {
            res = UserInfo(
                targetUserModel!!.userid.toString(),
                targetUserModel!!.nickname,
                Uri.parse(targetUserModel!!.profile)
            )
        }
        return res ?: getCachedUserInfo()
    }

    /**
     * A request for the signed-in user's own id is routed to fetchSelfUserInfo, which leaves
     * targetUserModel untouched.
     */
    fun fetchFriendUserInfo(targetId: String, callback: RequestCallback<ImUserInfosModel>) {
        if (targetId == UserCache.getInstance().accountInfo?.userid) {
            fetchSelfUserInfo(callback)
            return
        }
        val friendInfo = friendRelationManager().getFriendInfo(targetId)
        if (friendInfo != null) {
            // Friend data fills the model with fixed isOfficial 2 and gender 0, and a missing
            // muted value falls back through orDefault. The model becomes targetUserModel before
            // onSuccess, so the callback can already read it.
            val userModel =
                ImUserInfosModel()
            userModel.userid = friendInfo.friendsUserid
            userModel.nickname = friendInfo.nickname
            userModel.isOfficial = 2
            userModel.gender = 0
            userModel.isMute = friendInfo.muted.orDefault()
            userModel.profile = friendInfo.profile
            targetUserModel = userModel
            callback.onSuccess(userModel)
        } else {
            callback.onFailure(-1,ResourceUtils.getString(R.string.failed_to_obtain_friend_info))
        }
    }

    fun getCachedSelfUserInfo(): UserInfo? {
        var res: UserInfo? = null
        // Prefers selfUserModel when its userid is set, else rebuilds from the account cache via
        // getSelfUserInfo.
        if (selfUserModel?.userid != null) {
            res = UserInfo(
                selfUserModel!!.userid.toString(),
                selfUserModel!!.nickname,
                Uri.parse(selfUserModel!!.profile)
            )
        }
        return res ?: getSelfUserInfo()
    }


    fun fetchSelfUserInfo(callback: RequestCallback<ImUserInfosModel>) {
        if (UserCache.getInstance().accountInfo?.userid == null) {
            callback.onFailure(-1,ResourceUtils.getString(R.string.failed_to_obtain_user_info))
            return
        }
        val userInfo: LocalUserInfo = UserInfoServiceManager.getUserInfo()
        val userModel =
            ImUserInfosModel()

        userModel.userid = UserCache.getInstance().accountInfo?.userid
        userModel.nickname = userInfo.nickname
        userModel.isOfficial = 2
        // Gender is 0 only when sex equals the localized man string; any other value, including an
        // unset one, gives 1.
        userModel.gender = if (userInfo.sex.equals(ResourceUtils.getString(R.string.sex_man))) 0 else 1
        userModel.profile = userInfo.profile
        callback.onSuccess(userModel)
    }

    fun getCachedUserInfoById(targetId: String): UserInfo? {
        // An id absent from userModelCache yields null through toRongUserInfo.
        return userModelCache[targetId].toRongUserInfo()
    }

    fun fetchGroupMemberInfo(
        groupId: String,
        targetId: String,
        callback: RequestCallback<ImUserInfosModel>
    ) {
        // Current members are searched first, then quitedMembers, so someone who left the group
        // still resolves. A missing member and a request failure both report -1 with the same
        // message, dropping the service's error codes.
        GroupManagerService.instance.fetchGroupInfoDefault(groupId, success = { bean ->
            var userModel = findMemberModel(targetId, bean.groupMembers)
            if (userModel == null) {
                userModel = findMemberModel(targetId, bean.quitedMembers)
            }

            if (userModel != null) {
                callback.onSuccess(userModel)
            } else {
                callback.onFailure(-1,ResourceUtils.getString(R.string.failed_to_obtain_group_member_info))
            }
        }, failure = { ecode, errno, msg ->
            callback.onFailure(-1,ResourceUtils.getString(R.string.failed_to_obtain_group_member_info))
        })
    }

    /**
     * Returns a model for the first member whose userid matches, or null for a null or
     * non-matching list; gender stays unset.
     */
    private fun findMemberModel(
        targetId: String,
        members: MutableList<GroupMembers>?
    ): ImUserInfosModel? {
        members?.forEach {
            if (it.userid == targetId) {
                return ImUserInfosModel().apply {
                    userid = it.userid
                    nickname = it.nickname
                    isOfficial = 2
                    profile = it.profile
                }
            }
        }
        return null
    }

    fun cacheCurrentUserInfo(userId: String, nickname: String?, profile: String?) {
        // Any missing field makes this a no-op, leaving the earlier cachedUserInfo in place rather
        // than clearing it.
        if (nickname == null || profile == null || TextUtils.isEmpty(userId)) {
            return
        }
        cachedUserInfo = UserInfo(userId, nickname, Uri.parse(profile))
    }

}
