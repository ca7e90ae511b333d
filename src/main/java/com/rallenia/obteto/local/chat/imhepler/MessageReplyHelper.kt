/*
 * Turns a message's content into ReplyData for the reply bar, publishes it through
 * RongExtensionViewModel's LiveData, and switches the input to text mode. The reply type is "3"
 * for text, "0" for animated thumbnails, and comes from the message expansion for images. The
 * title is the user's own nickname for sent messages and the given receiver name otherwise.
 * handleMessageReply only returns early on a null message.
 */
package com.rallenia.obteto.local.chat.imhepler

import com.md.imlib.model.Message
import com.md.message.ImageMessage
import com.md.message.TextMessage
import com.rallenia.obteto.local.chat.conversation.extension.InputMode
import com.rallenia.obteto.local.chat.conversation.extension.RongExtensionViewModel
import com.rallenia.obteto.local.chat.conversation.extension.component.reply.ReplyData
import com.rallenia.obteto.local.chat.entity.FlickerMessage
import com.rallenia.obteto.local.chat.entity.QuickMessage

import utils.UserInfoServiceManager

object MessageReplyHelper {
    fun handleMessageReply(message: Message?) {
        if (message == null) return
    }

    /**
     * 根据消息内容生成回复数据，写入RongExtensionViewModel，并切换到文本输入
     */
    private fun onClickReplyAction(
        message: Message,
        mRongExtensionViewModel: RongExtensionViewModel,
        receiveName: String
    ) {
        val data = ReplyData()
        val content = message.content
        if (content is TextMessage) {
            data.content = content.content
            // TextMessage and QuickMessage branches post here, and then post again at the end,
            // after the title is set.
            data.replyMessageType = "3"
            mRongExtensionViewModel.currentReplyData.postValue(data)
        } else if (content is QuickMessage) {
            // A QuickMessage type other than 0 or 2 leaves content and imageUrl unset, but the
            // data is still posted.
            if (content.type == 0) {
                //按文本处理
                data.content = content.text
                data.replyMessageType = "3"
            } else if (content.type == 2) {
                data.imageUrl = content.flicker.thumb.gif
                data.replyMessageType = "0"
            }
            mRongExtensionViewModel.currentReplyData.postValue(data)
        } else if (content is FlickerMessage) {
            data.replyMessageType = "0"
            data.imageUrl = content.thumb.gif
        } else if (content is ImageMessage) {
            // If the expansion is missing or has no "photoSource", replyMessageType keeps the
            // default from ReplyData.
            if (message.expansion != null) {
                if (message.expansion["photoSource"] != null) {
                    data.replyMessageType = message.expansion["photoSource"] as String
                }
            }
            data.imageUrl = content.mediaUrl.toString()
        }
        if (message.messageDirection == Message.MessageDirection.SEND) {
            data.title = UserInfoServiceManager.getNickName()
        } else {
            data.title = receiveName
        }
        mRongExtensionViewModel.currentReplyData.postValue(data)
        // Posted after the reply data, so observers see the reply before the input mode changes.
        mRongExtensionViewModel.inputModeLiveData.postValue(InputMode.TextInput)
    }
}
