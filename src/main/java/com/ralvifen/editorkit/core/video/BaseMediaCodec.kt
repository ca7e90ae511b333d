package com.ralvifen.editorkit.core.video

import android.media.MediaCodec
import android.media.MediaFormat
import android.view.Surface
import java.util.concurrent.atomic.AtomicInteger

/**
 * Common frame of the decoder and encoder wrappers. [state]: 6 released (the start), 1 prepared,
 * 3 started, 4 end of stream signalled, 5 finished.
 */
abstract class BaseMediaCodec {

    @JvmField
    protected var mediaCodec: MediaCodec? = null

    protected val state = AtomicInteger(6)

    fun getMediaCodec(): MediaCodec? = mediaCodec

    abstract fun prepare(format: MediaFormat, texId: Int? = null)

    abstract fun start()

    abstract fun drain()

    abstract fun stop()

    abstract fun release()

    abstract fun getInputSurface(): Surface?
}
