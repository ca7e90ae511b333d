/*
 * Renders a string map entry as Kotlin source text "key" to "value", led by a newline so joined
 * entries each begin a line.
 */
package com.ralvifen.share

internal object StringEntryFormatter :
    Function1<MutableMap.MutableEntry<String, String>, CharSequence> {
    override fun invoke(entry: MutableMap.MutableEntry<String, String>): CharSequence {
        val newLine = "\n"
        val format = String.format(
            """
%s"%s" to "%s"
                 """.trimIndent(),
            newLine, entry.key, entry.value
        )
        return format
    }
}
