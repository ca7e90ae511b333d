/*
 * Area entry with abbreviation, name and code; only id is immutable.
 */
package com.ralvifen.local.model.wallet

import androidx.annotation.Keep

@Keep
data class AreaInfoBean (
    var areaAbbreviation: String = "",
    var areaName: String = "",
    var areaCode: String = "",
    val id: Int = 0
)
