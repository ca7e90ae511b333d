/*
 * Adapts the RTC SDK's TRTCCloud to the AbsStream conference interface for audio-only rooms.
 * Public calls such as startConference, startPublish and stopConference store sdkParams and drive
 * private helpers. These helpers enter or leave the room, start local audio, and start, update or
 * stop a CDN media-stream task. The inner listener turns SDK callbacks into conference, volume and
 * statistics events. Listener and stream share the per-user mute and route maps, hasEnterRoom,
 * hasStartLocalAudio and taskId, and reset clears all of these except taskId. On a fresh start,
 * CDN publishing waits for onEnterRoom.
 */
package com.rallenia.obteto.live.trtc.conference

import android.content.Context
import android.os.Bundle

import com.md.im.MDLog
import com.rallenia.obteto.live.base.AbsStream
import com.rallenia.obteto.live.conference.ICodeConvert
import com.rallenia.obteto.live.model.LocalStatisticsModel
import com.rallenia.obteto.live.model.MusicParams
import com.rallenia.obteto.live.model.RemoteStatisticsModel
import com.rallenia.obteto.live.model.SDKParams
import com.rallenia.obteto.live.model.StatisticsModel
import com.rallenia.obteto.live.model.UserVolume
import com.rallenia.obteto.live.model.VolumeInfo
import com.rallenia.obteto.live.trtc.model.TRTCSDKParams
import com.rallenia.obteto.live.trtc.utils.TrtcUtils
import com.whyrtc.liteav.audio.TXAudioEffectManager
import com.whyrtc.trtc.TRTCCloud
import com.whyrtc.trtc.TRTCCloudDef
import com.whyrtc.trtc.TRTCCloudListener
import com.whyrtc.trtc.TRTCStatistics

import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Holds one TRTCCloud reference taken from the SDK's shared instance, so destroy tears down that
 * shared instance for every user of it.
 */
class TRTCStream(context: Context) : AbsStream(context) {
    val TAG = "LiveStream_TRTCStream"
    private var trtcCloud: TRTCCloud? = null
    private var trtcEffectManager: TXAudioEffectManager? = null
    private var trtcListener: TrtcListener = TrtcListener()
    /**
     * Per-user mute state keyed by user id, with a null id stored under the empty string; true
     * means muted, and a missing entry counts as not muted.
     */
    private val muteFlagMap: MutableMap<String, Boolean> by lazy { LinkedHashMap() }
    /**
     * Remote mutes requested through muteRemoteAudio, kept so they can be applied again when that
     * user enters the room.
     */
    private val muteRemoteFlagMap: MutableMap<String, Boolean> by lazy { LinkedHashMap() }
    /**
     * Audio route chosen per local uid, so enterRoom can restore it after re-entering; a missing
     * entry falls back to route 0, the speaker.
     */
    private val audioRouteMap: MutableMap<String, Int> by lazy { LinkedHashMap() }
    /**
     * Identifier of the running CDN media-stream task, which arrives asynchronously in
     * onStartPublishMediaStream; null means no task is known.
     */
    private var taskId: String? = null
    private var hasStartLocalAudio = false
    private var hasEnterRoom = false

