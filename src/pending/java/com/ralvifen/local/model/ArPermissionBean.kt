/*
 * Maps three JSON keys onto nullable fields: two region flags and a list of strings. Each field
 * starts as null.
 */
package com.ralvifen.local.model

import com.google.gson.annotations.SerializedName

class ArPermissionBean(
    @SerializedName("ar_ability_region")
    var arAbilityRegion: Boolean? = null,
    @SerializedName("ar_landmark_region")
    var arLandmarkRegion: Boolean? = null,
    @SerializedName("ar_ability_white_list")
    var arAbilityWhiteList: List<String>? = null
)
