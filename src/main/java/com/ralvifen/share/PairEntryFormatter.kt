/*
 * Turns one map entry whose value pairs two lists of classes into Kotlin source text: the quoted
 * key mapped to a Pair of two mutableListOf calls.
 */
package com.ralvifen.share

import kotlin.reflect.KClass

internal object PairEntryFormatter :
    Function1<MutableMap.MutableEntry<String, Pair<List<KClass<*>>, List<KClass<*>>>>, CharSequence> {
    override fun invoke(entry: MutableMap.MutableEntry<String, Pair<List<KClass<*>>, List<KClass<*>>>>): CharSequence {
        // The lists enter through their string form, then ".class" becomes "::class" and every
        // comma gets a line break, one item per line.
        return String.format(
            """
                
            "%s" to Pair(
                first = mutableListOf(%s),
                second = mutableListOf(%s)
            )
            """.trimIndent(), entry.key, entry.value.first, entry.value.second
        ).replace(".class", "::class").replace(",", ",\n")
    }
}
