package com.md.im.logic.login

/**
 * Starts a StringBuilder with the given text, for log and toString output.
 */
object StringBuilderUtils {
    @JvmStatic
    fun createBuilder(start: String): StringBuilder = StringBuilder(start)
}
