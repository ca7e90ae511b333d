// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2, not served): the members the gallery preview calls;
// the wrapped source, with its loop count.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public final class LoopingMediaSource implements MediaSource {
    private final MediaSource childSource;
    private final int loopCount;

    public LoopingMediaSource(MediaSource childSource) { this(childSource, Integer.MAX_VALUE); }

    public LoopingMediaSource(MediaSource childSource, int loopCount) {
        this.childSource = childSource;
        this.loopCount = loopCount;
    }

    public int getLoopCount() { return loopCount; }

    @Override public Uri getUri() { return childSource.getUri(); }
}
