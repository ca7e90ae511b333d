/*
 * Supplies fallback rendering for message content. isMessageViewType accepts any content, and the
 * bound row, the plain summary and the spannable summary all show the same not-supported string
 * resource instead of the content itself. The row is inflated from the group information
 * notification layout, and only its rc_msg text is set.
 */
package com.rallenia.obteto.local.chat.message.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.md.imlib.model.Conversation;
import com.md.imlib.model.MessageContent;
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener;
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder;
import com.rallenia.obteto.news.util.ToastUtils;

import java.util.List;

/**
 * 默认消息，兼容未知消息的展示
 */
public class DefaultMessageItemProvider extends BaseMessageItemProvider<MessageContent> {
    /**
     * Turns on the bubble around the content; the other display flags keep the base provider's
     * values.
     */
    public DefaultMessageItemProvider() {
        mConfig.showBubble = true;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_group_information_notification_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, MessageContent content, UiMessage uiMessage, int position, List list, IViewProviderListener listener) {
        // The content and UI message are ignored; the text is read through the holder's context,
        // so it follows that context's resources and locale.
        holder.setText(R.id.rc_msg, holder.getContext().getString(R.string.message_chat_chat_notsupported));
    }

    @Override
    public CharSequence getMsgSummary(Context context, MessageContent content, String targetId, Conversation conversation) {
        // Resolved from the passed context, so this summary can be produced without any view
        // holder.
        return context.getString(R.string.message_chat_chat_notsupported);
    }

    @Override
    public Spannable getSummarySpannable(Context context, MessageContent messageContent) {
        return new BoundsSafeSpannableStringBuilder(context.getResources().getString(R.string.message_chat_chat_notsupported));
    }

    @Override
    public boolean onItemClick(ViewHolder holder, MessageContent data, UiMessage uiMessage, int position, List list, IViewProviderListener listener) {
        if (TextUtils.equals("qa", "prod")) {
            ToastUtils.show(uiMessage.getObjectName());
        }
        // Returns false in every case, so the click is reported as not handled.
        return false;
    }

    @Override
    public boolean isMessageViewType(MessageContent content) {
        // Returning true for any argument makes this provider accept whatever content it is asked
        // about.
        return true;
    }
}
