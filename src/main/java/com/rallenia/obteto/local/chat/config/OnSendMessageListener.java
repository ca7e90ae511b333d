/*
 * Callback pair for sending: onSend returns a Message, and onSent receives the result code.
 */
package com.rallenia.obteto.local.chat.config;

import com.md.imlib.IMClient;
import com.md.imlib.model.Message;

public interface OnSendMessageListener {
    /**
     * 消息将被发送
     */
    Message onSend(Message message);

    /**
     * 信息已发送
     */
    boolean onSent(Message message, IMClient.ErrorCode code);
}
