/*
 * When onComplete runs, this listener sends each MessageEventListener registered on the manager a
 * new SendMediaEvent built from the fixed code 3, the captured message and the captured error
 * code.
 */
package com.ralvifen.common.chat;

import com.ralvifen.common.chat.event.MessageEventListener;
import com.ralvifen.common.chat.event.SendMediaEvent;
import com.elvaren.improxy.compat.imlib.RongIMClient;

import io.rong.imlib.model.Message;

import java.util.Iterator;

public class ChatServiceManager$13 implements ChatServiceManager.FilterSentListener {
    /**
     * The manager's listener list is read when onComplete runs, not when this object is built, so
     * listeners registered later are included.
     */
    public final ChatServiceManager this$0;
    public final RongIMClient.ErrorCode val$errorCode;
    public final Message val$message;

    public ChatServiceManager$13(ChatServiceManager chatServiceManager, Message message, RongIMClient.ErrorCode errorCode) {
        this$0 = chatServiceManager;
        val$message = message;
        val$errorCode = errorCode;
    }

    @Override
    public void onComplete() {
        Iterator<MessageEventListener> it = this$0.mMessageEventListeners.iterator();
        while (it.hasNext()) {
            it.next().onSendMediaMessage(new SendMediaEvent(3, val$message, val$errorCode));
        }
    }
}
