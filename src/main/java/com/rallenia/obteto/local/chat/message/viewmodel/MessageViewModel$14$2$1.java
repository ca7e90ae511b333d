/*
 * Main-thread task that redraws the one message whose echo duration MessageViewModel$14$2 has just
 * rewritten.
 */
package com.rallenia.obteto.local.chat.message.viewmodel;

class MessageViewModel$14$2$1 implements Runnable {
    public final MessageViewModel$14$2 this$2;

    public MessageViewModel$14$2$1(MessageViewModel$14$2 outer) {
        this.this$2 = outer;
    }

    @Override
    public void run() {
        this.this$2.this$1.this$0.refreshSingleMessage(this.this$2.this$1.val$message);
    }
}
