/*
 * Implements the chat storage interface on WCDB, covering several tables. Messages live in
 * one-to-one and group tables named per conversation by ChatKeyUtil.getDbName. The others are the
 * conversation list (chatlistmodel), the group id mapping (groupidinfo), offline page records and
 * their requests, and message version records. Most operations come in two forms: a direct one
 * that runs on the caller's thread, and a callback one that posts work to the
 * "im_thread_pool_name" pool and reports through ResultCallback. Rows read from the database are
 * decoded in place by parseChatDBModel or parseChatListModel before they are returned. Message
 * deletions hide or remove rows, may notify through IMMsgSender, and then
 * queryRecentModelThenUpdateChatList rebuilds the conversation list entry from the last visible
 * message. All methods share one DBHelper and its in-memory gidMap of groupId to gid.
 */
package com.md.im.logic.store

import android.content.Context
import android.text.TextUtils
import com.google.protobuf.ByteString
import com.md.gson.json.GsonUtils
import com.md.im.MDLog
import com.md.im.eh.proto.ObtetoImExt
import com.md.im.logic.message.IMMsgSender
import com.md.im.logic.message.MessageParser
import com.md.im.logic.message.model.BaseChatModel
import com.md.im.logic.message.model.DBMsgVersionModel
import com.md.im.logic.message.model.DBOfflinePageInfo
import com.md.im.logic.message.model.DBOfflinePageInfoRequest
import com.md.im.logic.message.model.MsgVersionModel
import com.md.im.logic.message.model.OfflinePageInfo
import com.md.im.logic.message.model.OfflinePageInfoRequest
import com.md.im.logic.message.model.db.ChatListModel
import com.md.im.logic.message.model.db.DBChatListModel
import com.md.im.logic.message.model.db.DBGroupIdInfo
import com.md.im.logic.message.model.db.GroupIdInfo
import com.md.im.logic.message.model.db.chatmodels.ChatDBModel
import com.md.im.logic.message.model.db.chatmodels.DBChatDBModel
import com.md.im.logic.message.model.db.groupchat.DBGroupChatDBModel
import com.md.im.logic.message.model.db.groupchat.GroupChatDBModel
import com.md.im.logic.message.model.wrapper.IMMessageWrapper
import com.md.im.logic.process.IMMsgProcessorUtils
import com.md.im.transport.protocol.MdImBody
import com.md.thread.utils.scheduler.WorkTaskExecutor
import com.tencent.wcdb.chaincall.Select
import com.tencent.wcdb.winq.Expression
import com.tencent.wcdb.winq.Order
import keys.ChatKeyUtil

/**
 * The context passed in is used for DBHelper.provider.getInstance and
 * ChatMessageSaver.getInstance. Writes made directly in this class use wcdbHelper.context instead,
 * and they are skipped without any error when that context is null. Throughout the class, chatType
 * 0 selects the one-to-one message table (ChatDBModel) and chatType 1 selects the group table
 * (GroupChatDBModel).
 */
class ChatWcdbImpl(var context: Context) : IChatDBInterface {
    /**
     * The single helper behind almost every read and write. Its gidMap is read and filled here as
     * well, so this class and DBHelper share that cache.
     */
    val wcdbHelper: DBHelper = DBHelper.provider.getInstance(context)
    /**
     * Tag for this class's own MDLog calls. Many methods log under "MDIM.DBHelper" instead, so
     * search both tags when tracing a failure.
     */
    val logTag = "MDIM.ChatWCDBImpl"
    /**
     * One parser reused by parseChatListModel and parseChatDBModel to turn stored body bytes into
     * message objects, given the row's mType, mFormat, sid and chatWithId.
     */
    val messageParser = MessageParser()

    /**
     * Background form of clearBadge. Any exception becomes onFail, with the message (or an empty
     * string) and chatWithId as the second argument.
     */
    override fun clearBadge(
        chatWithId: String,
        chatType: Int,
        callback: ResultCallback<Boolean>,
    ) {
        WorkTaskExecutor.get("im_thread_pool_name")
            .executeOnBackgroundThread {
                try {
                    // Resolves to the two-argument overload, which clears the count through
                    // wcdbHelper and logs the pair.
                    clearBadge(chatWithId, chatType)
                    callback.onSuccess(true)
                } catch (e: Exception) {
                    callback.onFail(e.message ?: "", chatWithId)
                }
            }
    }

    /**
     * Deletes a whole conversation's messages in a fixed order: notify first, mark every message
     * deleted, then rebuild the list entry. An exception at any step skips the later steps and
     * reports onFail.
     */
    override fun deleteChatDBModels(
        chatWithId: String,
        chatType: Int,
        callback: ResultCallback<Boolean>,
    ) {
        WorkTaskExecutor.get("im_thread_pool_name")
            .executeOnBackgroundThread {
                try {
                    // The null message list means the notification covers the whole conversation
                    // rather than named messages. The false flag here contrasts with true in
                    // deleteChatListModel.
                    IMMsgSender.sendMessageDeleteMsg(chatWithId, false, chatType, null)
                    wcdbHelper.markChatDeleted(chatWithId, chatType)
                    // Must run after marking, so that the list entry shows the last message still
                    // visible, or is reset when none is left.
                    queryRecentModelThenUpdateChatList(chatWithId, chatType)
                    callback.onSuccess(true)
                } catch (e: Exception) {
                    callback.onFail(e.message ?: "", chatWithId)
                }
            }
    }

    /**
     * Marks the conversation deleted without touching the conversation list. There is no try here,
     * so exceptions reach the caller.
     */
    override fun deleteChatDbModelsWithoutUpdateChatList(chatWithId: String, chatType: Int) {
        wcdbHelper.markChatDeleted(chatWithId, chatType)
    }

    /**
     * Removes the conversation from the list and hides its messages. The notification is sent with
     * true as the second argument, whereas message-only deletions pass false.
     */
    override fun deleteChatListModel(
        chatWithId: String,
        chatType: Int,
        callback: ResultCallback<Boolean>?,
    ) {
        WorkTaskExecutor.get("im_thread_pool_name")
            .executeOnBackgroundThread {
                IMMsgSender.sendMessageDeleteMsg(chatWithId, true, chatType, null)
                try {
                    // When wcdbHelper.context is null, neither the row delete nor the mark runs,
                    // yet the success log and onSuccess below still follow.
                    wcdbHelper.context?.let { dbContext ->
                        ChatKeyUtil.getInstance(dbContext)?.getDatabase()?.deleteObjects(
                            "chatlistmodel",
                            DBChatListModel.chatWithId.eq(chatWithId)
                                .and(DBChatListModel.chatType.eq(chatType))
                        )
                        // Marking after removing the row means queryRecentModelThenUpdateChatList
                        // is not called here, so no list row is recreated for this conversation.
                        wcdbHelper.markChatDeleted(chatWithId, chatType)
                    }
                    MDLog.e(
                        "MDIM.DBHelper",
                        "deleteChatListModel success chatWithId : $chatWithId chatType : $chatType"
                    )
                    callback?.onSuccess(true)
                } catch (e: Exception) {
                    callback?.onFail(e.message, chatWithId)
                    MDLog.e(
                        "MDIM.DBHelper",
                        "deleteChatListModel error : $e chatWithId : $chatWithId chatType : $chatType"
                    )
                }
            }
    }

    override fun deleteOfflinePageRequest(request: OfflinePageInfoRequest) {
        wcdbHelper.deleteOfflinePageRequest(request)
    }

    /**
     * Background form of getBadge(), which sums the badge of conversations whose mute value is 0.
     */
    override fun getBadge(callback: ResultCallback<Int>) {
        WorkTaskExecutor.get("im_thread_pool_name")
            .executeOnBackgroundThread {
                try {
                    callback.onSuccess(getBadge())
                } catch (e: Exception) {
                    callback.onFail(e.message ?: "", "")
                }
            }
    }

    override fun getFirstUnReadMessage(chatWithId: String, chatType: Int): BaseChatModel? {
        return wcdbHelper.getFirstUnReadMessage(chatWithId, chatType)
    }

    override fun getGidByGroupId(groupId: String, callback: ResultCallback<String?>) {
        wcdbHelper.asyncGetGidByGroupId(groupId, callback)
    }

    override fun getGroupIdByGid(gid: String, callback: ResultCallback<String?>) {
        wcdbHelper.findGroupIdByGid(gid, callback)
    }

    /**
     * Convenience form of the full history query. Passing -1 as messageVisibility makes it exclude
     * only visibility 2 instead of matching one value, and the single name is wrapped in a list.
     * It runs on the caller's thread, and the callback fires before it returns.
     */
    override fun getHistoryMessage(
        chatWithId: String,
        chatType: Int,
        afterOrBefore: Long,
        messageName: String,
        isBefore: Boolean,
        pageCount: Int,
        callback: ResultCallback<MutableList<BaseChatModel>>,
    ) {
        getHistoryMessage(
            chatWithId,
            chatType,
            -1,
            afterOrBefore,
            arrayListOf(messageName),
            isBefore,
            pageCount,
            callback
        )
    }

    /**
     * Caches each groupId→gid pair in memory and then writes the whole list with insert-or-replace
     * on the group id table.
     */
    override fun insertGroupIdInfos(
        groupIdInfo: List<GroupIdInfo>,
        callback: ResultCallback<Boolean>?,
    ) {
        WorkTaskExecutor.get("im_thread_pool_name")
            .executeOnBackgroundThread {
                try {
                    // Existing cache entries are kept. If gidMap already holds A→g1 and an info
                    // carries A→g2, the map keeps g1 while the table row becomes g2.
                    for (info in groupIdInfo) {
                        if (!wcdbHelper.gidMap.contains(info.groupId)) {
                            wcdbHelper.gidMap[info.groupId] = info.gid
                        }
                    }
                    // With a null context, nothing is written and neither callback method is
                    // called. Only an exception leads to onFail.
                    wcdbHelper.context?.let { dbContext ->
                        ChatKeyUtil.getInstance(dbContext)?.getDatabase()?.insertOrReplaceObjects(
                            groupIdInfo,
                            DBGroupIdInfo.allFields(),
                            "groupidinfo"
                        )
                        callback?.onSuccess(true)
                    }
                } catch (e: Exception) {
                    callback?.onFail(e.message, "")
                    MDLog.e(
                        "MDIM.DBHelper",
                        "insertGroupIdInfos error : $e groupIdInfo : $groupIdInfo"
                    )
                }
            }
    }

    override fun quertyChatListModel(
        chatWithId: String,
        chatType: Int,
    ): ChatListModel? {
        return wcdbHelper.queryChatListModel(chatWithId, chatType)
    }

    /**
     * Looks up one message by msgid, choosing the table by chatType: 0 is one-to-one and 1 is
     * group. Any other chatType returns null. Rows with visibility 2, the value
     * deleteChatDBModels(list) writes to hide messages, are never returned.
     */
    override fun queryChatDBModel(baseChatModel: BaseChatModel): BaseChatModel? {
        var queryModel: BaseChatModel? = null
        if (baseChatModel.chatType == 0) {
            queryModel = wcdbHelper.chatDbSelectFull(baseChatModel.chatWithId)?.where(
                DBChatDBModel.msgid.eq(baseChatModel.msgid)
                    .and(DBChatDBModel.msgVisibility.notEq(2))
            )?.firstObject()
            // parseChatDBModel fills fields on the same object, so the returned queryModel already
            // carries the decoded message.
            queryModel?.let { parseChatDBModel(it) }
        } else if (baseChatModel.chatType == 1) {
            queryModel =
                wcdbHelper.groupChatSelectFull(baseChatModel.chatWithId)?.where(
                    DBGroupChatDBModel.msgid.eq(baseChatModel.msgid)
                        .and(DBGroupChatDBModel.msgVisibility.notEq(2))
                )?.firstObject()
            queryModel?.let { parseChatDBModel(it) }
        }
        return queryModel
    }

    /**
     * Shortcut to the full query with an empty sId, which applies no sender filter, and
     * afterOrBefore 0, which applies no time bound.
     */
    override fun queryChatDBModels(
        chatWithId: String,
        messageVisibility: Int,
        limit: Long,
        chatType: Int,
        messageNames: MutableList<String>
    ): MutableList<BaseChatModel>? {
        return queryChatDBModels(
            chatWithId,
            messageVisibility,
            "",
            limit,
            0,
            chatType,
            messageNames
        )
    }

