/*
 * Pulls offline messages in pages keyed by version ranges, for a user stream and a system stream.
 * requestOfflinePageInfos asks the server for page ranges. handleOfflinePageResponse stores each
 * returned range as a page row through dbHelper and reports any it cannot store, then starts
 * pulling. Each pull takes the first stored page, records it in pullHistory under a fresh msgId
 * and sends an OfflineRequest. When the reply arrives, handleOfflineMessages matches that msgId,
 * marks the page pulled, saves the messages and pulls the next page, while group batches (mType
 * 1010) are parsed, have recalls applied and are saved by receiveTime.
 */
package com.md.im.logic.message

import android.annotation.SuppressLint
import android.text.TextUtils
import com.google.protobuf.ByteString
import com.md.im.MDLog
import com.md.im.logic.login.IMCommonManager
import com.md.im.logic.login.IMCore
import com.md.im.logic.message.model.BaseChatModel
import com.md.im.logic.message.model.OfflinePageInfo
import com.md.im.logic.message.model.OfflinePageInfoRequest
import com.md.im.logic.message.model.wrapper.IMMessageWrapper
import com.md.im.logic.process.IMMsgProcessorUtils
import com.md.im.logic.store.ChatDBHelper
import com.md.im.logic.store.ChatMessageSaver
import com.md.im.logic.utils.IMUtils
import com.md.im.remote.MessageTask
import com.md.im.transport.protocol.MdImBody
import com.md.im.transport.protocol.MdImMsg
import com.md.im.transport.protocol.MdImOffline
import com.md.thread.utils.scheduler.WorkTaskExecutor
import kotlin.math.abs

/**
 * The object keeps a ChatDBHelper obtained from a context for as long as the process lives, which
 * is the static-field pattern this lint suppression covers.
 */
@SuppressLint("StaticFieldLeak")
object IMOfflineManager {

    /**
     * A page enters pullHistory in state NORMAL, and updatePageHasPull moves it to HAS_PULLED once
     * a reply with its msgId arrives; isSamePageRequesting only matches NORMAL entries.
     */
    const val PAGE_PULL_STATE_NORMAL = 0
    private const val PAGE_PULL_STATE_HAS_PULLED = 1
    const val TAG = "MDIM.IMOfflineManager"

    /**
     * The min values are written only by initOfflineDatas and logout; handleOfflinePageResponse
     * can also raise the max values, but never lowers them.
     */
    var pageSysMinVersion = 0L
    var pageSysMaxVersion = 0L

    var pageUserMinVersion = 0L
    var pageUserMaxVersion = 0L

    /**
     * hasInit makes initOfflineDatas run once; updatePageHasPull and logout clear it so that the
     * bounds are reloaded from the database.
     */
    private var hasInit = false

    @Volatile
    var lastPullTime = 0L

    @Volatile
    var lastRequestPageTime = 0L

    /**
     * Maps the msgId of each pull request to the page it asked for, so that a reply's msgid can
     * find its page; entries are removed only by logout.
     */
    private val pullHistory : MutableMap<String, OfflinePageInfo> by lazy {
        HashMap<String, OfflinePageInfo>()
    }


    /**
     * This throttle interval gates both the offline pull and the page re-request in
     * onActivitySwitch: 10 s in dev builds and 60 s otherwise.
     */
    private var REQUEST_DUARATION = if(IMMsgProcessorUtils.isDev()){10_000}else{60_000}

    private var dbHelper = ChatDBHelper.getInstance(IMMsgProcessorUtils.getContext())


    /**
     * Example: with sysStartVersion 500 and pageSysMaxVersion 620 this yields 620, so it never
     * falls below a page range that is already known.
     */
    val defaultSysVersion:Long
        get() {
            return Math.max(IMCore.sysStartVersion, pageSysMaxVersion)
        }
    val defaultUserVersion:Long
        get() {
            return Math.max(IMCore.userStartVersion, pageUserMaxVersion)
        }

    /**
     * These getters query the database on every access, so callers copy the value into a local
     * once and use that copy.
     */
    private val firstSysOfflinePageInfo: OfflinePageInfo?
        get() = dbHelper.getFirstSysOfflinePageInfo()

