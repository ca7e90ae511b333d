/*
 * Task that calls the view model's playNextVoice with the stored message. This lets the move to
 * the following voice be scheduled instead of run inline.
 */
package com.rallenia.obteto.local.chat.message.viewmodel;

import com.rallenia.obteto.local.chat.entity.UiMessage;

class MessageViewModel$17 implements Runnable {
    public final MessageViewModel this$0;
    public final UiMessage val$message;

    public MessageViewModel$17(MessageViewModel viewModel, UiMessage uiMessage) {
        this.this$0 = viewModel;
        this.val$message = uiMessage;
    }

    @Override
    public void run() {
        this.this$0.playNextVoice(this.val$message);
    }
}
