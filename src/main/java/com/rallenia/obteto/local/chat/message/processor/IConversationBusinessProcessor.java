package com.rallenia.obteto.local.chat.message.processor;

import android.content.Context;
import android.os.Bundle;

import com.md.imlib.IMClient;
import com.md.imlib.model.Conversation;
import com.md.imlib.model.Message;
import com.md.imlib.model.UserInfo;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.message.viewmodel.MessageViewModel;

import java.util.List;

/**
 * Per-conversation-type business hooks called by MessageViewModel.
 */
public interface IConversationBusinessProcessor {
    void init(MessageViewModel viewModel, Bundle savedInstanceData);

    boolean onReceived(MessageViewModel viewModel, UiMessage message, int leftMessageCount, boolean hasPackage, boolean offline);

    boolean onReceivedCmd(MessageViewModel viewModel, Message message);

    void onConnectStatusChange(MessageViewModel viewModel, IMClient.ConnectionStatusListener.ConnectionStatus status);

    boolean onBackPressed(MessageViewModel viewModel);

    void onExistUnreadMessage(MessageViewModel viewModel, Conversation conversation, int unreadCount);

    void onLoadMessage(MessageViewModel viewModel, List<UiMessage> messages);

    void onMessageItemClick(UiMessage message);

    void onResume(MessageViewModel viewModel);

    void onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo userInfo, String targetId);

    boolean onUserPortraitLongClick(Context context, Conversation.ConversationType type, UserInfo userInfo, String targetId);

    void onDestroy(MessageViewModel viewModel);
}
