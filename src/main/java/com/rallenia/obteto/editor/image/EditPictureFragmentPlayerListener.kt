/*
 * Turns player state changes into the fragment's start and pause callbacks, and logs playback
 * errors.
 */
package com.rallenia.obteto.editor.image

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.rallenia.obteto.common.utils.Logger

class EditPictureFragmentPlayerListener(private val fragment: EditPictureFragment) : Player.EventListener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    override fun onPlayerError(error: ExoPlaybackException?) {
        Logger.e("PublishPictureFragment", error?.message)
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // When playback ends, play-when-ready is cleared, so the fragment must ask for playback
        // again.
        if (playbackState == Player.STATE_ENDED) {
            fragment.player.setPlayWhenReady(false)
        }
        if (playbackState == Player.STATE_READY || playbackState == Player.STATE_ENDED) {
            if (playWhenReady && playbackState != Player.STATE_ENDED) {
                fragment.onPlayerStart()
            } else if (!fragment.isLongPressedLivePhoto) {
                fragment.onPlayerPause()
            }
        }
    }
}
