/*
 * Extends the bottom sheet behavior so that it takes over the touch stream on a vertical drag of
 * more than 20 px. While collapsed it reacts to an upward drag. While expanded it reacts to a
 * downward drag, but only if the callback reports true. The state comes from behaviorStatue, which
 * callers set, and any event not caught here goes to BottomSheetBehavior.
 */
package com.rallenia.obteto.local.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.errorprone.annotations.Keep

@Keep
class CommentLikeBehavior<V : View> : BottomSheetBehavior<V> {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    var checkTopCallback: ICheckTopCallback? = null

    private var touchY = 0

    /**
     * Nothing in this class changes this field. A caller has to keep it in step with the sheet, or
     * the checks below act on a stale state.
     */
    var behaviorStatue: Int = BottomSheetBehavior.STATE_COLLAPSED

    /**
     * Compared with rawY differences, so it is in raw pixels.
     */
    private val threshold = 20

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: V,
        event: MotionEvent
    ): Boolean {
        if (child.visibility == View.VISIBLE) {
            if (behaviorStatue == BottomSheetBehavior.STATE_COLLAPSED) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchY = event.rawY.toInt()
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Measures an upward drag. A down at 500 followed by a move to 478 gives
                        // 22, which is over 20, so the behavior intercepts.
                        if (touchY - event.rawY > threshold) {
                            return true
                        }
                    }
                }
            }

            if (behaviorStatue == BottomSheetBehavior.STATE_EXPANDED) {
                val checkTopCallback = this.checkTopCallback
                // If no callback is set, an expanded sheet never intercepts early and always
                // defers to the superclass.
                if (checkTopCallback != null && checkTopCallback.checkTop()) {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            touchY = event.rawY.toInt()
                        }

                        MotionEvent.ACTION_MOVE -> {
                            if ((event.rawY - touchY) > threshold) {
                                return true
                            }
                        }
                    }
                }
            }
        }

        // Reached for any event that no branch above intercepted.
        return super.onInterceptTouchEvent(parent, child, event)
    }
}
