/*
 * Wraps a QupidAnswerMatch protobuf body as a chat message through CommonProtocoMessage.
 */
package com.rallenia.obteto.local.chat.entity

import android.annotation.SuppressLint

import com.md.im.eh.proto.ObtetoImBody
import com.md.imlib.MessageTag

@SuppressLint("ParcelCreator")
@MessageTag(flag = 3, value = "ZL:QupidAnswerMatch")
class QupidAnswerMatchMessage(message: ObtetoImBody.QupidAnswerMatch) :
    CommonProtocoMessage<ObtetoImBody.QupidAnswerMatch>(message) {
    /**
     * The text includes only the wrapped message's title.
     */
    override fun toString(): String {
        return "VoiceCallMessage(callMessageType=${message.title}, "
    }
}
