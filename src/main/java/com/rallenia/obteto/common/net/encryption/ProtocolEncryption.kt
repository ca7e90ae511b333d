/*
 * Encrypts and decrypts byte arrays with the AES256Security singleton, using one 64-byte key for
 * both directions.
 */
package com.rallenia.obteto.common.net.encryption

import com.md.im.wrapper.AES256Security

object ProtocolEncryption {
    // Placeholder for the 64-byte protocol key.
    private val encryptKey = ByteArray(64)

    fun decrypt(data: ByteArray): ByteArray {
        return AES256Security.getInstance().decrypt(data, encryptKey)
    }

    fun encrypt(data: ByteArray): ByteArray {
        return AES256Security.getInstance().encrypt(data, encryptKey)
    }
}
