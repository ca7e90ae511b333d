package com.rallenia.obteto.camera;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaCodec;

import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The host's part: an encoder's input surface. Robolectric's ShadowMediaCodec encodes what is queued into its input
 * buffers (passing the bytes through) but makes no input surface, so a recorder that draws into one gets no sample.
 * On a device each buffer posted to the input surface (an EGL swap, with the time eglPresentationTimeANDROID set, else
 * the time of the post on the system clock) becomes one encoded sample with that time, and signalEndOfInputStream
 * ends the stream after them; the first sample, and the next one after a sync-frame request (setParameters'
 * PARAMETER_KEY_REQUEST_SYNC_FRAME), is a key frame (BUFFER_FLAG_KEY_FRAME). This stand-in does that: a posted frame
 * is queued into the codec as an input buffer of 8 bytes (the presentation time: no pixels are encoded), with the key
 * frame's flag where a device sets it, so the codec hands out one sample per frame, then the end of stream.
 */
@Implements(MediaCodec.class)
public class ShadowSurfaceEncoder extends ShadowMediaCodec {
    private static final long END_OF_STREAM = Long.MIN_VALUE;

    @RealObject private MediaCodec codec;
    private final ConcurrentLinkedQueue<Long> posted = new ConcurrentLinkedQueue<>();
    private volatile boolean syncNext = true;

    @Implementation
    protected Surface createInputSurface() {
        return new InputSurface(posted);
    }

    @Implementation
    protected void signalEndOfInputStream() {
        posted.add(END_OF_STREAM);
    }

    @Implementation
    protected void setParameters(Bundle params) {
        if (params != null && params.containsKey(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME)) {
            syncNext = true;
        }
    }

    /** The frames posted since the last call go into the codec first, on the thread that drains it. */
    @Implementation
    @Override
    protected int native_dequeueOutputBuffer(MediaCodec.BufferInfo info, long timeoutUs) {
        Long ptsUs;
        while ((ptsUs = posted.peek()) != null) {
            int index = codec.dequeueInputBuffer(0);
            if (index < 0) break;
            posted.poll();
            if (ptsUs == END_OF_STREAM) {
                codec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            } else {
                ByteBuffer input = codec.getInputBuffer(index);
                input.clear();
                input.putLong(ptsUs);
                codec.queueInputBuffer(index, 0, Long.BYTES, ptsUs, syncNext ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
                syncNext = false;
            }
        }
        return super.native_dequeueOutputBuffer(info, timeoutUs);
    }

    /** The encoder's input surface: each buffer posted to it is a frame for the codec. */
    public static final class InputSurface extends Surface {
        private final ConcurrentLinkedQueue<Long> posted;

        InputSurface(ConcurrentLinkedQueue<Long> posted) {
            this.posted = posted;
        }

        /** A buffer queued with its presentation time (nanoseconds), as an EGL swap after eglPresentationTimeANDROID. */
        public void queueFrame(long presentationTimeNs) {
            posted.add(presentationTimeNs / 1000);
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            return new Canvas();
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            queueFrame(SystemClock.uptimeMillis() * 1_000_000L);
        }

        @Override
        public boolean isValid() {
            return true;
        }
    }
}
