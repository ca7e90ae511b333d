/*
 * Renders link-tip messages as centred rows with no portrait, checkbox, progress, quote or
 * long-press menu. Binding is not overridden here, so it comes from LinkMessageItemProvider. Only
 * LinkTipsMessage content that is not destruct is claimed by this provider, and the theme hook
 * does nothing.
 */
package com.rallenia.obteto.local.chat.message.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.md.imlib.model.MessageContent;
import com.rallenia.obteto.common.theme.Mode;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.bean.LinkTipsMessage;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener;
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder;

import java.util.List;

public class LinkTipsMessageItemProvider extends LinkMessageItemProvider<LinkTipsMessage> {

    public LinkTipsMessageItemProvider() {
        // These flags are set after the superclass constructor has run, so they override whatever
        // mConfig defaults it left in place.
        mConfig.showProgress = false;
        mConfig.centerInHorizontal = true;
        mConfig.showPortrait = false;
        mConfig.showCheckBox = false;
        mConfig.showLongClickMenu = false;
        mConfig.showQuote = false;
    }

    @Override
    public void applyTheme(Mode mode) {

    }


    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        boolean ret = messageContent instanceof LinkTipsMessage;
        // Returning false for a destruct LinkTipsMessage leaves it for another provider even
        // though the type matches.
        if (ret) {
            //自毁消息作为普通消息处理
            if (messageContent.isDestruct()) {
                ret = false;
            }

        }

        return ret;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing viewGroup with attachToRoot false lets the layout's root parameters resolve
        // against the list without adding the view; the container attaches it later.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tip_recommend_text_message_item, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }


    @Override
    public boolean onItemClick(ViewHolder holder, LinkTipsMessage message, UiMessage uiMessage, int position, List<UiMessage> payloads, IViewProviderListener<UiMessage> listener) {
        return false;
    }


}
