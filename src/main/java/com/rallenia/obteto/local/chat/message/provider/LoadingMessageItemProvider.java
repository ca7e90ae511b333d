/*
 * Shows a looping Lottie animation as a placeholder while a reply is pending, and contributes no
 * text to any summary. The constructor turns off progress, portrait, checkbox, long-press menu,
 * quote and name-prefixed summaries. The content view is inflated once per holder, and the
 * animation is set up again on each bind. Both summary paths yield empty text, so a loading
 * placeholder never gives the conversation list a preview line.
 */
package com.rallenia.obteto.local.chat.message.provider;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.md.imlib.model.Conversation;
import com.md.imlib.model.MessageContent;
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder;
import com.rallenia.obteto.common.utils.LottiePathUtil;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.bean.LoadingMessage;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener;
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder;

import java.util.List;

/**
 * 等待回应消息展位
 */
public class LoadingMessageItemProvider extends BaseMessageItemProvider<LoadingMessage> {

    public LoadingMessageItemProvider() {
        mConfig.showProgress = false;
        mConfig.showPortrait = false;
        mConfig.showCheckBox = false;
        mConfig.showLongClickMenu = false;
        mConfig.showQuote = false;
        mConfig.showSummaryWithName = false;
    }

    @Override
    public boolean onItemClick(ViewHolder holder, LoadingMessage data, UiMessage message, int position, List<UiMessage> payloads, IViewProviderListener<UiMessage> listener) {
        return false;
    }



    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof LoadingMessage;
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder contentHolder, LoadingMessage loadingMessage, UiMessage uiMessage,
                                             int position, List<UiMessage> payloads, IViewProviderListener<UiMessage> listener) {
        // The cast assumes rc_item_loading_message contains a LottieAnimationView with the id
        // loadingAni.
        final LottieAnimationView lottie = (LottieAnimationView) holder.getView(R.id.loadingAni);
        // The asset path is resolved by LottiePathUtil from the file name. The animation is
        // reassigned on every bind, so a recycled holder always plays this animation whatever it
        // showed before.
        lottie.setAnimation(LottiePathUtil.Companion.getAnimationPath("soulmate_msg_loading.json"));
        lottie.setRepeatMode(ValueAnimator.RESTART);
        // RESTART with INFINITE sends the loop back to the start after each pass instead of
        // playing it in reverse, and the loop never stops on its own.
        lottie.setRepeatCount(LottieDrawable.INFINITE);
        lottie.playAnimation();
    }

    @NonNull
    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rc_item_loading_message, viewGroup, false);
        return new ViewHolder(view.getContext(), view);
    }

    @Override
    public CharSequence getMsgSummary(Context context, LoadingMessage message, String targetId, Conversation conversation) {
        // The targetId argument is ignored; the id and type come from conversation, which must
        // therefore be non-null.
        return buildSummaryText(conversation.getTargetId(), conversation.getConversationType(), message);
    }

    @Override
    @NonNull
    public Spannable getSummarySpannable(@NonNull Context context, @NonNull LoadingMessage message) {
        // The empty builder means the spannable summary is blank as well.
        return new BoundsSafeSpannableStringBuilder();
    }


    public static String buildSummaryText(String id, Conversation.ConversationType type, LoadingMessage message) {
        // Every argument is ignored, and the result is always the empty string.
        return "";
    }
}
