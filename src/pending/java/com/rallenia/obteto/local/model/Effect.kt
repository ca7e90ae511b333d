package com.rallenia.obteto.local.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * One status effect in a conversation's effect_stack, e.g. "frozen", with the state the latest
 * status message set for it.
 */
@Keep
@Parcelize
data class Effect(
    @SerializedName("effect") val effect: String = "",
    @SerializedName("state") var state: Int = 0
) : Parcelable
