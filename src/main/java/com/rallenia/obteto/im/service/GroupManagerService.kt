/*
 * Keeps each user's group conversation details in a map keyed by group id, stored as JSON in MMKV,
 * and wraps the network calls that refresh that map or change group settings. getGroupInfoList
 * loads the map from storage on first use, and most write paths change it and then call
 * saveGroupInfoList to store it again. A cached entry counts as fresh only while its id is in
 * hasSyncIds and not in needForceUpdateIds, and groupInfoCallbackSuccess updates both sets after a
 * fetch. The main getGroupConversationInfo overload chooses between the fresh cache, a one-second
 * throttle and a network request.
 */
package com.rallenia.obteto.im.service

import android.graphics.Color
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.md.imlib.model.Conversation
import com.rallenia.obteto.common.chat.processor.MessageProcessorUtils
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.common.utils.orDefault
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.model.GroupConversationBean
import com.rallenia.obteto.utils.GsonUtils
import org.json.JSONObject
import service.friend.getFriendRelationManager
import utils.UserInfoServiceManager

/*
    群信息的对外接口暴露
 */

object GroupManagerService {

    private const val GROUP_INFO_CACHE_DOMAIN = "GroupInfo"

    /**
     * Ids fetched from the network since the last clean. Entries loaded from storage are not in
     * this set, so they are not treated as fresh until they are fetched again.
     */
    private val hasSyncIds = HashSet<String>()
    /**
     * A var because getGroupInfoList replaces it with the map parsed from storage.
     */
    private var groupInfoSPCache = HashMap<String, GroupConversationBean>()
    private val remarkCache = HashMap<String, String>()
    /**
     * Time of the last request, keyed by groupId, or by "spaceId_spaceType" when groupId is empty.
     * For example, groupId "", spaceId "s1" and spaceType "2" give the key "s1_2".
     */
    private val loadTimeMap = HashMap<String, Long>()

    /**
     * Ids placed here skip the cache on the next getGroupConversationInfo.
     * groupInfoCallbackSuccess removes an id once its fetch succeeds.
     */
    var needForceUpdateIds = HashSet<String>()

    var tempGroupCount: Int? = 0

    /**
     * Clears only memory. The stored JSON and loadTimeMap stay as they are, so the next read
     * reloads the map from storage.
     */
    fun clean() {
        groupInfoSPCache.clear()
        needForceUpdateIds.clear()
        hasSyncIds.clear()
        remarkCache.clear()
        tempGroupCount = 0
    }

    /**
     * Goes through getGroupInfoList, so this loads the map from storage if memory is empty. It
     * ignores the sync flags.
     */
    fun getConversationInfoById(groupId: String) = getGroupInfoList()[groupId]


    fun getGroupConversationInfoByCache(groupId: String?): GroupConversationBean? {
        if (groupId.isNullOrEmpty()) {
            return null
        }
        return getGroupInfoList()[groupId]
    }

    /*
        强制从缓存中获取，如果有脏数据标记，则返回null
     */
    fun getGroupConversationInfoFromCache(groupId: String): GroupConversationBean? {
        // Reading through getGroupInfoList loads the map from storage first, but those entries
        // still return null until a fetch adds them to hasSyncIds.
        val bean = getGroupInfoList()[groupId]
        // 有脏数据标记不往后续面去
        return if (needForceUpdateIds.contains(groupId) || !hasSyncIds.contains(groupId)) null else bean
    }

    /**
     * Reads groupInfoSPCache directly and does not load from storage. It matches on the bean's own
     * groupId field rather than the map key, and returns the first match in HashMap order, or
     * null.
     */
    fun getGroupInfo(groupId: String): GroupConversationBean? {
        val map = LinkedHashMap<String, GroupConversationBean>()
        for (entry in groupInfoSPCache) {
            if (entry.value.groupId == groupId) {
                map[entry.key] = entry.value
            }
        }
        return map.entries.firstOrNull()?.toPair()?.second
    }

