/*
 * Success-only callback for a picked picture. For source type 1 it posts SendWhatsUpImageEvent,
 * and if the model's state is IReceive it zeroes happenWhatsUpTime and posts NormalState. Errors
 * produce no result.
 */
package com.rallenia.obteto.local.chat.conversation.extension

import com.md.imlib.IMClient
import com.md.imlib.model.Message
import com.rallenia.obteto.event.SelectedPicturesEvent
import com.rallenia.obteto.event.SendWhatsUpImageEvent
import org.greenrobot.eventbus.EventBus

internal class SelectedPictureWhatsUpCallback(
    private val event: SelectedPicturesEvent,
    private val model: RongExtensionViewModel
) : IMClient.ResultCallback<Message>() {
    override fun onError(errorCode: IMClient.ErrorCode) {

    }

    override fun onSuccess(message: Message) {
        if (event.sourceType == 1){
            EventBus.getDefault().post(SendWhatsUpImageEvent())
            if (model.isWhatsUpTime.value == WhatsUpState.IReceive) {
                model.happenWhatsUpTime = 0
                model.isWhatsUpTime.postValue(WhatsUpState.NormalState)
            }
        }
    }

}
