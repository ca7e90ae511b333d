package com.rallenia.obteto.local.adapter.provider.more

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.local.state.MoreSettingEntity

/**
 * 空行
 */
class MoreSettingLineProvider : BaseItemProvider<MoreSettingEntity>() {
    /**
     * This row only shows a fixed layout, so convert binds nothing.
     */
    override fun getItemViewType(): Int = 18
    override fun getLayoutId(): Int = R.layout.item_more_setting_line

    override fun convert(helper: BaseViewHolder, item: MoreSettingEntity) {

    }
}
