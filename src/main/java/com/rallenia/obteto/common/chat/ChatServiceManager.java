/*
 * Bridges the IM library and the app's chat screens through one shared instance. Incoming IM
 * callbacks reach fixed listener fields and are fanned out to copy-on-write observer lists, and
 * received messages are first moved to the main thread and offered to an optional
 * MessageInterceptor. Outgoing sends pass the interceptor and a before-send hook, and media with
 * no remote URL is first uploaded through an optional delegate. MessageProcessorUtils does the
 * send, insert, delete and draft work, and each outcome is turned into MessageEventListener or
 * ConversationEventListener events. init must run in the main process to set the context and link
 * typing status.
 */
package com.rallenia.obteto.common.chat;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.common.utils.ProcessUtil;
import com.md.im.MDLog;
import com.md.imlib.ICallback;
import com.md.imlib.IMClient;
import com.md.imlib.ICoreCallback;
import com.md.imlib.listener.OnReceiveMessageWrapperListener;
import com.md.imlib.model.Conversation;
import com.md.imlib.model.ConversationStatus;
import com.md.imlib.model.Message;
import com.md.imlib.model.MessageContent;
import com.md.imlib.model.ReceivedProfile;
import com.md.imlib.model.SendMessageOption;
import com.md.imlib.typingmessage.TypingStatus;
import com.md.improxy.compat.imlib.OnReceiveHistoryMessageWrapperListener;
import com.md.message.ImageMessage;
import com.md.message.MediaMessageContent;
import com.md.message.RecallNotificationMessage;
import com.md.message.SightMessage;
import com.rallenia.obteto.common.ExecutorHelper;
import com.rallenia.obteto.common.chat.event.ClearEvent;
import com.rallenia.obteto.common.chat.event.DeleteEvent;
import com.rallenia.obteto.common.chat.event.DownloadEvent;
import com.rallenia.obteto.common.chat.event.InsertEvent;
import com.rallenia.obteto.common.chat.event.MessageEventListener;
import com.rallenia.obteto.common.chat.event.RecallEvent;
import com.rallenia.obteto.common.chat.event.RefreshEvent;
import com.rallenia.obteto.common.chat.event.SendEvent;
import com.rallenia.obteto.common.chat.event.SendMediaEvent;
import com.rallenia.obteto.common.chat.listener.ObtetoSendMessageCallback;
import com.rallenia.obteto.common.chat.listener.ChatMessageUpdateListener;
import com.rallenia.obteto.common.chat.listener.ConversationEventListener;
import com.rallenia.obteto.common.chat.listener.FilterSentMessageListener;
import com.rallenia.obteto.common.chat.listener.HandleBeforeSendListener;
import com.rallenia.obteto.common.chat.listener.ISendMediaMessageCallbackWrapper;
import com.rallenia.obteto.common.chat.processor.MessageProcessorUtils;
import com.rallenia.obteto.common.immars.MomarsConfig;
import com.rallenia.obteto.common.utils.IIMFileUploadDelegate;
import com.rallenia.obteto.common.utils.LogUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Also implements ChatMessageUpdateListener itself: its expansion and voice-status updates persist
 * the change, refresh the message, and then repeat the update to each listener in
 * ChatMessageUpdateListenerList.
 */
public class ChatServiceManager implements ChatMessageUpdateListener {

    private static final String TAG = ChatServiceManager.class.getSimpleName();
    /**
     * Optional hook consulted at three points: before received messages are delivered, before
     * outgoing sends (a true result drops the message), and after a successful send, where a true
     * result suppresses the success event to MessageEventListeners while the caller's callback has
     * already run.
     */
    private MessageInterceptor mMessageInterceptor;

    // IM 状态监听
    private final List<IMClient.ConnectionStatusListener> mConnectionStatusObserverList = new CopyOnWriteArrayList<>();
    // IM 消息接收监听
    private final List<IMClient.OnReceiveMessageWrapperListener> mOnReceiveMessageObserverList = new CopyOnWriteArrayList<>();
    // IM 消息发送失败监听
    private final List<IMClient.OnReceiveMessageWrapperListener> mOnReceiveMessageSendFailObList = new CopyOnWriteArrayList<>();
    // IM 聊天室消息接收监听
    private final List<IMClient.OnReceiveMessageWrapperListener> mOnReceiveChatroomMessageObserverList = new CopyOnWriteArrayList<>();
    // IM 聊天室历史消息接收监听
    private final List<OnReceiveHistoryMessageWrapperListener> mOnReceiveChatroomHistoryMessageObserverList = new CopyOnWriteArrayList<>();
    // IM 会话状态监听
    private final List<IMClient.ConversationStatusListener> mConversationStatusObserverList = new CopyOnWriteArrayList<>();
    // IM 已读回执监听
    private final List<IMClient.ReadReceiptListener> mReadReceiptObserverList = new CopyOnWriteArrayList<>();
    // IM 消息撤回监听
    private final List<IMClient.OnRecallMessageListener> mOnRecallMessageObserverList = new CopyOnWriteArrayList<>();
    // IM 消息变更监听
    private final List<MessageEventListener> mMessageEventListeners = new CopyOnWriteArrayList<>();
    /**
     * Observers of conversation-level outcomes such as cleared unread status, removal, saved
     * drafts and failed draft operations. Like the other lists, it is a CopyOnWriteArrayList, so
     * an observer may add or remove listeners while a fan-out loop is iterating without disturbing
     * that loop.
     */
    private final List<ConversationEventListener> mConversationEventListener = new CopyOnWriteArrayList<>();
    //IM连接状态监听
    private final List<IMClient.ConnectCallback> mConnectStatusListener = new CopyOnWriteArrayList<>();
    // IM 会话阅读状态同步监听
    private final List<IMClient.SyncConversationReadStatusListener> mSyncConversationReadStatusListeners = new CopyOnWriteArrayList<>();
    // IM 输入状态监听
    private final List<IMClient.TypingStatusListener> mTypingStatusListeners = new CopyOnWriteArrayList<>();
    /**
     * Receives repeated expansion and voice-status updates after this class has stored them. No
     * duplicate check is made on add, so a listener added twice is called twice per update.
     */
    private final List<ChatMessageUpdateListener> ChatMessageUpdateListenerList = new CopyOnWriteArrayList<>();

    /**
     * Set only by init, and only when init runs in the main process; otherwise getContext returns
     * null.
     */
    private Context mContext;

    public Context getContext() {
        return mContext;
    }

    /**
     * Decides whether a media message still needs an upload: a null URI or one whose string form
     * is empty counts as "no remote URL yet".
     */
    private boolean isEmptyUri(Uri uri) {
        return uri == null || TextUtils.isEmpty(uri.toString());
    }

    /**
     * Static bridge registered with TypingStatusManager in init. It looks up the singleton at call
     * time, not at class load, and passes the typing set on as a raw Collection to the instance's
     * mTypingStatusListener, which fans out to mTypingStatusListeners.
     */
    private static final ZLTypingStatusListener mTypingStatusProxy = (conversationType, targetId, typingStatusSet) ->
            ChatServiceManager.getInstance().mTypingStatusListener.onTypingStatusChanged(conversationType, targetId, (Collection) typingStatusSet);

    /**
     * Static and shared by every send path; when non-null it receives one log call per send
     * outcome with the message, an error value or null, a success flag and the time the send
     * began.
     */
    private static ImTrackImpl sImTrack;


    /**
     * Replaces any previously set tracker; passing null turns send logging off.
     */
    public static void setImTrackImpl(ImTrackImpl iImTrack) {
        ChatServiceManager.sImTrack = iImTrack;
    }

    /**
     * 单例
     */
    public ChatServiceManager() {
    }

    /**
     * Called with the message after the interceptor lets a send through and before the message
     * reaches MessageProcessorUtils or the upload delegate, so it can still change the message.
     */
    private HandleBeforeSendListener handleBeforeSendListener;

    public void setHandleBeforeSendListener(HandleBeforeSendListener handleBeforeSendListener) {
        this.handleBeforeSendListener = handleBeforeSendListener;
    }

    /**
     * Holder idiom: the nested class is initialised by the JVM on the first getInstance call,
     * which creates the shared instance lazily and exactly once.
     */
    public static class SingletonHolder {
        public static final ChatServiceManager sInstance = new ChatServiceManager();
    }

    /**
     * 获取单例对象
     */
    public static ChatServiceManager getInstance() {
        return SingletonHolder.sInstance;
    }

    /**
     * 初始化
     */
    public static void init(Application application, String appKey, boolean isDebug, String appServer) {
        // The comparison against the package name lets only the main process continue; any other
        // process returns here with no context set and no typing proxy registered.
        String currentProcessName = ProcessUtil.getCurrentProcessName(application);
        if (!application.getPackageName().equals(currentProcessName)) {
            return;
        }
        // The application context is kept rather than the Application argument itself.
        ChatServiceManager.getInstance().mContext = application.getApplicationContext();
        MomarsConfig.INSTANCE.getServerConfig(appServer);
        // Links library typing events to this instance's fan-out; without this call
        // mTypingStatusListeners never hear anything.
        TypingStatusManager.getInstance().addTypingStatusListener(mTypingStatusProxy);
    }

    private void checkSelfIMConnectionStatus() {
    }

    //IM状态监听
    public final IMClient.ConnectionStatusListener mConnectionStatusListener = status -> {
        // Runs synchronously on whichever thread reports the status change, calling each observer
        // in list order.
        for (IMClient.ConnectionStatusListener observer : mConnectionStatusObserverList) {
            observer.onChanged(status);
        }
    };

