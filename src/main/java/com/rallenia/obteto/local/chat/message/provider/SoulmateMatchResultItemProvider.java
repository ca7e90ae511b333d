/*
 * Shows a centered, bubble-less chat item for SoulmateMatchMessage content and builds its
 * conversation summary from the match detail. Binding sets a header line with an icon, a localized
 * name label and the match detail, fills a tag and image strip from the sender's data, and opens
 * the profile page when the row is tapped. The bound message and views are kept in fields so that
 * applyTheme can rebuild the header in the new mode's colors. That rebuild only runs once a bind
 * has set descView, and the bind sets matchMessage first. Analytics events are sent on every bind
 * and on every profile open.
 */
package com.rallenia.obteto.local.chat.message.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.md.imlib.model.Conversation;
import com.md.imlib.model.MessageContent;
import com.rallenia.obteto.common.YacBaseApplication;
import com.rallenia.obteto.common.theme.Mode;
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder;
import com.rallenia.obteto.formatter.PunctuationRules;
import com.rallenia.obteto.formatter.PunctuationType;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.entity.SoulmateMatchMessage;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener;
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder;
import com.rallenia.obteto.local.helper.NavigatorManager;
import com.rallenia.obteto.track.LocalTrack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import service.banner.SoulmateBannerView;

import utils.SoulmateTrack;

public class SoulmateMatchResultItemProvider extends BaseMessageItemProvider<SoulmateMatchMessage> {

    /**
     * Read by buildHeaderText to choose between the light and inverse colors; it stays light until
     * applyTheme is called.
     */
    public Mode mode = Mode.LIGHT;
    /**
     * These three fields are overwritten on every bind, so they always point at the most recently
     * bound row.
     */
    public TextView descView;
    public SoulmateMatchMessage matchMessage = null;
    public ProfileTagImageView tagImageView;

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof SoulmateMatchMessage;
    }

    /**
     * Centered and without bubble, portrait, read state, warning, progress or checkbox, but with
     * time, message status and summary content shown.
     */
    public SoulmateMatchResultItemProvider() {
        mConfig.showReadState = false;
        mConfig.centerInHorizontal = true;
        mConfig.showContentBubble = false;
        mConfig.showSummaryContent = true;
        mConfig.showTime = true;
        mConfig.showMessageStatus = true;
        mConfig.showPortrait = false;
        mConfig.showWarning = false;
        mConfig.showProgress = false;
        mConfig.showCheckBox = false;
    }

    /**
     * matchMessage is stored first so that a later applyTheme can rebuild the header for this
     * message.
     */
    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentViewHolder, SoulmateMatchMessage data, UiMessage message, int position, List messages, IViewProviderListener listener) {
        matchMessage = data;

        descView = holder.getView(R.id.tvSoulmateDNADesc);
        // An empty match detail hides the header. The same test drives is_qupid_rec below, so a
        // row with a hidden header reports "0".
        if (!TextUtils.isEmpty(data.getMatchDetail())) {
            holder.setVisible(R.id.tvSoulmateDNADesc, true);
            descView.setText(buildHeaderText(data));
        } else {
            holder.setVisible(R.id.tvSoulmateDNADesc, false);
        }

        // The view-card event is sent only when the message carries a non-empty source.
        if (!TextUtils.isEmpty(data.getSource())) {
            SoulmateTrack.INSTANCE.viewCard(data.getSource());
        }


        tagImageView = holder.getView(R.id.llTagImageContent);
        tagImageView.setData(
                data.getGender(),
                data.getUserTags(),
                data.getUserVisionsWithFallback(),
                6
        );


        //事件绑定
        holder.getConvertView().setOnClickListener(v -> {
            openProfile(data, holder, v);
        });

        LocalTrack.Builder builder = new LocalTrack.Builder();
        builder.setPage("PagePrivateLetterChat");
        builder.setCard("user_info");
        // For example, match detail "x" gives "1", while null or "" gives "0".
        String is_qupid_rec = !TextUtils.isEmpty(data.getMatchDetail()) ? "1" : "0";
        builder.addParams("is_qupid_rec", is_qupid_rec);
        LocalTrack.INSTANCE.viewCard(builder.build());

    }

    @Override
    public boolean onItemClick(ViewHolder viewHolder, SoulmateMatchMessage message, UiMessage data, int position, List messages, IViewProviderListener listener) {
        // Always returns true. Navigation happens in the convert-view click listener set in bind.
        return true;
    }

    @Override
    public Spannable getSummarySpannable(Context context, SoulmateMatchMessage message) {
        return new BoundsSafeSpannableStringBuilder(message.getMatchDetail());
    }

    @Override
    public CharSequence getMsgSummary(Context context, SoulmateMatchMessage message, String targetId, Conversation conversation) {
        // The targetId parameter is ignored; the conversation's own target id and type are passed,
        // and getSummaryText uses only the message.
        return getSummaryText(conversation.getTargetId(), conversation.getConversationType(), message);
    }

    @Override
    public boolean isItemViewType(UiMessage message) {
        if (message.getContent() instanceof SoulmateMatchMessage) {
            // Content sent from this one fixed sender id is not shown by this provider, even when
            // it is a SoulmateMatchMessage. Any other content falls back to the base check.
            return !TextUtils.equals(message.getSenderUserId(), "8krolRjjgqOHW5c");
        }
        return super.isItemViewType(message);
    }

    public static String getSummaryText(String targetId, Conversation.ConversationType type, SoulmateMatchMessage message) {
        return message.getMatchDetail();
    }


    @Override
    public void applyTheme(Mode mode) {
        super.applyTheme(mode);
        if (tagImageView != null) {
            tagImageView.applyTheme(mode);
        }
        this.mode = mode;
        if (descView != null) {
            descView.setText(buildHeaderText(matchMessage));
        }
    }

    /**
     * The first part is the localized name followed by a colon formatted by PunctuationRules, in a
     * muted color. The second part is the match detail in the primary color. Both colors follow
     * the current mode.
     */
    public final SpannableStringBuilder buildHeaderText(SoulmateMatchMessage message) {
        SoulmateBannerView.Companion companion = SoulmateBannerView.Companion;
        return companion.buildTwoStrsWithIcon(
                YacBaseApplication.context,
                R.mipmap.soulmate_avatar,
                26, 26,
                YacBaseApplication.context.getString(R.string.global_world_cupid_name)
                        + PunctuationRules.INSTANCE.format(PunctuationType.COLON, ""),
                YacBaseApplication.context.getColor(mode == Mode.LIGHT ? R.color.content_4_p40 : R.color.content_4_inverse_p40),
                message.getMatchDetail(),
                YacBaseApplication.context.getColor(mode == Mode.LIGHT ? R.color.content_1_p100 : R.color.content_1_inverse_p100));
    }


    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_soulmate_message, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    public final void openProfile(SoulmateMatchMessage message, ViewHolder viewHolder, View view) {
        Map<String, Object> map = new HashMap<>();
        // The profile page receives the sender uid under the "userid" key. The click is then
        // reported on the same "user_info" card named in the bind's view event.
        map.put("userid", message.getUid());
        NavigatorManager.INSTANCE.push(viewHolder.getContext(), "profile_page", map);

        clickCard("user_info");

    }
}
