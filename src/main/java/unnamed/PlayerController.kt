package unnamed

import android.media.MediaPlayer

/**
 * The player a music listener is told about (written from MusicEditActivity's listener, which only receives it; B's
 * was a YouTube player, which neither tree holds): here the Android MediaPlayer that MusicPlayerManager plays with.
 */
class PlayerController internal constructor(val mediaPlayer: MediaPlayer)
