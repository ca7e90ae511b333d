/*
 * Renders an invitation card in chat as a flat item without a bubble. It shows a title, the start
 * day, the start time and an image, and picks a sent or received background from the inherited
 * isSender flag. Binding fills the views and logs a view event. Tapping shows a not-supported
 * toast and logs a click event. Both events choose their page name and id key the same way, based
 * on whether the chat is private, an activity group or another group. Two summary methods give
 * list text: one puts a fixed tag before the title, the other formats the title into a string
 * resource.
 */
package com.rallenia.obteto.local.chat.message.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.md.imlib.model.Conversation;
import com.md.imlib.model.MessageContent;
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder;
import com.rallenia.obteto.common.utils.DensityUtil;
import com.rallenia.obteto.common.utils.TimeUtils;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.entity.LetsBonInvitationMessage;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener;
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder;
import com.rallenia.obteto.local.glide.GlideModule;
import com.rallenia.obteto.local.utils.IMUtils;
import com.rallenia.obteto.news.util.ToastUtils;
import com.rallenia.obteto.news.util.Util;
import com.rallenia.obteto.track.LocalTrack;

import java.util.List;

public class LetsBonMessageItemProvider extends BaseMessageItemProvider<LetsBonInvitationMessage> {

    {
        // The card draws its own background in bind and shows the sender name in its own
        // letsbon_friend_name view, so the base bubble and group nickname are switched off.
        mConfig.bubble = false;
        mConfig.showGroupNickName = false;
    }

    @Override
    public boolean isMessageViewType(MessageContent content) {
        // Selects this provider for any LetsBonInvitationMessage content, subclasses included.
        return content instanceof LetsBonInvitationMessage;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false, so the parent only supplies layout params; the view is not added
        // to it here.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rc_item_letsbon_message, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, LetsBonInvitationMessage bonMessage, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvDay = holder.getView(R.id.tv_time_day);
        TextView tvTime = holder.getView(R.id.tv_time_time);
        ImageView ivPic = holder.getView(R.id.iv_pic);
        tvTitle.setText(bonMessage.getBonTitle());
        // One start timestamp feeds two views: the day as year.month.day with dots, and the
        // 24-hour hours:minutes time.
        tvDay.setText(TimeUtils.INSTANCE.long2Str(bonMessage.getStartTime(), "yyyy.MM.dd"));
        tvTime.setText(TimeUtils.INSTANCE.long2Str(bonMessage.getStartTime(), "HH:mm"));
        // If the image URL fails to load, the default location icon is shown instead.
        GlideModule.withContext(ivPic.getContext())
                .loadUrl(bonMessage.getImageUrl())
                .error(R.drawable.icon_letsbon_location_default)
                .into(ivPic);

        // Both branches set a background, so a recycled holder never keeps the drawable from the
        // other side.
        if (isSender) {
            holder.getView(R.id.ll_rootview).setBackgroundResource(R.drawable.im_mine_text_bg_angle);
        } else {
            holder.getView(R.id.ll_rootview).setBackgroundResource(R.drawable.im_friend_text_bg_angle);
        }

        // The sender name is only handled in group chats; in other conversation types
        // letsbon_friend_name keeps whatever visibility it already had.
        if (uiMessage.getConversationType() == Conversation.ConversationType.GROUP) {
            if (!isSender) {
                holder.setVisible(R.id.letsbon_friend_name, true);
                holder.setText(R.id.letsbon_friend_name, getCurrentGroupNumberNickName(uiMessage));
                View view = holder.getView(R.id.letsbon_friend_name);
                // Text size and colour are adjusted after the text is set; the colour call also
                // receives the base sender_name view.
                computeNickNameTextSize((TextView) view, currentGroupNumberNickName);
                setGroupNickNameColor(holder.getView(R.id.sender_name), (TextView) holder.getView(R.id.letsbon_friend_name), uiMessage);
            } else {
                holder.setVisible(R.id.letsbon_friend_name, false);
            }
        }
        // A view event is logged on every call to this bind method.
        trackLetsBonView(uiMessage.getConversationType(), uiMessage.getTargetId(), bonMessage.getBonId());
    }

