/*
 * Static methods that the Unity player side calls to reach Android code. Each one turns the string
 * arguments it receives, usually JSON read with Gson or org.json, into an EventBus post, a message
 * sent back to Unity through sendMsgToUnity, a LocalTrack analytics event, or a returned value
 * such as a device level or stored config. The state they share lives in other singletons.
 * IdeaDetailStateManager's limit-reached and comment-host flags decide which analytics page is
 * recorded and whether Unity is told to open a moment detail. UnityPlayViewManager.CURRENT_SCENE,
 * written by OnSceneLoadComplete, decides how refresh requests are routed.
 */
package com.ralvifen.local.unity;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.ralvifen.common.utils.LogUtils;
import com.ralvifen.common.utils.MMKVHelper;
import com.ralvifen.local.MainApp;
import com.ralvifen.local.cache.UnityFriendDataCacheKt;
import com.ralvifen.local.service.dress.UnityMomentEditService;
import com.ralvifen.local.unity.bean.JumpMomentDetailBean;
import com.ralvifen.local.unity.bean.MomentDetailClicked;
import com.ralvifen.local.unity.bean.ReceiveNoticePoke;
import com.ralvifen.local.unity.event.LoadingRealHideEvent;
import com.ralvifen.local.unity.state.setting.UnityStateSettingActivity;
import com.ralvifen.local.utils.DeviceInfoManage;
import com.ralvifen.local.utils.IdeaDetailStateManager;
import com.ralvifen.statistic.StatisticUtils;
import com.ralvifen.track.LocalTrack;
import com.ralvifen.unity.UnityPlayViewManager;
import com.ralvifen.unity.bean.AddAnimFinishEvent;
import com.ralvifen.unity.bean.CaptureUserImageBean;
import com.ralvifen.unity.bean.CurrentWeatherTypeEvent;
import com.ralvifen.unity.bean.DownResourceParams;
import com.ralvifen.unity.bean.LeaveMomentDetailEvent;
import com.ralvifen.unity.bean.LoadingDismissEvent;
import com.ralvifen.unity.bean.PhotoStudioImageBean;
import com.ralvifen.unity.bean.PopupActiveClickedEvent;
import com.ralvifen.unity.bean.SceneLoadCompleteBean;
import com.ralvifen.unity.bean.SnapShootBean;
import com.ralvifen.unity.bean.ToPlogInfoBean;
import com.ralvifen.unity.bean.UnityNotifyBean;
import com.ralvifen.utils.GsonUtils;
import com.ralvifen.utils.Preferences;
import com.elvaren.improxy.compat.imlib.IRongCallback;
import com.elvaren.improxy.compat.imlib.RongIMClient;
import com.rallenia.obteto.R;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import service.friend.bean.NetFriendAssetsBean;

import unnamed.ChatService;
import unnamed.ServiceLocator;
import unnamed.GraphicsLevelUtils;
import unnamed.ActivityLifecycleHook;
import com.unity3d.player.UnityPlayer;
import unnamed.Analytics;
import unnamed.GelSpaceHelper;
import unnamed.AnalyticsTracker;
import unnamed.ResourceUtil;
import unnamed.UnityObjectClickEvent;
import unnamed.UnitySpriteLocationEvent;
import unnamed.BackgroundTask;
import unnamed.TaskExecutor;
import unnamed.IdeaDetailEvent;
import unnamed.ExposureTracker;
import unnamed.MaskPathUtils;

import utils.AppStateObservable;
import utils.LRUCacheMap;
import utils.SystemDeviceInfoUtils;
import utils.UserInfoServiceManager;

/**
 * Keep stops code shrinking from removing or renaming the class and its members, so their names
 * stay exactly as written.
 */
@Keep
public class UnityInvoker {
    /**
     * Each thread gets its own JSONObject, built lazily on that thread's first get() from a fresh
     * PageParams converted to JSON.
     */
    public static final ThreadLocal<JSONObject> localTrace = new ThreadLocal<JSONObject>() {
        @Override
        public JSONObject initialValue() {
            return new LocalTrack.PageParams().toJson();
        }
    };

