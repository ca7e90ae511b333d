/*
 * Handles the reply to a feedback request about a safe-help message, with the action code choosing
 * the path. On success every action stores local status 1 in the background. Action -17 then sets
 * local status 1 and redraws without a toast. Any other action thanks the user, marks the message
 * solved and redraws it. One second later MessageViewModel$19$2 shows the returned reasons.
 */
package com.rallenia.obteto.local.chat.message.viewmodel;

import com.rallenia.obteto.common.net.adapter.BaseObserver;
import com.rallenia.obteto.common.net.adapter.BaseResponseEntity;
import com.rallenia.obteto.common.thread.ThreadUtils;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.bean.FeedBackReason;
import com.rallenia.obteto.local.chat.entity.SafeHelpMessage;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.news.util.ToastUtils;

import java.util.List;

class MessageViewModel$19 extends BaseObserver<List<FeedBackReason>> {
    public final int val$action;
    public final UiMessage val$message;
    public final SafeHelpMessage val$safeHelpMessage;
    public final MessageViewModel this$0;

    public MessageViewModel$19(MessageViewModel viewModel, int action, UiMessage uiMessage, SafeHelpMessage safeHelpMessage) {
        super();
        this.this$0 = viewModel;
        this.val$action = action;
        this.val$message = uiMessage;
        this.val$safeHelpMessage = safeHelpMessage;
    }

    @Override
    public void onFailure(int code, String responseCode, String msg) {
        // A failure only reaches the base observer; the message state and its view stay as they
        // were.
        super.onFailure(code, responseCode, msg);
    }


    @Override
    public void onSuccess(BaseResponseEntity entity) {
        super.onSuccess(entity);
        if (this.val$action != -17) {
            ToastUtils.show(R.string.backend_message_push_thanks_for_suggestion);
        }
        ThreadUtils.exec(new MessageViewModel$19$1(this));

        if (this.val$action == -17) {
            this.val$safeHelpMessage.setLocalStatus(1);
            this.this$0.refreshSingleMessageItem(this.val$message, false);
        } else {
            // Example: action -18 gives solved status 1, and any other action besides -17 gives 2.
            this.val$safeHelpMessage.setSolvedStatus(this.val$action == -18 ? 1 : 2);
            this.this$0.refreshSingleMessage(this.val$message);
            // The reasons appear and the solved status becomes -1 one second after the solved
            // state is drawn.
            ThreadUtils.postOnUiThreadDelayed(new MessageViewModel$19$2(this, entity), 1000L);
        }
    }
}
