/*
 * Converts between string maps and JSON object text, and maps message direction, read state and
 * send state between the app's own message model and the Rong IM library's types in both
 * directions. Maps become JSON through org.json. toMapOrNull treats empty text as an empty object
 * and returns null when parsing fails. Read state goes out to Rong as ReceivedStatus flag integers
 * and comes back through that class's boolean accessors.
 */
package com.elvaren.improxy.compat.imlib.common

import com.elvaren.momarsd.clientlike.model.message.MessageDirection
import com.elvaren.momarsd.clientlike.model.message.ReadStatus
import com.elvaren.momarsd.clientlike.model.message.SendStatus
import io.rong.imlib.model.Message
import org.json.JSONObject
import java.util.HashMap

const val TAG = "MessageUtils"

fun Map<String, String>.toJson(): String {
    val json = JSONObject()
    forEach { (key, value) ->
        json.put(key, value)
    }
    return json.toString()
}

fun String.toMapOrNull(): Map<String, String>? {
    return try {
        // Empty input becomes {}, so it gives an empty map rather than null; any text that is not
        // a JSON object throws and ends in the catch.
        val json = JSONObject(this.ifEmpty { "{}" })
        json.keys().asSequence().associateWithTo(HashMap<String, String>()) {
            // Non-string values become their text, so {"n":5} maps n to "5", and a nested object
            // is kept as its JSON text.
            json.get(it).toString()
        }
    } catch (e: Exception) {
        null
    }
}

//<editor-fold desc="self->rong">
fun MessageDirection.toRongDirection(): Message.MessageDirection {
    return when (this) {
        MessageDirection.SEND -> Message.MessageDirection.SEND
        MessageDirection.RECEIVE -> Message.MessageDirection.RECEIVE
    }
}

fun ReadStatus.toRongReceivedStatus(): Message.ReceivedStatus {
    // flag bits: 1 = read, 2 = listened
    return when (this) {
        ReadStatus.READ -> Message.ReceivedStatus(1)
        ReadStatus.UNREAD -> Message.ReceivedStatus(0)
        // PLAYED sets both bits (1 | 2 = 3), so it reads back as both read and listened.
        ReadStatus.PLAYED -> Message.ReceivedStatus(3)
    }
}

fun SendStatus.toRongSendStatus(): Message.SentStatus {
    return when (this) {
        // TO_SEND and SENDING both map to SENDING, so the reverse mapping cannot tell them apart
        // and returns SENDING.
        SendStatus.TO_SEND -> Message.SentStatus.SENDING
        SendStatus.SENDING -> Message.SentStatus.SENDING
        SendStatus.SENT -> Message.SentStatus.SENT
        SendStatus.FAILED -> Message.SentStatus.FAILED
        SendStatus.RECEIVED -> Message.SentStatus.RECEIVED
        SendStatus.READ -> Message.SentStatus.READ
    }
}
//</editor-fold>

//<editor-fold desc="rong->self">
fun Message.MessageDirection.toSelfDirection(): MessageDirection {
    return when (this) {
        Message.MessageDirection.SEND -> MessageDirection.SEND
        Message.MessageDirection.RECEIVE -> MessageDirection.RECEIVE
    }
}

fun Message.ReceivedStatus.toSelfReadStatus(): ReadStatus {
    return when {
        // The listened check comes first, so status 3 from toRongReceivedStatus reads back as
        // PLAYED even though its read bit is also set.
        isListened || isDownload -> ReadStatus.PLAYED
        isRead -> ReadStatus.READ
        else -> ReadStatus.UNREAD
    }
}

fun Message.SentStatus.toSelfSendStatus(): SendStatus {
    return when (this) {
        Message.SentStatus.FAILED -> SendStatus.FAILED
        Message.SentStatus.SENDING -> SendStatus.SENDING
        Message.SentStatus.SENT -> SendStatus.SENT
        Message.SentStatus.RECEIVED -> SendStatus.RECEIVED
        Message.SentStatus.READ -> SendStatus.READ
        else -> SendStatus.SENT
    }
}
//</editor-fold>
