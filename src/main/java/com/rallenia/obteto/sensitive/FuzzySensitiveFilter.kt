package com.rallenia.obteto.sensitive

import com.rallenia.obteto.sensitive.SensitiveWordLoader.SensitiveType

/**
 * Sensitive word detection, trie-tree based
 *
 * When the normalized text yields no match, detection is repeated with all spaces removed,
 * so that words split by redundant spaces are still found
 *
 */
class FuzzySensitiveFilter(wordMap: Map<SensitiveType, List<String>>) {
    private val root = SensitiveTrieNode()
    private val wordTypeMap = mutableMapOf<String, SensitiveType>()
    /**
     * Never changed from 0, so a scan stops at the first character that does not continue the
     * current word.
     */
    private var maxSkip = 0

    constructor(wordList: List<String>) : this(mapOf(SensitiveType.VIOLATION to wordList))

    init {
        wordMap.forEach { (type, wordList) ->
            wordList.forEach { word ->
                var node = root
                // Words sharing a prefix share nodes; an empty word marks root itself as an end,
                // which the scan never checks.
                word.forEach { ch ->
                    node = node.children.getOrPut(ch) { SensitiveTrieNode() }
                }
                node.isEnd = true
                // A word listed under two types keeps the type listed last.
                wordTypeMap[word] = type
            }
        }
    }

    /**
     * Trie-tree based search (main path)
     */
    private fun checkSensitiveWords(text: String, matchType: MatchType, results: MutableList<String>) {
        val len = text.length
        // Every start index is tried, so overlapping words are all reported; the cost is O(n·L)
        // for text length n and longest word L.
        for (i in 0 until len) {
            var node = root
            val sb = StringBuilder()
            var skipped = 0
            for (j in i until text.length) {
                val ch = text[j]
                val next = node.children[ch]
                if (next != null) {
                    sb.append(ch)
                    if (next.isEnd) {
                        // sb holds only matched characters, so it equals the trie path and the
                        // wordTypeMap lookup works.
                        val word = sb.toString()
                        when (matchType) {
                            MatchType.ALL -> results.add(word)
                            MatchType.VIOLATION -> {
                                if (wordTypeMap[word] == SensitiveType.VIOLATION) {
                                    results.add(word)
                                }
                            }
                            MatchType.FRAUD -> {
                                if (wordTypeMap[word] == SensitiveType.FRAUD) {
                                    results.add(word)
                                }
                            }
                        }
                    }
                    node = next
                } else {
                    skipped++
                    if (skipped > maxSkip) break
                }
            }
        }
    }

    /**
     * Replaces sensitive words in text with the mask ('***' by default)
     */
    private fun replaceSensitiveWords(text: String, matchType: MatchType = MatchType.ALL, mask: String = "***"): String {
        var result = text
        for (word in findAll(text, matchType)) {
            // Words are matched on normalized text, so a case-insensitive replace is used on the
            // raw text, which may still miss words normalization altered.
            result = result.replace(word, mask, ignoreCase = true)
        }
        return result
    }

    /**
     * Checks whether the text contains sensitive words
     */
    fun containsSensitiveWords(text: String, matchType: MatchType = MatchType.ALL): Boolean {
        return findAll(text, matchType).isNotEmpty()
    }

    /**
     * Returns all sensitive words found in the text
     */
    fun findAll(text: String, matchType: MatchType = MatchType.ALL): List<String> {
        val results = mutableListOf<String>()
        val normalized = TextNormalizer.normalize(text)
        checkSensitiveWords(normalized, matchType, results)

        // Fallback detection (tolerate redundant spaces)
        if (results.isEmpty()) {
            val noSpaceVersion = normalized.replace(" ", "")
            checkSensitiveWords(noSpaceVersion, matchType, results)
        }

        // A word occurring several times is reported once.
        return results.distinct()
    }

    /**
     * Returns all sensitive word types contained in the text
     */
    fun getContainedTypes(text: String): Set<SensitiveType> {
        // Words found that are absent from wordTypeMap are dropped.
        return findAll(text).mapNotNull { wordTypeMap[it] }.toSet()
    }

    enum class MatchType {
        ALL, VIOLATION, FRAUD
    }
}
