/*
 * Shows a FailMessage as a notice row in the poke-message layout and supplies its plain and styled
 * summaries. Binding writes the message text into item_tv_poke_message and centres it when the
 * status is -1. getMsgSummary returns the raw text, while getSummarySpannable first unwraps a JSON
 * msg field when one is present.
 */
package com.rallenia.obteto.local.chat.message.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.md.imlib.model.Conversation;
import com.md.imlib.model.MessageContent;
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder;
import com.rallenia.obteto.local.chat.entity.FailMessage;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener;
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder;

import java.util.List;

/**
 * 消息未发送成功
 */
public class FailMessageItemProvider extends BaseNotificationMessageItemProvider<FailMessage> {

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, FailMessage content, UiMessage data, int position, List list, IViewProviderListener listener) {
        // 17 is Gravity.CENTER, centring on both axes; other statuses leave the gravity as it is.
        if (content.getStatus() == -1) {
            ((TextView)holder.getView(com.rallenia.obteto.local.chat.R.id.item_tv_poke_message)).setGravity(17);
        }

        holder.setText(com.rallenia.obteto.local.chat.R.id.item_tv_poke_message, content.getMsg());
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof FailMessage;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // The holder is built from the inflated view's context, which comes from the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(com.rallenia.obteto.local.chat.R.layout.message_item_poke_message, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    public CharSequence getMsgSummary(Context context, FailMessage content, String s, Conversation conversation) {
        // Null or empty text gives an empty summary. The raw text is returned even when it holds
        // JSON, unlike getSummarySpannable.
        return TextUtils.isEmpty(content.getMsg()) ? "" : content.getMsg();
    }

    @Override
    public Spannable getSummarySpannable(Context context, FailMessage failMessage) {
        // The message may be a JSON object holding a "msg" field; otherwise it is shown as plain
        // text, and a null message becomes an empty summary.
        String failHint = TextUtils.isEmpty(failMessage.getMsg()) ? "" : failMessage.getMsg();
        try {
            final JSONObject json = JSON.parseObject(failHint);
            // Example: {"msg":"Send failed"} yields Send failed, while {"code":1} has no msg key
            // and keeps the whole JSON text.
            if (json != null && json.containsKey("msg")) {
                failHint = json.getString("msg");
            }
        } catch (Exception e) {
            // Not a JSON object: the text is used as is.
        }
        return new BoundsSafeSpannableStringBuilder(failHint);
    }
}
