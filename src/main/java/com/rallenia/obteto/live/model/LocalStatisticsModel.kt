/*
 * Mutable holder for local audio statistics; every field starts at 0 except the mic flag.
 */
package com.rallenia.obteto.live.model

class LocalStatisticsModel {

    var audioBitrate: Int = 0
    var audioCaptureState: Int = 0
    var audioSampleRate: Int = 0
    // 音频静音标志
    var audioMicFlag: Int = -1

    override fun toString(): String {
        return "LocalStatisticsModel(audioMuteFlag=$audioMicFlag, audioBitrate=$audioBitrate, audioCaptureState=$audioCaptureState, audioSampleRate=$audioSampleRate)"
    }
}
