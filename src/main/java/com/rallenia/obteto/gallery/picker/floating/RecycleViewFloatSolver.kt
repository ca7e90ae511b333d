/*
 * Drags a floating copy of a list item through WindowDragHelper and, while the floating rect
 * overlaps the target RecyclerView, keeps a placeholder clone in the adapter at the index under
 * the finger, removing it when the rect leaves. setRecycleController picks the target list and
 * measures its window bounds, and dealDragRequest starts the drag and builds the placeholder. Each
 * move then arrives in onPositionUpdate, which runs edge auto-scroll, switches between outside and
 * inside, and moves the placeholder. currentState, currentInsertIndex and holderItem are shared
 * across these calls, and dealDragRequest must run before inside updates because holderItem is
 * lateinit.
 */
package com.rallenia.obteto.gallery.picker.floating

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.animation.Interpolator

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.rallenia.obteto.common.bean.IFloatItem
import com.rallenia.obteto.common.bean.OnFloatListener
import com.rallenia.obteto.common.recycleview.drag.FingerPositionProvider
import com.rallenia.obteto.common.utils.Logger
import com.rallenia.obteto.common.utils.longPressFeedback
import com.rallenia.obteto.common.utils.WindowDragHelper
import com.rallenia.obteto.gallery.R
import com.rallenia.obteto.gallery.picker.controller.BaseAdapterController

import java.util.LinkedList

/**
 * 用于处理浮动
 * 1.列表内拖动：添加占位item
 * 2.列表外拖动：移除占位item
 */
