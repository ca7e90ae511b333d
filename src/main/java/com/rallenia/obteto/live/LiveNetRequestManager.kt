/*
 * Turns protobuf request messages into suspend calls that return a response code paired with a
 * parsed response. Every request function takes the same path: the private toRequestBody extension
 * serialises the message, the matching liveApi method builds a call from that body, and
 * NetworkManager.requestProtocolWithPrivacy runs the call with an observer that is handed the
 * suspended continuation. The only shared state is liveApi, which is built from the
 * RetrofitHandler singleton when the object is first used and is read again on each call. The
 * object also offers a toast helper for error reasons. It also has extensions that carry protobuf
 * messages through Intent and Bundle extras as strings; callers must import these from this object
 * or call them within its scope.
 */
package com.rallenia.obteto.live

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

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
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.MessageLite
import com.rallenia.obteto.common.net.RetrofitHandler
import com.rallenia.obteto.common.utils.parseToBytes
import com.rallenia.obteto.common.utils.to64String
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.news.util.ToastUtils

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Each request function suspends until its observer (XxxObserver beside this file, subscribed through
 * NetworkManager.requestProtocolWithPrivacy) runs, then resumes with the code and the response (null on
 * failure). Mended: the calls named a NetworkManager.x that exists nowhere and declared a nullable Pair
 * that the callers read without a null check; the observers written for each call answer Pair<Int, R?>. Nothing here resumes on cancellation or on failure, so a
 * call that never invokes the callback leaves the coroutine suspended until it is cancelled.
 */
object LiveNetRequestManager {
    /**
     * Built once, when the object is first initialised, from the shared RetrofitHandler instance.
     * Because it is a var and each request function reads it at call time, replacing it affects
     * only calls made afterwards. A request that has already started keeps the call object it was
     * given.
     */
    var liveApi: LiveApi = RetrofitHandler.getInstance().createApiWithRetrofit(LiveApi::class.java)
    const val SUCCESS_CODE = 1

    //请求房间配置列表
    suspend fun requestBonShowConfig(request: APIGameRoomResourcesConfig.Request): Pair<Int, APIGameRoomResourcesConfig.Response?> =
        suspendCancellableCoroutine { continuation ->
            NetworkManager.requestProtocolWithPrivacy(liveApi.requestBonShowConfig(request.toRequestBody()), BonShowConfigObserver(continuation))
        }

    //请求获取游戏回合题目列表
    suspend fun requestGameRoundQuestions(request: APIGetGameRoundQuestions.Request): Pair<Int, APIGetGameRoundQuestions.Response?> =
        suspendCancellableCoroutine { continuation ->
            NetworkManager.requestProtocolWithPrivacy(liveApi.requestRoundQuestions(request.toRequestBody()), GameRoundQuestionsObserver(continuation))
        }

    //请求房间配置
    suspend fun requestRoomConfig(request: ApiRoomBaseConfig.Request): Pair<Int, ApiRoomBaseConfig.Response?> =
        suspendCancellableCoroutine { continuation ->
            NetworkManager.requestProtocolWithPrivacy(liveApi.requestRoomConfig(request.toRequestBody()), RoomConfigObserver(continuation))
        }

    //请求申请连麦
    suspend fun requestMultiApply(request: ApiRoomMultiApply.Request): Pair<Int, ApiRoomMultiApply.Response?> =
        suspendCancellableCoroutine { continuation ->
            NetworkManager.requestProtocolWithPrivacy(liveApi.requestMultiApply(request.toRequestBody()), MultiApplyObserver(continuation))
        }

    //请求创建房间
    suspend fun requestRoomCreate(request: ApiRoomBaseCreate.Request): Pair<Int, ApiRoomBaseCreate.Response?> =
        suspendCancellableCoroutine { continuation ->
            NetworkManager.requestProtocolWithPrivacy(liveApi.requestRoomCreate(request.toRequestBody()), RoomCreateObserver(continuation))
        }

    //请求关闭房间
    suspend fun requestRoomClose(request: ApiRoomBaseClose.Request): Pair<Int, ApiRoomBaseClose.Response?> =
        suspendCancellableCoroutine { continuation ->
            NetworkManager.requestProtocolWithPrivacy(liveApi.requestRoomClose(request.toRequestBody()), RoomCloseObserver(continuation))
        }

