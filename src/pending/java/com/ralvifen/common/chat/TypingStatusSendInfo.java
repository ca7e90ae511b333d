/*
 * Holds the last typing status sent. TypingStatusManager overwrites the conversation type, target
 * id and typing type on each sendTypingStatus call, and getLastSendStatusInfo returns this same
 * object. All three fields are null until the first send.
 */
package com.ralvifen.common.chat;

import io.rong.imlib.model.Conversation;

public class TypingStatusSendInfo {
    public Conversation.ConversationType conversationType;
    public String targetId;
    public TypingType typingType;

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public TypingType getTypingType() {
        return typingType;
    }

    public void setConversationType(Conversation.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTypingType(TypingType typingType) {
        this.typingType = typingType;
    }
}
