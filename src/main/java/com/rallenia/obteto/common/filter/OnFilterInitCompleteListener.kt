/*
 * Callback reporting that filter initialization finished, with a possibly null filter item.
 */
package com.rallenia.obteto.common.filter

import com.rallenia.obteto.common.material.FilterDataItem

interface OnFilterInitCompleteListener {
    fun onFilterInitComplete(filterDataItem: FilterDataItem?)
}
