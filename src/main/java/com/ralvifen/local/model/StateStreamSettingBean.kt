/*
 * Data class pairing an integer visit type with a mutable isSelected flag; equality and hashCode
 * compare both values.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep

@Keep
data class StateStreamSettingBean(
    val visitType: Int = 0,
    var isSelected: Boolean = false
)
