/*
 * Displays VIPMaturityMessage tips through the link-message base provider, reusing the
 * recommendation tip layout with no bubble or portrait. It supplies a plain summary, a
 * theme-dependent colour for the inherited content view, and a single-line, length-capped
 * spannable summary. Messages flagged as destruct are not matched.
 */
package com.rallenia.obteto.local.chat.message.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.md.imlib.model.Conversation;
import com.md.imlib.model.MessageContent;
import com.rallenia.obteto.common.theme.Mode;
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder;
import com.rallenia.obteto.common.utils.LogUtils;
import com.rallenia.obteto.extend.ResourceUtilKt;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.bean.LinkMessage;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.entity.VIPMaturityMessage;
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener;
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder;

import java.util.List;

/**
 * 陪聊到期发信
 */
public class VIPMaturityMessageItemProvider extends LinkMessageItemProvider<VIPMaturityMessage> {

    public VIPMaturityMessageItemProvider() {
        mConfig.showReadState = false;
        mConfig.hideContentBubble = true;
        mConfig.showPortrait = false;
        mConfig.showWarning = false;
        mConfig.showProgress = false;
        mConfig.showCheckBox = false;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof VIPMaturityMessage && !messageContent.isDestruct();
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // Shares the layout used for recommendation tips.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tip_recommend_text_message_item, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public boolean onItemClick(
            ViewHolder holder,
            VIPMaturityMessage messageContent,
            UiMessage message,
            int position,
            List payloads,
            IViewProviderListener listener
    ) {
        return false;
    }

    @Override
    public CharSequence getMsgSummary(Context context, LinkMessage data, String targets, Conversation iMConversation) {
        return data.getContent();
    }

    @Override
    public void applyTheme(Mode mode) {
        // The base theme is applied first and then the content text colour is overridden. This
        // step is skipped while viewContent is null.
        super.applyTheme(mode);
        if (viewContent != null) {
            if (mode == Mode.DARK) {
                viewContent.setTextColor(ResourceUtilKt.getColor(R.color.content_4_inverse_p40));
            } else {
                viewContent.setTextColor(ResourceUtilKt.getColor(R.color.content_4_p40));
            }
        }
    }

    @Override
    public Spannable getSummarySpannable(Context context, VIPMaturityMessage data) {
        // Null data or empty content yields the emoji_not_processed placeholder string.
        if (data == null || TextUtils.isEmpty(data.getContent())) {
            return new BoundsSafeSpannableStringBuilder(context.getString(R.string.emoji_not_processed));
        } else {
            // Newlines become spaces so the summary stays on one line, and only the first 100
            // characters are kept. A 150-character text keeps characters 0 to 99.
            String s = data.getContent().replace("\n", " ");
            if (s.length() > 100) {
                s = s.substring(0, 100);
            }
            LogUtils.d("--->", "getSummarySpannable: " + s);
            return new BoundsSafeSpannableStringBuilder(s);
        }
    }
}
