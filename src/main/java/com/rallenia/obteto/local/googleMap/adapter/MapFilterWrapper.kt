/*
 * Gson wrapper for the filter items under screen_list, empty when absent.
 */
package com.rallenia.obteto.local.googleMap.adapter

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MapFilterWrapper (
    @SerializedName("screen_list")
    val data: List<MapFilterItem> = emptyList(),
)
