/*
 * Gives the IM layer one shared entry point for its chat store. getInstance builds a single
 * ChatDBHelper on the application context, and the init block creates a ChatWcdbImpl that serves
 * as dbHandler. Nearly every IChatDBInterface method is forwarded unchanged to dbHandler, with
 * arguments in the same order and results or callbacks passed back as they come. Three places add
 * logic of their own: the callback form of insertGroupIdInfos runs the synchronous insert on a
 * pooled background thread, getGroupIdByGid turns a null answer into an empty string, and the
 * IMMessageWrapper form of isRepeatMessage picks the id and chat type before the duplicate check.
 */
package com.md.im.logic.store

import android.content.Context
import android.text.TextUtils
import com.md.im.logic.message.model.BaseChatModel
import com.md.im.logic.message.model.MsgVersionModel
import com.md.im.logic.message.model.OfflinePageInfo
import com.md.im.logic.message.model.OfflinePageInfoRequest
import com.md.im.logic.message.model.db.ChatListModel
import com.md.im.logic.message.model.db.GroupIdInfo
import com.md.im.logic.message.model.wrapper.IMMessageWrapper
import com.md.thread.utils.scheduler.WorkTaskExecutor
import com.tencent.wcdb.chaincall.Select
import kotlin.jvm.JvmStatic

/**
 * Implements IChatDBInterface by holding another IChatDBInterface, so callers see only the
 * interface while the concrete store is chosen in init alone. The constructor is public: code that
 * calls it directly instead of getInstance gets a separate helper with its own ChatWcdbImpl, built
 * on whatever Context it passed.
 */
class ChatDBHelper(var context: Context) : IChatDBInterface {

    /**
     * Assigned once in init and never replaced; because it is built from the context at
     * construction, later writes to the var context property do not reach it.
     */
    private val dbHandler: IChatDBInterface

