/*
 * Holds one Gson-mapped page of profile feed items: post_list fills list, and next_post_id fills
 * last_id, the cursor for the next page.
 */
package com.rallenia.obteto.local.profile.repo

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

@Keep
class ProfileWrapper<T : MultiItemEntity>(
    @SerializedName("post_list")
    val list: List<T>,
    @SerializedName("next_post_id")
    val last_id: String
)
