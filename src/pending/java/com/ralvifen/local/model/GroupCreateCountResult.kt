/*
 * Wraps a single group-creation count, which is zero when the field is absent.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep

@Keep
data class GroupCreateCountResult(var count: Int = 0)
