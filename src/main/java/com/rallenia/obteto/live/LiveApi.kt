/*
 * Declares the Retrofit endpoints for live rooms and for the bonshow game. Each method POSTs a
 * caller-built okhttp RequestBody to a path relative to the Retrofit base URL. Each one returns an
 * RxJava Observable of ProtoResponse that wraps the generated protobuf Response type for that
 * path. Every method carries HostTypeAnnotation with HostType.PROTO. With Retrofit's Rx call
 * adapter, nothing is sent until the Observable is subscribed, and each new subscription sends the
 * request again.
 */
package com.rallenia.obteto.live

import com.obteto.bonshow.proto.api.APIGameRoomResourcesConfig
import com.obteto.bonshow.proto.api.APIGetGameRoundQuestions
import com.obteto.liveroom.proto.api.ApiRoomInfoInviteUrl
import com.obteto.liveroom.proto.api.ApiRoomUserInvite
import com.obteto.liveroom.proto.api.party.ApiRoomBaseCheckLive
import com.obteto.liveroom.proto.api.party.ApiRoomBaseClose
import com.obteto.liveroom.proto.api.party.ApiRoomBaseConfig
import com.obteto.liveroom.proto.api.party.ApiRoomBaseCreate
import com.obteto.liveroom.proto.api.party.ApiRoomBasePrepare
import com.obteto.liveroom.proto.api.party.ApiRoomInfoUpdate
import com.obteto.liveroom.proto.api.party.ApiRoomJoinApplyList
import com.obteto.liveroom.proto.api.party.ApiRoomMultiApply
import com.obteto.liveroom.proto.api.party.ApiRoomMultiApplyCancel
import com.obteto.liveroom.proto.api.party.ApiRoomMultiAutoSwitch
import com.obteto.liveroom.proto.api.party.ApiRoomMultiInfo
import com.obteto.liveroom.proto.api.party.ApiRoomMultiInvite
import com.obteto.liveroom.proto.api.party.ApiRoomMultiJoin
import com.obteto.liveroom.proto.api.party.ApiRoomMultiKick
import com.obteto.liveroom.proto.api.party.ApiRoomMultiLeave
import com.obteto.liveroom.proto.api.party.ApiRoomMultiMicInfo
import com.obteto.liveroom.proto.api.party.ApiRoomMultiMicSwitch
import com.obteto.liveroom.proto.api.party.ApiRoomMultiRefuse
import com.obteto.liveroom.proto.api.party.ApiRoomMultiSeatUpdate
import com.obteto.liveroom.proto.api.party.ApiRoomOnlineUsers
import com.obteto.liveroom.proto.api.party.ApiRoomRecommandList
import com.obteto.liveroom.proto.api.party.ApiRoomUserActionForbitList
import com.obteto.liveroom.proto.api.party.ApiRoomUserInto
import com.obteto.liveroom.proto.api.party.ApiRoomUserKick
import com.obteto.liveroom.proto.api.party.ApiRoomUserQuit
import com.obteto.liveroom.proto.api.party.ApiRoomUserStreamAuth
import com.rallenia.obteto.common.net.protocol.HostType
import com.rallenia.obteto.common.net.protocol.HostTypeAnnotation
import com.rallenia.obteto.common.net.protocol.ProtoResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The generic parameter of each return type is the only link between a path and its response
 * message. Nothing here checks that the body encodes the matching Request proto, so the caller
 * must serialize the message that fits the path it calls.
 */
interface LiveApi {

    /** 创建房间 */
    @HostTypeAnnotation(value = HostType.PROTO)
    @POST("liveroom/api/v2/room/base/create")
    fun requestRoomCreate(
        @Body params: RequestBody?
    ): Observable<ProtoResponse<ApiRoomBaseCreate.Response>>

    /** 房间预览 */
    @HostTypeAnnotation(value = HostType.PROTO)
    @POST("liveroom/api/v2/room/base/prepare")
    fun requestPrepare(
        @Body params: RequestBody?
    ): Observable<ProtoResponse<ApiRoomBasePrepare.Response>>

    /**
     * Posts to room/info/invite/url and yields ApiRoomInfoInviteUrl.Response. Do not confuse it
     * with requestShareUserInvite further down, which posts to room/user/invite and yields a
     * different message type, ApiRoomUserInvite.Response.
     */
    @HostTypeAnnotation(value = HostType.PROTO)
    @POST("liveroom/api/v2/room/info/invite/url")
    fun requestInviteUrl(
        @Body params: RequestBody?
    ): Observable<ProtoResponse<ApiRoomInfoInviteUrl.Response>>