    private val firstUserOfflinePageInfo: OfflinePageInfo?
        get() = dbHelper.getFirstUserOfflinePageInfo()

    private val lastSysOfflinePageInfo: OfflinePageInfo?
        get() = dbHelper.getLastSysOfflinePageInfo()

    private val lastUserOfflinePageInfo: OfflinePageInfo?
        get() = dbHelper.getLastUserOfflinePageInfo()

    /**
     * Read from the stored page requests that savePageRequest writes and onPageResponse deletes;
     * requestOfflinePageInfosIfNeed treats 0 as no stored request.
     */
    private val requestFailSysVersion: Long
        get() = dbHelper.getMinSysOfflineRequestVersion()

    private val requestFailUserVersion: Long
        get() = dbHelper.getMinUserOfflineRequestVersion()


    /**
     * The page is marked pulled before the messages are saved and the next pull is scheduled, so
     * its updated state is already in the database when the following page query runs.
     */
    fun handleOfflineMessages(message: IMMessageWrapper){
        val mType = message.mType
        if(mType == IMMessageWrapper.mType_PULL_VERSION()){
            handleOfflinePageResponse(message)
        }else if(mType == IMMessageWrapper.mType_PULL_USER_MSG()){
            updatePageHasPull(message.msgid)
            if(IMMsgProcessorUtils.isDev()){
                MDLog.d(TAG, "handleOfflineMessages mType_PULL_USER_MSG = $message")
            }
            ChatMessageSaver.getInstance(IMMsgProcessorUtils.getContext())
                .handlePullMsg(message, "user type")
            pullUserOfflineMsgIfNeed()
        }else if(mType == IMMessageWrapper.mType_PULL_SYS_MSG()){
            updatePageHasPull(message.msgid)
            if(IMMsgProcessorUtils.isDev()) {
                MDLog.d(TAG, "handleOfflineMessages mType_PULL_SYS_MSG = $message")
            }
            ChatMessageSaver.getInstance(IMMsgProcessorUtils.getContext())
                .handlePullMsg(message, "sys type")
            pullSysOfflineMsgIfNeed()
        }else if(mType == 1010){
            handleGroupOfflineMessage(message)
        }
    }

    /**
     * Every parsed message goes to callbackList, but only those that pass shouldSaveMessage,
     * isMessageLegal and still have msgVisibility 0 after recall handling go to saveToDbModels.
     */
    private fun handleGroupOfflineMessage(wrapper: IMMessageWrapper) {
        val rsp = MdImOffline.OfflineResponse.parseFrom(wrapper.body)
        val list = rsp.messagesList
        if (list != null) {
            val listWrappers = ArrayList<IMMessageWrapper>(list.size)
            for (message in list) {
                listWrappers.add(IMMessageWrapper(message))
            }
            // Recalls are collected before parsing, so a message recalled within the same batch
            // already has its visibility changed before the filter below; recalls of messages
            // already stored are applied inside the call.
            var recallmaps = getRecallMapFromOfflineListAndUpdate(listWrappers)
            val saveToDbModels = ArrayList<BaseChatModel>()
            val callbackList = ArrayList<BaseChatModel>()
            val messageParser = MessageParser()
            MDLog.d(TAG, "handleGroupOfflineMessage size = ${list.size}")
            /** 遍历处理消息 */
            for (message in list) {
                val aWrapper = IMMessageWrapper(message)
                val groupMessage = messageParser.parseGroupMessage(aWrapper)
                groupMessage.isOffline = true
                callbackList.add(groupMessage)

                // This must run before the msgVisibility check below, because a recalled message
                // gets visibility 1 and is then skipped.
                setChatModelVisibilityByRecallMap(groupMessage, recallmaps)
                if (IMMsgProcessorUtils.shouldSaveMessage(aWrapper, groupMessage)) {
                    if(IMMsgProcessorUtils.isMessageLegal(aWrapper) && groupMessage.msgVisibility == 0) {
                        /** 可以通过该函数拦截消息内容*/
                        IMMsgProcessorUtils.onBeforeChatModelSave(wrapper,groupMessage)
                        saveToDbModels += (groupMessage)
                    }else{
                        MDLog.d(TAG,"handleGroupOfflineMessage skip illegal message ${aWrapper.msgid}" +
                                " ,msgVisibility = ${groupMessage.msgVisibility}" +
                                " ,mType = ${aWrapper.mType}"
                        )
                    }
                } else {
                    // Messages that shouldSaveMessage rejects are not added to saveToDbModels.
                    MDLog.d(TAG, "handleGroupOfflineMessage skip unsaved message ${aWrapper.msgid}")
                }
            }
            MDLog.d(TAG, "handleGroupOfflineMessage saveToDbModels size = ${saveToDbModels.size}")
            // Sorting ascending by receiveTime inserts the batch in arrival order, whatever order
            // the server returned it in.
            ChatDBHelper.getInstance(IMMsgProcessorUtils.getContext())
                .insertChatDBModels(saveToDbModels.sortedBy { it.receiveTime })
            // Listeners receive both the full batch and the subset that was saved.
            IMMsgProcessorUtils.onGroupOfflineReceive(callbackList, saveToDbModels)
        }
    }


