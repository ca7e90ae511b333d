/*
 * Central helper for the chat layer. init3 configures the shared instance, initializes the chat
 * service, registers the custom content classes, builds the static tag lists, and plugs in the
 * sent-message filter and the pre-send push hook. Most send methods build a specific content, wrap
 * it with Message.obtain and pass it through sendMessage2 and sendMessageWithOption to
 * ChatServiceManager; directional variants call sendDirectionalMessage with a list of receiver ids
 * instead. Failed sends come back through filterSentListener, which may insert a local failure
 * notice and queue a resend. Paper messages take a longer path: an optional stranger check, a hop
 * to the logic thread, an image upload and a local insert, and only then the media send. Upload
 * failures reach the message event listeners through notifySendEvent.
 */
package com.rallenia.obteto.local.chat.imhepler;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.md.imlib.ICallback;
import com.md.imlib.IMClient;
import com.md.imlib.MessageTag;
import com.md.imlib.model.Conversation;
import com.md.imlib.model.Message;
import com.md.imlib.model.MessagePushConfig;
import com.md.imlib.model.SendMessageOption;
import com.md.imlib.model.UserInfo;
import com.md.message.ImageMessage;
import com.md.message.SightMessage;
import com.md.message.TextMessage;
import com.rallenia.obteto.common.ExecutorHelper;
import com.rallenia.obteto.common.YacBaseApplication;
import com.rallenia.obteto.common.chat.ChatServiceManager;
import com.rallenia.obteto.common.chat.processor.MessageProcessorUtils;
import com.rallenia.obteto.common.chat.ChatTagsMode;
import com.rallenia.obteto.common.chat.event.MessageEventListener;
import com.rallenia.obteto.common.chat.event.SendEvent;
import com.rallenia.obteto.common.chat.listener.FilterSentMessageListener;
import com.rallenia.obteto.common.chat.listener.HandleBeforeSendListener;
import com.rallenia.obteto.common.immars.MomarsConfig;
import com.rallenia.obteto.common.net.adapter.BaseObserver;
import com.rallenia.obteto.common.thread.ThreadUtils;
import com.rallenia.obteto.common.utils.LogUtils;
import com.rallenia.obteto.common.utils.MMKVHelper;
import com.rallenia.obteto.common.utils.StringResKt;
import com.rallenia.obteto.http.NetworkManager;
import com.rallenia.obteto.local.MainApp;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.bean.ChatTipWarnMsg;
import com.rallenia.obteto.local.chat.bean.FreezeStatusChangeMessage;
import com.rallenia.obteto.local.chat.bean.GiftPresentMessage;
import com.rallenia.obteto.local.chat.bean.GroupDissolution;
import com.rallenia.obteto.local.chat.bean.GroupExactlyCreateMessage;
import com.rallenia.obteto.local.chat.bean.GroupNameMessage;
import com.rallenia.obteto.local.chat.bean.GroupNoticeMessage;
import com.rallenia.obteto.local.chat.bean.GroupSilenceMessage;
import com.rallenia.obteto.local.chat.bean.ImagePersistedMessage;
import com.rallenia.obteto.local.chat.bean.InteractiveNotificationMessage;
import com.rallenia.obteto.local.chat.bean.KeyWithOneUserIdMessage;
import com.rallenia.obteto.local.chat.bean.KeyWithOneUserIdWithPushMessage;
import com.rallenia.obteto.local.chat.bean.LinkTipsMessage;
import com.rallenia.obteto.local.chat.bean.MoraMessage;
import com.rallenia.obteto.local.chat.bean.PrivateMessage;
import com.rallenia.obteto.local.chat.bean.RemoveMemberMessage;
import com.rallenia.obteto.local.chat.bean.RemoveMemberStatusMessage;
import com.rallenia.obteto.local.chat.bean.RichTipMessage;
import com.rallenia.obteto.local.chat.bean.TextPersistedMessage;
import com.rallenia.obteto.local.chat.bean.UserSpaceAddNoteMessage;
import com.rallenia.obteto.local.chat.bean.UserSpaceUseWeatherItemMessage;
import com.rallenia.obteto.local.chat.bean.UserStatusForGroupMessage;
import com.rallenia.obteto.local.chat.bean.UserStatusUpdateMessage;
import com.rallenia.obteto.local.chat.bean.VipChatBackgroundSetMessage;
import com.rallenia.obteto.local.chat.config.RongConfigCenter;
import com.rallenia.obteto.local.chat.constants.ErrorCode;
import com.rallenia.obteto.local.chat.conversation.extension.RongExtensionManager;
import com.rallenia.obteto.local.chat.conversation.extension.component.interactivePanel.ActionCountUtil;
import com.rallenia.obteto.local.chat.entity.ActiveActionSynchronizeMessage;
import com.rallenia.obteto.local.chat.entity.AssetUnlockMessage;
import com.rallenia.obteto.local.chat.entity.CommodityGiftMessage;
import com.rallenia.obteto.local.chat.entity.ConsentMessage;
import com.rallenia.obteto.local.chat.entity.ConversationSpaceSwitchposMessage;
import com.rallenia.obteto.local.chat.entity.ConversationStatusMessage;
import com.rallenia.obteto.local.chat.entity.FailMessage;
import com.rallenia.obteto.local.chat.entity.FlickerMessage;
import com.rallenia.obteto.local.chat.entity.FloatingBottleReplyMessage;
import com.rallenia.obteto.local.chat.entity.FloatingMeetEventForecastMessage;
import com.rallenia.obteto.local.chat.entity.FloatingMeetEventHappenMessage;
import com.rallenia.obteto.local.chat.entity.FloatingOfflineEndMessage;
import com.rallenia.obteto.local.chat.entity.FloatingOfflinePhotoGetMessage;
import com.rallenia.obteto.local.chat.entity.FloatingSayHiMessage;
import com.rallenia.obteto.local.chat.entity.FriendRecommendMessage;
import com.rallenia.obteto.local.chat.entity.GroupBuildUpMessage;
import com.rallenia.obteto.local.chat.entity.GroupCoverChangeMessage;
import com.rallenia.obteto.local.chat.entity.GroupInvitationMessage;
import com.rallenia.obteto.local.chat.entity.GroupInviteCardMessage;
import com.rallenia.obteto.local.chat.entity.GroupInviteCardResultMessage;
import com.rallenia.obteto.local.chat.entity.GroupTransferMessage;
import com.rallenia.obteto.local.chat.entity.GroupTypingStatusMessage;
import com.rallenia.obteto.local.chat.entity.ImPresentTipLinkMessage;
import com.rallenia.obteto.local.chat.entity.ImgEmojiMessage;
import com.rallenia.obteto.local.chat.entity.InputStatusMessage;
import com.rallenia.obteto.local.chat.entity.JoinTogetherMessage;
import com.rallenia.obteto.local.chat.entity.LetsBonInvitationMessage;
import com.rallenia.obteto.local.chat.entity.LocationRequestMessage;
import com.rallenia.obteto.local.chat.entity.LocationResultMessage;
import com.rallenia.obteto.local.chat.entity.LogMessage;
import com.rallenia.obteto.local.chat.entity.LogReportMessage;
import com.rallenia.obteto.local.chat.entity.NearMessage;
import com.rallenia.obteto.local.chat.entity.NewLocationRequestMessage;
import com.rallenia.obteto.local.chat.entity.PaperMessage;
import com.rallenia.obteto.local.chat.entity.ParrotHVoiceMessage;
import com.rallenia.obteto.local.chat.entity.PetInviteMessage;
import com.rallenia.obteto.local.chat.entity.PokeMessage;
import com.rallenia.obteto.local.chat.entity.QuickMessage;
import com.rallenia.obteto.local.chat.entity.QupidAnswerMatchMessage;
import com.rallenia.obteto.local.chat.entity.SafeHelpMessage;
import com.rallenia.obteto.local.chat.entity.ServerStatusIMMessage;
import com.rallenia.obteto.local.chat.entity.ServerToUnityBusinessIMMessage;
import com.rallenia.obteto.local.chat.entity.StoryMessage;
import com.rallenia.obteto.local.chat.entity.TipCountedMessage;
import com.rallenia.obteto.local.chat.entity.TipMessage;
import com.rallenia.obteto.local.chat.entity.TipRecommendMessage;
import com.rallenia.obteto.local.chat.entity.TogetherMessage;
import com.rallenia.obteto.local.chat.entity.UnityIMMessage;
import com.rallenia.obteto.local.chat.entity.UrgeDecorationMessage;
import com.rallenia.obteto.local.chat.entity.UserFloatingInfoMessage;
import com.rallenia.obteto.local.chat.entity.UserStatusMessage;
import com.rallenia.obteto.local.chat.entity.VIPMaturityMessage;
import com.rallenia.obteto.local.chat.entity.VIPRightsGraceEndMessage;
import com.rallenia.obteto.local.chat.entity.VipPresentMessage;
import com.rallenia.obteto.local.chat.entity.VoiceCallMessage;
import com.rallenia.obteto.local.chat.entity.WhatsUpMessage;
import com.rallenia.obteto.local.chat.feature.resend.ResendManager;
import com.rallenia.obteto.local.chat.imhelpernew.IMManagerNew;
import com.rallenia.obteto.local.chat.message.notification.RongNotificationManager;
import com.rallenia.obteto.local.chat.utils.RPushAppDataFactory;
import com.rallenia.obteto.local.chat.utils.language.RongConfigurationManager;
import com.rallenia.obteto.local.helper.conversationlist.ConversationListHandlerUtils;
import com.rallenia.obteto.local.imMessage.PersonalSpaceFurnishMessage;
import com.rallenia.obteto.local.service.GlobalSettingService;
import com.rallenia.obteto.local.service.friend.DressPushMessage;
import com.rallenia.obteto.local.unity.bean.ActiveActionMessage;
import com.rallenia.obteto.local.unity.bean.NotStoredActiveActionMessage;
import com.rallenia.obteto.local.unity.bean.PassiveActionMessage;
import com.rallenia.obteto.local.unity.bean.PersistenActiveActionMessage;
import com.rallenia.obteto.news.util.ToastUtils;
import com.rallenia.obteto.news.util.Util;
import com.rallenia.obteto.ugc.bean.UploadConfig;
import com.rallenia.obteto.ugc.upload.ImageUploaderV3;
import com.rallenia.obteto.ugc.upload.UploadFile;
import com.rallenia.obteto.ugc.upload.upload.listener.SingleUploadListener;
import com.rallenia.obteto.utils.Preferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import service.banner.InteractiveType;
import service.friend.FriendRelationManager;
import service.friend.FriendRelationManagerKt;
import service.friend.StrangerInfoWrap;