    //请求验证房间是否在直播中
    suspend fun requestRoomCheckLive(request: ApiRoomBaseCheckLive.Request): Pair<Int, ApiRoomBaseCheckLive.Response?> =
        suspendCancellableCoroutine { continuation ->
            NetworkManager.requestProtocolWithPrivacy(liveApi.requestRoomLiveCheck(request.toRequestBody()), RoomCheckLiveObserver(continuation))
        }

    //请求准备直播
    suspend fun requestRoomPrepare(request: ApiRoomBasePrepare.Request): Pair<Int, ApiRoomBasePrepare.Response?> =
        suspendCancellableCoroutine { continuation ->
            NetworkManager.requestProtocolWithPrivacy(liveApi.requestPrepare(request.toRequestBody()), RoomPrepareObserver(continuation))
        }

    //房间踢人
    suspend fun requestUserKick(request: ApiRoomUserKick.Request): Pair<Int, ApiRoomUserKick.Response?> =
        suspendCancellableCoroutine { continuation ->
            NetworkManager.requestProtocolWithPrivacy(liveApi.requestUserKick(request.toRequestBody()), UserKickObserver(continuation))
        }

    //房间用户加入
    suspend fun requestRoomInto(request: ApiRoomUserInto.Request): Pair<Int, ApiRoomUserInto.Response?> =
        suspendCancellableCoroutine { continuation ->
            NetworkManager.requestProtocolWithPrivacy(liveApi.requestRoomInto(request.toRequestBody()), RoomIntoObserver(continuation))
        }

    //房间用户离开
    suspend fun requestRoomQuit(request: ApiRoomUserQuit.Request): Pair<Int, ApiRoomUserQuit.Response?> =
        suspendCancellableCoroutine { continuation ->
            NetworkManager.requestProtocolWithPrivacy(liveApi.requestRoomQuit(request.toRequestBody()), RoomQuitObserver(continuation))
        }

    //房间分享通知
    suspend fun requestRoomShareUserShare(request: ApiRoomUserInvite.Request): Pair<Int, ApiRoomUserInvite.Response?> =
        suspendCancellableCoroutine { continuation ->
            NetworkManager.requestProtocolWithPrivacy(liveApi.requestShareUserInvite(request.toRequestBody()), RoomShareUserShareObserver(continuation))
        }

    //房间连麦自动切换策略
    suspend fun requestMultiAutoSwitch(request: ApiRoomMultiAutoSwitch.Request): Pair<Int, ApiRoomMultiAutoSwitch.Response?> =
        suspendCancellableCoroutine { continuation ->
            NetworkManager.requestProtocolWithPrivacy(liveApi.requestMultiAutoSwitch(request.toRequestBody()), MultiAutoSwitchObserver(continuation))
        }

    //房间在线用户列表
    suspend fun requestOnlineUsers(request: ApiRoomOnlineUsers.Request): Pair<Int, ApiRoomOnlineUsers.Response?> =
        suspendCancellableCoroutine { continuation ->
            NetworkManager.requestProtocolWithPrivacy(liveApi.requestOnlineUsers(request.toRequestBody()), OnlineUsersObserver(continuation))
        }

    //房间获取申请连麦列表
    suspend fun requestJoinApplyList(request: ApiRoomJoinApplyList.Request): Pair<Int, ApiRoomJoinApplyList.Response?> =
        suspendCancellableCoroutine { continuation ->
            NetworkManager.requestProtocolWithPrivacy(liveApi.requestJoinApplyList(request.toRequestBody()), JoinApplyListObserver(continuation))
        }

    //请求房间开关麦上报
    suspend fun requestMicSwitch(request: ApiRoomMultiMicSwitch.Request): Pair<Int, ApiRoomMultiMicSwitch.Response?> =
        suspendCancellableCoroutine { continuation ->
            NetworkManager.requestProtocolWithPrivacy(liveApi.requestMicSwitch(request.toRequestBody()), MicSwitchObserver(continuation))
        }

