/*
 * Single-method callback that takes a Message and returns nothing.
 */
package com.ralvifen.common.chat.listener;

import io.rong.imlib.model.Message;

public interface HandleBeforeSendListener {

    void handleBeforeSend(Message message);
}
