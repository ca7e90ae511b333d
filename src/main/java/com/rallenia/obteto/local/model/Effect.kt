package com.rallenia.obteto.local.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One entry of a conversation's effect stack (e.g. "frozen"); state is the effect's current
 * state value as the server sends it.
 */
@Keep
@Parcelize
data class Effect(
    @SerializedName("effect") var effect: String = "",
    @SerializedName("state") var state: Int = 0
) : Parcelable
