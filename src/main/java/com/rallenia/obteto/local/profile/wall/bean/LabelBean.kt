/*
 * Carries the tag_list JSON array as label items, defaulting to an empty list, and always reports
 * view type 0 to multi-item adapters.
 */
package com.rallenia.obteto.local.profile.wall.bean

import android.os.Parcelable

import androidx.annotation.Keep

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
class LabelBean(@SerializedName("tag_list") var labelItemBeanList: List<LabelItemBean> = emptyList()) : MultiItemEntity, Parcelable {
    override val itemType: Int get() {
        return 0
    }
}