    /**
     * Returns every conversation list row, newest receiveTime first, each decoded by
     * parseChatListModel. Any failure is logged and yields an empty list, never null.
     */
    override fun queryChatListModels(): MutableList<ChatListModel> {
        try {
            val chatListModels =
                wcdbHelper.chatListSelect()?.orderBy(DBChatListModel.receiveTime.order(Order.Desc))?.allObjects()
            chatListModels?.forEach {
                parseChatListModel(it)
            }
            MDLog.d(logTag, "dbList size = " + chatListModels?.size)
            return chatListModels ?: mutableListOf()
        } catch (e: Exception) {
            MDLog.d(logTag, e.message ?: "")
        }
        return mutableListOf()
    }

    override fun queryGroupIdInfoByConversationId(conversationId: String): GroupIdInfo? {
        return wcdbHelper.queryGroupIdInfoByConversationId(conversationId)
    }

    override fun queryGroupIdInfoByGId(gid: String): GroupIdInfo? {
        return wcdbHelper.queryGroupIdInfoByGid(gid)
    }

    override fun queryGroupIdInfoByGroupId(groupId: String): GroupIdInfo? {
        return wcdbHelper.queryGroupIdInfoByGroupId(groupId)
    }

    override fun saveDraft(chatWithId: String, chatType: Int, draft: String) {
        wcdbHelper.saveDraft(chatWithId, chatType, draft)
    }

    override fun updateChatDBModel(chatDBModel: BaseChatModel) {
        wcdbHelper.updateChatModel(chatDBModel)
    }

    /**
     * 清除未读数
     */
    override fun clearBadge(chatWithId: String, chatType: Int) {
        wcdbHelper.clearBadge(chatWithId, chatType)
        MDLog.i(logTag, "clearBadge chatWithId = $chatWithId chatType = $chatType")
    }

    /**
     * 删除指定消息数据
     */
    override fun deleteChatDBModels(
        ids: MutableList<Int>,
        conversationType: Int,
        chatWithId: String,
        callback: ResultCallback<Boolean>,
    ) {
        WorkTaskExecutor.get("im_thread_pool_name")
            .executeOnBackgroundThread {
                try {
                    val msgList = wcdbHelper.deleteChatDBModelsByIds(ids, conversationType, chatWithId)
                    IMMsgSender.sendMessageDeleteMsg(
                        chatWithId,
                        false,
                        conversationType,
                        msgList
                    )
                    queryRecentModelThenUpdateChatList(chatWithId, conversationType)
                    callback.onSuccess(true)
                } catch (e: Exception) {
                    callback.onFail(e.message ?: "", chatWithId)
                }
            }
    }

    override fun deleteChatDbModelsWithoutUpdateChatList(
        chatWithId: String,
        chatType: Int,
        callback: ResultCallback<Boolean>?,
    ) {
        WorkTaskExecutor.get("im_thread_pool_name")
            .executeOnBackgroundThread {
                try {
                    wcdbHelper.markChatDeleted(chatWithId, chatType)
                    callback?.onSuccess(true)
                } catch (e: Exception) {
                    callback?.onFail(e.message ?: "", chatWithId)
                }
            }
    }

    /**
     * 删除ChatList数据
     */
    override fun deleteChatListModel(chatListModel: ChatListModel) {
        wcdbHelper.deleteChatListModel(chatListModel)
    }

    /**
     * 删除OfflinePageInfo数据
     */
    override fun deleteOfflinePageRequest(msgId: String) {
        wcdbHelper.deleteOfflinePageRequest(msgId)
    }

    override fun getBadge(
        chatWithId: String,
        chatType: Int,
        callback: ResultCallback<Int>?,
    ) {
        WorkTaskExecutor.get("im_thread_pool_name")
            .executeOnBackgroundThread {
                try {
                    var queryBadge = if (chatType == 0) querySingleChatBadge(chatWithId) else queryGroupChatBadge(chatWithId)
                    callback?.onSuccess(queryBadge)
                } catch (e: Exception) {
                    callback?.onFail(e.message ?: "", chatWithId)
                }
            }
    }

    /**
     * 获取第一条未读消息
     */
    override fun getFirstUnReadMessage(
        chatWithId: String,
        chatType: Int,
        callback: ResultCallback<BaseChatModel>?,
    ) {
        wcdbHelper.queryChatModelAsync(chatWithId, chatType, callback)
    }

    /**
     * Checks the in-memory gidMap first and falls back to the group id table. A value found in the
     * table is returned but not put into gidMap.
     */
    override fun getGidByGroupId(groupId: String): String? {
        val gid = wcdbHelper.gidMap[groupId]
        if (gid == null) {
            val groupIdInfo = wcdbHelper.queryGroupIdInfoByGroupId(groupId)
            return groupIdInfo?.gid
        }
        return gid
    }

    /**
     * Reverse lookup: scans gidMap entries in order and takes the key of the first entry whose
     * value equals gid. The scan is linear in the cache size.
     */
    override fun getGroupIdByGid(gid: String): String? {
        try {
            val groupId =
                wcdbHelper.gidMap.asIterable().find { it.value == gid }?.key
            if (groupId != null) {
                return groupId
            }
        } catch (e: Exception) {
            // An exception during the scan is only logged, and the lookup continues with the
            // table.
            MDLog.e("MDIM.DBHelper", "getGroupIdByGid error : $e gid : $gid")
        }
        val groupIdInfo = wcdbHelper.queryGroupIdInfoByGid(gid)
        return groupIdInfo?.groupId
    }

    /**
     * 获取聊天记录
     */
    override fun getHistoryMessage(
        chatWithId: String,
        chatType: Int,
        messageVisibility: Int,
        afterOrBefore: Long,
        messageNames: MutableList<String>,
        isBefore: Boolean,
        pageCount: Int,
        callback: ResultCallback<MutableList<BaseChatModel>>
    ) {
        val result = mutableListOf<BaseChatModel>()
        try {
            if (chatType == 0) {
                result.addAll(
                    wcdbHelper.chatDbSelectFull(chatWithId)?.where(
                        DBChatDBModel.chatWithId.eq(chatWithId)
                            .and(DBChatDBModel.messageName.`in`(messageNames))
                            .and(if (messageVisibility >= 0) DBChatDBModel.msgVisibility.eq(messageVisibility) else DBChatDBModel.msgVisibility.notEq(2))
                            .let {
                                // A point of 0 or less adds no time condition. With isBefore true
                                // the page is then simply the latest pageCount messages.
                                if (afterOrBefore > 0) {
                                    if (isBefore) {
                                        it.and(DBChatDBModel.receiveTime.lt(afterOrBefore))
                                    } else {
                                        it.and(DBChatDBModel.receiveTime.gt(afterOrBefore))
                                    }
                                } else {
                                    it
                                }
                            }
                    )
                        ?.orderBy(DBChatDBModel.receiveTime.order(if (isBefore) Order.Desc else Order.Asc))
                        ?.limit(pageCount)
                        ?.allObjects() ?: mutableListOf()
                )
            } else {
                result.addAll(
                    wcdbHelper.groupChatSelectFull(chatWithId)?.where(
                        DBGroupChatDBModel.gid.eq(chatWithId)
                            .and(DBGroupChatDBModel.messageName.`in`(messageNames))
                            .and(if (messageVisibility >= 0) DBGroupChatDBModel.msgVisibility.eq(messageVisibility) else DBGroupChatDBModel.msgVisibility.notEq(2))
                            .let {
                                if (afterOrBefore > 0) {
                                    if (isBefore) {
                                        it.and(DBGroupChatDBModel.receiveTime.lt(afterOrBefore))
                                    } else {
                                        it.and(DBGroupChatDBModel.receiveTime.gt(afterOrBefore))
                                    }
                                } else {
                                    it
                                }
                            }
                    )
                        ?.orderBy(DBGroupChatDBModel.receiveTime.order(if (isBefore) Order.Desc else Order.Asc))
                        ?.limit(pageCount)?.allObjects()
                        ?: mutableListOf()
                )
            }
            // Decoding happens on the whole result before the callback, so callers get ready
            // message objects.
            result.forEach {
                parseChatDBModel(it)
            }
            // The callback runs on the caller's thread, and onFail below carries chatWithId.
            callback.onSuccess(result)
        } catch (e: Exception) {
            MDLog.e("MDIM.DBHelper", "getHistoryMessage error ${e.message}")
            callback.onFail(e.message ?: "", chatWithId)
        }
    }

    /**
     * 插入GroupIdInfo数据
     */
    override fun insertGroupIdInfos(groupIdInfo: List<GroupIdInfo>) {
        wcdbHelper.insertGroupIdInfos(groupIdInfo)
    }

    /**
     * 查询ChatListModel数据
     */
    override fun quertyChatListModel(
        chatWithId: String,
        chatType: Int,
        callback: ResultCallback<ChatListModel>?,
    ) {
        WorkTaskExecutor.get("im_thread_pool_name")
            .executeOnBackgroundThread {
                try {
                    val chatListModel: ChatListModel? = wcdbHelper.queryChatListModel(chatWithId, chatType)
                    if (chatListModel != null) {
                        callback?.onSuccess(chatListModel)
                    } else {
                        callback?.onFail("chatListModel is null", chatWithId)
                    }
                } catch (e: Exception) {
                    callback?.onFail(e.message ?: "", chatWithId)
                }
            }
    }

    /**
     * 根据msgId查询指定的聊天消息
     */
    override fun queryChatDBModel(
        chatWithId: String,
        chatType: Int,
        msgId: String,
        callback: ResultCallback<BaseChatModel>?,
    ) {
        WorkTaskExecutor.get("im_thread_pool_name")
            .executeOnBackgroundThread {
                callback?.let {
                    try {
                        it.onSuccess(
                            queryChatDBModel(chatWithId, chatType, msgId)
                        )
                    } catch (e: Exception) {
                        it.onFail(e.message ?: "", chatWithId)
                    }
                }
            }
    }

    /**
     * 根据msgId查询指定的聊天消息
     */
    override fun queryChatDBModel(
        chatWithId: String,
        chatType: Int,
        msgId: String,
    ): BaseChatModel? {
        val queryModel =
            wcdbHelper.queryChatDbByMsgId(chatWithId, chatType, msgId)
        queryModel?.let {
            parseChatDBModel(it)
        }
        return queryModel
    }

    override fun queryChatDBModel(
        chatWithId: String,
        chatType: Int,
        msgId: String,
        msgVisibility: List<Int>,
    ): BaseChatModel? {
        val queryModel =
            wcdbHelper.queryRecentChatDBModelByVisibility(chatWithId, chatType, msgId, msgVisibility)
        queryModel?.let {
            parseChatDBModel(it)
        }
        return queryModel
    }

    /**
     * 根据条件查询指定的聊天消息
     */
    override fun queryChatDBModels(
        chatWithId: String,
        messageVisibility: Int,
        sId: String?,
        limit: Long,
        afterOrBefore: Long,
        chatType: Int,
        messageNames: MutableList<String>
    ): MutableList<BaseChatModel>? {
        val chatDBModelList: MutableList<BaseChatModel> =
            mutableListOf<BaseChatModel>()
        try {
            // Any chatType other than 0 goes to the group table, unlike
            // queryChatDBModel(baseChatModel), which only accepts 1.
            if (chatType != 0) {
                chatDBModelList.addAll(
                    wcdbHelper.groupChatSelectFull(chatWithId)?.where(
                        DBGroupChatDBModel.gid.eq(chatWithId)
                            .let {
                                if (messageVisibility >= 0) it.and(
                                    DBChatDBModel.msgVisibility.eq(
                                        messageVisibility
                                    )
                                ) else it
                            }
                            .let {
                                if (messageNames.isNotEmpty()) it.and(
                                    DBChatDBModel.messageName.`in`(
                                        messageNames
                                    )
                                ) else it
                            }
                            .let {
                                if (afterOrBefore > 0) it.and(
                                    DBChatDBModel.receiveTime.lt(
                                        afterOrBefore
                                    )
                                ) else it
                            }
                            .let {
                                if (!TextUtils.isEmpty(sId)) it.and(
                                    DBChatDBModel.sid.eq(
                                        sId
                                    )
                                ) else it
                            }
                    )
                        ?.let {
                            // A limit of 0 or less returns every matching row.
                            if (limit > 0) {
                                it.limit(limit)
                            } else {
                                it
                            }
                        }?.allObjects() ?: mutableListOf()
                )
            } else {
                chatDBModelList.addAll(
                    wcdbHelper.chatDbSelectFull(chatWithId)?.where(
                        DBChatDBModel.chatWithId.eq(chatWithId)
                            .let {
                                if (messageVisibility >= 0) it.and(
                                    DBChatDBModel.msgVisibility.eq(messageVisibility)
                                ) else it
                            }
                            .let {
                                if (messageNames.isNotEmpty()) it.and(
                                    DBChatDBModel.messageName.`in`(
                                        messageNames
                                    )
                                ) else it
                            }
                            .let { if (!TextUtils.isEmpty(sId)) it.and(DBChatDBModel.sid.eq(sId)) else it }
                            .let {
                                if (afterOrBefore > 0) it.and(
                                    DBChatDBModel.receiveTime.lt(
                                        afterOrBefore
                                    )
                                ) else it
                            }
                    )
                        ?.let {
                            if (limit > 0) {
                                it.limit(limit)
                            } else {
                                it
                            }
                        }?.allObjects() ?: mutableListOf()
                )
            }
            chatDBModelList.forEach {
                parseChatDBModel(it)
            }
        } catch (e: Exception) {
            MDLog.e(logTag, "queryChatDBModels error ${e.message}")
        }
        return chatDBModelList
    }

