/*
 * Re-encodes a video file through a decoder, an OpenGL drawing pass and an encoder, drawing an
 * optional bitmap over every frame and copying audio samples straight from the extractor into the
 * output unless muted. process stores the options, init builds the extractor, encoder, renderers,
 * decoder and muxer, and then a loop feeds the decoder, drains the encoder into the muxer, drains
 * the decoder and passes audio along. The codec wrappers report back through inner-class
 * callbacks, which set up EGL, render each decoded frame into the encoder's surface and flip the
 * shared boolean flags that end the loop. release runs in a finally block whether processing
 * succeeds or throws.
 */
package com.ralvifen.editorkit.core.video

import android.graphics.Bitmap
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.opengl.GLES20
import android.opengl.Matrix
import android.view.Surface
import com.android.grafika.gles.EglCore
import com.android.grafika.gles.WindowSurface
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.max
import kotlin.math.min

class AddImageToVideoProcessor {

    companion object {
        const val ENABLE_LOG = false
    }

    enum class VideoCompressQuality {
        VideoCompressQualityDefault,
        VideoCompressQuality360P,
        VideoCompressQuality720P,
        VideoCompressQuality1080P
    }

    /**
     * Both codec wrappers get inner-class callbacks, so their events change this processor's
     * fields directly.
     */
    private val decoder = DecoderMediaCodec(DecoderMediaCodecCallback())
    private var encoder = EncoderMediaCodec(EncoderMediaCodecCallback())

    // Muxer
    private var muxer: MediaMuxerImpl? = null

    private var extractor: MediaExtractor? = null

    private var audioBufferInfo = MediaCodec.BufferInfo()

    private var eglCore: EglCore? = null
    private var windowSurface: WindowSurface? = null
    private var videoRenderer: TextureRenderer? = null
    private var textRenderer: TextureRenderer? = null

    // Muxer
    private lateinit var audioBuffer: ByteBuffer
    private var bufferSize = 0

    // State
    private var allInputExtracted = false
    /**
     * These flags, like allInputExtracted, are set only from callbacks and reset at the start of
     * process(); allOutputEncoded is the only condition that ends the main loop.
     */
    private var allInputDecoded = false
    private var allOutputEncoded = false

    // MediaMuxer
    private var isMuxerReady = false

    /**
     * Stays -1 until init reads the encoder's output format, and is used as the glViewport size
     * for every rendered frame.
     */
    private var width: Int = -1
    private var height: Int = -1
    private var bitmap: Bitmap? = null
    private var isMute = false

    /**
     * The options go into fields because the callbacks read them during the loop. Any exception is
     * printed and rethrown, and release() still runs.
     */
    fun process(
        outPath: String,
        inputPath: String,
        bmp: Bitmap?,
        isMute: Boolean = false,
        videoQuality: VideoCompressQuality = VideoCompressQuality.VideoCompressQualityDefault
    ) {
        try {
            this.videoQuality = videoQuality
            this.isMute = isMute
            this.bitmap = bmp

            init(outPath, inputPath)
            process()
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            release()
        }
    }

    /**
     * Audio is copied only once isMuxerReady is true, which happens when the encoder's output
     * format callback has added the video track and started the muxer.
     */
    private fun process() {
        allInputExtracted = false
        allInputDecoded = false
        allOutputEncoded = false
        isMuxerReady = false
        allAudioCompleted = false

        while (!allOutputEncoded) {
            // Feed input
            if (!allInputExtracted) {
                decoder.feedInputToDecoder(extractor)
            }

            // drain Encoder & mux to output
            encoder.drain()

            // Drain decoder & feed to encoder
            if (!allInputDecoded) {
                decoder.drain()
            }

            if (isMuxerReady && !isMute && VideoFormat.isContainsAudioTrack(extractor!!)) {
                stepPipelineAudio()
            }
        }
    }

    /**
     * The video texture is drawn with an identity matrix, so it fills the viewport and only
     * texMatrix from the decoder transforms it.
     */
    private fun getMVP(): FloatArray {
        val mvpMatrix = FloatArray(16)
        Matrix.setIdentityM(mvpMatrix, 0)
        return mvpMatrix
    }

    /**
     * Scaling y by -1 mirrors the bitmap vertically relative to the video draw.
     */
    private fun getMVPImage(): FloatArray {
        val mvpMatrix = FloatArray(16)
        Matrix.setIdentityM(mvpMatrix, 0)
        Matrix.scaleM(mvpMatrix, 0, 1f, -1f, 1f)
        return mvpMatrix
    }

