/*
 * Declares a one-method hook that is handed a Message before sending.
 */
package com.rallenia.obteto.common.chat.listener;

import com.md.imlib.model.Message;

public interface HandleBeforeSendListener {
    void handleBeforeSend(Message message);
}
