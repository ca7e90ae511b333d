/*
 * Turns incoming IM messages and recalls into user alerts. init registers listeners with
 * ChatServiceManager: shouldNotify screens each received message, then high-priority messages go
 * straight to preToNotify2 while the rest first need a NOTIFY status from a per-conversation cache
 * that conversation-status updates refill. preToNotify2 posts a notification, handed after 300 ms
 * on the main thread to a push-service ticket, or it vibrates and plays a sound when the app is
 * resumed and set up for sound. Activity lifecycle callbacks track the resumed activity and a
 * static foreground flag that the filters read. init must run first, since it sets the handler,
 * application, cache and level map.
 */
package com.rallenia.obteto.local.chat.message.notification;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;

import com.md.imlib.IMClient;
import com.md.imlib.MessageTag;
import com.md.imlib.model.Conversation;
import com.md.imlib.model.ConversationStatus;
import com.md.imlib.model.MentionedInfo;
import com.md.imlib.model.Message;
import com.md.imlib.model.MessageConfig;
import com.md.imlib.model.MessageContent;
import com.md.message.CommandMessage;
import com.md.message.RecallNotificationMessage;
import com.rallenia.obteto.common.YacBaseApplication;
import com.rallenia.obteto.common.chat.ChatServiceManager;
import com.rallenia.obteto.common.utils.LogUtils;
import com.rallenia.obteto.common.utils.MMKVHelper;
import com.rallenia.obteto.common.utils.VibratorCompat;
import com.rallenia.obteto.local.MainApp;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.bean.InteractiveNotificationMessage;
import com.rallenia.obteto.local.chat.config.RongConfigCenter;
import com.rallenia.obteto.local.chat.entity.ConversationKey;
import com.rallenia.obteto.local.chat.entity.EchoMessage;
import com.rallenia.obteto.local.chat.entity.ParrotHVoiceMessage;
import com.rallenia.obteto.local.chat.entity.PokeMessage;
import com.rallenia.obteto.local.chat.entity.QuestionMatchResultTipLinkMessage;
import com.rallenia.obteto.local.chat.entity.SoulmateDNAUpdateMessage;
import com.rallenia.obteto.local.chat.entity.SoulmateMatchMessage;
import com.rallenia.obteto.local.chat.entity.TipCountedMessage;
import com.rallenia.obteto.local.chat.entity.TipMessage;
import com.rallenia.obteto.local.chat.entity.VoiceCallMessage;
import com.rallenia.obteto.local.chat.imhelpernew.convert.MessageConverter;
import com.rallenia.obteto.local.chat.message.cache.RongCache;
import com.rallenia.obteto.local.chat.storage.UserCache;
import com.rallenia.obteto.local.chat.ui.SafeHelperActivity;
import com.rallenia.obteto.local.chat.ui.SpaceChatActivity;
import com.rallenia.obteto.local.chat.utils.StringUtils;
import com.rallenia.obteto.local.chat.viewModel.SoulmateUtils;
import com.rallenia.obteto.local.model.ImUserInfosModel;
import com.rallenia.obteto.local.unity.bean.PassiveActionMessage;
import com.rallenia.obteto.local.utils.IMUtils;
import com.rallenia.obteto.push.notification.NotificationConfig;
import com.rallenia.obteto.push.notification.NotificationUtil;

import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import utils.ObserveAppLifecycleUtils;
import utils.UserInfoServiceManager;

import zap.ZapTicket;

public class RongNotificationManager {
    private final String tag = getClass().getSimpleName();
    /**
     * Created only in init, so a non-null handler also marks the manager as already set up.
     */
    private Handler handler;
    /**
     * Time in ms of the last foreground sound, used to space sounds at least 3000 ms apart.
     */
    private long lastSoundTime;
    private String quietHoursRange; // quiet hours start time, "HH:mm:ss"
    /**
     * Starts at 10000 and is overwritten by any level stored in messageLevels for a posted
     * message.
     */
    private int notifyLevel;
    private Application application;
    private static boolean inForeground = false; // 界面是否处于前台
    private Activity currentActivity;
    private final boolean disabled = false;
    /**
     * Length of the quiet window in minutes, added to the start time from quietHoursRange.
     */
    private int quietHoursOffset;
    /**
     * Raw map from message id to an int notify level, read in postNotification.
     */
    private HashMap messageLevels;
    private MediaPlayer mediaPlayer;
    private final int minInterval = 1000;
    /**
     * Per-conversation notify status keyed by conversation type name joined with target id.
     */
    private RongCache notifyStatusCache;

