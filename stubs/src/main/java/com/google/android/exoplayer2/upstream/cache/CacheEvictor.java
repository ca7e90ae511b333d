// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2, not served): the members the audio service calls;
// what a cache evicts by.
package com.google.android.exoplayer2.upstream.cache;

public interface CacheEvictor {
}
