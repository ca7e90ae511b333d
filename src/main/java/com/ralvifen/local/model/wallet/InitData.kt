/*
 * Wraps a list of AlternateOwner values, empty when none is given.
 */
package com.ralvifen.local.model.wallet

import androidx.annotation.Keep

@Keep
data class InitData(
    val alternateOwners: List<AlternateOwner> = listOf()
)
