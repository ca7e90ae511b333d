package service.media.audio.player2

import android.media.MediaPlayer
import kotlin.random.Random

/**
 * One playing layer (zIndex) of a scene: plays the music list of its last play call with one
 * MediaPlayer, moving on by strategy and loop mode, and reports each status through callback
 * (codes in AudioDefinesKt).
 */
class AudioBox(
    val zIndex: Int,
    var callback: resultCallbackT
) {
    enum class PlayStrategy { Sequence, Random }

    enum class LoopMode { Sequence, Infinite }

    enum class PlaybackEnvironment { Foreground, Background }

    private val source = AudioSource()
    private var player: MediaPlayer? = null
    private var control: PlayControl? = null
    private var musics: MutableList<MusicInputInfo> = mutableListOf()
    private var index = 0
    private var muted = false
    private var playing = false
    private var paused = false

    private val currentMusic: MusicInputInfo?
        get() = musics.getOrNull(index)

    /**
     * Replaces whatever this box was playing; playback starts at control.music, from control.tick
     * milliseconds.
     */
    fun play(control: PlayControl, musicList: List<MusicInputInfo>) {
        release()
        this.control = control
        muted = control.isMute
        paused = false
        callback(2101, "preprocessing", control.music.id)
        musics = source.handle(musicList) { url, _ ->
            callback(1102, "check the cache after downloading", url)
        }
        index = musics.indexOfFirst {
            it.id == control.music.id && it.originalUrl == control.music.originalUrl
        }.coerceAtLeast(0)
        playCurrent(control.tick)
    }

    private fun playCurrent(startPosition: Long) {
        val music = currentMusic ?: return
        val path = music.cachePath.ifEmpty { music.originalUrl }
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        try {
            mediaPlayer.setDataSource(path)
            mediaPlayer.setOnPreparedListener {
                if (startPosition > 0) it.seekTo(startPosition.toInt())
                applyVolume()
                if (paused) return@setOnPreparedListener
                it.start()
                playing = true
                callback(4001, "play", music.id)
            }
            mediaPlayer.setOnCompletionListener { playNext() }
            mediaPlayer.setOnErrorListener { _, _, _ ->
                reportUnplayable(music)
                playNext()
                true
            }
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            reportUnplayable(music)
            release()
        }
    }

    private fun reportUnplayable(music: MusicInputInfo) {
        if (isRemoteUrl(music.originalUrl)) {
            callback(9001, "file can not be play and the resource does not exist", music.id)
        } else {
            callback(9002, "file can not be play and the resource does not exist", music.id)
        }
    }

    private fun playNext() {
        val control = control ?: return
        release()
        if (musics.isEmpty()) return
        index = when (control.strategy) {
            PlayStrategy.Random -> Random.nextInt(musics.size)
            PlayStrategy.Sequence -> index + 1
        }
        if (index >= musics.size) {
            if (control.loopMode == LoopMode.Infinite) {
                index = 0
                callback(2109, "repeat playback", currentMusic?.id)
            } else {
                index = musics.size - 1
                callback(2201, "total duration has reached or exceeded the number of plays", currentMusic?.id)
                return
            }
        }
        playCurrent(0L)
    }

    private fun applyVolume() {
        val volume = if (muted) 0f else 1f
        player?.setVolume(volume, volume)
    }

    fun mute() {
        muted = true
        applyVolume()
        callback(2102, "mute", currentMusic?.id)
    }

    fun unMute() {
        muted = false
        applyVolume()
        callback(2103, "cancel mute", currentMusic?.id)
    }

    fun pause() {
        paused = true
        if (playing) {
            player?.pause()
            playing = false
        }
        callback(2106, "pause", currentMusic?.id)
    }

    fun resume() {
        paused = false
        player?.let {
            it.start()
            playing = true
        }
        callback(2108, "resume", currentMusic?.id)
    }

    fun stop() {
        release()
        callback(2104, "stop", currentMusic?.id)
    }

    fun position(): CurrentPositionInfo {
        val position = try {
            player?.currentPosition?.toLong() ?: 0L
        } catch (e: IllegalStateException) {
            0L
        }
        return CurrentPositionInfo(playing, currentMusic?.id ?: "", position)
    }

    private fun release() {
        playing = false
        player?.let {
            it.setOnPreparedListener(null)
            it.setOnCompletionListener(null)
            it.setOnErrorListener(null)
            try {
                it.stop()
            } catch (e: IllegalStateException) {
            }
            it.release()
        }
        player = null
    }
}
