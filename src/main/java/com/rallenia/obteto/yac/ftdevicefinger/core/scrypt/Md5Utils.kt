package com.rallenia.obteto.yac.ftdevicefinger.core.scrypt

import java.security.MessageDigest

/**
 * MD5 and the byte/hex/binary conversions the device finger is built from.
 */
object Md5Utils {

    /** Lower-case hex MD5 of the UTF-8 text; "" for null. */
    @JvmStatic
    fun md5(text: String?): String {
        if (text == null) return ""
        return bytes2HexString(MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8)))
    }

    /** Same as [md5]; the preferences hash their keys with it. */
    @JvmStatic
    fun md5String(text: String?): String = md5(text)

    @JvmStatic
    fun bytes2HexString(bytes: ByteArray): String = bytes.joinToString("") { String.format("%02x", it) }

    /** "1a2b" to [0x1a, 0x2b]; an odd last digit is dropped. */
    @JvmStatic
    fun hexStringToBytes(hex: String): ByteArray =
        ByteArray(hex.length / 2) { i -> hex.substring(i * 2, i * 2 + 2).toInt(16).toByte() }

    @JvmStatic
    fun byteToUnsignedInt(b: Byte): Int = b.toInt() and 0xff

    /** "00000111" to 7; up to eight binary digits. */
    @JvmStatic
    fun binaryStringToByte(binary: String): Byte = binary.toInt(2).toByte()
}
