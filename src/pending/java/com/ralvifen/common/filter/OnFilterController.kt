/*
 * Lets a caller close the filter view and say whether a button click closed it.
 */
package com.ralvifen.common.filter

interface OnFilterController {
    fun closeFilterView(closeByButtonClick: Boolean)
}
