/*
 * Shows a bitmap snapshot of a view as a floating window-manager overlay that follows the finger,
 * then animates it back to a target spot. startDrag stores a DragItem under a key and adds the
 * overlay. A FingerPositionProvider feeds touches into dispatchTouchEvent, which records the raw
 * finger position and moves every active item on ACTION_MOVE or ends its finger phase on
 * ACTION_UP. endDrag runs a decelerating return animation, then removes the overlay and the entry.
 * The shared fingerPosition array is read when a drag starts and when the return begins, so
 * touches must already be arriving through the provider.
 */
package com.rallenia.obteto.common.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.Rect
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView

import com.rallenia.obteto.common.recycleview.drag.FingerPositionProvider

class WindowDragHelper(val context: Context) : FingerPositionProvider.Callback {
    companion object {
        /**
         * Returns a new array holding the view's top-left corner in screen pixels, the same frame
         * as a touch event's rawX and rawY.
         */
        fun getViewWindowPosition(view: View): IntArray {
            val locations = intArrayOf(0, 0)
            view.getLocationOnScreen(locations)
            return locations
        }
    }

    /**
     * Last raw touch position in screen pixels; it stays at 0,0 until the first event and is
     * overwritten on every event.
     */
    private val fingerPosition = IntArray(2)
    private var interceptWhenDrag = false

    /**
     * Keyed by the caller's view key; startDrag with a key already present replaces that entry.
     */
    internal val dragMap: HashMap<String, DragItem> = HashMap()

    private fun createFloatView(view: View, key: String) {
        val windowManager = getWindowManager()
        val bitmap = loadBitmapFromView(view)

        // Does nothing, and onStart is not called, unless startDrag has already stored an item
        // under this key.
        dragMap[key]?.let {
            val windowParams = it.windowParams
            windowParams.width = bitmap.width
            windowParams.height = bitmap.height
            // TOP or LEFT gravity makes x and y absolute offsets from the screen's top-left,
            // matching getLocationOnScreen.
            windowParams.gravity = Gravity.TOP or Gravity.LEFT
            getViewWindowPosition(view).let { pos ->
                windowParams.x = pos[0]
                windowParams.y = pos[1]
                // Grab offset keeps the touched point under the finger: finger (300, 500) over a
                // view at (250, 420) gives offset (50, 80), so a move to (310, 530) places the
                // window at (260, 450).
                it.xOffset = fingerPosition[0] - pos[0]
                it.yOffset = fingerPosition[1] - pos[1]
            }
            windowParams.flags = (
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    )
            windowParams.format = PixelFormat.RGBA_8888

            it.dragView.setImageBitmap(bitmap)
            it.dragActive = true
            showFloatView(it, windowManager, windowParams)
            it.listener?.onStart()
        }
    }

