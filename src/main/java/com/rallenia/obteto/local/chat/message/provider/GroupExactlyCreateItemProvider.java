/*
 * Renders group-creation messages as centered notice rows in the shared group_message_item layout.
 * Both the row and the conversation summary build their text from the current user id, taken from
 * UserInfoServiceManager, and the conversation target id. The text can therefore vary with who is
 * logged in when it is built. There is no styled summary and no click handling.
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
import com.rallenia.obteto.local.chat.bean.GroupExactlyCreateMessage;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener;
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder;

import java.util.List;

import utils.UserInfoServiceManager;

public class GroupExactlyCreateItemProvider extends BaseMessageItemProvider<GroupExactlyCreateMessage> {

    /**
     * The same config flags as the other group notice providers strip portrait, bubble, read
     * state, progress and warning, so the row shows only centered text.
     */
    public GroupExactlyCreateItemProvider() {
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
        return content instanceof GroupExactlyCreateMessage;
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder baseViewHolder, ViewHolder thisHolder,
                                             GroupExactlyCreateMessage content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The target id comes from the UI message here, while the summary uses the Conversation's
        // target id, so both build from the same pair of inputs when they refer to the same chat.
        baseViewHolder.setText(R.id.tv_item_group_name, content.getShowText(UserInfoServiceManager.INSTANCE.getUserId(), uiMessage.getTargetId()));
    }

    @Override
    public CharSequence getMsgSummary(Context context, GroupExactlyCreateMessage content, String msg, Conversation conversation) {
        // The current user id is read at call time, so a summary rebuilt after a change of account
        // uses the new id.
        return content.getShowText(UserInfoServiceManager.INSTANCE.getUserId(),conversation.getTargetId());
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so the parent's layout params apply without adding the view to the
        // parent.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.group_message_item, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }

    @Override
    public Spannable getSummarySpannable(Context context, GroupExactlyCreateMessage yourselfModifyGroupNickNameMessage) {
        // No styled summary is built for this type.
        return null;
    }

    @Override
    public boolean onItemClick(ViewHolder baseViewHolder, GroupExactlyCreateMessage content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // false leaves the click unconsumed.
        return false;
    }
}
