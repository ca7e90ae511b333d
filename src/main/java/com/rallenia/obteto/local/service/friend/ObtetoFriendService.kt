/*
 * Takes friend-related actions through onAction and sends each one to a handler picked by the
 * action names in FriendConstant. Several handlers read a userIds array through getUserId. That
 * method turns the array into a list of strings, or null, and passes it with the resolver to a
 * callback, so each caller decides how missing ids are handled. Lookups and changes are handed to
 * friendRelationManager, friendServiceManager and FriendStateManager. Apart from the lazily
 * created shared instance, the class keeps no state of its own.
 */
package com.rallenia.obteto.local.service.friend

import com.rallenia.obteto.R
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.service.friend.FriendConstant.Companion.FRIEND_SERVICE_CHANGE_READ_FRIEND
import com.rallenia.obteto.local.service.friend.FriendConstant.Companion.FRIEND_SERVICE_CHANGE_STATE_MESSAGE_READ
import com.rallenia.obteto.local.service.friend.FriendConstant.Companion.FRIEND_SERVICE_FOLLOW_FRIEND
import com.rallenia.obteto.local.service.friend.FriendConstant.Companion.FRIEND_SERVICE_GET_FRIEND_INFO
import com.rallenia.obteto.local.service.friend.FriendConstant.Companion.FRIEND_SERVICE_GET_FRIEND_STATE_MESSAGE
import com.rallenia.obteto.local.service.friend.FriendConstant.Companion.FRIEND_SERVICE_GET_P_LOG_INFO
import com.rallenia.obteto.local.service.friend.FriendConstant.Companion.FRIEND_SERVICE_IS_FRIEND
import com.rallenia.obteto.local.service.friend.FriendConstant.Companion.FRIEND_SERVICE_REFRESH_FRIEND_INFO
import com.rallenia.obteto.local.service.friend.bean.StateMessage
import com.rallenia.obteto.utils.GsonUtils
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONObject
import service.friend.friendRelationManager
import service.friend.friendServiceManager
import zap.ZapService

