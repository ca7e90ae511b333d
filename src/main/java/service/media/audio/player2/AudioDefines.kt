package service.media.audio.player2

/**
 * One music of a play call: its id, the url or path it was given, and the local cache file once
 * AudioSource has found or downloaded it (empty until then).
 */
data class MusicInputInfo(
    val id: String,
    val originalUrl: String,
    val cachePath: String = ""
)

/**
 * How an AudioBox plays: the box is chosen by zIndexT within the session's scene; music is the one
 * to start with, tick the position in milliseconds to start at.
 */
data class PlayControl(
    val category: String,
    val strategy: AudioBox.PlayStrategy,
    val loopMode: AudioBox.LoopMode,
    val zIndexT: Int,
    val weight: Int = 1,
    val music: MusicInputInfo,
    val tick: Long = 0L,
    val gap: Boolean = false,
    val environment: AudioBox.PlaybackEnvironment = AudioBox.PlaybackEnvironment.Background,
    val isMute: Boolean = false
)

/**
 * A parsed play request: the whole music list and the control to play it with.
 */
data class PlayElement(
    val musicList: MutableList<MusicInputInfo>,
    val playControl: PlayControl
)

/**
 * Answer of a position query: whether the box is playing, the id of its current music and the
 * position in milliseconds.
 */
data class CurrentPositionInfo(
    val isPlaying: Boolean,
    val musicId: String,
    val position: Long
)
