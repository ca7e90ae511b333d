/*
 * Live entry parsed by Gson, with creation time and user fields, shown as one item type in a
 * multi-type list.
 */
package com.ralvifen.local.post.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import com.chad.library.adapter.base.entity.MultiItemEntity

@Keep
data class LiveBean(
    @SerializedName("create_time")
    var createTime: String? = null,
    @SerializedName("nickname")
    var nickname: String? = null,
    @SerializedName("userid")
    var userid: String? = null,
    @SerializedName("profile")
    var profile :String? = null
) : MultiItemEntity {
    /**
     * Returns LIVE_TYPE, which is 1, and the adapter maps this value to the row layout.
     */
    override fun getItemType() = LIVE_TYPE

    companion object{
        const val LIVE_TYPE = 1
    }
}
