/*
 * Backs one chat screen: it keeps the time-ordered list of UI messages for the single conversation
 * set by bindConversation and exposes that list, counters and page events through LiveData. IM
 * client listeners registered in the constructor, EventBus subscriptions and the
 * MessageEventListener overrides feed received, sent, downloaded, recalled and cleared messages
 * into uiMessages, after filtering them to the bound type and target id. Insert and delete helpers
 * finish through refreshMessageList, which moves any loading placeholder back to the end and
 * publishes the same list object again. Rules that depend on the conversation type go through
 * businessProcessor, and paging and receive handling go through messageState; bindConversation
 * chooses both. removeCallBacks undoes the listener registrations and onDestroy undoes the
 * EventBus registration and stops playback.
 */
package com.rallenia.obteto.local.chat.message.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obteto.liveroom.proto.api.ApiRoomGameStatusGet;
import com.obteto.liveroom.proto.api.party.ApiRoomInfoInviteGet;
import com.obteto.liveroom.proto.common.RoomInviteInfoOuterClass;
import com.obteto.liveroom.proto.common.RoomShowIdOuterClass;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.md.im.MDLog;
import com.md.im.eh.proto.ObtetoImBody;
import com.md.im.eh.proto.ObtetoImExt;
import com.md.im.logic.message.model.BaseChatModel;
import com.md.im.logic.store.ChatDBHelper;
import com.md.im.transport.protocol.MdImBody;
import com.md.im.utils.IMUtils;
import com.md.imlib.ICallback;
import com.md.imlib.IMClient;
import com.md.imlib.MessageTag;
import com.md.imlib.location.message.LocationMessage;
import com.md.imlib.model.Conversation;
import com.md.imlib.model.MentionedInfo;
import com.md.imlib.model.Message;
import com.md.imlib.model.MessageContent;
import com.md.imlib.model.ReadReceiptInfo;
import com.md.imlib.model.UserInfo;
import com.md.improxy.compat.imlib.common.IMCompatUtils;
import com.md.message.HQVoiceMessage;
import com.md.message.HistoryDividerMessage;
import com.md.message.ImageMessage;
import com.md.message.MediaMessageContent;
import com.md.message.ReadReceiptMessage;
import com.md.message.RecallNotificationMessage;
import com.md.message.ReferenceMessage;
import com.md.message.SightMessage;
import com.md.message.TextMessage;
import com.md.message.VoiceMessage;
import com.md.thread.utils.scheduler.WorkTaskExecutor;
import com.rallenia.obteto.common.ExecutorHelper;
import com.rallenia.obteto.common.YacBaseApplication;
import com.rallenia.obteto.common.chat.ChatServiceManager;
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
import com.rallenia.obteto.common.chat.processor.MessageProcessorUtils;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.common.net.adapter.BaseObserver;
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver;
import com.rallenia.obteto.common.net.adapter.BaseResponseEntity;
import com.rallenia.obteto.common.thread.ThreadUtils;
import com.rallenia.obteto.common.utils.GsonUtil;
import com.rallenia.obteto.http.NetworkManager;
import com.rallenia.obteto.im.service.GroupManagerService;
import com.rallenia.obteto.local.FeedbackActivity;
import com.rallenia.obteto.local.chat.bean.LoadingMessage;
import com.rallenia.obteto.local.chat.config.RongConfigCenter;
import com.rallenia.obteto.local.chat.conversation.extension.component.interactivePanel.ActionCountUtil;
import com.rallenia.obteto.local.chat.entity.ChatAssiRecommendMessage;
import com.rallenia.obteto.local.chat.entity.CommonProtocoMessage;
import com.rallenia.obteto.local.chat.entity.EchoMessage;
import com.rallenia.obteto.local.chat.entity.FlickerImage;
import com.rallenia.obteto.local.chat.entity.FlickerMessage;
import com.rallenia.obteto.local.chat.entity.HVoiceCommonMessage;
import com.rallenia.obteto.local.chat.entity.LiveRoomInviteMessage;
import com.rallenia.obteto.local.chat.entity.PaperMessage;
import com.rallenia.obteto.local.chat.entity.SafeHelpMessage;
import com.rallenia.obteto.local.chat.entity.SoulmateMatchMessage;
import com.rallenia.obteto.local.chat.entity.SoulmateQuestionMessage;
import com.rallenia.obteto.local.chat.entity.UiMessage;
import com.rallenia.obteto.local.chat.entity.VoiceCallMessage;
import com.rallenia.obteto.local.chat.entity.WhatsUpMessage;
import com.rallenia.obteto.local.chat.event.BindMsgIdEvent;
import com.rallenia.obteto.local.chat.event.FloatingSettleSnapShotResult;
import com.rallenia.obteto.local.chat.event.LoadingMessageEvent;
import com.rallenia.obteto.local.chat.event.actionevent.AudioRecordEvent;
import com.rallenia.obteto.local.chat.event.uievent.PageEvent;
import com.rallenia.obteto.local.chat.event.uievent.ScrollEvent;
import com.rallenia.obteto.local.chat.event.uievent.ScrollToEndEvent;
import com.rallenia.obteto.local.chat.event.uievent.SubmitButtonEvent;
import com.rallenia.obteto.local.chat.imhelpernew.IMManagerNew;
import com.rallenia.obteto.local.chat.imhelpernew.IMManagerNewKt;
import com.rallenia.obteto.local.chat.imhelpernew.convert.MessageConverter;
import com.rallenia.obteto.local.chat.imhelpernew.receive.TeenagerHintInterceptor;
import com.rallenia.obteto.local.chat.imhepler.BaseConversationEventListener;
import com.rallenia.obteto.local.chat.imhepler.ChatAssistant;
import com.rallenia.obteto.local.chat.imhepler.IMCenter;
import com.rallenia.obteto.local.chat.imhepler.IMManager;
import com.rallenia.obteto.local.chat.imhepler.VoiceMsgHelper;
import com.rallenia.obteto.local.chat.manager.BlockMessageManager;
import com.rallenia.obteto.local.chat.message.MessageList;
import com.rallenia.obteto.local.chat.message.processor.ConversationProcessorFactory;
import com.rallenia.obteto.local.chat.message.processor.IConversationBusinessProcessor;
import com.rallenia.obteto.local.chat.message.status.IMessageState;
import com.rallenia.obteto.local.chat.ui.ConversationFullScreenLottieHandler;
import com.rallenia.obteto.local.chat.ui.LocationCheckActivity;
import com.rallenia.obteto.local.model.GroupConversationBean;
import com.rallenia.obteto.local.model.MatchUserInfo;
import com.rallenia.obteto.local.model.SoulmateProfileListModel;
import com.rallenia.obteto.local.report.ReportTemplate;
import com.rallenia.obteto.local.report.SubmitContent;
import com.rallenia.obteto.local.unity.bean.ActiveActionMessage;
import com.rallenia.obteto.local.unity.bean.INotShow;
import com.rallenia.obteto.local.zap.OnRequestCallBack;
import com.rallenia.obteto.news.util.ToastUtils;
import com.rallenia.obteto.news.util.Util;
import com.rallenia.obteto.xarc.xevent.XBaseEvent;
import com.rallenia.obteto.xarc.xrouter.RouteXResult;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import service.NativeAudioFocusService;
import service.routePath.PageRouteHelperKt;

import utils.AppStateObservable;
import utils.UserInfoServiceManager;

import zap.unity.UnityRequest;

/**
 * Android view model for one conversation. It is also a MessageEventListener, so
 * ChatServiceManager delivers send, insert, delete, download, recall, refresh and clear events
 * straight to the overrides near the end of the class, next to the anonymous IM listeners declared
 * as fields.
 */
@SuppressWarnings({"unchecked", "ResultOfMethodCallIgnored"})
public class MessageViewModel extends AndroidViewModel implements MessageEventListener {

    private static final String TAG = "MDIM.MessageViewModel";

    // Page sizes and the unread cap are read from RongConfigCenter once, when the class is loaded,
    // so a later config change does not reach these constants.
    public static final int HISTORY_MESSAGE_COUNT = RongConfigCenter.getInstance().getHistoryMessageCount();

    public static final int REMOTE_MESSAGE_COUNT = RongConfigCenter.getInstance().getRemoteMessageCount();

    public static final int UNREAD_MESSAGE_MAX_COUNT = RongConfigCenter.getInstance().getUnreadMessageMaxCount();

    public static String[] STORAGE_PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE"};

    // Set by onResume and cleared by onPause. receiveMessageListener plays the full-screen effect
    // for an incoming stored message, and marks it read, only while this is true.
    public boolean resumed;

    // Updated in onScrolled from whether the RecyclerView can still scroll down.
    public boolean scrolledToBottom;

    // Chosen by conversation type in bindConversation. onBackPressed, onGetHistoryMessage,
    // onLoadMessage and receiveMessageListener call it without a null check, so bindConversation
    // has to run before them.
    public IConversationBusinessProcessor businessProcessor;

    /**
     * 第一条未读消息
     */
    public Message firstUnreadMessage;

    // Paging and receive behaviour. bindConversation picks reportState or normalState from
    // reportMode, and clearing the conversation resets it to normalState.
    public IMessageState messageState;

    /**
     * 是否为举报模式
     */
    public boolean reportMode;

    // Set through setUnreadInfo. Together with clearUnreadEnabled it decides whether
    // cleanUnreadStatus clears anything.
    public boolean unreadInfoReady;

    public boolean clearUnreadEnabled;

    /**
     * 保存IM消息的所有集合
     */
    public final List<UiMessage> uiMessages = new MessageList<>(6000);

    /**
     * 用于查找未读主动行为的消息集合
     */
    public List<Message> receivedMessages = new MessageList<>(6000);

    /**
     * 保存被举报的所有消息
     */
    public final List<UiMessage> reportedMessages = new ArrayList<>();

    /**
     * IM消息处理事件分发器
     */
    public final MediatorLiveData<PageEvent> pageEventLiveData = new MediatorLiveData<>();

    /**
     * 保存IM消息的所有集合的观察者
     */
    public final MediatorLiveData<List<UiMessage>> uiMessageLiveData = new MediatorLiveData<>();

    // Carries one row and a refreshMedia flag from refreshSingleMessageItem, so one row can be
    // redrawn without publishing the whole list.
    public final MediatorLiveData<Pair<UiMessage, Boolean>> singleMessageLiveData = new MediatorLiveData<>();

    public final MediatorLiveData<Integer> unreadCountLiveData = new MediatorLiveData<>();

    // Set by setUnreadInfo only when a first unread message is given, so a null leaves the
    // previous value in place.
    public final MediatorLiveData<Message> firstUnreadMessageLiveData = new MediatorLiveData<>();

    /**
     * 暂存的石头剪刀布、链接提示消息，之后统一插入列表
     */
    public final List<Message> pendingInsertMessages = new MessageList<>(3);

    // Set through setTargetMessage with setValue, so only from the main thread.
    public final MediatorLiveData<Message> targetMessageLiveData = new MediatorLiveData<>();

    /**
     * 会话类型类型
     */
    public Conversation.ConversationType conversationType = null;

    // Supplied by bindConversation. receiveMessageListener and view click -13 call it without a
    // null check.
    public ConversationFullScreenLottieHandler lottieHandler = null;

    /**
     * 目标id
     */
    public String targetId = null;

    /**
     * 在发送成功前已收到发送失败通知的消息uid集合
     */
    public final List<String> sendFailedUIds = new CopyOnWriteArrayList<>();

    public final List pendingUIds = new CopyOnWriteArrayList<>();

    // Cleared in onDestroy, which disposes any Rx work added to it.
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    // Read receipt callbacks from the IM client. Each method first checks that the event belongs
    // to the bound conversation and does nothing otherwise.
    public final IMClient.ReadReceiptListener readReceiptListener = new IMClient.ReadReceiptListener() {

        /**
         * 消息回执请求监听器（群聊、讨论组）
         *
         * @param type       会话类型
         * @param targetId   会话 id
         * @param messageUId 收到消息的uid
         */
        @Override
        public void onMessageReceiptRequest(Conversation.ConversationType type, String targetId, String messageUId) {

            final Conversation.ConversationType convType = type;
            final String targetIdRead = targetId;
            final String uId = messageUId;

            // Only group and discussion chats with read receipt requests enabled track requests.
            // The row is found by uid, and its ReadReceiptInfo is created when it is missing.
            if (Objects.equals(getConversationType(), convType) && Objects.equals(getTargetId(), targetIdRead)) {
                if (Conversation.ConversationType.GROUP.equals(getConversationType()) || Conversation.ConversationType.DISCUSSION.equals(getConversationType())) {
                    if (RongConfigCenter.getInstance().isReadReceiptRequestEnabled(getConversationType())) {
                        for (UiMessage uiMessage : getUiMessages()) {
                            String u = uiMessage.getMessage().getUId();
                            if (u != null && u.equals(uId)) {
                                ReadReceiptInfo info = uiMessage.getMessage().getReadReceiptInfo();
                                if (info == null) {
                                    info = new ReadReceiptInfo();
                                    uiMessage.setReadReceiptInfo(info);
                                }
                                // A row already flagged as a receipt message that has responded is
                                // left as it is. Any other matching row is flagged as a receipt
                                // message and marked as not yet responded.
                                if (info.isReadReceiptMessage() && info.hasRespond()) {
                                    break;
                                }
                                info.setIsReadReceiptMessage(true);
                                info.setHasRespond(false);

                                ArrayList<Message> messageLinkedList1 = new ArrayList<>();
                                messageLinkedList1.add(uiMessage.getMessage());
                                break;
                            }
                        }
                    }
                }
            }
        }

        /**
         * 消息回执响应监听器。
         *
         * @param type           会话类型
         * @param targetId       会话id
         * @param messageUId     收到消息的id
         * @param respondUserIds 回执响应者
         */
        @Override
        public void onMessageReceiptResponse(Conversation.ConversationType type, String targetId, String messageUId, HashMap<String, Long> respondUserIds) {
            final Conversation.ConversationType convType = type;
            final String targetIdRead = targetId;
            final String uId = messageUId;

            // Returns early before bindConversation has set the type and target.
            if (getConversationType() == null || TextUtils.isEmpty(getTargetId())) {
                return;
            }

            // The bound conversation must be a group or discussion, and the event's type must also
            // equal the bound type and its target the bound target.
            if (getConversationType().equals(Conversation.ConversationType.GROUP) || getConversationType().equals(Conversation.ConversationType.DISCUSSION)) {
                if (convType.equals(Conversation.ConversationType.GROUP) || convType.equals(Conversation.ConversationType.DISCUSSION) || convType.equals(Conversation.ConversationType.PRIVATE)) {
                    if (convType.equals(getConversationType()) && targetIdRead.equals(getTargetId())) {
                        for (UiMessage uiMessage : getUiMessages()) {
                            if (uiMessage.getMessage().getUId() != null && uiMessage.getMessage().getUId().equals(uId)) {
                                ReadReceiptInfo info = uiMessage.getMessage().getReadReceiptInfo();
                                if (info == null) {
                                    info = new ReadReceiptInfo();
                                    info.setIsReadReceiptMessage(true);
                                    uiMessage.setReadReceiptInfo(info);
                                }
                                // The responder map replaces any earlier one, and then only this
                                // row is redrawn.
                                info.setRespondUserIdList(respondUserIds);
                                refreshSingleMessage(uiMessage);
                                break;
                            }
                        }
                    }
                }
            }
        }

        /**
         * 消息回执接收监听器。单聊场景下使用
         */
        @Override
        public void onReadReceiptReceived(Message message) {
            if (getConversationType() == null || TextUtils.isEmpty(getTargetId())) {
                return;
            }
            // Private chats only: a received ReadReceiptMessage from the bound target marks
            // outgoing messages as read.
            if (getConversationType() == Conversation.ConversationType.PRIVATE) {
                Conversation.ConversationType type = message.getConversationType();
                if (type == getConversationType() && Objects.equals(getTargetId(), message.getTargetId())) {

                    if (!message.getMessageDirection().equals(Message.MessageDirection.RECEIVE)) {
                        return;
                    }
                    MessageContent messageContent = message.getContent();
                    if (messageContent instanceof ReadReceiptMessage) {
                        ReadReceiptMessage readReceiptMessage = (ReadReceiptMessage) messageContent;
                        readReceiptMessage.getLastMessageSendTime();
                        boolean needRefresh = false;
                        // Walks from the newest row back and stops at the first outgoing row that
                        // is already READ, because older rows were handled by an earlier receipt.
                        // Each outgoing SENT row passed on the way becomes READ. Example: rows
                        // from oldest to newest are READ, SENT, SENT, received; both SENT rows
                        // become READ and the walk stops at the READ one. needRefresh turns true
                        // as soon as one row is passed, even if no status changed.
                        for (int i = getUiMessages().size() - 1; i >= 0; i--) {
                            UiMessage tempMessage = getUiMessages().get(i);
                            if (Message.MessageDirection.SEND.equals(tempMessage.getMessage().getMessageDirection())
                                    && tempMessage.getMessage().getSentStatus() == Message.SentStatus.READ) {
                                break;
                            }
                            needRefresh = true;
                            if (Message.MessageDirection.SEND.equals(tempMessage.getMessage().getMessageDirection())
                                    && Message.SentStatus.SENT.equals(tempMessage.getMessage().getSentStatus())) {
                                tempMessage.setSentStatus(Message.SentStatus.READ);
                            }
                        }
                        if (needRefresh) {
                            // setValue publishes the list directly without refreshMessageList, so
                            // the loading row is not moved and rows are not marked read here.
                            uiMessageLiveData.setValue(getUiMessages());
                        }
                    }

                    // Runs for every received message from the bound private target that reaches
                    // this point, not only for ReadReceiptMessage content.
                    ActionCountUtil.Companion.resetActionCount(getTargetId());
                }
            }

        }

    };

