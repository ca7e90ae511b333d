/*
 * Shows one player's rock-paper-scissors throw as a bare icon, with no bubble, warning, reaction,
 * checkbox, progress, read state or long-press menu. The throw code picks both the icon and the
 * text: 1 is rock, 2 is paper, and any other value falls back to scissors. The push, list and
 * spannable summaries all delegate to getMoraText, so they always match. Destruct messages are
 * left to another provider.
 */
package com.rallenia.obteto.local.chat.message.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.md.imlib.model.Conversation;
import com.md.imlib.model.Message;
import com.md.imlib.model.MessageContent;
import com.rallenia.obteto.common.YacBaseApplication;
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.bean.MoraMessage;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener;
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder;

import java.util.List;

/**
 * 石头剪刀布消息提供者
 */
public class MoraMessageItemProvider extends BaseMessageItemProvider<MoraMessage> {

    public MoraMessageItemProvider() {
        mConfig.showWarning = false;
        mConfig.showContentBubble = false;
        mConfig.showReaction = false;
        mConfig.showCheckBox = false;
        mConfig.showProgress = false;
        mConfig.showSummaryWithName = false;
        mConfig.showReadState = false;
        mConfig.showLongClickMenu = false;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // Returning false for a destruct MoraMessage lets a different provider claim it even
        // though the type matches.
        boolean ret = messageContent instanceof MoraMessage;
        if (ret) {
            //自毁消息作为普通消息处理
            if (messageContent.isDestruct()) {
                ret = false;
            }

        }
        return ret;
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder contentHolder, MoraMessage moraMessage,
                                             UiMessage uiMessage, int position, List<UiMessage> payloads, IViewProviderListener<UiMessage> listener) {
        // Each case picks the sender-side drawable when the direction is SEND and the
        // receiver-side one otherwise; for example, type 2 on a received message shows paper_icon.
        // Unknown codes such as 0 or 3 fall into default and show scissors.
        switch (moraMessage.getMoraType()) {
            case 1:
                holder.getView(R.id.mora_icon).setBackgroundResource(Message.MessageDirection.SEND.equals(uiMessage.getMessage().getMessageDirection()) ? R.drawable.send_rock_icon : R.drawable.rock_icon);
                break;
            case 2:
                holder.getView(R.id.mora_icon).setBackgroundResource(Message.MessageDirection.SEND.equals(uiMessage.getMessage().getMessageDirection()) ? R.drawable.send_paper_icon : R.drawable.paper_icon);
                break;
            default:
                holder.getView(R.id.mora_icon).setBackgroundResource(Message.MessageDirection.SEND.equals(uiMessage.getMessage().getMessageDirection()) ? R.drawable.send_scissors_icon : R.drawable.scissors_icon);
        }

    }

    @Override
    public boolean onItemClick(ViewHolder holder, MoraMessage data, UiMessage message, int position, List<UiMessage> payloads, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @NonNull
    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rc_mora_message_item, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }


    @Override
    public CharSequence getMsgPushSummary(MoraMessage message) {
        // Push text uses exactly the same wording as the list summary.
        return getMoraText(message);
    }

    @Override
    public CharSequence getMsgSummary(Context context, MoraMessage moraMessage, String targetId, Conversation conversation) {
        return getMoraText(moraMessage);
    }

    @Override
    @NonNull
    public Spannable getSummarySpannable(@NonNull Context context, @NonNull MoraMessage moraMessage) {
        return new BoundsSafeSpannableStringBuilder(getMoraText(moraMessage));
    }


    /**
     * The string is resolved against the application context, not a caller's context, so it can be
     * built without a Context argument, as the push summary does.
     */
    public final String getMoraText(MoraMessage moraMessage) {
        String moraStr;
        switch (moraMessage.getMoraType()) {
            case 1:
                moraStr = YacBaseApplication.context.getString(R.string.backend_message_push_truth_rock);
                break;
            case 2:
                moraStr = YacBaseApplication.context.getString(R.string.backend_message_push_truth_paper);
                break;
            // Any code other than 1 or 2, including 3 and unexpected values, yields the scissors
            // wording.
            default:
                moraStr = YacBaseApplication.context.getString(R.string.backend_message_push_truth_scissors);
                break;
        }
        return moraStr;
    }


}
