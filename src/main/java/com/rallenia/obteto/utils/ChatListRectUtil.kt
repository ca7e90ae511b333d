/*
 * Computes pixel heights for a chat list area from fractions of the screen height and fixed dp
 * offsets. The min and max properties read the screen size on each access, while
 * getHeightByScreenPercent caches it; the two rect functions clamp a height into these bounds.
 */
package com.rallenia.obteto.utils

import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.extend.ScreenUtil
import com.rallenia.obteto.extend.getDpToPx

class ChatListRectUtil private constructor(){
    companion object {
        const val TYPE_DEFAULT_PERCENT = 0.443f
        const val TYPE_NULL_PERCENT = 0.443f
        const val TYPE_KEYBOARD_PERCENT = 0.128f
        const val TYPE_MORE_PERCENT = 0.209f
        const val maxHeightPercent = 0.506f
        const val minHeightPercent = 0.2f

        val toolBarHeight = DensityUtil.dp2px(87f)

        private val bottomInputBoxHeight = DensityUtil.dp2px(64f)

        /**
         * At 0, maxNormalContentHeight falls back to the screen size height.
         */
        var android10ScreenHeight: Int = 0

        private val defaultKeyBordHeight = 835
        private var screenHeight: Int = 0
        private var keyboardHeight: Int = 0

        val minContentHeight: Int
            get() = (ScreenUtil.getScreenSize().second * minHeightPercent).toInt() - toolBarHeight
        val minHeight: Int
            get() = minContentHeight
        val maxContentHeight: Int
            get() = (ScreenUtil.getScreenSize().second * maxHeightPercent).toInt()
        val maxHeight: Int
            get()  = maxContentHeight
        /**
         * Screen height less the toolbar, the input box and 8dp of spacing.
         */
        val maxNormalContentHeight: Int
            get() = (if (android10ScreenHeight ==0) ScreenUtil.getScreenSize().second else android10ScreenHeight) - toolBarHeight - bottomInputBoxHeight - 8.getDpToPx()
        val normalMaxHeight:Int get() = maxNormalContentHeight

        /**
         * The screen height is read once and cached, so later size changes are not seen here,
         * unlike in the min and max properties.
         */
        fun getHeightByScreenPercent(percent: Float):Int {
            if (screenHeight ==0) {
                screenHeight = ScreenUtil.getScreenSize().second
            }
            return (screenHeight * percent).toInt()
        }

        // Clamps the height between the minimum and the normal maximum content height
        fun getRectHeight(height: Int): Int {
            var rectHeight: Int = height
            // If the minimum exceeds the normal maximum, the minimum wins because it is checked
            // first.
            if (rectHeight<minContentHeight) {
                rectHeight = minContentHeight
            } else if (rectHeight > maxNormalContentHeight) {
                rectHeight= maxNormalContentHeight
            }
            return rectHeight
        }

        /**
         * On a 2000px-high screen, 0.6 gives 1200, above the maximum of 1012 (0.506 of 2000), so
         * 1012 is returned; 0.3 gives 600, kept if not below the minimum.
         */
        fun getRectHeightByPercent(percent: Float): Int {
            var rectHeight: Int = getHeightByScreenPercent(percent)
            if (rectHeight < minContentHeight) {
                rectHeight = minContentHeight
            } else if (rectHeight > maxContentHeight) {
                rectHeight= maxContentHeight
            }
            return rectHeight
        }

    }
}
