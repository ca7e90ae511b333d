/*
 * Declares the client's HTTP endpoints for Retrofit. Each method pairs a GET or POST path,
 * resolved against the Retrofit instance's base URL, with how its arguments travel and the type
 * its JSON reply is read into. GET methods carry arguments as query parameters, from a @QueryMap
 * or single @Query values. POST methods take a caller-built OkHttp RequestBody, which Retrofit
 * sends unchanged, so the caller picks its media type and encoding. Each reply is wrapped in
 * BaseResponseEntity around a model class, a raw org.json object read by key, or Object where only
 * the envelope is used. Most methods return an RxJava Observable that sends nothing until
 * subscribed; the interface holds no state and imposes no call order.
 */
package com.rallenia.obteto.http;

import com.rallenia.obteto.common.net.adapter.BaseResponseEntity;
import com.rallenia.obteto.common.stringupdate.bean.DynamicUpdatesBean;
import com.rallenia.obteto.local.buzz.bean.BuzzModel;
import com.rallenia.obteto.local.buzz.bean.BuzzWrapper;
import com.rallenia.obteto.local.buzz.bean.TopicListBean;
import com.rallenia.obteto.local.chat.adapter.InteractiveList;
import com.rallenia.obteto.local.chat.bean.FeedBackReason;
import com.rallenia.obteto.local.chat.bean.SelectGroupChatBean;
import com.rallenia.obteto.local.chat.bean.SoulmateDNA;
import com.rallenia.obteto.local.contentStream.bean.FeedStreamBean;
import com.rallenia.obteto.local.contentStream.bean.FeedStreamList;
import com.rallenia.obteto.local.contentStream.bean.SubjectStreamList;
import com.rallenia.obteto.local.floating.bean.FloatingFilterConfig;
import com.rallenia.obteto.local.floating.viewmodel.FeedBackConfig;
import com.rallenia.obteto.local.footprints.viewmodel.FootprintsModel;
import com.rallenia.obteto.local.googleMap.adapter.MapFilterWrapper;
import com.rallenia.obteto.local.googleMap.bean.HeatMapBean;
import com.rallenia.obteto.local.googleMap.bean.LandmarkDetailBean;
import com.rallenia.obteto.local.googleMap.bean.MapAssetCombineListBean;
import com.rallenia.obteto.local.googleMap.bean.MapAssetNormalListBean;
import com.rallenia.obteto.local.googleMap.bean.MapBatteryList;
import com.rallenia.obteto.local.googleMap.bean.MapBlockBean;
import com.rallenia.obteto.local.googleMap.bean.MapBonClusterBean;
import com.rallenia.obteto.local.googleMap.bean.MapBonList;
import com.rallenia.obteto.local.googleMap.bean.MapBuzzList;
import com.rallenia.obteto.local.googleMap.bean.MapMidPlaceList;
import com.rallenia.obteto.local.googleMap.bean.PoiPostDetailBean;
import com.rallenia.obteto.local.map.bean.CheckUserMapStateBean;
import com.rallenia.obteto.local.model.AddFriendsApplyModel;
import com.rallenia.obteto.local.model.AddressListFriendInfo;
import com.rallenia.obteto.local.model.AppealResult;
import com.rallenia.obteto.local.model.BlockListModel;
import com.rallenia.obteto.local.model.ConversationInfoResultBean;
import com.rallenia.obteto.local.model.CreatGroupChatBean;
import com.rallenia.obteto.local.model.CreateGroupChatBaseData;
import com.rallenia.obteto.local.model.GroupConversationBean;
import com.rallenia.obteto.local.model.GroupCreateCountResult;
import com.rallenia.obteto.local.model.GroupInviteDetailBean;
import com.rallenia.obteto.local.model.GroupInviteFriendListResult;
import com.rallenia.obteto.local.model.IMCountDownModel;
import com.rallenia.obteto.local.model.MessageCenterTopNewBean;
import com.rallenia.obteto.local.model.OperateFriendsApplyModule;
import com.rallenia.obteto.local.model.PointsMainBean;
import com.rallenia.obteto.local.model.QrCodeVerifyInfo;
import com.rallenia.obteto.local.model.RecommendActivityListInfo;
import com.rallenia.obteto.local.model.RelationApplyListBean;
import com.rallenia.obteto.local.model.SearchFriendModel;
import com.rallenia.obteto.local.model.ShowOffRecommendActivityListInfo;
import com.rallenia.obteto.local.model.SoulmateMatchTimesModel;
import com.rallenia.obteto.local.model.SoulmateProfileListModel;
import com.rallenia.obteto.local.model.UserInfo;
import com.rallenia.obteto.local.model.UserLocation;
import com.rallenia.obteto.local.model.UserVipInfo;
import com.rallenia.obteto.local.model.wallet.AssetsListBean;
import com.rallenia.obteto.local.model.wallet.MyAssetsMenuListBean;
import com.rallenia.obteto.local.model.wallet.MyWalletBean;
import com.rallenia.obteto.local.photostudio.model.FollowResultBean;
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel;
import com.rallenia.obteto.local.photostudio.model.RelationCountBean;
import com.rallenia.obteto.local.post.bean.ComentLisBean;
import com.rallenia.obteto.local.post.bean.ContentItemBean;
import com.rallenia.obteto.local.post.bean.ContentListBean;
import com.rallenia.obteto.local.post.bean.LiveListBean;
import com.rallenia.obteto.local.post.bean.OperateLikeBean;
import com.rallenia.obteto.local.profile.bean.BlopeeBadge;
import com.rallenia.obteto.local.profile.bean.ProfileActiveContent;
import com.rallenia.obteto.local.profile.bean.ProfileShowoffListModel;
import com.rallenia.obteto.local.profile.bean.ProfileTaskModel;
import com.rallenia.obteto.local.profile.repo.ProfileWrapper;
import com.rallenia.obteto.local.profile.repo.TagType;
import com.rallenia.obteto.local.profile.wall.bean.LabelBean;
import com.rallenia.obteto.local.profile.wall.bean.UserAskLabelBean;
import com.rallenia.obteto.local.publish.bean.PostTopicListBean;
import com.rallenia.obteto.local.purse.model.CoinMealResultBean;
import com.rallenia.obteto.local.purse.model.EnergyMealBean;
import com.rallenia.obteto.local.purse.model.GiftListBean;
import com.rallenia.obteto.local.purse.model.GoodInfoResultBean;
import com.rallenia.obteto.local.purse.model.OrderStatusBean;
import com.rallenia.obteto.local.purse.model.PresentDetailsBean;
import com.rallenia.obteto.local.purse.model.PresentResultBean;
import com.rallenia.obteto.local.purse.model.PresentWordBean;
import com.rallenia.obteto.local.purse.model.SkuListResultBean;
import com.rallenia.obteto.local.purse.model.SkuOwnedStatResultBean;
import com.rallenia.obteto.local.showOff.model.LocationAliasModel;
import com.rallenia.obteto.local.unity.create.bean.UnityMaterialMenuResult;
import com.rallenia.obteto.local.wall.bean.PhotoWallBean;
import com.rallenia.obteto.push.outlink.handle.GroupInviteCodeInfo;
import com.rallenia.obteto.ugc.upload.bean.ImageUploadBean;

import common.risk.bean.RiskSliderImageBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import service.friend.bean.NetFriendAssetsBean;

/**
 * Package-private, so only code in com.rallenia.obteto.http can name it. Retrofit builds the
 * implementation as a runtime proxy that reads these annotations. A method with a bad annotation
 * or return type fails when it is first invoked, not at startup, unless eager validation is
 * switched on where the Retrofit instance is built.
 */
interface RequestApi {

    /**
     * The body is posted exactly as the caller built it. The payload is read as a full UserInfo,
     * the same type that the account, mobile and code logins and loginV2ByCode produce, so one
     * handler can process any login reply.
     */
    @POST("user/external/user/login/thirdparty")
    Observable<BaseResponseEntity<UserInfo>> loginByThirdParty(@Body RequestBody body);

    /**
     * A GET driven by a query map. Retrofit appends each entry as key=value using the value's
     * toString() and URL-encodes both parts. A null key or value makes Retrofit throw
     * IllegalArgumentException when it builds the request, and an Observable delivers that through
     * onError rather than throwing at the call site.
     */
    @GET("friends/friends/friends/closefirsttoast")
    Observable<BaseResponseEntity<OperateFriendsApplyModule>> closeFirstToast(@QueryMap Map<String, Object> queryParams);

    /**
     * from is a primitive int, so it is always sent. to_userid is left out of the URL when it is
     * null: addFollow(2, null) requests follow/add?from=2 with no target id, rather than sending
     * the text null.
     */
    @GET("api/proxy/relation/relation/follow/add")
    Observable<BaseResponseEntity<FollowResultBean>> addFollow(@Query("from") int from, @Query("to_userid") String toUserId);

    /**
     * The same null rule holds for to_userid here. The payload type is JSONObject, so there is no
     * model class: callers read any result fields by key and must handle keys that are absent.
     */
    @GET("api/proxy/relation/relation/relation/block_cancel")
    Observable<BaseResponseEntity<JSONObject>> removeBlock(@Query("to_userid") String toUserId);

    /**
     * Which item is deleted is carried only inside the caller-built body, so the required keys
     * cannot be seen from this signature. The reply is read as an untyped JSONObject, like most
     * write calls in this interface.
     */
    @POST("api/proxy/moments/poi/post/del")
    Observable<BaseResponseEntity<JSONObject>> deletePoiPost(@Body RequestBody requestBody);

    @POST("api/proxy/comments/comment/del")
    Observable<BaseResponseEntity<JSONObject>> deleteComment(@Body RequestBody requestBody);

    /**
     * Shares the api/proxy/comments prefix with deleteComment, publishComment and the like-list
     * and like-publish calls. Only the list calls and publishLike read into typed beans
     * (ComentLisBean, LiveListBean, OperateLikeBean); the others return JSONObject.
     */
    @POST("api/proxy/comments/set/comment_permission")
    Observable<BaseResponseEntity<JSONObject>> setCommentPermission(@Body RequestBody requestBody);

