package com.rallenia.obteto.local.unity.create.bean

import androidx.annotation.Keep
import com.rallenia.obteto.local.purse.model.DressUpColorItemBean

/**
 * 更新服装数据类
 */

@Keep
data class UnityUpdateBean(
    val id_list: ArrayList<String>?,
    val zl_model: Int = 0,
    //服装色彩
    val color_info: MutableList<DressUpColorItemBean>?,
    //服装颜色搭配
    val color_shade_info: MutableList<DressUpColorItemBean>?,
    val status: Int = 0,
    var has_offline_item:Boolean? = false,
    var collocation_id: String?
)
