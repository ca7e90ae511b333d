/*
 * Reacts to player state. It stops playback at the end, animates the image out while playing, and
 * animates it back in when paused or ended.
 */
package com.ralvifen.editor.image

import com.ralvifen.common.utils.Logger
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player

internal class PlayerEventListener(private val fragment: EditPictureFragment): Player.EventListener {
    override fun onPlayerError(error: ExoPlaybackException?) {
        Logger.e("PublishPictureFragment", error?.message)
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            fragment.playerOf.playWhenReady = false
        }
        // Buffering and idle states are ignored. The image animates back in only when no long
        // press is active.
        if (playbackState != Player.STATE_READY && playbackState != Player.STATE_ENDED) return
        if (playWhenReady && playbackState != Player.STATE_ENDED) {
            fragment.callAnimateImageOut()
        } else {
            if (!fragment.isLongPressed) {
                fragment.callAnimateImageIn()
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {

    }
}
