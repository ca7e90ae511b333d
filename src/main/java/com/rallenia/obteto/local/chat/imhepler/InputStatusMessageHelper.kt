/*
 * Sends typing-status notices for a conversation. Group chats pass every status to IMCenter's
 * group typing call. Other chats drop the END status and send an InputStatusMessage only when
 * InputStatusCacheHelper allows it for the target, then record the send time so the next call can
 * be checked. The single shared instance is created on first access, under a lock.
 */
package com.rallenia.obteto.local.chat.imhepler

import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.rallenia.obteto.common.chat.TypingType
import com.rallenia.obteto.local.chat.entity.InputStatusMessage
import com.rallenia.obteto.local.helper.InputStatusCacheHelper
import com.rallenia.obteto.local.service.GlobalSettingService

import kotlin.LazyThreadSafetyMode

class InputStatusMessageHelper {

    companion object {
        val instance: InputStatusMessageHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            InputStatusMessageHelper()
        }
    }

    fun sendInputStatusMessage(
        conversationType: Conversation.ConversationType,
        targetId: String,
        typingType: String
    ) {
        if (conversationType == Conversation.ConversationType.GROUP) {
            IMCenter.getInstance().sendGroupTypingStatus(
                targetId,
                conversationType,
                typingType,
                null
            )
        } else {
            if (TypingType.END.type == typingType) {
                //结束后不再发送消息
                return
            }
            // The gate and the time stored below are both keyed by targetId, so each private
            // target is throttled on its own.
            if (InputStatusCacheHelper.canSend(targetId)) {

                val message = Message.obtain(
                    targetId,
                    conversationType,
                    InputStatusMessage.createWithStatus(typingType)
                )
                IMCenter.getInstance().sendMessage2(
                    message,
                    null,
                    null,
                    null
                )
                // The stored time is the value of GlobalSettingService.getServiceMillisecond(),
                // and it is written only after a send, so calls that are gated out leave the
                // stored time unchanged.
                InputStatusCacheHelper.putSendTime(targetId, GlobalSettingService.getServiceMillisecond())
            }
        }

    }


}
