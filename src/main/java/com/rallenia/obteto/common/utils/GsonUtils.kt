/*
 * Deprecated alias holding the GsonUtil.gson instance, read once at initialization.
 */
package com.rallenia.obteto.common.utils

import com.google.gson.Gson

@Deprecated("Use com.rallenia.obteto.common.utils.GsonUtil")
object GsonUtils {
    val gson: Gson = GsonUtil.gson
}
