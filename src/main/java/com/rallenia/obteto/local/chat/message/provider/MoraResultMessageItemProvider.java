/*
 * Describes a rock-paper-scissors result message. Its row uses the same layout as MoraMessage, but
 * bind adds nothing, so the inflated layout is shown as it is. Summaries report only the
 * opponent's throw from getPeerPlay: 1 maps to rock, 2 to paper, and anything else to scissors.
 * The constructor hides the warning, bubble, reaction and checkbox, and leaves other defaults such
 * as the long-press menu and read state untouched.
 */
package com.rallenia.obteto.local.chat.message.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.md.imlib.model.Conversation;
import com.md.imlib.model.MessageContent;
import com.rallenia.obteto.common.YacBaseApplication;
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.entity.MoraResultMessage;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener;
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder;

import java.util.List;

/**
 * 石头剪刀布结果消息提供者
 */
public class MoraResultMessageItemProvider extends BaseMessageItemProvider<MoraResultMessage> {

    public MoraResultMessageItemProvider() {
        mConfig.showWarning = false;
        mConfig.showContentBubble = false;
        mConfig.showReaction = false;
        mConfig.showCheckBox = false;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // Returning false for a destruct MoraResultMessage leaves it for another provider.
        boolean ret = messageContent instanceof MoraResultMessage;
        if (ret) {
            //自毁消息作为普通消息处理
            if (messageContent.isDestruct()) {
                ret = false;
            }

        }
        return ret;
    }

    /**
     * The body is empty, so the mora_icon view is not given a throw-specific background here.
     */
    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder contentHolder, MoraResultMessage message,
                                             UiMessage uiMessage, int position, List<UiMessage> payloads, IViewProviderListener<UiMessage> listener) {

    }

    @Override
    public boolean onItemClick(ViewHolder holder, MoraResultMessage data, UiMessage message, int position, List<UiMessage> payloads, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @NonNull
    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rc_mora_message_item, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }


    /**
     * The push, list and spannable summaries all come from getResultText, so they show the same
     * string.
     */
    @Override
    public CharSequence getMsgPushSummary(MoraResultMessage message) {
        return getResultText(message);
    }

    @Override
    public CharSequence getMsgSummary(Context context, MoraResultMessage message, String targetId, Conversation conversation) {
        return getResultText(message);
    }

    @Override
    @NonNull
    public Spannable getSummarySpannable(@NonNull Context context, @NonNull MoraResultMessage message) {
        return new BoundsSafeSpannableStringBuilder(getResultText(message));
    }

    /**
     * Reads the peer's play from the nested message, not from the result itself; for example,
     * peerPlay 2 gives the paper wording whatever the local player threw. getMessage() must not
     * return null.
     */
    public final String getResultText(MoraResultMessage moraMessage) {
        String resultStr;
        switch (moraMessage.getMessage().getPeerPlay()) {
            case 1:
                resultStr = YacBaseApplication.context.getString(R.string.backend_message_push_truth_rock);
                break;
            case 2:
                resultStr = YacBaseApplication.context.getString(R.string.backend_message_push_truth_paper);
                break;
            default:
                resultStr = YacBaseApplication.context.getString(R.string.backend_message_push_truth_scissors);
                break;
        }
        return resultStr;
    }

}
