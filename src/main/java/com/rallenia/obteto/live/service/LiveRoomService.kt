/*
 * Routes live voice room router actions: entering a room, opening the room creation screen, or
 * opening the topic report screen, each started from the app's current top activity. Entering a
 * room closes any floating live window through LiveManager, then checks the microphone permission.
 * Only after both does it parse the JSON params and, in a main-thread coroutine, open LiveActivity
 * from one of two sources: a prepared response passed in by the caller, or the server's reply to a
 * room entry request. Block status queries go to whichever ILiveRoom is stored in the companion's
 * actionHandler.
 */
package com.rallenia.obteto.live.service

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.obteto.liveroom.proto.api.party.ApiRoomBasePrepare
import com.obteto.liveroom.proto.api.party.ApiRoomUserInto
import com.md.im.MDLog
import com.rallenia.obteto.common.utils.parseToBytes
import com.rallenia.obteto.common.utils.to64String
import com.rallenia.obteto.event.LiveIntoErrorEvent
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.live.LiveNetRequestManager
import com.rallenia.obteto.live.ui.LiveActivity
import com.rallenia.obteto.live.ui.LiveCreateActivity
import com.rallenia.obteto.live.ui.LiveReportTopicActivity
import com.rallenia.obteto.live.ui.floating.LiveManager
import com.rallenia.obteto.local.service.AppLifecycleService
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.yac.aninterface.ILiveRoom
import com.rallenia.obteto.yac.aninterface.ILiveRoomService
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import service.live.LiveConfig
import utils.AppStateObservable

class LiveRoomService : ILiveRoomService() {
    companion object {
        const val SERVICE_NAME = "LiveRoomService"
        /**
         * Shared through the companion and reassignable from anywhere; while it is null,
         * queryUserBlockStatus returns false for every uid.
         */
        var actionHandler: ILiveRoom? = null
    }

    /**
     * Dispatches on action alone; path and options are not read, and an action outside the three
     * names does nothing.
     */
    override fun onAction(path: String, action: String, params: Any, options: Any, resolver: ResultResolver) {
        when (action) {
            "voiceroom_page" -> enterRoom(params, resolver)
            "create_voiceroom_page" -> {
                AppStateObservable.topActivity.startActivity(
                    Intent(AppStateObservable.topActivity, LiveCreateActivity::class.java)
                )
                // Success is reported once the screen has been started, not when a room is
                // actually created.
                resolver.success("success")
            }
            "live_report_topic" -> {
                AppStateObservable.topActivity.startActivity(
                    Intent(
                        AppStateObservable.topActivity,
                        LiveReportTopicActivity::class.java
                    ).apply {
                        val bundle = Bundle().apply {
                            // If params is not a JSON object, the ?. call short-circuits before
                            // optString, so the extras hold null rather than the empty default.
                            putString("reportTemplate", params.getJSONObject()?.optString("reportTemplate", ""))
                            putString("roomId", params.getJSONObject()?.optString("roomId", ""))
                        }
                        putExtras(bundle)
                    }
                )
            }
        }
    }

    override fun onExit() {}

    override fun onInit() {}

    override fun queryUserBlockStatus(uid: String): Boolean {
        return actionHandler?.queryUserBlockStatus(uid) ?: false
    }

