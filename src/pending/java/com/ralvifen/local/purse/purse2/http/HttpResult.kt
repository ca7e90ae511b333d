/*
 * Generic response envelope holding a status code, failure reason, status text, message and typed
 * result.
 */
package com.ralvifen.local.purse.purse2.http

import androidx.annotation.Keep

@Keep
class HttpResult<T> {
    /**
     * 返回码
     */
    var code: Int = 0
    /**
     * 失败原因
     */
    var reason: String? = null
    /**
     * 返回结果
     */
    var result: T? = null

    var status: String? = null

    var msg: String = ""
}
