package com.rallenia.obteto.local.chat.config;

import com.md.imlib.model.Conversation;

import java.util.EnumSet;
import java.util.Set;

/**
 * What a chat row shows per conversation type: the sender's nickname above the bubble (group
 * chats) and the sent/read status of one's own messages (private chats).
 */
public class ChatConfig {

    public final Set<Conversation.ConversationType> showNickNameTypes = EnumSet.of(Conversation.ConversationType.GROUP);

    public final Set<Conversation.ConversationType> showReadStatusTypes = EnumSet.of(Conversation.ConversationType.PRIVATE);

    public boolean isShowNickName(Conversation.ConversationType type) {
        return type != null && showNickNameTypes.contains(type);
    }

    public boolean isShowReadStatus(Conversation.ConversationType type) {
        return type != null && showReadStatusTypes.contains(type);
    }
}
