/*
 * Forwards a plain send-message callback to a media callback with uploader. onError and onSuccess
 * pass their arguments through unchanged, while onAttached supplies null as the media callback's
 * second argument.
 */
package com.ralvifen.common.chat;

import com.elvaren.improxy.compat.imlib.IRongCallback;
import com.elvaren.improxy.compat.imlib.RongIMClient;

import io.rong.imlib.model.Message;

public class ChatServiceManager$14 implements IRongCallback.ISendMessageCallback {
    public final ChatServiceManager this$0;
    public final IRongCallback.ISendMediaMessageCallbackWithUploader val$sendMediaMessageCallbackWithUploader;

    public ChatServiceManager$14(ChatServiceManager chatServiceManager, IRongCallback.ISendMediaMessageCallbackWithUploader iSendMediaMessageCallbackWithUploader) {
        this$0 = chatServiceManager;
        val$sendMediaMessageCallbackWithUploader = iSendMediaMessageCallbackWithUploader;
    }

    @Override
    public void onAttached(Message message) {
        // Nothing fills the second argument on this path, so every attach reaches the wrapped
        // callback with null there.
        val$sendMediaMessageCallbackWithUploader.onAttached(message, null);
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
        val$sendMediaMessageCallbackWithUploader.onError(message, errorCode);
    }

    @Override
    public void onSuccess(Message message) {
        val$sendMediaMessageCallbackWithUploader.onSuccess(message);
    }
}