    /**
     * Unlike the relation follow calls, this request goes to the friends service through a query
     * map, and its reply is typed as AddFriendsApplyModel rather than JSONObject.
     */
    @GET("friends/friends/friendsapply/add")
    Observable<BaseResponseEntity<AddFriendsApplyModel>> addFriendsApply(@QueryMap Map<String, Object> queryParams);

    /**
     * Several economy-go asset calls (voice room menu and asset, group chat menu, single chat menu
     * and asset) all take a query map and return JSONObject, so each caller parses its own menu
     * structure by key.
     */
    @GET("api/proxy/economy-go/asset/getvoiceroommenu")
    Observable<BaseResponseEntity<JSONObject>> getVoiceRoomMenu(@QueryMap Map<String, Object> params);

    /**
     * The payload is SoulmateProfileListModel. Other soulmate calls under the same
     * content-core-server prefix (match, match_times, match_read, match_result) appear further
     * down with their own reply types.
     */
    @GET("api/proxy/content-core-server/soulmate/profile")
    Observable<BaseResponseEntity<SoulmateProfileListModel>> getSoulmateProfile(@QueryMap Map<String, Object> queryParams);

    /**
     * Sent as a POST body rather than query parameters; the whole request gets back one
     * ConversationInfoResultBean.
     */
    @POST("im/group/group/getconversationlistinfo")
    Observable<BaseResponseEntity<ConversationInfoResultBean>> getConversationListInfo(@Body RequestBody body);

    /**
     * add friend list
     */
    @POST("user-contact-list-sink/contact/write/upsertusercontact")
    Observable<BaseResponseEntity<Object>> upsertUserContact(@Body RequestBody requestBody);

    /**
     * The payload is a List of AddressListFriendInfo built from the posted body, so callers need
     * to handle an empty list as well as a non-empty one.
     */
    @POST("user/user/info/getuserbymobiles")
    Observable<BaseResponseEntity<List<AddressListFriendInfo>>> getUserByMobiles(@Body RequestBody requestBody);

    /**
     * Posted to the same user/user/info prefix as getUserByMobiles, but the reply is only a
     * JSONObject, with no typed model.
     */
    @POST("user/user/info/contactswitch")
    Observable<BaseResponseEntity<JSONObject>> switchContact(@Body RequestBody requestBody);


    /**
     * The leading slash makes Retrofit resolve this path from the host root, not from the base
     * URL's path. If the base URL carried a segment such as gw/, this request would drop it, while
     * a path without the slash would keep it.
     */
    @POST("/api/proxy/stranger/cheat/chat/score/v1")
    Observable<BaseResponseEntity<JSONObject>> submitCheatChatScore(@Body RequestBody requestBody);

    /*-------------------------------------------useinfo 相关-------------------------------------------------- */
    @GET("user/user/info/profile")
    Observable<BaseResponseEntity<UserInfo>> getUserProfile(@QueryMap Map<String, Object> queryParams, @Header("forceCache") boolean forceCache);

    /**
     * Returns a List of UserInfo. This is the same model that login and profile calls return
     * singly, so list and single replies share one parsing type.
     */
    @POST("api/proxy/user/external/selectuserinfo")
    Observable<BaseResponseEntity<List<UserInfo>>> selectUserInfo(@Body RequestBody requestBody);

    /**
     * Takes a query map and returns JSONObject from the bonergy service. getUserBonergy further
     * down uses the same service prefix and the same untyped reply.
     */
    @GET("api/proxy/bonergy/recycle")
    Observable<BaseResponseEntity<JSONObject>> recycleBonergy(@QueryMap Map<String, Object> queryParams);

    /**
     * Writes relation privacy from a body. The matching read, getRelationPrivacy, is also a POST
     * with a body and also returns a raw JSONObject.
     */
    @POST("api/proxy/relation/relation/privacy/set")
    Observable<BaseResponseEntity<JSONObject>> setRelationPrivacy(@Body RequestBody requestBody);

    /**
     * update user info
     */
    @POST("user/user/info/updateuserinfo")
    Observable<BaseResponseEntity<JSONObject>> updateUserInfo(@Body RequestBody body);

    /**
     * Posts to the same user/user/info prefix as updateUserInfo and reportLanguage; all three
     * return untyped JSONObject replies.
     */
    @POST("user/user/info/updateclothoid")
    Observable<BaseResponseEntity<JSONObject>> updateClothoId(@Body RequestBody body);

    /**
     * 语言上报
     */
    @POST("user/user/info/languagereport")
    Observable<BaseResponseEntity<JSONObject>> reportLanguage(@Body RequestBody body);

    /**
     * A leading-slash path again: it resolves from the host root and ignores any path segment in
     * the base URL, unlike reportLanguage above, which stays under the base URL.
     */
    @POST("/api/proxy/user/external/report_boop_language")
    Observable<BaseResponseEntity<JSONObject>> reportBoopLanguage(@Body RequestBody body);

    /**
     * 发送验证码
     */
    @POST("user/user/sms/sendcode")
    Observable<BaseResponseEntity<JSONObject>> sendSmsCode(@Body RequestBody requestBody);

    /**
     * Sits beside sendSmsCode on user/user/sms. Both post a caller-built body and return a
     * JSONObject.
     */
    @POST("user/user/sms/reqcaptchacode")
    Observable<BaseResponseEntity<JSONObject>> requestCaptchaCode(@Body RequestBody requestBody);

    /**
     * Shares the api/proxy/monitor prefix with reportMonitor; both are fire-and-read calls that
     * return only a JSONObject.
     */
    @POST("api/proxy/monitor/client_log")
    Observable<BaseResponseEntity<JSONObject>> reportClientLog(@Body RequestBody requestBody);
    /*-------------------------------------------useinfo 相关-------------------------------------------------- */

    @POST("spatio-gate/publish/moments/delete")
    Observable<BaseResponseEntity<JSONObject>> deleteMoments(@Body RequestBody requestBody);

    // A story's publish (StoryPublishApiTask, its one caller): no interface declared it; the path is inferred from its delete sibling's.
    @POST("spatio-gate/publish/moments/publish")
    Observable<BaseResponseEntity<JSONObject>> publishMoments(@Body RequestBody requestBody);

    /**
     * feed
     */
    @POST("api/proxy/buzz/content/query/detail")
    Observable<BaseResponseEntity<BuzzModel>> getBuzzContentDetail(@Body RequestBody requestBody);


    /**
     * feed
     */
    @POST("api/proxy/buzz/content/delete")
    Observable<BaseResponseEntity<String>> deleteBuzzContent(@Body RequestBody requestBody);


    /**
     * Posts a privacy change for buzz content. deleteBuzzContent above reads its payload as a
     * String, while this one reads a JSONObject.
     */
    @POST("api/proxy/buzz/content/update/privacy")
    Observable<BaseResponseEntity<JSONObject>> updateContentPrivacy(@Body RequestBody requestBody);

    /**
     * show off feed
     */
    @POST("api/proxy/moments/homepage/query/list")
    Observable<BaseResponseEntity<BuzzWrapper>> getHomepageQueryList(@Body RequestBody requestBody);

    /**
     * batch_detail and manage both read into ProfileShowoffListModel, so one model class handles
     * the reply of a fetch and of a manage call.
     */
    @POST("api/proxy/content-core-server/showoff/batch_detail")
    Observable<BaseResponseEntity<ProfileShowoffListModel>> getShowoffBatchDetail(@Body RequestBody requestBody);

    @POST("api/proxy/content-core-server/showoff/manage")
    Observable<BaseResponseEntity<ProfileShowoffListModel>> manageShowoff(@Body RequestBody requestBody);

    /**
     * buzz home feed
     */

    @POST("/api/proxy/buzz/recommender/query/list")
    Observable<BaseResponseEntity<BuzzWrapper>> getRecommenderList(@Body RequestBody requestBody);

    /**
     * Vicinity, topic detail, recommender and homepage lists all read into BuzzWrapper, so the
     * same parsing path covers each of these feeds.
     */
    @POST("api/proxy/buzz/vicinity/query/list")
    Observable<BaseResponseEntity<BuzzWrapper>> getVicinityList(@Body RequestBody requestBody);

    @POST("api/proxy/buzz/topic/detail")
    Observable<BaseResponseEntity<BuzzWrapper>> getTopicDetail(@Body RequestBody requestBody);

    /**
     * The ongoing topic list uses its own TopicListBean rather than the BuzzWrapper shared by the
     * buzz feeds around it.
     */
    @POST("api/proxy/buzz/topic/ongoing_list")
    Observable<BaseResponseEntity<TopicListBean>> getOngoingTopicList(@Body RequestBody requestBody);

    /**
     * moments comment
     */
    @POST("api/proxy/comments/comment/get_list")
    Observable<BaseResponseEntity<ComentLisBean>> getCommentList(@Body RequestBody requestBody);

    /***
     * 上传action 到服务器
     */
    @POST("api/proxy/comments/comment/publish")
    Observable<BaseResponseEntity<JSONObject>> publishComment(@Body RequestBody requestBody);

    /**
     * moments like
     */
    @POST("api/proxy/comments/like/get_list")
    Observable<BaseResponseEntity<LiveListBean>> getLikeList(@Body RequestBody requestBody);

    /**
     * moments like
     */
    @POST("api/proxy/comments/like/publish")
    Observable<BaseResponseEntity<OperateLikeBean>> publishLike(@Body RequestBody requestBody);

    /**
     * The moments list and my_contents both return ContentListBean, while content/detail returns a
     * single ContentItemBean, so list and item use separate types.
     */
    @POST("api/proxy/moments/content/moments_list")
    Observable<BaseResponseEntity<ContentListBean>> getMomentsList(@Body RequestBody bodyContent);

    // The friend tab's photo post (B's utils PublishManager.publishDoc, its one caller): no interface declared it; the path is inferred from its moments_list sibling's.
    @POST("api/proxy/moments/content/publish")
    Observable<BaseResponseEntity<JSONObject>> publishFriendDoc(@Body RequestBody bodyContent);

