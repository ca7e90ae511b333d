/*
 * Carries whether the storage red dot should currently be shown.
 */
package com.rallenia.obteto.cache

data class RedDotState(
    val show: Boolean
)
