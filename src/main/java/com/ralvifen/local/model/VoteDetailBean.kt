/*
 * Parcelable vote record; Gson maps the snake_case vote_id and start_user_id keys onto camelCase
 * properties.
 */
package com.ralvifen.local.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class VoteDetailBean(
    var name: String,
    var options: List<Option>?,
    @SerializedName("vote_id")
    var voteId: String,
    @SerializedName("start_user_id")
    var startUserId: String
) : Parcelable
