/*
 * Hosts one subclass-created content view inside a ViewGroup, centers it in the sticker's bounds
 * and scales it around the sticker's center. Showing, dismissal, removal, the reported frame and
 * callbacks are forwarded to a StickerHelper built during initialization, while each touch event
 * first goes to a StickerMoveHelper that shares that helper. Children are drawn only while the
 * helper reports the sticker as showing, and a first press on a hidden sticker shows it instead of
 * counting as a tap. setBaseScroll places the sticker and records scroll data that rectInViewGroup
 * later reads.
 */
package com.rallenia.obteto.editor.layer.sticker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.rallenia.obteto.common.utils.Logger
import com.rallenia.obteto.common.utils.ScreenUtils
import kotlin.math.roundToInt

abstract class StickerView(context: Context?, attrs: AttributeSet?) : ViewGroup(context, attrs), Sticker {

    companion object {
        private const val DEBUG = false
        private const val STROKE_WIDTH = 3f
        private const val ANCHOR_SIZE = 20
        private const val ANCHOR_SIZE_HALF = ANCHOR_SIZE / 2
    }

    private var stickerHelper: StickerHelper<StickerView>? = null
    private var moveHelper: StickerMoveHelper? = null
    private var mScale = 1f
    private var maxScale = 15f
    private var minScale = 0.5f
    private var paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Counts ACTION_DOWN events reaching onTouchEvent since interception last showed the sticker;
     * it is reset to 0 there, so the press that shows the sticker makes it 1 and only later
     * presses (2 or more) can be content taps.
     */
    private var downShowing: Int = 0 // 非第一次显示时，处理点击事件
    private var contentView: View? = null
    /**
     * Reused by setScale so scaling the frame allocates no new matrix.
     */
    private val matrix = Matrix()
    /**
     * Bounds of this view in parent coordinates, rewritten by every onLayout and rebuilt from the
     * center in setScale.
     */
    private val frame = RectF()
    private val tempFrame: Rect = Rect()
    var baseScrollY: Int = 0
    var scrollHeight: Int = 0
    /**
     * setBaseScroll copies the initial translations into moveX and moveY.
     */
    var moveX: Float = 0.toFloat()
    var moveY: Float = 0.toFloat()
    /**
     * Top of the sticker in scrolled content coordinates: a scroll offset plus y (which includes
     * translationY); rectInViewGroup uses it as its top edge.
     */
    private var currentIncludeScrollY: Float = 0.toFloat()
    var scrollingY: Int = 0

    override fun getScale(): Float {
        return mScale
    }

    /**
     * Adds the current y to the given offset, e.g. offset 400 with y 120 gives 520.
     */
    fun setCurrentY(scrollOffsetY: Int) {
        currentIncludeScrollY = scrollOffsetY + y
    }

    /**
     * Runs after the ViewGroup constructor but before any subclass property initializers, so a
     * subclass's onCreateContentView cannot rely on its own initialized fields.
     */
    init {
        onInitialize(context)
    }

    /**
     * Adds the content view as the only child, then builds the helpers; StickerMoveHelper needs
     * the StickerHelper, so that order matters, and onTouchEvent relies on moveHelper being set
     * here.
     */
    open fun onInitialize(context: Context?) {
        setBackgroundColor(Color.TRANSPARENT)
        contentView = onCreateContentView(context)
        addView(contentView, getContentLayoutParams())
        val helper = StickerHelper<StickerView>(this)
        stickerHelper = helper
        moveHelper = StickerMoveHelper(this, helper)
    }

    abstract fun onCreateContentView(context: Context?): View?

