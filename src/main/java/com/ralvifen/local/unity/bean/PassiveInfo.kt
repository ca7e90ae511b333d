/*
 * Holds one passive entry read from snake_case keys: its id, text, icon, an integer start time and
 * a speed label.
 */
package com.ralvifen.local.unity.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PassiveInfo(
    @SerializedName("passive_id") var passiveId: Int,
    @SerializedName("passive_text")var passiveText: String,
    @SerializedName("passive_icon") var passiveIcon: String,
    @SerializedName("start_time") var startTime:Int,
    @SerializedName("speed_text") var speedText:String

)
