/*
 * Holds a chat screen's conversation list in memory: raw IM Conversation objects in one list and
 * display beans built from them in another. Both lists are changed inside
 * ConversationListHandlerUtils' data-thread runner. Pages arrive through addConversationListData
 * and are mapped to request beans. They are then filled in from ConversationCache, after asking
 * the server for info when needed, and appended and counted so the state context can ask for more
 * until about ten visible rows exist. Most changes end in sortAndNotify, which sorts pinned beans
 * first and then newest first, and pushes the list into a BehaviorSubject.
 * obAllConversationDataChange turns that subject into UI rows on the main thread, adding a header
 * and a single tag entry for NORMAL lists, while STRANGER lists show only tag beans.
 */
package com.ralvifen.local.helper.conversationlist

import android.app.Application
import com.ralvifen.common.chat.ChatServiceManager
import com.ralvifen.common.chat.ChatTagsMode
import com.ralvifen.im.service.TagConversationService
import com.ralvifen.local.helper.conversationlist.status.ConversationStateManager
import com.ralvifen.local.helper.conversationlist.status.IConversationStateContext
import com.ralvifen.local.model.ConversationsBean
import com.ralvifen.local.model.ImConversationsBean
import com.ralvifen.local.model.MessageCenterTopNewBean
import com.elvaren.improxy.compat.imlib.RongIMClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import io.rong.imlib.model.Conversation
import unnamed.BaseViewModel
import unnamed.ChatTypeCheck
import unnamed.ConversationCache
import unnamed.ConversationListCallback
import unnamed.ConversationListItem
import unnamed.ConversationListViewModelFactory
import unnamed.ToastUtils

/**
 * 会话列表 ViewModel
 */
