/*
 * Keeps a lookup between group IDs and conversation IDs in a ConcurrentHashMap, mirrored to MMKV
 * as one string of key:value pairs joined by commas. init sets up MMKV and loads that string. Each
 * save or delete rewrites the whole string. When a lookup misses, the ID goes through a throttled
 * listener so callers can fetch the mapping, and saving clears the throttle for the IDs involved.
 */
package com.elvaren.improxy.compat.imlib.common

import android.content.Context
import android.util.LruCache
import java.util.concurrent.ConcurrentHashMap

object IMProxyDataUtils {
    private var missMappingListener: ((IMIdType, List<String>) -> Unit)? = null

    /**
     * Holds the time each ID was last reported as missing; keeps at most 300 IDs and evicts the
     * least recently used.
     */
    private val queryCache by lazy {
        LruCache<String, Long>(300)
    }

    /**
     * Reports each ID at most once per MIN_QUERY_INTERVAL, keyed by the ID alone, whatever its
     * type. Example: a miss at t=0 is reported, a miss at t=1500 is dropped, and a miss at t=2500
     * is reported and restarts the window.
     */
    private var internalMissMappingListener: (IMIdType, String) -> Unit = { it, id ->
        if (queryCache[id] != null && System.currentTimeMillis() - queryCache[id]!! <= MIN_QUERY_INTERVAL) {
            // do nothing
        } else {
            queryCache.put(id, System.currentTimeMillis())
            missMappingListener?.invoke(it, listOf(id))
        }
    }

    fun setMissMappingListener(listener: ((IMIdType, List<String>) -> Unit)?) {
        missMappingListener = listener
    }

    /**
     * 保存关系Map
     *
     * @param groupId 群ID
     * @param conversationID 会话ID
     */
    @Synchronized
    fun saveGroupIdConversationIDMap(groupId: String, conversationID: String) {
        // Clearing both IDs from the throttle lets a later miss for either one be reported at
        // once.
        queryCache.remove(groupId)
        queryCache.remove(conversationID)
        // Writes to storage only when the pair is new or changed, so repeating an existing pair
        // costs no write.
        val oldConversationID = groupIdConversationIDMap[groupId]
        if (oldConversationID != null) {
            if (oldConversationID != conversationID) {
                groupIdConversationIDMap[groupId] = conversationID
                saveAllGroupIdConversationIDMap()
            }
        } else {
            groupIdConversationIDMap[groupId] = conversationID
            saveAllGroupIdConversationIDMap()
        }
    }

    /**
     * 保存关系Map
     *
     * @param groupIdConversationIDMap 群ID和会话ID的Map
     */
    @Synchronized
    fun saveGroupIdConversationIDMap(groupIdConversationIDMap: Map<String, String>) {
        if (groupIdConversationIDMap.isEmpty()) {
            return
        }
        var needUpdate = false
        // Stops at the first pair that is absent or different. If every pair already matches,
        // nothing is cleared or written.
        for (entry in groupIdConversationIDMap.entries) {
            val groupId = entry.key
            val conversationID = entry.value
            if (this.groupIdConversationIDMap[groupId] == null || this.groupIdConversationIDMap[groupId] != conversationID) {
                needUpdate = true
                break
            }
        }
        if (needUpdate) {
            for (entry in groupIdConversationIDMap.entries) {
                val groupID = entry.key
                val conversationID = entry.value
                queryCache.remove(groupID)
                queryCache.remove(conversationID)
            }
            // putAll overwrites group IDs that already exist and keeps the ones not in the input.
            this.groupIdConversationIDMap.putAll(groupIdConversationIDMap)
            saveAllGroupIdConversationIDMap()
        }
    }

    /**
     * 获取会话ID
     *
     * @param groupId 群ID
     * @return 会话ID
     */
    fun getConversationIDByGroupId(groupId: String, needQuery: Boolean = true): String? {
        // On a miss the group ID is reported as Rong unless needQuery is false. The result is null
        // in both cases.
        val conversationID = groupIdConversationIDMap[groupId]
        if (conversationID == null) {
            if (!needQuery) {
                return null
            }
            internalMissMappingListener.invoke(IMIdType.Rong, groupId)
        }
        return conversationID
    }

    /**
     * 获取群ID
     *
     * @param conversationID 会话ID
     * @return 群ID
     */
    fun getGroupIdByConversationID(conversationID: String, needQuery: Boolean = true): String? {
        // An empty ID returns null without reporting a miss.
        if (conversationID.isNullOrEmpty()) {
            // 会话id为空时不缓存关系
            return null
        }
        // The reverse lookup scans every entry. If several groups share a conversation ID, the one
        // the map iterates first wins.
        val encodeId = groupIdConversationIDMap.entries.firstOrNull { it.value == conversationID }?.key
        return if (encodeId == null) {
            if (!needQuery) {
                return null
            }
            internalMissMappingListener.invoke(IMIdType.Self, conversationID)
            null
        } else {
            encodeId
        }
    }

    private val groupIdConversationIDMap by lazy { ConcurrentHashMap<String, String>() }

    /**
     * 删除
     *
     * @param groupId 群ID
     */
    @Synchronized
    fun deleteGroupIdConversationIDMap(groupId: String) {
        groupIdConversationIDMap.remove(groupId)
        saveAllGroupIdConversationIDMap()
    }

    /**
     * 重新加载已存在的群ID
     */
    fun reloadGroupIdConversationIDMap() {
        loadAllGroupIdConversationIDMap()
    }

    private fun loadAllGroupIdConversationIDMap() {
        groupIdConversationIDMap.clear()
        val mappingString = MMKVUtils.getString(KEY_GROUP_ID_CONVERSATION_ID_MAP, "")
        // Keeps only pieces that split into exactly two parts, so the empty piece after the
        // trailing comma is skipped. For example, "g1:c1,g2:c2," loads two pairs.
        mappingString.split(",").forEach {
            val idMapping = it.split(":")
            if (idMapping.size == 2) {
                groupIdConversationIDMap[idMapping[0]] = idMapping[1]
            }
        }
    }

    private fun saveAllGroupIdConversationIDMap() {
        // For example, g1→c1 and g2→c2 give "g1:c1,g2:c2,", in the map's iteration order.
        val builder = StringBuilder()
        groupIdConversationIDMap.forEach {
            builder.append(it.key).append(":").append(it.value).append(",")
        }
        MMKVUtils.put(KEY_GROUP_ID_CONVERSATION_ID_MAP, builder.toString())
    }

    fun setTagDataTransfered() {
        MMKVUtils.put("isTagDataTransfered", true)
    }

    fun isTagDataTransfered(): Boolean {
        return MMKVUtils.getBoolean("isTagDataTransfered", false)
    }

    @Synchronized
    fun init(context: Context) {
        // Returns early once MMKV is set up, so later calls do not reload; use
        // reloadGroupIdConversationIDMap to refresh.
        if (MMKVUtils.isInit()) {
            return
        }
        MMKVUtils.init(context)
        loadAllGroupIdConversationIDMap()
    }
}
