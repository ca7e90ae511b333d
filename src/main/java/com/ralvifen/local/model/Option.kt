/*
 * Describes one voting option, read by Gson through the snake_case keys given and passable between
 * Android components as a Parcelable.
 */
package com.ralvifen.local.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Option(
    var name: String,
    @SerializedName("option_id")
    var optionId: String,
    var proportion: Int,
    @SerializedName("vote_count")
    var voteCount: Long,
    @SerializedName("is_vote")
    var isVote: Boolean
) : Parcelable
