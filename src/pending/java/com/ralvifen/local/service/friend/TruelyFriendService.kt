/*
 * Receives named actions through onAction and sends each one to a handler. Each handler reads its
 * JSON params and calls friendRelationManager, friendServiceManager or FriendStateManager. Results
 * and errors go back through the ActionResolver. Callers get the only instance from getInstance,
 * because the constructor is private. Several handlers use dispatchUserIds, which turns a
 * "userIds" JSON array into a string list, or into null. It passes that list and the resolver to a
 * callback, and the callback decides what to do.
 */
package com.ralvifen.local.service.friend

import com.ralvifen.common.YacBaseApplication
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.toJson
import com.ralvifen.local.service.friend.bean.StateMessage
import com.ralvifen.utils.GsonUtils
import com.rallenia.obteto.R

import org.json.JSONObject

import service.friend.friendRelationManager
import service.friend.friendServiceManager

import unnamed.ActionResolver
import unnamed.ActionService
import unnamed.FriendStateManager
import unnamed.ResourceUtil

class TruelyFriendService private constructor() : ActionService() {
    companion object {
        /**
         * lazy creates the instance on the first getInstance call, and by default that creation is
         * synchronized.
         */
        private val instances by lazy {
            TruelyFriendService()
        }

        fun getInstance(): TruelyFriendService {
            return instances
        }
    }

    override fun onAction(path: String, action: String, params: Any, options: Any, resolver: ActionResolver) {
        LogUtils.i("UnityMethodLog", "TruelyFriendService onAction :$action")
        // The params cast uses as?, so anything that is not a JSONObject reaches the handlers as
        // null. Action names not listed here do nothing.
        when (action) {
            "refreshFriendInfo" -> refreshFriendInfo(params as? JSONObject, resolver)
            "getFriendInfo" -> getFriendInfo(params as? JSONObject, resolver)
            "getFriendPlogInfo" -> {

            }

            "followFriend" -> followFriend(params as? JSONObject, resolver)
            "changeReadFriend" -> changeReadFriend(params as? JSONObject, resolver)
            "getFriendStateMessage" -> getFriendStateMessage(resolver)
            "changeStateMessageRead" -> changeStateMessageRead(params as? JSONObject, resolver)
            "isFriend" -> isFriend(params as? JSONObject, resolver)

        }
    }

    fun isFriend(params: JSONObject?, resolver: ActionResolver) {
        LogUtils.e("dev", "TruelyFriendService isFriend " + params)
        // A missing key gives an empty string, and null params become an empty string below. The
        // lookup therefore always receives a non-null id.
        val userId = params?.optString("userId")
        resolver.success(friendRelationManager().getFriend(userId ?: "") != null)
    }


    private fun refreshFriendInfo(params: JSONObject?, resolver: ActionResolver) {
        dispatchUserIds(params, resolver) { it, rr ->
            when (params?.optInt("type")) {
                1 -> {
                    if (!it.isNullOrEmpty()) {
                        addFriends(it)
                    }
                }

                2 -> {
                    if (!it.isNullOrEmpty()) {
                        removeFriends(it)
                    }
                }

                3 -> {
                    refreshFriends(it)
                }
            }
        }
    }

    fun followFriend(params: JSONObject?, resolver: ActionResolver) {
        // Missing fields fall back to an empty user id and a source of 0.
        val userId = params?.optString("toUserId") ?: ""
        val source = params?.optInt("source") ?: 0
        // On success the result is serialized with toJson. On failure the error code and message
        // go to resolver.fail, with an empty third argument.
        friendRelationManager().follow(userId, source, { result ->
            resolver.success(result.toJson())
        }, { errorCode, isRequestEnd, msg ->
            resolver.fail(errorCode, msg, "")
        })
    }

    private fun getFriendInfo(params: JSONObject?, resolver: ActionResolver) {
        dispatchUserIds(params, resolver) { it, rr ->
            if (it == null) {
                rr.fail(404, "userIds is null", "userIds is null")
                return@dispatchUserIds
            }
            val list = friendRelationManager().getFriendsInfo(it.toList())
            LogUtils.d("TruelyFriendService", "TruelyFriendService ===> getFriendInfo() called")
            rr.success(list.toJson())
        }
    }

    /**
     * For example, null or [] triggers refreshAllFriends, while ["a","b"] refreshes only those two
     * ids.
     */
    private fun refreshFriends(list: List<String>?) {
        if (list == null || list.isEmpty()) {
            friendServiceManager().refreshAllFriends()
        } else {
            friendServiceManager().refreshFriends(list)
        }
    }

    /*添加好友*/
    private fun addFriends(list: List<String>) {
        friendServiceManager().addFriends(list)
    }

    /*移除好友*/
    private fun removeFriends(list: List<String>) {
        friendServiceManager().removeFriends(list)

    }


    /**
     * The callback receives null in two cases: when params are null, or when "userIds" is missing
     * or not an array. Otherwise it gets a list with one entry per array element, in the same
     * order.
     */
    private fun dispatchUserIds(params: JSONObject?, rr: ActionResolver, function: (List<String>?, rr: ActionResolver) -> Unit) {
        if (params == null) {
            function(null, rr)
            return
        }
        val userIds = params.optJSONArray("userIds")
        if (userIds == null) {
            function(null, rr)
            return
        }
        val list = ArrayList<String>();
        val length = userIds.length()
        for (i in 0 until length) {
            // optString turns non-string elements into their text form, so [12, "b"] becomes
            // ["12", "b"].
            val userId = userIds.optString(i) ?: ""
            list.add(userId)
        }
        function(list, rr)
    }

    //获取好友状态消息
    private fun getFriendStateMessage(rr: ActionResolver) {
        val list = FriendStateManager.instance.getStateMessages()
        // The state messages are serialized with Gson, and the same JSON string is both logged and
        // returned.
        val json = GsonUtils.gson.toJson(list)
        LogUtils.i("FriendStateManager", String.format(ResourceUtil.getString(R.string.get_state_data), json))
        rr.success(json)
    }

    //改变是否已读
    private fun changeStateMessageRead(params: JSONObject?, rr: ActionResolver) {
        val userId: String = params?.optString("userId") ?: ""
        val stateId: String = params?.optString("stateId") ?: ""
        // A missing userId, a missing stateId, or a stateId of "0" fails with code 404. The
        // localized parameter error text is used as both the message and the detail.
        if (userId.isEmpty() || stateId.isEmpty() || stateId == "0") {
            rr.fail(404, YacBaseApplication.getContext().getString(R.string.parameter_error), YacBaseApplication.getContext().getString(R.string.parameter_error))
            return
        }
        // Builds a StateMessage from the given user and state ids and passes it to
        // FriendStateManager.updateStateMessage.
        val stateMessage = StateMessage(userId, stateId, false)
        FriendStateManager.instance.updateStateMessage(stateMessage)

    }

    //阅读完之后改变状态
    private fun changeReadFriend(params: JSONObject?, rr: ActionResolver) {
        dispatchUserIds(params, rr) { it, rr ->
            if (it != null) {
                // A null or empty list is ignored, so markFriendsRead only receives at least one
                // id.
                if (it.isNotEmpty()) {
                    friendServiceManager().markFriendsRead(it)
                }
            }
        }
    }
}
