/*
 * Immutable event passed to onClearMessages that identifies one conversation by its type and
 * target id, both fixed at construction.
 */
package com.rallenia.obteto.common.chat.event;

import com.md.imlib.model.Conversation;

public class ClearEvent {
    private final Conversation.ConversationType mConversationType;
    private final String mTargetId;

    public ClearEvent(Conversation.ConversationType conversationType, String targetId) {
        this.mConversationType = conversationType;
        this.mTargetId = targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return this.mConversationType;
    }

    public String getTargetId() {
        return this.mTargetId;
    }
}
