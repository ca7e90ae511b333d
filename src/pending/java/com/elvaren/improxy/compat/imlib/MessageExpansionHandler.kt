/*
 * Translates a message whose expansion changed into the io.rong form and passes it to the listener
 * held by SelfIMClientProxyImpl, together with the extra string converted by toMapOrNull. The
 * translator is chosen per message by MessageTranslator.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.improxy.compat.imlib.common.MessageTranslator
import com.elvaren.improxy.compat.imlib.common.toMapOrNull
import com.elvaren.momarsd.clientlike.model.message.Message
import io.rong.imlib.model.Message as IMMessage

object MessageExpansionHandler: (Message, String) -> Unit{
    override fun invoke(message: Message, extra: String) {
        // The listener check runs first, so no translation is done when nothing listens.
        SelfIMClientProxyImpl.messageExpansionListener ?: return
        var rongMessage:IMMessage? =null
        try {
            val messageTranslator = MessageTranslator.getTranslatorBySelfMessage(message)
             rongMessage = messageTranslator
                .translateToRongMessage(message)
            // A null message, null content or any caught exception leaves rongMessage null, and
            // the update is dropped without notice.
            if (rongMessage ==null||rongMessage.content == null) {
                rongMessage = null
            }
        }catch (_: Exception){

        }
        rongMessage ?: return
        SelfIMClientProxyImpl.messageExpansionListener?.onMessageExpansionUpdate(extra.toMapOrNull(), rongMessage)
    }

}
