/*
 * Drives room creation: checkConfig watches the shared LiveConfig result code, and
 * updateGameConfigCode records the selected game's config result, with notifyUi merging both into
 * uiStatus. createRoom first asks UnityRequest whether the game's versions are supported and only
 * then builds and sends the create request. Successful responses go out through createResponseFlow
 * and are kept in createResponse. checkConfig must run for configCode to ever leave its initial
 * -1.
 */
package com.rallenia.obteto.live.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.obteto.base.proto.ApiResultResponse
import com.obteto.bonshow.proto.api.APIGameRoomResourcesConfig
import com.obteto.liveroom.proto.api.party.ApiRoomBaseCreate
import com.google.protobuf.ByteString
import com.md.im.MDLog
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.live.LiveNetRequestManager
import com.rallenia.obteto.local.zap.OnRequestCallBack
import com.rallenia.obteto.news.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONObject
import service.live.LiveConfig
import zap.unity.UnityRequest
import java.util.UUID

// 创建房间的viewmodel
// 仅处理房间配置和房间创建逻辑
class LiveCreateViewModel constructor(application: Application) : AndroidViewModel(application) {

    companion object {
        const val TAG = "LiveCreateViewModel"
        /**
         * Both values are written into every create request as room type and room business type.
         */
        const val ROOM_TYPE_VOICE = 3
        const val ROOM_BIZ_TYPE_BON_SHOW = 3
    }

    /**
     * 开播所用到的数据: 直播间信息等
     */
    var createResponse: ApiRoomBaseCreate.Response? = null

    /**
     * Without replay, a response emitted while nobody collects is dropped, so createResponse is
     * the only copy left for late readers.
     */
    val createResponseFlow: MutableSharedFlow<ApiRoomBaseCreate.Response> = MutableSharedFlow()

    /**
     * 用于标识配置信息是否已经完成
     * 只有在创建房间的配置和创建房间的配置均成功时才会显示创建房间的界面
     */

    var uiStatus: MutableSharedFlow<Boolean> = MutableSharedFlow(replay = 1)


    /**
     * 创建房间的配置
     */
    private var configCode: Int = -1

    /**
     * 已选游戏的配置
     */
    private var gameConfigCode: Int = -1

    /**
     * 通知UI
     */
    private fun notifyUi() {
        // Returns early only when neither code has arrived yet; once either is set, the branches
        // below decide.
        if (configCode < 0 && gameConfigCode < 0) {
            MDLog.w(TAG, "Config code or game config code is not set properly: $configCode, $gameConfigCode")
            return
        }
        // Any configCode other than 1 emits false at once. With configCode 1, nothing is emitted
        // until gameConfigCode is at least 0. For example, (0, -1) emits false, (1, -1) emits
        // nothing, and (1, 1) emits true.
        if (configCode != 1) viewModelScope.launch {
            uiStatus.emit(configCode == 1 && gameConfigCode == 1)
        }
        else if (gameConfigCode >= 0) viewModelScope.launch {
            uiStatus.emit(configCode == 1 && gameConfigCode == 1)
        }
    }

    private fun buildQueryVersionParams(gameId: String, gameConfig: ByteString): JSONObject {
        val params = JSONObject()
        params.put("gameId", gameId)
        try {
            // A non-numeric gameId throws here, and the catch returns params holding only gameId.
            // Any other id also sends only gameId.
            when (gameId.toInt()) {
                100201 -> {
                    val config = APIGameRoomResourcesConfig.Response.parseFrom(gameConfig)
                    params.put("gameResourcesVersion", config.gameResourcesVersion)
                    params.put("appSsetVersion", config.appSsetVersion)
                    params.put("latestGameResourcesVersion", config.latestGameResourcesVersion)
                }
                else -> {}
            }
        } catch (e: Exception) {
            MDLog.e(TAG, "Error parsing gameConfig: ${e.message}")
        }
        return params
    }

    /**
     * 获取游戏资源版本
     */
    private fun getGameResourceVersion(gameId: String, gameConfig: ByteString): Long {
        // Falls back to 0 for a non-numeric id, an id other than 100201, or config bytes that fail
        // to parse.
        return try {
            when (gameId.toInt()) {
                100201 -> {
                    val config = APIGameRoomResourcesConfig.Response.parseFrom(gameConfig)
                    config.gameResourcesVersion
                }
                else -> 0L
            }
        } catch (e: Exception) {
            0L
        }
    }

    /**
     * 构建请求并调用创建房间api
     */
    private fun requestCreateApi(gameRemark: ByteString, title: String, gameResource: Long) {
        viewModelScope.launch {
            // A fresh random reqId is generated on each call, so two taps produce two distinct
            // requests.
            val request = ApiRoomBaseCreate.Request.newBuilder()
                .setRoomType(ROOM_TYPE_VOICE)
                .setRoomBizType(ROOM_BIZ_TYPE_BON_SHOW)
                .setRemark(gameRemark)
                .setName(title)
                .setReqId(UUID.randomUUID().toString())
                .setAppGameResourcesVersion(gameResource)
                .build()
            val (code, response) = LiveNetRequestManager.requestRoomCreate(request)
            if (response != null) {
                MDLog.i(TAG, "createRoom success, roomId: $response")
                createResponseFlow.emit(response)
                createResponse = response
            } else {
                // On result code 3025, LiveConfig is re-initialised with true before the failure
                // is logged.
                if (code == 3025) {
                    LiveConfig.initConfig(true)
                }
                MDLog.i(TAG, "createRoom failed, code: ${ApiResultResponse.Code.forNumber(code)} = $code")
            }
        }
    }

    /**
     * 获取创建房间必要的配置项
     */
    fun checkConfig() {
        viewModelScope.launch {
            // collectLatest keeps this coroutine alive for the ViewModel's lifetime, and it
            // refreshes uiStatus on every config result code.
            LiveConfig.configResponseCode.collectLatest { code ->
                this@LiveCreateViewModel.configCode = code
                notifyUi()
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Config is only fetched when configFlow has not replayed a non-null value yet.
            if (LiveConfig.configFlow.replayCache.lastOrNull() == null) {
                LiveConfig.initConfig()
            }
        }
    }

    /**
     * 创建房间
     */
    fun createRoom(gameId: String, gameRemark: ByteString, gameConfig: ByteString, title: String) {
        UnityRequest.api().checkVoiceRoomGameSupport(buildQueryVersionParams(gameId, gameConfig)) { code, msg, tips, result ->
            MDLog.i(TAG, "checkVoiceRoomGameSupport code: $code, msg: $msg, tips: $tips, result: $result")
            // A null or unparsable result leaves the call silently unanswered.
            result?.getJSONObject()?.let {
                // A missing checkedResult counts as 0 and proceeds to create the room. Values 1
                // and 2 show a toast, and any other value does nothing.
                when (it.optInt("checkedResult", 0)) {
                    0 -> requestCreateApi(gameRemark, title, getGameResourceVersion(gameId, gameConfig))
                    1 -> ToastUtils.show("bonshow_creation_toast_appversionunsupported".getStrRes())
                    2 -> ToastUtils.show("bonshow_creation_toast_resourseversionunsupported".getStrRes())
                }
            }
        }
    }

    fun init() {
    }

    /**
     * Expected from the game-selection side, and it re-evaluates uiStatus the same way a new
     * config code does.
     */
    fun updateGameConfigCode(code: Int) {
        gameConfigCode = code
        notifyUi()
    }
}
