/*
 * Provides gzip helpers that work on UTF-8 text. compress gzips a string into bytes, and unZip
 * inflates gzip bytes back into a string. unZip is the decoder that MessageListener uses for push
 * payloads.
 */
@file:JvmName("MessageListenerKt")

package service.friend

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

fun compress(str: String): ByteArray {
    if (str.length == 0) {
        return ByteArray(0)
    }
    // The inner use closes the gzip stream first, so the gzip trailer is written before
    // out.toByteArray() reads the bytes.
    return ByteArrayOutputStream().use { out ->
        GZIPOutputStream(out).use { gzip ->
            gzip.write(str.toByteArray(Charsets.UTF_8))
        }
        out.toByteArray()
    }
}

/**
 * Empty input returns "". Otherwise the data is read in 256-byte chunks until read returns -1,
 * then decoded as UTF-8. Malformed data throws IOException.
 */
@Throws(IOException::class)
fun unZip(array: ByteArray): String {
    if (array.isNotEmpty()) {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val byteArrayInputStream = ByteArrayInputStream(array)
        val gzipInputStream = GZIPInputStream(byteArrayInputStream)
        val b = ByteArray(256)
        var n: Int
        while (gzipInputStream.read(b).also { n = it } >= 0) {
            byteArrayOutputStream.write(b, 0, n)
        }
        return byteArrayOutputStream.toString("utf-8")
    }
    return ""
}
