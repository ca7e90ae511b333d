// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2, not served): the members the audio service calls;
// evicts the least recently used content past a size.
package com.google.android.exoplayer2.upstream.cache;

public final class LeastRecentlyUsedCacheEvictor implements CacheEvictor {
    public final long maxBytes;

    public LeastRecentlyUsedCacheEvictor(long maxBytes) { this.maxBytes = maxBytes; }
}
