/*
 * Classifies IM conversations and groups, and looks up display names for users and group members
 * from caches. A group's kind is held in the last two characters of any group id of 14 or more
 * characters. Each isXxxGroup check first requires a GROUP conversation and then passes through
 * matchGroupType and getGroupType. Whether a private chat is restricted depends either on a
 * relationship code compared with RELATION_SHIP_UNLOCK or on whether the chat is in the
 * stranger-tag conversation list. The object holds no state of its own, so its methods can be
 * called in any order.
 */
package com.rallenia.obteto.local.utils

import android.text.TextUtils
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.rallenia.obteto.im.service.GroupManagerService
import com.rallenia.obteto.local.helper.conversationlist.ConversationListHandlerUtils
import com.rallenia.obteto.local.model.GroupMembers
import com.rallenia.obteto.local.model.ImConversationsBean
import com.rallenia.obteto.local.service.GlobalSettingService
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONException
import org.json.JSONObject
import service.friend.getFriendRelationManager
import zap.XEventService

object IMUtils {

    /**
     * Chat-list item type codes; CHAT_LIST_TYPE_EMPTY (4) sits between the private and group codes
     * rather than at either end.
     */
    const val CHAT_LIST_TYPE_EMPTY = 4
    const val CHAT_LIST_TYPE_PRIVATE_FRIEND = 0
    const val CHAT_LIST_TYPE_PRIVATE_STRANGER = 3
    const val CHAT_LIST_TYPE_GROUP = 5
    const val CHAT_LIST_TYPE_EVENT_GROUP = 6
    const val CHAT_LIST_TYPE_INTERACTIVE = 7
    const val CHAT_LIST_TYPE_NEW_FRIEND = 9

    // 互动聊天
    const val GROUP_INTERACTIVE_CHAT_NEW_FRIEND = -3
    const val GROUP_INTERACTIVE_CHAT_TYPE = -1

    // 纽带订阅号
    const val CHAT_LIST_TYPE_GROUP_ACTIVITY = 1
    const val CHAT_LIST_TYPE_GROUP_NORMAL = 2
    const val CHAT_LIST_TYPE_POI = 8



    // poi锁定状态(访问,不访问)
    const val POI_CHAT_LIST_TYPE_EMPTY = 0
    const val POI_CHAT_LIST_TYPE = 1
    const val POI_ACCESS_CHAT_LIST_TYPE = 0


    // 纽带状态
    // 可以解锁
    const val RELATION_SHIP_UNLOCK = "1"
    // 需要解锁,等待状态
    const val RELATION_SHIP_UNLOCKING_WITHIN = "0"
    // 不可解锁,放弃解锁
    const val RELATION_SHIP_LOCK = "2"


    // 群类型分类，表示群的属性
    const val ALL_GROUP_TYPE = 0
    /**
     * The Int group types are the values getGroupType parses from an id suffix, and each *_STRING
     * form is the same value as the zero-padded two-character suffix returned by
     * getGroupTypeString, for example "05" for FIELD_GROUP_TYPE.
     */
    const val NORMAL_GROUP_TYPE = 1 // 普通解散群聊
    const val NORMAL_GROUP_TYPE_STRING = "01" // 普通群Server群类型
    const val ACTIVITY_GROUP_TYPE = 4 // 活动群聊
    const val ACTIVITY_GROUP_TYPE_STRING = "04" // 活动群Server群类型
    const val FLOATING_GROUP_TYPE = 3 // 随行群
    const val FLOATING_GROUP_TYPE_STRING = "03" // 随行群Server群类型
    const val FIELD_GROUP_TYPE = 5 // 群聊
    const val FIELD_GROUP_TYPE_STRING = "05" // 群聊Server群类型
    const val ROOM_GROUP_TYPE = 6 //空间群
    const val ROOM_GROUP_TYPE_STRING = "06" // 空间群Server群类型
    const val EVENT_SPACE_GROUP_TYPE = 7 // 事件空间群
    const val POI_SPACE_GROUP_TYPE = 9 // POI空间群

