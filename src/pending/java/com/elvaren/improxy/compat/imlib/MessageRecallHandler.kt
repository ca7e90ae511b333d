/*
 * Translates a recalled message into the io.rong form and notifies the recall delegate held by
 * SelfIMClientProxyImpl. It also passes the recall notice's content when that content is a
 * RecallNotificationMessage.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.improxy.compat.imlib.common.MessageTranslator
import com.elvaren.momarsd.clientlike.model.message.Message
import io.rong.imlib.model.Message as IMMessage
import io.rong.message.RecallNotificationMessage

object MessageRecallHandler:(Message, Message?) -> Unit{
    override fun invoke(message: Message, recallNotice: Message?) {
        var rongMessage:IMMessage? =null
        try {
            val messageTranslator = MessageTranslator.getTranslatorBySelfMessage(message)
            rongMessage = messageTranslator
                .translateToRongMessage(message)
            // A null result, null content or a caught exception leaves rongMessage null.
            if (rongMessage ==null||rongMessage.content == null) {
                rongMessage = null
            }
        }catch (_: Exception){

        }
        // Without a translated message, no delegate is called, even when a recall notice was
        // supplied. Translation runs before the delegate check.
        rongMessage?:return
        SelfIMClientProxyImpl.recallMessageDelegate?.let {
            // Stays null when the notice is absent, fails to translate or holds other content, and
            // the delegate then gets a null notice.
            var content:RecallNotificationMessage? = null
            recallNotice?.let { recallMessage ->
                var recallRongMessage:IMMessage? =null
                try {
                    val messageTranslator = MessageTranslator.getTranslatorBySelfMessage(recallMessage)
                    recallRongMessage = messageTranslator
                        .translateToRongMessage(recallMessage)
                    if (recallRongMessage ==null||recallRongMessage.content == null) {
                        recallRongMessage = null
                    }
                }catch (_: Exception){

                }
                recallRongMessage?.let {rongMessage->
                    val messageContent = rongMessage.content
                    messageContent?.let {messageContent1->
                        if (messageContent1 is RecallNotificationMessage){
                            content = messageContent1
                        }
                    }
                }
            }
            it.onMessageRecalled(rongMessage, content)
        }
    }
}
