/*
 * Keeps a per-user map of conversation info keyed by conversation id, loaded lazily from MMKV as
 * Gson JSON and written back after most updates, and answers draft and sync questions from it. It
 * also builds a paging callback for conversation lists. That callback drops conversations without
 * a latest message, filters them by group type, prepends earlier pages and asks for more until
 * pageCount is reached. The shared page state (pageCount, imTotalCount, mLastSyncTime,
 * isTaskScheduled) lives in this singleton.
 */
package com.rallenia.obteto.im.service

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.md.imlib.IMClient
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.local.model.GroupConversationBean
import com.rallenia.obteto.local.model.ImConversationsBean
import com.rallenia.obteto.local.utils.IMUtils
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.utils.GsonUtils
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import utils.MainThreadHandler
import utils.UserInfoServiceManager

object ConversationService {
    private const val CONVERSATION_INFO_CACHE_DOMAIN = "ConversationInfo"

    /**
     * Holds the most recent callback built by createConversationCallBack. Each build replaces it,
     * and only releaseConversationCallBack clears it.
     */
    private var conversationCallBack: IMClient.ResultCallback<List<Conversation>>? = null
    /**
     * True while a delayed pageCount adjustment is waiting on the main-thread handler.
     */
    private var isTaskScheduled = false

    /**
     * Number of conversations counted by the paging callback. A refresh resets it to the page's
     * size, and later pages add to it.
     */
    internal var imTotalCount = 0
    /**
     * sentTime of the last conversation in the most recently accepted page.
     */
    internal var mLastSyncTime: Long = 0
    /**
     * Target size of an accumulated conversation list. The callback keeps fetching while the list
     * is shorter than this.
     */
    private var pageCount = 20

    /**
     * In-memory copy of the persisted info map. When it is empty, getConversationInfoList reloads
     * it from storage.
     */
    private var imConversationInfoSPCache = ConcurrentHashMap<String, ImConversationsBean>()
    /**
     * Ids added through putIMConversationCache in this process. The set is never persisted.
     */
    private var hasSyncIds = HashSet<String>()


    fun getConversationList(count: Int = 5, success: (List<Conversation>?) -> Unit) {
    }

    private fun getConversationList(
        isRefresh: Boolean,
        type: Int,
        includePrivate: Boolean,
        success: ((List<Conversation>?) -> Unit)?
    ) {
        // Passes null as the accumulated result, so paging starts with no earlier pages.
        getConversationList(isRefresh, type, includePrivate, null, success)
    }

    internal fun getConversationList(
        isRefresh: Boolean,
        type: Int,
        includePrivate: Boolean,
        result: List<Conversation>?,
        success: ((List<Conversation>?) -> Unit)?
    ) {
        // 延迟500ms调整分页数量，调度期间不重复提交
        if (!isTaskScheduled) {
            isTaskScheduled = true
            // Calls made during the 500ms window are ignored, so only the first call's isRefresh
            // takes effect. For example, with imTotalCount 35 and pageCount 20, a refresh raises
            // pageCount to 35.
            MainThreadHandler.instance.getHandler().postDelayed({
                isTaskScheduled = false
                if (isRefresh) {
                    if (imTotalCount > pageCount) {
                        pageCount = imTotalCount
                    }
                } else {
                    pageCount = 20
                }
            }, 500L)
        }
    }

    fun getUnreadCount(
        conversationType: Conversation.ConversationType,
        targetId: String,
        success: (Int?) -> Unit
    ) {
    }

