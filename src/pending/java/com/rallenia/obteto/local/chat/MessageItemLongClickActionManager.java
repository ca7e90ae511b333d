/*
 * Builds and holds the default long-press menu actions for chat messages: copy, delete and recall,
 * appended in that order. Each action pairs a string resource, a click listener returning true
 * when it handled the tap, and for copy and recall a filter that tells whether the action applies
 * to a given message. The shared instance lives in Holder and is created the first time Holder is
 * touched; its constructor fills the actions list, and addAction or addActionAt later append,
 * insert or move entries. Copy writes text to the clipboard, delete stops any matching audio
 * playback then deletes through ChatServiceManager, and recall checks network, time window and
 * ownership before asking ChatServiceManager to recall.
 */
package com.rallenia.obteto.local.chat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.widget.Toast;

import com.md.imlib.IMClient;
import com.md.imlib.location.message.RealTimeLocationStartMessage;
import com.md.imlib.model.Conversation;
import com.md.imlib.model.Message;
import com.md.imlib.model.MessageContent;
import com.md.imlib.model.UnknownMessage;
import com.md.imlib.publicservice.message.PublicServiceMultiRichContentMessage;
import com.md.imlib.publicservice.message.PublicServiceRichContentMessage;
import com.md.message.HQVoiceMessage;
import com.md.message.HandshakeMessage;
import com.md.message.MediaMessageContent;
import com.md.message.NotificationMessage;
import com.md.message.RecallNotificationMessage;
import com.md.message.ReferenceMessage;
import com.md.message.TextMessage;
import com.md.message.VoiceMessage;
import com.rallenia.obteto.common.chat.ChatServiceManager;
import com.rallenia.obteto.common.utils.ClipboardHelper;
import com.rallenia.obteto.common.utils.LogUtils;
import com.rallenia.obteto.local.chat.config.RongConfigCenter;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.manager.AudioPlayManager;
import com.rallenia.obteto.local.chat.message.listener.MessageItemLongClickAction;

import java.util.ArrayList;
import java.util.List;

import utils.UserInfoServiceManager;

/**
 * 长按菜单默认行为
 */
public class MessageItemLongClickActionManager {
    /**
     * Public and mutable: the order of this list is exactly the order produced by addActionAt
     * calls.
     */
    public List<MessageItemLongClickAction> actions;

    /**
     * Class-initialization rules make the instance lazy and created once, on first access to
     * Holder.
     */
    public static class Holder {
        public static final MessageItemLongClickActionManager instance = new MessageItemLongClickActionManager();
    }

    public void addAction(final MessageItemLongClickAction action) {
        // A negative position means append at the end.
        addActionAt(action, -1);
    }

    public void addActionAt(final MessageItemLongClickAction action, final int pos) {
        // Removing first (by equals) keeps each action in the list at most once, and pos then
        // indexes the shortened list: with [A, B, C], addActionAt(A, 2) gives [B, C] and then [B,
        // C, A]. A pos above the shortened size makes ArrayList throw IndexOutOfBoundsException.
        actions.remove(action);

        if (pos < 0) {
            actions.add(action);
        } else {
            actions.add(pos, action);
        }
    }

    public MessageItemLongClickActionManager() {
        // The list is created before initDefaultActions runs, since every addAction call writes
        // into it.
        if (actions == null) {
            actions = new ArrayList<>();
            initDefaultActions();
        }
    }

