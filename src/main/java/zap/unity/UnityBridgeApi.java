/*
 * Declares the calls exchanged with the Unity layer as plain Java methods. BridgeConfig tags each
 * method with an action string and a service name, and some also with a timeout or a toMainThread
 * flag. The interface holds no logic, so whatever implements or proxies it gives each method its
 * behaviour. Most payloads are a JSONObject, two are a String and one is a JSONArray. Methods that
 * also take an OnRequestCallBack have a way to answer; the rest receive only their payload. The
 * action string often differs in wording from the method name, so read the two together.
 */
package zap.unity;

import com.rallenia.obteto.local.zap.OnRequestCallBack;

import org.json.JSONArray;
import org.json.JSONObject;

import zap.unity.annotations.BridgeConfig;

/**
 * Some actions repeat across services: back, onPause, onResume, didTapAt, changeInputBtn and
 * groupInformation. Only the pair of serviceName and action tells such methods apart, and every
 * pair in this interface is distinct.
 */
public interface UnityBridgeApi {

    // 告诉客户端显示菜单id
    @BridgeConfig(action = "showMenuId", serviceName = "RoomService")
    void showMenuId(JSONObject params);

    /**
     * Shares RoomService with showMenuId and, like it, takes only a JSON payload with no callback.
     */
    @BridgeConfig(action = "gotoEditorPanelTab", serviceName = "RoomService")
    void gotoEditorPanelTab(JSONObject params);

    /**
     * The action string starts with a capital U although the method name does not. Both casings
     * occur in this interface, so copy each string exactly.
     */
    @BridgeConfig(action = "UserSpaceBadge", serviceName = "RoomService")
    void userSpaceBadge(JSONObject params);

    // 移除天气贴纸
    @BridgeConfig(action = "RemoveWeatherStick", serviceName = "RoomService")
    void removeWeatherStick(JSONObject params, OnRequestCallBack callback);

    /**
     * Belongs to POISpaceService even though it sits among RoomService entries. Services are
     * grouped by serviceName, not by position in the interface.
     */
    @BridgeConfig(action = "getComponentHeight", serviceName = "POISpaceService")
    void getComponentHeight(JSONObject params, OnRequestCallBack callback);

    // 摄像机镜头拉近
    @BridgeConfig(action = "ChangePersonalSpaceCameraFov", serviceName = "RoomService")
    void changePersonalSpaceCameraFov(JSONObject params, OnRequestCallBack callback);

    /**
     * Counterpart of ChangePersonalSpaceCameraFov and ChangeSoulmateCameraFov, with each of the
     * three under a different service.
     */
    @BridgeConfig(action = "ChangePrivateChatCameraFov", serviceName = "InteractiveZoneService")
    void changePrivateChatCameraFov(JSONObject params, OnRequestCallBack callback);

    // 播放产生的事件和动作
    @BridgeConfig(action = "ChatUseAsset", serviceName = "InteractiveZoneService")
    void chatUseAssetEvent(String data);

    /**
     * This method and chatUseAssetEvent are the only ones whose payload is a raw String rather
     * than JSON, and neither takes a callback.
     */
    @BridgeConfig(action = "PlayPrivateChatEvent", serviceName = "InteractiveZoneService")
    void playPrivateChatEvent(String data);

    // 设置心情
    @BridgeConfig(action = "ChangeMood", serviceName = "SoulmateService")
    void changeSoulmateMood(JSONObject params, OnRequestCallBack callback);

    /**
     * The action ChangeSoulmateCameraFov is served by changeSoulmateCamera, so search for the
     * action string rather than the method name.
     */
    @BridgeConfig(action = "ChangeSoulmateCameraFov", serviceName = "SoulmateService")
    void changeSoulmateCamera(JSONObject params, OnRequestCallBack callback);

    // 告诉unity聊天框我没有更多的内容了
    @BridgeConfig(action = "ChatNoMoreMessage", serviceName = "InteractiveZoneService")
    void noMoreMessageChatEvent(JSONObject params);

    // 更新组队消息展示
    @BridgeConfig(action = "GroupChatShowWhatsUp", serviceName = "InteractiveZoneService")
    void groupChatShowWhatsUp(JSONArray params);

    // 拉取单聊动作列表
    @BridgeConfig(action = "ChatShowDoWhat", serviceName = "InteractiveZoneService")
    void chatShowDoWhat(JSONObject params);

    // 清除单聊动作列表
    @BridgeConfig(action = "ChatClearDoWhat", serviceName = "InteractiveZoneService")
    void chatClearDoWhat(JSONObject params);

