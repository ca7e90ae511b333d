// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2, not served): the members the gallery preview calls;
// a source for one file's Uri.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

public final class ProgressiveMediaSource implements MediaSource {
    private final Uri uri;

    private ProgressiveMediaSource(Uri uri) { this.uri = uri; }

    @Override public Uri getUri() { return uri; }

    public static final class Factory {
        public Factory(DataSource.Factory dataSourceFactory) {}
        public Factory(DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory) {}

        public ProgressiveMediaSource createMediaSource(Uri uri) { return new ProgressiveMediaSource(uri); }
    }
}
