package com.rallenia.obteto.yac.ftdevicefinger.core.scrypt

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/CBC/PKCS5 with a 128-bit key taken from the SHA-256 of the given key text and a random IV
 * sent in front of the cipher text; results are Base64 without line breaks.
 */
object AESCryptUtils {

    private fun key(password: String) =
        SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(password.toByteArray(Charsets.UTF_8)).copyOf(16), "AES")

    /** Null for a null text or a failure. */
    @JvmStatic
    fun encrypt(password: String, text: String?): String? {
        if (text == null) return null
        return try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, key(password))
            val out = cipher.iv + cipher.doFinal(text.toByteArray(Charsets.UTF_8))
            Base64.encodeToString(out, Base64.NO_WRAP)
        } catch (e: Exception) {
            null
        }
    }

    /** Null when the text is not something [encrypt] made with this key. */
    @JvmStatic
    fun decrypt(password: String, encrypted: String?): String? {
        if (encrypted.isNullOrEmpty()) return null
        return try {
            val data = Base64.decode(encrypted, Base64.NO_WRAP)
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, key(password), IvParameterSpec(data.copyOf(16)))
            String(cipher.doFinal(data.copyOfRange(16, data.size)), Charsets.UTF_8)
        } catch (e: Exception) {
            null
        }
    }
}