    /**
     * 获取内容视图的布局参数
     */
    open fun getContentLayoutParams(): LayoutParams {
        return LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * 点击ContentView
     */
    open fun onContentTap() {

    }

    open fun touchUp() {

    }

    open fun touchDown() {

    }

    /**
     * Measures with at most the screen width and unlimited height, overwriting the view's measured
     * size, and returns [measuredWidth, measuredHeight].
     */
    fun measureView(view: View): IntArray {
        val context = context
        val dw = View.MeasureSpec.makeMeasureSpec(
                ScreenUtils.getScreenWidth(context),
                View.MeasureSpec.AT_MOST)
        val dh = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(dw, dh)
        return intArrayOf(view.measuredWidth, view.measuredHeight)
    }

    /**
     * Passes the value to setScale, so it is treated as an absolute scale and the same bounds
     * apply.
     */
    override fun addScale(scale: Float) {
        setScale(scale)
    }

    fun debugToString() {
        Logger.d("jdoe",
            "StickerView: [w=" + width + ",h=" + height + "],left=" + left
                + ",top=" + top + ",right=" + right + ",bottom=" + bottom + ",x=" + x
                + ",y=" + y + ",tranX=" + translationX + ",tranY=" + translationY + ",scrollX="
                + scrollX + ",scrollY=" + scrollY + ",scale=" + scale + ",rotation=" + rotation
                + ",baseScrollY=" + baseScrollY + ",scrollHeight=" + scrollHeight + ",moveX="
                + moveX + ",moveY=" + moveY + ",currentYIncludeScroll=" + currentIncludeScrollY + ",scrollingY=" + scrollingY)
    }

    override fun dismiss(): Boolean {
        return stickerHelper?.dismiss() ?: false
    }

    /**
     * The frame rectangle is drawn only when DEBUG is true and the sticker is showing.
     */
    override fun draw(canvas: Canvas) {
        if (isShowing()) {
            if (DEBUG) {
                canvas.drawRect(frame, paint)
            }
        }
        super.draw(canvas)
    }

    /**
     * Returning false while hidden keeps the content invisible, while the ViewGroup still draws
     * its transparent background.
     */
    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        return isShowing() && super.drawChild(canvas, child, drawingTime)
    }

    override fun getFrame(): RectF? {
        return stickerHelper?.getFrame()
    }

    override fun isShowing(): Boolean {
        return stickerHelper?.isShowing() ?: false
    }

    /**
     * A down on a hidden sticker shows it and is intercepted, so no child sees it and the down
     * goes to this view's onTouchEvent, making downShowing 1.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isShowing() && ev.action == MotionEvent.ACTION_DOWN) {
            downShowing = 0
            show()
            return true
        }

        return isShowing() && super.onInterceptTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        frame.set(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
        if (childCount == 0) return

        // shr binds looser than minus, so these are half the sticker size; e.g. a 200x100 sticker
        // with 120x60 content lays the content out at (40,20,160,80).
        val width = right - left shr 1
        val height = bottom - top shr 1
        val halfWidth = (contentView?.measuredWidth ?: 0) shr 1
        val halfHeight = (contentView?.measuredHeight ?: 0) shr 1

        contentView?.run { contentView?.layout(width - halfWidth, height - halfHeight, width + halfWidth, height + halfHeight) }
    }

    /**
     * Sizes the sticker to the largest visible child including margins, multiplied by that child's
     * scale, so a 100-wide child at scaleX 1.5 measures 150; child measured states are merged into
     * the result.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxHeight = 0
        var maxWidth = 0
        var childState = 0
        run {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child.visibility != View.GONE) {
                    child.measure(widthMeasureSpec, heightMeasureSpec)
                    maxWidth =
                            Math.max(
                                    maxWidth.toFloat(),
                                    ((child.measuredWidth + ((child.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0)
                                            + ((child.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0)) * child.scaleX
                                    )
                            ).roundToInt()
                    maxHeight =
                            Math.max(
                                    maxHeight.toFloat(),
                                    ((child.measuredHeight + ((child.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
                                            + ((child.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)) * child.scaleY
                                    )
                            ).roundToInt()
                    childState = View.combineMeasuredStates(childState, child.measuredState)
                }
            }
        }

        maxHeight = Math.max(maxHeight, suggestedMinimumHeight)
        setMeasuredDimension(
                View.resolveSizeAndState(Math.max(maxWidth, suggestedMinimumWidth), widthMeasureSpec, childState),
                View.resolveSizeAndState(
                        maxHeight, heightMeasureSpec,
                        childState shl View.MEASURED_HEIGHT_STATE_SHIFT))

    }

    fun onRemove() {
        stickerHelper?.remove()
    }

    /**
     * Draws only the content view onto the given canvas, shifted by its x and y (layout position
     * plus translation); the translation stays on the canvas afterwards.
     */
    override fun onSticker(canvas: Canvas) {
        canvas.translate(contentView?.x ?: 0f, contentView?.y ?: 0f)
        contentView?.draw(canvas)
    }

