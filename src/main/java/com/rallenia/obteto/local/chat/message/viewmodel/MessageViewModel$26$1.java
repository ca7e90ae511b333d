/*
 * Delayed main-thread task run after feedback is posted successfully. It clears the safe-help
 * message's reasons and redraws that message.
 */
package com.rallenia.obteto.local.chat.message.viewmodel;

class MessageViewModel$26$1 implements Runnable {
    public final MessageViewModel$26 this$1;

    public MessageViewModel$26$1(MessageViewModel$26 outer) {
        this.this$1 = outer;
    }

    @Override
    public void run() {
        this.this$1.val$safeHelpMessage.setReasons(null);
        this.this$1.this$0.refreshSingleMessage(this.this$1.val$message);
    }
}
