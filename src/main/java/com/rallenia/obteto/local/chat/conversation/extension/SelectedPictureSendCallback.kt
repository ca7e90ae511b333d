/*
 * Callback for sending a picked picture. On success, if the picture came from source type 1, it
 * posts SendWhatsUpImageEvent. If the model's whats-up state is IReceive at that point, it also
 * clears happenWhatsUpTime and moves the state back to NormalState. When the model is flagged as
 * opened from the state detail fragment, it reports errors, or success together with pic, to
 * stateDetailOnResultImpl.
 */
package com.rallenia.obteto.local.chat.conversation.extension

import com.md.imlib.IMClient
import com.md.imlib.model.Message
import com.rallenia.obteto.event.SelectedPicturesEvent
import com.rallenia.obteto.event.SendWhatsUpImageEvent
import org.greenrobot.eventbus.EventBus

internal class SelectedPictureSendCallback(
    private val event: SelectedPicturesEvent,
    private val model: RongExtensionViewModel,
    private val pic: String
) : IMClient.ResultCallback<Message>() {
    override fun onError(errorCode: IMClient.ErrorCode) {
        if (model.isFromStateDetailFragment) {
            model.stateDetailOnResultImpl?.onError(errorCode.message)
        }
    }

    override fun onSuccess(message: Message) {
        if (event.sourceType == 1){
            EventBus.getDefault().post(SendWhatsUpImageEvent())
            // The state is read synchronously but postValue applies later, so a second read
            // straight after may still see IReceive.
            if (model.isWhatsUpTime.value == WhatsUpState.IReceive) {
                model.happenWhatsUpTime = 0
                model.isWhatsUpTime.postValue(WhatsUpState.NormalState)
            }
        }
        if (model.isFromStateDetailFragment){
            model.stateDetailOnResultImpl?.onSendFinish(true, pic)
        }
    }

}