    /**
     * Each range is stored when dbHelper allows it; otherwise it is reported with data type 1 for
     * sys and 0 for user. The max versions use only the last entry's endVersion: with results
     * 100–200 and 200–300 the max becomes 300 if it was lower.
     */
    @Synchronized
    private fun handleOfflinePageResponse(wrapper: IMMessageWrapper) {
        val rsp: MdImOffline.VersionResponse
        rsp = MdImOffline.VersionResponse.parseFrom(wrapper.body)
        val isDev = IMMsgProcessorUtils.isDev()
        /**
         * 无法插入的分页信息 用于上报
         */
        val reportDatas = ArrayList<MdImOffline.PullStatusReportData>()

        for (result in rsp.sysVersionResultList) {
            if (canInsertSysVersionPage(result)) {
                dbHelper.insertOfflinePageInfo(
                    buildPageInfo(
                        result,
                        IMMessageWrapper.mType_PULL_SYS_MSG())
                )
            } else {
                val reportData = MdImOffline.PullStatusReportData.newBuilder()
                    .setDataType(1)
                    .setStartVersion(result.startVersion)
                    .setEndVersion(result.endVersion)
                    .build()
                reportDatas.add(reportData)
                MDLog.d(TAG, "handleOfflinePageResponse sys version " +
                        "can not insert start ${result.startVersion} , end = ${result.endVersion}")
            }
        }
        for (result in rsp.userVersionResultList) {
            if (canInsertUserVersionPage(result)) {
                dbHelper.insertOfflinePageInfo(
                    buildPageInfo(
                        result,
                        IMMessageWrapper.mType_PULL_USER_MSG())
                )
            } else {
                MDLog.d(TAG, "handleOfflinePageResponse user version " +
                        "can not insert start ${result.startVersion} , end = ${result.endVersion}")
                val reportData = MdImOffline.PullStatusReportData.newBuilder()
                    .setDataType(0)
                    .setStartVersion(result.startVersion)
                    .setEndVersion(result.endVersion)
                    .build()
                reportDatas.add(reportData)
            }
        }
        rsp.sysVersionResultList.lastOrNull()?.let {
            pageSysMaxVersion = Math.max(it.endVersion, pageSysMaxVersion)
        }
        rsp.userVersionResultList.lastOrNull()?.let {
            pageUserMaxVersion = Math.max(it.endVersion, pageUserMaxVersion)
        }
        MDLog.d(
            TAG, "handleOfflinePageResponse after " +
                    "pageSysMaxVersion = $pageSysMaxVersion " +
                    "sysVersionResultCount = ${rsp.sysVersionResultCount} " +
                    "userVersionResultCount = ${rsp.userVersionResultCount} " +
                    "onlineSysVersion = ${IMCore.sysStartVersion} , " +
                    "pageUserMaxVersion = ${pageUserMaxVersion} " +
                    ",onlineUserVersion = ${IMCore.userStartVersion} " +
                    "msgId = ${wrapper.msgid}"
        )

        // The pull starts only after the new pages have been inserted, so the page queries can
        // find them.
        pullOfflineMsgIfNeed()

        // 更新success数据
        WorkTaskExecutor.get("im_thread_pool_name").executeOnBackgroundThread {
            onPageResponse(wrapper.msgid)
        }
        if (reportDatas.isNotEmpty()) {
            sendPageExceptionMessage(reportDatas)
        }

    }

