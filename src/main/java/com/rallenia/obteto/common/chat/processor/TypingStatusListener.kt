/*
 * Receives the typing statuses of one conversation, given by type and target ID, as a collection;
 * the method is declared to throw JSONException, so Java callers must handle it.
 */
package com.rallenia.obteto.common.chat.processor

import com.md.imlib.model.Conversation
import com.md.imlib.typingmessage.TypingStatus
import org.json.JSONException

interface TypingStatusListener {
    @Throws(JSONException::class)
    fun onTypingStatusChanged(
        conversationType: Conversation.ConversationType,
        targetId: String,
        typingStatusSet: Collection<TypingStatus>
    )
}
