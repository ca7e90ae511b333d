/*
 * Customizes a bottom sheet behavior in two ways. On the first layout it uses reflection to swap
 * the internal drag scroller for one with a custom curve and fixed durations. While interception
 * is enabled, it only intercepts touches inside a band 86dp tall at the top of the sheet. That
 * band is measured once from the child's bounds on the first intercept call.
 */
package com.rallenia.obteto.local.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import android.widget.OverScroller

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.errorprone.annotations.Keep
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.LogUtils

import java.lang.reflect.Field

@Keep
class TopTouchBSBehavior<V : View> : BottomSheetBehavior<V> {

    // BottomSheet是否允许拦截事件
    var interceptTouchEventEnabled = true

    private val rect: Rect = Rect()

    private var isRectInitialized = false
    private var isModifyAnimatorBehavior = false

    /**
     * CoordinatorLayout needs this constructor to create the behavior from layout XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * 需要修改滑动动画的Curve
     */
    fun modifyAnimatorBehavior(context: Context, behavior: BottomSheetBehavior<*>) {
        // If either private field is missing, or the drag helper is still null, the exception is
        // only logged and the default scroller stays.
        try {
            val scroller = ObtetoBehaviorOverScroller(
                context, PathInterpolator(0.32f, 0.72f, 0f, 1f)
            )

            val viewDragHelperField: Field =
                BottomSheetBehavior::class.java.getDeclaredField("viewDragHelper")
            viewDragHelperField.isAccessible = true
            val viewDragHelperObj = viewDragHelperField.get(behavior)

            val scrollerField: Field = viewDragHelperObj.javaClass.getDeclaredField("mScroller")
            scrollerField.isAccessible = true
            scrollerField.set(viewDragHelperObj, scroller)
            LogUtils.i(TAG, "modifyAnimatorBehavior -success")
        } catch (e: Exception) {
            LogUtils.i(TAG, "modifyAnimatorBehavior -exception: ${e.message}")
        }
    }

    inner class ObtetoBehaviorOverScroller(
        context: Context,
        interpolator: Interpolator
    ) : OverScroller(context, interpolator) {

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
            // Routing this call to the five-argument override means its 100 ms is replaced as
            // well.
            startScroll(startX, startY, dx, dy, 100)
        }

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            // Only the sign of dy matters, and the duration passed in is ignored. For example, dy
            // -200 gives 500 ms, while dy 150 or 0 gives 300 ms.
            val durationEx = when {
                dy < 0 -> 500  // 上滑
                dy > 0 -> 300  // 下滑
                else -> 300
            }
            LogUtils.i(TAG, "startScroll - dy: $dy")
            super.startScroll(startX, startY, dx, dy, durationEx)
        }
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        val result = super.onLayoutChild(parent, child, layoutDirection)
        // The flag is set even if the swap failed, so the reflection runs only on the first
        // layout.
        if (!isModifyAnimatorBehavior) {
            modifyAnimatorBehavior(parent.context, this)
            isModifyAnimatorBehavior = true
        }
        return result
    }

    /**
     * 允许拦截时，仅在Rect（child顶部往下86dp）范围内交给super拦截事件
     * 否则判断逻辑全部交给super
     */
    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: V,
        event: MotionEvent
    ): Boolean {
        // 初始化rect
        if (!isRectInitialized) {
            // The hit rect is in parent coordinates, like the event's x and y here. For example, a
            // child top of 600px at density 3 gives a bottom of 858.
            child.getHitRect(rect)
            rect.bottom = rect.top + DensityUtil.dp2px(86f)
            isRectInitialized = true
        }

        // 是否允许拦截事件
        return if (interceptTouchEventEnabled) {
            if (rect.contains(event.x.toInt(), event.y.toInt())) {
                super.onInterceptTouchEvent(parent, child, event) // 仅Rect范围内拦截
            } else {
                // Outside the band the sheet never intercepts, which leaves those touches to the
                // child's content.
                false
            }
        } else {
            // When interception is disabled, super decides for the whole sheet, not just the band.
            super.onInterceptTouchEvent(parent, child, event) // 判断逻辑交给super
        }
    }

    companion object {
        private const val TAG = "ObtetoBehaviorOverScroller"
    }
}
