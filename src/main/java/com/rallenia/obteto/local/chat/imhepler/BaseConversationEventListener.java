package com.rallenia.obteto.local.chat.imhepler;

import com.md.imlib.IMClient;
import com.md.imlib.model.Conversation;
import com.rallenia.obteto.common.chat.listener.ConversationEventListener;

/**
 * A ConversationEventListener whose callbacks do nothing, so a listener overrides only the events
 * it handles.
 */
public class BaseConversationEventListener implements ConversationEventListener {

    @Override
    public void onSaveDraft(Conversation.ConversationType type, String targetId, String content) {
    }

    @Override
    public void onClearConversations(Conversation.ConversationType... types) {
    }

    @Override
    public void onClearedMessage(Conversation.ConversationType type, String targetId) {
    }

    @Override
    public void onClearedUnreadStatus(Conversation.ConversationType type, String targetId) {
    }

    @Override
    public void onConversationRemoved(Conversation.ConversationType type, String targetId) {
    }

    @Override
    public void onOperationFailed(IMClient.ErrorCode errorCode) {
    }
}
