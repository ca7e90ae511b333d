/*
 * Delayed main-thread task that puts the server's feedback reasons on the safe-help message. It
 * sets solved status -1 and local status 1, then redraws the item with the flag set to true.
 */
package com.rallenia.obteto.local.chat.message.viewmodel;

import com.rallenia.obteto.common.net.adapter.BaseResponseEntity;

import java.util.List;

class MessageViewModel$19$2 implements Runnable {
    public final MessageViewModel$19 this$1;
    public final BaseResponseEntity val$entity;

    public MessageViewModel$19$2(MessageViewModel$19 outer, BaseResponseEntity entity) {
        this.this$1 = outer;
        this.val$entity = entity;
    }

    @Override
    public void run() {
        // The response result goes in as a raw List, with no element-type check.
        this.this$1.val$safeHelpMessage.setReasons((List) this.val$entity.result);
        this.this$1.val$safeHelpMessage.setSolvedStatus(-1);
        this.this$1.val$safeHelpMessage.setLocalStatus(1);
        this.this$1.this$0.refreshSingleMessageItem(this.this$1.val$message, true);
    }
}