import utils.ImLogUtils;
import utils.UserInfoServiceManager;

public class IMCenter {
    /**
     * Application context stored by init3. It stays null on any instance init3 has not configured,
     * and getContext hands it back unchanged.
     */
    public Context appContext;

    public IMCenter() {
    }

    public static IMCenter getInstance() {
        // SingletonHolder is initialized by the JVM on first access, so this instance is created
        // once and lazily. The constructor is public, so other instances can exist, but init3
        // configures only the holder's instance.
        return SingletonHolder.instance;
    }

    public static class SingletonHolder {
        public static final IMCenter instance = new IMCenter();
    }

    /**
     * Filled by init3. It holds each registered class's MessageTag value except ActiveAction,
     * PassiveAction and WhatsUp, followed by a fixed set of RC tags and the echo greeting tag.
     */
    public static List messageTags = new ArrayList();
    /**
     * Receives the ActiveAction tag that init3 keeps out of messageTags.
     */
    public static List activeActionTags = new ArrayList();
    /**
     * Content classes registered in init3. The list is cleared and refilled on each call, so it
     * reflects the latest call.
     */
    public static ArrayList messageContentClasses = new ArrayList<Class>();

    public static void init3(Application context, String appKey, boolean enablePush, String pushConfigJson) {
        // The application context is stored on the holder instance before any service is
        // initialized, so getContext works for code run during the initialization below.
        IMCenter instance = SingletonHolder.instance;
        instance.appContext = context.getApplicationContext();
        // The navigation URL and public flag are read only for the two log lines below. Absent
        // entries fall back to an empty string and 0.
        String ryNavUrl = Preferences.Companion.getSP("spname_ry_nav_url").getValue("spname_ry_nav_url", "");
        Integer ryIsPublic = Preferences.Companion.getSP("spname_ry_ispublic").getValue("spname_ry_ispublic", 0);
        ImLogUtils.logInfo("ryIsPublic========" + ryIsPublic + "    ryNavUrl===========" + ryNavUrl);
        LogUtils.d("Quinn", "IMCenter ==> init() called with: ryIsPublic = [" + ryIsPublic + "], ryNavUrl = [" + ryNavUrl + "]");
        // Order of setup: the new IM manager, then the chat service with the app key and push
        // settings, then extensions, notifications and language configuration.
        IMManagerNew.Companion.getInstance(YacBaseApplication.context);
        ChatServiceManager.init(context, appKey, enablePush, pushConfigJson);
        RongExtensionManager.init(context.getApplicationContext(),appKey);
        RongNotificationManager.getInstance().init(context);
        RongConfigurationManager.init(context);
        // Both listeners are final fields of the shared instance and are set on ChatServiceManager
        // only after its init call has run.
        ChatServiceManager.getInstance().setFilterSentMessageListener(instance.filterSentListener);
        ChatServiceManager.getInstance().setHandleBeforeSendListener(instance.beforeSendListener);
        // Cleared first so a repeated init3 does not list a class twice. Every class added below
        // must carry a MessageTag annotation, because the loop after the list reads it without a
        // null check.
        messageContentClasses.clear();
        messageContentClasses.add(FlickerMessage.class);
        messageContentClasses.add(PokeMessage.class);
        messageContentClasses.add(QuickMessage.class);
        messageContentClasses.add(SafeHelpMessage.class);
        messageContentClasses.add(ConsentMessage.class);
        messageContentClasses.add(FailMessage.class);
        messageContentClasses.add(WhatsUpMessage.class);
        messageContentClasses.add(FriendRecommendMessage.class);
        messageContentClasses.add(LocationRequestMessage.class);
        messageContentClasses.add(NewLocationRequestMessage.class);
        messageContentClasses.add(LocationResultMessage.class);
        messageContentClasses.add(TogetherMessage.class);
        messageContentClasses.add(JoinTogetherMessage.class);
        messageContentClasses.add(NearMessage.class);
        messageContentClasses.add(GroupInvitationMessage.class);
        messageContentClasses.add(GroupNameMessage.class);
        messageContentClasses.add(RemoveMemberMessage.class);
        messageContentClasses.add(RemoveMemberStatusMessage.class);
        messageContentClasses.add(GroupDissolution.class);
        messageContentClasses.add(GroupInviteCardMessage.class);
        messageContentClasses.add(GroupInviteCardResultMessage.class);
        messageContentClasses.add(TipMessage.class);
        messageContentClasses.add(TipCountedMessage.class);
        messageContentClasses.add(GroupBuildUpMessage.class);
        messageContentClasses.add(GroupTransferMessage.class);
        messageContentClasses.add(GroupExactlyCreateMessage.class);
        messageContentClasses.add(ParrotHVoiceMessage.class);
        messageContentClasses.add(PetInviteMessage.class);
        messageContentClasses.add(StoryMessage.class);
        messageContentClasses.add(GroupCoverChangeMessage.class);
        messageContentClasses.add(UrgeDecorationMessage.class);
        messageContentClasses.add(ActiveActionMessage.class);
        messageContentClasses.add(NotStoredActiveActionMessage.class);
        messageContentClasses.add(InputStatusMessage.class);
        messageContentClasses.add(UserStatusMessage.class);
        messageContentClasses.add(ActiveActionSynchronizeMessage.class);
        messageContentClasses.add(ConversationStatusMessage.class);
        messageContentClasses.add(ConversationSpaceSwitchposMessage.class);
        messageContentClasses.add(FloatingSayHiMessage.class);
        messageContentClasses.add(LogReportMessage.class);
        messageContentClasses.add(FloatingBottleReplyMessage.class);
        messageContentClasses.add(FloatingOfflinePhotoGetMessage.class);
        messageContentClasses.add(FloatingOfflineEndMessage.class);
        messageContentClasses.add(UserFloatingInfoMessage.class);
        messageContentClasses.add(UnityIMMessage.class);
        messageContentClasses.add(ServerStatusIMMessage.class);
        messageContentClasses.add(ServerToUnityBusinessIMMessage.class);
        messageContentClasses.add(SightMessage.class);
        messageContentClasses.add(TipRecommendMessage.class);
        messageContentClasses.add(TextPersistedMessage.class);
        messageContentClasses.add(ImagePersistedMessage.class);
        messageContentClasses.add(PersistenActiveActionMessage.class);
        messageContentClasses.add(VIPMaturityMessage.class);
        messageContentClasses.add(LinkTipsMessage.class);
        messageContentClasses.add(VIPRightsGraceEndMessage.class);
        messageContentClasses.add(AssetUnlockMessage.class);
        messageContentClasses.add(ImageMessage.class);
        messageContentClasses.add(LetsBonInvitationMessage.class);
        messageContentClasses.add(ChatTipWarnMsg.class);
        messageContentClasses.add(GroupSilenceMessage.class);
        messageContentClasses.add(CommodityGiftMessage.class);
        messageContentClasses.add(VipPresentMessage.class);
        messageContentClasses.add(ImPresentTipLinkMessage.class);
        messageContentClasses.add(MoraMessage.class);
        messageContentClasses.add(VoiceCallMessage.class);
        messageContentClasses.add(QupidAnswerMatchMessage.class);
        messageContentClasses.add(FloatingMeetEventForecastMessage.class);
        messageContentClasses.add(FloatingMeetEventHappenMessage.class);
        messageContentClasses.add(GroupTypingStatusMessage.class);
        messageContentClasses.add(DressPushMessage.class);
        messageContentClasses.add(PersonalSpaceFurnishMessage.class);
        messageContentClasses.add(PassiveActionMessage.class);
        messageContentClasses.add(InteractiveNotificationMessage.class);
        messageContentClasses.add(ImgEmojiMessage.class);
        messageContentClasses.add(PaperMessage.class);
        messageContentClasses.add(KeyWithOneUserIdMessage.class);
        messageContentClasses.add(FreezeStatusChangeMessage.class);
        messageContentClasses.add(UserStatusUpdateMessage.class);
        messageContentClasses.add(UserSpaceUseWeatherItemMessage.class);
        messageContentClasses.add(UserSpaceAddNoteMessage.class);
        messageContentClasses.add(PrivateMessage.class);
        messageContentClasses.add(GiftPresentMessage.class);
        messageContentClasses.add(GroupNoticeMessage.class);
        messageContentClasses.add(KeyWithOneUserIdWithPushMessage.class);
        messageContentClasses.add(LogMessage.class);
        messageContentClasses.add(RichTipMessage.class);
        messageContentClasses.add(UserStatusForGroupMessage.class);
        messageContentClasses.add(TextMessage.class);
        messageContentClasses.add(VipChatBackgroundSetMessage.class);

        // Maps four tag strings to their content classes in the Momars configuration. Each of
        // these classes is also in the list above.
        MomarsConfig.INSTANCE.addMomarsMessageContent("ZL:compressibleOnline", DressPushMessage.class);
        MomarsConfig.INSTANCE.addMomarsMessageContent("ZL:PersonalSpaceFurnish", PersonalSpaceFurnishMessage.class);
        MomarsConfig.INSTANCE.addMomarsMessageContent("ZL:GroupTypingStatus", GroupTypingStatusMessage.class);
        MomarsConfig.INSTANCE.addMomarsMessageContent("ZL:PassiveAction", PassiveActionMessage.class);

        // Each class's annotation value becomes a tag unless it is ZL:ActiveAction,
        // ZL:PassiveAction or ZL:WhatsUp. For example, a class tagged ZL:PassiveAction is skipped,
        // while one tagged ZL:Foo is added. A class without MessageTag makes an.value() throw a
        // NullPointerException.
        for (Class messageClass : (ArrayList<Class>) messageContentClasses) {
            MessageTag an = (MessageTag) messageClass.getAnnotation(MessageTag.class);
            if (!"ZL:ActiveAction".equals(an.value()) && !"ZL:PassiveAction".equals(an.value()) && !"ZL:WhatsUp".equals(an.value())) {
                messageTags.add(an.value());
            }
        }
        // Fixed tags appended after the annotation values, in this order, ending with the echo
        // greeting tag.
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
        messageTags.add("ZL:EchoGreeting");//回声问好 消息
        // ActiveAction gets its own list. PassiveAction and WhatsUp end up in neither list.
        activeActionTags.add("ZL:ActiveAction");
    }


