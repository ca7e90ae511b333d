/*
 * Keeps profile data for the logged-in user, the current chat target and group members, and turns
 * it into IM UserInfo objects. Callback lookups fill the state. getTargetInfo(targetId, callback)
 * reads the local friend relation and hands the own account to getUserInfo(callback).
 * getUserInfoInGroup(groupId, ...) fetches group info and caches the matching member for the
 * one-argument getUserInfoInGroup. The synchronous getters fall back to cacheTargetInfo, which
 * setCacheTargetInfo fills, or to a UserInfo built from local account data.
 */
package com.rallenia.obteto.local.chat.imhepler

import android.net.Uri
import android.text.TextUtils

import com.md.imlib.model.UserInfo
import com.rallenia.obteto.common.utils.orDefault
import com.rallenia.obteto.im.service.GroupManagerService
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.callback.ResultCallback
import com.rallenia.obteto.local.chat.storage.UserCache
import com.rallenia.obteto.local.model.GroupMembers
import com.rallenia.obteto.local.model.ImUserInfosModel
import com.rallenia.obteto.news.util.Util

import service.friend.getFriendRelationManager

import utils.UserInfoServiceManager

class IMUserManager {
    /**
     * Set when getTargetInfo finds a friend, and cleared by cleanUser.
     */
    private var targetInfo: ImUserInfosModel? = null
    private var userInfo: ImUserInfosModel? = null
    /**
     * Keyed only by member user id, not by group, so a lookup of the same id in another group
     * overwrites it; getUserInfoInGroup("g1", "u7") stores the entry under "u7".
     */
    private val cacheUserMap = hashMapOf<String, ImUserInfosModel>()
    private val pendingUserSet = hashSetOf<String>()
    var cacheUserProfile: String? = null
    var cacheTargetInfo: UserInfo? = null
        private set
    private var cacheUserInfo: UserInfo? = null


    companion object {
        val instance: IMUserManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { IMUserManager() }
    }


