/*
 * Holds shared helpers for the chat layer and a singleton bridge between the app and the IM
 * library. Extension functions recognise echo messages on both the stored model (BaseChatModel)
 * and the UI model (Message), convert between target ids and chat ids through MessageConverter,
 * and turn an HTML string resource into clickable text. IMManagerNew registers the app's processor
 * implementations with IMMsgProcessorUtils when it is first created. It then passes each received
 * message through a fixed chain of interceptors before the chat's receive listener. It builds
 * MdImMsg protobuf messages for chats, group control, offline pulls and heartbeats, and hands them
 * to IMMsgSender. Database work goes through the one shared ChatDBHelper, either directly or on a
 * background IO coroutine scope, and init() opens the database before it starts the IM auth.
 */
package com.rallenia.obteto.local.chat.imhelpernew

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

import com.google.protobuf.ByteString
import com.md.im.MDLog
import com.md.im.eh.proto.ObtetoImBody
import com.md.im.logic.login.IMAuth
import com.md.im.logic.login.IMCore
import com.md.im.logic.message.model.IMSendResultCallback
import com.md.im.logic.message.IMMsgSender
import com.md.im.logic.message.model.BaseChatModel
import com.md.im.logic.message.model.wrapper.IMMessageWrapper
import com.md.im.logic.message.model.db.GroupIdInfo
import com.md.im.logic.process.IMMsgProcessorUtils
import com.md.im.logic.store.ChatDBHelper
import com.md.im.logic.store.ResultCallback
import com.md.im.logic.utils.IMUtils
import com.md.im.remote.MessageTask
import com.md.im.transport.protocol.MdImBody
import com.md.im.transport.protocol.MdImConstant
import com.md.im.transport.protocol.MdImOffline
import com.md.im.transport.protocol.MdImMsg
import com.md.imlib.IMClient
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.md.imlib.model.MessageContent
import com.md.imlib.model.ReceivedProfile
import com.md.imlib.typingmessage.TypingStatus
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.common.chat.processor.MessageProcessorUtils
import com.rallenia.obteto.common.chat.processor.TypingStatusListener
import com.rallenia.obteto.common.immars.ZLTypingStatusMessage
import com.rallenia.obteto.common.utils.NetworkUtils
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.entity.FailMessage
import com.rallenia.obteto.local.chat.entity.EchoMessage
import com.rallenia.obteto.local.chat.imhelpernew.convert.MessageConverter
import com.rallenia.obteto.local.chat.imhelpernew.processor.ChatHistoryMessageQueryListener
import com.rallenia.obteto.local.chat.imhelpernew.processor.IMDatabaseImpl
import com.rallenia.obteto.local.chat.imhelpernew.processor.IMLoginImpl
import com.rallenia.obteto.local.chat.imhelpernew.processor.IMMsgHandleImpl
import com.rallenia.obteto.local.chat.imhelpernew.processor.IMMsgParserImpl
import com.rallenia.obteto.local.chat.imhelpernew.utils.DbHelper
import com.rallenia.obteto.local.chat.imhelpernew.processor.IMMsgReceiveImpl
import com.rallenia.obteto.local.chat.imhelpernew.processor.IMMsgUtilImpl
import com.rallenia.obteto.local.chat.imhelpernew.processor.IMUserInfoImpl
import com.rallenia.obteto.local.chat.imhelpernew.processor.ServiceProcessorImpl
import com.rallenia.obteto.local.chat.imhelpernew.receive.CustomInterceptor
import com.rallenia.obteto.local.chat.imhelpernew.receive.FloatingPopInterceptor
import com.rallenia.obteto.local.chat.imhelpernew.receive.IReceiveInterceptor
import com.rallenia.obteto.local.chat.imhelpernew.receive.NotifyPopInterceptor
import com.rallenia.obteto.local.chat.imhelpernew.receive.OnlineUpdateInterceptor
import com.rallenia.obteto.local.chat.imhelpernew.receive.PlaySoundInterceptor
import com.rallenia.obteto.local.chat.imhelpernew.receive.RecallInterceptor
import com.rallenia.obteto.local.chat.imhelpernew.receive.RiskHintInterceptor
import com.rallenia.obteto.local.chat.imhelpernew.receive.SnapShotInterceptor
import com.rallenia.obteto.local.chat.imhelpernew.receive.SoulmateInterceptor
import com.rallenia.obteto.local.chat.imhelpernew.receive.StrangerHintInterceptor
import com.rallenia.obteto.local.chat.imhelpernew.receive.TeenagerHintInterceptor
import com.rallenia.obteto.local.service.AppLifecycleService
import com.rallenia.obteto.local.unity.bean.INotShow
import com.rallenia.obteto.utils.HtmlUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject
import utils.UserInfoServiceManager

/**
 * Created on first access from the application instance, then shared by every helper in this file
 * and by IMManagerNew, so they all read and write the same store.
 */
val chatDBHelper: ChatDBHelper by lazy { ChatDBHelper.getInstance(MainApp.getInstance()) }

/**
 * JvmName is needed because the top-level property above already compiles to a static
 * getChatDBHelper() with the same JVM signature; Java callers reach this function as
 * chatDBHelperOf().
 */
