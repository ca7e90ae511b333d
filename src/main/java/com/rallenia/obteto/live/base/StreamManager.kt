/*
 * Single entry point that forwards every conference, stream and audio call to the currently
 * selected vendor AbsStream. initStream and startConference choose that stream from StreamFactory
 * by sdkParams.type, passing the application context. Every other call is a no-op while no stream
 * is selected. The listener setters write straight onto the current stream, so they take effect
 * only when called after a stream is selected. Selecting another type yields a different instance
 * that lacks listeners set on the previous one.
 */
package com.rallenia.obteto.live.base

import android.annotation.SuppressLint
import android.content.Context
import com.md.im.MDLog
import com.rallenia.obteto.live.conference.IAudioControl
import com.rallenia.obteto.live.conference.IConference
import com.rallenia.obteto.live.conference.IConferenceListener
import com.rallenia.obteto.live.conference.IStatisticsListener
import com.rallenia.obteto.live.conference.IStream
import com.rallenia.obteto.live.conference.IVolumeListener
import com.rallenia.obteto.live.model.MusicParams
import com.rallenia.obteto.live.model.SDKParams
import java.lang.reflect.InvocationTargetException

/**
 * @description: 各厂商推拉流管理器
 */
object StreamManager : IConference, IStream, IAudioControl {

    /**
     * checkStream always passes context.applicationContext, so the factory builds this stream with
     * the application context.
     */
    @SuppressLint("StaticFieldLeak")
    private var stream: AbsStream? = null

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Overwrites stream on every call. For an unregistered type it becomes null and an error is
     * logged, and all later forwarding calls then silently do nothing.
     */
    private fun checkStream(context: Context, sdkParams: SDKParams) {
        stream = StreamFactory.getStreamInstance(sdkParams.type, context.applicationContext)
        if (stream == null) {
            MDLog.e("StreamManager", "init: stream is null with type ${sdkParams.type}")
        }
    }

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun initStream(context: Context, sdkParams: SDKParams) {
        checkStream(context, sdkParams)
    }

    /**
     * Both this reference and the factory's cached instance are kept. Initialising again with the
     * same type therefore returns this same destroyed object.
     */
    override fun destroy() {
        stream?.destroy()
    }

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Selection must happen before joining. If the type is unknown, stream is null and nothing is
     * joined.
     */
    override fun startConference(context: Context, params: SDKParams) {
        checkStream(context, params)
        stream?.startConference(context, params)
    }

    override fun updateConferenceParams(params: SDKParams) {
        stream?.updateConferenceParams(params)
    }

    override fun stopConference() {
        stream?.stopConference()
    }

    fun setConferenceListener(listener: IConferenceListener) {
        stream?.conferenceListener = listener
    }

    override fun startPlayStream(params: SDKParams) {
        stream?.startPlayStream(params)
    }

    override fun stopPlayStream() {
        stream?.stopPlayStream()
    }

    fun setVolumeListener(listener: IVolumeListener) {
        stream?.volumeListener = listener
    }

    override fun setVolumeInterval(interval: Int) {
        stream?.setVolumeInterval(interval)
    }

    fun setStaticsListener(listener: IStatisticsListener) {
        stream?.statisticsListener = listener
    }

    override fun muteRemoteAudio(uid: String, mute: Boolean) {
        stream?.muteRemoteAudio(uid, mute)
    }

    override fun startPublish(params: SDKParams) {
        stream?.startPublish(params)
    }

    override fun stopPublish() {
        stream?.stopPublish()
    }

    override fun muteAudio(mute: Boolean) {
        stream?.muteAudio(mute)
    }

    override fun setAudioRoute(route: Int) {
        stream?.setAudioRoute(route)
    }

    /*****************混音控制  **********************/

    override fun startPlayMusic(musicParams: MusicParams) {
        // Ids, volumes and type values pass through unchanged, and their meaning is left to the
        // vendor implementation.
        stream?.startPlayMusic(musicParams)
    }

    override fun stopPlayMusic(id: Int) {
        stream?.stopPlayMusic(id)
    }

    override fun setMusicVolume(id: Int, volume: Int) {
        stream?.setMusicVolume(id, volume)
    }

    override fun setVoiceChangeType(type: Int) {
        stream?.setVoiceChangeType(type)
    }

    override fun setSystemVolumeType(type: Int) {
        stream?.setSystemVolumeType(type)
    }

}
