// Stand-in for ExoPlayer 2.10's Format (com.google.android.exoplayer2, not served): the frame rate the editor reads
// off the player's video format, and its size (the picture editor's live-photo publish).
package com.google.android.exoplayer2;

public final class Format {
    public static final int NO_VALUE = -1;
    public final float frameRate;
    public final int width;
    public final int height;

    public Format(float frameRate) { this(NO_VALUE, NO_VALUE, frameRate); }
    public Format(int width, int height, float frameRate) { this.width = width; this.height = height; this.frameRate = frameRate; }
}
