/*
 * Renders a rock-paper-scissors invite as a full-width card with a two-hour reply window. On each
 * bind it loads the top image and shows a countdown based on GlobalSettingService's clock and the
 * message's sent time; once the window has passed, it deletes the message instead. The reply
 * button hands the message to the media service through launchMediaActivity. Summaries strip
 * markup tags from localized strings, and the wording differs for the inviter and everyone else.
 * onItemClick returns true for every click on the item body.
 */
package com.rallenia.obteto.local.chat.message.provider;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.gson.JsonObject;
import com.md.imlib.model.Conversation;
import com.md.imlib.model.MessageContent;
import com.rallenia.obteto.common.YacBaseApplication;
import com.rallenia.obteto.common.chat.ChatServiceManager;
import com.rallenia.obteto.common.chat.ThemeMode;
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder;
import com.rallenia.obteto.common.utils.SystemUtils;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.entity.MoraInviteMessage;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.imhepler.IMUserManager;
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener;
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder;
import com.rallenia.obteto.local.glide.GlideModule;
import com.rallenia.obteto.local.service.GlobalSettingService;
import com.rallenia.obteto.local.utils.GroupConversationCacheManage;
import com.rallenia.obteto.news.util.Util;
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService;
import com.rallenia.obteto.yac.core.zap.ZapKt;

import java.util.List;

import utils.UserInfoServiceManager;

public class MoraInviteMessageItemProvider extends BaseMessageItemProvider<MoraInviteMessage> {

    public final String messageType = "ZL:RockPaperScissorsInvite";

    public MoraInviteMessageItemProvider() {
        mConfig.showProgress = false;
        mConfig.showReadState = false;
        mConfig.fullWidthContent = true;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof MoraInviteMessage;
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder contentHolder, MoraInviteMessage object,
                                             UiMessage uiMessage, int position, List<UiMessage> payloads, IViewProviderListener<UiMessage> listener) {
        ImageView ivGif = (ImageView) holder.getView(R.id.iv_top_gif);
        Button instance_repay = (Button) holder.getView(R.id.btn_instant_reply);
        AppCompatImageView what_up = (AppCompatImageView) holder.getView(R.id.tv_what_up);
        // Only one bubble pointer is visible at a time: the left triangle when isSender is false,
        // the right one when it is true.
        holder.setVisible(R.id.im_left_tri, !isSender);
        holder.setVisible(R.id.im_right_tri, isSender);


        // The image load is skipped when SystemUtils reports the view's context as not valid,
        // which leaves the view without the image.
        if (SystemUtils.INSTANCE.isValid(ivGif.getContext()))
            GlideModule.withContext(ivGif.getContext()).loadResource(R.drawable.im_receive_whats_up).into(ivGif);

        TextView txt_receive_countdown = (TextView) holder.getView(R.id.txt_receive_countdown);


        // This check and the countdown both read GlobalSettingService.getServiceMillisecond, so
        // the window is measured against that clock and not the device clock.
        if (isWithinTwoHours(uiMessage.getMessage().getSentTime())) {

            // The remaining time is 7,200,000 ms minus the elapsed time. For example, a message
            // sent 30 minutes ago gives 7,200,000 − 1,800,000 = 5,400,000 ms.
            showCountdown(7200000 - (GlobalSettingService.INSTANCE.getServiceMillisecond() - uiMessage.getMessage().getSentTime()), txt_receive_countdown);
        } else {
            // Once two hours have elapsed, the message is deleted by id from its conversation with
            // no callback, and the countdown text is not updated on this bind.
            ChatServiceManager.getInstance().deleteMessages(uiMessage.getConversationType(), uiMessage.getTargetId(), new int[]{uiMessage.getMessageId()}, null);
        }

        // The listener is replaced on every bind, so a recycled button always launches the message
        // that is currently bound.
        instance_repay.setOnClickListener(view -> {
            launchMediaActivity(uiMessage, view);

        });

    }

    @Override
    public boolean onItemClick(ViewHolder holder, MoraInviteMessage data, UiMessage message, int position, List<UiMessage> payloads, IViewProviderListener<UiMessage> listener) {
        return true;
    }

    @NonNull
    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rc_whatup_message_item, viewGroup, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    public CharSequence getMsgPushSummary(MoraInviteMessage message) {
        return new BoundsSafeSpannableStringBuilder(stripTags(YacBaseApplication.context.getString(R.string.message_privatechat_losetell_push_description)));
    }

