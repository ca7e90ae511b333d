/*
 * Contract for swappable string ciphers; call init before encrypt or decrypt, either of which may
 * return null.
 */
package com.rallenia.obteto.common.net.encryption

import java.io.IOException

interface IEncryptionAlgorithm {
    // 初始化
    fun init(useDebugKey: Boolean)

    // 加密
    @Throws(IOException::class)
    fun encrypt(data: String, hasGzip: Boolean): String?

    // 解密
    fun decrypt(data: String, hasGzip: Boolean): String?
}