    /**
     * Receives SDK callbacks and forwards them to the conference, volume and statistics listeners,
     * updating the shared maps and flags as it goes.
     */
    private inner class TrtcListener : TRTCCloudListener(), ICodeConvert {

        /*通用回调*/
        override fun onEnterRoom(result: Long) {
            super.onEnterRoom(result)
            // Setting this flag is what lets switchRole work and lets startConference publish to
            // CDN right away on a later token renewal.
            hasEnterRoom = true
            conferenceListener?.onUserJoin(sdkParams?.uid)
            // Status events are reported through onError as well; code 1 here marks a successful
            // join, with 0 as the third-party code.
            conferenceListener?.onError(
                sdkParams?.type ?: 0,
                1,
                0,
                "join room success"
            )
            // For a fresh start this is where CDN publishing begins, because startConference sees
            // hasEnterRoom as false after reset.
            startPublishCDN()
            MDLog.d(TAG, "onEnterRoom: $result")
        }

        override fun onConnectionLost() {
            super.onConnectionLost()
            MDLog.d(TAG, "onConnectionLost")
        }

        override fun onConnectionRecovery() {
            super.onConnectionRecovery()
            MDLog.d(TAG, "onConnectionRecovery")
        }

        override fun onExitRoom(reason: Int) {
            super.onExitRoom(reason)
            conferenceListener?.onUserLeave(sdkParams?.uid)
            MDLog.d(TAG, "onExitRoom: $reason")
            conferenceListener?.onError(
                sdkParams?.type ?: 0,
                5,
                0,
                "exit room success"
            )
            // reset removes the listener, so no further callbacks reach this object until
            // startConference or startPlayStream adds it again.
            reset()
            when (reason) {
                0 -> {
                    MDLog.d(TAG, "Exit current room by calling the 'exitRoom' api of sdk ...")
                }
                1 -> {
                    MDLog.d(
                        TAG,
                        "Kicked out of the current room by server through the restful api..."
                    )
                }
                2 -> {
                    MDLog.d(
                        TAG,
                        "Current room is dissolved by server through the restful api..."
                    )
                }
            }
        }

        override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
            super.onError(errCode, errMsg, extraInfo)
            val localCode: Int
            localCode = convertCode(errCode)
            MDLog.d(TAG, "onError:localCode = $localCode errCode = $errCode, $errMsg")
            // This third-party code also forces an exit before it is forwarded; convertCode maps
            // it to 2.
            if (errCode == -3301) {
                exitRoom()
            }
            // Example: errCode -8 goes through convertCode to 2, so the listener receives (0, 2,
            // -8, errMsg); any unlisted code becomes -1.
            conferenceListener?.onError(0, localCode, errCode, errMsg)
        }

        override fun onNetworkQuality(
            localQuality: TRTCCloudDef.TRTCQuality?,
            remoteQuality: ArrayList<TRTCCloudDef.TRTCQuality?>?
        ) {
            super.onNetworkQuality(localQuality, remoteQuality)
        }

        override fun onRemoteUserEnterRoom(userId: String?) {
            super.onRemoteUserEnterRoom(userId)
            MDLog.d(TAG, "onRemoteUserEnterRoom: $userId")
            conferenceListener?.onUserJoin(userId)
            // Applies a remote mute that was requested before this user joined.
            if (muteRemoteFlagMap[userId ?: ""] == true) {
                muteRemoteAudio(userId ?: "", true)
            }
        }