    /**
     * conversationType defaults to GROUP, so a call with only a group id checks just the id suffix
     * for NORMAL_GROUP_TYPE (1).
     */
    fun isNormalGroup(groupId: String?, conversationType: Conversation.ConversationType = Conversation.ConversationType.GROUP): Boolean {
        if (conversationType == Conversation.ConversationType.GROUP) {
            return matchGroupType(groupId, NORMAL_GROUP_TYPE)
        }
        return false
    }

    fun isNormalGroup(message: Message): Boolean {
        return isNormalGroup(message.targetId, message.conversationType)
    }

    fun isActivityGroup(groupId: String?, conversationType: Conversation.ConversationType): Boolean {
        if (conversationType == Conversation.ConversationType.GROUP) {
            return matchGroupType(groupId, ACTIVITY_GROUP_TYPE)
        }
        return false
    }

    /**
     * In this string overload, the code "3" stands for a group conversation; any other code
     * returns false.
     */
    fun isActivityGroup(groupId: String?, conversationType: String): Boolean {
        if (TextUtils.equals(conversationType, "3")) {
            return matchGroupType(groupId, ACTIVITY_GROUP_TYPE)
        }
        return false
    }

    fun isFloatingGroup(groupId: String?, conversationType: Conversation.ConversationType): Boolean {
        if (conversationType == Conversation.ConversationType.GROUP) {
            return matchGroupType(groupId, FLOATING_GROUP_TYPE)
        }
        return false
    }

    fun isFloatingGroup(message: Message): Boolean {
        return isFloatingGroup(message.targetId, message.conversationType)
    }

    fun isFloatingGroup(conversation: Conversation): Boolean {
        return isFloatingGroup(conversation.targetId, conversation.conversationType)
    }

    fun isFieldGroup(groupId: String?, conversationType: Conversation.ConversationType): Boolean {
        if (conversationType == Conversation.ConversationType.GROUP) {
            return matchGroupType(groupId, FIELD_GROUP_TYPE)
        }
        return false
    }

    fun isFieldGroup(conversation: Conversation): Boolean {
        return isFieldGroup(conversation.targetId, conversation.conversationType)
    }

    fun isFieldGroup(message: Message): Boolean {
        return isFieldGroup(message.targetId, message.conversationType)
    }

    /**
     * 是否为场景群(随行群、群聊、空间群)
     */
    fun isSceneGroup(groupId: String, conversationType: Conversation.ConversationType): Boolean {
        return isSceneGroup(groupId, conversationType.value)
    }

    /**
     * 是否为场景群(随行群、群聊、空间群)
     */
    fun isSceneGroup(groupId: String, conversationType: Int): Boolean {
        // Compares the raw Int value of the conversation type; floating (3), field (5) and room
        // (6) count as scene groups, while event-space (7) and POI (9) groups do not.
        return conversationType == Conversation.ConversationType.GROUP.value
                && (matchGroupType(groupId, FLOATING_GROUP_TYPE)
                || matchGroupType(groupId, FIELD_GROUP_TYPE)
                || matchGroupType(groupId, ROOM_GROUP_TYPE))
    }

    fun notifyChatListRefresh() {
        val message = JSONObject()
        try {
            // The event body is {"name":"refreshConversationListNotification","body":""}, and the
            // empty catch means a JSON failure still posts whatever was built.
            message.put("name", "refreshConversationListNotification")
            message.put("body", "")
        } catch (e: JSONException) {
        }

        // Fire-and-forget: both the success and the fail callback are empty, so the caller never
        // learns the outcome.
        XEventService().onAction("", "postEvent", message, JSONObject(), object : ResultResolver {
            override fun success(result: Any?) {

            }

            override fun fail(code: Int, message: String?, details: String?) {
            }
        })
    }

    fun spaceId(type: Conversation.ConversationType, targetUserId: String): String {
        // Returns targetUserId unchanged whatever the conversation type.
        return targetUserId
    }

