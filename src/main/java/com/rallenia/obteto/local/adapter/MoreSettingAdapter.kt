/*
 * Builds the more-settings list from three item providers, one each for plain items, line rows and
 * toggle rows. Each entity's own itemType chooses the provider that binds it.
 */
package com.rallenia.obteto.local.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.rallenia.obteto.local.adapter.provider.more.MoreSettingItemProvider
import com.rallenia.obteto.local.adapter.provider.more.MoreSettingLineProvider
import com.rallenia.obteto.local.adapter.provider.more.MoreSettingToggleProvider
import com.rallenia.obteto.local.state.MoreSettingEntity

class MoreSettingAdapter : BaseProviderMultiAdapter<MoreSettingEntity>() {
    init {
        addItemProvider(MoreSettingItemProvider())
        addItemProvider(MoreSettingLineProvider())
        addItemProvider(MoreSettingToggleProvider())
    }

    /**
     * The returned type has to match the type one of the three registered providers declares.
     */
    override fun getItemType(data: List<MoreSettingEntity>, position: Int): Int {
        return data[position].itemType
    }
}
