/*
 * Holds one shared pattern that matches a run of digits, possibly empty, ending at the end of the
 * input.
 */
package com.ralvifen.common.utils

object RegexUtils {
    //数字
    val numberRegex = "[0-9]*$".toRegex()
}
