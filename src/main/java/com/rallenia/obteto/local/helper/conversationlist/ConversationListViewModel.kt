/*
 * Keeps two parallel lists: raw Conversation objects from the IM client in conversationList, and
 * display beans from ConversationService's cache in imConversationList. A page of conversations
 * enters through addConversationListData. It is merged into the raw list, and only conversations
 * without a fresh cache entry are sent to the info query. Display beans are then built from the
 * cache, online status is requested, and the result is merged into imConversationList.
 * notifyDataSetChanged then sorts that list and pushes it through a BehaviorSubject, which the UI
 * streams observe. Refresh and load-more go through ConversationStateManager, which calls back
 * into the IConversationViewModel overrides here. Most list mutations are posted with
 * ConversationListHandlerUtils.runOnDataThread. A separate path scores the last month's chats and
 * returns a ranked short list.
 */
package com.rallenia.obteto.local.helper.conversationlist

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.md.im.MDLog
import com.md.im.logic.message.model.db.ChatListModel
import com.md.im.logic.store.ChatDBHelper
import com.md.im.logic.store.ResultCallback
import com.md.imlib.IMClient
import com.md.imlib.model.Conversation
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.common.chat.ChatTagsMode
import com.rallenia.obteto.common.chat.processor.MessageProcessorUtils
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.SpUtil
import com.rallenia.obteto.im.service.ConversationService
import com.rallenia.obteto.im.service.TagConversationService
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.helper.conversationlist.status.ConversationStateManager
import com.rallenia.obteto.local.helper.conversationlist.status.IConversationStateContext
import com.rallenia.obteto.local.helper.conversationlist.status.IConversationViewModel
import com.rallenia.obteto.local.model.ConversationInfoResultBean
import com.rallenia.obteto.local.model.ConversationsBean
import com.rallenia.obteto.local.model.ImConversationsBean
import com.rallenia.obteto.local.model.Interactions
import com.rallenia.obteto.local.model.MessageCenterTopNewBean
import com.rallenia.obteto.local.model.NewFriends
import com.rallenia.obteto.local.utils.IMUtils
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import service.UserOnlineStatus
import service.UserOnlineStatusService
import service.friend.friendRelationManager
import utils.myInfo

/**
 * conversationListType chooses which stream obAllConversationDataChange builds, and it is also
 * handed to the state manager; instances are created through the factory in the companion.
 */
