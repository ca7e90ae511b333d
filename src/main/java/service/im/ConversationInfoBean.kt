/*
 * Mutable holder pairing a conversation id with its IM conversation type.
 */
package service.im

import com.md.imlib.model.Conversation

class ConversationInfoBean(var conversationId: String, var type: Conversation.ConversationType)
