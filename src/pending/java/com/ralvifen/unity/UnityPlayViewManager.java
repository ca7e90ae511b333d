/*
 * Holds one Unity player view, moves it between host layouts and sends string messages from the
 * app to Unity. sendMsgToUnity checks the key against a map that the constructor builds. invoke
 * then creates the mapped message class reflectively and passes its target object name, method
 * name and payload to UnityBridge. addView detaches the player from any earlier parent before
 * attaching it to a new root; on Android 11 and later each attach is counted, and refreshUnityView
 * re-adds the view once per counted attach. setUnityPlayer must supply a player before the view
 * methods do anything, and release clears it so that a new one can be set.
 */
package com.ralvifen.unity;

import android.app.Activity;
import android.os.Build;
import android.view.ViewGroup;

import com.ralvifen.common.utils.LogUtils;
import com.ralvifen.local.cache.UnityFriendDataCacheKt;
import com.ralvifen.local.unity.UnityActivity;
import com.ralvifen.local.zap.UnityBridge;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import unnamed.ErrorReporter;
import unnamed.UnityPlayerView;

import utils.AppStateObservable;

public class UnityPlayViewManager {
    /**
     * This log tag is shared by startLoadingTimeRecord and endLoadingTimeRecord.
     */
    public final String mUnityTag = "unity_loading_time";
    //记录unity接收app所发送的message
    public Map<String, Class<? extends MappingMessage>> mappingMessageMap;

    /**
     * addView raises this count only on Android 11 and later. Each refreshUnityView call consumes
     * one, and the method does nothing while the count is 0.
     */
    public int addViewCount = 0;
    /**
     * setUnityPlayer fills this field once, and it stays until release nulls it. Every view method
     * returns early while it is null.
     */
    public UnityPlayerView unityPlayer;
    /**
     * The field is volatile so that the double-checked locking in getInstance publishes a fully
     * constructed instance to other threads.
     */
    public static volatile UnityPlayViewManager instance;

    /**
     * This field starts as the GelSpace scene name, and no method in this class reassigns it.
     */
    public String CURRENT_SCENE = UnitySceneName.GELSPACECAMERA;//当前显示的场景

    public static final String SCENE_LOADER = "SceneLoader";

    /**
     * Every MappingMessage subclass here returns this Unity object name from className.
     */
    public static final String MAIN_CAMERA = "Main Camera";
    /**
     * endLoadingTimeRecord subtracts this value from the current time. startLoadingTimeRecord must
     * set it first for the result to be a duration.
     */
    public Long currentTime = 0L;

    /**
     * 定义需要跳转的场景名
     */
    public static class UnitySceneName {

        /**
         * Among these scene names, the methods of this class use only GELSPACECAMERA, as the
         * initial CURRENT_SCENE.
         */
        public static final String FIRST_SCENE = "UserAvatarSettings";
        public static final String GELSPACECAMERA = "GelSpace";
        public static final String PHOTO_STUDIO = "PhotoStudio";
        public static final String PROP_SHOP_DETAILS = "PropDetails";
        public static final String userMoment = "userMoment";
        public static final String userMomentDetail = "userMomentDetail";
        public static final String GRID_ZONE_SCENE = "GridZoneScene";
        public static final String GROUP_ZONE_SERVICE = "GroupZoneService";

        public static final String CAPTURE_ROOM = "CaptureRoom";

        //捕获地图对象
        public static final String CAPTURE_MAP_GIF = "CaptureMapGif";

    }
    /**
     * 定义发往Unity的key信息
     */
    public static class MessageKeys {
        /**
         * Only keys registered in initMapping can be sent, so passing GelReset, Finish or another
         * unregistered constant makes sendMsgToUnity throw. This key is the one whose value
         * differs from its Unity method name: "space" maps to LoadModel. Every other registered
         * key is also the name of the method it calls.
         */
        public static final String SPACEKEY = "space";

        //切换Unity场景
        public static final String CHANGESCENE = "ChangeScene";

        //更新spaceItem列表
        public static final String INITSPRITES = "InitSprites";

        //更新分时的精灵信息
        public static final String INITSPRITE = "InitSprite";