    fun spaceType(conversactionType: Conversation.ConversationType): Int {
        // GROUP maps to 1, and every other conversation type maps to 2.
        return if (conversactionType == Conversation.ConversationType.GROUP) 1 else 2
    }

    /**
     * 过滤应用内通知消息
     */
    fun isInvalidConversationForChatList(message: Message): Boolean {
        return isInvalidConversationForChatList(message.targetId, message.conversationType)
    }

    fun isInvalidConversationForChatList(groupId: String?, conversationType: Conversation.ConversationType): Boolean {
        // Only a target id equal to "__system__" is filtered out; the conversation type is not
        // consulted.
        return TextUtils.equals(groupId, "__system__")
    }

    /**
     * 根据id获取备注姓名, 默认返回“”
     */

    fun getRemarkNameById(userId: String?, defaultName: String = ""): String {
        // Lookup order: runtime remark, then the friend's nickname, then defaultName. An empty
        // nickname or a missing friend both end in defaultName, so nick is never null at the
        // return.
        var nick: String? = ""
        if (userId != null) {
            // 获取备注名
            val remark = GroupManagerService.getRemarkWhenRunTime(userId)
            if (!TextUtils.isEmpty(remark)) {
                return remark
            }
            val model = getFriendRelationManager().getFriend(userId)
            nick = if (model == null) defaultName else model.nickname
        }
        if (TextUtils.isEmpty(nick)) {
            nick = defaultName
        }
        return nick!!
    }

    /**
     * 获得匹配的群类型
     */
    fun matchGroupType(groupId: String?, groupType: Int): Boolean {
        return getGroupType(groupId) == groupType
    }

    /**
     * 解析groupId中的群类型字段
     */
    fun getGroupType(groupId: String?): Int {
        // Example: an id of 14 or more characters ending in "05" yields 5 (FIELD_GROUP_TYPE).
        // Shorter or null ids yield 0, and so does a non-numeric suffix after its stack trace is
        // printed. That 0 equals ALL_GROUP_TYPE and matches no concrete group kind.
        if (groupId != null && groupId.length >= 14) {
            try {
                return groupId.substring(groupId.length - 2).toInt()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }

        }
        return 0
    }

    /**
     * 解析groupId中的群类型字段
     */
    fun getGroupTypeString(groupId: String?): String {
        // Unlike getGroupType, this returns the raw two characters without parsing, so a
        // non-numeric suffix comes back as is; shorter or null ids give "".
        if (groupId != null && groupId.length >= 14) {
            return groupId.substring(groupId.length - 2)
        }
        return ""
    }

    /**
     * 获得群策略
     */
    fun getGroupStrategy(groupId: String?, conversationType: Conversation.ConversationType): String {
        if (conversationType == Conversation.ConversationType.GROUP) {
           // A non-GROUP conversation has no strategy and returns "".
           return getGroupTypeString(groupId)
        }
        return ""
    }


    /**
     * 空间群
     */
    fun isSpaceFieldGroup(groupId: String?, conversationType: Conversation.ConversationType): Boolean {
        if (conversationType == Conversation.ConversationType.GROUP) {
            return matchGroupType(groupId, ROOM_GROUP_TYPE)
        }
        return false
    }

    /**
     * 事件空间群
     */
    fun isEventSpaceGroup(groupId: String?, conversationType: Conversation.ConversationType): Boolean {
        // A non-GROUP conversation returns false here, like the sibling isXxxGroup checks.
        // Callers passing a private conversation get false.
        if (conversationType == Conversation.ConversationType.GROUP) {
            return matchGroupType(groupId, EVENT_SPACE_GROUP_TYPE)
        }
        return false
    }

    /**
     * poi空间群
     */
    fun isSpacePoiGroup(groupId: String?, conversationType: Conversation.ConversationType): Boolean {
        if (conversationType == Conversation.ConversationType.GROUP) {
            return matchGroupType(groupId, POI_SPACE_GROUP_TYPE)
        }
        return false
    }

