/*
 * Renders one entry as a Kotlin source line mapping the quoted key to the value's string form plus
 * ::class.java, led by a newline.
 */
package com.ralvifen.share

import unnamed.ShareTarget

internal object ShareTargetEntryFormatter :
    Function1<MutableMap.MutableEntry<String, ShareTarget>, CharSequence> {
    override fun invoke(entry: MutableMap.MutableEntry<String, ShareTarget>): CharSequence {
        val newLine = "\n"
        val format = String.format(
            """
%s"%s" to %s::class.java
             """.trimIndent(),
            newLine, entry.key, entry.value
        )
        return format
    }
}