    /**
     * The range is put in order: start 300 and end 200 become startVersion 200 and endVersion 300,
     * stored as NORMAL with the current country.
     */
    private fun buildPageInfo(result: MdImOffline.VersionResult, mType: Int): OfflinePageInfo {
        val info = OfflinePageInfo()
        info.startVersion = Math.min(result.startVersion,result.endVersion)
        info.endVersion = Math.max(result.startVersion,result.endVersion)
        info.mType = mType
        info.pullState = PAGE_PULL_STATE_NORMAL
        info.cc = IMMsgProcessorUtils.getCountry()
        return info
    }

    /**
     * 数据库 没有可以插入的 返回false
     */
    private fun canInsertUserVersionPage(result: MdImOffline.VersionResult): Boolean {
        return dbHelper.canInsertOfflinePageInfo(
            result.startVersion,
            result.endVersion,
            IMMessageWrapper.mType_PULL_USER_MSG()
        )
    }

    private fun canInsertSysVersionPage(result: MdImOffline.VersionResult): Boolean {
        return dbHelper.canInsertOfflinePageInfo(
            result.startVersion,
            result.endVersion,
            IMMessageWrapper.mType_PULL_SYS_MSG()
        )
    }

    /**
     * Looks for a NORMAL history entry with the same range and mType and returns true only if it
     * was requested under 4000 ms ago. Example: requested at 10 000 ms, checked at 12 500 it
     * returns true and the pull is skipped; checked at 14 500 it returns false and the page is
     * sent again. Errors are logged and count as false.
     */
    private fun isSamePageRequesting(firstSysOfflinePageInfo: OfflinePageInfo) =
        try {
            pullHistory.filter {
                it.value.startVersion == firstSysOfflinePageInfo.startVersion &&
                it.value.endVersion == firstSysOfflinePageInfo.endVersion &&
                    it.value.mType == firstSysOfflinePageInfo.mType &&
                        it.value.pullState == PAGE_PULL_STATE_NORMAL
            }.toList().firstOrNull()?.let {
                System.currentTimeMillis() - it.second.requestTime < 4000L
            } ?: false
        }catch (e:Exception){
            MessageLogHelper.logMessage("isSamePageRequesting error ", e, TAG)
            false
        }


    /**
     * 依次拉取消息 拉到为止
     */
    private fun pullUserOfflineMsgIfNeed() {
        WorkTaskExecutor.get("im_thread_pool_name").executeOnBackgroundThread {
            queryUserPagePullMessage()
            lastPullTime = System.currentTimeMillis()
        }
    }

    /**
     * 拉取消息
     */
    private fun pullSysOfflineMsgIfNeed() {
        WorkTaskExecutor.get("im_thread_pool_name").executeOnBackgroundThread {
            querySysPagePullMessage()
            lastPullTime = System.currentTimeMillis()
        }
    }

    /**
     * 读取数据库  是否我已经拉了呢？
     * 发拉取命令
     */
    private fun querySysPagePullMessage() {
        val firstSysOfflinePageInfo = this.firstSysOfflinePageInfo
        firstSysOfflinePageInfo?.let {
            if (isSamePageRequesting(it)) {
                MDLog.d(TAG, "querySysPagePullMessage is requesting so return $it")
                return
            }
            it.requestTime = System.currentTimeMillis()
            val msgId = IMUtils.getMID()
            //标记为已拉取打算 拉取过的就不拉取了
            pullHistory[msgId] = it
            firstSysOfflinePageInfo.msgId = msgId
            dbHelper.updateOfflinePageInfo(it)
            sendPullMessage(it.startVersion,it.endVersion,IMMessageWrapper.mType_PULL_SYS_MSG(), msgId)
        }

    }

