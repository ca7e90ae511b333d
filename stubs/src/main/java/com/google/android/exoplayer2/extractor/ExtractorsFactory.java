// Stand-in for ExoPlayer 2.10 (com.google.android.exoplayer2, not served): the members the gallery preview calls;
// the extractor factory type.
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {}