@JvmName("chatDBHelperOf")
fun getChatDBHelper(): ChatDBHelper = chatDBHelper

val system: String = "__system__"

/**
 * Handles two shapes of echo. A model named "ZL:EchoGreeting" already holds the parsed MsgEcho in
 * message, and the cast throws if it holds anything else. A model whose ext message has biz type 1
 * carries the echo as protobuf bytes, which are parsed here, and malformed bytes make parseFrom
 * throw. Every other model gives null.
 */
fun BaseChatModel.getEchoMessage(): EchoMessage? {
    return when {
        this.messageName == "ZL:EchoGreeting" -> {
            val body = this.message as ObtetoImBody.MsgEcho
            EchoMessage(body, this.localStatus)
        }
        this.extMessage?.obtetoBizType == 1 -> {
            val body = ObtetoImBody.MsgEcho.parseFrom(this.extMessage.obtetoBizData)
            EchoMessage(body, this.localStatus)
        }
        else -> null
    }
}

/**
 * Matches the same two cases as getEchoMessage above, so a true result means getEchoMessage takes
 * one of its parsing branches rather than returning null.
 */
fun BaseChatModel.isEchoMessage(): Boolean {
    return this.messageName == "ZL:EchoGreeting" || isExtraEchoMessage()
}

fun Conversation.ConversationType.toChatType(): Int {
    return MessageConverter.getChatTypeByConversationType(this)
}

/**
 * Java sees the extension toChatType as a static method taking a ConversationType, which would
 * clash with this function, so it is renamed to toChatTypeOf for Java callers.
 */
@JvmName("toChatTypeOf")
fun toChatType(conversationType: Conversation.ConversationType): Int = conversationType.toChatType()

/**
 * Renamed for the same reason: the String extension below compiles to a static
 * toChatWithId(String, ConversationType) with this exact signature.
 */
@JvmName("toChatWithIdOf")
fun toChatWithId(targetId: String, conversationType: Conversation.ConversationType): String =
    targetId.toChatWithId(conversationType)

/**
 * Delegates to MessageConverter; toTargetId below goes the other way, so a target id mapped here
 * and back with the matching chat type should come back unchanged if the converter is symmetric.
 */
fun String.toChatWithId(conversationType: Conversation.ConversationType): String {
    return MessageConverter.targetIdToChatWithId(this, conversationType)
}

fun String.toTargetId(chatType: Int): String {
    return MessageConverter.chatWithIdToTargetId(this, chatType)
}

/**
 * Checks only the ext message's biz type, so a model can be an extra echo even when its message
 * name is something else.
 */
fun BaseChatModel.isExtraEchoMessage(): Boolean {
    return this.extMessage?.obtetoBizType == 1
}

/**
 * Only the exact string "prod" counts as production; an empty string, "Prod" or any other value
 * returns true.
 */
fun String.isNotProdEnv(): Boolean = this != "prod"

/**
 * JvmName avoids a clash with the String extension above, which Java sees as a static
 * isNotProdEnv(String).
 */
@JvmName("isNotProdEnvOf")
fun isNotProdEnv(env: String): Boolean = env.isNotProdEnv()

/**
 * An echo can ride either as the main content or as extContent beside another content;
 * isQuickEchoMessage checks only the second case.
 */
fun Message.isEchoMessage(): Boolean = content is EchoMessage || isQuickEchoMessage()

fun Message.isQuickEchoMessage(): Boolean = extContent is EchoMessage

/**
 * Content types that implement the INotShow marker are treated as hidden; everything else,
 * including null content, counts as shown.
 */
fun Message.isShowMessage(): Boolean {
    return content !is INotShow
}

/**
 * Looks at content first, so when both content and extContent are echoes, the one in content is
 * returned.
 */
fun Message.getEchoMessage(): EchoMessage? {
    return when {
        content is EchoMessage -> {
            content as EchoMessage
        }
        extContent is EchoMessage -> {
            extContent as EchoMessage
        }
        else -> null
    }
}

/**
 * Only this message's ext echo is changed. When it shows the same thing as lastMessage's ext echo,
 * its echoUIState becomes 2 and the result is true; otherwise nothing is changed and the result is
 * false.
 */
fun Message.updateQuickEchoState(lastMessage: Message): Boolean {
    if (lastMessage.extContent is EchoMessage && extContent is EchoMessage) {
        if ((extContent as EchoMessage).isSameShowOff(lastMessage.extContent as EchoMessage)) {
            (extContent as EchoMessage).echoUIState = 2
            return true
        }
    }
    return false
}


/**
 * Compares the main contents first and returns on the first match. When the main content matches,
 * the ext echo is left unchanged even if it would also have matched. At most one echo gets
 * echoUIState 2.
 */
fun Message.updateEchoState(lastMessage: Message): Boolean {
    if (lastMessage.content is EchoMessage && content is EchoMessage) {
        if ((content as EchoMessage).isSameShowOff(lastMessage.content as EchoMessage)) {
            (content as EchoMessage).echoUIState = 2
            return true
        }
    }
    if (lastMessage.extContent is EchoMessage && extContent is EchoMessage) {
        if ((extContent as EchoMessage).isSameShowOff(lastMessage.extContent as EchoMessage)) {
            (extContent as EchoMessage).echoUIState = 2
            return true
        }
    }
    return false
}

