/*
 * Shows centred tip messages by reusing the link rendering of LinkMessageItemProvider with its own
 * layout. It turns off the bubble, the group nickname and left-only or right-only placement.
 * Binding runs the parent's span logic and then clears the text view's background. Each HTML link
 * tap routes through the parent and then logs a go_view click for the chat's target id.
 */
package com.rallenia.obteto.local.chat.message.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.md.imlib.model.MessageContent;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.bean.LinkTipsCenterMessage;
import com.rallenia.obteto.local.chat.bean.SafeHelpLink;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener;
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder;
import com.rallenia.obteto.track.LocalTrack;

import java.util.List;

/**
 * IM 场景卡片消息 - 居中(LINK 类型)
 */
public class LinkTipCenterMessageItemProvider extends LinkMessageItemProvider<LinkTipsCenterMessage> {

    {
        // The instance initializer runs after the parent constructor, so these flags are added to
        // the ones set there.
        mConfig.showNameInSummary = false;
        mConfig.editMode = true;
        mConfig.bubble = false;
        mConfig.showGroupNickName = false;
        mConfig.onlyShowMyLeft = false;
        mConfig.onlyShowMyRight = false;
    }

    @Override
    public boolean isMessageViewType(MessageContent content) {
        // Matches only LinkTipsCenterMessage content, without the parent's destruct check.
        return content instanceof LinkTipsCenterMessage;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tip_recommend_text_message_item, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, LinkTipsCenterMessage linkMessage, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        super.bindMessageContentViewHolder(holder, parentHolder, linkMessage, uiMessage, position, list, listener);
        // Runs after the parent has set the text and spans.
        holder.getView(R.id.rc_content_text).setBackground(null);
    }

    @Override
    public void dispatchAction(SafeHelpLink safeHelpLink) {
        super.dispatchAction(safeHelpLink);
        // The click is logged after the route is shipped, using uiMessage, which holds the message
        // from this provider's most recent bind.
        trackGoViewClick(uiMessage.getTargetId());
    }

    /**
     * Logs a click with page PagePrivateLetterChat and card go_view, keyed by friend_id.
     */
    public void trackGoViewClick(String targetId) {
        LocalTrack.Builder paramsBuilder = new LocalTrack.Builder();
        paramsBuilder.setPage("PagePrivateLetterChat");
        paramsBuilder.setCard("go_view");
        paramsBuilder.addParams("friend_id", targetId);

        LocalTrack.INSTANCE.clickWidget(paramsBuilder.build());
    }


}
