/*
 * Sets up the chat SDK at application start and offers helpers that build chat message contents
 * and send them through ChatServiceManager. init2 clears cached push settings, picks the
 * navigation server, initialises the SDK and push, installs this object's four listeners and fills
 * the static tag and class lists before registering the classes. Most send helpers wrap a content
 * object in a Message for a target id and conversation type, then go through sendMessage2 and
 * sendMessageWithOption. The directional, story, media and invitation helpers call
 * ChatServiceManager directly instead. Paper messages take a longer path: a can-message check, an
 * upload on the logic thread, and then PaperUploadCallback. The singleton's context and the static
 * lists stay empty until init2 runs, so init2 has to come before anything that reads them.
 */
package com.ralvifen.local.chat.imhepler;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.ralvifen.common.ExecutorHelper;
import com.ralvifen.common.chat.ChatServiceManager;
import com.ralvifen.common.chat.ChatTagsMode;
import com.ralvifen.common.chat.event.MessageEventListener;
import com.ralvifen.common.chat.event.SendEvent;
import com.ralvifen.common.chat.listener.FilterSentMessageListener;
import com.ralvifen.common.chat.listener.HandleBeforeSendListener;
import com.ralvifen.common.immars.MomarsConfig;
import com.ralvifen.common.thread.ThreadUtils;
import com.ralvifen.common.utils.LogUtils;
import com.ralvifen.common.utils.MMKVHelper;
import com.ralvifen.common.utils.StringResKt;
import com.ralvifen.local.MainApp;
import com.ralvifen.local.chat.R;
import com.ralvifen.local.chat.bean.ChatTipWarnMsg;
import com.ralvifen.local.chat.bean.GiftPresentMessage;
import com.ralvifen.local.chat.bean.GroupDissolution;
import com.ralvifen.local.chat.bean.GroupExactlyCreateMessage;
import com.ralvifen.local.chat.bean.GroupNameMessage;
import com.ralvifen.local.chat.bean.GroupNoticeMessage;
import com.ralvifen.local.chat.bean.GroupSilenceMessage;
import com.ralvifen.local.chat.bean.ImagePersistedMessage;
import com.ralvifen.local.chat.bean.InteractiveNotificationMessage;
import com.ralvifen.local.chat.bean.KeyWithOneUserIdMessage;
import com.ralvifen.local.chat.bean.KeyWithOneUserIdWithPushMessage;
import com.ralvifen.local.chat.bean.LinkTipsMessage;
import com.ralvifen.local.chat.bean.PrivateMessage;
import com.ralvifen.local.chat.bean.RemoveMemberMessage;
import com.ralvifen.local.chat.bean.RemoveMemberStatusMessage;
import com.ralvifen.local.chat.bean.StoryMessageBean;
import com.ralvifen.local.chat.bean.TextPersistedMessage;
import com.ralvifen.local.chat.constants.ErrorCode;
import com.ralvifen.local.chat.entity.ActiveActionSynchronizeMessage;
import com.ralvifen.local.chat.entity.AssetUnlockMessage;
import com.ralvifen.local.chat.entity.CommodityGiftMessage;
import com.ralvifen.local.chat.entity.ConsentMessage;
import com.ralvifen.local.chat.entity.ConversationSpaceSwitchposMessage;
import com.ralvifen.local.chat.entity.ConversationStatusMessage;
import com.ralvifen.local.chat.entity.FailMessage;
import com.ralvifen.local.chat.entity.FlickerMessage;
import com.ralvifen.local.chat.entity.FloatingBottleReplyMessage;
import com.ralvifen.local.chat.entity.FloatingMeetEventForecastMessage;
import com.ralvifen.local.chat.entity.FloatingMeetEventHappenMessage;
import com.ralvifen.local.chat.entity.FloatingOfflineEndMessage;
import com.ralvifen.local.chat.entity.FloatingOfflinePhotoGetMessage;
import com.ralvifen.local.chat.entity.FloatingSayHiMessage;
import com.ralvifen.local.chat.entity.FriendRecommendMessage;
import com.ralvifen.local.chat.entity.GroupBuildUpMessage;
import com.ralvifen.local.chat.entity.GroupCoverChangeMessage;
import com.ralvifen.local.chat.entity.GroupInvitationMessage;
import com.ralvifen.local.chat.entity.GroupInviteCardMessage;
import com.ralvifen.local.chat.entity.GroupInviteCardResultMessage;
import com.ralvifen.local.chat.entity.GroupTransferMessage;
import com.ralvifen.local.chat.entity.GroupTypingStatusMessage;
import com.ralvifen.local.chat.entity.ImPresentTipLinkMessage;
import com.ralvifen.local.chat.entity.ImgEmojiMessage;
import com.ralvifen.local.chat.entity.InputStatusMessage;
import com.ralvifen.local.chat.entity.JoinTogetherMessage;
import com.ralvifen.local.chat.entity.LetsBonInvitationMessage;
import com.ralvifen.local.chat.entity.LocationRequestMessage;
import com.ralvifen.local.chat.entity.LocationResultMessage;
import com.ralvifen.local.chat.entity.LogReportMessage;
import com.ralvifen.local.chat.entity.NearMessage;
import com.ralvifen.local.chat.entity.NewLocationRequestMessage;
import com.ralvifen.local.chat.entity.PaperMessage;
import com.ralvifen.local.chat.entity.ParrotHVoiceMessage;
import com.ralvifen.local.chat.entity.PetInviteMessage;
import com.ralvifen.local.chat.entity.PokeMessage;
import com.ralvifen.local.chat.entity.QuickMessage;
import com.ralvifen.local.chat.entity.SafeHelpMessage;
import com.ralvifen.local.chat.entity.ServerStatusIMMessage;
import com.ralvifen.local.chat.entity.ServerToUnityBusinessIMMessage;
import com.ralvifen.local.chat.entity.StoryMessage;
import com.ralvifen.local.chat.entity.TipCountedMessage;
import com.ralvifen.local.chat.entity.TipMessage;
import com.ralvifen.local.chat.entity.TipRecommendMessage;
import com.ralvifen.local.chat.entity.TogetherMessage;
import com.ralvifen.local.chat.entity.UnityIMMessage;
import com.ralvifen.local.chat.entity.UrgeDecorationMessage;
import com.ralvifen.local.chat.entity.UserFloatingInfoMessage;
import com.ralvifen.local.chat.entity.UserStatusMessage;
import com.ralvifen.local.chat.entity.VIPMaturityMessage;
import com.ralvifen.local.chat.entity.VIPRightsGraceEndMessage;
import com.ralvifen.local.chat.entity.VipPresentMessage;
import com.ralvifen.local.chat.entity.WhatsUpMessage;
import com.ralvifen.local.chat.utils.AsyncTaskSendMediaMessage;
import com.ralvifen.local.helper.conversationlist.ConversationListHandlerUtils;
import com.ralvifen.local.imMessage.PersonalSpaceFurnishMessage;
import com.ralvifen.local.service.GlobalSettingService;
import com.ralvifen.local.service.friend.DressPushMessage;
import com.ralvifen.local.service.publish.task.PublishData;
import com.ralvifen.local.unity.bean.ActiveActionMessage;
import com.ralvifen.local.unity.bean.NotStoredActiveActionMessage;
import com.ralvifen.local.unity.bean.PassiveActionMessage;
import com.ralvifen.local.unity.bean.PersistenActiveActionMessage;
import com.ralvifen.ugc.upload.ImageUploaderV3;
import com.ralvifen.utils.Preferences;
import com.elvaren.improxy.compat.imlib.IRongCallback;
import com.elvaren.improxy.compat.imlib.IRongCallback.ISendMessageCallback;
import com.elvaren.improxy.compat.imlib.RongIMClient;