/**
 * Loads the string resource named by contentKey, parses it as HTML and swaps each link for a
 * coloured, non-underlined span that calls click. Each link's href must be a plain integer, so a
 * resource with <a href="2">here</a> calls click(2) when "here" is tapped.
 */
fun TextView.setSimpleClick(
    contentKey: String,
    color: String,
    click: ((Int) -> Unit)
) {
    val htmlText = getString(MainApp.getInstance(), contentKey)
    val htmlMsg: CharSequence = HtmlUtils.fromHtml(htmlText, 0)
    val style = BoundsSafeSpannableStringBuilder(htmlMsg)
    // Collects spans over the whole text, so every link in the resource is converted, in the order
    // getSpans returns them.
    val htmlUrlSpans = style.getSpans(0, htmlMsg.length, URLSpan::class.java)
    // Each link's URL holds the index passed to the click callback
    htmlUrlSpans.forEach { url ->
        val start = style.getSpanStart(url)
        val end = style.getSpanEnd(url)
        val flags = style.getSpanFlags(url)
        val urlIndex = url.url!!.toInt()
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                click.invoke(urlIndex)
            }

            override fun updateDrawState(ds: TextPaint) {
                // color must be a format Color.parseColor accepts, such as "#FF6A5A" or "red";
                // anything else throws IllegalArgumentException when the text is drawn.
                ds.color = Color.parseColor(color)
                ds.isUnderlineText = false
            }
        }
        // Reuses the link's own range and flags, so the clickable span covers exactly the text the
        // link covered.
        style.setSpan(clickableSpan, start, end, flags)

        // Removing the URLSpan means a tap runs only the callback and not URLSpan's own onClick,
        // which would try to open the href as a link.
        style.removeSpan(url)
    }
    this.text = style
    // ClickableSpan receives taps only when the TextView uses a movement method such as
    // LinkMovementMethod.
    this.movementMethod = LinkMovementMethod.getInstance()
}

/**
 * The app's side of the new IM client: logs in, maps target ids to chat ids, hands received
 * messages to the interceptors and the chat listeners, and sends and stores messages.
 */
class IMManagerNew private constructor(val context: Context) {

    /**
     * Every accessor returns the one lazily built INSTANCE, which always uses the application
     * instance; the context passed to getInstance(Context) is ignored.
     */
    companion object {
        private const val TAG = "MDIM.IMManagerNew"

        /**
         * Kotlin's default lazy is synchronized, so the constructor and its init block, which
         * registers the processors, run once even if several threads ask at the same time.
         */
        private val INSTANCE: IMManagerNew by lazy { IMManagerNew(MainApp.getInstance()) }

        /**
         * The getter is renamed for Java callers because its default name, getInstance(), would
         * clash with the companion's getInstance() function.
         */
        @get:JvmName("instance")
        val instance: IMManagerNew
            get() = INSTANCE

        fun getInstance(): IMManagerNew = INSTANCE

        fun getInstance(context: Context?): IMManagerNew = INSTANCE

        /** Whether chat runs on this IM client; it is the only one the app starts. */
        var imNewOpen: Boolean = true
    }

    /**
     * SupervisorJob keeps one failing launch from cancelling the scope, so later database tasks
     * still run. Work launched here runs on IO threads, not the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * notifyMessageReceive calls these in list order for every received message. The loop ignores
     * anything they return, so no interceptor can stop the later ones from seeing the message, but
     * an exception thrown by one ends the loop.
     */
    private val interceptors: List<IReceiveInterceptor> = listOf(
        RecallInterceptor(),
        CustomInterceptor(),
        OnlineUpdateInterceptor(),
        RiskHintInterceptor(),
        StrangerHintInterceptor(),
        TeenagerHintInterceptor(),
        SoulmateInterceptor(),
        SnapShotInterceptor(),
        FloatingPopInterceptor(),
        NotifyPopInterceptor(),
        PlaySoundInterceptor()
    )

    /**
     * Runs once, when INSTANCE is first built. The processor assignments replace whatever was set
     * before, while the receive processor is appended to a list, which the singleton keeps from
     * growing.
     */
    init {
        // The IM core and the chat layer call back into the app through these processors.
        IMMsgProcessorUtils.imLoginProcessor = IMLoginImpl()
        IMMsgProcessorUtils.userinfoProcessor = IMUserInfoImpl()
        IMMsgProcessorUtils.utilsProcessor = IMMsgUtilImpl()
        IMMsgProcessorUtils.processor = IMMsgHandleImpl()
        IMMsgProcessorUtils.dbProcessor = IMDatabaseImpl()
        IMMsgProcessorUtils.msgParserProcessor = IMMsgParserImpl()
        IMMsgProcessorUtils.imMessageReceiveProcessors.add(IMMsgReceiveImpl())
        MessageProcessorUtils.setProcessor(ServiceProcessorImpl(context))
    }

    /**
     * Read from the lifecycle service each time it is accessed; no value is cached here.
     */
    val isBackGround: Boolean
        get() = AppLifecycleService.getInstance().isAppBackground

    /**
     * Checks the network afresh on each read, using the application context this instance holds.
     */
    val isNetWorkAvailable: Boolean
        get() = NetworkUtils.isNetworkAvailable(context)

