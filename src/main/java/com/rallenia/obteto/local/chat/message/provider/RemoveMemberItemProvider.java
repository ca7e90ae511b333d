/*
 * Renders group member removal notices as a text row in group_message_item and builds their
 * conversation summaries. The message computes the row text from the current user id. The summary
 * is non-empty only when the message contains that id. It then uses either the same computed text
 * or a string resource looked up by the message's key.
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
import com.rallenia.obteto.common.utils.StringResKt;
import com.rallenia.obteto.local.MainApp;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.bean.RemoveMemberMessage;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener;
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder;

import java.util.List;

import utils.UserInfoServiceManager;

public class RemoveMemberItemProvider extends BaseMessageItemProvider<RemoveMemberMessage> {

    public RemoveMemberItemProvider() {
        // All display flags are set once in the shared mConfig and hold for every removal row.
        mConfig.showIncomeFrog = false;
        mConfig.showLargeItemHeight = true;
        mConfig.showBackground = false;
        mConfig.showSmallHeadPortraitOff = false;
        mConfig.onlyShowMyLeft = false;
        mConfig.onlyShowMyRight = false;
        mConfig.hideLeftAndRightIcon = false;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof RemoveMemberMessage;
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder parentViewHolder, RemoveMemberMessage messageContent, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // The current user id from UserInfoServiceManager is passed to getShowText, and the result
        // fills tv_item_group_name.
        viewHolder.setText(R.id.tv_item_group_name, messageContent.getShowText(UserInfoServiceManager.INSTANCE.getUserId()));
    }

    @Override
    public boolean onItemClick(ViewHolder viewHolder, RemoveMemberMessage messageContent, UiMessage message, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        return false;
    }

    @Override
    public CharSequence getMsgSummary(Context context, RemoveMemberMessage messageContent, String conversationTitle, Conversation conversation) {
        String showText = "";
        // When the message does not contain the current user's id, the summary stays the empty
        // string.
        if (messageContent.containsId(UserInfoServiceManager.INSTANCE.getUserId())) {
            // An empty key falls back to the computed text; otherwise the key is resolved through
            // StringResKt with the application instance.
            if (TextUtils.isEmpty(messageContent.getKey())) {
                showText = messageContent.getShowText(UserInfoServiceManager.INSTANCE.getUserId());
            } else {
                showText = StringResKt.getString(MainApp.Companion.getInstance(), messageContent.getKey());
            }
        }
        return showText;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.group_message_item, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }

    @Override
    public Spannable getSummarySpannable(Context context, RemoveMemberMessage conversation) {
        // Returns null, so callers receive no spannable summary for this type.
        return null;
    }
}
