/*
 * Bridges calls from the Unity engine back into the app: Unity calls these static methods with
 * JSON strings or string arrays, and they parse the input and pass it on to chat, tracking,
 * EventBus subscribers or stored preferences. Double-clicking a character flows through
 * OnUnityGameObjectDoubleClicked into poke, which plays the poke in the Unity edit service and
 * then sends a chat poke message, followed by an "interact" command once that send succeeds. The
 * Get* methods answer synchronous queries from Unity about device level, LOD settings and global
 * settings, mostly read from local preferences.
 */
package com.rallenia.obteto.local.unity;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.md.imlib.ICallback;
import com.md.imlib.IMClient;
import com.md.imlib.model.Conversation;
import com.md.imlib.model.Message;
import com.md.message.CommandMessage;
import com.rallenia.obteto.R;
import com.rallenia.obteto.camera.core.util.thread.NamedRunnable;
import com.rallenia.obteto.camera.core.util.thread.ThreadUtils;
import com.rallenia.obteto.common.utils.LogUtils;
import com.rallenia.obteto.common.utils.MMKVHelper;
import com.rallenia.obteto.extend.ResourceUtilKt;
import com.rallenia.obteto.local.service.dress.UnityMomentEditService;
import com.rallenia.obteto.local.service.scene.UnitySpaceEditService;
import com.rallenia.obteto.local.unity.bean.ReceiveNoticePoke;
import com.rallenia.obteto.local.utils.DeviceInfoManage;
import com.rallenia.obteto.local.utils.apm.ApmDataManager;
import com.rallenia.obteto.statistic.StatisticUtils;
import com.rallenia.obteto.track.LocalTrack;
import com.rallenia.obteto.unity.bean.AddAnimFinishEvent;
import com.rallenia.obteto.unity.bean.CaptureUserImageBean;
import com.rallenia.obteto.unity.bean.SnapShootBean;
import com.rallenia.obteto.utils.GsonUtils;
import com.rallenia.obteto.utils.Preferences;
import com.rallenia.obteto.yac.aninterface.chat.IChatService;
import com.rallenia.obteto.yac.core.zap.ZapKt;

import data.BusinessInfoDataManager;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import service.friend.bean.NetFriendAssetsBean;

import utils.LRUCacheMap;
import utils.SystemDeviceInfoUtils;
import utils.UserInfoServiceManager;

/**
 * unity 反调native
 */
@Keep
public class UnityInvoker {
    public static final String USER_ID_KEY = "user_id";
    /**
     * Each thread lazily gets its own JSONObject built by LocalTrack.Builder on its first get().
     */
    private static final ThreadLocal<JSONObject> localTrace = new ThreadLocal<JSONObject>() {
        @Override
        public JSONObject initialValue() {
            return new LocalTrack.Builder().build();
        }
    };

    /**
     * Unity 回调：-loading进度
     */
    public static void OnLoadingProgressValue(final String... messages) {
        LogUtils.i("zyangUnity", "OnLoadingProgressValue " + messages[1]);
    }

    /**
     * Unity 回调：-场景加载完毕
     */
    public static void OnSceneFinished(final String message) {
    }

    /**
     * unity 回调 -> 双击场景中的人物，发起戳一戳
     */
    public static void OnUnityGameObjectDoubleClicked(final String... messages) {
        // messages[0] is the scene type that poke uses to choose a Unity service, and messages[1]
        // is the JSON of the clicked user.
        final String type = messages[0];
        final String userInfo = messages[1];
        if (TextUtils.isEmpty(userInfo)) return;
        NetFriendAssetsBean.UserInfoBean userInfoBean = GsonUtils.INSTANCE.getGson().fromJson(userInfo, NetFriendAssetsBean.UserInfoBean.class);
        // Users without state info are ignored, so nothing is posted, poked or tracked for them.
        if (userInfoBean.getStateInfo() == null) return;
        String userId = userInfoBean.getUserInfo().getUserId();
        // The event carries only the clicked user's id and is posted before the poke is sent.
        ReceiveNoticePoke.ExtraDTO receiveNoticePoke = new ReceiveNoticePoke.ExtraDTO();
        receiveNoticePoke.setUserid(userId);
        EventBus.getDefault().post(receiveNoticePoke);
        poke(userId, userInfoBean.getUserInfo().getNickname(), type);
        // isMe == 1 means the clicked character is the local user, which is tracked on a different
        // card with no author_id.
        if (userInfoBean.isMe() == 1) {
            LocalTrack.INSTANCE.doubleClick(new LocalTrack.Builder().setPage("PageSpace").setCard("virtual_image_card").build());
        } else {
            LocalTrack.INSTANCE.doubleClick(new LocalTrack.Builder().setPage("PageSpace").setCard("virtual_image_friend_card").addParams("author_id", userId).build());
        }
        BusinessInfoDataManager.INSTANCE.setSpriteDoubleClick();
    }

