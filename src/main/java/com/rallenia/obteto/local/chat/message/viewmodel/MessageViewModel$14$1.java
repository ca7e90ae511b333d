/*
 * Background task that asks the view model to fetch a new voice URL. It passes the voice message's
 * current media URL as a string, plus the owning message.
 */
package com.rallenia.obteto.local.chat.message.viewmodel;

class MessageViewModel$14$1 implements Runnable {
    public final MessageViewModel$14 this$1;

    public MessageViewModel$14$1(MessageViewModel$14 outer) {
        this.this$1 = outer;
    }

    @Override
    public void run() {
        this.this$1.this$0.getNewVoiceUrlData(this.this$1.val$voiceMessage.getMediaUrl().toString(), this.this$1.val$message);
    }
}
