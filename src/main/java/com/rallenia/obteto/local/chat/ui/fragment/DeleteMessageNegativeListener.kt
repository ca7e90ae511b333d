/*
 * Implements the dialog's negative-button callback so that pressing it asks ChatServiceManager to
 * delete the one message this listener was built with.
 */
package com.rallenia.obteto.local.chat.ui.fragment

import com.md.imlib.model.Message
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener

class DeleteMessageNegativeListener(private val message: Message) : OnDialogNegativeListener {
    override fun onNegativeButtonClicked(requestCode: Int) {
        // The request code is ignored; the message's conversation type, target id and a
        // single-element id array are passed, with null as the last argument.
        ChatServiceManager.getInstance().deleteMessages(
            message.conversationType, message.targetId,
            intArrayOf(message.messageId), null
        )
    }
}
