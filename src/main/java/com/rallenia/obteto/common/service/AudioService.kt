/*
 * Runs one lazily created ExoPlayer inside a bound Service and plays one URL at a time, either
 * streamed directly or read through an on-disk cache. Clients get the service through
 * AudioServiceBinder and call play or playWithCache. Each call first stops the player, then stores
 * the ready callback, sets repeat and auto-play, and prepares a new source. A state listener fires
 * the stored callback once each time the player reaches READY after being reset. release() drops
 * the player and cache, and the next call that needs them creates them again.
 */
package com.rallenia.obteto.common.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.IBinder
import androidx.annotation.MainThread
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

/**
 * 音频播放服务
 */
class AudioService : Service() {
    private val TAG = "AudioService"
    private var exoPlayer: SimpleExoPlayer? = null
    private var cache: SimpleCache? = null
    /**
     * Built on first use from a fixed prefix and the app's versionCode, and sent on both the
     * direct and the cached data sources.
     */
    private val userAgent: String by lazy {
        "YDAndroidKit-" + applicationContext.packageManager
            .getPackageInfo(applicationContext.packageName, 0).versionCode
    }
    /**
     * Holds the session id reported by the player's audio listener. A value of 0 means none has
     * been reported yet.
     */
    private var audioSessionId = 0
    /**
     * Only READY and IDLE are recorded. Take READY, then BUFFERING, then READY again:
     * lastPlayerState stays READY, so the callback does not fire a second time until the player
     * passes through IDLE.
     */
    private var lastPlayerState = Int.MIN_VALUE
    private var isCallBack: Boolean = true
    private var onReadyCallback: () -> Unit = {}

    /**
     * 获取缓存
     */
    private fun getCache(): SimpleCache {
        if (cache == null) {
            // The cache lives in "media" under the external cache directory, and the LRU evictor
            // caps it at 1024 * 256 = 262144 bytes (256 KiB).
            cache = SimpleCache(
                File(applicationContext.externalCacheDir, "media"),
                LeastRecentlyUsedCacheEvictor((1024 * 256).toLong())
            )
        }
        return cache!!
    }