        //更新spaceItem列表
        public static final String UPDATESPRITES = "UpdateSprites";

        //更新个人模型
        public static final String UPDATE_MODEL = "UpdateModel";

        //更新成就信息
        public static final String UPDATE_STATE_ASSETS = "UpdateStateModels";

        //更新瞬间信息
        public static final String UPDATEMOMENT = "UpdateMoment";

        //瞬间历史
        public static final String USER_MOMENT_HISTORY = "userMomentHistory";

        //切换气象类型
        public static final String CHANGEWEATHERTYPE = "ChangeWeatherType";

        //更新PLOGINFO的信息
        public static final String UPDATEPLOGINFO = "UpdatePLogInfo";

        //清空PLOGINFO的信息
        public static final String CLEAR_PLOGINFO = "ClearPLogInfo";

        //JumpToMomentDetail
        public static final String JUMP_TO_MOMENT_DETAIL = "JumpToMomentDetail";

        //退出JumpToMomentDetail
        public static final String LEAVE_TO_MOMENT_DETAIL = "LeaveToMomentDetail";

        //重置Gel点位
        public static final String GEL_RESET = "GelReset";
        //跳转到中等尺度
        public static final String JUMP_TO_MIDDLE_ZOOM_GEAR = "JumpToMiddleZoomGear";
        //GEL，跳转到GEL场景
        public static final String GEL_SPACE = "GelSpace";

        //强制切换场景
        public static final String ForceChangeScene = "ForceChangeScene";

        //完成瞬间
        public static final String FINISH = "Finish";

        public static final String GET_POPUP_COUNT = "GetPopupCount";

        //照片屋参数
        public static final String PHOTO_STUDIO_CHANGE_BG_COLOR = "PureColor";
        public static final String PHOTO_STUDIO_CHANGE_BG_IMG = "BytesToTexture2D";
        public static final String PHOTO_STUDIO_SAVE_PIC = "ShotSave";

    }

    /**
     * getInstance creates the shared manager lazily with double-checked locking. The first check
     * skips the lock once an instance exists, and the second check stops two threads that both saw
     * null from each building one.
     */
    public static UnityPlayViewManager getInstance() {
        if (instance == null) {
            synchronized (UnityPlayViewManager.class) {
                if (instance == null) {
                    instance = new UnityPlayViewManager();
                }
            }
        }
        return instance;
    }

    /**
     * The constructor is public, so direct construction gives a separate manager with its own map
     * and no player. The mapping is built here so that sendMsgToUnity works right after creation.
     */
    public UnityPlayViewManager() {
        initMapping();
    }

    /**
     * 注册消息key与消息类的映射
     */
    private void initMapping() {
        // The map holds 17 key-to-class entries. Each class needs an accessible no-argument
        // constructor, because invoke builds it reflectively.
        mappingMessageMap = new HashMap<>();
        mappingMessageMap.put(MessageKeys.SPACEKEY, SpaceMessage.class);
        mappingMessageMap.put(MessageKeys.CHANGESCENE, ChangeScene.class);
        mappingMessageMap.put(MessageKeys.INITSPRITES, InitSprites.class);
        mappingMessageMap.put(MessageKeys.INITSPRITE, InitSprite.class);
        mappingMessageMap.put(MessageKeys.UPDATESPRITES, UpdateSprites.class);
        mappingMessageMap.put(MessageKeys.UPDATE_MODEL, UpdateSprite.class);
        mappingMessageMap.put(MessageKeys.UPDATEMOMENT, UpdateMoment.class);
        mappingMessageMap.put(MessageKeys.CHANGEWEATHERTYPE, WeatherType.class);
        mappingMessageMap.put(MessageKeys.PHOTO_STUDIO_CHANGE_BG_COLOR, PhotoStudioBgColor.class);
        mappingMessageMap.put(MessageKeys.PHOTO_STUDIO_CHANGE_BG_IMG, PhotoStudioBgImg.class);
        mappingMessageMap.put(MessageKeys.PHOTO_STUDIO_SAVE_PIC, PhotoStudioSaveImg.class);
        mappingMessageMap.put(MessageKeys.UPDATEPLOGINFO, UpdatePLogInfo.class);
        mappingMessageMap.put(MessageKeys.JUMP_TO_MOMENT_DETAIL,JumpToMomentDetail.class);
        mappingMessageMap.put(MessageKeys.LEAVE_TO_MOMENT_DETAIL,LeaveToMomentDetail.class);
        mappingMessageMap.put(MessageKeys.JUMP_TO_MIDDLE_ZOOM_GEAR,JumpToMiddleZoomGear.class);
        mappingMessageMap.put(MessageKeys.CLEAR_PLOGINFO,ClearPlogInfo.class);
        mappingMessageMap.put(MessageKeys.GET_POPUP_COUNT,GetPopupCount.class);
    }