    // Reset to false when the conversation is cleared through conversationEventListener.
    public boolean historyLoaded = false;

    /**
     * 新消息集合
     */
    public final List newMessages = new ArrayList<>();

    /**
     * @我的消息集合
     */
    public List<Message> mentionMessages = new CopyOnWriteArrayList<>();

    // Set by setHistoryUnreadCount and set to 0 by hideHistoryUnreadBar.
    public final MediatorLiveData<Integer> historyUnreadCountLiveData = new MediatorLiveData<>();

    // Holds the size of newMessages, published by updateNewMessageCount when the new message bar
    // is enabled.
    public final MediatorLiveData<Integer> newMessageCountLiveData = new MediatorLiveData<>();

    // Holds the size of mentionMessages, published by updateMentionCount when mentions are
    // enabled.
    public final MediatorLiveData<Integer> mentionCountLiveData = new MediatorLiveData<>();

    // bindConversation copies reportMode into it, and mapUIMessage reads it to set the edit state
    // of each new row.
    public final MediatorLiveData<Boolean> editModeLiveData = new MediatorLiveData<>();

    /**
     * 青少年提示状态，-1 表示尚未查询
     */
    public volatile int teenagerHintStatus = -1;

    // One-time guard for checkLiveRoomInviteStatus, so invite room status is requested only on the
    // first history load of this view model.
    public boolean liveRoomStatusRequested = false;