    /**
     * The renderers are created after encoder.prepare, whose onPrepared callback is where initEgl
     * makes an EGL context current. The decoder is then prepared with the video renderer's texture
     * id.
     */
    private fun init(outPath: String, inPath: String) {
        //extractor
        extractor = MediaExtractor().apply {
            setDataSource(inPath)
        }

        //encoder
        val videoIndex = VideoFormat.selectVideoTrack(extractor!!)
        val outputVideoFormat =
            VideoFormat.getOutputFormat(encoder.getMediaCodec(), videoIndex, videoQuality)

        // A global target size replaces the format's size but keeps its orientation. For example,
        // a target of 1280x720 with a 720x1080 format gives width 720 and height 1280.
        if (VideoFormat.globalVideoTargetWidth > 0 && VideoFormat.globalVideoTargetHeight > 0) {
            val validShortEdge =
                min(VideoFormat.globalVideoTargetWidth, VideoFormat.globalVideoTargetHeight)
            val validLongEdge =
                max(VideoFormat.globalVideoTargetWidth, VideoFormat.globalVideoTargetHeight)
            if (outputVideoFormat.getInteger(MediaFormat.KEY_WIDTH) < outputVideoFormat.getInteger(
                    MediaFormat.KEY_HEIGHT
                )
            ) {
                outputVideoFormat.setInteger(MediaFormat.KEY_WIDTH, validShortEdge)
                outputVideoFormat.setInteger(MediaFormat.KEY_HEIGHT, validLongEdge)
            } else {
                outputVideoFormat.setInteger(MediaFormat.KEY_WIDTH, validLongEdge)
                outputVideoFormat.setInteger(MediaFormat.KEY_HEIGHT, validShortEdge)
            }
        }
        width = outputVideoFormat.getInteger(MediaFormat.KEY_WIDTH)
        height = outputVideoFormat.getInteger(MediaFormat.KEY_HEIGHT)
        encoder.prepare(outputVideoFormat)

        // Renderer
        videoRenderer = TextureRenderer()
        textRenderer = TextureRenderer(false)

        // decoder
        decoder.prepare(videoIndex, videoRenderer?.getTexId())

        // Muxer
        muxer = MediaMuxerImpl(outPath)
        // The audio track is added here, before the encoder's format callback adds the video track
        // and starts the muxer. The sample buffer falls back to 64 KiB when the format gives no
        // maximum input size.
        if (!isMute && VideoFormat.isContainsAudioTrack(extractor!!)) {
            val audioFormat = VideoFormat.selectAudioTrack(extractor!!)
            if (audioFormat.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                bufferSize = audioFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE)
            } else {
                bufferSize = 64 * 1024
            }
            audioBuffer = ByteBuffer.allocateDirect(bufferSize).order(ByteOrder.nativeOrder())

            muxer?.addAudioTrack(VideoFormat.getAudioOutputFormat(audioFormat))
        }
        encoder.start()
        decoder.start()
    }

    /**
     * The window surface wraps the encoder's input surface and is made current, so the GL draws
     * and swapBuffers in onRender produce encoder input frames.
     */
    private fun initEgl(surface: Surface?) {
        eglCore = EglCore(null, EglCore.FLAG_RECORDABLE)
        windowSurface = WindowSurface(eglCore, surface, true)
        eglCore?.makeCurrent(windowSurface?.eglSurface)
    }

    /**
     * width and height go back to -1 so a later run reads its own size again.
     */
    private fun release() {
        extractor?.release()
        encoder.release()

        releaseEgl()
        decoder.release()
        muxer?.close()
        width = -1
        height = -1
    }

    private fun releaseEgl() {
        windowSurface?.release()
        windowSurface = null
        eglCore?.release()
        eglCore = null
    }

    inner class EncoderMediaCodecCallback : EncoderMediaCodec.EncoderInfoCallback {
        override fun onError(errorCode: Int) {}

        override fun onPrepared(surface: Surface?) {
            initEgl(surface)
        }

        /**
         * The video track is added and the muxer started only once the encoder reports its real
         * output format. isMuxerReady then unlocks the audio step.
         */
        override fun onOutputFormatChanged(outputFormat: MediaFormat?) {
            muxer?.addVideoTrack(outputFormat)
            muxer?.start()
            isMuxerReady = true
        }

        override fun onDataAvailable(byteBuffer: ByteBuffer?, bufferInfo: MediaCodec.BufferInfo?) {
            muxer?.writeVideoData(byteBuffer, bufferInfo)
        }

        /**
         * Setting allAudioCompleted here lets the last call to stepPipelineAudio skip its copy
         * loop and write the audio end-of-stream marker.
         */
        override fun onFinish() {
            allOutputEncoded = true
            allAudioCompleted = true
        }
    }

    inner class DecoderMediaCodecCallback : DecoderMediaCodec.DecoderInfoCallback {
        override fun onError(errorCode: Int) {}

        override fun onPrepared(surface: Surface?) {}

        override fun onAllInputExtracted() {
            allInputExtracted = true
        }

        override fun onOutputFormatChanged(outputFormat: MediaFormat?) {}

        /**
         * Each decoded frame is drawn as the video texture with the bitmap on top. The
         * presentation time is converted from microseconds to nanoseconds, so 40,000 µs becomes
         * 40,000,000 ns, and swapBuffers submits the frame to the encoder.
         */
        override fun onRender(presentationTimeUs: Long, texMatrix: FloatArray?) {
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
            GLES20.glClearColor(0f, 0f, 0f, 0f)
            GLES20.glViewport(0, 0, width, height)

            videoRenderer?.draw(getMVP(), texMatrix, null)
            if (bitmap != null) {
                textRenderer?.draw(getMVPImage(), null, bitmap)
            }

            eglCore?.setPresentationTime(windowSurface?.eglSurface, presentationTimeUs * 1000)
            eglCore?.swapBuffers(windowSurface?.eglSurface)
        }

        /**
         * The encoder is stopped only after the decoder has delivered its last frame.
         */
        override fun onFinish() {
            allInputDecoded = true
            encoder.stop()
        }
    }

    private var videoQuality = VideoCompressQuality.VideoCompressQualityDefault
    private var allAudioCompleted = false

    // Copies audio samples straight from the extractor to the muxer until a non-audio sample is reached
    private fun stepPipelineAudio() {
        // All tracks share one extractor, so this loop copies only as long as the current sample
        // is audio. At the end of the stream sampleTrackIndex is -1, which also differs from the
        // audio index and returns.
        while (!allAudioCompleted) {
            val extractorLet = extractor
            if (extractorLet != null) {
                val trackIndex = extractorLet.sampleTrackIndex
                var audioTrackIndex = -1
                // When there are several audio tracks, the last one found is the one treated as
                // audio.
                for (index in 0 until extractorLet.trackCount) {
                    val mime =
                        extractorLet.getTrackFormat(index).getString(MediaFormat.KEY_MIME) ?: ""
                    if (mime.startsWith("audio/")) {
                        audioTrackIndex = index
                    }
                }

                val isVideo = audioTrackIndex != trackIndex
                if (isVideo) {
                    return
                } else {
                    audioBuffer.clear()
                    val audioChunkSize = extractorLet.readSampleData(audioBuffer, 0)

                    // The buffer grows to twice the chunk size, so a 70,000-byte chunk gives a
                    // 140,000-byte buffer.
                    if (audioChunkSize > bufferSize) {
                        bufferSize = audioChunkSize * 2
                        audioBuffer =
                            ByteBuffer.allocateDirect(bufferSize).order(ByteOrder.nativeOrder())
                    }
                    // A size of zero or less writes nothing, and the extractor still advances
                    // past that sample.
                    if (audioChunkSize > 0) {
                        // The extractor's sync flag becomes the muxer's key-frame flag.
                        val isKeyFrame = extractorLet.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0
                        audioBufferInfo.set(
                            0,
                            audioChunkSize,
                            extractorLet.sampleTime,
                            if (isKeyFrame) MediaCodec.BUFFER_FLAG_KEY_FRAME else 0
                        )
                        muxer?.writeAudioData(audioBuffer, audioBufferInfo)
                    }
                    extractorLet.advance()
                }
            }
        }

        // This runs only when the method is entered with allAudioCompleted already set, so the
        // empty end-of-stream buffer is written once, in the last loop iteration.
        audioBuffer.clear()
        audioBufferInfo.set(0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
        muxer?.writeAudioData(audioBuffer, audioBufferInfo)
    }
}