    /**
     * Starts the IM login (presence auth, then the long link).
     */
    fun init() {
        // Mended: the auth went to IMAuth's placeholder address and unciphered, and simpleRequest hands back no
        // body for an unciphered request, so the login could never pass; it asks the host rule's API host, ciphered.
        // Mended: nothing opened the user's IM database (DbHelper.initDB had no caller), so every message was
        // stored nowhere and every chat query found nothing; it opens with the IM login (a no-op once open).
        DbHelper.initDB()
        IMAuth.init(context, null, null, IMConstants.presenceAuthUrl, true)
    }

    fun logout() {
        IMCore.getInstance().logout(TAG)
    }

    fun sendAppForegroundMsg(isForeground: Boolean) {
        IMAuth.setAppForeground(context, isForeground)
    }

    /**
     * Only forwards to sendAppForegroundMsg, so both report the same foreground flag to IMAuth.
     */
    fun onAppForeground(isForeground: Boolean) {
        sendAppForegroundMsg(isForeground)
    }

    fun chatWithIdToTargetId(chatModel: BaseChatModel): String =
        MessageConverter.chatWithIdToTargetId(chatModel.chatWithId, chatModel.chatType)

    fun chatWithIdToTargetId(chatWithId: String, chatType: Int): String =
        MessageConverter.chatWithIdToTargetId(chatWithId, chatType)

    fun targetIdToChatWithId(targetId: String, conversationType: Conversation.ConversationType): String =
        MessageConverter.targetIdToChatWithId(targetId, conversationType)

    /**
     * Each interceptor sees the message first, then the chat's receive listeners get it.
     */
    fun notifyMessageReceive(chatModel: BaseChatModel, isOffline: Boolean) {
        // The message is converted once, and the same object goes to the typing listener, each
        // interceptor and the receive listener, so any change an interceptor makes to it is what
        // the receive listener gets.
        val message = MessageConverter.convert(chatModel)
        (message.content as? ZLTypingStatusMessage)?.let { notifyTypingStatus(message, it) }
        interceptors.forEach { it.notifyMessageReceive(chatModel, message) }
        // isOffline is passed on to the receive listener; the other two ReceivedProfile arguments
        // are fixed here.
        ChatServiceManager.getInstance().mOnReceiveMessageListener
            .onReceived(message, ReceivedProfile(0, false, isOffline))
    }

    /**
     * A message Unity takes (live-room data, client-to-client group) goes to it as an IMMessage
     * protobuf; others are not sent. chatModel is null for offline messages.
     */
    fun notifyMessageToUnityWithPb(chatModel: BaseChatModel?, wrapper: IMMessageWrapper) {
        // A wrapper without an inner message is dropped; convertToUnityMessage returns null for
        // messages Unity does not take, and those are dropped as well.
        val message = wrapper.message ?: return
        MessageConverter.convertToUnityMessage(message)?.let {
            MDLog.d(TAG, "notifyMessageToUnityWithPb msgId ${it.msgId} offline ${chatModel == null}")
            IMUnityPbService.instance.receiveUnityMessage(it)
        }
    }

    fun saveMessageToDB(chatModel: BaseChatModel) {
        IMMsgSender.save(context, chatModel)
    }

    /**
     * Converts the UI message back into a stored model and saves it through the same IMMsgSender
     * path as a model.
     */
    fun saveMessageToDB(message: Message) {
        saveMessageToDB(MessageConverter.convert(message))
    }

    fun deleteChatModelByMessage(message: Message) {
        // Finds the row by chat id, chat type and the message's uId; when no row matches, nothing
        // is deleted and no error is raised.
        val chatModel = chatDBHelper.queryChatDBModel(
            toChatWithId(message.targetId, message.conversationType),
            toChatType(message.conversationType), message.uId
        )
        chatModel?.let { chatDBHelper.deleteChatDBModel(it) }
    }

    /**
     * Stores the message's received status (read or listened) on its row.
     */
    fun setMessageRead(message: Message) {
        // A message without a uId has no row key to look up, so it returns without writing.
        val msgId = message.uId ?: return
        // The received status is turned into the stored flag by MessageConverter; the null
        // callback means the caller never hears whether the update succeeded.
        chatDBHelper.updateReadStatus(
            toChatWithId(message.targetId, message.conversationType), msgId,
            toChatType(message.conversationType), MessageConverter.readStatusToFlag(message.receivedStatus), null
        )
    }

    /**
     * Sets the stored message's receive time to now; blocking, so call it off the main thread.
     */
    fun updateChatDBModelReceiveTime(targetId: String, conversationType: Conversation.ConversationType, msgId: String) {
        // The query returns the row directly, which is why this method blocks; when no row
        // matches, the receive time is not changed.
        val chatModel = chatDBHelper.queryChatDBModel(toChatWithId(targetId, conversationType), toChatType(conversationType), msgId)
        chatModel?.let {
            it.receiveTime = System.currentTimeMillis()
            chatDBHelper.updateChatDBModel(it)
        }
    }