class ConversationListViewModel(
    application: Application,
    conversationListType: ConversationListType
) : BaseViewModel(application), ConversationListCallback {
    companion object {

        /**
         * Builds the factory from the same two arguments the constructor takes.
         */
        fun createViewModel(
            application: Application,
            conversationListType: ConversationListType
        ): ConversationListViewModelFactory = ConversationListViewModelFactory(
            application, conversationListType
        )
    }

    /**
     * Decides NORMAL versus STRANGER behaviour in deletion, visible counting and observation.
     */
    private val listType: ConversationListType = conversationListType

    /**
     * 当前会话列表
     */
    private val conversations: MutableList<Conversation> = mutableListOf()

    /**
     * IM 会话列表
     */
    private val imConversations: MutableList<ImConversationsBean> = mutableListOf()

    /**
     * 维护对象
     */
    private val stateContext: IConversationStateContext =
        ConversationStateManager(this, listType)

    /**
     * 会话列表数据订阅
     */
    private var imConversationListSubject: BehaviorSubject<List<ImConversationsBean>> =
        BehaviorSubject.create()

    /**
     * 会话列表元素比较器（排序策略）
     * 按照置顶与时间综合排序：
     * 1. 置顶会话始终排在最前
     * 2. 同为置顶或同为非置顶时，按时间倒序排列
     */
    private val comparator = Comparator<ImConversationsBean> { bean1, bean2 ->
        val top1 = bean1.conversation.isTop
        val top2 = bean2.conversation.isTop
        // A negative result puts bean1 first. For two unpinned beans with sentTime 200 and 100,
        // 100.compareTo(200) is -1, so the newer bean comes first; a pinned bean always comes
        // before an unpinned one.
        when {
            top1 && top2 -> bean2.conversation.sentTime.compareTo(bean1.conversation.sentTime)
            top1 && !top2 -> -1
            !top1 && top2 -> 1
            else -> bean2.conversation.sentTime.compareTo(bean1.conversation.sentTime)
        }
    }


    /**
     * 删除会话：若为普通列表且被删除会话为临时会话，则清理全部临时会话；否则按当前会话删除。
    */
    fun deleteConversation(
        targetId: String,
        conversationType: Conversation.ConversationType
    ) {
        // The lookup runs on the data thread because imConversations is changed there; if no bean
        // matches both the target and the type, nothing is removed, locally or remotely.
        ConversationListHandlerUtils.instance.runOnDataThread {
            val imConversationsBean =
                imConversations.firstOrNull { targetId == it.conversation.targetId && conversationType == it.conversation.conversationType }
            imConversationsBean?.also {
                // In the NORMAL list every tag bean is shown as one row, so deleting it clears the
                // whole stranger tag through the service and then drops every tag bean locally;
                // the STRANGER list deletes only the chosen conversation.
                if (listType == ConversationListType.NORMAL && it.isTag) {
                    TagConversationService.instance.clearConversationsByTag2(ChatTagsMode.STRANGER_TAG.tagId,
                        true, success ={
                            ConversationListHandlerUtils.instance.runOnDataThread {
                                //获取所有临时会话删除
                                val tagList = imConversations.filter { itBean ->
                                    itBean.isTag
                                }
                                // Local removal happens only in the success callback; the empty
                                // fail handler leaves both lists and the display unchanged.
                                imConversations.removeAll(tagList)
                                conversations.removeAll(tagList.map { it.conversation })
                                //重新排序
                                sortAndNotify()
                            }
                        }, fail = {})

                } else {
                    // Both lists are updated only in onSuccess, and that work is posted back to
                    // the data thread because the callback may arrive on another thread.
                    ChatServiceManager.getInstance()
                        .removeConversation(conversationType, targetId, object : RongIMClient.ResultCallback<Boolean>() {
                            override fun onSuccess(p0: Boolean) {
                                ConversationListHandlerUtils.instance.runOnDataThread {
                                    //本地会话列表
                                    imConversations.remove(imConversationsBean)
                                    conversations.remove(imConversationsBean.conversation)
                                    //重新排序
                                    sortAndNotify()
                                }
                            }

                            // On failure a toast shows the error message and the local lists keep
                            // the conversation.
                            override fun onError(e: RongIMClient.ErrorCode) {
                                ToastUtils.showToast(e.msg)
                            }
                        })
                    // Message deletion is started alongside the removal, not after it, and both of
                    // its outcomes are ignored.
                    ChatServiceManager.getInstance()
                        .deleteMessages(conversationType, targetId, object : RongIMClient.ResultCallback<Boolean>() {
                            override fun onSuccess(p0: Boolean) {}
                            override fun onError(e: RongIMClient.ErrorCode) {}
                        })
                }
            }
        }
    }

    /**
     * 将接口返回的IM会话列表 转换为服务端会话列表
     * 并且剔除被排除的群组以及会话隐藏列表中的会话
     */
    fun filterAndMapConversations(list: List<Conversation>): List<ConversationsBean> {
        // Drops GROUP conversations that ChatTypeCheck excludes and any target that
        // ConversationCache reports as hidden; the exclusion check applies only to GROUP, so
        // DISCUSSION conversations pass through this filter.
        val filteredList = list.filter {
            !(it.conversationType == Conversation.ConversationType.GROUP &&
                    ChatTypeCheck.instance.isGroupExcluded(
                        it.targetId,
                        it.conversationType
                    )) &&
                    !ConversationCache.instance.isHidden(it.targetId)
        }

        return filteredList.map {
            ConversationsBean(
                it.targetId, when (it.conversationType) {
                    // A visible DISCUSSION conversation therefore maps to code 3, the same code as
                    // a group, while SYSTEM maps to 6 and every other type maps to 1.
                    Conversation.ConversationType.GROUP,
                    Conversation.ConversationType.DISCUSSION -> 3

                    Conversation.ConversationType.SYSTEM -> 6
                    else -> 1
                }, it.senderUserId
            )
        }
    }

    /**
     * 合并会话列表与缓存列表，并将结果保存到缓存
     */
    fun mergeAndCacheBeans(
        list: List<ImConversationsBean>,
        function: ((List<ImConversationsBean>) -> Unit)? = null
    ) {
        // Keyed by conversationId, so a later bean with the same id replaces an earlier one before
        // the map is saved.
        val mergedMap = mutableMapOf<String, ImConversationsBean>()
        list.forEach {
            // Discussion beans are cached as they are, even though conversion later drops them
            // through isExcludedBean.
            if (it.conversationType == Conversation.ConversationType.DISCUSSION.value.toString()) {
                //讨论组不展示
                mergedMap[it.conversationId] = it
            } else {
                // When a quited bean has a cached counterpart, the incoming bean takes the cached
                // name, and the cached bean takes the incoming quited flag and avatars.
                if (it.quited == 1) {
                    //更新已退出状态
                    ConversationCache.instance.getBean(it.conversationId)?.apply {
                        //使用本地群组名称
                        it.conversationName = conversationName
                        this.quited = it.quited
                        this.avatars = it.avatars
                    }?.also { bean ->
                        mergedMap.put(it.conversationId, bean)?.also { updateSuccess ->
                            return@forEach
                        }
                    }
                }
                mergedMap[it.conversationId] = it
            }
        }
        //保存会话缓存
        if (mergedMap.isNotEmpty()) {
            // The cache is written only when at least one bean came in.
            ConversationCache.instance.saveBeans(mergedMap)
        }
        // The callback receives the original input list, not the merged map values.
        function?.invoke(
            list
        )
    }

    /**
     * 判断会话是否不受支持
     */
    private fun isUnsupportedConversation(conversation: Conversation): Boolean {
        // PRIVATE is always supported, GROUP only when not excluded, and SYSTEM unless its target
        // is "__system__"; every other type, DISCUSSION included, is unsupported and removed
        // during conversion.
        return when {
            // 单聊始终支持
            conversation.conversationType == Conversation.ConversationType.PRIVATE -> false
            (conversation.conversationType == Conversation.ConversationType.GROUP) && !ChatTypeCheck.instance.isGroupExcluded(
                conversation.targetId,
                conversation.conversationType
            )
            -> false
            // 目标不是 __system__ 的系统会话视为支持
            conversation.conversationType == Conversation.ConversationType.SYSTEM && conversation.targetId != "__system__" -> false
            // 其他情况
            else -> true
        }
    }

    /**
     * Compares the bean's string type code with the enum values rendered as strings, rejecting
     * every discussion and every excluded group.
     */
    private fun isExcludedBean(imConversationsBean: ImConversationsBean): Boolean {
        if (imConversationsBean.conversationType == Conversation.ConversationType.DISCUSSION.value.toString()) {
            return true
        }
        if (imConversationsBean.conversationType == Conversation.ConversationType.GROUP.value.toString() &&
            ChatTypeCheck.instance.isGroupExcluded(
                imConversationsBean.conversationId, if ("3" == imConversationsBean.conversationType) {
                    Conversation.ConversationType.GROUP
                } else {
                    Conversation.ConversationType.PRIVATE
                }
            )
        ) {
            return true
        }
        return false
    }

    /**
     * 加载会话列表数据
     *
     * @param noCacheConversations 需要向服务端请求信息的会话列表
     * @param list 本地会话列表
     * @param callback 转换完成后的回调函数
     */
    fun loadChatListData(
        noCacheConversations: List<ConversationsBean>,
        list: List<Conversation>,
        callback: ((List<ImConversationsBean>) -> Unit)?
    ) {
        // With nothing to request, the callback runs at once on the caller's thread, which is the
        // data thread when called from addConversationListData.
        if (noCacheConversations.isEmpty()) {
            //本地会话缓存无需更新
            val convertList = list.convertConversationList()
            callback?.invoke(convertList)
        } else {
            // Both outcomes are posted back to the data thread before the cache or the callback is
            // touched.
            ConversationListHandlerUtils.instance.queueConversationInfoRequest(
                noCacheConversations,
                { result ->
                    //获取会话信息
                    ConversationListHandlerUtils.instance.runOnDataThread {
                        // Fetched beans are merged into the cache first, so the conversion that
                        // follows can find them by target id.
                        result?.conversationList?.also {
                            //更新会话缓存
                            mergeAndCacheBeans(it)
                            val convertList = list.convertConversationList()
                            callback?.invoke(convertList)
                        } ?: run {
                            // A result without a list drops every conversation that needed server
                            // info. For targets A, B and C with only B requested, just A and C are
                            // converted.
                            callback?.invoke(
                                list.filter { conversation ->
                                    noCacheConversations.none { bean -> bean.conversation_id == conversation.targetId }
                                }.convertConversationList()
                            )
                        }
                    }
                },
                { errorMsg ->
                    //获取会话信息失败
                    ConversationListHandlerUtils.instance.runOnDataThread {
                        // On failure the error is shown, and the list is still converted from
                        // whatever the cache already holds.
                        ToastUtils.showToast(errorMsg)
                        val convertList = list.convertConversationList()
                        callback?.invoke(convertList)
                    }
                }
            )
        }
    }

    /**
     * 切换到加载更多状态
     */
    override fun onResume() {
        // Pairs with onPause, which switches the state context to refresh.
        stateContext.switchToLoadMoreState()
    }

    /**
     * 观察全部会话数据：普通列表附带头部数据，陌生人列表仅包含临时会话
     */
    fun obAllConversationDataChange(): Observable<List<ConversationListItem>> {
        return when (listType) {
            ConversationListType.NORMAL -> {
                // combineLatest emits only after both the list and the header subject have emitted
                // once, then again whenever either changes.
                Observable.combineLatest(
                    obConversationListChange(),
                    ConversationListHandlerUtils.instance.getMessageCenterTopSubject(),
                    BiFunction<List<ImConversationsBean>, MessageCenterTopNewBean, List<ConversationListItem>> { conversationList, headerBean ->
                        ArrayList<ConversationListItem>().apply {
                            // The header row always comes first, so the NORMAL list is never truly
                            // empty.
                            add(ConversationListItem.headerOf(headerBean))
                            if (conversationList.isEmpty()) {
                                add(ConversationListItem.emptyItem())
                            } else {
                                // distinctBy keeps the first item for each conversationId; items
                                // whose bean is null share a single null key, so only the first of
                                // them survives.
                                addAll(conversationList.map { ConversationListItem.of(it) }
                                    .distinctBy { item -> item.conversationBean?.conversationId })
                            }
                        }
                    }
                ).observeOn(AndroidSchedulers.mainThread())
            }
            // The STRANGER list has neither a header nor an empty placeholder row.
            ConversationListType.STRANGER -> {
                obStrangerConversationList()
                    .map { chatList ->
                        chatList.map {
                            ConversationListItem.of(it)
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
            }
        }
    }

    /**
     * 获取rxjava后台合并运行后的会话列表数据，可以被观察，实时拿到会话数据并显示
     */
    private fun obConversationListChange(): Observable<List<ImConversationsBean>> {
        // The subject carries the live imConversations list, so every emission reflects the list's
        // state at the moment it is read.
        return imConversationListSubject
            .flatMap {
                // The tag bean is looked up in imConversations itself, not in the emitted list.
                val firstTag = imConversations.firstOrNull { imBean -> imBean.isTag }
                when (firstTag) {
                    null -> {
                        Observable.just(it)
                    }

                    else -> {
                        // The stranger-tag unread counts are fetched before emitting; only the
                        // first tag bean is kept, so the NORMAL list shows a single tag row.
                        Observable.create<List<ImConversationsBean>> {
                            val emitter = {
                                //过滤掉重复的临时会话
                                it.onNext(imConversations.filter { chatListBean -> !(chatListBean.isTag && firstTag != chatListBean) })
                            }
                            // Null counts become 0; on failure the list is still emitted with the
                            // tag bean's previous counts.
                            TagConversationService.instance.getAllUnreadCountByStrangerTag(success = { unreadCount, unreadTagCount ->
                                firstTag.unreadTagMessageCount = unreadTagCount ?: 0
                                firstTag.allUnreadTagMessageCount = unreadCount ?: 0
                                emitter()
                            }, fail = {
                                emitter()
                            })
                        }
                    }
                }
            }
            .observeOn(ConversationListHandlerUtils.instance.dataProcessScheduler)
    }

    /**
     * 获取陌生人会话列表数据，可以被观察，实时拿到会话数据并显示
     */
    fun obStrangerConversationList(): Observable<List<ImConversationsBean>> {
        // Keeps only tag beans, so this list is made up solely of stranger conversations.
        return imConversationListSubject.map {
            it.filter { bean ->
                bean.isTag
            }
        }.observeOn(ConversationListHandlerUtils.instance.dataProcessScheduler)
    }



    /**
     * 替换会话数据，并重新排序
     * @param imConversation 需要替换的会话数据
     */
    fun onAddOrReplaceConversation(imConversation: ImConversationsBean) {
        // Removes any bean with the same target and type before adding, so a conversation appears
        // once, and then re-sorts and notifies.
        imConversations.removeAll { item ->
            item.conversation.targetId == imConversation.conversation.targetId
                    && item.conversation.conversationType == imConversation.conversation.conversationType
        }
        imConversations.add(imConversation)
        sortAndNotify()
    }

    /**
     * 切换到刷新状态
     */
    override fun onPause() {
        // Pairs with onResume, which switches the state context to load-more.
        stateContext.switchToRefreshState()
    }

    /**
     * 在数据线程中清空并重新加载当前会话列表
     */
    fun refreshConversationListData() {
        // Passes the conversations field itself with needClear set; this works only because
        // addConversationListData copies the input before clearing.
        ConversationListHandlerUtils.instance.runOnDataThread {
            addConversationListData(
                conversations,
                hasMore = false,
                needClear = true,
                incrementCount = 0
            )
        }
    }

    /**
     * 绑定会话元数据
     */
    private fun bindConversationToBean(
        bean: ImConversationsBean,
        conversation: Conversation
    ): Boolean {

        // 补全会话
        conversation.conversationTitle = bean.conversationName
        // 服务端会话标记为群组,但是本地会话中无法显示昵称的待补充列表
        var hasEmpty = false
        // For group beans the last sender's nickname is looked up; an empty name is left unset
        // unless the sender or target is "__system__". The returned flag is ignored by
        // convertConversationList.
        if (bean.conversationType == ImConversationsBean.ConversationType.GROUP.value) {
            val nickname =
                ChatTypeCheck.instance.getSenderNickname(bean.conversationId, conversation.senderUserId)
            if (nickname.isEmpty() && conversation.senderUserId != "__system__" && conversation.targetId != "__system__") {
                hasEmpty = true
            } else {
                bean.lastUserNickname = nickname
            }
        }
        // 通知状态值为 0 时标记为免打扰
        bean.muted =
            when (conversation.notificationStatus.value) {
                // For example, a notification status value of 0 sets muted to 1, and any other
                // value sets it to 0.
                0 -> {
                    1
                }

                else -> {
                    0
                }
            }

        //添加最后一次消息
        bean.conversation = conversation
        return hasEmpty
    }


    /**
     * Called by the state context with each page; incrementCount carries the visible rows already
     * counted in earlier pages of the same load.
     */
    override fun addConversationListData(
        list: List<Conversation>,
        hasMore: Boolean,
        needClear: Boolean,
        incrementCount: Int
    ) {
        ConversationListHandlerUtils.instance.runOnDataThread {
            // The snapshot is needed because the caller may pass the conversations list itself,
            // which the next step clears.
            val rawInput = list.toList()
            if (needClear) {
                conversations.clear()
                imConversations.clear()
            }
            conversations.addAll(rawInput)
            val serverChatList = filterAndMapConversations(rawInput)
            // Tags must be assigned before counting, because computeVisibleCount reads isTag.
            loadChatListData(serverChatList, rawInput) { convert ->
                convert.assignTags()
                // 统计新增会话中可见的数量
                val beforeAddCount = imConversations.computeVisibleCount(convert)
                imConversations.addAll(convert)
                // For example, incrementCount 4 plus 3 new visible rows gives 7, which is under
                // 10, so if there is more another page is requested from the oldest sentTime.
                val afterAddCount = incrementCount + beforeAddCount
                // 如果累计可见数量不足 10 条且还有更多，则继续加载
                if (afterAddCount < 10 && hasMore) {
                    stateContext.loadMore(getLatestSentTime(), afterAddCount)
                } else {
                    stateContext.switchToNormalState()
                }
            }
        }
    }

    /**
     * Counts every held bean, including tag beans hidden behind the single tag row.
     */
    override fun getCount(): Int = imConversations.size

    override fun sortAndNotify() {
        imConversations.sortWith(comparator)
        // The subject receives the live list, not a copy.
        imConversationListSubject.onNext(imConversations)
    }

    /**
     * Keeps conversations unique per target and type and sorted newest first, then updates the
     * bean list through onAddOrReplaceConversation.
     */
    override fun addOrReplaceConversation(imConversationsBean: ImConversationsBean) {
        val conversation = imConversationsBean.conversation
        conversations.removeAll { item ->
            item.targetId == conversation.targetId &&
                    item.conversationType == conversation.conversationType
        }
        conversations.add(conversation)
        if (conversations.size > 1) {
            conversations.sortByDescending { it.sentTime }
        }
        onAddOrReplaceConversation(imConversationsBean)
    }

    /**
     * Returns the oldest loaded sentTime, which is the paging cursor, or 0 when nothing is loaded.
     * For sentTimes 500, 300 and 900 it returns 300.
     */
    override fun getLatestSentTime(): Long {
        return conversations.map { it.sentTime }.minOrNull()
            ?: 0L
    }

    override fun onCleared() {
        super.onCleared()
        stateContext.release()
        // Completing the subject ends every stream built from it, including the combined NORMAL
        // stream.
        imConversationListSubject.onComplete()
    }

    /**
     * 更新会话最后消息内容
     */
    private fun List<Conversation>.convertConversationList(): List<ImConversationsBean> {
        // A conversation is dropped when its type is unsupported, it has no cached bean, or its
        // bean is excluded.
        if (isEmpty()) return emptyList()
        return mapNotNull {
            if (isUnsupportedConversation(it)) {
                return@mapNotNull null
            }
            // Beans are cached by target id, so the cached bean itself is filled in and returned,
            // not a copy.
            val chatBean = ConversationCache.instance.getBean(it.targetId)
            // 检查会话是否已隐藏或属于讨论组
            if (chatBean == null || isExcludedBean(chatBean)) {
                return@mapNotNull null
            }
            bindConversationToBean(chatBean, it)
            chatBean
        }
    }

    /**
     * Must run before the new beans are added, because the receiver's tag state decides whether
     * the single tag row is new.
     */
    private fun List<ImConversationsBean>.computeVisibleCount(newCoversations: List<ImConversationsBean>): Int {
        return when (listType) {
            ConversationListType.NORMAL -> {
                // Only non-tag beans get their own row in the NORMAL list. For example, with no
                // earlier tag beans and 5 new beans of which 2 are tags, the count is 3 + 1 = 4.
                val newConversationsVisibleCount = newCoversations.count { !it.isTag }
                when {
                    // 旧的已有虚拟临时会话
                    this.any { it.isTag } -> {
                        newConversationsVisibleCount
                    }
                    // 旧的还没有虚拟临时会话，但是新的有
                    newCoversations.any { it.isTag } -> {
                        newConversationsVisibleCount + 1
                    }
                    else -> {
                        newConversationsVisibleCount
                    }
                }
            }
            // In the STRANGER list every new bean is its own visible row.
            ConversationListType.STRANGER -> newCoversations.size
        }
    }

    /**
     * 根据会话目标标记临时会话
     */
    private fun List<ImConversationsBean>.assignTags() {
        // Each bean's isTag is reset from ChatTypeCheck by target id, overwriting any earlier
        // value.
        this.forEach { item ->
            item.isTag = ChatTypeCheck.instance.getTagFor(item.conversation.targetId)
        }
    }
}
