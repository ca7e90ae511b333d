package com.md.message;

import android.content.Context;

import com.md.imlib.model.Message;
import com.md.imlib.model.MessageContent;

/**
 * Per content type hook around storing and loading messages (see MessageTag.messageHandler); the
 * default handler leaves the message as it is.
 */
public class MessageHandler<T extends MessageContent> {
    private final Context context;

    public MessageHandler(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void decodeMessage(Message message, T content) {
    }

    public void encodeMessage(Message message) {
    }
}
