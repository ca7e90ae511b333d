/*
 * Routes an outgoing message to a sender chosen by its content type and never blocks anything at
 * send time. onNextSendMessage sends images and GIFs to the chat service's image path unless their
 * tag is ZL:PaperImgMsg. Short videos go to the chat service's video path and HQ voice goes to
 * SendAudioManager. Everything else, tagged images included, goes through ChatServiceManager with
 * the wrapper's push data, interceptor flag and callback.
 */
package com.rallenia.obteto.local.chat.imhepler

import com.md.message.GIFMessage
import com.md.message.HQVoiceMessage
import com.md.message.ImageMessage
import com.md.message.SightMessage
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.common.chat.MessageInterceptor
import com.rallenia.obteto.common.chat.MessageInterceptorObjWrapper
import com.rallenia.obteto.local.chat.imhelpernew.convert.MessageConverter
import com.rallenia.obteto.yac.aninterface.chat.IChatService
import com.rallenia.obteto.yac.core.zap.zap

open class AsyncMessageInterceptor : MessageInterceptor {

    /**
     * Always returns false, so sending is never stopped here.
     */
    override fun interceptOnSendMessage(message: MessageInterceptorObjWrapper?): Boolean {
        return false
    }

    fun onNextSendMessage(msg: MessageInterceptorObjWrapper) {
        val message = msg.message
        // If this lookup yields null, the image and video branches send nothing. When it is
        // present, those branches receive null instead of the wrapper's callback.
        val chatService = zap.of("ChatService") as IChatService?
        if (message.content is ImageMessage || message.content is GIFMessage) {
            val tagName = MessageConverter.getTagNameFromMessageContent(message.content)
            if ("ZL:PaperImgMsg".equals(tagName)) {
                ChatServiceManager.getInstance()
                    .sendMessage(message, msg.pushContent, msg.pushData, msg.needsInterceptor, msg.callback)
            } else {
                chatService?.sendImageMessage(message, null)
            }
        } else if (message.content is SightMessage) {
            chatService?.sendVideo(message, null)
        } else if (message.content is HQVoiceMessage) {
            SendAudioManager.sendAudioMessage(msg.message.conversationType, msg.message.targetId, msg.message.content as HQVoiceMessage, msg.pushData, msg.pushData, msg.mediaCallback)
        } else {
            ChatServiceManager.getInstance()
                .sendMessage(message, msg.pushContent, msg.pushData, msg.needsInterceptor, msg.callback)
        }
    }
}
