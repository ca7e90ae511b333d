package com.ralvifen.ugc.upload.upload.listener

import java.io.IOException
import java.nio.ByteBuffer

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

import unnamed.ProgressListener

/**
 * Request body that sends the whole ByteBuffer and reports upload percent to the listener after
 * each write.
 */
class ByteBufferRequestBody(private val buffer: ByteBuffer, private val mediaType: MediaType, private val initialListener: ProgressListener) : RequestBody() {
    private var listener: ProgressListener? = initialListener

    private fun wrapSink(sink: Sink): Sink {
        return object : ForwardingSink(sink) {
            private var bytesWritten = 0L
            private val contentLengthLazy by lazy {
                contentLength()
            }

            private fun getContentLength(): Long {
                return contentLengthLazy
            }

            @Throws(IOException::class)
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                //计算百分比
                bytesWritten += byteCount
                // Percent of limit() written so far, e.g. 512 of 2048 bytes gives 25; a
                // zero-length buffer divides by zero.
                val progress = (bytesWritten * 100 / getContentLength())
                listener?.onProgress(getContentLength(), byteCount, progress.toInt())
            }
        }
    }

    override fun contentLength(): Long {
        // Length is limit(), so it matches the remaining bytes only while position starts at zero.
        return buffer.limit().toLong()
    }

    override fun contentType(): MediaType {
        return mediaType
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        // The wrapped sink is built for each call, so a retried writeTo writes through the
        // current sink with a fresh byte count.
        val bufferedSink = wrapSink(sink).buffer()
        // Writing goes through a duplicate, so the buffer's own position is left for later calls.
        bufferedSink.write(buffer.duplicate())
        bufferedSink.flush()
    }
}