    // Handles each incoming message and returns false on every branch. It only acts on messages
    // for the bound type and target.
    public final IMClient.OnReceiveMessageWrapperListener receiveMessageListener = new IMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
            if (message == null) {
                return false;
            }
            MessageContent content = message.getContent();
            // Soulmate match content is dropped unless it comes from the fixed sender id and
            // reports a successful match.
            if (content instanceof SoulmateMatchMessage) {
                SoulmateMatchMessage matchMessage = (SoulmateMatchMessage) content;
                if (!TextUtils.equals(message.getSenderUserId(), "8krolRjjgqOHW5c") || !matchMessage.isMatchSuccess()) {
                    return false;
                }
            }
            if (getConversationType() == message.getConversationType()
                    && Objects.equals(getTargetId(), message.getTargetId())) {
                MDLog.d(TAG,
                        "onReceived: message = " + message.getContent() + " ,msgId " + message.getUId() + ", left = " + left
                        + ", hasPackage = " + hasPackage + ", offline = " + offline);
                // Content classes whose MessageTag flag is neither 1 nor 3 are first offered to
                // the business processor as commands; when the processor consumes one, nothing
                // else happens for it.
                MessageTag annotation = message.getContent().getClass().getAnnotation(MessageTag.class);
                if (annotation != null && annotation.flag() != 3 && annotation.flag() != 1
                        && businessProcessor.onReceivedCmd(MessageViewModel.this, message)) {
                    return false;
                }
                UiMessage uiMessage = mapUIMessage(message);
                // A positive message id means the message is stored. Only then, and only while the
                // screen is resumed, the full-screen effect runs and the message is marked read
                // locally and through IMManagerNew.
                if (message.getMessageId() > 0 && isResumed()) {
                    List<UiMessage> list = new ArrayList<>();
                    list.add(uiMessage);
                    lottieHandler.onReceivedMessage(list, false);
                    message.getReceivedStatus().setRead();
                    IMManagerNew.Companion.getInstance(YacBaseApplication.context).setMessageRead(message);
                }
                // The read marking above has already run when INotShow content and voice calls
                // that cannot show are dropped here.
                if (message.getContent() instanceof INotShow) {
                    return false;
                }
                if (message.getContent() instanceof VoiceCallMessage && !((VoiceCallMessage) message.getContent()).canShow()) {
                    return false;
                }
                MessageContent messageContent = message.getContent();
                // A chat assistant recommendation with scene type 2 is dropped. Any other
                // recommendation gets its display animation and sets the assistant reply hint for
                // this target. Any other content removes an existing recommendation row at once,
                // without animation.
                if (messageContent instanceof ChatAssiRecommendMessage) {
                    ChatAssiRecommendMessage recommendMessage = (ChatAssiRecommendMessage) messageContent;
                    if (recommendMessage.getMessage().getSceneType() == 2) {
                        return false;
                    }
                    recommendMessage.setShowDisplayAnimation(true);
                    MDLog.d(TAG,
                            "onReceived: ChatAssistant chatAssiRecommendMessage = "
                            + String.valueOf(recommendMessage.getMessage()));
                    ChatAssistant.Companion.setHintAssistantReply(getTargetId(), true);
                } else {
                    deleteChatAssistantMessage(false);
                }
                // Online messages with a uid get the local receive time, and the same update is
                // written to the stored model on a worker thread. Offline messages keep their
                // original receive time.
                if (!TextUtils.isEmpty(message.getUId()) && !offline) {
                    message.setReceivedTime(System.currentTimeMillis());
                    ThreadUtils.exec(new Runnable() {
                        @Override
                        public void run() {
                            IMManagerNew.Companion.getInstance()
                                    .updateChatDBModelReceiveTime(message.getTargetId(), message.getConversationType(), message.getUId());
                        }
                    });
                }
                // Order matters here: the business processor sees the message before the filter,
                // echo duplicates are marked against the current list before
                // messageState.onReceived handles the row, and the match-result card check runs
                // last so it can place its card just before this message.
                businessProcessor.onReceived(MessageViewModel.this, uiMessage, left, hasPackage, offline);
                if (IMManager.Companion.getInstance().filterMessage(message)) {
                    return false;
                }
                checkEchoStateOnNewMessage(message);
                preHandleEchoStateOnNewMessage(message);
                messageState.onReceived(MessageViewModel.this, uiMessage, left, hasPackage, offline);
                checkAndAddMatchResultIfNecessary(message);
            }
            return false;
        }
    };

    // Handles send-failure notices by matching the uid against uiMessages. It works together with
    // onSendMessage through sendFailedUIds when the failure arrives before the success event.
    public final IMClient.OnReceiveMessageWrapperListener sendFailListener = new IMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
            if (message == null) {
                return false;
            }
            // Any exception during the scan is printed and the notice is dropped.
            try {
                if (getConversationType() == message.getConversationType()
                        && Objects.equals(getTargetId(), message.getTargetId())) {
                    // Match by uid. State 0 means the success event already came, so the failure
                    // is applied now. Otherwise the uid is parked for onSendMessage. Items without
                    // a uid never match.
                    for (UiMessage uiMessage : uiMessages) {
                        if (message.getUId() != null && message.getUId().equals(uiMessage.getMessage().getUId())) {
                            if (uiMessage.getSendState() == 0) {
                                uiMessage.setSentStatus(Message.SentStatus.FAILED);
                                uiMessage.setSendState(1);
                                refreshSingleMessage(uiMessage);
                                return false;
                            }
                            // 尚未收到发送成功事件，先记录下来
                            sendFailedUIds.add(message.getUId());
                            return false;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    };

    // Removes a recalled message from the list by its local id when it belongs to the bound
    // conversation; it returns false in every case.
    public final IMClient.OnRecallMessageListener recallMessageListener = new IMClient.OnRecallMessageListener() {
        @Override
        public boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage) {
            if (getConversationType() != null
                    && !TextUtils.isEmpty(getTargetId()) && message != null) {
                Conversation.ConversationType type = message.getConversationType();
                String messageTargetId = message.getTargetId();
                if (type.equals(getConversationType())
                        && messageTargetId.equals(getTargetId())) {
                    MDLog.d(TAG, "onRecallEvent delete msg id = " + message.getMessageId());
                    UiMessage uiMessage = findUIMessage(message.getMessageId());
                    if (uiMessage != null) {
                        // deleteMessages also cancels a pending media download and publishes the
                        // list again.
                        deleteMessages(new int[]{uiMessage.getMessage().getMessageId()});
                    }
                }
            }
            return false;
        }
    };

    // Forwards connection changes to the business processor once bindConversation has set it;
    // there is no conversation filter here.
    public final IMClient.ConnectionStatusListener connectionStatusListener = new IMClient.ConnectionStatusListener() {
        @Override
        public void onChanged(IMClient.ConnectionStatusListener.ConnectionStatus status) {
            if (businessProcessor != null) {
                businessProcessor.onConnectStatusChange(MessageViewModel.this, status);
            }
        }
    };

    // When the bound conversation is cleared, it resets the list, the unread anchor, the history
    // flag, the paging state and the mentions, and publishes the empty list. It uses setValue, so
    // it has to run on the main thread.
    public final BaseConversationEventListener conversationEventListener = new BaseConversationEventListener() {
        @Override
        public void onClearedMessage(Conversation.ConversationType type, String clearedTargetId) {
            if (getConversationType() != null
                    && !TextUtils.isEmpty(getTargetId())
                    && type.equals(getConversationType())
                    && clearedTargetId.equals(getTargetId())) {
                uiMessages.clear();
                firstUnreadMessage = null;
                historyLoaded = false;
                messageState = IMessageState.normalState;
                uiMessageLiveData.setValue(uiMessages);
                mentionMessages.clear();
                updateMentionCount(true);
                hideHistoryUnreadBar();
            }
        }
    };

    // Set to true in onDestroy and read through isDestroyed. It is volatile, so a write on one
    // thread is visible to readers on other threads.
    public volatile boolean destroyed;

    // Rows whose voice URL was just refreshed by getNewVoiceUrlData. A download error on such a
    // row only removes it from this set and asks for no further URL, so each failure chain
    // refreshes the URL at most once.
    private final Set<UiMessage> voiceUrlRefreshed = Collections.synchronizedSet(new HashSet<>());

    // Registers every listener field and this object with ChatServiceManager, and this object with
    // EventBus. removeCallBacks undoes the ChatServiceManager part and onDestroy the EventBus
    // part. The message listeners compare against targetId and conversationType, which stay null
    // until bindConversation.
    public MessageViewModel(@NonNull Application application) {
        super(application);
        MDLog.d(TAG, "MessageViewModel init " + this);
        ChatServiceManager.getInstance().addOnReceiveMessageListener(receiveMessageListener);
        ChatServiceManager.getInstance().addOnReceiveMessageSendFailListener(sendFailListener);
        ChatServiceManager.getInstance().addConnectionStatusListener(connectionStatusListener);
        ChatServiceManager.getInstance().addReadReceiptListener(readReceiptListener);
        ChatServiceManager.getInstance().addOnRecallMessageListener(recallMessageListener);
        ChatServiceManager.getInstance().addMessageEventListener(this);
        ChatServiceManager.getInstance().addConversationEventListener(conversationEventListener);
        // Expansion changes on any message are passed back to ChatServiceManager.refreshMessage.
        // removeCallBacks sets this listener to null.
        IMClient.MessageExpansionListener expansionListener = new IMClient.MessageExpansionListener() {
            @Override
            public void onMessageExpansionRemove(List list, Message message) {
                ChatServiceManager.getInstance().refreshMessage(message);
            }

            @Override
            public void onMessageExpansionUpdate(Map map, Message message) {
                ChatServiceManager.getInstance().refreshMessage(message);
            }
        };
        ChatServiceManager.getInstance().setMessageExpansionListener(expansionListener);
        // EventBus throws when the same subscriber is registered twice, so the registration is
        // guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        destroyed = false;
    }

    /**
     * 获取视频时长
     */
    public static long getVideoDuration(Context context, Uri uri) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            return Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        } finally {
            retriever.release();
        }
    }

    // Inserts by sent time, publishes the list and asks the page to scroll to the end.
    // getInsertPositionBySentTime shows how equal times are placed.
    public void insertMessage(UiMessage message) {
        int index = getInsertPositionBySentTime(message.getMessage().getSentTime());
        uiMessages.add(index, message);
        refreshAllMessage();
        postPageEvent(new ScrollToEndEvent());
    }

    public boolean isClearUnreadEnabled() {
        return clearUnreadEnabled;
    }

    /**
     * 刷新UI显示
     */
    public void refreshAllMessage() {
        checkQuickEchoStateInList();
        refreshMessageList(true);
    }

    // Places the row before the first newer row, so a row with an equal sent time goes after the
    // existing rows. When no row is newer, getFirstNewerPosition yields 0 and the row goes to the
    // front.
    public void insertMessageBeforeNewer(UiMessage message) {
        int index = getFirstNewerPosition(message.getMessage().getSentTime());
        uiMessages.add(index, message);
        refreshAllMessage();
        postPageEvent(new ScrollToEndEvent());
    }

    public boolean isUnreadInfoReady() {
        return unreadInfoReady;
    }

    // With markAll, every row is marked read first; an exception stops the marking loop but not
    // the publish. The same list instance is published each time, and keepLoadingMessageAtEnd runs
    // before either step.
    public void refreshMessageList(boolean markAll) {
        keepLoadingMessageAtEnd();
        if (markAll) {
            try {
                for (UiMessage uiMessage : uiMessages) {
                    if (uiMessage != null) {
                        uiMessage.markAsRead();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // setValue works only on the main thread, so other threads go through postValue, which
        // delivers later and keeps only the last value posted before the main thread runs.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            uiMessageLiveData.setValue(uiMessages);
        } else {
            uiMessageLiveData.postValue(uiMessages);
        }
    }

    /**
     * 需要时插入一条青少年提示消息
     */
    public boolean insertTeenagerHintIfNeeded(List<UiMessage> messages) {
        checkGroupOwner();
        if (teenagerHintStatus == 0) {
            if (messages != null && containsTeenagerHintTrigger(messages)) {
                Message teenagerMessage = buildTeenagerHintMessage();
                if (teenagerMessage != null) {
                    messages.add(mapUIMessage(teenagerMessage));
                    TeenagerHintInterceptor.Companion.updateHasHintTeenagerMessage(targetId, conversationType);
                    teenagerHintStatus = 1;
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isScrolledToBottom() {
        return scrolledToBottom;
    }

    /**
     * 刷新某条消息的UI
     *
     * @param changUiMessage
     */
    public void refreshSingleMessage(UiMessage changUiMessage) {
        UiMessage uiMessage = changUiMessage;
        int index = findPositionByMessageId(uiMessage.getMessage().getMessageId());
        if (!isInOrder(index, uiMessage.getMessage().getReceivedTime())) {
            uiMessages.remove(uiMessage);
            int insertIndex = getInsertPositionByReceivedTime(uiMessage.getMessage().getReceivedTime());
            // The slot is computed after the removal, and the clamp keeps it within the 0..size
            // range that add accepts.
            insertIndex = insertIndex > uiMessages.size() ? uiMessages.size() : insertIndex;
            uiMessages.add(insertIndex, uiMessage);
            insertTeenagerHintIfNeeded(uiMessages);
        }
        if (index != -1) {
            uiMessage.setRead(true);
            refreshMessageList(false);
        }
        MDLog.d(TAG, "refreshSingleMessage sendNewMessage: notify refresh UI");
    }

    /**
     * 初始化会话数据
     *
     * @param type
     * @param targetId
     * @param args
     */
    public void bindConversation(Conversation.ConversationType type, String targetId, Bundle args, ConversationFullScreenLottieHandler fullScreenHandler) {
        this.targetId = targetId;
        this.conversationType = type;
        this.lottieHandler = fullScreenHandler;
        this.businessProcessor = ConversationProcessorFactory.getInstance().getProcessor(type);
        if (reportMode) {
            // 举报界面
            messageState = IMessageState.reportState;
        } else {
            messageState = IMessageState.normalState;
        }
        editModeLiveData.setValue(reportMode);
        messageState.init(this, args);
        businessProcessor.init(this, args);
    }

    // Six object names count as reportable. getReportContextMessages uses this to filter the rows
    // around each reported message.
    public final boolean isReportableMessage(UiMessage message) {
        return TextUtils.equals(message.getObjectName(), "RC:TxtMsg")
                || TextUtils.equals(message.getObjectName(), "RC:ImgMsg")
                || TextUtils.equals(message.getObjectName(), "ZL:PaperImgMsg")
                || TextUtils.equals(message.getObjectName(), "RC:SightMsg")
                || TextUtils.equals(message.getObjectName(), "ZL:EchoGreeting")
                || TextUtils.equals(message.getObjectName(), "RC:HQVCMsg");
    }

    // Replaces the content in place and redraws the row. An id that is not in the list is ignored.
    public void updateMessageContent(Message needUpdateMessage) {
        int index = findPositionByMessageId(needUpdateMessage.getMessageId());
        if (index >= 0) {
            UiMessage changUiMessage = uiMessages.get(index);
            changUiMessage.getMessage().setContent(needUpdateMessage.getContent());
            refreshSingleMessage(changUiMessage);
        }
    }

    // Builds the hint from the current status for the bound conversation. The result may be null,
    // and insertTeenagerHintIfNeeded checks for that.
    public Message buildTeenagerHintMessage() {
        return TeenagerHintInterceptor.Companion.buildTeenagerHintMessage(teenagerHintStatus, targetId, conversationType, "MessageViewModel", true);
    }

    /**
     * 单个消息数据转换
     */
    public final Map<String, Object> toReportItem(UiMessage message) {
        Map<String, Object> map = new HashMap<>();
        try {
            boolean needCheck = reportedMessages.contains(message);
            map.put("reportMsgType", needCheck ? "REPORT" : "CONTEXT");
            if (message.getContent() instanceof EchoMessage) {
                map.put("originalContentId", ((EchoMessage) message.getContent()).getMessage().getEchoCard().getShowOffId());
                map.put("originalAuthorUid", ((EchoMessage) message.getContent()).getMessage().getEchoCard().getUserId());
            }
            map.put("contentId", message.getUId());
            map.put("content", getReportContent(message.getContent()));
            map.put("type", getReportMessageType(message.getContent()));
            map.put("pushTime", message.getSentTime());
            UserInfo userInfo = message.getDisplayUserInfo();
            if (userInfo == null || TextUtils.isEmpty(userInfo.getUserId())) {
                map.put("userId", message.getSenderUserId());
            } else {
                map.put("userId", userInfo.getUserId());
                map.put("nickname", userInfo.getName());
                map.put("avatar", userInfo.getPortraitUri() == null ? "" : userInfo.getPortraitUri().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    // Unlike refreshSingleMessage, it neither reorders nor publishes the list. It posts the row
    // and flag on singleMessageLiveData, and only for rows present in the list.
    public void refreshSingleMessageItem(UiMessage changUiMessage, boolean refreshMedia) {
        UiMessage uiMessage = changUiMessage;
        int index = findPositionByMessageId(uiMessage.getMessage().getMessageId());
        if (index != -1) {
            uiMessage.setRead(true);
            Pair<UiMessage, Boolean> pair = new Pair<>(uiMessage, refreshMedia);
            singleMessageLiveData.postValue(pair);
        }
        MDLog.d(TAG, "refreshSingleMessageItem sendNewMessage: notify refresh UI");
    }

    /**
     * bizType 为 4 的消息且数据库中还没有匹配卡片时，请求匹配结果并插入卡片消息
     *
     * @param message
     */
    public final void checkAndAddMatchResultIfNecessary(Message message) {
        if (message.getBizType() != 4) {
            return;
        }
        ChatDBHelper dbHelper = ChatDBHelper.getInstance(YacBaseApplication.context);
        List<String> queryTypeList = new ArrayList<>();
        queryTypeList.add("ZL:SoulmateMatchResult");
        List<BaseChatModel> chatModels = dbHelper.queryChatDBModels(getTargetId(), 0, 1L, 0, queryTypeList);
        if (chatModels != null && !chatModels.isEmpty()) {
            MDLog.d(TAG, "checkAndAddMatchResultIfNecessary: soulmate card already in db");
            return;
        }
        Map params = new HashMap();
        params.put("target_user", getTargetId());
        NetworkManager.getSoulmateMatchResult(params, new BaseObserver<JSONObject>() {
            @Override
            public void onSuccess(BaseResponseEntity response) {
                if (response != null && response.result != null) {
                    String matchResult = ((JSONObject) response.result).optString("match_detail");
                    MDLog.d(TAG, "checkAndAddMatchResultIfNecessary: matchDetails = " + matchResult);
                    // 拼装卡片消息,插入会话
                    if (!TextUtils.isEmpty(matchResult)) {
                        SoulmateMatchMessage soulmateMatchMessage = new SoulmateMatchMessage();
                        soulmateMatchMessage.setUid(getTargetId());
                        soulmateMatchMessage.setMatchDetail(matchResult);
                        soulmateMatchMessage.setManualSaveToDb(true);
                        Message chatMessage = Message.obtain(getTargetId(), getConversationType(), soulmateMatchMessage);
                        // Times one less than the triggering message place the card just before
                        // it. Example: a trigger sent at 5000 gives the card 4999, and
                        // insertMessageBeforeNewer puts the card ahead of the first row newer than
                        // 4999, such as the trigger itself.
                        chatMessage.setReceivedTime(message.getReceivedTime() - 1);
                        chatMessage.setSentTime(message.getSentTime() - 1);
                        chatMessage.setMessageDirection(Message.MessageDirection.RECEIVE);
                        chatMessage.setUId(IMUtils.getMID());
                        UiMessage uiMessage = mapUIMessage(chatMessage);
                        insertMessageBeforeNewer(uiMessage);
                        IMManagerNew.Companion.getInstance().saveMessageToDB(chatMessage);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                MDLog.e(TAG, "requestSoulmateMatchResult error: " + e);
            }
        });
    }

    // Playback callback from VoiceMsgHelper; it returns null as the Unit the Kotlin lambda
    // expects. Status 2001 marks the row playing, updates its received status and, for received
    // self-destructing content, sets its destruct time to 0. Status 2003 clears the current
    // message and the playing flag and releases audio focus; unless the content is received and
    // self-destructing, it also posts playNextVoice to the main thread. Status 2002 only clears
    // the playing state.
    public final Unit onVoicePlayStatusChanged(MessageContent messageContent, Integer playStatus, UiMessage playingUiMessage) {
        if (playingUiMessage == null) {
            return null;
        }
        if (playStatus == 2001) {
            playingUiMessage.setPlaying(true);
            Message msg = playingUiMessage.getMessage();
            ChatServiceManager.getInstance().updateVoiceMessageReceivedStatus(msg);
            if (msg.getContent().isDestruct()
                    && msg.getMessageDirection().equals(Message.MessageDirection.RECEIVE)) {
                playingUiMessage.setDestructTime(0);
            }
            refreshSingleMessage(playingUiMessage);
        } else if (playStatus == 2003) {
            VoiceMsgHelper.Companion.getInstance().setCurrentPlayingMsg(null);
            playingUiMessage.setPlaying(false);
            if (messageContent.isDestruct()
                    && playingUiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.RECEIVE)) {
                refreshSingleMessage(playingUiMessage);
            } else {
                refreshSingleMessage(playingUiMessage);
                ExecutorHelper.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        playNextVoice(playingUiMessage);
                    }
                });
            }
            NativeAudioFocusService.Companion.getInstance().ship("abandonAudioFocus", "play_voice", "");
        } else if (playStatus == 2002) {
            VoiceMsgHelper.Companion.getInstance().setCurrentPlayingMsg(null);
            playingUiMessage.setPlaying(false);
            refreshSingleMessage(playingUiMessage);
        }
        return null;
    }

    // Runs only for the fixed soulmate target id. The uid of every match card in the loaded batch
    // goes into one comma list, and the trailing comma is cut: cards for a and b give "a,b," and
    // then "a,b". The profiles for that list are then fetched.
    public void refreshSoulmateCardInfoOnGetHistoryMsgs(List<Message> historyMessages) {
        if (!TextUtils.equals(targetId, "8krolRjjgqOHW5c")) {
            return;
        }
        StringBuilder userIds = new StringBuilder();
        for (Message message : historyMessages) {
            MessageContent messageContent = message.getContent();
            if (messageContent instanceof SoulmateMatchMessage) {
                userIds.append(((SoulmateMatchMessage) messageContent).getUid());
                userIds.append(",");
            }
        }
        if (userIds.length() > 0) {
            userIds.deleteCharAt(userIds.length() - 1);
        }
        if (!TextUtils.isEmpty(userIds)) {
            Map params = new HashMap();
            params.put("user_ids", userIds.toString());
            params.put("from_source", 0);
            NetworkManager.getSoulmateProfile(params, new BaseObserver<SoulmateProfileListModel>() {
                @Override
                public void onSuccess(BaseResponseEntity response) {
                    SoulmateProfileListModel entity = (SoulmateProfileListModel) response.result;
                    if (entity != null) {
                        try {
                            // Each returned profile updates every card in the whole list that has
                            // the same uid, and the updated body is written back to the store
                            // under that row's uid. The list is published once, after all profiles
                            // are applied.
                            List<MatchUserInfo> matchUserInfoList = entity.getProfiles();
                            if (matchUserInfoList != null) {
                                for (MatchUserInfo matchUserInfo : matchUserInfoList) {
                                    for (UiMessage uiMessage : getUiMessages()) {
                                        MessageContent content = uiMessage.getContent();
                                        if (content instanceof SoulmateMatchMessage) {
                                            SoulmateMatchMessage matchMessage = ((SoulmateMatchMessage) content);
                                            // 匹配卡片是否是当前匹配对象
                                            if (matchMessage.getUid().equals(matchUserInfo.getUserId())) {
                                                matchMessage.updateFromMatchUser(matchUserInfo, entity.getExpiryTime());
                                                // 更新搭子数据库
                                                IMManagerNew.Companion.getInstance()
                                                        .updateBody(MessageConverter.INSTANCE.convertToBody(matchMessage, getConversationType())
                                                                .toByteArray(), uiMessage.getTargetId(), uiMessage.getConversationType(), uiMessage.getUId());
                                            }
                                        }
                                    }
                                }
                                refreshAllMessage();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    MDLog.e(TAG, "refreshSoulmateCardInfoOnGetHistoryMsgs error: " + e);
                }
            });
        }
    }

    // Compares only with the current last row: a new echo for the same show-off as that row gets
    // UI state 2. preHandleEchoStateOnNewMessage handles quick echo duplicates.
    public final void checkEchoStateOnNewMessage(Message insertMessage) {
        if (insertMessage.getContent() instanceof EchoMessage) {
            if (uiMessages.size() > 0) {
                MessageContent innerContent = uiMessages.get(uiMessages.size() - 1).getMessage().getContent();
                if (innerContent instanceof EchoMessage) {
                    EchoMessage lastMessage = (EchoMessage) innerContent;
                    EchoMessage newMessage = (EchoMessage) insertMessage.getContent();
                    if (newMessage.isSameShowOff(lastMessage)) {
                        newMessage.setEchoUIState(2);
                    }
                }
            }
        }
    }

    // The edit state follows editModeLiveData. Before that has a value, unboxing the null throws,
    // and the catch sets the edit state to true.
    public UiMessage mapUIMessage(Message newMessage) {
        UiMessage uiMessage = new UiMessage(newMessage);
        try {
            uiMessage.setEditState((boolean) editModeLiveData.getValue());
        } catch (Exception e) {
            uiMessage.setEditState(true);
        }
        return uiMessage;
    }

    // Mirrors the constructor's registration and also clears the expansion listener. It is called
    // from onFinishPage and onCleared. The EventBus registration is left to onDestroy.
    public void removeCallBacks() {
        MDLog.d(TAG, "removeCallBacks " + this);
        ChatServiceManager.getInstance().setMessageExpansionListener(null);
        ChatServiceManager.getInstance().removeOnReceiveMessageListener(receiveMessageListener);
        ChatServiceManager.getInstance().removeOnReceiveMessageSendFailListener(sendFailListener);
        ChatServiceManager.getInstance().removeConnectionStatusListener(connectionStatusListener);
        ChatServiceManager.getInstance().removeReadReceiptListener(readReceiptListener);
        ChatServiceManager.getInstance().removeOnRecallMessageListener(recallMessageListener);
        ChatServiceManager.getInstance().removeMessageEventListener(this);
        ChatServiceManager.getInstance().removeConversationEventListener(conversationEventListener);
    }

    /**
     * 检查消息所在位置是否有序
     *
     * @param index
     * @param receivedTime
     * @return
     */
    public final boolean isInOrder(int index, long receivedTime) {
        if (index < 0) {
            return true;
        }
        if (index == 0) {
            if (uiMessages.size() > 1) {
                if (uiMessages.get(1).getSentTime() < receivedTime) {// 当前消息比下一条还要旧
                    return false;
                }
            }
            return true;
        }
        if (index == uiMessages.size() - 1) {
            if (uiMessages.get(index - 1).getSentTime() > receivedTime) {// 当前消息比上一条还要新
                return false;
            }
            return true;
        }
        if (uiMessages.get(index - 1).getSentTime() > receivedTime || uiMessages.get(index + 1).getSentTime() < receivedTime) {
            return false;
        }
        return true;
    }

    /**
     * 点击主动行为消息
     *
     * @param assistantMessage
     */
    public void onActionClick(UiMessage assistantMessage) {
        JSONObject body = new JSONObject();
        try {
            body.put("messageName", "ZL:ActiveAction");
            JSONObject dataJson = new JSONObject();
            dataJson.put("assetId", ((ActiveActionMessage) assistantMessage.getMessage().getContent()).getAssetId());
            body.put("uid", assistantMessage.getSenderUserId());
            body.put("data", dataJson.toString());

            UnityRequest.api().messageClick(body, new OnRequestCallBack() {
                @Override
                public void invoke(String code, String msg, String tips, Object result) {
                    MDLog.d(TAG, "onActionClick invoke: code = " + code + ", msg = " + msg + ", tips = " + tips + ", result = " + result);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 移除loading消息
     *
     * @param threadId 任务id
     * @param isAll    是否移除所有loading消息
     */
    public void removeLoadingMessage(String threadId, boolean isAll) {
        boolean remove = false;
        Iterator<UiMessage> iterator = getUiMessages().iterator();
        while (iterator.hasNext()) {
            UiMessage uiMessage = iterator.next();
            if (uiMessage == null || uiMessage.getMessage() == null) {
                continue;
            }
            if (uiMessage.getMessage().getContent() instanceof LoadingMessage) {
                if (isAll) {
                    remove = true;
                    iterator.remove();
                } else {
                    String findId = ((LoadingMessage) uiMessage.getMessage().getContent()).getMsgId();
                    if (TextUtils.equals(threadId, findId)) {
                        remove = true;
                        iterator.remove();
                        break;
                    }
                }
            }
        }
        if (remove) {
            MDLog.d(TAG, "removeLoadingMessage " + threadId);
            refreshAllMessage();
        }
    }

    /**
     * 检测会话列表中的回声扩列消息状态
     */
    public final void checkQuickEchoStateInList() {
        if (!getUiMessages().isEmpty()) {
            try {
                List<String> popIDs = new ArrayList<>();
                for (UiMessage uiMessage : getUiMessages()) {

                    if (IMManagerNewKt.isQuickEchoMessage(uiMessage.getMessage())) {
                        EchoMessage echoMessage = (EchoMessage) uiMessage.getMessage().getExtContent();
                        String echoPushId = echoMessage.getMessage().getEchoCard().getShowOffId();
                        if (popIDs.contains(echoPushId)) {
                            echoMessage.setEchoUIState(2);
                        } else {
                            popIDs.add(echoPushId);
                        }
                    }
                }
            } catch (Exception e) {
                MDLog.e(TAG, "checkQuickEchoStateInList error" + e);
            }
        }
    }

    // Tapping the row that is playing stops it. Any other voice row stops the current playback
    // first, so only one plays at a time. Plain voice plays its stored uri directly, while HQ
    // voice and echo content go through playHQVoice, which may download first.
    public void onAudioClick(UiMessage uiMessage) {
        MessageContent messageContent = uiMessage.getMessage().getContent();
        if (messageContent instanceof VoiceMessage) {
            if (uiMessage.equals(VoiceMsgHelper.Companion.getInstance().getCurrentPlayingMsg())) {
                stopPlay();
            } else {
                stopPlay();
                playVoiceMessage(uiMessage);
            }
        } else if (messageContent instanceof HQVoiceMessage || messageContent instanceof EchoMessage) {
            if (uiMessage.equals(VoiceMsgHelper.Companion.getInstance().getCurrentPlayingMsg())) {
                stopPlay();
            } else {
                stopPlay();
                playHQVoice(uiMessage);
            }
        }
    }

    // Only the redraw of the row depends on success; a network error is just logged.
    public final void submitSafeFeedback(final int viewClickCode, final UiMessage clickUiMessage, Map map, SafeHelpMessage safeHelpMessage) {
        NetworkManager.updateFeedbackStatus(map, new BaseObserver<JSONObject>() {
            @Override
            public void onSuccess(BaseResponseEntity response) {
                refreshSingleMessage(clickUiMessage);
            }

            @Override
            public void onError(Throwable e) {
                MDLog.e(TAG, "submitSafeFeedback error: " + e);
            }
        });
    }

    public void clearNewMessages() {
        newMessages.clear();
    }

    // Delegates to the business processor, so it needs bindConversation to have run.
    public boolean onBackPressed() {
        return businessProcessor.onBackPressed(this);
    }

    /**
     * 保证loading消息在列表末尾
     */
    public final void keepLoadingMessageAtEnd() {
        String loadingFollowId = null;
        List<UiMessage> copy;
        synchronized (uiMessages) {
            copy = new ArrayList<>(uiMessages);
        }
        for (UiMessage uiMessage : copy) {
            if (uiMessage == null || uiMessage.getMessage() == null) {
                continue;
            }
            if (uiMessage.getMessage().getContent() instanceof LoadingMessage) {
                loadingFollowId = ((LoadingMessage) uiMessage.getMessage().getContent()).getMsgId();
                break;
            }
        }
        if (!TextUtils.isEmpty(loadingFollowId)) {
            addANewLoadingMessage(loadingFollowId, false);
        }
    }

    // Clears unread status only after unread info is ready and clearing is enabled. onResume calls
    // it.
    public void cleanUnreadStatus() {

        MDLog.d(TAG, "cleanUnreadStatus");

        if (isUnreadInfoReady() && isClearUnreadEnabled()) {
            MessageProcessorUtils.INSTANCE.clearMessagesUnreadStatus(getConversationType(), getTargetId(), null);
        }
    }

    /**
     * 发送聊天助手推荐内容
     *
     * @param aiMessage
     */
    public final void onChatAssistantRecommendClick(UiMessage aiMessage) {
        MessageContent messageContent = aiMessage.getContent();
        if (messageContent instanceof ChatAssiRecommendMessage) {
            sendTextMessage(((ChatAssiRecommendMessage) messageContent).getClickContent());
        }
        deleteChatAssistantMessage(false);
    }

    /**
     * 按发送时间插入消息并滚动到底部
     *
     * @param offlineUiMessage
     * @param type
     */
    public final void insertSentMessage(UiMessage offlineUiMessage, int type) {
        int index = getInsertPositionBySentTime(offlineUiMessage.getMessage().getSentTime());
        uiMessages.add(index, offlineUiMessage);
        refreshAllMessage();
        postPageEvent(new ScrollToEndEvent());
    }

    /**
     * 删除聊天助手消息
     *
     * @param withAnimation true 则先播放消失动画，0.5s后再删除
     */
    public final void deleteChatAssistantMessage(boolean withAnimation) {
        List<UiMessage> list = new ArrayList<>(uiMessages);
        UiMessage deleteAIUiMessage = null;
        UiMessage refreshAIUiMessage = null;
        for (UiMessage uiMessage : list) {
            if (uiMessage.getContent() instanceof ChatAssiRecommendMessage) {
                if (withAnimation) {
                    refreshAIUiMessage = uiMessage;
                } else {
                    // 直接删除
                    deleteAIUiMessage = uiMessage;
                }
                break;
            }
        }
        if (deleteAIUiMessage != null) {
            // The row leaves the list before deleteMessages runs, so that call finds nothing to
            // remove and only publishes the list.
            uiMessages.remove(deleteAIUiMessage);
            int messageId = deleteAIUiMessage.getMessage().getMessageId();
            deleteMessages(new int[]{messageId});
            // 删除数据库
            IMManagerNew.Companion.getInstance().deleteChatModelByMessage(deleteAIUiMessage.getMessage());
        }

        if (refreshAIUiMessage != null) {
            // 播放消失动画
            MessageContent content = refreshAIUiMessage.getContent();
            if (content instanceof ChatAssiRecommendMessage) {
                ((ChatAssiRecommendMessage) content).setShowDismissAnimation(true);
                refreshSingleMessage(refreshAIUiMessage);
            }

            // 0.5s后删除消息
            ThreadUtils.postOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    List<UiMessage> list = new ArrayList<>(getUiMessages());
                    UiMessage deleteAIMessage2 = null;
                    for (UiMessage uiMessage : list) {
                        if (uiMessage.getContent() instanceof ChatAssiRecommendMessage) {
                            deleteAIMessage2 = uiMessage;
                            break;
                        }
                    }
                    if (deleteAIMessage2 != null) {
                        getUiMessages().remove(deleteAIMessage2);
                        int messageId = deleteAIMessage2.getMessage().getMessageId();
                        deleteMessages(new int[]{messageId});
                        // 删除数据库
                        IMManagerNew.Companion.getInstance().deleteChatModelByMessage(deleteAIMessage2.getMessage());
                        MDLog.d(TAG, "deleteChatAssistantMessage: delete chat assistant message = " + deleteAIMessage2.getMessage().getMessageId());
                        refreshMessageList(false);
                    }
                }
            }, 500);
        }

    }

    public final void onChatAssistantCloseClick(UiMessage aiMessage) {
        deleteChatAssistantMessage(true);
    }

    public void setFirstUnreadMessage(Message anchorMessage) {
        this.firstUnreadMessage = anchorMessage;
    }

    /**
     * 移除消息，支持多选删除
     *
     * @param messageIds
     * @return
     */
    public List<UiMessage> deleteMessages(int[] messageIds) {
        List<UiMessage> deleteList = new ArrayList<>();
        for (int messageId : messageIds) {
            int currentIndex = findPositionByMessageId(messageId);
            if (currentIndex >= 0) {
                UiMessage uiMessage = uiMessages.get(currentIndex);
                if (uiMessage.getMessage().getContent() instanceof MediaMessageContent) {
                    ChatServiceManager.getInstance().cancelDownloadMediaMessage(uiMessage.getMessage(), null);
                }
                UiMessage deleteMessage = uiMessages.remove(currentIndex);
                deleteList.add(deleteMessage);
            }
        }
        refreshMessageList(false);
        return deleteList;
    }

    /**
     * 点击回声卡片
     *
     * @param uiMessage
     */
    public void onEchoCardClick(UiMessage uiMessage) {
        if (IMManagerNewKt.isEchoMessage(uiMessage.getMessage())) {
            JSONObject body = new JSONObject();
            if (IMManagerNewKt.isEchoMessage(uiMessage.getMessage())) {
                CommonProtocoMessage echoMessage = IMManagerNewKt.getEchoMessage(uiMessage.getMessage());
                try {
                    body.put("sceneName", "RecommendDetailScene");
                    JSONObject dataJson = new JSONObject();
                    dataJson.put("show_off_id", ((ObtetoImBody.MsgEcho) echoMessage.getMessage()).getEchoCard().getShowOffId());
                    dataJson.put("open_type", 4);
                    dataJson.put("user_id", ((ObtetoImBody.MsgEcho) echoMessage.getMessage()).getEchoCard().getUserId());
                    body.put("sceneData", dataJson);
                } catch (JSONException e) {
                    MDLog.e(TAG, "onEchoCardClick: e = " + e);
                }
                PageRouteHelperKt.openPage("unityContainerPage", body, new Function1<RouteXResult, Unit>() {
                    @Override
                    public Unit invoke(RouteXResult routeXResult) {
                        MDLog.d(TAG, "onEchoCardClick invoke: routeXResult = " + routeXResult);
                        return null;
                    }
                });
            }
        }
    }

    /**
     * 收到回复的图片消息时，把之前待回复的图片消息标记为已回复
     *
     * @param message
     */
    public void checkStraitPhotographyReply(Message message) {
        if (message == null) {
            return;
        }
        MessageContent content = message.getContent();
        if (content instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) content;
            try {
                JSONObject extraJson = new JSONObject(imageMessage.getExtra());
                // The incoming image must carry photoSource 1, sendType 4 and
                // updateMessageToReplied true. deleteReceivedWhatsUpMessages runs inside this
                // condition: it removes received WhatsUp rows, and the search below happens only
                // when none were found. The first image row whose expansion has photoSource 1 and
                // sendType 2 is then marked replied.
                if (extraJson.has("sendType") && extraJson.has("photoSource")
                        && Integer.parseInt(extraJson.optString("photoSource")) == 1
                        && Integer.parseInt(extraJson.optString("sendType")) == 4
                        && uiMessages.size() > 0 && !deleteReceivedWhatsUpMessages()
                        && extraJson.has("updateMessageToReplied") && extraJson.optBoolean("updateMessageToReplied")) {
                    for (int i = 0; i < uiMessages.size(); i++) {
                        UiMessage uiMessage = uiMessages.get(i);
                        if (uiMessage.getMessage().getContent() instanceof ImageMessage) {
                            if (uiMessage.getExpansion() != null && uiMessage.getExpansion().get("sendType") != null && uiMessage.getExpansion().get("photoSource") != null) {
                                int sendTypeTemp = Integer.parseInt(uiMessage.getExpansion().get("sendType"));
                                int photoSourceTemp = Integer.parseInt(uiMessage.getExpansion().get("photoSource"));
                                if (photoSourceTemp == 1 && sendTypeTemp == 2) {
                                    markStraitPhotographyReplied(uiMessage);
                                    break;
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 清空之前收到的打招呼消息
     */
    public final boolean deleteReceivedWhatsUpMessages() {
        Iterator<UiMessage> iterator = uiMessages.iterator();
        List<Integer> messageIdList = new ArrayList<>();
        boolean found = false;
        while (iterator.hasNext()) {
            UiMessage uiMessage = iterator.next();
            if (uiMessage.getMessage().getContent() instanceof WhatsUpMessage) {
                if (uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.RECEIVE) {
                    messageIdList.add(uiMessage.getMessageId());
                    iterator.remove();
                    found = true;
                }
            }
        }
        if (found) {
            int[] deleteIds = new int[messageIdList.size()];
            for (int i = 0; i < messageIdList.size(); i++) {
                deleteIds[i] = messageIdList.get(i);
            }
            ChatServiceManager.getInstance().deleteMessages(conversationType, targetId, deleteIds, null);
        }
        return found;
    }

    /**
     * 回声图文消息点击
     *
     * @param allUiMessageInfo
     */
    public void onEchoTextPicClick(UiMessage allUiMessageInfo) {
        try {
            String json = GsonUtil.INSTANCE.getGson3().toJson(allUiMessageInfo.getMessage().getContent());
            JSONObject body = new JSONObject(json);
            UnityRequest.api().messageClick(body, new OnRequestCallBack() {
                @Override
                public void invoke(String code, String msg, String tips, Object result) {
                    MDLog.d(TAG, "onEchoTextPicClick invoke: code = " + code + ", msg = " + msg + ", tips = " + tips + ", result = " + result);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setClearUnreadEnabled(boolean enabled) {
        this.clearUnreadEnabled = enabled;
    }

    /**
     * 下载高清语音，地址失效时重新获取地址
     */
    public final void downloadHQVoiceMessage(UiMessage message) {
        if (message != null && message.getContent() != null) {
            MessageContent content = message.getContent();
            // An echo message keeps its voice in an inner HQ voice content, and that content is
            // downloaded in its place.
            if (message.getContent() instanceof EchoMessage) {
                content = ((EchoMessage) content).getEchoVoice();
            }
            if (content instanceof HQVoiceMessage) {
                HQVoiceMessage hqVoiceMessage = (HQVoiceMessage) content;
                // A usable URL starts a download. On failure, a fresh URL is requested once, and that
                // request downloads again after it succeeds. With no URL, or with content that is
                // not an HQ voice, the item is set to failed (state 1).
                if (hqVoiceMessage.getMediaUrl() != null && !TextUtils.isEmpty(hqVoiceMessage.getMediaUrl().toString())) {
                    // State 2 with progress 0 shows the row as downloading until a callback
                    // changes it.
                    message.setSendState(2);
                    message.setProgress(0);
                    refreshSingleMessage(message);
                    HQVoiceDownloadManager.INSTANCE.downloadHQVoiceMessage(getApplication(), hqVoiceMessage.getMediaUrl(),
                            new HQVoiceMessageDownloadListener() {
                                @Override
                                public void onDownloadSuccess(Uri remoteUri, Uri localUri) {
                                    // Clearing the refresh mark on success lets a later failure
                                    // ask for a new URL again. Playback starts as soon as the
                                    // local file is set.
                                    voiceUrlRefreshed.remove(message);
                                    hqVoiceMessage.setLocalPath(localUri);
                                    message.setSendState(0);
                                    message.setProgress(100);
                                    refreshSingleMessage(message);
                                    playVoiceMessage(message);
                                }

                                @Override
                                public void onDownloadError(Uri uri, Throwable throwable) {
                                    message.setSendState(1);
                                    refreshSingleMessage(message);
                                    // remove returns false when this row's URL was not just
                                    // refreshed, and only then is a new URL requested; after one
                                    // refresh a second failure ends the chain.
                                    if (!voiceUrlRefreshed.remove(message)) {
                                        getNewVoiceUrlData(hqVoiceMessage.getMediaUrl().toString(), message);
                                    }
                                }

                                @Override
                                public void onDownloadProgress(Uri uri, int progress) {
                                    message.setProgress(progress);
                                    refreshSingleMessage(message);
                                }
                            });
                    return;
                }
                ToastUtils.show(com.rallenia.obteto.local.chat.R.string.world_floating_floatingalbum_toast_downloadfailed);
                message.setSendState(1);
                refreshSingleMessage(message);
                return;
            }
            ToastUtils.show(com.rallenia.obteto.local.chat.R.string.world_floating_floatingalbum_toast_downloadfailed);
            message.setSendState(1);
            refreshSingleMessage(message);
        }
    }

    // Forwards the unread count to the business processor once it is set.
    public void onExistUnreadMessage(Conversation conversation, int unreadCount) {
        IConversationBusinessProcessor processor = businessProcessor;
        if (processor != null) {
            processor.onExistUnreadMessage(this, conversation, unreadCount);
        }
    }

    // Uses setValue, so it runs on the main thread only. A null first unread message leaves the
    // previous firstUnreadMessageLiveData value in place.
    public void setUnreadInfo(boolean ready, int unreadCount, Message firstUnread) {
        this.unreadInfoReady = ready;
        unreadCountLiveData.setValue(unreadCount);
        if (firstUnread != null) {
            firstUnreadMessageLiveData.setValue(firstUnread);
        }
    }

    // postValue keeps only the last value posted before the main thread runs, so two events posted
    // quickly can collapse into one.
    public void postPageEvent(PageEvent event) {
        pageEventLiveData.postValue(event);
    }

    // Only unregisters the ChatServiceManager listeners; EventBus and playback are handled in
    // onDestroy.
    public void onFinishPage() {
        removeCallBacks();
        MDLog.d(TAG, "onFinishPage removeCallBacks");
    }

    public void setReportMode(boolean reportMode) {
        this.reportMode = reportMode;
    }

    // Same effect as postPageEvent.
    public void sendPageEvent(PageEvent event) {
        pageEventLiveData.postValue(event);
    }

    // First history load: new rows are put at the front, a teenager hint may be appended, the
    // processor sees only the new rows, the divider goes before the first unread row, and the list
    // is published once. Invite room status is requested once per view model, and soulmate cards
    // are refreshed from the raw batch.
    public void onGetHistoryMessage(List<Message> messages) {
        List<UiMessage> loadedMessages = mapToUiMessages(messages);
        insertTeenagerHintIfNeeded(getUiMessages());
        businessProcessor.onLoadMessage(this, loadedMessages);
        insertHistoryDivider();
        refreshAllMessage();
        checkLiveRoomInviteStatus();
        refreshSoulmateCardInfoOnGetHistoryMsgs(messages);
    }

    public void setScrolledToBottom(boolean scrolledToBottom) {
        this.scrolledToBottom = scrolledToBottom;
    }

    // Scans forward for the first row with the same id or a later sent time. A result of 0 is kept
    // only when the first row is not older than the message, so -1 is returned for an empty list
    // and when the message is newer than the first row but no match was found.
    public int findMessagePosition(Message message) {
        int position = 0;
        while (true) {
            if (position >= uiMessages.size()) {
                position = 0;
                break;
            }
            UiMessage uiMessage = uiMessages.get(position);
            if (uiMessage.getMessage().getMessageId() == message.getMessageId()
                    || uiMessage.getMessage().getSentTime() > message.getSentTime()) {
                break;
            }
            position++;
        }
        if (uiMessages.size() == 0) {
            position = -1;
        }
        return position != 0 || uiMessages.get(0).getSentTime() >= message.getSentTime() ? position : -1;
    }

    // Scrolls to the inserted position instead of the end, then checks whether this image answers
    // a pending photo request.
    public final void insertMessageAndScroll(Message message) {
        int position = getInsertPositionBySentTime(message.getSentTime());
        uiMessages.add(position, mapUIMessage(message));
        refreshAllMessage();
        postPageEvent(new ScrollEvent(position));
        checkStraitPhotographyReply(message);
    }

    public void setMessageState(IMessageState state) {
        messageState = state;
    }

    /**
     * 自动播放下一条未听的语音
     */
    public final void playNextVoice(UiMessage message) {
        if (!RongConfigCenter.getInstance().autoPlayNextVoice) {
            return;
        }
        int position = findPositionByMessageId(message.getMessage().getMessageId());
        if (position >= 0) {
            for (int i = position + 1; i < uiMessages.size(); i++) {
                UiMessage nextMessage = uiMessages.get(i);
                if (nextMessage.getMessage().getContent() instanceof HQVoiceMessage) {
                    if (!nextMessage.getMessage().getReceivedStatus().isListened() && !nextMessage.getMessage().getContent().isDestruct()) {
                        onAudioClick(nextMessage);
                        return;
                    }
                } else if (nextMessage.getMessage().getContent() instanceof VoiceMessage
                        && !nextMessage.getMessage().getReceivedStatus().isListened() && !nextMessage.getMessage().getContent().isDestruct()) {
                    onAudioClick(nextMessage);
                    return;
                }
            }
        }
    }

    // Uses the processor for the message's own conversation type, not businessProcessor.
    public void onMessageItemClick(UiMessage message) {
        Conversation.ConversationType type = message.getMessage().getConversationType();
        ConversationProcessorFactory.getInstance().getProcessor(type).onMessageItemClick(message);
    }

    public void setTargetMessage(Message message) {
        targetMessageLiveData.setValue(message);
    }

    // Linear scan by local message id; returns -1 when the id is absent.
    public int findPositionByMessageId(int messageId) {
        for (int i = 0; i < uiMessages.size(); i++) {
            if (uiMessages.get(i).getMessage().getMessageId() == messageId) {
                return i;
            }
        }
        return -1;
    }

    // Always reports the long click as handled.
    public boolean onContentLongClick(UiMessage message) {
        return true;
    }

    public void setHistoryUnreadCount(int count) {
        historyUnreadCountLiveData.setValue(count);
    }

    // Scans from the end for the last row whose received time is not greater than the given one
    // and returns the slot after it, or 0 when every row is newer. Example: received times [100,
    // 200, 300] with 250 give slot 2.
    public int getInsertPositionByReceivedTime(long receivedTime) {
        for (int i = uiMessages.size() - 1; i >= 0; i--) {
            if (uiMessages.get(i).getReceivedTime() <= receivedTime) {
                return i + 1;
            }
        }
        return 0;
    }

    // Ludo invites refresh that room's game status and open the game scene; party invites refresh
    // that room's invite info and open the voice room. Other invites show a toast, and any error
    // is logged.
    public final void onLivingInviteMessageClick(UiMessage message) {
        try {
            MessageContent content = message.getContent();
            if (content instanceof LiveRoomInviteMessage) {
                LiveRoomInviteMessage inviteMessage = (LiveRoomInviteMessage) content;
                if (inviteMessage.isLudoScene()) {
                    List<String> roomIds = new ArrayList<>();
                    roomIds.add(inviteMessage.getMessage().getRoomId());
                    requestGameRoomStatus(roomIds);
                    JSONObject body = new JSONObject();
                    body.put("sceneName", "LudoGameScene");
                    JSONObject dataJson = new JSONObject();
                    dataJson.put("enterType", 1);
                    dataJson.put("roomId", inviteMessage.getMessage().getRoomId());
                    body.put("sceneData", dataJson);
                    PageRouteHelperKt.openPage("unityContainerPage", body, new Function1<RouteXResult, Unit>() {
                        @Override
                        public Unit invoke(RouteXResult routeXResult) {
                            MDLog.d(TAG, "onLivingInviteMessageClick invoke: routeXResult = " + routeXResult);
                            return null;
                        }
                    });
                } else if (inviteMessage.isPartyScene()) {
                    List<RoomShowIdOuterClass.RoomShowId> roomShowIds = new ArrayList<>();
                    roomShowIds.add(RoomShowIdOuterClass.RoomShowId.newBuilder().setRoomId(inviteMessage.getMessage().getRoomId())
                            .setShowId(inviteMessage.getInviteShowId()).build());
                    requestRoomInviteInfo(roomShowIds);
                    JSONObject body = new JSONObject();
                    body.put("roomId", inviteMessage.getMessage().getRoomId());
                    body.put("showId", inviteMessage.getInviteShowId());
                    body.put("roomType", inviteMessage.getInviteRoomType());
                    body.put("roomBizType", inviteMessage.getInviteRoomBizType());
                    body.put("intoType", 2);
                    PageRouteHelperKt.openPage("voiceroom_page", body, new Function1<RouteXResult, Unit>() {
                        @Override
                        public Unit invoke(RouteXResult routeXResult) {
                            MDLog.d(TAG, "onLivingInviteMessageClick invoke: routeXResult = " + routeXResult);
                            return null;
                        }
                    });
                } else {
                    ToastUtils.show(com.rallenia.obteto.local.chat.R.string.map_topic_introduction_lowversion_toast);
                }
            }
        } catch (Exception e) {
            MDLog.e(TAG, "onLivingInviteMessageClick: e = " + e);
        }
    }

    public void stopPlay() {
        stopVoicePlay(false);
    }

    // The same scan by sent time, skipping null rows. Equal times go after the existing rows: [10,
    // 20, 20] with 20 gives slot 3.
    public int getInsertPositionBySentTime(long sentTime) {
        for (int i = uiMessages.size() - 1; i >= 0; i--) {
            UiMessage message = uiMessages.get(i);
            if (message != null && message.getSentTime() <= sentTime) {
                return i + 1;
            }
        }
        return 0;
    }

    // Does nothing until bindConversation has set a state.
    public void onLoadMore() {
        IMessageState state = messageState;
        if (state != null) {
            state.onLoadMore(this);
        }
    }

    // Redraws the playing row as stopped before telling VoiceMsgHelper. stopAll is used when
    // recording starts and in onDestroy; otherwise only this target's current playback stops.
    public void stopVoicePlay(boolean stopAll) {
        VoiceMsgHelper.Companion companion = VoiceMsgHelper.Companion;
        UiMessage currentPlayingMsg = companion.getInstance().getCurrentPlayingMsg();
        if (currentPlayingMsg != null) {
            currentPlayingMsg.setPlaying(false);
            refreshSingleMessage(currentPlayingMsg);
        }
        if (getTargetId() != null) {
            if (stopAll) {
                companion.getInstance().stopAll(getTargetId());
            } else {
                companion.getInstance().stopPlay(getTargetId());
            }
        }
    }

    // Returns the index of the first row with a later sent time: [10, 20, 30] with 20 gives 2.
    // When no row is newer, it returns 0.
    public int getFirstNewerPosition(long sentTime) {
        for (int i = 0; i < uiMessages.size(); i++) {
            UiMessage message = uiMessages.get(i);
            if (message != null && sentTime < message.getSentTime()) {
                return i;
            }
        }
        return 0;
    }

    // Same flow as onGetHistoryMessage without the teenager hint, invite status or soulmate
    // refresh.
    public void onLoadMessage(List<Message> messages) {
        businessProcessor.onLoadMessage(this, mapToUiMessages(messages));
        insertHistoryDivider();
        refreshAllMessage();
    }

    // Writes the encoded body to the store under the row's uid, then redraws on the main thread
    // through the IM worker executor, so it can be called from a background thread.
    public final void updateBodyAndRefresh(byte[] body, UiMessage uiMessage) {
        IMManagerNew.Companion.getInstance().updateBody(body, uiMessage.getTargetId(), uiMessage.getConversationType(), uiMessage.getMessage().getUId());
        WorkTaskExecutor.get("im_thread_pool_name").postToMainThread(new Runnable() {
            @Override
            public void run() {
                refreshSingleMessage(uiMessage);
            }
        });
    }

    // Exceptions during the scan are logged, and null is returned.
    public UiMessage findUIMessage(int messageId) {
        UiMessage result = null;
        try {
            for (UiMessage uiMessage : uiMessages) {
                if (uiMessage.getMessage().getMessageId() == messageId) {
                    result = uiMessage;
                    break;
                }
            }
        } catch (Exception e) {
            MDLog.d(TAG, "findUIMessage error: " + e.getMessage());
        }
        return result;
    }

    public void onStop() {
        stopPlay();
    }

    /**
     * 记录@我的消息
     */
    public void checkMentionMessage(Message message) {
        if (RongConfigCenter.getInstance().isMentionEnabled(message.getConversationType()) && message.getContent() != null
                && message.getContent().getMentionedInfo() != null) {
            MentionedInfo mentionedInfo = message.getContent().getMentionedInfo();
            MentionedInfo.MentionedType type = mentionedInfo.getType();
            if (type == MentionedInfo.MentionedType.ALL && message.getSenderUserId() != null
                    && !message.getSenderUserId().equals(UserInfoServiceManager.INSTANCE.getUserId())) {
                mentionMessages.add(message);
            } else if (type == MentionedInfo.MentionedType.PART && mentionedInfo.getMentionedUserIdList() != null
                    && mentionedInfo.getMentionedUserIdList().contains(UserInfoServiceManager.INSTANCE.getUserId())) {
                mentionMessages.add(message);
            }
            updateMentionCount(false);
        }
    }

    // uId must not be null; rows without a uid never match.
    public UiMessage findUIMessageByUId(String uId) {
        for (UiMessage message : uiMessages) {
            if (uId.equals(message.getMessage().getUId())) {
                return message;
            }
        }
        return null;
    }

    public void onEditClick(UiMessage message) {}

    // Sets the row's sendType expansion to 3 in the store, which moves it away from the sendType 2
    // that checkStraitPhotographyReply searches for, so the same row is not marked again.
    public final void markStraitPhotographyReplied(UiMessage message) {
        ChatServiceManager.getInstance()
                .updateStraitPhotographyMessageExpansion(message.getMessage(), "sendType", String.valueOf(3), 1, null);
    }

    public LiveData<Integer> getUnreadCountLiveData() {
        return unreadCountLiveData;
    }

    public void onReadReceiptClick(UiMessage message) {
        message.getMessage();
    }

    /**
     * 插入暂存的消息
     */
    public void insertPendingMessages() {
        for (Message message : pendingInsertMessages) {
            uiMessages.add(mapUIMessage(message));
            refreshAllMessage();
            postPageEvent(new ScrollEvent(uiMessages.size() - 1));
            checkStraitPhotographyReply(message);
        }
        pendingInsertMessages.clear();
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public void onContentClick(UiMessage message) {}

    /**
     * 更新语音地址并保存消息体
     */
    public final void updateVoiceUrl(String url, UiMessage message) {
        boolean isHQVoice = message.getContent() instanceof HQVoiceMessage;
        byte[] body = null;
        if (isHQVoice) {
            ((HQVoiceMessage) message.getContent()).setMediaUrl(Uri.parse(url));
            MessageLite lite = MessageConverter.INSTANCE.convertToMessageLite(message.getMessage());
            if (lite != null) {
                body = lite.toByteArray();
            }
        } else {
            MessageContent content = message.getContent();
            if (content instanceof EchoMessage) {
                EchoMessage echoMessage = (EchoMessage) content;
                echoMessage.getEchoVoice().setMediaUrl(Uri.parse(url));
                try {
                    body = echoMessage.getMessage().toBuilder()
                            .setEchoData(MdImBody.MsgAudio.parseFrom(echoMessage.getMessage().getEchoData()).toBuilder()
                            .setOrigUrl(url).build().toByteString()).build().toByteArray();
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }
        }
        if (body != null) {
            updateBodyAndRefresh(body, message);
        }
    }

    // Called by EventBus on the main thread. Adding refreshes at once and scrolls to the end;
    // removing matches by id only.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addOrRemoveLoadingMessage(LoadingMessageEvent event) {
        if (event != null) {
            if (event.isAddOrRemove()) {
                addANewLoadingMessage(event.getMsgId(), true);
            } else {
                removeLoadingMessage(event.getMsgId(), false);
            }
        }
    }

    // Stops every voice playback for this target when a recording event arrives, so playback and
    // recording do not overlap.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void audioRecordEvent(AudioRecordEvent event) {
        if (event != null) {
            stopVoicePlay(true);
        }
    }

    public String getTargetId() {
        return targetId;
    }

    // Needs a selected reason. The row is redrawn right away and again after the server accepts
    // the reason.
    public final void onSafeHelpReasonSubmit(UiMessage message) {
        MessageContent content = message.getContent();
        if (content instanceof SafeHelpMessage) {
            SafeHelpMessage safeHelpMessage = (SafeHelpMessage) content;
            if (safeHelpMessage.getSelectedReason() != null) {
                refreshSingleMessage(message);
                Map map = new HashMap<>();
                map.put("groupId", safeHelpMessage.getGroupId());
                map.put("replyId", safeHelpMessage.getReplyId());
                map.put("recordId", safeHelpMessage.getRecordId());
                map.put("reason", safeHelpMessage.getSelectedReason().getCode());
                NetworkManager.saveFeedbackReason(map, new BaseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(BaseResponseEntity response) {
                        refreshSingleMessage(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MDLog.e(TAG, "submitSafeHelpReason error: " + e);
                    }
                });
            }
        }
    }

    // Every row with the event's uid gets the binding id; nothing is redrawn.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindMsgId(BindMsgIdEvent event) {
        if (event != null) {
            for (UiMessage message : getUiMessages()) {
                if (TextUtils.equals(event.getMsgId(), message.getMessage().getUId())) {
                    message.getMessage().setBindingId(event.getBindId());
                }
            }
        }
    }

    public Message getFirstUnreadMessage() {
        return firstUnreadMessage;
    }

    // messageState is null until bindConversation, so this needs the conversation to be bound.
    public void onRefresh() {
        messageState.onRefresh(this);
    }

    public LiveData<Message> getFirstUnreadMessageLiveData() {
        return firstUnreadMessageLiveData;
    }

    // Unlike onLoadMessage, the list is emptied first, so mapToUiMessages skips no rows as
    // duplicates.
    public void onReloadMessage(List<Message> messages) {
        uiMessages.clear();
        businessProcessor.onLoadMessage(this, mapToUiMessages(messages));
        insertHistoryDivider();
        refreshAllMessage();
    }

    /**
     * 最后一条接收时间大于0的消息的接收时间
     */
    public long getLastReceivedTime() {
        long receivedTime = 0L;
        if (uiMessages.size() > 0) {
            for (int i = uiMessages.size() - 1; i >= 0; i--) {
                receivedTime = uiMessages.get(i).getMessage().getReceivedTime();
                if (receivedTime > 0L) {
                    break;
                }
            }
        }
        return receivedTime;
    }

    // Runs the processor's resume step before clearing unread status.
    public void onResume() {
        resumed = true;
        IConversationBusinessProcessor processor = businessProcessor;
        if (processor != null) {
            processor.onResume(this);
        }
        cleanUnreadStatus();
    }

    // Code -17 opens the feedback page with the base fields, and the submission for that case
    // comes later from imFeedBackEvent. Other codes submit at once with status 1 for -18 and 2
    // otherwise, which covers -19 from onViewClick.
    public final void onSafeFeedbackClick(int viewClickCode, UiMessage message) {
        MessageContent content = message.getContent();
        if (content instanceof SafeHelpMessage) {
            SafeHelpMessage safeHelpMessage = (SafeHelpMessage) content;
            Map<String, Object> map = new HashMap<>();
            map.put("groupId", safeHelpMessage.getGroupId());
            map.put("replyId", safeHelpMessage.getReplyId());
            map.put("fbType", safeHelpMessage.getFbType());
            map.put("msgId", message.getUId());
            if (viewClickCode == -17) {
                FeedbackActivity.Companion.open(getApplication(), map);
            } else {
                map.put("recordId", safeHelpMessage.getRecordId());
                map.put("userFeedbackStatus", viewClickCode == -17 ? 0 : viewClickCode == -18 ? 1 : 2);
                submitSafeFeedback(viewClickCode, message, map, safeHelpMessage);
            }
        }
    }

    // Replaces the content of the first row with the same uid and publishes the list; a result
    // without a uid changes nothing.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void floatingSettleEvent(FloatingSettleSnapShotResult result) {
        MDLog.d(TAG, "floatingSettleEvent: update message content " + result.getMessage());
        for (UiMessage message : uiMessages) {
            if (result.getMessage().getUId() != null && result.getMessage().getUId().equals(message.getMessage().getUId())) {
                message.getMessage().setContent(result.getMessage().getContent());
                MDLog.d(TAG, "floatingSettleEvent: update message content " + message.getMessage().getUId());
                refreshAllMessage();
                break;
            }
        }
    }

    public List<Message> getMentionMessages() {
        return mentionMessages;
    }

    // Updates the bottom flag, hides the unread bar when the first unread row is in view, removes
    // mentions that are on screen, and publishes the mention count.
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!recyclerView.canScrollVertically(1)) {
            setScrolledToBottom(true);
            messageState.onScrollToBottom(this);
        } else {
            setScrolledToBottom(false);
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The unread bar hides once the first visible row is at or above the first unread row's
        // position.
        if (RongConfigCenter.getInstance().isUnreadBarEnabled(conversationType) && getFirstUnreadMessage() != null) {
            int firstUnreadPosition = findPositionByMessageId(getFirstUnreadMessage().getMessageId());
            if (layoutManager instanceof LinearLayoutManager
                    && ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() <= firstUnreadPosition) {
                hideHistoryUnreadBar();
            }
        }
        if (RongConfigCenter.getInstance().isUnreadBarEnabled(conversationType)) {
            List<Message> mentions = this.mentionMessages;
            if (mentions != null && mentions.size() > 0 && getUiMessages().size() > 0) {
                int firstVisiblePosition;
                int lastVisiblePosition;
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    firstVisiblePosition = manager.findFirstVisibleItemPosition();
                    lastVisiblePosition = manager.findLastVisibleItemPosition();
                    if (lastVisiblePosition < 0) {
                        lastVisiblePosition = 0;
                    }
                } else {
                    lastVisiblePosition = 0;
                    firstVisiblePosition = 0;
                }
                // Visible positions are clamped into the list: with 5 rows, a first position of -1
                // becomes 0 and a last position of 9 becomes 4.
                int firstPosition = Math.min(Math.max(firstVisiblePosition, 0), getUiMessages().size() - 1);
                UiMessage firstVisibleMessage = getUiMessages().get(firstPosition);
                UiMessage lastVisibleMessage = getUiMessages()
                        .get(lastVisiblePosition >= getUiMessages().size() ? getUiMessages().size() - 1 : lastVisiblePosition);
                long firstSentTime = firstVisibleMessage.getSentTime();
                long lastSentTime = lastVisibleMessage.getSentTime();
                // 已经在屏幕上显示过的@消息从列表中移除
                for (int i = this.mentionMessages.size() - 1; i >= 0; i--) {
                    if (this.mentionMessages.get(i).getSentTime() >= firstSentTime && this.mentionMessages.get(i).getSentTime() <= lastSentTime) {
                        List<Message> list = this.mentionMessages;
                        list.remove(list.get(i));
                    }
                }
            }
        }
        // Publishes the mention count with setValue when mentions are enabled, whatever happened
        // above.
        updateMentionCount(true);
    }

    // Received time of the oldest row, or 0 for an empty list.
    public long getRefreshReceiveTime() {
        if (uiMessages.size() > 0) {
            return uiMessages.get(0).getMessage().getReceivedTime();
        }
        return 0;
    }

    // Id of the first row, counting from the oldest, whose last-message flag is positive; 0 when
    // there is none.
    public int getRefreshSentId() {
        if (uiMessages.size() > 0) {
            for (UiMessage message : uiMessages) {
                if (IMCompatUtils.INSTANCE.getLastMessageFlag(message.getMessage()) > 0L) {
                    return message.getMessage().getMessageId();
                }
            }
            return 0;
        }
        return 0;
    }

    // The flag value itself for the same first row; 0 when there is none.
    public long getRefreshSentTime() {
        long sentTime = 0L;
        if (uiMessages.size() > 0) {
            for (UiMessage message : uiMessages) {
                IMCompatUtils compatUtils = IMCompatUtils.INSTANCE;
                if (compatUtils.getLastMessageFlag(message.getMessage()) > 0L) {
                    return compatUtils.getLastMessageFlag(message.getMessage());
                }
            }
        }
        return sentTime;
    }

    public List getNewMessages() {
        return newMessages;
    }

    // Saves the updated question body, sends the selected answer to the fixed soulmate id with the
    // original uid as update origin, then sends a local text copy of the chosen answer tagged
    // notSendToAi with biz type 3. The send callbacks do nothing.
    public final void onSoulmateAiQuestItemClick(UiMessage message) {
        try {
            SoulmateQuestionMessage questionMessage = (SoulmateQuestionMessage) message.getContent();
            refreshSingleMessage(message);
            IMManagerNew.Companion companion = IMManagerNew.Companion;
            companion.getInstance()
                    .updateBody(questionMessage.getMessage().toByteArray(), message.getTargetId(), message.getConversationType(), message.getUId());
            companion.getInstance()
                    .sendMessage(1005, 17, 12, questionMessage.getSelectedValueMessageByte(), "8krolRjjgqOHW5c", 0,
                    message.getUId(),
                    MdImBody.MessageUpdateInfo.newBuilder().setIsUpdateBody(false).setOriginMsgId(message.getUId()).build(),
                    1, 1, null);
            String selectedDesc = questionMessage.getSelectedDesc();
            MDLog.d(TAG, "onSoulmateAiQuestItemClick save text message to db : " + selectedDesc);
            TextMessage textMessage = TextMessage.obtain(selectedDesc);
            Message chatMessage = Message.obtain(message.getTargetId(), message.getConversationType(), textMessage);
            JSONObject body = new JSONObject();
            body.put("notSendToAi", true);
            chatMessage.setBizType(3);
            chatMessage.setExtMessageLite(ObtetoImExt.SoulmateReportData.newBuilder()
                    .setData(GsonUtil.INSTANCE.getGson().toJson(body)).build());
            chatMessage.setUId(IMUtils.getMID());
            chatMessage.setSenderUserId(UserInfoServiceManager.INSTANCE.getUserId());
            IMCenter.getInstance().sendMessage2(chatMessage, null, null, new ObtetoSendMessageCallback() {
                @Override
                public void onError(Message message, IMClient.ErrorCode code) {}

                @Override
                public void onError(Message message, IMClient.ErrorCode code, String errorMessage) {}

                @Override
                public void onAttached(Message message) {}

                @Override
                public void onSuccess(Message message) {}
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 语音地址失效时重新获取地址，并再次下载
     */
    public final void getNewVoiceUrlData(String url, UiMessage uiMessage) {
        MDLog.ds(TAG, "getNewVoiceUrlData: url = " + url);
        String path;
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            path = Uri.parse(url).getPath();
            if (!TextUtils.isEmpty(path) && path.startsWith("/")) {
                path = path.substring(1);
            }
        } else {
            path = null;
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        NetworkManager.getNewVoiceUrl(path).subscribe(new Observer<BaseResponseEntity<JSONObject>>() {
            @Override
            public void onNext(BaseResponseEntity<JSONObject> entity) {
                // An empty URL goes to onError, which does nothing, so the row stays failed.
                // Otherwise the new URL is saved, the row is marked refreshed and the download
                // retried; a second failure then ends the chain.
                String newUrl = entity.result.optString("url");
                if (TextUtils.isEmpty(newUrl)) {
                    onError(new Exception());
                    return;
                }
                MDLog.ds(TAG, "getNewVoiceUrlData: New url = " + newUrl);
                updateVoiceUrl(newUrl, uiMessage);
                voiceUrlRefreshed.add(uiMessage);
                downloadHQVoiceMessage(uiMessage);
            }

            @Override
            public void onComplete() {}

            @Override
            public void onError(Throwable e) {}

            @Override
            public void onSubscribe(Disposable disposable) {}
        });
    }

    // Stops receiveMessageListener from marking incoming messages read.
    public void onPause() {
        resumed = false;
    }

    // After the feedback page reports success, the matching safe help row is submitted with status
    // 0 and code -17, which completes the -17 path of onSafeFeedbackClick. The event body is cast
    // to JSONObject.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void imFeedBackEvent(XBaseEvent event) {
        if (event != null && TextUtils.equals(event.getName(), "im_feedback_success")) {
            String msgId = ((JSONObject) event.getBody()).optString("msgId");
            UiMessage feedbackMessage = null;
            for (UiMessage message : uiMessages) {
                if (TextUtils.equals(message.getUId(), msgId)) {
                    feedbackMessage = message;
                    break;
                }
            }
            if (feedbackMessage != null) {
                MessageContent content = feedbackMessage.getContent();
                if (content instanceof SafeHelpMessage) {
                    SafeHelpMessage safeHelpMessage = (SafeHelpMessage) content;
                    Map map = new HashMap<>();
                    map.put("groupId", safeHelpMessage.getGroupId());
                    map.put("replyId", safeHelpMessage.getReplyId());
                    map.put("fbType", safeHelpMessage.getFbType());
                    map.put("msgId", feedbackMessage.getUId());
                    map.put("recordId", safeHelpMessage.getRecordId());
                    map.put("userFeedbackStatus", 0);
                    submitSafeFeedback(-17, feedbackMessage, map, safeHelpMessage);
                }
            }
        }
    }

    public MediatorLiveData<PageEvent> getPageEventLiveData() {
        return pageEventLiveData;
    }

    public void onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo userInfo, String targetId) {
        ConversationProcessorFactory.getInstance().getProcessor(type).onUserPortraitClick(context, type, userInfo, targetId);
    }

    /**
     * 举报时上报的消息内容
     */
    public final String getReportContent(MessageContent content) {
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        }
        if (content instanceof ImageMessage) {
            return getUrlPath(((ImageMessage) content).getMediaUrl());
        }
        if (content instanceof FlickerMessage) {
            FlickerMessage flickerMessage = (FlickerMessage) content;
            FlickerImage image;
            if (flickerMessage.getThumb() == null) {
                image = flickerMessage.getOrigin();
            } else {
                image = flickerMessage.getThumb();
            }
            if (image == null) {
                return "";
            }
            return TextUtils.isEmpty(image.getWebp()) ? image.getGif() : image.getWebp();
        }
        if (content instanceof SightMessage) {
            return getUrlPath(((SightMessage) content).getMediaUrl());
        }
        if (content instanceof HQVoiceMessage) {
            return getUrlPath(((HQVoiceMessage) content).getMediaUrl());
        }
        if (content instanceof EchoMessage) {
            EchoMessage echoMessage = (EchoMessage) content;
            if (echoMessage.getMessage().getType() == 0) {
                return echoMessage.getEchoContent();
            }
            if (echoMessage.getMessage().getType() == 1) {
                return getUrlPath(echoMessage.getEchoVoice().getMediaUrl());
            }
        }
        return "";
    }

    // Uses the processor for the given type and returns its result.
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType type, UserInfo userInfo, String targetId) {
        return ConversationProcessorFactory.getInstance().getProcessor(type).onUserPortraitLongClick(context, type, userInfo, targetId);
    }

    /**
     * 被举报消息及其前后各两条可举报的消息
     */
    public final Set<UiMessage> getReportContextMessages() {
        Set<UiMessage> result = new HashSet<>();
        for (UiMessage message : reportedMessages) {
            int indexOf = uiMessages.indexOf(message);
            result.addAll(uiMessages.subList(Math.max(0, indexOf - 2), Math.min(indexOf + 3, uiMessages.size())).stream()
                    .filter(this::isReportableMessage).collect(Collectors.toList()));
        }
        return result;
    }

    // A configured view model processor gets the first chance; the switch runs only when there is
    // none or it returns false. Codes not listed, such as -4, -6 and -12, do nothing here.
    public void onViewClick(int clickType, UiMessage message) {
        IMessageViewModelProcessor processor = RongConfigCenter.getInstance().getViewModelProcessor();
        if (processor == null || !processor.onViewClick(this, clickType, message)) {
            switch (clickType) {
                case -24:
                    onChatAssistantCloseClick(message);
                    break;
                case -23:
                    onChatAssistantRecommendClick(message);
                    break;
                case -22:
                    onSoulmateAiQuestItemClick(message);
                    break;
                case -21:
                    onLivingInviteMessageClick(message);
                    break;
                case -20:
                    onSafeHelpReasonSubmit(message);
                    break;
                case -19:
                case -18:
                case -17:
                    onSafeFeedbackClick(clickType, message);
                    break;
                case -16:
                    onActionClick(message);
                    break;
                case -15:
                    onEchoCardClick(message);
                    break;
                case -14:
                    onEchoTextPicClick(message);
                    break;
                case -13: {
                    List<UiMessage> list = new ArrayList<>();
                    list.add(message);
                    lottieHandler.onReceivedMessage(list, true);
                    break;
                }
                case -11: {
                    Activity topActivity = AppStateObservable.topActivity;
                    if (topActivity != null) {
                        LocationCheckActivity.Companion.open(topActivity, message.getMessage());
                    }
                    break;
                }
                case -10: {
                    // 举报模式下选择/取消选择消息
                    boolean selected = message.isSelected();
                    int size = reportedMessages.size();
                    if (selected) {
                        reportedMessages.remove(message);
                        if (reportedMessages.size() <= 0) {
                            pageEventLiveData.postValue(new SubmitButtonEvent(false));
                        }
                        message.setSelected(false);
                        refreshSingleMessage(message);
                        break;
                    }
                    if (reportedMessages.size() < RongConfigCenter.getInstance().maxReportCount) {
                        reportedMessages.add(message);
                        if (reportedMessages.size() > 0 && size <= 0) {
                            pageEventLiveData.setValue(new SubmitButtonEvent(true));
                        }
                        message.setSelected(true);
                        refreshSingleMessage(message);
                        break;
                    }
                    ToastUtils.show(Util.getString(com.rallenia.obteto.local.chat.R.string.settings_report_toast_contentover));
                    break;
                }
                case -9:
                    onMessageItemClick(message);
                    break;
                case -8:
                    onEditClick(message);
                    break;
                case -7:
                    onAudioClick(message);
                    break;
                case -5:
                    onUserPortraitClick(getApplication(), message.getMessage().getConversationType(), message.getDisplayUserInfo(), message.getMessage().getTargetId());
                    break;
                case -3:
                    onContentClick(message);
                    break;
                case -2:
                    onReadReceiptClick(message);
                    break;
                case -1:
                    onResendClick(message);
                    break;
                default:
                    break;
            }
        }
    }

    // Sorted by local message id, so the report follows storage order rather than the order of
    // selection.
    public List<Map<String, Object>> getReportMessageList() {
        return getReportContextMessages().stream().sorted(Comparator.comparingInt(UiMessage::getMessageId))
                .map(this::toReportItem).collect(Collectors.toList());
    }

    // Code -6 goes to the portrait long click and -4 to the content long click; other codes return
    // false. A processor that handles the event makes this return true.
    public boolean onViewLongClick(int clickType, UiMessage message) {
        IMessageViewModelProcessor processor = RongConfigCenter.getInstance().getViewModelProcessor();
        if (processor == null || !processor.onViewLongClick(this, clickType, message)) {
            if (clickType != -6) {
                if (clickType != -4) {
                    return false;
                }
                return onContentLongClick(message);
            }
            return onUserPortraitLongClick(getApplication(), message.getMessage().getConversationType(), message.getDisplayUserInfo(), message.getMessage().getTargetId());
        }
        return true;
    }

    // Echo type 0 maps to TEXT and type 1 to VOICE; other echo types fall through to TEXT. Image
    // and flicker map to IMAGE (2), sight to VIDEO (4), the voice kinds to VOICE (3), and anything
    // else to TEXT (1).
    public final int getReportMessageType(MessageContent content) {
        if (content instanceof EchoMessage) {
            EchoMessage echoMessage = (EchoMessage) content;
            if (echoMessage.getMessage().getType() == 0) {
                return ReportMessageType.getTypeValue(ReportMessageType.TEXT);
            }
            if (echoMessage.getMessage().getType() == 1) {
                return ReportMessageType.getTypeValue(ReportMessageType.VOICE);
            }
        }
        if (content instanceof TextMessage) {
            return ReportMessageType.getTypeValue(ReportMessageType.TEXT);
        }
        if (!(content instanceof ImageMessage) && !(content instanceof FlickerMessage)) {
            if (content instanceof SightMessage) {
                return ReportMessageType.getTypeValue(ReportMessageType.VIDEO);
            }
            if (!(content instanceof VoiceMessage) && !(content instanceof HQVoiceMessage)
                    && !(content instanceof HVoiceCommonMessage)) {
                return ReportMessageType.getTypeValue(ReportMessageType.TEXT);
            }
            return ReportMessageType.getTypeValue(ReportMessageType.VOICE);
        }
        return ReportMessageType.getTypeValue(ReportMessageType.IMAGE);
    }

    /**
     * 重发消息：先删除旧消息，再重新发送
     */
    public void onResendClick(UiMessage message) {
        // A send interceptor can take over the resend, and then nothing else happens.
        if (ChatServiceManager.getInstance().interceptOnSendMessage(message.getMessage(), null, null, null, null)) {
            return;
        }
        int[] messageIds = new int[1];
        final Message resendMessage = message.getMessage();
        IMClient.ResultCallback<Boolean> callback = new IMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // The old message is deleted from the store first. Only when that succeeds is its
                // row removed, its id set to 0 so it goes out as a new message, and resendMessage
                // called. A failed delete leaves everything unchanged.
                if (result) {
                    int position = findPositionByMessageId(resendMessage.getMessageId());
                    if (position >= 0) {
                        uiMessages.remove(position);
                        uiMessageLiveData.setValue(uiMessages);
                    }
                    resendMessage.setMessageId(0);
                    resendMessage(resendMessage);
                }
            }

            @Override
            public void onError(IMClient.ErrorCode code) {}
        };
        MessageProcessorUtils processorUtils = MessageProcessorUtils.INSTANCE;
        messageIds[0] = resendMessage.getMessageId();
        processorUtils.deleteMessages(messageIds, message.getConversationType(), message.getTargetId(), callback);
    }

    /**
     * 取出地址中的路径部分
     */
    public final String getUrlPath(Uri uri) {
        if (uri != null) {
            String url = uri.toString();
            Matcher matcher = Pattern.compile("https?://[^/]+/([^?]+)\\?.*").matcher(url);
            if (matcher.find()) {
                return matcher.group(1);
            }
            return uri.toString();
        }
        return "";
    }

    // A cached local file is used directly; otherwise the download path plays the voice once it
    // finishes.
    public final void playHQVoice(UiMessage message) {
        Uri uri = HQVoiceDownloadManager.INSTANCE.checkAndGetLocalUriFromMessage(getApplication(), message);
        if (uri == null) {
            downloadHQVoiceMessage(message);
        } else {
            if (message.getContent() instanceof MediaMessageContent) {
                ((MediaMessageContent) message.getContent()).setLocalPath(uri);
            }
            playVoiceMessage(message);
        }
    }

    // Besides emptying the list and the mentions, the teenager hint status is reset to -1 and
    // queried again on the IM worker thread, so a hint can appear again after a clear.
    @Override
    public void onClearMessages(ClearEvent event) {
        if (event.getTargetId().equals(targetId) && event.getConversationType().equals(conversationType)) {
            uiMessages.clear();
            uiMessageLiveData.setValue(uiMessages);
            // 清空会话之后也需要清空@人列表
            mentionMessages.clear();
            updateMentionCount(true);
            hideHistoryUnreadBar();
            this.teenagerHintStatus = -1;
            WorkTaskExecutor.get("im_thread_pool_name").executeOnBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    queryTeenagerHintStatus();
                }
            });
        }
    }

    // Unregisters the ChatServiceManager listeners when the view model is cleared.
    @Override
    public void onCleared() {
        super.onCleared();
        removeCallBacks();
    }

    @Override
    public void onDeleteMessage(DeleteEvent event) {
        deleteMessages(event.getMessageIds());
    }

    // Stops all voice playback, unregisters from EventBus, lets the processor clean up, disposes
    // pending Rx work and drops held inserts. destroyed is then set, so callers can check
    // isDestroyed.
    public void onDestroy() {
        stopVoicePlay(true);
        EventBus.getDefault().unregister(this);
        IConversationBusinessProcessor processor = businessProcessor;
        if (processor != null) {
            processor.onDestroy(this);
        }
        compositeDisposable.clear();
        destroyed = true;
        pendingInsertMessages.clear();
    }

    /**
     * 下载多媒体消息
     */
    @Override
    public void onDownloadMessage(DownloadEvent event) {
        final Message msg = event.getMessage();

        if (msg != null && Objects.equals(targetId, msg.getTargetId()) && Objects.equals(conversationType, msg.getConversationType())) {
            if (msg.getMessageId() > 0) {
                UiMessage uiMessage = findUIMessage(msg.getMessageId());
                if (uiMessage != null) {
                    switch (event.getEvent()) {
                        case 0:
                            uiMessage.setProgress(100);
                            uiMessage.setSendState(0);
                            break;
                        case 1:
                            uiMessage.setSendState(2);
                            uiMessage.setProgress(event.getProgress());
                            break;
                        case 2:
                            uiMessage.setProgress(-1);
                            uiMessage.setSendState(1);
                            break;
                        case 3:
                            uiMessage.setSendState(3);
                            break;
                        case 4:
                            uiMessage.setSendState(4);
                            break;
                        default:
                    }
                    uiMessage.setMessage(msg);
                    refreshSingleMessage(uiMessage);
                }
            }
        }
    }

    // Stored messages of this conversation are inserted by sent time. The two object names below
    // are held in pendingInsertMessages until insertPendingMessages appends them.
    @Override
    public void onInsertMessage(InsertEvent event) {

        final Message message = event.getMessage();

        if (Objects.equals(targetId, message.getTargetId()) && Objects.equals(conversationType, message.getConversationType())) {
            if (message.getMessageId() > 0) {
                if (message.getObjectName().equals("ZL:RockPaperScissors") || message.getObjectName().equals("ZL:LinkTipsCenterMessage")) {
                    pendingInsertMessages.add(message);
                } else {
                    insertMessageAndScroll(message);
                }

            }
        }
    }

    // Filters by target id only. Result 1 puts the old message back by sent time; any other result
    // removes the row with the recalled uid.
    @Override
    public void onRecallEvent(RecallEvent event) {
        if (!Objects.equals(getTargetId(), event.getTargetId())) {
            return;
        }
        MDLog.d(TAG, "onRecallEvent delete msg id = " + event.getMessageId());
        if (event.getRecallResult() == 1) {
            if (event.getOldMessage() != null) {
                UiMessage oldUIMessage = mapUIMessage(event.getOldMessage());
                insertSentMessage(oldUIMessage, 1);
            }

        } else {
            UiMessage uiMessage = findUIMessageByUId(event.getMessageId());
            if (uiMessage != null) {
                deleteMessages(new int[]{uiMessage.getMessage().getMessageId()});
            }
        }
    }

    // refreshAll marks every row read and publishes the list. A single message replaces the row's
    // message, and onlyTag marks it read without a redraw.
    @Override
    public void onRefreshEvent(RefreshEvent event) {
        if (event.isRefreshAll()) {
            refreshMessageList(true);
        } else {
            final Message message = event.getMessage();
            if (message == null) {
                return;
            }
            UiMessage uiMessage = findUIMessage(message.getMessageId());
            if (uiMessage != null) {
                uiMessage.setMessage(message);
                if (event.isOnlyTag()) {
                    uiMessage.setRead(true);
                } else {
                    refreshSingleMessage(uiMessage);
                }
            }
        }
    }

    // A stored message that is not yet in the list is mapped and inserted by sent time, after any
    // assistant recommendation is removed; an existing row is updated and redrawn. Event 1 sets
    // state 0, event 2 state 2 with progress, event 3 state 1 and event 4 state 3; event 0 leaves
    // the state as it is.
    @Override
    public void onSendMediaMessage(SendMediaEvent event) {
        final Message message = event.getMessage();
        boolean needInsert = false;
        if (Objects.equals(targetId, message.getTargetId()) && Objects.equals(conversationType, message.getConversationType())) {
            if (message.getMessageId() > 0) {
                UiMessage uiMessage = findUIMessage(message.getMessageId());
                if (uiMessage == null) {
                    needInsert = true;
                }

                if (needInsert) {
                    uiMessage = mapUIMessage(message);
                } else {
                    uiMessage.setMessage(message);
                }
                switch (event.getEvent()) {
                    case 0:
                        message.setSentTime(message.getSentTime());
                        break;
                    case 1:
                        uiMessage.setSendState(0);
                        break;
                    case 2:
                        uiMessage.setSendState(2);
                        uiMessage.setProgress(event.getProgress());
                        break;
                    case 3:
                        message.setSentTime(message.getSentTime());
                        uiMessage.setSendState(1);
                        break;
                    case 4:
                        uiMessage.setSendState(3);
                        break;
                    default:
                        break;
                }
                uiMessage.setMessage(message);

                if (needInsert) {
                    deleteChatAssistantMessage(false);
                    insertSentMessage(uiMessage, event.getEvent());
                } else {
                    refreshSingleMessage(uiMessage);
                    if (insertTeenagerHintIfNeeded(uiMessages)) {
                        refreshAllMessage();
                    }
                }
            }
        }
    }

    /**
     * 发送消息事件监听
     */
    @Override
    public void onSendMessage(SendEvent event) {
        final Message message = event.getMessage();
        boolean needInsert = false;

        MessageContent messageContent = message.getContent();
        if (messageContent instanceof MessageContentWrapper) {
            MessageContentWrapper messageContentWrapper = (MessageContentWrapper) messageContent;
            if (!messageContentWrapper.canShow()) {
                return;
            }
        }

        if (Objects.equals(targetId, message.getTargetId()) && Objects.equals(conversationType, message.getConversationType())) {
            if (message.getMessageId() > 0) {
                UiMessage uiMessage = findUIMessage(message.getMessageId());
                if (uiMessage == null) {
                    needInsert = true;
                }

                if (needInsert) {
                    uiMessage = mapUIMessage(message);
                    preHandleNewMessage(uiMessage.getMessage());
                } else {
                    uiMessage.setMessage(message);
                }

                switch (event.getEvent()) {
                    case 0:
                        message.setSentTime(message.getSentTime());
                        uiMessage.setSendState(2);
                        break;
                    case 1:
                        MDLog.d(TAG, "onSendMessage sendNewMessage: SUCCESS event");
                        uiMessage.setSendState(0);
                        // A uid already parked by sendFailListener turns the success into a
                        // failure and is removed from the set, so a failure that arrived before
                        // the success is still shown.
                        if (sendFailedUIds.contains(uiMessage.getMessage().getUId())) {
                            sendFailedUIds.remove(uiMessage.getMessage().getUId());
                            uiMessage.setSendState(1);
                        }
                        deleteChatAssistantMessage(false);
                        break;
                    case 2:
                        message.setSentTime(message.getSentTime());
                        uiMessage.setSendState(1);
                        break;
                    default:
                        break;
                }

                // New rows are placed by sent time. Existing rows are redrawn and the page scrolls
                // to the end, and a teenager hint appended by the check triggers a full publish.
                if (needInsert) {
                    insertSentMessage(uiMessage, event.getEvent());
                } else {
                    refreshSingleMessage(uiMessage);
                    postPageEvent(new ScrollToEndEvent());
                    if (insertTeenagerHintIfNeeded(uiMessages)) {
                        refreshAllMessage();
                    }
                }
            }
        }
    }

    public LiveData<Pair<UiMessage, Boolean>> getSingleMessageLiveData() {
        return singleMessageLiveData;
    }

    // Picks the local file: the HQ voice local path, the plain voice uri, or the echo local path;
    // without a file nothing plays. Status changes come back through onVoicePlayStatusChanged with
    // the content captured here.
    public void playVoiceMessage(UiMessage playVoiceUiMessage) {
        MessageContent playVoiceMessage = playVoiceUiMessage.getMessage().getContent();

        Uri voiceUri = null;
        if (playVoiceMessage instanceof HQVoiceMessage) {
            voiceUri = ((HQVoiceMessage) playVoiceMessage).getLocalPath();
        } else if (playVoiceMessage instanceof VoiceMessage) {
            voiceUri = ((VoiceMessage) playVoiceMessage).getUri();
        } else if (playVoiceMessage instanceof EchoMessage) {
            voiceUri = ((EchoMessage) playVoiceMessage).getLocalPath();
        }

        if (voiceUri != null) {
            VoiceMsgHelper.Companion.getInstance().startPlay(getTargetId(), playVoiceUiMessage, voiceUri.getPath(),
                    (playStatus, uiMessage) -> onVoicePlayStatusChanged(playVoiceMessage, playStatus, uiMessage));
        }
    }

    public LiveData<List<UiMessage>> getUiMessageLiveData() {
        return uiMessageLiveData;
    }

    /**
     * 新消息插入前的回声状态预处理
     *
     * @param newMessage
     */
    public void preHandleNewMessage(Message newMessage) {
        preHandleEchoStateOnNewMessage(newMessage);
    }

    public List<UiMessage> getUiMessages() {
        return uiMessages;
    }

    /**
     * 数据预处理
     *
     * @param messages
     * @return
     */
    public final List<UiMessage> mapToUiMessages(List<Message> messages) {

        List<UiMessage> currentUiMessages = new ArrayList<>();
        for (Message iMessage : messages) {

            boolean contained = false;

            for (UiMessage uiMessageInfo : uiMessages) {
                if (uiMessageInfo.getMessage().getMessageId() == iMessage.getMessageId()) {
                    contained = true;
                    break;
                }
            }

            //无效消息
            if (IMManager.Companion.getInstance().filterMessage(iMessage)) {
                continue;
            }

            if (!contained) {
                UiMessage uiMessageInfo = mapUIMessage(iMessage);
                uiMessages.add(0, uiMessageInfo);
                currentUiMessages.add(0, uiMessageInfo);
            }
        }
        return currentUiMessages;
    }

    /**
     * 获取所有未读主动行为
     */
    public List<MessageContent> getUnreadActiveActions() {
        List<MessageContent> result = new ArrayList<>();
        for (int i = 0; i < receivedMessages.size(); i++) {
            Message message = receivedMessages.get(i);
            if (message.getReceivedStatus().isRead()) {
                break;
            }
            MessageContent messageContent = message.getContent();
            if (messageContent instanceof ActiveActionMessage) {
                ((ActiveActionMessage) messageContent).setSenderUserId(message.getSenderUserId());
                result.add(messageContent);
                message.getReceivedStatus().setRead();
            }
        }
        return result;
    }

    /**
     * 回声易接收重复ID处理
     */
    public final void preHandleEchoStateOnNewMessage(Message insertMessage) {
        if (getUiMessages().isEmpty()) {
            return;
        }
        if (!IMManagerNewKt.isQuickEchoMessage(insertMessage)) {
            return;
        }
        try {
            for (UiMessage uiMessage : getUiMessages()) {
                if (IMManagerNewKt.updateQuickEchoState(insertMessage, uiMessage.getMessage())) {
                    break;
                }
            }
        } catch (Exception e) {
            MDLog.e(TAG, "preHandleEchoStateOnNewMessage: e = " + e);
        }
    }

    // Empty text is ignored; sending goes through ChatAssistant for the bound conversation.
    public void sendTextMessage(String content) {
        MDLog.d(TAG, "sendTextMessage: content = " + content);
        if (!TextUtils.isEmpty(content)) {
            ChatAssistant.Companion.sendTextMessage(targetId, conversationType, content, null);
        }
    }

    public LiveData<Message> getTargetMessageLiveData() {
        return targetMessageLiveData;
    }

    /**
     * 在第一条未读消息前插入历史分割线
     */
    public void insertHistoryDivider() {
        if (getFirstUnreadMessage() == null) {
            return;
        }
        int index = findPositionByMessageId(getFirstUnreadMessage().getMessageId());
        if (index < 0) {
            return;
        }

        if (RongConfigCenter.getInstance().isHistoryDividerEnabled()) {
            Message message = Message.obtain(getTargetId(), getConversationType(), HistoryDividerMessage.obtain(getApplication().getString(com.rallenia.obteto.local.chat.R.string.rc_new_message_divider_content)));
            UiMessage dividerMessageInfo = new UiMessage(message);
            dividerMessageInfo.setSentTime(uiMessages.get(index).getMessage().getSentTime() - 1);
            uiMessages.add(index, dividerMessageInfo);
        }
    }

    // True as soon as any row's object name is accepted by IMManagerNew as a hint trigger.
    public boolean containsTeenagerHintTrigger(List<UiMessage> messages) {
        for (UiMessage uiMessageInfo : messages) {
            if (IMManagerNew.Companion.getInstance().canHintTeenagerByMessageName(uiMessageInfo.getObjectName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 更新@我的消息数量
     */
    public void updateMentionCount(boolean isPost) {
        if (!RongConfigCenter.getInstance().isMentionEnabled(conversationType)) {
            return;
        }
        if (isPost) {
            mentionCountLiveData.setValue(mentionMessages.size());
        } else {
            mentionCountLiveData.postValue(mentionMessages.size());
        }
    }

    // Uses setValue, so it has to run on the main thread.
    public void hideHistoryUnreadBar() {
        setFirstUnreadMessage(null);
        historyUnreadCountLiveData.setValue(0);
    }

    // true publishes with setValue and false with postValue; nothing is published when the new
    // message bar is disabled.
    public void updateNewMessageCount(boolean isPost) {
        if (!RongConfigCenter.getInstance().isNewMessageBarEnabled(conversationType)) {
            return;
        }
        if (isPost) {
            newMessageCountLiveData.setValue(newMessages.size());
        } else {
            newMessageCountLiveData.postValue(newMessages.size());
        }
    }

    /**
     * 群主无需青少年提示
     */
    public final void checkGroupOwner() {
        if (this.conversationType == Conversation.ConversationType.GROUP && teenagerHintStatus == 0) {
            GroupConversationBean groupConversation = GroupManagerService.INSTANCE.getGroupInfo(targetId);
            if (groupConversation != null) {
                if (Objects.equals(groupConversation.getOwnerUserId(), UserInfoServiceManager.INSTANCE.getUserId())) {
                    this.teenagerHintStatus = 1;
                }
            }
        }
    }

    /**
     * 检查列表中邀请消息对应房间的状态，只执行一次
     */
    public final void checkLiveRoomInviteStatus() {
        if (liveRoomStatusRequested) {
            return;
        } else {
            liveRoomStatusRequested = true;
        }
        List<String> gameGids = new ArrayList<>();
        List<RoomShowIdOuterClass.RoomShowId> chatRoomIds = new ArrayList<>();
        for (UiMessage uiMessage : uiMessages) {
            MessageContent messageContent = uiMessage.getContent();
            if (messageContent instanceof LiveRoomInviteMessage) {
                LiveRoomInviteMessage message = (LiveRoomInviteMessage) messageContent;
                if (message.isLudoScene()) {
                    if (!gameGids.contains(message.getMessage().getRoomId()) && message.getMessage().getStatus() != -1) {
                        gameGids.add(message.getMessage().getRoomId());
                    }
                } else if (message.isPartyScene()) {
                    RoomShowIdOuterClass.RoomShowId roomShowId = RoomShowIdOuterClass.RoomShowId.newBuilder()
                            .setRoomId(message.getMessage().getRoomId())
                            .setShowId(message.getInviteShowId())
                            .build();
                    chatRoomIds.add(roomShowId);
                }
            }
        }
        if (!gameGids.isEmpty()) {
            requestGameRoomStatus(gameGids);
        }
        if (!chatRoomIds.isEmpty()) {
            requestRoomInviteInfo(chatRoomIds);
        }
    }

    /**
     * 查询青少年提示状态
     */
    public void queryTeenagerHintStatus() {
        if (teenagerHintStatus == -1) {
            teenagerHintStatus = TeenagerHintInterceptor.Companion.queryTeenagerHintStatus(targetId, conversationType);
            checkGroupOwner();
        }
    }

    /**
     * 游戏房间状态更新
     *
     * @param gameIds
     */
    public final void requestGameRoomStatus(List<String> gameIds) {
        ApiRoomGameStatusGet.Request request = ApiRoomGameStatusGet.Request.newBuilder().addAllRoomId(gameIds).build();
        NetworkManager.queryGameState(request, new BaseProtocolObserver<ApiRoomGameStatusGet.Response>() {
            @Override
            public void onSuccess(ApiRoomGameStatusGet.Response response) {
                super.onSuccess(response);
                if (response == null) {
                    return;
                }
                boolean needRefresh = false;
                for (UiMessage uiMessage : getUiMessages()) {
                    MessageContent messageContent = uiMessage.getContent();
                    if (messageContent instanceof LiveRoomInviteMessage) {
                        LiveRoomInviteMessage liveRoomInviteMessage = (LiveRoomInviteMessage) messageContent;
                        int status = response.getStatusOrDefault(liveRoomInviteMessage.getMessage().getRoomId(), -1);
                        if (status != liveRoomInviteMessage.getMessage().getStatus()) {
                            // 更新状态
                            ObtetoImBody.LiveroomInvite newInvite = liveRoomInviteMessage.getMessage().toBuilder().setStatus(status).build();
                            liveRoomInviteMessage.setMessage(newInvite);
                            IMManagerNew.Companion.getInstance().updateBody(newInvite.toByteArray(), uiMessage.getTargetId(),
                                    uiMessage.getConversationType(), uiMessage.getUId());
                            needRefresh = true;
                        }
                    }
                }
                if (needRefresh) {
                    refreshAllMessage();
                }
            }

            @Override
            public void onFailure(int code, String netError, String errMsg) {
                super.onFailure(code, netError, errMsg);
            }
        });
    }

    /**
     * 添加一条loading消息到列表末尾
     *
     * @param id          loading消息id
     * @param refreshNow  是否立即刷新并滚动到底部
     */
    public void addANewLoadingMessage(String id, boolean refreshNow) {
        MDLog.d(TAG, "addANewLoadingMessage " + id);
        // If the last row is already a loading row with this id, only a scroll to the end is
        // posted.
        if (!getUiMessages().isEmpty()) {
            MessageContent messageContent = getUiMessages().get(getUiMessages().size() - 1).getMessage().getContent();
            if (messageContent instanceof LoadingMessage && TextUtils.equals(((LoadingMessage) messageContent).getMsgId(), id)) {
                postPageEvent(new ScrollToEndEvent());
                MDLog.d(TAG, "LoadingMessage already exists, no need to add again.");
                return;
            }
        }
        // Every loading row is removed first, so at most one remains; if one existed, that removal
        // also publishes the list.
        removeLoadingMessage(id, true);
        Message loadingMessage = Message.obtain(targetId, conversationType, null);
        LoadingMessage loading = new LoadingMessage();
        loading.setMsgId(id);
        loadingMessage.setContent(loading);
        loadingMessage.setReceivedTime(System.currentTimeMillis());
        loadingMessage.setSentTime(System.currentTimeMillis());
        loadingMessage.setObjectName("ZL:LoadingMessage");
        UiMessage loadingMessageMO = new UiMessage(loadingMessage);
        uiMessages.add(loadingMessageMO);
        // keepLoadingMessageAtEnd passes false here, so this does not call back into
        // refreshMessageList.
        if (refreshNow) {
            refreshMessageList(true);
            postPageEvent(new ScrollToEndEvent());
        }
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * 询问直播间信息
     *
     * @param roomShowIds
     */
    public final void requestRoomInviteInfo(List<RoomShowIdOuterClass.RoomShowId> roomShowIds) {
        ApiRoomInfoInviteGet.Request request = ApiRoomInfoInviteGet.Request.newBuilder().addAllShowIds(roomShowIds).build();
        NetworkManager.requestRoomInviteInfo(request, new BaseProtocolObserver<ApiRoomInfoInviteGet.Response>() {
            @Override
            public void onSuccess(ApiRoomInfoInviteGet.Response response) {
                super.onSuccess(response);
                if (response == null) {
                    return;
                }
                boolean needRefresh = false;
                for (UiMessage uiMessage : getUiMessages()) {
                    MessageContent messageContent = uiMessage.getContent();
                    if (messageContent instanceof LiveRoomInviteMessage) {
                        LiveRoomInviteMessage liveRoomInviteMessage = (LiveRoomInviteMessage) messageContent;
                        RoomInviteInfoOuterClass.RoomInviteInfo status = response.getInviteInfoMapMap().get(liveRoomInviteMessage.getInviteShowId());
                        if (status != null) {
                            if (status.getRoomStatus() != liveRoomInviteMessage.getMessage().getStatus()) {
                                ObtetoImBody.LiveroomInvite newInvite = liveRoomInviteMessage.getMessage().toBuilder().setStatus(status.getRoomStatus()).build();
                                liveRoomInviteMessage.setMessage(newInvite);
                                IMManagerNew.Companion.getInstance().updateBody(newInvite.toByteArray(), uiMessage.getTargetId(),
                                        uiMessage.getConversationType(), uiMessage.getUId());
                                needRefresh = true;
                            }
                        }
                    }
                }
                if (needRefresh) {
                    refreshAllMessage();
                }
            }

            @Override
            public void onFailure(int code, String netError, String errMsg) {
                super.onFailure(code, netError, errMsg);
            }
        });
    }

    /**
     * 消息举报
     */
    public void addReportMessages(ReportTemplate reportTemplate) {
        if (reportTemplate == null) {
            return;
        }

        // Each context row adds sender, receiver and uid. The receiver is the target when the
        // current user sent the row and the current user otherwise, and group chats also add the
        // group ids. The array is added as msgId_list only when the template already has a submit
        // list.
        JSONArray jsonArray = new JSONArray();
        for (UiMessage uiMessage : getReportContextMessages()) {
            try {
                JSONObject o = new JSONObject();
                o.put("sid", uiMessage.getSenderUserId());
                o.put("rid", TextUtils.equals(uiMessage.getSenderUserId(), UserInfoServiceManager.INSTANCE.getUserId())
                        ? uiMessage.getTargetId() : UserInfoServiceManager.INSTANCE.getUserId());
                o.put("msgId", uiMessage.getUId());
                // 群聊
                if (Conversation.ConversationType.GROUP == conversationType) {
                    o.put("gid", MessageConverter.INSTANCE.targetIdToChatWithId(uiMessage.getTargetId(), conversationType));
                    o.put("extendGid", uiMessage.getTargetId());
                }
                jsonArray.put(o);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (reportTemplate.getSubmitContentList() != null) {
            SubmitContent submitContent = new SubmitContent("msgId_list", jsonArray.toString());
            reportTemplate.getSubmitContentList().add(submitContent);
        }
    }

    public boolean isResumed() {
        return resumed;
    }

    /**
     * 通过UI层发送消息
     *
     * @param newMessage 要发送的消息
     */
    public void resendMessage(Message newMessage) {
        if (newMessage.getContent() instanceof PaperMessage) {
            IMCenter.getInstance().sendPaperMessageChecked(newMessage.getConversationType(), newMessage.getTargetId(), (PaperMessage) newMessage.getContent(), false);
        } else if (newMessage.getContent() instanceof LocationMessage) {
            // 发送位置信息调用此方法
            ChatServiceManager.getInstance().sendLocationMessage(newMessage, null, null, null);
        } else if (newMessage.getContent() instanceof ReferenceMessage) {
            // 引用回复消息
            IMCenter.getInstance().sendMessage2(newMessage, null, null, null);
        } else if (newMessage.getContent() instanceof MediaMessageContent) {
            // 媒体消息
            ChatServiceManager.getInstance().sendMediaMessage(newMessage, (String) null, (String) null, (ICallback.ISendMediaMessageCallback) null);
        } else {
            // 其他消息
            IMCenter.getInstance().sendMessage2(newMessage, null, null, null);
        }
        BlockMessageManager.clearBlocked(newMessage);
    }

    // Numeric report types written to the type field in toReportItem: TEXT 1, IMAGE 2, VOICE 3,
    // VIDEO 4. The declaration order differs from the numbers.
    public enum ReportMessageType {

        TEXT(1),

        IMAGE(2),

        VIDEO(4),

        VOICE(3),;

        private int value;

        ReportMessageType(int value) {
            setValue(value);
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        /**
         * Returns the same value as getValue.
         */
        public static int getTypeValue(ReportMessageType type) {
            return type.value;
        }
    }
}
