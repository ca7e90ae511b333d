/*
 * Inspects image data before compression: it sniffs the file suffix and alpha from a bounds-only
 * or sampled decode, checks the JPEG signature, decides by byte size whether a file needs
 * compressing, and reads the EXIF orientation in degrees. The stream overloads of getOrientation
 * and isJPG first drain the stream into memory through toByteArray and then pass the bytes to the
 * array overloads. Every stream argument is read from, so passing the same stream to a second
 * check only sees what remains.
 */
package com.rallenia.obteto.common.blade

import android.graphics.BitmapFactory
import android.graphics.Color
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream

object Checker {
    @JvmField
    val JPEG_SIGNATURE = byteArrayOf(-1, -40, -1)
    /**
     * Size of the read buffer in toByteArray; streams are copied in chunks of 4096 bytes.
     */
    const val ONE_SEC = 0x1000
    const val JPEG = ".jpeg"
    const val JPG = ".jpg"
    const val PNG = ".png"
    const val WEBP = ".webp"
    const val GIF = ".gif"
    const val TAG = "Blade"

    /**
     * 获取图像后缀名称
     */
    fun extSuffix(input: InputStream): String {
        var result: String
        try {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeStream(input, null, options)
            // Only bounds are decoded, so no pixels are allocated, and a MIME type of image/png
            // becomes ".png"; a null type or a throwing decode falls back to ".jpg".
            result = options.outMimeType.replace("image/", ".")
        } catch (e: Exception) {
            result = JPG
        }
        return result
    }

    fun getOrientation(inputStream: InputStream): Int {
        val binary = toByteArray(inputStream)
        return getOrientation(binary)
    }

    /*
     * 判断是否带Alpha通道
     * 若非.jpeg类型，取图像中三个锚点像素的alpha进行分析
     * */
    fun isAlpha(inputStream: InputStream): Boolean {
        val options = BitmapFactory.Options()

        // Decodes at one eighth of the width and height to keep the bitmap small, since only three
        // pixels are sampled.
        options.inSampleSize = 8

        val b = BitmapFactory.decodeStream(inputStream, null, options)
            ?: return false

        // JPEG has no alpha channel, so it is reported opaque without looking at any pixels.
        if (options.outMimeType.replace("image/", ".") == JPEG) return false

        // Samples the top-left corner, the center and the bottom-right corner; any of them with
        // alpha below 255 counts as alpha, so transparency elsewhere goes unseen.
        val anchor = arrayListOf(
            0 to 0,
            b.width / 2 to b.height / 2,
            b.width - 1 to b.height - 1
        )

        anchor.forEach {
            if (Color.alpha(b.getPixel(it.first, it.second)) != 255) return true
        }
        return false
    }

    fun isJPG(inputStream: InputStream): Boolean {
        return isJPG(toByteArray(inputStream))
    }


    /**
     * 判断是否需要压缩
     *
     * @param [leastCompressSize] 文件大于此值（KB）才启动压缩
     * @param [path] 原文件路径
     *
     */
    fun needCompress(leastCompressSize: Int, path: String): Boolean {
        // A threshold of zero or less means every path needs compressing, even one that doesn't
        // exist.
        if (leastCompressSize > 0) {
            val source = File(path)
            if (!source.exists()) {
                return false
            }
            val size = source.length()
            // The threshold is in KB and shifted by 10 into bytes: 100 becomes 102400, so a
            // 102400-byte file is skipped and a 102401-byte one is compressed.
            if (size <= leastCompressSize shl 10) {
                return false
            }
        }

        return true
    }

    fun toByteArray(inputStream: InputStream): ByteArray {
        val output = ByteArrayOutputStream()
        val extra = ByteArray(ONE_SEC)
        // Any read failure discards partial data and yields an empty array, which the array
        // overloads treat as not JPEG and orientation 0.
        return try {
            while (true) {
                val read = inputStream.read(extra, 0, ONE_SEC)
                if (read == -1) {
                    break
                }
                output.write(extra, 0, read)
            }
            output.toByteArray()
        } catch (e: Exception) {
            ByteArray(0)
        } finally {
            try {
                output.close()
            } catch (e: IOException) {
            }
        }
    }

