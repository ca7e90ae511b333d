/*
 * Serves the volume setting screen: queryVolumeData maps a VolumeParam to VolumeData, and
 * saveVolumeData accepts VolumeData.
 */
package service.live.volumesetting

import com.obteto.naunity.proto.voiceroom.VoiceRoomCommonService

object VolumeSettingHelper {
    fun queryVolumeData(param: VoiceRoomCommonService.VolumeParam): VoiceRoomCommonService.VolumeData {
        return VoiceRoomCommonService.VolumeData.newBuilder().build()
    }

    fun saveVolumeData(data: VoiceRoomCommonService.VolumeData) {
    }
}
