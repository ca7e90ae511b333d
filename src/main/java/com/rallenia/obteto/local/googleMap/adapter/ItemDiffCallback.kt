package com.rallenia.obteto.local.googleMap.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff of the map filter chips: a chip is the same item when its screen type and value match, and
 * its content is unchanged only when every field, the selection included, is equal.
 */
class ItemDiffCallback : DiffUtil.ItemCallback<MapFilterItem>() {
    override fun areItemsTheSame(oldItem: MapFilterItem, newItem: MapFilterItem): Boolean {
        return oldItem.screenType == newItem.screenType && oldItem.screenValue == newItem.screenValue
    }

    override fun areContentsTheSame(oldItem: MapFilterItem, newItem: MapFilterItem): Boolean {
        return oldItem == newItem
    }
}
