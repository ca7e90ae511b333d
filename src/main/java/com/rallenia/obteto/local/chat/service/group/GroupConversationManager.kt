/*
 * Runs one group chat session at a time: it joins the group, keeps the join alive, collects chat
 * and gift messages into an in-memory history, and shows that history in a bottom sheet.
 * startGroupConversation stores the session parameters and registers three listeners. It then
 * sends a join ("group in") request at once, repeats it every 2 s, and can add a 3 s heartbeat and
 * a 10 s timeout. Each received or sent message goes through convertToHistoryMessage, which
 * filters it, appends it to historyMessageList and re-emits the list through historyMessageFlow. A
 * join ack stops the retries; an ack with errorCode 1 also marks the session connected and pulls
 * offline messages. endGroupConversation unregisters the listeners, sends a leave message and
 * resets the shared state.
 */
package com.rallenia.obteto.local.chat.service.group

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.obteto.liveroom.proto.im.IMRoomGroupInAck
import com.obteto.liveroom.proto.im.party.IMRoomBaseGroupInAckOuterClass
import com.google.gson.reflect.TypeToken
import com.md.im.MDLog
import com.md.im.eh.proto.ObtetoImBody
import com.md.im.logic.message.model.BaseChatModel
import com.md.im.logic.message.model.wrapper.IMMessageWrapper
import com.md.im.logic.store.ResultCallback
import com.md.imlib.IMClient
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.md.message.TextMessage
import com.rallenia.obteto.R
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.common.chat.IMMessageReceiveListener
import com.rallenia.obteto.common.chat.OnReceiveListener
import com.rallenia.obteto.common.chat.event.MessageEventListener
import com.rallenia.obteto.common.chat.event.RecallEvent
import com.rallenia.obteto.common.chat.event.SendEvent
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.bean.GiftSummaryMsg
import com.rallenia.obteto.local.chat.imhelpernew.IMManagerNew
import com.rallenia.obteto.local.spaceprop.utils.BottomSheetPopupManager
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog3
import com.rallenia.obteto.unity.bean.UserBackGround
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import service.naserver.DelayTaskManager
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import service.friend.FriendRelationManager
import utils.AppStateObservable

object GroupConversationManager {

    private const val TAG = "MDIM.GroupConversationManager"

    /**
     * Group id of the current session; null before the first start and after endGroupConversation.
     * Messages for any other target are ignored, and a changed id on start clears the history.
     */
    private var targetId: String? = null
    /**
     * Read afresh on every heartbeat tick, so a change made through updateParams reaches the next
     * heartbeat without restarting the loop.
     */
    private var roundId: String? = null
    /**
     * When true, start keeps its resolver so a join success or ack can answer it, and arms a 10 s
     * failure timeout; when false, start answers success at once.
     */
    private var startGroupInTimer: Boolean = false
    private var extendGid: String? = null
    private var extendGroupType: Int = 0
    /**
     * Set only when the history is shown as a CustomBottomSheetDialog3, so hideConversationList
     * has no effect on the BottomSheetPopupManager path.
     */
    private var conversationDialog: CustomBottomSheetDialog3? = null
    /**
     * Join time taken from a successful ack and passed to the offline-message request; it is 0
     * until then and is reset to 0 on end.
     */
    private var roomJoinTime: Long = 0L
    private var tag: String? = null
    /**
     * Highest groupVersion among messages that were dropped (blocked sender, offline non-text in
     * VoiceRoom, unsupported type). The offline pull uses at least this version, even when no
     * dropped message made it into the history.
     */
    private var blockMaxMessageVersion: Long = 0L
    /**
     * GROUP_IN_STATUS_CONNECTING (0) from start until an ack with errorCode 1 sets
     * GROUP_IN_STATUS_CONNECTED (1); end sets it back to 0.
     */
    private var groupInStatus: Int = 0


