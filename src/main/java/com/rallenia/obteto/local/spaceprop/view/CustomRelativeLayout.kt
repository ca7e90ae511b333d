/*
 * Toggles the dragging of an attached BottomSheetBehavior for each touch gesture. A press farther
 * than length pixels below the layout's top disables dragging, and so does any move above the
 * press point. Lifting the finger re-enables it. Until setBehavior is called, touches only pass
 * through to the children.
 */
package com.rallenia.obteto.local.spaceprop.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.rallenia.obteto.common.utils.DensityUtil

class CustomRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {
    var downY = 0
    /**
     * Height in pixels of the top band where a press still lets the sheet drag; defaults to
     * DensityUtil's conversion of 40.
     */
    private var length = DensityUtil.dp2px(40f)
    private var mBehavior: BottomSheetBehavior<FrameLayout>? = null //BottomSheetBehavior的实例

    fun getBehavior(): BottomSheetBehavior<FrameLayout>? {
        return mBehavior
    }

    fun setBehavior(mBehavior: BottomSheetBehavior<FrameLayout>) {
        this.mBehavior = mBehavior
    }

    fun setLength(length: Int) {
        this.length = length
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            downY = event.y.toInt()
            // Example with length 120: a press at y 60 keeps dragging, one at y 200 disables it.
            if (length < downY) {
                mBehavior?.setDraggable(false)
            }
        } else if (event.action == MotionEvent.ACTION_UP) {
            mBehavior?.setDraggable(true)
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            val moveY = event.y.toInt()
            // Compared with the press point, not the previous move, so any upward drag within the
            // gesture turns dragging off.
            if (moveY < downY) {
                mBehavior?.setDraggable(false)
            }
        }
        // Always forwards to RelativeLayout, so children receive every event whatever the behavior
        // state.
        return super.dispatchTouchEvent(event)
    }
}