    /**
     * 获取ExoPlayer对象
     */
    private fun getExoPlayer(): SimpleExoPlayer {
        if (exoPlayer == null) {
            val player = ExoPlayerFactory.newSimpleInstance(applicationContext)
            // The second argument true lets the player handle audio focus itself.
            player.setAudioAttributes(
                AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.CONTENT_TYPE_MUSIC).build(), true
            )
            // The listeners belong to this player instance. A player created after release() gets
            // fresh ones.
            player.addAudioListener(object : AudioListener {
                override fun onAudioSessionId(audioSessionId: Int) {
                    this@AudioService.audioSessionId = audioSessionId
                }
            })

            player.addListener(object : Player.EventListener {
                override fun onPlayerError(error: ExoPlaybackException) {
                    super.onPlayerError(error)
                }

                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    super.onPlayerStateChanged(playWhenReady, playbackState)

                    //预加载到返回
                    if (playbackState == Player.STATE_READY && lastPlayerState != playbackState) {
                        lastPlayerState = playbackState
                        if(isCallBack)
                            onReadyCallback()
                    }else if(playbackState == Player.STATE_IDLE){
                        lastPlayerState = playbackState
                    }

                }
            })
            exoPlayer = player
        }
        return exoPlayer!!
    }

    /**
     * 获取媒体资源
     *
     * @param uri
     */
    private fun mediaSource(uri: Uri): MediaSource {
        // Every stream is wrapped in a single-pass LoopingMediaSource; repetition is left to the
        // repeat mode set from isLooping.
        return LoopingMediaSource(
            ProgressiveMediaSource.Factory(
                DefaultDataSourceFactory(
                    applicationContext,
                    userAgent
                )
            ).createMediaSource(uri),
            1
        )
    }

    override fun onBind(intent: Intent?): IBinder {
        return AudioServiceBinder()
    }

    /**
     * 获取AudioSessionID
     */
    fun getAudioSessionId(): Int {
        // Falls back to the player's current id until the listener has reported one.
        return if (audioSessionId == 0) getExoPlayer().audioSessionId else audioSessionId
    }

    /**
     * 检查是否在播放
     */
    val isPlaying: Boolean
        get() = getExoPlayer().isPlaying()

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        release()
        super.onDestroy()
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
    @MainThread
    fun play(
        url: String,
        isLooping: Boolean = false,
        playWhenReady: Boolean = true,
        isCallBack: Boolean = true,
        onReadyCallback: () -> Unit = {}
    ) {
        // stop(true) resets the player to IDLE, which the listener records, so the coming READY
        // fires the new callback.
        getExoPlayer().stop(true)
        this.isCallBack = isCallBack
        // The callback fields are stored before prepare, so the READY event triggered by this
        // prepare uses them.
        this.onReadyCallback = onReadyCallback
        // REPEAT_MODE_ONE repeats the single prepared item indefinitely.
        getExoPlayer().setRepeatMode(if (isLooping) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF)
        getExoPlayer().setPlayWhenReady(playWhenReady)
        getExoPlayer().prepare(mediaSource(Uri.parse(url)))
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
    @MainThread
    fun playWithCache(
        url: String,
        isLooping: Boolean = false,
        playWhenReady: Boolean = true,
        isCallBack: Boolean = true,
        onReadyCallback: () -> Unit = {}
    ) {
        // Any exception here is printed and swallowed, so the caller gets no playback and no
        // callback.
        try {
            this.isCallBack = isCallBack
            this.onReadyCallback = onReadyCallback
            getExoPlayer().retry()
            getExoPlayer().stop(true)
            // Reads through the disk cache and falls back to HTTP on a miss.
            val cacheDataSourceFactory: CacheDataSourceFactory =
                CacheDataSourceFactory(getCache(), DefaultHttpDataSourceFactory(userAgent))
            val audioSource: MediaSource = ExtractorMediaSource.Factory(cacheDataSourceFactory)
                .createMediaSource(Uri.parse(url))
            getExoPlayer().setRepeatMode(if (isLooping) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF)
            getExoPlayer().setPlayWhenReady(playWhenReady)
            getExoPlayer().prepare(audioSource)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 暂停播放
     */
    @MainThread
    fun pause() {
        getExoPlayer().setPlayWhenReady(false)
    }

    /**
     * 恢复播放
     */
    @MainThread
    fun resume() {
        // Sets playWhenReady only when the player is not already playing.
        if (!getExoPlayer().isPlaying()) {
            getExoPlayer().setPlayWhenReady(true)
        }
    }

    /**
     * 立即停止播放
     */
    @MainThread
    fun stop() {
        getExoPlayer().stop(true)
    }

    /**
     * 释放资源
     */
    fun release() {
        // Fields are set to null so that later calls build a new player and cache. Calling release
        // twice is harmless.
        if (exoPlayer != null) exoPlayer!!.release()
        exoPlayer = null
        if (cache != null) cache!!.release()
        cache = null
    }

    /**
     * Valid only for in-process binding, since it hands back the service object itself.
     */
    inner class AudioServiceBinder : Binder() {
        fun getService(): AudioService {
            return this@AudioService
        }

        /**
         * Returns null before the first playback call or after release().
         */
        fun getExoPlayer(): SimpleExoPlayer? {
            return this@AudioService.exoPlayer
        }

    }

    companion object {
        var instance: SimpleCache? = null
        fun getSimpleCacheInstance(context: Context): SimpleCache {
            if (instance == null) {
                instance = SimpleCache(
                    File(context.externalCacheDir, "media"),
                    LeastRecentlyUsedCacheEvictor((1024 * 256).toLong())
                )
            }
            return instance!!
        }
    }
}
