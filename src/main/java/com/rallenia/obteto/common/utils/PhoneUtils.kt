/*
 * Masks the middle four of an 11-digit number, so 13812345678 becomes 138****5678; other input
 * comes back unchanged.
 */
package com.rallenia.obteto.common.utils

import kotlin.text.Regex

object PhoneUtils {

    fun mobileEncrypt(mobile: String): String {
        return if (mobile.isBlank() || mobile.length != 11) mobile else {
            Regex("(\\d{3})\\d{4}(\\d{4})")
                .replace(mobile, "$1****$2")
        }
    }
}
