/*
 * Decodes video samples into a Surface wrapping a SurfaceTexture and reports each decoded frame
 * through DecoderInfoCallback with its timestamp and texture matrix. prepare needs state 6 and
 * sets 1, start moves 1 to 3, drain runs only in 3 or 4, and release returns to 6, so the instance
 * can be prepared again. Callers alternate feedInputToDecoder, which queues extractor samples,
 * with drain, which renders output after a frame signal raised on a separate handler thread.
 */
package com.ralvifen.editorkit.core.video

import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface

class DecoderMediaCodec(private val callback: DecoderInfoCallback?) : BaseMediaCodec() {

    companion object {
        private const val TAG = "DecoderMediaCodec"
    }

    private var surfaceTexture: SurfaceTexture? = null
    private val lock = Object()
    /**
     * Each onRender receives this same array, overwritten by the next frame's transform.
     */
    private val texMatrix = FloatArray(16)
    private var thread: HandlerThread? = null
    private var outputSurface: Surface? = null

    /**
     * Set by the frame listener's thread and cleared by the draining thread, both under lock.
     */
    @Volatile
    private var frameAvailable = false

    override fun stop() {

    }

    /**
     * Rechecks every 50 ms until the listener reports a frame, then clears the flag so the next
     * frame needs a fresh signal.
     */
    private fun waitTillFrameAvailable() {
        synchronized(lock) {
            while (!frameAvailable) {
                lock.wait(50)
            }
            frameAvailable = false
        }
    }

    override fun start() {
        if (state.get() != 1) {
            return
        }
        mediaCodec?.start()
        state.set(3)
    }

    fun feedInputToDecoder(extractor: MediaExtractor? = null) {
        // Waits up to 5 ms for an input buffer; if none is free nothing is fed and the caller must
        // call again.
        val inputIndex = mediaCodec?.dequeueInputBuffer(5000) ?: -1

        if (inputIndex >= 0) {
            val buffer = mediaCodec?.getInputBuffer(inputIndex)
            if (buffer != null) {
                // A null extractor gives -1, so it is treated as exhausted and end-of-stream is
                // queued; a non-negative size therefore implies a non-null extractor.
                val sampleSize = extractor?.readSampleData(buffer, 0) ?: -1
                if (sampleSize >= 0) {
                    /* feed extractor to codec */
                    mediaCodec?.queueInputBuffer(
                        inputIndex,
                        0,
                        sampleSize,
                        extractor!!.sampleTime,
                        extractor.sampleFlags
                    )
                    extractor!!.advance()
                } else {
                    /* push EOS frame */
                    mediaCodec!!.queueInputBuffer(inputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                    callback?.onAllInputExtracted()
                }
            }
        }
    }

    override fun drain() {
        if (state.get() != 3 && state.get() != 4) {
            return
        }
        while (true) {
            val info = MediaCodec.BufferInfo()
            val index = mediaCodec?.dequeueOutputBuffer(info, 5000)!!
            when (index) {
                MediaCodec.INFO_TRY_AGAIN_LATER -> {
                    // In state 4 polling continues while no output is ready; in state 3 it returns
                    // so more input can be fed.
                    if (state.get() != 4) {
                        return
                    }
                }

                MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                    callback?.onOutputFormatChanged(mediaCodec?.outputFormat)
                    // The caller must call drain again to receive frames.
                    return
                }

                else -> {
                    if (index < 0) {
                        continue
                    }
                    try {
                        // eventually release the output buffer
                        val endOfStream = info.size > 0
                        mediaCodec?.releaseOutputBuffer(index, endOfStream)

                        if (endOfStream) {
                            // Rendering is asynchronous, so the frame is latched only after the
                            // listener signals it.
                            waitTillFrameAvailable()
                            surfaceTexture!!.updateTexImage()
                            surfaceTexture!!.getTransformMatrix(texMatrix)
                            callback?.onRender(info.presentationTimeUs, texMatrix)
                        }

                        // An end-of-stream buffer with data is rendered first; with size 0 it only
                        // finishes, setting state 5 before release sets 6.
                        if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                            state.set(5)
                            callback?.onFinish()
                            release()
                            break
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

            }

        }
    }

    override fun getInputSurface(): Surface? {
        return outputSurface
    }

    override fun prepare(format: MediaFormat, texId: Int?) {
        if (mediaCodec == null && state.get() == 6) {
            surfaceTexture = SurfaceTexture(texId ?: -1)
            // The frame listener runs here, so it can signal while the draining thread blocks in
            // waitTillFrameAvailable.
            thread = HandlerThread("CoderHandler")
            thread!!.start()
            surfaceTexture?.setOnFrameAvailableListener({
                synchronized(lock) {
                    if (frameAvailable) {
                        // Dropping frame
                    }

                    frameAvailable = true
                    lock.notifyAll()
                }
            }, Handler(thread!!.looper))

            outputSurface = Surface(surfaceTexture)
            mediaCodec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME) ?: "video/avc")
            mediaCodec?.configure(format, outputSurface, null, 0)
            state.set(1)
            callback?.onPrepared(outputSurface)
        }
    }

    override fun release() {
        // Tears down from any state except 6, which marks an already released decoder.
        if (state.get() == 6) {
            return
        }

        try {
            mediaCodec?.stop()
        } catch (_: Exception) {
            // never started
        }
        mediaCodec?.release()
        mediaCodec = null

        outputSurface?.release()
        outputSurface = null

        surfaceTexture?.release()
        surfaceTexture = null

        thread?.quitSafely()
        // Joining ensures no frame callback runs after release completes.
        thread?.join()
        thread = null

        state.set(6)
    }

    interface DecoderInfoCallback {
        fun onPrepared(surface: Surface?)
        fun onOutputFormatChanged(outputFormat: MediaFormat?)

        /**
         * called when whole samples from extractor is read by decoder
         */
        fun onAllInputExtracted()

        /**
         * called when decoded sample is ready to display on surface
         */
        fun onRender(presentationTimeUs: Long, texMatrix: FloatArray?)

        /**
         * called when decoder stopped because of reaching EOS
         */
        fun onFinish()

        fun onError(errorCode: Int)
    }

}