    /**
     * Both updateBody overloads, updateLocalStatus and updateLocalPath, each launch a task on the
     * IO scope and return at once. Two launches may run at the same time, so updates to one row
     * have no fixed order.
     */
    fun updateBody(byteArray: ByteArray, targetId: String, conversationType: Conversation.ConversationType, msgId: String) {
        scope.launch { UpdateBodyTask(targetId, conversationType, msgId, byteArray).run() }
    }

    fun updateBody(content: MessageContent, targetId: String, conversationType: Conversation.ConversationType, msgId: String) {
        scope.launch { UpdateBodyContentTask(targetId, conversationType, msgId, content).run() }
    }

    fun updateLocalStatus(
        targetId: String,
        conversationType: Conversation.ConversationType,
        msgId: String,
        localStatus: Int,
        callback: ResultCallback<Boolean>?
    ) {
        // Only this update reports back, through callback; the body and path updates give the
        // caller no result.
        scope.launch { UpdateLocalStatusTask(targetId, conversationType, msgId, localStatus, callback).run() }
    }

    fun updateLocalPath(localPath: String, targetId: String, conversationType: Conversation.ConversationType, msgId: String) {
        scope.launch { UpdateLocalPathTask(targetId, conversationType, msgId, localPath).run() }
    }

    fun updateExpansion(
        chatWithId: String,
        chatType: Int,
        msgId: String,
        expansion: Map<String?, String?>,
        callback: ResultCallback<Boolean>?
    ) {
        // Unlike the other updates, this takes chatWithId and chatType as they are, with no
        // conversion from a target id.
        chatDBHelper.updateChatExtraMap(chatWithId, chatType, msgId, expansion, callback)
    }

    fun clearMessagesUnreadStatus(
        conversationType: Conversation.ConversationType,
        targetId: String,
        callback: IMClient.ResultCallback<Boolean?>?
    ) {
        // The badge is cleared on the converted chat id and chat type. A null callback is allowed,
        // and every failure reaches it as BIZ_ERROR_DATABASE_ERROR whatever errorCode the database
        // gave.
        chatDBHelper.clearBadge(
            toChatWithId(targetId, conversationType), toChatType(conversationType),
            object : ResultCallback<Boolean>() {
                override fun onSuccess(data: Boolean) {
                    callback?.onSuccess(data)
                }

                override fun onFail(errorCode: String?, errorMsg: String?) {
                    callback?.onError(IMClient.ErrorCode.BIZ_ERROR_DATABASE_ERROR)
                }
            })
    }

    /**
     * Stores the conversation's mute; the callback hears the result on the UI thread.
     */
    fun updateConversationMute(
        mute: Int,
        targetId: String,
        conversationType: Conversation.ConversationType,
        callback: ResultCallback<Boolean>?
    ) {
        // UpdateConversationMuteCallback wraps the caller's callback, and the result reaches the
        // caller through it.
        chatDBHelper.updateMute(
            toChatWithId(targetId, conversationType), toChatType(conversationType), mute,
            UpdateConversationMuteCallback(callback)
        )
    }

    fun getUnreadCount(
        conversationType: Conversation.ConversationType,
        targetId: String,
        callback: IMClient.ResultCallback<Int?>
    ) {
        // Only success is forwarded. onFail is left to ResultCallback's own handling, and nothing
        // here passes a failure on to callback.
        chatDBHelper.getBadge(
            toChatWithId(targetId, conversationType), toChatType(conversationType),
            object : ResultCallback<Int>() {
                override fun onSuccess(data: Int?) {
                    callback.onSuccess(data)
                }
            })
    }

    fun addGroupIdInfo(groupId: String, conversationId: String, gid: String) {
        // Stores one mapping of group id to conversation id and gid; the null callback means the
        // result of the insert is not reported.
        val info = GroupIdInfo()
        info.groupId = groupId
        info.conversationId = conversationId
        info.gid = gid
        chatDBHelper.insertGroupIdInfo(info, null)
    }

    /**
     * Looks up the gid of a group id; null when the group is not stored.
     */
    fun queryGroupIdInfo(groupId: String, callback: ResultCallback<String?>) {
        chatDBHelper.queryGroupIdInfoByGroupId(groupId, object : ResultCallback<GroupIdInfo>() {
            override fun onSuccess(data: GroupIdInfo?) {
                // data is null when no row exists for groupId, so the callback then gets a null
                // gid rather than a failure.
                callback.onSuccess(data?.gid)
            }

            override fun onFail(errorCode: String?, errorMsg: String?) {
                callback.onFail(errorCode, errorMsg)
            }
        })
    }

    /**
     * Up to count stored messages received before lastTime (any time when lastTime is 0).
     */
    fun queryChatHistoryMessage(
        targetId: String,
        conversationType: Conversation.ConversationType,
        lastTime: Long,
        count: Int,
        listener: ChatHistoryMessageQueryListener
    ) {
        // The query runs on the IO scope, so the listener is called on a background thread, not
        // the main thread.
        scope.launch {
            try {
                // A lastTime of 0 or below means no upper bound: lastTime 0 searches
                // 0..Long.MAX_VALUE, while lastTime 5000 searches 0..5000 for at most count rows.
                val before = if (lastTime > 0) lastTime else Long.MAX_VALUE
                listener.queryHistoryMessageFinish(
                    chatDBHelper.queryChatDBModels(
                        toChatWithId(targetId, conversationType), 0L, before, count, toChatType(conversationType)
                    )
                )
            } catch (e: Exception) {
                // An exception without a message reaches the listener as an empty string.
                listener.queryFail(e.message ?: "")
            }
        }
    }

