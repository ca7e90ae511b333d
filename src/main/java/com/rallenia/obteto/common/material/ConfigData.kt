/*
 * Serializable holder of an optional Strength; @Keep stops shrinkers renaming it.
 */
package com.rallenia.obteto.common.material

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ConfigData(
    val strength: Strength?,
) : Serializable