    /**
     * 获取目标用户信息
     */
    fun getTargetInfo(): UserInfo? {
        // targetInfo wins only when its userid is non-null; otherwise the value from
        // setCacheTargetInfo is returned, which may be null.
        return (targetInfo?.takeIf { it.userid != null }?.run { UserInfo(userid.toString(), nickname, Uri.parse(profile)) }
            ?: cacheTargetInfo)
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(): UserInfo? {
        return (userInfo?.takeIf { it.userid != null }?.run { UserInfo(userid.toString(), nickname, Uri.parse(profile)) }
            ?: getCacheUserInfo())
    }

    /**
     * 获取群内成员的用户信息
     */
    fun getUserInfoInGroup(targetId: String): UserInfo? {
        // Returns null until the callback variant has cached this id.
        return convertUserInfo(cacheUserMap[targetId])
    }

    fun getUserInfoInGroup(
        groupId: String,
        targetId: String,
        callback: ResultCallback<ImUserInfosModel>
    ) {
        /**
         * 获取群信息，在群成员及已退出成员中查找
         */
        GroupManagerService.getGroupConversationInfo(groupId, success = { bean ->
            UserModel@ run {
                // Current members are searched before quitted ones, and the first id match wins.
                val model = searchAndCreateUserInfo(targetId, bean.groupMembers)
                    ?: searchAndCreateUserInfo(
                        targetId,
                        bean.quitedMembers
                    )
                if (model != null) {
                    cacheUserMap[targetId] = model
                    callback.onSuccess(model)
                } else {
                    // A member that is not found and a failed request both report -1 with the same
                    // text, so callers cannot tell them apart.
                    callback.onFail(-1, Util.f(R.string.failed_to_obtain_group_member_info))
                }
            }
        }) { code, msg, data ->
            callback.onFail(-1, Util.f(R.string.failed_to_obtain_group_member_info))
        }
    }

    /**
     * 获取目标用户信息
     */
    fun getTargetInfo(targetId: String, callback: ResultCallback<ImUserInfosModel>) {
        /**
         * 自己不请求
         */
        val imAccountInfo = UserCache.instance.getIMAccountInfo()
        // The own account is answered from local data, and targetInfo is not updated in that case.
        if (targetId == imAccountInfo?.userid) {
            getUserInfo(callback)
            return
        }
        // Only the local friend relation is consulted, so a non-friend fails with -1.
        val friendInfo = getFriendRelationManager().getFriend(targetId)
        friendInfo?.apply friend@{
            val userModel = ImUserInfosModel().apply {
                userid = this@friend.friendsUserid
                nickname = this@friend.nickname
                isOfficial = 2
                gender = 0
                // orDefault covers a null muted value.
                isMute = this@friend.muted.orDefault()
                profile = this@friend.profile
            }
            targetInfo = userModel
            callback.onSuccess(userModel)
        } ?: kotlin.run {
            callback.onFail(-1, Util.f(R.string.failed_to_obtain_friend_info))
        }
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(callback: ResultCallback<ImUserInfosModel>) {
        val imAccountInfo = UserCache.instance.getIMAccountInfo()
        // Fails with -1 unless an IM account with a user id is cached.
        if (imAccountInfo?.userid != null) {
            val userInfo = UserInfoServiceManager.getLocalUserInfo()
            val userInfos = ImUserInfosModel().apply {
                userid = UserCache.instance.getIMAccountInfo()?.userid
                nickname = userInfo.nickname
                isOfficial = 2
                // Gender is 0 only when sex equals the localized man string, and any other value
                // gives 1.
                gender = if (userInfo.sex.equals(Util.f(R.string.sex_man))) 0 else 1
                profile = userInfo.profile
            }
            callback.onSuccess(userInfos)
        } else {
            callback.onFail(-1, Util.f(R.string.failed_to_obtain_user_info))
        }
    }

    private fun searchAndCreateUserInfo(
        userId: String,
        groupMembers: List<GroupMembers>?
    ): ImUserInfosModel? {
        // The return inside forEach leaves the whole function at the first match; gender stays
        // unset for group members.
        groupMembers?.forEach { groupInfo ->
            if (groupInfo.userid == userId) {
                return ImUserInfosModel().apply {
                    userid = groupInfo.userid
                    nickname = groupInfo.getNickname()
                    isOfficial = 2
                    profile = groupInfo.profile
                }
            }
        }
        return null
    }

    /**
     * 清除用户
     */
    fun cleanUser() {
        // Only target state is cleared; cached group members stay.
        targetInfo = null
        cacheTargetInfo = null
    }

    /**
     * 转换用户信息
     */
    fun convertUserInfo(user: ImUserInfosModel?): UserInfo? {
        return if (user == null) {
            null
        } else {
            // Fields are copied unchanged, and a null model gives null.
            return UserInfo(user.userid, user.nickname, Uri.parse(user.profile))
        }
    }

    /**
     * 获取缓存的用户信息
     */
    fun getCacheUserInfo(): UserInfo? {
        val myUserInfo = UserInfoServiceManager.getLocalUserInfo()
        // Returns null when no IM account id is cached; nickname and profile come from the local
        // user info.
        return if (UserCache.instance.getIMAccountInfo()?.userid == null) null else UserInfo(
            UserCache.instance.getIMAccountInfo()?.userid,
            myUserInfo.nickname,
            Uri.parse(myUserInfo.profile)
        )
    }

    /**
     * 缓存用户
     */
    fun setCacheTargetInfo(userId: String, nickName: String?, profile: String?) {
        // The call is ignored unless nickname and profile are non-null and userId is non-empty, so
        // any earlier cached target stays.
        if (nickName != null && profile != null && !TextUtils.isEmpty(userId))
            cacheTargetInfo = UserInfo(userId, nickName, Uri.parse(profile))
    }
}