    /**
     * Sets only the type fields and the body; every caller adds the message id, sender, send time
     * and address itself.
     */
    fun buildMsgBuilder(type: Int, mType: Int, body: ByteString, mFormat: Int): MdImMsg.Message.Builder =
        MdImMsg.Message.newBuilder()
            .setType(type)
            .setMType(mType)
            .setMFormat(mFormat)
            .setBody(body)

    /**
     * Sends a message from the current user to chatWithId; a group chat (chatType 1) goes to its
     * gid.
     */
    fun sendMessage(
        type: Int,
        mType: Int,
        mFormat: Int,
        body: ByteString,
        chatWithId: String,
        chatType: Int,
        storeMark: Int,
        pushMark: Int,
        callback: ResultCallback<Boolean>?
    ) {
        sendMessage(type, mType, mFormat, body, chatWithId, chatType, null, null, storeMark, pushMark, callback)
    }

    /**
     * The same send for a message that refers to an earlier one: it goes out under msgId (a new
     * id when null) and carries updateInfo, which names the earlier message and whether its body
     * is replaced.
     */
    fun sendMessage(
        type: Int,
        mType: Int,
        mFormat: Int,
        body: ByteString,
        chatWithId: String,
        chatType: Int,
        msgId: String?,
        updateInfo: MdImBody.MessageUpdateInfo?,
        storeMark: Int,
        pushMark: Int,
        callback: ResultCallback<Boolean>?
    ) {
        // A null or empty msgId gets a fresh id from IMUtils.getMID(), so the plain overload
        // above, which passes null, always sends under a new id.
        val builder = buildMsgBuilder(type, mType, body, mFormat)
            .setMsgId(if (msgId.isNullOrEmpty()) IMUtils.getMID() else msgId)
            .setSid(UserInfoServiceManager.getUserId())
            .setSendTime(System.currentTimeMillis())
            .setStoreMark(storeMark)
            .setPushMark(pushMark)
        if (updateInfo != null) {
            // updateInfo travels as its serialized protobuf bytes in the message's updateInfo
            // field.
            builder.updateInfo = updateInfo.toByteString()
        }
        // chatType 1 addresses the message by gid and any other value by rid; both use chatWithId
        // unchanged, with no conversion from a target id.
        if (chatType == 1) {
            builder.gid = chatWithId
        } else {
            builder.rid = chatWithId
        }
        MDLog.d(TAG, "sendMessage type $type mType $mType chatWithId $chatWithId")
        // chatWithId is handed to SendMessageTask alongside the built message and the callback.
        IMMsgSender.sendNew(SendMessageTask(callback, chatWithId, builder.build()))
    }

    /**
     * The same send with no callback; pushMark true sends push mark 1, false 0.
     */
    fun sendMessage(
        type: Int,
        mType: Int,
        mFormat: Int,
        body: ByteString,
        chatWithId: String,
        chatType: Int,
        storeMark: Int,
        pushMark: Boolean
    ) {
        // Maps the flag to the integer mark, true to 1 and false to 0, and sends without a
        // callback, so the result of the send is not reported.
        sendMessage(type, mType, mFormat, body, chatWithId, chatType, storeMark, if (pushMark) 1 else 0, null)
    }

    /**
     * Sends a group control message (GROUP_IN, GROUP_OUT, GROUP_HEARTBEAT) from the current user
     * to the group's gid; it is not stored or pushed.
     */
    private fun buildGroupControlMessage(mType: Int, groupId: String, body: ByteString): MdImMsg.Message.Builder =
        buildMsgBuilder(MdImConstant.Type.GROUP_CHAT_VALUE, mType, body, 0)
            .setMsgId(IMUtils.getMID())
            .setSid(UserInfoServiceManager.getUserId())
            .setGid(toChatWithId(groupId, Conversation.ConversationType.GROUP))
            .setAppKey(IMMsgProcessorUtils.getAppKey())
            .setSendTime(System.currentTimeMillis())
            .setStoreMark(1)
            .setPushMark(1)

    /**
     * Joins the group (GROUP_IN) after clearing its stored messages; once the join is sent (code
     * 1) the group's offline messages are pulled again. The callback gets the send code.
     */
    fun sendGroupJoinInDeleteMsgsPollMsgs(groupId: String, callback: IMSendResultCallback) {
        // The stored group messages are deleted before the join is built and sent. The delete's
        // result is only logged, and a failed delete does not stop the join.
        chatDBHelper.deleteChatDBModels(
            toChatWithId(groupId, Conversation.ConversationType.GROUP), toChatType(Conversation.ConversationType.GROUP),
            object : ResultCallback<Boolean>() {
                override fun onSuccess(data: Boolean) {
                    MDLog.d(TAG, "sendGroupJoinInDeleteMsgsPollMsgs delete groupId $groupId")
                }
            })
        val message = buildGroupControlMessage(MdImConstant.MsgType.GROUP_IN_VALUE, groupId, ByteString.EMPTY).build()
        IMMsgSender.sendNew(object : MessageTask(message) {
            override fun onTaskEnd(code: Int) {
                super.onTaskEnd(code)
                MDLog.d(TAG, "sendGroupJoinInDeleteMsgsPollMsgs groupId $groupId code = $code")
                // On code 1 the group's offline messages are pulled from version 0 with join time
                // 0, so they come back from the start after the local copy was cleared.
                if (code == 1) {
                    requestGroupOfflineMessage(groupId, 0, 0, null)
                }
                // The caller hears the send code for every result, after the offline pull has been
                // requested when the code was 1.
                callback.onSendResult(code)
            }
        })
    }

