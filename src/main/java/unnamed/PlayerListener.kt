package unnamed

import com.ralvifen.local.video.PlayerConstants

/** A listener of the music player (written from MusicEditActivity's, which overrides both and calls super): each does nothing by itself. */
open class PlayerListener {
    open fun onError(youTubePlayer: PlayerController, error: PlayerConstants.PlayerError, playerTracker: PlayerTracker) {
    }

    open fun onStateChange(youTubePlayer: PlayerController, state: PlayerConstants.PlayerState, playerTracker: PlayerTracker) {
    }
}
