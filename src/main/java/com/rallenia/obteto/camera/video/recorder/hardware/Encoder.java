package com.rallenia.obteto.camera.video.recorder.hardware;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.preview.arch.Size;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Written from its callers (no copy in the tree): the camera's hardware video encoder. The render
 * side draws each frame into the input surface of an H.264 MediaCodec (EncodeTextureOutputReceiver
 * makes its window surface once onRecordPrepare reports 0) and then calls onVideoAvailableSoon;
 * the encoded samples, and AAC audio from writeAudioData when audio is on, go into an MP4 at the
 * output path through MediaMuxer.
 *
 * prepareAndStart runs on the encoder's own thread: it configures the codecs (size, bit rate,
 * frame rate, key-frame interval, colour format given by the setters), reports onRecordPrepare and
 * onRecordStart (0, or 1 when a codec cannot be made) and tells the video callback to start. The
 * progress callback gets the recorded and the remaining time; reaching the maximum duration stops
 * the recording with code 7. The first sample written reports onVideoFileAvailable. stop signals
 * the end of input, drains the codecs, finishes the file and reports onRecordStop(0).
 *
 * A live photo (configureLiveRecord with live photo on) is the recording around the shot:
 * startLiveRecord lets it run half the live duration further and then stops it, so the clip file is
 * complete then.
 */
public class Encoder {

    public interface Callback {
        void onRecordPrepare(int code);

        void onRecordStart(int code);

        void onRecordProgress(long recordTimeInUs, long remainTimeInUs);

        void onRecordStop(int code);

        void onVideoFileAvailable();
    }

    public interface VideoCallback {
        void onVideoShouldStart();

        void onVideoShouldStop();
    }

    private static final String TAG = "Encoder";
    private static final String VIDEO_MIME = MediaFormat.MIMETYPE_VIDEO_AVC;
    private static final String AUDIO_MIME = MediaFormat.MIMETYPE_AUDIO_AAC;
    private static final long DRAIN_TIMEOUT_US = 10_000L;

    /** The play time of size bytes of PCM audio in microseconds. */
    public static long computeDurationUs(int size, int bytesPerSample, int sampleRate, int channelCount) {
        return size * 1_000_000L / ((long) bytesPerSample * sampleRate * channelCount);
    }

    private final List<Callback> callbacks = new ArrayList<>();
    private VideoCallback videoCallback;
    private HandlerThread thread;
    private Handler handler;

    private boolean videoEnabled;
    private boolean audioEnabled;
    private final Size videoSize = new Size(720, 1280);
    private int videoBitrate = 4_000_000;
    private int frameRate = 30;
    private int iFrameInterval = 1;
    private int colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface;
    private int audioChannelCount = 1;
    private int audioSampleRate = 44_100;
    private int bytesPerSample = 2;
    private long maxDurationMillis = -1L;
    private String outputPath;
    private String ioStreamFilePath;
    private boolean ioStreamMode;
    private long firstFrameTimeoutMillis;
    private int progressMode;
    private boolean preloadAfterStop;
    private int initialOrientation;
    private int currentOrientation;
    private boolean livePhotoEnabled;
    private long livePhotoTotalDuration;
    private int livePhotoOrientation;
    private volatile boolean flushCacheRequested;

    private MediaCodec videoCodec;
    private MediaCodec audioCodec;
    private Surface inputSurface;
    private MediaMuxer muxer;
    private int videoTrack = -1;
    private int audioTrack = -1;
    private boolean muxerStarted;
    private volatile boolean recording;
    private boolean firstSampleWritten;
    private long firstVideoPtsUs = -1L;
    private long lastVideoPtsUs;
    private long audioPtsUs;
    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