    /**
     * moveHelper sees every event first; its result is combined with super.onTouchEvent, except
     * that a recognized tap returns true directly.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        var handled = moveHelper!!.onTouch(event)

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downShowing ++
                touchDown()
            }

            MotionEvent.ACTION_UP -> {
                touchUp()
                val eventTime = event.eventTime
                val downTime = event.downTime
                val time = eventTime - downTime
                // A tap needs the sticker to have been showing before this press and less than the
                // tap timeout between down and up; movement is not checked here.
                if (downShowing > 1 && time < ViewConfiguration.getTapTimeout()) {
                    onContentTap()
                    return true
                }
            }

        }

        handled = handled or super.onTouchEvent(event)
        return handled
    }

    override fun registerCallback(callback: StickerPortrait.Callback) {
        stickerHelper?.registerCallback(callback)
    }

    override fun remove(): Boolean {
        return stickerHelper?.remove() ?: false
    }

    override fun setBaseScroll(frameWidth: Int, frameHeight: Int, offset: Int,
                               viewGroupHeight: Int, gravity: Int,
                               parentTranslationY: Int, initTranslateX: Float,
                               initTranslateY: Float) {
        var initTranslateX = initTranslateX
        var initTranslateY = initTranslateY
        val sizes = measureView(this)
        // A zero translation means compute it: for frameWidth 1080 and measured width 300, max is
        // 780, so START gives 0, END 780 and any other gravity 390.
        if (initTranslateX == 0f) {
            val max = Math.max((frameWidth - sizes[0]).toFloat(), 0f)
            when (gravity) {
                Gravity.START -> initTranslateX = 0f
                Gravity.END -> initTranslateX = max
                Gravity.CENTER -> initTranslateX = max / 2f
                Gravity.CENTER_HORIZONTAL -> initTranslateX = max / 2f
                Gravity.CENTER_VERTICAL -> initTranslateX = max / 2f
                else -> initTranslateX = max / 2f
            }
        }
        setTranslationX(initTranslateX)
        if (initTranslateY == 0f) {
            // Centers vertically and adds parentTranslationY, e.g. frameHeight 1920, height 200
            // and parent 50 give 910.
            initTranslateY = Math.max((frameHeight - sizes[1]), 0).toFloat() / 2f + parentTranslationY.toFloat()
        }
        setTranslationY(initTranslateY)
        baseScrollY = offset
        this.scrollHeight = viewGroupHeight
        // moveX and moveY start from the translations just applied, and currentIncludeScrollY from
        // offset plus the resulting y.
        moveY = getTranslationY()
        moveX = getTranslationX()
        currentIncludeScrollY = baseScrollY.toFloat() + y
    }

    /**
     * Values outside 0.5..15 are ignored rather than clamped, so the previous scale stays.
     */
    override fun setScale(scale: Float) {
        if (scale > maxScale) { return }
        if (scale < minScale) { return }

        mScale = scale
        contentView?.scaleX = mScale
        contentView?.scaleY = mScale

        val cX = left + right shr 1
        val cY = top + bottom shr 1

        val params = contentView?.layoutParams as? MarginLayoutParams
        // lw and lh are half the unscaled content box with margins, since shr applies after the
        // additions.
        val lw = (params?.marginStart ?: 0) + (params?.marginEnd ?: 0) + (contentView?.measuredWidth ?: 0) shr 1
        val lh = (params?.topMargin ?: 0) + (params?.bottomMargin ?: 0) + (contentView?.measuredHeight ?: 0) shr 1

        // 从StickerView中心点开始对边框做缩放
        frame.set(cX.toFloat(), cY.toFloat(), cX.toFloat(), cY.toFloat())
        // The negative inset grows the center point into the unscaled box; scaling about that
        // center, e.g. center (150,100), lw 50, lh 25 and scale 2 give (50,50,250,150).
        frame.inset(-lw.toFloat(), -lh.toFloat())
        matrix.setScale(mScale, mScale, frame.centerX(), frame.centerY())
        matrix.mapRect(frame)
        frame.round(tempFrame)
        // Calling layout directly changes the bounds without a measure pass; onLayout then resets
        // frame to these bounds and re-centers the content.
        layout(tempFrame.left, tempFrame.top, tempFrame.right, tempFrame.bottom)
    }

    /**
     * Left edge from x, top from currentIncludeScrollY, with the laid-out width and height; it
     * reflects only the last setBaseScroll or setCurrentY call.
     */
    val rectInViewGroup: RectF
        get() {
            val result = RectF(x,
                    currentIncludeScrollY,
                    x + width, currentIncludeScrollY + height)
            return result
        }

    override fun show(): Boolean {
        return stickerHelper?.show() ?: false
    }

    override fun unregisterCallback(callback: StickerPortrait.Callback) {
        stickerHelper?.unregisterCallback(callback)
    }

}
