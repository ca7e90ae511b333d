/*
 * Shows freeze-status change messages in the tip text layout, using the link handling inherited
 * from LinkMessageItemProvider. The constructor turns off copy, translate, delete, download,
 * forward and quote for these rows.
 */
package com.rallenia.obteto.local.chat.message.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.md.imlib.model.MessageContent;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.bean.FreezeStatusChangeMessage;
import com.rallenia.obteto.local.chat.bean.SafeHelpLink;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener;
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder;

import java.util.List;

public class FreezeStatusMessageItemProvider extends LinkMessageItemProvider<FreezeStatusChangeMessage> {
    public FreezeStatusMessageItemProvider() {
        //禁止复制功能
        mConfig.enableCopy = false;
        mConfig.disableTranslate = true;
        //禁止删除功能
        mConfig.enableDelete = false;
        //禁止下载功能
        mConfig.enableDownload = false;
        //禁止转发功能
        mConfig.enableForward = false;
        //禁止引用功能
        mConfig.enableQuote = false;
    }

    @Override
    public void dispatchAction(SafeHelpLink model) {
        // Only delegates to the parent's handling of the link.
        super.dispatchAction(model);
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof FreezeStatusChangeMessage;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without attaching; here the holder gets the parent's context rather than the
        // inflated view's.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tip_recommend_text_message_item, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder holder, ViewHolder holder2, FreezeStatusChangeMessage message, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        super.bindMessageContentViewHolder(holder, holder2, message, uiMessage, i, list, iViewProviderListener);
        // The parent bind runs first, so clearing the rc_content_text background is the last
        // change made to that view.
        View view = holder.getView(R.id.rc_content_text);
        view.setBackground(null);
    }
}
