/*
 * Hashes strings with MD5, SHA-1 or SHA-256 and writes the digest bytes as lowercase hex, two
 * characters per byte. Before hashing, the text is turned into bytes with Kotlin's default UTF-8.
 * For the same input, encode, getMD5_32 and md5 give the same 32-character string. They differ
 * only in what they do when the algorithm cannot be loaded. encryption chains md5 and sha1, and
 * both of those format their output through toHex.
 */
package com.rallenia.obteto.common.utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object MD5Utils {

    private fun toHexString(bytes: ByteArray?): String {
        require(bytes != null) { "byte array must not be null" }
        // Sizes the builder at twice the byte count, since each byte yields two hex digits.
        val sb = StringBuilder(bytes.size shl 1)
        bytes.forEach {
            // toInt sign-extends the byte, but the mask keeps one nibble: byte -85 (0xAB) gives
            // 0xA0, shifted right by 4 to 10, which is written as 'a'.
            sb.append(Character.forDigit((it.toInt() and 0xf0) shr 4, 16))
            sb.append(Character.forDigit(it.toInt() and 0x0f, 16))
        }
        return sb.toString()
    }

    fun encode(text: String): String {
        try {
            val bytes = MessageDigest
                .getInstance("MD5")
                .digest(text.toByteArray())
            val buffer = StringBuffer()
            for (b in bytes) {
                // Masking with 0xff maps negative bytes to 128..255; values below 16 give one
                // digit, so a zero is prefixed, e.g. 10 gives "a", then "0a".
                var hex = Integer.toHexString(b.toInt() and 0xff)
                if (hex.length < 2) {
                    hex = "0$hex"
                }
                buffer.append(hex)
            }
            return buffer.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        // Reached only when MD5 is unavailable, in which case the input text itself is returned.
        return text
    }

    /**
     * Null input yields null; on success the inner return leaves the function, and if MD5 is
     * unavailable the let block yields an empty string.
     */
    fun getMD5_32(input: String?): String? {
        return input?.let {
            try {
                return toHexString(MessageDigest.getInstance("MD5").digest(it.toByteArray()))
            } catch (ignored: NoSuchAlgorithmException) {
            }
            ""
        }
    }

    fun md5(str: String): String {
        return toHex(
            MessageDigest.getInstance("MD5")
                .digest(str.toByteArray())
        )
    }

    @Throws(NoSuchAlgorithmException::class)
    fun sha1(str: String): String {
        return toHex(
            MessageDigest.getInstance("SHA-1")
                .digest(str.toByteArray())
        )
    }

    @Throws(NoSuchAlgorithmException::class)
    fun sha256(str: String): String {
        return toHex(
            MessageDigest.getInstance("SHA-256")
                .digest(str.toByteArray())
        )
    }

    /**
     * 加密算法
     */
    @Throws(NoSuchAlgorithmException::class)
    fun encryption(deviceid: String, appid: String): String {
        // Lowercases deviceid with the default locale and appends appid's 32-character MD5 hex;
        // each of the 1000 rounds hashes the previous hex string, so the result is 40 hex
        // characters.
        var text = deviceid.lowercase(Locale.getDefault()) + md5(appid)
        repeat(1000) { text = sha1(text) }
        return text
    }

    /**
     * 将 ByteArray 转换为 16 进制字符串
     */
    fun toHex(byteArray: ByteArray): String {
        val builder = StringBuilder()
        byteArray.forEach { data ->
            val tempStr = Integer.toHexString(data.toInt() and 0xff)
            if (tempStr.length == 1) {
                builder.apply {
                    append("0")
                    append(tempStr)
                }
            } else {
                builder.append(tempStr)
            }
        }
        return builder.toString()
    }

}
