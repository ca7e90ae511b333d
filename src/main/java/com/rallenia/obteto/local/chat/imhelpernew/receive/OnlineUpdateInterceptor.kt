/*
 * Marks a message's sender as online when the message is of a kind that implies live activity, by
 * posting a single-entry status list to UserOnlineStatusService.
 */
package com.rallenia.obteto.local.chat.imhelpernew.receive

import com.md.im.logic.message.model.BaseChatModel
import com.md.imlib.model.Message
import org.json.JSONArray
import org.json.JSONObject
import service.UserOnlineStatusService

class OnlineUpdateInterceptor : IReceiveInterceptor {
    companion object {
        private fun isOnLineUserMessage(chatModel: BaseChatModel): Boolean {
            // Example: an online RC:TxtMsg in chatType 0 without notUpdateOnlineStatus passes,
            // while the same message in chatType 1 does not; mFormat 8 passes whatever the
            // messageName.
            return !(chatModel.isOffline || chatModel.chatType == 1)
                    && !chatModel.extMessage.notUpdateOnlineStatus
                    && (chatModel.mFormat == 8 || when (chatModel.messageName) {
                "RC:HQVCMsg",
                "ZL:PaperImgMsg",
                "ZL:WhatsUp",
                "ZL:FriendRecommend",
                "RC:VcMsg",
                "ZL:IMPresentTipLinkMessage",
                "ZL:ActiveAction",
                "RC:ImgMsg",
                "RC:TxtMsg",
                "RC:SightMsg" -> true

                else -> false
            })
        }



        private fun notifyOnline(userId: String) {
            // Payload shape: {"online_status_list":[{"user_id":id,"status":1,"timestamp":current
            // time in ms}]}.
            var onlineArray = JSONArray().apply {
                put(JSONObject().apply {
                    put("user_id", userId)
                    put("status", 1)
                    put("timestamp", System.currentTimeMillis())
                })
            }
            UserOnlineStatusService.postAction(JSONObject().apply {
                put("online_status_list", onlineArray)
            }, null)
        }
    }

    override fun notifyMessageReceive(chatModel: BaseChatModel, message: Message) {
        if (isOnLineUserMessage(chatModel)) {
            notifyOnline(chatModel.sid)
        }
    }
}
