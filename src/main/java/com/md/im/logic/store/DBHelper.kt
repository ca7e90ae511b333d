/*
 * Reads and writes the chat database for the IM layer. It covers the per-chat message tables, the
 * "chatlistmodel" conversation table, the "groupidinfo" mapping table and the version and
 * offline-page tables, all through the WCDB operation handle from ChatKeyUtil. Message tables are
 * chosen by ChatKeyUtil.getTableName(chatWithId, chatType). For chatType 0, rows are ChatDBModel
 * matched on chatWithId; for 1, rows are GroupChatDBModel matched on gid; other values make the
 * per-chat branches do nothing. The "Async" writers post onto the "im_thread_pool_name" pool and
 * report through ResultCallback, while the other methods run on the caller's thread. The shared
 * gidMap caches groupId to gid pairs so that group lookups can skip the database.
 */
package com.md.im.logic.store

import android.content.Context
import android.text.TextUtils
import com.google.protobuf.ByteString
import com.md.gson.json.GsonUtils
import com.md.gson.json.IMJsonUtils
import com.md.im.MDLog
import com.md.im.eh.proto.ObtetoImExt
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
import com.md.im.logic.process.IMMsgProcessorUtils
import com.md.im.transport.protocol.MdImBody
import com.md.thread.utils.scheduler.WorkTaskExecutor
import com.tencent.wcdb.chaincall.Select
import com.tencent.wcdb.winq.Order
import keys.ChatKeyUtil
import keys.DbErrorLogger
import keys.ErrorMessageBuilder
import java.util.concurrent.ConcurrentHashMap

/**
 * One shared instance is handed out by Provider. When context is null, every database step is
 * skipped and the method returns its default, such as null, 0 or nothing.
 */