    /**
     * get content id info
     */
    @POST("api/proxy/moments/content/detail")
    Observable<BaseResponseEntity<ContentItemBean>> getContentDetail(@Body RequestBody requestBody);


    /**
     * get my contents
     */
    @POST("api/proxy/moments/content/my_contents")
    Observable<BaseResponseEntity<ContentListBean>> getMyContents(@Body RequestBody bodyContent);

    /**
     * Typed as PoiPostDetailBean. Its delete counterpart, deletePoiPost, posts to the sibling
     * poi/post/del path and reads only a JSONObject.
     */
    @POST("api/proxy/moments/poi/post/detail")
    Observable<BaseResponseEntity<PoiPostDetailBean>> getPoiPostDetail(@Body RequestBody requestBody);


    /**
     * Returns a Retrofit Call rather than an Observable. The caller runs it with execute(), which
     * blocks the current thread, or with enqueue() for a callback. A Call instance can run only
     * once, so a retry needs clone().
     */
    @POST("user/user/info/saveprofileimg")
    Call<BaseResponseEntity<JSONObject>> saveProfileImage(@Body RequestBody requestBody);


    /**
     * get PrivacyResult
     */
    @POST("api/proxy/relation/relation/privacy/get")
    Observable<BaseResponseEntity<JSONObject>> getRelationPrivacy(@Body RequestBody requestBody);

    /**
     * get ImGroupChatMenu
     */
    @GET("api/proxy/economy-go/asset/getimgroupchatmenu")
    Observable<BaseResponseEntity<JSONObject>> getImGroupChatMenu(@QueryMap Map<String, Object> queryParams);

    /**
     * get group base data
     */
    @GET("api/proxy/group/appserver/v1/group/base_data")
    Observable<BaseResponseEntity<CreateGroupChatBaseData>> getCreateGroupBaseData();

    /**
     * create group chat
     */
    @POST("space-go/space/v1/group/create")
    Observable<BaseResponseEntity<CreatGroupChatBean>> createGroup(@Body RequestBody requestBody);

    /**
     * get ImSingleChatMenu
     */
    @GET("api/proxy/economy-go/asset/getimsinglechatmenu")
    Observable<BaseResponseEntity<JSONObject>> getImSingleChatMenu(@QueryMap Map<String, Object> queryParams);

    /**
     * get ImSingleChatAsset
     */
    @GET("api/proxy/economy-go/asset/getimsinglechatasset")
    Observable<BaseResponseEntity<JSONObject>> getImSingleChatAsset(@QueryMap Map<String, Object> queryParams);


    /**
     * get UserLocation
     */
    @GET("user/external/account/location")
    Observable<BaseResponseEntity<UserLocation>> getUserLocation();

    /**
     * get My Wallet
     */
    @GET("api/proxy/order-api/spatio/clotho/wallet/my_wallet")
    Observable<BaseResponseEntity<MyWalletBean>> getMyWallet();


    /**
     * get MyAssetsMenuList
     */
    @GET("api/proxy/order-api/spatio/clotho/wallet/my_assets_menu")
    Observable<BaseResponseEntity<MyAssetsMenuListBean>> getMyAssetsMenu();

    /**
     * get MyOwnAssetsList
     */
    @GET("api/proxy/order-api/spatio/clotho/wallet/my_own_assets_list")
    Observable<BaseResponseEntity<AssetsListBean>> getOwnedAssetsList(@QueryMap Map<String, Object> queryParams);

    /**
     * get unlock assets list
     */
    @GET("api/carte/discover/unlock_assets_list")
    Observable<BaseResponseEntity<MapAssetNormalListBean>> getMapScaleData(@QueryMap Map<String, Object> params);

    /**
     * get coin set meal
     */
    @GET("api/proxy/order-api/spatio/clotho/recharge/get_coin_set_meal")
    Observable<BaseResponseEntity<CoinMealResultBean>> getCoinSetMeal(@QueryMap Map<String, Object> queryParams);


    /**
     * get record zg
     */
    @GET("im/group/play/recordzgm")
    Observable<BaseResponseEntity<String>> getRecordZgm(@QueryMap Map<String, Object> queryParams);

    /**
     * get record zg reply
     */
    @GET("im/group/play/recordzgmreply")
    Observable<BaseResponseEntity<String>> getRecordZgmReply(@QueryMap Map<String, Object> queryParams);

    /**
     * checkZgmTtl is the only play call here with a typed reply, IMCountDownModel. recordzgm and
     * recordzgmreply read their payloads as a plain String.
     */
    @GET("im/group/play/zgmcheckttl")
    Observable<BaseResponseEntity<IMCountDownModel>> checkZgmTtl(@QueryMap Map<String, Object> queryParams);

    /**
     * The payload is typed Object, so the converter gives no usable model and callers can act only
     * on the BaseResponseEntity envelope.
     */
    @POST("api/proxy/economy-go/usercollocation/delete")
    Observable<BaseResponseEntity<Object>> deleteUserCollocation(@Body RequestBody requestBody);

    /**
     * The footprint and found-list GETs from here to getDefaultBuzzList each take a query map.
     * They share the api/proxy/recall prefix and read into six distinct map bean types.
     */
    @GET("api/proxy/recall/footprint/default/list")
    Observable<BaseResponseEntity<MapBonList>> getDefaultFootprintList(@QueryMap Map<String, Object> queryParams);

    /**
     * The quadkey variant reads into MapBonClusterBean, a cluster shape, while the default list
     * above reads into MapBonList.
     */
    @GET("api/proxy/recall/footprint/quadkey/list")
    Observable<BaseResponseEntity<MapBonClusterBean>> getFootprintQuadkeyList(@QueryMap Map<String, Object> queryParams);

    @GET("api/proxy/recall/found/energycell/default/list")
    Observable<BaseResponseEntity<MapBatteryList>> getEnergyCellList(@QueryMap Map<String, Object> queryParams);

    /**
     * Reads into MapAssetNormalListBean, the same type getMapScaleData returns from the
     * api/carte/discover path, so both replies go through one model.
     */
    @GET("api/proxy/recall/found/assetactivity/default/list")
    Observable<BaseResponseEntity<MapAssetNormalListBean>> getAssetActivityList(@QueryMap Map<String, Object> queryParams);

    @GET("api/proxy/recall/found/block/default/list")
    Observable<BaseResponseEntity<MapBlockBean>> getDefaultBlockList(@QueryMap Map<String, Object> queryParams);

    /**
     * Buzz items for the map come back as MapBuzzList. This is a separate type from the
     * BuzzWrapper used by the feed calls.
     */
    @GET("api/proxy/recall/found/buzz/default/list")
    Observable<BaseResponseEntity<MapBuzzList>> getDefaultBuzzList(@QueryMap Map<String, Object> queryParams);

    /**
     * Search posts a body and gets back a List of SearchFriendModel; callers need to handle an
     * empty list.
     */
    @POST("api/proxy/relation/relation/searchrec/searchfriends")
    Observable<BaseResponseEntity<List<SearchFriendModel>>> searchFriends(@Body RequestBody body);

    // The friend feed's report of the recommended users shown (FriendStreamFactory.flushExposures, its one caller): no interface declared it; the path is inferred from its searchrec sibling's.
    @POST("api/proxy/relation/relation/searchrec/expose")
    Observable<BaseResponseEntity<JSONObject>> reportRecommendExposure(@Body RequestBody body);

    /**
     * Returns one LandmarkDetailBean. card/list below returns a List of the same type, so a single
     * landmark and a card list share one model.
     */
    @GET("api/proxy/landmark/api/landmark/info")
    Observable<BaseResponseEntity<LandmarkDetailBean>> getLandmarkInfo(@QueryMap Map<String, Object> queryParams);

    /**
     * A GET with a query map under the recall found prefix, returning a List of LandmarkDetailBean
     * rather than a wrapper object.
     */
    @GET("api/proxy/recall/found/landmark/card/list")
    Observable<BaseResponseEntity<List<LandmarkDetailBean>>> getLandmarkCardList(@QueryMap Map<String, Object> queryParams);

    /**
     * forceCache travels as a request header with the text true or false, not as a query
     * parameter, so the URL and its query string stay the same whichever value is passed.
     */
    @GET("api/proxy/economy-go/asset/getdressmenu")
    Observable<BaseResponseEntity<UnityMaterialMenuResult>> getDressMenu(@QueryMap Map<String, Object> queryParams, @Header("forceCache") boolean forceCache);

    /**
     * The OSM and alias address lists both read into LocationAliasModel, so one model covers both
     * address sources.
     */
    @GET("api/proxy/index-internal/address/osm/list")
    Observable<BaseResponseEntity<LocationAliasModel>> getOsmAddressList(@QueryMap Map<String, Object> queryParams);

    @GET("api/proxy/index-internal/address/alias/list")
    Observable<BaseResponseEntity<LocationAliasModel>> getAddressAliasList(@QueryMap Map<String, Object> queryParams);

    /**
     * The diplomat query is posted as a body and read as JSONObject. getDynamicUpdates, under the
     * same diplomat prefix, is a GET with a typed DynamicUpdatesBean reply.
     */
    @POST("api/proxy/diplomat/common/query/map")
    Observable<BaseResponseEntity<JSONObject>> queryDiplomatMap(@Body RequestBody requestBody);

    /*-------------------------------------------IM 相关-------------------------------------------------- */
    @GET("im/im/im/checkuserchat")
    Observable<BaseResponseEntity<JSONObject>> checkUserChat(@QueryMap Map<String, Object> queryParams);

    /**
     * A GET driven by a query map, with payload typed Object, so callers see only the envelope.
     * Each subscription sends the request again.
     */
    @GET("gomessage/message/external/readmessagebymsgid")
    Observable<BaseResponseEntity<Object>> markMessageRead(@QueryMap Map<String, Object> queryParams);

    /**
     * The message list is posted as a body and read into InteractiveList; the unread red-dot call
     * below posts to the same v1 prefix.
     */
    @POST("api/proxy/message/external/v1/msg_list")
    Observable<BaseResponseEntity<InteractiveList>> getMessageList(@Body RequestBody body);

