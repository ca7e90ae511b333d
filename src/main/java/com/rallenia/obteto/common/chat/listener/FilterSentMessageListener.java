/*
 * Declares a hook that receives a sent message, its error code and a
 * ChatServiceManager.FilterSentListener.
 */
package com.rallenia.obteto.common.chat.listener;

import com.md.imlib.IMClient;
import com.md.imlib.model.Message;
import com.rallenia.obteto.common.chat.ChatServiceManager;

public interface FilterSentMessageListener {
    void onFilter(Message message, IMClient.ErrorCode errorCode, ChatServiceManager.FilterSentListener listener);
}