    private fun getWindowManager(): WindowManager {
        return context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    private fun loadBitmapFromView(v: View): Bitmap {
        // createBitmap rejects a zero width or height, so the view must already be laid out;
        // RGB_565 has no alpha, so transparent pixels come out opaque.
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        v.draw(canvas.apply {
            // Shifting by the negative scroll draws the currently visible content at the bitmap
            // origin.
            translate(-v.scrollX.toFloat(), -v.scrollY.toFloat())
        })
        return bitmap
    }

    private fun showFloatView(
        dragItem: DragItem,
        windowManager: WindowManager = getWindowManager(),
        layoutParams: WindowManager.LayoutParams
    ) {
        // The isVisible flag keeps the same view from being added to the window manager twice.
        if (!dragItem.isVisible) {
            windowManager.addView(dragItem.dragView, layoutParams)

            dragItem.rect.set(
                layoutParams.x,
                layoutParams.y,
                layoutParams.x + layoutParams.width,
                layoutParams.y + layoutParams.height
            )

            dragItem.listener?.onPositionUpdate(dragItem.rect)
            dragItem.isVisible = true
        }
    }

    private fun startRecoverAnim(
        key: String,
        targetPosition: IntArray,
        translateDuration: Long,
        vararg animParams: AnimParams
    ) {
        dragMap[key]?.let { dragItem ->
            val startX = fingerPosition[0] - dragItem.xOffset
            val startY = fingerPosition[1] - dragItem.yOffset

            val valueAnimator = ValueAnimator().setDuration(translateDuration)
            val animatorSet = AnimatorSet()
            valueAnimator.setFloatValues(1.0f, 0.0f)
            valueAnimator.interpolator = DecelerateInterpolator()
            val endX = targetPosition[0]
            val endY = targetPosition[1]
            // Each AnimParams becomes an ObjectAnimator on the drag view's named property, played
            // together with the translation.
            val propertyAnims = arrayOfNulls<Animator>(animParams.size).apply {
                animParams.forEachIndexed { index, params ->
                    set(index, ObjectAnimator.ofFloat(dragItem.dragView, params.propertyName, *params.ratio))
                }
            }
            valueAnimator.addUpdateListener { animation ->
                val g = animation.animatedValue as Float
                // g falls from 1 to 0, moving the window from start to target: start 260, end 100
                // and g 0.5 give 100 + 80 = 180.
                val x = endX + ((startX - endX) * g).toInt()
                val y = endY + ((startY - endY) * g).toInt()
                updateWindowPosition(dragItem, x, y)
            }
            valueAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // onEnd is reported while the overlay is still shown; it is removed right
                    // after.
                    dragItem.listener?.onEnd()
                    dismissFloatView(dragItem)
                    // Removing the entry here means a key is reusable only after the return
                    // animation finishes; a new startDrag with the same key before then replaces
                    // the entry, and that newer entry is kept.
                    if (dragMap[key] === dragItem) dragMap.remove(key)
                    animation.removeAllListeners()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            animatorSet.playTogether(valueAnimator, *propertyAnims)
            animatorSet.start()
        }
    }

    private fun dismissFloatView(dragItem: DragItem, windowManager: WindowManager = getWindowManager()) {
        if (dragItem.isVisible) {
            windowManager.removeView(dragItem.dragView)
            dragItem.isVisible = false
        }
    }

    private fun updateWindowPosition(dragItem: DragItem, x: Int, y: Int) {
        dragItem.windowParams.apply {
            this.x = x
            this.y = y
            getWindowManager().updateViewLayout(dragItem.dragView, dragItem.windowParams)

            dragItem.rect.set(
                this.x,
                this.y,
                this.x + this.width,
                this.y + this.height
            )
            dragItem.listener?.onPositionUpdate(dragItem.rect)
        }
    }

    /**
     * The finger position is recorded on every event, even when no drag is active.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            fingerPosition[0] = it.rawX.toInt()
            fingerPosition[1] = it.rawY.toInt()
        }
        dragMap.forEach { (_, dragItem) ->
            if (dragItem.dragActive) {
                when (event?.action) {
                    MotionEvent.ACTION_MOVE -> updateWindowPosition(
                        dragItem,
                        fingerPosition[0] - dragItem.xOffset,
                        fingerPosition[1] - dragItem.yOffset
                    )
                    MotionEvent.ACTION_UP -> {
                        // Further moves no longer drag this overlay, but it stays visible until
                        // endDrag's animation ends.
                        dragItem.dragActive = false
                        dragItem.listener?.onFingerUp()
                    }
                    else -> return@forEach
                }
            }
        }
        // Returns true only when interception was requested and some overlay is showing, so the
        // provider can consume the event.
        return if (interceptWhenDrag) isFloating() else false
    }

    /**
     * 完成拖拽
     * @param key 拖拽项的key
     * @param targetPosition：拖拽回退目标位置
     * @param animParams：回退动画的参数
     */
    fun endDrag(key: String, targetPosition: IntArray, transDuration: Long = 200L, vararg animParams: AnimParams) {
        // 拖拽项结束拖拽时，先触发回退动画，然后再执行onEnd()
        startRecoverAnim(key, targetPosition, transDuration, *animParams)
    }

    /**
     * True while any overlay is attached, including during the return animation.
     */
    fun isFloating(): Boolean {
        var floating = false
        dragMap.forEach { (_, g) ->
            if (g.isVisible) {
                floating = true
            }
        }
        return floating
    }

    fun registerWindowDrag(
        provider: FingerPositionProvider,
        interceptWhenDrag: Boolean = false
    ) {
        // Routes the provider's touch events into dispatchTouchEvent.
        provider.setDispatchEventListener(this)
        this.interceptWhenDrag = interceptWhenDrag
    }

    /**
     * 开始拖拽
     * @param view 拖拽视图
     * @param viewKey: 拖拽视图唯一键

     */
    fun startDrag(view: View, viewKey: String, listener: DragStateListener?) {
        // The entry must exist before createFloatView, which looks it up by this key.
        dragMap[viewKey] = DragItem(context, listener)
        createFloatView(view, viewKey)
    }

    class AnimParams(val propertyName: String, vararg val ratio: Float)

    /* internal */

    internal class DragItem(context: Context, val listener: DragStateListener?) {
        var xOffset = 0
        var yOffset = 0
        var dragActive = false
        val dragView = ImageView(context)
        val windowParams = WindowManager.LayoutParams()
        var isVisible = false
        val rect = Rect()
    }

    interface DragStateListener {
        fun onStart()

        fun onEnd()

        fun onFingerUp()

        fun onPositionUpdate(rect: Rect)
    }
}