    //IM消息接收监听
    public final OnReceiveMessageWrapperListener mOnReceiveMessageListener = new OnReceiveMessageWrapperListener() {
        // Posts to the main thread before doing anything, so both the interceptor and every
        // observer run there. If the interceptor returns true, no observer sees the message;
        // otherwise the profile is unpacked into left count, package flag and offline flag for
        // each observer.
        @Override
        public void onReceivedMessage(Message message, ReceivedProfile profile) {
            ExecutorHelper.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    if (mMessageInterceptor != null && mMessageInterceptor.interceptReceivedMessage(message, profile.getLeft(), profile.hasPackage(), profile.isOffline())) {
                        return;
                    }
                    for (IMClient.OnReceiveMessageWrapperListener observer : mOnReceiveMessageObserverList) {
                        observer.onReceived(message, profile.getLeft(), profile.hasPackage(), profile.isOffline());
                    }
                }
            });
        }
    };

    public final OnReceiveMessageWrapperListener onReceiveMsgSendFailListener = new OnReceiveMessageWrapperListener() {
        // Same main-thread hop as the received-message path, but the interceptor is not consulted,
        // so every registered send-fail observer receives the message.
        @Override
        public void onReceivedMessage(Message message, ReceivedProfile profile) {
            ExecutorHelper.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    for (IMClient.OnReceiveMessageWrapperListener observer : mOnReceiveMessageSendFailObList) {
                        observer.onReceived(message, profile.getLeft(), profile.hasPackage(), profile.isOffline());
                    }
                }
            });
        }
    };

    //IM聊天室消息监听
    public final OnReceiveMessageWrapperListener mOnReceiveChatroomMessageListener = new OnReceiveMessageWrapperListener() {
        // Same shape as the one-to-one receive path but fans out to the chatroom list; the same
        // interceptor can drop chatroom messages too.
        @Override
        public void onReceivedMessage(Message message, ReceivedProfile profile) {
            ExecutorHelper.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    if (mMessageInterceptor != null && mMessageInterceptor.interceptReceivedMessage(message, profile.getLeft(), profile.hasPackage(), profile.isOffline())) {
                        return;
                    }
                    for (IMClient.OnReceiveMessageWrapperListener observer : mOnReceiveChatroomMessageObserverList) {
                        observer.onReceived(message, profile.getLeft(), profile.hasPackage(), profile.isOffline());
                    }
                }
            });
        }
    };

    //IM聊天室历史消息监听
    public final OnReceiveHistoryMessageWrapperListener mOnReceiveChatroomHistoryMessageListener = new OnReceiveHistoryMessageWrapperListener() {
        // Single history messages go through the interceptor on the main thread before reaching
        // history observers.
        @Override
        public void onReceivedMessage(Message message, ReceivedProfile profile) {
            ExecutorHelper.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    if (mMessageInterceptor != null && mMessageInterceptor.interceptReceivedMessage(message, profile.getLeft(), profile.hasPackage(), profile.isOffline())) {
                        return;
                    }
                    for (OnReceiveHistoryMessageWrapperListener observer : mOnReceiveChatroomHistoryMessageObserverList) {
                        observer.onReceived(message, profile.getLeft(), profile.hasPackage(), profile.isOffline());
                    }
                }
            });
        }

        @Override
        public void onReceivedMessageList(@NonNull List<? extends Message> messageList, @Nullable ReceivedProfile profile) {
            ExecutorHelper.getInstance().mainThread().execute(() -> {
                for (OnReceiveHistoryMessageWrapperListener observer : mOnReceiveChatroomHistoryMessageObserverList) {
                    observer.onReceivedMessageList(messageList, profile);
                }
            });
        }
    };

    //IM会话状态变化监听
    private final IMClient.ConversationStatusListener mConversationStatusListener = new IMClient.ConversationStatusListener() {
        @Override
        public void onStatusChanged(ConversationStatus[] conversationStatuses) {
            for (IMClient.ConversationStatusListener observer : mConversationStatusObserverList) {
                observer.onStatusChanged(conversationStatuses);
            }
        }
    };

    //IM消息撤回监听
    private final IMClient.OnRecallMessageListener mOnRecallMessageListener = new IMClient.OnRecallMessageListener() {
        @Override
        public boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage) {
            for (IMClient.OnRecallMessageListener observer : mOnRecallMessageObserverList) {
                observer.onMessageRecalled(message, recallNotificationMessage);
            }
            return false;
        }
    };

    //IM阅后即焚回调
    private final IMClient.OnReceiveDestructionMessageListener mOnReceiveDestructMessageListener = new IMClient.OnReceiveDestructionMessageListener() {
        @Override
        public void onReceive(Message message) {
            for (MessageEventListener observer : mMessageEventListeners) {
                DeleteEvent event = new DeleteEvent(message.getConversationType(), message.getTargetId(), new int[]{message.getMessageId()});
                observer.onDeleteMessage(event);
            }
        }
    };

    //IM会话阅读状态同步监听
    private final IMClient.SyncConversationReadStatusListener mSyncConversationReadStatusListener = new IMClient.SyncConversationReadStatusListener() {
        @Override
        public void onSyncConversationReadStatus(Conversation.ConversationType type, String targetId) {
            for (IMClient.SyncConversationReadStatusListener observer : mSyncConversationReadStatusListeners) {
                observer.onSyncConversationReadStatus(type, targetId);
            }
        }
    };

    //IM输入状态兼容层
    private final IMClient.TypingStatusListener mTypingStatusListener = new IMClient.TypingStatusListener() {
        @Override
        public void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<TypingStatus> collection) {
            for (IMClient.TypingStatusListener observer : mTypingStatusListeners) {
                observer.onTypingStatusChanged(type, targetId, collection);
            }
        }
    };

    /**
     * When set, media sends whose content has no remote URL upload the local file through this
     * delegate first, and cancelSendMediaMessage can cancel that upload.
     */
    public void setUploadFileDelegate(IIMFileUploadDelegate uploadFileDelegate) {
        this.uploadFileDelegate = uploadFileDelegate;
    }

    public IIMFileUploadDelegate getUploadFileDelegate() {
        return uploadFileDelegate;
    }

    private IIMFileUploadDelegate uploadFileDelegate;

    public void addChatMessageUpdateListener(ChatMessageUpdateListener listener) {
        // No duplicate check: the same listener added twice is called twice.
        ChatMessageUpdateListenerList.add(listener);
    }

    public void removeConnectionStatusListener(IMClient.ConnectionStatusListener listener) {
        mConnectionStatusObserverList.remove(listener);
    }

    /**
     * No duplicate check, unlike the receive-message lists; a listener added twice hears each
     * status change twice.
     */
    public void addConnectionStatusListener(IMClient.ConnectionStatusListener listener) {
        mConnectionStatusObserverList.add(listener);
    }

    /**
     * Callbacks in this list are only stored and removed here; nothing in this class calls them.
     */
    public void addConnectStatusListener(IMClient.ConnectCallback listener) {
        mConnectStatusListener.add(listener);
    }

    public void removeConnectStatusListener(IMClient.ConnectCallback listener) {
        mConnectStatusListener.remove(listener);
    }

    /**
     * Single slot; a new filter replaces the old one, and null removes it.
     */
    public void setFilterSentMessageListener(FilterSentMessageListener filterSentMessageListener) {
        this.filterSentMessageListener = filterSentMessageListener;
    }

    public void addOnReceiveMessageSendFailListener(IMClient.OnReceiveMessageWrapperListener listener) {
        // The contains check keeps each listener at most once, so one message is never delivered
        // twice to the same observer.
        if (mOnReceiveMessageSendFailObList.contains(listener)) {
            return;
        }
        mOnReceiveMessageSendFailObList.add(listener);
    }

    public void removeOnReceiveMessageSendFailListener(IMClient.OnReceiveMessageWrapperListener listener) {
        // Null is ignored rather than passed to remove.
        if (listener != null) {
            mOnReceiveMessageSendFailObList.remove(listener);
        }
    }

    /**
     * Duplicate-safe registration for one-to-one messages that pass the interceptor.
     */
    public void addOnReceiveMessageListener(IMClient.OnReceiveMessageWrapperListener listener) {
        if (mOnReceiveMessageObserverList.contains(listener)) {
            return;
        }
        mOnReceiveMessageObserverList.add(listener);
    }

    public void removeOnReceiveMessageListener(IMClient.OnReceiveMessageWrapperListener listener) {
        if (listener != null) {
            mOnReceiveMessageObserverList.remove(listener);
        }
    }

    /**
     * Duplicate-safe registration for chatroom messages.
     */
    public void addOnReceiveChatroomMessageListener(IMClient.OnReceiveMessageWrapperListener listener) {
        if (mOnReceiveChatroomMessageObserverList.contains(listener)) {
            return;
        }
        mOnReceiveChatroomMessageObserverList.add(listener);
    }

    public void removeOnReceiveChatroomMessageListener(IMClient.OnReceiveMessageWrapperListener listener) {
        if (listener != null) {
            mOnReceiveChatroomMessageObserverList.remove(listener);
        }
    }

    /**
     * Duplicate-safe registration for chatroom history, covering both single and batched delivery.
     */
    public void addOnReceiveChatroomHistoryMessageListener(OnReceiveHistoryMessageWrapperListener listener) {
        if (mOnReceiveChatroomHistoryMessageObserverList.contains(listener)) {
            return;
        }
        mOnReceiveChatroomHistoryMessageObserverList.add(listener);
    }

    public void removeOnReceiveChatroomHistoryMessageListener(OnReceiveHistoryMessageWrapperListener listener) {
        if (listener != null) {
            mOnReceiveChatroomHistoryMessageObserverList.remove(listener);
        }
    }

    /**
     * No duplicate check; the list is exposed through getReadReceiptObserverList.
     */
    public void addReadReceiptListener(IMClient.ReadReceiptListener listener) {
        mReadReceiptObserverList.add(listener);
    }

    public void removeReadReceiptListener(IMClient.ReadReceiptListener listener) {
        mReadReceiptObserverList.remove(listener);
    }

    /**
     * Duplicate-safe; these observers receive every send, media, insert, delete, clear, refresh,
     * recall and download event built in this class.
     */
    public void addMessageEventListener(MessageEventListener listener) {
        if (mMessageEventListeners.contains(listener)) {
            return;
        }
        mMessageEventListeners.add(listener);
    }

    public void removeMessageEventListener(MessageEventListener listener) {
        mMessageEventListeners.remove(listener);
    }

    /**
     * Duplicate-safe registration, the same rule as addMessageEventListener.
     */
    public void addConversationEventListener(ConversationEventListener listener) {
        if (!mConversationEventListener.contains(listener)) {
            mConversationEventListener.add(listener);
        }
    }

    public void removeConversationEventListener(ConversationEventListener listener) {
        mConversationEventListener.remove(listener);
    }

    public void addConversationStatusListener(IMClient.ConversationStatusListener listener) {
        mConversationStatusObserverList.add(listener);
    }

    public void removeConversationStatusListener(IMClient.ConversationStatusListener listener) {
        mConversationStatusObserverList.remove(listener);
    }

    /**
     * No duplicate check; each registered listener is called from mOnRecallMessageListener.
     */
    public void addOnRecallMessageListener(IMClient.OnRecallMessageListener listener) {
        mOnRecallMessageObserverList.add(listener);
    }

    public void removeOnRecallMessageListener(IMClient.OnRecallMessageListener listener) {
        mOnRecallMessageObserverList.remove(listener);
    }

    public void addSyncConversationReadStatusListener(IMClient.SyncConversationReadStatusListener listener) {
        mSyncConversationReadStatusListeners.add(listener);
    }

    public void removeSyncConversationReadStatusListeners(IMClient.SyncConversationReadStatusListener listener) {
        mSyncConversationReadStatusListeners.remove(listener);
    }

    /**
     * No duplicate check; these observers only hear typing events after init has registered
     * mTypingStatusProxy.
     */
    public void addTypingStatusListener(IMClient.TypingStatusListener listener) {
        mTypingStatusListeners.add(listener);
    }

    public void removeTypingStatusListener(IMClient.TypingStatusListener listener) {
        mTypingStatusListeners.remove(listener);
    }

    public void setMessageExpansionListener(IMClient.MessageExpansionListener listener) {
    }

    public void setMessageSentStatus(Message message, IMClient.ResultCallback<Boolean> resultCallback) {
        // A null message, an id of 0 or less, or a null sent status is reported as PARAMETER_ERROR
        // through the callback, if one is given.
        if (message == null || message.getMessageId() <= 0 || message.getSentStatus() == null) {
            if (resultCallback != null) {
                resultCallback.onError(IMClient.ErrorCode.PARAMETER_ERROR);
            }
        }
    }

    public void refreshMessage(Message message) {
        // Each observer gets a new RefreshEvent wrapping the same message.
        for (MessageEventListener observer : mMessageEventListeners) {
            observer.onRefreshEvent(new RefreshEvent(message));
        }
    }

    public void refreshAllMessage() {
        // Builds, per observer, a RefreshEvent with a null message and the boolean arguments false
        // and true.
        for (MessageEventListener observer : mMessageEventListeners) {
            observer.onRefreshEvent(new RefreshEvent(null, false, true));
        }
    }

    public void notifyReadyRefresh(Message message) {
        // Same as refreshMessage but built with the extra boolean argument set to true.
        for (MessageEventListener observer : mMessageEventListeners) {
            observer.onRefreshEvent(new RefreshEvent(message, true));
        }
    }

    public void notifyRecallMessage(Conversation.ConversationType conversationType, String targetId, String messageUId,
            RecallNotificationMessage recallNotificationMessage, Message oldMessage, int messageId) {
        // A separate RecallEvent is built for each observer, each carrying the old message so
        // observers can show what was replaced.
        for (MessageEventListener observer : mMessageEventListeners) {
            RecallEvent event = new RecallEvent(conversationType, targetId, messageUId, recallNotificationMessage, messageId);
            event.setOldMessage(oldMessage);
            observer.onRecallEvent(event);
        }
    }

    public void sendMessage(Conversation.ConversationType conversationType, String targetId, MessageContent messageContent, String pushContent, String pushData, ICallback.ISendMessageCallback isSendMessageCallback) {
        // Wraps the content into a Message and goes through the four-argument overload, which
        // sends with interception turned on.
        final Message message = Message.obtain(targetId, conversationType, messageContent);
        sendMessage(message, pushContent, pushData, isSendMessageCallback);
    }

    public void sendDirectionalMessage(Conversation.ConversationType conversationType, String targetId, MessageContent messageContent,
            String[] userIds, String pushContent, String pushData, ICallback.ISendMessageCallback callback) {
        // Delegates with a null expansion, so no expansion is set on the message.
        sendDirectionalMessage(conversationType, targetId, messageContent, null, userIds, pushContent, pushData, callback);
    }

    public void sendDirectionalMessage(Conversation.ConversationType conversationType, String targetId, MessageContent messageContent,
            HashMap<String, String> expansion, String[] userIds, String pushContent, String pushData,
            ICallback.ISendMessageCallback callback) {
        Message message = Message.obtain(targetId, conversationType, messageContent);
        // A null expansion leaves the message's own expansion untouched.
        if (expansion != null) {
            message.setExpansion(expansion);
        }
        // The wrapper is built with its intercept flag false and no send option; a true result
        // drops the send and the callback hears nothing.
        if (mMessageInterceptor != null && mMessageInterceptor.interceptOnSendMessage(new MessageInterceptorObjWrapper(message, pushContent, pushData, null, false, callback, null))) {
            return;
        }
        if (handleBeforeSendListener != null) {
            handleBeforeSendListener.handleBeforeSend(message);
        }
        TextUtils.isEmpty(message.getMessagePushConfig().getPushContent());
        TextUtils.isEmpty(message.getMessagePushConfig().getPushData());
        System.currentTimeMillis();
        // The caller's callback goes straight to the processor, so MessageEventListeners get no
        // send events from this path and no tracking log is written.
        MessageProcessorUtils.INSTANCE.sendNewMessage(message, pushContent, pushData, null, callback);
    }

    public void sendLocationMessage(Message message, String pushContent, String pushData, ICallback.ISendMessageCallback callback) {
        // Same interceptor and before-send order as the other send paths.
        if (mMessageInterceptor != null && mMessageInterceptor.interceptOnSendMessage(new MessageInterceptorObjWrapper(message, pushContent, pushData, null, false, callback, null))) {
            return;
        }
        if (handleBeforeSendListener != null) {
            handleBeforeSendListener.handleBeforeSend(message);
        }
        checkSelfIMConnectionStatus();
    }

    public void sendReadReceiptMessage(final Conversation.ConversationType conversationType, final String targetId, long sentTime, final ICallback.ISendMessageCallback isSendMessageCallback) {
        // Wraps the caller's callback so that conversation observers hear about the cleared unread
        // status whether the receipt succeeds or fails; attach is only forwarded.
        ICallback.ISendMessageCallback callback = new ICallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                if (isSendMessageCallback != null) {
                    isSendMessageCallback.onAttached(message);
                }
            }

            @Override
            public void onSuccess(Message message) {
                if (isSendMessageCallback != null) {
                    isSendMessageCallback.onSuccess(message);
                }
                // The caller is told first, then every conversation observer.
                for (ConversationEventListener observer : mConversationEventListener) {
                    observer.onClearedUnreadStatus(conversationType, targetId);
                }
            }

            @Override
            public void onError(Message message, IMClient.ErrorCode errorCode) {
                if (isSendMessageCallback != null) {
                    isSendMessageCallback.onError(message, errorCode);
                }
                for (ConversationEventListener observer : mConversationEventListener) {
                    observer.onClearedUnreadStatus(conversationType, targetId);
                }
            }
        };
        MessageProcessorUtils.INSTANCE.sendReadReceiptMessage(conversationType, targetId, sentTime, callback);
    }

    public void sendMessage(Message message, String pushContent, String pushData, SendMessageOption sendMessageOption, boolean intercept, ICallback.ISendMessageCallback callback) {
        // All text-style sends from the sendMessage overloads end in sendRongMessage.
        sendRongMessage(message, pushContent, pushData, sendMessageOption, intercept, callback);
    }

    public void sendMessage(Message message, String pushContent, String pushData, boolean intercept, ICallback.ISendMessageCallback callback) {
        // Overload with no SendMessageOption; the caller chooses whether the interceptor runs.
        sendMessage(message, pushContent, pushData, null, intercept, callback);
    }

    /**
     * Lets callers ask the interceptor without sending: the wrapper is marked as intercepting, and
     * false comes back when no interceptor is set.
     */
    public boolean interceptOnSendMessage(Message message, String pushContent, String pushData, SendMessageOption sendMessageOption, ICallback.ISendMessageCallback callback) {
        if (mMessageInterceptor != null) {
            return mMessageInterceptor.interceptOnSendMessage(new MessageInterceptorObjWrapper(message, pushContent, pushData, sendMessageOption, true, callback, null));
        }
        return false;
    }

    public void setMessageInterceptor(MessageInterceptor mMessageInterceptor) {
        this.mMessageInterceptor = mMessageInterceptor;
    }

    public MessageInterceptor getMessageInterceptor() {
        return mMessageInterceptor;
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData, boolean filterInterceptWord, ICallback.ISendMediaMessageCallback callback) {
        // The interceptor runs only when filterInterceptWord is true, using a wrapper built from
        // the message alone, without push content or callback.
        if (mMessageInterceptor != null && filterInterceptWord) {
            if (mMessageInterceptor.interceptOnSendMessage(MessageInterceptorObjWrapper.Companion.obtain(message))) {
                // An intercepted send reaches only callbacks of the wrapper type, through
                // onIntercepted; any other callback hears nothing.
                if (callback instanceof ISendMediaMessageCallbackWrapper) {
                    ((ISendMediaMessageCallbackWrapper) callback).onIntercepted(message);
                }
                return;
            }
        }

        if (handleBeforeSendListener != null) {
            handleBeforeSendListener.handleBeforeSend(message);
        }
        // Captured before any upload starts, so tracked durations include upload time as well as
        // the send.
        final long sendMsgTime = System.currentTimeMillis();
        // Wraps the caller's callback; the SendMediaEvent type codes used are 0 in onAttached, 1
        // on success, 2 on progress, 3 on error and 4 on cancel.
        final ICallback.ISendMediaMessageCallback callback2 = new ICallback.ISendMediaMessageCallback() {
            @Override
            public void onAttached(Message message) {
                // Observers hear about the attached message before the caller's callback does.
                for (MessageEventListener observer : mMessageEventListeners) {
                    SendMediaEvent event = new SendMediaEvent(0, message);
                    observer.onSendMediaMessage(event);
                }
                if (callback != null) {
                    callback.onAttached(message);
                }
            }

            @Override
            public void onSuccess(Message message) {
                // Order on success: tracking log, filter hook with no error, caller callback, then
                // the interceptor check, which can stop the success event to observers.
                if (sImTrack != null) {
                    sImTrack.uploadSendMsgLog(message, null, true, sendMsgTime);
                }
                filterSentMessage(message, null, null);
                if (callback != null) {
                    callback.onSuccess(message);
                }
                if (mMessageInterceptor != null && mMessageInterceptor.interceptOnSentMessage(message)) {
                    return;
                }

                // For images not saved to the database, the local path is cleared before observers
                // receive the success event.
                if (message.getContent() instanceof ImageMessage) {
                    if (!message.isSaveToDB()) {
                        ((ImageMessage) message.getContent()).setLocalPath(null);
                    }
                }
                for (MessageEventListener observer : mMessageEventListeners) {
                    SendMediaEvent event = new SendMediaEvent(1, message);
                    observer.onSendMediaMessage(event);
                }
            }

            @Override
            public void onProgress(Message message, int i) {
                for (MessageEventListener observer : mMessageEventListeners) {
                    SendMediaEvent event = new SendMediaEvent(2, message, i);
                    observer.onSendMediaMessage(event);
                }
                if (callback != null) {
                    callback.onProgress(message, i);
                }
            }

            @Override
            public void onError(Message message, IMClient.ErrorCode errorCode) {
                // Error events reach observers only through the FilterSentListener, which
                // filterSentMessage calls after the optional filter hook, so the hook runs before
                // the error event is posted.
                if (sImTrack != null) {
                    sImTrack.uploadSendMsgLog(message, errorCode.getValue(), false, sendMsgTime);
                }
                FilterSentListener filterSentListener = () -> {
                    for (MessageEventListener observer : mMessageEventListeners) {
                        SendMediaEvent event = new SendMediaEvent(3, message, errorCode);
                        observer.onSendMediaMessage(event);
                    }
                };
                filterSentMessage(message, errorCode, filterSentListener);
                if (callback != null) {
                    callback.onError(message, errorCode);
                }
            }

            @Override
            public void onCanceled(Message message) {
                // A cancel goes through the filter with a null error, the same as a success, then
                // observers, then the caller.
                filterSentMessage(message, null, null);
                for (MessageEventListener observer : mMessageEventListeners) {
                    SendMediaEvent event = new SendMediaEvent(4, message);
                    observer.onSendMediaMessage(event);
                }
                if (callback != null) {
                    callback.onCanceled(message);
                }
            }
        };
        // Upload first only when a delegate exists and the content has no remote URL;
        // short-circuiting means the MediaMessageContent cast is evaluated only when a delegate is
        // set. Otherwise the message goes straight to the processor.
        if (uploadFileDelegate != null && isEmptyUri(((MediaMessageContent) message.getContent()).getMediaUrl())) {
            Uri localPath = ((MediaMessageContent) message.getContent()).getLocalPath();
            if (localPath != null) {
                // The second upload argument is forwarded as the progress value for both observers
                // and the caller; the third is not used.
                Function3<Uri, Integer, Integer, Unit> onProgress = (uri, total, uploaded) -> {
                    for (MessageEventListener observer : mMessageEventListeners) {
                        SendMediaEvent event = new SendMediaEvent(2, message, total);
                        observer.onSendMediaMessage(event);
                    }
                    if (callback != null) {
                        callback.onProgress(message, total);
                    }
                    return null;
                };
                // Every upload failure is reported as RC_FILE_UPLOAD_FAILED; the delegate's own
                // code and message are ignored.
                final IMClient.ErrorCode errorCode = IMClient.ErrorCode.RC_FILE_UPLOAD_FAILED;
                Function3<Uri, Integer, String, Unit> onError = (uri, code, errorMsg) -> {
                    if (sImTrack != null) {
                        sImTrack.uploadSendMsgLog(message, errorCode.getValue(), false, sendMsgTime);
                    }
                    filterSentMessage(message, IMClient.ErrorCode.RC_FILE_UPLOAD_FAILED, () -> {
                        for (MessageEventListener observer : mMessageEventListeners) {
                            SendMediaEvent event = new SendMediaEvent(3, message, errorCode);
                            observer.onSendMediaMessage(event);
                        }
                    });

                    if (callback != null) {
                        callback.onError(message, IMClient.ErrorCode.RC_FILE_UPLOAD_FAILED);
                    }
                    return null;
                };
                // An upload cancel produces the same filter, event 4 and caller order as a cancel
                // from the send stage.
                Function1<Uri, Unit> onCanceled = uri -> {
                    filterSentMessage(message, null, null);
                    for (MessageEventListener observer : mMessageEventListeners) {
                        SendMediaEvent event = new SendMediaEvent(4, message);
                        observer.onSendMediaMessage(event);
                    }
                    if (callback != null) {
                        callback.onCanceled(message);
                    }
                    return null;
                };
                // Video messages upload the file and its thumbnail together; other media upload
                // only the local file.
                if (message.getContent() instanceof SightMessage) {
                    final Uri thumbnail = ((SightMessage) message.getContent()).getThumbUri();
                    // On success the uploaded URL and the thumbnail string are written onto the
                    // content before sending, so the processor sends the remote URL, and attach,
                    // success and error events then come from the send stage through callback2.
                    uploadFileDelegate.uploadVideoWithThumbnail(localPath, thumbnail, (uri, uri2, uri3) -> {
                        ((MediaMessageContent) message.getContent()).setMediaUrl(uri2);
                        ((SightMessage) message.getContent()).setBase64(uri3.toString());
                        MessageProcessorUtils.INSTANCE.sendMediaMessage(message, pushContent, pushData, callback2);
                        return null;
                    }, onError, onProgress, onCanceled);
                } else {
                    // Stores the uploaded URL on the content and then sends through callback2, as
                    // in the video branch.
                    uploadFileDelegate.uploadFile(localPath, (uri, mediaUrl) -> {
                        ((MediaMessageContent) message.getContent()).setMediaUrl(mediaUrl);
                        MessageProcessorUtils.INSTANCE.sendMediaMessage(message, pushContent, pushData, callback2);
                        return null;
                    }, onError, onProgress, onCanceled);
                }
            } else {
                // Neither a remote URL nor a local path exists, so nothing is sent: the failure is
                // logged, posted as an error event and reported as PARAMETER_ERROR.
                IMClient.ErrorCode errorCode = IMClient.ErrorCode.PARAMETER_ERROR;
                if (sImTrack != null) {
                    sImTrack.uploadSendMsgLog(message, errorCode.getValue(), false, sendMsgTime);
                }
                filterSentMessage(message, errorCode, () -> {
                    for (MessageEventListener observer : mMessageEventListeners) {
                        SendMediaEvent event = new SendMediaEvent(3, message, errorCode);
                        observer.onSendMediaMessage(event);
                    }
                });
                if (callback != null) {
                    callback.onError(message, errorCode);
                }
            }
        } else {
            // Content that already has a remote URL, or any media when no upload delegate is set,
            // is sent directly.
            MessageProcessorUtils.INSTANCE.sendMediaMessage(message, pushContent, pushData, callback2);
        }
    }


    public void sendMediaMessage(Message message, String pushContent, String pushData, ICallback.ISendMediaMessageCallback callback) {
        // Default overload: the interceptor is consulted whenever one is set.
        sendMediaMessage(message, pushContent, pushData, true, callback);
    }

    /**
     * Uploader-callback variant: the interceptor always runs when set, and an intercepted send
     * returns with no notice to the caller.
     */
    public void sendMediaMessage(Message message, String pushContent, String pushData, ICallback.ISendMediaMessageCallbackWithUploader callbackWithUploader) {
        if (mMessageInterceptor != null) {
            if (mMessageInterceptor.interceptOnSendMessage(new MessageInterceptorObjWrapper(message, pushContent, pushData, null, false, null, null))) {
                return;
            }
        }
        if (handleBeforeSendListener != null) {
            handleBeforeSendListener.handleBeforeSend(message);
        }
        final long sendMsgTime = System.currentTimeMillis();
        // Same event codes and order as the plain media path, except attach also forwards the
        // library's uploader, and images keep their local path on success.
        ICallback.ISendMediaMessageCallbackWithUploader iSendMediaMessageCallbackWithUploader = new ICallback.ISendMediaMessageCallbackWithUploader() {
            @Override
            public void onAttached(Message message, ICallback.MediaMessageUploader uploader) {
                for (MessageEventListener observer : mMessageEventListeners) {
                    SendMediaEvent event = new SendMediaEvent(0, message);
                    observer.onSendMediaMessage(event);
                }
                if (callbackWithUploader != null) {
                    callbackWithUploader.onAttached(message, uploader);
                }
            }

            @Override
            public void onProgress(Message message, int i) {
                for (MessageEventListener observer : mMessageEventListeners) {
                    SendMediaEvent event = new SendMediaEvent(2, message, i);
                    observer.onSendMediaMessage(event);
                }
                if (callbackWithUploader != null) {
                    callbackWithUploader.onProgress(message, i);
                }
            }

            @Override
            public void onCanceled(Message message) {
                filterSentMessage(message, null, null);
                for (MessageEventListener observer : mMessageEventListeners) {
                    SendMediaEvent event = new SendMediaEvent(4, message);
                    observer.onSendMediaMessage(event);
                }
                if (callbackWithUploader != null) {
                    callbackWithUploader.onCanceled(message);
                }
            }

            @Override
            public void onError(Message message, IMClient.ErrorCode errorCode) {
                if (sImTrack != null) {
                    sImTrack.uploadSendMsgLog(message, errorCode.getValue(), false, sendMsgTime);
                }
                FilterSentListener filterSentListener = () -> {
                    for (MessageEventListener observer : mMessageEventListeners) {
                        SendMediaEvent event = new SendMediaEvent(3, message, errorCode);
                        observer.onSendMediaMessage(event);
                    }
                };
                filterSentMessage(message, errorCode, filterSentListener);
                if (callbackWithUploader != null) {
                    callbackWithUploader.onError(message, errorCode);
                }
            }

            @Override
            public void onSuccess(Message message) {
                if (sImTrack != null) {
                    sImTrack.uploadSendMsgLog(message, null, true, sendMsgTime);
                }
                filterSentMessage(message, null, null);
                if (callbackWithUploader != null) {
                    callbackWithUploader.onSuccess(message);
                }
                // Success events to observers are skipped when the interceptor claims the sent
                // message; the caller was already told.
                if (mMessageInterceptor != null && mMessageInterceptor.interceptOnSentMessage(message)) {
                    return;
                }
                for (MessageEventListener observer : mMessageEventListeners) {
                    SendMediaEvent event = new SendMediaEvent(1, message);
                    observer.onSendMediaMessage(event);
                }
            }
        };
        // Same upload-or-send choice as the plain media path, with this method's wrapper used for
        // the final send.
        if (uploadFileDelegate != null && isEmptyUri(((MediaMessageContent) message.getContent()).getMediaUrl())) {
            Uri localPath = ((MediaMessageContent) message.getContent()).getLocalPath();
            if (localPath != null) {
                Function3<Uri, Integer, Integer, Unit> onProgress = (uri, total, uploaded) -> {
                    for (MessageEventListener observer : mMessageEventListeners) {
                        SendMediaEvent event = new SendMediaEvent(2, message, total);
                        observer.onSendMediaMessage(event);
                    }
                    if (callbackWithUploader != null) {
                        callbackWithUploader.onProgress(message, total);
                    }
                    return null;
                };
                final IMClient.ErrorCode errorCode = IMClient.ErrorCode.RC_FILE_UPLOAD_FAILED;
                Function3<Uri, Integer, String, Unit> onError = (uri, code, errorMsg) -> {
                    if (sImTrack != null) {
                        sImTrack.uploadSendMsgLog(message, errorCode.getValue(), false, sendMsgTime);
                    }
                    filterSentMessage(message, errorCode, () -> {
                        for (MessageEventListener observer : mMessageEventListeners) {
                            SendMediaEvent event = new SendMediaEvent(3, message, errorCode);
                            observer.onSendMediaMessage(event);
                        }
                    });
                    if (callbackWithUploader != null) {
                        callbackWithUploader.onError(message, errorCode);
                    }
                    return null;
                };
                Function1<Uri, Unit> onCanceled = uri -> {
                    filterSentMessage(message, null, null);
                    for (MessageEventListener observer : mMessageEventListeners) {
                        SendMediaEvent event = new SendMediaEvent(4, message);
                        observer.onSendMediaMessage(event);
                    }
                    if (callbackWithUploader != null) {
                        callbackWithUploader.onCanceled(message);
                    }
                    return null;
                };
                if (message.getContent() instanceof SightMessage) {
                    final Uri thumbnail = ((SightMessage) message.getContent()).getThumbUri();
                    uploadFileDelegate.uploadVideoWithThumbnail(localPath, thumbnail, (uri, uri2, uri3) -> {
                        ((MediaMessageContent) message.getContent()).setMediaUrl(uri2);
                        ((SightMessage) message.getContent()).setBase64(uri3.toString());
                        MessageProcessorUtils.INSTANCE.sendMediaMessage(message, pushContent, pushData, iSendMediaMessageCallbackWithUploader);
                        return null;
                    }, onError, onProgress, onCanceled);
                } else {
                    uploadFileDelegate.uploadFile(localPath, (uri, mediaUrl) -> {
                        ((MediaMessageContent) message.getContent()).setMediaUrl(mediaUrl);
                        MessageProcessorUtils.INSTANCE.sendMediaMessage(message, pushContent, pushData, iSendMediaMessageCallbackWithUploader);
                        return null;
                    }, onError, onProgress, onCanceled);
                }
            } else {
                // Missing local path with no remote URL: logged, posted as event 3 and reported as
                // PARAMETER_ERROR without sending.
                IMClient.ErrorCode errorCode = IMClient.ErrorCode.PARAMETER_ERROR;
                if (sImTrack != null) {
                    sImTrack.uploadSendMsgLog(message, errorCode.getValue(), false, sendMsgTime);
                }
                filterSentMessage(message, errorCode, () -> {
                    for (MessageEventListener observer : mMessageEventListeners) {
                        SendMediaEvent event = new SendMediaEvent(3, message, errorCode);
                        observer.onSendMediaMessage(event);
                    }
                });
                if (callbackWithUploader != null) {
                    callbackWithUploader.onError(message, errorCode);
                }
            }
        } else {
            // Already uploaded or no delegate: sent directly with the uploader wrapper.
            MessageProcessorUtils.INSTANCE.sendMediaMessage(message, pushContent, pushData, iSendMediaMessageCallbackWithUploader);
        }
    }

    /**
     * Same interceptor, hook, upload and event flow as sendMediaMessage, but the interceptor
     * always runs when set and an intercepted send is silent.
     */
    public void sendDirectionalMediaMessage(Message message, String[] userIds, String pushContent, String pushData, ICallback.ISendMediaMessageCallback callback) {
        if (mMessageInterceptor != null) {
            if (mMessageInterceptor.interceptOnSendMessage(new MessageInterceptorObjWrapper(message, pushContent, pushData, null, false, null, null))) {
                return;
            }
        }
        if (handleBeforeSendListener != null) {
            handleBeforeSendListener.handleBeforeSend(message);
        }
        final long sendMsgTime = System.currentTimeMillis();
        // Unlike the other media wrappers, attach, progress and cancel tell the caller before
        // observers; success and error keep the shared order.
        ICallback.ISendMediaMessageCallback iSendMediaMessageCallback = new ICallback.ISendMediaMessageCallback() {

            @Override
            public void onAttached(Message message) {
                if (callback != null) {
                    callback.onAttached(message);
                }
                for (MessageEventListener observer : mMessageEventListeners) {
                    SendMediaEvent event = new SendMediaEvent(0, message);
                    observer.onSendMediaMessage(event);
                }
            }

            @Override
            public void onSuccess(Message message) {
                if (sImTrack != null) {
                    sImTrack.uploadSendMsgLog(message, null, true, sendMsgTime);
                }
                filterSentMessage(message, null, null);
                if (callback != null) {
                    callback.onSuccess(message);
                }
                if (mMessageInterceptor != null && mMessageInterceptor.interceptOnSentMessage(message)) {
                    return;
                }
                for (MessageEventListener observer : mMessageEventListeners) {
                    SendMediaEvent event = new SendMediaEvent(1, message);
                    observer.onSendMediaMessage(event);
                }
            }

            @Override
            public void onProgress(Message message, int i) {
                if (callback != null) {
                    callback.onProgress(message, i);
                }
                for (MessageEventListener observer : mMessageEventListeners) {
                    SendMediaEvent event = new SendMediaEvent(2, message, i);
                    observer.onSendMediaMessage(event);
                }
            }

            @Override
            public void onError(Message message, IMClient.ErrorCode errorCode) {
                if (sImTrack != null) {
                    sImTrack.uploadSendMsgLog(message, errorCode.getValue(), false, sendMsgTime);
                }
                // Posts event 3 to observers when filterSentMessage completes.
                FilterSentListener filterSentListener = new FilterSentListener() {
                    @Override
                    public void onComplete() {
                        for (MessageEventListener observer : mMessageEventListeners) {
                            SendMediaEvent event = new SendMediaEvent(3, message, errorCode);
                            observer.onSendMediaMessage(event);
                        }
                    }
                };
                filterSentMessage(message, errorCode, filterSentListener);
                if (callback != null) {
                    callback.onError(message, errorCode);
                }
            }

            @Override
            public void onCanceled(Message message) {
                filterSentMessage(message, null, null);
                if (callback != null) {
                    callback.onCanceled(message);
                }
                for (MessageEventListener observer : mMessageEventListeners) {
                    SendMediaEvent event = new SendMediaEvent(4, message);
                    observer.onSendMediaMessage(event);
                }
            }
        };
        // Upload first when a delegate exists and no remote URL is set; otherwise send directly.
        if (uploadFileDelegate != null && isEmptyUri(((MediaMessageContent) message.getContent()).getMediaUrl())) {
            Uri localPath = ((MediaMessageContent) message.getContent()).getLocalPath();
            if (localPath != null) {
                Function3<Uri, Integer, Integer, Unit> onProgress = (uri, total, uploaded) -> {
                    for (MessageEventListener observer : mMessageEventListeners) {
                        SendMediaEvent event = new SendMediaEvent(2, message, total);
                        observer.onSendMediaMessage(event);
                    }
                    if (callback != null) {
                        callback.onProgress(message, total);
                    }
                    return null;
                };
                final IMClient.ErrorCode errorCode = IMClient.ErrorCode.RC_FILE_UPLOAD_FAILED;
                Function3<Uri, Integer, String, Unit> onError = (uri, code, errorMsg) -> {
                    if (sImTrack != null) {
                        sImTrack.uploadSendMsgLog(message, errorCode.getValue(), false, sendMsgTime);
                    }
                    filterSentMessage(message, errorCode, () -> {
                        for (MessageEventListener observer : mMessageEventListeners) {
                            SendMediaEvent event = new SendMediaEvent(3, message, errorCode);
                            observer.onSendMediaMessage(event);
                        }
                    });
                    if (callback != null) {
                        callback.onError(message, errorCode);
                    }
                    return null;
                };
                Function1<Uri, Unit> onCanceled = uri -> {
                    filterSentMessage(message, null, null);
                    for (MessageEventListener observer : mMessageEventListeners) {
                        SendMediaEvent event = new SendMediaEvent(4, message);
                        observer.onSendMediaMessage(event);
                    }
                    if (callback != null) {
                        callback.onCanceled(message);
                    }
                    return null;
                };
                if (message.getContent() instanceof SightMessage) {
                    final Uri thumbnail = ((SightMessage) message.getContent()).getThumbUri();
                    // The success lambda stores the uploaded URL and the thumbnail base64 on the
                    // content, then sends it.
                    uploadFileDelegate.uploadVideoWithThumbnail(localPath, thumbnail, (uri, uri2, uri3) -> {
                        ((MediaMessageContent) message.getContent()).setMediaUrl(uri2);
                        ((SightMessage) message.getContent()).setBase64(uri3.toString());
                        MessageProcessorUtils.INSTANCE.sendMediaMessage(message, pushContent, pushData, iSendMediaMessageCallback);
                        return null;
                    }, onError, onProgress, onCanceled);
                } else {
                    uploadFileDelegate.uploadFile(localPath, (uri, mediaUrl) -> {
                        ((MediaMessageContent) message.getContent()).setMediaUrl(mediaUrl);
                        MessageProcessorUtils.INSTANCE.sendMediaMessage(message, pushContent, pushData, iSendMediaMessageCallback);
                        return null;
                    }, onError, onProgress, onCanceled);
                }
            } else {
                // No local file and no remote URL, so the send fails here with PARAMETER_ERROR.
                IMClient.ErrorCode errorCode = IMClient.ErrorCode.PARAMETER_ERROR;
                if (sImTrack != null) {
                    sImTrack.uploadSendMsgLog(message, errorCode.getValue(), false, sendMsgTime);
                }
                filterSentMessage(message, errorCode, new FilterSentListener() {
                    @Override
                    public void onComplete() {
                        for (MessageEventListener observer : mMessageEventListeners) {
                            SendMediaEvent event = new SendMediaEvent(3, message, errorCode);
                            observer.onSendMediaMessage(event);
                        }
                    }
                });
                if (callback != null) {
                    callback.onError(message, errorCode);
                }
            }
        } else {
            // Remote URL already present or no delegate: send directly.
            MessageProcessorUtils.INSTANCE.sendMediaMessage(message, pushContent, pushData, iSendMediaMessageCallback);
        }
    }

    public void cancelSendMediaMessage(Message message, IMClient.OperationCallback operationCallback) {
        // Read once into a local so the null check and the call use the same delegate even if the
        // field is replaced meanwhile.
        IIMFileUploadDelegate uploadFileDelegate = this.uploadFileDelegate;
        // Only the upload stage is cancelled, keyed by the content's local path; with no delegate
        // set nothing happens and the callback is never called.
        if (uploadFileDelegate != null) {
            uploadFileDelegate.cancelUpload(((MediaMessageContent) message.getContent()).getLocalPath(), uri -> {
                if (operationCallback != null) {
                    operationCallback.onSuccess();
                }
                return null;
            }, (uri, code, errorMsg) -> {
                if (operationCallback != null) {
                    // The delegate's integer code is mapped back to an IMClient error code.
                    operationCallback.onError(IMClient.ErrorCode.valueOf(code.intValue()));
                }
                return null;
            });
        }
    }

    public void cancelDownloadMediaMessage(Message message, IMClient.OperationCallback operationCallback) {
    }

    public void pauseDownloadMediaMessage(Message message, IMClient.OperationCallback operationCallback) {
    }

    public void downloadMedia(Conversation.ConversationType conversationType, String targetId, IMClient.MediaType mediaType,
            String url, ICoreCallback.DownloadMediaCallback callback) {
    }

    public void downloadMediaFile(String fileId, String fileUrl, String fileName, String savePath,
            ICallback.IDownloadMediaFileCallback callback) {
    }

    public void downloadMediaMessage(Message message, ICallback.IDownloadMediaMessageCallback callback) {
        // Posts a DownloadEvent with type 5 for the message to every observer.
        for (MessageEventListener observer : mMessageEventListeners) {
            observer.onDownloadMessage(new DownloadEvent(5, message));
        }
    }

    private void filterSentMessage(Message message, IMClient.ErrorCode errorCode, FilterSentListener filterSentListener) {
        // A null code (success or cancel) and RC_MSG_REPLACED_SENSITIVE_WORD skip the insert step
        // and go straight to the filter hook and completion.
        if (errorCode != null && errorCode != IMClient.ErrorCode.RC_MSG_REPLACED_SENSITIVE_WORD) {
            // Only these six membership and ban codes insert a local message; for example
            // NOT_IN_GROUP on a group send inserts one, while any other error code does not.
            if (errorCode.equals(IMClient.ErrorCode.NOT_IN_DISCUSSION)
                    || errorCode.equals(IMClient.ErrorCode.NOT_IN_GROUP)
                    || errorCode.equals(IMClient.ErrorCode.NOT_IN_CHATROOM)
                    || errorCode.equals(IMClient.ErrorCode.FORBIDDEN_IN_GROUP)
                    || errorCode.equals(IMClient.ErrorCode.FORBIDDEN_IN_CHATROOM)
                    || errorCode.equals(IMClient.ErrorCode.KICKED_FROM_CHATROOM)) {
                // The inserted message uses the failed message's conversation and sender, null
                // content, ReceivedStatus(0) and the current time, and insertIncomingMessage posts
                // it to observers as an InsertEvent.
                Message.ReceivedStatus messageReceivedStatus = new Message.ReceivedStatus(0);
                insertIncomingMessage(message.getConversationType(), message.getTargetId(), message.getSenderUserId(), messageReceivedStatus, null, System.currentTimeMillis(), null);
            }
        }
        // The hook receives the completion listener too, and completion is then run here again
        // regardless of what the hook did.
        if (filterSentMessageListener != null) {
            filterSentMessageListener.onFilter(message, errorCode, filterSentListener);
        }
        if (filterSentListener != null) {
            filterSentListener.onComplete();
        }
    }

    /**
     * Optional hook seeing every send outcome; the code is null for success and cancel.
     */
    private FilterSentMessageListener filterSentMessageListener;

    /**
     * Completion callback passed through filterSentMessage; onError defaults to doing nothing and
     * is overridden only in sendRongMessage's error path.
     */
    public interface FilterSentListener {
        void onComplete();

        default void onError(String msg) {

        }
    }

    /**
     * Common text send path. The interceptor runs only when intercept is true, then the
     * before-send hook, then the processor with a wrapper that posts SendEvent code 0 on attach, 1
     * on success and 2 on error.
     */
    public void sendRongMessage(Message message, String pushContent, String pushData, SendMessageOption sendMessageOption, boolean intercept, ICallback.ISendMessageCallback callback) {
        //sendMessage interceptor
        if (mMessageInterceptor != null && intercept) {
            if (mMessageInterceptor.interceptOnSendMessage(new MessageInterceptorObjWrapper(message, pushContent, pushData, sendMessageOption, intercept, callback, null))) {
                return;
            }
        }
        if (handleBeforeSendListener != null) {
            handleBeforeSendListener.handleBeforeSend(message);
        }
        checkSelfIMConnectionStatus();
        LogUtils.d(TAG, "sendRongMessage " + message);
        // Start time shared by the success and error tracking logs below.
        final long sendMsgTime = System.currentTimeMillis();
        ICallback.ISendMessageCallback iSendMessageCallback = new ICallback.ISendMessageCallback() {

            @Override
            public void onAttached(Message message) {
                for (MessageEventListener observer : mMessageEventListeners) {
                    SendEvent event = new SendEvent(0, message);
                    observer.onSendMessage(event);
                }
                if (callback != null) {
                    callback.onAttached(message);
                }
            }

            @Override
            public void onSuccess(Message message) {
                if (sImTrack != null) {
                    sImTrack.uploadSendMsgLog(message, null, true, sendMsgTime);
                }
                filterSentMessage(message, null, null);
                if (callback != null) {
                    callback.onSuccess(message);
                }
                if (mMessageInterceptor != null && mMessageInterceptor.interceptOnSentMessage(message)) {
                    return;
                }
                for (MessageEventListener observer : mMessageEventListeners) {
                    SendEvent event = new SendEvent(1, message);
                    observer.onSendMessage(event);
                }
            }

            @Override
            public void onError(Message message, IMClient.ErrorCode errorCode) {
                if (sImTrack != null) {
                    sImTrack.uploadSendMsgLog(message, errorCode.getValue(), false, sendMsgTime);
                }
                // The error SendEvent is posted only when filterSentMessage runs onComplete.
                FilterSentListener filterSentListener = new FilterSentListener() {
                    @Override
                    public void onComplete() {
                        for (MessageEventListener observer : mMessageEventListeners) {
                            SendEvent event = new SendEvent(2, message, errorCode);
                            observer.onSendMessage(event);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // Only ObtetoSendMessageCallback receives the filter's error text together
                        // with the message and the code.
                        if (callback instanceof ObtetoSendMessageCallback) {
                            ((ObtetoSendMessageCallback) callback).onError(message, errorCode, msg);
                        }
                    }
                };
                filterSentMessage(message, errorCode, filterSentListener);
                if (callback != null) {
                    // ObtetoSendMessageCallback is skipped here. Such a caller hears about the
                    // failure only if the filter listener calls onError(String).
                    if (!(callback instanceof ObtetoSendMessageCallback)) {
                        callback.onError(message, errorCode);
                    }
                }

            }

        };
        // The send option, possibly null, is passed on unchanged.
        MessageProcessorUtils.INSTANCE.sendNewMessage(message, pushContent, pushData, sendMessageOption, iSendMessageCallback);
    }

    public void sendMessage(Message message, String pushContent, String pushData, ICallback.ISendMessageCallback callback) {
        // Plain overload: no send option and interception on.
        sendMessage(message, pushContent, pushData, null, true, callback);
    }

    public void insertOutgoingMessage(Conversation.ConversationType conversationType, String targetId, Message.SentStatus sentStatus,
            MessageContent content, IMClient.ResultCallback<Message> resultCallback) {
        // Uses the current time as the sent time.
        insertOutgoingMessage(conversationType, targetId, sentStatus, content, System.currentTimeMillis(), resultCallback);
    }

    public void insertOutgoingMessage(Conversation.ConversationType conversationType, String targetId, Message.SentStatus sentStatus,
            MessageContent content, long sentTime, IMClient.ResultCallback<Message> resultCallback) {
        // The caller's callback is passed directly, so no InsertEvent is posted and sender and
        // received status are null.
        MessageProcessorUtils.INSTANCE.insertOutgoingMessage(conversationType, targetId, null, null, sentStatus, content, sentTime, resultCallback);
    }

    /**
     * Always stored with SentStatus.SENT; on success observers get an InsertEvent before the
     * caller's callback, and errors go only to the caller.
     */
    public void insertOutgoingMessage(Conversation.ConversationType conversationType, String targetId, String senderUserId,
            Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
            IMClient.ResultCallback<Message> resultCallback) {
        IMClient.ResultCallback<Message> callback = new IMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                for (MessageEventListener observer : mMessageEventListeners) {
                    observer.onInsertMessage(new InsertEvent(message));
                }
                if (resultCallback != null) {
                    resultCallback.onSuccess(message);
                }
            }

            @Override
            public void onError(IMClient.ErrorCode errorCode) {
                if (resultCallback != null) {
                    resultCallback.onError(errorCode);
                }
            }
        };
        MessageProcessorUtils.INSTANCE.insertOutgoingMessage(conversationType, targetId, senderUserId, receivedStatus, Message.SentStatus.SENT, content, sentTime, callback);
    }

    /**
     * Goes through the same processor call as insertOutgoingMessage with SentStatus.SENT, posting
     * an InsertEvent on success; filterSentMessage relies on it for its local notice.
     */
    public void insertIncomingMessage(Conversation.ConversationType conversationType, String targetId, String senderUserId,
            Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
            IMClient.ResultCallback<Message> resultCallback) {
        IMClient.ResultCallback<Message> callback = new IMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                for (MessageEventListener observer : mMessageEventListeners) {
                    observer.onInsertMessage(new InsertEvent(message));
                }
                if (resultCallback != null) {
                    resultCallback.onSuccess(message);
                }
            }

            @Override
            public void onError(IMClient.ErrorCode errorCode) {
                if (resultCallback != null) {
                    resultCallback.onError(errorCode);
                }
            }
        };
        MessageProcessorUtils.INSTANCE.insertOutgoingMessage(conversationType, targetId, senderUserId, receivedStatus, Message.SentStatus.SENT, content, sentTime, callback);
    }

    public void recallMessage(Message message, String pushContent, IMClient.ResultCallback<RecallNotificationMessage> resultCallback) {
    }

    public void cleanHistoryMessages(Conversation.ConversationType conversationType, String targetId, long timestamp, boolean delRemote, IMClient.OperationCallback operationCallback) {
    }

    public void clearConversations(IMClient.ResultCallback resultCallback, Conversation.ConversationType... conversationTypes) {
    }

    public void syncConversationReadStatus(Conversation.ConversationType conversationType, String targetId, long timestamp, IMClient.OperationCallback operationCallback) {
    }

    /**
     * Logs the request, then on success tells the caller first and each conversation observer
     * after; errors reach only the caller.
     */
    public void clearMessagesUnreadStatus(Conversation.ConversationType conversationType, String targetId, IMClient.ResultCallback<Boolean> resultCallback) {
        MDLog.d("MDIM.ChatServiceManager", "clearMessagesUnreadStatus conversationType = " + conversationType + " targetId = " + targetId);
        IMClient.ResultCallback<Boolean> callback = new IMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean value) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(value);
                }
                for (ConversationEventListener observer : mConversationEventListener) {
                    observer.onClearedUnreadStatus(conversationType, targetId);
                }
            }

            @Override
            public void onError(IMClient.ErrorCode errorCode) {
                if (resultCallback != null) {
                    resultCallback.onError(errorCode);
                }
            }
        };
        MessageProcessorUtils.INSTANCE.clearMessagesUnreadStatus(conversationType, targetId, callback);
    }

    public void removeConversation(Conversation.ConversationType conversationType, String targetId, IMClient.ResultCallback<Boolean> resultCallback) {
        // Observers hear of removal only when the processor reports true; the caller is told first
        // in both cases.
        IMClient.ResultCallback<Boolean> callback = new IMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean value) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(value);
                }
                if (value) {
                    for (ConversationEventListener observer : mConversationEventListener) {
                        observer.onConversationRemoved(conversationType, targetId);
                    }
                }

            }

            @Override
            public void onError(IMClient.ErrorCode errorCode) {
                if (resultCallback != null) {
                    resultCallback.onError(errorCode);
                }
            }
        };
        MessageProcessorUtils.INSTANCE.removeConversation(conversationType, targetId, callback);
    }

    public void deleteRemoteMessages(Conversation.ConversationType conversationType, String targetId, Message[] messages, IMClient.OperationCallback operationCallback) {
    }

    public void deleteMessages(Conversation.ConversationType conversationType, String targetId, IMClient.ResultCallback<Boolean> resultCallback) {
        // Clears the whole conversation; on a true result observers get a ClearEvent before the
        // caller's callback.
        IMClient.ResultCallback<Boolean> callback = new IMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean value) {
                if (value) {
                    for (MessageEventListener observer : mMessageEventListeners) {
                        ClearEvent clearEvent = new ClearEvent(conversationType,targetId);
                        observer.onClearMessages(clearEvent);
                    }
                }
                if (resultCallback != null) {
                    resultCallback.onSuccess(value);
                }
            }

            @Override
            public void onError(IMClient.ErrorCode errorCode) {
                if (resultCallback != null) {
                    resultCallback.onError(errorCode);
                }
            }
        };
        MessageProcessorUtils.INSTANCE.deleteMessages(conversationType, targetId, callback);
    }

    public void deleteMessages(Conversation.ConversationType conversationType, String targetId, int[] messageIds,
            IMClient.ResultCallback<Boolean> resultCallback) {
        // On a true result each observer gets a DeleteEvent holding the same id array passed in.
        IMClient.ResultCallback<Boolean> callback = new IMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean value) {
                if (value) {
                    for (MessageEventListener observer : mMessageEventListeners) {
                        observer.onDeleteMessage(new DeleteEvent(conversationType, targetId, messageIds));
                    }
                }
                if (resultCallback != null) {
                    resultCallback.onSuccess(value);
                }
            }

            @Override
            public void onError(IMClient.ErrorCode errorCode) {
                if (resultCallback != null) {
                    resultCallback.onError(errorCode);
                }
            }
        };
        MessageProcessorUtils.INSTANCE.deleteMessages(messageIds, conversationType, targetId, callback);
    }

    public void deleteMessages(Conversation.ConversationType conversationType, String targetId, List<String> messageUIds,
            IMClient.ResultCallback<Boolean> resultCallback) {
        // Deleting by unique ids posts no observer event; the result goes only to the caller.
        IMClient.ResultCallback<Boolean> callback = new IMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean value) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(value);
                }
            }

            @Override
            public void onError(IMClient.ErrorCode errorCode) {
                if (resultCallback != null) {
                    resultCallback.onError(errorCode);
                }
            }
        };
        MessageProcessorUtils.INSTANCE.deleteMessages(messageUIds, conversationType, targetId, callback);
    }

    public void clearTextMessageDraft(Conversation.ConversationType conversationType, String targetId, IMClient.ResultCallback<Boolean> resultCallback) {
        // Success is only logged and forwarded; an error also goes to every conversation observer
        // through onOperationFailed.
        IMClient.ResultCallback<Boolean> callback = new IMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean value) {
                LogUtils.d(TAG, "clearTextMessageDraft onSuccess value = " + value + " conversationType = " + conversationType + " targetId = " + targetId);
                if (resultCallback != null) {
                    resultCallback.onSuccess(value);
                }
            }

            @Override
            public void onError(IMClient.ErrorCode errorCode) {
                LogUtils.d(TAG, "clearTextMessageDraft onError errorCode = " + errorCode);
                if (resultCallback != null) {
                    resultCallback.onError(errorCode);
                }
                for (ConversationEventListener observer : mConversationEventListener) {
                    observer.onOperationFailed(errorCode);
                }
            }
        };
        MessageProcessorUtils.INSTANCE.clearTextMessageDraft(conversationType, targetId, callback);
    }

    public void saveTextMessageDraft(Conversation.ConversationType conversationType, String targetId, String content, IMClient.ResultCallback<Boolean> resultCallback) {
        // On a true result observers receive the saved text; an error is forwarded and broadcast
        // through onOperationFailed.
        IMClient.ResultCallback<Boolean> callback = new IMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean value) {
                LogUtils.d(TAG, "saveTextMessageDraft onSuccess value = " + value + " content = " + content);
                if (resultCallback != null) {
                    resultCallback.onSuccess(value);
                }
                if (value) {
                    for (ConversationEventListener observer : mConversationEventListener) {
                        observer.onSaveDraft(conversationType, targetId, content);
                    }
                }

            }

            @Override
            public void onError(IMClient.ErrorCode errorCode) {
                LogUtils.d(TAG, "saveTextMessageDraft onError errorCode = " + errorCode);
                if (resultCallback != null) {
                    resultCallback.onError(errorCode);
                }
                for (ConversationEventListener observer : mConversationEventListener) {
                    observer.onOperationFailed(errorCode);
                }
            }
        };
        MessageProcessorUtils.INSTANCE.saveTextMessageDraft(conversationType, targetId, content, callback);
    }

    public void getConversationDraftById(Conversation.ConversationType conversationType, String targetId, IMClient.ResultCallback<String> resultCallback) {
        IMClient.ResultCallback<String> callback = new IMClient.ResultCallback<String>() {
            @Override
            public void onSuccess(String value) {
                LogUtils.d(TAG, "getConversationDraftById onSuccess value = " + value + " conversationType = " + conversationType + " targetId = " + targetId);
                if (resultCallback != null) {
                    // A null or empty draft is normalised to an empty string, so callers never
                    // receive null on success.
                    resultCallback.onSuccess(TextUtils.isEmpty(value) ? "" : value);
                }
            }

            @Override
            public void onError(IMClient.ErrorCode errorCode) {
                LogUtils.d(TAG, "getConversationDraftById onError errorCode = " + errorCode);
                if (resultCallback != null) {
                    resultCallback.onError(errorCode);
                }
                for (ConversationEventListener observer : mConversationEventListener) {
                    observer.onOperationFailed(errorCode);
                }
            }
        };
        MessageProcessorUtils.INSTANCE.getConversationDraftById(conversationType, targetId, callback);
    }

    public void setConversationToTop(Conversation.ConversationType conversationType, String targetId, boolean isTop, boolean needCreate, IMClient.ResultCallback<Boolean> resultCallback) {
    }

    public void setConversationNotificationStatus(Conversation.ConversationType conversationType, String targetId, Conversation.ConversationNotificationStatus conversationNotificationStatus, IMClient.ResultCallback<Conversation.ConversationNotificationStatus> resultCallback) {
    }

    public void setChatroomStatusCallback(IMClient.ResultCallback<Boolean> resultCallback) {
    }

    public void joinChatroom(String chatroomId, IMClient.ResultCallback<Boolean> resultCallback) {
        // Only logs an error for a null or empty id; the callback is not called.
        if (TextUtils.isEmpty(chatroomId)) {
            LogUtils.e("Chatroom", "joinChatroom Chatroom id is null.");
        }
    }

    public void leaveChatroom(String chatroomId, IMClient.ResultCallback<Boolean> resultCallback) {
        // Same empty-id log as joinChatroom.
        if (TextUtils.isEmpty(chatroomId)) {
            LogUtils.e("Chatroom", "leaveChatroom Chatroom id is null.");
        }
    }

    public void disableChatroomMessageReceiveListener() {
    }

    public void disableMessageReceiveListener() {
    }

    public void disconnect() {
    }

    public void logout() {
    }

    public IMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        // Returns CONNECTED in every case, without querying any connection.
        return IMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    public void getLaterConversation(String targetId, IMClient.ResultCallback resultCallback) {
    }

    public void supportResumeBrokenTransfer(String url, IMClient.ResultCallback<Boolean> resultCallback) {
    }

    public List<MessageEventListener> getMessageEventListeners() {
        // Returns the live list, so a caller's changes affect every later fan-out.
        return mMessageEventListeners;
    }

    public List<IMClient.ReadReceiptListener> getReadReceiptObserverList() {
        // Returns the live read-receipt list, the only way its entries are read from outside.
        return mReadReceiptObserverList;
    }

    public IMClient.OnRecallMessageListener getmOnRecallMessageListener() {
        // Exposes the internal recall fan-out so the recall source can deliver into
        // mOnRecallMessageListener's observers.
        return mOnRecallMessageListener;
    }

    public void updateStraitPhotographyMessageExpansion(String messageUId, Conversation.ConversationType conversationType, String targetId,
            String key, String value, int photoSource, ChatMessageUpdateListener.CallBack callBack) {
        // The map holds the given key and value plus photoSource as a string; with key "k", value
        // "v" and photoSource 2 it becomes {k=v, photoSource=2}, and a key of "photoSource" is
        // overwritten by the second put.
        HashMap<String, String> expansion = new HashMap<>();
        expansion.put(key, value);
        expansion.put("photoSource", String.valueOf(photoSource));
        // Updates by unique id only; no local message is refreshed and no update listener is told,
        // only the callback.
        MessageProcessorUtils.INSTANCE.updateMessageExpansion(messageUId, conversationType, targetId, expansion, new IMClient.OperationCallback() {
            @Override
            public void onError(IMClient.ErrorCode errorCode) {
                if (callBack != null) {
                    callBack.onFailed();
                }
            }

            @Override
            public void onSuccess() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }
        });
    }

    /**
     * A null message is ignored with no callback. A message without an expansion gets the new map
     * locally and a refresh, with no remote update and no callback; otherwise the remote update
     * runs and, on success, the whole expansion is replaced by the two-key map.
     */
    @Override
    public void updateStraitPhotographyMessageExpansion(Message message, String key, String value, int photoSource,
            ChatMessageUpdateListener.CallBack callBack) {
        if (message == null) {
            return;
        }
        HashMap<String, String> checkExpansion = new HashMap<>();
        checkExpansion.put(key, value);
        checkExpansion.put("photoSource", String.valueOf(photoSource));
        // Set before either branch, so even the local-only path marks the message as able to carry
        // an expansion.
        message.setCanIncludeExpansion(true);
        if (message.getExpansion() == null) {
            message.setExpansion(checkExpansion);
            getInstance().refreshMessage(message);
            return;
        }
        MessageProcessorUtils.INSTANCE.updateMessageExpansion(message, checkExpansion, new IMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                message.setExpansion(checkExpansion);
                ChatServiceManager.getInstance().refreshMessage(message);
                if (callBack != null) {
                    callBack.onSuccess();
                }
                for (ChatMessageUpdateListener observer : ChatMessageUpdateListenerList) {
                    // Listeners receive photoSource 1 whatever value the caller passed, and a null
                    // callback.
                    observer.updateStraitPhotographyMessageExpansion(message, key, value, 1, null);
                }
            }

            @Override
            public void onError(IMClient.ErrorCode errorCode) {
                if (callBack != null) {
                    callBack.onFailed();
                }
            }
        });
    }

    @Override
    public void updateFriendRecommendMessageExpansion(int state, String key, String value,
            ChatMessageUpdateListener.CallBack callBack) {
    }

    /**
     * Same flow as the photography update but with a single-key map and without setting the
     * can-include-expansion flag.
     */
    @Override
    public void updateMapPermissionMessageExpansion(Message message, String key, String value,
            ChatMessageUpdateListener.CallBack callBack) {
        if (message == null) {
            return;
        }
        HashMap<String, String> checkExpansion = new HashMap<>();
        checkExpansion.put(key, value);
        if (message.getExpansion() == null) {
            message.setExpansion(checkExpansion);
            getInstance().refreshMessage(message);
            return;
        }
        MessageProcessorUtils.INSTANCE.updateMessageExpansion(message, checkExpansion, new IMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                // The remote result replaces the entire local expansion with the one-key map,
                // dropping any other keys held locally.
                message.setExpansion(checkExpansion);
                ChatServiceManager.getInstance().refreshMessage(message);
                if (callBack != null) {
                    callBack.onSuccess();
                }
                for (ChatMessageUpdateListener observer : ChatMessageUpdateListenerList) {
                    observer.updateMapPermissionMessageExpansion(message, key, value, null);
                }
            }

            @Override
            public void onError(IMClient.ErrorCode errorCode) {
                if (callBack != null) {
                    callBack.onFailed();
                }
            }
        });
    }

    /**
     * Persists a listened received status by the message's unique id; only after success is the
     * local message marked, refreshed and passed to each update listener, and failures are
     * ignored.
     */
    @Override
    public void updateVoiceMessageReceivedStatus(Message message) {
        Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(0);
        receivedStatus.setListened();
        MessageProcessorUtils.INSTANCE.updateMessageReadStatus(message.getConversationType(), message.getTargetId(),
                receivedStatus, message.getUId(), new IMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean value) {
                message.getReceivedStatus().setListened();
                ChatServiceManager.getInstance().refreshMessage(message);
                for (ChatMessageUpdateListener observer : ChatMessageUpdateListenerList) {
                    observer.updateVoiceMessageReceivedStatus(message);
                }
            }

            @Override
            public void onError(@NonNull IMClient.ErrorCode errorCode) {
            }
        });
    }

}