    /**
     * Like the other chat actions around it, this one takes no callback. Of that group, only
     * groupChatShowWhatsUp takes a JSONArray instead of a JSONObject.
     */
    @BridgeConfig(action = "ChatInputStateChange", serviceName = "InteractiveZoneService")
    void chatInputStateChange(JSONObject params);

    @BridgeConfig(action = "PostUserStatus", serviceName = "RoomService")
    void postProfileUserStatus(JSONObject params, OnRequestCallBack callback);

    // 返回
    @BridgeConfig(action = "back", serviceName = "PersonalHomePageService")
    void sendBackToPersonAvatarUnity(JSONObject params);

    /**
     * Shares PersonalHomePageService with the back action above. A back action also exists under
     * RoomService (sendBackToUnity), so the service name decides which one is meant.
     */
    @BridgeConfig(action = "HomePageCanBack", serviceName = "PersonalHomePageService")
    void profileDetailCanBack(JSONObject params, OnRequestCallBack callback);

    /**
     * ProfileEnterNote and ProfileEnterPhotoWall both sit in RoomService, not
     * PersonalHomePageService.
     */
    @BridgeConfig(action = "ProfileEnterNote", serviceName = "RoomService")
    void profileEnterNote(JSONObject params, OnRequestCallBack callback);

    // 个人页面照片墙界面
    @BridgeConfig(action = "ProfileEnterPhotoWall", serviceName = "RoomService")
    void profileEnterPictureWall(JSONObject params, OnRequestCallBack callback);

    // 语言音量同步
    @BridgeConfig(action = "VolumeIntensitySync", serviceName = "SpeechAndKeyBoardSyncService")
    void volumeIntensitySync(JSONObject params, OnRequestCallBack callback);

    // 发送PB数据
    @BridgeConfig(action = "commonAction", serviceName = "PbToUnityService", timeout = 2000)
    void sendPbDataToUnity(JSONObject params, OnRequestCallBack callBack);

    // 播放烟花
    @BridgeConfig(action = "PlayFireworks", serviceName = "RoomService")
    void playFireworks(JSONObject params, OnRequestCallBack callback);

    /**
     * SoundClick is the third PersonalHomePageService action, alongside back and HomePageCanBack.
     */
    @BridgeConfig(action = "SoundClick", serviceName = "PersonalHomePageService")
    void onSoundClick(JSONObject params, OnRequestCallBack callback);

    // doll或氛围贴纸的原始数据
    @BridgeConfig(action = "RawData", serviceName = "DollStickerService")
    void dollStickerService(JSONObject params);

    // doll或氛围贴纸截图保存完成
    @BridgeConfig(action = "FinishScreenshot", serviceName = "DollStickerService")
    void stickerFinishScreenshot(JSONObject params);

    /**
     * One of several ShowOffService actions spread through the interface, all of which take a
     * callback.
     */
    @BridgeConfig(action = "SelectActivity", serviceName = "ShowOffService")
    void selectActivity(JSONObject params, OnRequestCallBack callBack);

    /**
     * ChatMessageService appears only here.
     */
    @BridgeConfig(action = "MessageClick", serviceName = "ChatMessageService")
    void messageClick(JSONObject params, OnRequestCallBack callBack);

    // 公共空间查看POI信息
    @BridgeConfig(action = "groupInformation", serviceName = "POISpaceService")
    void poiInformation(JSONObject params, OnRequestCallBack callBack);

    // 公共空间返回判断
    @BridgeConfig(action = "poiCanBack", serviceName = "POISpaceService")
    void poiCanBack(JSONObject params, OnRequestCallBack callBack);

    /**
     * changeInputBtn recurs under EventSpaceService. This one is reached through
     * changePoiInputBtn.
     */
    @BridgeConfig(action = "changeInputBtn", serviceName = "POISpaceService")
    void changePoiInputBtn(JSONObject params, OnRequestCallBack callBack);

    /**
     * changeMessageBtn has no EventSpaceService twin, unlike changeInputBtn and groupInformation.
     */
    @BridgeConfig(action = "changeMessageBtn", serviceName = "POISpaceService")
    void changePoiMessageBtn(JSONObject params, OnRequestCallBack callBack);

    /**
     * The four LudoGameService actions all share the Action prefix, and each takes a callback.
     */
    @BridgeConfig(action = "ActionCreateRoom", serviceName = "LudoGameService")
    void ludoCreateRoom(JSONObject params, OnRequestCallBack callBack);

