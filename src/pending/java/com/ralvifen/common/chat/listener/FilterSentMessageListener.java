/*
 * Single-method hook that receives a sent message together with its RongIMClient error code and a
 * ChatServiceManager.FilterSentListener.
 */
package com.ralvifen.common.chat.listener;

import com.ralvifen.common.chat.ChatServiceManager;
import com.elvaren.improxy.compat.imlib.RongIMClient;

import io.rong.imlib.model.Message;

public interface FilterSentMessageListener {
    void onFilter(
            Message message,
            RongIMClient.ErrorCode errorCode,
            ChatServiceManager.FilterSentListener listener
    );
}
