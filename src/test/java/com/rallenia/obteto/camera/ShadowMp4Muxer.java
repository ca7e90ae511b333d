package com.rallenia.obteto.camera;

import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaMuxer;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The host's part: the MP4 a MediaMuxer finishes. Robolectric's ShadowMediaMuxer writes the samples into the file at
 * the muxer's path but no container, so the host's MediaMetadataRetriever (Robolectric's, which answers what was
 * registered for a source) knows nothing of it. On a device the file's duration is the span of its samples' times;
 * this stand-in keeps that span while the samples are written and, when the muxer stops, registers it as the file's
 * duration for MediaMetadataRetriever.
 */
@Implements(MediaMuxer.class)
public class ShadowMp4Muxer extends ShadowMediaMuxer {
    private static final Map<Long, String> PATHS = new ConcurrentHashMap<>();
    private static final Map<Long, long[]> SPANS = new ConcurrentHashMap<>();

    @RealObject private MediaMuxer muxer;

    @Implementation
    @Override
    protected void __constructor__(String path, int format) throws IOException {
        super.__constructor__(path, format);
        long handle = ReflectionHelpers.getField(muxer, "mNativeObject");
        PATHS.put(handle, path);
    }

    @Implementation
    protected static void nativeWriteSampleData(long handle, int track, ByteBuffer buffer, int offset, int size, long ptsUs, int flags) {
        ShadowMediaMuxer.nativeWriteSampleData(handle, track, buffer, offset, size, ptsUs, flags);
        SPANS.merge(handle, new long[] {ptsUs, ptsUs}, (a, b) -> new long[] {Math.min(a[0], b[0]), Math.max(a[1], b[1])});
    }

    @Implementation
    protected static void nativeStop(long handle) {
        ShadowMediaMuxer.nativeStop(handle);
        String path = PATHS.remove(handle);
        long[] span = SPANS.remove(handle);
        if (path != null && span != null) {
            ShadowMediaMetadataRetriever.addMetadata(
                    path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf((span[1] - span[0]) / 1000));
        }
    }
}