    fun getHistoryMessages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        messageObjectList: List<String>,
        count: Int,
        success: (List<Message>?) -> Unit
    ) {
    }


    /**
     * 通过类型筛选conversation
     */
    internal fun chooseMessageByType(
        list: MutableList<Conversation>,
        type: Int,
        includePrivate: Boolean
    ): MutableList<Conversation> {
        // Filters the list in place and returns the same instance. Private chats survive only when
        // includePrivate is set. Any other conversation survives only if IMUtils.matchGroupType
        // accepts its targetId and it is not a DISCUSSION.
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val conversation = iterator.next()
            if (conversation.conversationType == Conversation.ConversationType.PRIVATE) {
                if (!includePrivate) {
                    iterator.remove()
                }
                continue
            }
            if (!IMUtils.matchGroupType(conversation.targetId, type)) {
                iterator.remove()
            } else if (conversation.conversationType == Conversation.ConversationType.DISCUSSION) {
                iterator.remove()
            }
        }
        return list
    }

    /**
     * 创建CallBack
     */
    private fun createConversationCallBack(
        isRefresh: Boolean,
        type: Int,
        includePrivate: Boolean,
        result: List<Conversation>?,
        success: ((List<Conversation>?) -> Unit)?
    ): IMClient.ResultCallback<List<Conversation>> {
        // success is held weakly. If it has been collected, function is null, so nothing is
        // invoked and no further page is requested.
        val wr = WeakReference(success)
        conversationCallBack = object : IMClient.ResultCallback<List<Conversation>>() {
            override fun onSuccess(tempList: List<Conversation>?) {
                // If tempList is null or is not a MutableList, the caller receives the earlier
                // pages, or null when there are none.
                val conversations = tempList as? MutableList<Conversation>
                val function = wr.get()
                if (null == conversations) {
                    function?.invoke(result ?: conversations)
                    return
                }
                var list: MutableList<Conversation>? = removeEmptyLatestMessage(conversations)
                if (list != null && list.isNotEmpty()) {
                    // Records the last sentTime before type filtering, so the marker follows the
                    // raw page.
                    mLastSyncTime = list[list.size - 1].sentTime
                    if (type != 0) {
                        list = chooseMessageByType(list, type, includePrivate)
                    }
                    if (isRefresh) {
                        imTotalCount = list.size
                    } else {
                        imTotalCount += list.size
                    }
                    result?.let {
                        // Earlier pages go in front, so the accumulated list keeps page order.
                        list.addAll(0, it)
                    }
                    // For example, with pageCount 20, 8 earlier items and 9 new ones, the total is
                    // 17. That is below 20, so the method recurses with a non-refresh call
                    // carrying all 17 items.
                    if (list.size < pageCount) {
                        function?.let {
                            getConversationList(
                                false,
                                type,
                                includePrivate,
                                list,
                                it
                            )
                        }
                    } else {
                        if (list.size > pageCount) {
                            // For example, 8 earlier items plus 15 new ones make 23. The list is
                            // cut to the first 20, and mLastSyncTime moves to the 20th item.
                            list = list.subList(0, pageCount)
                            mLastSyncTime = list[list.size - 1].sentTime
                        }
                        function?.invoke(list)
                    }
                } else {
                    function?.invoke(result)
                }
            }

            override fun onError(errorCode: IMClient.ErrorCode) {
                // Only a toast is shown, and success is not invoked on error.
                ToastUtils.show(errorCode.msg)
            }
        }

        return conversationCallBack!!
    }


    /**
     * Removes entries whose latestMessage is null, in place. A null or empty input is returned
     * unchanged.
     */
    internal fun removeEmptyLatestMessage(
        conversations: MutableList<Conversation>?
    ): MutableList<Conversation>? {
        if (conversations?.isNotEmpty() == true) {
            val iterator = conversations.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().latestMessage == null) {
                    iterator.remove()
                }
            }
        }
        return conversations
    }

    fun clean() {
        // Clears only the in-memory map, so the next read reloads it from storage. hasSyncIds is
        // left as it is.
        imConversationInfoSPCache.clear()
    }

    fun updateIMConversationCache(conversationId: String?, data: ImConversationsBean?) {
        // A null id is ignored. Null data removes the entry from the in-memory map.
        if (conversationId == null) {
            return
        }
        if (null != data) {
            getConversationInfoList()[conversationId] = data
            saveConversationInfoList()
        } else {
            getConversationInfoList().remove(conversationId)
        }
    }

    /**
     * 更新数据库
     */
    fun updateIMConversationCache(data: GroupConversationBean) {
        // Only an existing cached entry is updated. A group that is not in the cache is left out.
        if (TextUtils.isEmpty(data.groupId)) return
        val cacheBean = getConversationInfoList()[data.groupId]
        cacheBean?.apply {
            // 退出群后保留原群名和群头像
            if (data.quited != 1) {
                conversationName = data.groupName
                cover = data.coverUrl
            }

            coverUserIds = data.coverUserids
            // Stores the member count as the size of groupMembers.
            conversationMembers = data.groupMembers.size
            quited = data.quited
            getConversationInfoList()[data.groupId] = this
            saveConversationInfoList()
        }
    }

    fun getIMConversationByCache(conversationId: String): ImConversationsBean? =
        getConversationInfoList()[conversationId]

    fun getIMConversationDraftByCache(conversationId: String): String? {
        // Returns "" when there is no entry or no conversation. Otherwise it returns the stored
        // draft, which may be null.
        val conversation = getConversationInfoList()[conversationId]?.conversation ?: return ""
        return conversation.draft
    }

    fun hasIMConversationDraftByCache(conversationId: String): Boolean =
        !TextUtils.isEmpty(getIMConversationDraftByCache(conversationId))

    /**
     * conversationType is not used, and the result matches the single-argument overload.
     */
    fun hasIMConversationDraftByCache(
        conversationType: Conversation.ConversationType,
        conversationId: String
    ): Boolean =
        !TextUtils.isEmpty(getIMConversationDraftByCache(conversationId))

    /**
     * 获取数据库数据
     *
     * @return
     */
    private fun getConversationInfoList(): ConcurrentHashMap<String, ImConversationsBean> {
        // Storage is read again on every call while the map is empty.
        if (imConversationInfoSPCache.isNotEmpty()) return imConversationInfoSPCache
        // The storage domain carries the current user id, so each user has a separate map.
        val string = MMKVHelper.getValue(
            "conversation_info_list", "",
            CONVERSATION_INFO_CACHE_DOMAIN + UserInfoServiceManager.userId
        ) as String
        if (string.isNotEmpty()) {
            imConversationInfoSPCache = GsonUtils.gson.fromJson(
                string,
                object : TypeToken<ConcurrentHashMap<String, ImConversationsBean>>() {

                }.type
            )
        }
        return imConversationInfoSPCache
    }

    /**
     * 保存会话信息列表
     */
    @Synchronized
    private fun saveConversationInfoList() {
        // An empty map is not written.
        if (imConversationInfoSPCache.isEmpty()) return
        MMKVHelper.putValue(
            "conversation_info_list",
            GsonUtils.gson.toJson(imConversationInfoSPCache),
            CONVERSATION_INFO_CACHE_DOMAIN + UserInfoServiceManager.userId
        )
    }

    /**
     * 更新数据库
     */
    fun putIMConversationCache(map: Map<String, ImConversationsBean>) {
        // Marks these ids as synced in this run for hasCacheInThisRunTime.
        hasSyncIds.addAll(map.keys)
        getConversationInfoList().putAll(map)
        saveConversationInfoList()
    }

    fun hasCacheInThisRunTime(conversationId: String): Boolean {
        val conversationBean = getIMConversationByCache(conversationId)
        // A cached DISCUSSION entry counts as present. Any other entry also needs its id in
        // hasSyncIds.
        return if (null != conversationBean && conversationBean.conversationType == ImConversationsBean.ConversationType.DISCUSSION.value) {
            true
        } else conversationBean != null && hasSyncIds.contains(conversationId)
    }

    fun getPageCount(): Int {
        return pageCount
    }

    fun setPageCount(pageCount: Int) {
        this.pageCount = pageCount
    }

    /**
     * 释放Conversation的回调
     */
    fun releaseConversationCallBack() {
        // Clearing the field drops this object's reference to the last callback.
        conversationCallBack?.let {
            conversationCallBack = null
        }
    }

}
