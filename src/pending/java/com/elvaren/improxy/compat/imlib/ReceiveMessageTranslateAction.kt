/*
 * Translates a received client message into the Rong model and sets its objectName. It then checks
 * that content, sender, conversation type and target are present. A valid message is first offered
 * to SelfIMClientProxyImpl.handlerInternalMessage. Only if that returns false is it posted to the
 * main thread for delivery to listeners. Invalid messages and translation errors are logged at
 * error level and go no further.
 */
package com.elvaren.improxy.compat.imlib

import android.util.Log
import com.elvaren.improxy.compat.imlib.common.MessageTranslator
import com.elvaren.improxy.compat.imlib.common.MessageUtils
import com.elvaren.momarsd.clientlike.client.proxy.runOnMainThread
import com.elvaren.momarsd.clientlike.utils.LogUtils
import com.elvaren.momarsd.clientlike.model.ReceivedProfile as SelfReceivedProfile
import com.elvaren.momarsd.clientlike.model.message.Message as SelfMessage

class ReceiveMessageTranslateAction(
    private val message: SelfMessage,
    private val profile: SelfReceivedProfile
): () -> Unit {

    override operator fun invoke() {
        // The translator lookup sits outside the try, so an exception from it leaves invoke
        // uncaught.
        val translator = MessageTranslator.getTranslatorBySelfMessage(message)
        try {
            val rongMessage = translator.translateToRongMessage(message)
            // A null translation is dropped without any log entry.
            if (rongMessage != null) {
                LogUtils.printLogInfoToList(Log.VERBOSE, "SelfIMClientProxyImpl", "receive message:$message")
                // objectName is set from the translated message before the validity check and
                // before any listener sees it.
                rongMessage.objectName = MessageUtils.getObjectNameFromMessage(rongMessage)
                LogUtils.d("SelfIMClientProxyImpl", "receiveMessageListener: translate rongMessage = $rongMessage")
                if (rongMessage.content != null && !rongMessage.senderUserId.isNullOrEmpty() && rongMessage.conversationType != null && !rongMessage.targetId.isNullOrEmpty()) {
                    // A true result means the message was consumed internally and listeners are
                    // not told.
                    if (!SelfIMClientProxyImpl.handlerInternalMessage(rongMessage, profile)) {
                        runOnMainThread(ReceiveMessageDispatchAction(rongMessage, profile))
                    }
                } else {
                    LogUtils.printLogInfoToList(Log.ERROR, "SelfIMClientProxyImpl", "receive message:$message is invalid")
                }
            }
        } catch (e: Throwable) {
            // Throwable is caught, so any failure in translation or dispatch setup ends here as a
            // log line.
            LogUtils.printLogInfoToList(Log.ERROR, "SelfIMClientProxyImpl", "receiveMessageListener: translate error ,error = ${e.message},message = $message")
        }
    }
}
