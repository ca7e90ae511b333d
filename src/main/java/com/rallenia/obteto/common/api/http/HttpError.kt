/*
 * Maps response codes to failure checks and user-facing messages. isError tests a fixed set of
 * codes, and optHttpError looks up a message. Only the local network error has a message, read
 * lazily from app resources.
 */
package com.rallenia.obteto.common.api.http

import androidx.collection.ArrayMap
import com.rallenia.obteto.common.R
import com.rallenia.obteto.common.base.BaseContext

object HttpError {

    const val LOCAL_ERROR = "-1"

    //返回的错误码
    const val ERROR_NEED_LOGIN = "33"
    const val SUCCESS = "0"

    //返回请求失败的接口定义码
    private val errorCodes = mutableSetOf(LOCAL_ERROR,ERROR_NEED_LOGIN)

    /**
     * Built on first access, so BaseContext must already hold a context by then.
     */
    private val errorMsg by lazy {
        ArrayMap<String, String>().also {
            it[LOCAL_ERROR] = BaseContext.getContext().resources.getString(R.string.global_toast_network_popup_error)
        }
    }

    fun isError(code: String): Boolean {
        return errorCodes.contains(code)
    }

    fun localError(): String? {
        return optHttpError(LOCAL_ERROR)
    }

    fun optHttpError(code: String): String? {
        return errorMsg[code]
    }
}
