/*
 * Mutable holder for one remote user's audio statistics, identified by uid.
 */
package com.rallenia.obteto.live.model

class RemoteStatisticsModel {
    var audioBitrate: Int = 0
    var audioBlockRate: Int = 0
    var audioPacketLoss: Int = 0
    var audioSampleRate: Int = 0
    /**
     * Starts at -1 rather than 0, and toString labels it audioMuteFlag.
     */
    var audioMicFlag: Int = -1  // 音频静音标志
    var uid: String = ""

    override fun toString(): String {
        return "RemoteStatisticsModel(audioBitrate=$audioBitrate, audioBlockRate=$audioBlockRate, audioPacketLoss=$audioPacketLoss, audioSampleRate=$audioSampleRate, audioMuteFlag=$audioMicFlag, uid=$uid)"
    }


}
