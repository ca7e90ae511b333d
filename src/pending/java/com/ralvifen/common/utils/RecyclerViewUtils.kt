/*
 * Gives static helpers for horizontal RecyclerView lists. One computes a quadratic value from a
 * distance. One scrolls a chosen item to the list's horizontal centre, and the others add
 * ItemDecorations that space items apart. scrollToCenterX measures screen positions in two scratch
 * arrays that every call shares, then scrolls by the difference, either at once or deferred until
 * layout finishes.
 */
package com.ralvifen.common.utils

import android.graphics.Rect
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.recyclerview.widget.RecyclerView

object RecyclerViewUtils {
    // Coefficients of the quadratic mapping used by getDy
    private const val quadraticCoefficient = 195f / 1_000_000
    private const val linearCoefficient = 112957f / 1_000_000

    /**
     * The value is dx²·0.000195 + dx·0.112957, so for dx = 100 it returns 1.95 + 11.2957 =
     * 13.2457.
     */
    @JvmStatic
    fun getDy(dx: Float): Float =
        (dx * dx * quadraticCoefficient + dx * linearCoefficient)

    private const val SCROLL_DURATION = 300
    private val smoothScrollInterceptor = DecelerateInterpolator()
    /**
     * Scratch buffers that every call overwrites with screen coordinates, and only index 0 (x) is
     * read.
     */
    private val rect = IntArray(2)
    private val listRect = IntArray(2)

    @JvmStatic
    fun scrollToCenterX(
        selectedPosition: Int,
        recyclerView: RecyclerView,
        smooth: Boolean = true
    ): Boolean {
        // If no view holder is found for the position, or the position is negative, dx stays 0 and
        // the method returns false without scrolling.
        recyclerView.scrollToPosition(selectedPosition)
        val screenCenterLocationX = recyclerView.width / 2
        var dx = 0
        if (selectedPosition >= 0) {
            // Example: an item 300 px from the list's left edge, 100 px wide, in a list 800 px
            // wide gives dx = 300 + 50 − 400 = −50.
            recyclerView.findViewHolderForLayoutPosition(selectedPosition)?.let {
                it.itemView.getLocationOnScreen(rect)
                recyclerView.getLocationOnScreen(listRect)
                // This is the offset of the item's centre from the list's centre, and a positive
                // value scrolls right. It compares the item's x within the list with half the list width.
                dx = rect.first() - listRect.first() + it.itemView.width / 2 - screenCenterLocationX
            }
        }
        if (dx != 0) {
            val scrollAction = {
                if (smooth) {
                    recyclerView.smoothScrollBy(dx, 0, smoothScrollInterceptor, SCROLL_DURATION)
                } else {
                    recyclerView.scrollBy(dx, 0)
                }
            }

            // RecyclerView does not accept scroll calls while it computes a layout, so the scroll
            // is posted to run after the current pass.
            if (recyclerView.isComputingLayout) {
                recyclerView.post {
                    scrollAction()
                }
            } else {
                scrollAction()
            }
            // True means a scroll was started or queued, not that it has finished.
            return true
        }
        return false
    }

    /**
     * Adds a 10 dp right gap to each item through the two-argument overload.
     */
    @JvmStatic
    fun addItemDecoration(recyclerView: RecyclerView) {
        val context = recyclerView.context
        val halfNormalThumbSize = ScreenUtils.dp2px(context, 25f)
        val normalDecoratorSize = ScreenUtils.dp2px(context, 10f)
        addItemDecoration(recyclerView, normalDecoratorSize)
    }

    /**
     * 为 RecyclerView 添加item 间距
     * @param recyclerView 需要添加ItemDecoration的 RecyclerView实例
     * @param normalDecoratorSize 正常间距大小，像素单位
     */
    @JvmStatic
    fun addItemDecoration(
        recyclerView: RecyclerView,
        normalDecoratorSize: Int
    ) {
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Only the right side is offset, so the last item also gets the trailing gap.
                outRect.set(0, 0, normalDecoratorSize, 0)
            }
        })
    }

    /**
     * 为 RecyclerView 添加item 间距
     * @param recyclerView 需要添加ItemDecoration的 RecyclerView实例
     * @param leftFirstItemSize 第一个item左边的间距大小，像素单位
     * @param rightLastItemSize 最后一个item右边的间距大小，像素单位
     * @param normalDecoratorSize 正常间距大小，像素单位
     */
    @JvmStatic
    fun addItemDecoration(
        recyclerView: RecyclerView,
        leftFirstItemSize: Int,
        rightLastItemSize: Int,
        normalDecoratorSize: Int
    ) {
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val lp = view.layoutParams as RecyclerView.LayoutParams
                val childAdapterPosition = lp.a()
                // Position 0 takes leftFirstItemSize, and the last position takes
                // rightLastItemSize. Every other side gets half the normal gap, so two neighbours
                // add up to normalDecoratorSize: with 10, a middle item gets 5 left and 5 right,
                // while an odd size loses a pixel to integer division. With a null adapter the
                // last-item test never matches, and a single item takes the first branch.
                if (childAdapterPosition == 0) { //第一个位置
                    outRect.left = leftFirstItemSize
                    outRect.right = normalDecoratorSize / 2
                } else if (childAdapterPosition == parent.adapter?.itemCount?.minus(
                        1
                    )
                ) { //最后一个位置
                    outRect.left = normalDecoratorSize / 2
                    outRect.right = rightLastItemSize
                } else {
                    outRect.left = normalDecoratorSize / 2
                    outRect.right = normalDecoratorSize / 2
                }
            }
        })
    }
}
