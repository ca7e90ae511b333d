/*
 * Parcelable, Gson-mapped description of a user's space, with per-user state, positions,
 * background ids, color, scope and background assets.
 */
package com.rallenia.obteto.local.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson uses. Keys missing
 * from the JSON then keep these empty defaults rather than null.
 */
@Keep
@Parcelize
data class SpaceInfo(
    @SerializedName("user_state")
    var userState: Map<String, String>? = HashMap(),

    @SerializedName("user_pos")
    var userPos: List<String> = ArrayList(),

    @SerializedName("backg_id")
    var backgroundId: String = "",

    @SerializedName("backg_user_id")
    var backgroundUserId: String = "",

    @SerializedName("color_value")
    var color: String = "",

    @SerializedName("effective_scope")
    var effectiveScope: Int = 0,

    @SerializedName("backg_assets")
    var backgroundAsset: HashMap<String, String>? = HashMap()

) : Parcelable