    @Override
    public Spannable getSummarySpannable(Context context, LetsBonInvitationMessage bonMessage) {
        // Example: a title Picnic gives the summary 【Let‘s bon !】Picnic.
        String preText = "【Let‘s bon !】";
        return new BoundsSafeSpannableStringBuilder(preText + bonMessage.getBonTitle());
    }

    @Override
    public CharSequence getMsgSummary(Context context, LetsBonInvitationMessage data, String userId, Conversation conversation) {
        // The title fills the format slot of the string resource.
        return String.format(Util.f(R.string.map_map_default_filter_activitiestitle), data.getBonTitle());
    }

    @Override
    public boolean onItemClick(ViewHolder holder, LetsBonInvitationMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        if (message.getConversationType() == Conversation.ConversationType.GROUP) {
            IMUtils.INSTANCE.isActivityGroup(message.getTargetId(), message.getConversationType());
        }

        // The toast and click tracking run for every conversation type, and returning true reports
        // the tap as handled.
        ToastUtils.show(R.string.message_chat_features_not_supported_toast);

        trackLetsBonClick(message.getConversationType(), message.getTargetId(), content.getBonId());
        return true;
    }

    @Override
    public void onTimeShow(ViewHolder holder) {
        // With the time header shown, the bottom padding is 0, and onTimeHide sets it back to
        // 14dp; sides stay 12dp and top 14dp in both.
        holder.getView(R.id.ll_container).setPadding(
                DensityUtil.dp2px(12F),
                DensityUtil.dp2px(14F),
                DensityUtil.dp2px(12F),
                0);
    }

    @Override
    public void onTimeHide(ViewHolder holder) {
        holder.getView(R.id.ll_container).setPadding(
                DensityUtil.dp2px(12F),
                DensityUtil.dp2px(14F),
                DensityUtil.dp2px(12F),
                DensityUtil.dp2px(14F));
    }

    /**
     * PRIVATE chats log PagePrivateLetterChat with friend_id. Activity groups log
     * PageActivityGroupChat and other types log PageGroupChat, both with group_id. The card name
     * and bon id are added in every case, then sent as a click.
     */
    public final void trackLetsBonClick(Conversation.ConversationType type, String targetId, String letsBonId) {
        LocalTrack.Builder paramsBuilder = new LocalTrack.Builder();
        if (type == Conversation.ConversationType.PRIVATE) {
            paramsBuilder.addParams("page", "PagePrivateLetterChat");
            paramsBuilder.addParams("friend_id", targetId);
        } else if (IMUtils.INSTANCE.isActivityGroup(targetId, type)) {
            paramsBuilder.addParams("page", "PageActivityGroupChat");
            paramsBuilder.addParams("group_id", targetId);
        } else {
            paramsBuilder.addParams("page", "PageGroupChat");
            paramsBuilder.addParams("group_id", targetId);
        }
        paramsBuilder.addParams("card", "bon_message_card");
        paramsBuilder.addParams("lets_bon_id", letsBonId);
        LocalTrack.INSTANCE.clickDoc(paramsBuilder.build());
    }

    /**
     * Builds the same parameters as trackLetsBonClick but sends them through viewCard.
     */
    public final void trackLetsBonView(Conversation.ConversationType type, String targetId, String letsBonId) {
        LocalTrack.Builder paramsBuilder = new LocalTrack.Builder();
        if (type == Conversation.ConversationType.PRIVATE) {
            paramsBuilder.addParams("page", "PagePrivateLetterChat");
            paramsBuilder.addParams("friend_id", targetId);
        } else if (IMUtils.INSTANCE.isActivityGroup(targetId, type)) {
            paramsBuilder.addParams("page", "PageActivityGroupChat");
            paramsBuilder.addParams("group_id", targetId);
        } else {
            paramsBuilder.addParams("page", "PageGroupChat");
            paramsBuilder.addParams("group_id", targetId);
        }
        paramsBuilder.addParams("card", "bon_message_card");
        paramsBuilder.addParams("lets_bon_id", letsBonId);
        LocalTrack.INSTANCE.viewCard(paramsBuilder.build());
    }
}