    /**
     * Returns MessageCenterTopNewBean. Like the message list, it is a POST with a body, even
     * though it only fetches data.
     */
    @POST("api/proxy/message/external/v1/unread_red_dot")
    Observable<BaseResponseEntity<MessageCenterTopNewBean>> getUnreadRedDot(@Body RequestBody body);

    /**
     * Why a message to a user (type 1) or group (type 2) was refused; "msg" is a string resource key.
     */
    @GET("im/im/im/sendfailreason")
    Observable<BaseResponseEntity<JSONObject>> querySendFailReason(@QueryMap Map<String, Object> queryParams);

    /**
     * Whether the user may message a stranger: "can_message" 0 yes, 1 yes and no longer a
     * stranger, 2 no.
     */
    @GET("api/proxy/stranger/stranger/message/can_message")
    Observable<BaseResponseEntity<JSONObject>> queryCanMessage(@QueryMap Map<String, Object> queryParams);

    /**
     * Reports an image message sent from the camera ("type", "conversation_id", "msg_id").
     */
    @POST("api/proxy/message/external/v1/image_msg_report")
    Observable<BaseResponseEntity<String>> reportImageMessageSent(@Body RequestBody body);

    /*-------------------------------------------IM 相关-------------------------------------------------- */


    /*------------------------------------------ 二次登陆---------------------------------------------*/

    //获取真正的帐号信息
    @POST("user/user/login/account")
    Observable<BaseResponseEntity<UserInfo>> loginByAccount(@Body RequestBody requestBody);

    //获取手机号信息
    @GET("user/user/login/mobile")
    Observable<BaseResponseEntity<UserInfo>> loginByMobile(@QueryMap Map<String, Object> queryParams);

    //获取手机号信息 code
    @POST("user/user/login/code")
    Observable<BaseResponseEntity<UserInfo>> loginByCode(@Body RequestBody requestBody);

    //帐号密码校验接口
    @POST("user/user/login/check")
    Observable<BaseResponseEntity<JSONObject>> checkLogin(@Body RequestBody requestBody);

    //修改密码
    @POST("user/user/login/changepasswd")
    Observable<BaseResponseEntity<JSONObject>> changePassword(@Body RequestBody body);

    /*------------------------------------------ 其他杂七杂八的---------------------------------------------*/

    @GET("common/setting/config/dynamic")
    Observable<BaseResponseEntity<JSONObject>> getDynamicConfigCompat(@Query("conf_id") String configId, @Header("conf_id") String dynamicConfigId);

    /**
     * Uses the same path as the method just above. That method also sends conf_id as a request
     * header, and its header and query values need not match; this one sends conf_id only as a
     * query parameter.
     */
    @GET("common/setting/config/dynamic")
    Observable<BaseResponseEntity<JSONObject>> getDynamicConfig(@Query("conf_id") String configId);

    /**
     * Takes no parameters, so every call builds an identical request, and resubscribing re-sends
     * that same GET.
     */
    @GET("common/setting/setting/global")
    Observable<BaseResponseEntity<JSONObject>> getGlobalSettings();

    /**
     * The keyword list reads into MapFilterWrapper.
     */
    @GET("api/proxy/index-internal/address/screen/keywords/list")
    Observable<BaseResponseEntity<MapFilterWrapper>> getScreenKeywordsList(@QueryMap Map<String, Object> queryParams);

    /**
     * 申诉状态
     */
    @GET("user/user/report/getappealstatus")
    Observable<BaseResponseEntity<AppealResult>> getAppealStatus(@QueryMap Map<String, Object> queryParams);

    /**
     * FAQ assets read into LabelBean, while the FAQ list at faq/list returns a List of
     * UserAskLabelBean. The two FAQ calls therefore use different models.
     */
    @POST("api/proxy/user/external/faq/get_assets")
    Observable<BaseResponseEntity<LabelBean>> getFaqAssets(@Body RequestBody requestBody);


    /**
     * 好友列表
     */
    @GET("api/proxy/relation/relation/relation/show_follow_list")
    Observable<BaseResponseEntity<FriendsInfoListModel>> getFollowList(@QueryMap Map<String, String> queryParams);

    /**
     * 共同好友
     */
    @GET("api/proxy/relation/relation/show_mutual_follow_list")
    Observable<BaseResponseEntity<FriendsInfoListModel>> getMutualFollowList(@QueryMap Map<String, Object> queryParams);

    /**
     * 粉丝列表
     */
    @GET("api/proxy/relation/relation/relation/show_followed_list")
    Observable<BaseResponseEntity<FriendsInfoListModel>> getFollowedList(@QueryMap Map<String, Object> queryParams);

    /**
     * 相关人数
     */
    @GET("api/proxy/relation/relation/relation/get_relation_count")
    Observable<BaseResponseEntity<RelationCountBean>> getRelationCount();

    /**
     * 校验邮箱
     */
    @POST("user/external/user/faccount/verifyemail")
    Observable<BaseResponseEntity<JSONObject>> verifyEmail(@Body RequestBody requestBody);

    /**
     * 校验手机号
     */
    @POST("user/external/user/faccount/verifymobile")
    Observable<BaseResponseEntity<JSONObject>> verifyMobile(@Body RequestBody requestBody);

    /**
     * 绑定第三方邮箱
     */
    @POST("user/external/user/faccount/bindthirdemail")
    Observable<BaseResponseEntity<JSONObject>> bindThirdEmail(@Body RequestBody requestBody);

    /**
     * 绑定手机号
     */
    @POST("user/user/faccount/bindmobile")
    Observable<BaseResponseEntity<JSONObject>> bindMobile(@Body RequestBody requestBody);

    /**
     * 删除账号
     */
    @POST("user/user/faccount/userdestory")
    Observable<BaseResponseEntity<JSONObject>> destroyUser(@Body RequestBody requestBody);

    /**
     * 获取语录
     */
    @GET("economy/prop/message/gettextconf")
    Observable<BaseResponseEntity<JSONObject>> getTextConfig();

    /**
     * 创建邀请
     */
    @GET("api/proxy/relation/relation/invite/createinvite")
    Observable<BaseResponseEntity<JSONObject>> createInvite(@Query("from") int from);

    /**
     * 校验密码
     */
    @POST("user/external/user/faccount/verifypasswd")
    Observable<BaseResponseEntity<JSONObject>> verifyPassword(@Body RequestBody body);

    /**
     * Posted with a body and read as a List of UserAskLabelBean; callers need to handle an empty
     * list.
     */
    @POST("api/proxy/user/external/faq/list")
    Observable<BaseResponseEntity<List<UserAskLabelBean>>> getFaqList(@Body RequestBody body);

    /**
     * 获取邮件验证码
     */
    @POST("user/external/user/sms/sendemailcode")
    Observable<BaseResponseEntity<JSONObject>> sendEmailCode(@Body RequestBody body);

    /**
     * 添加反馈记录
     */
    @POST("api/proxy/audit-outer/customer/user/feedback/add")
    Observable<BaseResponseEntity<JSONObject>> addFeedback(@Body RequestBody content);

    /**
     * 更新反馈结果
     */
    @POST("api/proxy/audit-outer/customer/user/feedback/save/reason")
    Observable<BaseResponseEntity<JSONObject>> saveFeedbackReason(@Body RequestBody content);

    /**
     * Unlike the other feedback posts around it, the status update returns a List of
     * FeedBackReason rather than a JSONObject.
     */
    @POST("api/proxy/audit-outer/customer/user/feedback/update/status")
    Observable<BaseResponseEntity<List<FeedBackReason>>> updateFeedbackStatus(@Body RequestBody content);

    /**
     * Another audit-outer feedback post. Like feedback add and save reason, it returns only a raw
     * JSONObject.
     */
    @POST("api/proxy/audit-outer/customer/user/feedback/button/show")
    Observable<BaseResponseEntity<JSONObject>> showFeedbackButton(@Body RequestBody content);

    /**
     * 举报用户
     */
    @POST("api/proxy/audit-outer/report")
    Observable<BaseResponseEntity<JSONObject>> reportAudit(@Body RequestBody content);

    /**
     * 提交申诉
     */
    @POST("api/proxy/audit-outer/customer/user/appeal/add")
    Observable<BaseResponseEntity<JSONObject>> addUserAppeal(@Body RequestBody requestBody);

    /**
     * The DNA check returns a raw JSONObject read by key. The fetch below, at userinfo/dna, reads
     * into the typed SoulmateDNA.
     */
    @GET("api/proxy/userprofile/userinfo/dna/check")
    Observable<BaseResponseEntity<JSONObject>> checkUserDna(@QueryMap Map<String, Object> queryParams);

    /**
     * 获取dna列表
     */
    @GET("api/proxy/userprofile/userinfo/dna")
    Observable<BaseResponseEntity<SoulmateDNA>> getUserDna(@QueryMap Map<String, Object> queryParams);

    /**
     * 上报dna
     */
    @POST("api/proxy/userprofile/userinfo/dna/recommend/switch")
    Observable<BaseResponseEntity<JSONObject>> switchDnaRecommend(@Body RequestBody body);

    /**
     * One of the economy-go asset calls that take a query map and return JSONObject, with no typed
     * model.
     */
    @GET("api/proxy/economy-go/asset/getvoiceroomasset")
    Observable<BaseResponseEntity<JSONObject>> getVoiceRoomAsset(@QueryMap Map<String, Object> queryParams);

    /**
     * 创建群分享码
     */
    @POST("group-server/group/v1/group/create_group_share_code")
    Observable<BaseResponseEntity<JSONObject>> createGroupShareCode(@Body RequestBody body);

    /**
     * push
     */
    @POST("push-token-dispatch/token/dispatch")
    Observable<BaseResponseEntity<JSONArray>> dispatchPushToken(@Body RequestBody body);

    /**
     * Shares the monitor prefix with reportClientLog; both read the reply only as JSONObject.
     */
    @POST("api/proxy/monitor/report")
    Observable<BaseResponseEntity<JSONObject>> reportMonitor(@Body RequestBody body);

    /************************
     * 充值活动 Section Begin
     * *****************************/

    @GET("api/proxy/market/rechargecampaign/entrance")
    Observable<BaseResponseEntity<JSONObject>> getRechargeCampaignEntrance();

