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
import com.md.im.logic.message.IMMsgSender
import com.md.im.logic.message.model.BaseChatModel
import com.md.im.logic.store.ChatDBHelper
import com.md.im.logic.store.ResultCallback
import com.md.im.logic.utils.IMUtils
import com.md.im.transport.protocol.MdImMsg
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.md.imlib.model.ReceivedProfile
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.entity.EchoMessage
import com.rallenia.obteto.local.chat.imhelpernew.convert.MessageConverter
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
import com.rallenia.obteto.local.unity.bean.INotShow
import com.rallenia.obteto.utils.HtmlUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import utils.UserInfoServiceManager

val chatDBHelper: ChatDBHelper by lazy { ChatDBHelper.getInstance(MainApp.getInstance()) }

fun getChatDBHelper(): ChatDBHelper = chatDBHelper

val system: String = "__system__"

fun BaseChatModel.getEchoMessage(): EchoMessage? {
    return when {
        this.messageName == "ZL:EchoGreeting" -> {
            val body = this.message as ObtetoImBody.MsgEcho
            EchoMessage(body, this.localStatus)
        }
        // Biz type 1 marks an echo carried in the ext message; its bytes are parsed here, so
        // malformed data throws.
        this.extMessage.obtetoBizType == 1 -> {
            val body = ObtetoImBody.MsgEcho.parseFrom(this.extMessage.obtetoBizData)
            EchoMessage(body, this.localStatus)
        }
        else -> null
    }
}

fun BaseChatModel.isEchoMessage(): Boolean {
    return this.messageName == "ZL:EchoGreeting" || isExtraEchoMessage()
}

fun Conversation.ConversationType.toChatType(): Int {
    return MessageConverter.getChatTypeByConversationType(this)
}

fun toChatType(conversationType: Conversation.ConversationType): Int = conversationType.toChatType()

fun toChatWithId(targetId: String, conversationType: Conversation.ConversationType): String =
    targetId.toChatWithId(conversationType)

fun String.toChatWithId(conversationType: Conversation.ConversationType): String {
    return MessageConverter.targetIdToChatWithId(this, conversationType)
}

fun String.toTargetId(chatType: Int): String {
    return MessageConverter.chatWithIdToTargetId(this, chatType)
}

fun BaseChatModel.isExtraEchoMessage(): Boolean {
    // A null extMessage counts as not an echo rather than throwing.
    return this.extMessage?.obtetoBizType == 1
}

/**
 * Any value other than exactly "prod", including an empty string, counts as non-prod.
 */
fun String.isNotProdEnv(): Boolean = this != "prod"

fun isNotProdEnv(env: String): Boolean = env.isNotProdEnv()

fun Message.isEchoMessage(): Boolean = content is EchoMessage || isQuickEchoMessage()

fun Message.isQuickEchoMessage(): Boolean = extContent is EchoMessage

fun Message.isShowMessage(): Boolean {
    return content !is INotShow
}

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
 * Returns true and marks this echo with UI state 2 only when both messages carry an ext echo with
 * the same show-off.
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
 * The content echo is checked first, so when both content and extContent match, only the content
 * echo gets state 2.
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

fun TextView.setSimpleClick(
    contentKey: String,
    color: String,
    click: ((Int) -> Unit)
) {
    val htmlText = getString(MainApp.getInstance(), contentKey)
    val htmlMsg: CharSequence = HtmlUtils.fromHtml(htmlText, 0)
    val style = BoundsSafeSpannableStringBuilder(htmlMsg)
    val htmlUrlSpans = style.getSpans(0, htmlMsg.length, URLSpan::class.java)
    // Each link's URL holds the index passed to the click callback
    htmlUrlSpans.forEach { url ->
        val start = style.getSpanStart(url)
        val end = style.getSpanEnd(url)
        val flags = style.getSpanFlags(url)
        // Each link's href must parse as an Int; a non-numeric or null URL throws here and aborts
        // the whole loop.
        val urlIndex = url.url!!.toInt()
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                click.invoke(urlIndex)
            }

            override fun updateDrawState(ds: TextPaint) {
                // The color string must be in a form Color.parseColor accepts, such as "#RRGGBB",
                // or this throws during drawing.
                ds.color = Color.parseColor(color)
                ds.isUnderlineText = false
            }
        }
        // Reusing the original start, end and flags keeps the clickable range exactly where the
        // HTML link was.
        style.setSpan(clickableSpan, start, end, flags)

        // The URLSpan is dropped so only the custom span handles the tap; leaving both would fire
        // the URL's default navigation too.
        style.removeSpan(url)
    }
    this.text = style
    // Without LinkMovementMethod the TextView never dispatches taps to ClickableSpan.
    this.movementMethod = LinkMovementMethod.getInstance()
}

