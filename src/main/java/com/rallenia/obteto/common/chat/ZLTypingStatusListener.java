/*
 * Callback that TypingStatusManager invokes with a conversation's non-empty typing status
 * collection; implementations may throw JSONException.
 */
package com.rallenia.obteto.common.chat;

import com.md.imlib.model.Conversation;
import com.md.imlib.typingmessage.TypingStatus;

import java.util.Collection;

import org.json.JSONException;

public interface ZLTypingStatusListener {

    void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<? extends TypingStatus> typingStatusSet) throws JSONException;
}
