/*
 * Callbacks a host implements to supply a default filter and to handle a filter being
 * double-clicked.
 */
package com.rallenia.obteto.editor.filter

import com.rallenia.obteto.common.material.FilterDataItem

interface OnPublishFilterController {
    fun getDefaultFilter(): FilterDataItem?

    fun onFilterDoubleClick(filter: FilterDataItem?)
}