/**
 * The app's side of the new IM client: logs in, maps target ids to chat ids, hands received
 * messages to the interceptors and the chat listeners, and sends and stores messages.
 */
class IMManagerNew private constructor(val context: Context) {

    companion object {
        private const val TAG = "MDIM.IMManagerNew"

        private val INSTANCE: IMManagerNew by lazy { IMManagerNew(MainApp.getInstance()) }

        @get:JvmName("instance")
        val instance: IMManagerNew
            get() = INSTANCE

        fun getInstance(): IMManagerNew = INSTANCE

        fun getInstance(context: Context?): IMManagerNew = INSTANCE
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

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
     * Starts the IM login (presence auth, then the long link).
     */
    fun init() {
        IMAuth.init(context, null, null)
    }

    fun logout() {
        IMCore.getInstance().logout(TAG)
    }

    fun sendAppForegroundMsg(isForeground: Boolean) {
        IMAuth.setAppForeground(context, isForeground)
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
        val message = MessageConverter.convert(chatModel)
        interceptors.forEach { it.notifyMessageReceive(chatModel, message) }
        ChatServiceManager.getInstance().mOnReceiveMessageListener
            .onReceived(message, ReceivedProfile(0, false, isOffline))
    }

    fun saveMessageToDB(chatModel: BaseChatModel) {
        IMMsgSender.save(context, chatModel)
    }

    fun saveMessageToDB(message: Message) {
        saveMessageToDB(MessageConverter.convert(message))
    }

    fun deleteChatModelByMessage(message: Message) {
        val chatModel = chatDBHelper.queryChatDBModel(
            toChatWithId(message.targetId, message.conversationType),
            toChatType(message.conversationType), message.uId
        )
        chatModel?.let { chatDBHelper.deleteChatDBModel(it) }
    }

    fun updateBody(byteArray: ByteArray, targetId: String, conversationType: Conversation.ConversationType, msgId: String) {
        scope.launch { UpdateBodyTask(targetId, conversationType, msgId, byteArray).run() }
    }

    fun updateLocalStatus(
        targetId: String,
        conversationType: Conversation.ConversationType,
        msgId: String,
        localStatus: Int,
        callback: ResultCallback<Boolean>?
    ) {
        scope.launch { UpdateLocalStatusTask(targetId, conversationType, msgId, localStatus, callback).run() }
    }

    fun updateLocalPath(localPath: String, targetId: String, conversationType: Conversation.ConversationType, msgId: String) {
        scope.launch { UpdateLocalPathTask(targetId, conversationType, msgId, localPath).run() }
    }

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
        val builder = buildMsgBuilder(type, mType, body, mFormat)
            .setMsgId(IMUtils.getMID())
            .setSid(UserInfoServiceManager.getUserId())
            .setSendTime(System.currentTimeMillis())
            .setStoreMark(storeMark)
            .setPushMark(pushMark)
        if (chatType == 1) {
            builder.gid = chatWithId
        } else {
            builder.rid = chatWithId
        }
        MDLog.d(TAG, "sendMessage type $type mType $mType chatWithId $chatWithId")
        IMMsgSender.sendNew(SendMessageTask(callback, chatWithId, builder.build()))
    }
}
