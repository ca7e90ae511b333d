/*
 * Background task that stores local status 1 for the stored message, keyed by target id,
 * conversation type and unique id, with null as the last argument.
 */
package com.rallenia.obteto.local.chat.message.viewmodel;

import com.rallenia.obteto.local.chat.imhelpernew.IMManagerNew;

class MessageViewModel$19$1 implements Runnable {
    public final MessageViewModel$19 this$1;

    public MessageViewModel$19$1(MessageViewModel$19 outer) {
        this.this$1 = outer;
    }

    @Override
    public void run() {
        IMManagerNew.Companion.getInstance().updateLocalStatus(this.this$1.val$message.getTargetId(), this.this$1.val$message.getConversationType(), this.this$1.val$message.getUId(), 1, null);
    }
}
