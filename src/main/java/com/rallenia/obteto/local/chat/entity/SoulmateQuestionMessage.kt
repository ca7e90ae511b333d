/*
 * Wraps a soulmate question protobuf body as a chat message and holds the chosen option value,
 * which feeds the display text and the answer bytes.
 */
package com.rallenia.obteto.local.chat.entity

import android.annotation.SuppressLint

import com.google.protobuf.ByteString
import com.md.im.eh.proto.ObtetoImBody
import com.md.imlib.MessageTag
import com.rallenia.obteto.extend.getStrRes

import org.json.JSONObject

@SuppressLint("ParcelCreator")
@MessageTag(flag = 3, value = "ZL:SoulmateAiQuestion")
class SoulmateQuestionMessage(message: ObtetoImBody.MsgQuestionSoulmateAi) :
    CommonProtocoMessage<ObtetoImBody.MsgQuestionSoulmateAi>(message) {

    var selectedValue: String? = null

    /**
     * Encodes an empty JSON object, so selectedValue is not carried in these bytes.
     */
    override fun encode(): ByteArray {
        return JSONObject().toString().toByteArray()
    }

    fun getSelectedDesc(): String {
        return getStrRes(
            message?.choicesList?.firstOrNull { selectedValue == it.value }?.desc ?: ""
        )
    }

    /**
     * A null or empty selection yields ByteString.EMPTY; otherwise the body's existing answers are
     * replaced by one option holding the value.
     */
    fun getSelectedValueMessageByte(): ByteString {
        return if (selectedValue.isNullOrEmpty()) {
            ByteString.EMPTY
        } else {
            message.toBuilder()
                .clearAnswers().addAnswers(
                    ObtetoImBody.SelectedOption.newBuilder().addValues(selectedValue).build()
                ).build()
                .toByteString()
        }
    }
}
