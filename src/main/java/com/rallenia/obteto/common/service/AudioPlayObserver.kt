/*
 * Plays audio for one Activity through a bound AudioService and ties that playback to the
 * Activity's lifecycle and to the app moving between foreground and background. onCreate binds the
 * service and registers a background listener, and the ServiceConnection stores the service and
 * hands it to the caller's callback. Until that connection arrives, the play, pause and resume
 * calls do nothing. Going to the background pauses playback and sets a flag that the next
 * ON_RESUME clears before resuming. Finishing in onStop, or onDestroy, releases the service and
 * unbinds once, guarded by isUnBind.
 */
package com.rallenia.obteto.common.service

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.rallenia.obteto.common.utils.AppLifecycleObserver
import java.net.URI
import java.net.URL

/**
 * 音频播放观察者
 */
class AudioPlayObserver(
    private val context: Activity,
    private val onServiceConnectedCallback: (AudioService) -> Unit
) : LifecycleObserver {

    private val TAG = "AudioPlayObserver"

    private var audioService: AudioService? = null
    /**
     * Set only by the background listener, so ON_RESUME restarts audio that the app paused itself
     * and leaves a pause the user made alone.
     */
    private var isAudioPauseWhenAppBackground: Boolean = false
    /**
     * False after an empty url was requested, which makes resume() do nothing until a non-empty
     * url is played.
     */
    private var canPlayAudio: Boolean = true
    /**
     * Lets onStop and onDestroy both call unbindAudioService without unbinding twice.
     */
    private var isUnBind = false


    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The cast assumes the binder comes from AudioService.onBind, which is in-process.
            val audioService = service as AudioService.AudioServiceBinder
            this@AudioPlayObserver.audioService = audioService.getService()
            onServiceConnectedCallback(audioService.getService())
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            audioService?.stop()
            audioService = null
        }
    }

    private val onAppLifecycleListener = object : AppLifecycleObserver.OnAppLifecycleListener {
        override fun appInForeground() {

        }

        override fun appInBackground() {
            if (audioService != null) audioService!!.pause()
            isAudioPauseWhenAppBackground = true
        }
    }

    /**
     * 获取AudioSessionID
     */
    fun getAudioSessionId(): Int {
        // Returns 0 while the service is not yet bound.
        return if (audioService != null) audioService!!.getAudioSessionId()
        else 0
    }

    /**
     * 检查是否在播放
     */
    val isPlaying: Boolean
        get() = audioService != null && audioService!!.isPlaying

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (isAudioPauseWhenAppBackground) {
            isAudioPauseWhenAppBackground = false
            if (audioService != null) audioService!!.resume()
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    fun onStop() {
        if (audioService != null) audioService!!.pause()
        // A finishing Activity releases and unbinds here, so that happens before ON_DESTROY.
        if (context.isFinishing) {
            unbindAudioService()
            AppLifecycleObserver.getInstance().removeOnAppLifecycleListener(onAppLifecycleListener)
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        unbindAudioService()
        AppLifecycleObserver.getInstance().removeOnAppLifecycleListener(onAppLifecycleListener)
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        //绑定服务
        bindToAudioService()
        //注册应用前后台切换监听器
        registerScreenListener()
    }

    /**
     * 播放指定url音频
     *
     * @param url
     * @param isLooping       是否循环播放
     * @param playWhenReady   准备完成后是否自动播放
     * @param isCallBack      是否需要回调
     * @param onReadyCallback 缓冲完成回调
     */
    fun play(
        url: String,
        isLooping: Boolean = false,
        playWhenReady: Boolean = true,
        isCallBack: Boolean = true,
        onReadyCallback: () -> Unit = {}
    ) {

        // An empty url plays nothing and also blocks later resume() calls through canPlayAudio.
        if (url.isEmpty()) {
            canPlayAudio = false
            return
        } else {
            canPlayAudio = true
        }

        // The safe call drops the request when the service has not connected yet.
        audioService?.play(fixUrl(url), isLooping, playWhenReady, isCallBack, onReadyCallback)
    }

    /**
     * 播放指定url音频
     *
     * @param url
     * @param isLooping       是否循环播放
     * @param playWhenReady   准备完成后是否自动播放
     * @param isCallBack      是否需要回调
     * @param onReadyCallback 缓冲完成回调
     */
    fun playWithCache(
        url: String,
        isLooping: Boolean = false,
        playWhenReady: Boolean = true,
        isCallBack: Boolean = true,
        onReadyCallback: () -> Unit = {}
    ) {
        if (url.isEmpty()) {
            canPlayAudio = false
            return
        } else {
            canPlayAudio = true
        }
        audioService?.playWithCache(fixUrl(url), isLooping, playWhenReady, isCallBack, onReadyCallback)
    }

    /**
     * 暂停播放
     */
    fun pause() {
        if (audioService != null) audioService!!.pause()
    }

    /**
     * 恢复播放
     */
    fun resume() {
        if (canPlayAudio) {
            if (audioService != null) audioService!!.resume()
        }
    }

    /**
     * 立即停止播放
     */
    fun stopNow() {
        if (audioService != null) audioService!!.stop()
    }

    /**
     * 绑定服务
     */
    private fun bindToAudioService() {
        // Binds only while no service is held. BIND_AUTO_CREATE starts the service if it is not
        // running.
        if (audioService == null) {
            val audio = Intent(context, AudioService::class.java)
            context.bindService(audio, connection, Context.BIND_AUTO_CREATE)
            isUnBind = false
        }
    }

    /**
     * 解绑服务
     */
    private fun unbindAudioService() {
        if (audioService != null)
            // Releasing the player and cache before unbinding stops playback even if the service
            // outlives this binding.
            audioService!!.release()
        if (!isUnBind) {
            context.unbindService(connection)
            isUnBind = true
        }

    }

    /**
     * 监听应用前后台切换
     */
    private fun registerScreenListener() {
        AppLifecycleObserver.getInstance().addOnAppLifecycleListener(onAppLifecycleListener)
    }

    private fun fixUrl(urlStr: String): String {
        // A string that is not a valid URL throws MalformedURLException here, before any check.
        val url = URL(urlStr)
        // An address that already parses as a URI is kept as given, so its existing escapes stay.
        if (runCatching { URI(urlStr) }.isSuccess) return urlStr
        val uri = URI(
            url.protocol,
            url.userInfo,
            url.host,
            url.port,
            url.path,
            url.query,
            url.ref
        )
        return uri.toURL().toString()
    }

}
