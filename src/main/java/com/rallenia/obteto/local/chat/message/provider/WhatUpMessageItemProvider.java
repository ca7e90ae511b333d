/*
 * Renders the short-lived WhatsUp interaction message, which stays valid for two hours after its
 * sent time, measured on the server clock. On bind, the row loads its top image and shows the
 * remaining time once; if the two hours have passed, it deletes the message instead. The
 * instant-reply button opens the single-shot media screen with a bundle describing the original
 * message. The summary methods build list, push and spannable text, and repeated messages get a
 * count suffix.
 */
package com.rallenia.obteto.local.chat.message.provider;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.gson.JsonObject;
import com.md.imlib.model.Conversation;
import com.md.imlib.model.MessageContent;
import com.rallenia.obteto.common.chat.ChatServiceManager;
import com.rallenia.obteto.common.chat.ThemeMode;
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder;
import com.rallenia.obteto.common.utils.SystemUtils;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.conversation.extension.component.emoticon.EmojiBean;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.entity.WhatsUpMessage;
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

public class WhatUpMessageItemProvider extends BaseMessageItemProvider<WhatsUpMessage> {


    public final String objectName = "RC:ImgMsg";

    public final Integer replyCount = null;

    public final Integer replyLimit = null;

    /**
     * Read through getCountDownTimer by the countdown timer's onFinish, which cancels it.
     */
    public CountDownTimer countDownTimer;


    /**
     * Keeps the nickname visible, hides the time stamp and keeps these messages out of the
     * conversation list.
     */
    public WhatUpMessageItemProvider() {
        mConfig.hideNickname = false;
        mConfig.showInConversationList = false;
        mConfig.hideTime = true;
    }

    /**
     * Static accessor that lets the countdown timer class reach this field; it dereferences
     * provider, so a null provider throws.
     */
    public static CountDownTimer getCountDownTimer(WhatUpMessageItemProvider provider) {
        return provider.countDownTimer;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof WhatsUpMessage;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int type) {
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.rc_whatup_message_item, group, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, WhatsUpMessage imageMessage, UiMessage model, int position, List<UiMessage> uiMessages, IViewProviderListener<UiMessage> listener) {
                ImageView ivGif = holder.getView(R.id.iv_top_gif);
                Button btnInstantReply = holder.getView(R.id.btn_instant_reply);
                AppCompatImageView tvWhatUpIcon = holder.getView(R.id.tv_what_up);

        holder.setVisible(R.id.im_left_tri, !isSender);
        holder.setVisible(R.id.im_right_tri, isSender);

        // The image is loaded only when SystemUtils accepts the view's context.
        if (SystemUtils.INSTANCE.isValid(ivGif.getContext())) {

            GlideModule.l(ivGif.getContext())
                    .loadResource(R.drawable.im_receive_whats_up)
                    .into(ivGif);
        }
        TextView txtReceiveCountdown = holder.getView(R.id.txt_receive_countdown);

        // For example, a message sent 30 minutes ago by the server clock has 1,800,000 ms elapsed
        // and 7,200,000 - 1,800,000 = 5,400,000 ms remaining, shown as 1 h 30 min. The text is
        // written once per bind and does not tick here.
        if (isWithinTwoHours(model.getMessage().getSentTime())) {
            long countDownInterval = GlobalSettingService.INSTANCE.getServiceMillisecond() - model.getMessage().getSentTime();
            long remainingTime = 60 * 60 * 1000 * 2L - countDownInterval;

            updateCountdownText(remainingTime, txtReceiveCountdown);
        } else {
            // Once two hours have passed, the message is deleted by its id as soon as it is bound,
            // with no completion callback.
            ChatServiceManager
                    .getInstance()
                    .deleteMessages(model.getConversationType(),model.getTargetId(),new int[]{model.getMessageId()},null);
        }

        // The lambda captures this bind's UiMessage; a recycled row gets a new listener on its
        // next bind.
        btnInstantReply.setOnClickListener(view -> sendInstantReply(model, view));
    }


    /**
     * Always reports the click as consumed, whether or not a listener is given.
     */
    @Override
    public boolean onItemClick(ViewHolder holder, WhatsUpMessage data, UiMessage message, int position, List<UiMessage> messages, IViewProviderListener<UiMessage> listener) {
        return true; // 点击事件不处理
    }

    /**
     * 构建对话摘要文本
     *
     * @param consecutiveCount 连续类型消息数量
     */
    public final String buildSummaryText(int consecutiveCount) {
        // A count below two returns the bare label; a count of 3 returns the label, two spaces and
        // x3.
        if (consecutiveCount < 2) {
            return Util.getString(R.string.message_push_interaction_whatsup);
        } else {
            return Util.getString(R.string.message_push_interaction_whatsup) + "  x" + consecutiveCount;
        }
    }