    /**
     * invoke builds a fresh message object on each call. For example, key "ChangeScene" with
     * payload "GelSpace" becomes dispatch("Main Camera", "ChangeScene", "GelSpace"). Reflection
     * failures are printed and the message is dropped. A key missing from the map makes
     * requireNonNull throw NullPointerException, which this catch does not handle.
     */
    private void invoke(String key, String msg) {
        try {
            MappingMessage cls = Objects.requireNonNull(mappingMessageMap.get(key)).getDeclaredConstructor().newInstance();
            UnityBridge.INSTANCE.dispatch(cls.className(), cls.methodName(), msg);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }


    public void addUnityViewCount() {
        // Attaches are counted only from API level 30 (Android 11) upward. Below that the count
        // stays at 0, so refreshUnityView always returns at once.
        if (Build.VERSION_CODES.R > Build.VERSION.SDK_INT) {
            return;
        }
        addViewCount += 1;
    }

    //region SHARE UNITY
    public UnityPlayerView getUnityPlayer() {
        return unityPlayer;
    }

    /**
     * The first non-null player wins. Later calls are ignored until release sets the field back to
     * null, and passing null while the field is empty leaves it empty.
     */
    public void setUnityPlayer(UnityPlayerView unityPlayer) {
        if (this.unityPlayer == null) {
            this.unityPlayer = unityPlayer;
        }
    }


    //region PROXY UNITY


    public void addView(ViewGroup root, boolean showLoading) {
        // addView ignores a null root and any root whose context is not an Activity, as well as
        // any call made before a player is set.
        if (root == null || !(root.getContext() instanceof Activity)) {
            return;
        }
        if (this.unityPlayer == null) {
            return;
        }


        // A view can have only one parent, so the player is detached from its current parent
        // before it is added to root. Re-adding it to the same root returns early, without
        // clearing, counting or showing loading.
        if (this.unityPlayer.getParent() != null) {

            if (this.unityPlayer.getParent() == root) {
                return;
            }

            ViewGroup origin = (ViewGroup) this.unityPlayer.getParent();
            origin.removeView(this.unityPlayer.asView());
        }

        // The screen is cleared before each new attach, and the attach is then counted for a later
        // refreshUnityView.
        this.unityPlayer.clearScreen();
        addUnityViewCount();

        root.addView(this.unityPlayer.asView());

        // showLoading receives the same root that the player was just added to.
        if (showLoading) {
            this.unityPlayer.showLoading(root);
        }
    }

    //通过pause + resume强制Unity重新绘制
    public void forceRefresh() {
        if (unityPlayer == null) {
            return;
        }

        // The refresh is skipped when the friend data cache says so, and the player is then left
        // as it is.
        if (UnityFriendDataCacheKt.getFriendDataCache().shouldSkipRefresh()) {
            return;
        }
        // A failing pause is reported as an event instead of thrown, and superResume still runs
        // afterwards.
        try {
            unityPlayer.superPause();
        } catch (Exception e) {
            ErrorReporter.INSTANCE.reportEvent("unityPlayer_pause_UnityPlayViewManager_forceRefresh");
        }

        unityPlayer.superResume();
    }

    public void refreshUnityView() {
        // Each call uses up one counted attach, even when the player is gone. For example, two
        // addView calls on Android 11 allow two refreshes, and the third call returns at once.
        if (addViewCount == 0) {
            return;
        }
        addViewCount -= 1;

        if (this.unityPlayer == null) {
            return;
        }


        // Removing the view and adding it back to the same parent leaves it as that parent's last
        // child. A player with no parent is left untouched, but the count has already been
        // decremented.
        ViewGroup origin = (ViewGroup) this.unityPlayer.getParent();


        if (origin != null) {
            origin.removeView(this.unityPlayer.asView());
            origin.addView(this.unityPlayer.asView());

            LogUtils.i("UnityRowan", "refreshUnityView");
        }
    }

    public void release() {
        if (unityPlayer == null) {
            return;
        }

        // The player is quit before the references are cleared. Afterwards every view method
        // returns early until setUnityPlayer supplies a new player.
        unityPlayer.quit();

        // This clears Unity's static activity reference, which the next onResume sets again.
        if (UnityPlayer.currentActivity != null) {
            UnityPlayer.currentActivity = null;
        }
        unityPlayer.asView().removeAllViews();
        unityPlayer = null;
    }
    //endregion


    public boolean isLoading() {
        // isLoading returns false when no player is set.
        return unityPlayer != null && unityPlayer.isLoading();
    }


    //region 新版本的逻辑
    public void requestRender() {
        // requestRender gives the player view focus and reports that the window gained focus. It
        // does nothing without a player.
        if (unityPlayer != null) {
            unityPlayer.asView().requestFocus();
            unityPlayer.windowFocusChanged(true);
        }
    }

    public void sendMsgToUnity(String key, String msg) {
        // A null or unregistered key throws IllegalArgumentException before any reflection, so
        // invoke only ever sees keys that exist in the map.
        if (!containsKey(key))
            throw new IllegalArgumentException("key does not exist");

        invoke(key, msg);
    }

    //region 生命周期
    public void onResume(Activity activity) {
        // The activity is stored before the null check, so Unity's static reference is updated
        // even when no player is set yet.
        UnityPlayer.currentActivity = activity;

        if (unityPlayer != null) {
            LogUtils.i("Unity", "onResume -> Start to Call unityPlayer.resume()");
            unityPlayer.resume();
        }
    }

    public void onPause(Activity activity) {
        if (unityPlayer != null) {
            LogUtils.w("Unity", "onPause -> Start to Call unityPlayer.pause()");
            // Exceptions from pause are reported instead of rethrown, so the caller's onPause
            // continues.
            try {
                unityPlayer.pause();
            } catch (Exception e) {
                ErrorReporter.INSTANCE.reportEvent("unityPlayer_pause_UnityPlayViewManager_onPause");
            }
        }
    }


    /**
     * 切换到前一个界面时候是否暂停Unity。
     */
    public void topUnitySceneNotPause() {
        /**不考虑在其他场景台前Unity*/
        if (AppStateObservable.topActivity instanceof UnityActivity) {
            // The leave-pause flag is changed only when a UnityActivity is the top activity; with
            // any other activity on top, nothing happens.
            UnityActivity.Companion.setPauseOnLeave(false);
        }
    }


    public void onStop(Activity activity) {

    }

    public void onDestroy(Activity activity) {

    }
    //endregion

    //region store log
    public void startLoadingTimeRecord() {
        currentTime = System.currentTimeMillis();

        LogUtils.v(mUnityTag, "startLoadingTimeRecord");
    }

    public Long endLoadingTimeRecord() {
        // For example, a start at 1000 ms and an end at 3500 ms returns 2500. Each call measures
        // from the same start, so calling twice without a new start gives growing values.
        Long spend = System.currentTimeMillis() - currentTime;
        LogUtils.v(mUnityTag, "endLoadingTimeRecord:" + spend);

        return spend;
    }
    //endregion


    //region 发送unity消息专用entity
    static public abstract class MappingMessage {
        /**
         * className names the Unity object and methodName names the method called on it. A
         * subclass must also be registered in initMapping under a key before sendMsgToUnity can
         * reach it.
         */
        public abstract String className();
        public abstract String methodName();
    }

    public static class GetPopupCount extends MappingMessage {
        @Override
        public String className() {
            return MAIN_CAMERA;
        }

        @Override
        public String methodName() {
            return MessageKeys.GET_POPUP_COUNT;
        }
    }

    public static class JumpToMiddleZoomGear extends MappingMessage {
        @Override
        public String className() {
            return MAIN_CAMERA;
        }

        @Override
        public String methodName() {
            return MessageKeys.JUMP_TO_MIDDLE_ZOOM_GEAR;
        }
    }

    public static class LeaveToMomentDetail extends MappingMessage {
        @Override
        public String className() {
            return MAIN_CAMERA;
        }

        @Override
        public String methodName() {
            return MessageKeys.LEAVE_TO_MOMENT_DETAIL;
        }
    }

    public static class JumpToMomentDetail extends MappingMessage {
        @Override
        public String className() {
            return MAIN_CAMERA;
        }

        @Override
        public String methodName() {
            return MessageKeys.JUMP_TO_MOMENT_DETAIL;
        }
    }

    public static class ClearPlogInfo extends MappingMessage {
        @Override
        public String className() {
            return MAIN_CAMERA;
        }

        @Override
        public String methodName() {
            return MessageKeys.CLEAR_PLOGINFO;
        }
    }


    public static class UpdatePLogInfo extends MappingMessage {
        @Override
        public String className() {
            return MAIN_CAMERA;
        }

        @Override
        public String methodName() {
            return MessageKeys.UPDATEPLOGINFO;
        }
    }

    public static class PhotoStudioSaveImg extends MappingMessage {
        @Override
        public String className() {
            return MAIN_CAMERA;
        }

        @Override
        public String methodName() {
            return MessageKeys.PHOTO_STUDIO_SAVE_PIC;
        }
    }

    public static class PhotoStudioBgColor extends MappingMessage {
        @Override
        public String className() {
            return MAIN_CAMERA;
        }

        @Override
        public String methodName() {
            return MessageKeys.PHOTO_STUDIO_CHANGE_BG_COLOR;
        }
    }

    public static class PhotoStudioBgImg extends MappingMessage {
        @Override
        public String className() {
            return MAIN_CAMERA;
        }

        @Override
        public String methodName() {
            return MessageKeys.PHOTO_STUDIO_CHANGE_BG_IMG;
        }
    }


    public static class WeatherType extends MappingMessage {
        @Override
        public String className() {
            return MAIN_CAMERA;
        }

        @Override
        public String methodName() {
            return MessageKeys.CHANGEWEATHERTYPE;
        }
    }

    public static class UpdateMoment extends MappingMessage {
        @Override
        public String className() {
            return MAIN_CAMERA;
        }

        @Override
        public String methodName() {
            return MessageKeys.UPDATEMOMENT;
        }
    }

    //用于更新模型
    public static class UpdateSprite extends MappingMessage {
        @Override
        public String className() {
            return MAIN_CAMERA;
        }

        @Override
        public String methodName() {
            return MessageKeys.UPDATE_MODEL;
        }
    }

    public static class UpdateSprites extends MappingMessage {
        @Override
        public String className() {
            return MAIN_CAMERA;
        }

        @Override
        public String methodName() {
            return MessageKeys.UPDATESPRITES;
        }
    }

    public static class InitSprite extends MappingMessage {
        @Override
        public String className() {
            return MAIN_CAMERA;
        }

        @Override
        public String methodName() {
            return MessageKeys.INITSPRITE;
        }
    }

    public static class InitSprites extends MappingMessage {
        @Override
        public String className() {
            return MAIN_CAMERA;
        }

        @Override
        public String methodName() {
            return MessageKeys.INITSPRITES;
        }
    }


    public static class ChangeScene extends MappingMessage {
        @Override
        public String className() {
            return MAIN_CAMERA;
        }

        @Override
        public String methodName() {
            return MessageKeys.CHANGESCENE;
        }
    }

    public static class SpaceMessage extends MappingMessage {
        @Override
        public String className() {
            return MAIN_CAMERA;
        }

        @Override
        public String methodName() {
            // This is the only method name not taken from MessageKeys, and it is reached through
            // the key "space".
            return "LoadModel";
        }
    }
    //endregion

    private boolean containsKey(String key) {
        // Null is rejected before the lookup, so only the 17 keys put in initMapping return true.
        return key != null && mappingMessageMap.containsKey(key);
    }

}
