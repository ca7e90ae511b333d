/*
 * Two-column grid for the home list, where room title rows take the whole row and every other item
 * takes one column.
 */
package com.rallenia.obteto.local.main

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class HomeGridLayoutManager(private val fragment: MainHomeFragment,context: Context ):GridLayoutManager(context, 2) {
    init {
        this.spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With no adapter the view type is null, which matches nothing, so the item gets
                // one span.
                val viewType = fragment.adapter?.getItemViewType(position);
                val fullSpanType = arrayOf(
                        MT_HOME_ITEM_ROOM_TITLE,
                )
                // Example: a title row returns 2, other rows 1.
                return if (fullSpanType.contains(viewType)) spanCount else 1
            }
        }
    }


}
