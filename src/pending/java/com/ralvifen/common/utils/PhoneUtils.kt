/*
 * Masks the middle four digits of an 11-character number: 12345678901 becomes 123****8901.
 */
package com.ralvifen.common.utils

object PhoneUtils {
    fun mobileEncrypt(mobile: String): String {
        return if (mobile.isNullOrBlank() || mobile.length != 11) mobile else mobile.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2")
    }
}
