/*
 * Runs as a bound Service that owns one ExoPlayer and one disk cache, each created lazily on first
 * access. play streams a progressive source directly, while playWithCache reads through the disk
 * cache backed by HTTP. Both store the caller's callback settings, set the repeat mode and
 * playWhenReady, then prepare the new source. A player listener fires the stored ready callback
 * once each time the player moves into the ready state. release tears down the player and the
 * cache, and both are rebuilt by the next call that touches them. Clients reach the instance
 * through AudioServiceBinder.
 */
package com.ralvifen.common.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.IBinder
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.audio.AudioListener
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

class AudioService : Service() {

    /**
     * Filled in by cacheInstance and cleared by release.
     */
    private var cache: SimpleCache? = null

    /**
     * Lazy because applicationContext is only usable once the service is attached; the version
     * code of the installed package is appended to the prefix.
     */
    private val userAgent: String by lazy {
        "YDAndroidKit-" + applicationContext.packageManager.getPackageInfo(
            applicationContext.packageName,
            0
        ).versionCode
    }

    private val cacheInstance: SimpleCache
        get() {
            if (this.cache == null) {
                this.cache = SimpleCache(
                    File(applicationContext.externalCacheDir, "media"),
                    LeastRecentlyUsedCacheEvictor(1024 * 256)
                )
            }
            return this.cache!!
        }

    /**
     * Stays 0 until the audio listener reports a session.
     */
    private var sessionId: Int = 0

    private var exoPlayer: SimpleExoPlayer? = null

    /**
     * Any member that reads this getter builds the player on demand, including isPlaying,
     * audioSessionId, pause and stop; after release() a fresh player with new listeners is built.
     */
    private val exoPlayerInstance: SimpleExoPlayer
        get() {
            if (this.exoPlayer == null) {
                val exoPlayer = ExoPlayerFactory.newSimpleInstance(applicationContext)
                // Passing true lets the player handle audio focus for media playback.
                exoPlayer.setAudioAttributes(
                    AudioAttributes.Builder().setUsage(C.USAGE_MEDIA)
                        .setContentType(C.CONTENT_TYPE_MUSIC).build(), true
                )
                exoPlayer.addAudioListener(object : AudioListener {
                    override fun onAudioSessionId(audioSessionId: Int) {
                        sessionId = audioSessionId
                    }
                })
                exoPlayer.addListener(object : Player.EventListener {
                    override fun onPlayerStateChanged(
                        playWhenReady: Boolean,
                        playbackState: Int
                    ) {
                        super.onPlayerStateChanged(playWhenReady, playbackState)
                        // Fire the ready callback only once per transition into the ready state.
                        when {
                            // State 3 is Player.STATE_READY; the sequence IDLE(1) to BUFFERING(2)
                            // to READY(3) fires the callback, while a rebuffer from READY to
                            // BUFFERING to READY does not, because BUFFERING is never recorded and
                            // lastPlayerState is still 3.
                            playbackState == 3 && lastPlayerState != playbackState -> {
                                lastPlayerState = playbackState
                                if (isCallBack) {
                                    onReadyCallback.invoke()
                                }
                            }
                            // State 1 is Player.STATE_IDLE, the only state that re-arms the
                            // callback; stop(true) in play sends the player to idle, so each new
                            // track can fire again.
                            playbackState == 1 -> {
                                lastPlayerState = playbackState
                            }
                        }
                    }

                    override fun onPlayerError(error: ExoPlaybackException) {
                        super.onPlayerError(error)
                    }
                })
                this.exoPlayer = exoPlayer
            }
            return this.exoPlayer!!
        }

    private val TAG = "AudioService"

    val audioSessionId: Int
        get() {
            // Falls back to the player's own value, creating the player if needed, until the
            // listener has reported a session.
            return if (this.sessionId == 0) exoPlayerInstance.audioSessionId else sessionId
        }

    /**
     * Shared by all play calls; the settings from the most recent call apply to whichever source
     * reaches the ready state next.
     */
    var isCallBack = true
    var lastPlayerState = Int.MIN_VALUE

    var onReadyCallback: () -> Unit = {}

