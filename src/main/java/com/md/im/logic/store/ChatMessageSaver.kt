/*
 * Stores incoming chat messages in the chat database and keeps each conversation's chat-list row,
 * badges and the recorded message versions in step with them. For a single live message, saveChat
 * parses it into a chat model and inserts it when allowed. It then refreshes that conversation's
 * row through updateChatListModel2, posts list and badge events, and applies recall, send-failure
 * and read-receipt effects. For an offline batch, handlePullMsg filters and parses the messages,
 * groups them per conversation, bulk-inserts them, and refreshes each conversation's row once.
 * Both paths hand message versions to saveMsgVersionAsync, which writes them on a background
 * thread. One shared instance is obtained through getInstance.
 */
package com.md.im.logic.store

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils

import androidx.collection.LongSparseArray

import com.google.protobuf.ByteString
import com.md.im.MDLog
import com.md.im.logic.login.IMCore
import com.md.im.logic.message.IMOfflineManager
import com.md.im.logic.message.MessageLogHelper
import com.md.im.logic.message.MessageParser
import com.md.im.logic.message.MessageUtil
import com.md.im.logic.message.model.BaseChatModel
import com.md.im.logic.message.model.ChatModel
import com.md.im.logic.message.model.GroupChatModel
import com.md.im.logic.message.model.MsgVersionModel
import com.md.im.logic.message.model.db.ChatListModel
import com.md.im.logic.message.model.event.BadgeEvent
import com.md.im.logic.message.model.event.ChatListEvent
import com.md.im.logic.message.model.wrapper.IMMessageWrapper
import com.md.im.logic.process.IMMsgProcessorUtils
import com.md.im.logic.utils.IMUtils
import com.md.im.transport.protocol.MdImBody
import com.md.im.transport.protocol.MdImOffline
import com.md.im.utils.Utils
import com.md.thread.utils.scheduler.WorkTaskExecutor

import keys.ChatKeyUtil

/**
 * Holds the parser, the ids already seen by checkAndMarkHandled and the version gap threshold; the
 * context passed to the first getInstance call stays referenced for as long as the instance lives.
 */
internal class ChatMessageSaver private constructor(private var context: Context) {
    /**
     * A stored version blocks an incoming one only while it is at least as large and less than
     * this far ahead, e.g. stored 15,000,000 against incoming 4,000,000 is 11,000,000 ahead, so
     * the lower incoming value is written.
     */
    private val maxVersionGap = 10000000
    /**
     * Ids seen by checkAndMarkHandled, kept across calls so a repeated non-group message is
     * skipped in later batches too.
     */
    private val handledMsgIds = arrayListOf<String>()
    var parser = MessageParser()

