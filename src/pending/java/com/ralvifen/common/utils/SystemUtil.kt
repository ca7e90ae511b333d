/*
 * Lazily reads the platform navigation bar height in pixels from the android dimen resource and
 * caches it in a companion property.
 */
package com.ralvifen.common.utils

import com.ralvifen.common.YacBaseApplication

class SystemUtil {
    companion object {
        /**
         * 获取底部虚拟键盘的高度
         */
        var navigationBarHeight: Int = 0
            get() {
                // Zero means not yet read, so a failed lookup or a real zero height is retried on
                // every access.
                if (field != 0) return field
                try {
                    val resourceId: Int = YacBaseApplication.context.resources.getIdentifier(
                        "navigation_bar_height",
                        "dimen", "android"
                    )
                    field =
                        YacBaseApplication.context.resources.getDimensionPixelSize(resourceId)
                } catch (e: Exception) {
                }
                return field
            }
            private set
    }
}
