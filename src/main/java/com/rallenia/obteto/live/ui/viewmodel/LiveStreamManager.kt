/*
 * Drives a live audio stream through the LiveService by shipping named actions with JSON
 * parameters, and relays per-user volume updates to collectors. Construction registers this object
 * as both the volume listener and the conference listener. destroy stops the conference, destroys
 * the service and unregisters both listeners, so it belongs last. The join, publish and play calls
 * each store the given role and send the same parameter set built from the room stream info.
 * Volume callbacks are re-emitted on volumeFLow inside the supplied scope.
 */
package com.rallenia.obteto.live.ui.viewmodel

import com.obteto.liveroom.proto.common.RoomStreamInfoOuterClass.RoomStreamInfo
import com.obteto.liveroom.proto.enums.StreamRoleOuterClass.StreamRole
import com.md.im.MDLog
import com.rallenia.obteto.common.utils.to64String
import com.rallenia.obteto.live.conference.IConferenceListener
import com.rallenia.obteto.live.conference.IVolumeListener
import com.rallenia.obteto.live.model.UserVolume
import com.rallenia.obteto.live.model.VolumeInfo
import com.rallenia.obteto.yac.aninterface.ILiveService
import com.rallenia.obteto.yac.core.zap.zap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

class LiveStreamManager(var scope: CoroutineScope) : IVolumeListener, IConferenceListener {
    private val TAG = "LiveStreamManager"
    private var role = StreamRole.ROLE_UNKNOWN

    /**
     * This flow has no replay, so volume lists emitted while nothing is collecting are lost.
     */
    private var volumeFlow = MutableSharedFlow<List<UserVolume>>()
    val volumeFLow: SharedFlow<List<UserVolume>>
        get() = volumeFlow.asSharedFlow()

    init {
        (zap.of("LiveService") as? ILiveService)?.addVolumeListener(this)
        (zap.of("LiveService") as? ILiveService)?.addConferenceListener(this)
    }

    fun joinLiveStream(streamInfo: RoomStreamInfo, role: StreamRole, scene: String) {
        MDLog.d(TAG, "joinLiveStream: $streamInfo, role: $role, scene: $scene")
        this.role = role
        liveServiceAction("startConference", builderConferenceParams(streamInfo, role))
    }

    private fun builderConferenceParams(streamInfo: RoomStreamInfo, role: StreamRole): JSONObject {
        return JSONObject().apply {
            put("pbParams", streamInfo.to64String())
            // Only MUILT and ANCHOR roles start with local audio on, so a VIEWER or ROLE_UNKNOWN
            // joins with audio off.
            put("startLocalAudio", role == StreamRole.MUILT || role == StreamRole.ANCHOR)
            put("startReNewTokenTask", false)
            put("volumeInterval", 300)
        }
    }

    fun muteAudio(mute: Boolean) {
        MDLog.i(TAG, "muteAudio: $mute")
        val params = JSONObject()
        params.put("mute", mute)
        params.put("reportMuteStatus", false)
        liveServiceAction("muteAudio", params)
    }

    fun startPublish(streamInfo: RoomStreamInfo, role: StreamRole, scene: String) {
        MDLog.d(TAG, "startPublish: $streamInfo, role: $role, scene: $scene")
        this.role = role
        liveServiceAction("startPublish", builderConferenceParams(streamInfo, role))
    }

    fun startPlayStream(streamInfo: RoomStreamInfo, role: StreamRole, scene: String) {
        MDLog.d(TAG, "startPlayStream: $streamInfo, role: $role, scene: $scene")
        this.role = role
        liveServiceAction("startPlayStream", builderConferenceParams(streamInfo, role))
    }

    fun stopPublish() {
        MDLog.i(TAG, "stopPublish")
        // Only publishing stops here and the conference stays up, so the stored role falls back to
        // VIEWER.
        role = StreamRole.VIEWER
        liveServiceAction("stopPublish")
    }

    fun destroy() {
        role = StreamRole.VIEWER
        liveServiceAction("stopConference")
        liveServiceAction("destroy")
        (zap.of("LiveService") as? ILiveService)?.removeVolumeListener(this)
        (zap.of("LiveService") as? ILiveService)?.removeConferenceListener(this)
    }

    private fun liveServiceAction(action: String, params: JSONObject? = null) {
        // A null params becomes an empty JSON object, so every action is shipped with a parameter
        // object.
        zap.ticket("LiveService").withAction(action).withServiceParams(params ?: JSONObject()).ship()
    }

    override fun onAudioMute(uid: String, mute: Boolean) {}

    override fun onError(type: Int, code: Int, thirdPartyCode: Int, msg: String?) {
        MDLog.i(TAG, "onError: type=$type, code=$code, thirdPartyCode=$thirdPartyCode, msg=$msg")
    }

    override fun onUserJoin(uid: String?) {
        MDLog.i(TAG, "onUserJoin: uid=$uid")
    }

    override fun onUserLeave(uid: String?) {
        MDLog.i(TAG, "onUserLeave: uid=$uid")
    }

    override fun onVolumeInfoUpdate(data: List<VolumeInfo>?) {}

    override fun onVolumeChanged(data: List<UserVolume>) {
        // emit suspends but this callback does not, so the emission runs in a coroutine launched
        // in the supplied scope.
        scope.launch {
            volumeFlow.emit(data)
        }
    }
}