    fun groupCountChange(add: Boolean) {
        // A null count becomes 1 only on add. When the count is non-null, the let adds one on
        // add and subtracts one otherwise.
        if (tempGroupCount == null) {
            if (add) {
                tempGroupCount = 1
            }
        } else {
            tempGroupCount = tempGroupCount.let {
                return@let if (it == null) {
                    if (!add) {
                        -1
                    } else {
                        1
                    }
                } else {
                    if (add) it + 1 else it - 1
                }
            }
        }
    }

    fun groupInfoCallbackSuccess(
        groupId: String,
        result: GroupConversationBean,
        success: ((GroupConversationBean) -> Unit)?,
    ) {
        // Sends the mute value to the message layer before caching, so both stay in step on every
        // successful fetch.
        MessageProcessorUtils.updateMute(groupId, Conversation.ConversationType.GROUP, result.mute, null)
        hasSyncIds.add(groupId)
        needForceUpdateIds.remove(groupId)
        // Replaces any earlier object for this id with the server's result, then stores the whole
        // map.
        groupInfoSPCache[groupId] = result
        saveGroupInfoList()
        success?.invoke(result)
    }

    fun groupManagerNewCover(
        groupId: String,
        coverUrl: String,
        coverUserIds: String,
        success: () -> Unit,
        error: (String?, Int) -> Unit
    ) {
        //更换封面接口
        NetworkManager.setGroupCover(groupId, coverUrl, coverUserIds, object : BaseObserver<Any>() {
            override fun onFailure(errorMessage: String) {}

            override fun onFailure(errorCode: Int, phrase: String?, message: String?) {
                super.onFailure(errorCode, phrase, message)
                // Only phrase and errorCode reach the caller; message is dropped.
                error.invoke(phrase, errorCode)
            }

            override fun onSuccess(result: Any) {
                success.invoke()
            }
        })
    }


    fun postCommonPrivateChatMutedStatus(
        targetId: String,
        muted: Int,
        success: () -> Unit,
        error: (String?, Int) -> Unit
    ) {
        // A muted value of 1 sends true; any other value sends false.
        NetworkManager.postPrivateChatMutedStatus(targetId, muted == 1, object : BaseObserver<JSONObject>() {
            override fun onSuccess(result: JSONObject) {
                success.invoke()
            }

            override fun onFailure(errorCode: Int, phrase: String?, message: String?) {
                super.onFailure(errorCode, phrase, message)
                error.invoke(phrase, errorCode)
            }
        })
    }


