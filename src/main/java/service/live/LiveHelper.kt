/*
 * Turns server-supplied stream configuration into SDKParams and registers the TRTC stream
 * implementation. buildSdkParams prefers a protobuf RoomStreamInfo under "pbParams", decoded by
 * builderSdkParamsByStreamInfo; otherwise it reads a JSON "parameters" object with Gson when type
 * is 0. Both paths stamp the current user id and the automatic volume type, and both fall back to
 * a bare SDKParams for unhandled types. init registers TRTCStream under key 0, the same type value
 * that buildSdkParams handles.
 */
package service.live

import android.text.TextUtils
import com.obteto.liveroom.proto.common.RoomStreamInfoOuterClass
import com.obteto.liveroom.proto.enums.StreamRoleOuterClass
import com.obteto.liveroom.proto.enums.StreamTypeOuterClass
import com.google.protobuf.InvalidProtocolBufferException
import com.rallenia.obteto.common.thread.ThreadUtils
import com.rallenia.obteto.common.utils.parseToBytes
import com.rallenia.obteto.live.base.StreamFactory
import com.rallenia.obteto.live.model.CdnParams
import com.rallenia.obteto.live.model.CdnUrl
import com.rallenia.obteto.live.model.SDKParams
import com.rallenia.obteto.live.trtc.conference.TRTCStream
import com.rallenia.obteto.live.trtc.model.TRTCSDKParams
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils
import com.rallenia.obteto.yac.aninterface.ILiveService
import org.json.JSONObject
import utils.UserInfoServiceManager

object LiveHelper {
    /**
     * Values for systemVolumeType; only the Auto value is assigned by the builders here.
     */
    const val TRTCSystemVolumeTypeAuto = 0
    const val TRTCSystemVolumeTypeMedia = 1
    const val TRTCSystemVolumeTypeVOIP = 2


    @Throws(InvalidProtocolBufferException::class)
    private fun builderSdkParamsByStreamInfo(pbString: String): SDKParams {
        // Throws InvalidProtocolBufferException if the bytes are not a valid RoomStreamInfo, and
        // the exception propagates to the caller of buildSdkParams.
        val streamInfo = RoomStreamInfoOuterClass.RoomStreamInfo.parseFrom(pbString.parseToBytes())
        var params: SDKParams? = null
        when (streamInfo.sdkType) {
            StreamTypeOuterClass.StreamType.TRTC -> {
                val trtcParams = TRTCSDKParams()
                trtcParams.type = 0
                trtcParams.systemVolumeType = TRTCSystemVolumeTypeAuto
                trtcParams.uid = UserInfoServiceManager.getUserId()

                // ANCHOR and MUILT roles start local audio and take their settings from
                // pusherInfo; any other role is configured as a viewer from viewerInfo.rtc.
                if (streamInfo.role == StreamRoleOuterClass.StreamRole.ANCHOR || streamInfo.role == StreamRoleOuterClass.StreamRole.MUILT) {
                    trtcParams.startLocalAudio = true

                }else{
                    trtcParams.startLocalAudio = false
                }
                if (streamInfo.role == StreamRoleOuterClass.StreamRole.ANCHOR || streamInfo.role == StreamRoleOuterClass.StreamRole.MUILT) {
                    // toInt throws NumberFormatException for a non-numeric appid, whereas the
                    // viewer branch below maps such a value to 0.
                    trtcParams.sdkAppId = streamInfo.pusherInfo.appid.toInt()
                    trtcParams.sdkRoomId = streamInfo.pusherInfo.sdkRoomId
                    trtcParams.streamId = streamInfo.pusherInfo.streamId
                    trtcParams.userSig = streamInfo.pusherInfo.channelKey
                    trtcParams.roomScene = streamInfo.pusherInfo.publishParameters.roomScene
                    trtcParams.audioQuality = streamInfo.pusherInfo.publishParameters.audioQuality
                    val cdnParams = CdnParams()
                    cdnParams.publishToCdn = streamInfo.pusherInfo.publishParameters.publishToCdn
                    cdnParams.audioEncodedSampleRate = streamInfo.pusherInfo.publishParameters.audioEncodedSampleRate
                    cdnParams.audioEncodedChannelNum = streamInfo.pusherInfo.publishParameters.audioEncodedChannelNum
                    cdnParams.audioEncodedKbps = streamInfo.pusherInfo.publishParameters.audioEncodedKbps
                    // Each protobuf URL entry becomes a CdnUrl appended to the CdnParams list in
                    // the same order.
                    streamInfo.pusherInfo.publishParameters.urlListList.forEach {
                        cdnParams.urlList.add(CdnUrl().apply {
                            rtmpUrl = it.rtmpUrl
                            isInternalLine = it.isInternalLine
                        })
                    }
                    trtcParams.cdnPublishParameters = cdnParams
                } else {
                    trtcParams.roomScene = streamInfo.viewerInfo.rtc.roomScene
                    trtcParams.sdkAppId = streamInfo.viewerInfo.rtc.appId.toIntOrNull() ?: 0
                    trtcParams.sdkRoomId = streamInfo.viewerInfo.rtc.sdkRoomId
                    trtcParams.userSig = streamInfo.viewerInfo.rtc.channelKey
                }
                params = trtcParams
            }
            else -> {

            }
        }
        // Any sdkType other than TRTC leaves params null and yields a default SDKParams.
        return params ?: SDKParams()
    }

    @Throws(InvalidProtocolBufferException::class)
    fun buildSdkParams(jsonObject: JSONObject?): SDKParams {
        // A null object and a missing "type" key both give 0, since optInt defaults to 0.
        val type = jsonObject?.optInt("type") ?: 0
        var sdkParams: SDKParams? = null
        val pbParams = jsonObject?.optString("pbParams")
        // A non-empty pbParams takes precedence over "type" and "parameters"; for a missing key
        // optString returns an empty string, so control falls through to the type branch.
        if(!TextUtils.isEmpty(pbParams)) {
            return builderSdkParamsByStreamInfo(pbParams!!)
        }

        when(type) {
            0 -> {
                // A null object or an absent "parameters" key hands Gson null or an empty string,
                // which yields null, so an empty TRTCSDKParams is used instead.
                val gsonParams = GsonUtils.INSTANCE.gson.fromJson(jsonObject?.optString("parameters"), TRTCSDKParams::class.java) ?: TRTCSDKParams()
                // uid and volume type always overwrite whatever the JSON carried.
                sdkParams = gsonParams.apply {
                    this.uid = UserInfoServiceManager.getUserId()
                    systemVolumeType = TRTCSystemVolumeTypeAuto
                }
            }
            else -> {

            }
        }
        return  sdkParams ?: SDKParams()
    }

    fun init() {
        // Log configuration is handed to ThreadUtils.exec, while the registration below runs on
        // the calling thread.
        ThreadUtils.exec {
            TRTCStream.setLogConfig(ILiveService.getTRTCLogPath(MainApp.instance), true)
        }
        StreamFactory.registerStream(0, TRTCStream::class.java)
    }
}
