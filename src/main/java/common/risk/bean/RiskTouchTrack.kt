/*
 * One touch sample: x and y coordinates, an event type string and a time value t, serialized by
 * Gson.
 */
package common.risk.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RiskTouchTrack(
    @SerializedName("x") val x: Float,
    @SerializedName("y") val y: Float,
    @SerializedName("type") val type: String,
    @SerializedName("t") val t: Long,
)