    /**
     * Registered with ChatServiceManager in init3 and called with a sent message, its error code
     * and the caller's listener. Action messages leave at once, so they get neither a failure
     * notice nor a resend. For other messages two independent steps follow: a server lookup of the
     * refusal reason for blacklist and forbidden errors, and queuing for resend. The second step
     * runs whether or not the first one starts.
     */
    public final FilterSentMessageListener filterSentListener = new FilterSentMessageListener() {
        @Override
        public void onFilter(Message message, IMClient.ErrorCode errorCode, ChatServiceManager.FilterSentListener filterSentListener) {
            //过滤掉互动动作消息
            if (message.getContent() instanceof ActiveActionMessage || message.getContent() instanceof PassiveActionMessage) {
                return;
            }
            // The lookup runs only when errorCode is non-null, is not the sensitive-word
            // replacement code, and is either the blacklist code or numerically equal to
            // FORBIDDEN_IN_IM from the app's own ErrorCode enum or to FORBIDDEN_IN_GROUP. A null
            // errorCode skips it.
            if (errorCode != null && errorCode != IMClient.ErrorCode.RC_MSG_REPLACED_SENSITIVE_WORD && (errorCode.equals(IMClient.ErrorCode.REJECTED_BY_BLACKLIST) || errorCode.getValue() == ErrorCode.FORBIDDEN_IN_IM.getCode() || errorCode.getValue() == IMClient.ErrorCode.FORBIDDEN_IN_GROUP.getValue())) {
                // The reason query gets 2 for a GROUP conversation and 1 for any other type.
                int type = message.getConversationType() == Conversation.ConversationType.GROUP ? 2 : 1;
                NetworkManager.querySendFailReason(message.getTargetId(), type, new BaseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        // The server's msg value goes through StringResKt.getString. If that
                        // yields null or empty, nothing is inserted and the caller's listener is
                        // not told.
                        String msg = StringResKt.getString(MainApp.Companion.getInstance(), jsonObject.optString("msg"));
                        if (TextUtils.isEmpty(msg)) {
                            return;
                        }
                        FailMessage failMessage = FailMessage.ofMessage(msg);
                        // The notice is inserted as an incoming message from the failed message's
                        // sender id, with a ReceivedStatus built from 0 and a timestamp 1500 ms
                        // past the service clock. Only after the insert call does the resolved
                        // text go to the caller's listener.
                        Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(0);
                        ChatServiceManager.getInstance().insertIncomingMessage(message.getConversationType(), message.getTargetId(), message.getSenderUserId(), receivedStatus, failMessage, GlobalSettingService.INSTANCE.getServiceMillisecond() + 1500L, null);
                        filterSentListener.onError(msg);
                    }

                    @Override
                    public void onFailure(String errorMsg) {

                    }
                });
            }
            // Resend needs resend enabled in the conversation config and a MessageTag whose flag
            // has its lowest bit set. For example, flag 3 gives 3 & 1 = 1 and is queued, while
            // flag 2 gives 0 and is not. The errorCode passed on may be null, and the completion
            // callback does nothing with the result.
            MessageTag messageTag = message.getContent().getClass().getAnnotation(MessageTag.class);
            if (RongConfigCenter.conversationConfig().resendEnabled && messageTag != null && (messageTag.flag() & 1) == 1) {
                ResendManager.getInstance().addResendMessage(message, errorCode, new ResendManager.AddResendMessageCallBack() {
                    @Override
                    public void onComplete(Message message, IMClient.ErrorCode errorCode) {

                    }
                });
            }
        }
    };


    public final HandleBeforeSendListener beforeSendListener = new HandleBeforeSendListener() {
        @Override
        public void handleBeforeSend(Message message) {
            // Each part of the push config (content, data, title, iOS and Android settings) is
            // computed from this message by RPushAppDataFactory. The built config is then set on
            // the message, replacing any config it carried.
            MessagePushConfig messagePushConfig = new MessagePushConfig.Builder()
                    .setPushContent(RPushAppDataFactory.INSTANCE.getPushContent(message, true))
                    .setPushData(RPushAppDataFactory.INSTANCE.getPushData(message))
                    .setPushTitle(RPushAppDataFactory.INSTANCE.getPushTitle(message))
                    .setIOSConfig(RPushAppDataFactory.INSTANCE.getIOSConfig(message))
                    .setAndroidConfig(RPushAppDataFactory.INSTANCE.getAndroidConfig(message))
                    .build();
            LogUtils.d("Quinn", "IMCenter ==> handleBeforeSend() called with: messagePushConfig = [" + messagePushConfig.toString() + "]");
            message.setMessagePushConfig(messagePushConfig);
        }
    };

    /**
     * Read receipt hooks. Receipt requests are ignored, receipt responses clear per-user pending
     * flags, and a received read receipt is recorded and then relayed to the observers held by
     * ChatServiceManager.
     */
    public final IMClient.ReadReceiptListener readReceiptListener = new IMClient.ReadReceiptListener() {
        @Override
        public void onMessageReceiptRequest(Conversation.ConversationType conversationType, String s, String s1) {

        }

        @Override
        public void onMessageReceiptResponse(Conversation.ConversationType conversationType, String s, String s1, HashMap<String, Long> hashMap) {
            Set<String> userIds;
            // For each user id in the response, two keys are built as prefix + s + user id in the
            // groupDomain store. For example, s = g1 and user u2 give GroupPokeMessageg1u2 and
            // LaterGroupMosquitog1u2. A key is removed only when its stored value is above 0; an
            // absent key reads as the default 0 and is left alone. An empty map does nothing.
            if (hashMap.size() > 0) {
                userIds = hashMap.keySet();
                for (String userId : userIds) {
                    String messageKey = "GroupPokeMessage" + s + userId;
                    Long time = (Long) MMKVHelper.INSTANCE.getValue(messageKey, 0L, "groupDomain");
                    if (time > 0) {
                        MMKVHelper.INSTANCE.removeKey(messageKey, "groupDomain");
                    }
                    messageKey = "LaterGroupMosquito" + s + userId;
                    Long mosquito_time = (Long) MMKVHelper.INSTANCE.getValue(messageKey, 0L, "groupDomain");
                    if (mosquito_time > 0) {
                        MMKVHelper.INSTANCE.removeKey(messageKey, "groupDomain");
                    }
                }
            }

        }

        @Override
        public void onReadReceiptReceived(final Message message) {
            //消息已读
            String userId = message.getTargetId();
            // Marks the conversation's target id with -1 in the user_id store on the thread that
            // delivered the receipt, before relaying.
            MMKVHelper.INSTANCE.putValue(userId, -1, "user_id");
            // Observers are called on the main thread with the same message. The observer list is
            // fetched inside the task, so it is read when the task runs, not when the receipt
            // arrived.
            ExecutorHelper.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    List<IMClient.ReadReceiptListener> readReceiptObserverList = ChatServiceManager.getInstance().getReadReceiptObserverList();
                    for (IMClient.ReadReceiptListener listener : readReceiptObserverList) {
                        listener.onReadReceiptReceived(message);
                    }
                }
            });
        }
    };

    /**
     * 发送消息
     *
     * @param message
     * @param pushContent
     * @param pushData
     */
    public void sendMessage2(Message message, String pushContent, String pushData, ICallback.ISendMessageCallback callback) {
        // Sends with a null SendMessageOption. Most single-target send methods in this class end
        // here, and the callback receives the send results from ChatServiceManager.
        sendMessageWithOption(message, pushContent, pushData, null, callback);
    }

    /**
     * 发送消息
     *
     * @param message
     * @param pushContent
     * @param pushData
     * @param option
     */
    public void sendMessageWithOption(Message message, String pushContent, String pushData, SendMessageOption option, ICallback.ISendMessageCallback callback) {
        // Forwards every argument plus a fixed true flag to ChatServiceManager.sendMessage. The
        // option may be null, as sendMessage2 passes it.
        ChatServiceManager.getInstance().sendMessage(message, pushContent, pushData, option, true, callback);
    }

    public void sendMediaMessageSilently(Message message, String pushContent, String pushData, final ICallback.ISendMediaMessageCallback callback) {
        // Sends the media message with an anonymous callback whose five handlers are empty, so
        // attach, progress, success, error and cancel events of this send reach no caller code.
        ChatServiceManager.getInstance().sendMediaMessage(message, pushContent, pushData, new ICallback.ISendMediaMessageCallback() {

            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, IMClient.ErrorCode errorCode) {
            }

            @Override
            public void onProgress(Message message, int i) {
            }

            @Override
            public void onCanceled(Message message) {
            }
        });
    }

    public void deleteRemoteMessages2(Conversation.ConversationType type, String targetId, Message[] messages, final IMClient.OperationCallback callback) {
        // Plain delegation to ChatServiceManager. DeleteAfterSendCallback uses it to remove a
        // group message remotely once the message has been sent.
        ChatServiceManager.getInstance().deleteRemoteMessages(type, targetId, messages, callback);
    }


    public Context getContext() {
        // Null until init3 has run on this instance.
        return appContext;
    }


    /**
     * 格式化mediaUrl参数
     *
     * @param url Url
     * @return 格式后的Url
     */
    public final String normalizeUrl(String url) {
        String result = url;
        if (!TextUtils.isEmpty(result)) {
            result = result.startsWith("http://") || result.startsWith("https://") ? result : "https://" + result;
        }
        return result;
    }

    public enum VoiceMessageType {
        Ordinary,
        HighQuality
    }

    //不存储互动动作消息(摇骰子) start

    /**
     * 发送不存储互动动作消息(摇骰子)
     */
    public void sendNotStoredActiveAction(String targetId, Conversation.ConversationType type, String itemId, String assetId, String showName, String actionDesc, String icon, String url, String actionType, int displayNum, int dropInPeriod, String pushContent, String pushData, ICallback.ISendMessageCallback callback) {
        // Builds a not-stored action whose operate id is the literal string operateId, then sends
        // it to the whole conversation with the caller's push texts through sendMessage2.
        NotStoredActiveActionMessage message = new NotStoredActiveActionMessage(itemId, assetId, showName, actionDesc, icon, url, actionType, displayNum, dropInPeriod, "operateId");
        Message result = Message.obtain(targetId, type, message);
        sendMessage2(result, pushContent, pushData, callback);
    }


    /**
     * 发送定向不存储的摇骰子互动消息
     */
    public void sendDirectionalNotStoredActiveAction(String targetId, Conversation.ConversationType type, String itemId, String assetId, String showName, String actionDesc, String icon, String url, String actionType, int displayNum, int dropInPeriod, String pushContent, String pushData, String[] atUserId, String operateId, ICallback.ISendMessageCallback callback) {
        // Directional variant: the content goes to the users in atUserId, the operate id comes
        // from the caller, and both push strings are empty.
        NotStoredActiveActionMessage message = new NotStoredActiveActionMessage(itemId, assetId, showName, actionDesc, icon, url, actionType, displayNum, dropInPeriod, operateId);
        ChatServiceManager.getInstance().sendDirectionalMessage(type, targetId, message, atUserId, "", "", callback);
    }

    /**
     * 发送定向不存储的摇骰子互动消息
     * 参数同 sendNotStoredActiveAction()
     */
    public void sendNotStoredActiveActionFromJson(String targetId, Conversation.ConversationType type, JSONObject jsonObject, String[] atUserId, ICallback.ISendMessageCallback callback) {
        // A null object returns at once and the callback is never called. Absent keys become empty
        // strings or 0 through optString and optInt. Keys map as thumbPath to icon, filePath to
        // url, disposable to displayNum and count to dropInPeriod.
        if (jsonObject == null) return;
        String itemId = jsonObject.optString("itemId");
        String assetId = jsonObject.optString("assetId");
        String showName = jsonObject.optString("showName");
        String actionDesc = jsonObject.optString("actionDesc");
        String icon = jsonObject.optString("thumbPath");
        String url = jsonObject.optString("filePath");
        String actionType = jsonObject.optString("actionType");
        int displayNum = jsonObject.optInt("disposable", 0);
        int dropInPeriod = jsonObject.optInt("count", 0);
        String operateId = jsonObject.optString("operateId");

        NotStoredActiveActionMessage message = new NotStoredActiveActionMessage(itemId, assetId, showName, actionDesc, icon, url, actionType, displayNum, dropInPeriod, operateId);
        // Push strings are empty here, the same as in sendDirectionalNotStoredActiveAction.
        ChatServiceManager.getInstance().sendDirectionalMessage(type, targetId, message, atUserId, "", "", callback);
    }
    //不存储的互动动作消息 end

    /**
     * 发送纸条消息
     *
     * @param type
     * @param targetId
     * @param message
     * @param content
     */
    public void sendPaperMessageChecked(final Conversation.ConversationType type, final String targetId, PaperMessage message, boolean content) {
        // Group conversations and friends go straight to dispatchPaperMessage. For a stranger, the
        // cached send status decides: no entry or 0 asks the server, 2 shows the limit toast
        // without sending, and any other cached value sends directly.
        final FriendRelationManager relationManager = FriendRelationManagerKt.getFriendRelationManager();
        if (type != Conversation.ConversationType.GROUP && !relationManager.isFriend(targetId)) {
            StrangerInfoWrap wrap = relationManager.getStrangerInfo(targetId);

            if (wrap == null || wrap.getSendMessageStatus() == 0) {
                NetworkManager.queryCanMessage(targetId, new BaseObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        if (jsonObject == null) {
                            return;
                        }
                        // The can_message answer works like this. A value of 2 shows the toast and
                        // caches 2, so later calls skip the query. A value of 0 sends and caches
                        // 0, so the next call queries again. A value of 1 drops the stranger tag
                        // from the conversation, sends, and caches 1. An absent value reads as -1
                        // and, like any other value, sends and caches nothing. A null body also
                        // sends nothing.
                        int value = jsonObject.optInt("can_message", -1);
                        if (value == 2) {
                            ToastUtils.show(Util.getString(R.string.message_chat_message_send_fail_toast_limited3));
                            relationManager.updateStrangerInfo(targetId, 2);
                        } else if (value == 0) {
                            IMCenter.this.dispatchPaperMessage(type, targetId, message, content);
                            relationManager.updateStrangerInfo(targetId, 0);
                        } else if (value == 1) {
                            ConversationListHandlerUtils.INSTANCE.removeStrangerTagFromConversation(ChatTagsMode.STRANGER_TAG.getTagId(), targetId, type);
                            IMCenter.this.dispatchPaperMessage(type, targetId, message, content);
                            relationManager.updateStrangerInfo(targetId, 1);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // If the query itself fails, the paper is sent anyway and no status is
                        // cached, so the next call queries again.
                        super.onFailure(errorMsg);
                        IMCenter.this.dispatchPaperMessage(type, targetId, message, content);
                    }
                });

            } else if (wrap.getSendMessageStatus() == 2) {
                //查询后已不可聊天
                ToastUtils.show(Util.getString(R.string.message_chat_message_send_fail_toast_limited3));
            } else {
                dispatchPaperMessage(type, targetId, message, content);
            }
        } else {
            dispatchPaperMessage(type, targetId, message, content);
        }

    }

    /**
     * 发送鹦鹉消息
     *
     * @param path
     * @param length
     * @param content
     * @param ChatVoiceText
     * @param type
     * @param pushContent
     * @param pushData
     * @param callback
     */
    public void sendParrotHVoice(String path, Uri uri, int length, String content, String ChatVoiceText, Conversation.ConversationType type, String pushContent, String pushData, ICallback.ISendMediaMessageCallback callback) {
        // Duration is capped at 60: a length of 75 becomes 60, while 12 stays 12. The content also
        // carries the current user's id and nickname and the pushData value, and its destruct time
        // is set to 10. path is the message's target id, and pushContent fills both push arguments
        // of the media send.
        ParrotHVoiceMessage messageContent = new ParrotHVoiceMessage(uri, Math.min(length, 60), UserInfoServiceManager.INSTANCE.getUserId(), UserInfoServiceManager.INSTANCE.getNickName(), content, ChatVoiceText, pushData);
        messageContent.setDestructTime(10);
        Message message = Message.obtain(path, type, messageContent);
        ChatServiceManager.getInstance().sendMediaMessage(message, pushContent, pushContent, callback);
    }


    /**
     * 发送鹦鹉消息（定向消息）
     *
     * @param path
     * @param length
     * @param content
     * @param ChatVoiceText
     * @param type
     * @param pushContent
     * @param pushData
     * @param callback
     */
    public void sendDirectionalParrotHVoice(String path, Uri uri, int length, String content, String ChatVoiceText, String[] atUserIds, Conversation.ConversationType type, String pushContent, String pushData, ICallback.ISendMediaMessageCallback callback) {
        // Same content as sendParrotHVoice, delivered as a directional media message to atUserIds
        // within the conversation.
        ParrotHVoiceMessage messageContent = new ParrotHVoiceMessage(uri, Math.min(length, 60), UserInfoServiceManager.INSTANCE.getUserId(), UserInfoServiceManager.INSTANCE.getNickName(), content, ChatVoiceText, pushData);
        messageContent.setDestructTime(10);
        Message message = Message.obtain(path, type, messageContent);
        ChatServiceManager.getInstance().sendDirectionalMediaMessage(message, atUserIds, pushContent, pushContent, callback);
    }

    //鹦鹉 end

    /**
     * 发送被动互动动作消息
     */
    public void sendPassiveAction(String targetId, Conversation.ConversationType type, String actionType, ICallback.ISendMessageCallback callback) {
        // Sent with no push strings. If it fails, filterSentListener returns early for
        // PassiveActionMessage, so no failure notice or resend follows.
        sendMessage2(Message.obtain(targetId, type, new PassiveActionMessage(actionType)), null, null, callback);
    }


    /**
     * 发送定向互动动作消息
     */
    public void sendDirectionalActiveAction(String targetId, Conversation.ConversationType type, String itemId, String assetId, String showName, String actionDesc, String icon, String url, String actionType, int displayNum, int dropInPeriod, String pushContent, String pushData, String[] atUserId, String operateId, ICallback.ISendMessageCallback callback) {
        ActiveActionMessage message = new ActiveActionMessage(itemId, assetId, showName, actionDesc, icon, url, actionType, displayNum, dropInPeriod, operateId);
        // pushContent fills both push arguments of the directional send. Like every
        // ActiveActionMessage, a failed send skips the failure notice and resend in
        // filterSentListener.
        ChatServiceManager.getInstance().sendDirectionalMessage(type, targetId, message, atUserId, pushContent, pushContent, callback);
    }

    /**
     * 发送定向互动动作消息
     * 参数同 sendActiveAction()
     */
    public void sendActiveActionFromJson(String targetId, Conversation.ConversationType type, JSONObject jsonObject, String[] atUserId, ICallback.ISendMessageCallback callback) {
        // Same null handling and key mapping as sendNotStoredActiveActionFromJson, but builds a
        // stored ActiveActionMessage and uses the showName value for both push strings. An absent
        // showName gives empty push strings.
        if (jsonObject == null) return;
        String itemId = jsonObject.optString("itemId");
        String assetId = jsonObject.optString("assetId");
        String showName = jsonObject.optString("showName");
        String actionDesc = jsonObject.optString("actionDesc");
        String icon = jsonObject.optString("thumbPath");
        String url = jsonObject.optString("filePath");
        String actionType = jsonObject.optString("actionType");
        int displayNum = jsonObject.optInt("disposable", 0);
        int dropInPeriod = jsonObject.optInt("count", 0);
        String operateId = jsonObject.optString("operateId");

        ActiveActionMessage message = new ActiveActionMessage(itemId, assetId, showName, actionDesc, icon, url, actionType, displayNum, dropInPeriod, operateId);
        ChatServiceManager.getInstance().sendDirectionalMessage(type, targetId, message, atUserId, jsonObject.optString("showName"), jsonObject.optString("showName"), callback);
    }

    /**
     * 同步其他端的互动动作
     *
     * @param actionId 互动动作的itemId
     */
    public void sendActiveActionSync(String targetId, Conversation.ConversationType type, String actionId, ICallback.ISendMessageCallback callback) {
        ActiveActionSynchronizeMessage content = new ActiveActionSynchronizeMessage();
        // The synchronized action id is stored as the content's asset id, and the message is sent
        // with no push strings.
        content.setAssetId(actionId);
        sendMessage2(Message.obtain(targetId, type, content), null, null, callback);
    }

    /***
     *解锁资产
     *
     * @param targetId
     * @param assetList
     */
    public void sendAssetUnlock(String targetId, Conversation.ConversationType type, int assetType, String locationImgUrl, String title, String content, ArrayList assetList, ICallback.ISendMessageCallback callback) {
        // The content comes from obtain called on a fresh AssetUnlockMessage and is sent with
        // empty push strings.
        sendMessage2(Message.obtain(targetId, type, new AssetUnlockMessage().obtain(assetType, locationImgUrl, title, content, assetList)), "",
                "", callback);

    }

    /**
     * sendCommodityGift
     */
    public void sendCommodityGift(String targetId, String orderId, ICallback.ISendMessageCallback callback) {
        CommodityGiftMessage messageContent = new CommodityGiftMessage();
        messageContent.setOrderId(orderId);
        // The conversation type here is fixed to PRIVATE with targetId. The content carries only
        // the order id, and both push strings are empty.
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, messageContent);
        /**
         * 发送会话消息
         * @param pushContent    Push通道显示的内容
         * @param pushData       Push通道传递的扩展
         */
        sendMessage2(message, "", "", callback);
    }

    /**
     * 会话状态变化, 通知用户状态变化
     */
    public void sendConversationStatus(String targetId, Conversation.ConversationType type, ICallback.ISendMessageCallback callback) {
        // Status content with no fields set, sent with no push strings.
        sendMessage2(Message.obtain(targetId, type, new ConversationStatusMessage()), null, null, callback);
    }

    /**
     * 赠送礼物
     *
     * @param targetUserId       送出方userId
     * @param receiveUserId      接收方userId
     * @param giftContentKey     赠送内容示例
     * @param giftNameKey        礼物名称
     * @param giftUrl            礼物图标
     * @param charmNum           奖励光感
     */
    public void sendGiftPresent(String targetUserId, String receiveUserId, String giftContentKey, String giftNameKey, String giftUrl, String giftAnimUrl, int charmNum, String charmContentKey, ArrayList links, ICallback.ISendMessageCallback callback) {
        GiftPresentMessage messageContent = new GiftPresentMessage();
        // targetUserId is written as the sender id. The message itself goes to receiveUserId in a
        // PRIVATE conversation, so the conversation target is the receiver, not targetUserId.
        messageContent.setSendUserId(targetUserId);
        messageContent.setReceiveUserId(receiveUserId);
        messageContent.setGiftContentKey(giftContentKey);
        messageContent.setGiftNameKey(giftNameKey);
        messageContent.setGiftUrl(giftUrl);
        messageContent.setGiftAnimUrl(giftAnimUrl);
        messageContent.setCharmNum(charmNum);
        messageContent.setCharmContentKey(charmContentKey);
        messageContent.setLinks(links);
        Message message = Message.obtain(receiveUserId, Conversation.ConversationType.PRIVATE, messageContent);
        sendMessage2(message, "", "", callback);
    }


    /**
     * 发送群邀请卡片结果
     *
     * @param agree    同意加群 或 拒绝加群
     */
    public void sendGroupInviteCardResult(String targetId, Conversation.ConversationType type, boolean agree, ICallback.ISendMessageCallback callback) {
        GroupInviteCardResultMessage messageContent = new GroupInviteCardResultMessage();
        // agree is stored as 1 or 0, and expansion is enabled on the message before sending with
        // empty push strings.
        messageContent.setAgree(agree ? 1 : 0);
        Message message = Message.obtain(targetId, type, messageContent);
        message.setCanIncludeExpansion(true);
        sendMessage2(message, "", "", callback);
    }

    /**
     * 卖萌爱心翻译官：发送群聊实时输入状态
     *
     * @param icon      为单张表情的icon路径
     */
    public void sendGroupTypingStatus(String targetId, Conversation.ConversationType type, String icon, ICallback.ISendMessageCallback callback) {
        // The typing-status content carries only the icon and is sent with no push strings.
        sendMessage2(Message.obtain(targetId, type, new GroupTypingStatusMessage(icon)), null, null, callback);
    }


    /***
     * 聚会邀请卡片
     */
    public void sendLetsBonInvitation(String targetId, Conversation.ConversationType type, String ChatLetsBonInvitationID, String chatLetsBonInvitationText, long ChatLetsBonInvitationTime, String ChatLetsBonInvitationImgUrl, ICallback.ISendMessageCallback callback) {
        LetsBonInvitationMessage messageContent = new LetsBonInvitationMessage();
        messageContent.setBonId(ChatLetsBonInvitationID);
        messageContent.setBonTitle(chatLetsBonInvitationText);
        messageContent.setImageUrl(ChatLetsBonInvitationImgUrl);
        messageContent.setStartTime(ChatLetsBonInvitationTime);
        Message message = Message.obtain(targetId, type, messageContent);
        // Push content is the fixed Let's bon prefix followed by the invitation text. Push data is
        // the start time as a decimal string, so 12345 gives "12345".
        String pushContent = "【Let‘s bon !】" + chatLetsBonInvitationText;
        /**
         * 发送会话消息
         * @param pushContent    Push通道显示的内容
         * @param pushData       Push通道传递的扩展
         */
        ChatServiceManager.getInstance().sendMessage(message, pushContent, String.valueOf(ChatLetsBonInvitationTime), callback);
    }

    /**
     * 发送位置请求消息
     *
     * @param replaceId
     * @param iCallback
     */
    public void sendLocationRequest(String targetId, Conversation.ConversationType type, String replaceId, ICallback.ISendMessageCallback iCallback) {
        Message message = Message.obtain(targetId, type, LocationRequestMessage.Companion.obtain(replaceId));
        // Expansion is allowed on the message before the map is set. The request starts with
        // handle_status 0 and accept_time 0 as strings, and the localized invitation text fills
        // both push strings.
        message.setCanIncludeExpansion(true);
        HashMap<String, String> map = new HashMap();
        map.put("handle_status", "0");
        map.put("accept_time", "0");
        message.setExpansion(map);
        sendMessage2(message, Util.getString(R.string.send_open_location_invitation), Util.getString(R.string.send_open_location_invitation), iCallback);
    }

    /**
     * 发送位置请求结果消息
     * 1是接受,发送消息
     * 其他只在本地插入
     *
     * @param replaceId
     * @param iCallback
     */
    public void sendLocationResult(String targetId, Conversation.ConversationType type, String replaceId, ICallback.ISendMessageCallback iCallback) {
        LocationResultMessage content = new LocationResultMessage();
        content.setHandleStatus(replaceId);
        // replaceId is stored as the handle status. Only "1" sends the result, with expansion
        // enabled. Any other value, such as "2" or null, is only inserted locally as an outgoing
        // SENDING message, and iCallback is not called on that path.
        if ("1".equals(content.getHandleStatus())) {
            Message resultMessage = Message.obtain(targetId, type, content);
            resultMessage.setCanIncludeExpansion(true);
            sendMessage2(resultMessage, "", "", iCallback);
        } else {
            ChatServiceManager.getInstance().insertOutgoingMessage(type, targetId, Message.SentStatus.SENDING, content, null);
        }
    }

    //新的位置请求 start

    /**
     * 发送新位置请求消息
     *
     * @param replaceId
     * @param iCallback
     */
    public void sendNewLocationRequest(String targetId, Conversation.ConversationType type, String replaceId, ICallback.ISendMessageCallback iCallback) {
        // Same expansion setup and push text as sendLocationRequest, using the new request content
        // type.
        Message message = Message.obtain(targetId, type, NewLocationRequestMessage.Companion.obtain(replaceId));
        message.setCanIncludeExpansion(true);
        HashMap<String, String> map = new HashMap();
        map.put("handle_status", "0");
        map.put("accept_time", "0");
        message.setExpansion(map);
        sendMessage2(message, Util.getString(R.string.send_open_location_invitation), Util.getString(R.string.send_open_location_invitation), iCallback);
    }

    // 群通知 start

    /**
     * 发送WhatsUp消息，有定向用户时发送定向消息
     */
    public void sendWhatsUp(String targetId, Conversation.ConversationType type, String groupName, String nickName, String headerImage, int left, boolean needReset, String[] groupAtUserId, ICallback.ISendMessageCallback callback) {
        WhatsUpMessage message = new WhatsUpMessage();
        // isNewMessage is 1 when needReset is true and 0 otherwise. Group name, nickname and
        // profile image are set only for GROUP conversations; the count is set for every type.
        message.setIsNewMessage(0);
        if (needReset) {
            message.setIsNewMessage(1);
        }
        if (type == Conversation.ConversationType.GROUP) {
            message.setGroupName(groupName);
            message.setNickName(nickName);
            message.setProfile(headerImage);
        }
        message.setCount(left);
        Message messageData = Message.obtain(targetId, type, message);

        // Expansion sendType 0 is attached to messageData. With at least one at-user, the
        // directional send receives the content and the same map rather than messageData;
        // otherwise messageData goes through sendMessage2. Both paths use whats_up as push content
        // and push data.
        messageData.setCanIncludeExpansion(true);
        HashMap<String, String> map = new HashMap();
        map.put("sendType", "0");
        messageData.setExpansion(map);
        if (groupAtUserId != null && groupAtUserId.length >= 1) {
            ChatServiceManager.getInstance().sendDirectionalMessage(type, targetId, message, map, groupAtUserId, "whats_up", "whats_up", callback);
        } else {
            sendMessage2(messageData, "whats_up", "whats_up", callback);
        }

    }
    // 群通知 end

    /**
     * 发送定向催促装扮消息
     */
    public void sendDirectionalUrgeDecoration(String targetId, Conversation.ConversationType type, String[] atUserIds, String urgeContent, ICallback.ISendMessageCallback callback) {
        // Directional send of the urge content to atUserIds with empty push strings.
        UrgeDecorationMessage message = UrgeDecorationMessage.Companion.obtain(urgeContent);
        ChatServiceManager.getInstance().sendDirectionalMessage(type, targetId, message, atUserIds, "", "", callback);
    }

    /**
     * 卖萌爱心 小贴士
     *
     * @param isTipCount
     * @param targetId
     * @param type
     * @param frontType
     * @param frontUrl
     * @param beginUsers
     * @param action1
     * @param actionUrl
     * @param endUsers
     * @param action2
     * @param endUrl
     * @param remark
     * @param pushData
     * @param pushContent
     * @param callback
     */
    public void sendTipMessage(boolean isTipCount, String targetId, Conversation.ConversationType type, int frontType, String frontUrl, Map beginUsers, String action1, String actionUrl, Map endUsers, String action2, String endUrl, String remark, String pushData, String pushContent, ICallback.ISendMessageCallback callback) {
        // Passes null, 0, null and null as operateTitle, operateType, operateUrl and paramsMap.
        // Because operateTitle is empty, the built tip carries no action info.
        sendTipMessage(isTipCount, targetId, type, frontType, frontUrl, beginUsers, action1, actionUrl, endUsers, action2, endUrl, remark, null, 0, null, null, pushData, pushContent, callback);
    }

    /**
     * 卖萌爱心 小贴士，beginUsers 与 endUsers 为 userId 与昵称的映射
     *
     * @param isTipCount   是否计数小贴士
     * @param remark       小贴士自定义备注
     * @param operateTitle 交互按钮文案
     * @param operateType  交互类型
     * @param operateUrl   交互跳转地址
     * @param paramsMap    动作参数
     */
    public void sendTipMessage(boolean isTipCount, String targetId, Conversation.ConversationType type, int frontType, String frontUrl, Map beginUsers, String action1, String actionUrl, Map endUsers, String action2, String endUrl, String remark, String operateTitle, int operateType, String operateUrl, HashMap paramsMap, String pushData, String pushContent, ICallback.ISendMessageCallback callback) {
        Message messageData;
        // isTipCount picks TipCountedMessage and false picks TipMessage. Both are built from the
        // same arguments and get pushData as their push description.
        if (isTipCount) {
            TipCountedMessage message = buildTipCountedMessage(frontType, frontUrl, beginUsers, action1, actionUrl, endUsers, action2, endUrl, remark, operateTitle, operateType, operateUrl, paramsMap);
            message.setPushDescribe(pushData);
            messageData = Message.obtain(targetId, type, message);
        } else {
            TipMessage message = buildTipMessage(frontType, frontUrl, beginUsers, action1, actionUrl, endUsers, action2, endUrl, remark, operateTitle, operateType, operateUrl, paramsMap);
            message.setPushDescribe(pushData);
            messageData = Message.obtain(targetId, type, message);
        }
        sendMessage2(messageData, pushData, pushContent, callback);
    }

    /**
     * 卖萌爱心 小贴士（定向消息）
     *
     * @param isTipCount
     * @param targetId
     * @param type
     * @param atUserIds  接受方列表
     * @param frontType
     * @param frontUrl
     * @param beginUsers
     * @param action1
     * @param actionUrl
     * @param endUsers
     * @param action2
     * @param endUrl
     * @param remark
     * @param pushData
     * @param pushContent
     * @param callback
     */
    public void sendDirectionalTipMessage(boolean isTipCount, String targetId, Conversation.ConversationType type, String[] atUserIds, int frontType, String frontUrl, Map beginUsers, String action1, String actionUrl, Map endUsers, String action2, String endUrl, String remark, String operateTitle, int operateType, String operateUrl, HashMap paramsMap, String pushData, String pushContent, ICallback.ISendMessageCallback callback) {
        // Same content choice and push description as sendTipMessage, delivered as a directional
        // message to atUserIds.
        if (isTipCount) {
            TipCountedMessage message = buildTipCountedMessage(frontType, frontUrl, beginUsers, action1, actionUrl, endUsers, action2, endUrl, remark, operateTitle, operateType, operateUrl, paramsMap);
            message.setPushDescribe(pushData);
            ChatServiceManager.getInstance().sendDirectionalMessage(type, targetId, message, atUserIds, pushData, pushContent, callback);
        } else {
            TipMessage message = buildTipMessage(frontType, frontUrl, beginUsers, action1, actionUrl, endUsers, action2, endUrl, remark, operateTitle, operateType, operateUrl, paramsMap);
            message.setPushDescribe(pushData);
            ChatServiceManager.getInstance().sendDirectionalMessage(type, targetId, message, atUserIds, pushData, pushContent, callback);
        }
    }

    //文本消息 start

    /**
     * 发送文本消息
     *
     * @param text
     */
    public void sendTextMessage(String targetId, Conversation.ConversationType type, String text, ICallback.ISendMessageCallback callback) {
        // The text itself is used for both push strings.
        sendMessage2(Message.obtain(targetId, type, TextMessage.obtain(text)), text, text, callback);
    }

    public void sendMessageWithUserInfo(Message message, ICallback.ISendMessageCallback callback) {
        // Attaches a UserInfo with the current user's id and nickname and a null portrait,
        // replacing any user info the content had, then sends with empty push strings.
        UserInfo userInfo = new UserInfo(UserInfoServiceManager.INSTANCE.getUserId(), UserInfoServiceManager.INSTANCE.getNickName(), null);
        message.getContent().setUserInfo(userInfo);
        sendMessage2(message, "", "", callback);
    }

    /**
     * 发送带当前用户信息的文本消息
     *
     * @param text
     */
    public void sendTextMessageWithUserInfo(String targetId, Conversation.ConversationType type, String text, ICallback.ISendMessageCallback callback) {
        // Same user info attachment as sendMessageWithUserInfo, but on a new text message, with
        // the text as both push strings.
        Message oldMsg = Message.obtain(targetId, type, TextMessage.obtain(text));

        UserInfo userInfo = new UserInfo(UserInfoServiceManager.INSTANCE.getUserId(), UserInfoServiceManager.INSTANCE.getNickName(), null);
        oldMsg.getContent().setUserInfo(userInfo);

        sendMessage2(oldMsg, text, text, callback);
    }
    //文本消息 end

    /**
     * 发起定向拍一拍消息
     */
    public void sendFingerPokeMessage(String targetId, Conversation.ConversationType type, String[] atUserIds, String atUserId, ICallback.ISendMessageCallback callback) {
        // The count is incremented per target and per poked user, with the key "pokeMessage" +
        // atUserId. The poked user id also serves as the operate id, and the callback is forwarded.
        IMCenter.getInstance().sendDirectionalActiveAction(targetId, type, "pokeMessage", "pokeMessage", Util.getString(R.string.finger_poke_stamp_you), Util.getString(R.string.finger_poke_stamp_you), "", "", InteractiveType.URGE_ACTION.getValue(), 0, ActionCountUtil.Companion.addAndGetActionCount(targetId, "pokeMessage" + atUserId), Util.getString(R.string.finger_poke_stamp_you), Util.getString(R.string.finger_poke_stamp_you), atUserIds, atUserId, callback);
    }

    /**
     * 拍一拍消息
     */
    public void sendPokeMessage(String targetId, Conversation.ConversationType type, String itemId, String assetId, String showName, String actionDesc, String icon, String url, ICallback.ISendMessageCallback callback) {
        // Sends a stored poke action to the whole conversation. It uses pokeMessage as item and
        // asset, a fixed text key for name and description, the URGE_ACTION type and display
        // number 0. dropInPeriod comes from addAndGetActionCount keyed by the target and
        // pokeMessage. There are no push strings and no callback.
        IMCenter.getInstance().sendActiveAction(targetId, type, "pokeMessage", "pokeMessage", "backend_message_push_im_norecognition_backup", "backend_message_push_im_norecognition_backup", "", "", InteractiveType.URGE_ACTION.getValue(), 0, ActionCountUtil.Companion.addAndGetActionCount(targetId, "pokeMessage"), null, null, null);
    }

    public void sendActiveAction(String targetId, Conversation.ConversationType type, String itemId, String assetId, String showName, String actionDesc, String icon, String url, String actionType, int displayNum, int dropInPeriod, String pushContent, String pushData, ICallback.ISendMessageCallback callback) {
        // Stored action sent to the whole conversation; as in sendNotStoredActiveAction, the
        // operate id is the literal operateId.
        ActiveActionMessage message = new ActiveActionMessage(itemId, assetId, showName, actionDesc, icon, url, actionType, displayNum, dropInPeriod, "operateId");
        Message result = Message.obtain(targetId, type, message);
        sendMessage2(result, pushContent, pushData, callback);
    }

    public void sendVipPresent(String targetId, String string1, String string2, ICallback.ISendMessageCallback callback) {
        // string1 is stored as the order id. The message goes to targetId in a PRIVATE
        // conversation with empty push strings.
        VipPresentMessage vipPresentMessage = new VipPresentMessage();
        vipPresentMessage.setOrderId(string1);
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, vipPresentMessage);
        /**
         * 发送会话消息
         * @param pushContent    Push通道显示的内容
         * @param pushData       Push通道传递的扩展
         */
        sendMessage2(message, "", "", callback);
    }

    public void sendStoryMessage(String targetId, Conversation.ConversationType type, String nickName, String userID, String momentID, String iconUrl, boolean isPublic, ICallback.ISendMediaMessageCallback callback) {
        StoryMessage content = new StoryMessage();
        // fromType is "1" for a public story and "2" otherwise. iconUrl is parsed into the media
        // Uri, and Uri.parse throws a NullPointerException on null. The push text is the nickname
        // followed by the localized moment text, passed for both push arguments.
        content.setAuthorName(nickName);
        content.setStoryId(momentID);
        content.setAuthorId(userID);
        content.setMediaUrl(Uri.parse(iconUrl));
        content.setFromType(isPublic ? "1" : "2");
        Message message = Message.obtain(targetId, type, content);
        ChatServiceManager.getInstance().sendMediaMessage(message, nickName + Util.getString(R.string.found_interesting_moment), nickName + Util.getString(R.string.found_interesting_moment), callback);
    }

    public final TipCountedMessage buildTipCountedMessage(int frontType, String frontUrl, Map beginUsers, String action1, String actionUrl, Map endUsers, String action2, String endUrl, String remark, String operateTitle, int operateType, String operateUrl, HashMap paramsMap) {
        // Each user map (id to nickname) becomes a list of TipUser objects in the map's iteration
        // order; for example, {u1: A, u2: B} gives two users with those ids and nicknames. Both
        // maps must be non-null, and an empty map gives an empty list. A nickname value that is
        // not a String throws ClassCastException.
        ArrayList newBeginUsers = new ArrayList();
        Iterator beginIterator2 = beginUsers.keySet().iterator();
        while (beginIterator2.hasNext()) {
            String beginUserId = (String) beginIterator2.next();
            TipCountedMessage.TipUser user = new TipCountedMessage.TipUser();
            user.setId(beginUserId);
            user.setNickname((String) beginUsers.get(beginUserId));
            newBeginUsers.add(user);

        }

        ArrayList newEndUsers = new ArrayList();
        Iterator endKeySets = endUsers.keySet().iterator();
        while (endKeySets.hasNext()) {
            String endUserId = (String) endKeySets.next();
            TipCountedMessage.TipUser user = new TipCountedMessage.TipUser();
            user.setId(endUserId);
            user.setNickname((String) endUsers.get(endUserId));
            newEndUsers.add(user);
        }

        // frontUrl, actionUrl and endUrl become the front, center and rear images. action1 and
        // action2 are the active and passive action texts, and remark is copied as given.
        TipCountedMessage.TipContentInfo content = new TipCountedMessage.TipContentInfo();
        content.setFrontImage(frontUrl);
        content.setActiveUsers(newBeginUsers);
        content.setActiveAction(action1);
        content.setCenterImage(actionUrl);
        content.setPassiveUsers(newEndUsers);
        content.setPassiveAction(action2);
        content.setRearImage(endUrl);
        content.setRemark(remark);

        TipCountedMessage lovePromiseMessage = new TipCountedMessage();
        // frontType is stored as the message type.
        lovePromiseMessage.setMessageType(frontType);
        lovePromiseMessage.setContentInfo(content);

        // Action info is attached only for a non-empty operateTitle. A null or empty title leaves
        // operateType, operateUrl and paramsMap out of the message.
        if (!TextUtils.isEmpty(operateTitle)) {
            TipCountedMessage.TipActionInfo tipActionInfo = new TipCountedMessage.TipActionInfo();
            tipActionInfo.setActionTitle(operateTitle);
            tipActionInfo.setActionType(operateType);
            tipActionInfo.setPath(operateUrl);
            tipActionInfo.setParameters(paramsMap);
            lovePromiseMessage.setActionInfo(tipActionInfo);
        }


        return lovePromiseMessage;
    }

    public final TipMessage buildTipMessage(int frontType, String frontUrl, Map beginUsers, String action1, String actionUrl, Map endUsers, String action2, String endUrl, String remark, String operateTitle, int operateType, String operateUrl, HashMap paramsMap) {
        // Same conversion and rules as buildTipCountedMessage, using TipMessage's own nested user,
        // content and action types with typed lists.
        ArrayList<TipMessage.TipUser> newBeginUsers = new ArrayList<>();
        Iterator beginIterator2 = beginUsers.keySet().iterator();
        while (beginIterator2.hasNext()) {
            String beginUserId = (String) beginIterator2.next();
            TipMessage.TipUser user = new TipMessage.TipUser();
            user.setId(beginUserId);
            user.setNickname((String) beginUsers.get(beginUserId));
            newBeginUsers.add(user);

        }

        ArrayList<TipMessage.TipUser> newEndUsers = new ArrayList<>();
        Iterator endKeySets = endUsers.keySet().iterator();
        while (endKeySets.hasNext()) {
            String endUserId = (String) endKeySets.next();
            TipMessage.TipUser user = new TipMessage.TipUser();
            user.setId(endUserId);
            user.setNickname((String) endUsers.get(endUserId));
            newEndUsers.add(user);
        }

        TipMessage.TipContentInfo content = new TipMessage.TipContentInfo();
        content.setFrontImage(frontUrl);
        content.setActiveUsers(newBeginUsers);
        content.setActiveAction(action1);
        content.setCenterImage(actionUrl);
        content.setPassiveUsers(newEndUsers);
        content.setPassiveAction(action2);
        content.setRearImage(endUrl);
        content.setRemark(remark);

        TipMessage lovePromiseMessage = new TipMessage();
        lovePromiseMessage.setMessageType(frontType);
        lovePromiseMessage.setContentInfo(content);

        if (!TextUtils.isEmpty(operateTitle)) {
            TipMessage.TipActionInfo tipActionInfo = new TipMessage.TipActionInfo();
            tipActionInfo.setActionTitle(operateTitle);
            tipActionInfo.setActionType(operateType);
            tipActionInfo.setPath(operateUrl);
            tipActionInfo.setParameters(paramsMap);
            lovePromiseMessage.setActionInfo(tipActionInfo);
        }
        return lovePromiseMessage;
    }


    public final void uploadPaperImage(PaperMessage paperMessage, String targetId, Conversation.ConversationType type) {
        String filePath = "";
        // Any exception from reading the local path, such as getLocalPath returning null, prints
        // the trace and returns. In that case nothing is inserted, uploaded or reported.
        try {
            filePath = paperMessage.getLocalPath().getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The upload runs through ImageUploaderV3 with the listener below. The listener's
        // callbacks share the message field, so their order matters: URL prepared, then success or
        // failure.
        UploadConfig config = new UploadConfig(filePath, "bon-spitball", false);
        new ImageUploaderV3().doUpload(config, new SingleUploadListener() {
            // Starts as null. onSingleUploadUrlPrepared sets it to the message built from
            // paperMessage, and it is replaced by the stored copy once the local insert succeeds.
            private Message message = null;

            @Override
            public void onSingleUploadSuccess(UploadFile uploadFile, int position, String source, String location) {
                // message is the one inserted in onSingleUploadUrlPrepared. If that callback did
                // not set it, nothing is sent.
                if (message == null) {
                    return;
                }
                // The expansion records photo source 2, send type 4, the current user's id and
                // nickname, and the creation time in milliseconds. The same map as JSON then
                // becomes the content's extra, for example {"photoSource":"2","sendType":"4",...}
                // in HashMap key order. This overwrites the extra that onSingleUploadUrlPrepared
                // read the publish key from.
                message.setCanIncludeExpansion(true);
                HashMap<String, String> map = new HashMap();
                map.put("photoSource", "2");
                map.put("sendType", "4");
                map.put("content_userid", UserInfoServiceManager.INSTANCE.getUserId());
                map.put("content_nickname", UserInfoServiceManager.INSTANCE.getNickName());
                map.put("create_time", String.valueOf(System.currentTimeMillis()));
                paperMessage.getExtra();

                message.setExpansion(map);
                message.getContent().setExtra(JSONObject.wrap(map).toString());
                // Sent with no push strings and handlers that do nothing, so the final send result
                // is not reported from here.
                ChatServiceManager.getInstance().sendMediaMessage(message, null, null, new ICallback.ISendMediaMessageCallback() {
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onSuccess(Message message) {

                    }

                    @Override
                    public void onError(Message message, IMClient.ErrorCode errorCode) {

                    }

                    @Override
                    public void onProgress(Message message, int i) {

                    }

                    @Override
                    public void onCanceled(Message message) {

                    }
                });
            }

            @Override
            public void onSingleUploadFailure(UploadFile uploadFile, int position, String source, Throwable e) {
                // Marks the message FAILED and notifies the event listeners with event type 2. If
                // no message was built yet, the failure produces no event.
                if (message != null) {
                    message.setSentStatus(Message.SentStatus.FAILED);
                    IMCenter.this.notifySendEvent(message, 2);

                }
            }


            @Override
            public void onSingleUploadFinish(UploadFile uploadFile) {

            }

            @Override
            public void onSingleUploadUrlPrepared(UploadFile uploadFile) {
                try {
                    // paperMessage's extra must be JSON, and its publish_key becomes the replace
                    // id. If parsing fails, the JSONException is caught, message stays null, and a
                    // later upload success sends nothing.
                    JSONObject ext = new JSONObject(paperMessage.getExtra());
                    paperMessage.setReplace_id(ext.optString("publish_key"));
                    paperMessage.setRemoteUri(Uri.parse(IMCenter.this.normalizeUrl(uploadFile.imageUploadBean.getUrlForAccess())));

                    message = Message.obtain(targetId, type, paperMessage);
                    // Inserted locally as an outgoing SENDING message at the current time. On
                    // success the field is swapped for the inserted message; an insert error is
                    // only logged, and the message built above is kept.
                    ChatServiceManager.getInstance().insertOutgoingMessage(type, targetId, Message.SentStatus.SENDING, paperMessage, System.currentTimeMillis(), new IMClient.ResultCallback<Message>() {
                        @Override
                        public void onSuccess(Message insertedMessage) {
                            message = insertedMessage;
                        }

                        @Override
                        public void onError(IMClient.ErrorCode errorCode) {
                            LogUtils.d("Quinn", "onError:  [e] onError() called with: e = [" + errorCode + "]");
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, null);
    }

    /**
     * 插入一条本地提示消息（不发出）：按已发送存库并通知会话页，再写入该消息的扩展信息
     */
    public void insertTipsMessage(Message message) {
        // Stored under the current user id with the current time and a null status argument. The
        // expansion copy in the callback needs the original message to carry an expansion: the
        // flag, word-hit report and expansion are copied onto the inserted message, and the
        // expansion is then written through MessageProcessorUtils using a new HashMap built from
        // it. A null inserted message or a message without expansion stops after the insert.
        ChatServiceManager.getInstance().insertOutgoingMessage(message.getConversationType(), message.getTargetId(),
                UserInfoServiceManager.INSTANCE.getUserId(), null, message.getContent(), System.currentTimeMillis(),
                new IMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message insertedMessage) {
                        if (insertedMessage == null || message.getExpansion() == null) return;
                        insertedMessage.setCanIncludeExpansion(message.isCanIncludeExpansion());
                        insertedMessage.setBlackWhiteWordHitReport(message.getBlackWhiteWordHitReport());
                        insertedMessage.setExpansion(message.getExpansion());
                        MessageProcessorUtils.INSTANCE.updateMessageExpansion(insertedMessage, new HashMap<>(message.getExpansion()), new IMClient.OperationCallback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(IMClient.ErrorCode errorCode) {
                            }
                        });
                    }

                    @Override
                    public void onError(IMClient.ErrorCode errorCode) {
                    }
                });
    }

    public final void dispatchPaperMessage(Conversation.ConversationType type, String targetId, PaperMessage content, boolean orgImage) {
        // Posts the upload to the logic thread via ThreadUtils.post2Logic; orgImage is not passed
        // on to uploadPaperImage.
        ThreadUtils.post2Logic(() -> IMCenter.this.uploadPaperImage(content, targetId, type));
    }

    public final void notifySendEvent(Message message, int eventType) {
        // Each registered MessageEventListener gets its own SendEvent with the given event type
        // and the error code UNKNOWN, whatever error caused the event; uploadPaperImage uses type
        // 2 for a failed upload. An empty listener list does nothing.
        List<MessageEventListener> listeners = ChatServiceManager.getInstance().getMessageEventListeners();
        for (MessageEventListener listener : listeners) {
            listener.onSendMessage(new SendEvent(eventType, message, IMClient.ErrorCode.UNKNOWN));
        }
    }
}
