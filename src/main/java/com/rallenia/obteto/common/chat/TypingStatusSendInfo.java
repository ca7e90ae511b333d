/*
 * Mutable record of the last typing status sent, holding the conversation type, target id and
 * typing type. Every field is null until set. TypingStatusManager holds one instance and
 * overwrites all three fields on each non-group send.
 */
package com.rallenia.obteto.common.chat;

import com.md.imlib.model.Conversation;

public class TypingStatusSendInfo {

    private Conversation.ConversationType conversationType;
    private String targetId;
    private TypingType typingType;

    public TypingStatusSendInfo() {
    }

    public Conversation.ConversationType getConversationType() {
        return this.conversationType;
    }

    public String getTargetId() {
        return this.targetId;
    }

    public TypingType getTypingType() {
        return this.typingType;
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
