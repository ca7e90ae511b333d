/*
 * Keeps per-chat WhatsUp bookkeeping in the "WhatsUp" MMKV domain: when the user last sent, how
 * many sends, per-sender receive counts and times, and the set of members who still owe a reply.
 * Every value sits under a key built as chatId, an underscore and one of the suffix constants; the
 * pending-reply set alone uses the bare chatId. Per-sender maps are stored as one JSON object
 * string per chat and read back through json2map, so each single-user put is a read-modify-write
 * of that whole string. Member add and remove events and incoming replies update the pending set,
 * and a fully answered set resets the send time.
 */
package com.rallenia.obteto.local.helper

import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.local.unity.utils.WhatsUpRequestNetRestraint
import org.json.JSONException
import org.json.JSONObject
import utils.UserInfoServiceManager

object WhatsUpCaCheHelper {
    //-----------------------whats up 数据本地缓存------------------------
    const val WHATS_UP_CACHE_DOMAIN = "WhatsUp"

    /**
     * Key suffixes; the full key is, for example, "g1_send" for chat "g1".
     */
    const val WHATS_UP_CACHE_SEND = "send"
    const val WHATS_UP_CACHE_RECEIVE = "receive"

    const val WHATS_UP_CACHE_SEND_COUNT = "send_count1"
    const val WHATS_UP_CACHE_RECEIVE_COUNT = "receive_count"

    /**
     * 清除数据
     */
    fun clearData() {
        // Drops every key in the domain, then clears the separate request restraint state as well.
        MMKVHelper.removeAllValues(WHATS_UP_CACHE_DOMAIN)
        WhatsUpRequestNetRestraint.clearAll()
    }

    fun putSendTime(chatId: String, time: Long) {
        MMKVHelper.putValue("${chatId}_$WHATS_UP_CACHE_SEND", time, WHATS_UP_CACHE_DOMAIN)
    }

    /**
     * Yields -1 when nothing has been stored for the chat.
     */
    fun getSendTime(chatId: String): Long {
        return MMKVHelper.getValue(
            "${chatId}_$WHATS_UP_CACHE_SEND", -1L,
            WHATS_UP_CACHE_DOMAIN
        )
    }

    fun putSendCount(chatId: String, count: Int) {
        MMKVHelper.putValue("${chatId}_$WHATS_UP_CACHE_SEND_COUNT", count, WHATS_UP_CACHE_DOMAIN)
    }

    fun getSendCount(chatId: String): Int {
        return MMKVHelper.getValue(
            "${chatId}_$WHATS_UP_CACHE_SEND_COUNT", 0,
            WHATS_UP_CACHE_DOMAIN
        )
    }

    /**
     * Overwrites the whole receive-count JSON for the chat with the given map.
     */
    private fun putReceiveCountForGroup(chatId: String, countMap: Map<String, Any>) {
        MMKVHelper.putValue(
            "${chatId}_$WHATS_UP_CACHE_RECEIVE_COUNT",
            map2json(countMap),
            WHATS_UP_CACHE_DOMAIN
        )
    }

    /**
     * An empty string is treated by getReceiveCountForGroup as no data, so it then returns null.
     */
    fun clearReceiveCountForGroup(chatId: String) {
        MMKVHelper.putValue(
            "${chatId}_$WHATS_UP_CACHE_RECEIVE_COUNT",
            "",
            WHATS_UP_CACHE_DOMAIN
        )
    }

    /**
     * 添加某个人的收到的次数
     */
    fun putReceiveCountForGroup(chatId: String, senderUserId: String, count: Int) {
        // Starts from the stored map, or an empty one if none is stored, so other senders' counts
        // survive. For example, {"a":2} plus ("b", 1) is saved as {"a":2,"b":1}.
        val countMutableMap =
            (getReceiveCountForGroup(chatId) ?: HashMap()).toMutableMap()
        countMutableMap[senderUserId] = count
        MMKVHelper.putValue(
            "${chatId}_$WHATS_UP_CACHE_RECEIVE_COUNT",
            map2json(countMutableMap),
            WHATS_UP_CACHE_DOMAIN
        )
    }

    fun getReceiveCountForGroup(chatId: String): Map<String, Any>? {
        val mapJson = MMKVHelper.getValue(
            "${chatId}_$WHATS_UP_CACHE_RECEIVE_COUNT", "",
            WHATS_UP_CACHE_DOMAIN
        ) as String
        // A blank stored string means no map; a non-blank one that fails to parse gives an empty
        // map instead (see json2map).
        if (mapJson.isNullOrBlank()) {
            return null
        }
        return json2map(mapJson)
    }

