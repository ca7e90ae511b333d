package com.rallenia.obteto.local.chat.message.status;

import android.os.Bundle;

import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.message.viewmodel.MessageViewModel;

/**
 * How the message list loads and takes new messages: the normal chat, or the report screen that
 * shows the last 48 hours for choosing messages.
 */
public interface IMessageState {

    IMessageState normalState = new NormalState();

    IMessageState reportState = new ReportState();

    void init(MessageViewModel viewModel, Bundle bundle);

    void onLoadMore(MessageViewModel viewModel);

    void onRefresh(MessageViewModel viewModel);

    void onScrollToBottom(MessageViewModel viewModel);

    void onHistoryBarClick(MessageViewModel viewModel);

    void onNewMessageBarClick(MessageViewModel viewModel);

    void onNewMentionMessageBarClick(MessageViewModel viewModel);

    void onReceived(MessageViewModel viewModel, UiMessage message, int left, boolean hasPackage, boolean offline);
}
