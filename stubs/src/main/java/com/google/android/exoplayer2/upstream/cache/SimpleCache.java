// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2, not served): the members the audio service calls;
// a cache in a folder; it keeps the folder it was given.
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;

public final class SimpleCache implements Cache {
    public final File cacheDir;
    public final CacheEvictor evictor;
    private boolean released;

    public SimpleCache(File cacheDir, CacheEvictor evictor) { this.cacheDir = cacheDir; this.evictor = evictor; }

    @Override public void release() { released = true; }

    
}