    val isPlaying: Boolean
        get() {
            return this.exoPlayerInstance.isPlaying
        }

    override fun onBind(intent: Intent?): IBinder? {
        // Each bind returns a new binder, and every binder points back to this same service.
        return AudioServiceBinder()
    }

    override fun onDestroy() {
        release()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    private fun mediaSource(uri: Uri): MediaSource {
        // Every source is wrapped in a single-pass LoopingMediaSource; repetition is left to the
        // repeat mode set from isLooping.
        return LoopingMediaSource(
            ProgressiveMediaSource.Factory(DefaultDataSourceFactory(applicationContext, userAgent))
                .createMediaSource(uri),
            1
        )
    }

    fun pause() {
        // Clearing playWhenReady keeps the loaded source and its position, so resume continues
        // from the same point.
        exoPlayerInstance.playWhenReady = false
    }

    fun play(
        url: String,
        isLooping: Boolean = false,
        playWhenReady: Boolean = true,
        isCallBack: Boolean = true,
        onReadyCallback: () -> Unit = {}
    ) {
        // Resetting first drops the old source and brings the player to idle, which re-arms the
        // ready callback.
        exoPlayerInstance.stop(true)
        this.isCallBack = isCallBack
        // Stored before prepare so the state changes of the new source see the new callback.
        this.onReadyCallback = onReadyCallback
        exoPlayerInstance.repeatMode =
            if (isLooping) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
        exoPlayerInstance.playWhenReady = playWhenReady
        exoPlayerInstance.prepare(mediaSource(Uri.parse(url)))
    }

    fun playWithCache(
        url: String,
        isLooping: Boolean = false,
        playWhenReady: Boolean = true,
        isCallBack: Boolean = true,
        onReadyCallback: () -> Unit = {}
    ) {
        try {
            this.isCallBack = isCallBack
            this.onReadyCallback = onReadyCallback
            // Runs retry before the reset; the callback fields are already updated at this point.
            exoPlayerInstance.retry()
            exoPlayerInstance.stop(true)

            // Reads go through the disk cache first and fall back to HTTP using userAgent.
            val cacheDataSourceFactory = CacheDataSourceFactory(
                cacheInstance,
                DefaultHttpDataSourceFactory(userAgent)
            )
            val mediaSource = ExtractorMediaSource.Factory(cacheDataSourceFactory)
                .createMediaSource(Uri.parse(url))
            exoPlayerInstance.repeatMode =
                if (isLooping) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
            exoPlayerInstance.playWhenReady = playWhenReady
            exoPlayerInstance.prepare(mediaSource)
        } catch (e: Exception) {
            // Any failure is only printed, so the caller is not told whether the source was
            // prepared.
            e.printStackTrace()
        }
    }

    fun release() {
        // Only fields that exist are released; both are set to null so the getters build them
        // again on next use.
        exoPlayer?.release()
        exoPlayer = null
        cache?.release()
        cache = null
    }

    fun resume() {
        // Does nothing if the player is already playing; it also creates a player when none
        // exists.
        if (!exoPlayerInstance.isPlaying) {
            exoPlayerInstance.playWhenReady = true
        }
    }

    fun stop() {
        // Resetting stop keeps the player object alive, unlike release.
        exoPlayerInstance.stop(true)
    }

    inner class AudioServiceBinder : Binder() {

        val service: AudioService
            get() {
                return this@AudioService
            }

        val exoPlayer: SimpleExoPlayer?
            get() {
                // Null before the first use of the player and after release.
                return this@AudioService.exoPlayer
            }

    }

    companion object {

        /**
         * Kept apart from the service's own cache field, although both point at the same "media"
         * directory under the external cache dir.
         */
        var instance: SimpleCache? = null

        /**
         * Creates the shared cache on first call with the same 262,144-byte limit, then returns
         * that same object on every later call.
         */
        fun getSimpleCacheInstance(context: Context): SimpleCache {
            if (instance == null) {
                instance = SimpleCache(
                    File(context.externalCacheDir, "media"),
                    LeastRecentlyUsedCacheEvictor(1024 * 256)
                )
            }
            return instance!!
        }

    }

}