    /**
     * updatePageHasPull looks up the reply's msgid in pullHistory, so replies are matched to their
     * page through the msgId passed in here.
     */
    private fun sendPullMessage(
        startVersion:Long,
        endVersion:Long,
        mType:Int,
        msgId:String
    ) {
        MDLog.d(TAG, "sendPullMessage mType = $mType ,msgId = $msgId ,startVersion = $startVersion,endVersion = $endVersion")
        val pullBuilder = MdImOffline.OfflineRequest.newBuilder()
        val pullSysMsg = pullBuilder
            .setCc(IMMsgProcessorUtils.getCountry())
            .setStartVersion(startVersion)
            .setEndVersion(endVersion)
            .build()
        val pullOffLine = MdImMsg.Message.newBuilder()
            .setSid(IMMsgProcessorUtils.getUserId())
            .setType(IMMessageWrapper.type_PULL_OFFLINE())
            .setMsgId(msgId)
            .setMType(mType)
            .setAppKey(IMCommonManager.APPKEY)
            .setBody(pullSysMsg.toByteString())
            .build()
        // The task callback only logs the send result; failed sends are retried only by later pull
        // triggers.
        val pullTask = object : MessageTask(pullOffLine){
            override fun onTaskEnd(result: Int) {
                super.onTaskEnd(result)
                MDLog.d(TAG, "pullOfflineMsgIfNeed send pull request result $result")
            }
        }
        IMMsgSender.sendNew(pullTask)
    }



    /**
     * A msgId that is not in pullHistory is ignored, but the bounds are reloaded from the database
     * in either case.
     */
    private fun updatePageHasPull(msgId: String) {
        pullHistory[msgId]?.let {
            it.setPullState(PAGE_PULL_STATE_HAS_PULLED)
            dbHelper.updateOfflinePageInfo(it)
            MDLog.d(
                TAG, "updatePageHasPull " +
                        "state set has pull $it"
            )
        }
        hasInit = false
        initOfflineDatas()
    }

    /**
     * hasInit is set right away, before the background task runs, so repeated calls return early;
     * when no page rows exist, each bound falls back to 0.
     */
    fun initOfflineDatas() {
        if (hasInit) {
            return
        }
        hasInit = true
        WorkTaskExecutor.get("im_thread_pool_name").executeOnBackgroundThread {
            pageUserMinVersion = firstUserOfflinePageInfo?.startVersion ?: 0
            pageSysMinVersion = firstSysOfflinePageInfo?.startVersion ?: 0
            pageSysMaxVersion = lastSysOfflinePageInfo?.endVersion ?: 0
            pageUserMaxVersion = lastUserOfflinePageInfo?.endVersion ?: 0
            MDLog.d(TAG, "initOfflineDatas " +
                    "pageUserMinVersion = $pageUserMinVersion " +
                    ",pageSysMinVersion = $pageSysMinVersion " +
                    "pageSysMaxVersion = $pageSysMaxVersion " +
                    "pageUserMaxVersion = $pageUserMaxVersion " +
                    "")
        }
    }

    /**
     * Runs two separate throttled actions. Because lastPullTime starts at 0, the first call after
     * login always pulls; abs also covers a clock that moved backwards.
     */
    fun onActivitySwitch() {
        if (IMCommonManager.isIMLoginSuccess()) {
            if (abs(lastPullTime - System.currentTimeMillis()) >= REQUEST_DUARATION) {
                MDLog.d(TAG, "onActivitySwitch " +
                        "request offline msg isLoginSuccess = ${IMCommonManager.isIMLoginSuccess()}")

                WorkTaskExecutor.get("im_thread_pool_name").executeOnBackgroundThread{
                    pullOfflineMsgIfNeed() } }

            if(abs(lastRequestPageTime - System.currentTimeMillis()) >= REQUEST_DUARATION){
                MDLog.d(TAG, "onActivitySwitch " +
                        "request page infos ")
                WorkTaskExecutor.get("im_thread_pool_name")
                    .executeOnBackgroundThread {
                        val failUserVersion = requestFailUserVersion
                        val failSysVersion = requestFailSysVersion
                        lastRequestPageTime = System.currentTimeMillis()
                        // Page infos are requested again only when a stored request version for
                        // either stream is above 1; values 0 and 1 do not trigger it.
                        if(failUserVersion > 1 || failSysVersion > 1){
                            requestOfflinePageInfosIfNeed()
                        } } }
        } else {
            // When not logged in, nothing is requested and only the login state is logged.
            IMCommonManager.isIMLoginSuccess().let { "onActivitySwitch can not request offline msg isIMLoginSuccess = $it" }
                ?.let { MDLog.d(TAG, it) }
        }
    }