    fun getReceiveCountForGroupUser(chatId: String, senderUserId: String): Int {
        val countMap = getReceiveCountForGroup(chatId)
        // Null, empty and unparseable maps all read as a count of 0, as does a sender with no
        // entry.
        if (countMap.isNullOrEmpty()) {
            return 0
        }
        if (countMap.containsKey(senderUserId)) {
            return countMap[senderUserId] as Int
        }
        return 0
    }

    fun clearReceiveTimeForGroup(chatId: String) {
        MMKVHelper.putValue(
            "${chatId}_$WHATS_UP_CACHE_RECEIVE",
            "",
            WHATS_UP_CACHE_DOMAIN
        )
    }

    private fun putReceiveTimeForGroup(chatId: String, countMap: Map<String, Any>) {
        MMKVHelper.putValue(
            "${chatId}_$WHATS_UP_CACHE_RECEIVE",
            map2json(countMap),
            WHATS_UP_CACHE_DOMAIN
        )
    }

    /**
     * 添加某个人的收到时间
     */
    fun putReceiveTimeForGroup(chatId: String, sendUserId: String, time: Long) {
        // Same read-modify-write as the count map, but under the receive key, which holds the
        // per-sender times.
        val countMutableMap =
            (getReceiveTimeForGroup(chatId) ?: HashMap()).toMutableMap()
        countMutableMap[sendUserId] = time
        putReceiveTimeForGroup(chatId, countMutableMap)
    }

    fun getReceiveTimeForGroup(chatId: String): Map<String, Any>? {
        val mapJson = MMKVHelper.getValue(
            "${chatId}_$WHATS_UP_CACHE_RECEIVE", "",
            WHATS_UP_CACHE_DOMAIN
        ) as String
        if (mapJson.isNullOrBlank()) {
            return null
        }
        return json2map(mapJson)
    }

    /**
     * 群中，每个人收到消息的时间
     */
    fun getReceiveTimeForGroupUser(chatId: String, senderUserId: String): Int {
        val countMap = getReceiveTimeForGroup(chatId)
        if (countMap.isNullOrEmpty()) {
            return 0
        }
        if (countMap.containsKey(senderUserId)) {
            // Times are put in as Long and read here as Number, as getLastReceiveTimeForGroup
            // does, then narrowed to the Int return type.
            return (countMap[senderUserId] as Number).toInt()
        }
        return 0
    }

    /**
     * Returns the newest receive time among all senders, or -1 when the chat has no map.
     */
    fun getLastReceiveTimeForGroup(chatId: String): Long {
        var lastTime = -1L
        val countMap = getReceiveTimeForGroup(chatId)
        if (!countMap.isNullOrEmpty()) {
            // Values are compared as Number, so entries that were parsed back as Integer or as
            // Long can be ordered together.
            val list = countMap.entries.sortedByDescending {
                (it.value as Number).toLong()
            }
            val lastEntryValue = list[0].value
            // Only a Long value is accepted as the answer; any other numeric type leaves the
            // result at -1.
            if (lastEntryValue is Long) {
                lastTime = list[0].value as Long
            }
        }
        return lastTime
    }

    fun getReceiveTime(chatId: String): Long {
        return MMKVHelper.getValue(
            "${chatId}_$WHATS_UP_CACHE_RECEIVE", -1L,
            WHATS_UP_CACHE_DOMAIN
        )
    }

    fun putReceiveTime(chatId: String, time: Long) {
        MMKVHelper.putValue("${chatId}_$WHATS_UP_CACHE_RECEIVE", time, WHATS_UP_CACHE_DOMAIN)
    }

    fun getReceiveCount(chatId: String): Int {
        return MMKVHelper.getValue(
            "${chatId}_$WHATS_UP_CACHE_RECEIVE_COUNT", 0,
            WHATS_UP_CACHE_DOMAIN
        )
    }

    fun putReceiveCount(chatId: String, count: Int) {
        MMKVHelper.putValue("${chatId}_$WHATS_UP_CACHE_RECEIVE_COUNT", count, WHATS_UP_CACHE_DOMAIN)
    }

    /**
     * Reads the set of members still expected to reply, stored under the bare chatId key; this is
     * null if none was stored.
     */
    fun getPendingReplyUserIdSet(chatId: String): Set<String>? {
        return MMKVHelper.getStringSet(chatId, null, WHATS_UP_CACHE_DOMAIN)
    }

