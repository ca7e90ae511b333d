/*
 * Holds one page of photo-wall data as parsed by Gson: last_id, a title, num and max counts, and
 * its ImageItemBean list, which is empty by default. It can be parcelled, and its list item type
 * is always 0.
 */
package com.rallenia.obteto.local.wall.bean

import android.os.Parcelable

import androidx.annotation.Keep

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PhotoWallBean(
    @SerializedName("last_id") var lastId: Long = 0,
    @SerializedName("title") var title: String = "",
    @SerializedName("num") var num: Int = 0,
    @SerializedName("max") var max: Int = 0,
    @SerializedName("image_list") var items: List<ImageItemBean> = listOf()
) : MultiItemEntity, Parcelable {

    override val itemType: Int
        get() = 0
}