    //请求推流鉴权
    suspend fun requestStreamAuth(request: ApiRoomUserStreamAuth.Request): Pair<Int, ApiRoomUserStreamAuth.Response?> =
        suspendCancellableCoroutine { continuation ->
            NetworkManager.requestProtocolWithPrivacy(liveApi.requestStreamAuth(request.toRequestBody()), StreamAuthObserver(continuation))
        }

    //请求加入连麦
    suspend fun requestMultiJoin(request: ApiRoomMultiJoin.Request): Pair<Int, ApiRoomMultiJoin.Response?> =
        suspendCancellableCoroutine { continuation ->
            NetworkManager.requestProtocolWithPrivacy(liveApi.requestMultiJoin(request.toRequestBody()), MultiJoinObserver(continuation))
        }

    //请求退出连麦
    suspend fun requestMultiLeave(request: ApiRoomMultiLeave.Request): Pair<Int, ApiRoomMultiLeave.Response?> =
        suspendCancellableCoroutine { continuation ->
            NetworkManager.requestProtocolWithPrivacy(liveApi.requestMultiLeave(request.toRequestBody()), MultiLeaveObserver(continuation))
        }

    //请求连麦踢人
    suspend fun requestMultiKick(request: ApiRoomMultiKick.Request): Pair<Int, ApiRoomMultiKick.Response?> =
        suspendCancellableCoroutine { continuation ->
            NetworkManager.requestProtocolWithPrivacy(liveApi.requestMultiKick(request.toRequestBody()), MultiKickObserver(continuation))
        }

    //请求连麦取消
    suspend fun requestMultiApplyCancel(request: ApiRoomMultiApplyCancel.Request): Pair<Int, ApiRoomMultiApplyCancel.Response?> =
        suspendCancellableCoroutine { continuation ->
            NetworkManager.requestProtocolWithPrivacy(liveApi.requestMultiApplyCancel(request.toRequestBody()), MultiApplyCancelObserver(continuation))
        }

    //邀请连麦
    suspend fun requestMultiInvite(request: ApiRoomMultiInvite.Request): Pair<Int, ApiRoomMultiInvite.Response?> =
        suspendCancellableCoroutine { continuation ->
            NetworkManager.requestProtocolWithPrivacy(liveApi.requestMultiInvite(request.toRequestBody()), MultiInviteObserver(continuation))
        }

    //拒绝连麦
    suspend fun requestMultiRefuse(request: ApiRoomMultiRefuse.Request): Pair<Int, ApiRoomMultiRefuse.Response?> =
        suspendCancellableCoroutine { continuation ->
            NetworkManager.requestProtocolWithPrivacy(liveApi.requestMultiRefuse(request.toRequestBody()), MultiRefuseObserver(continuation))
        }

    //请求修改连麦座位
    suspend fun requestMultiSeatUpdate(request: ApiRoomMultiSeatUpdate.Request): Pair<Int, ApiRoomMultiSeatUpdate.Response?> =
        suspendCancellableCoroutine { continuation ->
            NetworkManager.requestProtocolWithPrivacy(liveApi.requestMultiSeatUpdate(request.toRequestBody()), MultiSeatUpdateObserver(continuation))
        }

    //请求连麦信息
    suspend fun requestMultiInfo(request: ApiRoomMultiInfo.Request): Pair<Int, ApiRoomMultiInfo.Response?> =
        suspendCancellableCoroutine { continuation ->
            NetworkManager.requestProtocolWithPrivacy(liveApi.requestMultiInfo(request.toRequestBody()), MultiInfoObserver(continuation))
        }

    //获取房间邀请链接
    suspend fun requestInviteUrl(request: ApiRoomInfoInviteUrl.Request): Pair<Int, ApiRoomInfoInviteUrl.Response?> =
        suspendCancellableCoroutine { continuation ->
            NetworkManager.requestProtocolWithPrivacy(liveApi.requestInviteUrl(request.toRequestBody()), InviteUrlObserver(continuation))
        }

    //房间推荐列表
    suspend fun requestRecommendList(request: ApiRoomRecommandList.Request): Pair<Int, ApiRoomRecommandList.Response?> =
        suspendCancellableCoroutine { continuation ->
            NetworkManager.requestProtocolWithPrivacy(liveApi.requestSimpleList(request.toRequestBody()), RecommendListObserver(continuation))
        }

