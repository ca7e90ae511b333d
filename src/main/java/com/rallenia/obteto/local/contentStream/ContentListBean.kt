/*
 * Bundles an option code with the full and the new lists of multi-type adapter items.
 */
package com.rallenia.obteto.local.contentStream

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ContentListBean(
    val option: Int,
    val allList: ArrayList<MultiItemEntity>,
    val newList: ArrayList<MultiItemEntity>
)
