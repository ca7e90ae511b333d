/*
 * Hooks that let an implementer claim a message when it is received, before it is sent, when it is
 * an image, or after it is sent. Only the pre-send hook is abstract, and each default returns
 * false, meaning the message is not intercepted.
 */
package com.rallenia.obteto.common.chat;

import com.md.imlib.model.Message;

public interface MessageInterceptor {

    default boolean interceptReceivedMessage(Message message, int messageCount, boolean firstFlag, boolean secondFlag) {
        return false;
    }

    /**
     * 实现此方法来拦截发送的消息
     *
     * @param messageInterceptorObjWrapper 已经确定好的消息对象
     * @return true 表示拦截了此消息
     */
    boolean interceptOnSendMessage(MessageInterceptorObjWrapper messageInterceptorObjWrapper);

    default boolean interceptImageMessage(MessageInterceptorObjWrapper clientObj) {
        return false;
    }

    default boolean interceptOnSentMessage(Message message) {
        return false;
    }
}
