/*
 * Matches a possibly empty trailing digit run; a whole-string match means digits only.
 */
package com.rallenia.obteto.common.utils

import kotlin.text.Regex

object RegexUtils {

    val numberRegex = Regex("[0-9]*$")
}
