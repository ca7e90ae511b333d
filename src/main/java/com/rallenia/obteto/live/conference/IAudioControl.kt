package com.rallenia.obteto.live.conference

import com.rallenia.obteto.live.model.MusicParams

/**
 * @description: 音效控制接口，封装音效播放控制能力。
 */
interface IAudioControl {

    /**
     * 播放音效
     */
    fun startPlayMusic(musicParams: MusicParams)

    /**
     * 停止播放音效
     */
    fun stopPlayMusic(id: Int)

    /**
     * 设置音效音量
     */
    fun setMusicVolume(id: Int, volume: Int)

    /**
     * 设置声音变化类型
     */
    fun setVoiceChangeType(type: Int)

    /**
     * 设置系统音量类型
     */
    fun setSystemVolumeType(type: Int)

}
