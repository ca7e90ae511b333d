/*
 * Extends BaseAdapter with header and footer views placed before and after the data rows.
 * Positions fall into three ranges: headers first, then currentDataList, then footers.
 * getItemViewType and getItemId encode a header or footer index in a negative number, which
 * onCreateViewHolder decodes to pick the view, while data rows take view type 0 and the base
 * layout. onBindViewHolder shifts data positions back by the header count and leaves header and
 * footer rows unbound.
 */
package com.rallenia.obteto.common.recycleview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

abstract class BaseWrapAdapter<T>(
    context: Context,
    @LayoutRes itemLayoutRes: Int,
    type: Any? = 0,
    dataSource: MutableList<T> = mutableListOf()
) : BaseAdapter<T>(context, itemLayoutRes, type, dataSource) {
    /**
     * Adding to these lists sends no notification from this class.
     */
    val headerViews = ArrayList<View>()
    val footerViews = ArrayList<View>()

    override fun onBindViewHolder(t: BaseViewHolder, position: Int) {
        // Only data rows, from headerCount to headerCount + size - 1, reach bind; e.g. 2 headers
        // and 3 items bind positions 2 to 4 as data indices 0 to 2. The listeners set by the base
        // class still report adapterPosition, which counts the headers.
        if (position >= headerCount() && position <= headerCount() + currentDataList.size - 1) {
            super.onBindViewHolder(t, position - headerCount())
        }
    }

    /**
     * 得到头数量
     */
    fun headerCount(): Int = headerViews.size

    /**
     * 得到脚数量
     */
    fun footerCount(): Int = footerViews.size

    override fun getItemCount(): Int = super.getItemCount() + headerCount() + footerCount()

    override fun getItemId(position: Int): Long {
        val headerCount = headerCount()
        val dataSize = currentDataList.size
        return (
                if (position < headerCount) {
                    -(position * 2 + 1)
                } else if (position < headerCount + dataSize) {
                    // Data rows use their data index as id, which is never negative, so it cannot
                    // clash with the negative header and footer ids.
                    position - headerCount
                } else {
                    -((position - (dataSize + headerCount)) * 2 + 2)
                }).toLong()
    }

    override fun getItemViewType(position: Int): Int {
        val headerCount = headerCount()
        val dataSize = currentDataList.size
        // E.g. with 2 headers and 3 items, positions 0 and 1 give -1 and -3, data rows 2 to 4 give
        // 0, and footers at 5 and 6 give -2 and -4.
        return -if (position < headerCount) {
            position * 2 + 1
        } else if (position < headerCount + dataSize) {
            0
        } else {
            (position - (dataSize + headerCount)) * 2 + 2
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup, viewType: Int
    ): BaseViewHolder {
        // Negative odd view types are headers, negative even ones are footers
        val headView = if (viewType < 0 && Math.abs(viewType) % 2 == 1) {
            // -3 gives 3 / 2 = 1, the second header; -4 gives 4 / 2 - 1 = 1, the second footer.
            headerViews[Math.abs(viewType) / 2]
        } else if (viewType < 0 && Math.abs(viewType) % 2 == 0) {
            footerViews[Math.abs(viewType) / 2 - 1]
        } else {
            null
        }
        return if (headView == null) {
            super.onCreateViewHolder(viewGroup, viewType)
        } else {
            BaseViewHolder(headView)
        }
    }
}