    companion object {

        private const val TAG = "MDIM.ChatDBHelper"

        /**
         * Holds the one shared helper; it stays null until the first getInstance call and is never
         * cleared in this class, so the helper lives as long as the process.
         */
        private var instance: ChatDBHelper? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): ChatDBHelper {

            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        // Only the application context is kept, so passing an Activity does not
                        // hold that Activity for as long as the singleton lives.
                        val applicationContext = context.applicationContext
                        instance = ChatDBHelper(applicationContext)
                    }

                }
            }
            // Both branches above leave instance set and nothing in this class resets it, so the
            // !! does not throw here.
            return instance!!
        }
    }

    init {
        // every call of this helper is delegated to the database implementation
        dbHandler = ChatWcdbImpl(context)
    }

    /**
     * Exposes the implementation's WCDB chain-call Select for ChatListModel so callers can build
     * their own queries; a null from the implementation is returned as is, and getPageSelect below
     * does the same for OfflinePageInfo.
     */
    override fun getChatListModelSelect(): Select<ChatListModel>? {
        return dbHandler.getChatListModelSelect()
    }

    override fun getPageSelect(): Select<OfflinePageInfo>? {
        return dbHandler.getPageSelect()
    }

    /**
     * The single and list insert forms both go straight to dbHandler; this helper adds no
     * duplicate handling or threading of its own.
     */
    override fun insertChatDBModel(chatDBModel: BaseChatModel) {
        return dbHandler.insertChatDBModel(chatDBModel)
    }

    override fun insertChatDBModels(chatDBModels: List<BaseChatModel>) {
        return dbHandler.insertChatDBModels(chatDBModels)
    }

    override fun insertChatListModel(chatListModel: ChatListModel) {
        return dbHandler.insertChatListModel(chatListModel)
    }

    override fun insertChatListModels(chatListModel: List<ChatListModel>) {
        return dbHandler.insertChatListModels(chatListModel)
    }

    /**
     * Tag removal and addChatListTag further down take the same arguments in the same order: tagId
     * first, then chatWithId and chatType.
     */
    override fun removeChatListTag(
        tagId: String, chatWithId: String, chatType: Int, callback: ResultCallback<Boolean>?
    ) {
        dbHandler.removeChatListTag(tagId, chatWithId, chatType, callback)
    }

    override fun insertOfflinePageInfo(offlinePageInfo: OfflinePageInfo) {
        dbHandler.insertOfflinePageInfo(offlinePageInfo)
    }

    override fun insertOfflinePageInfoList(offlinePageInfoList: List<OfflinePageInfo>) {
        dbHandler.insertOfflinePageInfoList(offlinePageInfoList)
    }

    /**
     * The parameter is an OfflinePageInfoRequest; deleteOfflinePageRequest below removes one
     * either by the object or by msgId alone.
     */
    override fun insertOfflinePageInfoRequest(msgVersionModel: OfflinePageInfoRequest) {
        dbHandler.insertOfflinePageInfoRequest(msgVersionModel)
    }

    override fun deleteOfflinePageInfo(offlinePageInfo: OfflinePageInfo) {
        dbHandler.deleteOfflinePageInfo(offlinePageInfo)
    }

    override fun deleteOfflinePageInfoList(offlinePageInfoList: List<OfflinePageInfo>) {
        dbHandler.deleteOfflinePageInfoList(offlinePageInfoList)
    }

    override fun deleteChatDBModel(chatDBModel: BaseChatModel) {
        dbHandler.deleteChatDBModel(chatDBModel)
    }

    override fun deleteChatDBModels(chatDBModels: List<BaseChatModel>) {
        return dbHandler.deleteChatDBModels(chatDBModels)
    }

    /**
     * Four overloads share this name and Kotlin picks one at compile time from the parameter
     * types: ids with chatType, ids with force, or a whole conversation by chatWithId and
     * chatType. The ids forms require a non-null callback.
     */
    override fun deleteChatDBModels(
        ids: MutableList<Int>, chatType: Int, chatWithId: String, callback: ResultCallback<Boolean>
    ) {
        return dbHandler.deleteChatDBModels(ids, chatType, chatWithId, callback)
    }

    override fun deleteChatDBModels(
        ids: MutableList<Int>,
        force: Boolean,
        chatType: Int,
        chatWithId: String,
        callback: ResultCallback<Boolean>
    ) {
        // The force flag is handed through untouched; this helper gives it no meaning of its own.
        return dbHandler.deleteChatDBModels(ids, force, chatType, chatWithId, callback)
    }

    /**
     * Same shape as the ids-and-force overload, but messages are picked by their String msgIds
     * rather than Int ids.
     */
    override fun deleteChatDBModelsByMsgIds(
        msgIds: List<String>,
        force: Boolean,
        chatType: Int,
        chatWithId: String,
        callback: ResultCallback<Boolean>
    ) {
        dbHandler.deleteChatDBModelsByMsgIds(msgIds, force, chatType, chatWithId, callback)
    }

    override fun deleteChatDBModels(
        chatWithId: String, chatType: Int, callback: ResultCallback<Boolean>
    ) {
        return dbHandler.deleteChatDBModels(chatWithId, chatType, callback)
    }

    override fun deleteChatDBModelsForce(
        chatWithId: String, chatType: Int, callback: ResultCallback<Boolean>
    ) {
        // deleteChatDBModelsForce and deleteChatDBModelsForceSync forward identical arguments; any
        // difference in threading between them comes from the implementation, not from this
        // helper.
        dbHandler.deleteChatDBModelsForce(chatWithId, chatType, callback)
    }

    override fun deleteChatDBModelsForceSync(
        chatWithId: String, chatType: Int, callback: ResultCallback<Boolean>
    ) {
        dbHandler.deleteChatDBModelsForceSync(chatWithId, chatType, callback)
    }

    /**
     * This overload has no callback, so the caller gets no signal of success or failure; the next
     * one takes an optional callback.
     */
    override fun deleteChatDbModelsWithoutUpdateChatList(chatWithId: String, chatType: Int) {
        return dbHandler.deleteChatDbModelsWithoutUpdateChatList(chatWithId, chatType)
    }

    override fun deleteChatDbModelsWithoutUpdateChatList(
        chatWithId: String, chatType: Int, callback: ResultCallback<Boolean>?
    ) {
        dbHandler.deleteChatDbModelsWithoutUpdateChatList(chatWithId, chatType, callback)
    }

    override fun deleteChatListModel(chatListModel: ChatListModel) {
        dbHandler.deleteChatListModel(chatListModel)
    }

    override fun deleteChatListModel(chatWithId: String, chatType: Int, callback: ResultCallback<Boolean>?) {
        dbHandler.deleteChatListModel(chatWithId, chatType, callback)
    }

    override fun deleteOfflinePageRequest(request: OfflinePageInfoRequest) {
        dbHandler.deleteOfflinePageRequest(request)
    }

    override fun deleteOfflinePageRequest(msgId: String) {
        dbHandler.deleteOfflinePageRequest(msgId)
    }

    override fun updateMessageHasRead(chatWithId: String, chatType: Int) {
        dbHandler.updateMessageHasRead(chatWithId, chatType)
    }

    override fun updateOfflinePageInfo(offlinePageInfo: OfflinePageInfo) {
        dbHandler.updateOfflinePageInfo(offlinePageInfo)
    }

    override fun updateChatListModel(chatListModel: ChatListModel) {
        dbHandler.updateChatListModel(chatListModel)
    }

    /**
     * The list is passed as is, so an empty list also reaches the implementation.
     */
    override fun updateChatListModels(
        chatListModels: List<ChatListModel>, callback: ResultCallback<Boolean>?
    ) {
        dbHandler.updateChatListModels(chatListModels, callback)
    }

    override fun updateChatDBModel(chatDBModel: BaseChatModel) {
        dbHandler.updateChatDBModel(chatDBModel)
    }

    override fun updateChatDBModel(chatDBModel: BaseChatModel, callback: ResultCallback<Boolean>?) {
        dbHandler.updateChatDBModel(chatDBModel, callback)
    }

    override fun updateMute(
        chatWithId: String, chatType: Int, muteStatus: Int, callback: ResultCallback<Boolean>?
    ) {
        dbHandler.updateMute(chatWithId, chatType, muteStatus, callback)
    }

    override fun updateTeenagerStatus(
        chatWithId: String, chatType: Int, teenagerStatus: Int, callback: ResultCallback<Boolean>?
    ) {
        dbHandler.updateTeenagerStatus(chatWithId, chatType, teenagerStatus, callback)
    }

    /**
     * clearDraft and removeDraft take identical arguments and both go straight through; nothing in
     * this helper tells them apart.
     */
    override fun clearDraft(chatWithId: String, chatType: Int, callback: ResultCallback<Boolean>?) {
        dbHandler.clearDraft(chatWithId, chatType, callback)
    }

    override fun removeDraft(chatWithId: String, chatType: Int, callback: ResultCallback<Boolean>?) {
        dbHandler.removeDraft(chatWithId, chatType, callback)
    }

    /**
     * Watch the argument order: this overload is chatWithId, chatType, draft, while the callback
     * overload below is chatWithId, draft, chatType, callback. Because Int and String differ, a
     * swap there fails to compile instead of silently mixing values.
     */
    override fun saveDraft(chatWithId: String, chatType: Int, draft: String) {
        dbHandler.saveDraft(chatWithId, chatType, draft)
    }

    override fun saveDraft(
        chatWithId: String, draft: String, chatType: Int, callback: ResultCallback<Boolean>?
    ) {
        dbHandler.saveDraft(chatWithId, draft, chatType, callback)
    }

    /**
     * Read-status setters order their parameters differently: here it is chatWithId, msgId,
     * readStatus, chatType, while updateChatDBModelReadStatus further down starts with msgId and
     * puts chatType before readStatus. chatType and readStatus are both Int, so mixing them up
     * compiles but passes the wrong value.
     */
    override fun updateReadStatus(
        chatWithId: String, msgId: String, readStatus: Int, chatType: Int, callback: ResultCallback<Boolean>?
    ) {
        dbHandler.updateReadStatus(chatWithId, msgId, readStatus, chatType, callback)
    }

    /**
     * Here chatType comes before msgId, and localStatus is the fourth argument.
     */
    override fun updateLocalStatus(
        chatWithId: String, chatType: Int, msgId: String, localStatus: Int, callback: ResultCallback<Boolean>?
    ) {
        dbHandler.updateLocalStatus(chatWithId, chatType, msgId, localStatus, callback)
    }

    /**
     * The map's keys and values may be null; the map is forwarded as is.
     */
    override fun updateChatExtraMap(
        chatWithId: String, chatType: Int, msgId: String, extraMap: Map<String?, String?>, callback: ResultCallback<Boolean>?
    ) {
        dbHandler.updateChatExtraMap(chatWithId, chatType, msgId, extraMap, callback)
    }

    override fun clearBadge(chatWithId: String, chatType: Int) {
        dbHandler.clearBadge(chatWithId, chatType)
    }

    override fun clearBadge(chatWithId: String, chatType: Int, callback: ResultCallback<Boolean>) {
        dbHandler.clearBadge(chatWithId, chatType, callback)
    }

    override fun clearConversationsByTag(tagId: String, force: Boolean, callback: ResultCallback<Boolean>?) {
        dbHandler.clearConversationsByTag(tagId, force, callback)
    }

    /**
     * getBadge has five forms: a blocking Int result, an async total, one conversation by
     * chatWithId and chatType, an Int array, and that array together with a tagId.
     */
    override fun getBadge(): Int {
        return dbHandler.getBadge()
    }

    override fun getBadge(callback: ResultCallback<Int>) {
        dbHandler.getBadge(callback)
    }

    override fun getBadge(chatWithId: String, chatType: Int, callback: ResultCallback<Int>?) {
        dbHandler.getBadge(chatWithId, chatType, callback)
    }

    override fun getBadge(array: Array<Int>, callback: ResultCallback<Int>) {
        dbHandler.getBadge(array, callback)
    }

    override fun getBadge(array: Array<Int>, tagId: String, callback: ResultCallback<Int>) {
        dbHandler.getBadge(array, tagId, callback)
    }

    /**
     * The max and min offline request versions are returned as raw Long values straight from the
     * implementation.
     */
    override fun getMaxUserOfflineRequestVersion(): Long {
        return dbHandler.getMaxUserOfflineRequestVersion()
    }

    override fun getMinUserOfflineRequestVersion(): Long {
        return dbHandler.getMinUserOfflineRequestVersion()
    }

    override fun getInteractionStatus(chatWithId: String, chatType: Int): Int {
        return dbHandler.getInteractionStatus(chatWithId, chatType)
    }

    /**
     * The no-argument form and the limit form differ only in the limit; this helper does not check
     * the limit's value.
     */
    override fun queryChatListModels(): MutableList<ChatListModel> {
        return dbHandler.queryChatListModels()
    }

    override fun queryChatListModels(limit: Int): MutableList<ChatListModel> {
        return dbHandler.queryChatListModels(limit)
    }

    /**
     * The blocking form's return type is nullable, so callers must handle a missing row; the
     * callback form reports through ResultCallback instead.
     */
    override fun quertyChatListModel(chatWithId: String, chatType: Int): ChatListModel? {
        return dbHandler.quertyChatListModel(chatWithId, chatType)
    }

    override fun quertyChatListModel(chatWithId: String, chatType: Int, callback: ResultCallback<ChatListModel>?) {
        dbHandler.quertyChatListModel(chatWithId, chatType, callback)
    }

    /**
     * Three keys reach the same GroupIdInfo type: conversationId, gid or groupId, each with a
     * blocking nullable form here and a callback form below.
     */
    override fun queryGroupIdInfoByConversationId(conversationId: String): GroupIdInfo? {
        return dbHandler.queryGroupIdInfoByConversationId(conversationId)
    }

    override fun queryGroupIdInfoByGId(gid: String): GroupIdInfo? {
        return dbHandler.queryGroupIdInfoByGId(gid)
    }

    override fun queryGroupIdInfoByGroupId(groupId: String): GroupIdInfo? {
        return dbHandler.queryGroupIdInfoByGroupId(groupId)
    }

    override fun queryGroupIdInfoByConversationId(conversationId: String, callBack: ResultCallback<GroupIdInfo>) {
        dbHandler.queryGroupIdInfoByConversationId(conversationId, callBack)
    }

    override fun queryGroupIdInfoByGId(gid: String, callBack: ResultCallback<GroupIdInfo>) {
        dbHandler.queryGroupIdInfoByGId(gid, callBack)
    }

    override fun queryGroupIdInfoByGroupId(groupId: String, callBack: ResultCallback<GroupIdInfo>) {
        dbHandler.queryGroupIdInfoByGroupId(groupId, callBack)
    }

    override fun insertGroupIdInfo(groupIdInfo: GroupIdInfo, callback: ResultCallback<Boolean>?) {
        dbHandler.insertGroupIdInfo(groupIdInfo, callback)
    }

    override fun insertGroupIdInfos(groupIdInfo: List<GroupIdInfo>) {
        dbHandler.insertGroupIdInfos(groupIdInfo)
    }

    /**
     * Unlike the other callback overloads, this one does not pass the callback to dbHandler. It
     * queues the list-only insert on the im_thread_pool_name pool and reports from there, so the
     * method returns before the insert runs and the callback fires on that pool thread.
     */
    override fun insertGroupIdInfos(
        groupIdInfo: List<GroupIdInfo>, callback: ResultCallback<Boolean>?
    ) {
        WorkTaskExecutor.get("im_thread_pool_name")
            .executeOnBackgroundThread {
                try {
                    // Runs the synchronous overload, and onSuccess(true) is reached only if it
                    // returned normally; an Exception thrown by the insert or by onSuccess itself
                    // lands in the catch and becomes an onFail call.
                    dbHandler.insertGroupIdInfos(groupIdInfo)
                    if (callback != null) {
                        callback.onSuccess(true)
                    }
                } catch (e: java.lang.Exception) {
                    if (callback != null) {
                        // onFail gets the exception message, or an empty string when the message
                        // is null, and always an empty string as its second argument.
                        callback.onFail(e.message ?: "", "")
                    }
                }
            }
    }

    override fun getFirstUnReadMessage(chatWithId: String, chatType: Int): BaseChatModel? {
        return dbHandler.getFirstUnReadMessage(chatWithId, chatType)
    }

    override fun getFirstUnReadMessage(chatWithId: String, chatType: Int, callback: ResultCallback<BaseChatModel>?) {
        dbHandler.getFirstUnReadMessage(chatWithId, chatType, callback)
    }

    /**
     * These callback forms of the gid and groupId lookups are pure pass-through; the blocking
     * forms near the end differ in nullability.
     */
    override fun getGidByGroupId(groupId: String, callback: ResultCallback<String>) {
        dbHandler.getGidByGroupId(groupId, callback)
    }

    override fun getGroupIdByGid(gid: String, callback: ResultCallback<String>) {
        dbHandler.getGroupIdByGid(gid, callback)
    }

    /**
     * Three getHistoryMessage overloads order their Long and Int arguments differently. This one
     * takes limit before msgVersion and a list of names; the next takes msgVersion, limit, offset;
     * the third takes msgVersion, one messageName, ascending, then limit. limit and offset are
     * both Int, so check positions when calling.
     */
    override fun getHistoryMessage(
        chatWithId: String,
        chatType: Int,
        limit: Int,
        msgVersion: Long,
        messageNames: List<String>,
        ascending: Boolean,
        offset: Int,
        callback: ResultCallback<List<BaseChatModel>>
    ) {
        dbHandler.getHistoryMessage(chatWithId, chatType, limit, msgVersion, messageNames, ascending, offset, callback)
    }

    override fun getHistoryMessage(
        chatWithId: String, chatType: Int, msgVersion: Long, limit: Int, offset: Int, callBack: ResultCallback<List<BaseChatModel>>
    ) {
        dbHandler.getHistoryMessage(chatWithId, chatType, msgVersion, limit, offset, callBack)
    }

    override fun getHistoryMessage(
        chatWithId: String,
        chatType: Int,
        msgVersion: Long,
        messageName: String,
        ascending: Boolean,
        limit: Int,
        callback: ResultCallback<List<BaseChatModel>>
    ) {
        dbHandler.getHistoryMessage(chatWithId, chatType, msgVersion, messageName, ascending, limit, callback)
    }

    /**
     * updateMsgVersion and insertMsgVersion further down both take a MsgVersionModel;
     * queryMsgVersionModel reads one back by countryCode and msgVersionType.
     */
    override fun updateMsgVersion(msgVersionModel: MsgVersionModel) {
        dbHandler.updateMsgVersion(msgVersionModel)
    }

    override fun queryMsgVersionModel(countryCode: String, msgVersionType: Int): MsgVersionModel? {
        return dbHandler.queryMsgVersionModel(countryCode, msgVersionType)
    }

    override fun querySysMaxMsgVersionModel(countryCode: String): MsgVersionModel? {
        return dbHandler.querySysMaxMsgVersionModel(countryCode)
    }

    override fun queryUserMaxMsgVersionModel(): MsgVersionModel? {
        return dbHandler.queryUserMaxMsgVersionModel()
    }

    /**
     * queryChatDBModel has four forms: by a model, by chatWithId, chatType and msgId, the same
     * with a list of msgVisibility values, and an async form with a nullable callback.
     */
    override fun queryChatDBModel(baseChatModel: BaseChatModel): BaseChatModel? {
        return dbHandler.queryChatDBModel(baseChatModel)
    }

    override fun queryChatDBModel(chatWithId: String, chatType: Int, msgId: String): BaseChatModel? {
        return dbHandler.queryChatDBModel(chatWithId, chatType, msgId)
    }

    override fun queryChatDBModel(
        chatWithId: String, chatType: Int, msgId: String, msgVisibility: List<Int>
    ): BaseChatModel? {
        return dbHandler.queryChatDBModel(chatWithId, chatType, msgId, msgVisibility)
    }

    override fun queryChatDBModel(
        chatWithId: String, chatType: Int, msgId: String, callback: ResultCallback<BaseChatModel>?
    ) {
        dbHandler.queryChatDBModel(chatWithId, chatType, msgId, callback)
    }

    override fun queryChatDBModelIgnoreVisibility(chatWithId: String, chatType: Int, msgId: String): BaseChatModel? {
        return dbHandler.queryChatDBModelIgnoreVisibility(chatWithId, chatType, msgId)
    }

    /**
     * The single and group badge counts are each keyed only by chatWithId, with no chatType
     * argument.
     */
    override fun querySingleChatBadge(chatWithId: String): Int {
        return dbHandler.querySingleChatBadge(chatWithId)
    }

    override fun queryGroupChatBadge(chatWithId: String): Int {
        return dbHandler.queryGroupChatBadge(chatWithId)
    }

    /**
     * startTime and endTime are forwarded as given, with no check that startTime is below endTime.
     */
    override fun queryChatMessageCount(chatWithId: String, chatType: Int, startTime: Long, endTime: Long): Int {
        return dbHandler.queryChatMessageCount(chatWithId, chatType, startTime, endTime)
    }

    override fun querySysMaxMsgVersion(countryCode: String): Long {
        return dbHandler.querySysMaxMsgVersion(countryCode)
    }

    override fun queryUserMaxMsgVersion(): Long {
        return dbHandler.queryUserMaxMsgVersion()
    }

    override fun queryMaxMessageVersion(chatWithId: String, chatType: Int): Long {
        return dbHandler.queryMaxMessageVersion(chatWithId, chatType)
    }

    override fun getMinSysOfflineRequestVersion(): Long {
        return dbHandler.getMinSysOfflineRequestVersion()
    }

    override fun updateOfflinePageInfoRequest(msgVersionModel: OfflinePageInfoRequest) {
        dbHandler.updateOfflinePageInfoRequest(msgVersionModel)
    }

    override fun queryNormalOfflinePageInfoList(): MutableList<OfflinePageInfo> {
        return dbHandler.queryNormalOfflinePageInfoList()
    }

    override fun queryChatListModelCount(time: Long): Int {
        return dbHandler.queryChatListModelCount(time)
    }

    /**
     * offset comes before limit here; the result arrives only through the callback.
     */
    override fun queryChatListModelOrderByScore(offset: Int, limit: Int, callback: ResultCallback<MutableList<ChatListModel>>) {
        dbHandler.queryChatListModelOrderByScore(offset, limit, callback)
    }

    /**
     * tagId and conversationTypes may be null here, and so may the returned list; the Sync variant
     * below takes a non-null array and reports through a ChatListQueryListener.
     */
    override fun queryChatListModels(startTime: Long, tagId: String?, endTime: Long, limit: Int, conversationTypes: Array<Int>?): MutableList<ChatListModel>? {
        return dbHandler.queryChatListModels(startTime, tagId, endTime, limit, conversationTypes)
    }

    override fun queryChatListModelByTime(startTime: Long, endTime: Long, limit: Int, filterMessageName: List<String>, callback: ResultCallback<MutableList<ChatListModel>>) {
        dbHandler.queryChatListModelByTime(startTime, endTime, limit, filterMessageName, callback)
    }

    override fun deleteUnUsedChatList() {
        dbHandler.deleteUnUsedChatList()
    }

    /**
     * Despite the Sync suffix, the result arrives through a ChatDBModelQueryListener rather than a
     * return value.
     */
    override fun queryChatDBModelsSync(chatWithId: String, startTime: Long, endTime: Long, limit: Int, callback: ChatDBModelQueryListener) {
        dbHandler.queryChatDBModelsSync(chatWithId, startTime, endTime, limit, callback)
    }

    /**
     * Argument order is chatWithId, timeGT, ascending, chatType, timeLT, limit, names; timeGT and
     * timeLT are not adjacent, and queryChatDBModelsWithNamesByOrder below uses the same order.
     */
    override fun queryChatDBModelsByOrder(
        chatWithId: String, timeGT: Long, ascending: Boolean, chatType: Int, timeLT: Long, limit: Int, filterMessageName: List<String>
    ): MutableList<BaseChatModel>? {
        return dbHandler.queryChatDBModelsByOrder(chatWithId, timeGT, ascending, chatType, timeLT, limit, filterMessageName)
    }

    override fun queryChatListModelsSync(startTime: Long, tagId: String?, endTime: Long, limit: Int, conversatioinType: Array<Int>, callback: ChatListQueryListener) {
        dbHandler.queryChatListModelsSync(startTime, tagId, endTime, limit, conversatioinType, callback)
    }

    override fun insertMsgVersion(msgVersionModel: MsgVersionModel) {
        dbHandler.insertMsgVersion(msgVersionModel)
    }

    override fun sendReadReceiptMessage(
        chatWithId: String, chatType: Int, startMsgVersion: Long, callback: ResultCallback<Boolean>?
    ) {
        dbHandler.sendReadReceiptMessage(chatWithId, chatType, startMsgVersion, callback)
    }

    override fun queryRecentModelThenUpdateChatList(chatWithId: String, chatType: Int) {
        dbHandler.queryRecentModelThenUpdateChatList(chatWithId, chatType)
    }

    override fun insertGroupWithGid(gid: String, groupId: String, callback: ResultCallback<Boolean>?) {
        dbHandler.insertGroupWithGid(gid, groupId, callback)
    }

    /**
     * Removal is keyed by conversationId, not by gid or groupId.
     */
    override fun deleteGroupIdInfo(conversationId: String, callback: ResultCallback<Boolean>?) {
        dbHandler.deleteGroupIdInfo(conversationId, callback)
    }

    override fun queryChatDBModelsWithNamesByOrder(
        chatWithId: String, timeGT: Long, ascending: Boolean, chatType: Int, timeLT: Long, limit: Int, incluedeNames: List<String>
    ): MutableList<BaseChatModel>? {
        return dbHandler.queryChatDBModelsWithNamesByOrder(chatWithId, timeGT, ascending, chatType, timeLT, limit, incluedeNames)
    }

    /**
     * The first and last page-info getters for the sys and user kinds each have a nullable result,
     * so every caller needs a null check.
     */
    override fun getFirstSysOfflinePageInfo(): OfflinePageInfo? {
        return dbHandler.getFirstSysOfflinePageInfo()
    }

    override fun getFirstUserOfflinePageInfo(): OfflinePageInfo? {
        return dbHandler.getFirstUserOfflinePageInfo()
    }

    override fun getLastSysOfflinePageInfo(): OfflinePageInfo? {
        return dbHandler.getLastSysOfflinePageInfo()
    }

    override fun getLastUserOfflinePageInfo(): OfflinePageInfo? {
        return dbHandler.getLastUserOfflinePageInfo()
    }

    /**
     * Note the order: msgVersionType comes before countryCode, the reverse of
     * queryMsgVersionModel.
     */
    override fun getMinOfflinePageRequest(msgVersionType: Int, countryCode: String): OfflinePageInfoRequest? {
        return dbHandler.getMinOfflinePageRequest(msgVersionType, countryCode)
    }

    override fun addChatListTag(
        tagId: String, chatWithId: String, chatType: Int, callback: ResultCallback<Boolean>?
    ) {
        dbHandler.addChatListTag(tagId, chatWithId, chatType, callback)
    }

    /**
     * Pure pass-through; the check over startVersion, endVersion and type happens in the
     * implementation.
     */
    override fun canInsertOfflinePageInfo(startVersion: Long, endVersion: Long, type: Int): Boolean {
        return dbHandler.canInsertOfflinePageInfo(startVersion, endVersion, type)
    }

    /**
     * queryChatDBModels has four overloads with chatType in different places: last here, second in
     * the msgVersion and tag forms, and called conversationType in the unpaged form at the end.
     */
    override fun queryChatDBModels(
        chatWithId: String, timeGT: Long, timeLT: Long, limit: Int, chatType: Int
    ): MutableList<BaseChatModel>? {
        return dbHandler.queryChatDBModels(chatWithId, timeGT, timeLT, limit, chatType)
    }

    override fun getGroupIdByGid(gid: String): String {
        // The elvis turns a null from the implementation into an empty string, so this overload
        // never returns null, whereas getGidByGroupId below keeps String?. Callers of this one
        // must test for an empty string rather than null.
        return dbHandler.getGroupIdByGid(gid) ?: ""
    }

    override fun getGidByGroupId(groupId: String): String? {
        return dbHandler.getGidByGroupId(groupId)
    }

    override fun queryChatDBModels(
        chatWithId: String, chatType: Int, msgVersion: Long, limit: Int, messageNames: List<String>
    ): MutableList<BaseChatModel>? {
        return dbHandler.queryChatDBModels(chatWithId, chatType, msgVersion, limit, messageNames)
    }

    override fun queryChatDBModels(
        chatWithId: String,
        chatType: Int,
        tagId: String?,
        timeGT: Long,
        timeLT: Long,
        limit: Int,
        messageNames: List<String>
    ): MutableList<BaseChatModel>? {
        return dbHandler.queryChatDBModels(chatWithId, chatType, tagId, timeGT, timeLT, limit, messageNames)
    }

    fun isRepeatMessage(message: IMMessageWrapper): Boolean {
        // group messages are looked up by their gId with chat type 1
        val isOnChatRoom = !TextUtils.isEmpty(message.gId)
        // TextUtils.isEmpty treats null and an empty string alike, so a message whose gId is null
        // or empty is checked under its chatWithId with chat type 0.
        val chatWithId = if (isOnChatRoom) {
            message.gId
        } else {
            message.chatWithId
        }
        val msgId = message.msgid
        // Example: a wrapper with a non-empty gId is checked as gId, msgid, 1; a wrapper with an
        // empty gId is checked as chatWithId, msgid, 0.
        return isRepeatMessage(chatWithId, msgId, if (isOnChatRoom) 1 else 0)
    }

    override fun isRepeatMessage(chatWithId: String, msgId: String, chatType: Int): Boolean {
        return dbHandler.isRepeatMessage(chatWithId, msgId, chatType)
    }

    /**
     * msgId comes first here, ahead of chatWithId.
     */
    override fun updateChatDBModelReadStatus(
        msgId: String, chatWithId: String, chatType: Int, readStatus: Int, callback: ResultCallback<Boolean>?
    ) {
        dbHandler.updateChatDBModelReadStatus(msgId, chatWithId, chatType, readStatus, callback)
    }

    /**
     * isTop and isToppingPin are two Booleans in adjacent positions; a swap compiles, so keep the
     * order aligned with the interface.
     */
    override fun setChatListToTop(chatWithId: String, chatType: Int, isTop: Boolean, isToppingPin: Boolean, callback: ResultCallback<Boolean>?) {
        dbHandler.setChatListToTop(chatWithId, chatType, isTop, isToppingPin, callback)
    }

    /**
     * All messages of the conversation received before time that carry one of the given names;
     * the history query without a page limit.
     */
    override fun queryChatDBModels(
        uid: String, conversationType: Int, time: Long, messageTypes: List<String>
    ): MutableList<BaseChatModel>? {
        return dbHandler.queryChatDBModels(uid, conversationType, time, messageTypes)
    }
}
