package com.rallenia.obteto.local.chat.message.status;

import android.os.Bundle;

import com.md.imlib.CommonDefine;
import com.md.imlib.IMClient;
import com.md.imlib.model.Message;
import com.md.improxy.compat.imlib.common.IMCompatUtils;
import com.rallenia.obteto.common.chat.processor.MessageProcessorUtils;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.event.Event;
import com.rallenia.obteto.local.chat.event.uievent.ScrollEvent;
import com.rallenia.obteto.local.chat.event.uievent.ScrollToEndEvent;
import com.rallenia.obteto.local.chat.imhepler.IMCenter;
import com.rallenia.obteto.local.chat.message.viewmodel.MessageViewModel;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

/**
 * The normal chat: the newest page first, older pages on pull-to-refresh, new messages inserted by
 * sent time.
 */
public class NormalState implements IMessageState {

    private static final int PAGE_COUNT = 20;

    @Override
    public void init(MessageViewModel viewModel, Bundle bundle) {
        if (viewModel == null || viewModel.getConversationType() == null) {
            return;
        }
        loadHistory(viewModel, IMCompatUtils.INSTANCE.getFirstHistoryMessageTime(), new IMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                if (!messages.isEmpty()) {
                    viewModel.onGetHistoryMessage(messages);
                    viewModel.postPageEvent(new ScrollToEndEvent());
                }
            }

            @Override
            public void onError(IMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * The newest messages are shown from the start, so there is nothing newer to load.
     */
    @Override
    public void onLoadMore(MessageViewModel viewModel) {
        if (viewModel != null) {
            viewModel.postPageEvent(new Event.RefreshEvent(RefreshState.LoadFinish));
        }
    }

    /**
     * Loads the page older than the first message shown.
     */
    @Override
    public void onRefresh(MessageViewModel viewModel) {
        if (viewModel == null || viewModel.getConversationType() == null) {
            return;
        }
        loadHistory(viewModel, viewModel.getRefreshSentTime(), new IMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                if (!messages.isEmpty()) {
                    viewModel.onGetHistoryMessage(messages);
                }
                viewModel.postPageEvent(new Event.RefreshEvent(RefreshState.RefreshFinish));
            }

            @Override
            public void onError(IMClient.ErrorCode errorCode) {
                viewModel.postPageEvent(new Event.RefreshEvent(RefreshState.RefreshFinish));
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void loadHistory(MessageViewModel viewModel, long sentTime, IMClient.ResultCallback<List<Message>> callback) {
        MessageProcessorUtils.INSTANCE.getHistoryMessages(viewModel.getConversationType(), viewModel.getTargetId(), 0,
                (List<String>) IMCenter.messageTags, sentTime, PAGE_COUNT, CommonDefine.GetMessageDirection.FRONT,
                new IMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        List<Message> result = new ArrayList<>();
                        if (messages != null) {
                            for (Message message : messages) {
                                if (message != null) {
                                    result.add(message);
                                }
                            }
                        }
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onError(IMClient.ErrorCode errorCode) {
                        callback.onError(errorCode);
                    }
                });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onScrollToBottom(MessageViewModel viewModel) {
        if (viewModel != null && !viewModel.getNewMessages().isEmpty()) {
            viewModel.getNewMessages().clear();
            viewModel.updateNewMessageCount(false);
        }
    }

    /**
     * Scrolls to the first unread message and hides the unread bar.
     */
    @Override
    public void onHistoryBarClick(MessageViewModel viewModel) {
        if (viewModel == null) {
            return;
        }
        Message firstUnread = viewModel.getFirstUnreadMessage();
        if (firstUnread != null) {
            int position = viewModel.findPositionByMessageId(firstUnread.getMessageId());
            if (position >= 0) {
                viewModel.postPageEvent(new ScrollEvent(position));
            }
        }
        viewModel.hideHistoryUnreadBar();
    }

    @Override
    public void onNewMessageBarClick(MessageViewModel viewModel) {
        if (viewModel == null) {
            return;
        }
        viewModel.getNewMessages().clear();
        viewModel.updateNewMessageCount(false);
        viewModel.postPageEvent(new ScrollToEndEvent());
    }

    /**
     * Scrolls to the first message that mentions the user and takes it off the mention count.
     */
    @Override
    public void onNewMentionMessageBarClick(MessageViewModel viewModel) {
        if (viewModel == null || viewModel.getMentionMessages().isEmpty()) {
            return;
        }
        Message mention = viewModel.getMentionMessages().remove(0);
        int position = viewModel.findPositionByMessageId(mention.getMessageId());
        if (position >= 0) {
            viewModel.postPageEvent(new ScrollEvent(position));
        }
        viewModel.updateMentionCount(false);
    }

    /**
     * A new message goes in by sent time. At the bottom the list follows it; otherwise it counts
     * for the new-message bar.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onReceived(MessageViewModel viewModel, UiMessage message, int left, boolean hasPackage, boolean offline) {
        if (viewModel == null || message == null) {
            return;
        }
        if (viewModel.isScrolledToBottom()) {
            viewModel.insertMessage(message);
        } else {
            viewModel.getUiMessages().add(viewModel.getInsertPositionBySentTime(message.getSentTime()), message);
            viewModel.refreshAllMessage();
            viewModel.getNewMessages().add(message);
            viewModel.updateNewMessageCount(false);
        }
    }
}
