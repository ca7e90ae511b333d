package unnamed

import android.media.MediaPlayer
import android.net.Uri
import com.rallenia.obteto.network.HostManager
import com.ralvifen.local.video.PlayMode
import com.ralvifen.local.video.PlayerConstants.PlayerError
import com.ralvifen.local.video.PlayerConstants.PlayerState
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The one music player (written from MusicEditActivity's calls; B's played tracks by id in a YouTube player, which
 * neither tree holds): over Android's MediaPlayer, play streams the track of an id from the app's API host
 * (music/play, inferred beside the music page's requests) and loops it in CYCLE mode. Listeners hear BUFFERING while
 * it prepares, then PLAYING, PAUSED and ENDED; a track that cannot be read is an error (VIDEO_NOT_FOUND).
 */
class MusicPlayerManager private constructor() {
    private val listeners = CopyOnWriteArrayList<PlayerListener>()
    private val tracker = PlayerTracker()
    private var player: MediaPlayer? = null

    fun addListener(listener: PlayerListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: PlayerListener) {
        listeners.remove(listener)
    }

    fun play(musicId: String, mode: Int) {
        stop()
        tracker.videoId = musicId
        val url = HostManager.sUrlScheme + "://" + HostManager.findBaseHost("", null, false).first +
            "/api/proxy/content-core-server/music/play?musicId=" + Uri.encode(musicId)
        val media = MediaPlayer()
        player = media
        val controller = PlayerController(media)
        media.isLooping = mode == PlayMode.CYCLE.value
        media.setOnPreparedListener {
            it.start()
            changeState(controller, PlayerState.PLAYING)
        }
        media.setOnCompletionListener { changeState(controller, PlayerState.ENDED) }
        media.setOnErrorListener { _, _, _ ->
            fail(controller)
            true
        }
        try {
            media.setDataSource(url)
            changeState(controller, PlayerState.BUFFERING)
            media.prepareAsync()
        } catch (e: Exception) {
            fail(controller)
        }
    }

    fun pause() {
        val media = player ?: return
        if (media.isPlaying) {
            media.pause()
            changeState(PlayerController(media), PlayerState.PAUSED)
        }
    }

    fun resume() {
        val media = player ?: return
        if (tracker.state == PlayerState.PAUSED) {
            media.start()
            changeState(PlayerController(media), PlayerState.PLAYING)
        }
    }

    fun stop() {
        player?.release()
        player = null
        tracker.state = PlayerState.STOP
    }

    private fun changeState(controller: PlayerController, state: PlayerState) {
        tracker.state = state
        listeners.forEach { it.onStateChange(controller, state, tracker) }
    }

    private fun fail(controller: PlayerController) {
        stop()
        listeners.forEach { it.onError(controller, PlayerError.VIDEO_NOT_FOUND, tracker) }
    }

    companion object {
        @get:JvmName("sharedInstance")
        val instance by lazy { MusicPlayerManager() }

        @JvmStatic
        fun getInstance() = instance
    }
}
