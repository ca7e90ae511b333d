/*
 * Wraps another OkHttp request body, passing its length and type through unchanged, and reports
 * upload progress while it writes. writeTo wraps the given sink in a counting ForwardingSink,
 * buffers that, lets the delegate write into it, then flushes. Each write adds its byte count to a
 * running total and calls the listener with total length, chunk size and percent.
 */
package com.ralvifen.ugc.upload.upload.listener

import java.io.IOException

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

import unnamed.ProgressListener

class ProgressRequestBody(private val delegate: RequestBody, private val initialListener: ProgressListener) : RequestBody() {
    private var listener: ProgressListener? = initialListener

    private fun wrapSink(sink: Sink): Sink {
        return object : ForwardingSink(sink) {
            private var bytesWritten = 0L
            /**
             * The length is asked of the delegate once per wrapped sink, then reused.
             */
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
                // Example: after 250 of 1000 bytes, 250 * 100 / 1000 gives 25.
                val progress = (bytesWritten * 100 / getContentLength())
                // The second argument is this chunk's size, not the running total.
                listener?.onProgress(getContentLength(), byteCount, progress.toInt())
            }
        }
    }

    override fun contentLength(): Long {
        return delegate.contentLength()
    }

    override fun contentType(): MediaType? {
        return delegate.contentType()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        // Built for each call, so a retried writeTo writes through the current sink with a fresh
        // byte count.
        val bufferedSink = wrapSink(sink).buffer()
        delegate.writeTo(bufferedSink)
        // Pushes bytes still held in the buffered wrapper through to the real sink.
        bufferedSink.flush()
    }
}
