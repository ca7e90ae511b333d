/*
 * Exposes the Gson of GsonUtil, read through its getter on each access.
 */
package com.rallenia.obteto.utils

import com.google.gson.Gson
import com.rallenia.obteto.common.utils.GsonUtil

/**
 * @Description
 *  Gson 实例工具类
 */
@Deprecated("Use com.rallenia.obteto.common.utils.GsonUtil")
object GsonUtils {
    val gson: Gson
        get() = GsonUtil.gson
}
