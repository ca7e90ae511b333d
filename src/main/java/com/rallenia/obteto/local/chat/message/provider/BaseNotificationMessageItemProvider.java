package com.rallenia.obteto.local.chat.message.provider;

import com.md.imlib.model.MessageContent;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener;
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder;

import java.util.List;

/**
 * Written from its callers (LocationResultMessageItemProvider, and the pending FailMessageItemProvider and
 * GroupInviteCardResultMessageItemProvider), which bind only their row's text: a centred notice row with no portrait,
 * bubble, progress or read state, as the build's other notices (GroupNameItemProvider) set it; a tap does nothing.
 */
public abstract class BaseNotificationMessageItemProvider<T extends MessageContent> extends BaseMessageItemProvider<T> {

    public BaseNotificationMessageItemProvider() {
        mConfig.showReadState = false;
        mConfig.centerInHorizontal = true;
        mConfig.showPortrait = false;
        mConfig.showWarning = false;
        mConfig.showProgress = false;
        mConfig.showContentBubble = false;
    }

    @Override
    public boolean onItemClick(ViewHolder parent, T messageContent, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }
}
