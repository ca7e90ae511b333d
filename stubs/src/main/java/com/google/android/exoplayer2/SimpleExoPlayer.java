// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2, not served): the members the gallery preview calls;
// (and the audio service's: audio attributes and listeners, repeat mode, retry); a prepared source is READY at once; playWhenReady on a READY source is "playing"; listeners hear each change.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.audio.AudioListener;
import com.google.android.exoplayer2.source.MediaSource;
import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements Player {
    private final List<EventListener> listeners = new ArrayList<>();
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private long position;
    private MediaSource source;

    @Override public void addListener(EventListener listener) { listeners.add(listener); }
    @Override public void removeListener(EventListener listener) { listeners.remove(listener); }
    @Override public boolean getPlayWhenReady() { return playWhenReady; }

    @Override public void setPlayWhenReady(boolean playWhenReady) {
        boolean wasPlaying = isPlaying();
        this.playWhenReady = playWhenReady;
        report(wasPlaying);
    }

    @Override public int getPlaybackState() { return state; }
    @Override public boolean isPlaying() { return playWhenReady && state == STATE_READY; }
    @Override public void seekTo(long positionMs) { position = positionMs; }
    @Override public long getCurrentPosition() { return position; }
    /** Nothing decodes here, so the duration is unset. */
    public long getDuration() { return C.TIME_UNSET; }

    private AudioAttributes audioAttributes;
    private int repeatMode = REPEAT_MODE_OFF;
    private final List<AudioListener> audioListeners = new ArrayList<>();

    public MediaSource getMediaSource() { return source; }
    public void setAudioAttributes(AudioAttributes attributes, boolean handleAudioFocus) { audioAttributes = attributes; }
    public void addAudioListener(AudioListener listener) { audioListeners.add(listener); }
    public int getAudioSessionId() { return 0; }
    public void setRepeatMode(int repeatMode) { this.repeatMode = repeatMode; }
    private float volume = 1f;
    public void setVolume(float volume) { this.volume = volume; }
    public float getVolume() { return volume; }
    /** Prepares the last source again after an error; nothing to do when none failed. */
    public void retry() {}

    public void prepare(MediaSource mediaSource) {
        boolean wasPlaying = isPlaying();
        source = mediaSource;
        position = 0;
        state = STATE_READY;
        report(wasPlaying);
    }

    @Override public void stop(boolean reset) {
        boolean wasPlaying = isPlaying();
        state = STATE_IDLE;
        if (reset) source = null;
        report(wasPlaying);
    }

    @Override public void release() {
        stop(true);
        listeners.clear();
    }

    private void report(boolean wasPlaying) {
        for (EventListener l : new ArrayList<>(listeners)) {
            l.onPlayerStateChanged(playWhenReady, state);
            if (wasPlaying != isPlaying()) l.onIsPlayingChanged(isPlaying());
        }
    }
    /** No video is decoded here, so there is no video format. */
    public Format getVideoFormat() { return null; }
}
