/*
 * Holds a passive entry Gson parses from JSON, all fields nullable; only passiveText is var and
 * may be rewritten after parsing.
 */
package com.ralvifen.local.map.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PassiveInfo(
    @SerializedName("passive_id")
    val passiveId: String? = null,
    @SerializedName("passive_text")
    var passiveText: String? = null,
    @SerializedName("speed_text")
    val speedText: String? = null,
    @SerializedName("passive_type")
    val passiveType: Int? = null,
)
