/*
 * Collects, as compile-time constants, the keys, message types, event names, Unity method names
 * and service action names used by the friend code. They sit in the companion of a class that
 * cannot be instantiated, so they are reached only through FriendConstant.Companion.
 */
package com.rallenia.obteto.local.service.friend

/**
 * The private constructor means the class serves only as a holder for its companion constants.
 */
class FriendConstant private constructor() {
    companion object {
        //role、user msg msg改变(用户,role消息，用户state消息)
        const val MSG_MODIFY_FRIEND_KEY = "friend_modify"

        //用户改变
        const val MSG_USER_PLOG_CHANGE_KEY = "plog_change"
        const val MSG_USER_STATE_CHANGE_KEY = "userstate_change"
        const val MSG_USER_MSG_CHANGED = "user_msg_changed"

        //用户消息key
        const val MSG_FRIEND_USER_ID_KEY = "user_id"
        /**
         * This key has no underscore, unlike MSG_FRIEND_USER_ID_KEY, so the two key names do not
         * match and cannot replace each other.
         */
        const val MSG_STATE_USER_ID_KEY = "userid"
        const val MSG_STATE_ASSET_KEY = "stateasset"
        const val MSG_FRIEND_MODIFY_INFO_KEY = "friend_modify_info"

        /**
         * message type
         */
        const val MSG_ADD_FRIEND = "MESSAGE_TYPE_ADD_FRIEND"
        const val MSG_DELETE_FRIEND = "MESSAGE_TYPE_DELETE_FRIEND"
        const val MYSELF_NEW_USER = "MYSELF_NEW_USER"

        //其它key
        const val SERVICE_NAME = "FriendService"
        const val MSG_MSG_KEY = "msg"
        const val MSG_EXTRA_KEY = "extra"

        //MessageEvent
        const val EVENT_ADD_FRIEND = "reqUpdateFriendApply"
        const val EVENT_DELETE_FRIEND = "delFriendsRelationSuccess"
        const val EVENT_REMARK_NAME = "RemarkNicknameNotification"

        //Unity
        const val NATIVE_UNITY_FRIEND_STATE_MESSAGE_UPDATE =
            "FriendService.friendStateMessageUpdate"
        /**
         * Unity method names take the form FriendService.method, the same prefix as SERVICE_NAME.
         */
        const val NATIVE_UNITY_P_LOG_UPDATE = "FriendService.friendPlogUpdate"
        const val NATIVE_UNITY_FRIEND_MODIFY = "FriendService.modifyFriend"

        //Service
        const val FRIEND_SERVICE_GET_FRIEND_INFO = "getFriendInfo"
        /**
         * These are the action strings that ObtetoFriendService.onAction compares against with
         * exact, case-sensitive matches. Renaming one changes which incoming action reaches its
         * handler.
         */
        const val FRIEND_SERVICE_GET_P_LOG_INFO = "getFriendPlogInfo"
        const val FRIEND_SERVICE_GET_FRIEND_STATE_MESSAGE = "getFriendStateMessage"
        const val FRIEND_SERVICE_IS_FRIEND = "isFriend"
        const val FRIEND_SERVICE_CHANGE_READ_FRIEND = "changeReadFriend"
        const val FRIEND_SERVICE_REFRESH_FRIEND_INFO = "refreshFriendInfo"
        const val FRIEND_SERVICE_FOLLOW_FRIEND = "followFriend"
        const val FRIEND_SERVICE_CHANGE_STATE_MESSAGE_READ = "changeStateMessageRead"
    }
}
