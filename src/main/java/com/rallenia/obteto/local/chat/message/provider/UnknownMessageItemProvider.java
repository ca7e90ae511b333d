/*
 * Gives a fixed display for messages of the UnknownMessage type. The list item, the summary and
 * the spannable summary all show the same not-supported string resource, whatever the message
 * holds. The item borrows the group-information notification layout, fills only its rc_msg text
 * and is centered horizontally, and taps on it are not handled.
 */
package com.rallenia.obteto.local.chat.message.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.md.imlib.model.Conversation;
import com.md.imlib.model.MessageContent;
import com.md.imlib.model.UnknownMessage;
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener;
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder;

import java.util.List;

public class UnknownMessageItemProvider extends BaseMessageItemProvider<UnknownMessage> {

    public UnknownMessageItemProvider() {
        // Only horizontal centering is changed; all other config keeps the base defaults.
        this.mConfig.centerInHorizontal = true;
    }

    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof UnknownMessage;
    }

    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, UnknownMessage content,
                                             UiMessage message, int position, List payloads, IViewProviderListener listener) {
        // The content is never read, so every unknown message looks the same.
        holder.setText(R.id.rc_msg, holder.getContext().getString(R.string.message_chat_chat_notsupported));
    }

    public CharSequence getMsgSummary(Context context, UnknownMessage data, String targetIds, Conversation conversation) {
        // Takes the string from the Context passed in, because no holder is available here.
        return context.getResources().getString(R.string.message_chat_chat_notsupported);
    }

    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_group_information_notification_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    public Spannable getSummarySpannable(Context context, UnknownMessage data) {
        // Wraps the same string so the spannable summary matches the plain one.
        return new BoundsSafeSpannableStringBuilder(context.getResources().getString(R.string.message_chat_chat_notsupported));
    }

    public boolean onItemClick(ViewHolder holder, UnknownMessage messageContent, UiMessage message, int position,
                               List payloads, IViewProviderListener listener) {
        return false;
    }
}
