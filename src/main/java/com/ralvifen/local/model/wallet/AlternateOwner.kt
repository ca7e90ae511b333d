/*
 * Pairs an alternate owner string with a Long time lock value.
 */
package com.ralvifen.local.model.wallet

import androidx.annotation.Keep

@Keep
data class AlternateOwner(
    val alternateOwner: String = "",
    val timeLock: Long = 0L
)
