/*
 * Defines HTTP result codes, a mutable set of codes treated as errors, and lazily built messages
 * looked up by code.
 */
package com.ralvifen.common.api.http

import com.ralvifen.common.R
import com.ralvifen.common.base.BaseContext
import unnamed.i3

/**
 * 错误码
 */

object HttpError {
    //请求结果--------------
    const val SUCCESS = "0"                 //请求成功
    const val LOCAL_ERROR = "-1"            //本地错误
    const val ERROR_NEED_LOGIN = "33"       //未登录

    //错误统一处理--------------
    val errorCodes: MutableSet<String> = mutableSetOf(LOCAL_ERROR, ERROR_NEED_LOGIN)
    /**
     * SUCCESS is not in the set, so isError("0") is false; callers may add more codes to
     * errorCodes.
     */
    fun isError(code: String): Boolean = errorCodes.contains(code)

    //错误信息--------------
    private val errorMsg:i3<String, String> by lazy {
        i3<String, String>().also {
            // Runs on first access, so BaseContext must already hold a context; only LOCAL_ERROR
            // gets a message here.
            it.put(LOCAL_ERROR, BaseContext.getContext().resources.getString(R.string.content_shoting_camera_toast_networkerror))
        }
    }
    fun localError():String? = optHttpError(LOCAL_ERROR)

    fun optHttpError(code: String):String? {
        return errorMsg[code]
    }
}
