/*
 * Turns text into a canonical form for matching: NFKC normalization, lowercasing and half-width
 * mapping, then removal of emoji, punctuation and control characters. Spaces are collapsed and
 * trimmed.
 */
package com.rallenia.obteto.sensitive

import java.text.Normalizer

object TextNormalizer {

    fun normalize(text: String): String {
        return text
            .let { normalizeUnicode(it) }
            .let { normalizeCaseAndWidth(it) }
            .let { stripSymbols(it) }
    }

    private fun normalizeUnicode(text: String): String =
        Normalizer.normalize(text, Normalizer.Form.NFKC)

    // Maps full-width ASCII variants and the ideographic space to their half-width forms
    private fun normalizeCaseAndWidth(text: String): String =
        text.lowercase().map { c ->
            when {
                // Lowercasing runs first, so this sees full-width lowercase forms: U+FF41 minus
                // 0xFEE0 gives U+0061 'a'.
                c.code in 0xFF01..0xFF5E -> c - 0xFEE0
                c == '\u3000' -> ' '
                else -> c
            }
        }.joinToString("")

    /**
     * Digits are excluded from the emoji class because \p{Emoji} also matches 0-9.
     */
    private fun stripSymbols(text: String): String =
        text
            .replace(Regex("[[\\p{Emoji_Presentation}\\p{Emoji}\\uFE0F]&&[^0-9]]"), "")
            .replace(Regex("[\\p{Punct}\\p{Cntrl}]"), "")
            .replace(Regex(" +"), " ")
            .trim()

}