class ObtetoFriendService private constructor() : ZapService() {
    companion object {
        /**
         * Created once under a lock and shared by every caller. The constructor is private.
         */
        val instances by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ObtetoFriendService() }
        private const val USER_ID = "userIds"

    }

    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver,
    ) {
        LogUtils.i("UnityMethodLog", "ObtetoFriendService onAction :$action")
        // When params is not a JSONObject, as? turns it into null, so handlers get null instead of
        // a cast exception. An action that matches no branch is dropped without touching the
        // resolver.
        when (action) {
            FRIEND_SERVICE_GET_FRIEND_INFO -> getFriendInfo(params as? JSONObject, resolver)
            FRIEND_SERVICE_GET_FRIEND_STATE_MESSAGE -> getStateMessage(resolver)
            FRIEND_SERVICE_GET_P_LOG_INFO -> {}
            FRIEND_SERVICE_IS_FRIEND -> isFriend(params as? JSONObject, resolver)
            FRIEND_SERVICE_CHANGE_READ_FRIEND -> changeReadFriend(params as? JSONObject, resolver)
            FRIEND_SERVICE_REFRESH_FRIEND_INFO -> updateFriendsInfo(params as? JSONObject, resolver)
            FRIEND_SERVICE_FOLLOW_FRIEND -> followFriend(params as? JSONObject, resolver)
            FRIEND_SERVICE_CHANGE_STATE_MESSAGE_READ -> changeStateMessageRead(
                params as? JSONObject,
                resolver
            )
            else -> {}
        }

    }

    /**
     * 获取好友信息
     * @param json 里面需要解析userIds：[string] 数组
     */
    private fun getFriendInfo(json: JSONObject?, resolver: ResultResolver) {
        // Fails with 404 only when the payload or its userIds array is missing. An empty array
        // still reaches getFriend, as an empty list.
        getUserId(json, resolver) { userIds, resolverInner ->
            if (userIds != null) {
                val friendInfos = friendRelationManager.getFriend(userIds.toList())
                LogUtils.d("ObtetoFriendService", "ObtetoFriendService ===> getFriendInfo() called")
                resolverInner.success(friendInfos.toJson())
            } else {
                resolverInner.fail(404, "userIds is null", "userIds is null")
            }
        }
    }

    /**
     * 是否是好友
     * @param json paramter(string)userId
     * @return boolean true: yes false: no
     */
    fun isFriend(json: JSONObject?, resolver: ResultResolver) {
        LogUtils.e("ldw", "ObtetoFriendService isFriend $json")
        // A missing payload or key gives an empty userId, which is still looked up. The result is
        // true exactly when getFriend returns non-null.
        val userId = json?.optString("userId")
        val friendInfo = friendRelationManager.getFriend(userId ?: "")
        if (friendInfo != null) {
            resolver.success(true)
        } else {
            resolver.success(false)
        }
    }

    /**
     * 改变消息已读，把未读的消息置为已读状态
     * @param json 里面需要解析userIds：[string] 数组
     */
    private fun changeReadFriend(json: JSONObject?, resolver: ResultResolver) {
        // The resolver is not used here. A missing or empty id list is skipped, so the unread
        // change happens only for a non-empty list.
        getUserId(json, resolver) { userIds: List<String>?, _ ->
            if (!userIds.isNullOrEmpty()) {
                friendServiceManager.changeUnreadFriend(userIds)
            }
        }
    }

    private fun changeStateMessageRead(json: JSONObject?, resolver: ResultResolver) {
        val userId = json?.optString("userId") ?: ""
        val stateId = json?.optString("stateId") ?: ""
        // A stateId of "0" is rejected just like an empty one. For example,
        // {"userId":"a","stateId":"0"} fails with 404 and the parameter_error text as both message
        // fields.
        if (userId.isEmpty() || stateId.isEmpty() || stateId == "0") {
            val msg = YacBaseApplication.context.getString(R.string.parameter_error)
            resolver.fail(404, msg, YacBaseApplication.context.getString(R.string.parameter_error))
            return
        }
        val stateMessage = StateMessage(userId, stateId, false)
        // On valid input the state is only handed to FriendStateManager, and the resolver is not
        // called.
        FriendStateManager.addStateByRead(stateMessage)
    }

    /**
     * 添加好友
     * @param list 好友ID列表
     */
    private fun addFriend(list: List<String>) {
        friendServiceManager.addFriend(list)
    }

    /**
     * 删除好友
     * @param list 好友ID列表
     */
    private fun deleteFriend(list: List<String>) {
        friendServiceManager.deleteFriend(list)
    }

    /**
     * 刷新好友，传好友ID就更新，不传就全部更新
     * @param list 好友ID列表
     */
    private fun refreshFriendsInfo(list: List<String>?) {
        // An empty list is treated like null: it refreshes all friends instead of updating the
        // listed ones.
        if (!list.isNullOrEmpty()) {
            friendServiceManager.updateFriendStatus(list)
        } else {
            friendServiceManager.refreshAllFriend()
        }
    }

    /**
     * 用于刷新好友信息
     * @param json  userIds:[string] userId数组
     *              type:(number) 1:add 2:delete 3:update
     */
    private fun updateFriendsInfo(json: JSONObject?, resolver: ResultResolver) {
        getUserId(json, resolver) { userIds: List<String>?, _ ->
            when (json?.optInt("type")) {
                1 -> {
                    if (userIds.isNullOrEmpty()) {
                        return@getUserId
                    }
                    addFriend(userIds)
                }
                2 -> {
                    if (userIds.isNullOrEmpty()) {
                        return@getUserId
                    }
                    deleteFriend(userIds)
                }
                3 -> {
                    refreshFriendsInfo(userIds)
                }
            }

        }

    }

    /**
     * 获取装扮状态
     */
    private fun getStateMessage(resolver: ResultResolver) {
        // Turns the whole state collection into JSON with Gson, logs it through the get_state_data
        // format string, and resolves with that JSON text.
        FriendStateManager.getStateAll().let {
            val msg = GsonUtils.gson.toJson(it)
            LogUtils.i("FriendStateManager", String.format(getString(R.string.get_state_data), msg))
            resolver.success(msg)
        }
    }

    private fun getUserId(
        json: JSONObject?,
        resolver: ResultResolver,
        result: (List<String>?, ResultResolver) -> Unit,
    ) {
        // Both a null payload and a missing userIds key give null instead of an empty list, so
        // callers can tell missing input apart from an empty array.
        if (json == null) {
            result.invoke(null, resolver)
            return
        }
        val jsonArray = json.optJSONArray(USER_ID)
        if (jsonArray == null) {
            result.invoke(null, resolver)
            return
        }
        val list = mutableListOf<String>()
        val count = jsonArray.length()
        // Every entry is kept in array order, so ["a","b"] gives a list of two ids, "a" and then
        // "b".
        for (i in 0 until count) {
            val userId = jsonArray.optString(i) ?: ""
            list.add(userId)
        }
        result.invoke(list, resolver)
    }

    /**
     * 关注用户
     * json = {
     *     "toUserId":"111"，
     *     "source":1，
     * }
     **/
    fun followFriend(json: JSONObject?, resolver: ResultResolver) {
        val userId = json?.optString("toUserId") ?: ""
        // With no payload, followUser gets an empty userId and source 0.
        val source = json?.optInt("source") ?: 0
        friendRelationManager.followUser(userId, source, {
            // On success, the result is resolved as JSON and getFollowingNum is called afterwards.
            // On failure, the error code and message are passed on, with an empty third field.
            resolver.success(it.toJson())
            friendRelationManager.getFollowingNum()
        }, { code, _, msg ->
            resolver.fail(code, msg, "")
        })
    }
}
