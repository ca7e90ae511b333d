/*
 * Holds an area's abbreviation, name, code and id, each with a default.
 */
package com.rallenia.obteto.local.model.wallet

import androidx.annotation.Keep

@Keep
data class AreaInfoBean(
    var areaAbbreviation: String = "",
    var areaName: String = "",
    var areaCode: String = "",
    val id: Int = 0
)
