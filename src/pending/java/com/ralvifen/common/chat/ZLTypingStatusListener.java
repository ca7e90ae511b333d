package com.ralvifen.common.chat;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.typingmessage.TypingStatus;

import java.util.Collection;

/**
 * Called only with non-empty status sets.
 */
public interface ZLTypingStatusListener {
    /**
     * 会话中的输入状态发生变化。
     *
     * @param type            会话类型。
     * @param targetId        会话的目标ID。
     * @param typingStatusSet 用户的输入状态 TypingStatus 的集合。
     */
    void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<? extends TypingStatus> typingStatusSet);
}
