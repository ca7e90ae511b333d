package com.rallenia.obteto.local.chat.imhelpernew

import android.graphics.Color
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

import com.md.im.eh.proto.ObtetoImBody
import com.md.im.logic.message.model.BaseChatModel
import com.md.im.logic.store.ChatDBHelper
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.entity.EchoMessage
import com.rallenia.obteto.local.chat.imhelpernew.convert.MessageConverter
import com.rallenia.obteto.local.unity.bean.INotShow
import com.rallenia.obteto.utils.HtmlUtils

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