    @BridgeConfig(action = "ActionMute", serviceName = "LudoGameService")
    void ludoMuteUser(JSONObject params, OnRequestCallBack callBack);

    /**
     * The action is spelled ActionKickout with a lower-case o, while the method is
     * ludoKickOutUser. Keep the string as written.
     */
    @BridgeConfig(action = "ActionKickout", serviceName = "LudoGameService")
    void ludoKickOutUser(JSONObject params, OnRequestCallBack callBack);

    @BridgeConfig(action = "ActionUrgePrepare", serviceName = "LudoGameService")
    void ludoUrgePrepareUser(JSONObject params, OnRequestCallBack callBack);

    @BridgeConfig(action = "ShowOff3DActive", serviceName = "ShowOffService")
    void showOff3DActive(JSONObject params, OnRequestCallBack callBack);

    /**
     * This InputState belongs to ShowOffService. ChatInputStateChange is a separate
     * InteractiveZoneService action.
     */
    @BridgeConfig(action = "InputState", serviceName = "ShowOffService")
    void showOffInputState(JSONObject params, OnRequestCallBack callBack);

    /**
     * Separate from KeyBoardInputSync and KeyBoardCloseSync, which belong to
     * SpeechAndKeyBoardSyncService.
     */
    @BridgeConfig(action = "KeyBoardTextSync", serviceName = "ShowOffService")
    void showOffKeyBoardTextSync(JSONObject params, OnRequestCallBack callBack);

    @BridgeConfig(action = "KeyBoardNextBtnShow", serviceName = "ShowOffService")
    void keyBoardNextBtnShow(JSONObject params, OnRequestCallBack callBack);

    /**
     * finish is the only ShowOffService action written in lower case, so match it exactly.
     */
    @BridgeConfig(action = "finish", serviceName = "ShowOffService")
    void showOffFinish(JSONObject params, OnRequestCallBack callBack);

    @BridgeConfig(action = "EditShowOffLocationName", serviceName = "ShowOffService")
    void editShowOffLocationName(JSONObject params, OnRequestCallBack callBack);

    //删除背景气泡图片
    @BridgeConfig(action = "BubblePicDelect", serviceName = "ShowOffService")
    void bubblePicDelete(JSONObject params, OnRequestCallBack callBack);

    //语音转文字同步
    @BridgeConfig(action = "SpeechInputSync", serviceName = "SpeechAndKeyBoardSyncService")
    void speechInputSync(JSONObject params, OnRequestCallBack callBack);

    /**
     * RoomPhotoWallService also handles GetPhotoWallName and GetPhotoWallUploadImageList further
     * down.
     */
    @BridgeConfig(action = "RefreshPhotoWallImageList", serviceName = "RoomPhotoWallService")
    void refreshPhotoWallImageList(JSONObject params, OnRequestCallBack callBack);

    @BridgeConfig(action = "ChangeAudioId", serviceName = "ShowOffService")
    void changeAudioId(JSONObject params, OnRequestCallBack callBack);

    /**
     * backToHome, updateRedDot, showTutorial and showQualityCompetedNotify make up
     * UnityHomePageService. Only the last two take a callback.
     */
    @BridgeConfig(action = "backToHome", serviceName = "UnityHomePageService")
    void backToHome(JSONObject params);

    /**
     * The only POISpaceService method without a callback.
     */
    @BridgeConfig(action = "aiBotRemoveOrChange", serviceName = "POISpaceService")
    void aiBotRemoveOrChange(JSONObject params);

    //@ai机器人
    @BridgeConfig(action = "poiMentionAi", serviceName = "POISpaceService")
    void poiMentionAi(JSONObject params, OnRequestCallBack callBack);

    /**
     * ConfigurationChangeService appears only here, and its method takes a payload with no
     * callback.
     */
    @BridgeConfig(action = "MuteChange", serviceName = "ConfigurationChangeService")
    void onMuteChange(JSONObject params);

    /**
     * 查询用户语音音量回调
     */
    @BridgeConfig(action = "onUserVoiceVolume", serviceName = "LiveToUnityService")
    void onUserVolumeCallBack(JSONObject params, OnRequestCallBack callBack);

    /**
     * Each of the three LiveToUnityService methods takes a callback.
     */
    @BridgeConfig(action = "onUserMuteStatus", serviceName = "LiveToUnityService")
    void onUserMuteCallBack(JSONObject params, OnRequestCallBack callBack);

