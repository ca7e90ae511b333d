/*
 * Carries a conversation type and target id to a listener's onClearMessages callback. Both fields
 * are final, are set once in the constructor, and are stored as passed, null included.
 */
package com.ralvifen.common.chat.event;

import io.rong.imlib.model.Conversation;

public class ClearEvent {
    public final Conversation.ConversationType mConversationType;
    public final String mTargetId;

    public ClearEvent(Conversation.ConversationType conversationType, String targetId) {
        mConversationType = conversationType;
        mTargetId = targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return mConversationType;
    }
    public String getTargetId() {
        return mTargetId;
    }
}
