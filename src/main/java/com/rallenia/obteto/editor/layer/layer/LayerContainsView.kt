/*
 * Hosts sticker child views and draws the edited image, mosaic and doodle layers beneath them in
 * onDraw, with layerManager holding the layer state and pen holding the stroke being drawn.
 * Stickers are placed relative to either a RecyclerView or an ImageView host, whichever setter ran
 * last. RecyclerView scrolls shift the layers unless a drag is in progress. Touches that reach
 * this view in a mode other than NONE are collected into the pen and handed to layerManager as a
 * path when finished, while sticker callbacks are forwarded to onLayerManagerListener. saveBitmap
 * runs the same drawing steps into an offscreen bitmap.
 */
package com.rallenia.obteto.editor.layer.layer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.rallenia.obteto.common.utils.Logger
import com.rallenia.obteto.editor.bean.EditTextBean
import com.rallenia.obteto.editor.layer.sticker.Sticker
import com.rallenia.obteto.editor.layer.sticker.StickerPortrait
import com.rallenia.obteto.editor.layer.sticker.StickerView
import com.rallenia.obteto.editor.layer.view.StickerFreestyleView
import com.rallenia.obteto.editor.layer.view.StickerImageView
import com.rallenia.obteto.editor.layer.view.StickerTextView

import kotlin.math.roundToInt

