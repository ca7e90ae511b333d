/*
 * Gson wrapper that maps the energy_cells array to a MapBatteryBean list.
 */
package com.ralvifen.local.googleMap.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class MapBatteryList(
    @SerializedName("energy_cells") var list: MutableList<MapBatteryBean>? = null
)