    @Override
    public CharSequence getMsgSummary(Context context, MoraInviteMessage data, String targetId, Conversation conversation) {
        // The inviter, matched by uid against the logged-in user, gets notice1, and everyone else
        // gets the push description. equals is called on getInviterUid, so that value must not be
        // null.
        if (data.getMessage().getInviterUid().equals(UserInfoServiceManager.INSTANCE.getUserId())) {
            return new BoundsSafeSpannableStringBuilder(stripTags(context.getString(R.string.message_privatechat_losetell_notice1)));
        }
        return new BoundsSafeSpannableStringBuilder(stripTags(context.getString(R.string.message_privatechat_losetell_push_description)));
    }

    /**
     * The non-greedy pattern removes each <...> run on its own, so "<b>Hi</b> there" becomes "Hi
     * there". A greedy match would instead delete everything from the first < to the last >.
     */
    public final String stripTags(String str) {
        String regex = "\\<.*?\\>";
        return str.replaceAll(regex, "");
    }

    @Nullable
    @Override
    public Spannable getSummarySpannable(@NonNull Context context, @NonNull MoraInviteMessage data) {
        if (data.getMessage().getInviterUid().equals(UserInfoServiceManager.INSTANCE.getUserId())) {
            return new BoundsSafeSpannableStringBuilder(stripTags(context.getString(R.string.message_privatechat_losetell_notice1)));
        }
        return new BoundsSafeSpannableStringBuilder(stripTags(context.getString(R.string.message_privatechat_losetell_push_description)));
    }


    public static void launchMediaActivity(UiMessage message, View it) {
        // The JSON holds the message id and a fixed isWhatsUp flag, and it is passed as a string
        // under message_id.
        JsonObject message_id = new JsonObject();
        message_id.addProperty("messageId", message.getMessageId());
        message_id.addProperty("isWhatsUp", true);
        String nickName = "";

        // Private chats take the name from the cached target info. Other conversation types look
        // the sender up among the cached group members for this target. If neither source finds a
        // name, it stays empty.
        if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
            if (IMUserManager.Companion.getInstance().getCacheTargetInfo() != null) {
                nickName = IMUserManager.Companion.getInstance().getCacheTargetInfo().getName();
            }
        } else {
            if (GroupConversationCacheManage.Companion.getINSTANCE().getMembers() != null &&
                    GroupConversationCacheManage.Companion.getINSTANCE().getMembers().size() > 0 &&
                    GroupConversationCacheManage.Companion.getINSTANCE().getMember(message.getSenderUserId(), message.getTargetId()) != null) {
                nickName = GroupConversationCacheManage.Companion.getINSTANCE().getMember(message.getSenderUserId(), message.getTargetId()).getNickname();
            }
        }


        Bundle mbundle = new Bundle();
        // requestId is the IM theme mode's name joined with the target id.
        mbundle.putString("requestId", ThemeMode.IM.name() + message.getTargetId());
        mbundle.putString("from", nickName);
        mbundle.putLong("time", message.getSentTime());
        mbundle.putString("message_id", message_id.toString());
        ((IMediaAbilityService) ZapKt.getZap().of("MediaAbilityService")).startActivity("single_shot", mbundle);
    }


    public final Integer pendingId = null;
    public final Integer pendingCount = null;

    public final void showCountdown(long countdown, TextView view) {
        // Hours and minutes are both truncated. For example, 5,400,000 ms gives 1 hour and
        // (5,400,000 − 3,600,000) / 60,000 = 30 minutes.
        int hourCount = (int) countdown / 3600000;
        int minuteCount = (int) (countdown - 3600000 * hourCount) / 60000;
        // Below one hour only minutes are shown; for example, 600,000 ms gives 10 minutes and no
        // hour part.
        if (hourCount <= 0) {
            //还剩xx分钟
            view.setText(Util.getString(R.string.residue) + minuteCount + Util.getString(R.string.minutes));
        } else {
            // A countdown from 7,200,000 to 7,259,999 ms would read 2 hours 0 minutes; it is shown
            // as 1 hour 59 minutes instead.
            if (hourCount == 2 && minuteCount == 0) {
                hourCount = 1;
                minuteCount = 59;
            }
            view.setText(Util.getString(R.string.residue) + hourCount + Util.getString(R.string.hours) + minuteCount + Util.getString(R.string.minutes));

        }
    }


    public final boolean isWithinTwoHours(long of) {
        //两小时以内
        float v = ((float) (GlobalSettingService.INSTANCE.getServiceMillisecond() - of)) / 3600000;
        return v < 2;
    }


}
