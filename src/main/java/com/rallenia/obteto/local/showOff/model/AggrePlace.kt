/*
 * Groups a list of AggreInfo coordinates under a type and a name key; aggre_type is read as
 * Double, so a whole number arrives as a value like 1.0.
 */
package com.rallenia.obteto.local.showOff.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AggrePlace(
    @SerializedName("aggre_type") val aggreType: Double?,
    @SerializedName("aggre_name_key_text") val aggreNameKeyText: String?,
    @SerializedName("aggre_info_list") val aggreInfoList: List<AggreInfo>?
)
