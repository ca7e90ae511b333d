/*
 * Wraps a server reply: status, code, message and reason around a typed result, with code and
 * reason read from the JSON keys named by the companion constants.
 */
package com.ralvifen.common.api.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class BaseBean<T> {
    var status: String? = null
        private set

    @SerializedName(value = FIELD_HTTP_CODE)
    var code: String? = null
    var msg: String? = null

    @SerializedName(value = FIELD_HTTP_ERROR_MSG)
    var reason: String? = null
    var result: T? = null
    /**
     * Copies the four status fields from a bean of any type argument, leaving result untouched.
     */
    fun copy(from: BaseBean<*>) {
        status = from.status
        code = from.code
        msg = from.msg
        reason = from.reason
    }

    companion object {
        const val FIELD_HTTP_CODE = "code"
        const val FIELD_HTTP_ERROR_MSG = "reason"
    }
}
