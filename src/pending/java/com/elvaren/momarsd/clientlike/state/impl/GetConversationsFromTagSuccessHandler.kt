/*
 * Converts each raw conversation returned for a tag query into a Conversation, keeping their
 * order, and delivers the list to the caller.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.model.Conversation
import com.elvaren.momarsd.clientlike.model.toConversation
import com.elvaren.momarsd.momars_local_message.MomarsLocal

class GetConversationsFromTagSuccessHandler(private val onSuccess: (List<Conversation>) -> Unit) : (List<MomarsLocal.LpcConversation>) -> Unit {
    override fun invoke(messages: List<MomarsLocal.LpcConversation>) {
        // No report is made here, unlike the paged list handler; an empty input yields an empty
        // list.
        val conversations = messages.map { it.toConversation() }
        onSuccess.invoke(conversations)
    }
}
