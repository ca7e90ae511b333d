/*
 * An immutable record of an auth type, a biz type, a code and a pwd.
 */
package com.rallenia.obteto.local.viewmodel

data class LastAuth(
    val type: Int,
    val bizType: Int,
    val code: String = "",
    val pwd: String = ""
)