    /**
     * Only the two moment scenes act here; any other scene name is just logged. For a moment
     * scene, the friend data cache is told that loading is hidden and the event is tracked, both
     * before the player null check, so they still run when no player exists. Only the
     * LoadingDismissEvent depends on a live player.
     */
    public static void dismissUnityLoading(String sceneName) {
        LogUtils.i("zyangUnity", "dismissUnityLoading " + sceneName);

        if ("userMoment".equals(sceneName) || "userMomentDetail".equals(sceneName)) {
            final UnityPlayer player = UnityPlayViewManager.getInstance().getUnityPlayer();
            UnityFriendDataCacheKt.getFriendDataCache().onDismissLoading(new LoadingRealHideEvent());

            AnalyticsTracker.INSTANCE.track("dissmissloading");

            if (player != null) {
                // The first lambda always answers TRUE. The second runs as hideLoading's
                // completion callback and posts the scene name to subscribers. It returns null
                // only because its callback type needs a return value.
                player.hideLoading(() -> Boolean.TRUE, () -> {
                    EventBus.getDefault().post(new LoadingDismissEvent(sceneName));
                    return null;
                });
            }
        }
    }

    // unity跳转到个人内容详情
    public static void OnJumpMomentDetail(String data) {
        // Null or empty data is ignored. Gson parsing sits outside the try, so malformed JSON
        // propagates to the caller, while failures in storing the listener or posting are
        // swallowed.
        if (!TextUtils.isEmpty(data)) {
            NetFriendAssetsBean.UserInfoBean userInfo = GsonUtils.INSTANCE.getGson().fromJson(data, NetFriendAssetsBean.UserInfoBean.class);
            IdeaDetailEvent event = new IdeaDetailEvent(userInfo);
            try {
                // The same event object is kept as the state manager's listener before it is
                // posted, so both paths refer to one instance.
                IdeaDetailStateManager.getInstance().listener = event;
                EventBus.getDefault().post(event);
            } catch (Exception e) {
            }
        }
    }