    @BridgeConfig(action = "onPublishResponse", serviceName = "LiveToUnityService")
    void onPublishResponse(JSONObject params, OnRequestCallBack callBack);

    /**
     * These onPause and onResume belong to SceneLifecycleService. The same action names under
     * UnitySceneStackService map to onUnityScenePause and onUnitySceneResume, and only the service
     * separates them.
     */
    @BridgeConfig(action = "onPause", serviceName = "SceneLifecycleService")
    void onPause(JSONObject params);

    //回到前台通知
    @BridgeConfig(action = "onResume", serviceName = "SceneLifecycleService")
    void onResume(JSONObject params);

    /**
     * The only UnitySceneStackService action with neither toMainThread = false nor a callback.
     */
    @BridgeConfig(action = "onPopToMain", serviceName = "UnitySceneStackService")
    void onSceneStackPopToMain(JSONObject params);

    /**
     * toMainThread = false is set only on these five scene-stack methods; every other method
     * leaves the flag at its default.
     */
    @BridgeConfig(action = "onCreate", serviceName = "UnitySceneStackService", toMainThread = false)
    void onUnitySceneCreate(JSONObject params, OnRequestCallBack callBack);

    @BridgeConfig(action = "onFinish", serviceName = "UnitySceneStackService", toMainThread = false)
    void onUnitySceneFinish(JSONObject params, OnRequestCallBack callBack);

    @BridgeConfig(action = "onPause", serviceName = "UnitySceneStackService", toMainThread = false)
    void onUnityScenePause(JSONObject params, OnRequestCallBack callBack);

    @BridgeConfig(action = "onPreResume", serviceName = "UnitySceneStackService", toMainThread = false)
    void onUnityScenePreresume(JSONObject params, OnRequestCallBack callBack);

    @BridgeConfig(action = "onResume", serviceName = "UnitySceneStackService", toMainThread = false)
    void onUnitySceneResume(JSONObject params, OnRequestCallBack callBack);

    /**
     * updateRedDot (UnityHomePageService) and updateRedBadge (UnityRedBadgeService) are different
     * actions in different services.
     */
    @BridgeConfig(action = "updateRedDot", serviceName = "UnityHomePageService")
    void updateRedDot(JSONObject params);

    @BridgeConfig(action = "showTutorial", serviceName = "UnityHomePageService")
    void showTutorial(JSONObject params, OnRequestCallBack callback);

    @BridgeConfig(action = "showQualityCompetedNotify", serviceName = "UnityHomePageService")
    void showQualityCompetedNotify(JSONObject params, OnRequestCallBack callback);

    /**
     * Both SnapshotService actions take a callback: Snapshot maps to onSnapshotDress and
     * RatingScoreSnapshot to onSnapshotRatingScore.
     */
    @BridgeConfig(action = "Snapshot", serviceName = "SnapshotService")
    void onSnapshotDress(JSONObject params, OnRequestCallBack callback);

    @BridgeConfig(action = "RatingScoreSnapshot", serviceName = "SnapshotService")
    void onSnapshotRatingScore(JSONObject params, OnRequestCallBack callback);

    /**
     * UnityDressEditService has two actions, SaveDressCompleted and NewSaveDress, and the second
     * maps to saveDressOfNotRegister.
     */
    @BridgeConfig(action = "SaveDressCompleted", serviceName = "UnityDressEditService")
    void saveDressCompleted(JSONObject params, OnRequestCallBack callback);

    //未登录用户保存装扮回调
    @BridgeConfig(action = "NewSaveDress", serviceName = "UnityDressEditService")
    void saveDressOfNotRegister(JSONObject params, OnRequestCallBack callback);

    /**
     * The action GetPhotoWallName is served by updatePhotoWallName.
     */
    @BridgeConfig(action = "GetPhotoWallName", serviceName = "RoomPhotoWallService")
    void updatePhotoWallName(JSONObject params, OnRequestCallBack callback);

    @BridgeConfig(action = "GetPhotoWallUploadImageList", serviceName = "RoomPhotoWallService")
    void getPhotoWallUploadImageList(JSONObject params, OnRequestCallBack callback);

    /**
     * Here the action string is the same as the service name, and the method takes no callback.
     */
    @BridgeConfig(action = "ScreenshotNotificationService", serviceName = "ScreenshotNotificationService")
    void userDidTakeScreenshotNotification(JSONObject params);

