/*
 * Defines boolean hooks for the send, sent, received and image stages of a message. Implementers
 * must supply interceptOnSendMessage, while the other three return false unless overridden.
 */
package com.ralvifen.common.chat;

import io.rong.imlib.model.Message;

public interface MessageInterceptor {

    boolean interceptOnSendMessage(MessageInterceptorObjWrapper message);
    default boolean interceptOnSentMessage(Message message) {
        return false;
    }
    default boolean interceptReceivedMessage(Message message, int nLeft, boolean hasPackage, boolean offline) {
        return false;
    }
    default boolean interceptImageMessage(MessageInterceptorObjWrapper message) {
        return false;
    }

}