    /**
     * Plays the poke animation in Unity for userId, then sends a chat poke unless userId is the
     * local user; an empty userId does nothing at all.
     */
    public static void poke(String userId, String nickName, String type) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", userId);
            // "GelSpace" goes to the space edit service; every other type, "userMomentHistory"
            // included, goes to the moment edit service.
            if (TextUtils.equals(type, "GelSpace")) {
                UnitySpaceEditService.Companion.poke(jsonObject.toString());
            } else if (TextUtils.equals(type, "userMomentHistory")) {
                UnityMomentEditService.Companion.getInstance().poke(jsonObject.toString());
            } else {
                UnityMomentEditService.Companion.getInstance().poke(jsonObject.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        UserInfoServiceManager userInfoServiceManager = UserInfoServiceManager.INSTANCE;
        // Poking yourself stops after the Unity animation, so no chat message goes to your own
        // conversation.
        if (TextUtils.equals(userId,  userInfoServiceManager.getUserId())) {
            return;
        }
        String content = null;
        // Reads a timestamp stored under this user id, defaulting to -1 when none exists, so a
        // user never seen before always passes the half-hour check.
        long longValue = (Long) MMKVHelper.INSTANCE.getValue(userId, -1L, USER_ID_KEY);
        // 30 * 60 * 1000 = 1,800,000 ms; if the stored time is 10 minutes ago, the difference is
        // 600,000, content stays null and the message goes out without the poke_push text.
        boolean butOverHalfAnHour = System.currentTimeMillis() - longValue >= 30 * 60 * 1000L;
        if (butOverHalfAnHour) {
            content = ResourceUtilKt.getString(R.string.poke_push);
        }
        ((IChatService) ZapKt.getZap().of("ChatService")).sendPokeMessage(
                userId, Conversation.ConversationType.PRIVATE, userInfoServiceManager.getNickName(), nickName,
                userInfoServiceManager.getUserId(), userId, content,
                "\uD83D\uDC49\uD83C\uDFFB" + ResourceUtilKt.getString(R.string.poke_call_you), new ICallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    // Only after the poke message is sent does a second "interact" command message
                    // go to the same user, carrying the local user's profile, nickname and id with
                    // status 1.
                    @Override
                    public void onSuccess(Message message) {
                        ReceiveNoticePoke data = new ReceiveNoticePoke();
                        data.setMsg("interact");
                        data.setStatus(1);
                        ReceiveNoticePoke.ExtraDTO receiveNoticePoke = new ReceiveNoticePoke.ExtraDTO();
                        receiveNoticePoke.setProfile(userInfoServiceManager.getLocalUserInfo(false).getProfile());
                        receiveNoticePoke.setNickname(userInfoServiceManager.getNickName());
                        receiveNoticePoke.setUserid(userInfoServiceManager.getUserId());
                        data.setExtra(receiveNoticePoke);
                        CommandMessage commandMessage = CommandMessage.obtain("interact", GsonUtils.INSTANCE.getGson().toJson(data));
                        ((IChatService) ZapKt.getZap().of("ChatService")).sendMessage(Message.obtain(userId, Conversation.ConversationType.PRIVATE, commandMessage));
                    }

                    @Override
                    public void onError(Message message, IMClient.ErrorCode errorCode) {
                    }
                });
    }

    /**
     * unity 回调 -> unity调整拍摄倍数
     *
     */
    public static void OnPinchEnded(final String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String action_id = jsonObject.optString("action_id");
            String zoom_size = jsonObject.optString("zoom_size");
            // The close-shot label is the default, so an unknown or missing zoom_size is tracked
            // as close shot.
            String finalZoom_size = ResourceUtilKt.getString(R.string.close_shot);
            if (TextUtils.equals("NearZoomGear", zoom_size)) {
                finalZoom_size = ResourceUtilKt.getString(R.string.close_shot);
            } else if (TextUtils.equals("MiddleZoomGear", zoom_size)) {
                finalZoom_size = ResourceUtilKt.getString(R.string.medium_shot);
            } else if (TextUtils.equals("FarZoomGear", zoom_size)) {
                finalZoom_size = ResourceUtilKt.getString(R.string.distant_view);
            } else if (TextUtils.equals("SuperZoomGear", zoom_size)) {
                finalZoom_size = ResourceUtilKt.getString(R.string.super_vision);
            }
            LocalTrack.INSTANCE.pinchWidget(new LocalTrack.Builder()
                    .addParams("page", "PageSpace")
                    .addParams("card", "space_card")
                    .addParams("action_id", action_id)
                    .addParams("zoom_size", finalZoom_size)
                    .build());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * unity 回调 —> 加载场景
     */
    public static void OnShowLoading(final String json) {
    }

    /**
     * Forwards one Unity timing sample to the APM manager, grouped by groupName and jsonName.
     */
    public static void OnUnityApmReport(final String groupName, final String jsonName, final long executionTime) {
        ApmDataManager.Companion.get().addDuration(groupName, jsonName, executionTime);
    }

    public static void OnSceneActive(final String json) {
    }

    /**
     * Rates the device from the CPU frequency Unity reports, and uses the GPU name only when the
     * CPU level is above 2.
     */
    public static int GetDeviceLevel(final String json) throws IOException {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String cpuFreq = jsonObject.optString("cpuFreq");
            String graphicsDeviceName = jsonObject.optString("graphicsDeviceName");
            int deviceLevel = DeviceInfoManage.Companion.getInstance().getDeviceLevel(cpuFreq);
            LogUtils.i("UnityNative" , "GetDeviceLevel:" + deviceLevel + ", cpuFreq=" + cpuFreq);
            // For example, a CPU level of 3 with GPU level "M" returns 1; if the GPU level is none
            // of H, M or L, the CPU level 3 is returned unchanged.
            if (deviceLevel > 2) {
                String gpuLevel = DeviceMarkUtils.getLevel(graphicsDeviceName);
                LogUtils.i("UnityNative" , "GetDeviceLevel:" + deviceLevel + "/" + gpuLevel);
                if (gpuLevel.equals("H")) {
                    return 0;
                } else if (gpuLevel.equals("M")) {
                    return 1;
                } else if (gpuLevel.equals("L")) {
                    return 2;
                }
            }
            return deviceLevel;
        } catch (JSONException e) {
            e.printStackTrace();
            // Unparsable input returns the same value as GPU level "L".
            return 2;
        }
    }