    private fun enterRoom(params: Any, resolver: ResultResolver) {
        // The steps run in a fixed order: the floating window is closed, then the permission is
        // checked, and only then are the params read, all inside the callback that closeForJump
        // invokes.
        LiveManager.closeForJump {
            LiveConfig.checkMicPermission(object : ResultResolver {
                override fun fail(code: Int, msg: String?, tips: String?) {
                    MDLog.e("LiveRoomService", "checkPermission: fail: code = $code, msg = $msg, tips = $tips")
                }

                override fun success(result: Any?) {
                    MDLog.d("LiveRoomService", "checkPermission: success")
                    // Shadows the outer params, so from here on params is the parsed JSON object.
                    val params = params.getJSONObject()
                    if (null == params) {
                        resolver.fail(-1, "params is not a JSONObject", "")
                        return
                    }

                    // A new MainScope is created for each entry, so the coroutine runs on the main
                    // thread and is tied to no lifecycle shown here.
                    MainScope().launch {
                        val roomId = params.optString("roomId", "")
                        // roomType and roomBizType use getInt with no default, so the params must
                        // carry both; the other fields fall back to defaults, for example intoType
                        // 1 and fromScene 0.
                        val roomType = params.getInt("roomType")
                        val gameId = params.optInt("gameId", 0)
                        val roomBizType = params.getInt("roomBizType")
                        val showId = params.optString("showId", "")
                        val intoType = params.optInt("intoType", 1)
                        val fromScene = params.optInt("fromScene", 0)
                        val prepareResponse = params.optString("prepareResponse", "")

                        // A prepared room response was passed in: open the room directly without requesting entry.
                        if (fromScene != 0 && !TextUtils.isEmpty(prepareResponse)) {
                            // prepareResponse carries the response in string form; parseToBytes
                            // turns it back into bytes for parseFrom, which throws
                            // InvalidProtocolBufferException on malformed data.
                            val response = ApiRoomBasePrepare.Response.parseFrom(prepareResponse.parseToBytes())
                            // intoFrom is 2 here and 0 on the request path. showId and roomOwner
                            // come from the prepared response, while roomId, roomType and
                            // roomBizType come from the params, and the raw string is forwarded
                            // unchanged.
                            LiveActivity.openLiveActivity(
                                context = AppStateObservable.topActivity,
                                intoFrom = 2,
                                roomId = roomId,
                                gameScope = gameId.toString(),
                                showId = response.intoInfo.roomInfo.showId,
                                roomType = roomType,
                                roomBizType = roomBizType,
                                prepareResponse = prepareResponse,
                                roomOwner = response.intoInfo.roomInfo.roomOwner,
                                roomUserInfo = response.intoInfo
                            )

                            (AppLifecycleService.instance.topActivity as? LiveCreateActivity)?.finish()

                        } else {
                            // This branch is taken when fromScene is 0 or no prepared response is
                            // given; gameId and fromScene are not sent in the request.
                            val request = ApiRoomUserInto.Request.newBuilder()
                                .setRoomId(roomId)
                                .setRoomType(roomType)
                                .setRoomBizType(roomBizType)
                                .setIntoType(intoType)
                                .setShowId(showId)
                                .build()


                            // The result is a pair: first is a status code and second is the
                            // decoded response or null. A null second counts as failure whatever
                            // the code is.
                            LiveNetRequestManager.requestRoomInto(request).also {
                                MDLog.d("LiveRoomService", "requestRoomInto: response code = ${it.first} and response = ${it.second}")
                                if (null == it.second) {
                                    when (it.first) {
                                        // Codes 3001 and 3022 post LiveIntoErrorEvent with the
                                        // requested roomId, 3025 reloads the live config, and any
                                        // other code only fails.
                                        3001,
                                        3022 -> {
                                            EventBus.getDefault().post(LiveIntoErrorEvent(roomId))
                                        }
                                        3025 -> {
                                            LiveConfig.initConfig() // mended: initConfig has no refresh parameter; it always requests the config anew
                                        }
                                    }
                                    // Each null response fails the resolver with the returned code
                                    // and ends the coroutine, after any event or config reload
                                    // above.
                                    resolver.fail(it.first, "request room into failed", "")
                                    return@launch
                                }

                                // All room fields here are taken from the server reply rather than
                                // from the params, and the whole reply is encoded with to64String
                                // into userInfo.
                                LiveActivity.openLiveActivity(
                                    context = AppStateObservable.topActivity,
                                    intoFrom = 0,
                                    roomId = it.second!!.intoInfo.roomInfo.roomId,
                                    showId = it.second!!.intoInfo.roomInfo.showId,
                                    gameScope = it.second!!.intoInfo.roomInfo.gameId.toString(),
                                    roomType = it.second!!.intoInfo.roomInfo.roomType,
                                    roomBizType = it.second!!.intoInfo.roomInfo.roomBizType,
                                    userInfo = it.second!!.to64String(),
                                    roomOwner = it.second!!.intoInfo.roomInfo.roomOwner,
                                    roomUserInfo = it.second!!.intoInfo
                                )

                                // Success is reported only after LiveActivity has been asked to
                                // open.
                                resolver.success("success")
                            }
                        }
                    }
                }
            })
        }
    }
}
