/*
 * Sends typing-state notices for a conversation. Group chats go through IMCenter's group typing
 * call for every typing type, while other chats send an InputStatusMessage gated by
 * TypingStatusRecorder.
 */
package com.ralvifen.local.chat.imhepler

import com.ralvifen.common.chat.TypingType
import com.ralvifen.local.chat.entity.InputStatusMessage
import com.ralvifen.local.service.GlobalSettingService
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import unnamed.TypingStatusRecorder

/**
 * 发送输入状态的帮助类
 */
class InputStatusMessageHelper {

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { InputStatusMessageHelper() }
    }

    /**
     * 发送正在输入状态
     */
    fun sendTypingStatus(
        conversationType: Conversation.ConversationType,
        targetId: String,
        typingType: String
    ) {
        if (conversationType == Conversation.ConversationType.GROUP) {
            IMCenter.getInstance().sendGroupTypingStatus(targetId, conversationType, typingType, null)
        } else {
            // Outside groups an END notice is never sent, and canSendTyping gates the rest per
            // target.
            if (typingType == TypingType.END.type) {
                return
            }
            if (!TypingStatusRecorder.instance.canSendTyping(targetId)) {
                return
            }
            val message = Message.obtain(
                targetId,
                conversationType,
                InputStatusMessage.obtain(typingType)
            )
            IMCenter.getInstance().sendMessage2(message,null,null,null)
            // Recording the server time after the send is what lets canSendTyping hold back the
            // next notice for this target.
            TypingStatusRecorder.instance.saveSendTime(targetId,GlobalSettingService.instance.getServerMilliTime())
        }
    }
}