    /**
     * unity上报其点击弹框
     *
     * @param params 包含 userId、docId 的 JSON
     */
    public static void OnPopupActiveClicked(String params) {
        // optString with an empty default means a missing userId or docId becomes an empty string
        // rather than an error. Malformed JSON only prints a stack trace and posts nothing.
        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject object = new JSONObject(params);
                PopupActiveClickedEvent event = new PopupActiveClickedEvent();
                event.setUserId(object.optString("userId", ""));
                event.setDocId(object.optString("docId", ""));
                EventBus.getDefault().post(event);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * unity上报弹窗点击
     *
     * @param args 场景名与用户信息 JSON
     */
    public static void OnPopupTextClicked(String... args) {
        // Expects at least two arguments: the source in the first, the user-info JSON in the
        // second.
        String source = args[0];
        String params = args[1];

        // When the device-info check reports disabled, the click is dropped before any parsing or
        // tracking.
        if (ActivityLifecycleHook.deviceInfoUtils.isDisabled()) {
            return;
        }

        if (!TextUtils.isEmpty(params)) {
            // 可以获取到对应用户的信息
            NetFriendAssetsBean.UserInfoBean data = GsonUtils.INSTANCE.getGson().fromJson(params, NetFriendAssetsBean.UserInfoBean.class);
            // The parsed bean must contain a user info object; if getUserInfo() returns null, this
            // line throws.
            String userId = data.getUserInfo().getUserId();

            NetFriendAssetsBean.StateInfoDTO mineState = data.getStateInfo();
            // The status-bubble click is tracked only for a real status (isDefault() == 0) and
            // only while the limit is not reached.
            if (mineState != null && mineState.isDefault() == 0 && !IdeaDetailStateManager.getInstance().getLimitReached()) {
                LocalTrack track = LocalTrack.INSTANCE;
                LocalTrack.PageParams pageParams = new LocalTrack.PageParams();
                pageParams.withPage("PageSpace");
                pageParams.withCard("status_bubble_card");
                pageParams.withParam("author_id", userId);
                track.clickWidget(pageParams.toJson());
            }

            // isMe() == 1 marks the current user's own bubble. Own bubble with no status or a
            // default status opens the status editor. Own bubble with a real status asks Unity for
            // the detail view unless the limit is reached. A friend's bubble always asks Unity for
            // the detail view.
            if (data.isMe() == 1) {
                // 点击自己的气泡
                if (mineState == null || mineState.isDefault() != 0) {
                    // 没有气泡，跳转到编辑气泡
                    data.setStateInfo(null);
                    UnityStateSettingActivity.startFromFriendSpace(AppStateObservable.INSTANCE, data);

                    // The same add_status_card click is recorded under the host-detail page when
                    // the limit is reached, and under PageSpace otherwise.
                    if (IdeaDetailStateManager.getInstance().getLimitReached()) {
                        LocalTrack track = LocalTrack.INSTANCE;
                        LocalTrack.PageParams pageParams = new LocalTrack.PageParams();
                        pageParams.withPage("PageStatusDetailHost");
                        pageParams.withCard("add_status_card");
                        track.clickWidget(pageParams.toJson());
                    } else {
                        LocalTrack track = LocalTrack.INSTANCE;
                        LocalTrack.PageParams pageParams = new LocalTrack.PageParams();
                        pageParams.withPage("PageSpace");
                        pageParams.withCard("add_status_card");
                        track.clickWidget(pageParams.toJson());
                    }
                } else {
                    if (!IdeaDetailStateManager.getInstance().getLimitReached()) {
                        // The bean, holding the user id and the string "false", is serialized to
                        // JSON and sent to Unity under the message name JumpToMomentDetail.
                        JumpMomentDetailBean detail = new JumpMomentDetailBean(userId, "false");
                        UnityPlayViewManager.getInstance().sendMsgToUnity("JumpToMomentDetail", GsonUtils.INSTANCE.getGson().toJson(detail));
                    }
                }
            } else {
                // 点击好友气泡
                JumpMomentDetailBean detail = new JumpMomentDetailBean(userId, "false");
                UnityPlayViewManager.getInstance().sendMsgToUnity("JumpToMomentDetail", GsonUtils.INSTANCE.getGson().toJson(detail));
            }
        }
    }

    /**
     * Needs at least three arguments; only the second (title) and third (content) go into the
     * posted ToPlogInfoBean.
     */
    public static void OnUserNewActivity(String... args) {
        String params = args[0];
        String title = args[1];
        String content = args[2];
        EventBus.getDefault().post(new ToPlogInfoBean(title, content));
    }

    /**
     * Unity 添加动画播放结束
     *
     * @param params 动画标识
     */
    public static void OnUnityAddAnimFinishedId(String params) {
        // The identifier is forwarded unchanged with no emptiness check, so a null or empty value
        // is posted too.
        EventBus.getDefault().post(new AddAnimFinishEvent(params));
    }

    /**
     * Unity 截图回调
     *
     * @param params 截图信息 JSON
     */
    public static void OnUnitySnapShoot(String params) {
        // Empty input is ignored. The parsed bean itself is the event, so subscribers listen for
        // SnapShootBean directly.
        if (!TextUtils.isEmpty(params)) {
            SnapShootBean bean = GsonUtils.INSTANCE.getGson().fromJson(params, SnapShootBean.class);
            EventBus.getDefault().post(bean);
        }
    }

    /**
     * Unity 返回截图信息
     *
     * @param params 截图信息 JSON
     */
    public static void OnUnityCapturePics(String params) {
        // Same pattern as OnUnitySnapShoot: the parsed CaptureUserImageBean is posted as the event
        // itself.
        if (!TextUtils.isEmpty(params)) {
            CaptureUserImageBean bean = GsonUtils.INSTANCE.getGson().fromJson(params, CaptureUserImageBean.class);
            EventBus.getDefault().post(bean);
        }
    }

    // Unity刷新用户数据
    public static void OnUnityRefreshUserByIds(String params) {
        // While the limit is reached, refresh requests are dropped entirely.
        if (IdeaDetailStateManager.getInstance().getLimitReached()) return;

        // Routes on the scene last recorded by OnSceneLoadComplete, so CURRENT_SCENE must be
        // non-null here. The PhotoStudio scene gets a PhotoStudioImageBean; every other scene gets
        // a UnityNotifyBean with the same payload.
        if (UnityPlayViewManager.getInstance().CURRENT_SCENE.equals("PhotoStudio")) {
            EventBus.getDefault().post(new PhotoStudioImageBean(params));
        } else {
            EventBus.getDefault().post(new UnityNotifyBean(params));
        }
    }

    /**
     * unity切换场景加载完成
     *
     * @param scene 场景
     */

    public static void OnSceneLoadComplete(String scene) {
        // The scene is stored before the event is posted, so subscribers and later refresh calls
        // already see the new scene.
        UnityPlayViewManager.getInstance().CURRENT_SCENE = scene;
        EventBus.getDefault().post(new SceneLoadCompleteBean(scene));
    }

    /**
     * Passed as the third argument to MMKVHelper.getValue in poke, next to the poked user id as
     * the key.
     */
    public static final String USER_ID_KEY = "user_id";

    /**
     * Does nothing for an empty id. Otherwise it first sends {"id": id} to the scene's poke
     * handler. Then, unless the target is the current user, it sends a private chat message, and
     * after that message succeeds it sends an "interact" command message.
     */
    public static void poke(String id, String nickname, String sceneName) {
        if (TextUtils.isEmpty(id))
            return;

        JSONObject j = new JSONObject();
        try {
            j.put("id", id);
            // GelSpace goes to GelSpaceHelper; userMomentHistory and every other scene name go to
            // UnityMomentEditService.
            if (TextUtils.equals(sceneName, "GelSpace")) {
                GelSpaceHelper.INSTANCE.sendPoke(j.toString());
            } else if (TextUtils.equals(sceneName, "userMomentHistory")) {
                UnityMomentEditService.Companion.getInstance().poke(j.toString());
            } else {
                UnityMomentEditService.Companion.getInstance().poke(j.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This check comes after the scene poke, so poking your own avatar still reaches the scene
        // handler but sends no chat message to yourself.
        if (TextUtils.equals(id, RongIMClient.getInstance().getCurrentUserId())) {
            return;
        }

        final long DEFAULT_VALUE = -1L;
        // A user id with no stored time yields -1, so now minus -1 always exceeds the threshold
        // and the push text is included. The cast requires getValue to return a boxed Long.
        long lastSendTime = (Long) MMKVHelper.INSTANCE.getValue(id, DEFAULT_VALUE, USER_ID_KEY);
        long now = System.currentTimeMillis();
        String showContent = null;
        // 距上次超过30分钟才带推送文案
        if (now - lastSendTime >= 30 * 60 * 1000L) {
            showContent = ResourceUtil.getString(R.string.poke_push);
        }

        // The chat service is looked up by the string name "ChatService", and the cast assumes the
        // registered object is a ChatService.
        ChatService chatService = (ChatService) ServiceLocator.getInstance().getService("ChatService");
        // showContent is null when the last send was under 30 minutes ago. The final string
        // argument is always built from the poke_call_you resource.
        chatService.sendPrivateMessage(id, Conversation.ConversationType.PRIVATE,
                UserInfoServiceManager.INSTANCE.getNickname(), nickname, UserInfoServiceManager.INSTANCE.getAvatarUrl(), id, showContent, "👉🏻"+ResourceUtil.getString(R.string.poke_call_you),
                new IRongCallback.ISendMessageCallback() {
                    // Attach and error callbacks do nothing, so a failed chat send leads to no
                    // command message and no report.
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onSuccess(Message message) {
                        // The payload carries msg "interact", status 1, and the sender's profile,
                        // nickname and current user id. It is serialized to JSON inside a
                        // CommandMessage.
                        ReceiveNoticePoke receiveNoticePoke = new ReceiveNoticePoke();
                        receiveNoticePoke.setMsg("interact");
                        receiveNoticePoke.setStatus(1);
                        ReceiveNoticePoke.ExtraDTO Extra = new ReceiveNoticePoke.ExtraDTO();
                        Extra.setProfile(UserInfoServiceManager.INSTANCE.getUserInfo(false).getProfile());
                        Extra.setNickname(UserInfoServiceManager.INSTANCE.getNickname());
                        Extra.setUserid(RongIMClient.getInstance().getCurrentUserId());
                        receiveNoticePoke.setExtra(Extra);
                        CommandMessage commandMessage = CommandMessage.obtain("interact", GsonUtils.INSTANCE.getGson().toJson(receiveNoticePoke));
                        Message msg = Message.obtain(id, Conversation.ConversationType.PRIVATE, commandMessage);
                        // Sent to the same target id as a separate private message. All callbacks
                        // are null, so the result of this send is not observed.
                        RongIMClient.getInstance().sendMessage(msg, null, null, null);
                    }

                    @Override
                    public void onError(Message m, RongIMClient.ErrorCode c) {

                    }
                });
    }

    public static void OnShowLoading(String sceneName) {
    }

    public static void OnChangeCameraAngle(String... args) {
    }

    /**
     * Unity 中 GameObject 被点击
     *
     * @param args 对象名与用户信息 JSON
     */
    public static void OnUnityGameObjectClicked(String... args) {
        // Expects at least two arguments: the clicked object's name and the user-info JSON.
        // Returns early when the JSON is empty.
        boolean hasStatus = false;
        String objectSource = args[0];
        String params = args[1];
        if (TextUtils.isEmpty(params)) return;

        // 可以获取到对应用户的信息
        NetFriendAssetsBean.UserInfoBean data = GsonUtils.INSTANCE.getGson().fromJson(params, NetFriendAssetsBean.UserInfoBean.class);

        UnityObjectClickEvent event = new UnityObjectClickEvent();
        event.setObjectName(objectSource);               // 点击的对象名
        event.setUserInfo(data);
        //发送点击消息
        String userId = data.getUserInfo().getUserId();

        // Only one event is posted: MomentDetailClicked when the limit is reached and active,
        // otherwise the full object-click event.
        if (IdeaDetailStateManager.getInstance().isLimitReachedAndActive()) {
            MomentDetailClicked clicked = new MomentDetailClicked(userId);
            EventBus.getDefault().post(clicked);
        } else {
            EventBus.getDefault().post(event);
        }

        // This analytics block and the next one are independent. With the limit reached, one click
        // can therefore record two clickWidget events, one for a detail page and one for
        // PageSpace.
        if (IdeaDetailStateManager.getInstance().getCommentHost() && IdeaDetailStateManager.getInstance().getLimitReached()) {
            LocalTrack track = LocalTrack.INSTANCE;
            LocalTrack.PageParams pageParams = new LocalTrack.PageParams();
            pageParams.withPage("PageStatusDetailHost");
            pageParams.withParam("card", "virtual_image_card");
            track.clickWidget(pageParams.toJson());

        } else if (IdeaDetailStateManager.getInstance().getLimitReached()) {

            LocalTrack track = LocalTrack.INSTANCE;
            LocalTrack.PageParams pageParams = new LocalTrack.PageParams();
            pageParams.withPage("PageStatusDetailFriend");
            pageParams.withParam("card", "virtual_image_friend_card");
            pageParams.withParam("author_id", userId);
            track.clickWidget(pageParams.toJson());
        }

        // In comment-host mode only the plain virtual_image_card click is recorded. Otherwise the
        // friend card is recorded along with three status flags.
        if (IdeaDetailStateManager.getInstance().getCommentHost()) {
            LocalTrack track = LocalTrack.INSTANCE;
            LocalTrack.PageParams pageParams = new LocalTrack.PageParams();
            pageParams.withPage("PageSpace");
            pageParams.withParam("card", "virtual_image_card");
            track.clickWidget(pageParams.toJson());
        } else {

            // 是否有状态信息
            boolean hasStatusBubble = false;
            boolean hasPhotoBubble = false;
            try {
                // hasStatus needs a content id that is non-empty and not "0". For example,
                // content_id "0" gives false and "15" gives true.
                hasStatus = data.getStateInfo() != null
                        && !TextUtils.isEmpty(data.getStateInfo().getContent_id())
                        && !TextUtils.equals(data.getStateInfo().getContent_id(), "0");

                // The status and photo bubble flags come from a non-empty stateText and a
                // non-empty docid. If any check throws, the flags not yet set stay false.
                hasStatusBubble = data.getStateInfo() != null
                        && !TextUtils.isEmpty(data.getStateInfo().getStateText());

                hasPhotoBubble = data.getStateInfo() != null
                        && !TextUtils.isEmpty(data.getStateInfo().getDocid());

            } catch (Exception ce) {
                ce.printStackTrace();
            }

            LocalTrack track = LocalTrack.INSTANCE;
            LocalTrack.PageParams pageParams = new LocalTrack.PageParams();
            pageParams.withPage("PageSpace");
            pageParams.withParam("card", "virtual_image_friend_card");
            pageParams.withParam("author_id", userId);
            pageParams.withParam("has_status", hasStatus);
            pageParams.withParam("has_status_bubble", hasStatusBubble);
            pageParams.withParam("has_photo_bubble", hasPhotoBubble);
            track.clickWidget(pageParams.toJson());
        }
    }

    /**
     * The parameter is ignored; the call only flips the data-initialized flag on the LRUCacheMap
     * singleton.
     */
    public static void OnUnityDataInitComplete(String params) {
        // 标记 Unity 数据初始化完成
        LRUCacheMap.Companion.getInstance().setDataInitialized(true);
    }

    /**
     * Key, value and time are passed through unchanged to the Analytics singleton's report.
     */
    public static void OnUnityApmReport(String key, String value, long time) {
        Analytics.Companion.getInstance().report(key, value, time);
    }

    /**
     * 离开个人详情页面
     */
    public static void OnLeaveMomentDetail(String... args) {
        // Forwards only the first argument; the event's second field is always an empty string.
        EventBus.getDefault().post(new LeaveMomentDetailEvent(args[0], ""));
    }

    /**
     * Returns the CPU description produced by SystemDeviceInfoUtils, passed through unchanged.
     */
    public static String GetCpuInfo() {
        return SystemDeviceInfoUtils.getCpuInfo();
    }

    public static void OnSceneFinished(String sceneName) {
    }

    public static void OnSceneActive(String sceneName) {
    }

    /**
     * The second argument is parsed as a UnitySpriteRect and wrapped in a location event. Empty
     * JSON posts nothing.
     */
    public static void OnUnityGameObjectLocationUpdated(String... args) {
        String objectSource = args[0];
        String params = args[1];
        if (TextUtils.isEmpty(params)) return;
        UnitySpriteRect unityRect = GsonUtils.INSTANCE.getGson().fromJson(params, UnitySpriteRect.class);

        UnitySpriteLocationEvent event = new UnitySpriteLocationEvent(unityRect);
        EventBus.getDefault().post(event);
    }

    /**
     * Acts only when the parsed user has state info. Then it posts an ExtraDTO holding the user
     * id, pokes that user, records a doubleClickWidget event, and flushes exposure tracking.
     */
    public static void OnUnityGameObjectDoubleClicked(String... args) {
        String objectSource = args[0];
        String params = args[1];
        if (TextUtils.isEmpty(params)) return;

        // 可以获取到对应用户的信息
        NetFriendAssetsBean.UserInfoBean data = GsonUtils.INSTANCE.getGson().fromJson(params, NetFriendAssetsBean.UserInfoBean.class);

        if (data.getStateInfo() != null) {
            String userId = data.getUserInfo().getUserId();
            ReceiveNoticePoke.ExtraDTO extraDTO = new ReceiveNoticePoke.ExtraDTO();
            extraDTO.setUserid(userId);

            EventBus.getDefault().post(extraDTO);

            String nickname = data.getUserInfo().getNickname();
            // The clicked object's name is passed as poke's scene name, so the GelSpaceHelper
            // route is taken only when that name is "GelSpace".
            poke(userId, nickname, objectSource);

            // The page and card are chosen in order: host detail when comment host and limit
            // reached; friend detail when only the limit is reached; otherwise PageSpace, split by
            // whether the avatar is the user's own.
            if (IdeaDetailStateManager.getInstance().getCommentHost() && IdeaDetailStateManager.getInstance().getLimitReached()) {
                LocalTrack track = LocalTrack.INSTANCE;
                LocalTrack.PageParams pageParams = new LocalTrack.PageParams();
                pageParams.withPage("PageStatusDetailHost");
                pageParams.withCard("virtual_image_card");
                track.doubleClickWidget(pageParams.toJson());

            } else if (IdeaDetailStateManager.getInstance().getLimitReached()) {
                LocalTrack track = LocalTrack.INSTANCE;
                LocalTrack.PageParams pageParams = new LocalTrack.PageParams();
                pageParams.withPage("PageStatusDetailFriend");
                pageParams.withCard("virtual_image_friend_card");
                pageParams.withParam("author_id", userId);
                track.doubleClickWidget(pageParams.toJson());
            } else {
                if (data.isMe() == 1) {
                    LocalTrack track = LocalTrack.INSTANCE;
                    LocalTrack.PageParams pageParams = new LocalTrack.PageParams();
                    pageParams.withPage("PageSpace");
                    pageParams.withCard("virtual_image_card");
                    track.doubleClickWidget(pageParams.toJson());
                } else {
                    LocalTrack track = LocalTrack.INSTANCE;
                    LocalTrack.PageParams pageParams = new LocalTrack.PageParams();
                    pageParams.withPage("PageSpace");
                    pageParams.withCard("virtual_image_friend_card");
                    pageParams.withParam("author_id", userId);
                    track.doubleClickWidget(pageParams.toJson());
                }
            }

            ExposureTracker.Companion.flush();
        }
    }

    /**
     * Malformed JSON tracks nothing. A missing action_id or zoom_size becomes an empty string
     * through optString.
     */
    public static void OnPinchEnded(String msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg);
            String actionId = jsonObject.optString("action_id");
            String zoomSize = jsonObject.optString("zoom_size");

            // Starts from the close-shot label, so an unknown or missing zoom gear is reported as
            // a close shot.
            String name = ResourceUtil.getString(R.string.close_shot);

            if (TextUtils.equals("NearZoomGear", zoomSize)) {
                name = ResourceUtil.getString(R.string.close_shot);
            } else if (TextUtils.equals("MiddleZoomGear", zoomSize)) {
                name = ResourceUtil.getString(R.string.medium_shot);
            } else if (TextUtils.equals("FarZoomGear", zoomSize)) {
                name = ResourceUtil.getString(R.string.distant_view);
            } else if (TextUtils.equals("SuperZoomGear", zoomSize)) {
                name = ResourceUtil.getString(R.string.super_vision);
            }

            LocalTrack track = LocalTrack.INSTANCE;
            LocalTrack.PageParams pageParams = new LocalTrack.PageParams();
            pageParams.withParam("page", "PageSpace");
            pageParams.withParam("card", "space_card");
            pageParams.withParam("action_id", actionId); // 从unity获取
            pageParams.withParam("zoom_size", name);
            track.pinchWidget(pageParams.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * CPU frequency gives the first level. Only when that level is above 2 does the GPU name
     * refine it: H maps to 0, M to 1, L to 2, and any other answer keeps the CPU level. For
     * example, CPU level 3 with GPU "M" returns 1, and CPU level 3 with an unknown GPU returns 3.
     * Malformed JSON returns 2.
     */
    public static int GetDeviceLevel(String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String cpuFreq = jsonObject.optString("cpuFreq");
            String graphicsDeviceName = jsonObject.optString("graphicsDeviceName");
            int resolveDeviceLevel = DeviceInfoManage.Companion.getLazyInstance().resolveDeviceLevel(cpuFreq);
            LogUtils.i("UnityNative", "GetDeviceLevel:" + resolveDeviceLevel + ", cpuFreq=" + cpuFreq);

            // 根据cpu,gpu综合判断
            if (resolveDeviceLevel > 2) {
                String level = GraphicsLevelUtils.getLevel(graphicsDeviceName);
                LogUtils.i("UnityNative", "GetDeviceLevel:" + resolveDeviceLevel + "/" + level);
                if (level.equals("H")) return 0;
                if (level.equals("M")) return 1;
                if (level.equals("L")) return 2;
                return resolveDeviceLevel;
            } else {
                return resolveDeviceLevel;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 2;
    }

    /**
     * Returns the stored full config JSON string, or an empty string when nothing is stored.
     */
    public static String GetGlobalSettingJson() {
        Preferences.Companion companion = Preferences.Companion;
        String value = companion.getSP("local_common_sp").getValue("SP_KEY_FULL_JSON", "");
        return value;
    }


    // 返回缓存的LOD配置，并上报设备GPU等级
    public static String GetLODConfig(String param) {

        // The cached LOD config is returned right away, before the background task finishes.
        // Malformed input returns an empty string.
        try {
            JSONObject jsonObject = new JSONObject(param);
            String version = jsonObject.optString("version");
            String gpu = jsonObject.optString("graphicsDeviceName");

            String lodConfig = Preferences.Companion.getSP("UnityLODV2").getValue("UnityLODV2", "");
            // The device-level record is keyed by the version string, so each version is reported
            // at most once after its record is stored.
            String deviceLevelInfo = Preferences.Companion.getSP("DeviceLevelInfo").getValue(version, "");
            // The GPU level is computed and reported only when a GPU name is given and this
            // version has no record yet. Storing the record at the end of the task makes later
            // calls with the same version skip it.
            if (!TextUtils.isEmpty(gpu) && TextUtils.isEmpty(deviceLevelInfo)) {
                TaskExecutor.execute(new BackgroundTask("GetLODConfig") {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("gpu", gpu);
                            jsonObject.put("level", GraphicsLevelUtils.getLevel(gpu));
                            StatisticUtils.onEventStatistic("deviceInfo", jsonObject);
                            Preferences.Companion.getSP("DeviceLevelInfo").putValue(version, jsonObject.toString());

                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            return lodConfig;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";

    }


    // Unity 提供可获取Mask Texture Path 给Unity使用
    public static String GetMaskPath(String params) {
        Context context = MainApp.Companion.getInstance().getApplicationContext();

        // The given name is joined onto the application's files directory, and the resulting path
        // is returned to the caller.
        return MaskPathUtils.joinPath(params, MaskPathUtils.getFilesDir(context));
    }

    // 下载用户资产数量
    public static String GetAssetDownloadNumber() {
        // space_once_user_count 默认7
        String config = Preferences.Companion.getSP("local_common_sp").getValue("SP_KEY_FULL_JSON", "");
        // An empty or malformed config, or a missing space_once_user_count key, throws
        // JSONException. The method then falls back to "7".
        try {
            JSONObject jsonObject = new JSONObject(config);
            String countStr = jsonObject.getString("space_once_user_count");
            return countStr;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "7";
    }

    public static void OnLoadingProgressValue(String... args) {
        // Only the second argument is logged, so at least two arguments are required.
        LogUtils.i("zyangUnity", "OnLoadingProgressValue " + args[1]);
    }

    public static void OnLoadMomentAssets(String params) {
        if (!TextUtils.isEmpty(params)) {

            // Empty input is ignored. The parsed download state object is posted as the event
            // itself.
            DownResourceParams.DownResourceState state = GsonUtils.INSTANCE.getGson().fromJson(params, DownResourceParams.DownResourceState.class);
            EventBus.getDefault().post(state);
        }
    }

    public static void OnCurrentWeatherType(String... args) {
        String params = args[1];
        try {
            // optInt yields 0 when backgroundType is missing or not numeric. The first argument
            // goes into the event unchanged.
            int backgroundType = new JSONObject(params).optInt("backgroundType");
            EventBus.getDefault().post(new CurrentWeatherTypeEvent(args[0], backgroundType));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void OnMomentDetailGameObjectClicked(String params) {
        if (!TextUtils.isEmpty(params)) {
            // Only the user id is kept from the parsed bean. An empty id posts nothing.
            String userId = GsonUtils.INSTANCE.getGson().fromJson(params, NetFriendAssetsBean.UserInfoBean.class).getUserInfo().getUserId();
            if (!TextUtils.isEmpty(userId)) {
                EventBus.getDefault().post(new MomentDetailClicked(Objects.requireNonNull(userId)));
            }
        }
    }
}