    private static class SingletonHolder {
        /**
         * Created once, the first time getInstance touches the holder class.
         */
        private final static RongNotificationManager instance = new RongNotificationManager();
    }

    private RongNotificationManager() {
        this.notifyLevel = 10000;
        this.lastSoundTime = 0;
    }

    public static RongNotificationManager getInstance() {
        return SingletonHolder.instance;
    }

    public void init(final Application app) {
        // Repeat calls return at once, so listeners and lifecycle callbacks are registered only
        // once.
        if (handler != null) {
            return;
        }
        application = app;
        ObserveAppLifecycleUtils.getInstance().registerLifecycleCallbacks(MainApp.Companion.getInstance());
        messageLevels = new HashMap();
        handler = new Handler(Looper.getMainLooper());
        // Status pushes are written straight into notifyStatusCache so later lookups skip the
        // do-not-disturb query.
        ChatServiceManager.getInstance().addConversationStatusListener(conversationStatuses -> updateStatuses(conversationStatuses));
        notifyStatusCache = new RongCache(128);
        ChatServiceManager.getInstance().addOnReceiveMessageListener(new IMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                LogUtils.d(tag, message.getContent() + "----onReceived-----------------------");
                // The listener returns false on both paths; it only triggers alerts and never
                // changes the message.
                boolean isNotify = shouldNotify(message, left, hasPackage, offline);
                if (isNotify) {
                    // High-priority messages (mentions, or whatever the interceptor chooses)
                    // ignore a conversation's do-not-disturb setting.
                    boolean isHighPriority = isHighPriority(message);
                    if (isHighPriority) {
                        preToNotify2(message);
                    } else {
                        // The lookup calls back on the same thread before returning, so
                        // preToNotify2 runs inside this listener; onError does nothing, so a
                        // failed lookup drops the alert.
                        getConversationNotifyStatus(message.getConversationType(), message.getTargetId(), new IMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                            @Override
                            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                                if (conversationNotificationStatus.equals(Conversation.ConversationNotificationStatus.NOTIFY)) {
                                    preToNotify2(message);
                                }
                            }

                            @Override
                            public void onError(IMClient.ErrorCode errorCode) {
                            }
                        });
                    }
                    return false;
                } else {
                    return false;
                }
            }
        });

        // Recalls go through onRecallMessage, which reuses the status lookup and preToNotify2.
        ChatServiceManager.getInstance().addOnRecallMessageListener((message, recallNotificationMessage) -> onRecallMessage(message, recallNotificationMessage));
        registerLifecycleCallbacks();
    }

    /**
     * Picks the alert form: while the app is resumed the configured foreground action decides;
     * otherwise a system notification is posted.
     */
    private void preToNotify2(Message message) {
        LogUtils.d(tag, message.getContent() + "----preToNotify-----------------------");
        if (ObserveAppLifecycleUtils.getInstance().isResumed()) {
            LogUtils.d("Alder", "RongNotificationManager ==> isAppInBackground preToNotify() called with: message = [" + message + "]");


            NotificationConfig.ForegroundOtherPageAction action = NotificationUtil.getNotificationConfig().getForegroundOtherPageAction();
            if (action.equals(NotificationConfig.ForegroundOtherPageAction.Notification)) {
                postNotification(message);
            } else if (action.equals(NotificationConfig.ForegroundOtherPageAction.Sound)) {
                // Sounds are throttled to one per 3000 ms; lastSoundTime is set only after the
                // ringer and feature checks pass, so a muted message does not use up the window.
                if (System.currentTimeMillis() - lastSoundTime > 3000) {
                    AudioManager am = (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
                    if (am == null || am.getRingerMode() == AudioManager.RINGER_MODE_SILENT || !RongConfigCenter.getFeatureConfig().enableForegroundSound) {
                        return;
                    }
                    lastSoundTime = System.currentTimeMillis();
                    // Only messages from someone other than the signed-in IM account make a sound;
                    // with no account info nothing plays.
                    if (UserCache.Companion.getInstance().getIMAccountInfo() != null && !message.getSenderUserId().equals(UserCache.Companion.getInstance().getIMAccountInfo().getUserid())) {
                        // The stored vibrate switch defaults to 1, so vibration is on unless the
                        // user stored another value.
                        if ((int) MMKVHelper.INSTANCE.getValue("key_im_vibrate_status", 1, "user_info_domain") == 1)
                            vibrate();
                        // In vibrate ringer mode the phone only buzzes; in normal mode it also
                        // plays a sound.
                        if (am.getRingerMode() != AudioManager.RINGER_MODE_VIBRATE) {
                            MessageContent str = message.getContent();
                            // A command message whose payload type is "newapply" gets the
                            // friend-achievement sound, all others the default one.
                            if (str instanceof CommandMessage) {
                                CommandMessage s = (CommandMessage) str;
                                String data = s.getData();
                                boolean isFriendAchievement = MessageUpdateType.isNewApply(data);
                                playNotificationSound(isFriendAchievement);
                            } else {
                                playNotificationSound(false);
                            }

                        }

                    }
                }
            }
        } else {
            // With overlay permission granted a voice call is shown some other way, so no
            // notification is posted for it.
            if (message.getContent() instanceof VoiceCallMessage) {
                LogUtils.d("Alder", "RongNotificationManager ==> isAppInBackground preToNotify() called with: message = [" + message + "]");
                if (Settings.canDrawOverlays(YacBaseApplication.context)) {
                    return;
                }
            }
            // Poke messages are recognised by object name and posted through the same path as
            // other messages.
            if ("ZL:poke".equals(message.getObjectName())) {
                postPokeNotification(message);
            } else {
                postNotification(message);
            }
            LogUtils.d("Alder", "RongNotificationManager ==> isAppInForeground preToNotify() called with: message = [" + message + "]");
        }
    }

    private void postPokeNotification(Message message) {
        postNotification(message);
    }

    private void postNotification(final Message message) {
        // A level stored for this message id replaces notifyLevel before posting; without one the
        // previous value stays.
        if (messageLevels.get(message.getMessageId()) != null) {
            notifyLevel = (int) messageLevels.get(message.getMessageId());
        }
        ConversationKey.obtain(message.getTargetId(), message.getConversationType());
        if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
            // Both branches defer the push by 300 ms on the main-looper handler and end in
            // pushToService.
            handler.postDelayed(() -> pushPrivateMessage(message), 300);
        } else {
            handler.postDelayed(() -> pushGroupMessage(message), 300);
        }
    }

    private void pushPrivateMessage(final Message message) {
        pushToService(null, message);
    }

    private void pushGroupMessage(Message message) {
        pushToService(null, message);
    }

    /**
     * Wraps the message in a JSON object under "message" and ships it as an "RPush" action on a
     * "PUSH_SERVICE" ticket; a JSON error is only printed.
     */
    public void pushToService(ImUserInfosModel userInfo, Message message) {
        try {
            JSONObject json = new JSONObject();
            json.put("message", message);
            ZapTicket zapTicket = new ZapTicket("PUSH_SERVICE");
            zapTicket.withAction("RPush").withServiceParams(json).ship();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void registerLifecycleCallbacks() {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStopped(Activity activity) {
                // Android resumes the next activity before stopping the previous one, so by the
                // time the old one stops, currentActivity already points at the new one and this
                // check keeps the foreground flag set while moving between screens.
                if (getCurrentActivity() == activity) {
                    setInForeground(false);
                    setCurrentActivity(null);
                }

            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The flag turns true only when no activity was tracked, that is, when the app
                // comes back from the background.
                if (getCurrentActivity() == null) {
                    setInForeground(true);
                }
                setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }


            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Decides whether a received message should raise a notification.
     */
    private boolean shouldNotify(Message message, int left, boolean hasPackage, boolean offline) {

        MessageConfig messageConfig = message.getMessageConfig();
        // With notifications disabled on the message, it still notifies only when it mentions the
        // current user or mentions everyone.
        if (messageConfig != null) {
            if (messageConfig.isDisableNotification()) {
                if (message.getContent() == null || message.getContent().getMentionedInfo() == null) {
                    return false;
                } else {
                    MentionedInfo info = message.getContent().getMentionedInfo();
                    if (!info.getMentionedUserIdList().contains(UserInfoServiceManager.INSTANCE.getUserId())) {
                        if (info.getType() != MentionedInfo.MentionedType.ALL) {
                            return false;
                        }
                    }
                }
            }
        }
        // Offline and temporary-group messages skip every check below and end at the final false.
        if (!offline && !message.isTempGroup()) {
            // The user's own messages never alert.
            if (message.getSenderUserId().equals(UserInfoServiceManager.INSTANCE.getUserId())) {
                return false;
            }
            // A message from this fixed sender id is dropped when the message itself is flagged
            // offline.
            if (message.getSenderUserId().equals("8krolRjjgqOHW5c") && message.isOffline()) {
                return false;
            }
            if (message.getContent() != null) {
                // Content whose MessageTag flag lacks either low bit (flag 1 or 2, but not 3 or 7)
                // is decided inside this block by its content type and never reaches the later
                // checks.
                MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
                if (tag != null && (tag.flag() & 3) != 3) {
                    MessageContent content = message.getContent();
                    if (content instanceof CommandMessage) {
                        CommandMessage commandMessage = (CommandMessage) content;
                        String name = commandMessage.getData();
                        // Command messages alert only for a "newapply" payload.
                        return MessageUpdateType.isNewApply(name);
                    }
                    if (message.getContent() instanceof PokeMessage) {
                        PokeMessage msg = (PokeMessage) message.getContent();
                        try {
                            // A null describe throws inside the try and gives false.
                            return msg.getDescribe().contains("Push");
                        } catch (Exception ignore) {
                            return false;
                        }
                    } else if (message.getContent() instanceof TipMessage) {
                        String pushDescribe = ((TipMessage) message.getContent()).getPushDescribe();
                        return !TextUtils.isEmpty(pushDescribe);
                    } else if (message.getContent() instanceof TipCountedMessage) {
                        String pushDescribe = ((TipCountedMessage) message.getContent()).getPushDescribe();
                        return !TextUtils.isEmpty(pushDescribe);
                    } else if (message.getContent() instanceof PassiveActionMessage) {
                        return false;
                    } else if (message.getContent() instanceof InteractiveNotificationMessage) {
                        InteractiveNotificationMessage msg = (InteractiveNotificationMessage) message.getContent();
                        // Interactive notices alert only for a top item of type 1 with push mark
                        // 0.
                        return msg.getMessageCenterTopNewBean().getType() == 1 && message.getPushMark() == 0;
                    } else if (message.getContent() instanceof SoulmateDNAUpdateMessage) {
                        // Soulmate notices alert only while the app is not in the foreground.
                        return !inForeground && SoulmateUtils.INSTANCE.isCanShowNDAUpdate();

                    } else if (message.getContent() instanceof SoulmateMatchMessage) {
                        return !inForeground && ((SoulmateMatchMessage) message.getContent()).isMatchSuccess();
                    } else if (message.getContent() instanceof QuestionMatchResultTipLinkMessage) {
                        return true;
                    } else {
                        // Any other content of this kind alerts only in group conversations that
                        // IMUtils does not count as normal groups.
                        return !IMUtils.INSTANCE.isNormalGroup(message) && message.getConversationType() == Conversation.ConversationType.GROUP;
                    }
                }
            }

            // Parrot voice messages alert only when their push config carries push content.
            if (message.getContent() instanceof ParrotHVoiceMessage) {
                String pushContent = message.getMessagePushConfig().getPushContent();
                return !TextUtils.isEmpty(pushContent);
            } else if (message.getContent() instanceof EchoMessage) {
                return message.getPushMark() == 0;

            }

            // A configured interceptor can veto any remaining message.
            if (NotificationUtil.getNotificationConfig().getInterceptor() != null) {
                NotificationConfig.Interceptor interceptor = NotificationUtil.getNotificationConfig().getInterceptor();
                boolean matched = interceptor.isNotificationIntercepted(message);
                if (matched) {
                    return false;
                }
            }

            // No alert in chatrooms or while the user is on one of the chat pages.
            if (message.getConversationType().equals(Conversation.ConversationType.CHATROOM) || isInChatPage()) {
                return false;
            }

            // High priority always passes; other messages pass unless the clock is inside the
            // quiet window.
            boolean isHighPriority = isHighPriority(message);
            boolean isInterrupt = !isHighPriority && isInQuietHours();

            return isHighPriority || !isInterrupt;
        }
        return false;
    }

    /**
     * Clears every notification this app has posted, not only those from this class.
     */
    public void cancelAllNotifications() {
        NotificationManager notificationManager = (NotificationManager) YacBaseApplication.context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    /**
     * Builds a resource URI for the chosen raw sound; an interceptor's channel sound replaces it
     * when an interceptor is set.
     */
    private void playNotificationSound(boolean isFriendAchievement) {
        Uri uri = Uri.parse("android.resource://" + application.getPackageName() +
                "/" + (isFriendAchievement ? R.raw.friend_achievement_sound : R.raw.sound));

        if (NotificationUtil.getNotificationConfig().getInterceptor() != null) {
            NotificationChannel channel = NotificationUtil.getNotificationConfig().getInterceptor().onRegisterChannel(NotificationUtil.getInstance().getDefaultChannel(application));
            uri = channel.getSound();
        }

        try {
            // Any player still running is stopped and released first, so quick alerts do not stack
            // players.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            // On completion the player is released and the field cleared, so each alert builds a
            // new one.
            mediaPlayer.setOnCompletionListener(mediaPlayer -> releasePlayer(mediaPlayer));
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(application, uri);
            // Preparation is asynchronous; the prepared listener starts whatever player the field
            // holds at that moment.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    getMediaPlayer().start();
                }
            });

        } catch (Exception e) {
            // After a failure the field is dropped so the next call starts from a new player.
            if (mediaPlayer != null)
                mediaPlayer = null;
        }
    }

    /**
     * Errors while stopping an already finished player are ignored; the field is cleared in any
     * case.
     */
    private void releasePlayer(MediaPlayer mp) {
        if (mp != null) {
            try {
                mp.stop();
                mp.reset();
                mp.release();
            } catch (Exception ignored) {
            }
        }
        if (mediaPlayer != null) {
            mediaPlayer = null;
        }
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) application.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // In the usual Android pattern form: 0 ms wait, 60 ms buzz, 100 ms pause, 60 ms buzz;
            // -1 means no repeat.
            VibratorCompat.INSTANCE.vibrate(vibrator, new long[]{0, 60, 100, 60}, -1);
        }
    }

    private MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Resolves whether a conversation should alert, calling back on the calling thread before
     * returning.
     */
    private void getConversationNotifyStatus(Conversation.ConversationType conversationType, final String targetId, final IMClient.ResultCallback callback) {
        // This fixed target id always resolves to NOTIFY, before the cache is consulted.
        if (TextUtils.equals(targetId, "8krolRjjgqOHW5c")) {
            callback.onSuccess(Conversation.ConversationNotificationStatus.NOTIFY);
            return;
        }
        // The key joins the conversation type name and target id, the same form updateStatuses
        // writes.
        String cacheKey = StringUtils.joinWithSeparator(conversationType.getName(), targetId);
        // A cached value is used only when a callback exists; otherwise the status is computed
        // again and stored.
        if (notifyStatusCache.get(cacheKey) != null && callback != null) {
            callback.onSuccess(notifyStatusCache.get(cacheKey));
        } else {
            Conversation.ConversationNotificationStatus status;
            // On a cache miss the do-not-disturb flag decides between DO_NOT_DISTURB and NOTIFY,
            // and the result is cached for later calls.
            if (MessageConverter.INSTANCE.isNotDisturbByTargetId(targetId, conversationType)) {
                status = Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
            } else {
                status = Conversation.ConversationNotificationStatus.NOTIFY;
            }
            notifyStatusCache.put(cacheKey, status);
            if (callback != null) {
                callback.onSuccess(status);
            }
        }
    }

    /**
     * An interceptor, when set, fully decides priority; otherwise only mentions count.
     */
    private boolean isHighPriority(Message message) {
        NotificationConfig.Interceptor interceptor = NotificationUtil.getNotificationConfig().getInterceptor();
        if (interceptor != null) {
            return interceptor.isHighPriorityMessage(message);
        }
        if (message == null || message.getContent() == null || message.getContent().getMentionedInfo() == null) {
            return false;
        } else {
            MentionedInfo info = message.getContent().getMentionedInfo();
            // High priority means an @all mention, or a partial mention whose list includes the
            // current user.
            return info.getType().equals(MentionedInfo.MentionedType.ALL) || (info.getType().equals(MentionedInfo.MentionedType.PART) && info.getMentionedUserIdList() != null && info.getMentionedUserIdList().contains(UserInfoServiceManager.INSTANCE.getUserId()));
        }
    }

    public void queryQuietHours(IMClient.GetNotificationQuietHoursCallback callback) {
    }

    /**
     * Compares exact classes, so a subclass of either chat activity does not count as a chat page.
     */
    private boolean isInChatPage() {

        return this.currentActivity != null && (currentActivity.getClass().equals(SpaceChatActivity.class) || currentActivity.getClass().equals(SafeHelperActivity.class));
    }

    /**
     * Reads quietHoursRange as "HH:mm:ss" and checks whether now lies within quietHoursOffset
     * minutes after that time today.
     */
    private boolean isInQuietHours() {
        int hour = -1;
        int minute = -1;
        int second = -1;

        if (!TextUtils.isEmpty(quietHoursRange) && quietHoursRange.contains(":")) {
            String[] arr = quietHoursRange.split(":");
            try {
                // Fewer than three parts gives false; a part that fails to parse leaves -1 and
                // also gives false.
                if (arr.length < 3)
                    return false;
                hour = Integer.parseInt(arr[0]);
                minute = Integer.parseInt(arr[1]);
                second = Integer.parseInt(arr[2]);
            } catch (NumberFormatException ignored) {
            }
        }

        if (hour != -1 && minute != -1 && second != -1) {
            Calendar now;

// 免打扰的开始时间
            Calendar start = Calendar.getInstance();
            start.set(Calendar.HOUR_OF_DAY, hour);
            start.set(Calendar.MINUTE, minute);
            start.set(Calendar.SECOND, second);

// 免打扰的结束时间
            Calendar end = Calendar.getInstance();
            // End time is start plus the offset in minutes, e.g. 22:00:00 plus 480 gives 06:00:00
            // the next day.
            end.setTimeInMillis(1000L * 60 * quietHoursOffset + start.getTimeInMillis());

            now = Calendar.getInstance();

            // Same day of month: a plain range test, e.g. start 13:00, offset 60, now 13:30 gives
            // true.
            if (now.get(Calendar.DAY_OF_MONTH) == end.get(Calendar.DAY_OF_MONTH)) {
                return now.after(start) && now.before(end);
            } else {
                // Window passes midnight: with start 22:00 and offset 480, at 03:00 the end moves
                // back a day to 06:00 today and 03:00 is before it, so true; at 10:00 it gives
                // false; at 23:00 now is past the start, so true.
                if (now.before(start)) { // 跨了一个自然日
                    end.add(Calendar.DATE, -1);
                    return now.before(end);
                } else {
                    return true;
                }
            }
        } else {
            return false;
        }
    }

    /**
     * Stores each pushed notify level under the same key the status lookup reads; a null array is
     * ignored.
     */
    private void updateStatuses(ConversationStatus[] conversationStatuses) {
        if (conversationStatuses != null) {
            for (ConversationStatus status : conversationStatuses) {
                String key = StringUtils.joinWithSeparator(status.getConversationType().getName(), status.getTargetId());
                notifyStatusCache.put(key, status.getNotifyLevel());
            }
        }
    }

    private void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    private static void setInForeground(boolean inForeground) {
        RongNotificationManager.inForeground = inForeground;
    }

    private Activity getCurrentActivity() {
        return currentActivity;
    }

    private boolean shouldSkipRecall(Message message) {
        if (!message.getConversationType().equals(Conversation.ConversationType.CHATROOM) && !isInChatPage()) {
            MessageConfig config = message.getMessageConfig();
            // A recall whose message had notifications disabled is skipped.
            if (config != null && config.isDisableNotification()) {
                return true;
            }
            queryQuietHours(null);
        }
        return true;
    }

    private boolean onRecallMessage(final Message message, RecallNotificationMessage recallNotificationMessage) {
        if (shouldSkipRecall(message)) return false;
        // For a recall the alert goes out only when the conversation resolves to NOTIFY, with no
        // high-priority bypass.
        this.getConversationNotifyStatus(message.getConversationType(), message.getTargetId(), new IMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                if (!conversationNotificationStatus.equals(Conversation.ConversationNotificationStatus.NOTIFY)) {
                    return;
                }
                preToNotify2(message);
            }

            @Override
            public void onError(IMClient.ErrorCode errorCode) {
            }
        });
        return false;
    }
}