    public void initialize() {
        if (thread == null) {
            thread = new HandlerThread(TAG);
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void setVideoCallback(VideoCallback callback) {
        videoCallback = callback;
    }

    public void setVideoEnabled(boolean enabled) {
        videoEnabled = enabled;
    }

    public void setAudioEnabled(boolean enabled) {
        audioEnabled = enabled;
    }

    public void setVideoSize(int width, int height) {
        videoSize.set(width, height);
    }

    public Size getVideoSize() {
        return videoSize;
    }

    public void setVideoBitrate(int bitrate) {
        videoBitrate = bitrate;
    }

    public void setVideoFrameRate(int fps) {
        frameRate = fps;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public void setIFrameInterval(int interval) {
        iFrameInterval = interval;
    }

    public void setColorFormat(int colorFormat) {
        this.colorFormat = colorFormat;
    }

    public void setAudioChannelCount(int count) {
        audioChannelCount = count;
    }

    public void setAudioSampleRate(int sampleRate) {
        audioSampleRate = sampleRate;
    }

    public void setBytesPerSample(int bytes) {
        bytesPerSample = bytes;
    }

    public void setMaxDurationMillis(long millis) {
        maxDurationMillis = millis;
    }

    public void setOutputPath(String path) {
        outputPath = path;
    }

    public void setIoStreamFilePath(String path) {
        ioStreamFilePath = path;
    }

    public void setIoStreamMode(boolean separate) {
        ioStreamMode = separate;
    }

    public void setFirstFrameTimeoutMillis(long millis) {
        firstFrameTimeoutMillis = millis;
    }

    public void setProgressMode(int mode) {
        progressMode = mode;
    }

    public void setPreloadAfterStop(boolean preload) {
        preloadAfterStop = preload;
    }

    /** Checks that an H.264 encoder can be had before the first recording. */
    public void preloadCodecs() {
        try {
            MediaCodec.createEncoderByType(VIDEO_MIME).release();
        } catch (IOException | RuntimeException e) {
            Logger.warn(TAG, "preloadCodecs: no " + VIDEO_MIME + " encoder: " + e);
        }
    }

    public void setInitialOrientation(int orientation) {
        initialOrientation = orientation;
    }

    public void setCurrentOrientation(int orientation) {
        currentOrientation = orientation;
    }

    public void configureLiveRecord(boolean enabled, long totalDurationMillis, int orientation) {
        livePhotoEnabled = enabled;
        livePhotoTotalDuration = totalDurationMillis;
        livePhotoOrientation = orientation;
    }

    public void setFlushCacheRequested(boolean requested) {
        flushCacheRequested = requested;
    }

    public Surface createInputSurface() {
        return inputSurface;
    }

    public void prepareAndStart() {
        initialize();
        handler.post(this::prepareOnThread);
    }

    private void prepareOnThread() {
        try {
            MediaFormat format = MediaFormat.createVideoFormat(VIDEO_MIME, videoSize.width, videoSize.height);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
            format.setInteger(MediaFormat.KEY_BIT_RATE, videoBitrate);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval);
            videoCodec = MediaCodec.createEncoderByType(VIDEO_MIME);
            videoCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            inputSurface = videoCodec.createInputSurface();
            if (audioEnabled) {
                MediaFormat audioFormat = MediaFormat.createAudioFormat(AUDIO_MIME, audioSampleRate, audioChannelCount);
                audioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
                audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, 128_000);
                audioCodec = MediaCodec.createEncoderByType(AUDIO_MIME);
                audioCodec.configure(audioFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            }
            muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            muxer.setOrientationHint(((initialOrientation % 360) + 360) % 360 / 90 * 90);
        } catch (IOException | RuntimeException e) {
            Logger.error(TAG, "prepare failed", e);
            releaseCodecs();
            for (Callback callback : callbacks) {
                callback.onRecordPrepare(1);
            }
            return;
        }
        for (Callback callback : callbacks) {
            callback.onRecordPrepare(0);
        }
        videoCodec.start();
        if (audioCodec != null) {
            audioCodec.start();
        }
        videoTrack = -1;
        audioTrack = -1;
        muxerStarted = false;
        firstSampleWritten = false;
        firstVideoPtsUs = -1L;
        lastVideoPtsUs = 0L;
        audioPtsUs = 0L;
        recording = true;
        for (Callback callback : callbacks) {
            callback.onRecordStart(0);
        }
        if (videoCallback != null) {
            videoCallback.onVideoShouldStart();
        }
    }

    /**
     * A frame was drawn into the input surface (ptsUs -1: a frame was dropped, only the clock
     * moved on); drains what the codec has encoded and reports the progress.
     */
    public void onVideoAvailableSoon(long ptsUs, long rawUs) {
        if (!recording || handler == null) {
            return;
        }
        handler.post(() -> {
            if (!recording) {
                return;
            }
            drain(videoCodec, false);
            if (ptsUs >= 0) {
                if (firstVideoPtsUs < 0) {
                    firstVideoPtsUs = ptsUs;
                }
                lastVideoPtsUs = ptsUs - firstVideoPtsUs;
            }
            long remainUs = maxDurationMillis > 0 ? Math.max(0L, maxDurationMillis * 1000L - lastVideoPtsUs) : -1L;
            for (Callback callback : callbacks) {
                callback.onRecordProgress(lastVideoPtsUs, remainUs);
            }
            if (maxDurationMillis > 0 && remainUs == 0L) {
                stopOnThread(7);
            }
        });
    }

    /** PCM audio from the recorder, encoded when audio is on. */
    public void writeAudioData(byte[] data, int offset, int length) {
        if (!recording || audioCodec == null || handler == null) {
            return;
        }
        final byte[] copy = new byte[length];
        System.arraycopy(data, offset, copy, 0, length);
        handler.post(() -> {
            if (!recording || audioCodec == null) {
                return;
            }
            int index = audioCodec.dequeueInputBuffer(DRAIN_TIMEOUT_US);
            if (index >= 0) {
                ByteBuffer input = audioCodec.getInputBuffer(index);
                int size = Math.min(copy.length, input.remaining());
                input.put(copy, 0, size);
                audioCodec.queueInputBuffer(index, 0, size, audioPtsUs, 0);
                audioPtsUs += computeDurationUs(size, bytesPerSample, audioSampleRate, audioChannelCount);
            }
            drain(audioCodec, false);
        });
    }

    public void startLiveRecord() {
        if (!recording || handler == null) {
            return;
        }
        long tailMillis = livePhotoEnabled && livePhotoTotalDuration > 0 ? livePhotoTotalDuration / 2 : 0L;
        handler.postDelayed(() -> stopOnThread(0), tailMillis);
    }

    public void stop() {
        if (handler == null) {
            return;
        }
        handler.post(() -> stopOnThread(0));
    }

    private void stopOnThread(int code) {
        if (!recording) {
            return;
        }
        recording = false;
        if (videoCallback != null) {
            videoCallback.onVideoShouldStop();
        }
        try {
            videoCodec.signalEndOfInputStream();
            drain(videoCodec, true);
            if (audioCodec != null) {
                int index = audioCodec.dequeueInputBuffer(DRAIN_TIMEOUT_US);
                if (index >= 0) {
                    audioCodec.queueInputBuffer(index, 0, 0, audioPtsUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                }
                drain(audioCodec, true);
            }
            if (muxerStarted) {
                muxer.stop();
            }
        } catch (RuntimeException e) {
            Logger.error(TAG, "stop failed", e);
            code = code == 0 ? 2 : code;
        }
        releaseCodecs();
        for (Callback callback : callbacks) {
            callback.onRecordStop(code);
        }
    }

    /** Moves what the codec has encoded into the file; until the end of stream when endOfStream. */
    private void drain(MediaCodec codec, boolean endOfStream) {
        if (codec == null) {
            return;
        }
        // Bounded, so a codec that never reports the end of stream cannot hold the thread.
        for (int tries = 0; tries < (endOfStream ? 100 : 10); tries++) {
            int index = codec.dequeueOutputBuffer(bufferInfo, DRAIN_TIMEOUT_US);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream) {
                    return;
                }
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                if (codec == videoCodec) {
                    videoTrack = muxer.addTrack(codec.getOutputFormat());
                } else {
                    audioTrack = muxer.addTrack(codec.getOutputFormat());
                }
                if (!muxerStarted && videoTrack >= 0 && (audioCodec == null || audioTrack >= 0)) {
                    muxer.start();
                    muxerStarted = true;
                    if (codec != videoCodec) {
                        Bundle params = new Bundle();
                        params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
                        videoCodec.setParameters(params);
                    }
                }
            } else if (index >= 0) {
                ByteBuffer output = codec.getOutputBuffer(index);
                boolean config = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                boolean waitKey = codec == videoCodec && !firstSampleWritten
                        && (bufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) == 0;
                if (!config && !waitKey && muxerStarted && bufferInfo.size > 0 && output != null) {
                    output.position(bufferInfo.offset);
                    output.limit(bufferInfo.offset + bufferInfo.size);
                    if (codec == videoCodec) {
                        if (firstVideoPtsUs < 0) {
                            firstVideoPtsUs = bufferInfo.presentationTimeUs;
                        }
                        bufferInfo.presentationTimeUs = Math.max(0L, bufferInfo.presentationTimeUs - firstVideoPtsUs);
                    }
                    muxer.writeSampleData(codec == videoCodec ? videoTrack : audioTrack, output, bufferInfo);
                    if (!firstSampleWritten && codec == videoCodec) {
                        firstSampleWritten = true;
                        for (Callback callback : callbacks) {
                            callback.onVideoFileAvailable();
                        }
                    }
                }
                codec.releaseOutputBuffer(index, false);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            }
        }
    }

    private void releaseCodecs() {
        if (videoCodec != null) {
            try {
                videoCodec.stop();
            } catch (RuntimeException ignored) {
                // not started
            }
            videoCodec.release();
            videoCodec = null;
        }
        if (audioCodec != null) {
            try {
                audioCodec.stop();
            } catch (RuntimeException ignored) {
                // not started
            }
            audioCodec.release();
            audioCodec = null;
        }
        if (muxer != null) {
            muxer.release();
            muxer = null;
        }
        if (inputSurface != null) {
            inputSurface.release();
            inputSurface = null;
        }
    }

    public void release() {
        if (handler != null) {
            handler.post(() -> {
                stopOnThread(0);
                releaseCodecs();
            });
            thread.quitSafely();
            thread = null;
            handler = null;
        }
    }
}
