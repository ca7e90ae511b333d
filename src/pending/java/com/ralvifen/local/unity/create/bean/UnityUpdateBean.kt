/*
 * Data holder for a Unity update: an id list, colour and shade info, status codes, a mutable
 * offline flag and a collocation id.
 */
package com.ralvifen.local.unity.create.bean

import androidx.annotation.Keep
import com.ralvifen.local.purse.model.DressUpColorItemBean

@Keep
data class UnityUpdateBean(
    val id_list: ArrayList<String>?,
    val zl_model: Int = 0,
    val color_info: List<DressUpColorItemBean>?,
    val color_shade_info: List<DressUpColorItemBean>?,
    val status: Int = 0,
    var has_offline_item: Boolean? = false,
    var collocation_id: String?
)
