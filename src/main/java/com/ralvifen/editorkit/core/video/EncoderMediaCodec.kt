package com.ralvifen.editorkit.core.video

import android.media.MediaCodec
import android.media.MediaFormat
import android.view.Surface
import java.nio.ByteBuffer

/**
 * Surface-input video encoder: frames drawn on [getInputSurface] are encoded; [drain] hands the
 * encoded samples to the callback, and after [stop] it drains up to end of stream and reports
 * onFinish.
 */
class EncoderMediaCodec(private val callback: EncoderInfoCallback?) : BaseMediaCodec() {

    private var inputSurface: Surface? = null
    private val bufferInfo = MediaCodec.BufferInfo()

    override fun prepare(format: MediaFormat, texId: Int?) {
        if (state.get() != 6) return
        try {
            val codec = MediaCodec.createEncoderByType(format.getString(MediaFormat.KEY_MIME) ?: MediaFormat.MIMETYPE_VIDEO_AVC)
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            inputSurface = codec.createInputSurface()
            mediaCodec = codec
            state.set(1)
            callback?.onPrepared(inputSurface)
        } catch (e: Exception) {
            callback?.onError(-1)
        }
    }

    override fun start() {
        if (state.get() != 1) return
        mediaCodec?.start()
        state.set(3)
    }

    override fun getInputSurface(): Surface? = inputSurface

    /** Ends the input: the encoder drains what it holds and then reports onFinish. */
    override fun stop() {
        if (state.get() != 3) return
        mediaCodec?.signalEndOfInputStream()
        state.set(4)
    }

    override fun drain() {
        val codec = mediaCodec ?: return
        if (state.get() != 3 && state.get() != 4) return
        while (true) {
            val index = codec.dequeueOutputBuffer(bufferInfo, 5000)
            when {
                index == MediaCodec.INFO_TRY_AGAIN_LATER -> return
                index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> callback?.onOutputFormatChanged(codec.outputFormat)
                index >= 0 -> {
                    val data: ByteBuffer? = codec.getOutputBuffer(index)
                    if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) bufferInfo.size = 0
                    if (bufferInfo.size > 0 && data != null) {
                        data.position(bufferInfo.offset)
                        data.limit(bufferInfo.offset + bufferInfo.size)
                        callback?.onDataAvailable(data, bufferInfo)
                    }
                    codec.releaseOutputBuffer(index, false)
                    if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                        state.set(5)
                        callback?.onFinish()
                        return
                    }
                }
            }
        }
    }

    override fun release() {
        if (state.get() == 6) return
        try {
            mediaCodec?.stop()
        } catch (e: IllegalStateException) {
            // never started
        }
        mediaCodec?.release()
        mediaCodec = null
        inputSurface?.release()
        inputSurface = null
        state.set(6)
    }

    interface EncoderInfoCallback {
        fun onPrepared(surface: Surface?)
        fun onOutputFormatChanged(outputFormat: MediaFormat?)
        fun onDataAvailable(byteBuffer: ByteBuffer?, bufferInfo: MediaCodec.BufferInfo?)
        fun onFinish()
        fun onError(errorCode: Int)
    }
}