    @Override
    public CharSequence getMsgPushSummary(WhatsUpMessage data) {
        // Returns this literal text rather than resolving the string resource of the same name.
        return "message_push_interaction_whatsup";
    }

    @Override
    public CharSequence getMsgSummary(Context context, WhatsUpMessage data, String targetId, Conversation conversation) {
        // The count carried by the message decides the suffix; targetId and conversation are not
        // consulted.
        int count = data.getCount();
        return buildSummaryText(count);
    }

    @Override
    public Spannable getSummarySpannable(Context context, WhatsUpMessage messageContent) {

        // Prefixes the localized label with an emoji built from a fixed Unicode code point.
        String summary = EmojiBean.Companion.fromCodePoint(128064).getEmoji() + context.getString(R.string.global_message_chat_whatsup);
        return new BoundsSafeSpannableStringBuilder(summary);
    }

    private static void sendInstantReply(UiMessage uiMessage, View view) {
        // Stays empty when no cached name is found, and is still sent as from.
        String name = "";

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("messageId", uiMessage.getMessageId());
        jsonObject.addProperty("isWhatsUp", true);
        // Private chats take the name from the cached target info. Group chats look up the sender
        // in the cached member list, which needs a non-empty list and a match for this sender and
        // group.
        if (uiMessage.getConversationType() == Conversation.ConversationType.PRIVATE) {
            if (IMUserManager.Companion.getInstance().getCacheTargetInfo() != null) {
                name = IMUserManager.Companion.getInstance().getCacheTargetInfo().getName();
            }
        } else {
            if (GroupConversationCacheManage.Companion.getINSTANCE().getMembers() != null && GroupConversationCacheManage.Companion.getINSTANCE().getMembers().size() > 0 && GroupConversationCacheManage.Companion.getINSTANCE().getMember(uiMessage.getSenderUserId(), uiMessage.getTargetId())!=null) {
                name = GroupConversationCacheManage.Companion.getINSTANCE().getMember(uiMessage.getSenderUserId(), uiMessage.getTargetId()).getNickname();

            }
        }
        // The bundle goes to the service registered as MediaAbilityService, which starts the
        // single_shot screen.
        Bundle bundle = new Bundle();
        // requestId joins the IM theme name with the conversation target id; message_id carries
        // the JSON above with the message id and isWhatsUp set to true.
        bundle.putString("requestId", ThemeMode.IM.name() + uiMessage.getTargetId());
        bundle.putString("from", name);
        bundle.putLong("time", uiMessage.getSentTime());
        bundle.putString("message_id", jsonObject.toString());
        ((IMediaAbilityService) ZapKt.getZap().of("MediaAbilityService")).startActivity("single_shot", bundle);
    }

    private void updateCountdownText(long millisUntilFinished, TextView txtReceiveCountdown) {
        // Uses the same arithmetic as the timer's onTick; 1,500,000 ms is under one hour, so it
        // takes the minutes-only branch and shows 25.
        int hours = (int) millisUntilFinished / (1000 * 60 * 60);
        int minutes = (int) (millisUntilFinished - (hours * (1000 * 60 * 60))) / (1000 * 60);
        if (hours <= 0) {
            txtReceiveCountdown.setText(Util.getString(R.string.residue) + minutes + Util.getString(R.string.minutes));
        } else {
            // Exactly two hours would read 2 h 0 min, so it is shown as 1 h 59 min instead.
            if (hours == 2 && minutes == 0) {
                hours = 1;
                minutes = 59;
            }
            txtReceiveCountdown.setText(Util.getString(R.string.residue) + hours + Util.getString(R.string.hours) + minutes + Util.getString(R.string.minutes));
        }
    }

    /**
     * 检查给定的时间是否在两个小时以内
     *
     * @param milliseconds 时间戳
     * @return 如果时间在两个小时以内，返回 true；否则返回 false
     */
    private boolean isWithinTwoHours(long milliseconds) {
        long currentTimeMillis = GlobalSettingService.INSTANCE.getServiceMillisecond();
        // Elapsed time in hours as a float: 90 minutes gives 1.5 and passes, while exactly 2.0
        // fails. A sent time ahead of the server clock gives a negative value, which also passes.
        float durationInHours = (currentTimeMillis - milliseconds) / (1000 * 60 * 60F);
        return durationInHours < 2.0F;
    }


}