    /**
     * The FloatingService actions start here. Only momentStatusUpdate, onGetLockMessages and
     * StartFloatingScene take a callback.
     */
    @BridgeConfig(action = "momentStatusUpdate", serviceName = "FloatingService")
    void onMomentStatusUpdate(JSONObject params, OnRequestCallBack callback);

    //大厅拉取隐身消息列表
    @BridgeConfig(action = "onGetLockMessages", serviceName = "FloatingService")
    void onGetHideMessages(JSONObject params, OnRequestCallBack callback);

    @BridgeConfig(action = "PublishBottle", serviceName = "FloatingService")
    void publishBottle(JSONObject params);

    /**
     * The action keeps an NA prefix that the method name readFloatingImage drops.
     */
    @BridgeConfig(action = "NAReadFloatingImage", serviceName = "FloatingService")
    void readFloatingImage(JSONObject params);

    @BridgeConfig(action = "ChangeFloatingState", serviceName = "FloatingService")
    void changeFloatingState(JSONObject params);

    @BridgeConfig(action = "ExitScene", serviceName = "FloatingService")
    void floatingExitScene(JSONObject params);

    @BridgeConfig(action = "FloatingUIActive", serviceName = "FloatingService")
    void floatingUIActive(JSONObject params);

    @BridgeConfig(action = "ImComponentElementActive", serviceName = "FloatingService")
    void imComponentElementActive(JSONObject params);

    //地图调整聚焦点推荐用户
    @BridgeConfig(action = "recomandToFocus", serviceName = "UnityMapSyncService")
    void recommendToFocus(JSONObject params);

    /**
     * didTapAt exists under both UnityMapSyncService and UnityFootMapSyncService. didTapAt and
     * footDidTapAt are told apart only by their service.
     */
    @BridgeConfig(action = "didTapAt", serviceName = "UnityMapSyncService")
    void didTapAt(JSONObject params);

    /**
     * changeInputBtn and groupInformation here are the EventSpaceService copies of the
     * POISpaceService actions served by changePoiInputBtn and poiInformation.
     */
    @BridgeConfig(action = "changeInputBtn", serviceName = "EventSpaceService")
    void changeInputBtn(JSONObject params, OnRequestCallBack callback);

    @BridgeConfig(action = "groupInformation", serviceName = "EventSpaceService")
    void groupInformation(JSONObject params, OnRequestCallBack callback);

    /**
     * UnityRedBadgeService also carries existRedDotsInPersonalSpace, the only one of its two
     * actions with a callback.
     */
    @BridgeConfig(action = "updateRedBadge", serviceName = "UnityRedBadgeService")
    void updateRedBadge(JSONObject params);

    /**
     * Twin of the PersonalHomePageService back action, which maps to sendBackToPersonAvatarUnity.
     */
    @BridgeConfig(action = "back", serviceName = "RoomService")
    void sendBackToUnity(JSONObject params);

    /**
     * UnityFootMapSyncService has two actions, refreshMainMapState and didTapAt, and neither takes
     * a callback.
     */
    @BridgeConfig(action = "refreshMainMapState", serviceName = "UnityFootMapSyncService")
    void footRefreshMainMapState(JSONObject params);

    @BridgeConfig(action = "didTapAt", serviceName = "UnityFootMapSyncService")
    void footDidTapAt(JSONObject params);

    //大厅查看有无大红点
    @BridgeConfig(action = "existRedDotsInPersonalSpace", serviceName = "UnityRedBadgeService")
    void checkRedBadge(JSONObject params, OnRequestCallBack callback);

    /**
     * 查看unity 的ar是否需要手机支持
     */
    @BridgeConfig(action = "checkARSupport", serviceName = "UnityAREngineService")
    void checkVARSupport(JSONObject params, OnRequestCallBack callback);

    /**
     * Both UnityAREngineService actions take a callback, and checkARSupport maps to
     * checkVARSupport.
     */
    @BridgeConfig(action = "checkVPSSupport", serviceName = "UnityAREngineService")
    void checkVPSSupport(JSONObject params, OnRequestCallBack callback);

    /**
     * UnityScenePostService appears only here, and its action IsPublishEnabled maps to
     * unityPublishEnable.
     */
    @BridgeConfig(action = "IsPublishEnabled", serviceName = "UnityScenePostService")
    void unityPublishEnable(JSONObject params, OnRequestCallBack callBack);

    //查看路由跳转解析
    @BridgeConfig(action = "checkDeeplink", serviceName = "UnityDeeplinkCheckService", timeout = 1000)
    void checkDeeplink(JSONObject params, OnRequestCallBack callBack);

