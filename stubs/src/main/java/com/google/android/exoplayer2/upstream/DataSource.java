// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2, not served): the members the gallery preview calls;
// the data source factory type.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {}
}
