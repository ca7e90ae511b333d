/*
 * Callback that receives the possibly null filter item once filter setup is complete.
 */
package com.ralvifen.common.filter

import com.ralvifen.common.material.FilterDataItem

interface OnFilterInitCompleteListener {
    fun onFilterInitComplete(filterDataItem: FilterDataItem?)
}
