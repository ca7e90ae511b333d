/*
 * Wraps a page of blocked users; only list is meant to be read, as total and loadMore are
 * deprecated.
 */
package com.rallenia.obteto.local.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class BlockListModel(
    @Deprecated("do not use this field")
    var total: Int?,
    @Deprecated("do not use this field")
    @SerializedName("load_more")
    var loadMore: Boolean?,
    @SerializedName("list")
    var list: List<BlockFriendModel>?
) : Parcelable
