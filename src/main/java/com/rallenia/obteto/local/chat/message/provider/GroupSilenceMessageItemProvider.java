/*
 * Shows group silence messages as centered plain tip lines in the chat list and supplies their
 * summary text. isMessageViewType claims GroupSilenceMessage content for this provider. The view
 * holder is inflated from the recommend-tip text layout. Binding, the summary spannable and the
 * list summary all reuse the message's show text, so the three stay identical.
 */
package com.rallenia.obteto.local.chat.message.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.md.imlib.model.Conversation;
import com.md.imlib.model.MessageContent;
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.bean.GroupSilenceMessage;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener;
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder;

import java.util.List;

public class GroupSilenceMessageItemProvider extends BaseMessageItemProvider<GroupSilenceMessage> {

    public GroupSilenceMessageItemProvider() {
        super();
        // Tip rows have no sender, so portrait, nickname, time, read and send status and the
        // bubble are all switched off, and the row is centered.
        mConfig.showPortrait = false;
        mConfig.centered = true;
        mConfig.showNickname = false;
        mConfig.showTime = false;
        mConfig.showReadStatus = false;
        mConfig.showBubble = false;
        mConfig.showSendStatus = false;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // instanceof is false for null, so null content is never claimed by this provider.
        if (messageContent instanceof GroupSilenceMessage) {
            return true;
        }
        return false;
    }

    @Override
    public void bindMessageContentViewHolder(
            ViewHolder holder,
            ViewHolder parentHolder,
            GroupSilenceMessage content,
            UiMessage uiMessage,
            int position,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> listener) {
        holder.setText(R.id.rc_content_text, content.getShowText());
    }

    @Override
    public boolean onItemClick(
            ViewHolder holder, GroupSilenceMessage data, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Returns false, so this provider takes no action on a tap.
        return false;
    }
    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // The inflated layout must contain rc_content_text, because the bind step writes the show
        // text into that view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tip_recommend_text_message_item, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }
    @Override
    public Spannable getSummarySpannable(Context context, GroupSilenceMessage content) {
        // Wraps the same show text in a spannable builder for the conversation list.
        return new BoundsSafeSpannableStringBuilder(content.getShowText());
    }
    @Override
    public CharSequence getMsgSummary(Context context, GroupSilenceMessage data, String tagert, Conversation conversation) {
        return data.getShowText();
    }


}