    /**
     * Once the map has entries it is returned as is. While it is empty, each call reads storage
     * again, in a domain that includes the current user id, so each user has a separate map.
     */
    private fun getGroupInfoList(): HashMap<String, GroupConversationBean> {
        if (groupInfoSPCache.isNotEmpty()) {
            return groupInfoSPCache
        }
        try {
            val spInfoList = MMKVHelper.getValue("group_info_list", "", GROUP_INFO_CACHE_DOMAIN + UserInfoServiceManager.getUserId()) as String
            if (spInfoList.length > 0) {
                val type = object : TypeToken<HashMap<String, GroupConversationBean>>() {}.type
                groupInfoSPCache = GsonUtils.gson.fromJson(spInfoList, type)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return groupInfoSPCache
    }

    fun getGroupConversationInfo(
        groupId: String,
        force: Boolean = false,
        success: ((GroupConversationBean) -> Unit)?,
        error: ((Int, String?, String?) -> Unit)?
    ) {
        // Calls the full overload with empty spaceId and spaceType, so the throttle key is
        // groupId.
        getGroupConversationInfo(groupId, Conversation.ConversationType.GROUP, "", "", force, success, error)
    }

    fun updateGroupConversationInfo(groupId: String?, info: GroupConversationBean) {
        groupId?.let {
            // Inserts or replaces the entry without touching hasSyncIds or needForceUpdateIds.
            getGroupInfoList()[it] = info
            saveGroupInfoList()
        }
    }

    fun getGroupConversationInfo(
        groupId: String,
        spaceId: String = "",
        spaceType: String = "",
        force: Boolean = false,
        success: ((GroupConversationBean) -> Unit)?,
        error: ((Int, String?, String?) -> Unit)?
    ) {
        getGroupConversationInfo(groupId, Conversation.ConversationType.GROUP, spaceId, spaceType, force, success, error)
    }

    fun updateGroupConversationInfo(groupId: String?, block: (GroupConversationBean) -> Unit) {
        groupId ?: return
        // The block runs and the map is stored only when an entry already exists; an unknown id
        // does nothing.
        val bean = getGroupInfoList()[groupId]
        bean?.let {
            block.invoke(it)
            saveGroupInfoList()
        }
    }

    fun getGroupConversationInfo(
        groupId: String,
        conversationType: Conversation.ConversationType = Conversation.ConversationType.GROUP,
        spaceId: String = "",
        spaceType: String = "",
        force: Boolean = false,
        success: ((GroupConversationBean) -> Unit)?,
        error: ((Int, String?, String?) -> Unit)?
    ) {
        LogUtils.d("conversationDetail ", "getGroupConversationInfo")
        // An empty groupId always gives a null cacheInfo, even if the map holds an entry under "".
        val cacheInfo: GroupConversationBean? = getGroupInfoList()[groupId].run {
            if (TextUtils.isEmpty(groupId)) {
                null
            } else {
                this
            }
        }

        // The cache answers only when an entry exists, is not flagged for a forced update, has
        // been synced, and force is false.
        if (cacheInfo != null && !needForceUpdateIds.contains(groupId) && hasSyncIds.contains(groupId) && !force) {
            // Registers the id mapping only when both groupId and tuasConversationId are
            // non-empty.
            if (!cacheInfo.groupId.isNullOrEmpty() && !cacheInfo.tuasConversationId.isNullOrEmpty()) {
                MessageProcessorUtils.insertGroupIdInfo(
                    groupId = cacheInfo.groupId,
                    conversationId = cacheInfo.tuasConversationId ?: "",
                    gid = cacheInfo.gid
                )
            }
            LogUtils.d("conversationDetail ", "getGroupConversationInfo for cache")
            success?.invoke(cacheInfo)
            return
        }

        // 距上次请求不足1秒时不再请求
        if (getLoadTimeDuration(groupId, spaceId, spaceType) < 1000) {
            cacheInfo?.let {
                success?.invoke(it)
            } ?: error?.invoke(-1, "", "")
            return
        }

        // Recorded before the request, so a failed request still blocks retries for one second.
        saveLastLoadTime(groupId, spaceId, spaceType)

        NetworkManager.getConversationInfo(groupId, conversationType.value, spaceId, spaceType, object : BaseObserver<GroupConversationBean>() {
            override fun onSuccess(result: GroupConversationBean) {
                // 已退群时同步缓存中的退群状态
                if (result.quited == 1) {
                    // Copies quited and groupStatus onto the old cached object. In both branches,
                    // result is then stored in its place and passed to success.
                    cacheInfo?.let { info ->
                        info.quited = result.quited
                        info.groupStatus = result.groupStatus
                        groupInfoCallbackSuccess(groupId, result, success)
                    } ?: groupInfoCallbackSuccess(groupId, result, success)
                } else {
                    groupInfoCallbackSuccess(groupId, result, success)
                }
            }

            override fun onFailure(errorCode: Int, phrase: String?, message: String?) {
                super.onFailure(errorCode, phrase, message)
                // On failure, an old cached bean is returned through success, even if it was
                // flagged or unsynced.
                if (cacheInfo != null) {
                    success?.invoke(cacheInfo)
                } else {
                    error?.invoke(errorCode, phrase, message)
                }
            }
        })
    }

    private fun getLoadTimeDuration(groupId: String, spaceId: String, spaceType: String): Long {
        val key = if (groupId.isEmpty()) "${spaceId}_${spaceType}" else groupId
        val lastLoadTime = loadTimeMap[key].orDefault()
        return System.currentTimeMillis() - lastLoadTime
    }

    /**
     * Reads only the in-memory remarks filled by saveRemark. A missing or empty remark returns
     * defaultName.
     */
    fun getRemarkWhenRunTime(userId: String, defaultName: String = ""): String {
        val remark = remarkCache[userId]
        if (!TextUtils.isEmpty(remark)) {
            return remark ?: ""
        }
        return defaultName
    }

    fun saveRemark(userId: String?, nickname: String?) {
        if (TextUtils.isEmpty(nickname) || TextUtils.isEmpty(userId)) {
            return
        }
        // The non-null assertions hold because the check above returns early on null or empty
        // values.
        remarkCache[userId!!] = nickname!!
        // Also writes the remark into the friend relation store, so the note name changes there
        // too.
        getFriendRelationManager().updateFriend(userId) {
            it.notename = nickname
        }
    }

    private fun saveGroupInfoList() {
        // An empty map is never written, so the stored JSON stays unchanged when the last entry is
        // removed.
        if (groupInfoSPCache.isEmpty()) {
            return
        }
        val json = GsonUtils.gson.toJson(groupInfoSPCache)
        MMKVHelper.putValue("group_info_list", json, GROUP_INFO_CACHE_DOMAIN + UserInfoServiceManager.getUserId())
    }

    private fun saveLastLoadTime(groupId: String, spaceId: String, spaceType: String) {
        val key = if (groupId.isEmpty()) "${spaceId}_${spaceType}" else groupId
        loadTimeMap[key] = System.currentTimeMillis()
    }

    /**
     * Looks for a colour in this order: color_value, then background_color, then spaceInfo.color.
     * A null id, no value, or a string that fails to parse all give the fixed default colour.
     */
    fun getConversationInfoBgById(groupId: String?): Int {
        groupId ?: return Color.parseColor("#F2F3F3F3")
        val conversationInfo = getConversationInfoById(groupId)
        var colorValue = conversationInfo?.spaceInfo?.backgroundAsset?.get("color_value")
        if (TextUtils.isEmpty(colorValue)) {
            colorValue = conversationInfo?.spaceInfo?.backgroundAsset?.get("background_color")
        }
        if (TextUtils.isEmpty(colorValue)) {
            colorValue = conversationInfo?.spaceInfo?.color
        }
        return try {
            if (!TextUtils.isEmpty(colorValue)) Color.parseColor(colorValue) else Color.parseColor("#F2F3F3F3")
        } catch (e: Exception) {
            Color.parseColor("#F2F3F3F3")
        }
    }

    /**
     * Removes the entry from memory and stores the map. By the rule in saveGroupInfoList, removing
     * the last entry leaves storage unchanged.
     */
    fun removeGroupConversationInfo(groupId: String) {
        getGroupInfoList().remove(groupId)
        saveGroupInfoList()
    }

    /**
     * Removes the entry from memory only and does not store the map. A later save or reload
     * decides what storage keeps.
     */
    fun removeGroupInfoSPCache(groupId: String) {
        groupInfoSPCache.remove(groupId)
    }

    /**
     * After this, the id's cached entry is no longer treated as fresh, so the next
     * getGroupConversationInfo fetches it again.
     */
    fun removeSyncId(groupId: String) {
        hasSyncIds.remove(groupId)
    }

    /**
     * Sets mute only if the entry exists, but stores the map either way.
     */
    fun updateGroupMuteCache(groupId: String, mute: Int) {
        getGroupInfoList()[groupId]?.let {
            it.mute = mute
        }
        saveGroupInfoList()
    }
}
