/*
 * Icon and hint pairs for the empty, network-error and load-error states, plus the retry button
 * text.
 */
package com.rallenia.obteto.local.view

data class EmptyConfigBean(
    val emptyIcon: Int,
    val emptyHint: String,
    val netErrorIcon: Int,
    val netErrorHint: String,
    val loadErrorIcon: Int,
    val loadErrorHint: String,
    val retrybtnText: String
)
