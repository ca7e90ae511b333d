// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2, not served): the members the audio service calls;
// a media cache.
package com.google.android.exoplayer2.upstream.cache;

public interface Cache {
    void release();
}