    //房间修改基本信息
    suspend fun requestRoomInfoUpdate(request: ApiRoomInfoUpdate.Request): Pair<Int, ApiRoomInfoUpdate.Response?> =
        suspendCancellableCoroutine { continuation ->
            NetworkManager.requestProtocolWithPrivacy(liveApi.requestRoomInfoUpdate(request.toRequestBody()), RoomInfoUpdateObserver(continuation))
        }

    //房间黑名单列表
    suspend fun requestBlockList(request: ApiRoomUserActionForbitList.Request): Pair<Int, ApiRoomUserActionForbitList.Response?> =
        suspendCancellableCoroutine { continuation ->
            NetworkManager.requestProtocolWithPrivacy(liveApi.requestBloackUsers(request.toRequestBody()), BlockListObserver(continuation))
        }

    //房间获取麦位信息
    suspend fun requestMicInfo(request: ApiRoomMultiMicInfo.Request): Pair<Int, ApiRoomMultiMicInfo.Response?> =
        suspendCancellableCoroutine { continuation ->
            NetworkManager.requestProtocolWithPrivacy(liveApi.requestMicInfo(request.toRequestBody()), MicInfoObserver(continuation))
        }

    /**
     * Serialises the whole message with toByteArray and sends those bytes unchanged, tagged as
     * application/x-protobuf. A message whose fields are all at their defaults serialises to zero
     * bytes, so such a request goes out as an empty body that still carries the content type.
     * Being private, this is the conversion every request function here uses, and code outside the
     * object cannot reach it.
     */
    private fun MessageLite.toRequestBody(): RequestBody {
        val bytes = this.toByteArray()
        // The media type is a fixed, well-formed literal, so toMediaTypeOrNull returns a value
        // rather than null and the body is never sent without a content type.
        return bytes.toRequestBody("application/x-protobuf".toMediaTypeOrNull())
    }


    /**
     * Shows a toast for an error reason after mapping the reason through getStrRes. It is
     * internal, so only code in the same module can call it.
     */
    internal fun toastError(reason: String?) {
        // Both steps are safe calls, so a null reason or a null mapping ends the chain.
        // TextUtils.isEmpty then filters out an empty mapped string, which means each of these
        // three cases shows no toast at all.
        reason?.getStrRes()?.let { errorTips ->
            if (!TextUtils.isEmpty(errorTips)) ToastUtils.show(errorTips)
        }
    }

    // Falls back to defaultValue when the extra is missing or cannot be decoded
    @Throws(InvalidProtocolBufferException::class)
    fun Intent.getMessageLiteExtra(key: String, defaultValue: MessageLite): MessageLite {
        // defaultValue does two jobs here. Its parserForType decodes the bytes, so the result has
        // the default's message type and callers cast it to that type. It is also returned
        // unchanged when the extra is absent or parseToBytes gives null. Bytes that parseFrom
        // rejects are not replaced by the default; the InvalidProtocolBufferException reaches the
        // caller, as the @Throws annotation declares. A zero-length byte array decodes to a new
        // all-default message rather than to defaultValue itself.
        return getStringExtra(key)?.parseToBytes()?.let { bytes -> defaultValue.parserForType.parseFrom(bytes) } ?: defaultValue
    }

    /**
     * Unlike the Intent version, this one stops at the raw bytes and leaves parsing to the caller,
     * who must choose the parser for the stored message type. It returns null when the key is
     * absent or parseToBytes gives null.
     */
    fun Bundle.getMessageLiteExtra(key: String): ByteArray? = getString(key)?.parseToBytes()

    /**
     * Writing a second message under the same key replaces the first, because an Intent keeps one
     * extra per key.
     */
    fun Intent.putMessageLiteExtra(key: String, message: MessageLite) {
        // Stores the message as a string produced by to64String. Both readers above turn that
        // string back into bytes with parseToBytes, so the two conversions must stay matched for a
        // round trip to reproduce the original message.
        putExtra(key, message.to64String())
    }
}
