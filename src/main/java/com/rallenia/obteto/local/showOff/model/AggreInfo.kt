/*
 * Coordinate pair kept as strings, so callers must parse lon and lat before using them as numbers.
 */
package com.rallenia.obteto.local.showOff.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AggreInfo(
    @SerializedName("lon") val lon: String?,
    @SerializedName("lat") val lat: String?
)
