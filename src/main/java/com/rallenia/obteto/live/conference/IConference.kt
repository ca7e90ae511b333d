/*
 * Contract implemented by StreamManager and every AbsStream. It covers joining and leaving a
 * channel, updating parameters, publishing and playing streams, and audio muting, routing and
 * volume prompts.
 */
package com.rallenia.obteto.live.conference

import android.content.Context
import com.rallenia.obteto.live.model.SDKParams
import java.lang.reflect.InvocationTargetException

/**
 * @description: 封装与音视频会议相关的主要功能，
 * 包括加入/离开频道，音视频流的发布与播放以及音频控制。
 */
interface IConference {

    /**
     * 销毁对象。
     */
    fun destroy()

    /**
     * 加入频道
     */
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * The reflection exceptions are declared because StreamManager's implementation creates the
     * vendor stream through StreamFactory here. Java callers must catch or rethrow them.
     */
    fun startConference(context: Context, params: SDKParams)

    /**
     * 更新视频通话参数
     */
    fun updateConferenceParams(params: SDKParams)

    /**
     * 退出频道
     */
    fun stopConference()

    /**
     * 播放音视频流
     */
    fun startPlayStream(params: SDKParams)

    /**
     * 停止播放
     */
    fun stopPlayStream()

    /**
     * 设置说话音量提示
     */
    fun setVolumeInterval(interval: Int)

    /**
     * 静音指定远端用户
     */
    fun muteRemoteAudio(uid: String, mute: Boolean)

    /**
     * 发布音视频流
     */
    fun startPublish(params: SDKParams)

    /**
     * 停止发布音视频流
     */
    fun stopPublish()

    /**
     * 静音设置
     */
    fun muteAudio(mute: Boolean)

    /**
     * 设置音频输出硬件
     */
    fun setAudioRoute(route: Int)

}
