/*
 * Gathers stateless hashing and encoding helpers: MD5, CRC32 and SHA-1 digests as lowercase hex,
 * JPEG-plus-Base64 encoding of bitmaps, an AES-based sign string, and query-string parsing into a
 * multi-valued map. The MD5 entry points for strings and files both read their input into a byte
 * array and pass it to one private digest method, which formats through bytes2HexString. Most
 * failures are reported by returning null or an empty string, while getHttpSignString and getSha1
 * declare exceptions instead.
 */
package utils

import android.graphics.Bitmap
import android.util.Base64

import com.rallenia.obteto.common.utils.LogUtils

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.zip.CRC32

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object EncryptUtils {
    private val TAG = EncryptUtils::class.java.simpleName
    private val mapCredits = HashMap<String, String>()
    private val mapSign = HashMap<String, String>()

    /**
     * quality goes to compress() and base64Flag straight to Base64.encodeToString; the public
     * overload fixes JPEG, 100 and DEFAULT.
     */
    private fun encodeImageToStringWithBase64(
        bitmap: Bitmap,
        compressFormat: Bitmap.CompressFormat,
        quality: Int,
        base64Flag: Int
    ): String {

        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(compressFormat, quality, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        return Base64.encodeToString(byteArray, base64Flag)
    }

    fun generateMD5(original: String): String? {
        // Uses the platform default charset, so the digest is of those bytes.
        val bytes = original.toByteArray()
        return generateMD5(bytes)
    }

    /**
     * Reads the whole file into memory in 1 KB chunks before hashing; a missing file or read error
     * yields null.
     */
    fun generateMD5(file: File?): String? {

        try {
            val fis = FileInputStream(file)
            val baos = ByteArrayOutputStream()
            val bytes = ByteArray(1024)
            var len: Int
            while (fis.read(bytes).also { len = it } != -1) {
                baos.write(bytes, 0, len)
            }
            fis.close()
            baos.close()
            return generateMD5(baos.toByteArray())
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    fun encodeImageToStringWithBase64(bitmap: Bitmap): String {
        return encodeImageToStringWithBase64(bitmap, Bitmap.CompressFormat.JPEG, 100, Base64.DEFAULT)
    }

    /**
     * 计算MD5摘要
     */
    private fun generateMD5(bytes: ByteArray): String? {
        val message: ByteArray
        message = try {
            val md5 = MessageDigest.getInstance("MD5")
            md5.digest(bytes)
        } catch (e: Exception) {
            return null
        }
        return bytes2HexString(message)
    }

    /**
     * 字节数组转十六进制字符串
     */
    private fun bytes2HexString(b: ByteArray): String {
        val sb = StringBuilder()
        for (i in b.indices) {
            // Masking with 0xFF turns a negative byte into 0 to 255, and a single digit gets a
            // leading zero, e.g. 0x05 becomes "05", so each byte yields exactly two characters.
            var hex = Integer.toHexString(b[i].toInt() and 0xFF)
            if (hex.length == 1) {
                hex = "0$hex"
            }
            sb.append(hex)
        }
        return sb.toString()
    }


    /**
     * Each byte is split into its high and low nibbles, e.g. 0xAB gives 'a' then 'b'; the masks
     * also drop sign extension from negative bytes.
     */
    private fun toHexString(bytes: ByteArray?): String {
        if (bytes == null) {
            throw IllegalArgumentException("byte array must not be null")
        }
        val sb = StringBuilder(bytes.size shl 1)
        for (i in bytes.indices) {
            val b = bytes[i].toInt()
            sb.append(Character.forDigit((b and 0xF0) shr 4, 16))
            sb.append(Character.forDigit(0xF and b, 16))
        }
        return sb.toString()
    }

    /**
     * Null or empty input gives null; the hex is not zero-padded, so a CRC of 0xABCD comes out as
     * "abcd" rather than eight digits.
     */
    fun generateCRC32(original: String?): String? {
        if (original == null || original.isEmpty()) {
            return null
        }
        val crc32 = CRC32()
        val bytes = original.toByteArray()
        crc32.update(bytes)
        return java.lang.Long.toHexString(crc32.value)
    }

    // 加密
    @Throws(Exception::class)
    fun getHttpSignString(sSrc: String?, sKey: String?): String {
        // The key's UTF-8 bytes are the AES key, so their length must be a valid AES key size or
        // cipher init throws.
        val raw: ByteArray? = sKey?.toByteArray(charset("utf-8"))
        val skeySpec = SecretKeySpec(raw, "AES")
        val cipher: Cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec)
        val encrypted: ByteArray = cipher.doFinal(sSrc?.toByteArray(charset("utf-8")))
        // The result is the first 8 characters of the Base64 ciphertext, or fewer if it is
        // shorter; the same value is logged and returned.
        val decodeString: ByteArray = Base64.encode(encrypted, Base64.DEFAULT)
        LogUtils.i(
            "GeneralParamsInterceptor",
            String(decodeString.copyOf(if (decodeString.size > 8) 8 else decodeString.size))
        )
        return String(decodeString.copyOf(if (decodeString.size > 8) 8 else decodeString.size))
    }

    /**
     * Null input gives null, and an unavailable MD5 algorithm gives the empty string.
     */
    fun getMD5By32(input: String?): String? {
        var re_md5 = ""
        if (input == null) {
            return null
        }
        try {
            val md = MessageDigest.getInstance("MD5")
            val bytes = md.digest(input.toByteArray())
            if (bytes == null) return ""
            re_md5 = toHexString(bytes)
        } catch (e: NoSuchAlgorithmException) {
            return re_md5
        }
        return re_md5
    }

    /**
     * Only text after the first "?" is parsed; each "&" part is split on "=", the first piece
     * URL-decoded as key and the second as value. Repeated keys collect values in order:
     * "p?x=1&x=2&y" gives x to [1, 2] and y to [""].
     */
    fun getQueryParams(url: String): Map<String, List<String>>? {
        return try {
            val params: MutableMap<String, MutableList<String>> = HashMap()
            val urlParts = url.split("\\?".toRegex()).toTypedArray()
            if (urlParts.size > 1) {
                val query = urlParts[1]
                for (param in query.split("&".toRegex()).toTypedArray()) {
                    val pair = param.split("=".toRegex()).toTypedArray()
                    val key = URLDecoder.decode(pair[0], "UTF-8")
                    var value = ""
                    if (pair.size > 1) {
                        value = URLDecoder.decode(pair[1], "UTF-8")
                    }
                    var values: MutableList<String>? = params[key]
                    if (values == null) {
                        values = ArrayList()
                        params[key] = values
                    }
                    values!!.add(value)
                }
            }
            params
        } catch (ex: UnsupportedEncodingException) {
            // UTF-8 is a charset every JVM must support, so this is not expected to be reached; it
            // is rethrown as an error.
            throw AssertionError(ex)
        }
    }


    @Throws(NoSuchAlgorithmException::class)
    fun getSha1(input: ByteArray): String {
        val crypt: MessageDigest = MessageDigest.getInstance("SHA1")
        crypt.update(input)
        val digit: ByteArray = crypt.digest()
        //字节数组转换为 十六进制 数
        var md = StringBuffer()
        for (b in digit) {
            // Adding 256 forces a three-digit hex string whose first digit is then dropped, e.g.
            // byte 0x0A becomes 266, "10a", then "0a".
            val shaHex: String = Integer.toString((b.toInt() and 0xFF) + 256, 16)
            md.append(shaHex.substring(1))
        }
        return md.toString()
    }
}