        override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) {
            super.onRemoteUserLeaveRoom(userId, reason)
            MDLog.d(TAG, "onRemoteUserLeaveRoom: $userId")
            conferenceListener?.onUserLeave(userId)
        }

        /*推拉流回调*/

        override fun onFirstAudioFrame(userId: String?) {
            super.onFirstAudioFrame(userId)
            MDLog.d(TAG, "onFirstAudioFrame: $userId")
        }

        override fun onSendFirstLocalAudioFrame() {
            super.onSendFirstLocalAudioFrame()
            MDLog.d(TAG, "onSendFirstLocalAudioFrame")
            conferenceListener?.onError(
                sdkParams?.type ?: 0,
                3,
                0,
                "send first local audio frame success"
            )
        }

        override fun onStartPublishing(err: Int, errMsg: String?) {
            super.onStartPublishing(err, errMsg)
            MDLog.d(TAG, "onStartPublishing: $err, $errMsg")
        }

        override fun onStartPublishCDNStream(error: Int, errMsg: String?) {
            super.onStartPublishCDNStream(error, errMsg)
            MDLog.d(TAG, "onStartPublishCDNStream: error = $error, errMsg = $errMsg")
        }

        override fun onStartPublishMediaStream(
            taskId: String?,
            code: Int,
            message: String?,
            extraInfo: Bundle?
        ) {
            super.onStartPublishMediaStream(taskId, code, message, extraInfo)
            this@TRTCStream.taskId = taskId
            MDLog.d(
                TAG,
                "onStartPublishMediaStream: taskId = $taskId, code = $code, message = $message"
            )
        }

        override fun onUserAudioAvailable(userId: String?, available: Boolean) {
            super.onUserAudioAvailable(userId, available)
            // The SDK reports availability, so the flag is inverted: available=false stores true,
            // which marks the user as muted.
            muteFlagMap[userId ?: ""] = !available
            if (userId != null) {
                volumeListener?.onAudioMute(userId, !available)
            }
            MDLog.d(TAG, "onUserAudioAvailable: $userId, $available")
        }

        override fun onUserVideoAvailable(userId: String?, available: Boolean) {
            super.onUserVideoAvailable(userId, available)
        }

        override fun onUserVoiceVolume(
            userVolumes: ArrayList<TRTCCloudDef.TRTCVolumeInfo>?,
            totalVolume: Int
        ) {
            super.onUserVoiceVolume(userVolumes, totalVolume)
            // 回调音量
            userVolumes?.let {
                volumeListener?.onVolumeInfoUpdate(
                    it.map { info ->
                        VolumeInfo().apply {
                            volume = info.volume
                            userId = info.userId
                            vad = info.vad
                            pitch = info.pitch
                            spectrumData = info.spectrumData
                        }
                    }.toMutableList()
                )
            }
            // 回调有声音的用户信息
            userVolumes
                ?.filter { muteFlagMap[it.userId] != true }
                ?.map { UserVolume(it.userId, it.volume) }
                ?.toMutableList()
                ?.let {
                    if (it.size > 0) volumeListener?.onVolumeChanged(it)
                }
        }

        /*数据统计回调*/
        private fun addLocalStatisticsModel(
            model: StatisticsModel,
            localStatisticsModel: TRTCStatistics.TRTCLocalStatistics
        ) {
            model.addLocalStatisticsModel(LocalStatisticsModel().also {
                it.audioBitrate = localStatisticsModel.audioBitrate
                it.audioSampleRate = localStatisticsModel.audioSampleRate
                // Reports 1 when the local uid is marked muted in muteFlagMap, otherwise 0.
                it.audioMicFlag = if (muteFlagMap[sdkParams?.uid ?: ""] == true) 1 else 0
                it.audioCaptureState = localStatisticsModel.audioCaptureState
            })
        }

        private fun addRemoteStatisticsModel(
            model: StatisticsModel,
            remoteStatisticsModel: TRTCStatistics.TRTCRemoteStatistics
        ) {
            model.addRemoteStatisticsModel(RemoteStatisticsModel().also {
                it.audioBitrate = remoteStatisticsModel.audioBitrate
                it.audioBlockRate = remoteStatisticsModel.audioBlockRate
                it.audioPacketLoss = remoteStatisticsModel.audioPacketLoss
                it.audioSampleRate = remoteStatisticsModel.audioSampleRate
                // Reads the mute flag stored under sdkParams' uid, not the remote user's id.
                it.audioMicFlag = if (muteFlagMap[sdkParams?.uid ?: ""] == true) 1 else 0
                it.uid = remoteStatisticsModel.userId
            })
        }

        override fun onStatistics(statistics: TRTCStatistics?) {
            super.onStatistics(statistics)
            // Builds one snapshot per callback: common fields from sdkParams, one entry per local
            // and remote stream, then overall network and CPU figures.
            val model = StatisticsModel()
            // 先赋值公共数据
            sdkParams?.let {
                model.setCommonData(it)
            }
            // 在回调本地数据
            statistics?.localArray?.let {
                for (localStatistics in it) {
                    addLocalStatisticsModel(model, localStatistics)
                }
            }
            // 在回调远端数据
            statistics?.remoteArray?.let {
                for (remoteStatistics in it) {
                    addRemoteStatisticsModel(model, remoteStatistics)
                }
            }
            statistics?.let {
                // SDK figures are narrowed with toInt; the byte counters are copied without
                // conversion.
                model.appCpu = it.appCpu.toInt()
                model.downLoss = it.downLoss.toInt()
                model.upLoss = it.upLoss.toInt()
                model.rtt = it.rtt.toInt()
                model.receiveBytes = it.receiveBytes
                model.sendBytes = it.sendBytes
                model.gatewayRtt = it.gatewayRtt.toInt()
                model.systemCpu = it.systemCpu.toInt()
            }
            statisticsListener?.onStatistics(model)
        }

        /**
         * Maps the SDK's error codes onto this module's codes: -100018 and -3320 become 6, -3301
         * and -8 become 2, and any other code becomes -1.
         */
        override fun convertCode(thirdCode: Int): Int {
            return when (thirdCode) {
                -100018, -3320 -> 6
                -3301, -8 -> 2
                else -> -1
            }
        }
    }

    /**
     * Audio encoding for CDN publishing, taken from cdnPublishParameters; when it is absent the
     * channel count defaults to 1 and the other fields to 0.
     */
    private fun buildEncoderParam(): TRTCCloudDef.TRTCStreamEncoderParam {
        return TRTCCloudDef.TRTCStreamEncoderParam().apply {
            audioEncodedSampleRate = sdkParams?.cdnPublishParameters?.audioEncodedSampleRate ?: 0
            audioEncodedChannelNum = sdkParams?.cdnPublishParameters?.audioEncodedChannelNum ?: 1
            audioEncodedKbps = sdkParams?.cdnPublishParameters?.audioEncodedKbps ?: 0
            audioEncodedCodecType = sdkParams?.cdnPublishParameters?.audioEncodedCodecType ?: 0
        }
    }

    private fun buildPublishTarget(): TRTCCloudDef.TRTCPublishTarget {
        return TRTCCloudDef.TRTCPublishTarget().apply {
            // Publish mode defaults to 1 when no CDN parameters are set.
            val model = sdkParams?.cdnPublishParameters?.cdnModel ?: 1
            mode = model
            sdkParams?.cdnPublishParameters?.urlList?.let {
                for (url in it) {
                    // URLs with an empty rtmpUrl are skipped, so the target can end up with no CDN
                    // URLs.
                    if (url.rtmpUrl.isNotEmpty()) {
                        cdnUrlList.add(
                            TRTCCloudDef.TRTCPublishCdnUrl(
                                url.rtmpUrl,
                                url.isInternalLine
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Intervals of zero or below fall back to 500 ms: 0 gives 500, while 200 stays 200.
     */
    private fun buildVolumeEvaluateParams(interval: Int): TRTCCloudDef.TRTCAudioVolumeEvaluateParams {
        return TRTCCloudDef.TRTCAudioVolumeEvaluateParams().apply {
            // 音量回调时间间隔，单位为毫秒，默认 500
            this.interval = if (interval > 0) interval else 500
            // 是否开启人声检测
            enableVadDetection = true
            //是否回调用户的基频信息（即音调）
            enablePitchCalculation = true
            //是否回调用户的频谱数据
            enableSpectrumCalculation = true
        }
    }

    /**
     * When params.enterRoom is false the SDK is not asked to join; only the params are logged.
     */
    private fun enterAudioCall(params: TRTCSDKParams) {
        if (params.enterRoom) {
            trtcCloud?.enterRoom(
                params.toAudioCallTrtcParams(),
                TRTCCloudDef.TRTC_APP_SCENE_AUDIOCALL
            )
        }
        MDLog.d(TAG, "enterAudioCall: $params")
    }

    private fun enterAudioChatRoom(params: TRTCSDKParams, role: Int) {
        if (params.enterRoom) {
            trtcCloud?.enterRoom(
                params.toAudioChatRoomTrtcParams(role),
                TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM
            )
        }
        MDLog.d(TAG, "enterAudioChatRoom: $params")
    }

    /**
     * Joins with the scene picked from roomScene, starts local audio and then reapplies the stored
     * route; it does nothing unless sdkParams is TRTCSDKParams.
     */
    private fun enterRoom() {
        (sdkParams as? TRTCSDKParams)?.let { params ->
            trtcCloud?.setSystemVolumeType(params.systemVolumeType)
            // Scene 3 joins the voice chat room as anchor when startLocalAudio is set, otherwise
            // as audience; every other scene joins as an audio call.
            if (params.roomScene == 3) {
                enterAudioChatRoom(
                    params,
                    if (params.startLocalAudio) TRTCCloudDef.TRTCRoleAnchor else TRTCCloudDef.TRTCRoleAudience
                )
            } else {
                enterAudioCall(params)
            }
            startLocalAudio(params)
            setAudioRoute(audioRouteMap[sdkParams?.uid ?: ""] ?: 0)
        }
    }

    /**
     * Stops capture, asks the SDK to leave and clears local state at once, rather than waiting for
     * onExitRoom.
     */
    private fun exitRoom() {
        trtcCloud?.stopLocalAudio()
        trtcCloud?.exitRoom()
        reset()
        // The listener stays attached until onExitRoom, which resets again and removes it.
        trtcCloud?.addListener(trtcListener)
        MDLog.d(
            TAG, "exitRoom"
        )
    }

    /**
     * Runs only while trtcCloud is null, so repeated starts reuse one instance; destroy sets it
     * back to null.
     */
    private fun initTRTC() {
        if (trtcCloud == null) {
            trtcCloud = TRTCCloud.sharedInstance(context.applicationContext)
            trtcEffectManager = trtcCloud?.audioEffectManager
        }
    }

    /**
     * Returns true when no CDN parameters were stored before or when they differ from the new ones
     * by equals; equal parameters give false.
     */
    private fun rePublishCdn(newParams: SDKParams): Boolean {
        return sdkParams?.cdnPublishParameters?.let {
            if (it == newParams.cdnPublishParameters) {
                false
            } else {
                true
            }
        } ?: true
    }

    /**
     * Clears the mute, remote-mute and route maps and both flags and detaches the listener; taskId
     * is left for stopPublishCDNResetTaskId to clear.
     */
    private fun reset() {
        trtcCloud?.removeListener(trtcListener)
        muteFlagMap.clear()
        muteRemoteFlagMap.clear()
        audioRouteMap.clear()
        hasStartLocalAudio = false
        hasEnterRoom = false
    }

    /**
     * The check uses sdkParams.startLocalAudio, not the argument, so the stored params decide
     * whether capture starts.
     */
    private fun startLocalAudio(params: TRTCSDKParams) {
        if (sdkParams?.startLocalAudio == true) {
            val volumeInterval =
                if (params.volumeInterval > 0) params.volumeInterval else 500
            trtcCloud?.enableAudioVolumeEvaluation(
                true,
                buildVolumeEvaluateParams(volumeInterval)
            )
            trtcCloud?.startLocalAudio(params.localAudioQuality)
            // Set before muteAudio runs, so muteAudio's own call to startLocalAudio, made when
            // unmuting with audio not started, does not run again.
            hasStartLocalAudio = true
            // Reapplies the local mute flag kept from earlier calls, defaulting to unmuted.
            muteAudio(muteFlagMap[sdkParams?.uid ?: ""] ?: false)
            MDLog.d(TAG, "startLocalAudio start")
        } else {
            MDLog.e(TAG, "startLocalAudio can not  start")
        }
        MDLog.i(
            TAG, "startLocalAudio: $params"
        )
    }

    /**
     * Publishes only for TRTCSDKParams with enterRoom and publishToCdn set.
     */
    private fun startPublishCDN() {
        if (sdkParams !is TRTCSDKParams || sdkParams?.enterRoom != true) return
        if (sdkParams?.cdnPublishParameters?.publishToCdn == true) {
            // With a known taskId the existing task is updated with the current target and
            // encoding; otherwise a new task is started and its id arrives later in
            // onStartPublishMediaStream.
            if (taskId != null) {
                trtcCloud?.updatePublishMediaStream(
                    taskId,
                    buildPublishTarget(),
                    buildEncoderParam(),
                    TRTCCloudDef.TRTCStreamMixingConfig()
                )
                MDLog.d(
                    TAG,
                    "startPublish update params: ${sdkParams?.sdkRoomId} model ${sdkParams?.cdnPublishParameters?.cdnModel} url = ${sdkParams?.cdnPublishParameters?.urlList}"
                )
            } else {
                trtcCloud?.startPublishMediaStream(
                    buildPublishTarget(),
                    buildEncoderParam(),
                    TRTCCloudDef.TRTCStreamMixingConfig()
                )
                MDLog.d(
                    TAG,
                    "startPublish: ${sdkParams?.sdkRoomId} model = ${sdkParams?.cdnPublishParameters?.cdnModel} ,url = ${sdkParams?.cdnPublishParameters?.urlList}"
                )
            }
        }
    }

    private fun stopLocalAudio() {
        trtcCloud?.stopLocalAudio()
        hasStartLocalAudio = false
        MDLog.d(TAG, "stopLocalAudio")
    }

    /**
     * Clears taskId even when no task was known, so the next startPublishCDN starts a fresh task.
     */
    private fun stopPublishCDNResetTaskId() {
        if (taskId != null) {
            trtcCloud?.stopPublishMediaStream(taskId)
            MDLog.d(TAG, "stopPublishAndResetTaskId: $taskId")
        }
        taskId = null
    }

    private fun switchRole(role: Int) {
        val params = sdkParams
        // Requires a joined room; only scene 3 changes the SDK role, and other scenes just log the
        // requested role.
        if (hasEnterRoom && params is TRTCSDKParams) {
            if (params.roomScene == 3) {
                trtcCloud?.switchRole(role)
            }
            MDLog.d(TAG, "switchRole: $role")
        } else {
            MDLog.w(TAG, "switchRole: has not enter room or sdkParams is not TRTCSDKParams")
        }
    }

    override fun startConference(context: Context, params: SDKParams) {
        // Evaluated against sdkParams as it stands before super.startConference runs with the new
        // params.
        val rePublishCdn = rePublishCdn(params)
        super.startConference(context, params)
        MDLog.d(
            TAG,
            "startConference: $params republishCdn = $rePublishCdn taskId = $taskId"
        )
        initTRTC()
        // A token renewal keeps the existing state and listener; any other start resets state
        // first and attaches the listener.
        if (!params.isReNewToken) {
            reset()
            trtcCloud?.addListener(trtcListener)
        }
        enterRoom()
        // Changed CDN parameters end the old task here, so the following startPublishCDN starts a
        // new one instead of updating the old one.
        if (rePublishCdn) stopPublishCDNResetTaskId()
        // Only true when a renewal kept a joined room; otherwise publishing is left to
        // onEnterRoom.
        if (hasEnterRoom) startPublishCDN()
    }

    override fun stopConference() {
        MDLog.d(TAG, "stopConference")
        // The CDN task is stopped before leaving the room.
        stopPublishCDNResetTaskId()
        exitRoom()
    }

    /**
     * Also tears down the SDK's shared instance and drops sdkParams, so a later start has to
     * create the instance and receive params again.
     */
    override fun destroy() {
        stopConference()
        TRTCCloud.destroySharedInstance()
        trtcCloud = null
        sdkParams = null
        MDLog.d(
            TAG, "destroy"
        )
    }

    override fun updateConferenceParams(params: SDKParams) {
    }

    /**
     * Stores the mute under the local uid so startLocalAudio and the statistics can read it;
     * unmuting before capture has started starts local audio.
     */
    override fun muteAudio(mute: Boolean) {
        trtcCloud?.muteLocalAudio(mute)
        muteFlagMap[sdkParams?.uid ?: ""] = mute
        (sdkParams as? TRTCSDKParams)?.let {
            if (!mute && !hasStartLocalAudio) {
                startLocalAudio(it)
            }
        }
        MDLog.d(TAG, "muteAudio: $mute")
    }

    override fun muteRemoteAudio(uid: String, mute: Boolean) {
        trtcCloud?.muteRemoteAudio(uid, mute)
        muteRemoteFlagMap[uid] = mute
        MDLog.d(TAG, "muteRemoteAudio: $uid, $mute")
    }

    /**
     * Route 0 selects the speaker and 1 the earpiece; any other value is stored for later but
     * changes nothing in the SDK.
     */
    override fun setAudioRoute(route: Int) {
        if (route == 0) {
            trtcCloud?.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER)
        } else if (route == 1) {
            trtcCloud?.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE)
        }
        audioRouteMap[sdkParams?.uid ?: ""] = route
        MDLog.d(TAG, "setAudioRoute: $route")
    }

    override fun setMusicVolume(id: Int, volume: Int) {
        trtcEffectManager?.setMusicPlayoutVolume(id, volume)
        MDLog.d(TAG, "setMusicVolume: $id, $volume")
    }

    override fun setSystemVolumeType(type: Int) {
        trtcCloud?.setSystemVolumeType(type)
    }

    /**
     * Picks the changer whose nativeValue equals type, falling back to TXLiveVoiceChangerType_0
     * when none matches.
     */
    override fun setVoiceChangeType(type: Int) {
        trtcCloud?.audioEffectManager?.setVoiceChangerType(TXAudioEffectManager.TXVoiceChangerType.entries.firstOrNull { it.nativeValue == type }
            ?: TXAudioEffectManager.TXVoiceChangerType.TXLiveVoiceChangerType_0)
    }

    /**
     * Re-enables volume evaluation with the new interval; zero or below becomes 500 ms.
     */
    override fun setVolumeInterval(interval: Int) {
        trtcCloud?.enableAudioVolumeEvaluation(
            true,
            buildVolumeEvaluateParams(if (interval > 0) interval else 500)
        )
    }

    override fun startPlayMusic(musicParams: MusicParams) {
        MDLog.d(TAG, "startPlayMusic: $musicParams")
        // Volume is set after playback starts, for the same music id.
        trtcEffectManager?.startPlayMusic(TrtcUtils.toAudioMusicParams(musicParams))
        setMusicVolume(musicParams.id, musicParams.volume)
    }

    override fun stopPlayMusic(id: Int) {
        trtcEffectManager?.stopPlayMusic(id)
        MDLog.d(TAG, "stopPlayMusic: $id")
    }

    /**
     * Follows the same join path as startConference but makes no CDN publish decisions here;
     * publishing can still begin in onEnterRoom.
     */
    override fun startPlayStream(params: SDKParams) {
        MDLog.d(TAG, "startPlayStream: $params ")
        sdkParams = params
        initTRTC()
        if (!params.isReNewToken) {
            reset()
            trtcCloud?.addListener(trtcListener)
        }
        enterRoom()
    }

    override fun stopPlayStream() {
    }

    /**
     * Does nothing unless params is TRTCSDKParams. Before joining it runs the full
     * startConference; once joined it switches to anchor, starts local audio and publishes to CDN.
     */
    override fun startPublish(params: SDKParams) {
        sdkParams = params
        (sdkParams as? TRTCSDKParams)?.let {
            if (!hasEnterRoom) {
                startConference(context, params)
            } else {
                switchRole(TRTCCloudDef.TRTCRoleAnchor)
                startLocalAudio(it)
                startPublishCDN()
            }
        }
    }

    /**
     * Has no effect before joining. Removing the local mute entry makes a later startLocalAudio
     * default to unmuted.
     */
    override fun stopPublish() {
        if (hasEnterRoom) {
            stopLocalAudio()
            stopPublishCDNResetTaskId()
            switchRole(TRTCCloudDef.TRTCRoleAudience)
            muteFlagMap.remove(sdkParams?.uid ?: "")
        }
    }

    companion object {
        /**
         * 设置 SDK 日志配置
         * @param path SDK 日志存储路径
         */
        fun setLogConfig(path: String, isDev: Boolean) {
            TRTCCloud.setConsoleEnabled(isDev) //控制台打印日志
            TRTCCloud.setLogLevel(if (isDev) TRTCCloudDef.TRTC_LOG_LEVEL_WARN else TRTCCloudDef.TRTC_LOG_LEVEL_ERROR)
            TRTCCloud.setLogDirPath(path)
        }
    }
}