class RecycleViewFloatSolver<T : IFloatItem>(@SuppressLint("StaticFieldLeak") private val context: Context) :
    WindowDragHelper.DragStateListener {
    private val windowDragHelper = WindowDragHelper(context)
    private var targetController: BaseAdapterController<T>? = null

    /**
     * Window coordinates of the target list, filled in a posted task by setRecycleController;
     * until then it is empty and no drag rect intersects it.
     */
    private val targetRecycleRect = Rect()
    private val currentRect = Rect()
    private val startPosition = IntArray(2)

    /**
     * One entry per adapter position; null where the layout manager has no view for that position,
     * such as items scrolled off screen.
     */
    private val viewPositionList = LinkedList<Rect?>()
    private lateinit var holderItem: T

    /**
     * 0 means the drag rect is outside the list, 1 means inside.
     */
    private var currentState = 0
    /**
     * -1 means no placeholder is currently inserted.
     */
    private var currentInsertIndex = -1
    private var isActive = false
    private var currentSelectInfo: T? = null

    private val intersectRect = Rect()

    var floatListener: OnFloatListener? = null

    /**
     * Removing its own pending callback first keeps at most one copy queued; it reposts every
     * animation frame while moveIfNecessary reports the rect still past an edge.
     */
    private val scrollRunnable = object : Runnable {
        override fun run() {
            val recyclerView = targetController?.recyclerView ?: return
            recyclerView.removeCallbacks(this)
            if (moveIfNecessary(currentRect)) {
                ViewCompat.postOnAnimation(recyclerView, this)
            }
        }
    }
    /**
     * Long.MIN_VALUE marks that no edge scroll is in progress, so the speed ramp restarts from
     * zero.
     */
    private var mDragScrollStartTimeInMs = Long.MIN_VALUE
    /**
     * -1 means the per-frame maximum has not yet been read from resources.
     */
    private var mCachedMaxScrollSpeed = -1 // 滑动速度
    private val DRAG_SCROLL_ACCELERATION_LIMIT_TIME_MS: Long = 300
    /**
     * The fifth power keeps early scrolling slow: halfway through the ramp, t = 0.5 gives 0.03125
     * of full speed.
     */
    private val dragScrollInterpolator =
        Interpolator { t ->
            t * t * t * t * t
        }


    /**
     * Rebuilt on every move because scrolling and placeholder inserts shift item views.
     */
    private fun calculateViewPosition() {
        viewPositionList.clear()
        val baseAdapter = targetController?.baseAdapter
        val adapterSize = baseAdapter?.currentDataList?.size ?: return
        for (i in 0 until adapterSize) {
            val targetView = targetController?.recyclerView?.layoutManager?.findViewByPosition(i)
            if (targetView == null) {
                viewPositionList.add(null)
            } else {
                val viewWindowPosition = WindowDragHelper.getViewWindowPosition(targetView)
                val viewRect = Rect(
                    viewWindowPosition[0],
                    viewWindowPosition[1],
                    viewWindowPosition[0] + targetView.width,
                    viewWindowPosition[1] + targetView.height
                )
                viewPositionList.add(viewRect)
            }
        }
    }

    override fun onStart() {
        isActive = true
    }

    override fun onEnd() {
    }

    override fun onFingerUp() {

    }

    /**
     * 拖动到列表边缘时自动滚动列表
     */
    private fun moveIfNecessary(current: Rect): Boolean {
        if (!isActive) {
            mDragScrollStartTimeInMs = Long.MIN_VALUE
            return false
        }
        val now = System.currentTimeMillis()
        val scrollDuration =
            if (mDragScrollStartTimeInMs == Long.MIN_VALUE) 0L else now - mDragScrollStartTimeInMs

        val lm = targetController?.recyclerView?.layoutManager
        var scrollDirection = 0
        var scrollX = 0
        var scrollY = 0
        // Bottom and right are checked after top and left, so a rect crossing both edges of an
        // axis scrolls forward.
        if (lm?.canScrollVertically() == true) {
            if (current.top < targetRecycleRect.top) {
                scrollDirection = -1
            }
            if (current.bottom > targetRecycleRect.bottom) {
                scrollDirection = 1
            }
            val maxScrollY = getMaxDragScroll(targetController?.recyclerView!!)
            val ratioY = dragScrollInterpolator.getInterpolation(
                if (scrollDuration > DRAG_SCROLL_ACCELERATION_LIMIT_TIME_MS) 1f else scrollDuration.toFloat() / DRAG_SCROLL_ACCELERATION_LIMIT_TIME_MS
            )
            scrollY = (maxScrollY * scrollDirection * ratioY).toInt()
        }

        // scrollDirection is shared with the vertical check, so a horizontal edge result
        // overwrites it.
        if (lm?.canScrollHorizontally() == true) {
            if (current.left < targetRecycleRect.left) {
                scrollDirection = -1
            }
            if (current.right > targetRecycleRect.right) {
                scrollDirection = 1
            }
            val maxScrollX = getMaxDragScroll(targetController?.recyclerView!!)
            val ratioX = dragScrollInterpolator.getInterpolation(
                if (scrollDuration > DRAG_SCROLL_ACCELERATION_LIMIT_TIME_MS) 1f else scrollDuration.toFloat() / DRAG_SCROLL_ACCELERATION_LIMIT_TIME_MS
            )
            scrollX = (maxScrollX * scrollDirection * ratioX).toInt()
        }
        if (scrollDirection != 0) {
            if (mDragScrollStartTimeInMs == Long.MIN_VALUE) {
                mDragScrollStartTimeInMs = now
            }
            if (scrollX != 0 || scrollY != 0) {
                targetController?.recyclerView?.smoothScrollBy(scrollX, scrollY)
            }
            // Returns true even when the computed scroll is 0, as on the first frame, so the
            // runnable keeps posting and the ramp can start.
            return true
        }
        mDragScrollStartTimeInMs = Long.MIN_VALUE
        return false
    }

    private fun getMaxDragScroll(recyclerView: RecyclerView): Int {
        if (mCachedMaxScrollSpeed == -1) {
            mCachedMaxScrollSpeed =
                recyclerView.resources.getDimensionPixelSize(R.dimen.item_touch_helper_max_drag_scroll_per_frame)
        }
        return mCachedMaxScrollSpeed
    }

    override fun onPositionUpdate(rect: Rect) {
        if (!isActive) return
        currentRect.set(rect)
        scrollRunnable.run()

        // setIntersect returns whether the rects overlap, so any overlap with the list counts as
        // inside.
        val targetState = if (intersectRect.setIntersect(targetRecycleRect, rect)) 1 else 0

        if (targetState != currentState) {
            if (targetState == 0) {
                toOutside()
            } else {
                toInside()
            }
        }

        if (currentState == 1) {
            // Each laid-out view that misses the rect pushes the target to just past it. The first
            // hit at index i gives i + 1, except at index 0, where a rect starting above that view
            // gives 0. Example: with views 0 to 5 visible and the rect over view 3, the target is
            // 4.
            var targetIndex = 0
            calculateViewPosition()
            // 找到第一个与拖动区域相交的item，未相交的item之后作为候选插入位置
            run loop@{
                viewPositionList.forEachIndexed { index, viewRect ->
                    val viewG = viewRect ?: return@forEachIndexed
                    // intersect also shrinks viewG to the overlap, which is harmless because the
                    // list is rebuilt on the next move.
                    if (viewG.intersect(rect)) {
                        targetIndex = if (index == 0) {
                            if (rect.top < viewG.top) 0 else 1
                        } else {
                            index + 1
                        }
                        return@loop
                    }
                    targetIndex = index + 1
                }
            }

            // First entry into the list: insert the placeholder, then scroll so it is visible when
            // it lands at the start or the end.
            if (currentInsertIndex == -1) {
                currentInsertIndex = targetIndex
                targetController?.insertItem(holderItem, currentInsertIndex)
                if (currentInsertIndex == 0) targetController?.scrollToPosition(0)
                val size = targetController?.baseAdapter?.currentDataList?.size ?: return
                if (currentInsertIndex + 1 == size) targetController?.scrollToPosition(
                    currentInsertIndex
                )
                return
            }

            // While the placeholder sits at k, hovering over it yields k + 1, so both k and k + 1
            // leave it where it is.
            if (currentInsertIndex != targetIndex && currentInsertIndex + 1 != targetIndex) {
                val dataList = targetController?.baseAdapter?.currentDataList

                if (dataList != null) {
                    // Removes every element that is the placeholder by identity, notifying the
                    // adapter at each matched position.
                    val iterator = dataList.iterator()
                    var forIndex = -1
                    while (iterator.hasNext()) {
                        forIndex++
                        val t = iterator.next()
                        if (t === holderItem) {
                            iterator.remove()
                            targetController?.notifyRemove(forIndex)
                        }
                    }
                }
                // Moving down needs one less because removing the placeholder shifted later items
                // up. Example: placeholder at 2 with target 5 removes it, items 3 and 4 become 2
                // and 3, and it is reinserted at 4.
                currentInsertIndex =
                    if (targetIndex > currentInsertIndex) targetIndex - 1 else targetIndex
                targetController?.insertItem(holderItem, currentInsertIndex)
                if (currentInsertIndex == 0) targetController?.scrollToPosition(0)
                val size = targetController?.baseAdapter?.currentDataList?.size ?: return
                if (currentInsertIndex + 1 == size) targetController?.scrollToPosition(
                    currentInsertIndex
                )
            }
        }
    }

    private fun toInside() {
        currentState = 1
        Logger.d("floatsolver", "toInside")
    }

    private fun toOutside() {
        currentState = 0
        // Only removes when a placeholder was inserted, and removes it by its recorded index.
        if (currentInsertIndex >= 0) {
            targetController?.removeItem(currentInsertIndex)
            currentInsertIndex = -1
        }
        Logger.d("floatsolver", "toOutside")
    }


    fun registerWindowDrag(provider: FingerPositionProvider, interceptWhenDrag: Boolean) {
        // 注册悬浮窗移动监听
        windowDragHelper.registerWindowDrag(provider, interceptWhenDrag)
    }

    /**
     * Ignored while a float is already active. It resets state so the next inside update inserts a
     * new placeholder, and keeps a copy of the item plus a second copy flagged as placeholder.
     */
    fun dealDragRequest(view: View, t: T) {
        if (!windowDragHelper.isFloating()) {
            val position = WindowDragHelper.getViewWindowPosition(view)
            startPosition[0] = position[0]
            startPosition[1] = position[1]
            view.longPressFeedback()
            currentInsertIndex = -1
            currentState = 0
            windowDragHelper.startDrag(view, "view_key", this)
            currentSelectInfo = t.clone() as T
            val holder = t.clone() as T
            holder.setPlaceHolder(true)
            holderItem = holder
        }
    }

    /**
     * Bounds are measured in a posted task so the list has been laid out with real width and
     * height; passing null clears the target but leaves the old rect.
     */
    fun setRecycleController(baseAdapterController: BaseAdapterController<T>?) {
        targetController = baseAdapterController
        baseAdapterController?.recyclerView?.let { recyclerView ->
            recyclerView.post {
                val viewWindowPosition = WindowDragHelper.getViewWindowPosition(recyclerView)
                targetRecycleRect.set(
                    viewWindowPosition[0],
                    viewWindowPosition[1],
                    viewWindowPosition[0] + recyclerView.width,
                    viewWindowPosition[1] + recyclerView.height
                )
            }
        }
    }
}
