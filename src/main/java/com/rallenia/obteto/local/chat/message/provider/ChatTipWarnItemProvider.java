/*
 * Renders chat tip-warning messages (ChatTipWarnMsg) as a single line of text in the
 * group_message_item layout, and gives them a fixed warning string as the conversation summary.
 * isMessageViewType selects ChatTipWarnMsg content, onCreateMessageContentViewHolder inflates the
 * row, and bindMessageContentViewHolder writes the message's show text into it.
 */
package com.rallenia.obteto.local.chat.message.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.md.imlib.model.Conversation;
import com.md.imlib.model.MessageContent;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.bean.ChatTipWarnMsg;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener;
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder;
import com.rallenia.obteto.news.util.Util;

import java.util.List;

public class ChatTipWarnItemProvider extends BaseMessageItemProvider<ChatTipWarnMsg> {
    /**
     * Sets the item chrome: of the flags set here, only the portrait stays visible, while the
     * sender name, time, send status, read receipt, pending indicator and expand control are
     * hidden.
     */
    public ChatTipWarnItemProvider() {
        mConfig.showSenderName = false;
        mConfig.showPortrait = true;
        mConfig.showTime = false;
        mConfig.showSendStatus = false;
        mConfig.showReadReceipt = false;
        mConfig.showPending = false;
        mConfig.showExpand = false;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof ChatTipWarnMsg;
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, ChatTipWarnMsg content,
            UiMessage uiMessage, int position, List list, IViewProviderListener listener) {
        // Only the one text view is filled, using the id named tv_item_group_name from the shared
        // layout; the message's show text is displayed as it is.
        holder.setText(R.id.tv_item_group_name, content.getShowText());
    }

    @Override
    public CharSequence getMsgSummary(Context context, ChatTipWarnMsg chatTipWarnMsg, String targetId, Conversation conversation) {
        // Ignores the message, target and conversation, and always returns the same localized
        // warning string.
        return Util.getString(R.string.backend_secruity_chat_tips_warning);
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_message_item, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public Spannable getSummarySpannable(Context context, ChatTipWarnMsg messageContent) {
        // No spannable summary is built for this type, so callers receive null.
        return null;
    }

    @Override
    public boolean onItemClick(ViewHolder holder, ChatTipWarnMsg data, UiMessage uiMessage, int position, List list, IViewProviderListener listener) {
        // Returning false reports that the click was not handled.
        return false;
    }

}
