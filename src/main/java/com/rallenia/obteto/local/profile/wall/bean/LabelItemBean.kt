/*
 * One tag parsed from tag_id and tag_name, both kept as strings that default to empty; it is
 * parcelable and always reports view type 0.
 */
package com.rallenia.obteto.local.profile.wall.bean

import android.os.Parcelable

import androidx.annotation.Keep

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class LabelItemBean(@SerializedName("tag_id") var tagId: String = "", @SerializedName("tag_name") var tagName: String = "") : MultiItemEntity, Parcelable {
    override val itemType: Int get() {
        return 0
    }
}
