/*
 * Wraps an OkHttp RequestBody so its bytes pass through a counting ForwardingSink, which reports
 * the total, the bytes sent so far and a whole percent to the listener after each write; length
 * and content type come from the wrapped body.
 */
package com.rallenia.obteto.ugc.upload.upload.listener

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

/**
 * Description: 带进度回调的RequestBody
 */
class ProgressRequestBody(
    private val requestBody: RequestBody,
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
                // Whole percent, e.g. 250 of 1000 bytes gives 25; a length of zero or -1 (unknown)
                // gives 0.
                val progress = if (total > 0) (bytesWritten * 100 / total).toInt() else 0
                progressListener?.onProgress(total, bytesWritten, progress)
            }
        }
    }

    override fun contentLength(): Long {
        return requestBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return requestBody.contentType()
    }

    override fun writeTo(sink: BufferedSink) {
        // Wrapped for each call, so a retried write goes to the current sink with a fresh byte
        // count.
        val bufferedSink = getWrappedSink(sink).buffer()
        requestBody.writeTo(bufferedSink)
        // Flushing pushes the last buffered bytes through the counting sink before writeTo
        // returns, so the final progress call happens.
        bufferedSink.flush()
    }

}
