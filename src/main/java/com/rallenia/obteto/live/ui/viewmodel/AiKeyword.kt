/*
 * Holds a keyword with an integer source type, defaulted so it builds without arguments.
 */
package com.rallenia.obteto.live.ui.viewmodel

data class AiKeyword(
    val sourceType: Int = 0,
    val keyword: String = ""
)
