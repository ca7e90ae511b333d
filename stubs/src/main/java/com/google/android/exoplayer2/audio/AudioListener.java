// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2, not served): the members the audio service calls;
// told the player's audio session id.
package com.google.android.exoplayer2.audio;

public interface AudioListener {
    default void onAudioSessionId(int audioSessionId) {}
}
