/*
 * Reacts to received messages by name: a visitor-record count change is unpacked and, for users on
 * the VIP white list, posted on the default EventBus as an event carrying its news and icon.
 */
package com.rallenia.obteto.local.chat.imhelpernew.receive

import com.md.im.logic.message.model.BaseChatModel
import com.md.imlib.model.Message
import com.rallenia.obteto.event.VisitorRecordCountChangeEvent
import com.rallenia.obteto.local.chat.entity.VisitorRecordCountChangeMessage
import org.greenrobot.eventbus.EventBus
import utils.UserInfoServiceManager

class CustomInterceptor : IReceiveInterceptor {

    override fun notifyMessageReceive(chatModel: BaseChatModel, message: Message) {
        // Any other message name matches no branch and is ignored.
        when (chatModel.messageName) {
            "ZL:VisitorRecordCountChange" -> {
                // Both fields are read before the white-list check, so the lambda captures only
                // these two values.
                val news = (message.content as VisitorRecordCountChangeMessage).visitNews
                val icon = (message.content as VisitorRecordCountChangeMessage).firstIcon
                // The event is only posted for users on the VIP white list
                UserInfoServiceManager.checkVipWhiteList { isVip ->
                    if (isVip) {
                        val event = VisitorRecordCountChangeEvent(news, icon)
                        EventBus.getDefault().post(event)
                    }
                }
            }
        }
    }
}
