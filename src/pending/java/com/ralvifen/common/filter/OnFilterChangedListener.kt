/*
 * Callback for filter changes and the filter view's lifecycle; every method except onFilterChanged
 * has a default body.
 */
package com.ralvifen.common.filter

import android.graphics.Rect

import com.ralvifen.common.material.FilterDataItem

interface OnFilterChangedListener {
    fun onFilterChanged(params: FilterDataItem?)
    fun onFilterViewCreated() {}
    fun onFilterViewClosed() {}
    fun onFilterViewDestroyed() {}
    fun getCurrentCameraPositionRect(): Rect? = null
}
