package com.rallenia.obteto.live.trtc.model

import com.rallenia.obteto.live.model.SDKParams
import com.whyrtc.trtc.TRTCCloudDef

/**
 * TRTC connection data on top of the common SDK parameters; LiveHelper fills it from the room stream info or
 * from the "parameters" JSON.
 */
class TRTCSDKParams : SDKParams() {
    var sdkAppId: Int = 0
    var streamId: String = ""
    var userSig: String = ""
    var roomScene: Int = 0
    var audioQuality: Int = 0
    var systemVolumeType: Int = 0

    /**
     * The audio quality for startLocalAudio; 0 (unset) means the SDK default.
     */
    val localAudioQuality: Int
        get() = if (audioQuality > 0) audioQuality else TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT

    fun toAudioCallTrtcParams(): TRTCCloudDef.TRTCParams {
        return TRTCCloudDef.TRTCParams().also {
            it.sdkAppId = sdkAppId
            it.userId = uid
            it.userSig = userSig
            it.strRoomId = sdkRoomId
            it.streamId = streamId
        }
    }

    fun toAudioChatRoomTrtcParams(role: Int): TRTCCloudDef.TRTCParams {
        return toAudioCallTrtcParams().also {
            it.role = role
        }
    }
}
