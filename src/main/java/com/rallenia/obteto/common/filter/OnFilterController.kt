/*
 * Lets callers close the filter view, saying whether a button click triggered it.
 */
package com.rallenia.obteto.common.filter

interface OnFilterController {
    fun closeFilterView(closeByButtonClick: Boolean)
}
