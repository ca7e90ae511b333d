/*
 * Wraps a protobuf chat-assistant recommendation body in the shared protocol message type. It adds
 * two animation flags and a clicked-content string that the constructor never sets.
 */
package com.rallenia.obteto.local.chat.entity

import android.annotation.SuppressLint
import com.md.im.eh.proto.ObtetoImBody
import com.md.imlib.MessageTag

@MessageTag(value = "ZL:ChatAssiRecommendMessage", flag = 3)
@SuppressLint("ParcelCreator")
class ChatAssiRecommendMessage(message: ObtetoImBody.ChatAssistantRecommendation) :
    CommonProtocoMessage<ObtetoImBody.ChatAssistantRecommendation>(message) {
    //是否是显示动画
    var showDisplayAnimation = false

    //是否是点击消失动画
    var showDismissAnimation = false
    var clickContent: String? = null
}
