/*
 * Declares the Retrofit endpoints the app calls for IM hub features, the bonshow game, visitor
 * profiles, gifts, live rooms and qupid questions. Each method POSTs a caller-built okhttp
 * RequestBody to a relative path and returns an RxJava Observable of ProtoResponse wrapping that
 * endpoint's generated Response type. The interface does no encoding: callers must serialize the
 * matching request message themselves, and with the RxJava call adapter the request is only sent
 * once the Observable is subscribed. Every method carries HostTypeAnnotation(HostType.PROTO), so
 * all of them share one host category.
 */
package com.rallenia.obteto.http;

import com.obteto.bonshow.proto.api.APIGameRoomResourcesConfig;
import com.obteto.bonshow.proto.api.APIGetQuestionKeyWords;
import com.obteto.bonshow.proto.api.APIGetSelfQuestionHistory;
import com.obteto.bonshow.proto.api.APIGetTopicQuestionInfo;
import com.obteto.bonshow.proto.api.APIHostSetQuestionCreateMode;
import com.obteto.bonshow.proto.api.APIHostSetTopic;
import com.obteto.bonshow.proto.api.APISetQuestionKeyWords;
import com.obteto.bonshow.proto.api.APISetSelfQuestions;
import com.obteto.gift.proto.api.ApiLiveRoomSendGift;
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
import com.rallenia.obteto.common.net.protocol.HostType;
import com.rallenia.obteto.common.net.protocol.HostTypeAnnotation;
import com.rallenia.obteto.common.net.protocol.ProtoResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RequestProtocolApi {



    /**
     * Paths have no leading slash, so Retrofit appends them to the base URL's own path instead of
     * replacing it; this one posts to the IM hub's conv/enter.
     */
    @HostTypeAnnotation(HostType.PROTO)
    @POST("obteto-im-hub/api/v2/conv/enter")
    Observable<ProtoResponse<IMConvEnter.Response>> convEnter(@Body RequestBody requestBody);

    /**
     * Nothing here checks that the body matches APIGetSelfQuestionHistory; a wrongly encoded body
     * only fails at the server or when the response is parsed.
     */
    @HostTypeAnnotation(HostType.PROTO)
    @POST("game/bonshow/get/self/question/history")
    Observable<ProtoResponse<APIGetSelfQuestionHistory.Response>> requestBonshowQuestionHistory(@Body RequestBody requestBody);

    /**
     * Read side of the keyword pair; postQuestionKeywords writes to the matching
     * set/question/keywords path.
     */
    @HostTypeAnnotation(HostType.PROTO)
    @POST("game/bonshow/get/question/keywords")
    Observable<ProtoResponse<APIGetQuestionKeyWords.Response>> requestBonshowQuestionKeywords(@Body RequestBody requestBody);
    /**
     * The method name drops the Bonshow prefix its neighbours use, but it still posts under
     * game/bonshow.
     */
    @HostTypeAnnotation(HostType.PROTO)
    @POST("game/bonshow/get/topic/question/info")
    Observable<ProtoResponse<APIGetTopicQuestionInfo.Response>> requestQuestionInfo(@Body RequestBody requestBody);
    /**
     * Write counterpart of requestBonshowQuestionKeywords, posting under set/ instead of get/.
     */
    @HostTypeAnnotation(HostType.PROTO)
    @POST("game/bonshow/set/question/keywords")
    Observable<  ProtoResponse<APISetQuestionKeyWords.Response>>postQuestionKeywords(@Body RequestBody requestBody);

    /**
     * Posts under host/set, which separates it from the plain set/ paths around it.
     */
    @HostTypeAnnotation(HostType.PROTO)
    @POST("game/bonshow/host/set/topic")
    Observable<  ProtoResponse<APIHostSetTopic.Response>>postHostSetTopic(@Body RequestBody requestBody);

    /**
     * Also under host/set, here for the question create mode.
     */
    @HostTypeAnnotation(HostType.PROTO)
    @POST("game/bonshow/host/set/question/create/mode")
    Observable<  ProtoResponse<APIHostSetQuestionCreateMode.Response>>postQuestionCreateMode(@Body RequestBody requestBody);

    /**
     * Posts to set/self/questions, the write path for the caller's own question set.
     */
    @HostTypeAnnotation(HostType.PROTO)
    @POST("game/bonshow/set/self/questions")
    Observable<  ProtoResponse<APISetSelfQuestions.Response>>postSelfQuestion(@Body RequestBody requestBody);

    /**
     * Unlike its neighbours, this path repeats game/ after the bonshow prefix.
     */
    @HostTypeAnnotation(HostType.PROTO)
    @POST("game/bonshow/game/room/resources/config")
    Observable<ProtoResponse<APIGameRoomResourcesConfig.Response>> requestGameRoomResourcesConfig(@Body RequestBody requestBody);


    // 招呼助理-AI建议：
    @HostTypeAnnotation(HostType.PROTO)
    @POST("obteto-im-hub/api/v2/chat/assistant/recommendation")
    Observable<ProtoResponse<IMChatAssistantRecommendation.Response>> requestAssistantRecommend(@Body RequestBody requestBody);
    // 招呼助理-设置
    @HostTypeAnnotation(HostType.PROTO)
    @POST("obteto-im-hub/api/v2/chat/assistant/setting")
    Observable<ProtoResponse<IMChatAssistantSetting.Response>> requestAssistantRecommendSetting(@Body RequestBody requestBody);


    //石头剪刀布
    @HostTypeAnnotation(HostType.PROTO)
    @POST("obteto-im-hub/api/v2/rock_paper_scissors/question")
    Observable<ProtoResponse<IMRockPaperScissorsQuestion.Response>> requestMoraQuestionList(@Body RequestBody requestBody);
    /**
     * Method names say Mora while the paths say rock_paper_scissors; the acceptance of this invite
     * goes to invite_accept below.
     */
    @HostTypeAnnotation(HostType.PROTO)
    @POST("obteto-im-hub/api/v2/rock_paper_scissors/invite")
    Observable<ProtoResponse<IMRockPaperScissorsInvite.Response>> requestMoraInvite(@Body RequestBody requestBody);
    /**
     * Posts to rock_paper_scissors/invite_accept, the partner of requestMoraInvite.
     */
    @HostTypeAnnotation(HostType.PROTO)
    @POST("obteto-im-hub/api/v2/rock_paper_scissors/invite_accept")
    Observable<ProtoResponse<IMRockPaperScissorsInviteAccept.Response>> requestMoraInviteAccept(@Body RequestBody requestBody);





    // 语音通话api
    @HostTypeAnnotation(HostType.PROTO)
    @POST("obteto-im-hub/api/v2/voicecall/status_check")
    Observable<ProtoResponse<IMVoicecallStatusCheck.Response>> requestVoiceCallStatusCheck(@Body RequestBody requestBody);

    /**
     * Voice call paths share voicecall/ on the IM hub; this one posts the invite that the cancel,
     * invite_reject and invite_accept paths below refer to.
     */
    @HostTypeAnnotation(HostType.PROTO)
    @POST("obteto-im-hub/api/v2/voicecall/invite")
    Observable<ProtoResponse<IMVoicecallInvite.Response>> requestVoiceCallInvite(@Body RequestBody requestBody);

    /**
     * Posts to voicecall/cancel with a caller-encoded IMVoicecallCancel body.
     */
    @HostTypeAnnotation(HostType.PROTO)
    @POST("obteto-im-hub/api/v2/voicecall/cancel")
    Observable<ProtoResponse<IMVoicecallCancel.Response>> requestVoiceCallCancel(@Body RequestBody requestBody);

    /**
     * The method name says Refuse, but the path is invite_reject.
     */
    @HostTypeAnnotation(HostType.PROTO)
    @POST("obteto-im-hub/api/v2/voicecall/invite_reject")
    Observable<ProtoResponse<IMVoicecallInviteReject.Response>> requestVoiceCallInviteRefuse(@Body RequestBody requestBody);

    /**
     * Posts to voicecall/invite_accept and returns IMVoicecallInviteAccept.Response.
     */
    @HostTypeAnnotation(HostType.PROTO)
    @POST("obteto-im-hub/api/v2/voicecall/invite_accept")
    Observable<ProtoResponse<IMVoicecallInviteAccept.Response>> requestVoiceCallInviteAccept(@Body RequestBody requestBody);

    /**
     * The parameter is named differently from its neighbours, but it is still a raw RequestBody
     * that the caller encodes.
     */
    @HostTypeAnnotation(HostType.PROTO)
    @POST("obteto-im-hub/api/v2/voicecall/hang_up")
    Observable<ProtoResponse<IMVoicecallHangUp.Response>> requestVoiceCallHangUp(@Body RequestBody hangUpRequest);

    /**
     * Posts a call report to voicecall/report, again with a caller-encoded body.
     */
    @HostTypeAnnotation(HostType.PROTO)
    @POST("obteto-im-hub/api/v2/voicecall/report")
    Observable<ProtoResponse<IMVoicecallReport.Response>> requestVoiceCallReport(@Body RequestBody vcReportRequest);



    /**
     * Uses the visitor service's v2 prefix instead of the IM hub.
     */
    @HostTypeAnnotation(HostType.PROTO)
    @POST("visitor/api/v2/visitor/profile")
    Observable<ProtoResponse<ApiVisitorProfile.Response>> reportVisitorProfile(@Body RequestBody visitorProfileReport);


    /**
     * The gift path has no api version segment and uses hyphens, unlike the v2 paths around it.
     */
    @HostTypeAnnotation(HostType.PROTO)
    @POST("gift/api/live-room/send-gift")
    Observable<ProtoResponse<ApiLiveRoomSendGift.Response>> postSendGift(@Body RequestBody sendGiftParams);


    /**
     * The body is whatever the caller encodes for this endpoint.
     */
    @HostTypeAnnotation(HostType.PROTO)
    @POST("liveroom/api/v2/room/game/status/get")
    Observable<ProtoResponse<ApiRoomGameStatusGet.Response>> queryGameState(@Body RequestBody gameStateParams);

    /**
     * Live room paths share liveroom/api/v2/room/; this one posts to info/invite/get.
     */
    @HostTypeAnnotation(HostType.PROTO)
    @POST("liveroom/api/v2/room/info/invite/get")
    Observable<ProtoResponse<ApiRoomInfoInviteGet.Response>> requestRoomInviteInfo(@Body RequestBody requestBody);

    /**
     * The path keeps the spelling recommand, which has to match the server path exactly.
     */
    @HostTypeAnnotation(HostType.PROTO)
    @POST("liveroom/api/v2/room/recommand/list")
    Observable<ProtoResponse<ApiRoomRecommandList.Response>> requestRecommandList(@Body RequestBody requestBody);

    /**
     * Posts to room/user/kick and returns ApiRoomUserKick.Response.
     */
    @HostTypeAnnotation(HostType.PROTO)
    @POST("liveroom/api/v2/room/user/kick")
    Observable<ProtoResponse<ApiRoomUserKick.Response>> requestUserKick(@Body RequestBody requestBody);

    /**
     * The path keeps the spelling forbit; requestUnForbit posts the opposite action to relieve.
     */
    @HostTypeAnnotation(HostType.PROTO)
    @POST("liveroom/api/v2/room/user/action/forbit")
    Observable<ProtoResponse<ApiRoomUserActionForbit.Response>> requestForbit(@Body RequestBody requestBody);
    /**
     * Inverse of requestForbit, posting to user/action/relieve.
     */
    @HostTypeAnnotation(HostType.PROTO)
    @POST("liveroom/api/v2/room/user/action/relieve")
    Observable<ProtoResponse<ApiRoomUserActionRelieve.Response>> requestUnForbit(@Body RequestBody requestBody);

    /**
     * This method and requestPrepare both name their body joinRoomParams, yet each posts to its
     * own base/ path and gets its own Response type.
     */
    @HostTypeAnnotation(HostType.PROTO)
    @POST("liveroom/api/v2/room/base/config")
    Observable<ProtoResponse<ApiRoomBaseConfig.Response>> requestRoomConfig (@Body RequestBody joinRoomParams);

    /**
     * Posts to room/base/prepare and returns ApiRoomBasePrepare.Response.
     */
    @HostTypeAnnotation(HostType.PROTO)
    @POST("liveroom/api/v2/room/base/prepare")
    Observable<ProtoResponse<ApiRoomBasePrepare.Response>> requestPrepare (@Body RequestBody joinRoomParams);

    /**
     * Reports a mic switch. The body is built by the caller.
     */
    @HostTypeAnnotation(HostType.PROTO)
    @POST("liveroom/api/v2/room/mic/switch")
    Observable<ProtoResponse<ApiRoomMicSwitch.Response>> reportMicState(@Body RequestBody micStateParams);

    //灵魂匹配
    @HostTypeAnnotation(HostType.PROTO)
    @POST("qupid/api/v1/qupid/question/init")
    Observable<ProtoResponse<ApiQupidQuestionInit.Response>> soulmateMatchingEnter(@Body RequestBody requestBody);
    /**
     * Qupid paths use api/v1 rather than v2; this one posts to question/result.
     */
    @HostTypeAnnotation(HostType.PROTO)
    @POST("qupid/api/v1/qupid/question/result")
    Observable<ProtoResponse<ApiQupidQuestionResult.Response>> soulmateMatchingQResult(@Body RequestBody requestBody);
    /**
     * Posts to qupid/question/submit with a caller-encoded ApiQupidQuestionSubmit body.
     */
    @HostTypeAnnotation(HostType.PROTO)
    @POST("qupid/api/v1/qupid/question/submit")
    Observable<ProtoResponse<ApiQupidQuestionSubmit.Response>> soulmateMatchingQaSubmit(@Body RequestBody requestBody);
    /**
     * Posts to qupid/question/start; method names say soulmateMatching while the paths say qupid.
     */
    @HostTypeAnnotation(HostType.PROTO)
    @POST("qupid/api/v1/qupid/question/start")
    Observable<ProtoResponse<ApiQupidQuestionStart.Response>> soulmateMatchingQaStart(@Body RequestBody requestBody);



}
