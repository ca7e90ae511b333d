/*
 * Carries a scene name and an integer type together as one immutable value.
 */
package com.ralvifen.unity.bean

import androidx.annotation.Keep

@Keep
data class CurrentWeatherTypeEvent(val scene: String, val type: Int)
