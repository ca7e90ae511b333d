/*
 * Exposes the view that scrolls inside a container, or null.
 */
package com.rallenia.obteto.local.spaceprop.utils

import android.view.View

/**
 * 提供容器内可滚动的视图
 */
interface ScrollableContainer {
    fun getScrollableView(): View?
}
