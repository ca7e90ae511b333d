/*
 * Holds one sortable filter list entry, which may pair a local filter item with an online one plus
 * upgrade details.
 */
package com.ralvifen.common.filter

import com.ralvifen.common.material.FilterDataItem
import com.ralvifen.common.material.OnlineFilterEntity

data class ListItem(
    var sort: Int,
    var localItem: FilterDataItem? = null,
    var onlineItem: OnlineFilterEntity? = null,
    var needUpgrade: Boolean = false,
    var upgradeUrl: String? = null,
    var onlineHashCode: String? = null
) {
    /**
     * Uses the local item's id first and falls back to the online item's id, so it is null only
     * when neither gives one.
     */
    val id get() = localItem?.id ?: onlineItem?.id
}
