/*
 * Bundles salts, owner and factory fields with a nested InitData; every field has a default.
 */
package com.ralvifen.local.model.wallet

import androidx.annotation.Keep

@Keep
data class Message(
    val callSalt: Long = 0,
    val deploySalt: String = "",
    val didOwner: String = "",
    val factoryData: String = "",
    val initData: InitData = InitData(),
    val version: Long = 0
)