    @Synchronized
    fun pullOfflineMsgIfNeed() {
        WorkTaskExecutor.get("im_thread_pool_name").executeOnBackgroundThread{
            MDLog.d(TAG,"pullOfflineMsgIfNeed")
            queryUserPagePullMessage()
            querySysPagePullMessage()
            lastPullTime = System.currentTimeMillis() }
    }


    private fun queryUserPagePullMessage() {
        val firstUserOfflinePageInfo = this.firstUserOfflinePageInfo
        firstUserOfflinePageInfo?.let {
            if (isSamePageRequesting(it)) {
                MDLog.d(
                    TAG, "queryUserPagePullMessage" +
                            " is requesting so return $it")
                return
            }
            val msgId = IMUtils.getMID()
            it.requestTime = System.currentTimeMillis()
            pullHistory[msgId] = it
            firstUserOfflinePageInfo.msgId = msgId
            dbHelper.updateOfflinePageInfo(it)
            sendPullMessage(it.startVersion,it.endVersion,IMMessageWrapper.mType_PULL_USER_MSG(), msgId)
        }
    }

    /**
     * 请求分页信息
     */
    fun requestOfflinePageInfos(requestUserVersion:Long, requestSysVersion:Long) {
        val pullBuilder = MdImOffline.VersionRequest.newBuilder()
        val pullVersion = pullBuilder
            .setUserVersion(requestUserVersion)
            .setSysVersion(requestSysVersion)
            .setCc(IMMsgProcessorUtils.getCountry())
            .build()
        val sid = IMMsgProcessorUtils.getUserId()
        val msgId = IMUtils.getMID()

        val pullOffLine = MdImMsg.Message.newBuilder()
            .setSid(sid)
            .setType(IMMessageWrapper.type_PULL_OFFLINE())
            .setMsgId(msgId)
            .setAppKey(IMCommonManager.APPKEY)
            .setCc(IMMsgProcessorUtils.getCountry())
            .setMType(IMMessageWrapper.mType_PULL_VERSION())
            .setBody(pullVersion.toByteString())
            .build()

        MDLog.d(TAG, "requestOfflinePageInfos requestUserVersion $requestUserVersion , requestSysVersion = $requestSysVersion , pullOffLine = $pullOffLine")
        IMMsgSender.sendNew(object : MessageTask(pullOffLine){
            override fun onTaskEnd(result: Int) {
                super.onTaskEnd(result)
                MDLog.d(TAG, "requestOfflinePageInfos send version request result $result")
            }
        })

        WorkTaskExecutor.get("im_thread_pool_name").executeOnBackgroundThread {
            savePageRequest(requestUserVersion,
                msgId,
                IMMessageWrapper.mType_PULL_USER_MSG(),"")
            savePageRequest(requestSysVersion,
                msgId,
                IMMessageWrapper.mType_PULL_SYS_MSG(),IMMsgProcessorUtils.getCountry())
        }
        lastRequestPageTime = System.currentTimeMillis()
    }

    /**
     * Sends the ranges that could not be stored as one status report, built with the literal
     * values 1009 and 1066.
     */
    private fun sendPageExceptionMessage(reportDatas: List<MdImOffline.PullStatusReportData>) {
        val pullStatusReport =
            MdImOffline.OfflinePullStatusReportRequest.newBuilder()
            .addAllData(reportDatas)
            .build()

        val reportMsg = IMUtils.buildMessage(
            1009,
            1066,
            pullStatusReport.toByteString()
        )

        IMMsgSender.sendNew(object : MessageTask(reportMsg){
            override fun onTaskEnd(result: Int) {
                super.onTaskEnd(result)
                MDLog.d(TAG, "sendPageExceptionMessage result $result")
            }
        })

    }