    /** 房间用户进入 */
    @HostTypeAnnotation(value = HostType.PROTO)
    @POST("liveroom/api/v2/room/user/into")
    fun requestRoomInto(
        @Body params: RequestBody?
    ): Observable<ProtoResponse<ApiRoomUserInto.Response>>

    /** 房间用户退出 */
    @HostTypeAnnotation(value = HostType.PROTO)
    @POST("liveroom/api/v2/room/user/quit")
    fun requestRoomQuit(
        @Body params: RequestBody?
    ): Observable<ProtoResponse<ApiRoomUserQuit.Response>>

    /**
     * Closes the room through room/base/close, which is in the same base group as create, prepare,
     * config and check/live. It differs from requestRoomQuit above, which posts to room/user/quit
     * and yields ApiRoomUserQuit.Response.
     */
    @HostTypeAnnotation(value = HostType.PROTO)
    @POST("liveroom/api/v2/room/base/close")
    fun requestRoomClose(
        @Body params: RequestBody?
    ): Observable<ProtoResponse<ApiRoomBaseClose.Response>>

    /** 房间在线用户列表 */
    @HostTypeAnnotation(value = HostType.PROTO)
    @POST("liveroom/api/v2/room/online/users")
    fun requestOnlineUsers(
        @Body params: RequestBody?
    ): Observable<ProtoResponse<ApiRoomOnlineUsers.Response>>

    /** 申请连麦列表 */
    @HostTypeAnnotation(value = HostType.PROTO)
    @POST("liveroom/api/v2/room/join/apply/list")
    fun requestJoinApplyList(
        @Body params: RequestBody?
    ): Observable<ProtoResponse<ApiRoomJoinApplyList.Response>>

    /** 获取流验证 */
    @HostTypeAnnotation(value = HostType.PROTO)
    @POST("liveroom/api/v2/room/user/stream/auth")
    fun requestStreamAuth(
        @Body params: RequestBody?
    ): Observable<ProtoResponse<ApiRoomUserStreamAuth.Response>>

    /** 获取room配置 */
    @HostTypeAnnotation(value = HostType.PROTO)
    @POST("liveroom/api/v2/room/base/config")
    fun requestRoomConfig(
        @Body params: RequestBody?
    ): Observable<ProtoResponse<ApiRoomBaseConfig.Response>>

    /** 举手上麦 */
    @HostTypeAnnotation(value = HostType.PROTO)
    @POST("liveroom/api/v2/room/multi/apply")
    fun requestMultiApply(
        @Body params: RequestBody?
    ): Observable<ProtoResponse<ApiRoomMultiApply.Response>>

    /** 取消举手申请 */
    @HostTypeAnnotation(value = HostType.PROTO)
    @POST("liveroom/api/v2/room/multi/apply/cancel")
    fun requestMultiApplyCancel(
        @Body params: RequestBody?
    ): Observable<ProtoResponse<ApiRoomMultiApplyCancel.Response>>

    /** 对方同意上麦 */
    @HostTypeAnnotation(value = HostType.PROTO)
    @POST("liveroom/api/v2/room/multi/join")
    fun requestMultiJoin(
        @Body params: RequestBody?
    ): Observable<ProtoResponse<ApiRoomMultiJoin.Response>>

    /**
     * Invite-side counterpart of requestMultiApply. This one posts to room/multi/invite and apply
     * posts to room/multi/apply, so the two produce different response messages even though both
     * sit in the multi group.
     */
    @HostTypeAnnotation(value = HostType.PROTO)
    @POST("liveroom/api/v2/room/multi/invite")
    fun requestMultiInvite(
        @Body params: RequestBody?
    ): Observable<ProtoResponse<ApiRoomMultiInvite.Response>>

    /** 取消连麦、主动离开 */
    @HostTypeAnnotation(value = HostType.PROTO)
    @POST("liveroom/api/v2/room/multi/leave")
    fun requestMultiLeave(
        @Body params: RequestBody?
    ): Observable<ProtoResponse<ApiRoomMultiLeave.Response>>

    /** 拒绝连麦邀请 */
    @HostTypeAnnotation(value = HostType.PROTO)
    @POST("liveroom/api/v2/room/multi/refuse")
    fun requestMultiRefuse(
        @Body params: RequestBody?
    ): Observable<ProtoResponse<ApiRoomMultiRefuse.Response>>

    /** 踢用户下麦 */
    @HostTypeAnnotation(value = HostType.PROTO)
    @POST("liveroom/api/v2/room/multi/kick")
    fun requestMultiKick(
        @Body params: RequestBody?
    ): Observable<ProtoResponse<ApiRoomMultiKick.Response>>

    /** 获取连麦信息 */
    @HostTypeAnnotation(value = HostType.PROTO)
    @POST("liveroom/api/v2/room/multi/info")
    fun requestMultiInfo(
        @Body params: RequestBody?
    ): Observable<ProtoResponse<ApiRoomMultiInfo.Response>>

