/*
 * Renders a spacer row between setting groups as view type 18, drawn by its layout alone.
 */
package com.rallenia.obteto.local.adapter.provider.more

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.local.state.MoreSettingEntity

/**
 * 空行
 */
class MoreSettingLineProvider : BaseItemProvider<MoreSettingEntity>() {
    override val itemViewType: Int get() = 18
    override val layoutId: Int get() = R.layout.item_more_setting_line

    /**
     * Nothing to bind, since the spacer shows no per-item data.
     */
    override fun convert(helper: BaseViewHolder, item: MoreSettingEntity) {

    }
}
