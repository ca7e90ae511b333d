/*
 * Attaches spacing ItemDecorations to RecyclerViews and scrolls a horizontal list so a chosen item
 * sits at its centre. Each decoration only sets offsets and keeps the sizes it was created with,
 * so calling an add method twice stacks two decorations. scrollToCenterX reuses two scratch arrays
 * shared by every call.
 */
package com.rallenia.obteto.common.utils

import android.graphics.Rect
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.recyclerview.widget.RecyclerView

object RecyclerViewUtils {

    private const val quadraticCoefficient = 0.000195f
    private const val linearCoefficient = 0.112957f

    @JvmStatic
    fun addItemDecoration(recyclerView: RecyclerView) {

        // This overload always uses a 10dp gap.
        val context = recyclerView.getContext()
        val firstLeft = ScreenUtils.dp2px(context, 25f)
        val normalDecoratorSize = ScreenUtils.dp2px(context, 10f)
        addItemDecoration(recyclerView, normalDecoratorSize)
    }

    @JvmStatic
    fun addItemDecoration(recyclerView: RecyclerView, normalDecoratorSize: Int) {
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                // Puts the gap to the right of each item, separating items in a horizontal list.
                outRect.set(0, 0, normalDecoratorSize, 0)
            }
        })
    }

    @JvmStatic
    fun addItemDecoration(recyclerView: RecyclerView, left: Int, right: Int, space: Int) {
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                // First item: left margin and half the gap; last: half the gap and right margin;
                // others: half each side, so neighbours sit space apart. With left=16, right=16,
                // space=8 they get 16/4, 4/16 and 4/4. A lone item takes the first branch, so its
                // right side is space/2.
                val viewPosition = (view.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition
                if (viewPosition == 0) {
                    outRect.left = left
                    outRect.right = space / 2
                } else if (viewPosition == parent.adapter?.itemCount?.minus(1)) {
                    outRect.left = space / 2
                    outRect.right = right
                } else {
                    outRect.left = space / 2
                    outRect.right = space / 2
                }
            }
        })
    }

    @JvmStatic
    fun addItemDecorationVer(recyclerView: RecyclerView, normalDecoratorSize: Int) {
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                // Puts the gap below each item for vertical lists.
                outRect.set(0, 0, 0, normalDecoratorSize)
            }
        })
    }



    @JvmStatic
    fun getDy(dx: Float): Float {
        // For dx=100: 100*100*0.000195 = 1.95 plus 100*0.112957 = 11.2957, giving 13.2457.
        val y = dx * dx * quadraticCoefficient + dx * linearCoefficient
        return y
    }

    private const val SCROLL_DURATION = 300
    private val smoothScrollInterceptor = DecelerateInterpolator()

    private val rect = IntArray(2)
    private val listRect = IntArray(2)

    @JvmStatic
    fun scrollToCenterX(selectedPosition: Int, recyclerView: RecyclerView, smooth: Boolean = true): Boolean {

        // Jumps to the item first; if it is still not laid out, findViewHolderForLayoutPosition
        // returns null, scrollNeeded stays 0 and the call returns false.
        recyclerView.scrollToPosition(selectedPosition)
        var scrollNeeded = 0
        val centerX = recyclerView.width / 2
        if (selectedPosition >= 0) {
            val itemHolder = recyclerView.findViewHolderForLayoutPosition(selectedPosition)
            itemHolder?.let {
                it.itemView.getLocationOnScreen(rect)
                recyclerView.getLocationOnScreen(listRect)
                // Takes the item's x within the list, compared with half the list's own width.
                scrollNeeded = rect.first() - listRect.first() + itemHolder.itemView.width / 2 - centerX
            }
        }
        // List at screen x 0 and width 1000, item at x 700 and width 200: 700 - 0 + 100 - 500 =
        // 300, so the list scrolls by 300.
        if (scrollNeeded != 0) {
            val scrollFun = {
                if (smooth) {
                    recyclerView.smoothScrollBy(scrollNeeded, 0, smoothScrollInterceptor, SCROLL_DURATION)
                } else {
                    recyclerView.scrollBy(scrollNeeded, 0)
                }
            }
            // During a layout pass the scroll is posted until the pass ends; true is still
            // returned at once.
            if (recyclerView.isComputingLayout) {
                recyclerView.post {
                    scrollFun()
                }
            } else {
                scrollFun()
            }
            return true
        }
        return false
    }
}
