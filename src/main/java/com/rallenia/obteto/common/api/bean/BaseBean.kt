/*
 * Wraps every typed result in a response envelope of code, status, msg and reason. copy moves
 * these envelope fields between beans of any result type. The companion constants hold the JSON
 * keys of code and reason.
 */
package com.rallenia.obteto.common.api.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class BaseBean<T> {
    @SerializedName("code")
    var code: String? = null
    var status: String? = null
        /**
         * The setter is private, so outside the class only Gson's reflection or copy changes
         * status.
         */
        private set
    var result: T? = null
    var msg: String? = null
    @SerializedName("reason")
    var reason: String? = null

    fun copy(from: BaseBean<*>) {
        /**
         * 排出result
         */
        status = from.status
        code = from.code
        msg = from.msg
        reason = from.reason
    }

    companion object {
        /**
         * http返回码字段名
         */
        const val FIELD_HTTP_CODE = "code"
        /**
         * http返回自定义消息字段名
         */
        const val FIELD_HTTP_ERROR_MSG = "reason"
    }
}
