/*
 * Renders group invitation notices as centered rows, and for one case shows an extra action. The
 * action appears only when the invitation carries a team id and its id matches the current user,
 * ignoring case. Tapping it opens GroupDetailActivity for the message's target group, started from
 * the activity that AppStateObservable records as topmost. The summary repeats the row text, built
 * from the current user id.
 */
package com.rallenia.obteto.local.chat.message.provider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.md.imlib.model.Conversation;
import com.md.imlib.model.MessageContent;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.entity.GroupInvitationMessage;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener;
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder;
import com.rallenia.obteto.local.chat.ui.group.GroupDetailActivity;

import java.util.List;

import utils.AppStateObservable;
import utils.UserInfoServiceManager;

public class GroupInvitationItemProvider extends BaseMessageItemProvider<GroupInvitationMessage> {

    /**
     * Same bare, centered notice configuration as the sibling group providers.
     */
    public GroupInvitationItemProvider() {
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
        return content instanceof GroupInvitationMessage;
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder baseViewHolder, ViewHolder thisHolder,
                                             GroupInvitationMessage content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The show text depends on the current user id, so the same invitation can read
        // differently for different viewers.
        baseViewHolder.setText(R.id.tv_item_group_name, content.getShowText(UserInfoServiceManager.INSTANCE.getUserId()));
        // Example: if the team id is non-empty and the id is "AbC" while the user id is "abc", the
        // action is visible; if the team id is empty, it stays hidden whatever the id is.
        baseViewHolder.setVisible(R.id.tv_item_set_disturb,!TextUtils.isEmpty(content.getTeamId()) && content.getId().equalsIgnoreCase(UserInfoServiceManager.INSTANCE.getUserId()));
        // The listener is attached whether or not the action is visible, and a recycled holder
        // replaces the previous row's listener here.
        baseViewHolder.setOnClickListener(R.id.tv_item_set_disturb, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The visibility rule is checked again at click time against the current user id,
                // so a stale view cannot open the detail screen for a user who no longer matches.
                if (!TextUtils.isEmpty(content.getTeamId()) && content.getId().equalsIgnoreCase(UserInfoServiceManager.INSTANCE.getUserId())) {
                    Intent intent = new Intent(AppStateObservable.topActivity, GroupDetailActivity.class);
                    // The group id passed to the detail screen is the message's target id, not the
                    // invitation's team id.
                    intent.putExtra("intent_key_group_id", uiMessage.getMessage().getTargetId());
                    // topActivity must be non-null when the click happens, because it supplies
                    // both the Intent context and the activity that starts the screen.
                    AppStateObservable.topActivity.startActivity(intent);
                }
            }
        });
    }

    @Override
    public CharSequence getMsgSummary(Context context, GroupInvitationMessage content, String msg, Conversation conversation) {
        // The summary uses the same text as the row but has no action.
        return content.getShowText(UserInfoServiceManager.INSTANCE.getUserId());
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        // The view is inflated with parent layout params and is not attached to the parent.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.group_message_item, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }

    @Override
    public Spannable getSummarySpannable(Context context, GroupInvitationMessage groupInvitationMessage) {
        return null;
    }

    @Override
    public boolean onItemClick(ViewHolder baseViewHolder, GroupInvitationMessage content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Clicks on the row itself are not consumed; only the action view reacts.
        return false;
    }
}