class DBHelper(
    var context: Context?
) {

    /**
     * Singleton state and the log tag shared by every caller.
     */
    companion object {
        /**
         * Set by Provider.getInstance on first use. Because it is a public var, it can also be
         * replaced from outside, and later getInstance calls then return whatever it holds.
         */
        var instance: DBHelper? = null

        val provider = Provider()

        val TAG = "MDIM.DBHelper"

    }

    class Provider() {
        @Synchronized
        fun getInstance(context: Context): DBHelper {
            if (instance == null) {
                instance = DBHelper(context.applicationContext)
            }
            return instance!!
        }
    }

    /**
     * Maps groupId to gid. It is filled by insertGroupIdInfo and cacheGroupIdByConversation,
     * and read by the lookups without a database call.
     */
    val gidMap by lazy { ConcurrentHashMap<String, String>() }

    /**
     * Created on first use. It turns stored body bytes into message objects for
     * parseChatModelFields and parseChatListModel.
     */
    private val messageParser by lazy { MessageParser() }

    @Synchronized
    fun insertGroupIdInfo(
        groupIdInfo: GroupIdInfo,
        callback: ResultCallback<Boolean>? = null,
    ) {
        try {
            // When this cache check hits, the call ends with onFail and writes nothing.
            // cacheGroupIdInfo runs the same check first and reports success instead, so it never
            // reaches this branch.
            if (gidMap.contains(groupIdInfo.groupId)) {
                callback?.onFail("has add so return", groupIdInfo.groupId)
                return
            }
            // The cache is filled before any database work. It therefore holds the pair even when
            // context is null or the insert below throws.
            gidMap[groupIdInfo.groupId] = groupIdInfo.gid
            context?.let {
                // An existing row with the same conversationId blocks the insert, so that row
                // keeps its stored gid and groupId. insertOrIgnoreObject also silently drops the
                // new row if it clashes with a constraint on the table.
                val groupIdInfoOld = queryGroupIdInfoByConversationId(groupIdInfo.conversationId)
                if (groupIdInfoOld == null) {
                    ChatKeyUtil.getInstance(it)?.operation?.insertOrIgnoreObject(
                        groupIdInfo,
                        DBGroupIdInfo.allFields(), "groupidinfo"
                    )
                }
                // onSuccess(true) fires whether the row was inserted or already existed. With a
                // null context, neither callback is called.
                callback?.onSuccess(true)
            }
        } catch (e: Exception) {
            callback?.onFail(e.message, groupIdInfo.conversationId)
            MDLog.e(TAG, "insertGroupIdInfo error : $e groupIdInfo : $groupIdInfo")
        }
    }


    /**
     * Sets the mute column of the chat list row that matches both chatWithId and chatType, on the
     * pool thread. The callback also runs on that thread.
     */
    fun updateMuteAsync(
        chatWithId: String, chatType: Int, mute: Int,
        callback: ResultCallback<Boolean>? = null
    ) {

        WorkTaskExecutor.get("im_thread_pool_name").executeOnBackgroundThread(
        ) {
            try {
                context?.let {
                    // Only the column given as the second argument is written. The fresh
                    // ChatListModel just carries the value, and its other default fields are not
                    // stored.
                    ChatKeyUtil.getInstance(it)?.operation?.updateObject(
                        ChatListModel().apply {
                            this.mute = mute
                        }, DBChatListModel.mute, "chatlistmodel",
                        DBChatListModel.chatWithId.eq(chatWithId)
                            .and(DBChatListModel.chatType.eq(chatType))
                    )
                    // Reached only when context is non-null. A null context leaves the callback
                    // uncalled, and an exception leads to a log entry plus onFail.
                    callback?.onSuccess(true)
                }
            } catch (e: Exception) {
                DbErrorLogger.log(
                    ErrorMessageBuilder.build("updateMute error : ", e, " chatWithId : ", chatWithId, " chatType : "),
                    chatType, TAG
                )
                callback?.onFail(e.message, chatWithId)
            }
        }
    }

    /**
     * Sets readFlag on one message and then recounts the conversation badge. chatType 0 matches
     * chatWithId and msgid in the one-to-one table; 1 matches gid and msgid in the group table.
     * Any other value skips the message update but still runs updateBadge.
     */
    fun updateReadStatusAsync(
        chatWithId: String, msgId: String, chatType: Int, readFlag: Int,
        callback: ResultCallback<Boolean>? = null
    ) {

        WorkTaskExecutor.get("im_thread_pool_name").executeOnBackgroundThread(
        ) {
            try {
                context?.let {
                    when (chatType) {
                        0 -> {
                            ChatKeyUtil.getInstance(it)?.operation?.updateObject(
                                ChatDBModel().apply {
                                    this.readFlag = readFlag
                                }, DBChatDBModel.readFlag, ChatKeyUtil.getTableName(chatWithId, chatType),
                                DBChatDBModel.chatWithId.eq(chatWithId)
                                    .and(DBChatDBModel.msgid.eq(msgId))
                            )
                        }

                        1 -> {
                            ChatKeyUtil.getInstance(it)?.operation?.updateObject(
                                GroupChatDBModel().apply {
                                    this.readFlag = readFlag
                                }, DBGroupChatDBModel.readFlag,
                                ChatKeyUtil.getTableName(chatWithId, chatType),
                                DBGroupChatDBModel.gid.eq(chatWithId)
                                    .and(DBGroupChatDBModel.msgid.eq(msgId))
                            )
                        }
                    }

                    // The recount runs after the message update, so it sees the new readFlag. For
                    // example, 3 unread messages with this one set to 1 gives a badge of 2.
                    updateBadge(chatWithId, chatType)
                    callback?.onSuccess(true)
                }
            } catch (e: Exception) {
                DbErrorLogger.log(
                    ErrorMessageBuilder.build("updateReadStatus error : ", e, " chatWithId : ", chatWithId, " chatType : "),
                    chatType, TAG
                )
                callback?.onFail(e.message, chatWithId)
            }
        }
    }

    /**
     * The try only covers handing the task to the pool. saveDraft catches and logs its own errors,
     * so onSuccess(true) is called after every run, even with a null context, and onFail is never
     * used here.
     */
    fun saveDraftAsync(
        chatWithId: String, chatType: Int, draft: String,
        callback: ResultCallback<Boolean>? = null
    ) {
        try {
            WorkTaskExecutor.get("im_thread_pool_name").executeOnBackgroundThread(
            ) {
                saveDraft(chatWithId, chatType, draft)
                callback?.onSuccess(true)
            }
        } catch (e: Exception) {
            DbErrorLogger.log(
                ErrorMessageBuilder.build("saveDraft error : ", e, " chatWithId : ", chatWithId, " chatType : "),
                chatType, TAG
            )
        }
    }

    /**
     * Merges extraMap into the stored message's extra map and rewrites the message's ext blob and
     * row. The whole job runs on the pool thread, and the callback runs there too.
     */
    fun updateChatExtraMapAsync(
        chatWithId: String, chatType: Int, msgId: String, extraMap: Map<String, String>,
        callback: ResultCallback<Boolean>? = null
    ) {
        WorkTaskExecutor.get("im_thread_pool_name").executeOnBackgroundThread(
        ) {
            try {
                // Only visible messages (msgVisibility 0) are found. A hidden or soft-deleted
                // message therefore ends in onFail("chatModel is null").
                val chatModel = queryChatDbByMsgId(chatWithId, chatType, msgId)
                // Parsing first fills extMessage and extraMap from the stored extDatas. The merge
                // and the userInfo copy below read those fields; a model fresh from the database
                // has neither until it is parsed.
                chatModel?.let { parseChatModelFields(it) }
                if (chatModel != null) {
                    // 合并数据库中已有的 extraMap
                    var newExtraMap: Map<String, String> = extraMap
                    try {
                        // Keys from the new map win. For example, stored {"a":"1","b":"2"} plus
                        // new {"b":"3"} gives {"a":"1","b":"3"}. If the stored JSON fails to
                        // parse, the error is printed and only the new map is kept.
                        if (!chatModel.extraMap.isNullOrEmpty()) {
                            val oldExtraMap = IMJsonUtils.jsonToMap(chatModel.extraMap!!)
                            oldExtraMap.putAll(extraMap)
                            newExtraMap = oldExtraMap
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    chatModel.extraMap = with(IMJsonUtils) { newExtraMap.toJson() }
                    // A new ext message is built rather than the old one edited. Only userInfo is
                    // carried over from the parsed one, and data becomes the UTF-8 bytes of the
                    // merged JSON; an empty string is used if the JSON is null.
                    val builder = ObtetoImExt.ext.newBuilder()
                    if (chatModel.extMessage != null) {
                        builder.setUserInfo(chatModel.extMessage.userInfo)
                    }
                    builder.setData(ByteString.copyFrom((chatModel.extraMap ?: "").toByteArray(Charsets.UTF_8)))
                    chatModel.extDatas = builder.build().toByteArray()
                    // updateChatModel writes every column by row id. Any other field changed on
                    // this model since it was read is stored as well.
                    updateChatModel(chatModel)
                    MDLog.d(TAG, "updateChatExtraMap success : ${chatModel.msgid} map : $newExtraMap")
                    callback?.onSuccess(true)
                } else {
                    callback?.onFail("chatModel is null", chatWithId)
                }
            } catch (e: Exception) {
                DbErrorLogger.log(
                    ErrorMessageBuilder.build("updateChatExtraMap error : ", e, " chatWithId : ", chatWithId, " chatType : "),
                    chatType, TAG
                )
                callback?.onFail(e.message, chatWithId)
            }
        }
    }

    /**
     * Only the badge column is written. getBadge runs while the ChatListModel is built, so the
     * count is a separate read that happens before the update statement is issued.
     */
    fun updateBadge(chatWithId: String, chatType: Int) {
        try {
            context?.let {
                ChatKeyUtil.getInstance(it)?.operation?.updateObject(
                    ChatListModel().apply {
                        val badge = getBadge(chatWithId, chatType)
                        MDLog.d(
                            TAG,
                            "updateBadge " + "badge : $badge chatWithId : $chatWithId chatType : $chatType"
                        )
                        this.badge = badge
                    }, DBChatListModel.badge, "chatlistmodel",
                    DBChatListModel.chatWithId.eq(chatWithId)
                        .and(DBChatListModel.chatType.eq(chatType))
                )
            }
        } catch (e: Exception) {
            DbErrorLogger.log(
                ErrorMessageBuilder.build("updateBadge error : ", e, " chatWithId : ", chatWithId, " chatType : "),
                chatType, TAG
            )
        }
    }

    /**
     * Clears the top flag everywhere, then sets it on the target. The first update has no
     * condition, so every chat list row gets topFlag 0. The second update then writes 1 or 0 to
     * the row matching chatWithId and chatType. After a call, only the target can have topFlag 1,
     * and passing false leaves no row on top.
     */
    fun setChatListToTop(chatWithId: String, chatType: Int, topFlag: Boolean) {
        try {
            context?.let {
                ChatKeyUtil.getInstance(it)?.operation?.updateObject(
                    ChatListModel().apply {

                        this.topFlag = 0

                    }, DBChatListModel.topFlag, "chatlistmodel",
                )

                ChatKeyUtil.getInstance(it)?.operation?.updateObject(
                    ChatListModel().apply {
                        this.topFlag = if (topFlag) 1 else 0
                    }, DBChatListModel.topFlag, "chatlistmodel",
                    DBChatListModel.chatWithId.eq(chatWithId)
                        .and(DBChatListModel.chatType.eq(chatType))
                )
            }
        } catch (e: Exception) {
            DbErrorLogger.log(
                ErrorMessageBuilder.build("setChatListToTop error : ", e, " chatWithId : ", chatWithId, " chatType : "),
                chatType, TAG
            )
        }
    }

    /**
     * Writes the draft column of the row matching both chatWithId and chatType, on the caller's
     * thread. Errors are logged and not rethrown.
     */
    fun saveDraft(chatWithId: String, chatType: Int, draft: String) {
        try {
            context?.let {
                ChatKeyUtil.getInstance(it)?.operation?.updateObject(
                    ChatListModel().apply {
                        this.draft = draft
                    }, DBChatListModel.draft, "chatlistmodel",
                    DBChatListModel.chatWithId.eq(chatWithId)
                        .and(DBChatListModel.chatType.eq(chatType))
                )
            }
        } catch (e: Exception) {
            DbErrorLogger.log(
                ErrorMessageBuilder.build("saveDraft error : ", e, " chatWithId : ", chatWithId, " chatType : "),
                chatType, TAG
            )
        }
    }

    fun clearDraft(chatWithId: String, chatType: Int) {
        try {
            // The draft is stored as an empty string, not null. saveDraft already catches its own
            // errors, so this outer catch is not reached by database failures.
            saveDraft(chatWithId, chatType, "")
        } catch (e: Exception) {
            DbErrorLogger.log(
                ErrorMessageBuilder.build("saveDraft error : ", e, " chatWithId : ", chatWithId, " chatType : "),
                chatType, TAG
            )
        }
    }

    /**
     * Clears the draft of one chat list row.
     */
    fun clearChatListDraft(chatWithId: String, chatType: Int) {
        context?.let {
            ChatKeyUtil.getInstance(it)?.operation?.updateObject(
                ChatListModel().apply {
                    this.draft = ""
                }, DBChatListModel.draft,
                "chatlistmodel",
                DBChatListModel.chatWithId.eq(chatWithId)
                    .and(DBChatListModel.chatType.eq(chatType))
            )
        }
    }

    /**
     * Returns an unfiltered SELECT of every one-to-one column from the chat's own table. Callers
     * add the where, order and limit clauses. It is null when context or the operation handle is
     * missing, and exceptions from building it reach the caller.
     */
    fun chatDbSelectFull(chatWithid: String): Select<ChatDBModel>? {
        context?.let {
            return ChatKeyUtil.getInstance(it)?.operation?.prepareSelect<ChatDBModel>()
                ?.select(
                    *DBChatDBModel.allFields()
                )?.from(ChatKeyUtil.getTableName(chatWithid, 0))
        }
        return null
    }

    /**
     * Selects only id, chatWithId, msgVisibility, msgid and readFlag. That is enough for counting
     * and for returning msgids; the other fields of the returned models keep their defaults.
     */
    fun chatDbSelectPartial(chatWithid: String): Select<ChatDBModel>? {
        context?.let {
            return ChatKeyUtil.getInstance(it)?.operation
                ?.prepareSelect<ChatDBModel>()?.select(
                    DBChatDBModel.id,
                    DBChatDBModel.chatWithId,
                    DBChatDBModel.msgVisibility,
                    DBChatDBModel.msgid,
                    DBChatDBModel.readFlag
                )
                ?.from(ChatKeyUtil.getTableName(chatWithid, 0))
        }
        return null
    }

    /**
     * Returns the first "groupidinfo" row with this groupId. It returns null when there is no such
     * row, when context is null, or after an exception has been logged.
     */
    fun queryGroupIdInfoByGroupId(groupId: String): GroupIdInfo? {
        try {
            context?.let {
                return ChatKeyUtil.getInstance(it)?.operation
                    ?.prepareSelect<GroupIdInfo>()
                    ?.select(*DBGroupIdInfo.allFields())
                    ?.from("groupidinfo")
                    ?.where(DBGroupIdInfo.groupId.eq(groupId))
                    ?.firstObject()
            }
        } catch (e: Exception) {
            MDLog.e(TAG, "queryGroupIdInfoByGroupId error : $e groupId : $groupId")
        }
        return null
    }

    /**
     * Same lookup as above, keyed by the gid column.
     */
    fun queryGroupIdInfoByGid(gid: String): GroupIdInfo? {
        try {
            context?.let {
                return ChatKeyUtil.getInstance(it)?.operation
                    ?.prepareSelect<GroupIdInfo>()
                    ?.select(*DBGroupIdInfo.allFields())
                    ?.from("groupidinfo")
                    ?.where(DBGroupIdInfo.gid.eq(gid))
                    ?.firstObject()
            }
        } catch (e: Exception) {
            MDLog.e(TAG, "queryGroupIdInfoByGroupId error : $e groupId : $gid")
        }
        return null
    }

    /**
     * Same lookup, keyed by conversationId. insertGroupIdInfo calls it to decide whether a new row
     * is written.
     */
    fun queryGroupIdInfoByConversationId(conversationId: String): GroupIdInfo? {
        try {
            context?.let {
                return ChatKeyUtil.getInstance(it)?.operation
                    ?.prepareSelect<GroupIdInfo>()
                    ?.select(*DBGroupIdInfo.allFields())
                    ?.from("groupidinfo")
                    ?.where(DBGroupIdInfo.conversationId.eq(conversationId))
                    ?.firstObject()
            }
        } catch (e: Exception) {
            MDLog.e(TAG, "queryGroupIdInfoByGroupId error : $e groupId : $conversationId")
        }
        return null
    }

    /**
     * With chatType 0, the row is matched on chatWithId; any other value matches the gid column
     * instead. chatType itself is not part of the condition. A found row is parsed before it is
     * returned, so message, extMessage, tagId and atControl are filled.
     */
    fun queryChatListModel(chatWithId: String, chatType: Int): ChatListModel? {
        chatListSelect()?.let { select ->
            val chatListModel = if (chatType == 0) {
                select.where(DBChatListModel.chatWithId.eq(chatWithId)).firstObject()
            } else {
                select.where(DBChatListModel.gid.eq(chatWithId)).firstObject()
            } ?: return null
            parseChatListModel(chatListModel)
            return chatListModel
        }
        return null
    }

    /**
     * Returns one-to-one conversations (chatType 0) whose receiveTime lies within [startTime,
     * endTime], newest first and at most limit rows. Only rows with chatInteractionStatus 2 and
     * swimLineStatus 0 are kept. The result is null when the select cannot be built, and an empty
     * list after an exception.
     */
    fun queryChatListByTime(
        startTime: Long, endTime: Long,limit:Int,
        filterMessageName: List<String>
    ): List<ChatListModel>? {
        try {
            val chatListModels = chatListSelect()?.select(*DBChatListModel.allFields())
                ?.where(
                    DBChatListModel.receiveTime.ge(startTime)
                        .and(DBChatListModel.receiveTime.le(endTime))
                        .and(DBChatListModel.chatType.eq(0))
                )
                ?.orderBy(DBChatListModel.receiveTime.order(Order.Desc))?.limit(limit.toLong())
                ?.allObjects()
            MDLog.d(
                TAG,
                "queryChatListModelByTime result : ${chatListModels?.size}" + " startTime : " + startTime + " endTime : " + endTime
            )
            // Status 0 marks a row that has not been classified yet. Such a row gets its
            // interaction status and a 30-day message count computed, and is saved, so later calls
            // read the stored status instead of recounting.
            chatListModels?.forEach { chatListModel ->
                if (chatListModel.chatInteractionStatus == 0) {
                    chatListModel.chatInteractionStatus = getInteractionStatus(
                        chatListModel.chatWithId,
                        chatListModel.chatType,
                        filterMessageName
                    )
                    // 30L * 24 * 3600 * 1000 = 2,592,000,000 ms, a window of the 30 days up to
                    // now. The Long literal keeps the product from overflowing Int, whose maximum
                    // is 2,147,483,647.
                    chatListModel.countOneMonth =
                        getUnreadCountInTimeRange(
                            chatListModel.chatWithId,
                            chatListModel.chatType,
                            System.currentTimeMillis() - 30L * 24 * 3600 * 1000,
                            System.currentTimeMillis()
                        ).toLong()
                    // Writes every column of the row by id, which stores both computed values.
                    updateChatListModel(chatListModel)
                }
            }

            // Filtering runs after the write-back. Rows classified here as status 1 are therefore
            // saved but not returned.
            return chatListModels?.filter { it.chatInteractionStatus == 2 && it.swimLineStatus == 0 }?.toMutableList()
        } catch (e: Exception) {
            MDLog.e(
                TAG,
                "queryChatListModelByTime error : $e startTime : $startTime endTime : $endTime"
            )
            return emptyList()
        }
    }

    /**
     * Counts visible messages (msgVisibility 0) in the chat whose receiveTime falls within
     * [startTime, endTime]. It skips the message names and mTypes that IMMsgProcessorUtils lists
     * as not updating the chat list. It returns 0 for other chatTypes, a null context or a logged
     * exception.
     */
    fun getUnreadCountInTimeRange(
        chatWithId: String,
        chatType: Int,
        startTime: Long,
        endTime: Long
    ): Int {
        try {
            context?.let {
                when (chatType) {
                    0 -> {
                        ChatKeyUtil.getInstance(it)?.operation
                            ?.prepareSelect<ChatDBModel>()
                            ?.select(
                                DBChatDBModel.id
                            )?.from(ChatKeyUtil.getTableName(chatWithId, chatType))
                            ?.orderBy(DBChatDBModel.receiveTime.order(Order.Desc))
                            ?.where(
                                DBChatDBModel.msgVisibility.eq(0)
                                    .and(DBChatDBModel.chatWithId.eq(chatWithId))
                                    .and(DBChatDBModel.receiveTime.ge(startTime))
                                    .and(DBChatDBModel.receiveTime.le(endTime))
                                    .and(
                                        DBChatDBModel.messageName.notIn(
                                            IMMsgProcessorUtils.invalidUpdateChatListNames()
                                        )
                                    )
                                    .and(
                                        DBChatDBModel.mType.notIn(
                                            IMMsgProcessorUtils.invalidUpdateChatListMTypes()
                                        )
                                    )
                            )?.allObjects()?.run {
                                    // allObjects loads the id of every matching row, and the list
                                    // size is the count returned. Large chats therefore load one
                                    // object per message.
                                    return size
                                }
                    }

                    1 -> {
                        ChatKeyUtil.getInstance(it)?.operation
                            ?.prepareSelect<GroupChatDBModel>()
                            ?.select(
                                DBGroupChatDBModel.id
                            )?.from(ChatKeyUtil.getTableName(chatWithId, chatType))
                            ?.orderBy(DBGroupChatDBModel.receiveTime.order(Order.Desc))
                            ?.where(
                                DBChatDBModel.msgVisibility.eq(0)
                                    .and(DBGroupChatDBModel.gid.eq(chatWithId))
                                    .and(DBChatDBModel.receiveTime.ge(startTime))
                                    .and(DBChatDBModel.receiveTime.le(endTime))
                                    .and(
                                        DBGroupChatDBModel.messageName.notIn(
                                            IMMsgProcessorUtils.invalidUpdateChatListNames()
                                        )
                                    )
                                    .and(
                                        DBGroupChatDBModel.mType.notIn(
                                            IMMsgProcessorUtils.invalidUpdateChatListMTypes()
                                        )
                                    )
                            )?.allObjects()
                            ?.run {
                                // Group branch: size of the list of matching group rows, each
                                // loaded with its id only.
                                return size
                            }
                    }
                }
            }
        } catch (e: Exception) {
            DbErrorLogger.log(
                ErrorMessageBuilder.build("queryRecentChatDBModel error : ", e, " chatWithId : ", chatWithId, " chatType : "),
                chatType, TAG
            )
        }
        return 0
    }

    /**
     * Counts rows with readFlag 0 in the chat, whatever their visibility, using the partial
     * selects. It returns 0 for other chatTypes, a missing context or an error. updateBadge stores
     * this number in the chat list row.
     */
    fun getBadge(chatWithId: String, chatType: Int): Int {
        try {
            context?.let {
                when (chatType) {
                    0 -> {
                        chatDbSelectPartial(chatWithId)?.where(
                            DBChatDBModel.chatWithId.eq(chatWithId)
                                .and(DBChatDBModel.readFlag.eq(0))
                        )?.allObjects()?.run {
                            return size
                        }
                    }

                    1 -> {
                        groupChatPartialSelectByGid(chatWithId)?.where(
                            DBGroupChatDBModel.gid.eq(chatWithId)
                                .and(DBGroupChatDBModel.readFlag.eq(0))
                        )?.allObjects()?.run {
                            return size
                        }
                    }
                }
            }
        } catch (e: Exception) {
            DbErrorLogger.log(
                ErrorMessageBuilder.build("getBadge error : ", e, " chatWithId : ", chatWithId, " chatType : "),
                chatType, TAG
            )
        }
        return 0
    }

    /**
     * Returns 2 only when both the current user and chatWithId have each sent at least one counted
     * message; otherwise it returns 1. For example, 3 own messages and 0 from the other side gives
     * 1. Both counts use the same filterMessageName list.
     */
    fun getInteractionStatus(
        chatWithId: String, chatType: Int,
        filterMessageName: List<String>
    ): Int {
        val countMessagesBySid = countMessagesBySid(
            chatWithId,
            chatType,
            IMMsgProcessorUtils.getUserId(),
            filterMessageName
        )

        // The sid matched for the other side is chatWithId itself, for both chat types.
        val countMessagesByOther =
            countMessagesBySid(chatWithId, chatType, chatWithId, filterMessageName)
        MDLog.d(
            TAG,
            "getInteractionStatus chatWithId : " + chatWithId + " chatType : " + chatType + " selfSendCount : " +
                    countMessagesBySid + " chatWithCount : " + countMessagesByOther
        )
        val interactionStatus =
            if (countMessagesBySid > 0 && countMessagesByOther > 0) 2 else 1
        return interactionStatus
    }

    /**
     * 查询指定 sid 发送的可见消息数量
     */
    fun countMessagesBySid(
        chatWithId: String,
        chatType: Int, sid: String,
        filterMessageName: List<String>
    ): Int {
        try {
            // The caller's filter names and the invalid chat-list names are combined in a new
            // list, so neither source list is changed.
            val theFilterMessages = mutableListOf<String>()
            theFilterMessages.addAll(filterMessageName)
            theFilterMessages.addAll(IMMsgProcessorUtils.invalidUpdateChatListNames())
            context?.let {
                when (chatType) {
                    0 -> {
                        // One-to-one branch: counts visible rows sent by sid in this chat that
                        // pass the combined name filter and the mType filter. Every matching id is
                        // loaded, and the list size is returned.
                        ChatKeyUtil.getInstance(it)?.operation
                            ?.prepareSelect<ChatDBModel>()
                            ?.select(
                                DBChatDBModel.id
                            )?.from(ChatKeyUtil.getTableName(chatWithId, chatType))
                            ?.orderBy(DBChatDBModel.receiveTime.order(Order.Desc))
                            ?.where(
                                DBChatDBModel.msgVisibility.eq(0)
                                    .and(DBChatDBModel.chatWithId.eq(chatWithId))
                                    .and(DBChatDBModel.sid.eq(sid))
                                    .and(DBChatDBModel.messageName.notIn(theFilterMessages))
                                    .and(DBChatDBModel.mType.notIn(IMMsgProcessorUtils.invalidUpdateChatListMTypes()))
                            )?.allObjects()?.run {
                                return size
                            }
                    }

                    1 -> {
                        // Group branch: the same count, with the chat matched on gid instead of
                        // chatWithId.
                        ChatKeyUtil.getInstance(it)?.operation
                            ?.prepareSelect<GroupChatDBModel>()
                            ?.select(
                                DBGroupChatDBModel.id
                            )?.from(ChatKeyUtil.getTableName(chatWithId, chatType))
                            ?.orderBy(DBGroupChatDBModel.receiveTime.order(Order.Desc))
                            ?.where(
                                DBChatDBModel.msgVisibility.eq(0).and(DBGroupChatDBModel.gid.eq(chatWithId))
                                    .and(DBChatDBModel.sid.eq(sid))
                                    .and(DBGroupChatDBModel.messageName.notIn(theFilterMessages))
                                    .and(DBGroupChatDBModel.mType.notIn(IMMsgProcessorUtils.invalidUpdateChatListMTypes()))
                            )?.allObjects()?.run {
                                return size
                            }
                    }
                }
            }
        } catch (e: Exception) {
            DbErrorLogger.log(
                ErrorMessageBuilder.build("queryRecentChatDBModel error : ", e, " chatWithId : ", chatWithId, " chatType : "),
                chatType, TAG
            )
        }
        // Reached when context is null, chatType is neither 0 nor 1, the query could not be built,
        // or an exception was logged.
        return 0
    }

    /**
     * Posts getFirstUnReadMessage to the pool and passes its result, which can be null, to
     * onSuccess on that thread. getFirstUnReadMessage logs its own errors, so onFail runs only if
     * onSuccess itself throws.
     */
    fun queryChatModelAsync(
        chatWithId: String, chatType: Int,
        callback: ResultCallback<BaseChatModel>? = null
    ) {
        WorkTaskExecutor.get("im_thread_pool_name").executeOnBackgroundThread(
        ) {
            try {
                callback?.onSuccess(getFirstUnReadMessage(chatWithId, chatType))
            } catch (e: Exception) {
                callback?.onFail(e.message, chatWithId)
            }
        }
    }

    /**
     * Returns one message that is unread (readFlag 0) and visible (msgVisibility 0), with all
     * columns. Sorting on receiveTime descending with limit 1 makes it the newest such message. It
     * returns null when none exists.
     */
    fun getFirstUnReadMessage(
        chatWithId: String, chatType: Int
    ): BaseChatModel? {
        try {
            context?.let {
                when (chatType) {
                    0 -> {
                        ChatKeyUtil.getInstance(it)?.operation?.prepareSelect<ChatDBModel>()
                            ?.select(
                                *DBChatDBModel.allFields()
                            )?.from(ChatKeyUtil.getTableName(chatWithId, chatType))
                            ?.orderBy(DBChatDBModel.receiveTime.order(Order.Desc))?.where(
                                DBChatDBModel.readFlag.eq(0)
                                    .and(DBChatDBModel.chatWithId.eq(chatWithId))
                                    .and(DBChatDBModel.msgVisibility.eq(0))
                            )?.limit(1)?.firstObject()?.run {
                                return this
                            }
                    }

                    1 -> {
                        ChatKeyUtil.getInstance(it)?.operation?.prepareSelect<GroupChatDBModel>()
                            ?.select(
                                *DBGroupChatDBModel.allFields()
                            )?.from(ChatKeyUtil.getTableName(chatWithId, chatType))
                            ?.orderBy(DBGroupChatDBModel.receiveTime.order(Order.Desc))?.where(
                                DBGroupChatDBModel.readFlag.eq(0)
                                    .and(DBGroupChatDBModel.gid.eq(chatWithId))
                                    .and(DBGroupChatDBModel.msgVisibility.eq(0))
                            )?.limit(1)?.firstObject()?.run {
                                return this
                            }
                    }
                }
            }
        } catch (e: Exception) {
            DbErrorLogger.log(
                ErrorMessageBuilder.build("getFirstUnReadMessage error : ", e, " chatWithId : ", chatWithId, " chatType : "),
                chatType, TAG
            )
        }
        return null
    }

    /**
     * Finds a message by msgid only while it is visible (msgVisibility 0). queryRecentChatDBModel
     * finds the same message at any visibility. The returned model is not parsed here, so callers
     * parse it when they need message or ext data.
     */
    fun queryChatDbByMsgId(
        chatWithId: String, chatType: Int, msgId: String,
    ): BaseChatModel? {
        try {
            context?.let {
                when (chatType) {
                    0 -> {
                        ChatKeyUtil.getInstance(it)?.operation?.prepareSelect<ChatDBModel>()
                            ?.select(
                                *DBChatDBModel.allFields()
                            )?.from(ChatKeyUtil.getTableName(chatWithId, chatType))
                            ?.orderBy(DBChatDBModel.receiveTime.order(Order.Desc))
                            ?.where(
                                DBChatDBModel.msgVisibility.eq(0)
                                    .and(DBChatDBModel.chatWithId.eq(chatWithId))
                                    .and(DBChatDBModel.msgid.eq(msgId))
                            )?.limit(1)?.firstObject()?.run {
                                return this
                            }
                    }

                    1 -> {
                        ChatKeyUtil.getInstance(it)?.operation?.prepareSelect<GroupChatDBModel>()
                            ?.select(
                                *DBGroupChatDBModel.allFields()
                            )?.from(ChatKeyUtil.getTableName(chatWithId, chatType))
                            ?.orderBy(DBGroupChatDBModel.receiveTime.order(Order.Desc))
                            ?.where(
                                DBChatDBModel.msgVisibility.eq(0)
                                    .and(DBGroupChatDBModel.gid.eq(chatWithId))
                                    .and(DBGroupChatDBModel.msgid.eq(msgId))
                            )?.limit(1)?.firstObject()?.run {
                                return this
                            }
                    }
                }
            }
        } catch (e: Exception) {
            DbErrorLogger.log(
                ErrorMessageBuilder.build("queryRecentChatDBModel error : ", e, " chatWithId : ", chatWithId, " chatType : "),
                chatType, TAG
            )
        }
        return null
    }

    /**
     * Returns the newest visible message that is not excluded by the chat-list name and mType
     * filters, or null when none is left.
     */
    fun queryLastVisibleChatModel(
        chatWithId: String, chatType: Int
    ): BaseChatModel? {
        try {
            context?.let {
                when (chatType) {
                    0 -> {
                        ChatKeyUtil.getInstance(it)?.operation?.prepareSelect<ChatDBModel>()
                            ?.select(
                                *DBChatDBModel.allFields()
                            )?.from(ChatKeyUtil.getTableName(chatWithId, chatType))
                            ?.orderBy(DBChatDBModel.receiveTime.order(Order.Desc))
                            ?.where(
                                DBChatDBModel.msgVisibility.eq(0)
                                    .and(DBChatDBModel.chatWithId.eq(chatWithId))
                                    .and(DBChatDBModel.messageName.notIn(IMMsgProcessorUtils.invalidUpdateChatListNames()))
                                    .and(DBChatDBModel.mType.notIn(IMMsgProcessorUtils.invalidUpdateChatListMTypes()))
                            )?.limit(1)?.firstObject()?.run {
                                return this
                            }
                    }

                    1 -> {
                        ChatKeyUtil.getInstance(it)?.operation?.prepareSelect<GroupChatDBModel>()
                            ?.select(
                                *DBGroupChatDBModel.allFields()
                            )?.from(ChatKeyUtil.getTableName(chatWithId, chatType))
                            ?.orderBy(DBGroupChatDBModel.receiveTime.order(Order.Desc))
                            ?.where(
                                DBChatDBModel.msgVisibility.eq(0)
                                    .and(DBGroupChatDBModel.gid.eq(chatWithId))
                                    .and(DBGroupChatDBModel.messageName.notIn(IMMsgProcessorUtils.invalidUpdateChatListNames()))
                                    .and(DBGroupChatDBModel.mType.notIn(IMMsgProcessorUtils.invalidUpdateChatListMTypes()))
                            )?.limit(1)?.firstObject()?.run {
                                return this
                            }
                    }
                }
            }
        } catch (e: Exception) {
            DbErrorLogger.log(
                ErrorMessageBuilder.build("queryRecentChatDBModel error : ", e, " chatWithId : ", chatWithId, " chatType : "),
                chatType, TAG
            )
        }
        return null
    }

    /**
     * Finds a message by msgid at any visibility, including soft-deleted rows with msgVisibility
     * 2.
     */
    fun queryRecentChatDBModel(chatWithId: String, chatType: Int, msgId: String,
    ): BaseChatModel? {
        try {
            context?.let {
                when (chatType) {
                    0 -> {
                        ChatKeyUtil.getInstance(it)?.operation?.prepareSelect<ChatDBModel>()
                            ?.select(
                                *DBChatDBModel.allFields()
                            )?.from(ChatKeyUtil.getTableName(chatWithId, chatType))
                            ?.orderBy(DBChatDBModel.receiveTime.order(Order.Desc))
                            ?.where(
                                DBChatDBModel.chatWithId.eq(chatWithId)
                                    .and(DBChatDBModel.msgid.eq(msgId))
                            )?.limit(1)?.firstObject()?.run {
                                return this
                            }
                    }

                    1 -> {
                        ChatKeyUtil.getInstance(it)?.operation?.prepareSelect<GroupChatDBModel>()
                            ?.select(
                                *DBGroupChatDBModel.allFields()
                            )?.from(ChatKeyUtil.getTableName(chatWithId, chatType))
                            ?.orderBy(DBGroupChatDBModel.receiveTime.order(Order.Desc))
                            ?.where(
                                DBGroupChatDBModel.gid.eq(chatWithId)
                                    .and(DBGroupChatDBModel.msgid.eq(msgId))
                            )?.limit(1)?.firstObject()?.run {
                                return this
                            }
                    }
                }
            }
        } catch (e: Exception) {
            DbErrorLogger.log(
                ErrorMessageBuilder.build("queryRecentChatDBModel error : ", e, " chatWithId : ", chatWithId, " chatType : "),
                chatType, TAG
            )
        }
        return null
    }
    /**
     * An empty msgvisility list means any visibility except 2. Otherwise the row's visibility must
     * be one of the listed values; for example, listOf(0, 1) finds the message only while it is 0
     * or 1.
     */
    fun queryRecentChatDBModelByVisibility(chatWithId: String, chatType: Int, msgId: String,
                                           msgvisility: List<Int>
    ): BaseChatModel? {
        try {
            context?.let {
                when (chatType) {
                    0 -> {
                        ChatKeyUtil.getInstance(it)?.operation?.prepareSelect<ChatDBModel>()
                            ?.select(
                                *DBChatDBModel.allFields()
                            )?.from(ChatKeyUtil.getTableName(chatWithId, chatType))
                            ?.orderBy(DBChatDBModel.receiveTime.order(Order.Desc))
                            ?.where(
                                DBChatDBModel.chatWithId.eq(chatWithId)
                                    .and(DBChatDBModel.msgid.eq(msgId))
                                    .and(if (msgvisility.isEmpty()) DBChatDBModel.msgVisibility.notEq(
                                        2
                                    ) else DBChatDBModel.msgVisibility.`in`(msgvisility))
                            )?.limit(1)?.firstObject()?.run {
                                return this
                            }
                    }

                    1 -> {
                        ChatKeyUtil.getInstance(it)?.operation?.prepareSelect<GroupChatDBModel>()
                            ?.select(
                                *DBGroupChatDBModel.allFields()
                            )?.from(ChatKeyUtil.getTableName(chatWithId, chatType))
                            ?.orderBy(DBGroupChatDBModel.receiveTime.order(Order.Desc))
                            ?.where(
                                DBGroupChatDBModel.gid.eq(chatWithId)
                                    .and(DBGroupChatDBModel.msgid.eq(msgId))
                                    .and(if (msgvisility.isEmpty()) DBGroupChatDBModel.msgVisibility.notEq(
                                        2
                                    ) else DBGroupChatDBModel.msgVisibility.`in`(msgvisility))
                            )?.limit(1)?.firstObject()?.run {
                                return this
                            }
                    }
                }
            }
        } catch (e: Exception) {
            DbErrorLogger.log(
                ErrorMessageBuilder.build("queryRecentChatDBModel error : ", e, " chatWithId : ", chatWithId, " chatType : "),
                chatType, TAG
            )
        }
        return null
    }

    /**
     * Returns the highest msgVersion stored for the chat. It sorts on msgVersion descending and
     * reads one full row. It returns 0 when the chat has no rows, context is null, chatType is
     * neither 0 nor 1, or an error was logged.
     */
    fun queryMaxMessageVersion(chatWithId: String, chatType: Int): Long {
        try {
            context?.let {
                when (chatType) {
                    0 -> {
                        ChatKeyUtil.getInstance(it)?.operation?.prepareSelect<ChatDBModel>()
                            ?.select(
                                *DBChatDBModel.allFields()
                            )?.from(ChatKeyUtil.getTableName(chatWithId, chatType))
                            ?.orderBy(DBChatDBModel.msgVersion.order(Order.Desc))
                            ?.where(
                                DBChatDBModel.chatWithId.eq(chatWithId)
                            )?.limit(1)?.firstObject()?.run {
                                return this.msgVersion
                            }
                    }

                    1 -> {
                        ChatKeyUtil.getInstance(it)?.operation?.prepareSelect<GroupChatDBModel>()
                            ?.select(
                                *DBGroupChatDBModel.allFields()
                            )?.from(ChatKeyUtil.getTableName(chatWithId, chatType))
                            ?.orderBy(DBGroupChatDBModel.msgVersion.order(Order.Desc))
                            ?.where(
                                DBGroupChatDBModel.gid.eq(chatWithId)
                            )?.limit(1)?.firstObject()?.run {
                                return this.msgVersion
                            }
                    }
                }
            }
        } catch (e: Exception) {
            DbErrorLogger.log(
                ErrorMessageBuilder.build(
                    "queryMaxMessageVersion error : ", e, " chatWithId : ", chatWithId, " chatType : "
                ), chatType, TAG
            )
        }
        return 0
    }

    /**
     * Removes every message of the chat from its table. Unlike markChatDeleted, the rows are gone
     * and no visibility-based query can find them.
     */
    fun deleteChatModelForce(chatWithId: String, chatType: Int) {
        try {
            context?.let {
                when (chatType) {
                    0 -> {
                        ChatKeyUtil.getInstance(it)?.operation?.deleteObjects(
                            ChatKeyUtil.getTableName(chatWithId, chatType),
                            DBChatDBModel.chatWithId.eq(chatWithId),
                        )
                    }

                    1 -> {
                        ChatKeyUtil.getInstance(it)?.operation?.deleteObjects(
                            ChatKeyUtil.getTableName(chatWithId, chatType),
                            DBGroupChatDBModel.gid.eq(chatWithId)
                        )
                    }
                }
            }
            // Written whenever no exception was thrown, including when context is null or chatType
            // matched neither branch.
            MDLog.ds(
                TAG,
                "deleteChatDBModelForce success chatWithId : " + chatWithId + " chatType : " + chatType
            )
        } catch (e: Exception) {
            DbErrorLogger.log(
                ErrorMessageBuilder.build("deleteChatDBModel error : ", e, " chatWithId : ", chatWithId, " chatType : "),
                chatType, TAG
            )
        }
    }

    /**
     * Soft delete. Every message of the chat gets msgVisibility 2, which the visibility-0 queries
     * skip and queryRecentChatDBModelByVisibility excludes by default. The rows stay in the table.
     */
    fun markChatDeleted(chatWithId: String, chatType: Int) {
        try {
            context?.let {
                when (chatType) {
                    0 -> {
                        ChatKeyUtil.getInstance(it)?.operation?.updateObject(
                            ChatDBModel().apply {
                                this.msgVisibility = 2
                            },
                            DBChatDBModel.msgVisibility,
                            ChatKeyUtil.getTableName(chatWithId, chatType),
                            DBChatDBModel.chatWithId.eq(chatWithId)
                        )
                    }
                    1 -> {
                        ChatKeyUtil.getInstance(it)?.operation?.updateObject(
                            GroupChatDBModel().apply {
                                this.msgVisibility = 2
                            }, DBGroupChatDBModel.msgVisibility,
                            ChatKeyUtil.getTableName(
                                chatWithId, chatType
                            ),
                            DBGroupChatDBModel.gid.eq(chatWithId)
                        )
                    }
                }
            }
        } catch (e: Exception) {
            DbErrorLogger.log(
                ErrorMessageBuilder.build("deleteChatDBModel error : ", e, " chatWithId : ", chatWithId, " chatType : "),
                chatType, TAG
            )
        }
    }

    /**
     * Soft-deletes the messages whose msgid is in ids, then reads back and returns the msgids from
     * ids that exist in the chat's table. It returns null for other chatTypes, a missing context
     * or a logged error.
     */
    fun deleteChatDBModels(
        ids: List<String>, chatType: Int, chatWithId: String
    ): List<String>? {
        try {
            context?.let {
                when (chatType) {
                    0 -> {
                        ChatKeyUtil.getInstance(it)?.operation?.updateObject(
                            ChatDBModel().apply {
                                this.msgVisibility = 2
                            }, DBChatDBModel.msgVisibility,
                            ChatKeyUtil.getTableName(chatWithId, chatType),
                            DBChatDBModel.msgid.`in`(ids)
                                .and(DBChatDBModel.chatWithId.eq(chatWithId))
                        )

                        // The read-back filters on msgid only, so it returns every listed message
                        // present in the table, including rows that were already at visibility 2.
                        return chatDbSelectPartial(chatWithId)?.where(
                            DBChatDBModel.msgid.`in`(ids)
                        )?.allObjects()?.map { chatDbModel ->
                            chatDbModel.msgid
                        }
                    }

                    1 -> {
                        ChatKeyUtil.getInstance(it)?.operation?.updateObject(
                            GroupChatDBModel().apply {
                                this.msgVisibility = 2
                            },
                            DBGroupChatDBModel.msgVisibility,
                            ChatKeyUtil.getTableName(chatWithId, chatType),
                            DBGroupChatDBModel.msgid.`in`(ids)
                                .and(DBGroupChatDBModel.gid.eq(chatWithId))
                        )


                        // Group read-back through the partial group select, mapped to msgid the
                        // same way.
                        return groupChatPartialSelectByGid(chatWithId)?.where(
                            DBGroupChatDBModel.msgid.`in`(ids)
                        )?.allObjects()?.map { chatDbModel ->
                            chatDbModel.msgid
                        }
                    }
                }
            }
        } catch (e: Exception) {
            DbErrorLogger.log(
                StringBuilder("deleteChatDBModels error : $e ids : $ids chatType : "),
                chatType,
                TAG
            )
        }
        return null
    }

    /**
     * Same as deleteChatDBModels, but ids are row ids. The returned list still holds msgids, so
     * callers get message ids back from row ids.
     */
    fun deleteChatDBModelsByIds(
        ids: List<Int>, chatType: Int, chatWithId: String
    ): List<String>? {
        try {
            context?.let {
                when (chatType) {
                    0 -> {
                        ChatKeyUtil.getInstance(it)?.operation?.updateObject(
                            ChatDBModel().apply {
                                this.msgVisibility = 2
                            }, DBChatDBModel.msgVisibility,
                            ChatKeyUtil.getTableName(chatWithId, chatType),
                            DBChatDBModel.id.`in`(ids)
                                .and(DBChatDBModel.chatWithId.eq(chatWithId))
                        )

                        return chatDbSelectPartial(chatWithId)?.where(
                            DBChatDBModel.id.`in`(ids)
                        )?.allObjects()?.map { chatDbModel ->
                            chatDbModel.msgid
                        }
                    }

                    1 -> {
                        ChatKeyUtil.getInstance(it)?.operation?.updateObject(
                            GroupChatDBModel().apply {
                                this.msgVisibility = 2
                            },
                            DBGroupChatDBModel.msgVisibility,
                            ChatKeyUtil.getTableName(chatWithId, chatType),
                            DBGroupChatDBModel.id.`in`(ids)
                                .and(DBGroupChatDBModel.gid.eq(chatWithId))
                        )


                        return groupChatPartialSelectByGid(chatWithId)?.where(
                            DBGroupChatDBModel.id.`in`(ids)
                        )?.allObjects()?.map { chatDbModel ->
                            chatDbModel.msgid
                        }
                    }
                }
            }
        } catch (e: Exception) {
            DbErrorLogger.log(
                StringBuilder("deleteChatDBModels error : $e ids : $ids chatType : "),
                chatType,
                TAG
            )
        }
        return null
    }



    /**
     * 更新消息的状态
     */
    fun updateChatModel(chatModel: BaseChatModel) {
        // The table, key column and field set are chosen by the runtime type, and every column is
        // written by row id. Any other BaseChatModel subtype is ignored without a log entry.
        try {
            if (chatModel is ChatDBModel) {
                context?.let {
                    ChatKeyUtil.getInstance(it)?.operation?.updateObject(
                        chatModel, DBChatDBModel.allFields(),
                        ChatKeyUtil.getTableName(chatModel.chatWithId, 0),
                        DBChatDBModel.id.eq(chatModel.id)
                    )
                }
            } else if (chatModel is GroupChatDBModel) {
                context?.let {
                    ChatKeyUtil.getInstance(it)?.operation?.updateObject(
                        chatModel, DBGroupChatDBModel.allFields(),
                        ChatKeyUtil.getTableName(chatModel.chatWithId, 1),
                        DBGroupChatDBModel.id.eq(chatModel.id)
                    )
                }
            }
        } catch (e: Exception) {
            MDLog.e(TAG, "updateChatModel error : $e chatDBModel : $chatModel")
        }
    }

    /**
     * Writes every column of the chat list row by its id. Errors are logged, not rethrown.
     */
    fun updateChatListModel(chatModel: ChatListModel) {
        try {
            context?.let {
                ChatKeyUtil.getInstance(it)?.operation?.updateObject(
                    chatModel, DBChatListModel.allFields(),
                    "chatlistmodel", DBChatListModel.id.eq(chatModel.id)
                )
            }
        } catch (e: Exception) {
            MDLog.e(TAG, "updateChatListModel error : $e chatDBModel : $chatModel")
        }
    }

    fun updateChatListModels(chatListModels: List<ChatListModel>) {
        try {
            // updateChatListModel catches its own errors, so every model in the list is attempted
            // even if one fails.
            chatListModels.forEach { updateChatListModel(it) }
        } catch (e: Exception) {
            MDLog.e(TAG, "updateChatListModels error : $e chatListModels : $chatListModels")
        }
    }

    /**
     * On a cache hit, this reports success without touching the database. Otherwise it builds a
     * GroupIdInfo with only gid and groupId set here and hands it to the synchronized insert,
     * whose callback result is passed on.
     */
    fun cacheGroupIdInfo(
        gid: String, groupId: String,
        callback: ResultCallback<Boolean>? = null
    ) {
        if (gidMap.contains(groupId)) {
            callback?.onSuccess(true)
            return
        }
        insertGroupIdInfo(GroupIdInfo().apply {
            this.gid = gid
            this.groupId = groupId
        }, callback)
    }

    /**
     * Only group models with both gid and extendGid non-empty are cached, and extendGid is used as
     * the groupId. No callback is given, so the outcome is not reported.
     */
    fun cacheGroupIdInfoFromChatModel(chatDBModel: BaseChatModel) {
        if (chatDBModel is GroupChatDBModel) {
            if (!TextUtils.isEmpty(chatDBModel.gid) && !TextUtils.isEmpty(chatDBModel.extendGid)) {
                cacheGroupIdInfo(chatDBModel.gid, chatDBModel.extendGid, null)
            }
        }
    }

    /**
     * Selects every column of the group table.
     */
    fun groupChatSelectFull(chatWithid: String): Select<GroupChatDBModel>? {
        context?.let {
            return ChatKeyUtil.getInstance(it)?.operation?.prepareSelect<GroupChatDBModel>()
                ?.select(
                    *DBGroupChatDBModel.allFields()
                )?.from(ChatKeyUtil.getTableName(chatWithid, 1))
        }
        return null
    }

    /**
     * Partial group select of id, gid, msgid, msgVisibility and readFlag. getBadge and both delete
     * methods use it to count rows or return msgids.
     */
    fun groupChatPartialSelectByGid(chatWithid: String): Select<GroupChatDBModel>? {
        context?.let {
            return ChatKeyUtil.getInstance(it)?.operation?.prepareSelect<GroupChatDBModel>()
                ?.select(
                    DBGroupChatDBModel.id,
                    DBGroupChatDBModel.gid,
                    DBGroupChatDBModel.msgid,
                    DBGroupChatDBModel.msgVisibility,
                    DBGroupChatDBModel.readFlag
                )?.from(ChatKeyUtil.getTableName(chatWithid, 1))
        }
        return null
    }

    /**
     * Unfiltered SELECT builders over fixed tables: message versions here, then offline page
     * requests, offline pages and the chat list. Each is null when context or the handle is
     * missing.
     */
    fun msgVersionSelect(): Select<MsgVersionModel>? {
        context?.let {
            return ChatKeyUtil.getInstance(it)?.operation?.prepareSelect<MsgVersionModel>()
                ?.select(
                    *DBMsgVersionModel.allFields()
                )?.from("msgversionmodel")
        }
        return null
    }

    fun offlinePageInfoRequestSelect(): Select<OfflinePageInfoRequest>? {
        context?.let {
            return ChatKeyUtil.getInstance(it)?.operation?.prepareSelect<OfflinePageInfoRequest>()
                ?.select(
                    *DBOfflinePageInfoRequest.allFields()
                )?.from("offlinepageinforequest")
        }
        return null
    }

    fun offlinePageInfoSelect(): Select<OfflinePageInfo>? {
        context?.let {
            return ChatKeyUtil.getInstance(it)?.operation?.prepareSelect<OfflinePageInfo>()
                ?.select(
                    *DBOfflinePageInfo.allFields()
                )?.from("offlinepageinfo")
        }
        return null
    }

    /**
     * queryChatListModel and queryChatListByTime add their own where, order and limit clauses to
     * this builder.
     */
    fun chatListSelect(): Select<ChatListModel>? {
        context?.let {
            return ChatKeyUtil.getInstance(it)?.operation?.prepareSelect<ChatListModel>()
                ?.select(
                    *DBChatListModel.allFields()
                )?.from("chatlistmodel")
        }
        return null
    }

    /**
     * Like saveDraftAsync, it stores an empty draft on the pool thread and calls onSuccess(true)
     * after every run. Only a failure to submit the task is caught here.
     */
    fun clearDraftAsync(
        chatWithId: String, chatType: Int,
        callback: ResultCallback<Boolean>? = null
    ) {
        try {
            WorkTaskExecutor.get("im_thread_pool_name").executeOnBackgroundThread(
            ) {
                clearDraft(chatWithId, chatType)
                callback?.onSuccess(true)
            }
        } catch (e: Exception) {
            DbErrorLogger.log(
                ErrorMessageBuilder.build("saveDraft error : ", e, " chatWithId : ", chatWithId, " chatType : "),
                chatType, TAG
            )
        }
    }

    /**
     * Runs on the calling thread. onSuccess may receive null when no row has this groupId. A null
     * context gives onFail("context is null"), and an exception gives onFail followed by a log
     * line.
     */
    fun asyncGetGroupIdInfoByGroupId(
        groupId: String,
        callback: ResultCallback<GroupIdInfo>
    ) {
        try {
            val context = this.context
            if (context != null) {
                val groupIdInfo = ChatKeyUtil.getInstance(context)?.operation
                    ?.prepareSelect<GroupIdInfo>()
                    ?.select(*DBGroupIdInfo.allFields())
                    ?.from("groupidinfo")
                    ?.where(DBGroupIdInfo.groupId.eq(groupId))
                    ?.firstObject()
                callback.onSuccess(groupIdInfo)
            } else {
                callback.onFail("context is null", groupId)
            }
        } catch (e: Exception) {
            callback.onFail(e.message, groupId)
            MDLog.e(TAG, "queryGroupIdInfoByGroupId error : $e groupId : $groupId")
        }
    }

     /**
      * Reads the group row by conversationId and, if one is found, puts its groupId→gid pair into
      * the cache. This runs on the caller's thread.
      */
     fun cacheGroupIdByConversation(
        conversationId: String,
        callback: ResultCallback<GroupIdInfo>
    ) {
        try {
            val context = this.context
            if (context != null) {
                val groupIdInfo = ChatKeyUtil.getInstance(context)?.operation
                    ?.prepareSelect<GroupIdInfo>()
                    ?.select(*DBGroupIdInfo.allFields())
                    ?.from("groupidinfo")
                    ?.where(DBGroupIdInfo.conversationId.eq(conversationId))
                    ?.firstObject()
                // Only a found row is put into gidMap. A miss still reports onSuccess(null).
                groupIdInfo?.let { gidMap.put(it.groupId, it.gid) }
                callback.onSuccess(groupIdInfo)
            } else {
                callback.onFail("context is null", conversationId)
            }
        } catch (e: Exception) {
            callback.onFail(e.message, conversationId)
            MDLog.e(TAG, "queryGroupIdInfoByConversationId error : $e groupId : $conversationId")
        }
    }
    /**
     * Same as asyncGetGroupIdInfoByGroupId, keyed by gid and also run on the calling thread.
     */
    fun asyncGetGroupIdInfoByGid(
        gid: String,
        callback: ResultCallback<GroupIdInfo>
    ) {
        try {
            val context = this.context
            if (context != null) {
                val groupIdInfo = ChatKeyUtil.getInstance(context)?.operation
                    ?.prepareSelect<GroupIdInfo>()
                    ?.select(*DBGroupIdInfo.allFields())
                    ?.from("groupidinfo")
                    ?.where(DBGroupIdInfo.gid.eq(gid))
                    ?.firstObject()
                callback.onSuccess(groupIdInfo)
            } else {
                callback.onFail("context is null", gid)
            }
        } catch (e: Exception) {
            callback.onFail(e.message, gid)
            MDLog.e(TAG, "queryGroupIdInfoByGroupId error : $e groupId : $gid")
        }
    }

    /**
     * Scans the cache by value: the first entry whose gid matches supplies the groupId, and the
     * callback runs on the caller's thread. Iteration order is not defined, so if several groupIds
     * share one gid, which one is returned is not fixed.
     */
    fun findGroupIdByGid(gid: String, callback: ResultCallback<String?>) {
        gidMap.entries.iterator().forEach {
            if (it.value == gid) {
                callback.onSuccess(it.key)
                return
            }
        }

        // On a cache miss, the database is read on the pool thread, and "" is passed when no row
        // exists. The result is not added to gidMap here.
        WorkTaskExecutor.get("im_thread_pool_name").executeOnBackgroundThread {
            callback.onSuccess(queryGroupIdInfoByGid(gid)?.groupId ?: "")
        }
    }

    fun asyncGetGidByGroupId(
        groupId: String,
        callback: ResultCallback<String?>
    ) {
        // A cache hit answers on the caller's thread. A miss queries on the pool, passes "" when
        // no row is found, and does not fill the cache.
        if (gidMap[groupId] != null) {
            callback.onSuccess(gidMap[groupId] ?: "")
            return
        }
        WorkTaskExecutor.get("im_thread_pool_name").executeOnBackgroundThread {
            callback.onSuccess(queryGroupIdInfoByGroupId(groupId)?.gid ?: "")
        }
    }

    /**
     * Fills the parsed fields of a message read from the database. Each step runs only while its
     * target field is still null, so a second call on the same model skips work already done.
     */
    fun parseChatModelFields(chatDBModel: BaseChatModel) {

        try {
            //透传消息的序列化
            if (chatDBModel.atControlData?.isNotEmpty() == true) {
                // A parse failure is logged and leaves atControlMessage null. The steps that
                // follow still run.
                if (chatDBModel.atControlMessage == null) {
                    chatDBModel.atControlMessage =
                        MdImBody.AtControl.parseFrom(chatDBModel.atControlData)
                }
            }
        } catch (e: Exception) {
            MDLog.e(
                TAG,
                "queryChatDBModels parse atControl error ${e.message}"
            )
        }

        try {
            //透传消息的序列化
            if (chatDBModel.extDatas?.isNotEmpty() == true) {
                if (chatDBModel.extMessage == null) {
                    // When the ext message is parsed here, extraMap is replaced with the UTF-8
                    // text of its data field. updateChatExtraMapAsync merges into that text.
                    chatDBModel.extMessage = ObtetoImExt.ext.parseFrom(chatDBModel.extDatas)
                    chatDBModel.extMessage?.apply {
                        chatDBModel.extraMap = this.data.toStringUtf8()
                    }
                }
            }
        } catch (e: Exception) {
            MDLog.e(
                TAG,
                "queryChatDBModels parse extMessage error ${e.message}"
            )
        }


        // The body parse is outside any try, so its exceptions reach the caller. For example,
        // updateChatExtraMapAsync then reports onFail.
        if (chatDBModel.message == null && chatDBModel.body.isNotEmpty()) {
            chatDBModel.message = messageParser.parseMessageBody(
                ByteString.copyFrom(chatDBModel.body),
                chatDBModel.mType, chatDBModel.mFormat,
                chatDBModel.sid, chatDBModel.chatWithId, true
            )
        }
        // Runs last so that it sees the parsed message, ext and atControl fields.
        IMMsgProcessorUtils.onChatModelQueryDbParse(chatDBModel)
    }

    /**
     * Unlike parseChatModelFields, this parses the body and atControl whenever their data is
     * non-null. It overwrites message and atControl on every call, while extMessage is still
     * parsed only once.
     */
    fun parseChatListModel(chatListModel: ChatListModel) {
        if (chatListModel.body != null) {
            chatListModel.message = messageParser.parseMessageBody(
                ByteString.copyFrom(chatListModel.body),
                chatListModel.mType, chatListModel.mFormat,
                chatListModel.sid, chatListModel.chatWithId, true
            )
        }
        try {
            //透传消息的序列化
            if (chatListModel.extDatas?.isNotEmpty() == true) {
                if (chatListModel.extMessage == null) {
                    chatListModel.extMessage = ObtetoImExt.ext.parseFrom(chatListModel.extDatas)
                }
            }
        } catch (e: Exception) {
            MDLog.e(
                TAG,
                "queryChatDBModels parse extMessage error ${e.message}"
            )
        }

        try {
            // Normalises tagId by reading it as a JSON list of strings and writing it back. If it
            // is not such a list, the error is logged and tagId keeps its old text.
            if (!TextUtils.isEmpty(chatListModel.tagId)) {
                chatListModel.tagId = GsonUtils.toJson(
                    GsonUtils.fromJsonToList(
                        chatListModel.tagId,
                        String::class.java
                    )
                )
            }
        } catch (e: Exception) {
            MDLog.e(
                TAG,
                "addChatListTag error : $e"
            )
        }

        if (chatListModel.atControlData != null) {
            try {
                chatListModel.atControl =
                    MdImBody.AtControl.parseFrom(chatListModel.atControlData)
            } catch (e: Exception) {
                MDLog.e(
                    TAG,
                    "queryChatListModels parse atControl error ${e.message}"
                )
            }
        }
    }

    fun insertGroupIdInfos(groupIdInfos: List<GroupIdInfo>) {
        // Each item goes through the synchronized insertGroupIdInfo without a callback. Items that
        // hit the cache or fail are skipped without a report.
        groupIdInfos.forEach { insertGroupIdInfo(it) }
    }

    /**
     * Runs synchronously on the caller's thread. The query logs its own errors and returns null,
     * so onFail is reached only if onSuccess throws.
     */
    fun queryGroupIdInfoByConversationIdAsync(conversationId: String, callback: ResultCallback<GroupIdInfo>?) {
        try {
            callback?.onSuccess(queryGroupIdInfoByConversationId(conversationId))
        } catch (e: Exception) {
            callback?.onFail(e.message, conversationId)
        }
    }

    /**
     * Removes only the conversation row; the messages of the chat stay in their table.
     */
    fun deleteChatListModel(chatListModel: ChatListModel) {
        // Matches the conversation on both chatWithId and chatType taken from the given model.
        context?.let {
            ChatKeyUtil.getInstance(it)?.operation?.deleteObjects(
                "chatlistmodel",
                DBChatListModel.chatWithId.eq(chatListModel.chatWithId)
                    .and(DBChatListModel.chatType.eq(chatListModel.chatType))
            )
        }
    }

    /**
     * Deletes one offline page request by its row id. The overload below deletes every request
     * with the given msgId.
     */
    fun deleteOfflinePageRequest(request: OfflinePageInfoRequest) {
        context?.let {
            ChatKeyUtil.getInstance(it)?.operation?.deleteObjects(
                "offlinepageinforequest", DBOfflinePageInfoRequest.id.eq(request.id)
            )
        }
    }

    fun deleteOfflinePageRequest(msgId: String) {
        context?.let {
            ChatKeyUtil.getInstance(it)?.operation?.deleteObjects(
                "offlinepageinforequest", DBOfflinePageInfoRequest.msgId.eq(msgId)
            )
        }
    }

    /**
     * Clears a conversation's unread count: its unread messages are marked read (readFlag 1) and
     * the conversation row's badge is set to 0.
     */
    fun clearBadge(chatWithId: String, chatType: Int) {
        try {
            context?.let {
                when (chatType) {
                    // Only rows with readFlag 0 are touched. For a chatType other than 0 or 1, no
                    // message is updated, but the badge below is still set to 0.
                    0 -> ChatKeyUtil.getInstance(it)?.operation?.updateObject(
                        ChatDBModel().apply { this.readFlag = 1 }, DBChatDBModel.readFlag,
                        ChatKeyUtil.getTableName(chatWithId, chatType),
                        DBChatDBModel.chatWithId.eq(chatWithId).and(DBChatDBModel.readFlag.eq(0))
                    )

                    1 -> ChatKeyUtil.getInstance(it)?.operation?.updateObject(
                        GroupChatDBModel().apply { this.readFlag = 1 }, DBGroupChatDBModel.readFlag,
                        ChatKeyUtil.getTableName(chatWithId, chatType),
                        DBGroupChatDBModel.gid.eq(chatWithId).and(DBGroupChatDBModel.readFlag.eq(0))
                    )
                }
                ChatKeyUtil.getInstance(it)?.operation?.updateObject(
                    ChatListModel().apply { this.badge = 0 }, DBChatListModel.badge, "chatlistmodel",
                    DBChatListModel.chatWithId.eq(chatWithId).and(DBChatListModel.chatType.eq(chatType))
                )
            }
        } catch (e: Exception) {
            DbErrorLogger.log(
                ErrorMessageBuilder.build("clearBadge error : ", e, " chatWithId : ", chatWithId, " chatType : "),
                chatType, TAG
            )
        }
    }
}
