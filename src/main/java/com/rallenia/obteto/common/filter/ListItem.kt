/*
 * One filter list entry holding optional local and online records, a sort order and upgrade
 * details.
 */
package com.rallenia.obteto.common.filter

import com.rallenia.obteto.common.material.FilterDataItem
import com.rallenia.obteto.common.material.OnlineFilterEntity

data class ListItem(
    var sort: Int,
    var localItem: FilterDataItem? = null,
    var onlineItem: OnlineFilterEntity? = null,
    var needUpgrade: Boolean = false,
    var upgradeUrl: String? = null,
    var onlineHashCode: String? = null
) {
    /**
     * Prefers the local item's id, falls back to the online item's id, and returns null if neither
     * exists.
     */
    fun getId() = localItem?.id ?: onlineItem?.id
}