    /**
     * 是否是系统助手会话
     */
    fun isSystemHelper(conversationType: String?): Boolean {
        return conversationType == ImConversationsBean.ConversationType.SYSTEM.value
    }

    /**
     * 是否是纽带受限制聊天
     */
    fun isLimit(relationship: String?, conversationType: Conversation.ConversationType): Boolean {
        // A private chat is limited unless its relationship is exactly "1"; a null, "0" or "2"
        // relationship counts as limited.
        return conversationType == Conversation.ConversationType.PRIVATE && !TextUtils.equals(relationship, RELATION_SHIP_UNLOCK)
    }

    /**
     * 是否是纽带受限制聊天
     */
    fun isLimit(relationship: String?, conversationType: String): Boolean {
        // In this string overload, the code "1" stands for a private conversation.
        return TextUtils.equals(conversationType, "1") && !TextUtils.equals(relationship, RELATION_SHIP_UNLOCK)
    }

    /**
     * 是否是已解锁的纽带聊天
     */
    fun unLimit(relationship: String?, conversationType: Conversation.ConversationType): Boolean {
        return conversationType == Conversation.ConversationType.PRIVATE && TextUtils.equals(relationship, RELATION_SHIP_UNLOCK)
    }



    /**
     * 会话是否在陌生人标签会话中
     */
    fun isLimit(conversationId: String?): Boolean {
       if (conversationId == null) {
           return false
       }
       // Each call runs a linear scan over the full stranger-tag conversation list, matching on
       // target id.
       val all: MutableList<Conversation> = ConversationListHandlerUtils.getAllStrangerTagConversations();
       for (c in all) {
           if (TextUtils.equals(conversationId, c.targetId)) {
               return true;
           }
       }
       return false;
    }

    /**
     * 隐藏联动容器的群聊
     */
    fun isHideUnityContainer(groupId: String?, conversationType: Conversation.ConversationType): Boolean {
        // True for activity (4) and normal (1) groups, and only within GROUP conversations.
        return (isActivityGroup(groupId, conversationType)
                || isNormalGroup(groupId, conversationType))
    }

    /**
     * 根据创建时间获取群倒计时
     */
    fun getGroupCountDownTime(createTime: Long): Long {
        // Example: a group created 2 hours ago (7,200,000 ms) leaves 86,400,000 − 7,200,000 =
        // 79,200,000 ms. Elapsed time is clamped at 0, so a creation time in the future gives a
        // full day, and after a day has passed the result goes negative.
        return 1000 * 60 * 60 * 24 - Math.max(0, GlobalSettingService.getServiceMillisecond() - createTime)
    }

    /**
     * 获取某群中某成员的名称,如果没在群中会去已经退出的群成员中匹配
     */
    fun getGroupMemberNameInCache(groupId: String, userId: String?): String {

        // Returns "" when the member is found in neither the current nor the quit list.
        val member = getGroupMemberInCache(groupId, userId) ?: return ""
        return member.getNickname()
    }

    /**
     * 获取某群中某成员的对象,如果没在群中会去已经退出的群成员中匹配
     */
    fun getGroupMemberInCache(groupId: String, userId: String?): GroupMembers? {

        // Current members are searched before quit members and the first userid match wins.
        // TextUtils.equals treats two nulls as equal, so a null userId can match a member whose
        // userid is null.
        val conversationInfo = GroupManagerService.getGroupConversationInfoByCache(groupId)

        if (conversationInfo != null) {
            //遍历本群成员列表
            val members = conversationInfo.groupMembers
            if (members != null) {
                for (member in members) {
                    if (TextUtils.equals(member.userid, userId)) {
                        return member
                    }
                }
            }
        }

        // Reached only when no current member matched, so someone who quit and later rejoined
        // resolves to the current entry.
        if (conversationInfo != null) {
            //遍历已退出成员列表
            val members = conversationInfo.quitedMembers
            if (members != null) {
                for (member in members) {
                    if (TextUtils.equals(member.userid, userId)) {
                        return member
                    }
                }
            }
        }

        return null
    }

}
