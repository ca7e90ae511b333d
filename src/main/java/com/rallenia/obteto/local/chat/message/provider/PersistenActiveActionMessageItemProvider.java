/*
 * Renders PersistenActiveActionMessage content as a centered row. Matching is by instanceof, the
 * row shows the message's action description, and taps are not handled. Conversation-list and push
 * summaries use the asset id, while getSummarySpannable wraps the action description instead.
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
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener;
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder;
import com.rallenia.obteto.local.unity.bean.PersistenActiveActionMessage;

import java.util.List;

public class PersistenActiveActionMessageItemProvider extends BaseMessageItemProvider<PersistenActiveActionMessage> {

    public PersistenActiveActionMessageItemProvider() {
        // Sets the inherited config flag once at construction; every row this provider renders
        // shares the same mConfig.
        mConfig.showInCenter = true;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // instanceof is false for null, so null content never selects this provider.
        return messageContent instanceof PersistenActiveActionMessage;
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder parentViewHolder, PersistenActiveActionMessage messageContent, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // R.id.rc_msg must exist in the layout inflated by onCreateMessageContentViewHolder.
        viewHolder.setText(R.id.rc_msg, messageContent.getActionDesc());
    }

    @Override
    public boolean onItemClick(ViewHolder viewHolder, PersistenActiveActionMessage messageContent, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Returning false reports the tap as not consumed.
        return false;
    }

    @Override
    public CharSequence getMsgPushSummary(PersistenActiveActionMessage messageContent) {
        // The push summary is the asset id, not the action description shown in the row.
        return messageContent.getAssetId();
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false, so the parent only supplies layout params and the caller adds the
        // view.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rc_item_group_information_notification_message, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }

    @Override
    public CharSequence getMsgSummary(Context context, PersistenActiveActionMessage messageContent, String convetTitle, Conversation conversation) {
        return messageContent.getAssetId();
    }

    @Override
    public Spannable getSummarySpannable(Context context, PersistenActiveActionMessage conversation) {
        return new BoundsSafeSpannableStringBuilder(conversation.getActionDesc());
    }
}
