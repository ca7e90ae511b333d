// Stand-in for ExoPlayer 2.10's Format (com.google.android.exoplayer2, not served): the frame rate the editor reads
// off the player's video format.
package com.google.android.exoplayer2;

public final class Format {
    public static final int NO_VALUE = -1;
    public final float frameRate;

    public Format(float frameRate) { this.frameRate = frameRate; }
}
