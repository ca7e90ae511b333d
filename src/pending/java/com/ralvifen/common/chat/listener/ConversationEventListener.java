/*
 * Callback contract for conversation-level operations keyed by conversation type and target id:
 * saving drafts, clearing messages or unread status, removal, and bulk clearing by type. Failures
 * arrive separately through onOperationFailed, which carries only an ErrorCode.
 */
package com.ralvifen.common.chat.listener;

import com.elvaren.improxy.compat.imlib.RongIMClient;

import io.rong.imlib.model.Conversation;

public interface ConversationEventListener {

    void onSaveDraft(Conversation.ConversationType type, String targetId, String draft);

    void onOperationFailed(RongIMClient.ErrorCode code);

    void onClearedMessage(Conversation.ConversationType type, String targetId);

    void onClearedUnreadStatus(Conversation.ConversationType type, String targetId);

    void onClearConversations(Conversation.ConversationType... types);

    void onConversationRemoved(Conversation.ConversationType type, String targetId);

}
