/*
 * Plays a notification sound for incoming messages from other users, unless the conversation is
 * muted or the message type is not one that sounds.
 */
package com.rallenia.obteto.local.chat.imhelpernew.receive

import android.text.TextUtils
import com.md.im.logic.message.model.BaseChatModel
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.rallenia.obteto.local.chat.imhelpernew.IMManagerNew
import com.rallenia.obteto.local.chat.imhelpernew.convert.MessageConverter
import com.rallenia.obteto.local.utils.SoundVibratorUtils
import utils.UserInfoServiceManager

class PlaySoundInterceptor : IReceiveInterceptor {
    fun canNotifySound(messageName: String, targetId: String, conversationType: Conversation.ConversationType): Boolean {
        // Do-not-disturb is checked first and wins: a muted conversation never sounds, whatever
        // the message name.
        val notDisturbByTargetId = MessageConverter.isNotDisturbByTargetId(targetId, conversationType)
        if (notDisturbByTargetId) {
            return false
        }
        val shouldPlaySound = MessageConverter.shouldPlaySound(messageName)
        return shouldPlaySound
    }

    override fun notifyMessageReceive(chatModel: BaseChatModel, message: Message) {
        // The current user's own messages never trigger a sound.
        if (chatModel.sid == UserInfoServiceManager.getUserId()) {
            return
        }
        // Messages with an empty name or a null message body are skipped.
        if (!TextUtils.isEmpty(chatModel.messageName) && null != chatModel.message) {
            val needPlaySound = canNotifySound(
                messageName = chatModel.messageName,
                IMManagerNew.getInstance().chatWithIdToTargetId(chatModel),
                MessageConverter.getConversationTypeByChatType(chatModel)
            )
            if (needPlaySound) {
                SoundVibratorUtils.playSound(1)
            }
        }
    }
}