    /**
     * Pulls the group's offline messages after msgVersion (PULL_OFFLINE / PULL_GROUP_MSG); the
     * answer is handled by IMOfflineManager. roomJoinTime is carried as the request's receive time.
     */
    fun requestGroupOfflineMessage(groupId: String, roomJoinTime: Long, msgVersion: Long, callback: ResultCallback<Boolean>?) {
        // Asks for messages from msgVersion on, in the current user's country.
        val body = MdImOffline.OfflineRequest.newBuilder()
            .setCc(IMMsgProcessorUtils.getCountry())
            .setStartVersion(msgVersion)
            .build()
        // The message is addressed to the converted group chat id, while SendMessageTask below
        // gets the raw groupId.
        val message = buildMsgBuilder(
            MdImConstant.Type.PULL_OFFLINE_VALUE, MdImConstant.MsgType.PULL_GROUP_MSG_VALUE, body.toByteString(), 0
        )
            .setMsgId(IMUtils.getMID())
            .setSid(UserInfoServiceManager.getUserId())
            .setGid(toChatWithId(groupId, Conversation.ConversationType.GROUP))
            .setAppKey(IMMsgProcessorUtils.getAppKey())
            .setMsgVersion(msgVersion)
            .setReceiveTime(roomJoinTime)
            .setSendTime(System.currentTimeMillis())
            .build()
        MDLog.d(TAG, "requestGroupOfflineMessage groupId $groupId msgVersion $msgVersion roomJoinTime $roomJoinTime")
        IMMsgSender.sendNew(SendMessageTask(callback, groupId, message))
    }

    /**
     * Group heartbeat (GROUP_HEARTBEAT) while the user stays in the group; extendGid names the
     * group it is shown in and roundId travels as the body.
     */
    fun sendGroupHeartOnJoin(groupId: String, extendGid: String, roundId: String, callback: ResultCallback<Boolean>?) {
        // roundId goes out as its UTF-8 bytes as the body, and extendGid is set on top of the
        // group control fields.
        val message = buildGroupControlMessage(
            MdImConstant.MsgType.GROUP_HEARTBEAT_VALUE, groupId, ByteString.copyFromUtf8(roundId)
        )
            .setExtendGid(extendGid)
            .build()
        IMMsgSender.sendNew(SendMessageTask(callback, groupId, message))
    }

    /**
     * Joins a live-room group (GROUP_IN): the group it shows in (extendGid) and its type travel as
     * the extend group info, the room's tag as the body.
     */
    fun sendLivingRoomGroupInMessage(
        groupId: String,
        extendGid: String,
        extendGroupType: Int,
        tag: String,
        callback: ResultCallback<Boolean>?
    ) {
        // Join and tag change build the same message and differ only in mType; both go through
        // UpdateGroupTagInfoTask with the raw groupId.
        val message = buildLivingRoomGroupMessage(MdImConstant.MsgType.GROUP_IN_VALUE, groupId, extendGid, extendGroupType, tag)
        IMMsgSender.sendNew(UpdateGroupTagInfoTask(message, callback, groupId))
    }

    /**
     * Changes the live-room group's tag (GROUP_TAG_MODIFY), in the same shape as the join.
     */
    fun updateGroupTagInfo(
        groupId: String,
        extendGid: String,
        extendGroupType: Int,
        tag: String,
        callback: ResultCallback<Boolean>?
    ) {
        val message = buildLivingRoomGroupMessage(MdImConstant.MsgType.GROUP_TAG_MODIFY_VALUE, groupId, extendGid, extendGroupType, tag)
        IMMsgSender.sendNew(UpdateGroupTagInfoTask(message, callback, groupId))
    }

    private fun buildLivingRoomGroupMessage(
        mType: Int,
        groupId: String,
        extendGid: String,
        extendGroupType: Int,
        tag: String
    ): MdImMsg.Message {
        // The extend group info carries the raw groupId and extendGid, while the message itself is
        // addressed to the converted group chat id.
        val extendGroupInfo = MdImBody.ExtendGroupInfo.newBuilder()
            .setGroupId(groupId)
            .setGid(extendGid)
            .setGroupType(extendGroupType)
            .build()
        return buildGroupControlMessage(mType, groupId, ByteString.copyFromUtf8(tag))
            .setExtendGid(extendGid)
            .setExtendGroupInfo(extendGroupInfo.toByteString())
            .build()
    }

