/*
 * Renders group name messages as centered notice rows in the shared group_message_item layout,
 * with the text built from the group target id. The row always shows that text. The conversation
 * summary shows it only when the message type is 1 and otherwise returns an empty string. There is
 * no styled summary and no click handling.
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
import com.rallenia.obteto.local.chat.bean.GroupNameMessage;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener;
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder;

import java.util.List;

public class GroupNameItemProvider extends BaseMessageItemProvider<GroupNameMessage> {
    /**
     * Same notice-style config as the other group providers, so only centered text is drawn.
     */
    public GroupNameItemProvider() {
        mConfig.showReadState = false;
        mConfig.centerInHorizontal = true;
        mConfig.showPortrait = false;
        mConfig.showWarning = false;
        mConfig.showProgress = false;
        mConfig.showSummaryContent = false;
        mConfig.showContentBubble = false;
    }

    @Override
    public boolean isMessageViewType(MessageContent content) {
        return content instanceof GroupNameMessage;
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder baseViewHolder, ViewHolder thisHolder, GroupNameMessage content,
                                             UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The row shows text for every message type; the type filter applies only to the summary.
        baseViewHolder.setText(R.id.tv_item_group_name, content.getShowText(uiMessage.getTargetId()));
    }

    @Override
    public CharSequence getMsgSummary(Context context, GroupNameMessage content, String msg, Conversation conversation) {
        // Example: a message of type 1 gives its show text as the summary, while a message of type
        // 2 gives "" in the summary even though its row still shows text.
        if (content.getType() == 1) {
            return content.getShowText(conversation.getTargetId());
        } else {
            // An empty string is returned rather than null for the other types.
            return "";
        }
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so the parent's layout params apply without adding the view to the
        // parent.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.group_message_item, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }

    @Override
    public Spannable getSummarySpannable(Context context, GroupNameMessage yourselfModifyGroupNickNameMessage) {
        return null;
    }

    @Override
    public boolean onItemClick(ViewHolder baseViewHolder, GroupNameMessage content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // false leaves the click unconsumed.
        return false;
    }
}
