// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2, not served): the members the gallery preview calls;
// playback state is kept, nothing is decoded or drawn.
package com.google.android.exoplayer2;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;
    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;

    interface EventListener {
        default void onPlayerError(ExoPlaybackException error) {}
        default void onIsPlayingChanged(boolean isPlaying) {}
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}
    }

    void addListener(EventListener listener);
    void removeListener(EventListener listener);
    boolean getPlayWhenReady();
    void setPlayWhenReady(boolean playWhenReady);
    int getPlaybackState();
    boolean isPlaying();
    void seekTo(long positionMs);
    long getCurrentPosition();
    void stop(boolean reset);
    void release();
}
