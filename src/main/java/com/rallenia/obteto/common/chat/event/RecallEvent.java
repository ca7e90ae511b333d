/*
 * Describes the recall of one message. The conversation type, target id, message id and recall
 * notification are fixed at construction, while the earlier message and the result code can be set
 * afterwards.
 */
package com.rallenia.obteto.common.chat.event;

import com.md.imlib.model.Conversation;
import com.md.imlib.model.Message;
import com.md.message.RecallNotificationMessage;

public class RecallEvent {

    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String messageId;
    private final RecallNotificationMessage message;
    /**
     * Not set by the constructor, so it stays null until setOldMessage is called, and readers must
     * handle null.
     */
    private Message oldMessage;
    /**
     * Starts as the constructor's value, and a handler may replace it through setRecallResult, so
     * the value read depends on which handlers ran before.
     */
    private int recallResult;

    public RecallEvent(Conversation.ConversationType conversationType, String targetId, String messageId, RecallNotificationMessage message, int recallResult) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.messageId = messageId;
        this.message = message;
        this.recallResult = recallResult;
    }

    public Conversation.ConversationType getConversationType() {
        return this.conversationType;
    }

    public String getMessageId() {
        return this.messageId;
    }

    public Message getOldMessage() {
        return this.oldMessage;
    }

    public RecallNotificationMessage getRecallNotificationMessage() {
        return this.message;
    }

    public int getRecallResult() {
        return this.recallResult;
    }

    public String getTargetId() {
        return this.targetId;
    }

    public void setOldMessage(Message oldMessage) {
        this.oldMessage = oldMessage;
    }

    public void setRecallResult(int recallResult) {
        this.recallResult = recallResult;
    }
}
