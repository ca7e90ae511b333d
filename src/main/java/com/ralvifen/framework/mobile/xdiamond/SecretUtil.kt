/*
 * Wraps AES, RSA and signing routines from the native XDiamond library in string methods. Text
 * becomes UTF-8 bytes and goes to a native function with the flags stored by init. The result is
 * encoded as URL-safe unpadded Base64, or standard Base64 for signatures, and decryption reverses
 * that path. The crypto methods are synchronized on this object, and a null native result comes
 * back as null. The password overloads first derive a key and IV with generateKey.
 */
package com.ralvifen.framework.mobile.xdiamond

import android.util.Base64
import java.security.MessageDigest

object SecretUtil {

    private var useDebugKey = false
    private var printLog = false


    external fun jniAesDecrypt(
        src: ByteArray,
        useDebugKey: Boolean,
        printLog: Boolean
    ): ByteArray?

    external fun jniAesEncrypt(
        src: ByteArray,
        useDebugKey: Boolean,
        printLog: Boolean
    ): ByteArray?

    external fun jniRsaEncrypt(
        src: ByteArray,
        useDebugKey: Boolean,
        printLog: Boolean
    ): ByteArray?

    external fun jniRsaDecrypt(
        src: ByteArray,
        useDebugKey: Boolean,
        printLog: Boolean
    ): ByteArray?

    external fun jniAesDecryptByKey(
        src: ByteArray,
        inkey: ByteArray,
        iniv: ByteArray,
        printLog: Boolean
    ): ByteArray?

    external fun jniAesEncryptByKey(
        src: ByteArray,
        inkey: ByteArray,
        iniv: ByteArray,
        printLog: Boolean
    ): ByteArray?

    external fun jniSign(src: ByteArray, useDebugKey: Boolean, printLog: Boolean): ByteArray?

    external fun jniVerifySign(
        src: ByteArray,
        sign: ByteArray,
        useDebugKey: Boolean,
        printLog: Boolean
    ): Int

    init {
        // Runs on first access to SecretUtil, so the library is loaded before any external
        // function is called; if it cannot be found, the object fails to initialize.
        System.loadLibrary("XDiamond")
    }

    /**
     * Derives a 16-byte key and a 16-byte IV from the hex form of the password's SHA-256 digest.
     */
    private fun generateKey(password: String): Pair<ByteArray, ByteArray>? {
        try {
            val instance = MessageDigest.getInstance("SHA-256")
            val bytes = password.toByteArray(charset("UTF-8"))

            instance.update(bytes, 0, bytes.size)
            val digest = instance.digest()
            if (digest.size != 32) {
                return null
            }

            var hexDigest = ""
            // Each byte formatted with %02x gives exactly two lowercase hex digits, negative bytes
            // included, so 32 digest bytes become 64 characters.
            for (b in digest) hexDigest += String.format("%02x", b)
            if (hexDigest.length != 64) {
                return null
            }

            // The key is hex characters 0–15 and the IV is characters 48–63, each taken as 16
            // ASCII bytes rather than raw digest bytes; characters 16–47 go unused.
            val aesKey = hexDigest.substring(0, 16).toByteArray()
            val aesIv = hexDigest.substring(48, 64).toByteArray()
            return Pair(aesKey, aesIv)
        } catch (exception: Exception) {
            return null
        }
    }

    /**
     * Until this runs, both flags stay false for every later native call.
     */
    fun init(useDebugKey: Boolean, printLog: Boolean) {
        this.useDebugKey = useDebugKey
        this.printLog = printLog
    }

    @Synchronized
    fun rsaEncrypt(src: String): String? {
        val inputbuf = src.toByteArray()
        val outputbuf = jniRsaEncrypt(inputbuf, useDebugKey, printLog)
        if (outputbuf != null) {
            return urlBase64Encode(outputbuf)
        }
        return null

    }

    @Synchronized
    fun rsaDecrypt(src: String): String? {
        // Malformed input makes urlBase64Decode return null, so native code is skipped and null is
        // returned.
        val inputbuf = urlBase64Decode(src)
        if (inputbuf != null) {
            val outputbuf = jniRsaDecrypt(inputbuf, useDebugKey, printLog)
            if (outputbuf != null) {
                return String(outputbuf)
            }
        }
        return null

    }

    @Synchronized
    fun aesEncrypt(src: String): String? {
        val inputbuf = src.toByteArray()
        val outputbuf = jniAesEncrypt(inputbuf, useDebugKey, printLog)
        if (outputbuf != null) {
            return urlBase64Encode(outputbuf)
        }
        return null
    }

    @Synchronized
    fun aesDecrypt(src: String): String? {
        val inputbuf = urlBase64Decode(src)
        if (inputbuf != null) {
            val outputbuf = jniAesDecrypt(inputbuf, useDebugKey, printLog)
            if (outputbuf != null) {
                return String(outputbuf)
            }
        }
        return null
    }

    @Synchronized
    fun sign(src: String): String? {
        val inputbuf = src.toByteArray()
        val signbuf = jniSign(inputbuf, useDebugKey, printLog)
        if (signbuf != null) {
            // Signatures keep the standard alphabet and padding, unlike the URL-safe form used for
            // ciphertexts; verifySign decodes this same form.
            return Base64.encodeToString(signbuf, Base64.NO_WRAP)
        }
        return null

    }

    @Synchronized
    fun verifySign(src: String, sign: String): Boolean {
        val signbuf = Base64.decode(sign, Base64.NO_WRAP)
        if (signbuf != null) {
            val inputbuf = src.toByteArray()
            // Any nonzero native result counts as a valid signature.
            return jniVerifySign(inputbuf, signbuf, useDebugKey, printLog) != 0
        }
        return false
    }

    @Synchronized
    fun aesEncrypt(key: ByteArray, iv: ByteArray, src: String): String? {
        val inputbuf = src.toByteArray()
        val outputbuf = jniAesEncryptByKey(inputbuf, key, iv, printLog)
        if (outputbuf != null) {
            return urlBase64Encode(outputbuf)
        }
        return null
    }

    @Synchronized
    fun aesDecrypt(key: ByteArray, iv: ByteArray, src: String): String? {
        // Key and IV must be exactly 16 bytes each, or null is returned before decoding; pairs
        // from generateKey meet this.
        if (key.size != 16 || 16 != iv.size) {
            return null
        }

        val inputbuf = urlBase64Decode(src)
        if (inputbuf != null) {
            val outputbuf = jniAesDecryptByKey(inputbuf, key, iv, printLog)
            if (outputbuf != null) {
                return String(outputbuf)
            }
        }
        return null
    }

    fun urlBase64Encode(src: ByteArray): String? {
        try {
            // URL_SAFE swaps + and / for - and _, NO_PADDING drops the trailing =, and NO_WRAP
            // omits line breaks; urlBase64Decode uses the same flags.
            return Base64.encodeToString(src, Base64.NO_PADDING or Base64.URL_SAFE or Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    fun urlBase64Decode(src: String): ByteArray? {
        try {
            return Base64.decode(src, Base64.NO_PADDING or Base64.URL_SAFE or Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    @Synchronized
    fun aesDecrypt(password: String, src: String): String? {
        // A null from generateKey yields null without calling native code.
        val key = generateKey(password)
        return if (key != null) {
            // Calling this synchronized overload while already holding the object's lock works
            // because JVM monitors are reentrant.
            aesDecrypt(key.first, key.second, src)
        } else null
    }

    @Synchronized
    fun aesEncrypt(password: String, src: String): String? {
        val key = generateKey(password)
        return if (key != null) {
            aesEncrypt(key.first, key.second, src)
        } else null
    }
}
