/*
 * Gson target for one ranking response: the rank type, an upper rank limit that is 0 by default,
 * the current user's entry and the ranked entries.
 */
package com.ralvifen.local.landmark.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LandMarkRankList(@SerializedName("rank_type") var rankType: Int? = null,
                            @SerializedName("rank_upper_limit") var rankUpperLimit: Int = 0,
                            @SerializedName("current_user_rank") var currentUserRank: LandMarkRankListItemBean? = null,
                            @SerializedName("list") var list: List<LandMarkRankListItemBean>? = null) {

}
