/*
 * Immutable weekday entry naming the current theme and the next theme.
 */
package com.rallenia.obteto.local.soulmate.bean

import androidx.annotation.Keep

@Keep
data class ThemeInfo(
    val weekDayName: String,
    val themeName: String,
    val nextThemeName: String,
)
