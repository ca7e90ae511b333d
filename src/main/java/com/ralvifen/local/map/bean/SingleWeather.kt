/*
 * Weather snapshot that Gson fills from snake_case keys: temperature text plus integer codes for
 * the weather and air-quality types.
 */
package com.ralvifen.local.map.bean

import androidx.annotation.Keep
import com.rallenia.obteto.common.YacBaseApplication
import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.R

@Keep
data class SingleWeather(

    @SerializedName("temperature") //温度
    val temperature: String? = YacBaseApplication.context.getString(R.string.unknow),

    @SerializedName("weather_type") //天气状况
    val weatherType: Int? = null,

    @SerializedName("air_quality_type") //空气质量状况
    val airQualityType: Int? = null
)
