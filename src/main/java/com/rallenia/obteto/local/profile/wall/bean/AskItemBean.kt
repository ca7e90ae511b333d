/*
 * Holds one answer option parsed from the option_text and option_letter JSON fields; isSelect has
 * no serialized name, so Gson maps it by its own field name.
 */
package com.rallenia.obteto.local.profile.wall.bean

import android.os.Parcelable

import androidx.annotation.Keep

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class AskItemBean(
    @SerializedName("option_text") var optionText: String = "",
    @SerializedName("option_letter") var optionLetter: String = "",
    var isSelect: Boolean = false,
) : MultiItemEntity, Parcelable {

    /**
     * Always 0, so every option shares one view type in a multi-item list.
     */
    override val itemType: Int get() {
        return 0
    }
}
