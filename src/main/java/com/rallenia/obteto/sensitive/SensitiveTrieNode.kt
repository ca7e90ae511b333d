/*
 * A trie node: children are keyed by the next character, and isEnd marks where a whole word ends.
 */
package com.rallenia.obteto.sensitive

class SensitiveTrieNode {
    val children = mutableMapOf<Char, SensitiveTrieNode>()
    var isEnd: Boolean = false
}
