/*
 * Sends an HQ voice message in two stages. First, the shared interceptor from ChatServiceManager
 * may block it, and then nothing is stored and no callback fires. Otherwise the message is stored
 * locally as SENDING, the caller gets onAttached with the stored message, and the media upload
 * starts. Progress, errors and success from the upload are forwarded to the optional
 * resultCallback.
 */
package com.rallenia.obteto.local.chat.imhepler

import com.md.imlib.ICallback
import com.md.imlib.ICoreEnum
import com.md.imlib.IMClient
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.md.message.HQVoiceMessage
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.common.chat.MessageInterceptor
import com.rallenia.obteto.common.chat.MessageInterceptorObjWrapper

/**
 * 发送音频文件
 */
object SendAudioManager {
    fun sendAudioMessage(
        conversationType: Conversation.ConversationType,
        targetId: String,
        content: HQVoiceMessage,
        pushContent: String? = null,
        pushData: String? = null,
        resultCallback: IMClient.SendMediaMessageCallback?
    ) {
        val messageInterceptor: MessageInterceptor = ChatServiceManager.getInstance().messageInterceptor
        // This message is used only to ask the interceptor; the stored message comes from
        // insertOutgoingMessage below.
        val message = Message.obtain(targetId, conversationType, content)
        if (messageInterceptor.interceptOnSendMessage(
                MessageInterceptorObjWrapper(
                    message,
                    pushContent,
                    pushData,
                    mediaCallback = resultCallback
                )
            )
        ) {
            return
        }
        ChatServiceManager.getInstance().insertOutgoingMessage(conversationType, targetId, Message.SentStatus.SENDING, content, object : IMClient.ResultCallback<Message>() {
            override fun onSuccess(message: Message) {

                // 发出消息
                resultCallback?.onAttached(message)
                // 发送音频
                ChatServiceManager.getInstance().sendMediaMessage(message, pushContent, pushData, object : ICallback.ISendMediaMessageCallback {
                    // Progress, errors and success of the upload are passed on to resultCallback,
                    // which has no call for a cancel.
                    override fun onProgress(message: Message?, progress: Int) { resultCallback?.onProgress(message, progress) }
                    override fun onCanceled(message: Message?) { }
                    // A null error code becomes -1 before it is mapped to CoreErrorCode.
                    override fun onError(message: Message?, errorCode: IMClient.ErrorCode?) { resultCallback?.onError(message, ICoreEnum.CoreErrorCode.valueOf(errorCode?.value ?: -1)) }
                    // Ignored because the caller already got onAttached with the stored message.
                    override fun onAttached(message: Message?) { }
                    override fun onSuccess(message: Message?) { resultCallback?.onSuccess(message) }
                })
            }
            // A failure to store the message reaches the caller here.
            override fun onError(e: IMClient.ErrorCode) {
                resultCallback?.onError(ICoreEnum.CoreErrorCode.valueOf(e.value))
            }
        })
    }
}
