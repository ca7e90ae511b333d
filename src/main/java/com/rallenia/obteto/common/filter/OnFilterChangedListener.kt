/*
 * Callback contract for filter selection and filter view lifecycle events; only the change
 * callback lacks a default body.
 */
package com.rallenia.obteto.common.filter

import android.graphics.Rect

import com.rallenia.obteto.common.material.FilterDataItem

interface OnFilterChangedListener {
    fun onFilterChanged(params: FilterDataItem?)
    fun onFilterViewCreated() {}
    fun onFilterViewDestroyed() {}
    fun onFilterViewClosed() {}

    fun getCurrentCameraPositionRect(): Rect? = null
}
