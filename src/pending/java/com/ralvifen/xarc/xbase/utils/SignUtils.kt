/*
 * Checks a file against an expected hex digest. verifySignature rejects a missing file or an empty
 * expected value. computeDigest then streams the file through MessageDigest in 1024-byte chunks,
 * and toHexString renders the result as lowercase hex, two characters per byte. That string must
 * equal the expected value exactly.
 */
package com.ralvifen.xarc.xbase.utils

import com.ralvifen.xarc.xbase.constants.SignatureType
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

class SignUtils private constructor() {

    fun verifyMd5(apkFile: File, fileDigest: String?): Boolean = verifySignature(apkFile, SignatureType.MD5, fileDigest)

    fun toHexString(bytes: ByteArray?): String? {
        val sb = StringBuilder("")
        if (bytes == null || bytes.isEmpty()) {
            return null
        }

        for (aByte in bytes) {
            // Masking with 0xff maps a negative byte into 0..255, so -1 becomes ff rather than
            // ffffffff; values below 16 get a leading 0, so 0x0a becomes 0a.
            val tmp = Integer.toHexString(aByte.toInt() and 0xff)
            if (tmp.length < 2) {
                sb.append(0)
            }
            sb.append(tmp)
        }
        return sb.toString()
    }

    /**
     * 校验文件签名，支持MD5和SHA1
     *
     * @param file       校验的文件
     * @param type       签名类型
     * @param sigContent 签名内容
     *
     * @return true表示一致，false表示不一致
     */
    fun verifySignature(file: File, type: SignatureType, sigContent: String?): Boolean {
        if (!file.exists()) return false
        // 传进来的签名为空时，无法校验，视为不一致
        if (sigContent.isNullOrEmpty()) return false

        // The comparison is case-sensitive, so an uppercase expected digest never matches, and a
        // null result from computeDigest also counts as a mismatch.
        return sigContent == computeDigest(file, type)
    }

    private fun computeDigest(file: File, type: SignatureType): String? {
        if (!file.isFile) return null

        val buffer = ByteArray(1024)
        var digis: MessageDigest? = null
        var fis: FileInputStream? = null
        return try {
            var len: Int
            digis = MessageDigest.getInstance(type.typeName)
            fis = FileInputStream(file)
            while (true) {
                len = fis.read(buffer, 0, 1024)
                if (len == -1) break
                digis.update(buffer, 0, len)
            }
            toHexString(digis.digest())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            fis?.close()
        }
    }

    companion object {
        val INSTANCE: SignUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SignUtils()
        }
    }
}
