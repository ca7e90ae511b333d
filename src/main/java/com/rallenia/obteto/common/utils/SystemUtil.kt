/*
 * Supplies the system navigation bar height in pixels, read from the platform
 * "navigation_bar_height" dimension through the application context and cached in a companion
 * field.
 */
package com.rallenia.obteto.common.utils

import com.rallenia.obteto.common.YacBaseApplication

class SystemUtil private constructor() {

    companion object {
        private var cachedNavigationBarHeight = 0

        val navigationBarHeight: Int
            get() {
                // Zero doubles as "not loaded", so a missing resource or a zero height is looked
                // up again on each access.
                if (cachedNavigationBarHeight != 0) return cachedNavigationBarHeight
                try {
                    val resourceId: Int =
                        YacBaseApplication.context.resources
                            .getIdentifier("navigation_bar_height", "dimen", "android")
                    cachedNavigationBarHeight =
                        YacBaseApplication.context.resources.getDimensionPixelSize(resourceId)
                } catch (e: Exception) {
                }
                return cachedNavigationBarHeight
            }
    }
}
