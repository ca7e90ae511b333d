package com.rallenia.obteto.common.chat.event;

import com.md.imlib.model.Conversation;

/**
 * Immutable; identifies the conversation and the ids of the messages that were deleted.
 */
public class DeleteEvent {
    private final Conversation.ConversationType mConversationType;
    private final String mTargetId;
    private final int[] mMessageIds;

    public DeleteEvent(Conversation.ConversationType conversationType, String targetId, int[] messageIds) {
        this.mConversationType = conversationType;
        this.mTargetId = targetId;
        this.mMessageIds = messageIds;
    }

    public Conversation.ConversationType getConversationType() {
        return this.mConversationType;
    }

    public String getTargetId() {
        return this.mTargetId;
    }

    public int[] getMessageIds() {
        return this.mMessageIds;
    }
}