    /**
     * "VoiceRoom" selects the ack format and drops offline non-text messages; "VoiceRoom" and
     * "Ludo" also force the popup style when the history is shown.
     */
    private var scene: String? = null
    /**
     * Answered by join-send callbacks and by a successful ack; cleared on end so later callbacks
     * answer nothing.
     */
    private var resolver: ResultResolver? = null
    private var displayNoteName = false

    /**
     * Copy-on-write, so loops over it iterate a snapshot even if a listener adds or removes rows
     * meanwhile.
     */
    internal val historyMessageList = CopyOnWriteArrayList<HistoryMessage>()
    /**
     * replay = 1 gives a new collector the last emitted list at once. The value emitted is this
     * live list object, not a copy.
     */
    val historyMessageFlow = MutableSharedFlow<List<HistoryMessage>>(replay = 1)

    private var heartBeat = true


    /**
     * Per-user name colours and specified names, replaced on every showGroupConversationList call;
     * read when rows are built and when names are resolved.
     */
    private var userNameBg = mutableListOf<UserBackGround>()
    /**
     * Replaced with a new list on each block or unblock; it only filters messages that arrive
     * later, and existing rows stay.
     */
    private var blockUsers = mutableListOf<String>()
    private var defaultBgColor = "#E7E7E7"

    private val GROUP_IN_STATUS_CONNECTING = 0
    private val GROUP_IN_STATUS_CONNECTED = 1

