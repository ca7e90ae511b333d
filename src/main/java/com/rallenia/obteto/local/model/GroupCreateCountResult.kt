/*
 * Wraps a single count read from JSON, which stays 0 when the key is missing.
 */
package com.rallenia.obteto.local.model

import androidx.annotation.Keep

@Keep
data class GroupCreateCountResult(
        var count: Int = 0
)
