package com.rallenia.obteto.local.chat.feature.mention;

import com.md.imlib.model.Conversation;

/**
 * 输入框中输入 @ 时回调
 */
public interface IMentionedInputListener {
    /**
     * @return true 表示已自行处理（如弹出 @ 好友面板）
     */
    boolean onMentionedInput(Conversation.ConversationType conversationType, String targetId);
}