    /**
     * Swallows uncaught exceptions from coroutines launched in scope. Without it, a failing emit
     * or task would go to the thread's default handler.
     */
    private val exceptionHandler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // exceptions in the scope are ignored
        }
    }

    private val scope by lazy {
        CoroutineScope(Dispatchers.IO + exceptionHandler)
    }

    /**
     * Drives the 3 s heartbeat loop.
     */
    private val periodicTaskManager by lazy {
        PeriodicTaskManager(scope = scope)
    }

    /**
     * Holds the single 10 s join timeout. It is cancelled before each new start and by any join
     * ack.
     */
    private val delayGroupInErrorTask by lazy {
        DelayTaskManager(scope = scope)
    }

    /**
     * Drives the 2 s join retry loop; startGroupConversation also sends one join directly.
     */
    private val periodicGroupInTaskManager by lazy {
        PeriodicTaskManager(scope = scope, startOnceBeforeCount = false)
    }


    /**
     * Offers every received message to convertToHistoryMessage, which does all target, duplicate
     * and type filtering.
     */
    private val messageReceiveListener = object : IMClient.OnReceiveMessageWrapperListener() {
        override fun onReceived(
            msg: Message?,
            type: Int,
            isOffline: Boolean,
            hasMore: Boolean
        ): Boolean {
            msg?.apply {
                convertToHistoryMessage(this)
            }
            return false
        }
    }

    private val messageEvent = object : MessageEventListener {
        // A recall for the current group removes its row by message id; recalls for other groups,
        // or ids not in the list, change nothing.
        override fun onRecallEvent(event: RecallEvent?) {
            super.onRecallEvent(event)
            if (event?.targetId == targetId) {
                MDLog.d(
                    TAG,
                    "onMessageRecalled msgId:${event?.messageId} isDelete = ${event?.recallNotificationMessage?.isDelete}"
                )

                // Example: for rows with msgIds [a, b, c], a recall of b gives index 1, and the
                // list becomes [a, c] and is re-emitted.
                val index = historyMessageList.indexOfFirst { it.msgId == event?.messageId }
                if (index != -1) {
                    historyMessageList.removeAt(index)
                    refreshList()
                }
            }
        }

        // Sent messages follow the same path as received ones, so the user's own text appears in
        // the history; the duplicate check stops a later echo of the same uId.
        override fun onSendMessage(event: SendEvent?) {
            super.onSendMessage(event)
            event?.message?.apply {
                convertToHistoryMessage(this)
            }
        }
    }

    /**
     * Treats a message as a join ack only when its model type is 19, its body is LiveroomData and
     * its dataCode is 10. The scene decides which protobuf ack format is parsed.
     */
    private val messageReceiveListener2 = object : OnReceiveListener {
        override fun onReceiveMessage(
            message: IMMessageWrapper,
            model: BaseChatModel?
        ) {
            if (model != null && model.mType == 19) {
                val obtetoImBody = model.message
                if (obtetoImBody is ObtetoImBody.LiveroomData) {
                    MDLog.d(
                        TAG,
                        "onReceiveMessage dataCode:${obtetoImBody.dataCode}} ,bizType = ${obtetoImBody.bizType} ,msgId = ${model.msgid}"
                    )
                    // group in ack
                    if (10 == obtetoImBody.dataCode) {
                        // Marked connected only when errorCode is 1.
                        if ("VoiceRoom" == scene) {
                            val roomGroupInAck =
                                IMRoomBaseGroupInAckOuterClass.IMRoomBaseGroupInAck.parseFrom(obtetoImBody.dataContent)
                            // Only errorCode 1 connects: it stores the join time, answers the
                            // resolver and pulls offline messages newer than the highest version
                            // seen.
                            if (roomGroupInAck.errorCode == 1) {
                                groupInStatus = GROUP_IN_STATUS_CONNECTED
                                roomJoinTime = roomGroupInAck.roomJoinTime
                                resolver?.success("success")
                                pullGroupOfflineMsg(false)
                            }
                            // Runs for any errorCode, so even a rejecting ack ends the 2 s join
                            // retries and cancels the 10 s timeout.
                            stopGroupInPeriodicTask("onReceiveMessage_group_in_ack")
                            MDLog.d(
                                TAG,
                                "onReceiveMessage group in response dataCode:${obtetoImBody.dataCode} ,errorCode = ${roomGroupInAck.errorCode} cancel group in Task roomJoinTime = $roomJoinTime"
                            )
                        } else {
                            val roomGroupInAck = IMRoomGroupInAck.IMRoomGroupInAckMsg.parseFrom(
                                obtetoImBody.dataContent
                            )
                            if (roomGroupInAck.errorCode == 1) {
                                groupInStatus = GROUP_IN_STATUS_CONNECTED
                                roomJoinTime = roomGroupInAck.roomJoinTime
                                resolver?.success("success")
                                pullGroupOfflineMsg(false)
                            }
                            stopGroupInPeriodicTask("onReceiveMessage_group_in_ack")
                            MDLog.d(
                                TAG,
                                "onReceiveMessage group in response dataCode:${obtetoImBody.dataCode} ,errorCode = ${roomGroupInAck.errorCode} cancel group in Task roomJoinTime = $roomJoinTime"
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns 0 while connecting or after end, and 1 after a successful ack.
     */
    fun queryGroupStatus(): Int {
        return groupInStatus
    }

    fun hideConversationList() {
        conversationDialog?.dismissDialog()
    }

    /**
     * params must hold "uids" as a JSON array string. Example: blocked [a, b] plus uids [b, c]
     * gives [a, b, c], because distinct drops the repeated b.
     */
    fun blockUser(params: Any) {
        val stringList: List<String> = GsonUtil.gson.fromJson(
            params.getJSONObject()?.optString("uids"),
            object : TypeToken<List<String>>() {}.type
        )
        this.blockUsers = (this.blockUsers + stringList).distinct().toMutableList()
    }

    /**
     * Removes every listed uid. Uids that are not blocked are ignored, and messages dropped while
     * blocked are not restored.
     */
    fun unBlockUser(params: Any) {
        val stringList: List<String> = GsonUtil.gson.fromJson(
            params.getJSONObject()?.optString("uids"),
            object : TypeToken<List<String>>() {}.type
        )
        this.blockUsers = this.blockUsers.filterNot { stringList.contains(it) }.toMutableList()
    }

    /**
     * The tag is stored even with no session; with targetId null nothing is sent and the resolver
     * is never answered.
     */
    fun updateGroupTagInfo(params: Any, resolver: ResultResolver) {
        val jsonObject = params.getJSONObject()
        val str = jsonObject?.optString("tag", "") ?: ""
        tag = str
        MDLog.d(TAG, "updateGroupTagInfo tag:$str")
        targetId?.apply {
            IMManagerNew.getInstance().updateGroupTagInfo(
                this,
                extendGid ?: "",
                extendGroupType,
                tag ?: "",
                object : ResultCallback<Boolean>() {
                    override fun onSuccess(t: Boolean?) {
                        resolver.success("success")
                        MDLog.d(TAG, "updateGroupTagInfo onSuccess")
                    }

                    override fun onFail(errorMsg: String?, targetId: String?) {
                        super.onFail(errorMsg, targetId)
                        resolver.fail(-1, errorMsg ?: "updateGroupTagInfo fail", "")
                        MDLog.d(TAG, "updateGroupTagInfo fail")
                    }

                })
        }
    }

    fun updateParams(params: Any) {
        val jsonObject = params.getJSONObject()
        roundId = jsonObject?.optString("roundId")
    }

    /**
     * Expects a JSON object with the session fields; a missing field falls back to the optString,
     * optBoolean or optInt defaults. A non-object params does nothing, and the resolver gets no
     * answer.
     */
    fun startGroupConversation(params: Any, resolver: ResultResolver) {
        MDLog.d(TAG, "startGroupConversation params:$params")
        val jsonObject = params.getJSONObject()
        if (jsonObject != null) {
            try {
                val _targetId = jsonObject.optString("targetId")
                // String?.equals treats two nulls as equal, but optString never returns null. So
                // the first start, or a start after end (targetId null), always counts as a
                // change.
                val changeTargetId = !targetId.equals(_targetId)
                targetId = _targetId
                scene = jsonObject.optString("scene")
                heartBeat = jsonObject.optBoolean("heartBeat")
                startGroupInTimer = jsonObject.optBoolean("startGroupInTimer")
                extendGroupType = jsonObject.optInt("extendGroupType")
                displayNoteName = jsonObject.optBoolean("displayNoteName", false)
                tag = jsonObject.optString("tag")
                extendGid = jsonObject.optString("extendGid")
                roundId = jsonObject.optString("roundId")

                ChatServiceManager.getInstance().addOnReceiveMessageListener(messageReceiveListener)
                ChatServiceManager.getInstance().addMessageEventListener(messageEvent)
                IMMessageReceiveListener.addListener(messageReceiveListener2)
                // Status is reset to connecting before the retry loop and the first join send, so
                // an ack that follows can move it to connected.
                groupInStatus = GROUP_IN_STATUS_CONNECTING
                startPeriodGroupGroupIn()
                sendJoinGroupInMessage()
                // Re-starting the same group keeps the existing history; a different group starts
                // from an empty list.
                if (changeTargetId) {
                    clearMessage()
                }

                if (heartBeat) {
                    startGroupHeartBeatReport()
                }

                if (startGroupInTimer) {
                    this.resolver = resolver
                    delayGroupInErrorTask.cancelTask()
                    // Example: if no ack arrives within 10000 ms, the resolver fails with code 1.
                    // An earlier ack or stopGroupInPeriodicTask cancels this.
                    delayGroupInErrorTask.startTask(10000L) {
                        resolver.fail(1, "group in message send fail timeout", "")
                    }
                } else {
                    resolver.success("success")
                }

            } catch (error: Exception) {
                MDLog.d(TAG, "startGroupConversation error:$error")
            }
        }
    }

    /**
     * Reloads the nickname colour list from "nicknameBg", recolours and renames the existing rows,
     * then shows the history on the UI thread.
     */
    fun showGroupConversationList(params: Any, resolver: ResultResolver) {
        val jsonObject = params.getJSONObject()
        if (jsonObject != null) {
            userNameBg.apply {
                clear()
                val type = object :
                    TypeToken<MutableList<UserBackGround>>() {}.type
                GsonUtil.gson.fromJson<MutableList<UserBackGround>>(
                    jsonObject.optString("nicknameBg"),
                    type
                )?.apply {
                    addAll(this)
                }
            }
        }

        val jsonObject2 = params.getJSONObject()
        defaultBgColor = jsonObject2?.optString("defaultBgColor", "#E7E7E7") ?: "#E7E7E7"

        // Iterates a copy of the list. Example: with a row from uid u1, a nicknameBg entry {uid
        // u1, color #FF0000} sets that row's colour to #FF0000. A row with no matching entry gets
        // defaultBgColor.
        for (item in historyMessageList.toList()) {
            userNameBg.find { it.uid == item.sendUserId }?.apply {
                item.firstBgColor = this.color ?: defaultBgColor
                if (!TextUtils.isEmpty(specifiedName) && item.displayName) {
                    item.userName = specifiedName
                }
            } ?: run {
                item.firstBgColor = defaultBgColor
            }
        }

        // These scenes always use the popup manager, whatever "style" says.
        val onlyFragment = listOf("VoiceRoom", "Ludo")
        runOnUiThread {
            val bundle = Bundle()
            bundle.putString("targetId", targetId)
            bundle.putString("extendGid", extendGid)
            bundle.putString("params", params.toString())
            bundle.putString("scene", scene ?: "")
            val fragment = ConversationHistoryFragment.newInstance(bundle)
            if (TextUtils.equals(
                    params.getJSONObject()?.optString("style", "default"),
                    "viewGroup"
                )
                ||
                onlyFragment.contains(scene)
            ) {
                // The popup takes 83 % of the screen height: on a 2000 px screen, (2000 *
                // 0.83f).toInt() gives 1660 px. This path does not answer the resolver.
                BottomSheetPopupManager(
                    AppStateObservable.getTopActivity() as FragmentActivity,
                    (AppStateObservable.getTopActivity() as FragmentActivity).supportFragmentManager,
                    null,
                    fragment
                ).show((MainApp.getInstance().resources.displayMetrics.heightPixels * 0.83f).toInt())
            } else {
                // Both height arguments are the screen height minus 142 dp converted to pixels.
                // This is the only display path that stores the dialog and answers the resolver.
                val dialog = CustomBottomSheetDialog3.newInstance(
                    fragment,
                    MainApp.getInstance().resources.displayMetrics.heightPixels.minus(getDpToPx(142)),
                    MainApp.getInstance().resources.displayMetrics.heightPixels.minus(getDpToPx(142)),
                    "#F3F3F3"
                )
                conversationDialog = dialog
                resolver.success("success")
                dialog.onDismissDialog = {
                    MDLog.d(TAG, "conversation pop onDismissDialog")
                }
                dialog.show(
                    (AppStateObservable.getTopActivity() as FragmentActivity).supportFragmentManager,
                    TAG
                )
            }
        }
    }

    /**
     * callback reports whether the leave message was sent; it gets false at once when there is no
     * current group.
     */
    fun endGroupConversation(callback: (Boolean) -> Unit) {
        MDLog.d(TAG, "endGroupConversation targetId :$targetId")
        ChatServiceManager.getInstance().removeOnReceiveMessageListener(messageReceiveListener)
        IMMessageReceiveListener.removeListener(messageReceiveListener2)
        ChatServiceManager.getInstance().removeMessageEventListener(messageEvent)
        // The leave message and message deletion run before targetId is cleared, because both read
        // it.
        sendLeaveGroupMessage(callback)
        targetId?.apply {
            ChatServiceManager.getInstance().deleteMessages(
                Conversation.ConversationType.GROUP,
                this,
                object : IMClient.ResultCallback<Boolean>() {
                    override fun onSuccess(b: Boolean?) {
                        MDLog.i(TAG, "deleteMessages success")
                    }

                    override fun onError(errorCode: IMClient.ErrorCode?) {
                        MDLog.e(TAG, "deleteMessages error")
                    }
                }
            )
        }

        // Stops the heartbeat and the join timeout.
        periodicTaskManager.cancelTask()
        delayGroupInErrorTask.cancelTask()

        // Version, join time, status, colours, blocks, resolver and target all go back to their
        // start values, so the next start begins from a blank session.
        blockMaxMessageVersion = 0L
        roomJoinTime = 0L
        groupInStatus = GROUP_IN_STATUS_CONNECTING
        userNameBg.clear()
        blockUsers.clear()
        resolver = null
        targetId = null
        clearMessage()
    }

    /**
     * Cancels both the 2 s join retries and the 10 s timeout. The ack handler calls it, and it is
     * public so callers can stop retrying too.
     */
    fun stopGroupInPeriodicTask(from: String) {
        MDLog.d(TAG, "stopGroupInPeriodicTask from:$from")
        periodicGroupInTaskManager.cancelTask()
        delayGroupInErrorTask.cancelTask()
    }

    private fun sendJoinGroupInMessage() {
        // Each successful send answers the stored resolver, so with the retry loop the resolver
        // can be answered more than once.
        targetId?.apply {
            IMManagerNew.getInstance().sendLivingRoomGroupInMessage(
                this,
                extendGid ?: "",
                extendGroupType,
                tag ?: "",
                object : ResultCallback<Boolean>() {
                    override fun onSuccess(t: Boolean?) {
                        MDLog.d(TAG, "sendJoinGroupMessage onSuccess")
                        resolver?.success("success")
                    }

                    override fun onFail(errorMsg: String?, targetId: String?) {
                        super.onFail(errorMsg, targetId)
                        MDLog.d(TAG, "sendJoinGroupMessage fail")
                        resolver?.fail(-1, errorMsg ?: "sendJoinGroupMessage fail", "")
                    }
                })
        }
    }

    //上报心跳
    private fun startGroupHeartBeatReport() {
        // Cancels any running loop first so a repeated start keeps a single heartbeat; each 3000
        // ms tick sends the current targetId, extendGid and roundId.
        MDLog.d(TAG, "startGroupHeartBeatReport targetId:$targetId ,extendGid:$extendGid")
        targetId?.apply {
            periodicTaskManager.cancelTask()
            periodicTaskManager.startTask(3000L) {
                IMManagerNew.getInstance().sendGroupHeartOnJoin(
                    this,
                    extendGid ?: "",
                    roundId ?: "",
                    null
                )
            }
        }
    }

    /**
     * Checks run in order: wrong target, duplicate uId, blocked sender, offline non-text in
     * VoiceRoom, then type. Only text and gift summaries become rows; each dropped kind except
     * wrong target and duplicate raises blockMaxMessageVersion.
     */
    private fun convertToHistoryMessage(msg: Message) {
        if (msg.targetId != targetId) {
            return
        }
        // Duplicates are matched on uId, so a message arriving both as a send event and as a
        // receive is kept once.
        if (historyMessageList.any { it.msgId == msg.uId }) {
            MDLog.d(TAG, "addToHistoryMessageList msgId:${msg.uId} already exist")
            return
        }
        //block user
        if (blockUsers.contains(msg.senderUserId)) {
            MDLog.d(TAG, "addToHistoryMessageList msgId:${msg.uId} block user")
            blockMaxMessageVersion = msg.groupVersion.coerceAtLeast(blockMaxMessageVersion)
            return
        }

        // Offline VoiceRoom messages other than plain text are skipped, but their versions still
        // count for the next offline pull.
        if ("VoiceRoom" == scene && msg.isOffline && msg.objectName != "RC:TxtMsg") {
            blockMaxMessageVersion = msg.groupVersion.coerceAtLeast(blockMaxMessageVersion)
            return
        }

        when (msg.objectName) {
            "RC:TxtMsg" -> {
                // Text rows show the sender name, with the default white background and content
                // colour.
                val content = (msg.content as TextMessage).content
                addToHistoryMessageList(buildHistoryMsg(msg, content, true))
            }

            "ZL:GiftSummaryMsg" -> {
                // giftSummaryTypeValue 1 builds a "received gift" line that needs a combo count
                // and stars above 0 plus a non-empty sender and gift name; any other value builds
                // a "sent gift" line listing receivers.
                val giftMessage = msg.content as GiftSummaryMsg
                val sender = (giftMessage.message.sender.name)
                val giftName =
                    AppStateObservable.getTopActivity().getString(giftMessage.message.giftSummary?.giftNameKey ?: "")
                val comboCount = giftMessage.message.giftSummary?.comboCount ?: 0
                val giftSummaryTypeValue = giftMessage.message.giftSummaryTypeValue
                val bStars = giftMessage.message.giftSummary?.bStars ?: 0

                if (giftSummaryTypeValue == 1) {
                    // When a required value is missing, the type-1 gift is dropped without a row
                    // and without raising blockMaxMessageVersion.
                    if (comboCount > 0 && bStars > 0 && !sender.isNullOrEmpty() && !giftName.isNullOrEmpty()) {
                        val message = R.string.bonshow_roompage_message_reveivegift.getString(
                            sender,
                            giftName,
                            comboCount.toString(),
                            bStars.toString()
                        )
                        addToHistoryMessageList(
                            buildHistoryMsg(
                                msg,
                                message,
                                false,
                                com.rallenia.obteto.local.chat.R.drawable.white_40_corners_12_bg,
                                R.color.color_0b0b0b_40,
                                giftImgUrl = giftMessage.message.giftSummary.giftImgUrl
                            )
                        )
                    }
                } else {
                    // Example: receivers named A and B give "A, B"; an empty receiver list gives
                    // "".
                    val receiverNames =
                        giftMessage.message.receiversList.map { it.name }.joinToString(separator = ", ")
                    val dynamicMessage =
                        R.string.bonshow_message_center_sendgift.getString(
                            sender,
                            receiverNames,
                            giftName,
                            comboCount.toString()
                        )
                    addToHistoryMessageList(
                        buildHistoryMsg(
                            msg,
                            dynamicMessage,
                            false,
                            com.rallenia.obteto.local.chat.R.drawable.white_40_corners_12_bg,
                            R.color.color_0b0b0b_40,
                            giftImgUrl = giftMessage.message.giftSummary.giftImgUrl
                        )
                    )
                }
            }

            else -> {
                // Unsupported message types are skipped but their versions still count for the
                // offline pull.
                blockMaxMessageVersion = msg.groupVersion.coerceAtLeast(blockMaxMessageVersion)
                return
            }
        }
    }

    private fun addToHistoryMessageList(msg: HistoryMessage) {
        historyMessageList.add(msg)
        refreshList()
    }

    /**
     * Builds a row from the message; a non-empty giftImgUrl makes it a gift row (itemType 1). The
     * sender name is looked up only when displayName is true.
     */
    private fun buildHistoryMsg(
        msg: Message,
        content: String,
        displayName: Boolean,
        bgResourceId: Int = R.drawable.white_corners_12_bg,
        textColor: Int = R.color.content_1_p100,
        giftImgUrl: String = ""
    ): HistoryMessage {
        val userName = if (displayName) {
            getUserName(msg.content.userInfo.name, msg.senderUserId)
        } else {
            ""
        }

        return HistoryMessage(
            targetId = targetId!!,
            userName = userName,
            displayName = displayName,
            content = content,
            firstBgColor = userNameBg.find { it.uid == msg.senderUserId }?.color
                ?: defaultBgColor,
            msgId = msg.uId,
            msgVersion = msg.groupVersion,
            receiveTime = msg.receivedTime,
            sendUserId = msg.senderUserId,
            bgResource = bgResourceId,
            textColor = textColor,
            imageUrl = giftImgUrl,
            // A row with a gift picture is a gift row (1), any other a text row (0).
            itemType = if (giftImgUrl.isEmpty()) 0 else 1
        )
    }

    /**
     * Priority: a non-empty specifiedName from nicknameBg wins; else the friend note name if
     * displayNoteName is set and the note is non-empty; else the name in the message. Example: no
     * specified name, note "Bo", displayNoteName true gives "Bo".
     */
    private fun getUserName(userName: String, uid: String): String {
        val specifiedName = userNameBg.find { it.uid == uid }?.specifiedName ?: ""
        var name = userName
        if (TextUtils.isEmpty(specifiedName)) {
            val friend = FriendRelationManager.instance.getFriend(uid)
            val noteName = friend?.notename
            if (!noteName.isNullOrEmpty() && displayNoteName) {
                name = noteName
            }
        } else {
            name = specifiedName
        }
        return name
    }

    /**
     * Asks for group messages from a version anchor. Here it is only called with false, which
     * takes the newest version known, including dropped ones.
     */
    private fun pullGroupOfflineMsg(pullBefore: Boolean) {

        var msgVersion: Long
        if (pullBefore) {
            //找最小值
            msgVersion = historyMessageList.minByOrNull { it.msgVersion ?: 0L }?.msgVersion ?: 0L

        } else {
            //找最大值
            msgVersion = historyMessageList.maxByOrNull { it.msgVersion ?: 0L }?.msgVersion ?: 0L
            //被屏蔽消息的最大msgVersion更大时,用它
            msgVersion = msgVersion.coerceAtLeast(blockMaxMessageVersion)
        }


        MDLog.d(
            TAG,
            "pullGroupOfflineMsg targetId:$targetId ,msgVersion:$msgVersion ,roomJoinTime:$roomJoinTime"
        )
        targetId?.apply {
            IMManagerNew.getInstance()
                .requestGroupOfflineMessage(
                    this,
                    roomJoinTime,
                    msgVersion,
                    object :
                        ResultCallback<Boolean>() {
                        override fun onSuccess(t: Boolean?) {
                            MDLog.d(TAG, "requestGroupOfflineMessage onSuccess")
                        }

                    })
        }
    }

    /**
     * Restarts the join loop so a repeated start never runs two; the loop sends a join every 2000
     * ms until an ack or stopGroupInPeriodicTask cancels it.
     */
    private fun startPeriodGroupGroupIn() {
        MDLog.d(TAG, "startPeriodGroupGroupIn targetId:$targetId")
        targetId?.apply {
            periodicGroupInTaskManager.cancelTask()
            periodicGroupInTaskManager.startTask(2000L) {
                sendJoinGroupInMessage()
            }
        }
    }

    private fun sendLeaveGroupMessage(callback: (Boolean) -> Unit) {
        targetId?.apply {
            IMManagerNew.getInstance().sendGroupOutMessage(this, object : ResultCallback<Boolean>() {
                override fun onSuccess(t: Boolean?) {
                    callback(true)
                    MDLog.d(TAG, "sendLeaveGroupMessage onSuccess")
                }

                override fun onFail(errorMsg: String?, targetId: String?) {
                    super.onFail(errorMsg, targetId)
                    callback(false)
                    MDLog.e(TAG, "sendLeaveGroupMessage fail")
                }
            })
        } ?: run {
            callback(false)
        }
    }

    /**
     * Clears without sorting and emits the now-empty list so collectors drop their rows.
     */
    private fun clearMessage() {
        historyMessageList.clear()
        refreshList(false)
        MDLog.d(TAG, "clearMessage historyMessageList")
    }

    /**
     * Sorts in place by receiveTime when there are two or more rows, then emits on the IO scope.
     * Because the live list is emitted, collectors also see changes made after the emit.
     */
    private fun refreshList(sort: Boolean = true) {
        if (sort && historyMessageList.size > 1) {
            //sort
            historyMessageList.sortBy { it.receiveTime }
        }
        scope.launch {
            historyMessageFlow.emit(historyMessageList)
        }
    }

}