    /**
     * 重新请求 请求失败的分页信息
     */
    @Synchronized
    fun requestOfflinePageInfosIfNeed(){
        val failUserVersion = requestFailUserVersion
        val failSysVersion = requestFailSysVersion
        MDLog.d(TAG, "requestOfflinePageInfosIfNeed requestFailUserVersion = ${failUserVersion} " +
                ",requestFailSysVersion = $failSysVersion")
        requestOfflinePageInfos(
            if(failUserVersion == 0L) IMCore.userStartVersion else Math.min(IMCore.userStartVersion, failUserVersion),
            if(failSysVersion == 0L) IMCore.sysStartVersion else Math.min(IMCore.sysStartVersion, failSysVersion) )
    }

    /**
     * The first pass keeps, for each recalled msgId, the mType 1048 wrapper with the latest
     * sendTime, and skips the user's own recalls unless recallResult is 2. The second pass applies
     * each kept recall to the stored message, and the map is returned for messages in the current
     * batch.
     */
    fun getRecallMapFromOfflineListAndUpdate(offlines: List<IMMessageWrapper>)
            : Map<String, IMMessageWrapper> {
        val groupRecallWrapperMap = HashMap<String, IMMessageWrapper>()
        for (wrapper in offlines){
            if(wrapper.mType == 1048){
                // A null body is parsed as an empty ByteString.
                val recall = MessageParser().parseMessageBody(wrapper.body?:ByteString.EMPTY,wrapper.mType,
                    wrapper.mFormat, wrapper.sId,wrapper.rId, false) as MdImBody.MsgRecall

                if(wrapper.sId == IMMsgProcessorUtils.getUserId() && recall.recallResult != 2){
                    /** 只过滤 发送者为自己且 recallResult != 2 的群消息 */
                    continue
                }
                if(groupRecallWrapperMap.containsKey(recall.msgId)){
                    // Example: a stored entry with sendTime 500 is kept against a new one with 400
                    // and replaced by one with 600; on equal times the first one stays.
                    val dbRecallTime = groupRecallWrapperMap.get(recall.msgId)?.sendTime ?: 0L
                    if(wrapper.sendTime <= dbRecallTime){
                        //已经保存的比本条要 晚 不更新会
                        continue
                    }
                }
                groupRecallWrapperMap.put(recall.msgId,wrapper)
            }
        }
        for (map in groupRecallWrapperMap){
            val key = map.key
            val recallWrapper = map.value
            // A non-empty gId marks a group, so the chat is keyed by gId with chat type 1;
            // otherwise it is keyed by the sender with type 0.
            val isGroup = !TextUtils.isEmpty(recallWrapper.gId)
            val body = recallWrapper.body?:null
            if(body != null){
                val recallModel =
                    MessageParser().parseMessageBody(
                        body,
                        recallWrapper.mType,
                        recallWrapper.mFormat,
                        recallWrapper.sId,
                        recallWrapper.rId,
                        false
                    ) as MdImBody.MsgRecall
                val chatId = if (isGroup) recallWrapper.gId else recallWrapper.sId
                val dbModel =
                    dbHelper.queryChatDBModel(chatId,if (isGroup)  1 else 0,
                        recallModel.msgId)
                MDLog.d(
                    TAG, "getRecallMapFromOfflineListAndUpdate " +
                            "recallModel msgId = ${recallWrapper.msgid} " +
                            "sid = ${recallWrapper.sId} recall model msgvirsion = ${recallWrapper.msgVersion} " +
                            "recall = $recallModel " +
                            "recallTime = ${recallWrapper.receiveTime} " +
                            "gId = ${recallWrapper.gId} " +
                            " chatType = ${if (isGroup)  1 else 0} " +
                            "dbRecallTime = ${dbModel?.recallTime ?: 0}" +
                            " dbModel = $dbModel")
                // The receiveTime check stops an older recall from overriding a newer one, and a
                // message that is not stored is left alone here.
                if(dbModel != null && recallWrapper.receiveTime > dbModel.recallTime) {
                    MDLog.d(TAG,"getRecallMapFromOfflineListAndUpdate dbModel = ${recallModel}")
                    // recallResult 1 makes the message visible again; any other value hides it and
                    // marks it read.
                    dbModel.msgVisibility = if (recallModel.recallResult == 1) 0 else 1
                    if (recallModel.recallResult != 1) {
                        dbModel.readFlag = 1
                    }
                    dbModel.recallTime = recallWrapper.receiveTime

                    dbHelper.updateChatDBModel(dbModel)
                    // The chat list is refreshed so that the conversation preview matches the
                    // changed visibility.
                    dbHelper.queryRecentModelThenUpdateChatList(chatId,if (isGroup)  1 else 0)
                }
            }
        }
        return groupRecallWrapperMap
    }


