/*
 * List row that is either a placeholder or a point of interest with a selection flag.
 */
package com.rallenia.obteto.local.showOff.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity

data class PoiItemEntityWrapper(val entity: PoiItemEntity? = null, var selected: Boolean = false) : MultiItemEntity {
    /**
     * Example: PoiItemEntityWrapper() reports type 0, and a wrapper with any entity reports type
     * 1.
     */
    override val itemType: Int
        get() = if (entity == null) 0 else 1
}
