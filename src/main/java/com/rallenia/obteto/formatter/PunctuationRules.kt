/*
 * Looks up punctuation text by device language and symbol in a JSON asset, fills any placeholder
 * with content, and adds spaces for languages outside a fixed list.
 */
package com.rallenia.obteto.formatter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.common.YacBaseApplication
import java.util.Locale

object PunctuationRules {
    /**
     * Read and parsed once, on first access, as language code, then symbol, then text.
     */
    private val punctuationMap: Map<String, Map<String, String>> by lazy {
        val json = YacBaseApplication.context.assets.open("config_rule/punctuation.json").bufferedReader().use { it.readText() }
        Gson().fromJson(json, object : TypeToken<Map<String, Map<String, String>>>() {}.type)
    }

    fun format(punctuationType: PunctuationType, content: String = ""): String {
        // If the language or symbol has no entry, the content comes back unchanged.
        var format = punctuationMap[Locale.getDefault().language]?.get(punctuationType.symbol)?:return content
        // Fills only when a letter follows a percent sign; for example "「%s」" with "abc" gives
        // "「abc」".
        if (Regex("%[a-zA-Z]").containsMatchIn(format)) {
            format = String.format(format, content)
        }
        if (!listOf("zh", "ja", "zh-TW", "zh-CN", "zh-SG").contains(Locale.getDefault().language)) {
            // These four get only a trailing space, for example ", "; all others are padded on
            // both sides, for example " (x) ".
            return if (listOf(PunctuationType.COLON, PunctuationType.COMMA, PunctuationType.SEMICOLON, PunctuationType.EXCLAMATION).contains(punctuationType)) {
                "$format "
            } else {
                " $format "
            }
        }
        return format
    }

    fun getPunctuation(punctuationType: PunctuationType, content: String = ""): String {
        // Empty content returns the raw entry unpadded, or "" when there is none.
        return if (content.isEmpty()) punctuationMap[Locale.getDefault().language]?.get(punctuationType.symbol) ?: "" else format(punctuationType, content)
    }
}