    /**
     * Filters on the conversationType column, not chatType, then orders by newest receiveTime.
     * Errors print a stack trace and return an empty list.
     */
    override fun queryChatListModels(chatType: Int): MutableList<ChatListModel> {
        try {
            val chatListModels = wcdbHelper.chatListSelect()
                ?.where(DBChatListModel.conversationType.eq(chatType))
                ?.orderBy(DBChatListModel.receiveTime.order(Order.Desc))
                ?.allObjects()
            chatListModels?.forEach {
                parseChatListModel(it)
            }
            return chatListModels ?: mutableListOf()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mutableListOf()
    }

    /**
     * 分页查询会话列表
     */
    override fun queryChatListModels(
        limit: Long,
        tag: String?,
        lastReceiveTime: Long,
        lastId: Int,
        conversationTypes: Array<Int>?,
    ): MutableList<ChatListModel> {
        try {
            var select: Select<ChatListModel>? = wcdbHelper.chatListSelect()?.orderBy(
                DBChatListModel.receiveTime.order(Order.Desc),
                DBChatListModel.id.order(Order.Desc)
            )
            // An empty or null conversationTypes array means no type filter, so the expression
            // starts as null.
            var expression: Expression? =
                if (conversationTypes != null && conversationTypes.isNotEmpty()) {
                    DBChatListModel.conversationType.`in`(conversationTypes)
                } else {
                    null
                }
            // 翻页：早于 lastReceiveTime，或同一时间且 id 更小
            if (lastReceiveTime > 0) {
                // The or-branch is joined to everything built so far, so the condition reads
                // (earlier filters and time before last) or (same time and smaller id). For
                // example, if the last page ended at time 500 and id 7, the next page holds rows
                // with time < 500, or time 500 and id < 7.
                expression = expression?.and(DBChatListModel.receiveTime.lt(lastReceiveTime))
                    ?: DBChatListModel.receiveTime.lt(lastReceiveTime)
                if (lastId > 0) {
                    expression = expression.or(
                        DBChatListModel.id.lt(lastId).and(DBChatListModel.receiveTime.eq(lastReceiveTime))
                    )
                }
            }
            // A non-empty tag is a substring match against the stored JSON text of tagId. A null
            // tag adds no tag filter at all.
            if (!TextUtils.isEmpty(tag)) {
                expression = expression?.and(DBChatListModel.tagId.like("%$tag%"))
                    ?: DBChatListModel.tagId.like("%$tag%")
            } else if (tag != null) {
                // 空标签：查询未设置标签的会话
                expression = expression?.and(DBChatListModel.tagId.isNull.or(DBChatListModel.tagId.eq("[]")))
                    ?: DBChatListModel.tagId.isNull.or(DBChatListModel.tagId.eq("[]"))
            }
            // Without any filter, the select keeps its ordering and reads the whole table.
            if (expression != null) {
                select = select?.where(expression)
            }
            // A limit of 0 or less returns every matching row, which clearConversationsByTag
            // relies on.
            if (limit > 0) {
                select = select?.limit(limit)
            }
            val chatListModels = select?.allObjects()
            chatListModels?.forEach {
                parseChatListModel(it)
                // Rows with both gid and extendGid set also refresh the group id cache, with gid
                // as the gid and extendGid as the groupId.
                if (!TextUtils.isEmpty(it.gid) && !TextUtils.isEmpty(it.extendGid)) {
                    insertGroupWithGid(it.gid, it.extendGid, null)
                }
            }
            return chatListModels ?: mutableListOf()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mutableListOf()
    }

    /**
     * 通过会话查询群聊信息
     */
    override fun queryGroupIdInfoByConversationId(
        conversationId: String,
        callBack: ResultCallback<GroupIdInfo>,
    ) {
        WorkTaskExecutor.get("im_thread_pool_name")
            .executeOnBackgroundThread {
                wcdbHelper.queryGroupIdInfoByConversationIdAsync(conversationId, callBack)
            }
    }

    /**
     * 根据gid查询群聊信息
     */
    override fun queryGroupIdInfoByGId(gid: String, callBack: ResultCallback<GroupIdInfo>) {
        WorkTaskExecutor.get("im_thread_pool_name")
            .executeOnBackgroundThread {
                wcdbHelper.asyncGetGroupIdInfoByGid(gid, callBack)
            }
    }

    override fun queryGroupIdInfoByGroupId(groupId: String, callBack: ResultCallback<GroupIdInfo>) {
        WorkTaskExecutor.get("im_thread_pool_name")
            .executeOnBackgroundThread {
                wcdbHelper.asyncGetGroupIdInfoByGroupId(groupId, callBack)
            }
    }

    /**
     * 存草稿
     */
    override fun saveDraft(
        chatWithId: String,
        draft: String,
        chatType: Int,
        callback: ResultCallback<Boolean>?,
    ) {
        wcdbHelper.saveDraftAsync(chatWithId, chatType, draft, callback)
    }

    /**
     * 更新ChatDBModel数据
     */
    override fun updateChatDBModel(
        chatDBModel: BaseChatModel,
        callback: ResultCallback<Boolean>?,
    ) {
        WorkTaskExecutor.get("im_thread_pool_name")
            .executeOnBackgroundThread {
                try {
                    when (chatDBModel) {
                        is ChatDBModel -> {
                            wcdbHelper.context?.let { dbContext ->
                                ChatKeyUtil.getInstance(dbContext)?.getDatabase()?.updateObject(
                                    chatDBModel,
                                    DBChatDBModel.allFields(),
                                    ChatKeyUtil.getDbName(
                                        chatDBModel.chatWithId,
                                        0
                                    ),
                                    DBChatDBModel.id.eq(chatDBModel.id)
                                )
                            }
                        }

                        is GroupChatDBModel -> {
                            wcdbHelper.context?.let { dbContext ->
                                ChatKeyUtil.getInstance(dbContext)?.getDatabase()?.updateObject(
                                    chatDBModel,
                                    DBGroupChatDBModel.allFields(),
                                    ChatKeyUtil.getDbName(
                                        chatDBModel.chatWithId,
                                        1
                                    ),
                                    DBGroupChatDBModel.id.eq(chatDBModel.id)
                                )
                            }
                        }
                    }
                    callback?.onSuccess(true)

                } catch (e: Exception) {
                    MDLog.e(
                        "MDIM.DBHelper",
                        "updateChatModel error : $e chatDBModel : $chatDBModel"
                    )
                    callback?.onFail(e.message, chatDBModel.chatWithId)
                }
            }
    }

    /**
     * Same as the ids-based delete above, except that the notification is sent only when
     * isSendMessage is true. The list refresh always runs.
     */
    override fun deleteChatDBModels(
        ids: MutableList<Int>,
        isSendMessage: Boolean,
        conversationType: Int,
        chatWithId: String,
        callback: ResultCallback<Boolean>,
    ) {
        WorkTaskExecutor.get("im_thread_pool_name")
            .executeOnBackgroundThread {
                try {
                    // The helper returns the deleted messages, which the notification then names
                    // one by one.
                    val msgList = wcdbHelper.deleteChatDBModelsByIds(ids, conversationType, chatWithId)
                    if (isSendMessage) {
                        IMMsgSender.sendMessageDeleteMsg(
                            chatWithId,
                            false,
                            conversationType,
                            msgList
                        )
                    }
                    queryRecentModelThenUpdateChatList(chatWithId, conversationType)
                    callback.onSuccess(true)
                } catch (e: Exception) {
                    callback.onFail(e.message ?: "", chatWithId)
                }
            }
    }

    /**
     * Sums the badge of every conversation whose mute value is in the given array.
     */
    override fun getBadge(array: Array<Int>, callback: ResultCallback<Int>) {
        WorkTaskExecutor.get("im_thread_pool_name")
            .executeOnBackgroundThread {
                try {
                    callback.onSuccess(sumBadgeByMute(array))
                } catch (e: Exception) {
                    callback.onFail(e.message ?: "", "")
                }
            }
    }

    /**
     * Hides messages by setting msgVisibility to 2, rather than deleting the rows. The table and
     * conversation come from the first element only, so every element must belong to the same
     * conversation and type. An empty list makes first() throw, which the catch logs. firstOrNull
     * then gives null, so no list update follows.
     */
    override fun deleteChatDBModels(chatDBModels: List<BaseChatModel>) {
        try {
            if (chatDBModels.first().chatType == 1) {
                // The template model carries only msgVisibility, and only that column is bound, so
                // no other field of the matched rows changes.
                wcdbHelper.context?.let { dbContext ->
                    ChatKeyUtil.getInstance(dbContext)?.getDatabase()?.updateObject(
                        GroupChatDBModel().apply { msgVisibility = 2 },
                        DBGroupChatDBModel.msgVisibility,
                        ChatKeyUtil.getDbName(
                            chatDBModels.first().chatWithId,
                            1
                        ),
                        DBChatDBModel.id.`in`(chatDBModels.map { it.id })
                    )
                }

            } else if (chatDBModels.first().chatType == 0) {
                wcdbHelper.context?.let { dbContext ->
                    ChatKeyUtil.getInstance(dbContext)?.getDatabase()?.updateObject(
                        ChatDBModel().apply { msgVisibility = 2 },
                        DBChatDBModel.msgVisibility,
                        ChatKeyUtil.getDbName(
                            chatDBModels.first().chatWithId,
                            0
                        ),
                        DBChatDBModel.id.`in`(chatDBModels.map { it.id })
                    )
                }
            }
        } catch (e: Exception) {
            MDLog.e("MDIM.DBHelper", "deleteChatModel error : $e ")
        }
        // Rebuilds the list entry from the last visible message, passing false as the last
        // argument. Unlike queryRecentModelThenUpdateChatList, nothing is reset when no visible
        // message remains.
        chatDBModels.firstOrNull()?.let {
            wcdbHelper.queryLastVisibleChatModel(it.chatWithId, it.chatType)?.let { it1 ->
                parseChatDBModel(it1)
                ChatMessageSaver.getInstance(context)
                    .updateChatListModel2(it1, "deleteChatDBModels_1", false)
            }
        }
    }

    /**
     * 根据标签获取未读数
     */
    override fun getBadge(array: Array<Int>, tagId: String, callback: ResultCallback<Int>) {
        WorkTaskExecutor.get("im_thread_pool_name")
            .executeOnBackgroundThread {
                try {
                    callback.onSuccess(
                        sumBadgeByMuteAndTag(array, tagId)
                    )
                } catch (e: Exception) {
                    callback.onFail(e.message ?: "", "")
                }
            }
    }

    /**
     * Loads two windows of visibility-0 messages around afterOrBefore: up to count older ones and
     * up to newWmsgCount newer ones. Both windows are sorted newest first and added older window
     * first. For example, with point 100, older rows 90 and 80, newer rows 110, 120 and 130, count
     * 2 and newWmsgCount 2, the result is [90,80,130,120]. The newer window keeps the latest rows,
     * not those nearest the point, and a row exactly at the point is in neither window.
     */
    override fun getHistoryMessage(
        chatWithId: String,
        chatType: Int,
        afterOrBefore: Long,
        count: Int,
        newWmsgCount: Int,
        callBack: ResultCallback<MutableList<BaseChatModel>>
    ) {
        val result = mutableListOf<BaseChatModel>()
        try {
            if (chatType == 0) {
                // With no select available, an empty list is reported as a success rather than as
                // a failure.
                val select = wcdbHelper.chatDbSelectFull(chatWithId) ?: run {
                    callBack.onSuccess(result)
                    return
                }

                val condition = DBChatDBModel.chatWithId.eq(chatWithId)
                    .and(DBChatDBModel.msgVisibility.eq(0))

                // A point of 0 or less yields an empty success, because both windows need a real
                // time bound.
                if (afterOrBefore <= 0) {
                    callBack.onSuccess(result)
                    return
                }

                result.addAll(
                    select.where(
                        condition.and(DBChatDBModel.receiveTime.lt(afterOrBefore))
                    )
                        .orderBy(DBChatDBModel.receiveTime.order(Order.Desc))
                        .limit(count)
                        .allObjects()
                )

                result.addAll(
                    select.where(
                        condition.and(DBChatDBModel.receiveTime.gt(afterOrBefore))
                    )
                        .orderBy(DBChatDBModel.receiveTime.order(Order.Desc))
                        .limit(newWmsgCount)
                        .allObjects()
                )

            } else {
                val select = wcdbHelper.groupChatSelectFull(chatWithId) ?: run {
                    callBack.onSuccess(result)
                    return
                }

                val condition = DBGroupChatDBModel.gid.eq(chatWithId)
                    .and(DBGroupChatDBModel.msgVisibility.eq(0))

                if (afterOrBefore <= 0) {
                    callBack.onSuccess(result)
                    return
                }

                result.addAll(
                    select.where(
                        condition.and(DBGroupChatDBModel.receiveTime.lt(afterOrBefore))
                    ).orderBy(DBGroupChatDBModel.receiveTime.order(Order.Desc))
                        .limit(count).allObjects()
                )


                result.addAll(
                    select.where(
                        condition.and(DBGroupChatDBModel.receiveTime.gt(afterOrBefore))
                    ).orderBy(DBGroupChatDBModel.receiveTime.order(Order.Desc))
                        .limit(newWmsgCount).allObjects()
                )
            }
            // Decoding covers both windows before the single callback.
            result.forEach {
                parseChatDBModel(it)
            }
            callBack.onSuccess(result)
        } catch (e: Exception) {
            MDLog.e("MDIM.DBHelper", "queryChatDBModels error ${e.message}")
            callBack.onFail(e.message ?: "", chatWithId)
        }
    }

    /**
     * 查询聊天记录
     */
    override fun queryChatDBModels(
        chatWithId: String,
        afterOrBefore: Long,
        limit: Long,
        messageVisibility: Int,
        chatType: Int,
    ): MutableList<BaseChatModel> {
        val resultList: MutableList<BaseChatModel> =
            mutableListOf<BaseChatModel>()
        try {
            if (chatType == 0) {
                wcdbHelper.chatDbSelectFull(chatWithId)?.where(
                    DBChatDBModel.chatWithId.eq(chatWithId)
                        .let {
                            if (messageVisibility != -1) {
                                it.and(DBChatDBModel.msgVisibility.eq(0))
                            } else {
                                it
                            }
                        }.let {
                            if (afterOrBefore > 0) {
                                it.and(DBChatDBModel.receiveTime.lt(afterOrBefore))
                            } else {
                                it
                            }
                        }
                )?.orderBy(DBChatDBModel.receiveTime.order(Order.Desc))?.limit(limit)
                    ?.allObjects()?.let {
                        resultList.addAll(it)
                    }

            } else {
                wcdbHelper.groupChatSelectFull(chatWithId)?.where(
                    DBGroupChatDBModel.gid.eq(chatWithId)
                        .and(DBGroupChatDBModel.msgVisibility.eq(0))
                        .let {
                            if (afterOrBefore > 0) {
                                it.and(DBGroupChatDBModel.receiveTime.lt(afterOrBefore))
                            } else {
                                it
                            }
                        }
                )?.orderBy(DBGroupChatDBModel.receiveTime.order(Order.Desc))
                    ?.limit(limit)?.allObjects()?.let { resultList.addAll(it) }
            }
            resultList.forEach {
                parseChatDBModel(it)
            }
        } catch (e: Exception) {
            MDLog.e(logTag, "queryChatDBModels error ${e.message}")
        }
        return resultList
    }

    /**
     * Total badge across conversations with mute 0, giving 0 when the sum fails.
     */
    override fun getBadge(): Int {
        try {
            return sumBadgeByMute(
                arrayOf(
                    0
                )
            )
        } catch (e: Exception) {
            MDLog.d(logTag, "getBadge error ${e.message}")
        }
        return 0
    }

    /**
     * Adds a tag to a conversation. Tags are stored in tagId as a JSON array of strings. The row
     * is read, the tag is appended if missing, and all columns are written back by row id. Adding
     * a tag that is already present rewrites the same list and still reports success.
     */
    override fun addChatListTag(
        tagId: String,
        chatWithId: String,
        chatType: Int,
        callback: ResultCallback<Boolean>?,
    ) {
        WorkTaskExecutor.get("im_thread_pool_name")
            .executeOnBackgroundThread {
                try {
                    // A null context ends the task without calling either callback method.
                    val dbContext = wcdbHelper.context ?: return@executeOnBackgroundThread

                    val chatListModel: ChatListModel? =
                        wcdbHelper.queryChatListModel(chatWithId, chatType)

                    MDLog.d(
                        "MDIM.DBHelper",
                        "addChatListTag chatListModel dbid : ${chatListModel?.id} chatType : $chatType"
                    )
                    if (chatListModel != null) {
                        var tags: MutableList<String> = mutableListOf()
                        // Unreadable tag JSON is replaced by an empty list, so the stored value
                        // becomes just the new tag, for example ["t"].
                        try {
                            if (!TextUtils.isEmpty(chatListModel.tagId)) {
                                tags = GsonUtils.fromJsonToList(
                                    chatListModel.tagId,
                                    String::class.java
                                )
                            }
                        } catch (e: Exception) {
                            MDLog.e(
                                "MDIM.DBHelper",
                                "addChatListTag error : $e chatWithId : $chatWithId chatType : $chatType"
                            )
                            tags = mutableListOf()
                        }
                        if (!tags.contains(tagId)) {
                            tags.add(tagId)
                        }
                        chatListModel.tags = tags
                        // tags holds the parsed list in memory, while tagId is the serialized form
                        // that the tag queries match with LIKE.
                        chatListModel.tagId = GsonUtils.toJson(tags)
                        ChatKeyUtil.getInstance(
                            dbContext
                        )?.getDatabase()?.updateObject(
                            chatListModel,
                            DBChatListModel.allFields(),
                            "chatlistmodel",
                            DBChatListModel.id.eq(chatListModel.id)
                        )
                        callback?.onSuccess(true)
                    } else {
                        callback?.onFail(
                            "chatListModel is null",
                            chatWithId
                        )
                    }
                } catch (e: Exception) {
                    callback?.onFail(e.message, chatWithId)
                    MDLog.e(
                        "MDIM.DBHelper",
                        "addChatListTag error : $e chatWithId : $chatWithId chatType : $chatType"
                    )
                }
            }
    }

    /**
     * Returns true when no stored page of the same mType already covers the whole range. A page
     * covers it when its start is ≤ startVersion and its end is ≥ endVersion. For example, a
     * stored [10,50] blocks a request for [20,30], while a request for [5,30] is allowed. No
     * select also gives true.
     */
    override fun canInsertOfflinePageInfo(startVersion: Long, endVersion: Long, mType: Int): Boolean {
        val select = wcdbHelper.offlinePageInfoSelect()
            ?.where(
                DBOfflinePageInfo.startVersion.le(startVersion)
                    .and(DBOfflinePageInfo.endVersion.ge(endVersion))
                    .and(DBOfflinePageInfo.mType.eq(mType))
            )

        return select == null || select.allObjects().isEmpty()
    }

    /**
     * Finds every conversation carrying the tag with no limit or paging, then removes each one.
     * needClear chooses the full removal, which also hides the messages and sends a notification;
     * otherwise only the list row is deleted through the helper. An empty tagId selects the
     * untagged conversations.
     */
    override fun clearConversationsByTag(
        tagId: String,
        needClear: Boolean,
        callback: ResultCallback<Boolean>?,
    ) {
        WorkTaskExecutor.get("im_thread_pool_name")
            .executeOnBackgroundThread {
                try {
                    queryChatListModels(0, tagId, 0, 0, null).forEach {
                        if (needClear) {
                            // This overload posts its own task to the pool, so the success
                            // reported below means the deletions were scheduled, not that they
                            // finished.
                            deleteChatListModel(
                                it.chatWithId,
                                it.chatType,
                                null
                            )
                        } else {
                            deleteChatListModel(it)
                        }
                    }
                    callback?.onSuccess(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                    callback?.onFail(e.message ?: "", "")
                }
            }
    }

    /**
     * 清除草稿
     */
    override fun clearDraft(
        chatWithId: String,
        chatType: Int,
        callback: ResultCallback<Boolean>?,
    ) {
        WorkTaskExecutor.get("im_thread_pool_name")
            .executeOnBackgroundThread {
                try {
                    wcdbHelper.clearDraft(chatWithId, chatType)
                    callback?.onSuccess(true)
                } catch (e: Exception) {
                    MDLog.d(logTag, "clearDraft error ${e.message}")
                    callback?.onFail(e.message ?: "", chatWithId)
                }
            }
    }

    /**
     * Deletes one message row by msgid from its conversation's table, then rebuilds the list
     * entry. The rebuild runs even when the delete failed and was only logged.
     */
    override fun deleteChatDBModel(chatDBModel: BaseChatModel) {
        try {
            when (chatDBModel) {
                is ChatDBModel -> {
                    wcdbHelper.context?.let { dbContext ->
                        ChatKeyUtil.getInstance(dbContext)?.getDatabase()?.deleteObjects(
                            ChatKeyUtil.getDbName(
                                chatDBModel.chatWithId,
                                0
                            ),
                            DBChatDBModel.msgid.eq(chatDBModel.msgid)
                        )
                    }
                }

                is GroupChatDBModel -> {
                    wcdbHelper.context?.let { dbContext ->
                        ChatKeyUtil.getInstance(dbContext)?.getDatabase()?.deleteObjects(
                            ChatKeyUtil.getDbName(
                                chatDBModel.chatWithId,
                                1
                            ),
                            DBGroupChatDBModel.msgid.eq(chatDBModel.msgid)
                        )
                    }
                }
            }
        } catch (e: Exception) {
            MDLog.e("MDIM.DBHelper", "deleteChatModel error : $e ")
        }
        queryRecentModelThenUpdateChatList(
            chatDBModel.chatWithId,
            chatDBModel.chatType
        )
    }

    /**
     * Like the ids-based delete, but messages are matched by msgId strings through the helper,
     * with the notification sent only when isSendMessage is true.
     */
    override fun deleteChatDBModelsByMsgIds(
        msgIds: MutableList<String>,
        isSendMessage: Boolean,
        conversationType: Int,
        chatWithId: String,
        callback: ResultCallback<Boolean>,
    ) {
        WorkTaskExecutor.get("im_thread_pool_name")
            .executeOnBackgroundThread {
                try {
                    val msgList = wcdbHelper.deleteChatDBModels(msgIds, conversationType, chatWithId)
                    if (isSendMessage) {
                        IMMsgSender.sendMessageDeleteMsg(
                            chatWithId,
                            false,
                            conversationType,
                            msgList
                        )
                    }
                    queryRecentModelThenUpdateChatList(chatWithId, conversationType)
                    callback.onSuccess(true)
                } catch (e: Exception) {
                    callback.onFail(e.message ?: "", chatWithId)
                }
            }
    }

    override fun deleteChatDBModelsForce(
        chatWithId: String,
        chatType: Int,
        callback: ResultCallback<Boolean>,
    ) {
        WorkTaskExecutor.get("im_thread_pool_name")
            .executeOnBackgroundThread {
                deleteChatDBModelsForceSync(chatWithId, chatType, callback)
            }
    }

    /**
     * Runs on the caller's thread: notify for the whole conversation, force-delete its messages
     * through the helper, then rebuild or reset the list entry.
     */
    override fun deleteChatDBModelsForceSync(
        chatWithId: String,
        chatType: Int,
        callback: ResultCallback<Boolean>,
    ) {
        try {
            IMMsgSender.sendMessageDeleteMsg(chatWithId, false, chatType, null)
            wcdbHelper.deleteChatModelForce(chatWithId, chatType)
            queryRecentModelThenUpdateChatList(chatWithId, chatType)
            callback.onSuccess(true)
        } catch (e: Exception) {
            callback.onFail(e.message ?: "", chatWithId)
        }
    }

    /**
     * 根据conversationId删除群聊数据
     */
    override fun deleteGroupIdInfo(
        conversationId: String,
        callback: ResultCallback<Boolean>?,
    ) {
        WorkTaskExecutor.get("im_thread_pool_name")
            .executeOnBackgroundThread {
                try {
                    wcdbHelper.context?.let { dbContext ->
                        ChatKeyUtil.getInstance(dbContext)?.getDatabase()?.deleteObjects(
                            "groupidinfo",
                            DBGroupIdInfo.conversationId.eq(conversationId)
                        )
                        callback?.onSuccess(true)
                    }
                } catch (e: Exception) {
                    callback?.onFail(e.message, conversationId)
                    MDLog.e(
                        "MDIM.DBHelper",
                        "deleteGroupIdInfo error : $e conversationId : $conversationId"
                    )
                }
            }
    }

    /**
     * Matches rows on startVersion and endVersion only, so every page with that exact range is
     * removed whatever its mType or id.
     */
    override fun deleteOfflinePageInfo(offlinePageInfo: OfflinePageInfo) {
        try {
            wcdbHelper.context?.let { dbContext ->
                ChatKeyUtil.getInstance(dbContext)?.getDatabase()?.deleteObjects(
                    "offlinepageinfo",
                    DBOfflinePageInfo.startVersion.eq(offlinePageInfo.startVersion)
                        .and(DBOfflinePageInfo.endVersion.eq(offlinePageInfo.endVersion))
                )
            }

        } catch (e: Exception) {
            MDLog.e(
                "MDIM.DBHelper",
                "deleteOfflinePageInfo error : $e "
            )
        }
    }

    /**
     * Deletes offline page rows whose id is in the list. An empty list builds an in() condition
     * with no values.
     */
    override fun deleteOfflinePageInfoList(offlinePageInfoList: List<OfflinePageInfo>) {

        try {
            wcdbHelper.context?.let { dbContext ->
                ChatKeyUtil.getInstance(dbContext)?.getDatabase()?.deleteObjects(
                    "offlinepageinfo",
                    DBOfflinePageInfo.id.`in`(offlinePageInfoList.map { it.id })
                )
            }
        } catch (e: Exception) {
            MDLog.e(
                "MDIM.DBHelper",
                "deleteOfflinePageInfo error : $e "
            )
        }
    }

    /**
     * Cleans up conversation rows whose sid is empty: it clears each one's unread count and then
     * deletes the row through the helper, on the caller's thread.
     */
    override fun deleteUnUsedChatList() {
        wcdbHelper.chatListSelect()?.where(DBChatListModel.sid.eq(""))?.allObjects()?.forEach {
            MDLog.ds(
                logTag,
                "deleteUnUsedChatList chatWithId:${it.chatWithId} msgId ${it.msgId} badge ${it.badge}"
            )
            clearBadge(
                it.chatWithId,
                it.chatType
            )
            deleteChatListModel(it)
        }
    }

    override fun getChatListModelSelect(): Select<ChatListModel>? {
        return wcdbHelper.chatListSelect()
    }

    /**
     * The pending (pullState 0) system-message page with the lowest startVersion, or null.
     */
    override fun getFirstSysOfflinePageInfo(): OfflinePageInfo? {
        return wcdbHelper.offlinePageInfoSelect()
            ?.where(
                DBOfflinePageInfo.pullState.eq(0)
                    .and(DBOfflinePageInfo.mType.eq(IMMessageWrapper.mType_PULL_SYS_MSG()))
            )?.orderBy(DBOfflinePageInfo.startVersion.order(Order.Asc))
            ?.firstObject()
    }

    /**
     * The pending user-message page with the lowest startVersion, or null.
     */
    override fun getFirstUserOfflinePageInfo(): OfflinePageInfo? {
        return wcdbHelper.offlinePageInfoSelect()
            ?.where(
                DBOfflinePageInfo.pullState.eq(0)
                    .and(DBOfflinePageInfo.mType.eq(IMMessageWrapper.mType_PULL_USER_MSG()))
            )
            ?.orderBy(DBOfflinePageInfo.startVersion.order(Order.Asc))
            ?.firstObject()
    }

    override fun getInteractionStatus(chatWithId: String, chatType: Int): Int {
        return wcdbHelper.getInteractionStatus(
            chatWithId, chatType, IMMsgProcessorUtils.getChatInteractionUpdateFilterNames()
        )
    }

    /**
     * The pending system-message page with the highest endVersion, or null.
     */
    override fun getLastSysOfflinePageInfo(): OfflinePageInfo? {
        return wcdbHelper.offlinePageInfoSelect()
            ?.where(
                DBOfflinePageInfo.pullState.eq(0)
                    .and(DBOfflinePageInfo.mType.eq(IMMessageWrapper.mType_PULL_SYS_MSG()))
            )?.orderBy(DBOfflinePageInfo.endVersion.order(Order.Desc))
            ?.firstObject()
    }

    /**
     * The pending user-message page with the highest endVersion. Exceptions are logged and give
     * null.
     */
    override fun getLastUserOfflinePageInfo(): OfflinePageInfo? {
        try {
            return wcdbHelper.offlinePageInfoSelect()
                ?.where(
                    DBOfflinePageInfo.pullState.eq(0)
                        .and(DBOfflinePageInfo.mType.eq(IMMessageWrapper.mType_PULL_USER_MSG()))
                )
                ?.orderBy(DBOfflinePageInfo.endVersion.order(Order.Desc))
                ?.firstObject()
        } catch (e: Exception) {
            MDLog.d("getLastUserOfflinePageInfo", e.message ?: "")
        }
        return null
    }

    /**
     * The highest startVersion among user-message requests, or 0 when none is stored.
     */
    override fun getMaxUserOfflineRequestVersion(): Long {
        return wcdbHelper.offlinePageInfoRequestSelect()
            ?.where(DBOfflinePageInfoRequest.mType.eq(IMMessageWrapper.mType_PULL_USER_MSG()))
            ?.orderBy(DBOfflinePageInfoRequest.startVersion.order(Order.Desc))
            ?.firstObject()?.startVersion ?: 0L
    }

    /**
     * The lowest-startVersion request for mType, also matching cc when countryCode is non-empty.
     * When nothing matches, it returns a new empty OfflinePageInfoRequest rather than null, so
     * null only means the select could not be built.
     */
    override fun getMinOfflinePageRequest(mType: Int, countryCode: String): OfflinePageInfoRequest? {
        return wcdbHelper.offlinePageInfoRequestSelect()?.let { select ->
            select.where(
                DBOfflinePageInfoRequest.mType.eq(
                    mType
                ).let { if (countryCode.isNotEmpty()) it.and(DBOfflinePageInfoRequest.cc.eq(countryCode)) else it }
            )
                .orderBy(
                    DBOfflinePageInfoRequest.startVersion.order(
                        Order.Asc
                    )
                )
                .firstObject() ?: OfflinePageInfoRequest()
        }
    }

    /**
     * The lowest startVersion among system-message requests, or 0 when none is stored.
     */
    override fun getMinSysOfflineRequestVersion(): Long {
        return wcdbHelper.offlinePageInfoRequestSelect()
            ?.where(DBOfflinePageInfoRequest.mType.eq(IMMessageWrapper.mType_PULL_SYS_MSG()))
            ?.orderBy(DBOfflinePageInfoRequest.startVersion.order(Order.Asc))
            ?.firstObject()?.startVersion ?: 0L
    }

    /**
     * The lowest startVersion among user-message requests, or 0 when none is stored.
     */
    override fun getMinUserOfflineRequestVersion(): Long {
        return wcdbHelper.offlinePageInfoRequestSelect()
            ?.where(DBOfflinePageInfoRequest.mType.eq(IMMessageWrapper.mType_PULL_USER_MSG()))
            ?.orderBy(DBOfflinePageInfoRequest.startVersion.order(Order.Asc))
            ?.firstObject()?.startVersion ?: 0L
    }

    override fun getPageSelect(): Select<OfflinePageInfo>? {
        return wcdbHelper.offlinePageInfoSelect()
    }

    /**
     * Inserts one message into its conversation's table. For group messages, the group id info is
     * cached from the model before the insert. Failures are logged and swallowed.
     */
    override fun insertChatDBModel(chatDBModel: BaseChatModel) {
        try {
            when (chatDBModel) {
                is ChatDBModel -> {
                    wcdbHelper.context?.let { dbContext ->
                        ChatKeyUtil.getInstance(dbContext)?.getDatabase()?.insertObject(
                            chatDBModel,
                            DBChatDBModel.allFields(),
                            ChatKeyUtil.getDbName(
                                chatDBModel.chatWithId,
                                0
                            )
                        )
                    }
                }

                is GroupChatDBModel -> {
                    wcdbHelper.context?.let { dbContext ->
                        wcdbHelper.cacheGroupIdInfoFromChatModel(chatDBModel)
                        ChatKeyUtil.getInstance(dbContext)?.getDatabase()?.insertObject(
                            chatDBModel,
                            DBGroupChatDBModel.allFields(),
                            ChatKeyUtil.getDbName(
                                chatDBModel.chatWithId,
                                1
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            MDLog.e(
                "MDIM.DBHelper",
                "insertOfflinePageInfoRequest error : $e chatDBModel : $chatDBModel"
            )
        }
    }

    /**
     * Bulk insert where the first element decides both the type and the target table. Every
     * element must share that type and conversation, or the unchecked cast and the single table
     * name no longer match the data. An empty list inserts nothing.
     */
    override fun insertChatDBModels(chatDBModels: List<BaseChatModel>) {
        try {
            if (chatDBModels.firstOrNull() is ChatDBModel) {
                wcdbHelper.context?.let { dbContext ->
                    ChatKeyUtil.getInstance(dbContext)?.getDatabase()?.insertObjects(
                        chatDBModels as List<ChatDBModel>,
                        DBChatDBModel.allFields(),
                        ChatKeyUtil.getDbName(
                            chatDBModels.first().chatWithId,
                            0
                        )
                    )
                }

            } else if (chatDBModels.firstOrNull() is GroupChatDBModel) {
                wcdbHelper.context?.let { dbContext ->
                    ChatKeyUtil.getInstance(dbContext)?.getDatabase()?.insertObjects(
                        chatDBModels as List<GroupChatDBModel>,
                        DBGroupChatDBModel.allFields(),
                        ChatKeyUtil.getDbName(
                            chatDBModels.first().chatWithId,
                            1
                        )
                    )
                }

            }
        } catch (e: Exception) {
            MDLog.e(
                "MDIM.DBHelper",
                "insertOfflinePageInfoRequest error : $e chatDBModel : ${chatDBModels.size}"
            )
        }
    }

    override fun insertChatListModel(chatListModel: ChatListModel) {
        try {
            wcdbHelper.context?.let { dbContext ->
                ChatKeyUtil.getInstance(dbContext)?.getDatabase()?.insertObject(
                    chatListModel,
                    DBChatListModel.allFields(),
                    "chatlistmodel"
                )
            }
        } catch (e: Exception) {
            MDLog.e(
                "MDIM.DBHelper",
                "insertChatListModel error : $e chatDBModel : $chatListModel"
            )
        }
    }

    override fun insertChatListModels(chatListModel: List<ChatListModel>) {
        try {
            wcdbHelper.context?.let { dbContext ->
                ChatKeyUtil.getInstance(dbContext)?.getDatabase()?.insertObjects(
                    chatListModel,
                    DBChatListModel.allFields(),
                    "chatlistmodel"
                )
            }
        } catch (e: Exception) {
            MDLog.e(
                "MDIM.DBHelper",
                "insertChatListModels error : $e size : ${chatListModel.size}"
            )
        }
    }

    override fun insertGroupIdInfo(
        groupIdInfo: GroupIdInfo,
        callback: ResultCallback<Boolean>?,
    ) {
        WorkTaskExecutor.get("im_thread_pool_name")
            .executeOnBackgroundThread {
                wcdbHelper.insertGroupIdInfo(groupIdInfo, callback)
            }
    }

    /**
     * Caches a gid/groupId pair through the helper. queryChatListModels calls it with a null
     * callback for each row that has both ids.
     */
    override fun insertGroupWithGid(gid: String, groupId: String, callback: ResultCallback<Boolean>?) {
        wcdbHelper.cacheGroupIdInfo(gid, groupId, callback)
    }

    override fun insertMsgVersion(msgVersionModel: MsgVersionModel) {
        try {
            wcdbHelper.context?.let { dbContext ->
                ChatKeyUtil.getInstance(dbContext)?.getDatabase()?.insertObject(
                    msgVersionModel,
                    DBMsgVersionModel.allFields(),
                    "msgversionmodel"
                )
            }
        } catch (e: Exception) {
            MDLog.e(
                "MDIM.DBHelper",
                "insertMsgVersionModel error : $e dbModel : $msgVersionModel"
            )
        }
    }

    override fun insertOfflinePageInfo(offlinePageInfo: OfflinePageInfo) {
        try {
            wcdbHelper.context?.let { dbContext ->
                ChatKeyUtil.getInstance(dbContext)?.getDatabase()?.insertObject(
                    offlinePageInfo,
                    DBOfflinePageInfo.allFields(),
                    "offlinepageinfo"
                )
            }
        } catch (e: Exception) {
            MDLog.e(
                "MDIM.DBHelper",
                "insertOfflinePageInfoRequest error : $e chatDBModel : $offlinePageInfo"
            )
        }
    }

    override fun insertOfflinePageInfoList(offlinePageInfoList: List<OfflinePageInfo>) {
        try {
            wcdbHelper.context?.let { dbContext ->
                ChatKeyUtil.getInstance(dbContext)?.getDatabase()?.insertObjects(
                    offlinePageInfoList,
                    DBOfflinePageInfo.allFields(),
                    "offlinepageinfo"
                )
            }
        } catch (e: Exception) {
            MDLog.e(
                "MDIM.DBHelper",
                "insertOfflinePageInfos error : $e chatDBModel : $offlinePageInfoList"
            )
        }
    }

    override fun insertOfflinePageInfoRequest(msgVersionModel: OfflinePageInfoRequest) {
        try {
            wcdbHelper.context?.let { dbContext ->
                ChatKeyUtil.getInstance(dbContext)?.getDatabase()?.insertObject(
                    msgVersionModel,
                    DBOfflinePageInfoRequest.allFields(),
                    "offlinepageinforequest"
                )
            }
        } catch (e: Exception) {
            MDLog.e(
                "MDIM.DBHelper",
                "insertOfflinePageInfoRequest error : $e chatDBModel : $msgVersionModel"
            )
        }
    }

    /**
     * Reports whether a message with this msgId already exists in the conversation, whatever its
     * visibility, so hidden (visibility 2) messages still count as repeats. A null context or any
     * error gives false.
     */
    override fun isRepeatMessage(chatWithId: String, msgId: String, chatType: Int): Boolean {
        try {
            if (chatType == 0) {
                wcdbHelper.context ?: return false
                val message = wcdbHelper.chatDbSelectPartial(chatWithId)?.where(
                    DBChatDBModel.chatWithId.eq(chatWithId)
                        .and(DBChatDBModel.msgid.eq(msgId))
                )?.allObjects()

                if ((message?.size ?: 0) > 0)
                    return true

            } else {
                wcdbHelper.context ?: return false
                val groupMessage = wcdbHelper.groupChatPartialSelectByGid(chatWithId)?.where(
                    DBGroupChatDBModel.gid.eq(chatWithId)
                        .and(DBGroupChatDBModel.msgid.eq(msgId))
                )?.allObjects()

                if ((groupMessage?.size ?: 0) > 0) {
                    return true
                }
            }
        } catch (e: Exception) {
            MDLog.e(
                "MDIM.DBHelper",
                "isRepeatMessage error : $e chatWithId : $chatWithId msgId : $msgId chatType : $chatType"
            )
        }
        return false
    }

    /**
     * 根据条件查询指定的聊天消息
     */
    override fun queryChatDBModelIgnoreVisibility(
        chatWithId: String,
        chatType: Int,
        msgId: String
    ): BaseChatModel? {
        val queryModel = wcdbHelper.queryRecentChatDBModel(chatWithId, chatType, msgId)
        queryModel?.let {
            parseChatDBModel(it)
        }
        return queryModel
    }

    /**
     * Loads messages while excluding the given names. The visibility filter applies when it is 0
     * or more. The time bound, when afterOrBefore > 0, is always receiveTime < point, and isBefore
     * only switches the sort. For example, with isBefore false and point 100, the result is the
     * oldest rows before 100, up to limit.
     */
    override fun queryChatDBModelsByOrder(
        chatWithId: String,
        afterOrBefore: Long,
        isBefore: Boolean,
        messageVisibility: Int,
        limit: Long,
        chatType: Int,
        filterMessageName: MutableList<String>
    ): MutableList<BaseChatModel>? {
        val chatDBModelList: MutableList<BaseChatModel> =
            mutableListOf<BaseChatModel>()
        try {
            if (chatType != 0) {
                chatDBModelList.addAll(
                    wcdbHelper.groupChatSelectFull(chatWithId)?.where(
                        DBGroupChatDBModel.gid.eq(chatWithId)
                            .let {
                                if (messageVisibility >= 0) it.and(
                                    DBChatDBModel.msgVisibility.eq(
                                        messageVisibility
                                    )
                                ) else it
                            }
                            .let {
                                if (filterMessageName.isNotEmpty()) it.and(
                                    DBChatDBModel.messageName.notIn(
                                        filterMessageName
                                    )
                                ) else it
                            }
                            .let {
                                if (afterOrBefore > 0) it.and(
                                    DBGroupChatDBModel.receiveTime.lt(
                                        afterOrBefore
                                    )
                                ) else it
                            }
                    )
                        ?.orderBy(DBGroupChatDBModel.receiveTime.order(if (isBefore) Order.Desc else Order.Asc))
                        ?.limit(limit)?.allObjects() ?: mutableListOf()
                )
            } else {
                chatDBModelList.addAll(
                    wcdbHelper.chatDbSelectFull(chatWithId)?.where(
                        DBChatDBModel.chatWithId.eq(chatWithId)
                            .let {
                                if (messageVisibility >= 0) it.and(
                                    DBChatDBModel.msgVisibility.eq(
                                        messageVisibility
                                    )
                                ) else it
                            }
                            .let {
                                if (filterMessageName.isNotEmpty()) it.and(
                                    DBChatDBModel.messageName.notIn(
                                        filterMessageName
                                    )
                                ) else it
                            }
                            .let {
                                if (afterOrBefore > 0) it.and(
                                    DBChatDBModel.receiveTime.lt(
                                        afterOrBefore
                                    )
                                ) else it
                            }
                    )
                        ?.orderBy(DBChatDBModel.receiveTime.order(if (isBefore) Order.Desc else Order.Asc))
                        ?.limit(limit)?.allObjects() ?: mutableListOf()
                )
            }
            chatDBModelList.forEach {
                parseChatDBModel(it)
            }
        } catch (e: Exception) {
            MDLog.e(logTag, "queryChatDBModels error ${e.message}")
        }
        return chatDBModelList
    }

    /**
     * 查询聊天记录
     */
    override fun queryChatDBModelsSync(
        chatWithId: String,
        afterOrBefore: Long,
        limit: Long,
        chatType: Int,
        callback: ChatDBModelQueryListener,
    ) {
        WorkTaskExecutor.get("im_thread_pool_name")
            .executeOnBackgroundThread {
                callback.onQueryChatDBModels(
                    queryChatDBModels(
                        chatWithId,
                        afterOrBefore,
                        limit,
                        0,
                        chatType
                    )
                )
            }
    }

    /**
     * Same shape as queryChatDBModelsByOrder, but keeps only the given names instead of excluding
     * them. An empty list applies no name filter.
     */
    override fun queryChatDBModelsWithNamesByOrder(
        chatWithId: String,
        afterOrBefore: Long,
        isBefore: Boolean,
        messageVisibility: Int,
        limit: Long,
        chatType: Int,
        filterMessageName: MutableList<String>
    ): MutableList<BaseChatModel>? {
        val chatDBModelList: MutableList<BaseChatModel> =
            mutableListOf<BaseChatModel>()
        try {
            if (chatType == 0) {
                chatDBModelList.addAll(
                    wcdbHelper.chatDbSelectFull(chatWithId)?.where(
                        DBChatDBModel.chatWithId.eq(chatWithId)
                            .let {
                                if (messageVisibility >= 0) it.and(
                                    DBChatDBModel.msgVisibility.eq(
                                        messageVisibility
                                    )
                                ) else it
                            }
                            .let {
                                if (filterMessageName.isNotEmpty()) it.and(
                                    DBChatDBModel.messageName.`in`(
                                        filterMessageName
                                    )
                                ) else it
                            }
                            .let {
                                if (afterOrBefore > 0) it.and(
                                    DBChatDBModel.receiveTime.lt(
                                        afterOrBefore
                                    )
                                ) else it
                            }
                    )
                        ?.orderBy(DBChatDBModel.receiveTime.order(if (isBefore) Order.Desc else Order.Asc))
                        ?.limit(limit)?.allObjects() ?: mutableListOf()
                )
            } else {
                chatDBModelList.addAll(
                    wcdbHelper.groupChatSelectFull(chatWithId)?.where(
                        DBGroupChatDBModel.gid.eq(chatWithId)
                            .let {
                                if (messageVisibility >= 0) it.and(
                                    DBChatDBModel.msgVisibility.eq(
                                        messageVisibility
                                    )
                                ) else it
                            }
                            .let {
                                if (filterMessageName.isNotEmpty()) it.and(
                                    DBChatDBModel.messageName.`in`(
                                        filterMessageName
                                    )
                                ) else it
                            }
                            .let {
                                if (afterOrBefore > 0) it.and(
                                    DBGroupChatDBModel.receiveTime.lt(
                                        afterOrBefore
                                    )
                                ) else it
                            }
                    )
                        ?.orderBy(DBGroupChatDBModel.receiveTime.order(if (isBefore) Order.Desc else Order.Asc))
                        ?.limit(limit)?.allObjects() ?: mutableListOf()
                )
            }

            chatDBModelList.forEach {
                parseChatDBModel(it)
            }
        } catch (e: Exception) {
            MDLog.e(logTag, "queryChatDBModels error ${e.message}")
        }
        return chatDBModelList
    }

    /**
     * Background wrapper for the helper's time-based list query. Failures log and call onFail with
     * an empty second argument.
     */
    override fun queryChatListModelByTime(
        minVersion: Long,
        timeLimit: Long,
        chatType: Int,
        filterMessageName: MutableList<String>,
        callback: ResultCallback<List<ChatListModel?>>,
    ) {
        WorkTaskExecutor.get("im_thread_pool_name")
            .executeOnBackgroundThread {
                try {
                    callback.onSuccess(
                        wcdbHelper.queryChatListByTime(
                            minVersion,
                            timeLimit,
                            chatType,
                            filterMessageName
                        )
                    )
                } catch (e: Exception) {
                    MDLog.d(logTag, "queryChatListModelByTime error ${e.message}")
                    callback.onFail(e.message ?: "", "")
                }
            }
    }

    /**
     * Counts conversation rows by loading them and taking the list size. With minVersion > 0, only
     * rows received before minVersion are counted.
     */
    override fun queryChatListModelCount(minVersion: Long): Int {
        try {
            if (minVersion > 0) {
                return wcdbHelper.chatListSelect()
                    ?.where(DBChatListModel.receiveTime.lt(minVersion))?.allObjects()?.size
                    ?: 0
            }
            return wcdbHelper.chatListSelect()?.allObjects()?.size ?: 0
        } catch (e: Exception) {
            MDLog.d(logTag, e.message ?: "")
        }
        return 0
    }

    /**
     * Returns the top modelCount conversations of one chatType by descending score, on the
     * caller's thread. Decoding uses the helper's parseChatListModel. When no select is available,
     * the callback is never called.
     */
    override fun queryChatListModelOrderByScore(
        chatType: Int,
        modelCount: Int,
        callback: ResultCallback<List<ChatListModel?>>,
    ) {
        wcdbHelper.chatListSelect()?.let { select ->
            val chatListModels = select.where(
                DBChatListModel.chatType.eq(
                    chatType
                )
            ).orderBy(DBChatListModel.score.order(Order.Desc)).limit(modelCount).allObjects()
            chatListModels.forEach {
                wcdbHelper.parseChatListModel(it)
            }
            callback.onSuccess(chatListModels)
        }
    }

    /**
     * 查询会话
     */
    override fun queryChatListModelsSync(
        minVersion: Long,
        tag: String?,
        timeLimit: Long,
        chatType: Int,
        conversatioinType: Array<Int>,
        callback: ChatListQueryListener,
    ) {
        WorkTaskExecutor.get("im_thread_pool_name")
            .executeOnBackgroundThread {
                callback.onQueryChatListModels(
                    queryChatListModels(
                        minVersion,
                        tag,
                        timeLimit,
                        chatType,
                        conversatioinType
                    )
                )
            }
    }

    override fun queryChatMessageCount(chatWithId: String, chatType: Int, start: Long, end: Long): Int {
        return wcdbHelper.getUnreadCountInTimeRange(chatWithId, chatType, start, end)
    }

    /**
     * Counts group messages that are visible (visibility 0) and have readFlag 0, by loading the
     * rows and taking the size.
     */
    override fun queryGroupChatBadge(chatWithId: String): Int {
        return wcdbHelper.groupChatPartialSelectByGid(chatWithId)?.where(
            DBGroupChatDBModel.msgVisibility.eq(0)
                .and(DBGroupChatDBModel.gid.eq(chatWithId))
                .and(DBGroupChatDBModel.readFlag.eq(0))
        )?.allObjects()?.size ?: 0
    }

    override fun queryMaxMessageVersion(chatWithId: String, chatType: Int): Long {
        return wcdbHelper.queryMaxMessageVersion(chatWithId, chatType)
    }

    /**
     * The version record with the highest msgVersion for the type, also matched on countryCode
     * when it is non-empty.
     */
    override fun queryMsgVersionModel(countryCode: String, type: Int): MsgVersionModel? {
        return wcdbHelper.msgVersionSelect()
            ?.where(
                DBMsgVersionModel.type.eq(type)
                    .let {
                        if (countryCode.isNotEmpty()) it.and(DBMsgVersionModel.countryCode.eq(countryCode)) else it
                    }
            )
            ?.orderBy(
                DBMsgVersionModel.msgVersion.order(
                    Order.Desc
                )
            )?.firstObject()
    }

    override fun queryNormalOfflinePageInfoList(): MutableList<OfflinePageInfo> {
        return wcdbHelper.offlinePageInfoSelect()?.where(
            DBOfflinePageInfo.pullState.eq(0)
        )?.allObjects() ?: mutableListOf()
    }

    override fun queryRecentModelThenUpdateChatList(chatWithId: String, chatType: Int) {
        val queryModel = wcdbHelper.queryLastVisibleChatModel(chatWithId, chatType)
        if (queryModel != null) {
            parseChatDBModel(queryModel)
            if (!ChatMessageSaver.getInstance(context)
                    .updateChatListModel2(queryModel, "CHATDB_queryRecentModelThenUpdateChatList", true)
            ) {
                resetChatListModel(chatWithId, chatType)
            }
        } else {
            // 处理 null 情况
            resetChatListModel(chatWithId, chatType)
        }
    }

    fun resetChatListModel(chatWithId: String, chatType: Int) {
        val chatListModel = wcdbHelper.queryChatListModel(chatWithId, chatType)
        if (chatListModel != null) {
            chatListModel.apply {
                message = null
                body = null
                extDatas = null
                mFormat = 0
                mType = 0
                badge = 0
                sendStatus = 1
                teenagerHintStatus = 0
            }
            wcdbHelper.updateChatListModel(chatListModel)
        }
    }

    override fun querySingleChatBadge(chatWithId: String): Int {
        return wcdbHelper.chatDbSelectPartial(chatWithId)?.where(
            DBChatDBModel.chatWithId.eq(chatWithId)
                .and(DBChatDBModel.readFlag.eq(0))
        )?.allObjects()?.size ?: 0
    }

    /**
     * Highest system-broadcast msgVersion, filtered on the country that
     * IMMsgProcessorUtils.getCountry() returns. Gives 0 when none is stored.
     */
    override fun querySysMaxMsgVersion(countryCode: String): Long {
        return wcdbHelper.msgVersionSelect()
            ?.where(
                DBMsgVersionModel.type.eq(IMMessageWrapper.type_SYS_BROADCAST())
                    .and(
                        DBMsgVersionModel.countryCode.eq(
                            IMMsgProcessorUtils.getCountry()
                        )
                    )
            )
            ?.orderBy(DBMsgVersionModel.msgVersion.order(Order.Desc))?.firstObject()?.msgVersion
            ?: 0L
    }

    /**
     * The system-broadcast record with the highest msgVersion across all countries.
     */
    override fun querySysMaxMsgVersionModel(countryCode: String): MsgVersionModel? {
        return wcdbHelper.msgVersionSelect()
            ?.where(
                DBMsgVersionModel.type.`in`(
                    IMMessageWrapper.type_SYS_BROADCAST()
                )
            )
            ?.orderBy(DBMsgVersionModel.msgVersion.order(Order.Desc))?.firstObject()
    }

    /**
     * Highest msgVersion among records whose type is not system broadcast, or 0 when none is
     * stored.
     */
    override fun queryUserMaxMsgVersion(): Long {
        return wcdbHelper.msgVersionSelect()
            ?.where(
                DBMsgVersionModel.type.notIn(IMMessageWrapper.type_SYS_BROADCAST())
            )
            ?.orderBy(DBMsgVersionModel.msgVersion.order(Order.Desc))?.firstObject()?.msgVersion
            ?: 0L
    }

    /**
     * The non-broadcast record with the highest msgVersion, or null.
     */
    override fun queryUserMaxMsgVersionModel(): MsgVersionModel? {
        return wcdbHelper.msgVersionSelect()
            ?.where(
                DBMsgVersionModel.type.notEq(IMMessageWrapper.type_SYS_BROADCAST())
            )
            ?.orderBy(DBMsgVersionModel.msgVersion.order(Order.Desc))?.firstObject()
    }

    /**
     * Removes a tag from a conversation. The row is read directly by chatWithId and chatType, and
     * only the tagId column is written back, on every row matching that pair.
     */
    override fun removeChatListTag(
        tagId: String, chatWithId: String, chatType: Int,
        callback: ResultCallback<Boolean>?,
    ) {
        WorkTaskExecutor.get("im_thread_pool_name")
            .executeOnBackgroundThread {
                try {
                    // A null context ends the task without calling either callback method.
                    val dbContext = wcdbHelper.context ?: return@executeOnBackgroundThread
                    val chatListModel = wcdbHelper.chatListSelect()?.where(
                        DBChatListModel.chatWithId.eq(chatWithId)
                            .and(DBChatListModel.chatType.eq(chatType))
                    )?.firstObject()
                    if (chatListModel != null) {
                        var tags: MutableList<String> = mutableListOf()
                        // Unreadable tag JSON becomes an empty list, so the stored tagId turns
                        // null.
                        try {
                            if (!TextUtils.isEmpty(chatListModel.tagId)) {
                                tags = GsonUtils.fromJsonToList(
                                    chatListModel.tagId,
                                    String::class.java
                                )
                            }
                        } catch (e: Exception) {
                            MDLog.e(
                                "MDIM.DBHelper",
                                "removeChatListTag error : $e chatWithId : $chatWithId chatType : $chatType"
                            )
                            tags = mutableListOf()
                        }
                        // Removing a tag that is absent does nothing. An empty list is stored as
                        // null, the same as a conversation that never had a tag.
                        tags.remove(tagId)
                        chatListModel.tags = tags
                        chatListModel.tagId =
                            if (tags.isEmpty()) null else GsonUtils.toJson(tags)
                        ChatKeyUtil.getInstance(
                            dbContext
                        )?.getDatabase()?.updateObject(
                            chatListModel,
                            DBChatListModel.tagId,
                            "chatlistmodel",
                            DBChatListModel.chatWithId.eq(chatWithId)
                                .and(DBChatListModel.chatType.eq(chatType))
                        )
                        callback?.onSuccess(true)
                    } else {
                        callback?.onFail(
                            "removeChatListTag is null",
                            chatWithId
                        )
                    }
                } catch (e: Exception) {
                    callback?.onFail(e.message, chatWithId)
                    MDLog.e(
                        "MDIM.DBHelper",
                        "removeChatListTag error : $e chatWithId : $chatWithId chatType : $chatType"
                    )
                }
            }
    }


    override fun removeDraft(chatWithId: String, chatType: Int, callback: ResultCallback<Boolean>?) {
        wcdbHelper.clearDraftAsync(chatWithId, chatType, callback)
    }

    /**
     * Loads the newest visible message (limit 1, no time bound) on the pool.
     * ReadReceiptQueryListener then handles the receipt with afterOrBefore, this store and the
     * callback.
     */
    override fun sendReadReceiptMessage(chatWithId: String, chatType: Int,
                               afterOrBefore: Long, callback: ResultCallback<Boolean>?,){
        queryChatDBModelsSync(chatWithId, 0, 1,chatType,ReadReceiptQueryListener(
            chatWithId, afterOrBefore,this,
            callback
        ))
    }

    /**
     * Background wrapper for the helper's top flag update. Success is reported once the helper
     * returns without an exception.
     */
    override fun setChatListToTop(chatWithId: String, chatType: Int,isSetTop:Boolean,
                         isSticky: Boolean, callback: ResultCallback<Boolean>?,){
        WorkTaskExecutor.get("im_thread_pool_name")
            .executeOnBackgroundThread {
                try {
                    wcdbHelper.setChatListToTop(chatWithId,chatType,isSetTop)
                   callback?.onSuccess(true)
                } catch (e: Exception) {
                    callback?.onFail(e.message ?: "", chatWithId)
                }
            }
    }
    /**
     * 修改消息已读未读状态
     */
    override fun updateChatDBModelReadStatus(
        msgId: String,
        chatWithId: String,
        chatType: Int,
        readFlag: Int,
        callback: ResultCallback<Boolean>?
    ) {
        try {
            wcdbHelper.context?.let { dbContext ->
                if (chatType == 0) {
                    ChatKeyUtil.getInstance(dbContext)?.getDatabase()?.updateObject(
                        ChatDBModel().apply {
                            this.readFlag = readFlag
                        },
                        DBChatDBModel.readFlag,
                        ChatKeyUtil.getDbName(
                            chatWithId,
                            chatType
                        ),
                        DBChatDBModel.chatWithId.eq(chatWithId)
                            .and(DBChatDBModel.msgid.eq(msgId))
                    )

                } else if (chatType == 1) {
                    ChatKeyUtil.getInstance(dbContext)?.getDatabase()?.updateObject(
                        GroupChatDBModel().apply {
                            this.readFlag = readFlag
                        },
                        DBGroupChatDBModel.readFlag,
                        ChatKeyUtil.getDbName(
                            chatWithId,
                            chatType
                        ),
                        DBGroupChatDBModel.gid.eq(chatWithId)
                            .and(DBGroupChatDBModel.msgid.eq(msgId))
                    )

                }
                // The recount must follow the flag change, so that the conversation's badge
                // matches the readFlag values just written.
                wcdbHelper.updateBadge(chatWithId, chatType)
                callback?.onSuccess(true)

            }
        } catch (e: Exception) {
            MDLog.e(
                "MDIM.DBHelper",
                "updateChatDBModelReadStatus error : $e chatWithId : $chatWithId chatType : $chatType"
            )
            callback?.onFail(e.message, chatWithId)
        }
    }

    override fun updateChatExtraMap(
        chatWithId: String,
        chatType: Int,
        msgId: String, extraMap: Map<String, String>,
        callback: ResultCallback<Boolean>?,
    ) {
        wcdbHelper.updateChatExtraMapAsync(
            chatWithId,
            chatType,
            msgId,
            extraMap,
            callback
        )
    }

    override fun updateChatListModel(chatListModel: ChatListModel) {
        wcdbHelper.updateChatListModel(chatListModel)
    }

    override fun updateChatListModels(
        chatListModels: List<ChatListModel>,
        callback: ResultCallback<Boolean>?,
    ) {
        WorkTaskExecutor.get("im_thread_pool_name")
            .executeOnBackgroundThread {
                try {
                    wcdbHelper.updateChatListModels(chatListModels)
                    callback?.onSuccess(true)
                } catch (e: Exception) {
                    MDLog.d(
                        logTag,
                        "updateChatListModels error ${e.message}"
                    )
                    callback?.onFail(e.message ?: "", "")
                }
            }
    }

    /**
     * Read-modify-write on the pool: it loads the message, sets localStatus and saves the whole
     * model. A missing message still reports success.
     */
    override fun updateLocalStatus(
        chatWithId: String,
        chatType: Int,
        msgId: String, localStatus: Int,
        callback: ResultCallback<Boolean>?,
    ) {
        WorkTaskExecutor.get("im_thread_pool_name")
            .executeOnBackgroundThread {
                val baseChatModel = queryChatDBModel(chatWithId, chatType, msgId)
                baseChatModel?.localStatus = localStatus
                baseChatModel?.let { wcdbHelper.updateChatModel(it) }
                callback?.onSuccess(true)
            }
    }

    /**
     * For one-to-one chats, moves rows with sendStatus 1 that were sent by the current user to
     * sendStatus 3. For groups, it moves every row with sendStatus 1 in that gid, with no sender
     * filter. The badge is then recomputed.
     */
    override fun updateMessageHasRead(chatWithId: String, chatType: Int) {
        try {
            wcdbHelper.context?.let { dbContext ->
                if (chatType == 0) {
                    ChatKeyUtil.getInstance(dbContext)?.getDatabase()?.updateObject(
                        ChatDBModel().apply {
                            sendStatus = 3
                        },
                        DBChatDBModel.sendStatus,
                        ChatKeyUtil.getDbName(
                            chatWithId,
                            chatType
                        ),
                        DBChatDBModel.chatWithId.eq(chatWithId)
                            .and(DBChatDBModel.sendStatus.eq(1))
                            .and(DBChatDBModel.sid.eq(IMMsgProcessorUtils.getUserId()))
                    )
                } else if (chatType == 1) {
                    ChatKeyUtil.getInstance(dbContext)?.getDatabase()?.updateObject(
                        GroupChatDBModel().apply {
                            sendStatus = 3
                        },
                        DBGroupChatDBModel.sendStatus,
                        ChatKeyUtil.getDbName(
                            chatWithId,
                            chatType
                        ),
                        DBGroupChatDBModel.gid.eq(chatWithId)
                            .and(DBGroupChatDBModel.sendStatus.eq(1))
                    )
                }
                wcdbHelper.updateBadge(chatWithId, chatType)
            }
        } catch (e: Exception) {
            MDLog.e(
                "MDIM.DBHelper",
                "updateMessageHasRead error : $e chatWithId : $chatWithId chatType : $chatType"
            )
        }
    }

    /**
     * Rewrites every column of the version record matched by its row id.
     */
    override fun updateMsgVersion(msgVersionModel: MsgVersionModel) {
        try {
            wcdbHelper.context?.let { dbContext ->
                ChatKeyUtil.getInstance(
                    dbContext
                )?.getDatabase()?.updateObject(
                    msgVersionModel,
                    DBMsgVersionModel.allFields(),
                    "msgversionmodel",
                    DBMsgVersionModel.id.eq(msgVersionModel.id)
                )
            }


        } catch (e: Exception) {
            MDLog.e(
                "MDIM.DBHelper",
                "updateMsgVersionModel error : $e dbModel : $msgVersionModel"
            )
        }
    }

    override fun updateMute(
        chatWithId: String,
        chatType: Int, status: Int, callback: ResultCallback<Boolean>?,
    ) {
        wcdbHelper.updateMuteAsync(
            chatWithId,
            chatType,
            status,
            callback
        )
    }

    /**
     * Rewrites every column of the offline page row matched by its id.
     */
    override fun updateOfflinePageInfo(offlinePageInfo: OfflinePageInfo) {
        try {
            wcdbHelper.context?.let { dbContext ->
                ChatKeyUtil.getInstance(dbContext)?.getDatabase()?.updateObject(
                    offlinePageInfo,
                    DBOfflinePageInfo.allFields(),
                    "offlinepageinfo",
                    DBOfflinePageInfo.id.eq(offlinePageInfo.id)
                )
            }
        } catch (e: Exception) {
            MDLog.e(
                "MDIM.DBHelper",
                "updateOfflinePageInfo error : $e dbModel : $offlinePageInfo"
            )
        }
    }

    /**
     * Rewrites every column of the offline page request matched by its id.
     */
    override fun updateOfflinePageInfoRequest(msgVersionModel: OfflinePageInfoRequest) {
        try {
            wcdbHelper.context?.let { dbContext ->
                ChatKeyUtil.getInstance(dbContext)?.getDatabase()?.updateObject(
                    msgVersionModel,
                    DBOfflinePageInfoRequest.allFields(),
                    "offlinepageinforequest",
                    DBOfflinePageInfoRequest.id.eq(msgVersionModel.id)
                )
            }
        } catch (e: Exception) {
            MDLog.e(
                "MDIM.DBHelper",
                "insertOfflinePageInfoRequest error : $e chatDBModel : $msgVersionModel"
            )
        }
    }

    override fun updateReadStatus(
        chatWithId: String, msgId: String, chatType: Int,
        readFlag: Int, callback: ResultCallback<Boolean>?,
    ) {
        wcdbHelper.updateReadStatusAsync(
            chatWithId,
            msgId,
            chatType,
            readFlag,
            callback
        )
    }

    /**
     * Sets teenagerHintStatus on the conversation row and saves it through the helper. A missing
     * row reports onFail.
     */
    override fun updateTeenagerStatus(
        chatWithId: String,
        chatType: Int, teenagerHintStatus: Int,
        callback: ResultCallback<Boolean>?,
    ) {
        WorkTaskExecutor.get("im_thread_pool_name")
            .executeOnBackgroundThread {
                val chatListModel: ChatListModel? =
                    wcdbHelper.queryChatListModel(chatWithId, chatType)
                if (chatListModel != null) {
                    chatListModel.teenagerHintStatus = teenagerHintStatus
                    wcdbHelper.updateChatListModel(chatListModel)
                    callback?.onSuccess(true)
                    MDLog.d(
                        logTag,
                        "updateTeenagerStatus success chatWithId:$chatWithId teenagerHintStatus:$teenagerHintStatus"
                    )
                } else {
                    callback?.onFail(
                        "chatListModel is null",
                        chatWithId
                    )
                }
            }
    }

    /**
     * Decodes a conversation row in place. The body becomes message, extDatas becomes extMessage
     * (only when not yet set), tagId is normalized by a JSON round trip, and atControlData becomes
     * atControl. Each step after the body has its own try, so one bad field does not stop the
     * others.
     */
    fun parseChatListModel(chatListModel: ChatListModel) {

        // The body is re-parsed on every call, even when message is already set. Failures here are
        // not caught inside this method.
        chatListModel.body?.let { body ->
            chatListModel.message = messageParser.parseMessageBody(
                ByteString.copyFrom(body),
                chatListModel.mType,
                chatListModel.mFormat,
                chatListModel.sid,
                chatListModel.chatWithId,
                true
            )
        }
        try {
            chatListModel.extDatas?.let { extDatas ->
                if (extDatas.isNotEmpty() && chatListModel.extMessage == null)
                    chatListModel.extMessage = ObtetoImExt.ext.parseFrom(chatListModel.extDatas)
            }
        } catch (e: Exception) {
            MDLog.e(
                logTag,
                "queryChatDBModels parse extMessage error ${e.message}"
            )
        }
        try {
            // Parsing and re-serializing gives tagId a consistent JSON form before callers compare
            // or display it.
            if (!TextUtils.isEmpty(chatListModel.tagId)) {
                chatListModel.tagId = GsonUtils.toJson(
                    GsonUtils.fromJsonToList(
                        chatListModel.tagId,
                        String::class.java
                    )
                )
            }
        } catch (e: Exception) {
            MDLog.e("MDIM.DBHelper", "addChatListTag error : $e")
        }
        try {
            chatListModel.atControlData?.let {
                chatListModel.atControl =
                    MdImBody.AtControl.parseFrom(it)
            }
        } catch (e: Exception) {
            MDLog.e(
                logTag,
                "queryChatListModels parse atControl error ${e.message}"
            )
        }
    }


    /**
     * Decodes a message row in place. Each optional byte field is parsed only when it is non-empty
     * and its target is still null, so repeated calls do no extra work. ext and group info
     * failures are logged and skipped.
     */
    fun parseChatDBModel(dbModel: BaseChatModel) {
        try {
            if (dbModel.atControlData != null && dbModel.atControlData!!.isNotEmpty() && dbModel.atControlMessage == null)
                dbModel.atControlMessage = MdImBody.AtControl.parseFrom(dbModel.atControlData)
        } catch (e: Exception) {
            MDLog.e(
                logTag,
                "queryChatDBModels parse atControl error ${e.message}"
            )
        }
        try {
            if (dbModel.extDatas != null && dbModel.extDatas!!.isNotEmpty() && dbModel.extMessage == null)
                dbModel.extMessage = ObtetoImExt.ext.parseFrom(dbModel.extDatas)
        } catch (e: Exception) {
            MDLog.e(
                logTag,
                "queryChatDBModels parse extMessage error ${e.message}"
            )
        }
        try {
            if (dbModel.extendGroupInfoData != null && dbModel.extendGroupInfoData!!.isNotEmpty() && dbModel.extendGroupInfo == null)
                dbModel.extendGroupInfo =
                    MdImBody.ExtendGroupInfo.parseFrom(dbModel.extendGroupInfoData)
        } catch (e: Exception) {
            MDLog.e(
                logTag,
                "queryChatDBModels parse extMessage error ${e.message}"
            )
        }
        // The body is decoded outside any try. A null or empty body leaves the message unset.
        if (dbModel.message == null && dbModel.body?.isNotEmpty() == true) {
            dbModel.message =
                messageParser.parseMessageBody(
                    ByteString.copyFrom(dbModel.body),
                    dbModel.mType,
                    dbModel.mFormat,
                    dbModel.sid,
                    dbModel.chatWithId,
                    true
                )
        }
        // Runs after all decoding, so the utility sees the decoded fields.
        IMMsgProcessorUtils.onChatModelQueryDbParse(dbModel)
    }

    /**
     * Sums the badge of conversations with badge > 0 and a mute value in filter. Any error gives
     * 0.
     */
    fun sumBadgeByMute(filter: Array<Int>): Int {
        try {
            return wcdbHelper.chatListSelect()
                ?.where(
                    DBChatListModel.badge.gt(0)
                        .and(DBChatListModel.mute.`in`(filter))
                )?.allObjects()?.map { it.badge }?.sum() ?: 0
        } catch (e: Exception) {
            MDLog.d(logTag, "getBadge error ${e.message}")
        }
        return 0
    }

    /**
     * Like sumBadgeByMute with a tag condition. A non-empty tag is a substring match on tagId,
     * while an empty tag matches only rows where tagId is null. The paged list query, by contrast,
     * also treats "[]" as untagged.
     */
    fun sumBadgeByMuteAndTag(filter: Array<Int>, tag: String): Int {
        try {
            return wcdbHelper.chatListSelect()
                ?.where(
                    DBChatListModel.badge.gt(0)
                        .and(DBChatListModel.mute.`in`(filter))
                        .let {
                            if (tag.isNotEmpty()) {
                                it.and(DBChatListModel.tagId.like("%$tag%"))
                            } else {
                                it.and(DBChatListModel.tagId.isNull)
                            }
                        }
                )?.allObjects()?.map { it.badge ?: 0 }?.sum() ?: 0
        } catch (e: Exception) {
            MDLog.d(logTag, "getBadge error ${e.message}")
        }
        return 0
    }

    /**
     * All messages of the conversation received before time that carry one of the given names;
     * the history query without a page limit.
     */
    override fun queryChatDBModels(
        uid: String, conversationType: Int, time: Long, messageTypes: List<String>
    ): MutableList<BaseChatModel>? {
        // Passes -1 for visibility (no filter), an empty sId (no sender filter) and limit 0 (all
        // rows), with time as the before-bound.
        return queryChatDBModels(uid, -1, "", 0L, time, conversationType, messageTypes.toMutableList())
    }
}