    /** 获取麦克风信息 */
    @HostTypeAnnotation(value = HostType.PROTO)
    @POST("liveroom/api/v2/room/multi/mic/info")
    fun requestMicInfo(
        @Body params: RequestBody?
    ): Observable<ProtoResponse<ApiRoomMultiMicInfo.Response>>

    /** 修改直播间信息 */
    @HostTypeAnnotation(value = HostType.PROTO)
    @POST("liveroom/api/v2/room/info/update")
    fun requestRoomInfoUpdate(
        @Body params: RequestBody?
    ): Observable<ProtoResponse<ApiRoomInfoUpdate.Response>>

    /**
     * The method name requestBloackUsers and the path segment forbit are literal identifiers, as
     * is the generated class ApiRoomUserActionForbitList. The path string has to match the server
     * route exactly, so it cannot be respelled. Renaming the method means updating every caller.
     */
    @HostTypeAnnotation(value = HostType.PROTO)
    @POST("liveroom/api/v2/room/user/action/forbit/list")
    fun requestBloackUsers(
        @Body params: RequestBody?
    ): Observable<ProtoResponse<ApiRoomUserActionForbitList.Response>>

    /** 踢出房间 */
    @HostTypeAnnotation(value = HostType.PROTO)
    @POST("liveroom/api/v2/room/user/kick")
    fun requestUserKick(
        @Body params: RequestBody?
    ): Observable<ProtoResponse<ApiRoomUserKick.Response>>

    /**
     * Posts to room/base/check/live and yields ApiRoomBaseCheckLive.Response. As with every method
     * here, the check runs only when the returned Observable is subscribed, and not when this
     * method is called.
     */
    @HostTypeAnnotation(value = HostType.PROTO)
    @POST("liveroom/api/v2/room/base/check/live")
    fun requestRoomLiveCheck(
        @Body params: RequestBody?
    ): Observable<ProtoResponse<ApiRoomBaseCheckLive.Response>>

    /**
     * Unlike the liveroom/api/v2 routes above, this path is under game/bonshow and returns a type
     * from the bonshow proto package. It still carries the same HostType.PROTO annotation as the
     * room endpoints.
     */
    @HostTypeAnnotation(value = HostType.PROTO)
    @POST("game/bonshow/game/room/resources/config")
    fun requestBonShowConfig(
        @Body params: RequestBody?
    ): Observable<ProtoResponse<APIGameRoomResourcesConfig.Response>>

    /**
     * Shares the room/user group with into, quit, kick and stream/auth. The body is whatever the
     * caller serialized, and the result is parsed as ApiRoomUserInvite.Response.
     */
    @HostTypeAnnotation(value = HostType.PROTO)
    @POST("liveroom/api/v2/room/user/invite")
    fun requestShareUserInvite(
        @Body params: RequestBody?
    ): Observable<ProtoResponse<ApiRoomUserInvite.Response>>

    /**
     * Although the method is named requestSimpleList, the path it posts to is room/recommand/list
     * and its response type is ApiRoomRecommandList.Response. Callers should go by the path and
     * the type rather than the method name.
     */
    @HostTypeAnnotation(value = HostType.PROTO)
    @POST("liveroom/api/v2/room/recommand/list")
    fun requestSimpleList(
        @Body params: RequestBody?
    ): Observable<ProtoResponse<ApiRoomRecommandList.Response>>

    //游戏question配置
    @HostTypeAnnotation(value = HostType.PROTO)
    @POST("game/bonshow/get/game/round/questions")
    fun requestRoundQuestions(
        @Body params: RequestBody?
    ): Observable<ProtoResponse<APIGetGameRoundQuestions.Response>>

    // 麦位变更
    @HostTypeAnnotation(value = HostType.PROTO)
    @POST("liveroom/api/v2/room/multi/seat/update")
    fun requestMultiSeatUpdate(
        @Body params: RequestBody?
    ): Observable<ProtoResponse<ApiRoomMultiSeatUpdate.Response>>

    // 连麦权限变更
    @HostTypeAnnotation(value = HostType.PROTO)
    @POST("liveroom/api/v2/room/multi/auto/switch")
    fun requestMultiAutoSwitch(
        @Body params: RequestBody?
    ): Observable<ProtoResponse<ApiRoomMultiAutoSwitch.Response>>

    // 开关麦
    @HostTypeAnnotation(value = HostType.PROTO)
    @POST("liveroom/api/v2/room/multi/mic/switch")
    fun requestMicSwitch(
        @Body params: RequestBody?
    ): Observable<ProtoResponse<ApiRoomMultiMicSwitch.Response>>
}
