/*
 * Decrypted response envelope: request id, timestamp, signature and payload.
 */
package com.rallenia.obteto.local.purse.purse2.http

import androidx.annotation.Keep

@Keep
class HttpDecryptResult<T> {

    lateinit var reqid: String
    lateinit var secret: String
    var ts: Long = 0
    var data: T? = null
}
