/*
 * Top-level payload nesting AggrePlace, ActivityElement and LandingPage beside text and id
 * strings; every property is nullable, so callers must null-check each level before reaching
 * nested fields.
 */
package com.rallenia.obteto.local.showOff.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Content(
    @SerializedName("play_desc_text") val playDescText: String?,
    @SerializedName("prize_desc_text") val prizeDescText: String?,
    @SerializedName("aggre_place") val aggrePlace: AggrePlace?,
    @SerializedName("activity_element") val activityElement: ActivityElement?,
    @SerializedName("activity_prop_id") val activityPropId: String?,
    @SerializedName("activity_action_id") val activityActionId: String?,
    @SerializedName("landing_page") val landingPage: LandingPage?
)