class ConversationListViewModel(
    private val application: Application,
    private val conversationListType: ConversationListType
) : AndroidViewModel(application), IConversationViewModel {

    companion object {
        val TAG: String = ConversationListViewModel::class.java.simpleName
        /**
         * The view model has a non-default constructor, so it must be created through this
         * factory, which carries both arguments.
         */
        fun getConversationListViewModelFactory(
            application: Application,
            conversationListType: ConversationListType
        ): ConversationListViewModelFactory {
            return ConversationListViewModelFactory(application, conversationListType)
                }

        /** The info query's entry for [it]. */
        internal fun toConversationsBean(it: Conversation) = ConversationsBean(
            it.targetId, when (it.conversationType) {
                // Maps the SDK type to the numeric code used by the info query: group and
                // discussion become 3, system becomes 6, anything else becomes 1. For example, a
                // PRIVATE conversation is sent as 1.
                Conversation.ConversationType.GROUP, Conversation.ConversationType.DISCUSSION -> 3
                Conversation.ConversationType.SYSTEM -> 6
                else -> 1
            }, it.senderUserId
        )

        /**
         * Copies the bean's name into the conversation title, fills the group sender nickname from
         * the member cache, and sets muted. It then attaches the conversation, so the bean carries
         * its current isTop, sentTime and notification state. Returns true only for a group whose
         * sender nickname is not cached and where neither the sender nor the target is
         * "__system__".
         */
        internal fun updateCacheImConversationBeanByRong(
            controlBean: ImConversationsBean, conversation: Conversation
        ): Boolean {
            conversation.conversationTitle = controlBean.conversationName
            var needUpdate = false
            // 群聊消息保存 lastUserNickName
            if (controlBean.conversationType == ImConversationsBean.ConversationType.GROUP.value) {
                val senderUserNickName = IMUtils.getGroupMemberNameInCache(
                    controlBean.conversationId, conversation.senderUserId
                )
                // When the nickname is missing, lastUserNickname keeps its previous value and
                // needUpdate reports the gap.
                if (senderUserNickName.isEmpty() && conversation.senderUserId != "__system__" && conversation.targetId != "__system__") {
                    needUpdate = true
                } else {
                    controlBean.lastUserNickname = senderUserNickName
                }
            }
            //保存免打扰状态
            controlBean.muted =
                if (conversation.notificationStatus?.value == 0) 1 else 0
            // muted was just derived as 1 when notificationStatus has value 0, and as 0 for any
            // other value or a null status. The comparator reads the attached conversation's isTop
            // and sentTime.
            controlBean.conversation = conversation
            return needUpdate
        }
            }

    /**
     * Lazy, so the DB helper is only obtained when loadChatListModelOrderByScore first runs. It
     * uses the MainApp instance rather than the constructor's application.
     */
    val chatDBHelper: ChatDBHelper by lazy { ChatDBHelper.getInstance(MainApp.getInstance()) }

    /**
     * 融云的会话
     */
    internal val conversationList = ArrayList<Conversation>()

    /**
     * 处理后：用于UI展示的会话列表
     * 特点：
     * 1. 置顶排序
     * 2. 包含最后一条消息、在线状态、头像等业务字段
     */
    internal val imConversationList: CopyOnWriteArrayList<ImConversationsBean> = CopyOnWriteArrayList()

    /**
     * 状态上下文管理，封装了刷新/加载更多
     */
    internal val stateContext: IConversationStateContext = ConversationStateManager(this, conversationListType)
    /**
     * Written with postValue by setHasNoMoreData, so it can be set from the data thread.
     */
    val noMoreData = MediatorLiveData<Boolean>()

    /**
     * 用 BehaviorSubject 来发射可展示的会话数据
     * [obConversationListChange] 对[imConversationListSubject] 增加切换线程操作
     */
    private var imConversationListSubject = BehaviorSubject.create<List<ImConversationsBean>>()

    /**
     * Orders PRIVATE conversations whose target isBff ahead of everything else. Among the
     * remaining pairs, isTop entries come before non-top ones, and within the same top state the
     * newer sentTime comes first. For example, two non-top entries with sentTime 200 and 100 give
     * 100.compareTo(200) = -1, so the 200 entry sorts first.
     */
    private val comparator = Comparator<ImConversationsBean> { imConversation1: ImConversationsBean, imConversation2: ImConversationsBean ->
        val isLimit1 = friendRelationManager.isBff(imConversation1.conversation.targetId)
        val isLimit2 = friendRelationManager.isBff(imConversation2.conversation.targetId)
        if (imConversation1.conversation.conversationType == Conversation.ConversationType.PRIVATE && isLimit1
            && (imConversation2.conversation.conversationType != Conversation.ConversationType.PRIVATE || !isLimit2)) {
            -1
        } else if (!((imConversation1.conversation.conversationType != Conversation.ConversationType.PRIVATE || !isLimit1)
                && imConversation2.conversation.conversationType == Conversation.ConversationType.PRIVATE && isLimit2)) {
            // Both sides are isBff private entries, or neither is, so ordering falls through to
            // the top state and time.
            if (imConversation1.conversation.isTop && imConversation2.conversation.isTop) { //置顶的排出顶部
                imConversation2.conversation.sentTime.compareTo(imConversation1.conversation.sentTime)
            } else if (imConversation1.conversation.isTop && !imConversation2.conversation.isTop) {
                -1
            } else if (!imConversation1.conversation.isTop && imConversation2.conversation.isTop) {
                1
            } else {
                imConversation2.conversation.sentTime.compareTo(imConversation1.conversation.sentTime) //否则按照时间排序
            }
        } else {
            // Reached only when the second entry is an isBff private conversation and the first is
            // not.
            1
        }
    }

    // 刷新频率
    private var refreshUserOnlineStatusInterval = 60 * 1000L
    /**
     * Time of the last info request, shared by all conversations. Its starting value of 0 means
     * the first filterNoCacheConversations call requests everything that is not an invalid group.
     * The interval above (60 s) is how long cached conversations may skip the request.
     */
    private var refreshUserOnlineStatusTimestamp = 0L
    /**
     * Posted true when a successful single deletion leaves imConversationList empty.
     */
    var deleteToEmpty = MutableLiveData<Boolean>()

    /**
     * 组装会话列表,在子页面需求区分类型取不同数据
     */
    fun obAllConversationDataChange(): Observable<List<UiConversationItemWrapper>> {
        when (conversationListType) {
            ConversationListType.NORMAL -> { // 合并中转数据和普通会话列表数据
                // combineLatest emits only after both sources have emitted once, and then on every
                // change of either source. The header wrapper is always first, followed by an
                // empty placeholder or one wrapper per bean.
                return Observable.combineLatest(
                    obConversationListChange(), // 会话承载单元
                    ConversationListHandlerUtils.observeMessageCenterTopData() // 中转区域的数据
                ) { conversationList, headerData ->
                    val resultList = mutableListOf<UiConversationItemWrapper>()
                    resultList.add(UiConversationItemWrapper.obtainHeader(headerData))
                    // The subject emits imConversationList itself, so this call writes the
                    // interaction and new-friend entries into the view model's own list. The empty
                    // check below sees the list after that insertion.
                    addOrUpdateInteractiveChat(headerData, conversationList as MutableList<ImConversationsBean>)
                    if (conversationList.isEmpty()) {
                        resultList.add(UiConversationItemWrapper.obtainEmpty())
                    } else {
                        // 转换为会话列表数据
                        resultList.addAll(conversationList.map { imConversation ->
                            conversationToIMConversationBean(imConversation)
                        })
                    }
                    // Keeps the first item for each conversation id, so the header, added first,
                    // wins over any later item with the same key.
                    resultList.distinctBy { imConversation ->
                        imConversation.imConversation?.conversationId
                    }
                }.observeOn(AndroidSchedulers.mainThread())
            }

            // Stranger pages show only beans tagged by checkAndSetStrangerTag, with no header.
            ConversationListType.STRANGER -> {// 只有会话列表数据
                return obStrangerConversationList()
                    .map { imConversationList ->
                        imConversationList.map { imConversation ->
                            conversationToIMConversationBean(imConversation)
                        }
                    }.observeOn(AndroidSchedulers.mainThread())
            }
        }
    }

    /**
     * Maintains two pseudo-conversations in the list: interactions (groupType -1, id "-1") and new
     * friends (groupType -3, id "-3"). Each one is rebuilt and appended only when it is absent or
     * its header data changed. Its fresh Conversation takes its receivedTime from the header's
     * sendTime.
     */
    private fun addOrUpdateInteractiveChat(
        headerBean: MessageCenterTopNewBean,
        conversationList: MutableList<ImConversationsBean>
    ) {
        // 更新conversationList 中的 互动和通知数据
        val interactionsBean =
            conversationList.firstOrNull { conversationBean -> conversationBean.groupType == -1 }
                ?: ImConversationsBean() // 互动
        val oldInteractions = interactionsBean.childData as Interactions?
        if (oldInteractions == null || headerBean.interactions.totalUnreadCnt != oldInteractions.totalUnreadCnt || headerBean.interactions.sendTime != oldInteractions.sendTime) {
            interactionsBean.groupType = -1
            interactionsBean.conversationId = "-1"
            interactionsBean.childData = headerBean.interactions
            val interActiveConversation = Conversation()
            interActiveConversation.targetId = "-1"
            interActiveConversation.receivedTime = headerBean.interactions.sendTime
            interactionsBean.conversation = interActiveConversation
            conversationList.add(interactionsBean)
        }

        val newFriendsBean =
            conversationList.firstOrNull { conversationBean -> conversationBean.groupType == -3 }
                ?: ImConversationsBean() // 新好友通知
        val oldNewFriends = newFriendsBean.childData as NewFriends?
        if (oldNewFriends == null || headerBean.newFriends.totalUnreadCnt != oldNewFriends.totalUnreadCnt) {
            newFriendsBean.groupType = -3
            newFriendsBean.conversationId = "-3"
            newFriendsBean.childData = headerBean.newFriends
            val newFriendsConversation = Conversation()
            newFriendsConversation.targetId = "-3"
            newFriendsConversation.receivedTime = headerBean.newFriends.sendTime
            newFriendsBean.conversation = newFriendsConversation
            conversationList.add(newFriendsBean)
        }

        //本地排序, 把私聊的 bff 和其他会话分离出来, bff 始终置顶
        val topConversationList =
            conversationList.filter { it.conversation.conversationType == Conversation.ConversationType.PRIVATE && friendRelationManager.isBff(it.conversation.targetId) }
        // sortedByDescending is stable, so the comparator's order is kept within the top and
        // non-top groups. Putting topConversationList first keeps isBff private chats above isTop
        // ones.
        val normalConversationList =
            conversationList.filter { !(it.conversation.conversationType == Conversation.ConversationType.PRIVATE && friendRelationManager.isBff(it.conversation.targetId)) }
                .sortedByDescending {
                    it.conversation.isTop
                }
        // The list is rewritten in place rather than replaced, so the same list object that
        // observers hold gets the new order.
        conversationList.clear()
        conversationList.addAll(topConversationList)
        conversationList.addAll(normalConversationList)
    }

    private fun conversationToIMConversationBean(imConversation: ImConversationsBean): UiConversationItemWrapper {
        return UiConversationItemWrapper.obtainConversation(imConversation)
    }

    /**
     * Called by the state manager with a page. With needClear, both lists are replaced; otherwise
     * the page is merged. An existing entry with the same targetId and type is removed, and the
     * new one is appended. Everything runs on the data thread.
     */
    override fun addConversationListData(
        list: List<Conversation?>,
        hasMore: Boolean,
        needClear: Boolean,
        incrementCount: Int
    ) {
        ConversationListHandlerUtils.runOnDataThread {
            // 先取快照, list 可能就是 conversationList 本身
            val newConversationList = list.filterNotNull()
            // refreshConversationListData passes conversationList itself, so without the snapshot
            // taken above, this clear would also empty the input.
            if (needClear) {
                conversationList.clear()
            }
            newConversationList.forEach { conversation ->
                conversationList.removeAll { it.targetId == conversation.targetId && it.conversationType == conversation.conversationType }
                conversationList.add(conversation)
            }
            // Only conversations lacking a fresh cache go to the server, but beans are built for
            // the whole page. The callback can arrive off the data thread, so it posts back before
            // touching imConversationList.
            loadChatListData(filterNoCacheConversations(newConversationList), newConversationList, needClear) { result ->
                ConversationListHandlerUtils.runOnDataThread {
                    // Tags are set before merging, so the STRANGER stream's isTag filter sees
                    // current values on the next emission.
                    checkAndSetStrangerTag(result)
                    if (needClear) {
                        imConversationList.clear()
                    }
                    result.forEach { imConversation ->
                        imConversationList.removeAll { it.conversation.targetId == imConversation.conversation.targetId && it.conversation.conversationType == imConversation.conversation.conversationType }
                        imConversationList.add(imConversation)
                    }
                    // hasMore false sets noMoreData to true.
                    setHasNoMoreData(!hasMore)
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Runs on the caller's thread without posting to the data thread, and requires the bean to
     * hold a conversation. The raw list is kept newest-first by receivedTime. The load-more
     * cursors take minimums, so they do not depend on this order.
     */
    override fun addOrReplaceConversation(imConversationsBean: ImConversationsBean) {
        val conversation = imConversationsBean.conversation
        conversationList.removeAll { item -> item.targetId == conversation.targetId && item.conversationType == conversation.conversationType }
        conversationList.add(conversation!!)
        conversationList.sortByDescending { it.receivedTime }
        onAddOrReplaceConversation(imConversationsBean)
    }

    /**
     * 增量数量, 即新增会话列表的数量
     * @param imConversationList List<ImConversationsBean> 当前展示的会话列表
     * @param incrementList List<ImConversationsBean> 新增的会话列表
     */
    internal fun calculateIncrement(
        imConversationList: List<ImConversationsBean>,
        incrementList: List<ImConversationsBean>
    ) = incrementList.size

    /**
     * 标记陌生人会话
     */
    internal fun checkAndSetStrangerTag(conversationsBeans: List<ImConversationsBean>) {
        // Overwrites isTag on every call, so a target that IMUtils.isLimit no longer reports loses
        // its tag.
        for (bean in conversationsBeans) {
            bean.isTag = IMUtils.isLimit(bean.conversation.targetId)
        }
    }

    /**
     * fetch external data
     */
    internal suspend fun fetch(
        filterResult: List<ConversationsBean>,
        originConversationList: List<Conversation>
    ): List<ImConversationsBean> {
        // Suspends until the info query answers. Both the success and the error path resume with
        // beans built from the cache, so a failed query still yields whatever was cached before.
        return suspendCancellableCoroutine { continuation ->
            ConversationListHandlerUtils.queryConversationListInfo(
                filterResult,
                { result: ConversationInfoResultBean? ->
                    result?.conversationList?.forEach { conversation ->
                        MessageProcessorUtils.updateMute(
                            conversation.conversationId,
                            if (conversation.conversationType == "1" || conversation.conversationType == "6") {
                                // The string codes come back from the server; "1" and "6" map to
                                // PRIVATE and every other code to GROUP. For example, "3" becomes
                                // GROUP.
                                Conversation.ConversationType.PRIVATE
                            } else {
                                Conversation.ConversationType.GROUP
                            },
                            conversation.muted,
                            null
                        )
                    }
                    // Caching must happen before buildChatListItem, which reads only from
                    // ConversationService's cache. Otherwise a newly fetched conversation would be
                    // dropped.
                    ConversationListHandlerUtils.runOnDataThread {
                        handleIMConversationResult(result?.conversationList.orEmpty())
                        continuation.resume(buildChatListItem(originConversationList))
                    }
                },
                { errorMsg: String ->
                    ConversationListHandlerUtils.runOnDataThread {
                        MDLog.d(TAG, "fetch error: $errorMsg")
                        continuation.resume(buildChatListItem(originConversationList))
                    }
                }
            )
        }
    }

    /**
     * 异步
     */
    internal fun loadChatListData(
        filterResult: List<ConversationsBean>,
        originConversationList: List<Conversation>,
        needClear: Boolean,
        callback: ((List<ImConversationsBean>) -> Unit)? = null
    ) {
        // When nothing needs fetching, beans come straight from the cache. With needClear, the
        // work is scheduled in viewModelScope and updateUserOnline is started on the main thread.
        // Otherwise it runs immediately on the caller's thread.
        if (filterResult.isEmpty()) {
            if (needClear) {
                viewModelScope.launch(Dispatchers.IO) {
                    MDLog.ds(TAG, "loadChatListData fetchPoiGroupChatList")
                    withContext(Dispatchers.Main){
                        updateUserOnline(buildChatListItem(originConversationList)) { callback?.invoke(it) }
                    }
                }
            } else {
                val imConversationList = buildChatListItem(originConversationList)
                updateUserOnline(imConversationList) {callback?.invoke(it)}
            }
            return
        }
        // The fetch path runs in viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val result = fetch(filterResult, originConversationList)
            withContext(Dispatchers.Main) {
                updateUserOnline(result) { callback?.invoke(it) }
            }
        }
    }

    /**
     * 过滤出需要请求补全信息的会话, 并转换为请求参数
     */
    internal fun filterNoCacheConversations(originConversationList: List<Conversation>): List<ConversationsBean> {
        // Groups that IMUtils marks invalid are never requested. Any other conversation is skipped
        // only if it is cached in this run and the last request was at most 60 s ago. For example,
        // with the last request at t=0, a cached conversation at t=30 s is skipped, but at t=70 s
        // it is requested again.
        val timeStamp = System.currentTimeMillis()
        val filterResult = originConversationList.filter {
            if (it.conversationType == Conversation.ConversationType.GROUP && IMUtils.isInvalidConversationForChatList(
                    it.targetId, it.conversationType
                )
            ) {
                false
            } else {
                !(ConversationService.hasCacheInThisRunTime(it.targetId) && timeStamp - refreshUserOnlineStatusTimestamp <= refreshUserOnlineStatusInterval)
            }
        }.map {
            // 转换类型
            toConversationsBean(it)
        }
        if (filterResult.isNotEmpty()) {
            LogUtils.d(
                "ConversationListViewModel", """
                        pre:
                        refreshUserOnlineStatusTimestamp: $refreshUserOnlineStatusTimestamp
                    """.trimIndent()
            )
            // The timestamp moves only when at least one conversation is requested, so the 60 s
            // window restarts from each actual request.
            refreshUserOnlineStatusTimestamp = timeStamp
            LogUtils.d(
                "ConversationListViewModel", """
                     done:®
                     refreshUserOnlineStatusTimestamp: $timeStamp
                """.trimIndent()
            )
        }
        return filterResult
    }

    /**
     * 缓存会话信息并回调
     */
    internal fun handleIMConversationResult(
        result: List<ImConversationsBean>,
        callback: ((List<ImConversationsBean>) -> Unit)? = null
    ) {
        // A LinkedHashMap keyed by conversationId keeps the first insertion order, and a later
        // duplicate replaces the earlier value. Discussions are stored as received. For a quited
        // bean with a cached copy, the cached object is kept with the new quited flag and avatars,
        // and the incoming bean takes the cached name. The callback receives the original result
        // list, not the merged map.
        val resultMap = LinkedHashMap<String, ImConversationsBean>()
        for (imConversationsBean in result) {
            if (imConversationsBean.conversationType == Conversation.ConversationType.DISCUSSION.value.toString()) {
                resultMap[imConversationsBean.conversationId] = imConversationsBean
            } else if (imConversationsBean.quited == 1) {
                ConversationService.getIMConversationByCache(imConversationsBean.conversationId)?.let {
                    imConversationsBean.conversationName = it.conversationName
                    it.quited = imConversationsBean.quited
                    it.avatars = imConversationsBean.avatars
                    resultMap[imConversationsBean.conversationId] = it
                } ?: run {
                    resultMap[imConversationsBean.conversationId] = imConversationsBean
                }
            } else {
                resultMap[imConversationsBean.conversationId] = imConversationsBean
            }
        }
        if (resultMap.isNotEmpty()) {
            ConversationService.putIMConversationCache(resultMap)
        }
        callback?.invoke(result)
    }

    /**
     * PRIVATE is always valid, and GROUP is valid unless IMUtils flags it. SYSTEM is invalid only
     * when its target is "__system__". A flagged group and any other type, such as discussion, are
     * invalid.
     */
    private fun isInvalidConversation(conversation: Conversation): Boolean {
        if (conversation.conversationType == Conversation.ConversationType.PRIVATE) return false
        if (conversation.conversationType == Conversation.ConversationType.GROUP && !IMUtils.isInvalidConversationForChatList(
                conversation.targetId, conversation.conversationType
            )
        ) return false
        return if (conversation.conversationType == Conversation.ConversationType.SYSTEM) {
            conversation.targetId == "__system__"
        } else true
    }

    /**
     * 是否是非法的会话
     */
    private fun isInvalidImConversation(controlBean: ImConversationsBean): Boolean {
        // Discussions are always invalid. A group is invalid only when IMUtils flags its id, with
        // the SDK type picked from the "3" code.
        if (controlBean.conversationType == Conversation.ConversationType.DISCUSSION.value.toString()) {
            return true
        }
        val type =
            if ("3" == controlBean.conversationType) Conversation.ConversationType.GROUP else Conversation.ConversationType.PRIVATE
        return (controlBean.conversationType == Conversation.ConversationType.GROUP.value.toString()
                && IMUtils.isInvalidConversationForChatList(controlBean.conversationId, type))
    }

    /**
     * Keeps input order, and only conversations with a valid cached bean survive; a cache miss
     * drops the conversation. The returned beans are the cached objects, updated in place by
     * updateCacheImConversationBeanByRong.
     */
    internal fun buildChatListItem(list: List<Conversation>): List<ImConversationsBean> {
        return if (list.isEmpty()) {
            emptyList()
        } else list.map {
            val buildConversation: ImConversationsBean? = if (!isInvalidConversation(it)) {
                ConversationService.getIMConversationByCache(it.targetId)
                    ?.takeIf { imConversationsBean -> !isInvalidImConversation(imConversationsBean) }
                    ?.apply { updateCacheImConversationBeanByRong(this, it) }
            } else {
                null
            }
            buildConversation
        }.filterNotNull()
    }

    /**
     * 更新用户在线状态
     *
     * @param item List<ImConversationsBean>
     */
    internal fun updateUserOnline(
        item: List<ImConversationsBean>,
        callback: ((List<ImConversationsBean>) -> Unit)? = null
    ) {
        // Every conversationId is sent as user_ids, group ids included. Success and failure both
        // continue with the same list, so an online-status error never blocks the pipeline; the
        // response itself is not read here.
        JSONObject().apply {
            put("user_ids", JSONArray(item.map { it.conversationId }))
        }.also {
            UserOnlineStatusService.fetchAction(it, object : ResultResolver {
                override fun success(result: Any?) {
                    handleIMConversationResult(item, callback)
                }

                override fun fail(code: Int, msg: String?, tips: String?) {
                    handleIMConversationResult(item, callback)
                }
            })
        }
    }

    /**
     * 追加行为
     */
    private fun onAddOrReplaceConversation(imConversation: ImConversationsBean) {
        // Beans whose id is "__system__" never enter the display list through this path.
        if (imConversation.conversationId == "__system__") {// 过滤系统号会话ID
            MDLog.d(TAG, "onAddOrReplaceConversation: SYSTEM_BUSINESS_NEWS conversationId = ${imConversation.conversationId}")
            return
        }
        // 移除原本的会话, 再新增
        imConversationList.removeAll { it -> it.conversation.targetId == imConversation.conversation.targetId && it.conversation.conversationType == imConversation.conversation.conversationType }
        imConversationList.add(imConversation)
        // 刷新 UI
        notifyDataSetChanged()
    }

    override val context: Context
        get() = application

    /**
     * 下拉刷新
     */
    override fun refresh() {
        this.stateContext.enterRefreshState()
    }

    /**
     * 上拉加载
     */
    override fun loadMore() {
        this.stateContext.enterLoadMoreState()
    }

    /**
     * The smallest dbId in the raw list is the load-more cursor, and 0 when the list is empty.
     */
    override val loadMoreDbId: Int
        get() = this.conversationList.minOfOrNull {
            it.dbId
        } ?: 0

    /**
     * The oldest receivedTime in the raw list, and 0 when the list is empty.
     */
    override val loadMoreTimestamp: Long
        get() = this.conversationList.minOfOrNull {
            it.receivedTime
        } ?: 0L

    /**
     * Counts the display list, including any interaction or new-friend entries inserted by the
     * NORMAL stream.
     */
    override val displayConversationCount: Int
        get() = this.imConversationList.size

    override fun setHasNoMoreData(hasNoMoreData: Boolean) {
        this.noMoreData.postValue(hasNoMoreData)
    }

    override fun notifyDataSetChanged() {
        // Sorts in place and emits the same list instance, so subscribers hold a live reference
        // that later mutations change.
        imConversationList.sortWith(comparator)
        imConversationListSubject.onNext(imConversationList)
    }


    /**
     * Rebuilds both lists from the current raw list with needClear set. Because hasMore is false,
     * this also sets noMoreData to true.
     */
    override fun refreshConversationListData() {
        ConversationListHandlerUtils.runOnDataThread {
            addConversationListData(this.conversationList, false, true, 0)
        }
    }

    /**
     * Does nothing when no displayed bean matches. In NORMAL mode, a tagged bean clears the whole
     * stranger tag and removes every isTag bean. Otherwise the SDK conversation is removed, and
     * its messages are deleted without waiting for the result.
     */
    override fun deleteConversation(
        targetId: String,
        conversationType: Conversation.ConversationType
    ) {
        ConversationListHandlerUtils.runOnDataThread {
            val removeConversationBean =
                this.imConversationList.firstOrNull { it -> targetId == it.conversation.targetId && conversationType == it.conversation.conversationType }
            if (removeConversationBean != null) {
                if (this.conversationListType == ConversationListType.NORMAL && removeConversationBean.isTag) {
                    TagConversationService.clearConversationsByTag(
                        ChatTagsMode.STRANGER_TAG.tagId,
                        true,
                        {
                            ConversationListHandlerUtils.runOnDataThread {
                                imConversationList.removeAll { it.isTag }
                                notifyDataSetChanged()
                            }
                        },
                        {}
                    )
                } else {
                    ChatServiceManager.getInstance().removeConversation(
                        conversationType,
                        targetId,
                        object : IMClient.ResultCallback<Boolean>() {
                            override fun onError(errorCode: IMClient.ErrorCode?) {
                            }

                            override fun onSuccess(result: Boolean?) {
                                ConversationListHandlerUtils.runOnDataThread {
                                    // Removes by reference using the bean and conversation
                                    // captured before the call, even if the lists changed
                                    // meanwhile.
                                    imConversationList.remove(removeConversationBean)
                                    conversationList.remove(removeConversationBean.conversation)
                                    notifyDataSetChanged()
                                    if (imConversationList.isEmpty()) {
                                        deleteToEmpty.postValue(true)
                                    }
                                }
                            }
                        }
                    )
                    ChatServiceManager.getInstance().deleteMessages(
                        conversationType,
                        targetId,
                        object : IMClient.ResultCallback<Boolean>() {
                            override fun onError(errorCode: IMClient.ErrorCode?) {
                            }

                            override fun onSuccess(result: Boolean?) {
                            }
                        }
                    )
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The state manager is cleaned up first, and then the subject completes, which ends every
        // stream built from it.
        this.stateContext.onCleared()
        this.imConversationListSubject.onComplete()
    }

    /**
     * 获取陌生人会话,
     * 映射
     */
    private fun obStrangerConversationList(): Observable<List<ImConversationsBean>> {
        // Filtered on each emission of the subject; delivery moves to the data scheduler and, in
        // obAllConversationDataChange, then to the main thread.
        return this.imConversationListSubject.map {
            it.filter { conversation -> conversation.isTag }
        }.observeOn(ConversationListHandlerUtils.dataProcessScheduler)
    }

    /**
     * 获取普通会话
     */
    private fun obConversationListChange(): Observable<List<ImConversationsBean>> {
        // flatMap with just passes each emission through unchanged; only the scheduler switch is
        // added.
        return imConversationListSubject.flatMap { Observable.just(it) }
            .observeOn(ConversationListHandlerUtils.dataProcessScheduler)
    }

    /**
     * Reads up to 100 chat records from the last 30 days, drops ids containing "__system__", and
     * treats all the rest as PRIVATE. Every remaining id goes to the info query, bypassing the 60
     * s cache window, and needClear is false. Beans are then filtered, scored and ranked, and the
     * callback receives at most 20 of them.
     */
    fun loadChatListModelOrderByScore(callback: ((List<ImConversationsBean>) -> Unit)? = null) {
        val currentTime = System.currentTimeMillis()
        //一个月
        val startTime = currentTime - (30L * 24 * 60 * 60 * 1000)
        val endTime = currentTime
        val limit = 100

        chatDBHelper.queryChatListModelByTime(startTime, endTime, limit, MessageProcessorUtils.getFilterNameForChatInterActive(), object :
            ResultCallback<MutableList<ChatListModel>>() {
            override fun onSuccess(chatModelList: MutableList<ChatListModel>?) {
                chatModelList?.let {
                    val validChatModelList = chatModelList.filter { !it.chatWithId.contains("__system__") }
                    val originConversationList =
                        validChatModelList.map {
                            Conversation().apply {
                                targetId = it.chatWithId
                                conversationType = Conversation.ConversationType.PRIVATE
                                senderUserId = it.chatWithId
                            }
                        }

                    val filterResult = validChatModelList.map {
                        // 转换类型
                        ConversationsBean(
                            it.chatWithId, Conversation.ConversationType.PRIVATE.value,
                            it.chatWithId
                        )
                    }

                    // Keeps beans that are neither blocked nor blockedByOther and have status 100.
                    // The "FrequentChat" check is a substring test on the stored string for the
                    // current user.
                    loadChatListData(filterResult, originConversationList, false) { imConversationList ->
                        var validList: List<ImConversationsBean> =
                            imConversationList.filter { it ->
                                !(it.block == 1 || it.blockedByOther == 1) &&
                                        it.status == 100 && !SpUtil.with().getString("FrequentChat" + myInfo.userid, "").contains(it.conversationId)
                        }

                        // With fewer than 3 valid beans, the callback is never invoked.
                        if (validList.size < 3) {
                            return@loadChatListData
                        }

                        val imConversationsBeanList =
                            validList.map { item ->
                                val messageCount = chatModelList.firstOrNull { it.chatWithId == item.conversationId }?.countOneMonth ?: 0L
                                val lastSendTime = chatModelList.firstOrNull { it.chatWithId == item.conversationId }?.sendTime ?: 0L
                                // Whole days since the last send, via integer division; for
                                // example, 3.5 days gives 3, then 3.0.
                                val lastChatDays =
                                    ((System.currentTimeMillis() - lastSendTime) / (1000 * 60 * 60 * 24)).toDouble()
                                var lastOnlineTimestamp = item.userOnlineStatus?.timestamp

                                // An online user counts as seen now, so their last-online input to
                                // the score is the current time.
                                if (item.userOnlineStatus?.onlineStatus == 1) {
                                    lastOnlineTimestamp = System.currentTimeMillis()
                                }

                                val finalScore = ChatScoreCalculator.calculateChatScore(
                                    messageCount.toInt(),
                                    lastOnlineTimestamp,
                                    lastChatDays
                                )


                                LogUtils.d(
                                    "ConversationListViewModel",
                                    "loadChatListModelOrderByScore: ${item.conversationName} messageCount: $messageCount, lastChatDays: $lastChatDays, lastOnlineTimestamp: $lastOnlineTimestamp, finalScore: $finalScore"
                                )

                                Pair(item, finalScore)
                            }.sortedByDescending {
                                it.second
                            }.map {
                                it.first
                            }

                        // Beans are sorted by score with the highest first, and at most 20 are
                        // returned.
                        callback?.invoke(imConversationsBeanList.take(20))
                    }
                }
            }

            // A failed query only delegates to the superclass; the callback is never invoked.
            override fun onFail(errorMsg: String?, targetId: String?) {
                super.onFail(errorMsg, targetId)
            }

        })
    }
}