    fun putPendingReplyUserIdSet(chatId: String, userIds: Set<String>) {
        MMKVHelper.putStringSet(chatId, userIds, WHATS_UP_CACHE_DOMAIN)
    }

    /**
     * Copies each top-level key and value of the JSON object into a HashMap, so values keep the
     * types JSONObject gives them.
     */
    private fun json2map(json: String): Map<String, Any>? {
        if (json.isNullOrBlank()) return null
        val resultMap: MutableMap<String, Any> = HashMap()
        try {
            val jsonObject = JSONObject(json)
            val iterator = jsonObject.keys()
            while (iterator.hasNext()) {
                val keyStr = iterator.next() as String
                val value = jsonObject[keyStr]
                resultMap[keyStr] = value
            }
            return resultMap
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return resultMap
    }

    /**
     * 将map集合转换成json集合
     */
    private fun map2json(userMap: Map<String, Any>): String {
        // Each entry is put with its key, so a map with a repeated key (not possible in Map) has
        // no special case; an empty map becomes "{}".
        val jsonObject = JSONObject()
        for ((key, value) in userMap) {
            jsonObject.put(key, value)
        }
        return jsonObject.toString()
    }

    /**
     * 群聊新增成员时，加入待回复成员
     */
    fun handlerAddMembers(
        targetId: String?,
        memberArray: MutableList<String>
    ) {
        // A null chat id is ignored.
        targetId ?: return
        val pendingReplyUserIdSet = getPendingReplyUserIdSet(targetId)
        // New members are added only when a pending set already exists and is not empty; otherwise
        // nothing is recorded.
        if (pendingReplyUserIdSet.isNullOrEmpty()) {
            return
        }
        val pendingReplyUserIdSetT = getPendingReplyUserIdSet(targetId) as HashSet<String>
        memberArray.forEach {
            pendingReplyUserIdSetT.add(it)
        }
        putPendingReplyUserIdSet(targetId, pendingReplyUserIdSetT)
    }

    /**
     * 处理返回发消息时，待回复成员，需要减去已经回复的人
     */
    fun receiveReply(chatId: String, senderUserId: String): Boolean {
        // Stays true when no pending set is stored, so a chat without tracking counts as fully
        // replied.
        var isAllReplyed = true
        val pendingReplyUserIdSet = getPendingReplyUserIdSet(chatId)
        if (pendingReplyUserIdSet != null) {
            val pendingReplyUserIdMutableSet = pendingReplyUserIdSet.toMutableSet()
            pendingReplyUserIdMutableSet.remove(senderUserId)
            // Example: pending {a,b} and a replies, so {b} is saved and false is returned; when b
            // replies, the empty set is saved, the send time becomes 0 and true is returned.
            if (pendingReplyUserIdMutableSet.size > 0) {
                isAllReplyed = false
                putPendingReplyUserIdSet(chatId, pendingReplyUserIdMutableSet)
            } else {
                putPendingReplyUserIdSet(chatId, pendingReplyUserIdMutableSet)
                //全部回复之后，whats up 可以再发消息
                //清除 发送缓存，以便于可以再次 发消息
                putSendTime(chatId, 0)
            }
        }
        return isAllReplyed
    }

    /**
     * 群聊移除群成员
     */
    fun handlerRemoveGroupMembers(groupId: String, members: MutableList<String>) {
        members.forEach {
            // Removing the current user clears this chat's send state, receive maps and pending
            // set.
            if (it == UserInfoServiceManager.userId) {
                // 退出群了，清除所有的置灰记录
                putSendTime(groupId, -1)
                putSendCount(groupId, 0)
                MMKVHelper.removeKey("${groupId}_$WHATS_UP_CACHE_RECEIVE_COUNT",
                    WHATS_UP_CACHE_DOMAIN
                )
                MMKVHelper.removeKey(
                    "${groupId}_$WHATS_UP_CACHE_RECEIVE",
                    WHATS_UP_CACHE_DOMAIN
                )
                MMKVHelper.removeKey(
                    groupId,
                    WHATS_UP_CACHE_DOMAIN
                )
            } else {
                // Removing another member counts as that member's reply, so it may reset the send
                // time if they were the last one pending; their count is then zeroed and their
                // time set to -1.
                receiveReply(groupId, it)
                //删除回复后，自动减减 XXX 人还没回复
                putReceiveCountForGroup(groupId, it, 0)
                putReceiveTimeForGroup(groupId, it, -1)
            }
        }
    }
//-----------------------whats up 数据本地缓存------------------------
}
