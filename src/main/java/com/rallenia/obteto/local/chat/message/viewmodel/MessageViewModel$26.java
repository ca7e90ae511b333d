/*
 * Handles a feedback submission about a safe-help message; success and failure end the same way.
 * Both show the same thanks toast. Both then clear the reasons and redraw the message one second
 * later on the main thread. The response body is never read.
 */
package com.rallenia.obteto.local.chat.message.viewmodel;

import com.rallenia.obteto.common.net.adapter.BaseObserver;
import com.rallenia.obteto.common.net.adapter.BaseResponseEntity;
import com.rallenia.obteto.common.thread.ThreadUtils;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.entity.SafeHelpMessage;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.news.util.ToastUtils;

import org.json.JSONObject;

class MessageViewModel$26 extends BaseObserver<JSONObject> {
    public final UiMessage val$message;
    public final SafeHelpMessage val$safeHelpMessage;
    public final MessageViewModel this$0;

    public MessageViewModel$26(MessageViewModel viewModel, SafeHelpMessage safeHelpMessage, UiMessage uiMessage) {
        super();
        this.this$0 = viewModel;
        this.val$safeHelpMessage = safeHelpMessage;
        this.val$message = uiMessage;
    }

    @Override
    public void onFailure(int code, String responseCode, String msg) {
        super.onFailure(code, responseCode, msg);
        // The user sees the same thanks on failure, so the screen does not tell the two outcomes
        // apart.
        ToastUtils.show(R.string.backend_message_push_thanks_for_suggestion);
        ThreadUtils.postOnUiThreadDelayed(new MessageViewModel$26$2(this), 1000L);
    }


    @Override
    public void onSuccess(BaseResponseEntity entity) {
        super.onSuccess(entity);
        ToastUtils.show(R.string.backend_message_push_thanks_for_suggestion);
        // The one-second delay leaves the current reasons on screen briefly before they are
        // cleared.
        ThreadUtils.postOnUiThreadDelayed(new MessageViewModel$26$1(this), 1000L);
    }
}