    //查看是否可以进行语音房游戏相关操作
    @BridgeConfig(action = "checkVoiceRoomGameSupport", serviceName = "UnityCommonService", timeout = 1000)
    void checkVoiceRoomGameSupport(JSONObject params, OnRequestCallBack callBack);

    //查看穿戴衣服是否有技能增益
    @BridgeConfig(action = "getClothingSkill", serviceName = "UnityCommonService", timeout = 1000)
    void getClothingSkill(JSONObject params, OnRequestCallBack callBack);

    /**
     * The three methods just above set timeout = 1000, half the 2000 on sendPbDataToUnity. These
     * four are the only methods with an explicit timeout.
     */
    @BridgeConfig(action = "ShowProp", serviceName = "GroupZoneService")
    void propNotify(JSONObject params);

    /**
     * GroupZoneService has ShowProp and UpdatePhotoWall, neither with a callback. This action is
     * separate from the RoomPhotoWallService photo wall actions.
     */
    @BridgeConfig(action = "UpdatePhotoWall", serviceName = "GroupZoneService")
    void updatePhotoWall(JSONObject params);

    /**
     * StartGroupChat and StartPrivateChat are InteractiveZoneService actions with callbacks, as is
     * StartFloatingScene in FloatingService.
     */
    @BridgeConfig(action = "StartGroupChat", serviceName = "InteractiveZoneService")
    void startGroupChat(JSONObject params, OnRequestCallBack callBack);

    @BridgeConfig(action = "StartFloatingScene", serviceName = "FloatingService")
    void startFloatingScene(JSONObject params, OnRequestCallBack callBack);

    /**
     * SyncAudioIntensity belongs to ShowOffService, whereas VolumeIntensitySync is under
     * SpeechAndKeyBoardSyncService.
     */
    @BridgeConfig(action = "SyncAudioIntensity", serviceName = "ShowOffService")
    void syncAudioIntensity(JSONObject params, OnRequestCallBack callBack);

    @BridgeConfig(action = "StartPrivateChat", serviceName = "InteractiveZoneService")
    void startPrivateChat(JSONObject params, OnRequestCallBack callBack);

    /**
     * KeyboardCursorSync writes Keyboard with a lower-case b, while the two actions below use
     * KeyBoard, so copy each string exactly.
     */
    @BridgeConfig(action = "KeyboardCursorSync", serviceName = "SpeechAndKeyBoardSyncService")
    void keyboardCursorSync(JSONObject params, OnRequestCallBack callBack);

    //unity键盘内容输入框发送事件
    @BridgeConfig(action = "KeyBoardInputSync", serviceName = "SpeechAndKeyBoardSyncService")
    void keyBoardInputSync(JSONObject params, OnRequestCallBack callBack);

    //unity键盘收起后事件
    @BridgeConfig(action = "KeyBoardCloseSync", serviceName = "SpeechAndKeyBoardSyncService")
    void keyBoardCloseSync(JSONObject params, OnRequestCallBack callBack);

    /**
     * Both UnityInAppBannerService actions take a callback.
     */
    @BridgeConfig(action = "didTapBanner", serviceName = "UnityInAppBannerService")
    void didTapBanner(JSONObject params, OnRequestCallBack callBack);

    //unity 查询是否有banner
    @BridgeConfig(action = "willShowBanner", serviceName = "UnityInAppBannerService")
    void willShowBanner(JSONObject params, OnRequestCallBack callBack);

    /**
     * UnityARBusinessService appears only here and is separate from UnityAREngineService.
     */
    @BridgeConfig(action = "getARFocusUser", serviceName = "UnityARBusinessService")
    void unityGetARFocusUser(JSONObject params, OnRequestCallBack callBack);

    /**
     * One of the seven POISpaceService methods that take a callback.
     */
    @BridgeConfig(action = "joinPoiRoom", serviceName = "POISpaceService")
    void joinPoiRoom(JSONObject params, OnRequestCallBack callBack);

    /**
     * systemEventService is the only service name here that starts in lower case, so match it
     * exactly.
     */
    @BridgeConfig(action = "keypressBack", serviceName = "systemEventService")
    void systemKeypressBack(JSONObject params, OnRequestCallBack callBack);

    /**
     * UnityIM, with the action AllType, is the only service name not ending in Service, and this
     * method takes no callback.
     */
    @BridgeConfig(action = "AllType", serviceName = "UnityIM")
    void notifyIMMessageToUnity(JSONObject params);

}