    /************************
     * show off
     * *****************************/
    @GET("api/proxy/economy-go/activity/popup")
    Observable<BaseResponseEntity<ShowOffRecommendActivityListInfo>> getPopupActivities(@Query("pos") int pos);


    /************************
     * 活动 Section Begin
     * *****************************/

    @GET("api/proxy/economy-go/activity/recommendv2")
    Observable<BaseResponseEntity<RecommendActivityListInfo>> getRecommendActivities(@Query("pos") int pos);

    /**
     * Slot collection is posted as a body under play/unlock/activity and returns JSONObject.
     */
    @POST("api/proxy/play/unlock/activity/slot_collect")
    Observable<BaseResponseEntity<JSONObject>> collectSlot(@Body RequestBody body);


    /************************
     * 商品/礼物 Section Begin
     * *****************************/
    @POST("api/proxy/economy-go/asset/getskuinfo")
    Observable<BaseResponseEntity<SkuListResultBean>> getSkuInfo(@Body RequestBody body);

    /**
     * The mixed purchase is posted to the clotho purchase prefix and returns JSONObject. The SKU
     * details it may need come from getSkuInfo and getSkuDetail, which return typed beans.
     */
    @POST("api/proxy/order-api/spatio/clotho/purchase/goods_purchase_mix")
    Observable<BaseResponseEntity<JSONObject>> purchaseGoodsMix(@Body RequestBody body);

    /**
     * Returns SkuOwnedStatResultBean from a query map; it sits under the same clotho purchase
     * prefix as purchaseGoodsMix.
     */
    @GET("api/proxy/order-api/spatio/clotho/purchase/sku_owned_stat")
    Observable<BaseResponseEntity<SkuOwnedStatResultBean>> getSkuOwnedStat(@QueryMap Map<String, Object> queryParams);

    /**
     * Presenting goods returns the typed PresentResultBean, unlike present_handle below, which
     * reads only a JSONObject.
     */
    @POST("api/proxy/order-api/spatio/clotho/purchase/goods_present")
    Observable<BaseResponseEntity<PresentResultBean>> presentGoods(@Body RequestBody requestBody);

    /**
     * Region config is posted to the blopee assets prefix and returns JSONObject, alongside the
     * typed red-dot GETs under the same prefix.
     */
    @POST("api/proxy/assets/blopee/open_region_config")
    Observable<BaseResponseEntity<JSONObject>> getOpenRegionConfig(@Body RequestBody requestBody);

    /**
     * 获取黑名单列表
     */
    @GET("api/proxy/relation/relation/relation/blocklist")
    Observable<BaseResponseEntity<BlockListModel>> getBlockList();

    /**
     * 添加到黑名单
     */
    @GET("api/proxy/relation/relation/relation/block_add")
    Observable<BaseResponseEntity<JSONObject>> addBlock(@Query("to_userid") String toUserId);

    /**
     * The note name is posted as a body to the relation service and returns JSONObject.
     */
    @POST("api/proxy/relation/relation/notename/set")
    Observable<BaseResponseEntity<JSONObject>> setNoteName(@Body RequestBody body);


    /**
     * A state-changing GET with a query map whose payload is typed Object. The list of pending
     * applications comes from getFollowApplyList below as RelationApplyListBean.
     */
    @GET("api/proxy/relation/relation/relation/follow_apply_handle")
    Observable<BaseResponseEntity<Object>> handleFollowApply(@QueryMap Map<String, Object> params);

    /**
     * Reads into RelationApplyListBean from a query map, including any paging keys the caller puts
     * in it.
     */
    @GET("api/proxy/relation/relation/relation/follow_apply_list")
    Observable<BaseResponseEntity<RelationApplyListBean>> getFollowApplyList(@QueryMap Map<String, Object> queryParams);

    /**
     * 获取好友隐私设置
     */
    @GET("friends/friends/privacy/get")
    Observable<BaseResponseEntity<CheckUserMapStateBean>> getFriendsPrivacy(@QueryMap Map<String, Object> params);

    /**
     * 更新点位权限接口
     */
    @GET("friends/friends/privacy/set")
    Observable<BaseResponseEntity<JSONObject>> setFriendsPrivacy(@QueryMap Map<String, Object> params);

    /**
     * Returns MapAssetCombineListBean. This is a different type from the normal asset list that
     * getMapScaleData reads from the sibling unlock_assets_list path.
     */
    @GET("api/carte/discover/unlock_assets_data")
    Observable<BaseResponseEntity<MapAssetCombineListBean>> getUnlockAssetsData(@QueryMap Map<String, Object> params);

    /*-------------------------------------------陌生人影响相关---------------------------------------------*/
    @GET("api/proxy/stranger/stranger/permission/get")
    Observable<BaseResponseEntity<JSONObject>> getStrangerPermission(@QueryMap Map<String, Object> queryParams);

    /**
     * The write counterpart of getStrangerPermission above: the read is a GET with a query map,
     * the write a POST with a body, and both return JSONObject.
     */
    @POST("api/proxy/stranger/stranger/permission/set")
    Observable<BaseResponseEntity<JSONObject>> setStrangerPermission(@Body RequestBody body);

    /**
     * Gift giving to a stranger is posted as a body and read as JSONObject.
     */
    @POST("api/proxy/stranger/stranger/gift/gift_give")
    Observable<BaseResponseEntity<JSONObject>> giveGift(@Body RequestBody body);
    /*-------------------------------------------陌生人影响相关---------------------------------------------*/


    /**
     * 群邀请详情
     */
    @POST("im/group/invite/inviteinfo")
    Observable<BaseResponseEntity<GroupInviteDetailBean>> getInviteInfo(@Body RequestBody body);

    /**
     * Ignoring an invite returns an Object payload. getInviteInfo, on the sibling inviteinfo path,
     * returns the typed GroupInviteDetailBean.
     */
    @POST("im/group/invite/ignoreinvite")
    Observable<BaseResponseEntity<Object>> ignoreInvite(@Body RequestBody body);

    /**
     * The order state is read into OrderStatusBean. Each resubscription sends a fresh request, so
     * a caller that re-checks an order gets a new reply each time.
     */
    @GET("api/proxy/order-api/spatio/clotho/recharge/get_order_state")
    Observable<BaseResponseEntity<OrderStatusBean>> getOrderState(@QueryMap Map<String, Object> queryParams);

    /**
     * Takes no parameters and returns UnityMaterialMenuResult, the same type getDressMenu returns,
     * but without getDressMenu's query map and forceCache header.
     */
    @GET("api/proxy/economy-go/asset/getnewuserdressmenu")
    Observable<BaseResponseEntity<UnityMaterialMenuResult>> getNewUserDressMenu();

    /**
     * Clears the "new" mark of one asset, sent as {"asset_id": id}.
     */
    @POST("api/proxy/economy-go/asset/updateassetnewstatus")
    Observable<BaseResponseEntity<JSONObject>> updateAssetNewStatus(@Body RequestBody requestBody);

    /**
     * present_detail and the gift/detail call below both read into PresentDetailsBean from
     * different services, so one model serves both detail screens.
     */
    @GET("api/proxy/order-api/spatio/clotho/purchase/present_detail")
    Observable<BaseResponseEntity<PresentDetailsBean>> getPresentDetail(@QueryMap Map<String, Object> queryParams);

    /**
     * Present wording reads into PresentWordBean via a query map.
     */
    @GET("api/proxy/order-api/spatio/clotho/purchase/present_word_list")
    Observable<BaseResponseEntity<PresentWordBean>> getPresentWordList(@QueryMap Map<String, Object> queryParams);

    @GET("api/proxy/assets/gift/detail")
    Observable<BaseResponseEntity<PresentDetailsBean>> getGiftDetail(@QueryMap Map<String, Object> queryParams);

    /**
     * Handling a gift is posted as a body and returns JSONObject. The clotho present_handle call
     * returns the same shape.
     */
    @POST("api/proxy/assets/gift/handle")
    Observable<BaseResponseEntity<JSONObject>> handleGift(@Body RequestBody body);

    /**
     * SKU detail returns GoodInfoResultBean, while getSkuInfo returns SkuListResultBean; both take
     * a posted body.
     */
    @POST("api/proxy/economy-go/asset/getskudetail")
    Observable<BaseResponseEntity<GoodInfoResultBean>> getSkuDetail(@Body RequestBody body);

    @POST("api/proxy/order-api/spatio/clotho/purchase/present_handle")
    Observable<BaseResponseEntity<JSONObject>> handlePresent(@Body RequestBody body);

    /**
     * Same path and body as requestSingleImageSignature below, but returned as a Call, so it can
     * be run synchronously with execute() on a worker thread instead of through RxJava.
     */
    @POST("ossmanager/external/presignUrl/single/getSignature")
    Call<BaseResponseEntity<ImageUploadBean>> requestSingleImageSignatureCall(@Body RequestBody requestBody);

    /**
     * The Observable form of the signature request above; each subscription asks for the signature
     * again.
     */
    @POST("ossmanager/external/presignUrl/single/getSignature")
    Observable<BaseResponseEntity<ImageUploadBean>> requestSingleImageSignature(@Body RequestBody requestBody);

    /**
     * Returns a Call. Like completeUpload below, it sits under the ossmanager segment prefix and
     * reads its reply as JSONObject; a Call instance runs once, so a retry needs clone().
     */
    @POST("ossmanager/external/segment/getPresignArrayUrl")
    Call<BaseResponseEntity<JSONObject>> getPresignArrayUrl(@Body RequestBody requestBody);

    /**
     * Also a single-use Call under the segment prefix. Neither this method nor getPresignArrayUrl
     * enforces any order between them.
     */
    @POST("ossmanager/external/segment/completeUpload")
    Call<BaseResponseEntity<JSONObject>> completeUpload(@Body RequestBody requestBody);

    /**
     * The live-room gift send is posted to the gift service and returns JSONObject.
     */
    @POST("api/proxy/gift/api/live-room/send-gift")
    Observable<BaseResponseEntity<JSONObject>> postSendGift(@Body RequestBody requestBody);

