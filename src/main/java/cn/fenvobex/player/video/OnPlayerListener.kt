/*
 * Callbacks for the end of playback, for an automatic pause and for periodic progress updates.
 */
package cn.fenvobex.player.video

interface OnPlayerListener {
    fun onComplete()
    fun onPlayerPaused()
    fun onProgress(isPlaying: Boolean, currentPositionMs: Long, durationMs: Long)
}
