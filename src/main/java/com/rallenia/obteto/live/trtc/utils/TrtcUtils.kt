package com.rallenia.obteto.live.trtc.utils

import com.rallenia.obteto.live.model.MusicParams
import com.whyrtc.liteav.audio.TXAudioEffectManager

object TrtcUtils {

    /**
     * A looping music plays until stopped; otherwise it repeats loopCount more times.
     */
    fun toAudioMusicParams(musicParams: MusicParams): TXAudioEffectManager.AudioMusicParam {
        return TXAudioEffectManager.AudioMusicParam(musicParams.id, musicParams.path).apply {
            loopCount = if (musicParams.isLoop) Int.MAX_VALUE else musicParams.loopCount
            publish = musicParams.publish
        }
    }
}
