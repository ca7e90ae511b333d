/*
 * Gson reads "same_city", "friend" and "my"; sameCity starts false when missing, but an explicit
 * JSON null still makes it null.
 */
package com.ralvifen.local.map.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class WeatherInfoBean(
    @SerializedName("same_city")
    val sameCity: Boolean? = false,
    @SerializedName("friend")
    val friend: SingleWeather? = null,
    @SerializedName("my")
    val my: SingleWeather? = null
)
