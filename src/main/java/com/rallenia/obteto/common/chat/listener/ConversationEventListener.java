/*
 * Declares callbacks for conversation-level actions, each keyed by conversation type and target
 * id. Failures come through one separate error callback.
 */
package com.rallenia.obteto.common.chat.listener;

import com.md.imlib.IMClient;
import com.md.imlib.model.Conversation;

public interface ConversationEventListener {
    /**
     * 保存草稿
     */
    void onSaveDraft(Conversation.ConversationType type, String targetId,
                     String content);

    /**
     * 清空所有的会话
     */
    void onClearConversations(Conversation.ConversationType... types);

    /**
     * 清空某个会话的所有消息
     */
    void onClearedMessage(Conversation.ConversationType type, String targetId);

    /**
     * 清除某个会话的阅读状态
     */
    void onClearedUnreadStatus(Conversation.ConversationType type, String targetId);


    /**
     * 移除某个会话, 包括会话中所有消息
     */
    void onConversationRemoved(Conversation.ConversationType type, String targetId);

    /**
     * Carries only the IM client's error code. Nothing here ties the error to the operation or
     * conversation that failed.
     */
    void onOperationFailed(IMClient.ErrorCode errorCode);
}
