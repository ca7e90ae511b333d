/*
 * Holds a decrypted response payload together with its request id, signature and timestamp.
 */
package com.ralvifen.local.purse.purse2.http

import androidx.annotation.Keep

@Keep
class HttpDecryptResult<T> {
    var data: T? = null
    lateinit var reqid : String
    lateinit var secret: String
    var ts: Long = 0
}