    /**
     * A heartbeat of a one-to-one feature (the voice call's, mType VOICECALL_HEARTBEAT) to the
     * server; it is not stored or pushed.
     */
    fun sendSingleChatHeartBeat(mType: Int, body: ByteString, callback: ResultCallback<Boolean>?) {
        // No rid or gid is set, unlike the chat and group sends; the message carries only the
        // sender, app key and mType.
        val message = buildMsgBuilder(MdImConstant.Type.SINGLE_CHAT_VALUE, mType, body, 0)
            .setMsgId(IMUtils.getMID())
            .setSid(UserInfoServiceManager.getUserId())
            .setAppKey(IMMsgProcessorUtils.getAppKey())
            .setSendTime(System.currentTimeMillis())
            .setStoreMark(1)
            .setPushMark(1)
            .build()
        IMMsgSender.sendNew(SendSingleChatHeartBeatTask(message, callback))
    }

    /**
     * Leaves the group (GROUP_OUT).
     */
    fun sendGroupOutMessage(groupId: String, callback: ResultCallback<Boolean>?) {
        // Addressed to the converted group chat id through buildGroupControlMessage; the task gets
        // the raw groupId.
        val message = buildGroupControlMessage(MdImConstant.MsgType.GROUP_OUT_VALUE, groupId, ByteString.EMPTY).build()
        IMMsgSender.sendNew(SendMessageTask(callback, groupId, message))
    }

    /**
     * Leaves the group (GROUP_OUT) and clears its stored messages; the callback hears the send.
     */
    fun sendGroupOutAndDelateMsg(groupId: String, callback: ResultCallback<Boolean>?) {
        // The leave is sent first and the delete is then requested. The callback hears only the
        // send, and the delete's result is only logged.
        sendGroupOutMessage(groupId, callback)
        chatDBHelper.deleteChatDBModels(
            toChatWithId(groupId, Conversation.ConversationType.GROUP), toChatType(Conversation.ConversationType.GROUP),
            object : ResultCallback<Boolean>() {
                override fun onSuccess(data: Boolean) {
                    MDLog.d(TAG, "sendGroupOutAndDelateMsg delete groupId $groupId")
                }
            })
    }

    /**
     * Tells the other side that a message's extra map changed (MODIFY_EXTRA); extra is the map
     * as JSON.
     */
    fun sendModifyMessage(
        chatWithId: String,
        targetId: String,
        chatType: Int,
        msgId: String,
        extra: String,
        callback: ResultCallback<Boolean>?
    ) {
        // The body names the changed message by msgId, while the outer message below gets a fresh
        // id of its own.
        val body = MdImBody.MsgModifyExtra.newBuilder().setMsgId(msgId)
        // extra must be a JSON object; anything else throws JSONException here, before anything is
        // sent.
        val json = JSONObject(extra)
        // Every value is stored as a string, so {"a":1,"b":true} becomes the extras a="1" and
        // b="true".
        json.keys().forEach { body.putExtra(it, json.optString(it)) }
        val builder = buildMsgBuilder(
            if (chatType == 1) MdImConstant.Type.GROUP_CHAT_VALUE else MdImConstant.Type.SINGLE_CHAT_VALUE,
            MdImConstant.MsgType.MODIFY_EXTRA_VALUE, body.build().toByteString(), 0
        )
            .setMsgId(IMUtils.getMID())
            .setSid(UserInfoServiceManager.getUserId())
            .setAppKey(IMMsgProcessorUtils.getAppKey())
            .setSendTime(System.currentTimeMillis())
        // A group modify goes to chatWithId as gid, and a single-chat modify goes to targetId as
        // rid; the task always gets chatWithId.
        if (chatType == 1) {
            builder.gid = chatWithId
        } else {
            builder.rid = targetId
        }
        IMMsgSender.sendNew(SendModifyMessageTask(callback, chatWithId, builder.build()))
    }

    /**
     * Only one listener is held; each call to setTypeingStatusListener replaces it, and null
     * removes it.
     */
    private var typingStatusListener: TypingStatusListener? = null

    fun setTypeingStatusListener(listener: TypingStatusListener?) {
        typingStatusListener = listener
    }

    /**
     * A received typing message goes to the typing listener, timed at its local receipt.
     */
    private fun notifyTypingStatus(message: Message, content: ZLTypingStatusMessage) {
        // The catch keeps a listener failure from escaping notifyMessageReceive, so the
        // interceptors and the receive listener still get the message.
        try {
            // Each typing message is sent on as a one-item list carrying the sender and content
            // type.
            typingStatusListener?.onTypingStatusChanged(
                message.conversationType, message.targetId,
                listOf(TypingStatus(message.senderUserId, content.typingContentType, System.currentTimeMillis()))
            )
        } catch (e: Exception) {
            MDLog.e(TAG, "notifyTypingStatus error = ${e.message}")
        }
    }

    /**
     * Group create and invite messages are the ones that may bring the teenager hint
     * (TeenagerHintInterceptor).
     */
    fun canHintTeenagerByMessageName(messageName: String): Boolean =
        messageName == "ZL:GroupInvitation" || messageName == "ZL:GroupExactlyCreate"

    /**
     * The teenager hint is a fail tip carrying the underage text (TeenagerHintInterceptor).
     */
    fun isTeenagerHintMessage(message: Message): Boolean {
        val content = message.content
        // The text is compared with the resource in the context's current language; any other
        // FailMessage, or another content type, returns false.
        return content is FailMessage && content.msg == context.getString(R.string.message_chat_tips_underage)
    }
}