    /**
     * Stream status reports and auth refresh (below) post to the liveroom v1 stream prefix and
     * return JSONObject.
     */
    @POST("liveroom/api/v1/stream/status/report")
    Observable<BaseResponseEntity<JSONObject>> reportStreamStatus(@Body RequestBody requestBody);

    @POST("liveroom/api/v1/stream/auth/refresh")
    Observable<BaseResponseEntity<JSONObject>> refreshStreamAuth(@Body RequestBody requestBody);

    /**
     * A parameterless GET that returns EnergyMealBean. The exchange itself goes through
     * exchangePoints below as a POST.
     */
    @GET("api/proxy/order-api/spatio/clotho/purchase/points_exchange_info")
    Observable<BaseResponseEntity<EnergyMealBean>> getPointsExchangeInfo();

    /**
     * Posts the exchange request and reads only a JSONObject; the offer list comes from
     * getPointsExchangeInfo above.
     */
    @POST("api/proxy/order-api/spatio/clotho/purchase/points_exchange")
    Observable<BaseResponseEntity<JSONObject>> exchangePoints(@Body RequestBody requestBody);

    /**
     * Posts the avatar request body and returns JSONObject.
     */
    @POST("user/info/uploadavatarasync")
    Observable<BaseResponseEntity<JSONObject>> uploadAvatarAsync(@Body RequestBody body);

    /**
     * Logout is a GET driven by a query map, returning JSONObject.
     */
    @GET("user/user/login/logout")
    Observable<BaseResponseEntity<JSONObject>> logout(@QueryMap Map<String, Object> queryParams);

    /**
     * The gift list reads into GiftListBean from a query map.
     */
    @GET("api/proxy/gift/api/give/list")
    Observable<BaseResponseEntity<GiftListBean>> getGiftGiveList(@QueryMap Map<String, Object> queryParams);

    /**
     * Sending a stranger message is a GET with a query map. The message content therefore travels
     * in the URL, URL-encoded by Retrofit.
     */
    @GET("api/proxy/stranger/stranger/message/send_stranger_msg")
    Observable<BaseResponseEntity<JSONObject>> sendStrangerMessage(@QueryMap Map<String, Object> queryParams);

    /**
     * Reads the stranger flag as JSONObject via a query map.
     */
    @GET("api/proxy/stranger/stranger/message/get_stranger_flag")
    Observable<BaseResponseEntity<JSONObject>> getStrangerFlag(@QueryMap Map<String, Object> queryParams);

    /**
     * Floating filter options return FloatingFilterConfig. The floating calls from here to
     * deleteBottle all post a body under matching/api/v1/floating.
     */
    @POST("matching/api/v1/floating/option/get")
    Observable<BaseResponseEntity<FloatingFilterConfig>> getFloatingFilterConfig(@Body RequestBody bodyContent);

    /**
     * Option changes return only JSONObject, so callers that need the new config fetch it again
     * with getFloatingFilterConfig.
     */
    @POST("matching/api/v1/floating/option/modify")
    Observable<BaseResponseEntity<JSONObject>> modifyFloatingOption(@Body RequestBody bodyContent);

    /**
     * Entry display info is read as JSONObject.
     */
    @POST("matching/api/v1/floating/entry/display/info")
    Observable<BaseResponseEntity<JSONObject>> getFloatingEntryDisplayInfo(@Body RequestBody bodyContent);

    /**
     * Returns FeedBackConfig, the typed config for the submit call below.
     */
    @POST("matching/api/v1/floating/feedback/config")
    Observable<BaseResponseEntity<FeedBackConfig>> getFloatingFeedbackConfig(@Body RequestBody bodyContent);

    /**
     * Feedback submission returns only JSONObject.
     */
    @POST("matching/api/v1/floating/feedback/submit")
    Observable<BaseResponseEntity<JSONObject>> submitFeedback(@Body RequestBody bodyContent);

    // The floating bottles' requests (FloatingConsumeView, their one caller): no interface declared them; the paths are inferred.
    @POST("matching/api/v1/floating/bottle/remain_count")
    Observable<BaseResponseEntity<JSONObject>> getBottleRemainCount(@Body RequestBody bodyContent);

    // The floating post's publish (PublishFloatingApiInterceptor, its one caller): no interface declared it; the path is inferred.
    @POST("matching/api/v1/floating/publish")
    Observable<BaseResponseEntity<Object>> publishFloating(@Body RequestBody bodyContent);

    /**
     * The bottle model is named by its full package path rather than imported. The reply list
     * below reads into the same FloatingBottleResultBean.
     */
    @POST("matching/api/v1/floating/bottle/my_list")
    Observable<BaseResponseEntity<com.ralvifen.local.model.FloatingBottleResultBean>> getMyBottleList(@Body RequestBody bodyContent);

    /**
     * Uses the same FloatingBottleResultBean as the bottle list above, so both tabs parse one
     * shape.
     */
    @POST("matching/api/v1/floating/bottle/reply_list")
    Observable<BaseResponseEntity<com.ralvifen.local.model.FloatingBottleResultBean>> getMyReplyList(@Body RequestBody bodyContent);

    /**
     * Deleting a bottle returns JSONObject.
     */
    @POST("matching/api/v1/floating/bottle/delete")
    Observable<BaseResponseEntity<JSONObject>> deleteBottle(@Body RequestBody bodyContent);

    /*-------------------------------------------bonergy相关---------------------------------------------*/
    @GET("api/proxy/bonergy/get_user_bonergy")
    Observable<BaseResponseEntity<JSONObject>> getUserBonergy(@QueryMap Map<String, Object> queryParams);

    /**
     * The rating popup check reads its decision as a raw JSONObject from a query map.
     */
    @GET("api/proxy/popup/rating/check")
    Observable<BaseResponseEntity<JSONObject>> checkRatingPopup(@QueryMap Map<String, Object> queryParams);

    /**
     * Takes no parameters and returns DynamicUpdatesBean, so every call sends an identical
     * request.
     */
    @GET("api/proxy/diplomat/release/query/by/language")
    Observable<BaseResponseEntity<DynamicUpdatesBean>> getDynamicUpdates();

    /**
     * The thoughts service calls from here to reportThoughtEvent share the api/proxy/thoughts
     * prefix. Reads use typed feed beans and writes return JSONObject.
     */
    @POST("api/proxy/thoughts/subject/list")
    Observable<BaseResponseEntity<PostTopicListBean>> getSubjectList(@Body RequestBody bodyContent);

    /**
     * Publishing a thought returns only JSONObject.
     */
    @POST("api/proxy/thoughts/post/publish")
    Observable<BaseResponseEntity<JSONObject>> publishThought(@Body RequestBody bodyContent);

    /**
     * Deleting a thought returns only JSONObject.
     */
    @POST("api/proxy/thoughts/post/del")
    Observable<BaseResponseEntity<JSONObject>> deleteThought(@Body RequestBody bodyContent);

    /**
     * Retrofit passes the full generic return type to the converter, so the FeedStreamBean
     * argument of ProfileWrapper survives and the list items are built as FeedStreamBean.
     */
    @POST("api/proxy/thoughts/post/list")
    Observable<BaseResponseEntity<ProfileWrapper<FeedStreamBean>>> getThoughtPostList(@Body RequestBody bodyContent);

    /**
     * Returns one FeedStreamBean, the same item type the post list above wraps.
     */
    @POST("api/proxy/thoughts/post/info")
    Observable<BaseResponseEntity<FeedStreamBean>> getThoughtInfo(@Body RequestBody bodyContent);

    /**
     * Takes no parameters and returns a raw JSONObject.
     */
    @GET("api/proxy/thoughts/post/agent_thought")
    Observable<BaseResponseEntity<JSONObject>> getAgentThought();

    /**
     * The follow feed and the preferred feed below both read into FeedStreamList, while
     * follow_news returns only JSONObject.
     */
    @GET("api/proxy/thoughts/feed/follow")
    Observable<BaseResponseEntity<FeedStreamList>> getFollowFeed(@QueryMap Map<String, Object> queryParams);

    @GET("api/proxy/thoughts/feed/follow_news")
    Observable<BaseResponseEntity<JSONObject>> getFollowNews(@QueryMap Map<String, Object> queryParams);

    /**
     * The preferred feed uses the same FeedStreamList model as the follow feed, with its own query
     * map.
     */
    @GET("api/proxy/thoughts/feed/preferred")
    Observable<BaseResponseEntity<FeedStreamList>> getPreferredFeed(@QueryMap Map<String, Object> queryParams);

    /**
     * Subject recall is posted as a body and reads into SubjectStreamList.
     */
    @POST("api/proxy/thoughts/subject/recall")
    Observable<BaseResponseEntity<SubjectStreamList>> recallSubjectStream(@Body RequestBody bodyContent);

    /**
     * Event reports are posted and read as JSONObject.
     */
    @POST("api/proxy/thoughts/post/event/report")
    Observable<BaseResponseEntity<JSONObject>> reportThoughtEvent(@Body RequestBody bodyContent);

    /**
     * The charge call is posted under clotho recharge and returns JSONObject.
     */
    @POST("api/proxy/order-api/spatio/clotho/recharge/add_charge")
    Observable<BaseResponseEntity<JSONObject>> addCharge(@Body RequestBody bodyContent);

    /**
     * The leading slash resolves this path from the host root. A null code omits url_code
     * entirely, so verifyQrCode(null) sends codeverify with no query.
     */
    @GET("/api/proxy/relation/relation/codeverify")
    Observable<BaseResponseEntity<QrCodeVerifyInfo>> verifyQrCode(@Query("url_code") String code);


    /**
     * A null toUserId drops to_userid from the URL, the same as in addFollow, removeBlock and
     * addBlock.
     */
    @GET("api/proxy/relation/relation/follow/cancel")
    Observable<BaseResponseEntity<JSONObject>> unfollowUser(@Query("to_userid") String toUserId);


    /*-------------------------------------------屏幕上移动签名---------------------------------------------*/
    @POST("api/proxy/rc/cr")
    Observable<BaseResponseEntity<RiskSliderImageBean>> submitRiskCr(@Body RequestBody bodyContent);

