/*
 * Gson-read ranking for a landmark: the list of user ranks, the current user's own rank, the rank
 * type and an upper limit.
 */
package com.ralvifen.local.googleMap.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LandmarkRankDetailBean(
    @SerializedName("current_user_rank") val currentUserRank: UserRank? = null,
    val list: List<UserRank>? = null,
    @SerializedName("rank_type") val rankType: Int = 0,
    @SerializedName("rank_upper_limit") val rankUpperLimit: Int = 0
)
