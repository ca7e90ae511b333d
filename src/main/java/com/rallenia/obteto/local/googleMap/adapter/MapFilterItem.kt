/*
 * Gson model of one map filter: title, filter type, icon URL and filter value from JSON, plus a
 * mutable isSelected flag with no key annotation.
 */
package com.rallenia.obteto.local.googleMap.adapter

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

@Keep
data class MapFilterItem(
    @SerializedName("dip_key")
    val title: String = "",

    @SerializedName("screen_type")
    val screenType: Int,

    @SerializedName("icon_url")
    val icon: String = "",

    @SerializedName("screen_value")
    val screenValue: String,

    var isSelected: Boolean = false
) : MultiItemEntity {
    /**
     * Always 0, so every filter item uses one view type in a multi-type adapter.
     */
    override val itemType: Int
        get() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MapFilterItem
        if (title != other.title) return false
        if (screenType != other.screenType) return false
        if (icon != other.icon) return false
        if (screenValue != other.screenValue) return false
        // Equality includes isSelected but the hash leaves it out, so toggling selection changes
        // equality without changing the hash.
        return isSelected == other.isSelected
    }

    // Only the filter type and value take part in the hash
    override fun hashCode(): Int = screenType.hashCode() + screenValue.hashCode()
}