    public final void initDefaultActions() {
        //复制消息
        addAction(new MessageItemLongClickAction.Builder()
                .setType(R.string.rc_dialog_item_message_copy)
                .setClickListener(new MessageItemLongClickAction.MessageItemLongClickListener() {
                    @Override
                    public boolean onMessageItemLongClick(Context context, UiMessage message) {
                        LogUtils.d("song_test", "copy message");
                        Message uiMessage = message.getMessage();
                        // A recalled message returns false, meaning not handled. Text messages
                        // copy their content, reference messages copy their getEditSendText value,
                        // and any other content copies nothing yet still returns true.
                        if (uiMessage.getContent() instanceof RecallNotificationMessage) {
                            return false;
                        } else if (uiMessage.getContent() instanceof TextMessage) {
                            String content = ((TextMessage) uiMessage.getContent()).getContent();
                            ClipboardHelper.INSTANCE.setPrimaryClip(context, content);
                        } else {
                            ReferenceMessage content = null;
                            MessageContent messageContent = uiMessage.getContent();
                            if (messageContent instanceof ReferenceMessage) {
                                content = (ReferenceMessage) messageContent;
                                if (content != null) {
                                    String contentText = content.getEditSendText();
                                    ClipboardHelper.INSTANCE.setPrimaryClip(context, contentText);
                                } else {
                                    return false;
                                }
                            }
                        }
                        return true;
                    }
                })
                .setFilter(new MessageItemLongClickAction.Filter() {
                    @Override
                    public boolean filter(UiMessage uiMessage) {
                        Message message = uiMessage.getMessage();
                        // Copy applies only to text or reference messages that are not in an
                        // encrypted conversation and are not self-destructing.
                        return (message.getContent() instanceof TextMessage ||
                                message.getContent() instanceof ReferenceMessage)
                                && !message.getConversationType().equals(Conversation.ConversationType.ENCRYPTED)
                                && !message.getContent().isDestruct();

                    }
                })
                .build());

        //删除消息
        addAction(new MessageItemLongClickAction.Builder()
                .setType(R.string.rc_dialog_item_message_delete)
                .setClickListener(new MessageItemLongClickAction.MessageItemLongClickListener() {
                    @Override
                    public boolean onMessageItemLongClick(Context context, UiMessage message) {
                        LogUtils.d("song_test", "delete message");
                        Message msg = message.getMessage();
                        // If the message being deleted is the one currently playing, playback
                        // stops first; plain voice messages are matched by getUri and HQ voice
                        // messages by getLocalPath.
                        if (msg.getContent() instanceof VoiceMessage) {
                            Uri vMsgUri = ((VoiceMessage) msg.getContent()).getUri();
                            Uri playUri = AudioPlayManager.getInstance().getPlayingUri();
                            if (playUri != null && playUri == vMsgUri) {
                                AudioPlayManager.getInstance().stopPlay();
                            }
                        } else if (msg.getContent() instanceof HQVoiceMessage) {
                            Uri playRath = AudioPlayManager.getInstance().getPlayingUri();
                            if (playRath != null && playRath.equals(((HQVoiceMessage) msg.getContent()).getLocalPath())) {
                                AudioPlayManager.getInstance().stopPlay();
                            }
                        }
                        if (msg.getContent() instanceof MediaMessageContent) {
                        }

                        // Deletes just this message id within its conversation; the null callback
                        // means the outcome is not reported, and true is returned at once without
                        // waiting.
                        ChatServiceManager.getInstance().deleteMessages(message.getMessage().getConversationType(), message.getMessage().getTargetId(),
                                new int[]{message.getMessage().getMessageId()}, null);
                        return true;
                    }
                })
                .build());

        //撤回消息
        addAction(new MessageItemLongClickAction.Builder()
                .setType(R.string.rc_dialog_item_message_recall)
                .setClickListener(new MessageItemLongClickAction.MessageItemLongClickListener() {
                    @Override
                    public boolean onMessageItemLongClick(Context context, UiMessage message) {
                        LogUtils.d("song_test", "recall message");

                        // With no network the user gets a toast and the tap still counts as
                        // handled, so no recall is attempted.
                        if (ChatServiceManager.getInstance().getCurrentConnectionStatus() == IMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE) {
                            Toast.makeText(context, context.getResources().getString(R.string.rc_recall_failed_for_network_unavailable), Toast.LENGTH_SHORT).show();
                            return true;
                        }

                        long currentTime = System.currentTimeMillis();
                        // Stays -1 if the config lookup throws, giving a window of -1000 ms that
                        // any non-negative elapsed time exceeds, so the overtime dialog is shown.
                        int recallTime = -1;
                        try {
                            recallTime = RongConfigCenter.getConversationConfig().recallTimeLimit;
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        }
                        // recallTimeLimit is in seconds and is scaled with 1000L in long
                        // arithmetic. With a limit of 120, the window is 120000 ms: a message sent
                        // 90 s earlier is recalled, one sent 150 s earlier shows the overtime
                        // dialog. The filter uses the same window, and this check reads the clock
                        // again at click time.
                        if ((currentTime - message.getMessage().getSentTime()) <= recallTime * 1000L) {
                            // Success needs no action here; any error code shows the same network
                            // toast.
                            ChatServiceManager.getInstance().recallMessage(message.getMessage(), null, new IMClient.ResultCallback() {
                                @Override
                                public void onSuccess(Object o) {
                                }

                                @Override
                                public void onError(IMClient.ErrorCode coreErrorCode) {
                                    Toast.makeText(context, context.getResources().getString(R.string.rc_recall_failed_for_network_unavailable), Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else {
                            // 超时，不能撤回
                            new AlertDialog.Builder(context)
                                    .setMessage(R.string.rc_recall_overtime)
                                    .setPositiveButton(R.string.global_operate_general_ok, null)
                                    .setCancelable(false)
                                    .create()
                                    .show();
                        }
                        return true;
                    }
                })
                .setFilter(new MessageItemLongClickAction.Filter() {
                    @Override
                    public boolean filter(UiMessage uiMessage) {
                        boolean result = false;
                        Message message = uiMessage.getMessage();
                        // These content types, already cancelled messages and encrypted
                        // conversations never offer recall, whatever the time window.
                        if (message.getContent() instanceof NotificationMessage
                                || message.getContent() instanceof HandshakeMessage
                                || message.getContent() instanceof PublicServiceRichContentMessage
                                || message.getContent() instanceof RealTimeLocationStartMessage
                                || message.getContent() instanceof UnknownMessage
                                || message.getContent() instanceof PublicServiceMultiRichContentMessage
                                || message.getSentStatus().equals(Message.SentStatus.CANCELED) //消息已撤回
                                || message.getConversationType().equals(Conversation.ConversationType.ENCRYPTED)) {
                            return false;
                        }

                        long currentTime = System.currentTimeMillis();
                        // Only messages whose status is neither SENDING nor FAILED count as sent.
                        boolean isSent = !message.getSentStatus().equals(Message.SentStatus.SENDING)
                                && !message.getSentStatus().equals(Message.SentStatus.FAILED);
                        int recallTime = -1;
                        boolean isSupportRecall = false;
                        // If the config lookup throws, isSupportRecall stays false, so recall is
                        // not offered.
                        try {
                            isSupportRecall = RongConfigCenter.getConversationConfig().recallEnabled;
                            recallTime = RongConfigCenter.getConversationConfig().recallTimeLimit;
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        }
                        // Recall is offered only when every condition holds: sent, recall enabled,
                        // inside the time window, sent by the current user, and not in a customer
                        // service, app public service, public service, system or chatroom
                        // conversation.
                        if (isSent && isSupportRecall && ((currentTime - message.getSentTime()) <= recallTime * 1000L)) {
                            if (message.getSenderUserId().equals(UserInfoServiceManager.INSTANCE.getUserId())) {
                                if (!message.getConversationType().equals(Conversation.ConversationType.CUSTOMER_SERVICE)
                                        && !message.getConversationType().equals(Conversation.ConversationType.APP_PUBLIC_SERVICE)
                                        && !message.getConversationType().equals(Conversation.ConversationType.PUBLIC_SERVICE)
                                        && !message.getConversationType().equals(Conversation.ConversationType.SYSTEM)
                                        && !message.getConversationType().equals(Conversation.ConversationType.CHATROOM)) {
                                    result = true;
                                }
                            } else {
                                result = false;
                            }
                        } else {
                            result = false;
                        }
                        return result;
                    }
                })
                .build());

    }
}
