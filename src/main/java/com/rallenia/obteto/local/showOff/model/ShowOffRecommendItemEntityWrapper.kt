/*
 * Wraps an optional recommend model as an item for a multi-type adapter list.
 */
package com.rallenia.obteto.local.showOff.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ShowOffRecommendItemEntityWrapper(val entity: ShowOffRecommendModel? = null) :
    MultiItemEntity {
    /**
     * 0 when no model is wrapped, 1 when one is.
     */
    override val itemType: Int
        get() = if (entity == null) 0 else 1
}