    /**
     * Among the rc calls, only rc/cr reads into a typed RiskSliderImageBean. rc/dr, rc/cc and
     * rc/mc return JSONObject.
     */
    @POST("api/proxy/rc/dr")
    Observable<BaseResponseEntity<JSONObject>> submitRiskDr(@Body RequestBody bodyContent);

    @POST("api/proxy/rc/cc")
    Observable<BaseResponseEntity<JSONObject>> submitRiskCc(@Body RequestBody bodyContent);

    /**
     * The mc variant posts its body to the same rc prefix and returns JSONObject.
     */
    @POST("api/proxy/rc/mc")
    Observable<BaseResponseEntity<JSONObject>> checkMessageRisk(@Body RequestBody bodyContent);

    /**
     * The status request is posted as a body and read as JSONObject.
     */
    @POST("api/proxy/safe-help/reply/status")
    Observable<BaseResponseEntity<JSONObject>> queryIdListStatus(@Body RequestBody bodyContent);

    /**
     * Map mid data reads into MapMidPlaceList.
     */
    @POST("api/proxy/data/map_mid_data")
    Observable<BaseResponseEntity<MapMidPlaceList>> getMapMidData(@Body RequestBody requestBody);

    /**
     * Personal data reads into ProfileActiveContent from a posted body.
     */
    @POST("api/proxy/data/personal")
    Observable<BaseResponseEntity<ProfileActiveContent>> getPersonalData(@Body RequestBody requestBody);

    /**
     * The soulmate match-read POST and the match-result GET below both return JSONObject.
     */
    @POST("api/proxy/content-core-server/soulmate/match_read")
    Observable<BaseResponseEntity<JSONObject>> markSoulmateMatchRead(@Body RequestBody requestBody);

    /**
     * The match result is a GET with a query map that returns JSONObject.
     */
    @GET("api/proxy/content-core-server/soulmate/match_result")
    Observable<BaseResponseEntity<JSONObject>> getSoulmateMatchResult(@QueryMap Map<String, Object> queryParams);

    /*-------------------------------------------积分---------------------------------------------*/
    /** B's music page (MusicSearchViewModel, written from its calls; no line of either tree states these paths, so they are inferred beside the content server's). */
    @GET("api/proxy/content-core-server/music/list")
    Observable<BaseResponseEntity<java.util.List<com.ralvifen.local.model.MusicInfo>>> getMusicList();

    /**
     * Posts a music request and reads JSONObject. The list call above takes no parameters and
     * returns a List of MusicInfo.
     */
    @POST("api/proxy/content-core-server/music/request")
    Observable<BaseResponseEntity<JSONObject>> requestMusic(@Body RequestBody bodyContent);

    /**
     * Returns a single MusicInfo, the same type the music list holds, so a parsed URL can be
     * handled like a list entry.
     */
    @POST("api/proxy/content-core-server/music/parse_url")
    Observable<BaseResponseEntity<com.ralvifen.local.model.MusicInfo>> parseMusicUrl(@Body RequestBody bodyContent);

    /**
     * Search reads into MusicSearchInfo, named by its full package path like the other music
     * models.
     */
    @POST("api/proxy/content-core-server/music/search")
    Observable<BaseResponseEntity<com.ralvifen.local.model.MusicSearchInfo>> searchMusic(@Body RequestBody bodyContent);

    /**
     * Takes no parameters and returns PointsMainBean.
     */
    @GET("api/proxy/points/get_points_info")
    Observable<BaseResponseEntity<PointsMainBean>> getPointsInfo();

    /** The energy history page's records after lastId (written from EnergyHistoryViewModel's call; the path is inferred beside get_points_info). */
    @GET("api/proxy/points/get_points_history")
    Observable<BaseResponseEntity<com.ralvifen.local.model.PointsHistoryList>> getPointsHistory(@Query("last_id") long lastId);

    /*
     * The space props' requests (written from their callers: PropsPurchaseManager and B's PrivateGoodsFragment; no path
     * is stated in the tree, each is inferred beside the economy's other asset menus, economy-go/asset/get...).
     */
    @GET("api/proxy/economy-go/asset/getpropmenu")
    Observable<BaseResponseEntity<com.ralvifen.local.spaceprop.bean.PublicPropMenuBean>> getPropMenu();

    /**
     * The prop calls from here to getGoodsById each take a query map and read into spaceprop beans
     * named by full package path. getPropMenu above takes no parameters.
     */
    @GET("api/proxy/economy-go/asset/getpropasset")
    Observable<BaseResponseEntity<com.ralvifen.local.spaceprop.bean.PropGoodsListBean>> getPropGoods(@QueryMap Map<String, Object> queryParams);

    @GET("api/proxy/economy-go/asset/getpropuseinfo")
    Observable<BaseResponseEntity<com.ralvifen.local.spaceprop.bean.PropUseInfoBean>> getPropUseInfo(@QueryMap Map<String, Object> queryParams);

    /**
     * Owned props read into PrivateGoodsListBean.
     */
    @GET("api/proxy/economy-go/asset/getmyprops")
    Observable<BaseResponseEntity<com.ralvifen.local.spaceprop.bean.PrivateGoodsListBean>> getPrivateGoods(@QueryMap Map<String, Object> queryParams);

    /**
     * Returns a List of PropGoodsItemBean rather than a wrapper bean, so an empty result is an
     * empty list.
     */
    @GET("api/proxy/economy-go/asset/getpropbyid")
    Observable<BaseResponseEntity<List<com.ralvifen.local.spaceprop.bean.PropGoodsItemBean>>> getGoodsById(@QueryMap Map<String, Object> queryParams);

    /**
     * The payload is typed Object, so only the envelope tells the caller whether the change was
     * accepted.
     */
    @POST("api/proxy/order-api/spatio/clotho/wallet/set_user_allow")
    Observable<BaseResponseEntity<Object>> setUserAllow(@Body RequestBody requestBody);

    /**
     * The assets layout is posted to the clotho assets prefix and returns JSONObject.
     */
    @POST("api/proxy/order-api/spatio/clotho/assets/set_assets_lay")
    Observable<BaseResponseEntity<JSONObject>> setAssetsLayout(@Body RequestBody requestBody);

    /**
     * The ad report returns JSONObject.
     */
    @POST("api/proxy/ads/ad_report")
    Observable<BaseResponseEntity<JSONObject>> reportAd(@Body RequestBody requestBody);

    /**
     * The match call and match_times below both read into SoulmateMatchTimesModel, so one model
     * carries the reply of each.
     */
    @GET("api/proxy/content-core-server/soulmate/match")
    Observable<BaseResponseEntity<SoulmateMatchTimesModel>> getSoulmateMatch(@QueryMap Map<String, Object> queryParams);

    /**
     * Reads match times into the same SoulmateMatchTimesModel as the match call above, from its
     * own query map.
     */
    @GET("api/proxy/content-core-server/soulmate/match_times")
    Observable<BaseResponseEntity<SoulmateMatchTimesModel>> getSoulmateMatchTimes(@QueryMap Map<String, Object> queryParams);

    /**
     * A parameterless GET that returns JSONObject. Its purchase counterpart is the POST below.
     */
    @GET("api/proxy/userspace/event/times_detail")
    Observable<BaseResponseEntity<JSONObject>> getEventTimesDetail();

    /**
     * The times purchase returns JSONObject.
     */
    @POST("api/proxy/userspace/event/times_purchase")
    Observable<BaseResponseEntity<JSONObject>> purchaseEventTimes(@Body RequestBody requestBody);

    /**
     * Image wall operations post to userspace/imagewall and return JSONObject. The carousel GET
     * below reads into PhotoWallBean.
     */
    @POST("api/proxy/userspace/imagewall/operate")
    Observable<BaseResponseEntity<JSONObject>> operateImageWall(@Body RequestBody requestBody);


    /**
     * Reads the carousel into PhotoWallBean from a query map.
     */
    @GET("api/proxy/userspace/imagewall/carousel")
    Observable<BaseResponseEntity<PhotoWallBean>> getImageWallCarousel(@QueryMap Map<String, Object> queryParams);

    /**
     * The title update returns JSONObject.
     */
    @POST("api/proxy/userspace/imagewall/title")
    Observable<BaseResponseEntity<JSONObject>> updateImageWallTitle(@Body RequestBody requestBody);

    /**
     * The task card list and the module call below both read into ProfileTaskModel under the
     * user-growth v1 prefix.
     */
    @POST("user-growth/api/v1/task/card/list")
    Observable<BaseResponseEntity<ProfileTaskModel>> getTaskCardList(@Body RequestBody requestBody);

    /**
     * The reward claim returns only JSONObject.
     */
    @POST("user-growth/api/v1/task/card/reward/claim")
    Observable<BaseResponseEntity<JSONObject>> claimTaskReward(@Body RequestBody requestBody);

    /**
     * Returns the same ProfileTaskModel as the card list, from its own posted body.
     */
    @POST("user-growth/api/v1/task/card/module")
    Observable<BaseResponseEntity<ProfileTaskModel>> getTaskCardModule(@Body RequestBody requestBody);

    /**
     * The blopee red dot and the redeem red dot below both read into BlopeeBadge and take no
     * parameters.
     */
    @GET("api/proxy/assets/blopee/red_dot")
    Observable<BaseResponseEntity<BlopeeBadge>> getBlopeeRedDot();

    /**
     * Returns a List of TagType; the tag red dot below returns a raw JSONObject.
     */
    @POST("api/proxy/user/external/tag_menu_list")
    Observable<BaseResponseEntity<List<TagType>>> getTagMenuList(@Body RequestBody requestBody);

    /**
     * Takes no parameters and returns JSONObject.
     */
    @GET("api/proxy/user/external/tag_red_dot")
    Observable<BaseResponseEntity<JSONObject>> getTagRedDot();

    /**
     * Same BlopeeBadge model as getBlopeeRedDot, from the redeem path.
     */
    @GET("api/proxy/assets/blopee/redeem_red_dot")
    Observable<BaseResponseEntity<BlopeeBadge>> getRedeemRedDot();