    /**
     * Resets only the in-memory state; stored pages and page requests are not touched here.
     */
    fun logout() {
        hasInit = false
        pageUserMinVersion = 0
        pageSysMinVersion = 0
        pageSysMaxVersion = 0
        pageUserMaxVersion = 0
        pullHistory.clear()
        lastPullTime = 0L
        lastRequestPageTime = 0L
        MDLog.d(TAG, "logout")
    }

    @Synchronized
    private fun savePageRequest( version: Long, msgId: String, mType: Int,cc:String) {
        val minOfflinePageRequest =
            dbHelper.getMinOfflinePageRequest(
                mType,
                cc)
        var insert = null == minOfflinePageRequest
        var pageRequestReal = minOfflinePageRequest ?: OfflinePageInfoRequest()
        if(!insert && (TextUtils.isEmpty(pageRequestReal.msgId))){
            dbHelper.deleteOfflinePageRequest(pageRequestReal)
            pageRequestReal = OfflinePageInfoRequest()
            insert = true
        }else if (!insert && (pageRequestReal.startVersion < version)){
            return
        }

        pageRequestReal.startVersion = version
        pageRequestReal.msgId = msgId
        pageRequestReal.mType = mType
        if(insert){
            dbHelper.insertOfflinePageInfoRequest(pageRequestReal)
        }else{
            dbHelper.updateOfflinePageInfoRequest(pageRequestReal)
        }

        MDLog.d(
            TAG, "saveUserPageRequest " +
                    "userVersion = $version " +
                    ",msgId = $msgId " +
                    ",result = $pageRequestReal")
    }

    @Synchronized
    private fun saveSystemPageRequest(
        version: Long,
        msgId: String
    ) {
    }

    @Synchronized
    private fun onPageResponse(msgid:String){
        dbHelper.deleteOfflinePageRequest(msgid)
        MDLog.d(TAG, "onUserPageResponse delete msgid $msgid }")
    }

    /**
     * Uses the same rule as the database update: recallResult 1 keeps the model visible, and any
     * other result hides it and marks it read; a message with no recall entry or a null body is
     * left unchanged.
     */
    fun setChatModelVisibilityByRecallMap(model: BaseChatModel, recallMap: Map<String, IMMessageWrapper>) {
        val recallWrapper = recallMap.get(model.msgid)
        if(null != recallWrapper){
            val body = recallWrapper.body?:null
            if(body != null){
                val recallModel =
                    MessageParser().parseMessageBody(
                        body,
                        recallWrapper.mType,
                        recallWrapper.mFormat,
                        recallWrapper.sId,
                        recallWrapper.rId,
                        false
                    ) as MdImBody.MsgRecall
                MDLog.d(
                    TAG, "setChatModelVisibilityByRecallMap " +
                        "recallModel msgid = ${recallWrapper.msgid} " +
                            " sendTime = ${recallWrapper.sendTime} " +
                            "sid = ${recallWrapper.sId} recall model msgvirsion = ${recallWrapper.msgVersion} " +
                            "recall = $recallModel ")
                model.msgVisibility = if (recallModel.recallResult == 1) 0 else 1
                if (recallModel.recallResult != 1) {
                    model.readFlag = 1
                }
            }
        }

    }

}
