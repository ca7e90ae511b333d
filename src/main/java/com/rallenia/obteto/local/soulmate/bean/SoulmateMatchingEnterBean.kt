/*
 * Holds theme info, defaulting to a ThemeInfo built from three empty strings.
 */
package com.rallenia.obteto.local.soulmate.bean

import androidx.annotation.Keep

@Keep
class SoulmateMatchingEnterBean (
    var themeInfo: ThemeInfo = ThemeInfo("", "", "")
)
