package com.rallenia.obteto.ugc.upload.upload.listener

import java.nio.ByteBuffer

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

/**
 * Description: 带进度回调的ByteBufferRequestBody
 */
class ByteBufferRequestBody(
    private val bf: ByteBuffer,
    private val contentType: MediaType,
    private val l: IProgressCallback
) : RequestBody() {
    var progressListener: IProgressCallback
        ?= l
    private fun getWrappedSink(sink: Sink): Sink {
        // 包装Sink，在写入时回调上传进度
        return object : ForwardingSink(sink) {
            private var bytesWritten = 0L

            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                bytesWritten += byteCount
                val total = contentLength()
                // Percent uses integer division, e.g. 512 of 2048 bytes gives 25; a zero total
                // reports 0 instead of dividing by zero.
                val progress = if (total > 0) (bytesWritten * 100 / total).toInt() else 0
                progressListener?.onProgress(total, bytesWritten, progress)
            }
        }
    }

    override fun contentLength(): Long {
        // Length is the buffer limit, so it matches the full body only when the position is zero.
        return bf.limit().toLong()
    }

    override fun contentType(): MediaType {
        return contentType
    }

    override fun writeTo(sink: BufferedSink) {
        // The wrapped sink is built for each call, so a retried writeTo writes through the current
        // sink with a fresh byte count.
        val bufferedSink = getWrappedSink(sink).buffer()
        // Writing goes through a duplicate, so the buffer's own position is left for later calls.
        bufferedSink.write(bf.duplicate())
        bufferedSink.flush()
    }
}
