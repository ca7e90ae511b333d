package com.ralvifen.editorkit.core.video

import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaMuxer
import java.nio.ByteBuffer

/**
 * MP4 muxer for one video and at most one audio track. Samples are written only after [start];
 * an end-of-stream sample is not written.
 */
class MediaMuxerImpl(outPath: String) {

    private val muxer = MediaMuxer(outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
    private var videoTrack = -1
    private var audioTrack = -1
    private var started = false

    fun addVideoTrack(format: MediaFormat?) {
        if (format != null && videoTrack < 0 && !started) videoTrack = muxer.addTrack(format)
    }

    fun addAudioTrack(format: MediaFormat?) {
        if (format != null && audioTrack < 0 && !started) audioTrack = muxer.addTrack(format)
    }

    fun start() {
        if (started) return
        muxer.start()
        started = true
    }

    fun writeVideoData(buffer: ByteBuffer?, info: MediaCodec.BufferInfo?) = write(videoTrack, buffer, info)

    fun writeAudioData(buffer: ByteBuffer?, info: MediaCodec.BufferInfo?) = write(audioTrack, buffer, info)

    private fun write(track: Int, buffer: ByteBuffer?, info: MediaCodec.BufferInfo?) {
        if (!started || track < 0 || buffer == null || info == null || info.size <= 0) return
        if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) return
        muxer.writeSampleData(track, buffer, info)
    }

    fun close() {
        try {
            if (started) muxer.stop()
        } catch (e: IllegalStateException) {
            // nothing written
        }
        muxer.release()
        started = false
    }
}