import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.BlockedMessageInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.MessagePushConfig;
import io.rong.imlib.model.SendMessageOption;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.push.common.PushCacheHelper;
import io.rong.rtlog.upload.RtLogUploadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import service.banner.InteractiveType;
import service.friend.FriendRelationManager;
import service.friend.FriendRelationManagerKt;

import unnamed.PushInitializer;
import unnamed.FriendInfo;
import unnamed.RyLogger;
import unnamed.ImConfig;
import unnamed.AppVersionHelper;
import unnamed.CountKeyBuilder;
import unnamed.PushConfigHelper;
import unnamed.ToastUtils;
import unnamed.ImServiceManager;
import unnamed.ResourceUtils;
import unnamed.ImInitializer;
import unnamed.ApiCallback;
import unnamed.UploadConfig;
import unnamed.PaperUploadCallback;
import unnamed.HttpClient;
import unnamed.MessageSendRetryManager;

import utils.UserInfoServiceManager;

/**
 * One shared instance is reached through getInstance. Its listener fields are handed to
 * ChatServiceManager by init2, and its send methods wrap content in a Message addressed by target
 * id and conversation type.
 */
public class IMCenter {

    /**
     * Only init2 assigns this field, and it stores the application context. Before init2 it is
     * null, and getContext returns that null.
     */
    public Context context;
    /**
     * init2 registers this object with ChatServiceManager as the message block listener. The SDK
     * calls onMessageBlock with a BlockedMessageInfo describing the blocked message.
     */
    public final IRongCoreListener.MessageBlockListener messageBlockListener = new IRongCoreListener.MessageBlockListener() {
        @Override
        public void onMessageBlock(BlockedMessageInfo blockedMessageInfo) {

        }
    };
    /**
     * ChatServiceManager calls this for an outgoing message that came back with a failure. For
     * chosen error codes it fetches a server tip and inserts it into the same conversation, then
     * it may pass the message on for a retry.
     */
    public final FilterSentMessageListener filterSentListener = new FilterSentMessageListener() {
        @Override
        public void onFilter(final Message message, RongIMClient.ErrorCode errorCode, final ChatServiceManager.FilterSentListener filterSentListener) {
            //被拉黑的好友主动互动（动作等）不弹出错误提示
            if (message.getContent() instanceof ActiveActionMessage
                    || message.getContent() instanceof PassiveActionMessage
            ) {
                // Action messages return before both the tip request and the retry check. A failed
                // active or passive action therefore shows no tip to the sender and is never
                // retried by this listener.
                return;
            }
            // A null error code skips the whole tip block, because none of the tip conditions can
            // be tested. Control then falls straight to the retry check.
            if (errorCode != null) {
                //敏感词替换不走此提示
                if (errorCode != RongIMClient.ErrorCode.RC_MSG_REPLACED_SENSITIVE_WORD) {
                    // A tip is fetched only for a blacklist rejection, the app's own IM ban code,
                    // or a group ban. Other error codes skip straight to the retry check.
                    if (errorCode.equals(RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) ||
                            errorCode.code == ErrorCode.FORBIDDEN_IN_IM.getCode() ||
                            errorCode.code == RongIMClient.ErrorCode.FORBIDDEN_IN_GROUP.code) {

                        // The tip request takes 1 for a private target and 2 for a group target.
                        int targetIdType = 1;
                        if (message.getConversationType() == Conversation.ConversationType.GROUP) {
                            targetIdType = 2;
                        }
                        // The request runs asynchronously. Its callback later uses the failed
                        // message captured from onFilter and the caller's listener, so both must
                        // stay valid until the server answers.
                        HttpClient.getImFailureTip(message.getTargetId(), targetIdType, new ApiCallback<JSONObject>() {
                            @Override
                            public void onSuccess(JSONObject data) {
                                // The text comes from the server's "msg" field, which optString
                                // turns into "" when the field is missing. That value is passed
                                // through StringResKt.getString together with MainApp's start time
                                // to produce the final content.
                                String content = StringResKt.getString(MainApp.Companion.getStartTime(), data.optString("msg"));
                                // An empty message from the server inserts nothing and never calls
                                // onError, so the caller gets no error callback in that case.
                                if (TextUtils.isEmpty(content)) return;
                                // The tip text becomes a FailMessage. The lines below insert it as
                                // an incoming message in the failed message's conversation, with
                                // the failed message's sender as its sender id.
                                FailMessage failMessage = FailMessage.obtain(content);
                                // The inserted tip gets a fresh received status built from flag
                                // value 0, rather than any status copied from the failed message.
                                Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(0);
                                // The tip is stamped at the current server time plus 1500 ms. For
                                // example, a server time of 1,000,000 gives a sent time of
                                // 1,001,500. The final argument to insertIncomingMessage is null.
                                ChatServiceManager.getInstance().insertIncomingMessage(message.getConversationType(), message
                                        .getTargetId(), message.getSenderUserId()
                                        , receivedStatus, failMessage, GlobalSettingService.INSTANCE.getServerMilliTime() + 1500, null);
                                // The caller's listener gets the error only after the tip has been
                                // inserted, and it receives the same text that the tip shows.
                                filterSentListener.onError(content);
                            }

                            // A failed tip request is ignored, and the caller's listener is not
                            // notified.
                            @Override
                            public void onFailure(String msg) {
                            }
                        });
                    }
                }
            }
            // Retry runs only when ImConfig is enabled and the content class's MessageTag flag has
            // its lowest bit set. For example, flag 3 gives 3 & 1 = 1 and is retried, while flag 0
            // or 2 is not. It also runs when errorCode is null, and after the failure-tip request
            // has been started, not after it finishes.
            MessageTag messageTag = message.getContent().getClass().getAnnotation(MessageTag.class);
            // A content class without a MessageTag annotation gives a null tag, so that message is
            // never retried.
            if (ImConfig.getInstance().enabled && messageTag != null && (messageTag.flag() & 1) == 1) {
                // The retry manager receives the same Message object and error code that this
                // listener was given, together with a RetryCallback. Whether and when a resend
                // happens is decided inside MessageSendRetryManager.
                MessageSendRetryManager.getInstance().retryMessage(message, errorCode, new MessageSendRetryManager.RetryCallback() {
                    @Override
                    public void onRetry(Message message, RongIMClient.ErrorCode errorCode) {
                    }
                });
            }
        }
    };
    /**
     * init2 installs this with ChatServiceManager. Each of the five push settings comes from its
     * own PushConfigHelper call on the same Message. Push content is requested with the flag true.
     */
    public final HandleBeforeSendListener handleBeforeSendListener = new HandleBeforeSendListener() {
        @Override
        public void handleBeforeSend(Message message) {
            // The push fields are rebuilt for every outgoing message just before it is sent. Any
            // push config set earlier on the message is replaced.
            MessagePushConfig messagePushConfig = new MessagePushConfig.Builder()
                    .setPushContent(PushConfigHelper.INSTANCE.getPushContent(message, true))
                    .setPushData(PushConfigHelper.INSTANCE.getPushData(message))
                    .setPushTitle(PushConfigHelper.INSTANCE.getPushTitle(message))
                    .setIOSConfig(PushConfigHelper.INSTANCE.getIOSConfig(message))
                    .setAndroidConfig(PushConfigHelper.INSTANCE.getAndroidConfig(message))
                    .build();
            // The built configuration is logged at debug level before it is attached, so the push
            // fields of each outgoing message can be traced.
            LogUtils.d("Robin", "IMCenter ==> handleBeforeSend() called with: messagePushConfig = [" + messagePushConfig.toString() + "]");
            message.setMessagePushConfig(messagePushConfig);
        }
    };
    /**
     * init2 installs this as the SDK read receipt listener. Single receipts are recorded in MMKV
     * and then passed to every observer registered with ChatServiceManager. Receipt responses
     * clear the group markers of each reader.
     */
    public final RongIMClient.ReadReceiptListener readReceiptListener = new RongIMClient.ReadReceiptListener() {
        @Override
        public void onReadReceiptReceived(final Message message) {
            // Receiving a read receipt stores -1 under the target id in the "user_id" MMKV domain.
            MMKVHelper.INSTANCE.putValue(message.getTargetId(), -1, "user_id");
            // Observers are always called on the main thread. The SDK callback thread can be a
            // different one.
            ExecutorHelper.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    // The observer list is read inside the posted task, not when the receipt
                    // arrives. Observers added or removed before the task runs on the main thread
                    // are therefore taken into account.
                    List<RongIMClient.ReadReceiptListener> readReceiptObserverList = ChatServiceManager.getInstance().getReadReceiptObserverList();
                    for (RongIMClient.ReadReceiptListener readReceiptListener : readReceiptObserverList) {
                        readReceiptListener.onReadReceiptReceived(message);
                    }
                }
            });
        }

        @Override
        public void onMessageReceiptRequest(Conversation.ConversationType conversationType, String s, String s1) {

        }

        @Override
        public void onMessageReceiptResponse(Conversation.ConversationType conversationType, String targetId, String messageUId, HashMap<String, Long> readerList) {
            // For each reader, the pending poke and mosquito markers for that group and user are
            // removed. Keys are the prefix, then the group id, then the user id. For example,
            // group "g1" and user "u2" give "GroupPokeMessageg1u2". A marker is removed only when
            // its stored value is above 0.
            if (readerList.size() > 0) {
                // Only the keys of readerList, the reader user ids, are used here. The Long value
                // stored for each reader is never read by this method.
                for (String userId : readerList.keySet()) {
                    String pokeKey = "GroupPokeMessage" + targetId + userId;
                    // The stored value is read with a default of 0L and cast to Long. A key that
                    // was never written reads as 0, fails the check below and is left alone.
                    Long pokeValue = (Long) MMKVHelper.INSTANCE.getValue(pokeKey, 0L, "groupDomain");
                    if (pokeValue > 0L) {
                        MMKVHelper.INSTANCE.removeKey(pokeKey, "groupDomain");
                    }
                    String mosquitoKey = "LaterGroupMosquito" + targetId + userId;
                    Long mosquitoValue = (Long) MMKVHelper.INSTANCE.getValue(mosquitoKey, 0L, "groupDomain");
                    if (mosquitoValue > 0L) {
                        MMKVHelper.INSTANCE.removeKey(mosquitoKey, "groupDomain");
                    }
                }
            }
        }
    };

    /**
     * The holder class is initialised by the JVM on first use, so the single instance is created
     * lazily and only once, even across threads.
     */
    public static IMCenter getInstance() {
        return IMCenter.InstanceHolder.instance;
    }

    public static class InstanceHolder {
        public static final IMCenter instance = new IMCenter();
    }

    /**
     * The constructor is public, so new IMCenter() builds a separate object. Such an object shares
     * the static lists but has no context, and its listeners are not the ones init2 registers.
     */
    public IMCenter() {
    }

    /**
     * This must be called once at application start, before any send method. It sets the context
     * and fills the static tag and class lists that other code reads.
     */
    public static void init2(Application application, String appKey, boolean isDebug, String deviceToken) {
        // Cached push configuration is cleared before the SDK is initialised, so stale push
        // settings are not reused for this session.
        PushCacheHelper.getInstance().clearPushConfigInfo(application);
        // The application-wide context is kept rather than the Application argument itself. Only
        // the singleton's field is set, which is why getContext must be called on getInstance().
        getInstance().context = application.getApplicationContext();
        // The SDK receives the app version before ChatServiceManager.init runs further down.
        RongCoreClient.getInstance().setAppVer(AppVersionHelper.INSTANCE.getVersion(application.getApplicationContext()));
        //通过navigation地址进行ispublic更改，这里主要控制环境

        final String ryNavUrl = Preferences.Companion.getSP("spname_ry_nav_url").getValue("spname_ry_nav_url", "");
        // The URL and the flag each come from their own Preferences file, named after its key. A
        // missing URL reads as "" and a missing flag as 0, and either one selects the built-in
        // servers.
        final int ryIsPublic = Preferences.Companion.getSP("spname_ry_ispublic").getValue("spname_ry_ispublic", 0);
        // The flag and URL are written both to RyLogger and to the debug log before they decide
        // which servers are used.
        RyLogger.log("ryIsPublic========" + ryIsPublic + "    ryNavUrl===========" + ryNavUrl);
        LogUtils.d("Robin", "IMCenter ==> init() called with: ryIsPublic = [" + ryIsPublic + "], ryNavUrl = [" + ryNavUrl + "]");
        // The custom navigation server is used only when the stored flag is exactly 2 and a URL is
        // stored. Any other value, including the default 0, falls back to the built-in navigation,
        // statistics and log-upload endpoints. This must run before ChatServiceManager.init so the
        // SDK starts against the chosen servers.
        if (ryIsPublic == 2 && !TextUtils.isEmpty(ryNavUrl)) {
            RyLogger.log("ryNavUrl===========" + ryNavUrl);
            // Only the navigation server is replaced, and its second argument is null. The
            // statistics and log-upload endpoints that the else branch sets are not applied in
            // this case.
            RongIMClient.setServerInfo(ryNavUrl, null);
        } else {
            // The built-in navigation server is set with an empty second argument. Fixed
            // statistics and default timed log-upload endpoints are set alongside it.
            RongIMClient.setServerInfo("nav.messaging.example", "");
            RongIMClient.setStatisticDomain("stats.messaging.example");
            RtLogUploadManager.setConfigDefaultTimingUploadUrl("https://log-collection.messaging.example");
        }
        // The SDK is initialised with the app key, debug flag and device token only after the
        // server choice above. Push and the IM service managers are set up right after it.
        ChatServiceManager.init(application, appKey, isDebug, deviceToken);

        // Push, the IM service manager and the IM initializer all receive the application, or its
        // context, in this order.
        PushInitializer.init(application.getApplicationContext(), appKey);
        ImServiceManager.getInstance().init(application);
        ImInitializer.setup(application);
        // The listeners are attached only after ChatServiceManager.init and the IM setup calls,
        // because they go through the manager's singleton.
        ChatServiceManager.getInstance().setReadReceiptListener(getInstance().readReceiptListener);
        ChatServiceManager.getInstance().setMessageBlockListener(getInstance().messageBlockListener);
        ChatServiceManager.getInstance().setFilterSentMessageListener(getInstance().filterSentListener);
        ChatServiceManager.getInstance().setHandleBeforeSendListener(getInstance().handleBeforeSendListener);
        // Only messageClasses is cleared before it is refilled. messageTags and excludedTags are
        // only appended to by this method.
        messageClasses.clear();
        // Each class added here is registered with the SDK at the end of init2. Its MessageTag
        // value also goes into messageTags, unless the tag check below leaves it out.
        messageClasses.add(FlickerMessage.class);
        messageClasses.add(PokeMessage.class);
        messageClasses.add(QuickMessage.class);
        messageClasses.add(SafeHelpMessage.class);
        messageClasses.add(ConsentMessage.class);
        messageClasses.add(FailMessage.class);
        messageClasses.add(WhatsUpMessage.class);
        messageClasses.add(FriendRecommendMessage.class);
        messageClasses.add(LocationRequestMessage.class);
        messageClasses.add(NewLocationRequestMessage.class);
        messageClasses.add(LocationResultMessage.class);
        messageClasses.add(TogetherMessage.class);
        messageClasses.add(JoinTogetherMessage.class);
        messageClasses.add(NearMessage.class);
        messageClasses.add(GroupInvitationMessage.class);
        messageClasses.add(GroupNameMessage.class);
        messageClasses.add(RemoveMemberMessage.class);
        messageClasses.add(RemoveMemberStatusMessage.class);
        messageClasses.add(GroupDissolution.class);
        messageClasses.add(GroupInviteCardMessage.class);
        messageClasses.add(GroupInviteCardResultMessage.class);
        messageClasses.add(TipMessage.class);
        messageClasses.add(TipCountedMessage.class);
        messageClasses.add(GroupBuildUpMessage.class);
        messageClasses.add(GroupTransferMessage.class);
        messageClasses.add(GroupExactlyCreateMessage.class);
        messageClasses.add(ParrotHVoiceMessage.class);
        messageClasses.add(PetInviteMessage.class);
        messageClasses.add(StoryMessage.class);
        messageClasses.add(GroupCoverChangeMessage.class);
        messageClasses.add(UrgeDecorationMessage.class);
        messageClasses.add(ActiveActionMessage.class);
        messageClasses.add(NotStoredActiveActionMessage.class);
        messageClasses.add(InputStatusMessage.class);
        messageClasses.add(UserStatusMessage.class);
        messageClasses.add(ActiveActionSynchronizeMessage.class);
        messageClasses.add(ConversationStatusMessage.class);
        messageClasses.add(ConversationSpaceSwitchposMessage.class);
        messageClasses.add(FloatingSayHiMessage.class);
        messageClasses.add(LogReportMessage.class);
        messageClasses.add(FloatingBottleReplyMessage.class);
        messageClasses.add(FloatingOfflinePhotoGetMessage.class);
        messageClasses.add(FloatingOfflineEndMessage.class);
        messageClasses.add(UserFloatingInfoMessage.class);
        messageClasses.add(UnityIMMessage.class);
        messageClasses.add(ServerStatusIMMessage.class);
        messageClasses.add(ServerToUnityBusinessIMMessage.class);
        // SightMessage and ImageMessage come from the SDK's own message package, not the app's
        // beans. They are still registered through the same list, so their tags also pass through
        // the tag loop below.
        messageClasses.add(SightMessage.class);
        messageClasses.add(TipRecommendMessage.class);
        messageClasses.add(TextPersistedMessage.class);
        messageClasses.add(ImagePersistedMessage.class);
        messageClasses.add(PersistenActiveActionMessage.class);
        messageClasses.add(VIPMaturityMessage.class);
        messageClasses.add(LinkTipsMessage.class);
        messageClasses.add(VIPRightsGraceEndMessage.class);

        messageClasses.add(AssetUnlockMessage.class);
        messageClasses.add(ImageMessage.class);
        messageClasses.add(LetsBonInvitationMessage.class);
        messageClasses.add(ChatTipWarnMsg.class);
        messageClasses.add(GroupSilenceMessage.class);
        //打赏礼物
        messageClasses.add(CommodityGiftMessage.class);
        //vip带来的打赏
        messageClasses.add(VipPresentMessage.class);
        messageClasses.add(ImPresentTipLinkMessage.class);
        messageClasses.add(FloatingMeetEventForecastMessage.class);
        messageClasses.add(FloatingMeetEventHappenMessage.class);
        messageClasses.add(GroupTypingStatusMessage.class);
        messageClasses.add(DressPushMessage.class);
        messageClasses.add(PersonalSpaceFurnishMessage.class);
        messageClasses.add(PassiveActionMessage.class);
        messageClasses.add(InteractiveNotificationMessage.class);
        messageClasses.add(ImgEmojiMessage.class);
        messageClasses.add(PaperMessage.class);
        messageClasses.add(KeyWithOneUserIdMessage.class);
        messageClasses.add(PrivateMessage.class);
        //轻打赏
        messageClasses.add(GiftPresentMessage.class);
        messageClasses.add(GroupNoticeMessage.class);
        messageClasses.add(KeyWithOneUserIdWithPushMessage.class);

        // These four content classes are also mapped by tag name in MomarsConfig, in addition to
        // the SDK registration below.
        MomarsConfig.INSTANCE.addMomarsMessageContent("ZL:compressibleOnline", DressPushMessage.class);
        MomarsConfig.INSTANCE.addMomarsMessageContent("ZL:PersonalSpaceFurnish", PersonalSpaceFurnishMessage.class);
        MomarsConfig.INSTANCE.addMomarsMessageContent("ZL:GroupTypingStatus", GroupTypingStatusMessage.class);
        MomarsConfig.INSTANCE.addMomarsMessageContent("ZL:PassiveAction", PassiveActionMessage.class);
        // Tags are collected in the same order as messageClasses. The hand-added SDK tags then
        // follow them.
        for (Class<? extends MessageContent> messageClass : messageClasses) {
            MessageTag messageTag = messageClass.getAnnotation(MessageTag.class);
            // Every class in messageClasses must carry a MessageTag annotation, or
            // messageTag.value() throws here. The ActiveAction, PassiveAction and WhatsUp tags are
            // left out of messageTags on purpose, even though their classes are still registered.
            if (!"ZL:ActiveAction".equals(messageTag.value()) && !"ZL:PassiveAction".equals(messageTag.value()) && !"ZL:WhatsUp".equals(messageTag.value())) {
                messageTags.add(messageTag.value());
            }
        }
        // The built-in SDK message tags are appended after all app tags, so messageTags ends with
        // this fixed block of "RC:" names.
        messageTags.add("RC:TxtMsg");
        messageTags.add("RC:ImgMsg");
        messageTags.add("RC:HQVCMsg");
        messageTags.add("RC:HQVCMsg");
        messageTags.add("RC:VcMsg");
        messageTags.add("RC:SightMsg");
        messageTags.add("RC:Delivered");
        messageTags.add("RC:ContactNtf");
        messageTags.add("RC:CmdNtf");
        messageTags.add("RC:CmdMsg");
        messageTags.add("RC:InterceptMsg");
        messageTags.add("RC:ImgTextMsg");
        messageTags.add("RC:UnknownMsg");
        // Only "ZL:ActiveAction" goes into excludedTags. The PassiveAction and WhatsUp tags are
        // kept out of messageTags but are not added here.
        excludedTags.add("ZL:ActiveAction");
        // Registration comes last, so every class added above, and none added later, is known to
        // the SDK.
        ChatServiceManager.getInstance().registerMessageType(messageClasses);
    }

    /**
     * A null data object sends nothing and never calls the callback. Missing keys become "" for
     * strings and 0 for ints.
     */
    public void sendActiveActionFromJson(String targetId, Conversation.ConversationType conversationType, JSONObject data, String[] users, ISendMessageCallback sendMessageCallback) {
        if (data == null) {
            return;
        }
        ActiveActionMessage message = new ActiveActionMessage(
                data.optString("itemId"),
                data.optString("assetId"),
                data.optString("showName"),
                data.optString("actionDesc"),
                data.optString("thumbPath"),
                data.optString("filePath"),
                data.optString("actionType"),
                data.optInt("disposable", 0),
                data.optInt("count", 0),
                data.optString("operateId"));
        // showName is passed as both the push content and the push data of the directional
        // message.
        ChatServiceManager.getInstance().sendDirectionalMessage(conversationType, targetId, message, users, data.optString("showName"), data.optString("showName"), sendMessageCallback);
    }

    /**
     * Reads the same ten fields as sendActiveActionFromJson, with the same defaults, but builds a
     * NotStoredActiveActionMessage. A null data object likewise sends nothing and never calls the
     * callback.
     */
    public void sendNotStoredActiveActionFromJson(String targetId, Conversation.ConversationType conversationType, JSONObject data, String[] users, ISendMessageCallback sendMessageCallback) {
        if (data == null) {
            return;
        }
        NotStoredActiveActionMessage message = new NotStoredActiveActionMessage(
                data.optString("itemId"),
                data.optString("assetId"),
                data.optString("showName"),
                data.optString("actionDesc"),
                data.optString("thumbPath"),
                data.optString("filePath"),
                data.optString("actionType"),
                data.optInt("disposable", 0),
                data.optInt("count", 0),
                data.optString("operateId"));


        // This is sent with empty push content and data, unlike sendActiveActionFromJson.
        ChatServiceManager.getInstance().sendDirectionalMessage(conversationType, targetId, message, users, "", "", sendMessageCallback);
    }

    /**
     * Sends through sendMessage2 to the conversation as a whole, unlike the directional variants,
     * which name the receiving users. pushContent and pushData are passed through to the send
     * unchanged.
     */
    public void sendActiveAction(String targetId, Conversation.ConversationType conversationType, String itemId, String assetId, String showName, String actionDesc, String thumbPath, String filePath, String actionType, int disposable, int count, String pushContent, String pushData, ISendMessageCallback sendMessageCallback) {
        ActiveActionMessage message = new ActiveActionMessage(itemId, assetId, showName, actionDesc, thumbPath, filePath, actionType, disposable, count, "operateId");
        Message rcMessage = Message.obtain(targetId, conversationType, message);
        sendMessage2(rcMessage, pushContent, pushData, sendMessageCallback);
    }

    /**
     * Builds a NotStoredActiveActionMessage and sends it through sendMessage2. The operateId
     * argument is forwarded as the push data of the send.
     */
    public void sendNotStoredActiveAction(String targetId, Conversation.ConversationType conversationType, String itemId, String assetId,
                                          String showName, String actionDesc, String thumbPath, String filePath, String actionType,
                                          int disposable, int count, String pushContent, String operateId, ISendMessageCallback sendMessageCallback) {
        NotStoredActiveActionMessage message = new NotStoredActiveActionMessage(itemId, assetId, showName, actionDesc, thumbPath, filePath, actionType, disposable, count, "operateId");
        Message rcMessage = Message.obtain(targetId, conversationType, message);
        sendMessage2(rcMessage, pushContent, operateId, sendMessageCallback);
    }

    /**
     * The content string is the only value given to the PassiveActionMessage. Null push content
     * and push data are passed to sendMessage2.
     */
    public void sendPassiveAction(String targetId, Conversation.ConversationType conversationType, String content, ISendMessageCallback sendMessageCallback) {
        PassiveActionMessage passiveActionMessage = new PassiveActionMessage(content);
        Message rcMessage = Message.obtain(targetId, conversationType, passiveActionMessage);
        sendMessage2(rcMessage, null, null, sendMessageCallback);
    }

    /**
     * Only the asset id is set on the synchronise message before it is sent with null push content
     * and push data.
     */
    public void sendActiveActionSynchronize(String targetId, Conversation.ConversationType conversationType, String assetId, ISendMessageCallback ISendMessageCallback) {
        ActiveActionSynchronizeMessage message = new ActiveActionSynchronizeMessage();
        message.setAssetId(assetId);
        Message rcMessage = Message.obtain(targetId, conversationType, message);
        sendMessage2(rcMessage, null, null, ISendMessageCallback);
    }

    /**
     * No field is set on the status message. It goes out through sendMessage2 with null push
     * content and push data.
     */
    public void sendConversationStatus(String targetId, Conversation.ConversationType conversationType, ISendMessageCallback ISendMessageCallback) {
        ConversationStatusMessage message = new ConversationStatusMessage();
        Message rcMessage = Message.obtain(targetId, conversationType, message);
        sendMessage2(rcMessage, null, null, ISendMessageCallback);
    }

    /**
     * Only the users in the users array receive the action, because it goes through
     * sendDirectionalMessage. No Message is built here, since the content object is passed
     * straight to ChatServiceManager.
     */
    public void sendDirectionalActiveAction(String targetId, Conversation.ConversationType conversationType, String itemId, String assetId, String showName, String actionDesc, String thumbPath, String filePath, String actionType, int disposable, int count, String extraPushCotnent, String extraPushData, String[] users, String pushContent, ISendMessageCallback sendMessageCallback) {
        ActiveActionMessage message = new ActiveActionMessage(itemId, assetId, showName, actionDesc, thumbPath, filePath, actionType, disposable, count,pushContent);
        ChatServiceManager.getInstance().sendDirectionalMessage(conversationType, targetId, message, users, extraPushCotnent, extraPushCotnent, sendMessageCallback);
    }

    /**
     * Like sendDirectionalActiveAction, but it builds a NotStoredActiveActionMessage and always
     * sends empty push content and push data to the chosen users.
     */
    public void sendDirectionalNotStoredActiveAction(String targetId, Conversation.ConversationType conversationType, String itemId, String assetId, String showName, String actionDesc, String thumbPath,
                                                     String filePath, String actionType, int disposable, int count, String extraPushCotnent, String extraPushData, String[] users, String pushContent, ISendMessageCallback sendMessageCallback) {
        NotStoredActiveActionMessage message = new NotStoredActiveActionMessage(itemId, assetId, showName, actionDesc, thumbPath, filePath, actionType, disposable, count,pushContent);
        ChatServiceManager.getInstance().sendDirectionalMessage(conversationType, targetId, message, users, "", "", sendMessageCallback);
    }

    /**
     * A TextMessage built from content is wrapped for the target and sent to the whole
     * conversation through sendMessage2.
     */
    public void sendTextMessage(String targetId, Conversation.ConversationType conversationType, String content, ISendMessageCallback sendMessageCallback) {
        TextMessage textMessage = TextMessage.obtain(content);
        Message rcMessage = Message.obtain(targetId, conversationType, textMessage);
        // The text itself is used as both the push content and the push data.
        sendMessage2(rcMessage, content, content, sendMessageCallback);
    }

    public void sendFingerPoke(String targetId, Conversation.ConversationType conversationType, String[] targetIds, String pushContent, final ISendMessageCallback sendMessageCallback) {
        // The same localised string fills the show name, the description and both extra push
        // fields of the directional action. The count key is built from the target id and
        // "pokeMessage" followed by pushContent. For example, pushContent "x" gives the suffix
        // "pokeMessagex".
        String content = ResourceUtils.getString(R.string.finger_poke_stamp_you);
        // The poke goes only to targetIds as a directional action. The push text is the localised
        // poke string, and the callback passed in is forwarded.
        getInstance().sendDirectionalActiveAction(targetId, conversationType, "pokeMessage", "pokeMessage", content, content, "", "", InteractiveType.URGE_ACTION.getValue(), 0, CountKeyBuilder.INSTANCE.build(targetId, "pokeMessage" + pushContent), content, content, targetIds, pushContent, sendMessageCallback);
    }

    public void sendPokeMessage(String targetId, Conversation.ConversationType conversationType, String nickName, String content, String thumbPath, String fromuser, String userIds, String extra, ISendMessageCallback sendMessageCallback) {
        getInstance().sendActiveAction(targetId, conversationType, "pokeMessage", "pokeMessage", "backend_message_push_im_norecognition_backup", "backend_message_push_im_norecognition_backup", "", "", InteractiveType.URGE_ACTION.getValue(), 0, CountKeyBuilder.INSTANCE.build(targetId, "pokeMessage"), null, null, null);
    }

    public void sendWhatsUp(String targetId, Conversation.ConversationType conversationType, String groupName, String nickName, String profile, int count, boolean isNewMessage, String[] targetIds, ISendMessageCallback sendMessageCallback) {
        WhatsUpMessage message = new WhatsUpMessage();
        // isNewMessage is sent as 1 or 0, never as a boolean.
        message.setIsNewMessage(0);
        if (isNewMessage) {
            message.setIsNewMessage(1);
        }
        // Group name, nickname and profile are filled only for group conversations. In other
        // conversations they stay unset.
        if (conversationType == Conversation.ConversationType.GROUP) {
            message.setGroupName(groupName);
            message.setNickName(nickName);
            message.setProfile(profile);
        }
        // count is set in every case, whether or not the conversation is a group.
        message.setCount(count);
        Message rcMessage = Message.obtain(targetId, conversationType, message);
        // The message is marked as allowing expansion before "sendType" "0" is attached.
        rcMessage.setCanIncludeExpansion(true);
        HashMap<String, String> expansion = new HashMap<>();
        expansion.put("sendType", "0");
        rcMessage.setExpansion(expansion);
        // With no target ids, whether null or empty, the message goes to the whole conversation.
        // Otherwise only the listed users receive it, with the same expansion.
        if (targetIds == null || targetIds.length < 1) {
            sendMessage2(rcMessage, "whats_up", "whats_up", sendMessageCallback);
        } else {
            // The directional overload that takes an expansion map is used here, so the chosen
            // users receive the same "sendType" entry as a whole-conversation send.
            ChatServiceManager.getInstance().sendDirectionalMessage(conversationType, targetId, message, expansion, targetIds, "whats_up", "whats_up", sendMessageCallback);
        }
    }

    public void sendGroupInviteCardResult(String targetId, Conversation.ConversationType conversationType, boolean isAgree, ISendMessageCallback sendMessageCallback) {
        GroupInviteCardResultMessage message = new GroupInviteCardResultMessage();
        // Agreement is sent as 1 or 0.
        message.setAgree(isAgree ? 1 : 0);
        Message rcMessage = Message.obtain(targetId, conversationType, message);
        // Expansion is allowed on the result message, but no expansion map is attached before it
        // is sent with empty push content and push data.
        rcMessage.setCanIncludeExpansion(true);
        sendMessage2(rcMessage, "", "", sendMessageCallback);
    }

    /**
     * The msg string is the only value given to the typing status message. It goes out through
     * sendMessage2 with null push content and push data.
     */
    public void sendGroupTypingStatus(String targetId, Conversation.ConversationType conversationType, String msg, ISendMessageCallback sendMessageCallback) {
        GroupTypingStatusMessage message = new GroupTypingStatusMessage(msg);
        Message rcMessage = Message.obtain(targetId, conversationType, message);
        sendMessage2(rcMessage, null, null, sendMessageCallback);
    }


    public void sendLocationResult(String targetId, Conversation.ConversationType conversationType, String handleStatus, ISendMessageCallback iSendMessageCallback) {
        LocationResultMessage message = new LocationResultMessage();
        message.setHandleStatus(handleStatus);
        // Only handle status "1" is actually sent. Any other status is only inserted locally as an
        // outgoing message in SENDING state and never leaves the device.
        if ("1".equals(message.getHandleStatus())) {
            // The accepted result is allowed to carry an expansion and is sent with empty push
            // content and push data.
            Message rcMessage = Message.obtain(targetId, conversationType, message);
            rcMessage.setCanIncludeExpansion(true);
            sendMessage2(rcMessage, "", "", iSendMessageCallback);
        } else {
            ChatServiceManager.getInstance().insertOutgoingMessage(conversationType, targetId, Message.SentStatus.SENDING, message, null);
        }
    }

    /**
     * 上传纸条图片后发送，非群聊且非好友时先确认是否允许发消息
     *
     * @param conversationType 会话类型
     * @param targetId         ID
     * @param file             纸条消息
     */
    public void sendPaperMessageIfAllowed(final Conversation.ConversationType conversationType, final String targetId, final PaperMessage file, final boolean awake) {
        final FriendRelationManager friendRelationManager = FriendRelationManagerKt.getManager();
        // Group chats and friends skip the permission check and upload right away.
        if (conversationType == Conversation.ConversationType.GROUP || friendRelationManager.isFriend(targetId)) {
            uploadAndSendPaper(conversationType, targetId, file, awake);
            return;
        }
        FriendInfo friendInfo = friendRelationManager.getFriendInfo(targetId);
        // An unknown user, or a cached value of 0, triggers a server check. A cached 2 blocks with
        // a toast. Any other cached value sends without asking.
        if (friendInfo == null || friendInfo.getCanMessage() == 0) {
            HttpClient.checkCanMessage(targetId, new ApiCallback<JSONObject>() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    if (jsonObject == null) {
                        return;
                    }
                    // A missing field reads as -1. A null response, -1 or any value other than 0,
                    // 1 or 2 sends nothing and shows nothing.
                    int canMessage = jsonObject.optInt("can_message", -1);
                    if (canMessage == 2) {
                        ToastUtils.show(ResourceUtils.getString(R.string.message_chat_message_send_fail_toast_limited3));
                        // A server answer of 2 is cached, so later calls for this user show the
                        // toast at once without asking again.
                        friendRelationManager.updateCanMessage(targetId, 2);
                    } else if (canMessage == 0) {
                        uploadAndSendPaper(conversationType, targetId, file, awake);
                        // The upload starts before the answer is cached. A cached 0 still makes
                        // the next call ask the server, because 0 is the value that triggers the
                        // check. A cached 1 or 2 does not.
                        friendRelationManager.updateCanMessage(targetId, 0);
                    } else if (canMessage == 1) {
                        // A value of 1 also removes the stranger tag from the conversation before
                        // sending.
                        ConversationListHandlerUtils.INSTANCE.removeStrangerTagFromConversation(ChatTagsMode.STRANGER_TAG.getTagId(), targetId, conversationType);
                        uploadAndSendPaper(conversationType, targetId, file, awake);
                        friendRelationManager.updateCanMessage(targetId, 1);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    // When the check request fails, the paper is still uploaded and sent.
                    super.onFailure(msg);
                    uploadAndSendPaper(conversationType, targetId, file, awake);
                }
            });
        } else if (friendInfo.getCanMessage() == 2) {
            ToastUtils.show(ResourceUtils.getString(R.string.message_chat_message_send_fail_toast_limited3));
        } else {
            uploadAndSendPaper(conversationType, targetId, file, awake);
        }
    }

    public final void uploadAndSendPaper(final Conversation.ConversationType conversationType, final String targetId, final PaperMessage paperMessage, final boolean awake) {
        // The upload runs on the logic thread. A paper without a local path throws here and is
        // dropped without any callback.
        ThreadUtils.post2Logic(() -> {
            // imageFile starts empty and is replaced by the path of the paper's local Uri. Any
            // exception from that lookup ends the task before the uploader is created.
            String imageFile = "";
            try {
                imageFile = paperMessage.getLocalPath().getPath();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            ImageUploaderV3 uploader = new ImageUploaderV3();
            // The upload result, including the actual send, is handled by PaperUploadCallback.
            UploadConfig config = new UploadConfig(imageFile, "bon-spitball", false);
            // Inside the lambda, this is the IMCenter instance. It is handed to
            // PaperUploadCallback together with the paper, the target id, the conversation type
            // and the awake flag. The last upload argument is null.
            uploader.upload(config, new PaperUploadCallback(this, paperMessage, targetId, conversationType, awake), null);
        });
    }

    /**
     * The listeners are fetched from ChatServiceManager at call time and notified in list order on
     * the calling thread. The event int is passed through to each SendEvent unchanged.
     */
    public final void notifyMessageSent(Message message, int event) {
        List<MessageEventListener> messageEventListeners = ChatServiceManager.getInstance().getMessageEventListeners();
        for (MessageEventListener listener : messageEventListeners) {
            // Each listener gets its own SendEvent, always with error code UNKNOWN.
            SendEvent sendEvent = new SendEvent(event, message, RongIMClient.ErrorCode.UNKNOWN);
            listener.onSendMessage(sendEvent);
        }

    }

    // 没有协议头的地址补上 https://
    public final String ensureHttpScheme(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return !url.startsWith("http://") && !url.startsWith("https://") ? "https://" + url : url;
    }

    /**
     * The story is sent through ChatServiceManager.sendMediaMessage directly, not through
     * sendMediaMessage2, so the callback is passed on without the null-checking wrapper.
     */
    public void sendStoryMessage(String targetId, Conversation.ConversationType conversationType, String authorName,
                                 String authorId, String storyId, String mediaUrl, boolean fromIn, final IRongCallback.ISendMediaMessageCallback callback) {
        StoryMessage storyMessage = new StoryMessage();
        storyMessage.setAuthor(authorName);
        storyMessage.setStoryId(storyId);
        storyMessage.setAuthorId(authorId);
        // mediaUrl is parsed into a Uri for the remote media. sendPublishedStory sets a local path
        // instead.
        storyMessage.setMediaUrl(Uri.parse(mediaUrl));
        // Story origin is encoded as "1" when fromIn is true and "2" otherwise.
        storyMessage.setFromType(fromIn ? "1" : "2");
        Message rcMessage = Message.obtain(targetId, conversationType, storyMessage);
        // The push text is the author name followed by the localised "interesting moment" string.
        String content = authorName + ResourceUtils.getString(R.string.found_interesting_moment);
        ChatServiceManager.getInstance().sendMediaMessage(rcMessage, content, content, callback);
    }

    /**
     * Every SDK callback is forwarded to callback only when callback is non-null. Callers may
     * therefore pass null and still send.
     */
    public void sendMediaMessage2(Message rcMessage, String pushContent, String pushData, final IRongCallback.ISendMediaMessageCallback callback) {
        ChatServiceManager.getInstance().sendMediaMessage(rcMessage, pushContent, pushData, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onAttached(Message message) {
                if (callback != null) callback.onAttached(message);
            }

            @Override
            public void onSuccess(Message message) {
                if (callback != null) callback.onSuccess(message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (callback != null) callback.onError(message, errorCode);
            }

            @Override
            public void onCanceled(Message message) {
                if (callback != null) callback.onCanceled(message);
            }

            @Override
            public void onProgress(Message message, int i) {
                // The progress value is forwarded unchanged, together with the message it belongs
                // to.
                if (callback != null) callback.onProgress(message, i);
            }
        });
    }

    public void sendPublishedStory(PublishData publishBean, String targetConversationId, Conversation.ConversationType type, boolean fromIn,
                                   ArrayList<StoryMessageBean> storyBeans) {
        // Without images nothing is sent. Only the first image's file becomes the story's local
        // path.
        if (publishBean == null || publishBean.getImages() == null || publishBean.getImages().size() == 0) {
            return;
        }
        // Only the first image's getContainTextFile value is parsed into the local Uri. Any
        // further images in publishBean are not used here.
        Uri uri = Uri.parse(Objects.requireNonNull(publishBean.getImages()).get(0).getContainTextFile());
        StoryMessage storyMessage = new StoryMessage();
        storyMessage.setLocalPath(uri);
        storyMessage.setFromType(fromIn ? "1" : "2");
        // Author name and id come from the current user in UserInfoServiceManager, not from
        // publishBean.
        storyMessage.setAuthor(UserInfoServiceManager.INSTANCE.getNickName());
        storyMessage.setAuthorId(UserInfoServiceManager.INSTANCE.getUserId());
        Message message = Message.obtain(targetConversationId, type, storyMessage);
        // The upload and the send are left to AsyncTaskSendMediaMessage, which receives the
        // prepared message, the publish data and the story beans. This method returns without any
        // callback to its caller.
        AsyncTaskSendMediaMessage.INSTANCE.sendStoryMessage(message, publishBean, storyBeans);
    }

    public void sendLetsBonInvitation(String targetId, Conversation.ConversationType conversationType,
                                      String bonId, String bonTitle, long startTime, String imageUrl, ISendMessageCallback sendMessageCallback) {
        LetsBonInvitationMessage message = new LetsBonInvitationMessage();
        message.setBonId(bonId);
        message.setBonTitle(bonTitle);
        message.setImageUrl(imageUrl);
        message.setStartTime(startTime);
        Message rcMessage = Message.obtain(targetId, conversationType, message);
        //推送展示的内容
        String pushContent = "【Let‘s bon !】" + bonTitle;
        // The push data carries the start time as a decimal string.
        String pushData = String.valueOf(startTime);
        // This calls ChatServiceManager.sendMessage with four arguments directly, bypassing
        // sendMessage2. For example, a start time of 12345 is sent as the push data "12345".
        ChatServiceManager.getInstance().sendMessage(rcMessage, pushContent, pushData, sendMessageCallback);
    }


    public void sendLocationRequest(String targetId, Conversation.ConversationType conversationType, String targetUserNickName, ISendMessageCallback sendMessageCallback) {
        // The target user's nickname goes into the request through
        // NewLocationRequestMessage.Companion.obtain.
        NewLocationRequestMessage locationRequestMessage = NewLocationRequestMessage.Companion.obtain(targetUserNickName);
        Message message = Message.obtain(targetId, conversationType, locationRequestMessage);
        // Expansion is enabled on the message before the map is set, matching the order used in
        // sendWhatsUp.
        message.setCanIncludeExpansion(true);
        HashMap<String, String> map = new HashMap<>();
        // The request starts with handle status "0" and accept time "0" in its expansion.
        map.put("handle_status", "0");
        map.put("accept_time", "0");
        message.setExpansion(map);
        // The same localised invitation string is used as both the push content and the push data.
        String content = ResourceUtils.getString(R.string.send_open_location_invitation);
        sendMessage2(message, content, content, sendMessageCallback);
    }

    public void sendMessage2(Message rcMessage, String pushContent, String pushData, ISendMessageCallback sendMessageCallback) {
        // This is the plain send with no SendMessageOption.
        sendMessageWithOption(rcMessage, pushContent, pushData, null, sendMessageCallback);
    }

    public void sendMessageWithOption(Message rcMessage, String pushContent, String pushData, SendMessageOption sendMessageOption, ISendMessageCallback sendMessageCallback) {
        // Every sendMessage2 caller ends here. The option, which may be null, and the fixed true
        // flag are passed to ChatServiceManager.sendMessage unchanged.
        ChatServiceManager.getInstance().sendMessage(rcMessage, pushContent, pushData, sendMessageOption, true, sendMessageCallback);
    }

    public void sendTipMessage(boolean available, String targetId, Conversation.ConversationType conversationType, int messageType, String frontImage, Map<String, String> frontInfoMap, String
            activeAction, String centerImage, Map<String, String> rearInfoMap, String passiveAction, String rearImage, String remark, String actionTitle, int actionType, String path, HashMap<String, Object> parameters, String pushContent, String pushData, final ISendMessageCallback sendMessageCallback) {
        Message rcMessage;
        // available selects the counted tip type. Otherwise a plain TipMessage with the same
        // fields is built.
        if (available) {
            TipCountedMessage tipMessage = buildTipCountedMessage(messageType, frontImage, frontInfoMap, activeAction, centerImage, rearInfoMap, passiveAction, rearImage, remark, actionTitle, actionType, path, parameters);
            // pushContent is used twice: once as the tip's push describe field and again as the
            // push content of the send.
            tipMessage.setPushDescribe(pushContent);
            rcMessage = Message.obtain(targetId, conversationType, tipMessage);
        } else {
            TipMessage tipMessage = buildTipMessage(messageType, frontImage, frontInfoMap, activeAction, centerImage, rearInfoMap, passiveAction, rearImage, remark, actionTitle, actionType, path, parameters);
            tipMessage.setPushDescribe(pushContent);
            rcMessage = Message.obtain(targetId, conversationType, tipMessage);
        }
        sendMessage2(rcMessage, pushContent, pushData, sendMessageCallback);
    }

    public final TipMessage buildTipMessage(int messageType, String frontImage, Map<String, String> frontInfoMap, String
            activeAction, String centerImage, Map<String, String> rearInfoMap, String passiveAction, String rearImage, String remark, String actionTitle, int actionType, String path, HashMap<String, Object> parameters) {
        List<TipMessage.TipUser> activeUserList = new ArrayList<>();
        // Both maps must be non-null. User order follows the map's iteration order, so a HashMap
        // gives no fixed order.
        for (String key : frontInfoMap.keySet()) {
            // Each map entry becomes one user, with the key as id and the value as nickname. For
            // example, an entry "u1" to "nick1" gives a TipUser with id "u1" and nickname "nick1".
            // An empty map gives an empty user list.
            TipMessage.TipUser tipUser = new TipMessage.TipUser();
            tipUser.setId(key);
            tipUser.setNickname(frontInfoMap.get(key));
            activeUserList.add(tipUser);
        }
        List<TipMessage.TipUser> passiveUserList = new ArrayList<>();
        for (String key : rearInfoMap.keySet()) {
            TipMessage.TipUser tipUser = new TipMessage.TipUser();
            tipUser.setId(key);
            tipUser.setNickname(rearInfoMap.get(key));
            passiveUserList.add(tipUser);
        }
        // The content info collects both user lists, the three images, the two action texts and
        // the remark. A new TipMessage is built on every call.
        TipMessage.TipContentInfo contentInfo = new TipMessage.TipContentInfo();
        contentInfo.setFrontImage(frontImage);
        contentInfo.setActiveUsers(activeUserList);
        contentInfo.setActiveAction(activeAction);
        contentInfo.setCenterImage(centerImage);
        contentInfo.setPassiveUsers(passiveUserList);
        contentInfo.setPassiveAction(passiveAction);
        contentInfo.setRearImage(rearImage);
        contentInfo.setRemark(remark);
        TipMessage tipMessage = new TipMessage();
        tipMessage.setMessageType(messageType);
        tipMessage.setContentInfo(contentInfo);
        // Action info is attached only when actionTitle is non-empty. Otherwise the tip has no
        // action, and actionType, path and parameters are ignored.
        if (!TextUtils.isEmpty(actionTitle)) {
            TipMessage.TipActionInfo actionInfo = new TipMessage.TipActionInfo();
            actionInfo.setActionTitle(actionTitle);
            actionInfo.setActionType(actionType);
            actionInfo.setPath(path);
            actionInfo.setParameters(parameters);
            tipMessage.setActionInfo(actionInfo);
        }
        return tipMessage;
    }

    /**
     * Builds the same structure as buildTipMessage, field for field, but with TipCountedMessage's
     * nested TipUser, TipContentInfo and TipActionInfo types. A change to one builder needs the
     * same change in the other.
     */
    public final TipCountedMessage buildTipCountedMessage(int messageType, String frontImage, Map<String, String> frontInfoMap, String
            activeAction, String centerImage, Map<String, String> rearInfoMap, String passiveAction, String rearImage, String remark, String actionTitle, int actionType, String path, HashMap<String, Object> parameters) {
        // Both maps must be non-null here too. User order follows each map's iteration order.
        List<TipCountedMessage.TipUser> activeUserList = new ArrayList<>();
        for (String key : frontInfoMap.keySet()) {
            TipCountedMessage.TipUser tipUser = new TipCountedMessage.TipUser();
            tipUser.setId(key);
            tipUser.setNickname(frontInfoMap.get(key));
            activeUserList.add(tipUser);
        }
        List<TipCountedMessage.TipUser> passiveUserList = new ArrayList<>();
        for (String key : rearInfoMap.keySet()) {
            TipCountedMessage.TipUser tipUser = new TipCountedMessage.TipUser();
            tipUser.setId(key);
            tipUser.setNickname(rearInfoMap.get(key));
            passiveUserList.add(tipUser);
        }
        TipCountedMessage.TipContentInfo contentInfo = new TipCountedMessage.TipContentInfo();
        contentInfo.setFrontImage(frontImage);
        contentInfo.setActiveUsers(activeUserList);
        contentInfo.setActiveAction(activeAction);
        contentInfo.setCenterImage(centerImage);
        contentInfo.setPassiveUsers(passiveUserList);
        contentInfo.setPassiveAction(passiveAction);
        contentInfo.setRearImage(rearImage);
        contentInfo.setRemark(remark);
        TipCountedMessage tipMessage = new TipCountedMessage();
        tipMessage.setMessageType(messageType);
        tipMessage.setContentInfo(contentInfo);
        // Action info is attached only when actionTitle is non-empty, as in buildTipMessage.
        if (!TextUtils.isEmpty(actionTitle)) {
            TipCountedMessage.TipActionInfo actionInfo = new TipCountedMessage.TipActionInfo();
            actionInfo.setActionTitle(actionTitle);
            actionInfo.setActionType(actionType);
            actionInfo.setPath(path);
            actionInfo.setParameters(parameters);
            tipMessage.setActionInfo(actionInfo);
        }
        return tipMessage;
    }

    /**
     * Returns the context that init2 stored, or null before init2 has run or on an instance that
     * init2 did not set up.
     */
    public Context getContext() {
        return this.context;
    }

    public enum VoiceMessageType {
        Ordinary,
        HighQuality
    }

    /**
     * These lists are static and shared across the process. They stay empty until init2 fills
     * them.
     */
    public static List<String> messageTags = new ArrayList<>();
    /**
     * Holds tags kept apart from messageTags. init2 adds "ZL:ActiveAction" to it each time it
     * runs.
     */
    public static List<String> excludedTags = new ArrayList<>();
    /**
     * ChatServiceManager.registerMessageType receives this list at the end of init2. Because init2
     * clears it first, running init2 again replaces its contents instead of adding to them.
     */
    public static ArrayList<Class<? extends MessageContent>> messageClasses = new ArrayList<>();

}