    /**
     * Posts a login-by-code body to the v2 login path and reads a UserInfo, the same payload type
     * as loginByCode.
     */
    @POST("api/proxy/user/login/v2/code")
    Observable<BaseResponseEntity<UserInfo>> loginV2ByCode(@Body RequestBody requestBody);

    /**
     * Both parameters are sent when present: vip_type is a primitive int and always appears,
     * userid is omitted when null. getVipUserInfo(1, "u1") requests
     * query/user/info?vip_type=1&userid=u1.
     */
    @GET("api/proxy/internal/vip/query/user/info")
    Observable<BaseResponseEntity<UserVipInfo>> getVipUserInfo(@Query("vip_type") int vipType, @Query("userid") String userId);

    /**
     * Quitting a group returns an Object payload. Inviting, below, returns the typed
     * CreatGroupChatBean.
     */
    @POST("space-go/space/v1/group/quit")
    Observable<BaseResponseEntity<Object>> quitGroup(@Body RequestBody body);

    /**
     * Returns CreatGroupChatBean, the same type as createGroup and inviteToEventSpace, so all
     * three replies share one model.
     */
    @POST("space-go/space/v1/group/invite")
    Observable<BaseResponseEntity<CreatGroupChatBean>> inviteToGroup(@Body RequestBody body);

    /**
     * Heat map data reads into HeatMapBean from a query map.
     */
    @GET("api/proxy/heatmap/data")
    Observable<BaseResponseEntity<HeatMapBean>> getHeatMapData(@QueryMap Map<String, Object> queryParams);

    /**
     * The group cover change returns an Object payload.
     */
    @POST("space-go/space/v1/group/setcoverui")
    Observable<BaseResponseEntity<Object>> setGroupCover(@Body RequestBody requestBody);

    /**
     * The conversation background change returns an Object payload.
     */
    @POST("api/proxy/space/v1/conversation/setbackground")
    Observable<BaseResponseEntity<Object>> setConversationBackground(@Body RequestBody requestBody);

    /**
     * Using a conversation skill returns JSONObject.
     */
    @POST("group-server/conv/v1/conversation/use_skill")
    Observable<BaseResponseEntity<JSONObject>> useConversationSkill(@Body RequestBody requestBody);

    /**
     * Muting a group returns Object, while the private chat mute below returns JSONObject.
     */
    @POST("group-server/group/v1/group/mute")
    Observable<BaseResponseEntity<Object>> muteGroup(@Body RequestBody body);

    /** Do-not-disturb switch of a one-to-one conversation. */
    @POST("group-server/conv/v1/conversation/mute")
    Observable<BaseResponseEntity<JSONObject>> postPrivateChatMutedStatus(@Body RequestBody body);

    /**
     * Inviting to an event space returns CreatGroupChatBean, the same model as group creation and
     * group invites.
     */
    @POST("api/proxy/userspace/eventspace/invite")
    Observable<BaseResponseEntity<CreatGroupChatBean>> inviteToEventSpace(@Body RequestBody body);

    /**
     * Conversation info is a GET with a query map that reads into GroupConversationBean.
     */
    @GET("api/proxy/space/v1/conversation/info")
    Observable<BaseResponseEntity<GroupConversationBean>> getConversationInfo(@QueryMap Map<String, Object> queryParams);

    /**
     * The event-space exit, kickout and destroy calls return Object payloads, so callers rely on
     * the envelope alone.
     */
    @POST("api/proxy/userspace/eventspace/exit")
    Observable<BaseResponseEntity<Object>> exitEventSpace(@Body RequestBody body);

    @POST("api/proxy/userspace/eventspace/kickout")
    Observable<BaseResponseEntity<Object>> kickOutEventMember(@Body RequestBody body);

    @POST("api/proxy/userspace/eventspace/destroy")
    Observable<BaseResponseEntity<Object>> destroyEventSpace(@Body RequestBody body);

    /**
     * The group kickoff and destroy calls under space-go return Object payloads.
     */
    @POST("space-go/space/v1/group/kickoff")
    Observable<BaseResponseEntity<Object>> kickOffGroupMember(@Body RequestBody body);

    @POST("space-go/space/v1/group/destroy")
    Observable<BaseResponseEntity<Object>> destroyGroup(@Body RequestBody body);

    /**
     * Renaming a group returns an Object payload.
     */
    @POST("group-server/group/v1/group/set_name")
    Observable<BaseResponseEntity<Object>> setGroupName(@Body RequestBody body);

    /**
     * Ownership transfer returns an Object payload.
     */
    @POST("group-server/group/v1/group/transfer_owner")
    Observable<BaseResponseEntity<Object>> transferGroupOwner(@Body RequestBody body);

    /**
     * The mutual friends list reads into GroupInviteFriendListResult from a posted body.
     */
    @POST("group-server/group/v1/group/mutual_friends_list")
    Observable<BaseResponseEntity<GroupInviteFriendListResult>> getMutualFriendsList(@Body RequestBody body);

    /**
     * Every parameter is primitive, so all five always appear, in declaration order.
     * getGroupInfoList(0, 20, 0, 1, 1) sends
     * last_join_time=0&page_size=20&only_group_count=0&group_type=1&is_owner=1.
     */
    @GET("group-server/group/v1/group/get_group_info_list")
    Observable<BaseResponseEntity<SelectGroupChatBean>> getGroupInfoList(@Query("last_join_time") long lastJoinTime, @Query("page_size") int pageSize,
            @Query("only_group_count") int onlyGroupCount, @Query("group_type") int groupType, @Query("is_owner") int isOwner);

    /**
     * Share info reads into GroupInviteCodeInfo. createGroupShareCode posts to a sibling
     * group-server path and returns only JSONObject.
     */
    @POST("group-server/optional/v1/group/get_group_share_info")
    Observable<BaseResponseEntity<GroupInviteCodeInfo>> getGroupShareInfo(@Body RequestBody body);

    /**
     * The privacy update posts to user/user/info and returns JSONObject.
     */
    @POST("user/user/info/updateprivacy")
    Observable<BaseResponseEntity<JSONObject>> updatePrivacy(@Body RequestBody body);

    /**
     * Takes no parameters and returns GroupCreateCountResult.
     */
    @GET("api/proxy/group/appserver/v1/group/create_count")
    Observable<BaseResponseEntity<GroupCreateCountResult>> getCreateGroupCount();

    /**
     * Posts to the ossmanager renewal path and returns JSONObject.
     */
    @POST("ossmanager/renewal/pub/change/url")
    Observable<BaseResponseEntity<JSONObject>> changeRenewalUrl(@Body RequestBody bodyContent);

    /**
     * The payload is the nested ResultDTO type of NetFriendAssetsBean, not the outer bean.
     */
    @POST("space-go/virtual/virtual/friendsAsset")
    Observable<BaseResponseEntity<NetFriendAssetsBean.ResultDTO>> getFriendsAssets(@Body RequestBody body);

    /**
     * Show-off footprints read into FootprintsModel.
     */
    @POST("api/proxy/moments-service/moments/showoff/foot")
    Observable<BaseResponseEntity<FootprintsModel>> getShowoffFootprints(@Body RequestBody body);

    /**
     * The location report returns JSONObject.
     */
    @POST("api/proxy/index-internal/user/location/report")
    Observable<BaseResponseEntity<JSONObject>> reportUserLocation(@Body RequestBody bodyContent);

    /*
     * The space's publish components (vote, team-up, exchange, event), written from PublishComponentsDetailViewModel's
     * calls (B's HttpClient, which is A's NetworkManager); their paths are stated nowhere in either tree and are
     * inferred beside the event-space requests above.
     */
    @POST("api/proxy/userspace/vote/detail")
    Observable<BaseResponseEntity<com.ralvifen.local.model.VoteDetailBean>> getVoteDetail(@Body RequestBody body);

    /**
     * Vote users read into VoteUsers. Both the vote detail and the vote submit return
     * VoteDetailBean.
     */
    @POST("api/proxy/userspace/vote/users")
    Observable<BaseResponseEntity<com.ralvifen.local.model.VoteUsers>> getVoteUsers(@Body RequestBody body);

    /**
     * Returns the same VoteDetailBean as getVoteDetail, so one model covers the vote before and
     * after submission.
     */
    @POST("api/proxy/userspace/vote/submit")
    Observable<BaseResponseEntity<com.ralvifen.local.model.VoteDetailBean>> submitVote(@Body RequestBody body);

    /**
     * Team-up detail reads into TeamupDetailBean.
     */
    @POST("api/proxy/userspace/teamup/detail")
    Observable<BaseResponseEntity<com.ralvifen.local.model.TeamupDetailBean>> getTeamupDetail(@Body RequestBody body);

    /**
     * An exchange reply returns one Reply object.
     */
    @POST("api/proxy/userspace/exchange/reply")
    Observable<BaseResponseEntity<com.ralvifen.local.model.Reply>> addExchangeReply(@Body RequestBody body);

    /**
     * Exchange detail reads into ExchangeMomentDetail.
     */
    @POST("api/proxy/userspace/exchange/detail")
    Observable<BaseResponseEntity<com.ralvifen.local.model.ExchangeMomentDetail>> getExchangeMomentDetail(@Body RequestBody body);

    /**
     * Event sign-up returns JSONObject.
     */
    @POST("api/proxy/userspace/event/sign_up")
    Observable<BaseResponseEntity<JSONObject>> signUpEvent(@Body RequestBody body);

    /**
     * Event-space detail is read as a raw JSONObject, unlike the typed component details around
     * it.
     */
    @POST("api/proxy/userspace/eventspace/detail")
    Observable<BaseResponseEntity<JSONObject>> getEventSpace(@Body RequestBody body);

    /**
     * Event members read into EventMemberList.
     */
    @POST("api/proxy/userspace/event/members")
    Observable<BaseResponseEntity<com.ralvifen.local.model.EventMemberList>> getEventMembers(@Body RequestBody body);

    /**
     * Join assets read into JoinEventAssetListBean.
     */
    @POST("api/proxy/userspace/event/join_assets")
    Observable<BaseResponseEntity<com.ralvifen.local.model.JoinEventAssetListBean>> getJoinEventAssets(@Body RequestBody body);
}
