package com.rallenia.obteto.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.appsflyer.AppsFlyerLib;
import com.obteto.bonshow.proto.api.APIGameRoomResourcesConfig;
import com.obteto.bonshow.proto.api.APIGetQuestionKeyWords;
import com.obteto.bonshow.proto.api.APIGetSelfQuestionHistory;
import com.obteto.bonshow.proto.api.APIGetTopicQuestionInfo;
import com.obteto.bonshow.proto.api.APIHostSetQuestionCreateMode;
import com.obteto.bonshow.proto.api.APIHostSetTopic;
import com.obteto.bonshow.proto.api.APISetQuestionKeyWords;
import com.obteto.bonshow.proto.api.APISetSelfQuestions;
import com.obteto.im.proto.api.IMChatAssistantRecommendation;
import com.obteto.im.proto.api.IMChatAssistantSetting;
import com.obteto.im.proto.api.IMConvEnter;
import com.obteto.im.proto.api.IMRockPaperScissorsInvite;
import com.obteto.im.proto.api.IMRockPaperScissorsInviteAccept;
import com.obteto.im.proto.api.IMRockPaperScissorsQuestion;
import com.obteto.im.proto.api.IMVoicecallCancel;
import com.obteto.im.proto.api.IMVoicecallHangUp;
import com.obteto.im.proto.api.IMVoicecallInvite;
import com.obteto.im.proto.api.IMVoicecallInviteAccept;
import com.obteto.im.proto.api.IMVoicecallInviteReject;
import com.obteto.im.proto.api.IMVoicecallReport;
import com.obteto.im.proto.api.IMVoicecallStatusCheck;
import com.obteto.liveroom.proto.api.ApiRoomGameStatusGet;
import com.obteto.liveroom.proto.api.ApiRoomMicSwitch;
import com.obteto.liveroom.proto.api.party.ApiRoomBaseConfig;
import com.obteto.liveroom.proto.api.party.ApiRoomBasePrepare;
import com.obteto.liveroom.proto.api.party.ApiRoomInfoInviteGet;
import com.obteto.liveroom.proto.api.party.ApiRoomRecommandList;
import com.obteto.liveroom.proto.api.party.ApiRoomUserActionForbit;
import com.obteto.liveroom.proto.api.party.ApiRoomUserActionRelieve;
import com.obteto.liveroom.proto.api.party.ApiRoomUserKick;
import com.obteto.qupid.question.proto.api.ApiQupidQuestionInit;
import com.obteto.qupid.question.proto.api.ApiQupidQuestionResult;
import com.obteto.qupid.question.proto.api.ApiQupidQuestionStart;
import com.obteto.qupid.question.proto.api.ApiQupidQuestionSubmit;
import com.obteto.visitor.proto.api.ApiVisitorProfile;
import com.md.imlib.model.Conversation;
import com.rallenia.obteto.common.YacBaseApplication;
import com.rallenia.obteto.common.chat.processor.MessageProcessorUtils;
import com.rallenia.obteto.common.net.HttpConfig;
import com.rallenia.obteto.common.net.RetrofitHandler;
import com.rallenia.obteto.common.net.adapter.BaseObserver;
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver;
import com.rallenia.obteto.common.net.adapter.BaseResponseEntity;
import com.rallenia.obteto.local.cache.UserLocationManager;
import com.rallenia.obteto.local.model.ConversationInfoResultBean;
import com.rallenia.obteto.local.model.GroupConversationBean;
import com.rallenia.obteto.local.model.GroupMembers;
import com.rallenia.obteto.local.model.ImConversationsBean;
import com.rallenia.obteto.local.model.MessageCenterTopNewBean;
import com.rallenia.obteto.local.purse.model.CoinMealResultBean;
import com.rallenia.obteto.local.utils.IMUtils;
import com.rallenia.obteto.utils.GsonUtils;
import com.rallenia.obteto.utils.Preferences;
import com.rallenia.obteto.xarc.xrouter.RouteXResult;
import com.rallenia.obteto.yac.core.zap.ZapKt;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.rallenia.obteto.ugc.upload.bean.ImageUploadBean;

import retrofit2.Call;

import service.UserOnlineStatusService;
import service.friend.FriendRelationManager;

import utils.SystemDeviceInfoUtils;
import utils.requesttasks.CacheTask;

