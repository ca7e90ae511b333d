/*
 * Binds an Activity to AudioService and relays playback calls to it, driven by the lifecycle
 * events this observer receives. Binding starts on ON_CREATE and finishes asynchronously, so
 * audioService stays null until the connection callback runs, and every call made before then is
 * silently skipped. Playback pauses on ON_STOP and when the app listener reports the app went to
 * the background. Only the background pause is undone on ON_RESUME. On finish or destroy the
 * service's player is released, the connection is unbound once, and the app listener is removed.
 */
package com.ralvifen.common.service

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ralvifen.common.utils.AppLifecycleObserver
import java.net.URI
import java.net.URL

class AudioPlayObserver(val context: Activity, val onServiceConnectedCallback: (service: AudioService) -> Unit) : LifecycleObserver {

    /**
     * Set only by onServiceConnected and cleared on disconnect; each call routed through it is a
     * no-op while it is null.
     */
    private var audioService: AudioService? = null

    private val TAG = "AudioPlayObserver"

    /**
     * Becomes false after play or playWithCache gets an empty url, which makes resume do nothing
     * until a non-empty url is given.
     */
    private var canPlayAudio: Boolean = true

    /**
     * Guards the unbind, because a finishing activity reaches unbindAudioService from both onStop
     * and onDestroy, and unbinding a connection that is no longer bound makes Android throw.
     */
    private var isUnBind = false

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            // The cast relies on the binder coming from AudioService.onBind.
            audioService = (service as AudioService.AudioServiceBinder).service
            onServiceConnectedCallback(service.service)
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
            audioService?.pause()
            // Marks the pause as background-caused so that onResume restores it.
            isAudioPauseWhenAppBackground = true
        }
    }

    private var isAudioPauseWhenAppBackground = false

    val audioSessionId: Int
        get() {
            // Reports 0 while no service is connected.
            return audioService?.audioSessionId ?: 0
        }

    val isPlaying: Boolean
        get() {
            return audioService?.isPlaying ?: false
        }

    private fun bindToAudioService() {
        if (audioService == null) {
            val intent = Intent(context, AudioService::class.java)
            // Any play call made right after this, before onServiceConnected runs, finds
            // audioService null and is dropped.
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
            isUnBind = false
        }
    }

    private fun unbindAudioService() {
        // Release runs on every call, even after unbinding; the service builds a new player on its
        // next use.
        audioService?.release()
        if (!isUnBind) {
            context.unbindService(connection)
            isUnBind = true
        }
    }

    private fun registerScreenListener() {
        AppLifecycleObserver.getInstance().addOnAppLifecycleListener(onAppLifecycleListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // The pause from onStop does not set this flag, so after coming back from another activity
        // in the same app, audio stays paused unless resume is called.
        if (isAudioPauseWhenAppBackground) {
            isAudioPauseWhenAppBackground = false
            audioService?.resume()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        bindToAudioService()
        registerScreenListener()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        audioService?.pause()
        // A finishing activity is torn down here so audio stops before onDestroy; onDestroy
        // repeats the release, but isUnBind skips the second unbind.
        if (context.isFinishing) {
            unbindAudioService()
            AppLifecycleObserver.getInstance().removeOnAppLifecycleListener(onAppLifecycleListener)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        unbindAudioService()
        AppLifecycleObserver.getInstance().removeOnAppLifecycleListener(onAppLifecycleListener)
    }

    private fun fixUrl(urlStr: String): String {
        // Builds the URL first, so a malformed address throws before the URI check.
        val url = URL(urlStr)
        // An address that already parses as a URI is kept as given, so its existing escapes stay.
        if (runCatching { URI(urlStr) }.isSuccess) return urlStr
        val uri = URI(url.protocol, url.userInfo, url.host, url.port, url.path, url.query, url.ref)
        return uri.toURL().toString()
    }

    fun pause() {
        audioService?.pause()
    }

    fun play(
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
        // fixUrl can throw for a non-empty url, and that exception reaches the caller.
        audioService?.play(fixUrl(url), isLooping, playWhenReady, isCallBack, onReadyCallback)
    }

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
        audioService?.playWithCache(
            fixUrl(url),
            isLooping,
            playWhenReady,
            isCallBack,
            onReadyCallback
        )
    }

    fun resume() {
        // Stays a no-op after an empty url until a later play call sets canPlayAudio again.
        if (canPlayAudio) audioService?.resume()
    }

    fun stopNow() {
        audioService?.stop()
    }

}
