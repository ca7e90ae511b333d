/*
 * Verifies a file by hashing its bytes with MessageDigest and comparing the lowercase hex digest
 * with an expected string. The verify methods choose the algorithm, and checkFileSignature decides
 * pass or fail. getFileSignature streams the file through the digest, and bytesToHexString formats
 * the result.
 */
package com.rallenia.obteto.xarc.xbase.utils

import android.text.TextUtils

import com.rallenia.obteto.xarc.xbase.constants.SignatureType

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.MessageDigest

import kotlin.LazyThreadSafetyMode

class SignUtils private constructor() {

    companion object {
        @JvmStatic
        val INSTANCE: SignUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SignUtils()
        }
    }

    /**
     * Hex bytes to a String.
     */
    private fun bytesToHexString(src: ByteArray?): String? {
        val sb = StringBuilder("")
        // Null or empty input yields null rather than an empty string.
        if (src == null || src.isEmpty()) {
            return null
        }
        var i: Int
        val length = src.size
        var index = 0
        while (index < length) {
            // Each byte becomes exactly two lowercase hex digits. For example, byte -1 masks to
            // 255 and gives "ff", while 10 gives "a" and is padded to "0a".
            i = src[index].toInt() and 255
            val hv = Integer.toHexString(i)
            if (hv.length < 2) {
                sb.append(0)
            }

            sb.append(hv)
            ++index
        }

        return sb.toString()
    }

    /**
     * check the signature of file with md5.
     * @param apkFile : file to calculate
     * @param type : sign type
     * @param md5 : the md5 target
     */
    @Throws(IOException::class)
    private fun checkFileSignature(apkFile: File, type: SignatureType, md5: String?): Boolean {
        if (!apkFile.exists()) {
            return false
        }

        // A null or empty expected value skips hashing, so any existing file passes. Otherwise the
        // match is exact and case-sensitive, and a null digest fails.
        if (!TextUtils.isEmpty(md5) && !TextUtils.equals(md5, getFileSignature(apkFile, type))) {
            return false
        }

        return true
    }

    @Throws(IOException::class)
    private fun getFileSignature(file: File, type: SignatureType): String? {
        // Directories and missing paths return null without opening a stream.
        if (!file.isFile)
        {
            return null
        }

        val buffer = ByteArray(1024)
        var fis: FileInputStream? = null
        try
        {
            val digest = MessageDigest.getInstance(type.typeName)
            fis = FileInputStream(file)
            var read: Int
            // Reads in 1024-byte chunks until end of stream, feeding the digest only the bytes
            // actually read.
            while (fis.read(buffer, 0, buffer.size).also { read = it } != -1)
            {
                digest.update(buffer, 0, read)
            }
            val signature = bytesToHexString(digest.digest())
            return signature
        }
        catch (e: Exception)
        {
            // An unknown algorithm name or a read error is printed and turns into a null result.
            e.printStackTrace()
        }
        finally
        {
            fis?.close()
        }
        return null
    }

    /**
     * verify the apk md5.
     * @param apkFile : apk file
     * @param md5 : the md5 target
     */
    @Throws(IOException::class)
    fun verifyMd5File(apkFile: File, md5: String?): Boolean {
        return checkFileSignature(apkFile, SignatureType.MD5, md5)
    }

    /**
     * verify the apk sha1.
     * @param apkFile : apk file
     * @param md5 : the sha1 target
     */
    @Throws(IOException::class)
    fun verifySha1File(apkFile: File, md5: String?): Boolean {
        return checkFileSignature(apkFile, SignatureType.SHA1, md5)
    }
}
