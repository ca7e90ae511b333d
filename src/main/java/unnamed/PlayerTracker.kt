package unnamed

import com.ralvifen.local.video.PlayerConstants

/** What the music player is on (written from MusicEditActivity's listener, which reads videoId): the track's id and the player's last state. */
class PlayerTracker {
    var videoId: String? = null
        internal set
    var state: PlayerConstants.PlayerState = PlayerConstants.PlayerState.UNSTATED
        internal set
}
