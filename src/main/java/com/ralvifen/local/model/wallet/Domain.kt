/*
 * Immutable value holder of four string fields, each empty by default.
 */
package com.ralvifen.local.model.wallet

import androidx.annotation.Keep

@Keep
data class Domain(
    val chainId: String= "",
    val name: String= "",
    val verifyingContract: String= "",
    val version: String= "",
)
