/*
 * Pairs error cases with numeric codes and messages; only the forbidden case reads its message
 * from a string resource.
 */
package com.rallenia.obteto.local.chat.constants

import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.news.util.Util

enum class ErrorCode(val code : Int, val msg : String){
    IM_ERROR(-4,""),
    RTC_ERROR(-5, ""),
    IM_TOKEN_ERROR(-6, ""),
    FORBIDDEN_IN_IM(20106, Util.f(R.string.talking_alone_is_forbidden))
}