    /**
     * Serialises live saves on this instance; saveMsgVersionAsync uses the same monitor and can be
     * entered from here because the lock is reentrant.
     */
    @Synchronized
    fun saveChat(message: IMMessageWrapper) {
        try {
            // This return leaves the whole method, so an illegal message also skips the version
            // save at the end.
            if (!IMMsgProcessorUtils.isMessageLegal(message)) {
                return
            }
            MDLog.d(TAG, "saveChat message ${message.msgid}")

            // The group id and its extended gid are recorded together only when both are present,
            // before the model is parsed.
            if (!TextUtils.isEmpty(message.gId)) {
                if (!TextUtils.isEmpty(message.message?.extendGid)) {
                    ChatDBHelper.getInstance(context).insertGroupWithGid(message.gId, message.message?.extendGid ?: "", null)
                }
            }

            // types 1006 and 1010, and messages with a group id, go through the group pre-handler
            val chatModel = if (message.type != 1006 &&
                message.type != 1010 &&
                TextUtils.isEmpty(message.gId)
            ) {
                parser.parseMessage(message)
            } else {
                // The group pre-handler may yield null, which is why every later use of chatModel
                // is null-guarded.
                IMMsgProcessorUtils.preHandleGroupMessage(message)
            }

            // Saved messages are inserted and announced; the rest go to handUnSaveMessage, but the
            // special handling and read-receipt steps below still run in both cases.
            if (IMMsgProcessorUtils.shouldSaveMessage(message, chatModel)) {
                MDLog.d(TAG, "saveChat shouldSaveMessage message ${message.msgid}")
                IMMsgProcessorUtils.onBeforeChatModelSave(message, chatModel)
                // The insert has its own try so a database failure still lets the events and the
                // remaining steps run.
                try {
                    chatModel?.let {
                        chatDB.insertChatDBModel(it)
                        // Runs after the insert, so the badge and message-count queries made there
                        // see a table that already holds this message.
                        updateChatListModel2(it, "chatdbNew_save_msg_to_db")
                    }
                } catch (e: Exception) {
                    MDLog.e(TAG, "saveMessageToDB error = $e")
                }

                // Posted whenever the message was meant to be saved, even if the insert above
                // failed.
                IMMsgProcessorUtils.post(ChatListEvent())
                IMMsgProcessorUtils.post(BadgeEvent())
                chatModel?.let {
                    IMMsgProcessorUtils.post(it)
                }
            } else {
                MDLog.d(TAG, "saveChat handUnSaveMessage message ${message.msgid}")
                IMMsgProcessorUtils.handUnSaveMessage(message)
            }
            chatModel?.let {
                handleSpecialMessage(message, it)
            }

            updateMessageReadStatus(message)

            IMMsgProcessorUtils.handleOnReceiveMessage(message, chatModel)
            // Pull-offline wrappers are passed on to the offline manager, and their version is not
            // saved below.
            if (message.type == IMMessageWrapper.type_PULL_OFFLINE()) {
                IMOfflineManager.handleOfflineMessages(message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            MDLog.d(TAG, "save chat error $e")
        }

        // Sits outside the try, so the version is still recorded when processing threw, but not
        // after the early return for illegal messages.
        if (message.type != IMMessageWrapper.type_PULL_OFFLINE()) {
            saveMsgVersionAsync(message)
        }
    }


    companion object {
        private const val TAG = "MDIM.ChatDBNew"

        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: ChatMessageSaver? = null

        /**
         * Double-checked creation on the volatile field; a context passed after the first call is
         * ignored.
         */
        fun getInstance(context: Context): ChatMessageSaver {
            if (instance == null) {
                synchronized(ChatMessageSaver::class.java) {
                    if (instance == null) {
                        instance = ChatMessageSaver(context)
                    }
                }
            }

            return instance!!
        }
    }

    /**
     * System broadcasts are looked up by the current country and all other types by the user's
     * maximum; 0 is returned when nothing is stored.
     */
    fun getMaxMsgVersion(type: Int): Long {
        val model: MsgVersionModel?
        if (type == IMMessageWrapper.type_SYS_BROADCAST()) {
            model = chatDB.querySysMaxMsgVersionModel(IMMsgProcessorUtils.getCountry())
        } else {
            model = chatDB.queryUserMaxMsgVersionModel()
        }
        if (model != null) {
            MDLog.d(TAG, "query message versioin type $type version $model")
        }
        return model?.msgVersion ?: 0L
    }

    /**
     * Builds or refreshes the chat-list row for the conversation of chatModel, returning false
     * only when canUpdateChatList refuses; a null ignoreTime counts as false.
     */
    fun updateChatListModel2(chatModel: BaseChatModel, from: String, ignoreTime: Boolean? = false): Boolean {
        try {
            var updatedb = false
            // Whether a row already exists decides between update and insert at the end.
            var dbModel = chatDB.quertyChatListModel(chatModel.chatWithId, chatModel.chatType)
            if (dbModel == null) {
                dbModel = ChatListModel()
            } else {
                updatedb = true
            }

            // A model carrying only raw body bytes is decoded here, before canUpdateChatList and
            // chatModelToListModel receive it.
            if (chatModel.message == null && chatModel.body != null) {
                chatModel.message = parser.parseMessageBody(
                    ByteString.copyFrom(chatModel.body), chatModel.getMType(),
                    chatModel.mFormat, chatModel.getSid(), chatModel.chatWithId, false
                )
            }
            val canUpdate = IMMsgProcessorUtils.canUpdateChatList(chatModel, dbModel, ignoreTime ?: false)
            MDLog.d(TAG, "updateChatListModel canUpdate = $canUpdate updatedb = $updatedb msgid ${chatModel.msgid} from = $from process = ${IMMsgProcessorUtils.processor} ignoreTime = $ignoreTime")
            if (!canUpdate) {
                MDLog.d(
                    TAG,
                    "updateChatListModel can not update chat list model chatWithId = ${chatModel.chatWithId} process = ${IMMsgProcessorUtils.processor}"
                )
                return false
            }

            // Copies the message fields into the row first; the badge, interaction status and
            // monthly count set below then overwrite the row's values.
            parser.chatModelToListModel(chatModel, dbModel)

            // Uses the gid that chatModelToListModel has just filled in, so group rows get the
            // group badge query and others the single one.
            val badge = if (!TextUtils.isEmpty(dbModel.gid))
                chatDB.queryGroupChatBadge(chatModel.chatWithId)
            else chatDB.querySingleChatBadge(chatModel.chatWithId);

            IMMsgProcessorUtils.onChatListUpdateBeforeInsert(chatModel, dbModel)

            // Set after the pre-insert hook, so these values replace anything the hook writes to
            // the same fields.
            dbModel.chatInteractionStatus = chatDB.getInteractionStatus(chatModel.chatWithId, chatModel.chatType)
            // The window is the last 30 days, 30 * 24 * 60 * 60 * 1000L = 2,592,000,000 ms; the
            // Long literal matters because that product exceeds Int's 2,147,483,647.
            dbModel.countOneMonth = chatDB.queryChatMessageCount(
                dbModel.chatWithId,
                dbModel.chatType,
                System.currentTimeMillis() - 30 * 24 * 60 * 60 * 1000L,
                System.currentTimeMillis()
            ).toLong()

            // Assigned after the hook as well, so the queried badge is what gets stored.
            dbModel.badge = badge

            if (updatedb) {
                chatDB.updateChatListModel(dbModel)
            } else {
                chatDB.insertChatListModel(dbModel)
            }
            MDLog.d(
                TAG,
                "updateChatListModel db model = ${dbModel.chatWithId}, sid = ${chatModel.getSid()}, message = ${chatModel.message} msgid = ${chatModel.msgid}, format = ${chatModel.mFormat} ,badge = ${dbModel.badge} ,from = $from"
            )
            // Reached only after a successful insert or update.
            IMMsgProcessorUtils.afterChatListUpdate()
            return true
        } catch (e: java.lang.Exception) {
            MDLog.d(e)
        }

        return true
    }

    /**
     * Resolved through getInstance on every access, using the context held by this instance.
     */
    private val chatDB: ChatDBHelper
        get() = ChatDBHelper.getInstance(context)

    /**
     * Processes one batch of offline messages: filter and parse each, group saved models per
     * conversation, bulk-insert, save the highest version per type, then refresh each
     * conversation's row once and post events.
     */
    fun handlePullMsg(message: IMMessageWrapper, type: String) {
        try {
            IMMsgProcessorUtils.onBeforeHandleOfflineMessage()
            val messages: List<IMMessageWrapper> = message.parseOfflineListMessages()
            MdImOffline.OfflineResponse.parseFrom(message.body)
            val context = IMMsgProcessorUtils.getContext()
            val groupChatHelper = GroupChatHelper.getInstance(context)
            MDLog.d(TAG, "handlerPullMsg start ===== type = $type ")
            if (Utils.isNotCollectionEmpty(messages)) {
                // Built from the whole batch before anything is saved, so a message recalled later
                // in the same batch can be hidden when its model is created.
                val recallIdMap = IMOfflineManager.getRecallMapFromOfflineListAndUpdate(messages)
                // A local list, separate from the field of the same name, that skips an id
                // repeated inside this batch; checkAndMarkHandled below still consults the field.
                val handledMsgIds = arrayListOf<String>()
                IMMsgProcessorUtils.handleOfflineMessage(messages.toMutableList())

                // Keeps, per message type, the message with the highest version, e.g. versions 5,
                // 9 and 7 for one type leave the message with 9.
                val saveMessageVersionArray = LongSparseArray<IMMessageWrapper>()
                MDLog.d(TAG, "handlerPullMsg count ${messages.size}")
                // Keeps, per chatWithId, the saved model with the latest receiveTime, so each
                // conversation's row is refreshed only once.
                val timeRefreshMap: HashMap<String, BaseChatModel> = HashMap()
                // Saved models grouped by chat key, with 0 passed for single chats and 1 for
                // groups, so each list can be inserted in one call.
                val singleChatListModelMap = HashMap<Int, MutableList<ChatModel>>()
                val groupChatListModelMap = HashMap<Int, MutableList<GroupChatModel>>()
                for (offlineMsg in messages) {
                    var chatDBModel: BaseChatModel? = null
                    MDLog.d(TAG, "handlerPullMsg single msg offlineMsg ${offlineMsg.msgid}")
                    if (handledMsgIds.contains(offlineMsg.msgid)) {
                        MDLog.d(TAG, "handlerPullMsg handledMsgIds repeat msg $offlineMsg")
                        continue
                    }
                    handledMsgIds.add(offlineMsg.msgid)
                    // Also drops ids seen in earlier calls, but only for types that
                    // checkAndMarkHandled records.
                    if (checkAndMarkHandled(offlineMsg)) {
                        continue
                    }
                    // A system broadcast addressed to another country is dropped before its
                    // version is recorded.
                    if (offlineMsg.type == IMMessageWrapper.type_SYS_BROADCAST() && !TextUtils.isEmpty(offlineMsg.cc) && !offlineMsg.cc!!.equals(
                            IMMsgProcessorUtils.getCountry()
                        )
                    ) {
                        MDLog.logRelease(
                            TAG,
                            "handlerPullMsg country not equal msg country  ${offlineMsg.cc} current country ${
                                IMMsgProcessorUtils.getCountry()
                            }"
                        )
                        continue
                    }

                    //update message Version
                    IMCore.getInstance().updateMsgVersion(offlineMsg)

                    //save message version
                    if (saveMessageVersionArray.containsKey(offlineMsg.type.toLong())) {
                        // The version is noted globally above for every message that got this far,
                        // whatever its type, before any legality or save check.
                        val oldMessage = saveMessageVersionArray.get(offlineMsg.type.toLong())
                        if ((oldMessage?.msgVersion ?: 0L) < offlineMsg.msgVersion) {
                            saveMessageVersionArray.put(offlineMsg.type.toLong(), offlineMsg)
                        }
                    } else {
                        saveMessageVersionArray.put(offlineMsg.type.toLong(), offlineMsg)
                    }

                    // Single-chat path: unlike the group path, the pre-save hook runs before
                    // shouldSaveMessage is consulted.
                    if (IMMsgProcessorUtils.isSingleChatMessage(offlineMsg)) {
                        if (IMMsgProcessorUtils.isMessageLegal(offlineMsg)) {
                            chatDBModel = parser.parseMessage(offlineMsg)
                            IMOfflineManager.setChatModelVisibilityByRecallMap(chatDBModel, recallIdMap)
                            IMMsgProcessorUtils.onBeforeChatModelSave(offlineMsg, chatDBModel)
                            chatDBModel.setOffline(true)
                            val latestKey = ChatKeyUtil.getChatKey(chatDBModel.chatWithId, 0)
                            var hitChatList = singleChatListModelMap[latestKey]
                            // A list is created for the conversation even if this message turns
                            // out not to be saved.
                            if (hitChatList == null) {
                                hitChatList = ArrayList()
                                singleChatListModelMap[latestKey] = hitChatList
                            }

                            if (IMMsgProcessorUtils.shouldSaveMessage(offlineMsg, chatDBModel)) {
                                hitChatList.add(chatDBModel)
                            } else {
                                // Passes the entry itself for each unsaved entry in the batch.
                                IMMsgProcessorUtils.handUnSaveMessage(offlineMsg)
                                // read receipt
                                if (chatDBModel.getMType() == 1061) {
                                    // Marks messages as read for the read receipt's sender id,
                                    // matching what updateMessageReadStatus does for live
                                    // messages.
                                    chatDB.updateMessageHasRead(chatDBModel.getSid(), 0)
                                }
                            }

                            MDLog.d(TAG, "handlerPullMsg is Legal  Message offlineMsg $offlineMsg")
                        } else {
                            MDLog.d(TAG, "handlerPullMsg is not Legal Message  offlineMsg $offlineMsg")
                        }
                    } else if (offlineMsg.type == IMMessageWrapper.type_GROUP_Chat() ||
                        offlineMsg.type == IMMessageWrapper.type_GROUP_NOTICE()
                    ) {
                        // Group messages are processed only when they are normal messages or valid
                        // group notices; anything else falls through without a model.
                        if (IMMessageWrapper.mType_NORMAL_MSG() == offlineMsg.mType || MessageUtil.isValidGroupNotice(
                                offlineMsg.mType
                            )
                        ) {
                            if (IMMsgProcessorUtils.isMessageLegal(offlineMsg)) {
                                // The pre-handler may return null, in which case the message gets
                                // no list entry and no chat-list refresh.
                                chatDBModel = IMMsgProcessorUtils.preHandleGroupMessage(offlineMsg)
                                MDLog.d(
                                    TAG,
                                    "handlerPullMsg offline message not NORMAL_MSG_VALUE messages $offlineMsg"
                                )
                                if (chatDBModel != null) {
                                    IMOfflineManager.setChatModelVisibilityByRecallMap(chatDBModel, recallIdMap)
                                }
                                if (chatDBModel != null) {
                                    val latestKey = ChatKeyUtil.getChatKey(
                                        chatDBModel.chatWithId,
                                        1
                                    )
                                    var hitChatList = groupChatListModelMap[latestKey]
                                    if (hitChatList == null) {
                                        hitChatList = ArrayList()
                                        groupChatListModelMap[latestKey] = hitChatList
                                    }
                                    if (IMMsgProcessorUtils.shouldSaveMessage(offlineMsg, chatDBModel)) {
                                        // For group models the pre-save hook and the extended gid
                                        // caching run only when the model will be saved.
                                        IMMsgProcessorUtils.onBeforeChatModelSave(offlineMsg, chatDBModel)
                                        groupChatHelper.cacheGroupExtendGid(chatDBModel as GroupChatModel?)
                                        hitChatList.add(chatDBModel)
                                    } else {
                                        IMMsgProcessorUtils.handUnSaveMessage(offlineMsg)
                                    }
                                }
                            } else {
                                MDLog.d(
                                    TAG,
                                    "handlerPullMsg offline group message not NORMAL_MSG_VALUE  messages $offlineMsg"
                                )
                            }
                        }
                    }

                    // Shared by both branches: among saved models that canUpdateChatList accepts
                    // without a stored row, the newest per conversation wins, e.g. receive times
                    // 100, 300 and 200 leave the 300 model.
                    if (chatDBModel != null) {
                        if (IMMsgProcessorUtils.shouldSaveMessage(offlineMsg, chatDBModel) &&
                            IMMsgProcessorUtils.canUpdateChatList(chatDBModel, null)
                        ) {
                            if (timeRefreshMap.containsKey(chatDBModel.chatWithId)) {
                                if (chatDBModel.receiveTime > (timeRefreshMap[chatDBModel.chatWithId]?.receiveTime ?: 0L)) {
                                    timeRefreshMap[chatDBModel.chatWithId] = chatDBModel
                                }
                            } else {
                                timeRefreshMap[chatDBModel.chatWithId] = chatDBModel
                            }
                            // Only models eligible for a chat-list refresh get the offline flag.
                            chatDBModel.isOffLineMessage = true
                        }
                    }
                }

                // Inserts happen once all messages are parsed, one call per conversation list.
                insertChatModelMap(singleChatListModelMap)
                insertGroupChatModelMap(groupChatListModelMap)
                // Collects every saved model from both maps for the final onOfflineMessageReceive
                // callback.
                val postModelList = ArrayList<BaseChatModel>()
                try {
                    for (key in singleChatListModelMap.keys) {
                        postModelList.addAll(singleChatListModelMap[key]!!)
                    }
                    for (key in groupChatListModelMap.keys) {
                        postModelList.addAll(groupChatListModelMap[key]!!)
                    }
                } catch (e: Exception) {
                    MDLog.d(TAG, "handlerPullMsg post single model error = $e")
                }
                MDLog.d(
                    TAG,
                    "handlerPullMsg offline useful message size =  ${timeRefreshMap.keys.size} group message size =  ${groupChatListModelMap.keys.size} msg version count =  ${saveMessageVersionArray.size()}"
                )
                try {
                    // One asynchronous version save per message type, using the highest-version
                    // message kept above.
                    if (!saveMessageVersionArray.isEmpty()) {
                        var i = 0
                        val size = saveMessageVersionArray.size()
                        while (i < size) {
                            saveMessageVersionArray.keyAt(i)
                            saveMsgVersionAsync(saveMessageVersionArray.valueAt(i)
                            )
                            i++
                        }
                    }
                } catch (e: java.lang.Exception) {
                    MDLog.d(TAG, "handlerPullMsg saveMsgVersion error = $e")
                }
                try {
                    MDLog.d(TAG, "handlerPullMsg updateChatList size = " + timeRefreshMap.size)
                    // Each conversation's row is refreshed after the bulk inserts, using its
                    // newest model.
                    for (key in timeRefreshMap.keys) {
                        val baseChatModel = timeRefreshMap[key]
                        updateChatListModel2(baseChatModel!!, "offline_update")
                    }
                } catch (e: java.lang.Exception) {
                    MDLog.d(TAG, "handlerPullMsg updateChatList error = $e")
                }
                // List and badge events are posted once per batch rather than per message.
                IMMsgProcessorUtils.post(ChatListEvent())
                IMMsgProcessorUtils.post(BadgeEvent())

                IMMsgProcessorUtils.onOfflineMessageReceive(postModelList)
            } else {
                MDLog.d(TAG, "handlerPullMsg no offline message")
            }
        } catch (e: Exception) {
            MDLog.d("handlerPullMsg error  = " + e.message)
        }
        MDLog.d(TAG, "handlerPullMsg finish =====")
    }

    /**
     * Inserts each conversation's list as one batch; an empty map does nothing.
     */
    fun insertChatModelMap(singleChatListModelMap: HashMap<Int, MutableList<ChatModel>>) {
        if (singleChatListModelMap.isNotEmpty()) {
            singleChatListModelMap.forEach() { entry ->
                chatDB.insertChatDBModels(entry.value)
            }
        }
    }

    /**
     * Applies side effects for recall and send-failure messages; other mTypes are ignored.
     */
    private fun handleSpecialMessage(message: IMMessageWrapper, chatModel: BaseChatModel) {

        when (message.mType) {
            // recall message
            1048 -> {
                // The parsed body is cast to a recall, whose msgId names the earlier message to
                // act on.
                val recall = chatModel.message as MdImBody.MsgRecall
                val chatDBModel = chatDB.queryChatDBModel(
                    chatModel.chatWithId, chatModel.chatType, recall.msgId, arrayListOf(
                        0,
                        1,
                    )
                )
                MDLog.d(
                    TAG,
                    "handleRecallMessage chatDBModel msgid =  ${chatModel.msgid} dbId = ${chatDBModel?.id} " +
                            "chatModel.receiveTime ${chatModel.receiveTime} chatDBModel.receiveTime ${chatDBModel?.receiveTime} " +
                            ",msgVersion =  ${chatModel.msgVersion} recall $recall"
                )

                // Recall results outside 0 to 2 are ignored.
                if (recall.recallResult in 0..2) {
                    // Applies when the recall came from someone other than the current user, or
                    // whenever the result is 2.
                    if (chatDBModel != null &&
                        (!chatModel.getSid().equals(
                            IMMsgProcessorUtils.getUserId()
                        ) || recall.recallResult == 2)
                    ) {
                        // Only a recall newer than the last applied one counts, e.g. a stored
                        // recallTime of 500 and a receiveTime of 400 leave the message untouched.
                        if (chatModel.receiveTime > chatDBModel.recallTime) {
                            chatDBModel.recallTime = chatModel.receiveTime
                            // Results 0 and 2 set visibility 1, result 1 sets 0; the message is
                            // also flagged as read.
                            chatDBModel.msgVisibility = if (recall.recallResult != 1) {
                                1
                            } else {
                                0
                            }
                            chatDBModel.readFlag = 1
                            chatDB.updateChatDBModel(chatDBModel)
                            // The chat list is rebuilt from the conversation's most recent model,
                            // since the recalled message may have been the one shown.
                            chatDB.queryRecentModelThenUpdateChatList(chatDBModel.chatWithId, chatDBModel.chatType)
                        }
                    }
                }
            }

            // send failed response
            1062 -> {
                try {
                    MDLog.d(TAG, "handleUnSaveMessage message $message")
                    // The raw body is parsed as a send-failure notice naming the failed message
                    // id.
                    val wrapper = MdImBody.MsgSendFailed.parseFrom(message.body)
                    if (null != wrapper) {
                        // Falls back to the receiver id when the model has no chatWithId.
                        val chatWithId = chatModel.chatWithId
                            ?: message.rId
                        // A group id on the wrapper means chat type 1, otherwise 0.
                        val chatType = if (!TextUtils.isEmpty(message.gId)) 1 else 0
                        updateSendStatusByMsgId(chatWithId, chatType, wrapper.msgId ?: "")
                        // The model's msgid is replaced with the failed message's id before the
                        // callback, so the callback sees that id.
                        chatModel.msgid = wrapper.msgId
                        IMMsgProcessorUtils.onMessageSendFailResponse(chatModel)
                    }
                } catch (e: Exception) {
                    MessageLogHelper.logMessage("handleUnSaveMessage send failed error ", e, TAG)
                }
            }
        }
    }

    /**
     * Works from the wrapper's own mType and sId, so it runs whether or not a model was parsed.
     */
    private fun updateMessageReadStatus(message: IMMessageWrapper) {
        //if message has read receipt part of it then need to update message read status
        if (message.mType == 1061) {
            MDLog.d(TAG, "updateMessageReadStatus read receipt message ${message.msgid} sid ${message.sId}")
            chatDB.updateMessageHasRead(message.sId, 0)
        }
    }

    /**
     * Returns true for an id already seen; group notices, group chats and pull-offline wrappers
     * are never recorded or rejected here.
     */
    private fun checkAndMarkHandled(offlineMsg: IMMessageWrapper): Boolean {
        if (offlineMsg.type != IMMessageWrapper.type_GROUP_NOTICE()
            && offlineMsg.type != IMMessageWrapper.type_GROUP_Chat()
            && offlineMsg.type != IMMessageWrapper.type_PULL_OFFLINE()
        ) {
            if (handledMsgIds.contains(offlineMsg.msgid)) {
                MDLog.d(TAG, "handlerChat has handle this msgId return message ${offlineMsg.msgid}")
                return true
            }
            handledMsgIds.add(offlineMsg.msgid)
        }
        return false
    }

    /**
     * Runs on a pool thread; the monitor keeps concurrent writes for the same type from racing the
     * read-then-write below.
     */
    @Synchronized
    private fun saveMsgVersion(message: IMMessageWrapper) {
        MDLog.d(
            TAG,
            "saveMsgVersion msgId ${message.msgid} msgVersion ${message.msgVersion} time ${message.sendTime}"
        )
        var isUpdate = true
        // The message's own country code is used when present, otherwise the current one.
        val country: String = if (TextUtils.isEmpty(message.cc)) IMMsgProcessorUtils.getCountry() else message.cc!!
        // System broadcasts keep one version per country; other types are looked up by type alone.
        var msgVersionModel = if (IMMessageWrapper.type_SYS_BROADCAST() == message.type) {
            chatDB.queryMsgVersionModel(country, message.type)
        } else {
            chatDB.queryMsgVersionModel("", message.type)
        }
        if (msgVersionModel != null) {
            //update message version
            val localMessageVersion: Long = msgVersionModel.msgVersion
            // Skips writing when the stored version is not behind and less than maxVersionGap
            // ahead, e.g. stored 120 and incoming 100 returns here, while stored 100 and incoming
            // 120 is written.
            if (localMessageVersion >= message.msgVersion && localMessageVersion - message.msgVersion < maxVersionGap) {
                MDLog.d(TAG, "saveMsgVersion max message versioin $msgVersionModel")
                return
            }
        } else {
            isUpdate = false
            msgVersionModel = MsgVersionModel()
            msgVersionModel.type = message.type
        }
        // Version, country, a diagnostic text and the send time are stored for new and existing
        // rows alike.
        msgVersionModel.msgVersion = message.msgVersion
        msgVersionModel.countryCode = country
        msgVersionModel.str1 = "msgid ${message.msgid},uid = ${IMMsgProcessorUtils.getUserId()},time = ${IMUtils.getFormatDayTime(System.currentTimeMillis())}"
        msgVersionModel.l1 = message.sendTime
        if (isUpdate) {
            chatDB.updateMsgVersion(msgVersionModel)
        } else {
            chatDB.insertMsgVersion(msgVersionModel)
        }
        MDLog.d(
            TAG,
            "saveMsgVersion save version type ${message.type} version ${message.msgVersion} msg id ${message.msgid} model $msgVersionModel"
        )
    }

    /**
     * Resets the send status of the stored message with this id to 0 and then refreshes its
     * chat-list row; nothing happens when no such message is stored.
     */
    fun updateSendStatusByMsgId(chatWithId: String, chatType: Int, msgId: String) {
        val dbModel = chatDB.queryChatDBModel(chatWithId, chatType, msgId)
        dbModel?.let {
            it.sendStatus = 0
            chatDB.updateChatDBModel(it)
            MDLog.d(TAG, "updateChatModelSendResult sendResult = 0 chatWithId = $chatWithId msgId = $msgId")
            updateChatListModel2(it, "updateChatModelResult_with_msgid")
        }
    }

    /**
     * Writes the given status onto the stored copy of chatModel and refreshes the chat-list row
     * from that stored copy, not from the argument.
     */
    fun updateSendStatus(chatModel: BaseChatModel, sendStatus: Int) {
        val dbModel = chatDB.queryChatDBModel(chatModel)
        dbModel?.let {
            it.sendStatus = sendStatus
            MDLog.d(TAG, "updateChatModelSendResult sendResult = $sendStatus dbModel = $dbModel")
            chatDB.updateChatDBModel(it)
            updateChatListModel2(dbModel, "updateChatModelSendResult")
        }
    }

    /**
     * Group counterpart of insertChatModelMap: each conversation's list is inserted in one call.
     */
    fun insertGroupChatModelMap(singleChatListModelMap: HashMap<Int, MutableList<GroupChatModel>>) {
        if (singleChatListModelMap.isNotEmpty()) {
            singleChatListModelMap.forEach() { entry ->
                chatDB.insertChatDBModels(entry.value)
            }
        }
    }

    @Synchronized
    private fun saveMsgVersionAsync(message: IMMessageWrapper?) {
        // Messages without a version, or that canUpdateMsgVersion rejects, are never queued.
        if (message == null || message.msgVersion == 0L || !IMMsgProcessorUtils.canUpdateMsgVersion(message)) {
            return
        }
        // Only the queueing holds this instance's lock; saveMsgVersion takes it again when the
        // task runs.
        WorkTaskExecutor.get("im_thread_pool_name").executeOnBackgroundThread {
            saveMsgVersion(message)
        }
    }
}
