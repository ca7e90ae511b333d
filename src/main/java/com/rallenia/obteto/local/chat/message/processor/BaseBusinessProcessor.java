package com.rallenia.obteto.local.chat.message.processor;

import android.content.Context;
import android.os.Bundle;

import com.md.imlib.IMClient;
import com.md.imlib.model.Conversation;
import com.md.imlib.model.Message;
import com.md.imlib.model.UserInfo;
import com.rallenia.obteto.local.chat.config.ConversationClickListener;
import com.rallenia.obteto.local.chat.config.RongConfigCenter;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.message.viewmodel.MessageViewModel;

import java.util.List;

/**
 * Shared behaviour of the conversation processors: portrait clicks go to the configured
 * ConversationClickListener; the other hooks do nothing unless a subclass overrides them.
 */
public abstract class BaseBusinessProcessor implements IConversationBusinessProcessor {
    @Override
    public void init(MessageViewModel viewModel, Bundle savedInstanceData) {
    }

    /**
     * Returns false so the view model keeps handling the received message.
     */
    @Override
    public boolean onReceived(MessageViewModel viewModel, UiMessage message, int leftMessageCount, boolean hasPackage, boolean offline) {
        return false;
    }

    @Override
    public boolean onReceivedCmd(MessageViewModel viewModel, Message message) {
        return false;
    }

    @Override
    public void onConnectStatusChange(MessageViewModel viewModel, IMClient.ConnectionStatusListener.ConnectionStatus status) {
    }

    @Override
    public boolean onBackPressed(MessageViewModel viewModel) {
        return false;
    }

    @Override
    public void onExistUnreadMessage(MessageViewModel viewModel, Conversation conversation, int unreadCount) {
    }

    @Override
    public void onLoadMessage(MessageViewModel viewModel, List<UiMessage> messages) {
    }

    @Override
    public void onMessageItemClick(UiMessage message) {
    }

    @Override
    public void onResume(MessageViewModel viewModel) {
    }

    @Override
    public void onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo userInfo, String targetId) {
        ConversationClickListener listener = RongConfigCenter.conversationConfig().getConversationClickListener();
        if (listener != null) {
            listener.onUserPortraitClick(context, type, userInfo, targetId);
        }
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType type, UserInfo userInfo, String targetId) {
        ConversationClickListener listener = RongConfigCenter.conversationConfig().getConversationClickListener();
        return listener != null && listener.onUserPortraitLongClick(context, type, userInfo, targetId);
    }

    @Override
    public void onDestroy(MessageViewModel viewModel) {
    }
}