public class NetworkManager {
    /**
     * Built once when the class is loaded, from RetrofitHandler's shared instance. Every JSON and
     * map-based helper below calls through this one proxy. The field is public, static and not
     * final, so assigning it redirects all of those helpers at once.
     */
    public static RequestApi requestApi = RetrofitHandler.getInstance().createApiWithRetrofit(RequestApi.class);
    /**
     * The protobuf counterpart of requestApi. Helpers that send message bytes call this interface
     * and route the result through requestProtocolWithPrivacy, which delivers to a
     * BaseProtocolObserver rather than a BaseObserver.
     */
    public static RequestProtocolApi requestProtocolApi = RetrofitHandler.getInstance().createApiWithRetrofit((RequestProtocolApi.class));
    /**
     * 订阅事件  subscribeOn io  同时 observeOn mainThread
     * @param observable
     * @param observer
     */
    public static void subscribeOnIoObserveMain(Observable observable, BaseObserver observer){
        // Unlike the other dispatch helpers, this one never reads the privacy flag, so the request
        // goes out as soon as it is called. The work is subscribed on the io scheduler and
        // observed on the Android main thread, so the observer's callbacks can update views
        // directly.
        observable.compose(new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable lower) {
                return lower.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        }).subscribe(observer);
    }

    /**
     * A shared observer whose success and failure handlers do nothing. It is meant for callers
     * that want a request sent but ignore the outcome. The same instance is handed to every such
     * caller.
     */
    public static BaseObserver emptyObserver = new BaseObserver<JSONObject>(){

        @Override public void onSuccess(JSONObject response) {

        }

        @Override public void onFailure(String message) {

        }
    };

    /**
     * level, lat and lon go into a plain map that RequestApi receives as is, not into a JSON body,
     * so the RequestApi declaration decides how they are encoded. getLandmarkCardList and
     * getDefaultBuzzList build the same three-key map for their own endpoints.
     */
    public static void getHeatMapData(int level, double lat, double lon,BaseObserver observer) {
        Map<String,Object> map = new HashMap<>();
        map.put("level",level);
        map.put("lat",lat);
        map.put("lon",lon);
        requestWithPrivacy(requestApi.getHeatMapData(map),observer);
    }

    /**
     * 解散群
     * @param groupId
     * @param observer
     */
    public static void destroyGroup(String groupId, BaseObserver observer) {
        // The single group_id entry is serialized by Gson, so group "g1" becomes the body
        // {"group_id":"g1"}. The request is subscribed with main-thread delivery if the privacy
        // flag is set, and parked otherwise.
        Map<String,String> map = new HashMap<>();
        map.put("group_id",groupId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.destroyGroup(requestBody),observer);
    }

    public static void queryGameState(ApiRoomGameStatusGet.Request queryGameState,BaseProtocolObserver observer){
        // A protobuf request is sent as the message's serialized bytes with the content type
        // application/x-protobuf. The byte-array overload of RequestBody.create takes the content
        // before the media type, the reverse of the String overload the JSON helpers use.
        RequestBody requestBody = RequestBody.create(queryGameState.toByteArray(),MediaType.parse("application/x-protobuf"));
        requestProtocolWithPrivacy(requestProtocolApi.queryGameState(requestBody),observer);
    }

    /**
     * Follows the same protobuf pattern as queryGameState. The status-check response reaches the
     * BaseProtocolObserver on the main thread, or waits in CacheTask.protocolObservers while the
     * privacy flag is unset.
     */
    public static void requestVoiceCallStatusCheck(IMVoicecallStatusCheck.Request request,BaseProtocolObserver observer) {
        RequestBody requestBody = RequestBody.create(request.toByteArray(),MediaType.parse("application/x-protobuf"));
        requestProtocolWithPrivacy(requestProtocolApi.requestVoiceCallStatusCheck(requestBody),observer);
    }

    /**
     * joinInfo is serialized exactly as given, so its keys and value types must already match what
     * the endpoint expects. Because the map is raw, Gson picks each value's type at runtime.
     */
    public static void createGroupShareCode(Map joinInfo, BaseObserver observer){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtils.INSTANCE.getGson().toJson(joinInfo));
        requestWithPrivacy(requestApi.createGroupShareCode(requestBody), observer);
    }

    /**
     * The map goes to RequestApi without being serialized here, unlike the helpers that build a
     * JSON body. Its encoding is therefore fixed by the RequestApi method.
     */
    public static void getImSingleChatAsset(Map map, BaseObserver observer){
        requestWithPrivacy(requestApi.getImSingleChatAsset(map), observer);
    }

    public static void ignoreInvite(String inviteId,BaseObserver observer){
        Map<String,String> map = new HashMap<>();
        map.put("invite_id",inviteId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtils.INSTANCE.getGson().toJson(map));
        // The body is {"invite_id":inviteId} and nothing else. For example, invite "i7" sends
        // {"invite_id":"i7"}.
        requestWithPrivacy(requestApi.ignoreInvite(requestBody), observer);
    }

    public static void getVicinityList(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtils.INSTANCE.getGson().toJson(map));
        // The caller's whole map becomes the JSON body, so paging or filter keys must already be
        // in it.
        requestWithPrivacy(requestApi.getVicinityList(requestBody), observer);
    }

    public static void requestForbit(ApiRoomUserActionForbit.Request forbitRequest,BaseProtocolObserver observer){
        // Follows the same protobuf pattern. requestUnForbit below sends the matching relieve
        // message to its own endpoint.
        RequestBody requestBody = RequestBody.create(forbitRequest.toByteArray(),MediaType.parse("application/x-protobuf"));
        requestProtocolWithPrivacy(requestProtocolApi.requestForbit(requestBody),observer);
    }
    public static void createInvite(int inviteType,BaseObserver observer){
        // inviteType is passed to RequestApi as a single int argument, with no body built here.
        requestWithPrivacy(requestApi.createInvite(inviteType),observer);
    }

    public static void requestSingleImageSignature(Map map,BaseObserver observer){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtils.INSTANCE.getGson().toJson(map));
        // Dispatched through subscribeDirect, which adds no scheduler. The request therefore runs,
        // and the observer is called, on whatever thread the Observable itself uses.
        // requestSingleImageSignatureCall builds the same body but returns an unsent Call instead.
        subscribeDirect(requestApi.requestSingleImageSignature(requestBody),observer);
    }

    public static void inviteToEventSpace(String eventSpaceId, String invite_userids,BaseObserver observer){
        Map<String,String> map = new HashMap<>();
        map.put("event_space_id",eventSpaceId);
        map.put("invite_userids",invite_userids);
        // invite_userids is passed through as one string. Any joining of several ids into that
        // string is done by the caller.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.inviteToEventSpace(requestBody), observer);
    }

    public static void getHomepageQueryList(Map map, BaseObserver observer) {
        // The caller's map is serialized whole into the body of the homepage query.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.getHomepageQueryList(requestBody),observer);
    }

    public static void requestUserKick(ApiRoomUserKick.Request kickUserRequest,BaseProtocolObserver observer){
        // The kick message is serialized as protobuf bytes. The BaseProtocolObserver gets the
        // result on the main thread once the privacy flag allows the request to be sent.
        RequestBody requestBody = RequestBody.create(kickUserRequest.toByteArray(),MediaType.parse("application/x-protobuf"));
        requestProtocolWithPrivacy(requestProtocolApi.requestUserKick(requestBody),observer);
    }

    public static void deleteUserCollocation(String collocation_id, BaseObserver observer){
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("collocation_id",collocation_id);
        // The body is {"collocation_id":id}, built from a HashMap of strings.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtils.INSTANCE.getGson().toJson(hashMap));
        requestWithPrivacy(requestApi.deleteUserCollocation(requestBody), observer);
    }

    public static Call<BaseResponseEntity<ImageUploadBean>> requestSingleImageSignatureCall(Map map){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtils.INSTANCE.getGson().toJson(map));
        // Returns a Retrofit Call without running it. Nothing is sent until the caller calls
        // execute() or enqueue(). The privacy-flag check is skipped, so the caller alone decides
        // when the request may go out. A Retrofit Call can be run only once.
        return requestApi.requestSingleImageSignatureCall(requestBody);
    }

    public static void inviteToGroup(String groupId, String invite_userids,String teamId,String cover_url,String cover_userids,String inviteCode,BaseObserver observer){
        Map<String,Object> map = new HashMap<>();
        map.put("group_id",groupId);
        map.put("invite_userids",invite_userids);
        map.put("team_id",teamId);
        map.put("invite_code",inviteCode);
        map.put("cover_url",cover_url);
        map.put("cover_userids",cover_userids);
        // The key group_type is added, as the number 4, only when IMUtils reports that the group
        // is an activity group of GROUP type. For any other group the key is absent from the body.
        if (IMUtils.INSTANCE.isActivityGroup(groupId,Conversation.ConversationType.GROUP)) {
            map.put("group_type",4);
        }
        // The body carries group_id, invite_userids, team_id, invite_code, cover_url and
        // cover_userids, plus group_type when it was added above.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.inviteToGroup(requestBody), observer);
    }

    public static void getRecommenderList(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.getRecommenderList(requestBody), observer);
    }

    public static void requestUnForbit(ApiRoomUserActionRelieve.Request forbitRequest,BaseProtocolObserver observer){
        RequestBody requestBody = RequestBody.create(forbitRequest.toByteArray(),MediaType.parse("application/x-protobuf"));
        // Sends the relieve message, the counterpart of requestForbit's forbid message, as
        // protobuf bytes to its own endpoint.
        requestProtocolWithPrivacy(requestProtocolApi.requestUnForbit(requestBody),observer);
    }

    public static void deleteComment(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.deleteComment(requestBody), observer);
    }

    public static void getMessageList(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.getMessageList(requestBody), observer);
    }

    public static void muteGroup(String groupId, int mute,BaseObserver observer){
        Map<String,Object> map = new HashMap<>();
        // mute is an int chosen by the caller and sent under "mute". postPrivateChatMutedStatus
        // below derives the same key from a boolean instead.
        map.put("group_id",groupId);
        map.put("mute",mute);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.muteGroup(requestBody), observer);
    }

    public static void postPrivateChatMutedStatus(String targetId, boolean muted, BaseObserver observer){
        Map<String,Object> map = new HashMap<>();
        map.put("target_id",targetId);
        // true becomes 1 and false becomes 0. For example, muting user "u9" sends
        // {"target_id":"u9","mute":1}.
        map.put("mute",muted ? 1 : 0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.postPrivateChatMutedStatus(requestBody), observer);
    }

    public static void getUserDna(Map map, BaseObserver observer) {
        // The map is passed to RequestApi without a JSON body being built here.
        requestWithPrivacy(requestApi.getUserDna(map), observer);
    }

    public static void getVoiceRoomAsset(Map map, BaseObserver observer) {
        requestWithPrivacy(requestApi.getVoiceRoomAsset(map), observer);
    }

    public static void deleteMoments(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.deleteMoments(requestBody), observer);
    }

    public static void publishMoments(Object body, BaseObserver observer) {
        // body can be any object. Gson serializes it by reflection, so a bean's field names, or
        // its Gson annotations, become the JSON keys.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(body));
        requestWithPrivacy(requestApi.publishMoments(requestBody), observer);
    }

    /** Written from B's utils PublishManager.publishDoc (B's HttpClient.publish); its map holds a JSONObject (image_urls), sent as JSON. */
    public static void publish(Map<String, Object> map, BaseObserver observer) {
        // org.json's JSONObject builds this body instead of Gson because Gson would serialize a
        // nested JSONObject by reflecting over its internal fields rather than writing the JSON it
        // holds.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString());
        requestWithPrivacy(requestApi.publishFriendDoc(requestBody), observer);
    }

    public static void getLandmarkCardList(int level, double lat, double lon,BaseObserver observer) {
        Map<String,Object> map = new HashMap<>();
        map.put("level",level);
        map.put("lat",lat);
        map.put("lon",lon);
        // Uses the same level/lat/lon map as getHeatMapData, sent to the landmark card endpoint.
        requestWithPrivacy(requestApi.getLandmarkCardList(map),observer);
    }

    public static void setGroupCover(String groupId, String cover_url,String cover_userids, BaseObserver observer){
        Map<String,Object> map = new HashMap<>();
        map.put("group_id",groupId);
        map.put("cover_url",cover_url);
        map.put("cover_userids",cover_userids);
        // The body carries group_id, cover_url and cover_userids, the same cover pair that
        // inviteToGroup, quitGroup and kickOffGroupMember send.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.setGroupCover(requestBody), observer);
    }

    public static void getVipUserInfo(int page_size,String timestamp, BaseObserver observer){
        // page_size and timestamp are passed to RequestApi as two separate arguments. timestamp is
        // a string supplied by the caller.
        requestWithPrivacy(requestApi.getVipUserInfo(page_size,timestamp), observer);
    }
    public static void getVoiceRoomMenu(Map map, BaseObserver observer){
        // The map goes to RequestApi unserialized, the same way getVoiceRoomAsset sends its map.
        requestWithPrivacy(requestApi.getVoiceRoomMenu(map), observer);
    }

    public static void deleteBuzzContent(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.deleteBuzzContent(requestBody), observer);
    }

    public static void getLandmarkInfo(String landmarkId, BaseObserver observer) {
        Map<String,Object> map = new HashMap<>();
        map.put("landmark_id",landmarkId);
        // Only landmark_id is sent, in a plain map handed to RequestApi.
        requestWithPrivacy(requestApi.getLandmarkInfo(map),observer);
    }

    public static void exitEventSpace(String eventSpaceId,BaseObserver observer){
        Map<String,String> map = new HashMap<>();
        map.put("event_space_id",eventSpaceId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtils.INSTANCE.getGson().toJson(map));
        // The body is {"event_space_id":id}. destroyEventSpace sends the same shape to its own
        // endpoint.
        requestWithPrivacy(requestApi.exitEventSpace(requestBody), observer);
    }

    public static void removeBlock(String userId, BaseObserver observer){
        // doOnNext sits upstream of the subscribeOn and observeOn that requestWithPrivacy adds.
        // The local FriendRelationManager unblock therefore runs on an io thread as soon as a
        // response is emitted, before the observer's onSuccess. It runs for any emitted response,
        // whatever the body reports, and does not run when the request errors.
        requestWithPrivacy(requestApi.removeBlock(userId).doOnNext(new Consumer<BaseResponseEntity<JSONObject>>() {
            @Override public void accept(BaseResponseEntity stringBaseResponseEntity) throws Exception {
                FriendRelationManager.Companion.getInstance().removeBlock(userId);
            }
        }), observer);
    }
    public static void saveFeedbackReason(Map params, BaseObserver observer) {
        // The caller's params map is serialized whole into the feedback-reason body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(params));
        requestWithPrivacy(requestApi.saveFeedbackReason(requestBody),observer);

    }
    public static void getDynamicConfig(String key, BaseObserver observer) {
        // HttpConfig's pkg config picks the endpoint. A value of 1 calls getDynamicConfig(key);
        // any other value calls getDynamicConfigCompat with key passed for both of its parameters.
        // For example, a config of 2 with key "home" calls getDynamicConfigCompat("home","home").
        requestWithPrivacy(HttpConfig.INSTANCE.getPkgConfig() == 1 ? requestApi.getDynamicConfig(key) : requestApi.getDynamicConfigCompat(key, key),observer);
    }

    public static void getUnlockAssetsData(String scale, double lat, double lon,BaseObserver observer) {
        Map<String,Object> map = new HashMap<>();
        // scale is a string here, while the heat-map and landmark helpers send an int level.
        // getAssetActivityList and getMapScaleData reuse this scale/lat/lon shape.
        map.put("scale",scale);
        map.put("lat",lat);
        map.put("lon",lon);
        requestWithPrivacy(requestApi.getUnlockAssetsData(map),observer);
    }
    /**
     * Parameter order matters: here and in kickOffGroupMember, cover_userids comes before
     * cover_url. inviteToGroup and setGroupCover take them in the reverse order, so callers
     * passing by position must follow each signature.
     */
    public static void quitGroup(String groupId, String cover_userids,String cover_url, BaseObserver observer){
        Map<String,Object> map = new HashMap<>();
        map.put("group_id",groupId);
        map.put("cover_url",cover_url);
        map.put("cover_userids",cover_userids);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.quitGroup(requestBody), observer);
    }

    public static void reportMonitor(Map map, BaseObserver observer){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The monitor map is serialized as JSON. reportClientLog below sends the same kind of body
        // to a separate endpoint.
        requestWithPrivacy(requestApi.reportMonitor(requestBody), observer);
    }

    public static void setFriendsPrivacy(Map map, BaseObserver observer) {
        // The map is passed unserialized. getFriendsPrivacy reads through the same map-argument
        // style.
        requestWithPrivacy(requestApi.setFriendsPrivacy(map), observer);
    }

    public static void getMutualFollowList(Map params, BaseObserver observer) {
        requestWithPrivacy(requestApi.getMutualFollowList(params), observer);
    }

    public static void getAssetActivityList(String scale, double lat, double lon,BaseObserver observer) {
        Map<String,Object> map = new HashMap<>();
        map.put("scale",scale);
        map.put("lat",lat);
        map.put("lon",lon);
        requestWithPrivacy(requestApi.getAssetActivityList(map),observer);
    }

    public static void kickOffGroupMember(String groupId, String quitUserIds, String cover_userids,String cover_url, BaseObserver observer){
        Map<String,Object> map = new HashMap<>();
        map.put("group_id",groupId);
        // quit_userids names the members to remove, as one string. The cover fields are sent next
        // to it in the same body.
        map.put("quit_userids",quitUserIds);
        map.put("cover_url",cover_url);
        map.put("cover_userids",cover_userids);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.kickOffGroupMember(requestBody), observer);
    }
    public static void reportClientLog(Map map, BaseObserver observer){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.reportClientLog(requestBody), observer);
    }

    public static Call<BaseResponseEntity<JSONObject>> saveProfileImage(Map map){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // Like requestSingleImageSignatureCall, this returns an unsent Call that bypasses the
        // privacy gate. The body is the caller's map serialized by Gson.
        return requestApi.saveProfileImage(requestBody);
    }

    public static void getOpenRegionConfig(BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(new HashMap<>()));
        // subscribeOnIo subscribes on the io scheduler but adds no observeOn, so the observer's
        // callbacks run off the main thread and must post to it before touching UI. The body here
        // is the empty JSON object {}.
        subscribeOnIo(requestApi.getOpenRegionConfig(requestBody), observer);
    }

    public static void getMapScaleData(String scale, double lat, double lon,BaseObserver observer) {
        Map<String,Object> map = new HashMap<>();
        map.put("scale",scale);
        map.put("lat",lat);
        map.put("lon",lon);
        requestWithPrivacy(requestApi.getMapScaleData(map),observer);
    }

    public static void transferGroupOwner(String groupId, String ownerUserId, String targetUserId, BaseObserver observer) {
        Map<String,Object> map = new HashMap<>();
        map.put("group_id",groupId);
        map.put("owner_userid",ownerUserId);
        map.put("target_userid",targetUserId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // owner_userid and target_userid travel together with group_id, so the body names both the
        // current owner and the new one.
        requestWithPrivacy(requestApi.transferGroupOwner(requestBody), observer);
    }

    public static void submitFeedback(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.submitFeedback(requestBody), observer);
    }

    public static void uploadAvatarAsync(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The avatar data the caller put in the map is sent as a JSON body, and the observer is
        // called on the main thread.
        requestWithPrivacy(requestApi.uploadAvatarAsync(requestBody), observer);
    }

    public static void refreshStreamAuth(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The caller's map is serialized whole into the stream-auth refresh body.
        requestWithPrivacy(requestApi.refreshStreamAuth(requestBody), observer);

    }

    public static void getDefaultBlockList(double lat, double lon, BaseObserver observer) {
        Map<String,Object> map = new HashMap<>();
        map.put("lat",lat);
        map.put("lon",lon);
        // Calls the same endpoint as getBlockListWithDefault, but through subscribeOnIo, so
        // results are delivered off the main thread instead of on it.
        subscribeOnIo(requestApi.getDefaultBlockList(map), observer);
    }

    /**
     * 设置群名称
     * 
     * @param groupId
     * @param groupName
     * @param observer
     */
    public static void setGroupName(String groupId, String groupName, BaseObserver observer){
        Map<String,Object> map = new HashMap<>();
        map.put("group_id",groupId);
        map.put("group_name",groupName);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The body carries only group_id and group_name. setGroupNameAndAvatar reuses this
        // endpoint with two more keys.
        requestWithPrivacy(requestApi.setGroupName(requestBody), observer);
    }

    public static void reportStreamStatus(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.reportStreamStatus(requestBody), observer);
    }

    public static void searchFriends(String nickname, BaseObserver observer){
        HashMap<String,String> hashMap = new HashMap<>();
        // The nickname argument is sent under the key "keyword".
        hashMap.put("keyword",nickname);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtils.INSTANCE.getGson().toJson(hashMap));
        requestWithPrivacy(requestApi.searchFriends(requestBody), observer);
    }

    /** Written from FriendStreamFactory.flushExposures (B's HttpClient.postParams), its one caller. */
    public static void postParams(Map<String, String> map, BaseObserver observer) {
        // jsonBody serializes the string map with Gson, so the exposure endpoint receives exactly
        // the caller's keys.
        requestWithPrivacy(requestApi.reportRecommendExposure(jsonBody(map)), observer);
    }

    public static void getScreenKeywordsList(HashMap hashMap, BaseObserver observer) {
        // The HashMap is handed to RequestApi as is, with no JSON body built.
        requestWithPrivacy(requestApi.getScreenKeywordsList(hashMap), observer);
    }

    public static void getDefaultFootprintList(Map map, BaseObserver observer) {
        // Dispatched through subscribeOnIo, so the footprint list arrives on a background thread
        // rather than the main thread.
        subscribeOnIo(requestApi.getDefaultFootprintList(map), observer);
    }

    /**
     * 创建群时设置群名称
     * @param groupId 群id
     * @param groupName 群名称
     * @param observer
     */
    public static void setGroupNameAndAvatar(String groupId, String groupName, String groupAvatar, String avatarColor, BaseObserver observer) {
        Map<String,Object> map = new HashMap<>();
        map.put("group_id",groupId);
        map.put("group_name",groupName);
        map.put("group_avatar",groupAvatar);
        map.put("avatar_color", avatarColor);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // Reuses the setGroupName endpoint, adding group_avatar and avatar_color to the same
        // group_id and group_name body.
        requestWithPrivacy(requestApi.setGroupName(requestBody), observer);
    }
    /**
     * 通知服务开关麦、
     */
    public static void reportMicState(ApiRoomMicSwitch.Request micSwitchRequest,BaseProtocolObserver observer) {
        RequestBody requestBody = RequestBody.create(micSwitchRequest.toByteArray(),MediaType.parse("application/x-protobuf"));
        // The mic-switch message is sent as protobuf bytes. Its result reaches the
        // BaseProtocolObserver on the main thread.
        requestProtocolWithPrivacy(requestProtocolApi.reportMicState(requestBody),observer);
    }

    public static void sendStrangerMessage(String toUserId,BaseObserver observer){
        Map<String,Object> hashMap = new HashMap<>();
        hashMap.put("to_userid",toUserId);
        // to_userid is the only entry, passed to RequestApi as a map rather than a body.
        // queryCanMessage and getStrangerFlag build the same one-key map.
        requestWithPrivacy(requestApi.sendStrangerMessage(hashMap),observer);
    }

    public static void getThoughtPostList(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.getThoughtPostList(requestBody), observer);
    }

    public static void getFootprintQuadkeyList(Map map, BaseObserver observer) {
        // The quadkey map is passed unserialized and dispatched on the main-thread path.
        requestWithPrivacy(requestApi.getFootprintQuadkeyList(map), observer);
    }

    public static void getAddressAliasList(Map map, BaseObserver observer) {
        // Dispatched through subscribeOnIo, so the observer must not update views directly.
        subscribeOnIo(requestApi.getAddressAliasList(map), observer);
    }

    public static void submitRiskDr(String reportJson, BaseObserver observer) {
        // reportJson is sent as the body exactly as given, without being parsed, so the caller
        // must already have produced valid JSON. reportAudit and reportAd follow the same rule.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), reportJson);
        requestWithPrivacy(requestApi.submitRiskDr(requestBody), observer);
    }

    public static void getRecordZgmReply(Map params, boolean priority, BaseObserver observer) {
        requestWithPrivacy(requestApi.getRecordZgmReply(params),observer);
    }

    public static void getShowoffBatchDetail(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The caller's map, for example the ids to look up, becomes the JSON body of the batch
        // detail request.
        requestWithPrivacy(requestApi.getShowoffBatchDetail(requestBody),observer);
    }

    public static void getDefaultBuzzList(int level, double lat, double lon, BaseObserver observer) {
        Map<String,Object> map = new HashMap<>();
        map.put("level",level);
        map.put("lat",lat);
        map.put("lon",lon);
        // Uses the same level/lat/lon map as getHeatMapData, sent to the buzz list endpoint.
        requestWithPrivacy(requestApi.getDefaultBuzzList(map),observer);
    }

    public static void getOsmAddressList(Map map, BaseObserver observer) {
        // Dispatched through subscribeOnIo, so the address list arrives off the main thread.
        subscribeOnIo(requestApi.getOsmAddressList(map),observer);
    }

    public static void reportBoopLanguage(Map map,BaseObserver observer){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.reportBoopLanguage(requestBody), observer);
    }

    public static void getRecordZgm(Map params, boolean priority, BaseObserver observer) {
        requestWithPrivacy(requestApi.getRecordZgm(params),observer);
    }

    public static void manageShowoff(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The manage action and its target come entirely from the caller's map, serialized as
        // JSON.
        requestWithPrivacy(requestApi.manageShowoff(requestBody),observer);
    }

    public static void getMapMidData(HashMap hashMap,BaseObserver observer){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(hashMap));
        requestWithPrivacy(requestApi.getMapMidData(requestBody),observer);
    }

    public static void loginByAccount(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The credentials in the map are serialized into a JSON body. The login response is
        // delivered on the main thread.
        requestWithPrivacy(requestApi.loginByAccount(requestBody),observer);
    }

    public static void reportUserLocation(Map params, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(params));
        // The location params are sent as a JSON body through the same privacy-gated path as other
        // requests, so nothing is reported while the flag is unset.
        requestWithPrivacy(requestApi.reportUserLocation(requestBody),observer);
    }

    public static void setConversationBackground(Map map, BaseObserver observer){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.setConversationBackground(requestBody),observer);
    }

    public static void getFaqList(BaseObserver observer){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(new HashMap<>()));
        // Gson turns the empty map into the body {}, the same bytes the literal "{}" bodies below
        // send.
        requestWithPrivacy(requestApi.getFaqList(requestBody),observer);
    }

    public static void getDressMenu(Map params, BaseObserver observer) {
        // The second RequestApi argument is fixed to false on every call.
        requestWithPrivacy(requestApi.getDressMenu(params, false),observer);
    }
    public static void loginByThirdParty(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.loginByThirdParty(requestBody),observer);
    }

    public static void reportVisitorProfile(ApiVisitorProfile.Request reportVisitorProfileRequest,BaseProtocolObserver observer) {
        RequestBody requestBody = RequestBody.create(reportVisitorProfileRequest.toByteArray(),MediaType.parse("application/x-protobuf"));
        // The visitor-profile message is serialized to protobuf bytes and sent on the protocol
        // path.
        requestProtocolWithPrivacy(requestProtocolApi.reportVisitorProfile(requestBody),observer);
    }

    /**
     * Sets the relation permission "is_bff" for relation_userid, with open_status 1 or 0. For
     * example, ("u1", true) sends {"relation_userid":"u1","permission":"is_bff","open_status":1}.
     */
    public static void setBffPermission(String userId, boolean isOpen, BaseObserver observer) {
        Map<String,Object> map = new HashMap<>();
        map.put("relation_userid",userId);
        map.put("permission","is_bff");
        map.put("open_status",isOpen?1:0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.setRelationPrivacy(requestBody).doOnNext(new Consumer<BaseResponseEntity<JSONObject>>() {
            @Override public void accept(BaseResponseEntity stringBaseResponseEntity) throws Exception {
                // After a response is emitted, the new value is copied into
                // FriendRelationManager.setBff on the io thread, before the observer hears of it.
                FriendRelationManager.Companion.getInstance().setBff(userId,isOpen);
            }
        }),observer);
    }

    public static void getTagMenuList(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.getTagMenuList(requestBody),observer);
    }

    public static void getUnreadRedDot(BaseObserver observer) {
        HashMap hashMap = new HashMap<>();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(hashMap));
        requestWithPrivacy(requestApi.getUnreadRedDot(requestBody).doOnNext(new Consumer<BaseResponseEntity<MessageCenterTopNewBean>>() {
            @Override
            public void accept(BaseResponseEntity<MessageCenterTopNewBean> messageCenterTopNewBeanBaseResponseEntity) throws Exception {
            }
        }),observer);
    }

    public static void checkLogin(BaseObserver observer){
        HashMap<String,String> hashMap = new HashMap<>();
        // The body is just {"mcc":value}, where the value comes from SystemDeviceInfoUtils when
        // the request is built.
        hashMap.put("mcc", SystemDeviceInfoUtils.INSTANCE.getMcc());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(hashMap));
        requestWithPrivacy(requestApi.checkLogin(requestBody), observer);
    }

    public static void requestAssistantRecommend(IMChatAssistantRecommendation.Request assistantRequest,BaseProtocolObserver observer){
        RequestBody requestBody = RequestBody.create(assistantRequest.toByteArray(),MediaType.parse("application/x-protobuf"));
        // The assistant-recommendation message is sent as protobuf bytes.
        // requestAssistantRecommendSetting sends the settings message the same way.
        requestProtocolWithPrivacy(requestProtocolApi.requestAssistantRecommend(requestBody), observer);
    }

    public static void setCommentPermission(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.setCommentPermission(requestBody), observer);
    }

    public static void addFollow(int type, String uid, BaseObserver observer) {
        // type and uid are passed to RequestApi as two arguments, with no body.
        requestWithPrivacy(requestApi.addFollow(type,uid),observer);
    }

    public static Observable<BaseResponseEntity<JSONObject>> changeRenewalUrl(String referrer) {
        Map map = new HashMap<>();
        map.put("uri",referrer);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // Returns the Observable without subscribing or adding schedulers, so nothing is sent
        // until a caller subscribes, and the privacy flag is never read. getNewVoiceUrl wraps this
        // call with io and main-thread schedulers.
        return requestApi.changeRenewalUrl(requestBody);
    }

    public static void loginByCode(Map params, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtils.INSTANCE.getGson().toJson(params));
        // The code-login params are sent as JSON. loginV2ByCode uses a separate endpoint with the
        // same body style.
        requestWithPrivacy(requestApi.loginByCode(requestBody), observer);
    }
    public static void requestAssistantRecommendSetting(IMChatAssistantSetting.Request assistantRequest,BaseProtocolObserver observer){
        RequestBody requestBody = RequestBody.create(assistantRequest.toByteArray(),MediaType.parse("application/x-protobuf"));
        requestProtocolWithPrivacy(requestProtocolApi.requestAssistantRecommendSetting(requestBody), observer);
    }

    /**
     * 设置免打扰
     * @param userId
     * @param isDisturb
     * @param observer
     */
    public static void setDisturbStatus(String userId,boolean isDisturb,BaseObserver observer){

        // Uses the same setRelationPrivacy endpoint as setBffPermission; only the "permission"
        // value differs, "disturb_status" here. FriendRelationManager's local copy is updated in
        // doOnNext the same way.
        Map<String,Object> map = new HashMap<>();
        map.put("relation_userid",userId);
        map.put("permission","disturb_status");
        map.put("open_status",isDisturb?1:0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.setRelationPrivacy(requestBody).doOnNext(new Consumer<BaseResponseEntity<JSONObject>>() {
            @Override public void accept(BaseResponseEntity stringBaseResponseEntity) throws Exception {
                FriendRelationManager.Companion.getInstance().setDisturbStatus(userId,isDisturb);
            }
        }),observer);
    }

    public static void verifyQrCode(String token, BaseObserver observer) {
        // The token is passed to RequestApi as a single argument.
        requestWithPrivacy(requestApi.verifyQrCode(token),observer);
    }

    public static void getNewUserDressMenu(BaseObserver observer) {
        requestWithPrivacy(requestApi.getNewUserDressMenu(),observer);
    }

    public static void updateAssetNewStatus(String assetId, BaseObserver observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("asset_id", assetId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The body is {"asset_id":assetId}. setAssetsLayout sends the same shape to its own
        // endpoint.
        requestWithPrivacy(requestApi.updateAssetNewStatus(requestBody),observer);
    }

    public static void loginByMobile(Map map, BaseObserver observer) {
        // Unlike the other login helpers, the mobile login hands its map to RequestApi
        // unserialized.
        requestWithPrivacy(requestApi.loginByMobile(map),observer);
    }

    public static void requestBonshowQuestionHistory(APIGetSelfQuestionHistory.Request historyRequest,BaseProtocolObserver observer){
        RequestBody requestBody = RequestBody.create(historyRequest.toByteArray(),MediaType.parse("application/x-protobuf"));
        // The question-history message is sent as protobuf bytes on the protocol path.
        requestProtocolWithPrivacy(requestProtocolApi.requestBonshowQuestionHistory(requestBody),observer);
    }

    public static void markMessageRead(Map map, BaseObserver observer) {
        // The map is passed to RequestApi as is, with main-thread delivery.
        requestWithPrivacy(requestApi.markMessageRead(map),observer);
    }

    public static void getEventTimesDetail(BaseObserver observer) {
        requestWithPrivacy(requestApi.getEventTimesDetail(), observer);
    }

    public static void selectUserInfo(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The caller's map is serialized as the body of the user-info selection.
        requestWithPrivacy(requestApi.selectUserInfo(requestBody), observer);
    }

    public static void loginV2ByCode(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.loginV2ByCode(requestBody),observer);
    }

    public static void requestBonshowQuestionKeywords(APIGetQuestionKeyWords.Request keywordRequest,BaseProtocolObserver observer){
        RequestBody requestBody = RequestBody.create(keywordRequest.toByteArray(),MediaType.parse("application/x-protobuf"));
        // The keyword-query message is sent as protobuf bytes. postQuestionKeywords sends the
        // matching set message.
        requestProtocolWithPrivacy(requestProtocolApi.requestBonshowQuestionKeywords(requestBody), observer);
    }

    public static void markMessageReadDeferred(Map map, BaseObserver observer) {
        // Calls the same markMessageRead endpoint as markMessageRead, but through subscribeDirect.
        // No scheduler is applied, so the request runs and delivers on the Observable's own
        // thread. The privacy queueing still applies.
        subscribeDirect(requestApi.markMessageRead(map),observer);
    }

    public static void getRecommendActivities(int position, BaseObserver observer) {
        // position is sent as the only argument. getPopupActivities uses the same one-int form.
        requestWithPrivacy(requestApi.getRecommendActivities(position),observer);
    }

    public static void getOrderState(Map map, BaseObserver observer) {
        requestWithPrivacy(requestApi.getOrderState(map),observer);
    }

    public static void logout(Map map, BaseObserver observer) {
        // The logout map is passed unserialized, through the same privacy-gated path.
        requestWithPrivacy(requestApi.logout(map),observer);
    }

    public static void getCommentList(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The comment-list paging keys come from the caller's map, serialized as JSON.
        requestWithPrivacy(requestApi.getCommentList(requestBody),observer);
    }

    public static void setNoteName(String userId, String noteName, BaseObserver observer){

        Map<String,Object> map = new HashMap<>();
        map.put("relation_userid",userId);
        // The body carries relation_userid and notename. An empty noteName is sent as given.
        map.put("notename",noteName);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.setNoteName(requestBody), observer);
    }

    public static void getEnergyCellList(Map map, BaseObserver observer) {
        requestWithPrivacy(requestApi.getEnergyCellList(map),observer);
    }
    public static void getPointsInfo(BaseObserver observer) {
        requestWithPrivacy(requestApi.getPointsInfo(),observer);
    }
    /** B's music page's requests (MusicSearchViewModel's calls): the list, a track's request, a link's parse and a search. */
    public static void getMusicList(BaseObserver observer) {
        // The music list takes no parameters.
        requestWithPrivacy(requestApi.getMusicList(), observer);
    }
    public static void requestMusic(Map map, BaseObserver observer) {
        // jsonBody serializes the caller's map into the body of the track request.
        requestWithPrivacy(requestApi.requestMusic(jsonBody(map)), observer);
    }
    public static void parseMusicUrl(Map map, BaseObserver observer) {
        // The link to parse travels in the caller's map, serialized by jsonBody.
        requestWithPrivacy(requestApi.parseMusicUrl(jsonBody(map)), observer);
    }
    public static void searchMusic(Map map, BaseObserver observer) {
        // The search terms come from the caller's map, serialized by jsonBody.
        requestWithPrivacy(requestApi.searchMusic(jsonBody(map)), observer);
    }
    public static void getPointsHistory(long lastId, BaseObserver observer) {
        // lastId goes out as a long argument, with no body built here.
        requestWithPrivacy(requestApi.getPointsHistory(lastId), observer);
    }

    /** The space props' requests (RequestApi.getPropMenu...); a parameter without a value is left out of the query. */
    public static void getPublicMenus(BaseObserver observer) {
        requestWithPrivacy(requestApi.getPropMenu(), observer);
    }

    public static void getPropGoodsList(Map<String, Object> map, BaseObserver observer) {
        // withoutNulls strips null-valued entries from the map before it reaches RequestApi.
        requestWithPrivacy(requestApi.getPropGoods(withoutNulls(map)), observer);
    }

    public static void getPropUseInfo(Map<String, Object> map, BaseObserver observer) {
        requestWithPrivacy(requestApi.getPropUseInfo(withoutNulls(map)), observer);
    }

    public static void getPrivateGoods(Map<String, Object> map, BaseObserver observer) {
        requestWithPrivacy(requestApi.getPrivateGoods(withoutNulls(map)), observer);
    }

    public static void getGoodsById(Map<String, Object> map, BaseObserver observer) {
        requestWithPrivacy(requestApi.getGoodsById(withoutNulls(map)), observer);
    }

    /**
     * Copies the entries into a new HashMap before removing any, so the caller's map keeps its
     * nulls. removeIf on the values view deletes whole entries; for example, {"page":1,"tag":null}
     * becomes {"page":1}. A null map throws NullPointerException from the HashMap constructor.
     */
    private static Map<String, Object> withoutNulls(Map<String, Object> map) {
        Map<String, Object> query = new HashMap<>(map);
        query.values().removeIf(java.util.Objects::isNull);
        return query;
    }

    /** The user's saved floating filter (gender and languages); written from FloatingPopViewModel, its one caller. */
    public static void getFloatingFilterConfig(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The caller's map is serialized as JSON for the filter lookup.
        requestWithPrivacy(requestApi.getFloatingFilterConfig(requestBody), observer);
    }

    public static void modifyFloatingOption(Map map,BaseObserver observer){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // modifyFloatingOption sends the changed option in the same kind of JSON body that
        // getFloatingFilterConfig uses to read the saved filter.
        requestWithPrivacy(requestApi.modifyFloatingOption(requestBody), observer);
    }

    /** Written from FloatingConsumeView, its one caller. */
    public static void getBottleRemainCount(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.getBottleRemainCount(requestBody), observer);
    }

    public static void publishFloating(Map map, BaseObserver observer) {
        // The caller's map is serialized by jsonBody into the publish body.
        requestWithPrivacy(requestApi.publishFloating(jsonBody(map)), observer);
    }

    /** Written from FloatingConsumeView, its one caller. */
    public static void getMyBottleList(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.getMyBottleList(requestBody), observer);
    }

    /** Written from FloatingConsumeView, its one caller. */
    public static void getMyReplyList(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.getMyReplyList(requestBody), observer);
    }

    /** Written from FloatingConsumeView, its one caller. */
    public static void deleteBottle(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.deleteBottle(requestBody), observer);
    }

    public static void getFollowFeed(HashMap hashMap, BaseObserver observer) {
        // The HashMap is handed to RequestApi without being serialized.
        requestWithPrivacy(requestApi.getFollowFeed(hashMap),observer);
    }

    public static void setStrangerPermission(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.setStrangerPermission(requestBody), observer);
    }

    public static void getBlopeeRedDot(BaseObserver observer){
        // Dispatched through subscribeOnIo, so the red-dot result arrives off the main thread.
        // getRedeemRedDot and getMyWallet are dispatched the same way.
        subscribeOnIo(requestApi.getBlopeeRedDot(),observer);
    }

    public static void getSubjectList(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.getSubjectList(requestBody), observer);
    }

    public static void getOwnedAssetsList(Map params, BaseObserver observer) {
        // The params are handed to RequestApi unserialized, on the main-thread path.
        requestWithPrivacy(requestApi.getOwnedAssetsList(params),observer);
    }

    public static void getPreferredFeed(HashMap hashMap, BaseObserver observer) {
        requestWithPrivacy(requestApi.getPreferredFeed(hashMap),observer);
    }

    public static void setUserAllow(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The caller's allow settings are serialized as JSON.
        requestWithPrivacy(requestApi.setUserAllow(requestBody), observer);
    }

    public static void getRedeemRedDot(BaseObserver observer) {
        subscribeOnIo(requestApi.getRedeemRedDot(),observer);
    }

    public static Call getPresignArrayUrl(HashMap hashMap) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(hashMap));
        // Returns an unsent raw Call with no response type given here, so the caller must cast the
        // body it gets. This path bypasses the privacy gate.
        return requestApi.getPresignArrayUrl(requestBody);
    }

    public static void getMyAssetsMenu(BaseObserver observer) {
        requestWithPrivacy(requestApi.getMyAssetsMenu(),observer);
    }

    public static void getFloatingEntryDisplayInfo(BaseObserver observer) {
        // The body is the literal "{}", the same bytes Gson produces for the empty maps in
        // getFaqList and getTaskCardModule.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),"{}");
        requestWithPrivacy(requestApi.getFloatingEntryDisplayInfo(requestBody),observer);

    }

    public static void getSkuOwnedStat(Map map, BaseObserver observer) {
        requestWithPrivacy(requestApi.getSkuOwnedStat(map),observer);
    }

    public static void getUserBonergy(Map map, BaseObserver observer) {
        requestWithPrivacy(requestApi.getUserBonergy(map),observer);
    }

    public static void getTagRedDot(BaseObserver observer) {
        requestWithPrivacy(requestApi.getTagRedDot(),observer);
    }

    public static void getMyWallet(BaseObserver observer) {
        subscribeOnIo(requestApi.getMyWallet(),observer);
    }

    public static void getFollowNews(BaseObserver observer) {
        HashMap hashMap = new HashMap<>();
        // An empty HashMap is passed, so the request carries no parameters.
        requestWithPrivacy(requestApi.getFollowNews(hashMap),observer);
    }

    public static void collectSlot(String activityId, String activitySlotId, int collectType, BaseObserver observer) {

        // The body carries activity_id, activity_slot_id and collect_type. collect_type is an int,
        // sent as a JSON number.
        Map<String,Object> map = new HashMap<>();
        map.put("activity_id",activityId);
        map.put("activity_slot_id",activitySlotId);
        map.put("collect_type",collectType);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.collectSlot(requestBody), observer);
    }

    public static void getTopicDetail(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.getTopicDetail(requestBody), observer);
    }

    public static void getTaskCardModule(BaseObserver observer) {
        // Gson's output for an empty map is {}. getTaskCardList sends the same body to its own
        // endpoint.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtils.INSTANCE.getGson().toJson(new HashMap<>()));
        requestWithPrivacy(requestApi.getTaskCardModule(requestBody), observer);

    }

    public static void reportAudit(String reportAudit, BaseObserver observer) {
        // reportAudit must already be a JSON string. It is sent unchanged as the body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),reportAudit);
        requestWithPrivacy(requestApi.reportAudit(requestBody),observer);
    }

    public static void requestGameRoomResourcesConfig(APIGameRoomResourcesConfig.Request resConfigRequest,BaseProtocolObserver observer) {
        // The resource-config message is sent as protobuf bytes on the protocol path.
        RequestBody requestBody = RequestBody.create(resConfigRequest.toByteArray(),MediaType.parse("application/x-protobuf"));
        requestProtocolWithPrivacy(requestProtocolApi.requestGameRoomResourcesConfig(requestBody),observer);
    }

    public static void soulmateMatchingEnter(ApiQupidQuestionInit.Request qupidQuestionInit,BaseProtocolObserver observer) {
        RequestBody requestBody = RequestBody.create(qupidQuestionInit.toByteArray(),MediaType.parse("application/x-protobuf"));
        // The question-init message is sent as protobuf bytes. soulmateMatchingQaStart,
        // soulmateMatchingQaSubmit and soulmateMatchingQResult follow the same pattern with their
        // own messages.
        requestProtocolWithPrivacy(requestProtocolApi.soulmateMatchingEnter(requestBody),observer);
    }

    public static void purchaseEventTimes(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.purchaseEventTimes(requestBody), observer);
    }

    public static void getOngoingTopicList(BaseObserver observer) {
        // The body is the literal "{}", so the topic list takes no parameters.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),"{}");
        requestWithPrivacy(requestApi.getOngoingTopicList(requestBody),observer);
    }

    public static void claimTaskReward(HashMap map, BaseObserver observer) {
        // The JSON body is built inline, the same way the other Gson-based helpers build it.
        requestWithPrivacy(requestApi.claimTaskReward(RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map))),observer);
    }

    public static void submitRiskCc(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.submitRiskCc(requestBody), observer);
    }

    /** The risk level of sending to a user or group ("02" private, "01" group). */
    public static void checkMessageRisk(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.checkMessageRisk(requestBody), observer);
    }

    /** Whether each safe-help reply id of "idList" is still valid (id to boolean). */
    public static void queryIdListStatus(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.queryIdListStatus(requestBody), observer);
    }

    public static void requestRoomConfig(ApiRoomBaseConfig.Request kaRoomConfigRequest,BaseProtocolObserver observer) {
        RequestBody requestBody = RequestBody.create(kaRoomConfigRequest.toByteArray(),MediaType.parse("application/x-protobuf"));
        // The room-config message is sent as protobuf bytes on the protocol path.
        requestProtocolWithPrivacy(requestProtocolApi.requestRoomConfig(requestBody),observer);
    }

    public static void soulmateMatchingQResult(ApiQupidQuestionResult.Request questionResultRequest,BaseProtocolObserver observer) {
        RequestBody requestBody = RequestBody.create(questionResultRequest.toByteArray(),MediaType.parse("application/x-protobuf"));
        requestProtocolWithPrivacy(requestProtocolApi.soulmateMatchingQResult(requestBody),observer);
    }

    public static void reportAd(String reportJson, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),reportJson);
        // reportJson is passed through unparsed as the body, as in submitRiskDr.
        requestWithPrivacy(requestApi.reportAd(requestBody),observer);
    }

    public static void getRechargeCampaignEntrance(BaseObserver observerGoto) {
        // The parameter is named observerGoto here, but it is dispatched the same way as every
        // other observer.
        requestWithPrivacy(requestApi.getRechargeCampaignEntrance(),observerGoto);
    }

    public static void getTaskCardList(BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtils.INSTANCE.getGson().toJson(new HashMap<>()));
        requestWithPrivacy(requestApi.getTaskCardList(requestBody), observer);
    }

    public static void reportLanguage(BaseObserver observer){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(new HashMap<>()));
        // Gson's output for an empty map is the body {}.
        requestWithPrivacy(requestApi.reportLanguage(requestBody), observer);
    }

    public static void getLikeList(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.getLikeList(requestBody), observer);
    }

    public static void soulmateMatchingQaStart(ApiQupidQuestionStart.Request questionStartRequest,BaseProtocolObserver observer) {
        RequestBody requestBody = RequestBody.create(questionStartRequest.toByteArray(),MediaType.parse("application/x-protobuf"));
        requestProtocolWithPrivacy(requestProtocolApi.soulmateMatchingQaStart(requestBody),observer);
    }

    public static void addCharge(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtils.INSTANCE.getGson().toJson(map));
        // Dispatched through subscribeOnIo, so the result of the charge reaches the observer off
        // the main thread.
        subscribeOnIo(requestApi.addCharge(requestBody), observer);
    }

    public static void checkZgmTtl(Map params, boolean priority, BaseObserver observer) {
        requestWithPrivacy(requestApi.checkZgmTtl(params),observer);
    }

    public static void getFollowApplyList(Map params, BaseObserver observer) {
        // The params map goes to RequestApi unserialized.
        requestWithPrivacy(requestApi.getFollowApplyList(params),observer);
    }

    public static void submitRiskCr(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.submitRiskCr(requestBody), observer);
    }

    public static void requestPrepare(ApiRoomBasePrepare.Request preparePackage,BaseProtocolObserver observer) {
        RequestBody requestBody = RequestBody.create(preparePackage.toByteArray(),MediaType.parse("application/x-protobuf"));
        // The prepare message is sent as protobuf bytes on the protocol path.
        requestProtocolWithPrivacy(requestProtocolApi.requestPrepare(requestBody),observer);
    }

    public static void soulmateMatchingQaSubmit(ApiQupidQuestionSubmit.Request questionSubmitRequest,BaseProtocolObserver observer) {
        RequestBody requestBody = RequestBody.create(questionSubmitRequest.toByteArray(),MediaType.parse("application/x-protobuf"));
        requestProtocolWithPrivacy(requestProtocolApi.soulmateMatchingQaSubmit(requestBody),observer);
    }

    public static void publishComment(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.publishComment(requestBody), observer);
    }

    public static void getCoinSetMeal(Map params, BaseObserver observer) {

        // The price lookup is chained after the meal-list request. The request is dispatched
        // through subscribeOnIo with an inner observer, so the caller's observer is never
        // subscribed itself. It only hears the explicit onSuccess and onFailure calls below, and
        // the first stage runs off the main thread.
        subscribeOnIo( requestApi.getCoinSetMeal(params), new BaseObserver<CoinMealResultBean>(){
            @Override public void onSuccess(CoinMealResultBean result) {
                // BaseObserver's own success handling runs before the price lookup starts.
                super.onSuccess(result);

                //谷歌提供的
                String payType = (String)params.get("pay_type");
                // "googleInPay" is mapped to "inapp" and "googleSubPay" to "subs". Any other value
                // is passed unchanged, including null when pay_type is missing.
                if ("googleInPay".equals(payType)){
                    payType = "inapp";
                } else if ("googleSubPay".equals(payType)){
                    payType = "subs";
                }
                JSONObject products = new JSONObject();
                JSONArray productList = new JSONArray();
                try {
                    // Each meal contributes one entry holding its product id. An empty meal list
                    // produces an empty productList, and the lookup is shipped with no products.
                    for (CoinMealResultBean.CoinMealInfoBean items : result.getCoinMealList()){
                        JSONObject item = new JSONObject();
                        item.put("productId",items.getProductId());
                        // The key is written as "prodictType". If payType is null, org.json's put
                        // removes the key, so that item carries only productId.
                        item.put("prodictType",payType);
                        productList.put(item);
                    }
                    products.put("productList",productList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    observer.onFailure("");
                }

                // Ships a "queryProductDetails" action on the "MembershipService" ticket through
                // Zap's router, with the product list as its parameters. The result comes back
                // through onResult, and only then is the caller's observer told of success.
                ZapKt.getZap().ticket("MembershipService").withAction("queryProductDetails").withServiceParams(products).onResult(new Function1<RouteXResult, Unit>() {
                    @Override public Unit invoke(RouteXResult routeXResult) {
                        // Only code 0 is treated as success. Any other code reports onFailure("")
                        // and the meal list is not delivered.
                        if (routeXResult.getCode() == 0){
                            JSONObject object = (JSONObject)routeXResult.getResult();
                            JSONArray productDetailsList = null;
                            try {
                                // getJSONArray throws JSONException when productDetailsList is
                                // missing, and getString throws when a detail lacks productId.
                                // Both cases land in the catch below, which reports onFailure("").
                                productDetailsList = object.getJSONArray("productDetailsList");
                                for (int index = 0; index < productDetailsList.length(); index++){
                                    JSONObject item = productDetailsList.getJSONObject(index);

                                    // Each detail is matched to the first meal with an equal
                                    // productId, and the inner loop then breaks. Details with no
                                    // matching meal are ignored, and meals with no detail keep
                                    // their earlier price fields. optString yields "" when
                                    // formattedPrice or priceCurrencyCode is absent.
                                    for (CoinMealResultBean.CoinMealInfoBean mealInfoBean : result.getCoinMealList()){
                                        if (mealInfoBean.getProductId().equals(item.getString("productId"))){
                                            mealInfoBean.setFormattedPrice(item.optString("formattedPrice"));
                                            mealInfoBean.setPriceCurrencyCode(item.optString("priceCurrencyCode"));
                                            break;
                                        }
                                    }
                                }
                                // The observer gets the same CoinMealResultBean the first request
                                // returned, now carrying the prices filled in above.
                                observer.onSuccess(result);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                observer.onFailure("");
                            }

                        }else {
                            observer.onFailure("");
                        }
                        return null;
                    }
                }).ship();
            }

            @Override
            public void onFailure(String failCode) {
                super.onFailure(failCode);
                // A failure of the first request is passed on with its original failCode. Failures
                // in the price lookup carry an empty string instead.
                observer.onFailure(failCode);
            }
        });
    }

    public static void getRelationCount(BaseObserver observer) {
        requestWithPrivacy(requestApi.getRelationCount(),observer);
    }

    public static void deletePoiPost(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The caller's map names the post to delete and is serialized as JSON.
        requestWithPrivacy(requestApi.deletePoiPost(requestBody), observer);

    }

    public static void requestMoraInvite(IMRockPaperScissorsInvite.Request request,BaseProtocolObserver observer) {
        RequestBody requestBody = RequestBody.create(request.toByteArray(),MediaType.parse("application/x-protobuf"));
        // The rock-paper-scissors invite is sent as protobuf bytes. requestMoraInviteAccept and
        // requestMoraQuestionList follow the same pattern.
        requestProtocolWithPrivacy(requestProtocolApi.requestMoraInvite(requestBody),observer);
    }

    public static void unfollowUser(String userId, BaseObserver observer) {
        requestWithPrivacy(requestApi.unfollowUser(userId).doOnNext(new Consumer<BaseResponseEntity<JSONObject>>() {
            @Override public void accept(BaseResponseEntity stringBaseResponseEntity) throws Exception {
            }
        }),observer);
    }

    public static void addFeedback(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The feedback map is serialized whole into the JSON body.
        requestWithPrivacy(requestApi.addFeedback(requestBody), observer);
    }

    public static void getMyContents(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The caller's map, with its paging keys, becomes the body of the content list request.
        requestWithPrivacy(requestApi.getMyContents(requestBody), observer);
    }

    public static void getAppealStatus(HashMap hashMap, BaseObserver observer) {
        // The HashMap is passed as is to RequestApi.
        requestWithPrivacy(requestApi.getAppealStatus(hashMap),observer);
    }

    public static void publishLike(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The like target and action come from the caller's map, serialized as JSON.
        requestWithPrivacy(requestApi.publishLike(requestBody), observer);
    }

    public static void requestMoraInviteAccept(IMRockPaperScissorsInviteAccept.Request request,BaseProtocolObserver observer) {
        RequestBody requestBody = RequestBody.create(request.toByteArray(),MediaType.parse("application/x-protobuf"));
        requestProtocolWithPrivacy(requestProtocolApi.requestMoraInviteAccept(requestBody),observer);
    }

    public static void setAssetsLayout(String asset_id, BaseObserver observer) {
        Map<String,Object> map = new HashMap<>();
        map.put("asset_id",asset_id);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The body is {"asset_id":asset_id}, naming the asset to lay out.
        requestWithPrivacy(requestApi.setAssetsLayout(requestBody),observer);
    }

    public static void addFriendsApply(Map map, BaseObserver observer) {
        // The apply map is handed to RequestApi unserialized.
        requestWithPrivacy(requestApi.addFriendsApply(map),observer);
    }

    public static void getMomentsList(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.getMomentsList(requestBody), observer);
    }

    public static void requestCaptchaCode(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The caller's map is serialized as the captcha request body.
        requestWithPrivacy(requestApi.requestCaptchaCode(requestBody), observer);
    }
    public static void handleFollow(int type, Map map, BaseObserver observer) {
        Observable handleFollowObserver = null;
        // Types 1 and 2 both go to handleFollowApply, and type 3 goes to closeFirstToast, each
        // with the same map.
        switch (type) {
            case 1:
            case 2:
                handleFollowObserver = requestApi.handleFollowApply(map);
                break;
            case 3:
                handleFollowObserver = requestApi.closeFirstToast(map);
                break;
            default:
        }
        requestWithPrivacy(handleFollowObserver,observer);
    }

    public static void requestMoraQuestionList(IMRockPaperScissorsQuestion.Request request,BaseProtocolObserver observer) {
        RequestBody requestBody = RequestBody.create(request.toByteArray(),MediaType.parse("application/x-protobuf"));
        requestProtocolWithPrivacy(requestProtocolApi.requestMoraQuestionList(requestBody),observer);
    }

    public static void updateClothoId(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The caller's map is serialized as JSON.
        requestWithPrivacy(requestApi.updateClothoId(requestBody), observer);
    }

    public static void addBlock(String uid, BaseObserver observer) {
        // addBlock mirrors removeBlock: after a response is emitted, doOnNext records the block in
        // FriendRelationManager on the io thread, before the observer's onSuccess.
        requestWithPrivacy(requestApi.addBlock(uid).doOnNext(new Consumer<BaseResponseEntity<JSONObject>>() {
            @Override public void accept(BaseResponseEntity stringBaseResponseEntity) throws Exception {
                FriendRelationManager.Companion.getInstance().blockFriend(uid);
            }
        }), observer);
    }

    public static void getContentDetail(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The caller's map is serialized as the body of the content detail request.
        requestWithPrivacy(requestApi.getContentDetail(requestBody), observer);
    }

    public static void getPopupActivities(int position, BaseObserver observer) {
        requestWithPrivacy(requestApi.getPopupActivities(position),observer);
    }

    public static void getImageWallCarousel(Map map, BaseObserver observer) {
        // Dispatched through subscribeOnIo, so the carousel data arrives off the main thread.
        subscribeOnIo(requestApi.getImageWallCarousel(map), observer);
    }

    public static void getPoiPostDetail(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.getPoiPostDetail(requestBody), observer);
    }

    public static void switchContact(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The caller's contact switch settings are sent as JSON.
        requestWithPrivacy(requestApi.switchContact(requestBody), observer);
    }

    public static void bindMobile(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The caller's binding map is sent as a JSON body.
        requestWithPrivacy(requestApi.bindMobile(requestBody), observer);
    }


    public static void getConversationListInfo(int chatPageSize, List allChatList, BaseObserver observer){
        Map map = new HashMap();
        // The list is first serialized by Gson and then parsed back by fastjson into a JSONArray.
        // That JSONArray is a java.util.List, so the outer Gson pass writes it as a plain array.
        // For example, two conversation beans yield {"conversations":[{...},{...}]}.
        map.put("conversations", JSON.parseArray(GsonUtils.INSTANCE.getGson().toJson(allChatList)));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // doAfterNext sits before the observeOn that requestWithPrivacy adds. It therefore runs on
        // the io thread just after the response is handed to the main-thread queue, and may run
        // before or alongside the observer's onSuccess.
        requestWithPrivacy(requestApi.getConversationListInfo(requestBody).doAfterNext(new Consumer<BaseResponseEntity<ConversationInfoResultBean>>() {
            @Override public void accept(BaseResponseEntity<ConversationInfoResultBean> conversationInfoResultBeanBaseResponseEntity) throws JSONException {
                if (conversationInfoResultBeanBaseResponseEntity.result != null
                        && conversationInfoResultBeanBaseResponseEntity.result.getConversationList() != null){

                    JSONArray array = new JSONArray();

                    for (ImConversationsBean items : conversationInfoResultBeanBaseResponseEntity.result.getConversationList()){
                        // The group-id mapping is stored only when both the conversation id and
                        // its tuas id are non-empty. The gid is stored with them as given.
                        if (!TextUtils.isEmpty(items.getConversationId()) && !TextUtils.isEmpty(items.getTuasConversationId())){
                            MessageProcessorUtils.INSTANCE.insertGroupIdInfo(items.getConversationId(),items.getTuasConversationId(),items.getGid());
                        }
                        //如果Im类型是单聊，则根据返回值更新对应的状态信息
                        if (items.getConversationType().equals("" + Conversation.ConversationType.PRIVATE.getValue())){
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("user_id",items.getConversationId());
                            // If the server sends no online status, the entry carries only
                            // user_id.
                            if (items.getUserOnlineStatus() != null){
                                jsonObject.put("status",items.getUserOnlineStatus().getOnlineStatus());
                                jsonObject.put("timestamp",items.getUserOnlineStatus().getTimestamp());
                            }

                            array.put(jsonObject);
                        }
                    }
                    // All private-chat statuses are posted to UserOnlineStatusService in one batch
                    // under "online_status_list". Nothing is posted when the page has no private
                    // conversations.
                    if (array.length() > 0){
                        JSONObject onlineStatus = new JSONObject();
                        onlineStatus.put("online_status_list",array);
                        UserOnlineStatusService.Companion.postAction(onlineStatus, null);
                    }
                }
            }
        }),observer);
    }

    public static void getImSingleChatMenu(Map map, BaseObserver observer) {
        // The single-chat menu map is passed unserialized. getImGroupChatMenu does the same for
        // groups.
        requestWithPrivacy(requestApi.getImSingleChatMenu(map),observer);
    }

    public static void getImGroupChatMenu(Map map, BaseObserver observer) {
        requestWithPrivacy(requestApi.getImGroupChatMenu(map),observer);
    }

    public static void operateImageWall(HashMap hashMap,BaseObserver observer) {
        // The caller's wall operation map is serialized as JSON.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(hashMap));
        requestWithPrivacy(requestApi.operateImageWall(requestBody), observer);
    }

    public static void getAgentThought(BaseObserver observer) {
        requestWithPrivacy(requestApi.getAgentThought(),observer);
    }

    public static void switchDnaRecommend(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The switch state comes from the caller's map, serialized as JSON.
        requestWithPrivacy(requestApi.switchDnaRecommend(requestBody), observer);
    }


    public static void bindThirdEmail(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The caller's map with the email to bind is sent as a JSON body.
        requestWithPrivacy(requestApi.bindThirdEmail(requestBody), observer);
    }

    /**
     * 创建群
     *
     * @param userIds
     * @param groupName
     * @param observer
     */
    public static void createGroup(String userIds, String groupName, BaseObserver observer){
        Map<String,Object> map = new HashMap<>();
        // userids is one string holding the members, sent together with group_name.
        // createGroupWithType and createGroupChat call the same createGroup endpoint with more
        // keys.
        map.put("userids",userIds);
        map.put("group_name",groupName);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.createGroup(requestBody), observer);
    }

    public static void getSkuDetail(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.getSkuDetail(requestBody), observer);
    }

    public static void reportThoughtEvent(Map map, BaseObserver observer) {
        // The JSON body is built inline. reportEvent sends through this same endpoint.
        requestWithPrivacy(requestApi.reportThoughtEvent(RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map))),observer);
    }

    public static void getThoughtInfo(HashMap hashMap, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(hashMap));
        // The HashMap is serialized as the thought-info body.
        requestWithPrivacy(requestApi.getThoughtInfo(requestBody), observer);
    }
    public static void updateFeedbackStatus(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.updateFeedbackStatus(requestBody), observer);
    }

    public static void dispatchPushToken(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The push token and its fields come from the caller's map, serialized as JSON.
        requestWithPrivacy(requestApi.dispatchPushToken(requestBody), observer);
    }

    /**
     * 创建普通群
     *
     * @param userIds
     * @param groupName
     * @param groupType
     * @param observer
     */
    public static void createGroupWithType(String userIds, String groupName, String groupType, String groupAvatar, String avatarColor, BaseObserver observer){
        Map<String,Object> map = new HashMap<>();
        map.put("userids",userIds);
        map.put("group_name",groupName);
        // groupType is a String here and is sent as a JSON string, while inviteToGroup sends
        // group_type as the number 4.
        map.put("group_type",groupType);
        map.put("group_avatar",groupAvatar);
        map.put("avatar_color", avatarColor);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.createGroup(requestBody), observer);
    }

    public static void getSkuInfo(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The caller's map is serialized as the body of the sku info request.
        requestWithPrivacy(requestApi.getSkuInfo(requestBody), observer);
    }

    public static void deleteThought(HashMap hashMap, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(hashMap));
        // The HashMap naming the thought to delete is serialized as JSON.
        requestWithPrivacy(requestApi.deleteThought(requestBody), observer);
    }

    public static void requestQuestionInfo(APIGetTopicQuestionInfo.Request questionInfoRequest,BaseProtocolObserver observer) {
        RequestBody requestBody = RequestBody.create(questionInfoRequest.toByteArray(),MediaType.parse("application/x-protobuf"));
        // The topic question query is sent as protobuf bytes on the protocol path.
        requestProtocolWithPrivacy(requestProtocolApi.requestQuestionInfo(requestBody),observer);
    }

    public static void changePassword(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The password change fields are sent as JSON through the privacy-gated path.
        requestWithPrivacy(requestApi.changePassword(requestBody), observer);
    }

    public static void recycleBonergy(BaseObserver observer) {
        // A fresh empty HashMap is passed, so the recycle request carries no parameters.
        requestWithPrivacy(requestApi.recycleBonergy(new HashMap<>()),observer);
    }

    public static void getCreateGroupCount(BaseObserver observer) {
        // getGroupCreateCount below sends exactly the same request.
        requestWithPrivacy(requestApi.getCreateGroupCount(),observer);
    }

    public static void sendSmsCode(Map map, BaseObserver observer) {
        UserLocationManager.INSTANCE.getLocationInfo();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.sendSmsCode(requestBody), observer);
    }

    public static void postHostSetTopic(APIHostSetTopic.Request setTopicRequest,BaseProtocolObserver observer) {
        RequestBody requestBody = RequestBody.create(setTopicRequest.toByteArray(),MediaType.parse("application/x-protobuf"));
        // The host's topic choice is sent as protobuf bytes.
        requestProtocolWithPrivacy(requestProtocolApi.postHostSetTopic(requestBody),observer);
    }

    public static void requestRecommandList(ApiRoomRecommandList.Request request, BaseProtocolObserver observer) {
        RequestBody requestBody = RequestBody.create(request.toByteArray(),MediaType.parse("application/x-protobuf"));
        // The recommendation query is sent as protobuf bytes on the protocol path.
        requestProtocolWithPrivacy(requestProtocolApi.requestRecommandList(requestBody),observer);
    }

    public static void updateImageWallTitle(HashMap hashMap, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(hashMap));
        // The HashMap with the new title is serialized as JSON.
        requestWithPrivacy(requestApi.updateImageWallTitle(requestBody), observer);
    }

    public static void exchangePoints(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The caller's exchange map is sent as a JSON body.
        requestWithPrivacy(requestApi.exchangePoints(requestBody), observer);
    }

    public static void getCreateGroupBaseData(BaseObserver observer) {
        // This request takes no parameters.
        requestWithPrivacy(requestApi.getCreateGroupBaseData(),observer);
    }

    public static void sendEmailCode(Map map, BaseObserver observer) {
        UserLocationManager.INSTANCE.getLocationInfo();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.sendEmailCode(requestBody), observer);
    }

    public static void publishThought(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The thought content comes from the caller's map, serialized as JSON.
        requestWithPrivacy(requestApi.publishThought(requestBody), observer);
    }

    public static void submitCheatChatScore(HashMap hashMap, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtils.INSTANCE.getGson().toJson(hashMap));
        // The score map is serialized as the JSON body.
        requestWithPrivacy(requestApi.submitCheatChatScore(requestBody), observer);
    }

    public static void updatePrivacy(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtils.INSTANCE.getGson().toJson(map));
        // The caller's privacy settings are sent as JSON.
        requestWithPrivacy(requestApi.updatePrivacy(requestBody), observer);
    }

    public static void getBuzzContentDetail(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtils.INSTANCE.getGson().toJson(map));
        // The caller's map is serialized as the body of the buzz detail request.
        requestWithPrivacy(requestApi.getBuzzContentDetail(requestBody), observer);
    }

    public static void getDynamicUpdates(BaseObserver observer) {
        requestWithPrivacy(requestApi.getDynamicUpdates(),observer);
    }

    public static void queryDiplomatMap(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtils.INSTANCE.getGson().toJson(map));
        // The caller's map is sent as a JSON body to the map query.
        requestWithPrivacy(requestApi.queryDiplomatMap(requestBody), observer);
    }

    public static void postQuestionCreateMode(APIHostSetQuestionCreateMode.Request setCreateModeRequest,BaseProtocolObserver observer) {
        RequestBody requestBody = RequestBody.create(setCreateModeRequest.toByteArray(),MediaType.parse("application/x-protobuf"));
        // The create-mode setting is sent as protobuf bytes.
        requestProtocolWithPrivacy(requestProtocolApi.postQuestionCreateMode(requestBody),observer);
    }

    public static void requestRoomInviteInfo(ApiRoomInfoInviteGet.Request roomInviteRequest,BaseProtocolObserver observer) {
        RequestBody requestBody = RequestBody.create(roomInviteRequest.toByteArray(),MediaType.parse("application/x-protobuf"));
        // The room invite info query is sent as protobuf bytes on the protocol path.
        requestProtocolWithPrivacy(requestProtocolApi.requestRoomInviteInfo(requestBody),observer);

    }

    public static void updateUserInfo(Map params, BaseObserver observer) {
        // Changes the caller's params in place before serializing. The AppsFlyer UID for the app
        // context is stored under "group_id" and the value of SystemDeviceInfoUtils.getGAID()
        // under "content", replacing anything the caller put there.
        params.put("group_id", AppsFlyerLib.getInstance().getAppsFlyerUID(YacBaseApplication.context));
        params.put("content",SystemDeviceInfoUtils.INSTANCE.getGAID());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtils.INSTANCE.getGson().toJson(params));
        requestWithPrivacy(requestApi.updateUserInfo(requestBody), observer);
    }

    /**
     * 使用弹窗
     * @param convId  对应im的conversation id
     * @param skillType  当前聊天弹窗类型
     * @param optType  操作类型
     * @param observer
     */
    public static void useConversationSkill(String convId, int skillType,int optType, BaseObserver observer) {
        // conv_id, skill_type and opt_type are sent together. The two ints are sent as JSON
        // numbers.
        Map params = new HashMap<>();
        params.put("conv_id",convId);
        params.put("skill_type",skillType);
        params.put("opt_type",optType);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtils.INSTANCE.getGson().toJson(params));
        requestWithPrivacy(requestApi.useConversationSkill(requestBody), observer);
    }

    public static void getPointsExchangeInfo(BaseObserver observer) {
        requestWithPrivacy(requestApi.getPointsExchangeInfo(),observer);
    }

    /**
     * Why sending to targetId failed; type is 2 for a group and 1 for a user.
     */
    public static void querySendFailReason(String targetId, int type, BaseObserver observer) {
        Map<String,Object> hashMap = new HashMap<>();
        // The body holds the target and the type flag. For example, ("g5", 2) sends
        // {"target_id":"g5","type":2}.
        hashMap.put("target_id",targetId);
        hashMap.put("type",type);
        requestWithPrivacy(requestApi.querySendFailReason(hashMap),observer);
    }

    public static void queryCanMessage(String toUserId, BaseObserver observer) {
        Map<String,Object> hashMap = new HashMap<>();
        // The to_userid map is passed unserialized to the endpoint that checks whether messaging
        // is allowed.
        hashMap.put("to_userid",toUserId);
        requestWithPrivacy(requestApi.queryCanMessage(hashMap),observer);
    }

    public static void reportImageMessageSent(Map map, boolean priority, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The caller's map is serialized as JSON.
        requestWithPrivacy(requestApi.reportImageMessageSent(requestBody), observer);
    }

    /**
     * A fresh url for an expired voice file, given the file's path, on the renewal endpoint;
     * requested on the io thread and delivered on the main thread.
     */
    public static Observable<BaseResponseEntity<JSONObject>> getNewVoiceUrl(String path) {
        // Each call builds a new request through changeRenewalUrl. The privacy flag is not read,
        // so subscribing sends it at once.
        return changeRenewalUrl(path).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static void getStrangerFlag(String toUserId, BaseObserver observer) {
        Map<String,Object> hashMap = new HashMap<>();
        hashMap.put("to_userid",toUserId);
        // Only to_userid is passed, in a map handed to RequestApi.
        requestWithPrivacy(requestApi.getStrangerFlag(hashMap),observer);
    }

    public static void postQuestionKeywords(APISetQuestionKeyWords.Request setQuestionKeyWordsRequest,BaseProtocolObserver observer) {
        RequestBody requestBody = RequestBody.create(setQuestionKeyWordsRequest.toByteArray(),MediaType.parse("application/x-protobuf"));
        // The keyword settings are sent as protobuf bytes.
        requestProtocolWithPrivacy(requestProtocolApi.postQuestionKeywords(requestBody),observer);
    }

    public static void getSoulmateMatch(Map params, BaseObserver observer) {
        // The params map is passed as is. getSoulmateMatchResult, getSoulmateMatchTimes and
        // getSoulmateProfile use the same form.
        requestWithPrivacy(requestApi.getSoulmateMatch(params),observer);
    }

    public static void getFaqAssets(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtils.INSTANCE.getGson().toJson(map));
        // The caller's map is serialized as JSON.
        requestWithPrivacy(requestApi.getFaqAssets(requestBody), observer);
    }

    public static void getGroupShareInfo(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtils.INSTANCE.getGson().toJson(map));
        // The caller's share-info map is sent as a JSON body.
        requestWithPrivacy(requestApi.getGroupShareInfo(requestBody), observer);
    }

    public static void getFollowList(BaseObserver observer) {
        // An immutable empty map is passed, so this list request carries no parameters.
        requestWithPrivacy(requestApi.getFollowList(Collections.emptyMap()),observer);
    }

    public static void getStrangerPermission(String toUserId, BaseObserver observer) {
        Map<String,Object> hashMap = new HashMap<>();
        // TextUtils.isEmpty treats both null and "" as empty. In either case to_userid is left out
        // and the request carries an empty map.
        if (!TextUtils.isEmpty(toUserId)){
            hashMap.put("to_userid",toUserId);
        }
        requestWithPrivacy(requestApi.getStrangerPermission(hashMap),observer);
    }

    public static void postSelfQuestion(APISetSelfQuestions.Request request,BaseProtocolObserver observer) {
        RequestBody requestBody = RequestBody.create(request.toByteArray(),MediaType.parse("application/x-protobuf"));
        requestProtocolWithPrivacy(requestProtocolApi.postSelfQuestion(requestBody),observer);
    }

    public static void markSoulmateMatchRead(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The caller's map, naming the match to mark as read, is sent as JSON.
        requestWithPrivacy(requestApi.markSoulmateMatchRead(requestBody), observer);
    }

    public static void upsertUserContact(Map params, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(params));
        // The contact fields are serialized from the caller's params.
        requestWithPrivacy(requestApi.upsertUserContact(requestBody), observer);
    }

    public static void checkRatingPopup(Map params, BaseObserver observer) {
        // The params map is handed to RequestApi unserialized.
        requestWithPrivacy(requestApi.checkRatingPopup(params),observer);
    }

    /**
     * 获取关注列表
     * @param timeStamp
     * @param pageSize
     * @param observer
     */
    public static void getFollowedList(long timeStamp,int pageSize, BaseObserver observer) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("page_size", pageSize);
        // A timeStamp of 0 leaves the key out, so (0, 20) sends only page_size 20, while (12345,
        // 20) sends both keys.
        if (timeStamp != 0) {
            map.put("timestamp", timeStamp);
        }
        requestWithPrivacy(requestApi.getFollowedList(map), observer);
    }

    public static void getTextConfig(BaseObserver observer) {
        requestWithPrivacy(requestApi.getTextConfig(),observer);
    }

    public static void sendGift(Map map, BaseObserver observer) {
        // The gift map is serialized inline into a JSON body.
        requestWithPrivacy(requestApi.postSendGift(RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map))),observer);

    }

    public static void getSoulmateMatchResult(Map params, BaseObserver observer) {
        requestWithPrivacy(requestApi.getSoulmateMatchResult(params),observer);
    }

    public static void destroyUser(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The caller's map is serialized as the body of the account removal request.
        requestWithPrivacy(requestApi.destroyUser(requestBody), observer);
    }

    /**
     * 用于检测用户私聊状态
     * @param targetId
     * @param toastType
     * @param callback
     */
    public static void checkUserChat(String targetId, int toastType, BaseObserver callback) {
        HashMap<String,Object> map= new HashMap<>();
        // target_userid and the int type are passed to RequestApi as a map, not as a JSON body.
        map.put("target_userid",targetId);
        map.put("type",toastType);
        requestWithPrivacy(requestApi.checkUserChat(map), callback);
    }

    public static void getShowoffFootprints(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The caller's map is serialized as JSON.
        requestWithPrivacy(requestApi.getShowoffFootprints(requestBody), observer);
    }

    public static void getFriendsAssets(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // Dispatched through subscribeDirect, so no scheduler is added and the observer is called
        // on the Observable's own thread.
        subscribeDirect(requestApi.getFriendsAssets(requestBody), observer);
    }

    public static void getPresentDetail(Map map, BaseObserver observer) {
        // The map is passed to RequestApi unserialized.
        requestWithPrivacy(requestApi.getPresentDetail(map), observer);
    }

    public static void getSoulmateMatchTimes(Map params, BaseObserver observer) {
        requestWithPrivacy(requestApi.getSoulmateMatchTimes(params),observer);
    }

    public static void verifyEmail(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The caller's verification map is sent as a JSON body.
        requestWithPrivacy(requestApi.verifyEmail(requestBody), observer);
    }

    public static void checkUserDna(Map params, BaseObserver observer) {
        requestWithPrivacy(requestApi.checkUserDna(params),observer);
    }

    public static void followUsers(List<String> userIds,BaseObserver observer) {
        // An empty list is reported to the observer's onError and no request is made.
        if (userIds.isEmpty()){
            observer.onError(new Throwable("userIds is empty"));
            return;
        }

        // Each id is appended with a comma after it, and the final character is then dropped. So
        // ["u1","u2"] first builds "u1,u2," and sends "u1,u2" under "follow_userids".
        StringBuilder sb = new StringBuilder();
        for (String it : userIds) {
            sb.append(it);
            sb.append(",");
        }
        HashMap<String,String> multiTasksMap = new HashMap<>();
        multiTasksMap.put("follow_userids",sb.substring(0, sb.length() -1 ));
        requestWithPrivacy(requestApi.getFollowList(multiTasksMap), observer);
    }

    public static void getPersonalData(HashMap map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The HashMap is serialized as JSON.
        requestWithPrivacy(requestApi.getPersonalData(requestBody), observer);
    }

    public static void giveGift(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The gift map is sent as a JSON body. sendGift builds its body inline for a different
        // endpoint.
        requestWithPrivacy(requestApi.giveGift(requestBody), observer);
    }

    public static void getSoulmateProfile(Map params, BaseObserver observer) {
        requestWithPrivacy(requestApi.getSoulmateProfile(params),observer);
    }

    public static void verifyMobile(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The caller's mobile verification map is sent as JSON.
        requestWithPrivacy(requestApi.verifyMobile(requestBody), observer);
    }

    public static void getFriendsPrivacy(Map map, BaseObserver observer) {
        requestWithPrivacy(requestApi.getFriendsPrivacy(map), observer);

    }

    public static void getGiftGiveList(Map map, BaseObserver observer) {
        // The map is passed unserialized to the gift list endpoint.
        requestWithPrivacy(requestApi.getGiftGiveList(map), observer);
    }

    public static void getUserProfile(Map map, boolean priority, BaseObserver observer) {
        // The second RequestApi argument is fixed to false.
        requestWithPrivacy(requestApi.getUserProfile(map, false),observer);
    }

    public static void handlePresent(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The caller's present action map is sent as a JSON body.
        requestWithPrivacy(requestApi.handlePresent(requestBody), observer);
    }

    public static void recallSubjectStream(HashMap hashMap, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(hashMap));
        // The HashMap is serialized as the body of the recall request.
        requestWithPrivacy(requestApi.recallSubjectStream(requestBody), observer);
    }

    public static void verifyPassword(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The password to check is sent in the caller's map as JSON.
        requestWithPrivacy(requestApi.verifyPassword(requestBody),observer);
    }

    public static void addUserAppeal(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The caller's appeal map is serialized as the JSON body.
        requestWithPrivacy(requestApi.addUserAppeal(requestBody), observer);
    }

    public static void getGlobalSettings(BaseObserver observer) {
        // Dispatched through subscribeOnIo, so the global settings arrive off the main thread.
        subscribeOnIo(requestApi.getGlobalSettings(), observer);
    }

    /**
     * 获取关系隐私配置
     * @param userId
     * @param observer
     */
    public static void getRelationPrivacy(String userId,BaseObserver observer) {
        Map<String,Object> map = new HashMap<>();
        // The permission is fixed to "disturb_status", so this reads the same permission that
        // setDisturbStatus writes.
        map.put("relation_userid",userId);
        map.put("permission","disturb_status");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.getRelationPrivacy(requestBody), observer);
    }

    public static void getGiftDetail(Map map, BaseObserver observer) {
        // The map is passed to RequestApi unserialized.
        requestWithPrivacy(requestApi.getGiftDetail(map), observer);
    }

    public static void updateContentPrivacy(Map params, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(params));
        // The caller's content privacy params are sent as JSON.
        requestWithPrivacy(requestApi.updateContentPrivacy(requestBody), observer);
    }

    public static Call completeUpload(HashMap hashMap){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(hashMap));
        // Returns an unsent raw Call that bypasses the privacy gate. The caller runs it and casts
        // the body.
        return requestApi.completeUpload(requestBody);
    }

    public static void getGroupInfoList(long timeStamp,int pageSize,boolean isSetBadge, int type, BaseObserver observer) {
        // Delegates with flag set to false, so the request carries 0 for it.
        getGroupInfoListWithFlag(timeStamp, pageSize, isSetBadge, type, false, observer);
    }

    public static void getUserByMobiles(Map params, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(params));
        // The phone numbers to look up come from the caller's params, serialized as JSON.
        requestWithPrivacy(requestApi.getUserByMobiles(requestBody),observer);
    }

    public static void handleGift(Map params, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(params));
        // The caller's params are sent as a JSON body.
        requestWithPrivacy(requestApi.handleGift(requestBody),observer);
    }

    public static void requestVoiceCallCancel(IMVoicecallCancel.Request request,BaseProtocolObserver observer) {
        RequestBody requestBody = RequestBody.create(request.toByteArray(),MediaType.parse("application/x-protobuf"));
        // The call-cancel message is sent as protobuf bytes. The other voice-call helpers below
        // follow the same pattern.
        requestProtocolWithPrivacy(requestProtocolApi.requestVoiceCallCancel(requestBody),observer);

    }

    public static void enterConversation(IMConvEnter.Request request, BaseProtocolObserver observer) {
        RequestBody requestBody = RequestBody.create(request.toByteArray(),MediaType.parse("application/x-protobuf"));
        // The conversation-enter message is sent as protobuf bytes to the convEnter endpoint.
        requestProtocolWithPrivacy(requestProtocolApi.convEnter(requestBody),observer);
    }

    public static void getGroupInfoListWithFlag(long timeStamp,int pageSize,boolean isSetBadge, int type,boolean flag, BaseObserver observer) {
        // Both booleans become 1 or 0 before the call. For example, (0, 20, true, 2, false) calls
        // getGroupInfoList(0, 20, 1, 2, 0).
        Observable getGroupInfoListObserver = requestApi.getGroupInfoList(timeStamp, pageSize, isSetBadge?1:0, type,flag?1:0);
        requestWithPrivacy(getGroupInfoListObserver,observer);
    }

    public static void getUserLocation(BaseObserver observer) {
        // Goes through subscribeOnIoObserveMain, which never reads the privacy flag, so the
        // location request is sent even while the flag is unset.
        subscribeOnIoObserveMain(requestApi.getUserLocation(),observer);
    }

    public static void getPresentWordList(Map map, BaseObserver observer) {
        // The map is passed to RequestApi unserialized.
        requestWithPrivacy(requestApi.getPresentWordList(map), observer);
    }

    public static void requestVoiceCallHangUp(IMVoicecallHangUp.Request request, BaseProtocolObserver observer) {
        RequestBody requestBody = RequestBody.create(request.toByteArray(),MediaType.parse("application/x-protobuf"));
        requestProtocolWithPrivacy(requestProtocolApi.requestVoiceCallHangUp(requestBody),observer);
    }


    /**
     * Despite its name, the first parameter is the request Observable. The flag is read from the
     * "FlutterSharedPreferences" store on every call, so setting it only affects later calls.
     * Requests parked earlier stay in CacheTask.observers until something else takes them out.
     */
    public static void requestWithPrivacy(Observable observer, BaseObserver callback){
        HashMap<Observable,BaseObserver> hashMap = new HashMap<>();

        String PRIVACY = "IS_PRIVACY_DOEN";
        Boolean isDoPrivacy = false;
        // getValue is given Boolean.FALSE as its default, so a missing key counts as unset.
        if (Preferences.Companion.getSP("FlutterSharedPreferences").getValue(PRIVACY, Boolean.FALSE)) {
            isDoPrivacy = true;
        }

        if (isDoPrivacy){
            observer.compose(new ObservableTransformer() {
                @Override
                public ObservableSource apply(Observable lower) {
                    return lower.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                }
            }).subscribe(callback);
        } else {
            // held back until the privacy agreement has been accepted
            hashMap.put(observer, callback);
            // CacheTask.observers is filled with putAll from a one-entry map, which has the same
            // effect as a single put. Because the map is keyed by the Observable, parking the same
            // Observable instance twice keeps only the latest callback.
            CacheTask.observers.putAll(hashMap);
        }
    }

    public static void getBlockListWithDefault(Map map, BaseObserver observer) {
        // Calls the same endpoint as getDefaultBlockList, but through requestWithPrivacy, so
        // results arrive on the main thread.
        requestWithPrivacy(requestApi.getDefaultBlockList(map),observer);
    }

    public static void presentGoods(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The caller's goods map is serialized as JSON.
        requestWithPrivacy(requestApi.presentGoods(requestBody), observer);
    }

    public static void getBlockList(BaseObserver observer) {
        // The block list request takes no parameters.
        requestWithPrivacy(requestApi.getBlockList(),observer);
    }

    public static void requestVoiceCallInvite(IMVoicecallInvite.Request request,BaseProtocolObserver observer) {
        RequestBody requestBody = RequestBody.create(request.toByteArray(),MediaType.parse("application/x-protobuf"));
        requestProtocolWithPrivacy(requestProtocolApi.requestVoiceCallInvite(requestBody),observer);
    }

    /**
     * The protobuf counterpart of requestWithPrivacy. It reads the same flag, but parks requests
     * in the separate CacheTask.protocolObservers map, with BaseProtocolObserver callbacks.
     */
    public static void requestProtocolWithPrivacy(Observable observable, BaseProtocolObserver callback){

        HashMap<Observable,BaseProtocolObserver> hashMap = new HashMap<>();
        String PRIVACY = "IS_PRIVACY_DOEN";
        Boolean isDoPrivacy = false;
        if (Preferences.Companion.getSP("FlutterSharedPreferences").getValue(PRIVACY, Boolean.FALSE)) {
            isDoPrivacy = true;
        }

        if (isDoPrivacy){
            observable.compose(new ObservableTransformer() {
                @Override
                public ObservableSource apply(Observable lower) {
                    return lower.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                }
            }).subscribe(callback);
        } else {
            hashMap.put(observable, callback);
            CacheTask.protocolObservers.putAll(hashMap);
        }
    }

    public static void getConversationInfo(String convId, int convType, String bizId, String bizType, BaseObserver observer) {

        Map<String,Object> map = new HashMap<>();
        map.put("conv_type",convType);
        map.put("conv_id",convId);
        map.put("biz_id",bizId);
        map.put("biz_type",bizType);
        // As in getConversationListInfo, doAfterNext sits before observeOn, so this work runs on
        // the io thread after the response is handed to the main-thread queue.
        requestWithPrivacy(requestApi.getConversationInfo(map).doAfterNext(new Consumer<BaseResponseEntity<GroupConversationBean>>() {
            @Override public void accept(BaseResponseEntity<GroupConversationBean> groupConversationBeanBaseResponseEntity) throws JSONException {
                // The group branch needs both a non-empty groupId and a non-empty tuas id. It then
                // stores the mapping and collects each member's status.
                if (groupConversationBeanBaseResponseEntity != null
                        && groupConversationBeanBaseResponseEntity.result != null
                        && !TextUtils.isEmpty(groupConversationBeanBaseResponseEntity.result.getGroupId())
                        && !TextUtils.isEmpty(groupConversationBeanBaseResponseEntity.result.getTuasConversationId())){

                    //插入tuas_conversationId
                    MessageProcessorUtils.INSTANCE.insertGroupIdInfo(groupConversationBeanBaseResponseEntity.result.getGroupId(),groupConversationBeanBaseResponseEntity.result.getTuasConversationId(),groupConversationBeanBaseResponseEntity.result.getGid());

                    JSONArray array = new JSONArray();
                    for (GroupMembers bean : groupConversationBeanBaseResponseEntity.result.getGroupMembers()){
                        // Each member contributes one entry with user_id, status and timestamp,
                        // and all entries are posted together under "online_status_list".
                        JSONObject item = new JSONObject();
                        item.put("user_id",bean.getUserid());
                        item.put("status",bean.getOnlineStatus().getOnlineStatus());
                        item.put("timestamp",bean.getOnlineStatus().getTimestamp());
                        array.put(item);
                    }
                    if (array.length() > 0){
                        JSONObject onlineStatus = new JSONObject();
                        onlineStatus.put("online_status_list",array);
                        UserOnlineStatusService.Companion.postAction(onlineStatus,null);
                    }

                }
                // An empty groupId marks a single chat, and the status of convId is posted as a
                // one-entry list. A result whose groupId is set but whose tuas id is empty matches
                // neither branch, and nothing is posted for it.
                if (TextUtils.isEmpty(groupConversationBeanBaseResponseEntity.result.getGroupId())){

                    //单聊的时候 单独更新这个状态
                    JSONArray array = new JSONArray();
                    JSONObject obj = new JSONObject();
                    obj.put("user_id",convId);
                    obj.put("status",groupConversationBeanBaseResponseEntity.result.getOnlineStatus().getOnlineStatus());
                    obj.put("timestamp",groupConversationBeanBaseResponseEntity.result.getOnlineStatus().getTimestamp());
                    array.put(obj);

                    if (array.length() > 0){
                        JSONObject onlineStatus = new JSONObject();
                        onlineStatus.put("online_status_list",array);
                        UserOnlineStatusService.Companion.postAction(onlineStatus,null);
                    }
                }
            }
        }),observer);
    }

    public static void purchaseGoodsMix(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The caller's purchase map is serialized as the JSON body.
        requestWithPrivacy(requestApi.purchaseGoodsMix(requestBody), observer);
    }

    public static void showFeedbackButton(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        // The caller's map is serialized as JSON.
        requestWithPrivacy(requestApi.showFeedbackButton(requestBody), observer);
    }

    public static void requestVoiceCallInviteAccept(IMVoicecallInviteAccept.Request request, BaseProtocolObserver observer) {
        RequestBody requestBody = RequestBody.create(request.toByteArray(),MediaType.parse("application/x-protobuf"));
        requestProtocolWithPrivacy(requestProtocolApi.requestVoiceCallInviteAccept(requestBody),observer);
    }

    /**
     * Gated like requestWithPrivacy and parked in the same CacheTask.observers map, but no
     * observeOn is added. Once subscribed, the observer's callbacks run off the main thread.
     */
    public static void subscribeOnIo(Observable observable, BaseObserver callback){
        HashMap<Observable,BaseObserver> hashMap = new HashMap<>();

        String PRIVACY = "IS_PRIVACY_DOEN";
        Boolean isDoPrivacy = false;
        if (Preferences.Companion.getSP("FlutterSharedPreferences").getValue(PRIVACY, Boolean.FALSE) ) {
            isDoPrivacy = true;
        }
        if (isDoPrivacy){
            observable.compose(new ObservableTransformer() {
                @Override
                public ObservableSource apply(Observable lower) {
                    return lower.subscribeOn(Schedulers.io());
                }
            }).subscribe(callback);
        } else {
            hashMap.put(observable, callback);
            CacheTask.observers.putAll(hashMap);
        }
    }

    public static void getInviteInfo(String groupId, String inviteId,BaseObserver observer){
        Map<String,String> map = new HashMap<>();
        map.put("group_id",groupId);
        map.put("invite_id",inviteId);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.getInviteInfo(requestBody), observer);
    }

    public static void destroyEventSpace(String eventSpaceId,BaseObserver observer){
        Map<String,String> map = new HashMap<>();
        map.put("event_space_id",eventSpaceId);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.destroyEventSpace(requestBody), observer);
    }

    public static void getFloatingFeedbackConfig(Map map, BaseObserver observer) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.getFloatingFeedbackConfig(requestBody),observer);
    }

    public static void requestVoiceCallInviteRefuse(IMVoicecallInviteReject.Request request, BaseProtocolObserver observer) {
        RequestBody requestBody = RequestBody.create(request.toByteArray(),MediaType.parse("application/x-protobuf"));
        requestProtocolWithPrivacy(requestProtocolApi.requestVoiceCallInviteRefuse(requestBody),observer);
    }

    /**
     * Reads the same flag, but subscribes with no scheduler at all. The request runs and delivers
     * on whatever thread the Observable itself uses. When the flag is unset, the request is parked
     * in CacheTask.observers like the others.
     */
    public static void subscribeDirect(Observable observable, BaseObserver callback){
        String PRIVACY = "IS_PRIVACY_DOEN";
        Boolean isDoPrivacy = false;
        if (Preferences.Companion.getSP("FlutterSharedPreferences").getValue(PRIVACY, Boolean.FALSE)) {
            isDoPrivacy = true;
        }
        if (isDoPrivacy){
            observable.subscribe(callback);
        } else {
            HashMap<Observable,BaseObserver> hashMap = new HashMap<>();
            hashMap.put(observable, callback);
            CacheTask.observers.putAll(hashMap);
        }

    }

    /**
     * How many activity groups the user may still create (the group creation sheet's activity page).
     */
    public static void getGroupCreateCount(BaseObserver observer) {
        // Makes exactly the same request as getCreateGroupCount, through the same dispatch path.
        requestWithPrivacy(requestApi.getCreateGroupCount(), observer);
    }

    public static void getMutualFriendsList(String groupId, BaseObserver callback) {
        Map<String,String> map = new HashMap<>();
        map.put("group_id",groupId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtils.INSTANCE.getGson().toJson(map));
        // Only group_id is sent, as {"group_id":groupId}.
        requestWithPrivacy(requestApi.getMutualFriendsList(requestBody), callback);
    }

    public static void kickOutEventMember(String eventSpaceId, String kickoutUserIds, int isBlack, BaseObserver callback){
        Map<String,Object> map = new HashMap<>();
        map.put("event_space_id",eventSpaceId);
        map.put("kickout_userids",kickoutUserIds);
        // is_black is the caller's int, sent unchanged as a JSON number next to the comma-free
        // kickout_userids string the caller supplies.
        map.put("is_black",isBlack);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtils.INSTANCE.getGson().toJson(map));
        requestWithPrivacy(requestApi.kickOutEventMember(requestBody), callback);
    }

    public static void reportEvent(Map map, BaseObserver observer){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtils.INSTANCE.getGson().toJson(map));
        // Uses the reportThoughtEvent endpoint with the same kind of Gson body that
        // reportThoughtEvent builds.
        requestWithPrivacy(requestApi.reportThoughtEvent(requestBody),observer);
    }

    public static void requestVoiceCallReport(IMVoicecallReport.Request request, BaseProtocolObserver observer) {
        RequestBody requestBody = RequestBody.create(request.toByteArray(),MediaType.parse("application/x-protobuf"));
        // The call report message is sent as protobuf bytes on the protocol path.
        requestProtocolWithPrivacy(requestProtocolApi.requestVoiceCallReport(requestBody),observer);
    }

    /*
     * The space's publish components (vote, team-up, exchange, event), written from PublishComponentsDetailViewModel's
     * calls (B's HttpClient); the bodies carry the callers' values under the keys the beans use.
     */
    private static RequestBody jsonBody(Map<String, ?> map) {
        // The wildcard value type lets callers pass any map. Gson serializes it with the same
        // application/json media type as the inline bodies.
        return RequestBody.create(MediaType.parse("application/json"), GsonUtils.INSTANCE.getGson().toJson(map));
    }

    public static void getVoteDetail(String voteId, BaseObserver observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("vote_id", voteId);
        // The body is {"vote_id":voteId}, and the vote detail arrives on the main thread.
        requestWithPrivacy(requestApi.getVoteDetail(jsonBody(map)), observer);
    }

    public static void getVoteUsers(String voteId, int lastId, int pageSize, BaseObserver observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("vote_id", voteId);
        // lastId and pageSize go out unchanged as JSON numbers alongside vote_id.
        map.put("last_id", lastId);
        map.put("page_size", pageSize);
        requestWithPrivacy(requestApi.getVoteUsers(jsonBody(map)), observer);
    }

    public static void submitVote(String voteId, List<String> optionIds, BaseObserver observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("vote_id", voteId);
        // The option id list becomes a JSON array, so ["o1","o2"] is sent as
        // "option_ids":["o1","o2"].
        map.put("option_ids", optionIds);
        requestWithPrivacy(requestApi.submitVote(jsonBody(map)), observer);
    }

    public static void getTeamupDetail(String teamUserid, String teamId, BaseObserver observer) {
        Map<String, Object> map = new HashMap<>();
        // The team owner's id goes under "userid", next to "team_id".
        map.put("userid", teamUserid);
        map.put("team_id", teamId);
        requestWithPrivacy(requestApi.getTeamupDetail(jsonBody(map)), observer);
    }

    /** Joins a team-up's group: A's group-create request with the group and team named (the three names the caller leaves empty). */
    public static void createGroupChat(String groupId, String userIds, String teamId, String groupName, String groupAvatar, String avatarColor, BaseObserver observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("group_id", groupId);
        map.put("userids", userIds);
        map.put("team_id", teamId);
        map.put("group_name", groupName);
        map.put("group_avatar", groupAvatar);
        map.put("avatar_color", avatarColor);
        // All six keys are sent to createGroup, empty strings included, so the server sees the
        // group and team ids together with the (possibly empty) name and avatar fields.
        requestWithPrivacy(requestApi.createGroup(jsonBody(map)), observer);
    }

    public static void addExchangeReply(String uid, String exchange_id, String image_url, BaseObserver mCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", uid);
        map.put("exchange_id", exchange_id);
        map.put("image_url", image_url);
        // The reply's image url is sent with the exchange id and the user id under "userid".
        requestWithPrivacy(requestApi.addExchangeReply(jsonBody(map)), mCallback);
    }

    public static void getExchangeMomentDetail(String exchangeUserid, String exchangeId, String thirdId, BaseObserver observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", exchangeUserid);
        map.put("exchange_id", exchangeId);
        map.put("third_id", thirdId);
        // userid, exchange_id and third_id are sent in one JSON body.
        requestWithPrivacy(requestApi.getExchangeMomentDetail(jsonBody(map)), observer);
    }

    public static void signUpEvent(Map<String, ?> params, BaseObserver observer) {
        // The caller's params are serialized by jsonBody unchanged. getEventSpace, getEventMembers
        // and getJoinEventAssets send their params the same way.
        requestWithPrivacy(requestApi.signUpEvent(jsonBody(params)), observer);
    }

    public static void getEventSpace(Map<String, ?> params, BaseObserver observer) {
        requestWithPrivacy(requestApi.getEventSpace(jsonBody(params)), observer);
    }

    public static void getEventMembers(Map<String, ?> params, BaseObserver observer) {
        requestWithPrivacy(requestApi.getEventMembers(jsonBody(params)), observer);
    }

    public static void getJoinEventAssets(Map<String, ?> params, BaseObserver observer) {
        // The caller's params go through jsonBody and are dispatched with main-thread delivery.
        requestWithPrivacy(requestApi.getJoinEventAssets(jsonBody(params)), observer);
    }
}
