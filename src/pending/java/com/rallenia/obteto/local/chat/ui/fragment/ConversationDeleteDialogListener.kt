/*
 * Handles the negative button of a conversation dialog by either updating a message's local echo
 * state or deleting the message. The two flags are shared Ref.BooleanRef holders, so the caller
 * sees any change to updateLocalStatus made here. For an echo message whose state is still 0, the
 * handler moves the state forward. It then persists that state and refreshes the message's row
 * instead of deleting anything.
 */
package com.rallenia.obteto.local.chat.ui.fragment

import com.md.imlib.model.Message
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.local.chat.entity.EchoMessage
import com.rallenia.obteto.local.chat.imhelpernew.IMManagerNew
import com.rallenia.obteto.local.chat.imhelpernew.getEchoMessage
import kotlin.jvm.internal.Ref

class ConversationDeleteDialogListener(
    private val isEcho: Boolean,
    private val fragment: ConversationFragment,
    private val message: Message,
    private val isDeleteCard: Ref.BooleanRef,
    private val updateLocalStatus: Ref.BooleanRef,
) : OnDialogNegativeListener {
    override fun onNegativeButtonClicked(requestCode: Int) {
        if (isEcho) {
            val echoMessage = fragment.getEchoMessage(message)
            // The state changes only when it is 0: it becomes 2 if isDeleteCard is set and 1
            // otherwise. A message whose state is already 1 or 2 keeps it, and the flag keeps the
            // caller's value.
            if (isDeleteCard.element && echoMessage != null && 0 == echoMessage.echoUIState) {
                echoMessage.echoUIState = 2
                updateLocalStatus.element = true
            } else if (echoMessage != null && 0 == echoMessage.echoUIState) {
                echoMessage.echoUIState = 1
                updateLocalStatus.element = true
            }
        }

        // A flag already set by the caller also takes this path, even when isEcho is false. The
        // saved state is read again from the message itself.
        if (updateLocalStatus.element) {
            IMManagerNew.instance.updateLocalStatus(
                message.targetId,
                message.conversationType, message.uId,
                (message.getEchoMessage() as EchoMessage).echoUIState,
                null
            )
            fragment.mMessageViewModel?.refreshSingleMessage(fragment.mMessageViewModel?.toUiMessage(message))
        } else {
            val deleteMessageIds = ArrayList<Int>()
            deleteMessageIds.add(message.messageId)

            val opId =
                message.bindingId

            // A negative bindingId deletes only the message. With bindingId 5, the ids [messageId,
            // 5] are deleted together.
            if (opId >= 0) {
                deleteMessageIds.add(opId)
            }

            ChatServiceManager.instance.deleteMessages(
                message.conversationType,
                message.targetId,
                deleteMessageIds.toIntArray(),
                null
            )
        }
    }
}