class LayerContainsView : FrameLayout, StickerPortrait.Callback {

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // Children may draw outside their own bounds, so a rotated or scaled sticker is not cut
        // off at its layout box.
        clipChildren = false
        // A ViewGroup skips onDraw unless drawing is enabled, and onDraw draws the layers.
        setWillNotDraw(false)
        initialize(context)
    }

    /**
     * 50dp converted to pixels, so 100px at density 2. It is lazy because it reads the display
     * metrics from context, and it is the size below which a new freestyle sticker is scaled up.
     */
    private val minBoundSize by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 50f, context.resources.displayMetrics
        ).toInt()
    }
    private val layerManager: LayerManager = LayerManager()
    private val pen = LayerPen()

    /**
     * When canTouchable() returns false, onInterceptTouchEvent takes every event away from the
     * sticker children.
     */
    var onLayerManagerListener: OnLayerManagerListener? = null

    private var recyclerView: RecyclerView? = null
    private var imageView: ImageView? = null
    private var onScrollListener: OnScrollListener? = null
    /**
     * While true, onScrolled ignores RecyclerView scrolling, so the layers stay where they are
     * during a drag.
     */
    private var isDrag = false
    /**
     * The RecyclerView offset last seen at idle or after onRemoveScroll, used as the baseline for
     * computing a scroll delta.
     */
    internal var lastVerticalScrollOffset: Int = 0

    interface OnLayerManagerListener {
        fun canTouchable(): Boolean
        fun onTouchDown(stickerView: StickerView, x: Float, y: Float)
        fun onTouchMove(stickerView: StickerView, x: Float, y: Float)
        fun onTouchUp(stickerView: StickerView, x: Float, y: Float)
        fun onTouchPointerDown(stickerView: StickerView, x: Float, y: Float)
        fun onTouchPointerUp(stickerView: StickerView, x: Float, y: Float)
    }

    inner class OnScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                lastVerticalScrollOffset = recyclerView.computeVerticalScrollOffset()
            }
        }

        /**
         * Shifts the layers by the same dy the list scrolled, so drawings stay aligned with the
         * list content.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (isDrag) {
                return
            }
            layerManager.onLayerScroll(dy)
            invalidate()
        }
    }

    /**
     * Makes the RecyclerView the positioning host and clears imageView, so addStickerView
     * positions against only one host.
     */
    fun setScrollList(recycler: RecyclerView) {
        recyclerView = recycler
        onScrollListener = OnScrollListener()
        recyclerView?.addOnScrollListener(onScrollListener!!)
        imageView = null
    }

    /**
     * Makes the ImageView the positioning host and drops the RecyclerView reference, so
     * addStickerView uses the image's width and height with zero offsets.
     */
    fun setImageView(imageView: ImageView) {
        this.imageView = imageView
        recyclerView = null
        onScrollListener = null
    }

    fun setIsDrag(isDrag: Boolean) {
        this.isDrag = isDrag
    }

    /**
     * A null sticker is ignored. Otherwise the view is attached and registered for callbacks, and
     * layerManager computes its base position from the host. A RecyclerView host supplies its
     * width, visible extent, offset, range and translationY, and an ImageView host supplies its
     * width and height with zero offset. With neither host the sticker is still added to
     * layerManager, but with no base position.
     */
    private fun <V> addStickerView(
        stickerView: V?,
        params: LayoutParams,
        gravity: Int = Gravity.CENTER,
        initTranslateX: Float = 0.0f,
        initTranslateY: Float = 0.0f,
    ) where V : View, V : Sticker {
        stickerView?.let {
            addView(stickerView, params)
            stickerView.registerCallback(this)
            recyclerView?.let { recycler ->
                layerManager.baseScrollPosition(
                    stickerView,
                    recycler.width,
                    recycler.computeVerticalScrollExtent(),
                    recycler.computeVerticalScrollOffset(),
                    recycler.computeVerticalScrollRange(),
                    gravity,
                    recycler.translationY.toInt(),
                    initTranslateX,
                    initTranslateY
                )
            }

            imageView?.let { img ->
                layerManager.baseScrollPosition(
                    stickerView,
                    img.width,
                    img.height,
                    0,
                    0,
                    gravity,
                    0,
                    initTranslateX,
                    initTranslateY
                )
            }

            layerManager.addSticker(stickerView)
        }
    }

    fun addStickerImage(data: EditTextBean, bitmap: Bitmap) {
        val newView = StickerImageView(context)
        newView.setDataSource(data, bitmap)
        val params = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        params.gravity = Gravity.TOP or Gravity.START
        // The alignment match uses exact equality: START|CENTER_VERTICAL gives START and
        // END|CENTER_VERTICAL gives END. Anything else, plain Gravity.START included, gives
        // CENTER.
        addStickerView(
            newView,
            params,
            when (data.align) {
                Gravity.START or Gravity.CENTER_VERTICAL -> Gravity.START
                Gravity.END or Gravity.CENTER_VERTICAL -> Gravity.END
                else -> Gravity.CENTER
            },
            0F,
            0F,
        )
    }

    fun addStickerFreestyleTextView(
        data: EditTextBean,
        scale: Float = 1.0f,
        rotation: Float = 0.0f,
        location: RectF? = null
    ): StickerFreestyleView {
        val newView = StickerFreestyleView(context)
        // An id of 0 means unassigned. A generated id is written back into data so that
        // updateFreestyleTextView can later find this view with findViewById.
        if (data.widgetId == 0) {
            data.widgetId = generateViewId()
        }
        newView.id = data.widgetId
        newView.setDataSource(data)
        newView.rotation = rotation
        newView.setScale(scale)
        val initX = location?.left ?: 0f
        val initY = location?.top ?: 0f
        // The sticker is added only when getView() returns non-null, but the view is returned
        // either way.
        newView.getView()?.let {
            val params = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            params.gravity = Gravity.TOP or Gravity.START
            addStickerView(
                newView,
                params,
                when (data.align) {
                    Gravity.START or Gravity.CENTER_VERTICAL -> Gravity.START
                    Gravity.END or Gravity.CENTER_VERTICAL -> Gravity.END
                    else -> Gravity.CENTER
                },
                initX,
                initY
            )
        }

        // Posted so that it runs after layout, when width and height are known. Only a sticker
        // smaller than minBoundSize on both sides is enlarged, with a scale that brings its width
        // to minBoundSize. With minBoundSize 100, a 40x20 view gets setScale(2.5). A 120x20 view
        // is left alone.
        newView.post {
            val w = newView.width
            val h = newView.height
            if (w > 0 && h > 0 && w < minBoundSize && h < minBoundSize) {
                val dst = minBoundSize.toFloat()
                newView.setScale(dst / w)
            }
        }
        return newView
    }

    /**
     * Uses the default CENTER gravity and zero offsets. No id is assigned, so it cannot be looked
     * up by the update methods.
     */
    fun addStickerText(text: String) {
        val newView = StickerTextView(context)
        newView.setText(text)
        val params = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        addStickerView(newView, params)
    }


    fun updateImageView(data: EditTextBean, bitmap: Bitmap?) {
        // When no child has data.widgetId, nothing is updated.
        val findView = findViewById<StickerImageView>(data.widgetId)
        findView?.setDataSource(data, bitmap)
    }

    fun updateFreestyleTextView(data: EditTextBean) {
        val text = data.text
        // Null, empty or whitespace-only text removes the sticker instead of updating it, so "  "
        // deletes it.
        val empty = (text == null || text.isEmpty()) || text.trim().isEmpty()
        val findView = findViewById<StickerFreestyleView>(data.widgetId)
        findView?.let {
            if (empty) onRemove(it)
            else it.setDataSource(data, true)
        }
    }

    /**
     * Setting the mode updates layerManager and pen together, so drawing and stroke collection
     * always agree on the current mode.
     */
    var mode: LayerMode
        get() = layerManager.mode
        set(mode) {
            layerManager.mode = mode
            pen.mode = mode
        }


    val stickerFreestyleTextViews: List<StickerFreestyleView>?
        get() {
            // Returns null only when there are no children at all. When there are children but
            // none of this type, it returns an empty list.
            if (childCount > 0) {
                val result = mutableListOf<StickerFreestyleView>()
                for (position in 0 until childCount) {
                    val child = getChildAt(position)
                    if (child is StickerFreestyleView) {
                        result.add(child)
                    }
                }
                return result
            }
            return null
        }

    val stickerImageViews: List<StickerImageView>?
        get() {
            // Same rule as above: null with no children, and an empty list when none match.
            if (childCount > 0) {
                val result = mutableListOf<StickerImageView>()
                for (position in 0 until childCount) {
                    val child = getChildAt(position)
                    if (child is StickerImageView) {
                        result.add(child)
                    }
                }
                return result
            }
            return null
        }

    /**
     * Hands both offsets to layerManager and then redraws.
     */
    fun resetScrollWhenAfterDrag(beforeScrollOffset: Int, afterScrollOffset: Int) {
        layerManager.resetScrollWhenAfterDrag(beforeScrollOffset, afterScrollOffset)
        invalidate()
    }

    fun setImageBitmap(image: Bitmap) {
        layerManager.setBitmap(image)
        invalidate()
    }

    fun setPenColor(color: Int) {
        pen.color = color
    }

    fun isMosaicEmpty(): Boolean {
        return layerManager.mosaic.isMosaicEmpty()
    }

    fun isDoodleEmpty(): Boolean {
        return layerManager.doodle.isDoodleEmpty()
    }

    fun undoMosaic() {
        layerManager.mosaic.undoMosaic()
        invalidate()
    }

    fun undoDoodle() {
        layerManager.doodle.undoDoodle()
        invalidate()
    }

    override fun <V> onDismiss(stickerView: V) where V : View, V : Sticker {
        layerManager.onDismiss(stickerView)
        invalidate()
    }

    /**
     * Removes the sticker from layerManager before unregistering the callback and detaching it
     * from whatever parent holds it. It always returns true, and a null sticker is still passed to
     * layerManager.
     */
    override fun <V> onRemove(stickerView: V?): Boolean where V : View, V : Sticker {
        layerManager.onRemoveSticker(stickerView)
        stickerView?.unregisterCallback(this)
        (stickerView?.parent as ViewGroup?)?.removeView(stickerView)
        return true
    }

    /**
     * After layerManager adjusts the list, the posted Runnable reposts itself while the
     * RecyclerView is animating. Once the animation stops, it applies the difference from
     * lastVerticalScrollOffset as a layer scroll. Going from 300 to 240 calls onLayerScroll(-60).
     */
    fun onRemoveScroll(index: Int, view: View) {
        recyclerView?.let {
            layerManager.onRemoveScroll(it, index, view)
            it.post(object : Runnable {
                override fun run() {
                    if (it.isAnimating) run {
                        it.post(this)
                    } else {
                        val newVerticalScrollOffset = it.computeVerticalScrollOffset()
                        if (newVerticalScrollOffset != lastVerticalScrollOffset) {
                            val dy = newVerticalScrollOffset - lastVerticalScrollOffset
                            layerManager.onLayerScroll(dy)
                        }
                        lastVerticalScrollOffset = newVerticalScrollOffset
                    }
                }
            })
        }

        invalidate()
    }

    override fun <V> onShowing(stickerView: V) where V : View, V : Sticker {
        layerManager.onShowing(stickerView)
        invalidate()
    }

    override fun <V> onSingleFingerTouchUp(stickerView: V, x: Float, y: Float)
            where V : View, V : Sticker {
        // Logs only when Logger is enabled, and then forwards the event to the listener's
        // onTouchUp.
        if (Logger.enabled()) {
            Logger.d("LayerManager", "onTouchUp: x:$x y:$y")
        }
        onLayerManagerListener?.onTouchUp(stickerView as StickerView, x, y)
    }

    /**
     * Logs only when Logger is enabled, and then forwards the event to the listener's onTouchDown.
     */
    override fun <V> onTouchDown(stickerView: V, x: Float, y: Float)
            where V : View, V : Sticker {
        if (Logger.enabled()) {
            Logger.d("LayerManager", "onTouchDown: x:$x y:$y")
        }
        onLayerManagerListener?.onTouchDown(stickerView as StickerView, x, y)
    }

    /**
     * Logs only when Logger is enabled, and then forwards the event to the listener's
     * onTouchPointerDown.
     */
    override fun <V> onTouchPointerDown(stickerView: V, x: Float, y: Float)
            where V : View, V : Sticker {
        if (Logger.enabled()) {
            Logger.d("LayerManager", "onTouchPointerDown: x:$x y:$y")
        }
        onLayerManagerListener?.onTouchPointerDown(stickerView as StickerView, x, y)
    }

    /**
     * Logs only when Logger is enabled, and then forwards the event to the listener's
     * onTouchPointerUp.
     */
    override fun <V> onTouchPointerUp(stickerView: V, x: Float, y: Float)
            where V : View, V : Sticker {
        if (Logger.enabled()) {
            Logger.d("LayerManager", "onTouchPointerUp: x:$x y:$y")
        }
        onLayerManagerListener?.onTouchPointerUp(stickerView as StickerView, x, y)
    }

    /**
     * Not forwarded to the listener. It records the current list scroll offset on the sticker, or
     * 0 when there is no RecyclerView host.
     */
    override fun <V> onTouchUp(stickerView: V, x: Float, y: Float) where V : View, V : Sticker {
        if (stickerView is StickerView) {
            val list = recyclerView?.let {
                return@let it.computeVerticalScrollOffset()
            } ?: 0
            stickerView.setCurrentY(list)
        }
    }

    /**
     * Logs only when Logger is enabled, and then forwards the event to the listener's onTouchMove.
     */
    override fun <V> onTouchMove(stickerView: V, x: Float, y: Float) where V : View, V : Sticker {
        if (Logger.enabled()) {
            Logger.d("LayerManager", "onTouchMove: x:$x y:$y")
        }
        onLayerManagerListener?.onTouchMove(stickerView as StickerView, x, y)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (onLayerManagerListener?.canTouchable() == false) return true

        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return onTouch(event)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // layerManager learns the new size only when the bounds actually changed.
        if (changed) {
            layerManager.onWindowChanged((right - left).toFloat(), (bottom - top).toFloat())
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The layer state is released first. The scroll listener is then removed only when a
        // RecyclerView host is set.
        layerManager.release()
        recyclerView?.removeOnScrollListener(onScrollListener!!)
    }

    /**
     * In NONE mode it returns false, so this view does not consume the gesture. A second finger
     * ends the current path instead of extending it. ACTION_DOWN is also reported to layerManager
     * after the path handling.
     */
    private fun onTouch(event: MotionEvent): Boolean {
        var actionResult = false
        if (layerManager.mode != LayerMode.NONE) {
            actionResult = if (event.pointerCount > 1) onPathDone() else onTouchPath(event)
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                layerManager.onTouchDown(event.x, event.y)
            }
        }
        return actionResult
    }

    override fun onDraw(canvas: Canvas) {
        onDrawImages(canvas)
    }

    /**
     * Everything is rotated around the clip frame's centre. It draws in order: base image, mosaic,
     * doodles, sticker clip, then stickers, so later layers cover earlier ones.
     */
    private fun onDrawImages(canvas: Canvas) {
        canvas.save()
        val frame = layerManager.clipFrame
        canvas.rotate(layerManager.rotate, frame.centerX(), frame.centerY())
        layerManager.onDrawImage(canvas)

        // draw mosaic mask.
        if (!layerManager.mosaic.isMosaicEmpty() ||
            layerManager.mode == LayerMode.MOSAIC && !pen.isEmpty()
        ) {
            // The mosaic is drawn only when saved mosaics exist or a mosaic stroke is in progress.
            // It builds the mask path from the saved mosaics, draws the current stroke, and then
            // applies the mask.
            val maskPath = layerManager.mosaic.onDrawMosaicsPath(
                canvas,
                layerManager.getScale(),
                frame
            )

            layerManager.mosaic.onDrawImage(
                canvas, layerManager.mode, pen, frame,
                layerManager.getScale(), layerManager.rotate,
                scrollX.toFloat(), scrollY.toFloat()
            )

            // mask
            layerManager.mosaic.onDrawMosaic(canvas, maskPath, frame)
        }

        // draw doodle layer
        layerManager.doodle.onDrawDoodles(canvas, layerManager.getScale(), frame)
        // Saved doodles are drawn first, then the current stroke from pen when the mode calls for
        // it.
        layerManager.doodle.onDrawImage(
            canvas, layerManager.mode,
            pen,
            frame,
            layerManager.getScale(),
            layerManager.rotate,
            scrollX.toFloat(), scrollY.toFloat()
        )

        // The sticker clip is drawn before the stickers, so stickers appear above it.
        layerManager.onDrawStickerClip(canvas)
        layerManager.onDrawStickers(canvas)
    }

    private fun onTouchPath(event: MotionEvent): Boolean {
        return when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> onPathBegin(event)
            MotionEvent.ACTION_MOVE -> onPathMove(event)
            // A stroke is finished only when the first pointer is the one that began it. The &&
            // skips onPathDone otherwise.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL
            -> pen.isIdentity(event.getPointerId(0)) && onPathDone()
            else -> false
        }
    }

    /**
     * Resets the pen at the touch point and pins the stroke to this pointer id.
     */
    private fun onPathBegin(event: MotionEvent): Boolean {
        pen.reset(event.x, event.y)
        pen.identity = event.getPointerId(0)
        return true
    }

    /**
     * Moves from any other pointer are ignored and not consumed.
     */
    private fun onPathMove(event: MotionEvent): Boolean {
        if (pen.isIdentity(event.getPointerId(0))) {
            pen.lineTo(event.x, event.y)
            invalidate()
            return true
        }
        return false
    }

    /**
     * An empty pen returns false. Otherwise the path is stored with the current scroll offsets,
     * the pen is cleared, and the view redraws.
     */
    private fun onPathDone(): Boolean {
        if (pen.isEmpty()) {
            return false
        }

        layerManager.addPath(pen.toPath(), scrollX.toFloat(), scrollY.toFloat())
        pen.reset()
        invalidate()
        return true

    }

    /**
     * Syncs the pen with layerManager's initial mode before any setter runs.
     */
    private fun initialize(context: Context) {
        pen.mode = layerManager.mode
    }


    fun saveBitmap(): Bitmap {
        // Calls stickAll on layerManager before measuring and drawing.
        layerManager.stickAll()

        val scale = 1f / layerManager.getScale()
        val frame = RectF(layerManager.clipFrame)
        val matrix = Matrix()

        // caculate rotate rect
        matrix.setRotate(layerManager.rotate, frame.centerX(), frame.centerY())
        matrix.mapRect(frame)

        // caculate scale rect
        matrix.setScale(scale, scale, frame.left, frame.top)
        matrix.mapRect(frame)
        // save bitmap
        val width = frame.width().roundToInt()
        val height = frame.height().roundToInt()

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        // Moves the frame's top-left to the bitmap origin. It then enlarges around that same
        // point, so the drawing fills the bitmap at image resolution.
        canvas.translate(-frame.left, -frame.top)
        canvas.scale(scale, scale, frame.left, frame.top)
        onDrawImages(canvas)

        return bitmap
    }
}