    /**
     * Walks JPEG segments to the Exif block in APP1, then scans the first IFD for tag 0x0112 and
     * maps its value to degrees: 1 gives 0, 3 gives 180, 6 gives 90, 8 gives 270. Any other value,
     * a bad length or a missing Exif block gives 0.
     */
    fun getOrientation(jpeg: ByteArray): Int {
        // false = big-endian 大端模式 / true = little-endian 小端模式
        var offset = 0
        var length = 0

        // The condition reads the 0xFF prefix with a post-increment, so offset then points at the
        // marker byte.
        while (offset + 3 < jpeg.size && jpeg[offset++].toInt() and 0xFF == 0xFF) {
            val marker = jpeg[offset].toInt() and 0xFF

            // Check if the marker is a padding.
            if (marker == 0xFF) {
                // Offset is not advanced, so this 0xFF is read again as the prefix on the next
                // pass.
                continue
            }
            offset++

            // Check if the marker is SOI or TEM.
            if (marker == 0xD8 || marker == 0x01) {
                continue
            }
            // Check if the marker is EOI or SOS.
            if (marker == 0xD9 || marker == 0xDA) {
                break
            }

            // Get the length and check if it is reasonable.
            length = pack(jpeg, offset, 2, false)
            if (length < 2 || offset + length > jpeg.size) {
                return 0
            }

            // Break if the marker is EXIF in APP1.
            if (marker == 0xE1 && length >= 8 &&
                pack(jpeg, offset + 2, 4, false) == 0x45786966 &&
                pack(jpeg, offset + 6, 2, false) == 0
            ) {
                // Skipping 8 bytes passes the length field, the four Exif identifier bytes and two
                // zero bytes, leaving offset on the TIFF header and length as the bytes left in
                // the segment.
                offset += 8
                length -= 8
                break
            }

            // Skip other markers.
            offset += length
            length = 0
        }

        if (length > 8) {
            // Identify the byte order.
            var tag = pack(jpeg, offset, 4, false)
            if (tag != 0x49492A00 && tag != 0x4D4D002A) {
                return 0
            }

            // The byte order named in the TIFF header decides how every later field is read.
            val littleEndian = tag == 0x49492A00

            // Get the offset and check if it is reasonable.
            var count = pack(jpeg, offset + 4, 4, littleEndian) + 2
            if (count < 10 || count > length) {
                return 0
            }

            offset += count
            length -= count

            // Get the count and go through all the elements.
            count = pack(jpeg, offset - 2, 2, littleEndian)
            // Each IFD entry is 12 bytes, and the orientation value sits at byte 8 of its entry.
            while (count-- > 0 && length >= 12) {
                // Get the tag and check if it is orientation.
                tag = pack(jpeg, offset, 2, littleEndian)
                if (tag == 0x0112) {
                    val orientation = pack(jpeg, offset + 8, 2, littleEndian)
                    when (orientation) {
                        1 -> return 0
                        3 -> return 180
                        6 -> return 90
                        8 -> return 270
                    }
                    return 0
                }
                offset += 12
                length -= 12
            }
        }
        return 0
    }

    /**
     * Reads length bytes from offset as an unsigned integer; big-endian reads forward,
     * little-endian starts at the last byte and walks back, so 0x12 0x34 gives 0x1234 or 0x3412.
     * Four bytes with the top bit set come out as a negative Int.
     */
    private fun pack(
        bytes: ByteArray,
        offset: Int,
        length: Int,
        littleEndian: Boolean
    ): Int {
        var offset = offset
        var length = length
        var step = 1
        if (littleEndian) {
            offset += length - 1
            step = -1
        }
        var value = 0
        while (length-- > 0) {
            value = (value shl 8) or (bytes[offset].toInt() and 0xFF)
            offset += step
        }
        return value
    }

    fun isJPG(data: ByteArray): Boolean {
        // Fewer than three bytes can't hold the signature.
        if (data.size < 3) {
            return false
        }
        val signatureBytes = ByteArray(3)
        for (i in 0..2) {
            signatureBytes[i] = data[i]
        }
        return JPEG_SIGNATURE.contentEquals(signatureBytes)
    }
}
