/*
 * Implements the v1 scheme: encrypt optionally gzips the text, AES-encrypts it through SecretUtil
 * and URL Base64 encodes it, and decrypt undoes those steps in reverse, so both sides must pass
 * the same hasGzip.
 */
package com.rallenia.obteto.common.net.encryption

import com.ralvifen.framework.mobile.logservice.utils.ZipUtils
import com.ralvifen.framework.mobile.xdiamond.SecretUtil
import java.io.IOException

class AlgorithmV1 : IEncryptionAlgorithm {

    /**
     * Set by init, and passed to every SecretUtil AES call to pick the debug key.
     */
    var useDebugKey = false

    override fun init(useDebugKey: Boolean) {
        this.useDebugKey = useDebugKey
    }

    override fun decrypt(data: String, hasGzip: Boolean): String? {
        val decodedByte = SecretUtil.urlBase64Decode(data) ?: return null
        val decryptByte: ByteArray? = SecretUtil.jniAesDecrypt(decodedByte, useDebugKey, false)
        return if (hasGzip) {
            ZipUtils.gzipDecompress(decryptByte)
        } else {
            // A null AES result becomes an empty string here.
            String(decryptByte ?: "".toByteArray())
        }
    }

    @Throws(IOException::class)
    override fun encrypt(data: String, hasGzip: Boolean): String? {
        val multi: ByteArray = if (hasGzip) {
            ZipUtils.gzipCompress(data)
        } else {
            data.toByteArray()
        }
        return SecretUtil.jniAesEncrypt(multi, useDebugKey, false)?.let { SecretUtil.urlBase64Encode(it) }
    }

}