    public static void OnChangeCameraAngle(final String... message) {
    }


    /**
     * Empty input is ignored; otherwise the JSON is turned into a SnapShootBean by Gson and posted
     * to EventBus subscribers.
     */
    public static void OnUnitySnapShoot(final String json) {
        if (TextUtils.isEmpty(json)) return;
        EventBus.getDefault().post(GsonUtils.INSTANCE.getGson().fromJson(json, SnapShootBean.class));
    }

    //投影抠图
    public static void OnUnityCapturePics(final String json) {
        if (TextUtils.isEmpty(json)) return;
        EventBus.getDefault().post(GsonUtils.INSTANCE.getGson().fromJson(json, CaptureUserImageBean.class));
    }

    /**
     * The raw JSON is wrapped unparsed, and unlike the neighbouring callbacks it is posted even
     * when empty.
     */
    public static void OnUnityAddAnimFinishedId(final String json) {
        EventBus.getDefault().post(new AddAnimFinishEvent(json));
    }

    /**
     * The argument is ignored; the call only marks sprite initialisation as complete in the shared
     * LRUCacheMap.
     */
    public static void OnUnityDataInitComplete(final String json) {
        LRUCacheMap.Companion.getInstance().setInitSpritesSuccess(true);
    }

    /**
     * Returns the stored LOD config at once, and on the first call for a given version also
     * records the device's GPU level in the background.
     */
    public static String GetLODConfig(final String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String version = jsonObject.optString("version");
            String gpuName = jsonObject.optString("graphicsDeviceName");
            String result = Preferences.Companion.getSP("UnityLODV2").getValue("UnityLODV2", "");
            if (!TextUtils.isEmpty(gpuName)) {
                // The DeviceLevelInfo entry keyed by version works as a once-per-version marker;
                // while it exists, the GPU is not reported again.
                String deviceLevel = Preferences.Companion.getSP("DeviceLevelInfo").getValue(version, "");
                if (TextUtils.isEmpty(deviceLevel)) {
                    // The statistic and the marker are written on a background thread, so the
                    // returned config never waits for them, and two quick calls could both
                    // schedule the report.
                    ThreadUtils.execute2(new NamedRunnable("GetLODConfig") {
                        @Override
                        public void doWork() {
                            try {
                                final JSONObject jsonObject = new JSONObject();
                                jsonObject.put("gpu", gpuName);
                                jsonObject.put("level", DeviceMarkUtils.getLevel(gpuName));
                                StatisticUtils.onEventStatistic("deviceInfo", jsonObject);
                                Preferences.Companion.getSP("DeviceLevelInfo").putValue(version, jsonObject.toString());
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
            // Unparsable input returns an empty config instead of the stored one.
            return "";
        }
    }

    /**
     * Reads space_once_user_count from the stored global settings JSON.
     */
    public static String GetAssetDownloadNumber() {
        String value = Preferences.Companion.getSP("local_common_sp").getValue("SP_KEY_FULL_JSON", "");
        try {
            JSONObject jsonObject = new JSONObject(value);
            return jsonObject.getString("space_once_user_count");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Missing or unparsable settings, or a missing field, fall back to "7".
        return "7";
    }

    public static String GetCpuInfo() {
        return SystemDeviceInfoUtils.INSTANCE.getCpuInfo();
    }

    /**
     * Returns the same raw stored JSON that GetAssetDownloadNumber parses.
     */
    public static String GetGlobalSettingJson() {
        return Preferences.Companion.getSP("local_common_sp").getValue("SP_KEY_FULL_JSON", "");
    }
}
