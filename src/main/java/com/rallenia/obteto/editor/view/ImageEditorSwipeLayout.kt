/*
 * A SwipeLayout holding an inflated cell with two pairs of buttons that report to
 * onLeftButtonClick and onRightButtonClick. It also reports taps and long presses on the content.
 * onSizeChanged uses the cell's height-to-width ratio to enable swiping and choose which button
 * pair is visible. onTouchEvent follows each gesture from ACTION_DOWN and posts this object as a
 * Runnable, so run fires a long press after the system timeout unless the finger leaves the touch
 * slop or lifts first. Both content callbacks report whether the swipe menu is closed at that
 * moment.
 */
package com.rallenia.obteto.editor.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.view.MotionEventCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.rallenia.obteto.editor.databinding.LayoutEditorSwipeImageBinding
import com.daimajia.swipe.SwipeLayout
import kotlin.math.abs
import kotlin.math.roundToInt

class ImageEditorSwipeLayout : SwipeLayout, Runnable {

    interface SwipeMenuListener {
        fun onLeftButtonClick(swipeLayout: ImageEditorSwipeLayout)
        fun onContentTap(swipeLayout: View, isMenuClosed: Boolean)
        fun onRightButtonClick(swipeLayout: ImageEditorSwipeLayout)
        fun onContentLongPress(swipeLayout: View, isMenuClosed: Boolean)
    }

    companion object {
    }

    private var swipeMenuListener: SwipeMenuListener? = null

    fun setOnSwipeMenuListener(onSwipeMenuListener: SwipeMenuListener) {
        swipeMenuListener = onSwipeMenuListener
    }

    /**
     * Property initializers run before secondary constructor bodies, so binding already exists
     * when setupTouch calls setupButtons.
     */
    val binding = LayoutEditorSwipeImageBinding.inflate(LayoutInflater.from(getContext()), this, true)

    constructor(context: Context) : super(context) {
        setupTouch(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupTouch(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setupTouch(context)
    }

    var positionX = 0f
    var positionY = 0f
    private var touchSlop = 0
    fun setupTouch(context: Context) {
        this.touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        setupButtons()
    }

    fun setupButtons() {
        addSwipeListener(NoOpSwipeListener())
        // Both pairs call the same callbacks, so the listener does not depend on which pair is
        // visible.
        binding.tvEditorDelete.setOnClickListener { swipeMenuListener?.onLeftButtonClick(this) }
        binding.tvEditorReplace.setOnClickListener { swipeMenuListener?.onRightButtonClick(this) }
        binding.tvEditorDeleteH.setOnClickListener { swipeMenuListener?.onLeftButtonClick(this) }
        binding.tvEditorReplaceH.setOnClickListener { swipeMenuListener?.onRightButtonClick(this) }
    }

    /**
     * Same threshold as the first branch of onSizeChanged; a 15px height on a 100px width gives
     * 0.15 and counts as extreme.
     */
    fun isExtremeAspect() = (height.toFloat() / width) <= 0.15f

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Examples: 10×100 (0.1) turns swiping off and leaves button visibility as it was; 40×100
        // (0.4) shows only the H pair; 80×100 (0.8) shows only the other pair.
        val ratio = h.toFloat() / w
        when {
            ratio <= 0.15f -> setSwipeEnabled(false)
            ratio <= 0.5f -> {
                setSwipeEnabled(true)
                // isInvisible keeps the hidden buttons in the layout, so they still take their
                // space.
                binding.tvEditorDelete.isInvisible = true
                binding.tvEditorReplace.isInvisible = true
                binding.tvEditorDeleteH.isVisible = true
                binding.tvEditorReplaceH.isVisible = true
            }

            else -> {
                setSwipeEnabled(true)
                binding.tvEditorDelete.isVisible = true
                binding.tvEditorReplace.isVisible = true
                binding.tvEditorDeleteH.isInvisible = true
                binding.tvEditorReplaceH.isInvisible = true
            }
        }
    }

    private var longPressTriggered = false
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (MotionEventCompat.getActionMasked(ev)) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates stay comparable even if the swipe moves the content under
                // the finger.
                positionY = ev.rawY
                positionX = ev.rawX
                longPressTriggered = false
                // Clearing first stops a timer left from an earlier gesture from firing during
                // this one.
                removeCallbacks(this)
                postDelayed(this, ViewConfiguration.getLongPressTimeout().toLong())
            }

            MotionEvent.ACTION_MOVE -> {
                // Staying within the slop on both axes keeps the pending long press; moving past
                // it on either axis cancels it.
                if ((abs(positionY - ev.rawY).roundToInt() <= touchSlop) && (abs(positionX - ev.rawX) <= touchSlop)) {
                } else {
                    longPressTriggered = false
                    removeCallbacks(this)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A tap needs no long press and an end point within the slop of the start.
                // ACTION_CANCEL goes through this same test, so a cancelled gesture that ends near
                // its start is also reported as a tap.
                if (!longPressTriggered && ((abs(positionY - ev.rawY).roundToInt() <= touchSlop) && (abs(positionX - ev.rawX) <= touchSlop))) {
                    swipeMenuListener?.onContentTap(this, openStatus == Status.Close)
                }
                removeCallbacks(this)
            }
        }
        // Events always go on to SwipeLayout, so swiping keeps working while this method only
        // watches.
        return super.onTouchEvent(ev)
    }

    override fun run() {
        // Set before the callback, so the following ACTION_UP is not also reported as a tap.
        longPressTriggered = true
        swipeMenuListener?.onContentLongPress(this, openStatus == Status.Close)
    }
}
