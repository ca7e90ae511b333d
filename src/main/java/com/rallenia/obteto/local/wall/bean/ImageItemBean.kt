/*
 * Holds one photo-wall image as parsed by Gson from image_id, image_url and is_top. It can be
 * parcelled, and its list item type is always 0.
 */
package com.rallenia.obteto.local.wall.bean

import android.os.Parcelable

import androidx.annotation.Keep

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class ImageItemBean(
    @SerializedName("image_id") var imageId: Int = 0,
    @SerializedName("image_url") var imageUrl: String = "",
    @SerializedName("is_top") private var top: String = "",
) : MultiItemEntity, Parcelable {

    /**
     * Only the string "1" reads as true; empty or any other value reads as false. Writing the
     * property stores "1" or "0". The JvmName annotations keep these accessors from clashing with
     * the raw isTop() below.
     */
    var isTop: Boolean
        @JvmName("getIsTop")
        get() = top == "1"
        @JvmName("setIsTop")
        set(value) {
            top = if (value) "1" else "0"
        }


    override val itemType: Int
        get() = 0

    /**
     * Returns the raw is_top string, not the Boolean property.
     */
    fun isTop() =top

    fun setTop(isTop: String) {
        top = isTop
    }
}
